/*
 * Holds five strings, primary through quinary, which either constructor sets and per-field getters
 * and setters read or replace. Each of these ten accessors also mixes one of the static counters
 * counterA and counterB with a constant and writes the result to the other, so all instances share
 * and change that state. The fields are package-private, so code in app.payment can also reach
 * them directly without touching the counters.
 */
package app.payment;

public class RequestInfo {

    /**
     * Static and shared across instances; counterA starts at 0 and counterB at 1.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * No access modifier, so other classes in app.payment can read and write these fields
     * directly.
     */
    String quinary;
    String primary;
    String quaternary;
    String tertiary;
    String secondary;

    /**
     * Assigns the reference as given; Strings are immutable, so no copy is needed, and null is
     * stored as is.
     */
    public void setQuaternary(String str) {
        int i = 2 % 2;
        int state = counterA;
        int i1 = state ^ 0x5f;
        int i2 = (state & 0x5f) << 1;
        // The sum (a & b) + (a | b) equals a + b, so this is state + 0x5f. With counterA at its
        // initial 0, i1 is 95, i2 is 0, and counterB becomes 95 % 128 = 95.
        int i3 = (i1 & i2) + (i1 | i2);
        counterB = i3 % 128;
        int i4 = i3 % 2;
        this.quaternary = str;
        int i5 = (state | 0x73) << 1;
        int i6 = -(~state & 0x73 | state & ~0x73);
        int i7 = (i5 ^ i6) + ((i5 & i6) << 1);
        counterB = i7 % 128;
        int i8 = i7 % 2;
    }

    public void setTertiary(final String str) {
        int i = 2 % 2;
        int state = counterA;
        int i1 = (state ^ 0x49 | state & 0x49) << 1;
        int i2 = -(~state & 0x49 | state & ~0x49);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        counterB = i3 % 128;
        int i4 = i3 % 2;
        this.tertiary = str;
        if (i4 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setQuinary(String str) {
        int i = 2 % 2;
        int state = counterA;
        int i1 = state & 0x73;
        int i2 = i1 + (state ^ 0x73 | i1);
        counterB = i2 % 128;
        int i3 = i2 % 2;
        this.quinary = str;
        int i4 = state & 0x55;
        int i5 = ((state ^ 0x55 | i4) << 1) - ~-((state | 0x55) & ~i4) - 1;
        counterB = i5 % 128;
        int i6 = i5 % 2;
    }

    public void setSecondary(String str) {
        int i = 2 % 2;
        // With counterB at its initial 1 this gives 94, so counterA becomes 94 and i3 is 0.
        int i1 = counterB + 93;
        int i2 = i1 % 128;
        counterA = i2;
        int i3 = i1 % 2;
        this.secondary = str;
        if (i3 != 0) {
            throw null;
        }
        int i4 = (i2 ^ 3) - ~((i2 & 3) << 1) - 1;
        counterB = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setPrimary(String str) {
        int i = 2 % 2;
        int state = counterB;
        int i1 = ((state | 0x1d) << 1) - (state ^ 0x1d);
        int i2 = i1 % 128;
        counterA = i2;
        int i3 = i1 % 2;
        this.primary = str;
        if (i3 != 0) {
            throw null;
        }
        int i4 = (i2 & 0x51) + (i2 | 0x51);
        counterB = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Sets the fields in parameter order: primary, secondary, tertiary, quaternary, then quinary.
     */
    public RequestInfo(String str, String str2, String str3, String str4, String str5) {
        this.primary = str;
        this.secondary = str2;
        this.tertiary = str3;
        this.quaternary = str4;
        this.quinary = str5;
    }

    public String getPrimary() {
        int i = 2 % 2;
        int state = counterB;
        int i1 = state & 0x67;
        int i2 = (state ^ 0x67 | i1) << 1;
        int i3 = -((state | 0x67) & ~i1);
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        // Chained assignment: counterA receives i4 % 128 and i5 holds the same value for the later
        // step.
        int i5 = counterA = i4 % 128;
        int i6 = i4 % 2;
        String str = this.primary;
        // Adds 77 to the value just written to counterA and stores the remainder mod 128 in
        // counterB.
        int i7 = i5 + 77;
        counterB = i7 % 128;
        if (i7 % 2 == 0) {
            int i8 = 10 / 0;
        }
        return str;
    }

    public String getSecondary() {
        int i = 2 % 2;
        int i1 = counterB + 39;
        counterA = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.secondary;
    }

    public String getTertiary() {
        int i = 2 % 2;
        int state = counterA;
        int i1 = ((state ^ 0x25 | state & 0x25) << 1)
                - ~-(~state & 0x25 | state & ~0x25) - 1;
        counterB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return this.tertiary;
    }

    public String getQuaternary() {
        int i = 2 % 2;
        int state = counterA;
        int i1 = (state ^ 0x49 | state & 0x49) << 1;
        int i2 = -(~state & 0x49 | state & ~0x49);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        counterB = i3 % 128;
        int i4 = i3 % 2;
        String str = this.quaternary;
        System.identityHashCode(this);
        System.identityHashCode(this);
        return str;
    }

    public String getQuinary() {
        int i = 2 % 2;
        int state = counterA;
        int i1 = state & 0x5f;
        int i2 = i1 + (state ^ 0x5f | i1);
        int i3 = i2 % 128;
        counterB = i3;
        int i4 = i2 % 2;
        // The returned value is read before the second counter update, so that update cannot
        // change it.
        String str = this.quinary;
        int i5 = ((i3 | 0x2f) << 1) - (i3 ^ 0x2f);
        counterA = i5 % 128;
        int i6 = i5 % 2;
        return str;
    }

    /**
     * The four-argument form leaves quinary at its default null until setQuinary is called.
     */
    public RequestInfo(String str, String str2, String str3, String str4) {
        this.primary = str;
        this.secondary = str2;
        this.tertiary = str3;
        this.quaternary = str4;
    }
}
