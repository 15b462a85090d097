package app.payment;

/** Thrown when the wallet cannot carry out an operation on its stored state. */
public class WalletException extends Exception {

    public WalletException() {
        super();
    }

    public WalletException(String message) {
        super(message);
    }

    public WalletException(String message, Throwable cause) {
        super(message, cause);
    }
}
