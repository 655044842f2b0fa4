/*
 * Carries a wallet to a neighbour, which keeps it under the wallet's name as a backup and logs
 * that it stored it.
 */
package quaneren.actions.persist;

import akka.actor.ActorRef;
import akka.actor.UntypedActorContext;

import quaneren.Wallet;

public class ActionStoreOrUpdate extends Persist {
	private final Wallet backup;

	public ActionStoreOrUpdate(Wallet backup) {
		this.backup = backup;
	}

	@Override
	protected void onAction(ActorRef sender, ActorRef self,
			UntypedActorContext context, Wallet wallet) {
		wallet.storeOrUpdate(this.backup);
	}

}
