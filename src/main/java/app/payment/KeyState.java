package app.payment;

/** State of the wallet key, written and read as a one-byte code. */
public enum KeyState {
    INITIAL,
    NOT_CHECKED,
    KEY_AVAILABLE,
    FALLBACK_KEY,
    KEY_MISSING,
    KEY_INVALIDATED,
    DEVICE_LOCKED,
    PIN_REQUIRED,
    INACTIVE,
    DISABLED,
    FAILED;

    public byte getCode() {
        return (byte) ordinal();
    }

    /** The state a code names; a code that names none gives FAILED. */
    public static KeyState fromByte(byte code) {
        KeyState[] states = values();
        return code >= 0 && code < states.length ? states[code] : FAILED;
    }
}
