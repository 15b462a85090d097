package app.payment;

/** Raised when a request handler cannot complete its call. */
public class HandlerException extends RuntimeException {
}
