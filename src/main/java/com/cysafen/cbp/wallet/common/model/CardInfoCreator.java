/*
 * Parcelable creator that rebuilds CardInfo objects from a Parcel through CardInfo's Parcel
 * constructor and allocates typed CardInfo arrays.
 */
package com.cysafen.cbp.wallet.common.model;

import android.os.Parcel;
import android.os.Parcelable;

class CardInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readCardInfo(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createCardInfoArray(size);
    }

    public CardInfo readCardInfo(Parcel parcel) {
        return new CardInfo(parcel);
    }

    public CardInfo[] createCardInfoArray(int size) {
        // Every slot starts as null until the framework fills it.
        CardInfo[] temp = new CardInfo[size];
        return temp;
    }
}
