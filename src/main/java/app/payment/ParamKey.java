package app.payment;

/** Keys of the parameter maps passed with SDK events and information broadcasts. */
public enum ParamKey {
    AMOUNT,
    AMOUNT_BILLING,
    ATC,
    CARD,
    CARDS,
    CARD_ID,
    CARD_IDS,
    CARD_STATUS,
    CARD_STATUSES,
    CAUSE,
    CIPHER_ID,
    CURRENCY,
    CVM_TYPE,
    DC_ID,
    ERROR,
    ERROR_DETAIL,
    ERROR_MESSAGE,
    EVENT_CAUSE,
    FINANCIAL_STATUS,
    FIRST,
    KEY,
    KEY_NAME,
    MERCHANT_NAME,
    MESSAGE,
    MPA_STATUS,
    PAYMENT_CARD_ID,
    PAYMENT_MODE,
    PIN_TRY_COUNTER,
    REFERENCE,
    SCHEME,
    SECOND,
    SERVICE_ID,
    SMART_TAP_TOKEN,
    STOP_CARDS,
    TECHNICAL_STATUS,
    TOKEN_NAME,
    TRANSACTION_ID;

    /** The key under which this parameter is stored: its name. */
    public String getKey() {
        return name();
    }
}
