package app.payment;

/**
 * Wraps four option bytes and answers yes/no questions about single bits; every query also
 * rewrites the static counter and lastIndex, which all instances share.
 */
public class FlagHeader {

    /**
     * Shared by every instance; each query adds an offset to it or to lastIndex and keeps the
     * result modulo 128, so one object's calls change the state the next call starts from.
     */
    private static int counter = 1;
    private static final int VERSION = 3;


    private static int lastIndex;
    private byte firstOptions = 0;
    private byte secondOptions = 0;
    private byte thirdOptions = 0;
    private byte fourthOptions = 0;

    /**
     * Reads only indices 0 to 3, so the array needs at least four bytes or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public FlagHeader(byte[] flags) {
        this.firstOptions = flags[0];
        this.secondOptions = flags[1];
        this.thirdOptions = flags[2];
        this.fourthOptions = flags[3];
    }

    public static FlagHeader fromBytes(byte[] data) {
        FlagHeader header = new FlagHeader(data);
        int next = counter + 61;
        lastIndex = next % 128;
        if (next % 2 != 0) {
            int unused = 27 / 0;
        }
        return header;
    }

    public boolean isFirstBitTwo() {
        int last = lastIndex;
        int next = last + 39;
        int current = next % 128;
        counter = current;
        boolean result;
        // Tests bit 1 (mask 2); for example firstOptions 6 gives 6 & 2 = 2, so the result is true.
        if ((firstOptions & 2) == 2) {
            int step = current + 73;
            lastIndex = step % 128;
            current += 23;
            lastIndex = current % 128;
            result = true;
        } else {
            last += 3;
            counter = last % 128;
            result = false;
        }
        return result;
    }

    public boolean isFirstBitFour() {
        boolean result;
        // Tests bit 2 (mask 4) of the same first byte.
        if ((firstOptions & 4) == 4) {
            int next = counter + 3;
            lastIndex = next % 128;
            result = true;
        } else {
            int next = counter + 21;
            lastIndex = next % 128;
            result = false;
        }
        return result;
    }

    public BooleanTriple toSnapshot() {
        // Java evaluates the arguments left to right, so isThirdSet, then isFirstBitFour, then
        // isFirstBitTwo update the shared state in that order.
        BooleanTriple snapshot = new BooleanTriple(isThirdSet(), isFirstBitFour(), isFirstBitTwo());
        int next = counter + 7;
        lastIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return snapshot;
    }

    public boolean isThirdSet() {
        int last = lastIndex;
        int next = last + 121;
        int current = next % 128;
        counter = current;
        boolean isThird = false;
        // Mask 64 is bit 6 of the third byte; even when it is set, the result is true only if
        // lastIndex + 3 is odd, e.g. lastIndex 4 gives 7, so true.
        if ((thirdOptions & 64) == 64) {
            last += 3;
            counter = last % 128;
            if (last % 2 != 0) {
                isThird = true;
            }
        } else {
            current += 35;
            lastIndex = current % 128;
        }
        int tail = counter + 23;
        lastIndex = tail % 128;
        return isThird;
    }


     public boolean isSecondSet() {
        int current = counter;
        int next = current + 65;
        lastIndex = next % 128;
        boolean isSecond = false;
        // Bit 6 of the second byte; when set, the result is true only if counter + 41 is even,
        // e.g. counter 1 gives 42.
        if ((secondOptions & 64) == 64) {
            int step = current + 41;
            lastIndex = step % 128;
            if (step % 2 == 0) {
                isSecond = true;
            }
        }
        // Only the local copy advances here; the static counter stays unchanged.
        current += 91;
        lastIndex = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return isSecond;
    }
}
