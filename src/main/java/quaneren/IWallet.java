/*
 * Wallet operations beyond IWalletControle: store or update another wallet, invalidate one, and
 * receive an amount.
 */
package quaneren;

import quaneren.gui.IWalletControle;

public interface IWallet extends IWalletControle {

	void storeOrUpdate(Wallet wallet);

	void invalidateWallet(Wallet wallet);

	void receiveTransaction(int amount);

}
