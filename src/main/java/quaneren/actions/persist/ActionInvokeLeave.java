/*
 * Message from the console that makes the receiving wallet leave: it invalidates itself at its
 * neighbours, forgets them and goes inactive.
 */
package quaneren.actions.persist;

import akka.actor.ActorRef;
import akka.actor.UntypedActorContext;

import quaneren.Wallet;

public class ActionInvokeLeave extends Persist {

	/**
	 * Invoke the leaving
	 */
	@Override
	protected void onAction(ActorRef sender, ActorRef self,
			UntypedActorContext context, Wallet wallet) {
		wallet.leave();
	}

}
