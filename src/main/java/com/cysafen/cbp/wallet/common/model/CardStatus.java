package com.cysafen.cbp.wallet.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Life-cycle status of a card (token) in the wallet.
 * Each status has the integer the SDK stores and sends (getValue, read back by fromInt); through a
 * Parcel it travels as its constant name, which CardStatusCreator reads back with valueOf.
 */
public enum CardStatus implements Parcelable {
    VOID(0),
    NOT_PERSONALIZED(1),
    INITIALIZED(2),
    PERSONALIZED(3),
    PERSONALIZED_WITHOUT_CVM(4),
    PERSONALIZED_WITH_RESETTING_CVM(5),
    PERSONALIZED_RESETTING_PIN(6),
    CL_READY(7),
    SUSPENDED(8),
    STOPPED(9);

    public static final Parcelable.Creator<CardStatus> CREATOR = new CardStatusCreator();

    private final int value;

    CardStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The status stored as value, or null when no status has that value. */
    public static CardStatus fromInt(int value) {
        for (CardStatus status : values()) {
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
