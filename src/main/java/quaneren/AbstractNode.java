package quaneren;

import akka.actor.ActorRef;
import akka.actor.UntypedActor;

import java.io.Serializable;
import java.util.HashMap;

public abstract class AbstractNode extends UntypedActor implements Serializable {
	/**
	 * 
	 * @return full address. Attention slow!
	 */
	public String getAddress() {
		return getAddress(getSelf());
	}

	/**
	 * @param self
	 *            ActorRef
	 * @return full address. Attention slow!
	 */
	public String getAddress(ActorRef self) {
		return self.path().toSerializationFormatWithAddress(
				self.path().address());
	}

	/**
	 * Handle messages sent to the actor.
	 * 
	 * @param message
	 *            Object
	 */
	public abstract void onReceive(Object message);

	/**
	 * Name + Address
	 */
	private transient HashMap<String, ActorRef> knownNeighbors = new HashMap<String, ActorRef>();
	/**
	 * Accessible Aktors on the local machine
	 */
	public transient HashMap<String, ActorRef> localNeighbors = new HashMap<String, ActorRef>();
	/**
	 * local Correspondent Nodes
	 */
	public transient HashMap<String, AbstractWallet> backedUpNeighbors = new HashMap<String, AbstractWallet>();

	public transient HashMap<ActorRef, Integer> amounts = new HashMap<ActorRef, Integer>();

	/**
	 * @param name
	 *            String
	 * @param knownNeighbour
	 *            ActorRef
	 * @return true if list does not already contain the name
	 */
	public boolean addKnownNeighbor(String name, ActorRef knownNeighbour) {
		if (!this.knownNeighbors.containsKey(name)) {
			this.knownNeighbors.put(name, knownNeighbour);
			return true;
		}
		return false;
	}

	/**
	 * @return the whole map of known Neighbors in the system environement
	 */
	public HashMap<String, ActorRef> getKnownNeighbors() {
		return this.knownNeighbors;
	}

	/**
	 * log to console with Sender name
	 * 
	 * @param string
	 *            String
	 */
	public void log(String string) {
		System.out.println(getSelf().path().name() + ": " + string);
	}

}
