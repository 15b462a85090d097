package app.payment;

/** Thrown when a stored item asked for does not exist. */
public class ItemNotFoundException extends Exception {

    public ItemNotFoundException() {
        super();
    }

    public ItemNotFoundException(String message) {
        super(message);
    }

    public ItemNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
