package quaneren.actions.join;

import akka.actor.ActorRef;
import akka.actor.UntypedActorContext;

import quaneren.AbstractNode;

public class ActionJoin extends GeneralAction {

	@Override
	protected void onAction(ActorRef sender, ActorRef self,
			UntypedActorContext context, AbstractNode node) {
		ActionJoinAnswer aja = new ActionJoinAnswer();
		aja.someNeighbors.putAll(node.getKnownNeighbors());
		sender.tell(aja, self);
	}
}
