package quaneren.actions.join;

import akka.actor.ActorRef;
import akka.actor.UntypedActorContext;

import java.util.HashMap;

import quaneren.Wallet;

public class ActionJoinAnswer extends Join {
	public final HashMap<String, ActorRef> someNeighbors = new HashMap<String, ActorRef>();

	@Override
	protected void onAction(ActorRef sender, ActorRef self,
			UntypedActorContext context, Wallet wallet) {
	}
}
