package quaneren.gui;

/**
 * Represents the controls of a wallet
 */
public interface IWalletControle {

}
