package com.cysafen.cbp.wallet.common.model;

/** The SDK build variant a bus subscriber can be limited to. */
public enum Variant {
    DEFAULT;

    /** The variant of this build. */
    public static Variant current() {
        return DEFAULT;
    }
}
