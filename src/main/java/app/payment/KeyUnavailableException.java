package app.payment;

/** Raised when the configuration key cannot be used at this time. */
public class KeyUnavailableException extends RuntimeException {
}
