package app.payment;

/** Raised when a cipher is asked for without the variant it needs. */
public class MissingVariantException extends CipherException {

    public MissingVariantException(String message) {
        super(message);
    }
}
