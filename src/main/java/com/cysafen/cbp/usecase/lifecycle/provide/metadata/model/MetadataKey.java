package com.cysafen.cbp.usecase.lifecycle.provide.metadata.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keys of the metadata the app stores per card.
 * Travels through a Parcel as its constant name, which its creator reads back with valueOf.
 */
public enum MetadataKey implements Parcelable {
    CUSTOM_NAME;

    public static final Parcelable.Creator<MetadataKey> CREATOR = new MetadataKey$1();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
