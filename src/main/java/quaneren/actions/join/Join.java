package quaneren.actions.join;

import quaneren.actions.ClientAction;

/**
 * Represents an Action that is invokable on a wallet that involves joining
 * mechanism.
 */
public abstract class Join extends ClientAction {

}
