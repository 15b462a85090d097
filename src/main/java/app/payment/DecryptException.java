package app.payment;

/** Raised when data cannot be decrypted with the key it was meant for. */
public class DecryptException extends Exception {

    public DecryptException() {
    }

    public DecryptException(String message) {
        super(message);
    }
}
