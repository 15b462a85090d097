package com.cysafen.cbp.generic.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keys of the extras a broadcast event carries.
 * Travels through a Parcel as its constant name, which its creator reads back with valueOf.
 */
public enum EventParameter implements Parcelable {
    TYPE,
    CAUSE,
    DC_ID,
    FAILURE,
    SCHEME,
    AMOUNT,
    VALUE,
    TRANSACTION_ID,
    TOKEN_NUMBER,
    REASON,
    MERCHANT_NAME,
    FINANCIAL_STATUS,
    EXTERNAL_CONTRACT_ID,
    CVM_TO_PROVIDE,
    CURRENCY_CODE,
    ATC,
    AMOUNT_BILLING,
    TRANSACTION_LIST_IDS,
    TOKEN_INFO,
    TECHNICAL_STATUS,
    STEP_UP_METHOD,
    RISK_PARAMETER,
    PRODUCT_CONFIG,
    PREVIOUS_STATE,
    PIN_TRY_COUNTER,
    MERCHANT,
    DATE,
    CURRENCY;

    public static final Parcelable.Creator<EventParameter> CREATOR = new EventParameterCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
