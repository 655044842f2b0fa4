/*
 * Direct transfer from a wallet to a named neighbour: the amount is deducted locally first, then
 * an ActionReceiveTransaction carrying it goes to that neighbour.
 */
package quaneren.actions.transaction;

import akka.actor.ActorRef;
import akka.actor.UntypedActorContext;

import quaneren.Wallet;

public class ActionInvokeSendMoney extends Transaction {
	public final String name;
	public final int amount;

	public ActionInvokeSendMoney(String name, int amount) {
		this.name = name;
		this.amount = amount;
	}

	@Override
	protected void onAction(ActorRef sender, ActorRef self,
			UntypedActorContext context, Wallet wallet) {
		// Proceeds only when 0 <= amount <= balance and the name is known; otherwise nothing is
		// sent or deducted.
		if (amount >= 0 && amount <= wallet.amount
				&& wallet.getKnownNeighbors().containsKey(name)) {
			wallet.addAmount(-amount);
			wallet.getKnownNeighbors().get(name)
					.tell(new ActionReceiveTransaction(amount), self);
		}
	}
}
