/*
 * Final phase of a distributed transfer, run on each receiving wallet. When granted, the wallet
 * moves the amount from source to target in its own map of everyone's balances, and also adjusts
 * its own balance if it is the source or the target. When not granted it only logs the abort.
 */
package quaneren.actions.transaction;

import akka.actor.ActorRef;
import akka.actor.UntypedActorContext;

import quaneren.Wallet;
import quaneren.actions.ClientAction;
import quaneren.supervisor.DistributedCommitedTransferRequest;

public class ActionCommitDistributedCommitedTransfer extends ClientAction {
	private ActorRef source;
	private ActorRef target;
	private int amount;
	private boolean granted;
	private long timestamp;
	private long id;

	public ActionCommitDistributedCommitedTransfer(ActorRef source,
			ActorRef target, int amount, boolean granted, long timestamp,
			long id) {
		this.source = source;
		this.target = target;
		this.amount = amount;
		this.granted = granted;
		this.timestamp = timestamp;
		this.id = id;
	}

	/**
	 * Builds an abort for a request that ran out of time: amount 0, not granted, and the request's
	 * deadline kept as the timestamp.
	 */
	public ActionCommitDistributedCommitedTransfer(
			DistributedCommitedTransferRequest outdatedRequest) {
		this.source = outdatedRequest.getSource();
		this.target = outdatedRequest.getTarget();
		this.amount = 0;
		this.granted = false;
		this.timestamp = outdatedRequest.getTimeout();
		this.id = outdatedRequest.getId();
	}

	@Override
	protected void onAction(ActorRef sender, ActorRef self,
			UntypedActorContext context, Wallet wallet) {
		this.log("ActionCommitDistributedCommitedTransfer is granted?"
				+ granted);
		if (granted) {
			// Parties missing from the map start at 0, so a source can go negative here, e.g. 0 -
			// 5 = -5.
			Integer sourceAmount = wallet.amounts.getOrDefault(source, 0);
			Integer targetAmount = wallet.amounts.getOrDefault(target, 0);
			wallet.amounts.put(source, sourceAmount - amount);
			wallet.amounts.put(target, targetAmount + amount);
			// A compareTo result of 0 means the same actor; sending 5 from self lowers amount by
			// 5, while a third party's wallet only changes its map.
			if (source.compareTo(self) == 0) {
				wallet.amount -= amount;
			} else if (target.compareTo(self) == 0) {
				wallet.amount += amount;
			}

			wallet.log("have now " + wallet.amounts.get(self) + " Fucoins");
		} else {
			this.log("abort transaction with id" + id);
		}
		this.log("wallet.amounts:" + wallet.amounts);
	}
}
