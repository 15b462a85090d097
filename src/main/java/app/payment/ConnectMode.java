package app.payment;

/** How a hint or map request posted on the event bus reaches the backend. */
public enum ConnectMode {
    DEFAULT,
    PRIMARY,
    REPLENISHMENT,
    SYNC
}
