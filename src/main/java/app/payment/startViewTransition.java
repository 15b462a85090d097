package app.payment;

/** Working state of a hidden-string decoder: the position reached. */
public final class startViewTransition {
    public int dispatchDisplayHint;
}
