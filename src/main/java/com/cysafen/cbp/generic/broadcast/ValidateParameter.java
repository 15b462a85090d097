package com.cysafen.cbp.generic.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parameters a payment validation carries.
 * Travels through a Parcel as its constant name, which its creator reads back with valueOf.
 */
public enum ValidateParameter implements Parcelable {
    TRANSACTION_DATA,
    CRYPTOGRAMS;

    public static final Parcelable.Creator<ValidateParameter> CREATOR = new ValidateParameterCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
