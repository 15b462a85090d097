package com.cysafen.cbp.wallet.common.model;

/** Wallet operations an event handler can be bound to. */
public enum WalletAction {
    UNLOCK_DEVICE,
    WALLET_PIN_INTERNAL
}
