/*
 * Asks a wallet whether its own ledger shows the source holding enough for the transfer, and
 * answers the sender with a grant or refusal that carries every field back, the id included.
 */
package quaneren.actions.transaction;

import akka.actor.ActorRef;
import akka.actor.UntypedActorContext;

import quaneren.Wallet;

public class ActionPrepareDistributedCommitedTransfer extends Transaction {
	private ActorRef source;
	private ActorRef target;
	private int amount;
	private long timestamp;
	private long id;

	public ActionPrepareDistributedCommitedTransfer(ActorRef source,
			ActorRef target, int amount, long timestamp, long id) {
		this.source = source;
		this.target = target;
		this.amount = amount;
		this.timestamp = timestamp;
		this.id = id;
	}

	/**
	 * grant if the ledger holds the amount for the source
	 */
	@Override
	protected void onAction(ActorRef sender, ActorRef self,
			UntypedActorContext context, Wallet wallet) {
		// A source missing from the ledger counts as 0, so any positive amount is refused; e.g.
		// ledger 70 and amount 500 gives granted false.
		boolean granted = wallet.amounts.getOrDefault(this.source, 0) >= this.amount;
		sender.tell(new ActionPrepareDistributedCommitedTransferAnswer(
				this.source, this.target, this.amount, this.timestamp,
				granted, this.id), self);
	}
}
