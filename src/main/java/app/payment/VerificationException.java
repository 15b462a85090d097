package app.payment;

/** Raised when a cardholder verification cannot be completed. */
public class VerificationException extends RuntimeException {
}
