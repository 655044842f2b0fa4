package quaneren.actions;

import akka.actor.ActorRef;
import akka.actor.UntypedActorContext;

import quaneren.Wallet;

/**
 * Represents an Action that is invokable on a Wallet
 */
public abstract class ClientAction extends Action<Wallet> {
	@Override
	protected abstract void onAction(ActorRef sender, ActorRef self,
			UntypedActorContext context, Wallet wallet);

}
