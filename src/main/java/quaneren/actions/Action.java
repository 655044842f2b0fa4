package quaneren.actions;

import akka.actor.ActorRef;
import akka.actor.UntypedActorContext;

import quaneren.AbstractNode;

/**
 * @param <T>
 *            AbstractNode
 */
public abstract class Action<T extends AbstractNode> {
	private ActorRef self;

	/**
	 * do action
	 * 
	 * @param node
	 */
	public final void doAction(T node) {
		this.self = node.getSelf();
		onAction(node.getSender(), node.getSelf(), node.getContext(), node);
	}

	protected abstract void onAction(ActorRef sender, ActorRef self,
			UntypedActorContext context, T node);

	/**
	 * log to console with Sender name
	 * 
	 * @param string
	 *            String
	 */
	public void log(String string) {
		System.out.println(this.self.path().name() + ": " + string);
	}
}
