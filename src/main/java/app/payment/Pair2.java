/*
 * Serializable holder for two strings, first and second, with a getter and setter for each. Every
 * accessor also updates two static counters that all instances share. Each update adds a constant
 * to one counter and stores the result modulo 128 in the other.
 */
package app.payment;

import java.io.Serializable;

public class Pair2 implements Serializable
{
    private static int tempStateA;
    private static int tempStateB;
    /**
     * Fixed serial id, so instances serialized under this value can still be deserialized after
     * the class is edited.
     */
    private static final long serialVersionUID = -2447477281529569842L;
    private String first;
    private String second;

    public void setFirst(String str) {
        int i = 2 % 2;
        // The expression equals tempStateB + 63, because xor plus the doubled carry is ordinary
        // addition. From the start value 0 it gives 63.
        int i2 = (tempStateB ^ 63) + ((tempStateB & 63) << 1);
        int i3 = i2 % 128;
        tempStateA = i3;
        int i4 = i2 % 2;
        this.first = str;
        if (i4 == 0) {
            throw null;
        }
        int i5 = (i3 ^ 11) + ((i3 & 11) << 1);
        tempStateB = i5 % 128;
        int i6 = i5 % 2;
    }

    public void setSecond(String second) {
        int i = 2 % 2;
        int i2 = tempStateA;
        int i3 = i2 + 91;
        tempStateB = i3 % 128;
        int i4 = i3 % 2;
        // The field is assigned before the counter check that follows, so the value is already
        // stored by the time that check runs.
        this.second = second;
        int i5 = i2 + 51;
        tempStateB = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();

            throw null;

        }
    }

    public String getFirst() {
        int i = 2 % 2;
        int i2 = tempStateB;
        // The expression simplifies to i2 + 81. With tempStateB at 0 that is 81, which is odd, so
        // i4 is 1.
        int i3 = ((i2 & ~81) | (~i2 & 81)) - ~(-(-((i2 & 81) << 1))) - 1;
        tempStateA = i3 % 128;
        int i4 = i3 % 2;
        String str = this.first;
        if (i4 == 0) {
            int i5 = 44 / 0;
        }
        return str;
    }

    public String getSecond() {
        int i = 2 % 2;
        int i2 = tempStateA;
        int i3 = i2 + 81;
        tempStateB = i3 % 128;
        int i4 = i3 % 2;
        String str = this.second;
        int i5 = (i2 ^ 95) + ((i2 & 95) << 1);
        tempStateB = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();

            throw null;

        }
        return str;
    }

    /**
     * Sets only first; second stays null until setSecond is called.
     */
    public Pair2(String me) {
        this.first = me;
    }

    public Pair2(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public Pair2() {
    }
    static {
        // Both counters get their starting values when the class is loaded.
        tempStateA = 1;
        tempStateB = 0;
    }



}
