/*
 * Replies to the sender with this wallet's full address, name and current amount; ActionJoin sends
 * this request to each joining node.
 */
package quaneren.actions.transaction;

import akka.actor.ActorRef;
import akka.actor.UntypedActorContext;

import quaneren.Wallet;

public class ActionGetAmount extends Transaction {

	@Override
	protected void onAction(ActorRef sender, ActorRef self,
			UntypedActorContext context, Wallet wallet) {
		ActionGetAmountAnswer agaa = new ActionGetAmountAnswer(
				wallet.getAddress(), wallet.getName(), wallet.amount);
		sender.tell(agaa, self);
	}

}
