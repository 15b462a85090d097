/*
 * Equality and hashing for StateToken, which declares no fields of its own. equals accepts the
 * same reference, rejects objects that are not StateTokens, and otherwise asks the other object's
 * canEqual. canEqual gets this StateToken, so its instanceof test holds. hashCode returns the
 * constant 1, which fits treating StateTokens as equal.
 */
package app.payment;

public class StateToken extends RequestParams {
    /**
     * hintIndex and obbIndex are scratch counters updated with bitwise and modulo-128 arithmetic.
     * They affect branches but not the compared data.
     */
    private static int hintIndex = 1;
    private static int obbIndex;

    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        int obb = StateToken.obbIndex;
        int i1 = obb + 115;
        int i2 = i1 % 128;
        StateToken.hintIndex = i2;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // A reference to the same object is equal without any further test.
        if (o == this) {
            int i3 = (obb & 0x23) + (obb | 0x23);
            StateToken.hintIndex = i3 % 128;
            int i4 = i3 % 2;
            return true;
        }
        // Any object that is not a StateToken, including null, goes to the false return.
        boolean sameType = o instanceof StateToken;
        boolean mismatch = false;
        if (!sameType) {
            int i3 = ((i2 | 7) << 1) - (i2 ^ 7);
            StateToken.obbIndex = i3 % 128;
            int i4 = i3 % 2;
            int i5 = (i2 & 0x6c) + (i2 | 0x6c) - 1;
            StateToken.obbIndex = i5 % 128;
            if (i5 % 2 != 0) {
                throw null;
            }
            return false;
        }
        // canEqual is called on the other object with this as its argument, so a subclass that
        // overrides canEqual can refuse equality.
        if (((StateToken) o).canEqual(this)) {
            int hint = StateToken.hintIndex;
            int i3 = hint & 0xb;
            int i4 = (hint | 0xb) & ~i3;
            int i5 = i3 << 1;
            int i6 = (i4 ^ i5) + ((i4 & i5) << 1);
            StateToken.obbIndex = i6 % 128;
            int i7 = i6 % 2;
            return true;
        }
        int obbLatest = StateToken.obbIndex;
        int i3 = obbLatest & 0x47;
        int i4 = -(-(obbLatest ^ 0x47 | i3));
        int i5 = (i3 & i4) + (i4 | i3);
        StateToken.hintIndex = i5 % 128;
        return !(i5 % 2 != 0 ? true : mismatch);
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        int obb = StateToken.obbIndex;
        int i1 = ((obb | 7) << 1) - (obb ^ 7);
        int i2 = i1 % 128;
        hintIndex = i2;
        int i3 = i1 % 2;
        int i4 = i2 & 0x37;
        int i5 = ((i2 | 0x37) & ~i4) + (i4 << 1);
        StateToken.obbIndex = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 51 / 0;
        }
        // The constant hash keeps hashCode consistent with equals, which looks at no fields.
        return 1;
    }

    // Whether the other object is of this type.
    protected boolean canEqual(Object obj) {
        int i = 2 % 2;
        int obb = StateToken.obbIndex;
        int i1 = obb & 0x55;
        int i2 = ((obb | 0x55) & ~i1) - ~-(-(i1 << 1)) - 1;
        int i3 = i2 % 128;
        hintIndex = i3;
        int i4 = i2 % 2;
        // The instanceof result is computed before the counter branches and returned at the end.
        boolean isInstance = obj instanceof StateToken;
        if (i4 == 0) {
            int i5 = 1 / 0;
        }
        int i5 = i3 & 0x21;
        int i6 = (i3 | 0x21) & ~i5;
        int i7 = -(-(i5 << 1));
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        StateToken.obbIndex = i8 % 128;
        if (i8 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return isInstance;
    }
}
