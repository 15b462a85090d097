/*
 * Holds a header split into four byte-array fields and two single-byte flags, filled by the
 * constructor from a raw buffer and read or replaced through the accessors. Each accessor also
 * advances the static counters counterA and counterB, which all instances share, so their values
 * depend on every earlier call. The parity of the new counter value picks the branch the method
 * takes after its main work.
 */
package app.payment;

public class CryptoHeader {
    /**
     * Shared by every instance: each accessor adds a fixed amount to one counter and stores the
     * sum modulo 128 in the other, or in itself.
     */
    private static int counterA = 1;
    private static int counterB;
    /**
     * These constants give the field layout relative to the start offset the constructor picks:
     * six bytes, then two at offset 6, two at 8, and one flag each at 10 and 11, twelve bytes in
     * all.
     */
    private static final int FLAG_B_OFFSET = 11;
    private static final int HEADER_SHORT_LENGTH = 2;
    private static final int HEADER2_OFFSET = 6;
    private static final int FLAG_A_OFFSET = 10;
    private static final int HEADER3_OFFSET = 8;
    private static final int FLAG_LENGTH = 1;
    private static final int HEADER1_LENGTH = 6;
    /**
     * header0 is not filled by the constructor; it stays null until setHeader0 is called.
     */
    private byte[] header0;
    private byte[] header1;
    private byte[] header2;
    private byte[] header3;
    private byte flagA;
    private byte flagB;

    public void setHeader1(byte[] bArr) {
        // Worked example: with counterA at its initial 1 the sum is 110, so counterB becomes 110,
        // the parity is even, and the method returns after storing the array reference.
        int i = 2 % 2;
        int i2 = counterA + 109;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        this.header1 = bArr;
        if (i3 == 0) {
            return;
        }
        throw null;
    }

    public void setFlagB(byte b) {
        int i = 2 % 2;
        int i2 = counterA;
        int i3 = i2 + 39;
        counterB = i3 % 128;
        int i5 = i3 % 2;
        this.flagB = b;
        if (i5 != 0) {
            throw null;
        }
        // The second step adds to the counterA value read at entry, not to the counterB just
        // written.
        int i4 = i2 + 125;
        counterB = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    public void setHeader2(byte[] bArr) {
        int i = 2 % 2;
        int i2 = counterB;
        int i3 = i2 + 95;
        counterA = i3 % 128;
        int i6 = i3 % 2;
        this.header2 = bArr;
        if (i6 == 0) {
            throw null;
        }
        // As in setFlagB, the second sum starts again from the counter value read at entry.
        int i4 = i2 + 9;
        counterA = i4 % 128;
        int i5 = i4 % 2;
    }

    public void setHeader0(byte[] bArr) {
        int i = 2 % 2;
        int i3 = counterA + 57;
        int i2 = i3 % 128;
        counterB = i2;
        int i6 = i3 % 2;
        this.header0 = bArr;
        if (i6 != 0) {
            throw null;
        }
        // Unlike the other setters, this second step builds on the fresh counterB value rather
        // than on the entry value.
        int i4 = i2 + 81;
        counterA = i4 % 128;
        int i5 = i4 % 2;
    }

    public void setFlagA(byte b) {
        int i = 2 % 2;
        int i2 = counterB;
        int i3 = i2 + 51;
        counterA = i3 % 128;
        int i6 = i3 % 2;
        this.flagA = b;
        // Both sums start from the same entry value of counterB, so only this second write to
        // counterA lasts.
        int i4 = i2 + 73;
        counterA = i4 % 128;
        int i5 = i4 % 2;
    }

    public void setHeader3(byte[] bArr) {
        int i = 2 % 2;
        int i2 = counterA;
        int i3 = i2 + 57;
        counterB = i3 % 128;
        int i5 = i3 % 2;
        this.header3 = bArr;
        if (i5 != 0) {
            throw null;
        }
        int i4 = i2 + 47;
        counterB = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    public byte[] getHeader1() {
        int i = 2 % 2;
        int i2 = counterB + 95;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return this.header1;
    }

    public byte[] getHeader2() {
        int i = 2 % 2;
        int i2 = counterA + 79;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.header2;
    }

    public byte[] getHeader3() {
        int i = 2 % 2;
        int i2 = counterA;
        int i3 = i2 + 41;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        // Returns the stored reference itself; the second counter write replaces the first.
        byte[] bArr = this.header3;
        int i5 = i2 + 9;
        counterB = i5 % 128;
        int i6 = i5 % 2;
        return bArr;
    }

    public byte getFlagA() {
        int i = 2 % 2;
        int i2 = counterA;
        int i3 = i2 + 101;
        counterB = i3 % 128;
        int i6 = i3 % 2;
        byte b = this.flagA;
        int i4 = i2 + 79;
        counterB = i4 % 128;
        int i5 = i4 % 2;
        return b;
    }

    public byte getFlagB() {
        int i6 = 2 % 2;
        int i = counterA;
        int i2 = i + 3;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        byte b = this.flagB;
        int i4 = i + 45;
        counterB = i4 % 128;
        int i5 = i4 % 2;
        return b;
    }

    public byte[] getHeader0() {
        int i = 2 % 2;
        int i2 = counterB + 65;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.header0;
    }

    /**
     * The flag z chooses where the fields start in bArr: offset 7 when true, 2 when false. Fields
     * are cut in layout order from there, so bArr needs at least start+12 bytes; with z true the
     * fields span bytes 7 to 18, with flagB at index 18.
     */
    public CryptoHeader(boolean z, byte[] bArr) {
        int i;
        if (z) {
            i = 7;
        } else {
            i = 2;
        }
        this.header1 = ByteUtils.copyRange(bArr, i, 6);
        this.header2 = ByteUtils.copyRange(bArr, i + 6, 2);
        this.header3 = ByteUtils.copyRange(bArr, i + 8, 2);
        // Each flag takes element 0 of a one-byte copy.
        this.flagA = ByteUtils.copyRange(bArr, i + 10, 1)[0];
        // Moving i past the first 11 bytes makes the last copy start at the flagB offset.
        i += 11;
        this.flagB = ByteUtils.copyRange(bArr, i, 1)[0];
    }
}
