package com.cysafen.cbp.usecase.lifecycle.provide.metadata.model;

import android.os.Parcel;
import android.os.Parcelable;

class MetadataKey$1 implements Parcelable.Creator {
    // Scrambled counters updated on every call; they only drive opaque branch conditions.
    private static int stateIndex = 1;
    private static int stateCounter;

    MetadataKey$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int variable2 = 2 % 2;
        int counter = MetadataKey$1.stateCounter;
        int sum = (counter ^ 0xf) + ((counter & 0xf) << 1);
        stateIndex = sum % 128;
        int parity = sum % 2;
        MetadataKey metadata = readMetadataKey(parcel);
        int next = MetadataKey$1.stateCounter + 37;
        stateIndex = next % 128;
        int parity1 = next % 2;
        return metadata;
    }

    @Override
    public Object[] newArray(int size) {
        int variable2 = 2 % 2;
        int index = MetadataKey$1.stateIndex;
        int sum = (index ^ 0x50) + ((index & 0x50) << 1) - 1;
        MetadataKey$1.stateCounter = sum % 128;
        int parity = sum % 2;
        MetadataKey[] keys = createArray(size);
        if (parity != 0)
        {
            int variable3 = 55 / 0;
        }
        int counter = MetadataKey$1.stateCounter;
        int next = (counter & 0x27) + (counter | 0x27);
        MetadataKey$1.stateIndex = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
        return keys;
    }

    public MetadataKey readMetadataKey(Parcel parcel) {
        int variable2 = 2 % 2;
        int counter = MetadataKey$1.stateCounter;
        int next = ((counter | 0x2f) << 1) - (counter ^ 0x2f);
        MetadataKey$1.stateIndex = next % 128;
        int parity = next % 2;
        MetadataKey key = MetadataKey.valueOf(parcel.readString());
        int index = MetadataKey$1.stateIndex;
        int sum = (index & 0x25) + (index | 0x25);
        MetadataKey$1.stateCounter = sum % 128;
        int parity1 = sum % 2;
        return key;
    }

    public MetadataKey[] createArray(int size) {
        int variable2 = 2 % 2;
        int counter = MetadataKey$1.stateCounter;
        int and = counter & 3;
        int xorPart = ~and & (counter | 3);
        int carry = -(-(and << 1));
        int sum = ((xorPart | carry) << 1) - (carry ^ xorPart);
        stateIndex = sum % 128;
        int parity = sum % 2;
        MetadataKey[] keys = new MetadataKey[size];
        int next = (counter & 0x78) + (counter | 0x78) - 1;
        stateIndex = next % 128;
        if (next % 2 == 0)
        {
            int variable = 27 / 0;
        }
        return keys;
    }
}
