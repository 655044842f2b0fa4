package quaneren;

import akka.actor.ActorRef;

import quaneren.actions.ClientAction;
import quaneren.actions.join.ActionJoin;
import quaneren.actions.join.GeneralAction;
import quaneren.actions.persist.ActionInvalidateWallet;
import quaneren.actions.persist.Persist;

public class Wallet extends AbstractWallet implements IWallet {
	private final ActorRef preknownNeighbour;
	private boolean active = true;

	/**
	 * constructor
	 * 
	 * @param name
	 *            String
	 * @param preknownNeighbour
	 *            ActorRef the node to join through
	 */
	public Wallet(String name, ActorRef preknownNeighbour) {
		super(name);
		this.preknownNeighbour = preknownNeighbour;
		this.amount = 100;
		this.amounts.put(getSelf(), this.amount);
	}

	/**
	 * join the system through the preknown neighbour
	 */
	@Override
	public void preStart() {
		this.preknownNeighbour.tell(new ActionJoin(), getSelf());
	}

	@Override
	public void onReceive(Object message) {
		if (message instanceof GeneralAction) {
			((GeneralAction) message).doAction(this);
		} else if (message instanceof ClientAction
				&& (this.active || message instanceof Persist)) {
			((ClientAction) message).doAction(this);
		} else {
			unhandled(message);
		}
	}

	/**
	 * @return the node this wallet joins through
	 */
	public ActorRef getPreknownNeighbour() {
		return this.preknownNeighbour;
	}

	/**
	 * @param active
	 *            boolean
	 */
	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * add to the own amount and log it
	 * 
	 * @param amount
	 *            int, may be negative
	 */
	public void addAmount(int amount) {
		this.amount += amount;
		this.log("have now " + this.amount + " Fucoins");
	}

	@Override
	public void receiveTransaction(int amount) {
		this.addAmount(amount);
	}

	/**
	 * invalidate this wallet at its neighbours, forget them and go inactive
	 */
	@Override
	public void leave() {
		ActionInvalidateWallet invalidate = new ActionInvalidateWallet(this);
		for (ActorRef neighbor : this.getKnownNeighbors().values()) {
			neighbor.tell(invalidate, getSelf());
		}
		this.getKnownNeighbors().clear();
		this.setActive(false);
	}

	/**
	 * keep the wallet as backup of a neighbour
	 */
	@Override
	public void storeOrUpdate(Wallet wallet) {
		this.backedUpNeighbors.put(wallet.getName(), wallet);
		this.log("stored backup of " + wallet.getName());
	}

	/**
	 * forget the wallet that left
	 */
	@Override
	public void invalidateWallet(Wallet wallet) {
		this.getKnownNeighbors().remove(wallet.getName());
		this.backedUpNeighbors.remove(wallet.getName());
		this.log(wallet.getName() + " is invalidated");
	}

}
