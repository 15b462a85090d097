/*
 * Restores ApiPaths values that travel as their name strings, using ApiPaths.valueOf, and newArray
 * allocates an ApiPaths array of the requested size. createFromParcel and newArray delegate to the
 * two public helpers, each method advances two static counters modulo 128, and some parities end a
 * call with an exception.
 */
package com.cysafen.cbp.generic.common.model;

import android.os.Parcel;
import android.os.Parcelable;

class EnumParcelCreator implements Parcelable.Creator {

    private static int flowState;
    private static int flowSeed = 1;

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        int i = 2 % 2;
        int flowSeed = EnumParcelCreator.flowSeed;
        int low = flowSeed & 0x53;
        int mixed = -(-(flowSeed ^ 0x53 | low));
        // Reduces to flowSeed + 83; from the initial flowSeed 1 this is 84.
        int next = (low ^ mixed) + ((mixed & low) << 1);
        flowState = next % 128;
        int parity = next % 2;
        ApiPaths apiPaths = readTransactionType(parcel);
        // Reads flowSeed after readTransactionType changed it: with flowState 84 that call leaves
        // flowSeed at 105, so later is 214, even, and the value is returned.
        int later = EnumParcelCreator.flowSeed + 109;
        flowState = later % 128;
        if (later % 2 != 0) {
            throw null;
        }
        return apiPaths;
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        int i = 2 % 2;
        int flowSeed = EnumParcelCreator.flowSeed;
        // Reduces to flowSeed + 37, because subtracting ~w - 1 adds w back.
        int next = (flowSeed ^ 0x25) - ~-(-((flowSeed & 0x25) << 1)) - 1;
        EnumParcelCreator.flowState = next % 128;
        int parity = next % 2;
        ApiPaths[] apiPathsArr = createArray(size);
        int flowState = EnumParcelCreator.flowState;
        int later = ((flowState ^ 0x37 | flowState & 0x37) << 1)
                - ~-(~flowState & 0x37 | flowState & ~0x37) - 1;
        EnumParcelCreator.flowSeed = later % 128;
        int laterParity = later % 2;
        return apiPathsArr;
    }

    public ApiPaths readTransactionType(Parcel parcel) {
        int i = 2 % 2;
        int flowState = EnumParcelCreator.flowState;
        int low = flowState & 0x75;
        int mixed = flowState ^ 0x75 | low;
        // Reduces to flowState + 117, since low is a subset of mixed.
        int next = ((low | mixed) << 1) - (mixed ^ low);
        flowSeed = next % 128;
        int parity = next % 2;
        ApiPaths apiPaths = ApiPaths.valueOf(parcel.readString());
        int later = EnumParcelCreator.flowState + 21;
        flowSeed = later % 128;
        int laterParity = later % 2;
        return apiPaths;
    }

    public ApiPaths[] createArray(int size) {
        int i = 2 % 2;
        int flowSeed = EnumParcelCreator.flowSeed;
        // Equals flowSeed + 125; an odd result throws ArithmeticException after the array is
        // built.
        int next = (flowSeed & 0x7d) + (flowSeed | 0x7d);
        flowState = next % 128;
        int parity = next % 2;
        ApiPaths[] apiPathsArr = new ApiPaths[size];
        if (parity != 0) {
            int trap = 7 / 0;
        }
        return apiPathsArr;
    }
}
