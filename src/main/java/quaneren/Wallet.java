package quaneren;

import akka.actor.ActorRef;

import quaneren.actions.ClientAction;
import quaneren.actions.join.ActionJoin;
import quaneren.actions.join.GeneralAction;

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
		if (message instanceof ClientAction) {
			((ClientAction) message).doAction(this);
		} else if (message instanceof GeneralAction) {
			((GeneralAction) message).doAction(this);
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

	@Override
	public void leave() {
	}

	@Override
	public void storeOrUpdate(Wallet wallet) {
	}

	@Override
	public void invalidateWallet(Wallet wallet) {
	}

}
