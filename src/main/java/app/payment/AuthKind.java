package app.payment;

/** Which of a card's authentication keys a profile carries: the primary one or the secondary one. */
public enum AuthKind {
    PRIMARY,
    SECONDARY;

    /** The value sent to the backend, read back by valueOf. */
    public String getCode() {
        return name();
    }
}
