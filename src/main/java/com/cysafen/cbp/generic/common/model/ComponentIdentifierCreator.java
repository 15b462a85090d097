/*
 * Rebuilds a ComponentIdentifier from a parcel by reading one string and passing it to
 * ComponentIdentifier.valueOf, and allocates ComponentIdentifier arrays for newArray.
 * createFromParcel and newArray delegate to the two public helpers, and all four methods advance
 * two static counters whose parity makes some calls throw instead of returning.
 */
package com.cysafen.cbp.generic.common.model;

import android.os.Parcel;
import android.os.Parcelable;

class ComponentIdentifierCreator implements Parcelable.Creator {
    private static int flowState = 1;
    private static int flowSeed;

    @Override
    public Object createFromParcel(Parcel parcel) {
        int i = 2 % 2;
        int flowSeed = ComponentIdentifierCreator.flowSeed;
        // Equals flowSeed + 43, since a + b = 2(a | b) - (a ^ b); from the initial flowSeed 0 it
        // gives 43, odd, so the parcel is read and returned.
        int next = ((flowSeed | 0x2b) << 1) - (flowSeed ^ 0x2b);
        flowState = next % 128;
        if (next % 2 == 0) {
            readComponentIdentifier(parcel);
            ((Object) null).hashCode();
            throw null;
        }
        return readComponentIdentifier(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        int i = 2 % 2;
        int next = flowState + 49;
        flowSeed = next % 128;
        int parity = next % 2;
        ComponentIdentifier[] identifiers = createArray(size);
        if (parity != 0) {
            int trap = 88 / 0;
        }
        return identifiers;
    }

    public ComponentIdentifier readComponentIdentifier(Parcel parcel) {
        int i = 2 % 2;
        int flowSeed = ComponentIdentifierCreator.flowSeed;
        // Reduces to flowSeed + 123; with flowSeed 0 that is 123, odd, so valueOf runs on the
        // returning path.
        int next = ((flowSeed ^ 0x7b | flowSeed & 0x7b) << 1) - ~-(~flowSeed & 0x7b | flowSeed & ~0x7b) - 1;
        ComponentIdentifierCreator.flowState = next % 128;
        int parity = next % 2;
        String readString = parcel.readString();
        if (parity == 0) {
            ComponentIdentifier.valueOf(readString);
            throw null;
        }
        ComponentIdentifier identifier = ComponentIdentifier.valueOf(readString);
        int flowState = ComponentIdentifierCreator.flowState;
        int mixed = flowState ^ 0x45;
        int carry = (flowState & 0x45) << 1;
        // Reduces to flowState + 69; from 123 this gives 192, even, so the identifier is returned
        // and flowSeed becomes 64.
        int later = ((mixed | carry) << 1) - (carry ^ mixed);
        ComponentIdentifierCreator.flowSeed = later % 128;
        if (later % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return identifier;
    }

    public ComponentIdentifier[] createArray(int size) {
        int i = 2 % 2;
        int flowState = ComponentIdentifierCreator.flowState;
        int low = flowState & 0x2f;
        int mixed = flowState ^ 0x2f | low;
        // Sum of flowState & 47 and flowState | 47, which equals flowState + 47; this method has
        // no throwing branch.
        int next = (low ^ mixed) + ((mixed & low) << 1);
        int seed = flowSeed = next % 128;
        int parity = next % 2;
        ComponentIdentifier[] identifiers = new ComponentIdentifier[size];
        int later = seed + 15;
        ComponentIdentifierCreator.flowState = later % 128;
        int laterParity = later % 2;
        return identifiers;
    }
}
