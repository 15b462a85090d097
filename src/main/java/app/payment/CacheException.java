package app.payment;

/** Thrown when a cached value cannot be read or written. */
public class CacheException extends Exception {

    public CacheException() {
        super();
    }

    public CacheException(String message) {
        super(message);
    }

    public CacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
