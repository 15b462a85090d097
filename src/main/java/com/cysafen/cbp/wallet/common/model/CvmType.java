package com.cysafen.cbp.wallet.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Cardholder verification methods.
 * Each has the integer the SDK verifies and commits with (getValue) and sends as text in requests
 * (getValueStr); through a Parcel it travels as its constant name, which CvmTypeCreator reads back.
 */
public enum CvmType implements Parcelable {
    NONE(0),
    MOBILE_PIN(1),
    FINGERPRINT(2),
    FINGERPRINT_TEMPORARILY_UNAVAILABLE(3),
    BIOMETRIC(4),
    UNLOCK_DEVICE(5),
    SRV_PIN(6),
    LVP_LOCAL_PIN(7);

    public static final Parcelable.Creator<CvmType> CREATOR = new CvmTypeCreator();

    private final int value;

    CvmType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public String getValueStr() {
        return String.valueOf(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
