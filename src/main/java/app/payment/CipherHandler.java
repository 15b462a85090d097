package app.payment;

/** A value handed to a configurable task or bound to a context holder as its argument. */
public interface CipherHandler {
}
