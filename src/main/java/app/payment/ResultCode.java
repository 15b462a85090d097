package app.payment;

/** Result of a check or task run by the SDK. */
public enum ResultCode {
    APPROVED,
    DECLINED,
    DEFAULT,
    FATAL,
    INVALID_FLAG,
    INVALID_LENGTH,
    INVALID_MARKER,
    INVALID_PARAMS,
    INVALID_TAG,
    KEY_CHECK,
    NOT_MATCHED,
    TASK_ERROR,
    VERIFICATION_FAILED;

    /** The numeric code of this result: its position in the list. */
    public int getCode() {
        return ordinal();
    }
}
