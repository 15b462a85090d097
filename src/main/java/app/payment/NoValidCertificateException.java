package app.payment;

/** Raised when no stored certificate is currently valid. */
public class NoValidCertificateException extends Exception {

    public NoValidCertificateException() {
    }
}
