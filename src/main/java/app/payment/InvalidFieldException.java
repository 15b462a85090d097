package app.payment;

/** Raised when a request field holds a value that cannot be sent. */
public class InvalidFieldException extends RuntimeException {
}
