package quaneren;

public abstract class AbstractWallet extends AbstractNode {
	public final String name;
	public int amount;

	/**
	 * constructor
	 * 
	 * @param name
	 *            String
	 */
	public AbstractWallet(String name) {
		super();
		this.name = name;
	}

	/**
	 * @return the name of the node
	 */
	public String getName() {
		return name;
	}

	/**
	 * method for leaving the system cycle correctly
	 */
	public abstract void leave();

}
