package app.payment;

/** Raised when a configuration payload holds data that cannot be used. */
public class DataException extends RuntimeException {
}
