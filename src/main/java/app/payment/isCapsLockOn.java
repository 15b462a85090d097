package app.payment;

/** Working state of a hidden-string decoder: the position reached ({@code cancel}) and the length to reach ({@code getDrawableState}). */
public final class isCapsLockOn {
    public int cancel;
    public int getDrawableState;
}
