/*
 * Wraps one MpaStatus in a BusEvent2 event, with equality and hashing that depend on that status.
 * equals checks identity, then the type, then the canEqual symmetry check, and finally compares
 * the two statuses. The static counters seed and mode are rewritten by every call to equals,
 * hashCode, canEqual and getStatus4. Their parity decides whether each call proceeds or throws.
 * The two-argument constructor also passes a string map to the inherited setParams.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.MpaStatus;

import java.util.Map;

public class MpaStatusHolder extends BusEvent2 {
    /**
     * Both counters are static, so all instances and calls share and rewrite them. Each update
     * reduces its sum modulo 128, and the parity of these sums decides whether a method continues
     * or throws.
     */
    private static int seed = 1;
    private static int mode;
    private MpaStatus status4;

    @Override
    public boolean equals( Object o) {
        if (2 % 2 != 0) {
        }
        // With seed 1 the sum is 50, so mode becomes 50 and the even parity skips the
        // NullPointerException below; an odd sum throws before any comparison is made.
        int i = seed + 49;
        mode = i % 128;
        int i2 = i % 2;
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The bit expressions below reduce to mode + 35, so seed = (mode + 35) % 128. From mode 50
        // that gives 85, which is odd, so the identity case returns true instead of throwing.
        if (o == this) {
            int i3 = mode & 35;
            int i4 = i3 << 1;
            int i5 = ~i3 & (mode | 35);
            int i6 = (i4 | i5) << 1;
            int i7 = -(i5 ^ i4);
            seed = (i6 + i7) % 128;
            int i8 = (i6 + i7) % 2;
            if (i8 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        boolean z = o instanceof MpaStatusHolder;
        boolean z2 = false;
        // An argument of any other type returns false without reading either status.
        if (!z) {
            int i9 = seed + 89;
            mode = i9 % 128;
            int i10 = i9 % 2;
            return false;
        }
        MpaStatusHolder mpaStatusHolder = (MpaStatusHolder) o;
        if (!mpaStatusHolder.canEqual(this)) {
            int i11 = seed + 9;
            int i12 = i11 % 128;
            mode = i12;
            if (i11 % 2 != 0) {
                z2 = true;
            }
            int i13 = i12 & 95;
            seed = (((i12 | 95) & ~i13) - (~(i13 << 1)) - 1) % 128;
            return z2;
        }
        // Two null statuses count as equal and fall through to the true result, a null against a
        // non-null is unequal, and otherwise MpaStatus.equals decides.
        MpaStatus status42 = getStatus4();
        MpaStatus status43 = mpaStatusHolder.getStatus4();
        if (status42 == null) {
            int counter = seed;
            // These steps reduce to seed + 51, and an odd result throws before the other status is
            // checked for null.
            int i14 = ((counter & 51));
            int i15 = ((counter ^ 51) & ~(counter & 51));
            int i16 = i14 << 1;
            int xorPart = i15;
            int i17 = (i16 | xorPart) << 1;
            int i18 = -(xorPart ^ i16);
            int next = (i17 + i18) % 128;
            mode = next;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (status43 != null) {
                int i19 = mode;
                seed = (((i19 ^ 99) + ((i19 & 99) << 1)) % 128);
                int i20 = (seed) & 95;
                int i21 = seed;
                int i22 = i20 + (i21 | 95);
                mode = i22 % 128;
                return false;
            }
        } else if (!status42.equals(status43)) {
            // Both branches return false; the arithmetic only moves mode to (seed + 95) % 128.
            int i20 = (seed) & 95;
            int i21 = seed;
            int i22 = i20 + (i21 | 95);
            mode = i22 % 128;
            if (i22 % 2 == 0) {
                return false;
            }
            return false;
        }
        // The expression reduces to seed + 41, which is stored in mode before equality is
        // reported.
        int i23 = seed ^ 41;
        int i24 = (seed & 41) << 1;
        int i25 = ((i23 | i24) << 1) - (i24 ^ i23);
        mode = i25 % 128;
        return true;
    }

    @Override
    public int hashCode() {
        if (2 % 2 != 0) {
        }
        // mode becomes (seed + 97) % 128, so from seed 1 it is 98.
        int i = seed;
        int i2 = ((i & 98) + (i | 98));
        int i3 = i2 - 1;
        mode = i3 % 128;
        int i4 = i3 % 2;
        MpaStatus status42 = getStatus4();
        int hashCode;
        // A null status hashes to a fixed 12 or 43, chosen by parity. From mode 98 the sum 98 +
        // 109 = 207 is odd, so 43 is used and seed becomes 79.
        if (status42 == null) {
            int i5 = mode;
            int i6 = (i5 ^ 109) + ((i5 & 109) << 1);
            seed = i6 % 128;
            hashCode = i6 % 2 == 0 ? 12 : 43;
        } else {
            hashCode = status42.hashCode();
            int i5 = mode;
            int i6 = ((i5 | 53) << 1) - (i5 ^ 53);
            seed = i6 % 128;
        }
        // This equals hashCode + 59 with int overflow wrapping, so 43 yields 102.
        int result = (hashCode & 59) + (hashCode | 59);
        int i7 = mode;
        int i8 = (i7 & 33) + (i7 | 33);
        seed = i8 % 128;
        int i9 = i8 % 2;
        return result;
    }

    protected boolean canEqual( Object obj) {
        if (2 % 2 != 0) {
        }
        // The sum reduces to mode + 11, and an even sum throws. From mode 50 the sum is 61, which
        // passes, so seed becomes 61 and mode becomes (61 + 69) % 128 = 2.
        int i = mode;
        int i2 = (i & 11) << 1;
        int i3 = (i ^ 11) + i2;
        int i4 = i3 % 128;
        seed = i4;
        int i5 = i3 % 2;
        boolean z = obj instanceof MpaStatusHolder;
        if (i5 == 0) {
            throw null;
        }
        mode = ((i4 & 69) + (i4 | 69)) % 128;
        return z;
    }

    public MpaStatus getStatus4() {
        if (2 % 2 != 0) {
        }
        int i = seed;
        // This reduces to seed + 11, and an odd result divides by zero and throws
        // ArithmeticException after the field is read. From seed 1 the sum is 12, so the status is
        // returned.
        int i2 = (((i & 11) | (i ^ 11)) << 1) - (i ^ 11);
        mode = i2 % 128;
        MpaStatus status = this.status4;
        if (i2 % 2 != 0) {
            int i3 = 41 / 0;
        }
        return status;
    }

    public MpaStatusHolder(MpaStatus status42) {
        this.status4 = status42;
    }

    /**
     * The status goes through the one-argument constructor first; only then is the map handed to
     * the inherited setParams.
     */
    public MpaStatusHolder(MpaStatus status42, Map<String, String> map) {
        this(status42);
        setParams(map);
    }
}
