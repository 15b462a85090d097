/*
 * Parcelable creator for CardType that reads one string from the Parcel and maps it back to a
 * value with CardType.valueOf. It also allocates typed arrays.
 */
package com.cysafen.cbp.wallet.common.model;

import android.os.Parcel;
import android.os.Parcelable;

class CardTypeCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        CardType disposable = readCardType(parcel);
        return disposable;
    }

    @Override
    public Object[] newArray(int size) {
        return createCardTypeArray(size);
    }

    public CardType readCardType(Parcel parcel) {
        // The string read must be a name that CardType.valueOf accepts, so it has to match what
        // the writing side stored.
        CardType obs = CardType.valueOf(parcel.readString());
        return obs;
    }

    public CardType[] createCardTypeArray(int size) {
        CardType[] items = new CardType[size];
        return items;
    }
}
