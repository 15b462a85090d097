package app.payment;

/** Raised when the enrolled fingerprints changed since the key was made. */
public class FingerprintInvalidException extends RuntimeException {
}
