/*
 * Reads single bytes and the body of a raw APDU response array and keeps each value in a field of
 * one shared parser, so later calls return the stored value instead of reading the array again.
 * The tag getters keep nullable Byte fields that are filled on first read, and getResponseData
 * sizes and copies the body using the length byte returned by getTagE. Because values stay cached,
 * a parser given a second response returns the first response's values unless reset() clears the
 * fields in between. The static flowState and flowStep counters are shared by all methods and
 * rewritten on most calls.
 */
package app.payment;

/**
 * Lazily created singleton that extracts and caches single fields of a raw
 * APDU response byte array.
 * <p>
 * The response body starts at offset {@link #BLOCK_SIZE}; its length is the
 * byte at offset 4.
 */

public final class ApduResponseParser {

    /**
     * Shared counter paired with flowStep; every update keeps a sum modulo 128, so from its start
     * value it stays within 0..127.
     */
    private static int flowState;
    private static int flowStep = 1;
    /**
     * The shared parser; it is assigned only when null, so once created it is never replaced.
     */
    private static ApduResponseParser instance = null;
    private static final byte TAG_INDEX = 3;
    private static final byte NOT_SET = -1;
    // Offset at which the response body begins.
    private static final int BLOCK_SIZE = 5;
    /**
     * Cached body: null means not built yet, while an empty array means the length byte was zero
     * or the array was too short, and that empty result is cached too.
     */
    private byte[] responseData;
    /**
     * Each tag field caches one response byte; null marks it as unread, and the getters decide
     * whether to read by passing the field to ByteUtils.noneNull.
     */
    private Byte tagA;
    private Byte tagB;
    private Byte tagC;
    private Byte tagD;
    private Byte tagE;

    /**
     * Private so instances are obtained only through getInstance().
     */
    private ApduResponseParser() {
    }

    /**
     * Returns the shared parser, constructing it on the first call that finds the field null.
     */
    public static ApduResponseParser getInstance() {
        int zero = 2 % 2;
        int next = flowState + 55;
        flowStep = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (instance == null) {
            instance = new ApduResponseParser();
            int step = flowState + 119;
            flowStep = step % 128;
            int parity = step % 2;
        }
        return instance;
    }

    /**
     * Returns the byte at index 0, reading the array only while tagC is unset; e.g. after a
     * response starting 0x6F has been read, a later response starting 0x70 still yields 0x6F until
     * reset().
     */
    public byte getTagC(byte[] APDUResponse) {
        int zero = 2 % 2;
        int next = flowState + 111;
        flowStep = next % 128;
        if (next % 2 == 0) {
            Object[] args = new Object[0];
            args[1] = tagC;
            if (!ByteUtils.noneNull(args)) {
                return tagC;
            }
        } else if (!ByteUtils.noneNull(tagC)) {
            return tagC;
        }
        tagC = APDUResponse[0];
        int step = flowStep + 55;
        flowState = step % 128;
        int parity = step % 2;
        return tagC;
    }

    /**
     * Caches and returns the byte at index 1 under the same read-once rule as getTagC.
     */
    public byte getTagB(byte[] APDUResponse) {
        int zero = 2 % 2;
        if (ByteUtils.noneNull(tagB)) {
            int next = flowState + 9;
            flowStep = next % 128;
            int parity = next % 2;
            tagB = APDUResponse[1];
        }
        // Unboxes the cached Byte, which is non-null here because the branch above filled it if
        // needed.
        byte value = tagB;
        int next = flowState + 21;
        flowStep = next % 128;
        if (next % 2 == 0) {
            int crash = 22 / 0;
        }
        return value;
    }

    /**
     * Unlike the other getters, this one reads the array on every call and overwrites tagD; the
     * index depends on the parity of flowStep + 107, e.g. flowStep 1 gives 108, even, so
     * APDUResponse[2] is returned.
     */
    public byte getTagD(byte[] APDUResponse) {
        int zero = 2 % 2;
        int next = flowStep + 107;
        flowState = next % 128;
        return tagD = next % 2 != 0 ? APDUResponse[3] : APDUResponse[2];
    }

    /**
     * Caches and returns the byte at index 3 under the read-once rule, the same index getTagD
     * reads when its sum is odd.
     */
    public byte getTagA(byte[] APDUResponse) {
        int zero = 2 % 2;
        int next = flowState + 29;
        flowStep = next % 128;
        if (next % 2 == 0) {
            Object[] args = new Object[0];
            args[0] = tagA;
            if (!ByteUtils.noneNull(args)) {
                return tagA;
            }
        } else if (!ByteUtils.noneNull(tagA)) {
            return tagA;
        }
        tagA = APDUResponse[3];
        int step = flowStep + 97;
        flowState = step % 128;
        int parity = step % 2;
        return tagA;
    }

    /**
     * Builds the body once: the declared length comes from getTagE, and the bytes are copied
     * starting at BLOCK_SIZE, just past the five header bytes.
     */
    public byte[] getResponseData(byte[] APDUResponse) {
        int zero = 2 % 2;
        int next = flowStep + 105;
        flowState = next % 128;
        int parity = next % 2;
        if (ByteUtils.noneNull(new Object[]{responseData})) {
            int step = flowStep + 121;
            flowState = step % 128;
            int stepParity = step % 2;
            // Masking with 0xff reads the length byte as unsigned, e.g. (byte) 0x90 gives 144
            // instead of -112.
            int bodyLen = getTagE(APDUResponse) & 0xff;
            // Bytes available after the header; negative when the array is shorter than
            // BLOCK_SIZE.
            int dataRemaining = (APDUResponse.length - BLOCK_SIZE);
            // An empty body is stored when no length is declared or the array cannot hold it; e.g.
            // declared length 10 with a 12-byte array leaves only 7 bytes, so the result is empty.
            if (bodyLen <= 0 || dataRemaining < bodyLen) {
                responseData = new byte[0];
            } else {
                responseData = new byte[bodyLen];
                System.arraycopy(APDUResponse, BLOCK_SIZE, responseData, 0, bodyLen);
            }
        }
        return responseData;
    }

    /**
     * Returns a new two-byte array with the final two bytes of the response, which in an ISO 7816
     * response APDU are the SW1 and SW2 status bytes; inputs shorter than two bytes give an empty
     * array, and nothing is cached.
     */
    public byte[] getLastTwoBytes(byte[] APDUResponse) {
        int zero = 2 % 2;
        int next = flowState + 77;
        flowStep = next % 128;
        int length;
        if (next % 2 == 0) {
            length = APDUResponse.length;
            if (length < 2) {
                return new byte[0];
            }
        } else {
            length = APDUResponse.length;
            if (length < 2) {
                return new byte[0];
            }
        }

        final byte[] data = new byte[2];

        // For a 7-byte response, length - 2 = 5, so indexes 5 and 6 are copied.
        System.arraycopy(APDUResponse, length - 2, data, 0, 2);
        int step = flowStep + 61;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return data;
    }

    /**
     * Caches and returns the length byte at index 4; arrays of four bytes or fewer yield 0, which
     * getResponseData then turns into an empty body.
     */
    public byte getTagE(byte[] APDUResponse) {
        int zero = 2 % 2;
        int next = flowState + 45;
        flowStep = next % 128;
        if (next % 2 == 0) {
            Object[] args = new Object[0];
            args[0] = tagE;
            if (!ByteUtils.noneNull(args)) {
                return tagE;
            }
        } else if (!ByteUtils.noneNull(tagE)) {
            return tagE;
        }
        int step = flowState + 107;
        int state = step % 128;
        flowStep = state;
        int parity = step % 2;
        if(APDUResponse.length > 4) {
            state += 13;
            flowState = state % 128;
            int stateParity = state % 2;
            tagE = APDUResponse[4];
        } else {
            // Zero is cached like a read value, so a later, longer array still yields 0 until
            // reset().
            tagE = (byte)0;
        }
        return tagE;
    }

    /**
     * Returns b widened to int with sign extension, so (byte) 0xFF gives -1.
     */
    public int unsignedValue(byte b) {
        int zero = 2 % 2;
        int next = flowStep + 85;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return b;
    }

    /**
     * Depending on the parity of flowState + 9, returns b / 4 (signed, rounding toward zero) or b
     * >>> 3 on the sign-extended int; e.g. b = -8 gives -2 from the first form and 536870911 from
     * the second.
     */
    public int highBits(byte b) {
        int zero = 2 % 2;
        int next = flowState + 9;
        int state = next % 128;
        flowStep = state;
        int result = next % 2 == 0 ? b / 4 : b >>> 3;
        state += 115;
        flowState = state % 128;
        int parity = state % 2;
        return result;
    }

    /**
     * Clears every cached field, so the next getter calls read from the array they are given; call
     * it before parsing a new response.
     */
    public void reset() {
        int zero = 2 % 2;
        int next = flowStep + 125;
        int state = flowState = next % 128;
        int parity = next % 2;
        tagC = null;
        tagB = null;
        tagD = null;
        tagA = null;
        responseData = null;
        tagE = null;
        int step = state + 83;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }
}
