/*
 * Implements equality for a tag type while updating two static counters shared by all instances,
 * each reduced modulo 128. equals accepts the same instance, or a Tag2 whose canEqual accepts this
 * one. hashCode always returns 1 after updating the counters. The identity path in equals and the
 * check in canEqual throw a NullPointerException when a counter has a particular parity.
 */
package app.payment;

public class Tag2 extends RequestParams {
    @Override
    public boolean equals(Object object) {
        int Count = 2 % 2;
        int totalParts = obbValue;
        int shifted = (totalParts | 63) << 1;
        int negated = -((totalParts & ~63) | (~totalParts & 63));
        int sum = (shifted & negated) + (shifted | negated);
        int next = sum % 128;
        hintValue = next;
        int parity = sum % 2;
        // next works out to totalParts + 63. With obbValue at 1 it is 64, and 64 + 41 gives 105,
        // which is odd, so true is returned. An even value throws.
        if (object == this) {
            int step = (next & 64) + (next | 64);
            int result = ~step + (step << 1);
            obbValue = result % 128;
            int resultParity = result % 2;
            next += 41;
            obbValue = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return true;
        }
        if (!(object instanceof Tag2)) {
            int common = totalParts & 101;
            int mixed = ~common & (totalParts | 101);
            int doubled = common << 1;
            int total = (mixed ^ doubled) + ((doubled & mixed) << 1);
            hintValue = total % 128;
            int totalParity = total % 2;
            int step = (totalParts & 45) + (totalParts | 45);
            hintValue = step % 128;
            int stepParity = step % 2;
            return false;
        }
        // Asks the other object, so a subclass overriding canEqual can decline equality with a
        // plain Tag2.
        if (!((Tag2) object).canEqual(this)) {
            int step = -2 - ~(hintValue + 30);
            obbValue = step % 128;
            int stepParity = step % 2;
            return false;
        }
        // Reaching here means both sides accepted each other. Only the counter is updated before
        // returning true.
        int step = obbValue + 75;
        hintValue = step % 128;
        int stepParity = step % 2;
        return true;
    }

    @Override
    public int hashCode() {
        int integer = 2 % 2;
        int index = hintValue;
        int common = index & 75;
        int merged = -(-(index ^ 75 | common));
        int sum = (common ^ merged) + ((merged & common) << 1);
        int next = sum % 128;
        obbValue = next;
        int parity = sum % 2;
        int step = (next & 102) + (next | 102) - 1;
        hintValue = step % 128;
        int stepParity = step % 2;
        // The counters change on each call but do not affect the result, so every instance hashes
        // to 1.
        return 1;
    }

    protected boolean canEqual(Object other) {
        int Count = 2 % 2;
        int state = hintValue;
        // sum works out to state + 1. With hintValue at 0 that is 1, which is odd, so there is no
        // throw. An odd hintValue makes sum even and throws a NullPointerException.
        int sum = (state ^ 1) + ((state & 1) << 1);
        obbValue = sum % 128;
        int parity = sum % 2;
        boolean sameType = other instanceof Tag2;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int common = state & 99;
        int shifted = (state ^ 99 | common) << 1;
        int negated = -((state | 99) & ~common);
        int result = (shifted ^ negated) + ((negated & shifted) << 1);
        obbValue = result % 128;
        int resultParity = result % 2;
        return sameType;
    }

    // Scrambled state shared by the methods above.
    private static int obbValue = 1;
    private static int hintValue;
}
