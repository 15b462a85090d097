package app.payment;

/** Raised when an APDU response cannot be turned into text. */
public class ConversionException extends RuntimeException {
}
