package app.payment;

/** The bus channel a subscriber listens on and a request is sent through. */
public enum Channel {
    MAIN,
    SECONDARY,
    NONE;

    /** The part of a subscription index key that names this channel. */
    public String getKey() {
        return name();
    }

    /** The channel looked up when none listens on this one: SECONDARY falls back to MAIN, MAIN to NONE. */
    public Channel getParent() {
        return this == SECONDARY ? MAIN : NONE;
    }
}
