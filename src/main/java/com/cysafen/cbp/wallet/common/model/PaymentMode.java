package com.cysafen.cbp.wallet.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a contactless payment is started: by the terminal alone or after the user opened the wallet.
 * Travels through a Parcel as its constant name, which its creator reads back with valueOf.
 */
public enum PaymentMode implements Parcelable {
    AUTOMATIC,
    MANUAL;

    public static final Parcelable.Creator<PaymentMode> CREATOR = new PaymentModeCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
