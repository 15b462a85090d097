package app.payment;

/** Raised when an RSA key operation or its inputs fail; wraps the cause. */
public class CryptoException2 extends Exception {

    public CryptoException2(Throwable cause) {
        super(cause);
    }
}
