package app.payment;

/** Thrown when no token handler serves a card (its scheme is not supported by the token manager). */
public class TokenException extends Exception {

    public TokenException(String message) {
        super(message);
    }
}
