package app.payment;

/** The cardholder verification a profile's key serves. */
public enum AuthScope {
    PIN,
    FINGERPRINT;

    /** The value sent to the backend, read back by valueOf. */
    public String getCode() {
        return name();
    }
}
