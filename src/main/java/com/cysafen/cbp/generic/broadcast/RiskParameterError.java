package com.cysafen.cbp.generic.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Risk-parameter checks that can refuse a low-value payment.
 * Travels through a Parcel as its constant name, which its creator reads back with valueOf.
 */
public enum RiskParameterError implements Parcelable {
    INSTANTIATION_EXCEPTION,
    ILLEGAL_ACCESS_EXCEPTION,
    CURRENCY_CODE_ERROR,
    CUMULATIVE_LVP_NUMBER_THRESHOLD_ERROR,
    UNKNOWN,
    TPE_LVP_NOT_AUTHORIZED,
    LVP_AMOUNT_THRESHOLD_ERROR,
    ISSUER_CVM_LIMIT2_EXCEEDED,
    ISSUER_CVM_LIMIT1_EXCEEDED,
    CUMULATIVE_LVP_AMOUNT_THRESHOLD_ERROR,
    CARD_LVP_NOT_AUTHORIZED;

    public static final Parcelable.Creator<RiskParameterError> CREATOR = new RiskParameterError$2();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
