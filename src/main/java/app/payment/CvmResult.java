package app.payment;

/** Outcome of checking a command, its data or a cardholder verification. */
public enum CvmResult {
    CLA_NOT_SUPPORTED,
    CLEAR,
    DATA_ERROR,
    DATA_MISMATCH,
    DEFAULT,
    DEFAULT_RESULT,
    END,
    ERROR,
    FAILED,
    FLAGGED,
    HEADER_MISMATCH,
    INVALID,
    INVALIDATED,
    LVP,
    NEXT,
    NONE,
    OK,
    PAYMENT_ACCEPTED,
    REJECTED,
    RESULT_DEFAULT,
    STATUS_MISMATCH,
    WRONG_DATA,
    WRONG_LENGTH,
    WRONG_P1_P2
}
