/*
 * Marks the wallet active, then asks its pre-known neighbour to let it join again by sending that
 * neighbour an ActionJoin from this wallet.
 */
package quaneren.actions.persist;

import akka.actor.ActorRef;
import akka.actor.UntypedActorContext;

import quaneren.Wallet;
import quaneren.actions.join.ActionJoin;

public class ActionInvokeRevive extends Persist {

	/**
	 * Invoke the revival
	 */
	@Override
	protected void onAction(ActorRef sender, ActorRef self,
			UntypedActorContext context, Wallet wallet) {
		wallet.setActive(true);
		wallet.getPreknownNeighbour().tell(new ActionJoin(), self);
	}

}
