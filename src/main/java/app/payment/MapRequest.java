/*
 * Holds a ConnectMode next to the state kept by BusEvent2. Of the three constructors, one also
 * passes a parameter map and one passes a flag to the superclass. getParams3 returns the stored
 * mode after a check derived from the object's identity hash code.
 */
package app.payment;

import java.util.Map;

public class MapRequest extends BusEvent2 {
    private static int modeIndex = 0;
    private static int modeSlot = 1;

    private ConnectMode params3;

    public ConnectMode getParams3() {
        int zero = 2 % 2;
        int identityHashCode = System.identityHashCode(this);
        int i1 = ~identityHashCode & (~identityHashCode | identityHashCode);
        int i2 = 0x16fc09d9 & i1;
        int i3 = (i1 | 0x16fc09d9) & ~i2;
        int i4 = ~(i3 & i2 | i3 ^ i2 | 0x60e067de) * 433;
        int i5 = 0x5c0b63c & i4;
        int i6 = (i4 | 0x5c0b63c) & ~i5;
        int i7 = i5 << 1;
        int i8 = (i6 ^ i7) + ((i6 & i7) << 1);
        int i9 = 0x9f1f9821 ^ identityHashCode;
        int i10 = 0x9f1f9821 & identityHashCode;
        int i11 = i10 & i9 | i9 ^ i10;
        int i12 = (i11 | ~i11) & ~i11;
        int i13 = (i12 & 0x16fc09d9 | 0x16fc09d9 ^ i12) * -433;
        int i14 = i8 & i13;
        int i15 = ~(identityHashCode & 0x16fc09d9 | 0x16fc09d9 ^ identityHashCode);
        int i16 = 0xe9e3f7fe & i15 | ~i15 & 0x161c0801;
        int i17 = i15 & 0x161c0801;
        int i18 = ((i13 | i8) & ~i14) - ~-(-(i14 << 1)) - 1 - ~-(-((i17 & i16 | i16 ^ i17) * 433)) - 1;
        int identityHashCode1 = System.identityHashCode(this);
        int i19 = 0x7e5fbbcb ^ identityHashCode1;
        int i20 = ~identityHashCode1;
        int i21 = 0x7e5fbbcb & identityHashCode1;
        int i22 = ~(i21 & i19 | i19 ^ i21);
        int i23 = ~(0xf3fd55f7 | identityHashCode1);
        int i24 = i22 ^ i23;
        int i25 = i22 & i23;
        int i26 = -(-((i25 & i24 | i24 ^ i25) * 69));
        int i27 = 0xdb6ab626 & i26;
        int i28 = i27 + (i26 ^ 0xdb6ab626 | i27);
        int i29 = 0x2c56ab4a & i20 | 0xd3a954b5 & identityHashCode1;
        int i30 = 0x2c56ab4a & identityHashCode1;
        int i31 = ~(i30 & i29 | i29 ^ i30);
        int i32 = 0x52091081 & i31;
        int i33 = (i31 | 0x52091081) & ~i32;
        int i34 = i33 & i32 | i33 ^ i32;
        int i35 = i20 & 0xa1f44576 | 0x5e0bba89 & identityHashCode1;
        int i36 = identityHashCode1 & 0xa1f44576;
        int i37 = ~(i36 & i35 | i35 ^ i36);
        int i38 = ~i37 & i34 | ~i34 & i37;
        int i39 = i37 & i34;
        int i40 = (i39 & i38 | i38 ^ i39) * -69;
        int i41 = i28 & i40;
        int i42 = i40 | i28;
        int i43 = (i41 & i42) + (i42 | i41);
        // Both sides are built from this object's identity hash code through bitwise and multiply
        // steps. When the left side is larger, throw null raises a NullPointerException instead of
        // returning the mode.
        if (i18 > (i43 ^ 0xb6a456cb) + ((0xb6a456cb & i43) << 1) - 1) {
            throw null;
        }
        ConnectMode mode = this.params3;
        // modeIndex is private and never reassigned after its initializer, so next is 27. That is
        // odd, so the throw below is not reached.
        int next = modeIndex + 27;
        modeSlot = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return mode;
    }

    public MapRequest(ConnectMode mode, Map<String, String> map) {
        // Delegating first stores params3, and only then does setParams receive the map.
        this(mode);
        setParams(map);
    }

    public MapRequest(ConnectMode mode) {
        this.params3 = mode;
    }

    public MapRequest(ConnectMode mode, boolean flag) {
        // The flag goes to the superclass before the mode is stored in this object.
        setFlag(flag);
        this.params3 = mode;
    }
}
