package com.cysafen.cbp.infrastructure.broadcast.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Information the backend sends about a pending operation, named by its code (fromValue).
 * Through a Parcel it travels as its constant name, which InformationCreator reads back.
 */
public enum Information implements Parcelable {
    WRONG_PIN;

    public static final Parcelable.Creator<Information> CREATOR = new InformationCreator();

    /** The information with the code, or null for a code the SDK does not know. */
    public static Information fromValue(String code) {
        for (Information information : values()) {
            if (information.name().equals(code)) {
                return information;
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
