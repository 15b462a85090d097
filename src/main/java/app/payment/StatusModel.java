package app.payment;

import com.cysafen.cbp.generic.common.model.ApiPaths;

/**
 * AuthRequest subtype whose no-arg constructor sets its records to a single ApiPaths.DEFAULT
 * entry. equals returns true for the same reference or for any StatusModel whose canEqual accepts
 * this, with no field compared, and hashCode is the constant 1 to match. Each method also steps
 * the static counters stateA and stateB, reduced with % 128. These hold no data of the model.
 */
public class StatusModel extends AuthRequest {
    private static int stateA = 0;
    private static int stateB = 1;

    @Override
    public boolean equals(Object obj) {
        int i = 2 % 2;
        int i2 = stateA;
        // The XOR plus carry term is a plain addition, so i3 is stateA + 25. With stateA at 0 this
        // gives 25, which is odd, and stateB becomes 25.
        int i3 = (i2 ^ 25) + ((i2 & 25) << 1);
        int i4 = i3 % 128;
        stateB = i4;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (obj == this) {
            int i5 = (i4 & 65) + (i4 | 65);
            stateA = i5 % 128;
            if (i5 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        // Null and any non-StatusModel return false here.
        if (!(obj instanceof StatusModel)) {
            i2 += 95;
            int i5 = stateB = i2 % 128;
            int i6 = i2 % 2;
            int i7 = i5 + 65;
            stateA = i7 % 128;
            int i8 = i7 % 2;
            return false;
        }
        // Asks the other object's canEqual so the result stays symmetric when a subclass restricts
        // it.
        if (!((StatusModel) obj).canEqual(this)) {
            int i5 = stateA;
            int i6 = i5 + 38;
            // ~x + (x << 1) equals x - 1, so i7 is stateA + 37. With stateA at 10 this gives 47.
            int i7 = ~i6 + (i6 << 1);
            stateB = i7 % 128;
            int i8 = i7 % 2;
            int i9 = i5 ^ 27;
            int i10 = ((i5 & 27) | i9) << 1;
            int i11 = -i9;
            int i12 = ((i10 | i11) << 1) - (i10 ^ i11);
            stateB = i12 % 128;
            int i13 = i12 % 2;
            return false;
        }
        // Reaching here means both sides accept each other. No fields are compared.
        int i5 = stateA;
        int i6 = i5 & 7;
        int i7 = (i5 | 7) & ~i6;
        int i8 = -(-(i6 << 1));
        int i9 = (i7 & i8) + (i7 | i8);
        stateB = i9 % 128;
        if (i9 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        int i2 = stateA;
        int i3 = (i2 ^ 125) + ((i2 & 125) << 1);
        stateB = i3 % 128;
        int i4 = i3 % 2;
        // ((x | 80) << 1) - (x ^ 80) is x + 80, so after the - 1 i5 is stateA + 79.
        int i5 = ((i2 | 80) << 1) - (i2 ^ 80) - 1;
        stateB = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // A constant hash, consistent with an equals that looks at no state.
        return 1;
    }

    protected boolean canEqual(Object obj) {
        int i = 2 % 2;
        int i2 = stateB;
        // (x & ~23) | (~x & 23) is x ^ 23. Added to the carry term, it gives stateB + 23.
        int i3 = (i2 & ~23) | (~i2 & 23);
        int i4 = (i2 & 23) << 1;
        int i5 = (i3 & i4) + (i3 | i4);
        stateA = i5 % 128;
        int i6 = i5 % 2;
        boolean z = obj instanceof StatusModel;
        int i7 = i2 & 51;
        int i8 = (i2 ^ 51) | i7;
        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
        stateA = i9 % 128;
        if (i9 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return z;
    }

    public StatusModel() {
        // Records start with one ApiPaths.DEFAULT entry, unlike RequestParams2, which starts with
        // an empty array.
        setRecords(new ApiPaths[]{ApiPaths.DEFAULT});
    }
}
