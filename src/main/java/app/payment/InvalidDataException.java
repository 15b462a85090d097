package app.payment;

/** Raised when bytes or a card's data do not have the form an operation needs. */
public class InvalidDataException extends Exception {

    public InvalidDataException() {
    }

    /** The data the operation could not use, such as a card without a usable code. */
    public InvalidDataException(Object data) {
        super(String.valueOf(data));
    }

    /** A buffer of {@code actual} bytes where at least {@code needed} were required. */
    public InvalidDataException(int actual, int needed) {
        super(actual + " < " + needed);
    }
}
