package app.payment;

/** Data that the byte helpers cannot work on: missing, too short, or a card with no usable number. */
public class InvalidDataException extends Exception {

    public InvalidDataException() {
        super();
    }

    public InvalidDataException(Card2 card) {
        super("no usable number on card " + card.getId());
    }

    public InvalidDataException(int available, int wanted) {
        super(wanted + " bytes wanted, " + available + " available");
    }
}
