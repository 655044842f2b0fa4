/*
 * Marker base for wallet actions that deal with amounts and transfers.
 */
package quaneren.actions.transaction;

import quaneren.actions.ClientAction;

public abstract class Transaction extends ClientAction {

}
