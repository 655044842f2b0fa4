package quaneren.actions.join;

import quaneren.AbstractNode;
import quaneren.actions.Action;

/**
 * Represents a general Action that is invokable on every node
 */
public abstract class GeneralAction extends Action<AbstractNode> {

}
