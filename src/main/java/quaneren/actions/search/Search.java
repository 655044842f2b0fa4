package quaneren.actions.search;

import quaneren.actions.ClientAction;

/**
 * Represents an Action for that that is invokable on a wallet and involves
 * searching in the system.
 */
public abstract class Search extends ClientAction {

}
