/*
 * Answers a join on any node: records the sender under its actor name, asks it for its amount,
 * then sends back every known neighbour, the just-added sender included.
 */
package quaneren.actions.join;

import akka.actor.ActorRef;
import akka.actor.UntypedActorContext;

import quaneren.AbstractNode;
import quaneren.actions.transaction.ActionGetAmount;

public class ActionJoin extends GeneralAction {

	@Override
	protected void onAction(ActorRef sender, ActorRef self,
			UntypedActorContext context, AbstractNode node) {
		node.addKnownNeighbor(sender.path().name(), sender);
		sender.tell(new ActionGetAmount(), self);
		ActionJoinAnswer aja = new ActionJoinAnswer();
		aja.someNeighbors.putAll(node.getKnownNeighbors());
		sender.tell(aja, self);
	}
}
