/*
 * Gives FlagHolder components reference-based equality. equals returns true for the same reference
 * and, for another FlagHolder, lets that object's isSameKind decide; hashCode returns the same
 * value for every instance. All three methods also rewrite the two static counters, which every
 * instance and thread shares.
 */
package app.payment;

public class FlagHolder extends AbstractComponent
{
    private static int flagA = 1;
    private static int flagB = 0;

    public FlagHolder() {
    }

    public FlagHolder(String identifier) {
        this.setName(identifier);
    }

    @Override
    public boolean equals(Object another) {
        final int b = flagB;
        final boolean flag = true;
        // This adds by parts: XOR gives the sum without carries and the shifted AND adds the
        // carries, so the result is b + 0x71; for example b = 0 gives 113.
        final int sum = (b ^ 0x71) + ((b & 0x71) << 1);
        final int next = sum % 128;
        flagA = next;
        int step;
        if (sum % 2 == 0) {
            final int trap = 85 / 0;
            if (another == this) {
                step = (next ^ 0x43) + ((next & 0x43) << 1);
                flagB = step % 128;
                return true;
            }
        } else if (another == this) {
            step = (next ^ 0x43) + ((next & 0x43) << 1);
            flagB = step % 128;
            return true;
        }
        if (!(another instanceof FlagHolder)) {
            final int mixed = ((next | 0x69) << 1) - (next ^ 0x69);
            int rounded = mixed % 128;
            flagB = rounded;
            // For objects of other types, the result depends on the parity of next + 0x69; for
            // example next = 0 gives 105, which is odd, so true is returned.
            final boolean result = mixed % 2 == 0 ? false : flag;
            rounded += 93;
            flagA = rounded % 128;
            return result;
        }
        // The other object's isSameKind decides, so a subclass can override it to refuse equality.
        if (!((FlagHolder) another).isSameKind(this)) {
            final int a = flagA;
            final int mixed = ((a | 7) << 1) - (a ^ 7);
            flagB = mixed % 128;
            final int low = a & 0x35;
            final int high = (a | 0x35) & ~low;
            final int shifted = low << 1;
            final int total = (high & shifted) + (high | shifted);
            flagB = total % 128;
            return false;
        }
        final int last = flagA + 85;
        flagB = last % 128;
        return true;
    }

    @Override
    public int hashCode() {
        final int a = flagA;
        final int low = a & 0x5b;
        final int high = -(-(a ^ 0x5b | low));
        final int sum = (low & high) + (high | low);
        final int next = sum % 128;
        flagB = next;
        final int step = ((next | 0x3b) << 1) - (next ^ 0x3b);
        flagA = step % 128;
        return 1;
    }

    protected boolean isSameKind(final Object obj) {
        final int a = flagA;
        final int step = (a ^ 0x41) - ~((a & 0x41) << 1) - 1;
        flagB = step % 128;
        final boolean same = obj instanceof FlagHolder;
        System.identityHashCode(this);
        System.identityHashCode(this);
        return same;
    }

}
