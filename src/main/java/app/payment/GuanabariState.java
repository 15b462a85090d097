package app.payment;

/** Working state of TlvTag's string decoder: the position reached and the length to reach. */
public final class GuanabariState {
    public int priorityPosition0;
    public int priorityPosition1;
}
