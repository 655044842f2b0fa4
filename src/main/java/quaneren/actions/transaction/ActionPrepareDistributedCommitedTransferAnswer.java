/*
 * Coordinator side of the prepare phase: each answer is matched to its request by id. Once every
 * known neighbour has granted, the commit goes to each recorded answerer and the request is
 * deleted; a refusal sends an abort to the answerers recorded so far.
 */
package quaneren.actions.transaction;

import akka.actor.ActorRef;
import akka.actor.UntypedActorContext;

import quaneren.supervisor.DistributedCommitedTransferRequest;
import quaneren.supervisor.SuperVisor;

public class ActionPrepareDistributedCommitedTransferAnswer extends
		CoordinatorTransaction {
	private ActorRef source;
	private ActorRef target;
	private int amount;
	private boolean granted;
	private long timestamp;
	private long id;

	public ActionPrepareDistributedCommitedTransferAnswer(ActorRef source,
			ActorRef target, int amount, long timestamp, boolean granted,
			long id) {
		this.source = source;
		this.target = target;
		this.amount = amount;
		this.granted = granted;
		this.timestamp = timestamp;
		this.id = id;
	}

	@Override
	protected void onAction(ActorRef sender, ActorRef self,
			UntypedActorContext context, SuperVisor superVisor) {
		this.log(superVisor.getKnownNeighbors() + "");
		this.log("granted?" + this.granted);
		DistributedCommitedTransferRequest request = superVisor
				.getRequest(this.id);
		if (this.granted) {
			// Grants for an id with no stored request, such as one already committed and deleted,
			// are ignored.
			if (request == null) {
				return;
			}
			int newCount = request.addPositiveAnswer(sender);
			// Needs a grant from every known neighbour; e.g. with 3 neighbours, the third grant
			// triggers the commit.
			if (newCount == superVisor.getKnownNeighbors().size()) {
				ActionCommitDistributedCommitedTransfer acdct = new ActionCommitDistributedCommitedTransfer(
						this.source, this.target, this.amount, true,
						this.timestamp, this.id);
				for (ActorRef neighbor : request.getAnswers()) {
					neighbor.tell(acdct, self);
				}
				superVisor.deleteRequest(request);
			}
		} else {
			// Without a stored request there is no list of answerers to notify, so nothing is
			// sent.
			if (request != null) {
				ActionCommitDistributedCommitedTransfer acdct = new ActionCommitDistributedCommitedTransfer(
						this.source, this.target, this.amount, false,
						this.timestamp, this.id);
				for (ActorRef neighbor : request.getAnswers()) {
					neighbor.tell(acdct, self);
				}
			}
		}
	}
}
