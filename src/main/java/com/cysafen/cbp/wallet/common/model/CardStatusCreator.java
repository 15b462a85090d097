/*
 * Reads CardStatus values and arrays back for Android's Parcelable mechanism. createFromParcel
 * hands the parcel to readCardStatus, which reads one string and resolves it with
 * CardStatus.valueOf. newArray hands the size to createCardStatusArray. Each method also updates
 * the static counters cancelState and removeState, which all instances share: every step adds a
 * constant to one counter and stores the sum modulo 128 in the other. The counters therefore
 * depend on the order of every earlier call.
 */
package com.cysafen.cbp.wallet.common.model;

import android.os.Parcel;
import android.os.Parcelable;

class CardStatusCreator implements Parcelable.Creator {
    // Counters updated on every call
    private static int cancelState = 1;
    private static int removeState;

    @Override
    public Object createFromParcel(Parcel source) {
        int i = 2 % 2;
        int remove = removeState;
        // By bit identity this equals removeState + 40, and i2 is one less (removeState + 39). On
        // a first call, with removeState 0, cancelState becomes 39, and that odd value leads to
        // the return below.
        int i1 = ((remove | 40) << 1) - (remove ^ 40);
        int i2 = ~i1 + (i1 << 1);
        cancelState = i2 % 128;
        if (i2 % 2 == 0) {
            readCardStatus(source);
            ((Object) null).hashCode();
            throw null;
        }
        return readCardStatus(source);
    }

    @Override
    public Object[] newArray(int i) {
        int i1 = 2 % 2;
        int cancel = cancelState;
        int i2 = cancel & 37;
        int i3 = (cancel | 37) & ~i2;
        int i4 = i2 << 1;
        int i5 = (i3 & i4) + (i3 | i4);
        removeState = i5 % 128;
        int i6 = i5 % 2;
        CardStatus[] createCardStatusArray = createCardStatusArray(i);
        int remove = removeState;
        int i7 = (remove & 59) - ~(remove | 59) - 1;
        cancelState = i7 % 128;
        int i8 = i7 % 2;
        return createCardStatusArray;
    }

    public CardStatus readCardStatus(Parcel parcel) {
        int i = 2 % 2;
        int cancel = cancelState;
        int i1 = cancel & 121;
        int i2 = cancel ^ 121 | i1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        removeState = i3 % 128;
        int i4 = i3 % 2;
        // The parcel's next entry must be a string that CardStatus.valueOf accepts; this reads
        // exactly one string from it.
        CardStatus valueOf = CardStatus.valueOf(parcel.readString());
        if (i4 != 0) {
            int i5 = 18 / 0;
        }
        int remove = removeState;
        int i5 = ((remove | 27) << 1) - (remove ^ 27);
        cancelState = i5 % 128;
        int i6 = i5 % 2;
        return valueOf;
    }

    public CardStatus[] createCardStatusArray(int i) {
        int i1 = 2 % 2;
        int remove = removeState;
        int i2 = (remove & 121) - ~-(-(remove | 121)) - 1;
        cancelState = i2 % 128;
        int i3 = i2 % 2;
        CardStatus[] statuses = new CardStatus[i];
        if (i3 == 0) {
            int i4 = 30 / 0;
        }
        return statuses;
    }
}
