package app.payment;

/** Raised when a backend service call cannot be made; callers turn it into a Failure. */
public class ServiceException extends RuntimeException {
}
