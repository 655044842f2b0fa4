package quaneren.supervisor;

import akka.actor.ActorRef;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A distributed commited transfer that waits for the answers of the wallets
 */
public class DistributedCommitedTransferRequest {
	private static final AtomicLong nextId = new AtomicLong();
	private final ActorRef source;
	private final ActorRef target;
	private final long timeout;
	private final long id = nextId.getAndIncrement();
	private final List<ActorRef> answers = new ArrayList<ActorRef>();

	/**
	 * @param source
	 *            ActorRef
	 * @param target
	 *            ActorRef
	 * @param timeout
	 *            long time in milliseconds after which the request is outdated
	 */
	public DistributedCommitedTransferRequest(ActorRef source, ActorRef target,
			long timeout) {
		this.source = source;
		this.target = target;
		this.timeout = timeout;
	}

	/**
	 * @param neighbor
	 *            ActorRef that granted
	 * @return the number of positive answers
	 */
	public int addPositiveAnswer(ActorRef neighbor) {
		this.answers.add(neighbor);
		return this.answers.size();
	}

	/**
	 * @return the nodes that answered positive
	 */
	public List<ActorRef> getAnswers() {
		return this.answers;
	}

	public ActorRef getSource() {
		return this.source;
	}

	public ActorRef getTarget() {
		return this.target;
	}

	public long getTimeout() {
		return this.timeout;
	}

	public long getId() {
		return this.id;
	}
}
