package app.payment;

/** A risk check that holds its argument. */
public interface ContextBound {

    /** Passes silently, or throws with the risk parameter the argument breaks. */
    void run() throws RiskParameterException;
}
