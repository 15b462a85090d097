package com.cysafen.cbp.generic.common.model;

/** The operation a contactless or PIN request runs: the payment steps, the data refresh ones and the PIN paths. */
public enum OperationType {
    PAYMENT,
    PAYMENT_FINAL,
    STANDARD,
    CACHED_DATA,
    REFRESH,
    VERIFIED_PAYMENT,
    FINGERPRINTPAYM,
    MOBILE_PIN_PATH
}
