package app.payment;

/** Raised when the requested cipher variant is not one the builder supports. */
public class UnsupportedCipherException extends CipherException {

    public UnsupportedCipherException(String message) {
        super(message);
    }
}
