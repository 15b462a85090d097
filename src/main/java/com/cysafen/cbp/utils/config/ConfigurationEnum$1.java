/*
 * Creates ConfigurationEnum constants from Parcels. createFromParcel reads one string and resolves
 * it with valueOf through readEnum, so the writer must have stored the constant's exact name.
 * newArray delegates to createEnumArray to allocate a typed array of the requested size. Two
 * static counters are updated on every call and shared by all instances of this creator.
 */
package com.cysafen.cbp.utils.config;

import android.os.Parcel;
import android.os.Parcelable;

class ConfigurationEnum$1 implements Parcelable.Creator {
    private static int opaqueState;
    private static int opaqueCounter = 1;

    ConfigurationEnum$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int i = 2 % 2;
        int counter = opaqueCounter;
        int i1 = counter & ~0x3d | ~counter & 0x3d;
        int i2 = (counter & 0x3d) << 1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        opaqueState = i3 % 128;
        if (i3 % 2 != 0) {
            readEnum(parcel);
            ((Object) null).hashCode();
            throw null;
        }
        // The constant is looked up by name, not by ordinal, so renaming a constant breaks reading
        // parcels that were written earlier.
        ConfigurationEnum readEnum = readEnum(parcel);
        int counter1 = opaqueCounter;
        int i4 = counter1 & 0x4f;
        int i5 = -(-(counter1 ^ 0x4f | i4));
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        opaqueState = i6 % 128;
        int i7 = i6 % 2;
        return readEnum;
    }

    @Override
    public Object[] newArray(int size) {
        int i1 = 2 % 2;
        int state = opaqueState;
        int i2 = state & 0x3b;
        int i3 = (state | 0x3b) & ~i2;
        int i4 = i2 << 1;
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        opaqueCounter = i5 % 128;
        int i6 = i5 % 2;
        ConfigurationEnum[] createEnumArray = createEnumArray(size);
        int counter = opaqueCounter;
        int i7 = counter & 0x67;
        int i8 = -(-(counter ^ 0x67 | i7));
        int i9 = (i7 & i8) + (i8 | i7);
        opaqueState = i9 % 128;
        if (i9 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return createEnumArray;
    }

    public ConfigurationEnum readEnum(Parcel parcel) {
        int i = 2 % 2;
        int counter = opaqueCounter;
        int i1 = (counter ^ 0x61 | counter & 0x61) << 1;
        int i2 = -(~counter & 0x61 | counter & ~0x61);
        int i3 = (i1 & i2) + (i2 | i1);
        opaqueState = i3 % 128;
        int i4 = i3 % 2;
        // The string read here must match a declared constant name exactly. Enum.valueOf throws
        // IllegalArgumentException for an unknown name and NullPointerException for null.
        String name = parcel.readString();
        if (i4 != 0) {
            ConfigurationEnum.valueOf(name);
            ((Object) null).hashCode();
            throw null;
        }
        ConfigurationEnum valueOf = ConfigurationEnum.valueOf(name);
        int state = opaqueState;
        int i5 = state & 0x2b;
        int i6 = i5 + (state ^ 0x2b | i5);
        opaqueCounter = i6 % 128;
        int i7 = i6 % 2;
        return valueOf;
    }

    public ConfigurationEnum[] createEnumArray(int size) {
        int i1 = 2 % 2;
        int counter = opaqueCounter;
        int i2 = counter & 0x5f;
        int i3 = ~i2 & (counter | 0x5f);
        int i4 = i2 << 1;
        int i5 = (i3 & i4) + (i4 | i3);
        opaqueState = i5 % 128;
        int i6 = i5 % 2;
        // The returned array's elements start as null; Android fills them as it reads each
        // element.
        ConfigurationEnum[] configurationEnumArr = new ConfigurationEnum[size];
        int i7 = (counter & ~0x39 | ~counter & 0x39) - ~((counter & 0x39) << 1) - 1;
        opaqueState = i7 % 128;
        int i8 = i7 % 2;
        return configurationEnumArr;
    }
}
