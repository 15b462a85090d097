/*
 * Builds androidx Pair objects whose first element is the ordinal of an enum constant written as a
 * decimal string and whose second element is the given value, with one method per value type, and
 * passes Bundles through unchanged. Each method also steps the shared static counters stateA and
 * stateB by adding a constant modulo 128. The counters never feed into the returned pair.
 */
package app.payment;

import android.os.Bundle;

import androidx.core.util.Pair;

public class EnumPairMapper implements PairMapper {

    /**
     * The counters start at 1 and 0 and stay within 0..127, because each step adds a positive
     * constant below 128 and takes the remainder modulo 128.
     */
    private static int stateA = 1;
    private static int stateB;

    @Override
    public Pair<String, String> toStringPair(Enum e, String value) {
        // This reduces to stateB = (stateA + 0x51) % 128, since (i | 0x51) & ~(i & 0x51) is i ^
        // 0x51 and the xor plus twice the and is the sum; from the initial stateA of 1 this gives
        // 82.
        int i = stateA;
        int i2 = i & 0x51;
        int sum = ((i | 0x51) & ~i2) + (i2 << 1);
        stateB = sum % 128;
        // The key is the ordinal, so constants at the same position in different enum types share
        // a key; the first constant of any enum maps to "0".
        Pair<String, String> create = Pair.create(String.valueOf(e.ordinal()), value);
        int next = stateB;
        // This reduces to stateA = (stateB + 0x17) % 128; continuing the example, 82 + 23 gives
        // 105.
        int diff = next ^ 0x17;
        int result = ((next & 0x17 | diff) << 1) - ~-diff - 1;
        stateA = result % 128;
        if (result % 2 == 0) {
            throw null;
        }
        return create;
    }

    @Override
    public Pair<String, Object> toObjectPair(Enum e, Object value) {
        int i = stateA;
        // i3 is i | 0x5d, so stateB = (stateA + 93) % 128; the step below then sets stateA =
        // (stateB + 75) % 128.
        int i2 = i & 0x5d;
        int i3 = i ^ 0x5d | i2;
        int sum = (i2 & i3) + (i3 | i2);
        stateB = sum % 128;
        Pair<String, Object> create = Pair.create(String.valueOf(e.ordinal()), value);
        int next = stateB;
        int result = (next ^ 0x4b) + ((next & 0x4b) << 1);
        stateA = result % 128;
        return create;
    }

    @Override
    public Pair<String, Enum> toEnumPair(Enum e, Enum value) {
        int i = stateA;
        // Same pattern: stateB = (stateA + 103) % 128, then later stateA = (stateB + 7) % 128.
        int i2 = i & 0x67;
        int sum = i2 - ~(i ^ 0x67 | i2) - 1;
        stateB = sum % 128;
        int parity = sum % 2;
        Pair<String, Enum> create = Pair.create(String.valueOf(e.ordinal()), value);
        if (parity != 0) {
            int crash = 92 / 0;
        }
        int next = stateB;
        int common = next & 7;
        int mixed = -(-(next ^ 7 | common));
        int result = (common ^ mixed) + ((mixed & common) << 1);
        stateA = result % 128;
        return create;
    }

    @Override
    public Pair<String, Integer> toIntPair(Enum e, int value) {
        int i = stateA;
        // stateB first becomes (stateA + 19) % 128, but the second step reads stateA again and
        // overwrites stateB with (stateA + 45) % 128, so only that value remains.
        int i2 = i & 0x13;
        int i3 = (i | 0x13) & ~i2;
        int i4 = -(-(i2 << 1));
        int sum = (i3 & i4) + (i3 | i4);
        stateB = sum % 128;
        Pair<String, Integer> create = Pair.create(String.valueOf(e.ordinal()), Integer.valueOf(value));
        int next = stateA;
        int common = next & 0x2d;
        int mixed = -(-(next ^ 0x2d | common));
        int result = ((common | mixed) << 1) - (mixed ^ common);
        stateB = result % 128;
        return create;
    }

    @Override
    public Pair<String, Boolean> toBooleanPair(Enum e, boolean value) {
        // This method reads stateB and writes stateA twice, first stateB + 61 and then stateB +
        // 25; only the second value remains.
        int i = stateB;
        int i2 = i & 0x3d;
        int i3 = -(-(i ^ 0x3d | i2));
        int sum = (i2 ^ i3) + ((i3 & i2) << 1);
        stateA = sum % 128;
        Pair<String, Boolean> create = Pair.create(String.valueOf(e.ordinal()), Boolean.valueOf(value));
        int next = stateB;
        int common = next & 0x19;
        int result = ((next | 0x19) & ~common) - ~(common << 1) - 1;
        stateA = result % 128;
        if (result % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return create;
    }

    @Override
    public Pair<String, byte[]> toBytesPair(Enum e, byte[] value) {
        // stateA = (stateB + 59) % 128. Later, shifted + negated reduces to twice the or minus the
        // xor, which gives stateB = (stateA + 51) % 128.
        int i = stateB;
        int i2 = i & 0x3b;
        int i3 = i ^ 0x3b | i2;
        int sum = ((i2 | i3) << 1) - (i3 ^ i2);
        stateA = sum % 128;
        String valueOf = String.valueOf(e.ordinal());
        if (sum % 2 == 0) {
            Pair.create(valueOf, value);
            throw null;
        }
        Pair<String, byte[]> create = Pair.create(valueOf, value);
        int next = stateA;
        int common = next & 0x33;
        int shifted = (next ^ 0x33 | common) << 1;
        int negated = -((next | 0x33) & ~common);
        int result = ((shifted | negated) << 1) - (negated ^ shifted);
        stateB = result % 128;
        if (result % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return create;
    }

    @Override
    public Bundle fromBundle(Bundle bundle) {
        // The Bundle comes back unchanged, and stateA = (stateB + 43) % 128 is followed by stateB
        // = (stateA + 43) % 128; stateB 0 gives 43 and then 86.
        int i = stateB;
        int i2 = i & 0x2b;
        int shifted = (i ^ 0x2b | i2) << 1;
        int negated = -((i | 0x2b) & ~i2);
        int sum = (shifted & negated) + (negated | shifted);
        int mixed = stateA = sum % 128;
        int next = mixed + 43;
        stateB = next % 128;
        return bundle;
    }
}
