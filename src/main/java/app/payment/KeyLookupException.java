package app.payment;

/** Raised when a key cannot be read from its store. */
public class KeyLookupException extends Exception {

    public KeyLookupException() {
    }
}
