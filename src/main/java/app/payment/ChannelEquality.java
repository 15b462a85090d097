/*
 * Equality by type alone for a component with no compared fields. equals accepts itself or another
 * ChannelEquality whose canEqual accepts this one, and it rejects every other object. All three
 * methods also advance two shared static counters.
 */
package app.payment;

public class ChannelEquality extends AbstractComponent {
    // Counter state driven by the control-flow obfuscation.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;

    /**
     * The instanceof test runs before the cast, so the cast on the next branch cannot fail.
     */
    @Override
    public boolean equals(Object obj) {
        int zero = 2 % 2;
        if (obj == this) {
            int i = secondaryCounter + 5;
            int next = i % 128;
            primaryCounter = next;
            int i2 = i % 2;
            int i3 = next + 93;
            int next2 = i3 % 128;
            secondaryCounter = next2;
            int i4 = i3 % 2;
            return true;
        } else if (!(obj instanceof ChannelEquality)) {
            int sum = secondaryCounter + 111;
            int next = sum % 128;
            primaryCounter = next;
            int i5 = sum % 2;
            return false;
        } else if (!((ChannelEquality) obj).canEqual(this)) {
            int sum = primaryCounter + 125;
            int next = sum % 128;
            secondaryCounter = next;
            int i6 = sum % 2;
            return false;
        } else {
            int sum = primaryCounter + 107;
            secondaryCounter = sum % 128;
            if (sum % 2 == 0) {
                throw null;
            }
            return true;
        }
    }

    /**
     * Returns 0 or 1, picked by the parity of secondaryCounter + 55. With the initial value 1, the
     * sum is 56, which is even, so the result is 1.
     */
    @Override
    public int hashCode() {
        int zero = 2 % 2;
        int i = secondaryCounter + 55;
        primaryCounter = i % 128;
        if (i % 2 != 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Reports whether obj is a ChannelEquality. Both counter updates read secondaryCounter once,
     * at entry.
     */
    protected boolean canEqual(Object obj) {
        int zero = 2 % 2;
        int counter = secondaryCounter;
        int i = counter + 83;
        int next = i % 128;
        primaryCounter = next;
        int i2 = i % 2;
        boolean z = obj instanceof ChannelEquality;
        int i3 = counter + 103;
        int next2 = i3 % 128;
        primaryCounter = next2;
        if (i3 % 2 != 0) {
            int i4 = 94 / 0;
        }
        return z;
    }
}
