package app.payment;

/** Thrown when a card, named by its id, cannot be found or used. */
public class CardException extends Exception {

    public CardException() {
        super();
    }

    public CardException(String message) {
        super(message);
    }

    public CardException(String message, Throwable cause) {
        super(message, cause);
    }
}
