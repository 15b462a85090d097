package app.payment;

/** Raised when a listed document or record fails its check. */
public class CheckFailedException extends Exception {
}
