package app.payment;

/** Thrown when stored or received data cannot be mapped to its model. */
public class MappingException extends Exception {

    public MappingException() {
        super();
    }

    public MappingException(String message) {
        super(message);
    }

    public MappingException(String message, Throwable cause) {
        super(message, cause);
    }
}
