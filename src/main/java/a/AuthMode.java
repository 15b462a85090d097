package a;

/** How the cardholder is verified for a payment: not at all, or the default (device) verification. */
public enum AuthMode {
    NONE,
    DEFAULT
}
