/*
 * Reads MpaStatus values and arrays back for Android's Parcelable mechanism. createFromParcel
 * hands the parcel to readMpaStatus, which reads one string and resolves it with
 * MpaStatus.valueOf. newArray allocates through createMpaStatusArray. The static counters
 * dispatchState and removeState are shared by all instances and feed each other. Each step adds a
 * constant to one counter and stores the sum modulo 128 in the other, so results depend on the
 * call order across the class.
 */
package com.cysafen.cbp.wallet.common.model;

import android.os.Parcel;
import android.os.Parcelable;

class MpaStatusCreator implements Parcelable.Creator {
    // Counters updated on every call
    private static int dispatchState;
    private static int removeState = 1;

    @Override
    public Object createFromParcel(Parcel source) {
        int i = 2 % 2;
        int remove = removeState;
        int i1 = remove & 25;
        // This is removeState + 25. On a first call removeState is 1, so dispatchState becomes 26,
        // and readMpaStatus builds its own sums from that value.
        int i2 = i1 + (remove ^ 25 | i1);
        dispatchState = i2 % 128;
        if (i2 % 2 != 0) {
            readMpaStatus(source);
            ((Object) null).hashCode();
            throw null;
        }
        MpaStatus readMpaStatus = readMpaStatus(source);
        // readMpaStatus has just set removeState to dispatchState + 63, which is 89 in the
        // first-call trace. This sum is then 154, and dispatchState becomes 26, an even value, so
        // the value read is returned.
        int i3 = removeState + 65;
        dispatchState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 68 / 0;
        }
        return readMpaStatus;
    }

    @Override
    public Object[] newArray(int i) {
        int i1 = 2 % 2;
        int remove = removeState;
        int i2 = (remove ^ 37 | remove & 37) << 1;
        int i3 = -(~remove & 37 | remove & ~37);
        int i4 = (i2 & i3) + (i3 | i2);
        dispatchState = i4 % 128;
        if (i4 % 2 != 0) {
            createMpaStatusArray(i);
            throw null;
        }
        MpaStatus[] createMpaStatusArray = createMpaStatusArray(i);
        int remove1 = removeState;
        int i5 = remove1 & 101;
        int i6 = i5 - ~-(-(remove1 ^ 101 | i5)) - 1;
        dispatchState = i6 % 128;
        int i7 = i6 % 2;
        return createMpaStatusArray;
    }

    public MpaStatus readMpaStatus(Parcel parcel) {
        int i = 2 % 2;
        int dispatch = dispatchState;
        int i1 = dispatch & 63;
        int i2 = dispatch | 63;
        int i3 = (i1 & i2) + (i2 | i1);
        removeState = i3 % 128;
        int i4 = i3 % 2;
        MpaStatus valueOf = MpaStatus.valueOf(parcel.readString());
        if (i4 == 0) {
            int i5 = 56 / 0;
        }
        int remove = removeState;
        int i5 = remove ^ 9;
        int i6 = (remove & 9) << 1;
        int i7 = (i5 & i6) + (i6 | i5);
        dispatchState = i7 % 128;
        int i8 = i7 % 2;
        return valueOf;
    }

    public MpaStatus[] createMpaStatusArray(int i) {
        int i1 = 2 % 2;
        int remove = removeState;
        int i2 = remove & 121;
        int i3 = ~i2 & (remove | 121);
        int i4 = i2 << 1;
        int i5 = (i3 & i4) + (i4 | i3);
        dispatchState = i5 % 128;
        int i6 = i5 % 2;
        MpaStatus[] statuses = new MpaStatus[i];
        // Reuses the removeState value read above instead of reading it again. The two writes to
        // dispatchState are therefore remove + 121 and then remove + 13, each reduced modulo 128.
        int i7 = remove + 13;
        dispatchState = i7 % 128;
        int i8 = i7 % 2;
        return statuses;
    }
}
