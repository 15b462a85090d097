package com.cysafen.cbp.wallet.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Kind of the card behind a token.
 * Travels through a Parcel as its constant name, which its creator reads back with valueOf.
 */
public enum CardType implements Parcelable {
    DEBIT,
    CREDIT,
    PREPAID,
    CORPORATE;

    public static final Parcelable.Creator<CardType> CREATOR = new CardTypeCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
