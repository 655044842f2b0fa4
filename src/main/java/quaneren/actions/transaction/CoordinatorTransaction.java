/*
 * Base for actions run on the supervisor that coordinate distributed transfers; subclasses receive
 * the SuperVisor in onAction.
 */
package quaneren.actions.transaction;

import akka.actor.ActorRef;
import akka.actor.UntypedActorContext;

import quaneren.supervisor.SuperVisor;

public abstract class CoordinatorTransaction extends SuperVisorAction {
	@Override
	protected abstract void onAction(ActorRef sender, ActorRef self,
			UntypedActorContext context, SuperVisor superVisor);

}
