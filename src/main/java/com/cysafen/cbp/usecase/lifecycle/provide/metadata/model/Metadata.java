package com.cysafen.cbp.usecase.lifecycle.provide.metadata.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Metadata implements Parcelable, Serializable {
    // Scrambled counters updated on every call; they only drive opaque branch conditions.
    private static int stateIndex;
    private static final long serialVersionUID = 5887711638202451240L;

    public static final Creator<Metadata> CREATOR;
    private static int stateCounter;

    public Serializable value;

    static {
        stateCounter = 1;
        CREATOR = new Creator() {
            private static int stateCounter;
            private static int stateIndex = 1;

            @Override
            public Object createFromParcel(Parcel in) {
                int zero = 2 % 2;
                int counter = stateCounter;
                int sum = (counter ^ 0x7a) + ((counter & 0x7a) << 1);
                int next = ~sum + (sum << 1);
                stateIndex = next % 128;
                if (next % 2 == 0) {
                    readMetadata(in);
                    throw null;
                }
                return readMetadata(in);
            }

            @Override
            public Object[] newArray(int size) {
                int zero = 2 % 2;
                int counter = stateCounter;
                int next = (counter ^ 0x63) - ~((counter & 0x63) << 1) - 1;
                stateIndex = next % 128;
                int parity = next % 2;
                Metadata[] metadata = createArray(size);
                int counter1 = stateCounter;
                int and = counter1 & 0x2f;
                int sum = and + (counter1 ^ 0x2f | and);
                stateIndex = sum % 128;
                int parity1 = sum % 2;
                return metadata;
            }

            public Metadata readMetadata(Parcel in) {
                int zero = 2 % 2;
                Metadata metadata = new Metadata(in.readSerializable());
                int next = stateCounter + 37;
                stateIndex = next % 128;
                if (next % 2 == 0) {
                    int variable = 11 / 0;
                }
                return metadata;
            }

            public Metadata[] createArray(int size) {
                int zero = 2 % 2;
                int index = stateIndex;
                int or = index | 0x2f;
                int next = (or << 1) - ~-(~(index & 0x2f) & or) - 1;
                stateCounter = next % 128;
                int parity = next % 2;
                Metadata[] metadata = new Metadata[size];
                if (parity != 0) {
                    int variable = 95 / 0;
                }
                return metadata;
            }
        };
        int index = stateIndex;
        int and = index & 0x5b;
        int or = -(-(index ^ 0x5b | and));
        int sum = (and ^ or) + ((or & and) << 1);
        stateCounter = sum % 128;
        int parity = sum % 2;
    }

    public void setValue(Serializable value) {
        int variable2 = 2 % 2;
        int index = Metadata.stateIndex;
        int and = index & 0x25;
        int or = -(-(index ^ 0x25 | and));
        int sum = (and ^ or) + ((or & and) << 1);
        int counter = sum % 128;
        stateCounter = counter;
        int parity = sum % 2;
        this.value = value;
        int xor = counter ^ 9;
        int carry = -(-((counter & 9) << 1));
        int next = (xor ^ carry) + ((xor & carry) << 1);
        Metadata.stateIndex = next % 128;
        if (next % 2 != 0)
        {
            int variable = 14 / 0;
        }
    }

    public Metadata() {
        value = "";
    }

    public Serializable getValue() {
        int variable2 = 2 % 2;
        int sum = stateIndex + 20;
        int next = ~sum + (sum << 1);
        int counter = next % 128;
        stateCounter = counter;
        int parity = next % 2;
        Serializable value = this.value;
        int sum1 = (counter ^ 0x3a) + ((counter & 0x3a) << 1);
        int next1 = ~sum1 + (sum1 << 1);
        stateIndex = next1 % 128;
        if ((next1 % 2 != 0))
        {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    public Metadata(Serializable value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        int variable2 = 2 % 2;
        int counter = Metadata.stateCounter;
        int and = counter & 0x19;
        int or = counter | 0x19;
        int sum = (and ^ or) + ((or & and) << 1);
        int index = sum % 128;
        stateIndex = index;
        int parity = sum % 2;
        int next = (index & 0xc) + (index | 0xc) - 1;
        Metadata.stateCounter = next % 128;
        int parity1 = next % 2;
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int variable2 = 2 % 2;
        int index = Metadata.stateIndex;
        int and = index & 0x75;
        int next = and - ~(index ^ 0x75 | and) - 1;
        Metadata.stateCounter = next % 128;
        int parity = next % 2;
        dest.writeSerializable(this.value);
        int counter = Metadata.stateCounter;
        int next1 = ((counter | 0x57) << 1) - (counter ^ 0x57);
        Metadata.stateIndex = next1 % 128;
        if ((next1 % 2 != 0))
        {
            int variable = 57 / 0;
        }
    }

    @Override
    public String toString() {
        int variable2 = 2 % 2;
        int index = Metadata.stateIndex;
        int and = index & 0x7d;
        int shifted = (index ^ 0x7d | and) << 1;
        int negated = -((index | 0x7d) & ~and);
        int sum = (shifted ^ negated) + ((negated & shifted) << 1);
        Metadata.stateCounter = sum % 128;
        int parity = sum % 2;
        String value = this.value.toString();
        int counter = Metadata.stateCounter;
        int next = ((counter | 5) << 1) - (counter ^ 5);
        Metadata.stateIndex = next % 128;
        if (next % 2 != 0)
        {
            throw null;
        }
        return value;
    }
}
