/*
 * A checked exception for a failed cryptographic operation: its four constructors pass an optional
 * message and cause straight to Exception, so callers must catch it or declare it.
 */
package com.cysafen.cbp.generic.common.model;

/**
 * A cryptographic operation of the SDK failed.
 */
public class CryptoException extends Exception {

    public CryptoException() {
        super();
    }

    public CryptoException(String message) {
        super(message);
    }

    public CryptoException(Throwable cause) {
        super(cause);
    }

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
