/*
 * Message that credits the carried amount to the receiving wallet, which adds it to its own
 * balance and logs the new total.
 */
package quaneren.actions.transaction;

import akka.actor.ActorRef;
import akka.actor.UntypedActorContext;

import quaneren.Wallet;

public class ActionReceiveTransaction extends Transaction {
	public final int amount;

	public ActionReceiveTransaction(int amount) {
		this.amount = amount;
	}

	@Override
	protected void onAction(ActorRef sender, ActorRef self,
			UntypedActorContext context, Wallet wallet) {
		wallet.receiveTransaction(this.amount);
	}
}
