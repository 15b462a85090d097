package app.payment;

import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.util.Map;

/**
 * Request model built on AuthRequest. The constructors set an empty ApiPaths records array and can
 * also store a parameter map. equals compares no fields and only checks type through canEqual, so
 * two instances that pass that check are equal, and hashCode returns the constant 1 to match. Each
 * method also steps the static counters stateA and stateB, reduced with % 128, with each method
 * reading one counter and writing the other.
 */
public class RequestParams2 extends AuthRequest {
    /**
     * Counters that the methods read and overwrite in turn. The parity of their sums picks between
     * branches.
     */
    private static int stateA = 1;
    private static int stateB = 0;

    @Override
    public boolean equals(Object obj) {
        // XOR plus the shifted AND adds two numbers, so i5 is stateB + 115. With stateB at 0 this
        // gives 115, which is odd, and stateA becomes 115 % 128 = 115.
        int i = 2 % 2;
        int i2 = stateB;
        int i3 = i2 ^ 115;
        int i4 = -(-((i2 & 115) << 1));
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        int i6 = i5 % 128;
        stateA = i6;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The same reference returns true before any type test.
        if (obj == this) {
            int i7 = i6 & 95;
            int i8 = (~i7 & (i6 | 95)) + (i7 << 1);
            int i9 = i8 % 128;
            stateB = i9;
            int i10 = i8 % 2;
            int i11 = i9 & 71;
            int i12 = i9 | 71;
            int i13 = (i11 ^ i12) + ((i12 & i11) << 1);
            stateA = i13 % 128;
            if (i13 % 2 == 0) {
                int i14 = 15 / 0;
            }
            return true;
        }
        // The other object's canEqual must accept this, so equality stays symmetric when a
        // subclass narrows canEqual.
        if (obj instanceof RequestParams2) {
            if (!((RequestParams2) obj).canEqual(this)) {
                int i7 = stateA;
                int i8 = i7 & 47;
                int i9 = (i7 ^ 47) | i8;
                int i10 = (i8 & i9) + (i9 | i8);
                int i11 = i10 % 128;
                stateB = i11;
                int i12 = i10 % 2;
                int i13 = i11 & 13;
                int i14 = ((i11 ^ 13) | i13) << 1;
                int i15 = -((i11 | 13) & ~i13);
                int i16 = ((i14 | i15) << 1) - (i15 ^ i14);
                stateA = i16 % 128;
                int i17 = i16 % 2;
                return false;
            }
            // No fields are compared, so any RequestParams2 that passes canEqual is equal, which
            // agrees with the constant hash code.
            int i7 = stateA;
            int i8 = ((i7 | 93) << 1) - (i7 ^ 93);
            stateB = i8 % 128;
            int i9 = i8 % 2;
            return true;
        }
        // Null and every other type end here and return false.
        int i7 = i2 ^ 99;
        int i8 = (i2 & 99) << 1;
        int i9 = (i7 ^ i8) + ((i7 & i8) << 1);
        stateA = i9 % 128;
        int i10 = i9 % 2;
        int i11 = i2 ^ 49;
        int i12 = ((i2 & 49) | i11) << 1;
        int i13 = -i11;
        int i14 = (i12 & i13) + (i13 | i12);
        stateA = i14 % 128;
        int i15 = i14 % 2;
        return false;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        int i2 = stateA;
        int i3 = (i2 ^ 89) + ((i2 & 89) << 1);
        stateB = i3 % 128;
        int i4 = i3 % 2;
        // The hash is constant because equals looks at no state.
        return 1;
    }

    protected boolean canEqual(Object obj) {
        int i = 2 % 2;
        int i2 = stateA + 115;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        boolean z = obj instanceof RequestParams2;
        if (i3 != 0) {
            int i4 = 45 / 0;
        }
        return z;
    }

    public RequestParams2() {
        // Records start as an empty array, not null.
        setRecords(new ApiPaths[0]);
    }

    public RequestParams2(Map<String, String> map) {
        // Runs the no-arg constructor first so the records are set before setParams stores the
        // map.
        this();
        setParams(map);
    }
}
