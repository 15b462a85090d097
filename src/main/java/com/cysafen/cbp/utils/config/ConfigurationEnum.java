package com.cysafen.cbp.utils.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keys of the SDK settings a {@link Configuration} holds; parcelled by name.
 */
public enum ConfigurationEnum implements Parcelable {
    VTS_READY;

    public static final Parcelable.Creator<ConfigurationEnum> CREATOR = new ConfigurationEnum$1();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
