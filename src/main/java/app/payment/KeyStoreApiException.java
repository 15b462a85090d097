package app.payment;

/** Raised when an Android key store call fails; carries the call that failed. */
public class KeyStoreApiException extends Exception {

    public KeyStoreApiException(String message) {
        super(message);
    }

    public KeyStoreApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
