/*
 * Message that makes the receiving wallet drop the leaving wallet, by its name, from both its
 * known neighbours and its backups.
 */
package quaneren.actions.persist;

import akka.actor.ActorRef;
import akka.actor.UntypedActorContext;

import quaneren.Wallet;

public class ActionInvalidateWallet extends Persist {
	private final Wallet leavingWallet;

	public ActionInvalidateWallet(Wallet leavingWallet) {
		this.leavingWallet = leavingWallet;
	}

	@Override
	protected void onAction(ActorRef sender, ActorRef self,
			UntypedActorContext context, Wallet wallet) {
		wallet.invalidateWallet(this.leavingWallet);
	}

}
