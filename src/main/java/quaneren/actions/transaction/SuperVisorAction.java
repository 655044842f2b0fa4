/*
 * Base for actions executed on a SuperVisor node instead of a wallet.
 */
package quaneren.actions.transaction;

import quaneren.actions.Action;
import quaneren.supervisor.SuperVisor;

public abstract class SuperVisorAction extends Action<SuperVisor> {

}
