/*
 * Holds six flag bytes that callers build up by chaining setter methods, each ORing a fixed bit
 * pattern into one byte and returning the same instance; the result can then be narrowed with
 * andMasks and read out with toBytes. The constructor seeds only the second byte, from the low two
 * bits of the input's fourth byte. Several setters choose between two bit patterns by the parity
 * of static counters that every call advances modulo 128. The bits set therefore depend on how
 * many calls, on any instance, came before.
 */
package app.payment;

public class ByteMask {
    // Branch counters advanced on every call
    private static int stepCount = 1;
    /**
     * These counters are static, so one pair is shared by every instance, and each update reduces
     * a sum modulo 128, which keeps both values in 0 to 127.
     */
    private static int stepState;
    private static final int MASK_COUNT = 6;
    /**
     * The six fields map to indices 0 to 5 of toBytes and andMasks, and all start at zero, so only
     * the setters and the constructor add bits.
     */
    private byte mask0 = 0;
    private byte mask1 = 0;
    private byte mask2 = 0;
    private byte mask3 = 0;
    private byte mask4 = 0;
    private byte mask5 = 0;

    public ByteMask(byte[] bytes) {
        // Keeps bits 0 and 1 of bytes[3] and touches only mask1; the array needs at least four
        // elements or an ArrayIndexOutOfBoundsException is thrown.
        this.mask1 |= (byte) (bytes[3] & 3);
    }

    public static ByteMask fromBytes(byte[] bytes) {
        int unused = 2 % 2;
        ByteMask mask = new ByteMask(bytes);
        int step = stepState + 19;
        stepCount = step % 128;
        if (step % 2 == 0) {
            int failure = 56 / 0;
        }
        return mask;
    }

    public ByteMask setMask3Flags() {
        int unused = 2 % 2;
        int count = ByteMask.stepCount;
        int step = count + 19;
        stepState = step % 128;
        // The parity of stepCount + 19 chooses the bits: with stepCount 1, step is 20, which is
        // even, so bit 2 (value 4) is set instead of bits 0 and 1.
        if (step % 2 != 0) {
            this.mask3 = (byte) (this.mask3 | 3);
        } else {
            this.mask3 = (byte) (this.mask3 | 4);
        }
        count += 63;
        stepState = count % 128;
        int parity = count % 2;
        return this;
    }

    public ByteMask setMask5Bit0() {
        int unused = 2 % 2;
        int state = ByteMask.stepState;
        int step = state + 17;
        stepCount = step % 128;
        int parity = step % 2;
        // Sets bit 0 on every call, and the counter arithmetic around it does not change the
        // result.
        this.mask5 = (byte) (this.mask5 | 1);
        int nextStep = state + 91;
        stepCount = nextStep % 128;
        int nextParity = nextStep % 2;
        return this;
    }

    public ByteMask setMask5Flags() {
        int unused = 2 % 2;
        int count = ByteMask.stepCount;
        int step = count + 107;
        stepState = step % 128;
        // An odd step ORs in 0x64, which is bits 2, 5 and 6; an even step ORs in 8, which is bit
        // 3.
        if (step % 2 != 0) {
            this.mask5 = (byte) (this.mask5 | 0x64);
        } else {
            this.mask5 = (byte) (this.mask5 | 8);
        }
        count += 97;
        stepState = count % 128;
        int parity = count % 2;
        return this;
    }

    public ByteMask setMask3Bit5() {
        int unused = 2 % 2;
        int step = stepState + 103;
        stepCount = step % 128;
        // An even stepState + 103 ORs in 0x7b, which is bits 0, 1, 3, 4, 5 and 6 and already
        // includes bit 5; an odd value sets bit 5 alone.
        if (step % 2 == 0) {
            this.mask3 = (byte) (this.mask3 | 0x7b);
        } else {
            this.mask3 = (byte) (this.mask3 | 32);
        }
        return this;
    }

    public ByteMask setMask3Bit1() {
        int unused = 2 % 2;
        int step = stepCount + 107;
        stepState = step % 128;
        int parity = step % 2;
        this.mask3 = (byte) (2 | this.mask3);
        return this;
    }

    public ByteMask setMask0HighBits() {
        int unused = 2 % 2;
        int count = ByteMask.stepCount;
        int step = count + 63;
        stepState = step % 128;
        int parity = step % 2;
        // As a byte, -96 is 0xA0, so this sets bits 7 and 5.
        this.mask0 = (byte) (this.mask0 | (-96));
        int nextStep = count + 5;
        stepState = nextStep % 128;
        int nextParity = nextStep % 2;
        return this;
    }

    public ByteMask setMask5Bit1() {
        int unused = 2 % 2;
        int count = ByteMask.stepCount;
        int step = count + 31;
        stepState = step % 128;
        // An odd step sets bit 2 (value 4), and an even step sets bit 1 (value 2).
        if (step % 2 != 0) {
            this.mask5 = (byte) (this.mask5 | 4);
        } else {
            this.mask5 = (byte) (this.mask5 | 2);
        }
        count += 33;
        stepState = count % 128;
        if (count % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    public ByteMask setMask0Flags() {
        int unused = 2 % 2;
        int step = stepState + 103;
        stepCount = step % 128;
        // An even step sets bit 1, and an odd step ORs in 5, which is bits 0 and 2.
        if (step % 2 == 0) {
            this.mask0 = (byte) (2 | this.mask0);
        } else {
            this.mask0 = (byte) (this.mask0 | 5);
        }
        return this;
    }

    public ByteMask setMask3Bit0() {
        int unused = 2 % 2;
        int state = ByteMask.stepState;
        int step = state + 5;
        stepCount = step % 128;
        // An even step leaves mask3 as it was, so only an odd step sets bit 0.
        if (step % 2 == 0) {
            this.mask3 = (byte) (int) this.mask3;
        } else {
            this.mask3 = (byte) (this.mask3 | 1);
        }
        state += 105;
        stepCount = state % 128;
        int parity = state % 2;
        return this;
    }

    public ByteMask setMask0Bit7() {
        int unused = 2 % 2;
        int count = ByteMask.stepCount;
        int step = count + 51;
        stepState = step % 128;
        int parity = step % 2;
        // The int 128 narrows to the byte -128 after the OR and cast, which sets bit 7.
        this.mask0 = (byte) (this.mask0 | 128);
        int nextStep = count + 123;
        stepState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int failure = 95 / 0;
        }
        return this;
    }

    public ByteMask setMask1Flags() {
        int unused = 2 % 2;
        int count = ByteMask.stepCount;
        int step = count + 35;
        stepState = step % 128;
        if (step % 2 != 0) {
            // An odd step ORs in 0x5b, which is bits 0, 1, 3, 4 and 6; an even step sets bit 6
            // alone.
            this.mask1 = (byte) (this.mask1 | 0x5b);
        } else {
            this.mask1 = (byte) (this.mask1 | 64);
        }
        count += 3;
        stepState = count % 128;
        if (count % 2 != 0) {
            throw null;
        }
        return this;
    }

    public ByteMask andMasks(byte[] masks) {
        int unused = 2 % 2;
        // An array of any other length leaves all six bytes unchanged and raises no error, while a
        // null array throws NullPointerException at this length check.
        if (masks.length == 6) {
            int count = ByteMask.stepCount;
            int step = count + 85;
            stepState = step % 128;
            int parity = step % 2;
            // Each byte is ANDed with the entry at the same index, so a bit survives only if it is
            // set in both; for example, mask0 0xA5 ANDed with 0x0F gives 0x05.
            this.mask0 = (byte) (this.mask0 & masks[0]);
            this.mask1 = (byte) (this.mask1 & masks[1]);
            this.mask2 = (byte) (this.mask2 & masks[2]);
            this.mask3 = (byte) (this.mask3 & masks[3]);
            this.mask4 = (byte) (this.mask4 & masks[4]);
            this.mask5 = (byte) (this.mask5 & masks[5]);
            int nextStep = count + 123;
            stepState = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        return this;
    }

    public byte[] toBytes() {
        int unused = 2 % 2;
        int count = ByteMask.stepCount;
        int step = count + 105;
        stepState = step % 128;
        int parity = step % 2;
        // A new array is built in field order on each call, so writes into the returned array do
        // not change the instance.
        byte[] bytes = {this.mask0, this.mask1, this.mask2, this.mask3, this.mask4, this.mask5};
        int nextStep = count + 65;
        stepState = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return bytes;
    }
}
