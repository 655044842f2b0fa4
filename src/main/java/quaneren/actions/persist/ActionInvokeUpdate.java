/*
 * Builds one ActionStoreOrUpdate from the wallet's current state and sends that same message to
 * every known neighbour, with this wallet as sender.
 */
package quaneren.actions.persist;

import akka.actor.ActorRef;
import akka.actor.UntypedActorContext;

import quaneren.Wallet;

public class ActionInvokeUpdate extends Persist {

	@Override
	protected void onAction(ActorRef sender, ActorRef self,
			UntypedActorContext context, Wallet wallet) {
		ActionStoreOrUpdate update = new ActionStoreOrUpdate(wallet);
		for (ActorRef neighbor : wallet.getKnownNeighbors().values()) {
			neighbor.tell(update, self);
		}
	}

}
