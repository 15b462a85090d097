package com.cysafen.cbp.wallet.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Status of the wallet (mobile payment application) towards the backend.
 * Each status has the integer the SDK stores and sends (getValue, read back by fromValue); through
 * a Parcel it travels as its constant name, which MpaStatusCreator reads back with valueOf.
 */
public enum MpaStatus implements Parcelable {
    ELIGIBLE(0),
    SIGNED_UP(1),
    SECURED(2),
    REGISTERED_WO_CVM(3),
    REGISTERED(4),
    REGISTERED_RESETTING_PIN(5),
    SUSPENDED(6),
    STOPPED(7);

    public static final Parcelable.Creator<MpaStatus> CREATOR = new MpaStatusCreator();

    private final int value;

    MpaStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The status stored as value, or null when no status has that value. */
    public static MpaStatus fromValue(int value) {
        for (MpaStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return null;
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
