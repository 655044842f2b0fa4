/*
 * Answer to ActionGetAmount that records the answering node's amount in the receiver's ledger and
 * logs it with name and address.
 */
package quaneren.actions.transaction;

import akka.actor.ActorRef;
import akka.actor.UntypedActorContext;

import quaneren.AbstractNode;
import quaneren.actions.join.GeneralAction;

public class ActionGetAmountAnswer extends GeneralAction {
	public final String address;
	public final String name;
	public final int amount;

	public ActionGetAmountAnswer(String address, String name, int amount) {
		this.address = address;
		this.name = name;
		this.amount = amount;
	}

	@Override
	protected void onAction(ActorRef sender, ActorRef self,
			UntypedActorContext context, AbstractNode node) {
		// The ledger is keyed by the sender's ActorRef, not by name, so the entry belongs to
		// whoever answered; name and address serve only the log line.
		node.amounts.put(sender, this.amount);
		node.log(this.name + " (" + this.address + ") has " + this.amount
				+ " Fucoins");
	}
}
