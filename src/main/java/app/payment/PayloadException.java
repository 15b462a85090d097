package app.payment;

/** Raised when a cached payload cannot be built. */
public class PayloadException extends RuntimeException {
}
