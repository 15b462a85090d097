/*
 * Builds one flag byte by OR-ing fixed bit masks into it through chained calls, each returning the
 * same builder. The with methods only add bits, while setFlags replaces the whole byte, clear
 * resets it to zero and getFlags reads it. Like CryptoProcessor, it steps two static counters
 * modulo 128 on most calls.
 */
package app.payment;

public class FlagBuilder {

    private static int indexA;
    private static int indexB;

    /**
     * Stored as a signed byte, so whenever bit 7 is set, getFlags returns a negative value.
     */
    private byte flags;

    static {
        indexA = 1;
    }

    public FlagBuilder() {
        this.flags = 0;
    }

    public FlagBuilder withSignBit() {
        // Byte.MIN_VALUE is 0x80, which sets bit 7. For example, flags 0x10 becomes 0x90, which
        // getFlags returns as -112.
        this.flags = (byte)(this.flags | Byte.MIN_VALUE);

        int tempA = indexA + 93;
        indexB = tempA % 128;
        if (tempA % 2 != 0) {
        }

        tempA = indexA + 11;
        indexB = tempA % 128;
        if (tempA % 2 != 0) {
            int dummy = 56 / 0;
        }
        return this;
    }

    public FlagBuilder withBit6() {
        // OR leaves the other bits untouched, so calling this again changes nothing.
        this.flags = (byte)(this.flags | 0x40);

        int tempA = indexA + 123;
        indexB = tempA % 128;
        if (tempA % 2 != 0) {
        }

        tempA = indexA + 65;
        indexB = tempA % 128;
        if (tempA % 2 != 0) {
            throw null;
        }
        return this;
    }

    public FlagBuilder withBit4() {
        this.flags = (byte)(this.flags | 0x10);

        int tempA = indexA + 37;
        indexB = tempA % 128;
        if (tempA % 2 != 0) {
        }

        tempA = indexA + 111;
        indexB = tempA % 128;
        if (tempA % 2 != 0) {
        }
        return this;
    }

    public FlagBuilder withBit3() {
        int tempB = indexB + 71;
        indexA = tempB % 128;
        if (tempB % 2 != 0) {
        }

        // Sets bit 3 (0x08), after the first counter step rather than before it as in the other
        // with methods.
        this.flags = (byte)(this.flags | 8);

        tempB = indexB + 113;
        indexA = tempB % 128;
        if (tempB % 2 == 0) {
            throw null;
        }
        return this;
    }

    public FlagBuilder withBit2() {
        this.flags = (byte)(this.flags | 4);

        int tempA = indexA + 29;
        indexB = tempA % 128;
        if (tempA % 2 != 0) {
        }

        tempA = indexA + 33;
        indexB = tempA % 128;
        if (tempA % 2 != 0) {
            throw null;
        }
        return this;
    }

    /**
     * Replaces every bit with newFlags, discarding anything set earlier by the with methods.
     */
    public FlagBuilder setFlags(byte newFlags) {
        int tempB = indexB + 69;
        indexA = tempB % 128;
        if (tempB % 2 == 0) {
            this.flags = newFlags;
            int dummy = 48 / 0;
        } else {
            this.flags = newFlags;
        }

        tempB = indexB + 27;
        indexA = tempB % 128;
        if (tempB % 2 != 0) {
        }
        return this;
    }

    public FlagBuilder clear() {
        int tempB = indexB + 1;
        indexA = tempB % 128;
        if (tempB % 2 != 0) {
        }

        this.flags = 0;

        tempB = indexB + 109;
        indexA = tempB % 128;
        if (tempB % 2 != 0) {
        }
        return this;
    }

    public byte getFlags() {
        int tempB = indexB + 3;
        indexA = tempB % 128;

        // Read before the parity check, so the returned value is the flags as they stood at the
        // start of the call.
        byte result = this.flags;

        if (tempB % 2 == 0) {
            int dummy = 8 / 0;
        }
        return result;
    }
}
