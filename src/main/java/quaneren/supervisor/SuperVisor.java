package quaneren.supervisor;

import akka.actor.ActorRef;
import akka.actor.ReceiveTimeout;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import quaneren.AbstractNode;
import quaneren.actions.join.GeneralAction;
import quaneren.actions.transaction.ActionCommitDistributedCommitedTransfer;
import quaneren.actions.transaction.SuperVisorAction;
import scala.concurrent.duration.Duration;

public class SuperVisor extends AbstractNode {
	/**
	 * open requests by id
	 */
	private final HashMap<Long, DistributedCommitedTransferRequest> requests = new HashMap<Long, DistributedCommitedTransferRequest>();

	/**
	 * wake up at least every 100 ms to abort outdated requests
	 */
	@Override
	public void preStart() {
		getContext().setReceiveTimeout(Duration.create(100, TimeUnit.MILLISECONDS));
	}

	@Override
	public void onReceive(Object message) {
		this.abortOutdatedRequests();
		if (message instanceof SuperVisorAction) {
			((SuperVisorAction) message).doAction(this);
		} else if (message instanceof GeneralAction) {
			((GeneralAction) message).doAction(this);
		} else if (!(message instanceof ReceiveTimeout)) {
			unhandled(message);
		}
	}

	/**
	 * abort each request whose timeout has passed at those that answered
	 */
	private void abortOutdatedRequests() {
		long now = System.currentTimeMillis();
		this.requests.values().removeIf(request -> {
			if (request.getTimeout() >= now) {
				return false;
			}
			ActionCommitDistributedCommitedTransfer abort = new ActionCommitDistributedCommitedTransfer(
					request);
			for (ActorRef neighbor : request.getAnswers()) {
				neighbor.tell(abort, getSelf());
			}
			return true;
		});
	}

	/**
	 * @param request
	 *            DistributedCommitedTransferRequest to hold until it ends
	 */
	public void addDistributedCommitedTransferRequest(
			DistributedCommitedTransferRequest request) {
		this.requests.put(request.getId(), request);
	}

	/**
	 * @param id
	 *            long
	 * @return the open request or null
	 */
	public DistributedCommitedTransferRequest getRequest(long id) {
		return this.requests.get(id);
	}

	/**
	 * @param request
	 *            DistributedCommitedTransferRequest that has ended
	 */
	public void deleteRequest(DistributedCommitedTransferRequest request) {
		this.requests.remove(request.getId());
	}
}
