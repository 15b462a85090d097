/*
 * Splits one byte array into a 14-byte leading block and a 40-byte block, keeps private copies of
 * each, and joins them back into one array on request. The static wrap method passes the input to
 * create inside an Object array, and create slices it and builds the instance. Most methods also
 * read one of the static counters counterA and counterB, mix it with a constant and store the
 * result in the other, so every instance shares that state.
 */
package app.payment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Holds two byte blocks: a leading block of {@link #FIRST_LENGTH} bytes followed by a block of
 * {@link #SECOND_LENGTH} bytes.
 */
public class KeyBlob {

    /**
     * Static, so the value is shared by every KeyBlob rather than kept per instance.
     */
    private static int counterA = 1;
    private static int counterB = 0;
    public static final int FIRST_LENGTH = 14;
    public static final int SECOND_LENGTH = 40;
    /**
     * Capacity hint for the stream in combine: 14 + 40 = 54 bytes, the full length of both blocks.
     */
    private static final int BUFFER_SIZE = FIRST_LENGTH + SECOND_LENGTH;
    private byte[] first;
    private byte[] second;

    /**
     * Reads only obj[0], which must be a byte array. It is sliced with ByteUtils.copyRange at
     * offset 0 and at offset FIRST_LENGTH, and the bounds behaviour for short input comes from
     * that helper.
     */
    public static Object create(Object[] obj, int num, int num2, int i) {
        byte[] bytes = (byte[]) obj[0];
        int i1 = 2 % 2;
        byte[] copyRange = ByteUtils.copyRange(bytes, 0, FIRST_LENGTH);
        byte[] copyRange2 = ByteUtils.copyRange(bytes, FIRST_LENGTH, SECOND_LENGTH);
        // The constructor clones both slices again, so the blob never shares arrays with the
        // caller.
        KeyBlob keyBlob = new KeyBlob(copyRange, copyRange2);
        int state = counterA;
        int i2 = state & 0x5d;
        int i3 = (state ^ 0x5d | i2) << 1;
        int i4 = -((state | 0x5d) & ~i2);
        int i5 = (i3 & i4) + (i4 | i3);
        counterB = i5 % 128;
        int i6 = i5 % 2;
        return keyBlob;
    }

    /**
     * Cloning keeps later writes to the caller's arrays out of this blob; a null argument throws
     * NullPointerException at clone.
     */
    public KeyBlob(byte[] firstBytes, byte[] secondBytes) {
        this.first = (byte[]) firstBytes.clone();
        this.second = (byte[]) secondBytes.clone();
    }

    /**
     * Writes first and then second, so the result is first's bytes followed by second's, 54 bytes
     * for full-size blocks. IOException is declared because OutputStream.write(byte[]) declares
     * it.
     */
    public byte[] combine() throws IOException {
        int i = 2 % 2;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(BUFFER_SIZE);
        byteArrayOutputStream.write(this.first);
        byteArrayOutputStream.write(this.second);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int state = counterB;
        int i1 = (state ^ 0x79) + ((state & 0x79) << 1);
        counterA = i1 % 128;
        int i2 = i1 % 2;
        return byteArray;
    }

    /**
     * Returns the internal array itself, not a clone, so writes into the result change this blob;
     * getSecond returns a clone instead.
     */
    public byte[] getFirst() {
        int i = 2 % 2;
        int state = counterB;
        int i1 = (state & 0x57) + (state | 0x57);
        counterA = i1 % 128;
        int i2 = i1 % 2;
        byte[] bytes = this.first;
        int i3 = state & 0x6d;
        int i4 = i3 - ~-(-(state ^ 0x6d | i3)) - 1;
        counterA = i4 % 128;
        int i5 = i4 % 2;
        return bytes;
    }

    /**
     * Stores a clone, so the caller may reuse its array afterwards.
     */
    public void setFirst(byte[] bytes) {
        int i = 2 % 2;
        int state = counterA;
        int i1 = state & 0x23;
        int i2 = state ^ 0x23 | i1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        counterB = i3 % 128;
        int i4 = i3 % 2;
        this.first = (byte[]) bytes.clone();
        int state2 = counterB;
        int i5 = (state2 & ~0x5d | ~state2 & 0x5d) + ((state2 & 0x5d) << 1);
        counterA = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 69 / 0;
        }
    }

    public byte[] getSecond() {
        int i = 2 % 2;
        int i1 = counterB + 29;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        byte[] bytes = (byte[]) this.second.clone();
        int state = counterA;
        int i3 = (state & 0x28) + (state | 0x28) - 1;
        counterB = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return bytes;
    }

    /**
     * Stores a clone of bytes as the second block.
     */
    public void setSecond(byte[] bytes) {
        int i = 2 % 2;
        int state = counterB;
        int i1 = (state ^ 0x3c) + ((state & 0x3c) << 1);
        int i2 = ~i1 + (i1 << 1);
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            this.second = (byte[]) bytes.clone();
            throw null;
        }
        this.second = (byte[]) bytes.clone();
        int state2 = counterB;
        int i3 = state2 & 0x5d;
        int i4 = ((state2 | 0x5d) & ~i3) - ~-(-(i3 << 1)) - 1;
        counterA = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Wraps bytes in a one-element Object array, the shape create reads, and casts the returned
     * Object back to KeyBlob.
     */
    public static KeyBlob wrap(byte[] bytes) {
        return (KeyBlob) create(new Object[]{bytes}, -1474637542, 1474637542, (int) System.currentTimeMillis());
    }
}
