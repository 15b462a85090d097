package app.payment;

/** Raised when no key matches the requested name. */
public class KeyNotFoundException extends Exception {

    public KeyNotFoundException() {
    }
}
