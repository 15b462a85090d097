/*
 * Rebuilds Failure objects for the Parcelable mechanism: createFromParcel hands off to
 * readFailure, newArray to newFailureArray, and each updates the shared stateIn/stateOut counters
 * modulo 128.
 */
package com.cysafen.cbp.application;

import android.os.Parcel;
import android.os.Parcelable;

class FailureCreator implements Parcelable.Creator {
    private static int stateOut;
    private static int stateIn = 1;

    @Override
    public Object createFromParcel(Parcel parcel) {
        int zero = 2 % 2;
        int counter = stateIn + 17;
        stateOut = counter % 128;
        int parity = counter % 2;
        Failure failure = readFailure(parcel);
        if (parity != 0) {
            int fail = 36 / 0;
        }
        return failure;
    }

    @Override
    public Object[] newArray(int size) {
        int zero = 2 % 2;
        int in = stateIn;
        int mixed = in ^ 5;
        // The bit mix equals in + 5; for example in = 1 gives mixed 4, (5 << 1) - 4 = 6.
        int counter = ((in & 5 | mixed) << 1) - mixed;
        stateOut = counter % 128;
        int parity = counter % 2;
        Failure[] failures = newFailureArray(size);
        if (parity != 0) {
            int fail = 10 / 0;
        }
        int out = stateOut;
        // Equals out + 107, since (a & b) + (a | b) = a + b.
        int nextCounter = (out & 0x6b) + (out | 0x6b);
        stateIn = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return failures;
    }

    public Failure readFailure(Parcel parcel) {
        int zero = 2 % 2;
        // Reads must match the write order: the type string first, then the message.
        Failure.Type type = Failure.Type.fromString(parcel.readString());
        Failure failure = new Failure(type, parcel.readString());
        int out = stateOut;
        // Equals out + 3; for example out = 2 gives 12 - 6 - 1 = 5.
        int counter = ((out | 4) << 1) - (out ^ 4) - 1;
        stateIn = counter % 128;
        if (counter % 2 == 0) {
            int fail = 85 / 0;
        }
        return failure;
    }

    public Failure[] newFailureArray(int size) {
        int zero = 2 % 2;
        int out = stateOut;
        int counter = ((out | 0x72) << 1) - (out ^ 0x72) - 1;
        stateIn = counter % 128;
        int parity = counter % 2;
        // Elements start as null; a negative size throws NegativeArraySizeException.
        Failure[] failures = new Failure[size];
        if (parity == 0) {
            int fail = 84 / 0;
        }
        return failures;
    }
}
