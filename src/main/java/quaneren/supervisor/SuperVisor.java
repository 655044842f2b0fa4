package quaneren.supervisor;

import java.util.HashMap;

import quaneren.AbstractNode;
import quaneren.actions.join.GeneralAction;
import quaneren.actions.transaction.SuperVisorAction;

public class SuperVisor extends AbstractNode {
	/**
	 * open requests by id
	 */
	private final HashMap<Long, DistributedCommitedTransferRequest> requests = new HashMap<Long, DistributedCommitedTransferRequest>();

	@Override
	public void onReceive(Object message) {
		if (message instanceof SuperVisorAction) {
			((SuperVisorAction) message).doAction(this);
		} else if (message instanceof GeneralAction) {
			((GeneralAction) message).doAction(this);
		} else {
			unhandled(message);
		}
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
