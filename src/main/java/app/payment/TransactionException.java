package app.payment;

/** Raised when an online payment cannot be processed. */
public class TransactionException extends RuntimeException {
}
