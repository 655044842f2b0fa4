/*
 * Carries neighbours to a wallet that joined; for each one that is not the wallet itself and that
 * addKnownNeighbor accepts, the wallet introduces itself with ActionJoin and asks for its amount
 * to fill its ledger.
 */
package quaneren.actions.join;

import akka.actor.ActorRef;
import akka.actor.UntypedActorContext;

import java.util.HashMap;

import quaneren.Wallet;
import quaneren.actions.transaction.ActionGetAmount;

public class ActionJoinAnswer extends Join {
	public final HashMap<String, ActorRef> someNeighbors = new HashMap<String, ActorRef>();

	@Override
	protected void onAction(ActorRef sender, ActorRef self,
			UntypedActorContext context, Wallet wallet) {
		for (ActorRef neighbor : this.someNeighbors.values()) {
			if (!neighbor.equals(self)
					&& wallet.addKnownNeighbor(neighbor.path().name(), neighbor)) {
				neighbor.tell(new ActionJoin(), self);
				neighbor.tell(new ActionGetAmount(), self);
			}
		}
	}
}
