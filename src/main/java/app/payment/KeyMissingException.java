package app.payment;

/** Raised when the key an operation needs is not in the key store. */
public class KeyMissingException extends Exception {
}
