/*
 * First phase of a distributed transfer, run on the supervisor: it registers a request with a
 * deadline, then asks every known neighbour to prepare the transfer, putting the request's id into
 * the prepare message.
 */
package quaneren.actions.transaction;

import akka.actor.ActorRef;
import akka.actor.UntypedActorContext;

import quaneren.supervisor.DistributedCommitedTransferRequest;
import quaneren.supervisor.SuperVisor;

public class ActionInvokeDistributedCommitedTransfer extends
		CoordinatorTransaction {
	private ActorRef source;
	private ActorRef target;
	private int amount;

	public ActionInvokeDistributedCommitedTransfer(ActorRef source,
			ActorRef target, int amount) {
		this.source = source;
		this.target = target;
		this.amount = amount;
	}

	@Override
	protected void onAction(ActorRef sender, ActorRef self,
			UntypedActorContext context, SuperVisor superVisor) {

		// Negative amounts are dropped before any request is registered, so no neighbour is
		// contacted.
		if (this.amount < 0) {
			this.log("reject transaction with negative amount " + this.amount);
			return;
		}

		this.log("invoke transaction " + this.source.path().name() + " sends "
				+ this.amount + " to " + this.target.path().name());
		// The deadline is 500 ms from now, e.g. now = 1000 gives 1500; it goes into both the
		// request and the prepare message.
		long timeout = System.currentTimeMillis() + 500;

		DistributedCommitedTransferRequest request = new DistributedCommitedTransferRequest(
				this.source, this.target, timeout);
		superVisor.addDistributedCommitedTransferRequest(request);

		ActionPrepareDistributedCommitedTransfer apdct = new ActionPrepareDistributedCommitedTransfer(
				this.source, this.target, this.amount, timeout, request.getId());
		for (ActorRef neighbor : superVisor.getKnownNeighbors().values()) {
			neighbor.tell(apdct, self);
		}
	}

}
