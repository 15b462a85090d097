/*
 * Parcelable.Creator that rebuilds Information values from a Parcel, where each value is stored as
 * one string and passed to Information.valueOf, and that allocates Information arrays for
 * newArray. Every method also steps two shared static ints, counter and backupCounter, through
 * sums kept below 128 by % 128, and branches on whether a sum is odd or even.
 */
package com.cysafen.cbp.infrastructure.broadcast.model;

import android.os.Parcel;
import android.os.Parcelable;

class InformationCreator implements Parcelable.Creator {
    private static int counter = 1;
    private static int backupCounter;

    public Information readInformation(Parcel source) {
        int i = 2 % 2;
        int state = backupCounter;
        // The bit expression equals backupCounter + 0x6d; from the starting backupCounter of 0 it
        // gives 109, so counter becomes 109.
        int i1 = ((state | 0x6d) << 1) - (state ^ 0x6d);
        counter = i1 % 128;
        int i2 = i1 % 2;
        // Reads exactly one string, so the writing side must have put the value into the Parcel as
        // a single string at this position.
        Information valueOf = Information.valueOf(source.readString());
        int i3 = counter;
        // Equals counter + 0x49: continuing the example, 109 + 73 = 182, backupCounter becomes 54
        // and the even sum skips the branch.
        int i4 = ((i3 | 0x49) << 1) - (i3 ^ 0x49);
        backupCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return valueOf;
    }

    public Information[] createArray(int size) {
        int i = 2 % 2;
        int state = counter;
        int i1 = state + 65;
        backupCounter = i1 % 128;
        int i2 = i1 % 2;
        Information[] informations = new Information[size];
        if (i2 != 0) {
            int i3 = 75 / 0;
        }
        int mask = (state & 0x30) + (state | 0x30);
        int mix = ~mask + (mask << 1);
        backupCounter = mix % 128;
        int i3 = mix % 2;
        return informations;
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        int i = 2 % 2;
        int state = counter;
        int mix = (state & 8) + (state | 8) - 1;
        backupCounter = mix % 128;
        int i1 = mix % 2;
        // The actual read is delegated to readInformation, which advances both counters again.
        Information createFromParcel = readInformation(parcel);
        if (i1 != 0) {
            int i2 = 49 / 0;
        }
        int state1 = counter;
        int mask = state1 & ~0x2b | ~state1 & 0x2b;
        int mask1 = (state1 & 0x2b) << 1;
        int mix1 = (mask & mask1) + (mask1 | mask);
        backupCounter = mix1 % 128;
        int i2 = mix1 % 2;
        return createFromParcel;
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        int i = 2 % 2;
        int state = backupCounter;
        int mask = state & 0x79;
        int mask1 = (state | 0x79) & ~mask;
        int mask2 = mask << 1;
        // mix equals backupCounter + 0x79; only an odd value reaches the returning createArray
        // call.
        int mix = (mask1 & mask2) + (mask1 | mask2);
        counter = mix % 128;
        if (mix % 2 == 0) {
            createArray(size);
            throw null;
        }
        return createArray(size);
    }
}
