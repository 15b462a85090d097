package app.payment;

/** Raised when a card cannot be read from or written to the card store. */
public class CardStoreException extends Exception {
}
