package app.payment;

/** Raised when the device's biometric policy forbids the operation. */
public class PolicyException extends RuntimeException {
}
