package quaneren.actions.persist;

import quaneren.actions.ClientAction;

/**
 * can be used for sorting the actions
 */
public abstract class Persist extends ClientAction {
}
