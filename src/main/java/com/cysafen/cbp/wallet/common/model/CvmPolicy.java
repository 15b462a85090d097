package com.cysafen.cbp.wallet.common.model;

/**
 * Where the PIN that verifies the cardholder lives: the wallet's own PIN, the card's PIN checked
 * in the wallet or by the issuer, or the device unlock.
 */
public enum CvmPolicy {
    WALLET_PIN_INTERNAL,
    CARD_PIN_INTERNAL,
    CARD_PIN_EXTERNAL,
    UNLOCK_DEVICE
}
