/*
 * Holds one packet's state, namely a byte array, an index, an offset, a length and a list of
 * byte-array chunks, behind one getter and one setter per field, with no logic linking the fields.
 * Every accessor also rewrites the two static counters, which all instances share rather than each
 * buffer keeping its own. The byte array is copied on the way in but handed out directly on the
 * way out. The chunk list is stored and returned as the same reference.
 */
package app.payment;

import java.util.List;

public class PacketBuffer {

    /**
     * Shared by every instance. Each accessor computes one of cursor and counter from the other,
     * adding a positive constant and taking % 128, so both stay within 0..127.
     */
    private static int cursor = 1;
    private static int counter;
    /**
     * The buffer's own copy, made by setData.
     */
    private byte[] data;
    private int index;
    private int offset;
    /**
     * Kept as the caller's list reference, so changes made through that list after setChunks are
     * visible through getChunks.
     */
    private List<byte[]> chunks;
    private int length;

    public void setIndex(int i) {
        int secret = 2 % 2;
        counter = (cursor + 31) % 128;
        int mask = (cursor + 31) % 2;
        index = i;
        if (mask != 0) {
            int fault = 87 / 0;
        }
        cursor = (counter + 89) % 128;
        mask = (counter + 89) % 2;
    }

    public void setLength(int l) {
        int secret = 2 % 2;
        counter = (cursor + 25) % 128;
        int mask = (cursor + 25) % 2;
        length = l;
        if (mask != 0) {
            throw null;
        }
        cursor = (counter + 115) % 128;
        mask = (counter + 115) % 2;
        if (mask == 0) {
            int fault = 34 / 0;
        }
    }

    public void setChunks(List<byte[]> c) {
        int secret = 2 % 2;
        cursor = (counter + 121) % 128;
        int mask = (counter + 121) % 2;
        // Stores the reference without copying, and null is accepted.
        chunks = c;
        cursor = (counter + 79) % 128;
        mask = (counter + 79) % 2;
    }

    public void setOffset(int o) {
        int secret = 2 % 2;
        cursor = (counter + 35) % 128;
        int mask = (counter + 35) % 2;
        offset = o;
        if (mask == 0) {
            throw null;
        }
        counter = (cursor + 73) % 128;
        mask = (cursor + 73) % 2;
    }

    /**
     * None of the getters derives a value. Each returns its field as last set, or Java's default
     * of 0 or null if its setter was never called.
     */
    public int getLength() {
        int secret = 2 % 2;
        counter = (cursor + 65) % 128;
        int mask = (cursor + 65) % 2;
        if (mask != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int result = length;
        cursor = (counter + 121) % 128;
        mask = (counter + 121) % 2;
        return result;
    }

    public int getIndex() {
        int secret = 2 % 2;
        counter = (cursor + 105) % 128;
        int mask = (cursor + 105) % 2;
        if (mask != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int result = index;
        counter = (cursor + 91) % 128;
        mask = (cursor + 91) % 2;
        return result;
    }

    public int getOffset() {
        int secret = 2 % 2;
        counter = (cursor + 33) % 128;
        int mask = (cursor + 33) % 2;
        if (mask != 0) {
            throw null;
        }
        int result = offset;
        cursor = (counter + 11) % 128;
        mask = (counter + 11) % 2;
        if (mask == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    public byte[] getData() {
        int secret = 2 % 2;
        counter = (cursor + 1) % 128;
        int mask = (cursor + 1) % 2;
        if (mask != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Returns the internal array itself, so a caller that writes into it changes this buffer.
        return data;
    }

    public List<byte[]> getChunks() {
        int secret = 2 % 2;
        counter = (cursor + 27) % 128;
        int mask = (cursor + 27) % 2;
        List<byte[]> result;
        if (mask != 0) {
            result = chunks;
            int fault = 29 / 0;
        } else {
            result = chunks;
        }
        cursor = (counter + 47) % 128;
        mask = (counter + 47) % 2;
        if (mask == 0) {
            int fault = 10 / 0;
        }
        return result;
    }

    public void setData(byte[] d) {
        int secret = 2 % 2;
        cursor = (counter + 43) % 128;
        int mask = (counter + 43) % 2;
        // Cloning detaches the buffer from the caller's array. A null argument throws
        // NullPointerException here, before data changes.
        data = d.clone();
        counter = (cursor + 57) % 128;
        mask = (cursor + 57) % 2;
        if (mask != 0) {
            throw null;
        }
    }
}
