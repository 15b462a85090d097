/*
 * Decodes strings and checks decoded text against a hex value by delegating to a shared
 * ByteTester, and provides bitwise AND and OR over byte arrays. A private routine rebuilds text
 * from the key fields and the byte and short tables, resolving its helper methods by reflection
 * and caching them in MethodCache. Static state is shared across all calls: two counter pairs are
 * advanced on every public call, and their parity picks branches. The static initializer must set
 * the payload and keys before building the decoder, since later calls read all three.
 */
package app.payment;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.InvalidParameterException;
import java.util.BitSet;

/**
 * Decodes encrypted string constants and offers byte-mask helpers.
 */
public final class StringDecryptor3 {

    public static final int BUFFER_SIZE = 16;
    /**
     * Created once in the static initializer; decodeString and matches forward to it without extra
     * checks.
     */
    private static final ByteTester decoder;
    /**
     * keyA, keyB and keyC, together with byteTable and shortTable, are read only by decryptInto
     * and set by initKeys.
     */
    private static int keyA;
    private static int keyB;
    private static byte[] byteTable;
    private static int keyC;
    private static short[] shortTable;
    /**
     * Each call adds a constant to one member of a pair and stores the sum modulo 128 in the
     * other, so all four stay within 0..127.
     */
    private static int decryptCounter;
    private static int decryptCursor;
    private static int callCounter;
    private static int callCursor;
    private static byte[] payload;
    private static int payloadOffset;

    static {
        // The payload is set first because decodeLiteral reads it, and decodeLiteral runs whenever
        // a helper method is first resolved.
        initPayload();
        decryptCounter = 0;
        decryptCursor = 1;
        callCounter = 0;
        callCursor = 1;
        initKeys();
        decoder = new StringDecryptor9();
        // callCounter is 0 here, so i is 57 and callCursor becomes 57; 57 is odd, so the branch is
        // skipped.
        int i = callCounter + 57;
        callCursor = i % 128;
        if (i % 2 == 0) {
            int i1 = 83 / 0;
        }
    }

    /**
     * Ignores key, checkKey and timestamp and passes only args on, so the result is always the
     * Boolean from compareDecoded.
     */
    public static Object invokeDecode(Object[] args, int key, int checkKey, int timestamp) {
        return compareDecoded(args);
    }

    /**
     * Builds five arguments from platform queries, decodes a message through decryptInto and
     * throws UnsupportedOperationException with it, so this constructor never completes.
     */
    private StringDecryptor3() {
        int i = (ViewConfiguration.getFadingEdgeLength() >> 16) + 29;
        short s = (short) (13 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        int i2 = -604968848 + TextUtils.lastIndexOf("", '0');
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        int i1 = (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) - 734666925;
        byte b = (byte) KeyEvent.getDeadChar(0, 0);
        Object[] out = new Object[1];
        decryptInto(i, s, i2, i1, b, out);
        // decryptInto either stores a String in out[0] or throws, so the cast reaches a value only
        // on success.
        throw new UnsupportedOperationException(((String) out[0]).intern());
    }

    /**
     * Advances the call counters, then returns whatever the shared decoder produces for the two
     * bytes.
     */
    public static String decodeString(byte first, byte second) {
        int i1 = 2 % 2;
        int i = callCounter + 61;
        callCursor = i % 128;
        int i2 = i % 2;
        String str = decoder.decode(first, second);
        i = callCursor + 35;
        callCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Expects at least three Byte elements: fewer gives ArrayIndexOutOfBoundsException, and any
     * other type gives ClassCastException.
     */
    private static Object compareDecoded(Object[] args) {
        byte b1 = ((Byte) args[0]).byteValue();
        byte b2 = ((Byte) args[1]).byteValue();
        byte b3 = ((Byte) args[2]).byteValue();
        int i = 2 % 2;
        int i1 = callCursor + 77;
        callCounter = i1 % 128;
        int i2 = i1 % 2;

        // The first two bytes go to the decoder, and the third is turned into hex text for the
        // comparison.
        String str1 = decodeString(b1, b2);
        String str2 = Base64Codec.byteToHexString(b3);
        if (i2 != 0) {
            str1.equalsIgnoreCase(str2);
            ((Object) null).hashCode();
            throw null;
        }
        // The match ignores case, so hex text in upper or lower case compares the same.
        return Boolean.valueOf(str1.equalsIgnoreCase(str2));
    }

    /**
     * ANDs the two arrays bit by bit through BitSet, and the result always has left's length.
     */
    public static byte[] intersect(byte[] left, byte[] right)
            throws InvalidParameterException {
        int i = 2 % 2;
        int i1 = callCounter + 85;
        callCursor = i1 % 128;
        int i2 = i1 % 2;
        BitSet bits = BitSet.valueOf(left);
        bits.and(BitSet.valueOf(right));
        // toByteArray drops trailing zero bytes: left {0x0F, 0xF0} AND right {0x0F, 0x0F} gives
        // {0x0F, 0x00}, but masked is just {0x0F}.
        byte[] masked = bits.toByteArray();
        // Copying into a zeroed array of left's length restores the dropped bytes; masked can't be
        // longer because the AND has no bits past left's end.
        byte[] result = new byte[left.length];
        System.arraycopy(masked, 0, result, 0, masked.length);
        i1 = callCounter + 41;
        callCursor = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * ORs the arrays index by index over left's length, so right must be at least as long as left
     * or indexing throws.
     */
    public static byte[] union(byte[] left, byte[] right) {
        int i = 2 % 2;
        int i1 = callCursor + 123;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        byte[] result = new byte[left.length];
        int j = 0;
        while (j < left.length) {
            // callCursor does not change inside the loop, so every pass takes the same branch.
            int i4 = callCursor + 51;
            callCounter = i4 % 128;
            if (i4 % 2 != 0) {
                result[j] = (byte) (left[j] | right[j]);
                j += 37;
                continue;
            }
            result[j] = (byte) (left[j] | right[j]);
            j++;
        }
        int i5 = callCursor + 49;
        callCounter = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Advances the counters and returns the shared decoder's test result for the two values
     * unchanged.
     */
    public static boolean matches(byte first, int second) {
        int i = 2 % 2;
        int i1 = callCounter + 119;
        callCursor = i1 % 128;
        int x = i1 % 2;
        boolean bool = decoder.test(first, second);
        i = callCounter + 113;
        callCursor = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return bool;
    }

    /**
     * Gets a length from a reflected helper, falling back to the tables when that helper returns
     * -1. A second helper sets up the first character, and each later one is the previous plus a
     * table entry adjusted by addend and xorKey. Exceptions are unwrapped and rethrown unchecked.
     */
    private static void decryptInto(int lengthSeed, short addend, int indexSeed, int firstSeed, byte xorKey, Object[] out) {
        try {
            int i = 2 % 2;
            DecodeState decodeState = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int lengthKey = keyB;
            Throwable error;
            // Any failing reflective call breaks out of this block to the error handling below, so
            // out[0] is left unset.
            invoke: {
                int length;
                // Helper methods are resolved reflectively once and kept in the cache
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthSeed;
                    // The same key is used for the index lookup further down, so whichever lookup
                    // resolves the method first serves both.
                    Object method = MethodCache.cache.get(1759339016);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        char c = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
                        int j = 379 - (ViewConfiguration.getEdgeSlop() >> 16);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class<?> cls = (Class<?>) MethodCache.findClass(c, j,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 36);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 + 1);
                        Object[] name = new Object[1];
                        decodeLiteral(b1, b2, (byte) -b2, name);
                        method = cls.getMethod((String) name[0], int.class, int.class);
                        MethodCache.cache.put(1759339016, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break invoke;
                }
                int fromTable;
                // A result of -1 means the length must be worked out from the tables rather than
                // taken directly.
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] table = byteTable;
                    // initKeys sets byteTable to an empty array, so this check passes and the loop
                    // below runs zero times.
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            byte b1 = table[index];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) b1};
                                Object method = MethodCache.cache.get(695859367);
                                if (method == null) {
                                    char c = (char) (36097 - (ViewConfiguration.getScrollBarSize() >> 8));
                                    int j = (ViewConfiguration.getScrollBarSize() >> 8) + 1517;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class<?> cls = (Class<?>) MethodCache.findClass(c, j,
                                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 9);
                                    byte b2 = (byte) 0;
                                    byte b3 = (byte) b2;
                                    Object[] name = new Object[1];
                                    decodeLiteral(b2, b3, (byte) (b3 - 1), name);
                                    method = cls.getMethod((String) name[0], int.class);
                                    MethodCache.cache.put(695859367, method);
                                }
                                // Each table byte is replaced by the helper's result, but only in
                                // the local copy.
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break invoke;
                            }
                            decoded[index] = decodedByte;
                        }
                        // Only the local variable moves to the decoded copy; rawTable below still
                        // reads the byteTable field.
                        table = decoded;
                    }
                    if (table != null) {
                        int i5 = decryptCounter + 87;
                        decryptCursor = i5 % 128;
                        int i6 = i5 % 2;
                        byte[] rawTable = byteTable;
                        int indexKey = keyC;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKey;
                            args[0] = indexSeed;
                            Object method = MethodCache.cache.get(1759339016);
                            if (method == null) {
                                char c = (char) (android.os.Process.myPid() >> 22);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                Class<?> cls = (Class<?>) MethodCache.findClass(c,
                                        380 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        37 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 + 1);
                                Object[] name = new Object[1];
                                decodeLiteral(b1, b2, (byte) -b2, name);
                                method = cls.getMethod((String) name[0], int.class, int.class);
                                MethodCache.cache.put(1759339016, method);
                            }
                            // The result indexes rawTable directly, so it must fall within the
                            // table's bounds.
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break invoke;
                        }
                        // The XOR with a long keeps only the low 32 bits after the int cast, and
                        // the byte cast then keeps the low 8, so the length here is limited to
                        // -128..127.
                        length = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0x53aa7586a4693808L)
                                + (int) (keyB ^ 0x53aa7586a4693808L));
                    } else {
                        length = (short) ((short) (int) (shortTable[indexSeed
                                + (int) (keyC ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (keyB ^ 0x53aa7586a4693808L));
                    }
                }
                // A zero or negative length skips all decoding and returns an empty string.
                if (length > 0) {
                    int m = decryptCursor;
                    int n = m + 33;
                    decryptCounter = n % 128;
                    int i3;
                    int bump;
                    firstIndex: {
                        if (n % 2 != 0) {
                            i3 = (indexSeed << length) % 3 * (int) (keyC * 6028760272333256712L);
                            if (fromTable == 0) {
                                bump = 0;
                                break firstIndex;
                            }
                        } else {
                            i3 = indexSeed + length - 2 + (int) (keyC ^ 0x53aa7586a4693808L);
                            if (fromTable == 0) {
                                bump = 0;
                                break firstIndex;
                            }
                        }
                        m += 63;
                        decryptCounter = m % 128;
                        int parity = m % 2;
                        bump = 1;
                    }
                    // The start index is i3, plus one only on the table-derived path; the loop
                    // below reads from here downward.
                    decodeState.index = i3 + bump;
                    int firstKey = keyA;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = firstKey;
                        args[1] = firstSeed;
                        args[0] = decodeState;
                        Object method = MethodCache.cache.get(-842670551);
                        if (method == null) {
                            Class<?> cls = (Class<?>) MethodCache.findClass((char) (MotionEvent.axisFromString("")
                                    + 226), 1094 - KeyEvent.getDeadChar(0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 9);
                            byte b1 = (byte) 0;
                            byte b2 = (byte) (b1 + 2);
                            Object[] name = new Object[1];
                            decodeLiteral(b1, b2, (byte) (b2 - 3), name);
                            // The helper takes the state and builder as plain Objects; its return
                            // value is cast back to a StringBuilder and gets the first character.
                            method = cls.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            MethodCache.cache.put(-842670551, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break invoke;
                    }
                    ((StringBuilder) appended).append(decodeState.value);
                    // prevValue carries each character forward, so every later one depends on all
                    // before it.
                    decodeState.prevValue = decodeState.value;
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            int i10 = decryptCursor + 25;
                            decryptCounter = i10 % 128;
                            int i11 = i10 % 2;
                            decoded[index] = (byte) (int) (table[index] ^ 0x53aa7586a4693808L);
                        }
                        table = decoded;
                    }
                    // Chosen once: a non-null byteTable selects the byte path for every character,
                    // and otherwise shortTable is used.
                    int useBytes = table != null ? 1 : 0;
                    decodeState.count = 1;
                    // Each further character is derived from the previous one
                    while (decodeState.count < length) {
                        if (useBytes != 0) {
                            // For example, with prevValue 65, a masked entry of 3, addend 2 and
                            // xorKey 0, the next value is 65 + 5 = 70; the index then moves one
                            // place back.
                            byte b1 = (byte) (int) (byteTable[decodeState.index--] ^ 0x53aa7586a4693808L);
                            decodeState.value = (char) (decodeState.prevValue + ((byte) (b1 + addend) ^ xorKey));
                        } else {
                            short s1 = (short) (int) (shortTable[decodeState.index--]
                                    ^ 0x53aa7586a4693808L);
                            decodeState.value = (char) (decodeState.prevValue + ((short) (s1 + addend) ^ xorKey));
                        }
                        sb.append(decodeState.value);
                        decodeState.prevValue = decodeState.value;
                        decodeState.count++;
                        int i10 = decryptCursor + 45;
                        decryptCounter = i10 % 128;
                        int i11 = i10 % 2;
                    }
                }
                out[0] = sb.toString();
                return;
            }
            // Method.invoke wraps a helper's exception in an InvocationTargetException, so the
            // cause is thrown when present, and the caller sees the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    static void initKeys() {
        keyC = -2140786791;
        keyB = -1536608227;
        byteTable = new byte[]{};
        keyA = -1885136631;
    }

    /**
     * Boxes the three bytes for invokeDecode; the key pair and truncated timestamp it adds have no
     * effect on the result.
     */
    public static boolean equalsString(byte first, byte second, byte third) {
        return ((Boolean) invokeDecode(new Object[]{Byte.valueOf(first), Byte.valueOf(second), Byte.valueOf(third)}, -24210400, 24210400, (int) System.currentTimeMillis())).booleanValue();
    }

    /**
     * Builds an array of 1 - 3 * start bytes: the first is 104 - base, and each later one
     * subtracts the next payload byte, starting at offset + 5.
     */
    private static void decodeLiteral(short start, short base, byte offset, Object[] out) {
        int i = offset + 4;
        byte[] payload = StringDecryptor3.payload;
        int s = start * 3;
        int j = 104 - base;
        // A start of 0 gives a one-byte array and m = 0, so the loop returns on its first pass
        // without reading payload; every caller here passes start 0.
        byte[] chars = new byte[1 - s];
        int m = 0 - s;
        int k;
        if (payload == null) {
            k = 0;
            // Without a payload, the first byte instead comes from offset + 4 + 3 * start.
            j = i + -m;
        } else {
            k = 0;
        }
        while (true) {
            i++;
            chars[k] = (byte) j;
            int next = k + 1;
            if (k == m) {
                // The two-argument String constructor puts 0 in each character's high byte, so
                // each char equals its byte's unsigned value.
                out[0] = new String(chars, 0);
                return;
            }
            byte b1 = payload[i];
            k = next;
            j += -b1;
        }
    }

    /**
     * Runs from the static initializer before initKeys; decodeLiteral reads payload, but with
     * start 0 it never indexes it.
     */
    static void initPayload() {
        payload = new byte[]{};
        payloadOffset = 218;
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is thrown
     * unchanged; the return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
