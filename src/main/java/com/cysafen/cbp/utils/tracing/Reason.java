/*
 * An immutable code-and-description pair that crosses process boundaries as a Parcel:
 * writeToParcel writes the code, then the description, and CREATOR reads them back in that same
 * order into a new instance.
 */
package com.cysafen.cbp.utils.tracing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Why the app asks for something (such as terminating the wallet): a code and a description,
 * reported with the request.
 */
public class Reason implements Parcelable {

    public static final Parcelable.Creator<Reason> CREATOR = new Parcelable.Creator<Reason>() {
        @Override
        public Reason createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString yields the code,
            // matching the write order.
            return new Reason(in.readString(), in.readString());
        }

        @Override
        public Reason[] newArray(int size) {
            return new Reason[size];
        }
    };

    private final String code;
    private final String desc;

    public Reason(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(desc);
    }

    @Override
    public String toString() {
        // A null part prints as "null", for example "null: Timeout".
        return code + ": " + desc;
    }
}
