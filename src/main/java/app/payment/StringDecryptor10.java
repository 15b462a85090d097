/*
 * Builds three interned String constants and one boolean constant at class load by running
 * decodeString four times, each time with arguments formed from Android framework calls on empty
 * or zero inputs plus fixed offsets. decodeString resolves its static helpers reflectively through
 * ReflectionCache, naming each method with eventValueOf, and caches the resolved Method under an
 * integer id. It gets a length from the first helper, then produces characters by adding masked,
 * shifted table entries, read from a high index downward, to the previous character. initKeyBytes
 * and initStatics must run before any decoding, since the helpers read keyBytes, keyA, keyB, keyC
 * and cipherBytes; failures are rethrown unchecked through rethrow.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class StringDecryptor10 {
    /**
     * Source bytes that eventValueOf subtracts from its running value; set by initKeyBytes.
     */
    private static byte[] keyBytes;
    private static int seedValue;
    /**
     * Byte table read by decodeString; initStatics sets it to an empty, non-null array, so the
     * null checks on it take their non-null branches.
     */
    private static byte[] cipherBytes;
    /**
     * Short table consulted by decodeString only when the byte table is null.
     */
    private static short[] shortTable;
    /**
     * keyA, keyB and keyC are passed to the reflective helpers, and keyA and keyC are also XORed
     * with a long constant and truncated to int to offset lengths and table positions.
     */
    private static int keyA;
    private static int keyB;
    private static int keyC;
    public static final int FLAG_F = 1;
    /**
     * sequenceA, sequenceB and positionA are only reassigned as (counter + constant) % 128, which
     * keeps them in 0..127 since they start non-negative.
     */
    private static int sequenceA;
    private static int sequenceB;
    private static int positionA;
    private static int positionB;
    public static final String TOKEN_A;
    public static final String TOKEN_B;
    public static final String TOKEN_C;
    public static final String TOKEN_D;
    /**
     * Boolean.parseBoolean yields true only for the text "true" in any letter case, so any other
     * decoded text makes this false.
     */
    public static final boolean FLAG_E;

    static {
        // keyBytes is set first so that eventValueOf, reached through decodeString, reads a
        // non-null array.
        initKeyBytes();
        sequenceA = 0;
        sequenceB = 1;
        positionA = 0;
        positionB = 1;
        // The keys and tables must be in place before the first decodeString call below.
        initStatics();
        int lengthSeed = TextUtils.getOffsetBefore("", 0) - 46;
        short shift = (short) KeyEvent.normalizeMetaState(0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The nested ternary gives the sign of the reading, -1, 0 or 1, which is subtracted from
        // the base index.
        int tableIndex = 1226496151 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int charSeed = View.resolveSizeAndState(0, 0, 0) + 892407982;
        byte mask = (byte) TextUtils.indexOf("", "", 0);
        Object[] arr = new Object[1];
        // decodeString writes its result into arr[0], which is why a fresh one-element array is
        // made for each constant.
        decodeString(lengthSeed, shift, tableIndex, charSeed, mask, arr);
        // intern returns the pool's canonical instance, so equal strings share one object.
        TOKEN_A = ((String) arr[0]).intern();
        // TOKEN_B is the empty literal and is not decoded.
        TOKEN_B = "";
        lengthSeed = -46 - (ViewConfiguration.getEdgeSlop() >> 16);
        shift = (short) View.MeasureSpec.getSize(0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The same sign pattern, here applied to a float and added to the base index.
        tableIndex = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1226496155;
        charSeed = 892408033 - KeyEvent.getDeadChar(0, 0);
        mask = (byte) (android.graphics.ImageFormat.getBitsPerPixel(0) + 1);
        arr = new Object[1];
        decodeString(lengthSeed, shift, tableIndex, charSeed, mask, arr);
        TOKEN_C = ((String) arr[0]).intern();
        lengthSeed = TextUtils.getTrimmedLength("") - 46;
        shift = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
        tableIndex = 1226496159 - TextUtils.indexOf("", '0', 0, 0);
        charSeed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 892408032;
        mask = (byte) Drawable.resolveOpacity(0, 0);
        arr = new Object[1];
        decodeString(lengthSeed, shift, tableIndex, charSeed, mask, arr);
        TOKEN_D = ((String) arr[0]).intern();
        lengthSeed = -46 - Color.argb(0, 0, 0, 0);
        shift = (short) (ExpandableListView.getPackedPositionChild(0L) + 1);
        float complexToFloat = TypedValue.complexToFloat(0);
        tableIndex = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1226496192;
        charSeed = 892408049 - TextUtils.indexOf("", "", 0, 0);
        mask = (byte) ExpandableListView.getPackedPositionType(0L);
        arr = new Object[1];
        decodeString(lengthSeed, shift, tableIndex, charSeed, mask, arr);
        FLAG_E = Boolean.parseBoolean(((String) arr[0]).intern());
        // positionA is updated only after all four constants exist.
        int nextPosition = positionB + 107;
        positionA = nextPosition % 128;
        int positionParity = nextPosition % 2;
    }

    /**
     * Rebuilds one string from lengthSeed, shift, tableIndex, charSeed and mask and stores it in
     * out[0]; the labelled block decode is left by break whenever a reflective call throws, and
     * the code after the block rethrows that failure.
     */
    private static void decodeString(int lengthSeed, short shift, int tableIndex, int charSeed, byte mask, Object[] out) {
        try {
            int parity = 2 % 2;
            // state carries index, counter, current and previous characters between this method
            // and the character helper.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int keyAValue = keyA;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyAValue;
                    args[0] = lengthSeed;
                    // Helper methods are resolved reflectively once and cached by id
                    Object method = ReflectionCache.methods.get(1759339016);
                    // On a cache miss the class comes from ReflectionCache.loadClass with three
                    // computed arguments, the name comes from eventValueOf, and the static two-int
                    // method is stored under the same id, so later calls skip the lookup.
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class type = (Class) ReflectionCache.loadClass((char) ((elapsedRealtimeNanos
                                < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1), Color.rgb(0, 0, 0) + 16777595,
                                android.os.Process.getGidForName("") + 38);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        eventValueOf(first, second, (byte) (second - 1), name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(1759339016, method);
                    }
                    // Method.invoke wraps a helper's exception in InvocationTargetException, which
                    // the catch records for unwrapping below.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int isCipher;
                // A length of -1 selects the table route, where the real length is read from a
                // table instead.
                if (length == -1) {
                    int next = sequenceB + 29;
                    sequenceA = next % 128;
                    int nextParity = next % 2;
                    isCipher = 1;
                } else {
                    isCipher = 0;
                }
                if (isCipher != 0) {
                    // Each byte of the table is passed through a one-int helper into a new array;
                    // cipherBytes itself stays unchanged, and an empty table gives an empty copy.
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int j = 0; j < count; j++) {
                            byte value = bytes[j];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(695859367);
                                if (method == null) {
                                    char c = (char) (36097 - (ViewConfiguration.getTouchSlop() >> 8));
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class type = (Class) ReflectionCache.loadClass(c,
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 1517, 11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    eventValueOf(first, second, (byte) second, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(695859367, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[j] = byteValue;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        byte[] table = cipherBytes;
                        int keyCValue = keyC;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyCValue;
                            args[0] = tableIndex;
                            // This lookup shares id 1759339016 with the one above, so whichever
                            // runs first fills the cache for both.
                            Object method = ReflectionCache.methods.get(1759339016);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                        '0') + 1), 379 - Color.blue(0), View.getDefaultSize(0, 0) + 37);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                eventValueOf(first, second, (byte) (second - 1), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(1759339016, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // The entry is read from cipherBytes itself, not the transformed copy; the
                        // int cast of each long XOR keeps its low 32 bits and the outer byte cast
                        // wraps the sum into -128..127.
                        length = (byte) ((byte) (int) (table[index] ^ 0x53aa7586a4693808L)
                                + (int) (keyA ^ 0x53aa7586a4693808L));
                    } else {
                        // The same computation on the short table, with keyC shifting the lookup
                        // index and the sum wrapped into the short range.
                        length = (short) ((short) (int) (shortTable[tableIndex
                                + (int) (keyC ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (keyA ^ 0x53aa7586a4693808L));
                    }
                }
                // A zero or negative length skips character generation, so out[0] receives the
                // empty string.
                if (length > 0) {
                    // The walk starts near the far end of the entries and moves down; the byte
                    // route starts one place higher.
                    int position = tableIndex + length - 2 + (int) (keyC ^ 0x53aa7586a4693808L);
                    int offset;
                    if ((isCipher ^ 1) != 1) {
                        int next = sequenceB + 57;
                        sequenceA = next % 128;
                        int nextParity = next % 2;
                        offset = 1;
                    } else {
                        offset = 0;
                    }
                    state.index = position + offset;
                    int keyBValue = keyB;
                    Object appended;
                    try {
                        // The four-argument helper's result is cast to StringBuilder, and the
                        // first character it leaves in state.current is appended and then becomes
                        // previous.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = keyBValue;
                        args[1] = charSeed;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-842670551);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class type = (Class) ReflectionCache.loadClass((char) ((complexToFraction
                                    > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 225),
                                    1094 - TextUtils.getCapsMode("", 0, 0), KeyEvent.keyCodeFromString("") + 9);
                            byte first = (byte) 0;
                            byte second = (byte) (first + 2);
                            Object[] name = new Object[1];
                            eventValueOf(first, second, (byte) (second - 2), name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-842670551, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    // This XOR copy only decides useCipher through its null check; the loop below
                    // reads cipherBytes directly.
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        int next = sequenceA + 57;
                        sequenceB = next % 128;
                        int nextParity = next % 2;
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int j = 0; j < count; j++) {
                            decoded[j] = (byte) (int) (bytes[j] ^ 0x53aa7586a4693808L);
                        }
                        bytes = decoded;
                    }
                    int useCipher;
                    if (bytes != null) {
                        int next = sequenceA + 73;
                        sequenceB = next % 128;
                        int nextParity = next % 2;
                        useCipher = 1;
                    } else {
                        useCipher = 0;
                    }
                    // counter starts at 1 because one character is already appended, so the loop
                    // adds length - 1 more; for length 3 it runs twice, reading the entries at
                    // state.index and state.index - 1.
                    state.counter = 1;
                    // Each character is the previous one plus the masked table entry, read backwards
                    while (state.counter < length) {
                        if (useCipher != 0) {
                            byte value = (byte) (int) (cipherBytes[state.index--] ^ 0x53aa7586a4693808L);
                            // The entry is sign-extended; with previous 'a' (97), value 2, shift 0
                            // and mask 0 the new character is 'c' (99).
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (shortTable[state.index--]
                                    ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.counter++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Unwrapping the cause surfaces the helper's own exception rather than the reflective
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw in front of it only satisfies the compiler's flow
            // check.
            throw rethrow(thrown);
        }
    }

    /**
     * The values set here feed every decodeString call, including the XOR offsets applied to keyA
     * and keyC.
     */
    static void initStatics() {
        StringDecryptor10.keyC = 311172962;
        StringDecryptor10.keyA = -1536608219;
        StringDecryptor10.cipherBytes = new byte[] {};
        StringDecryptor10.keyB = 1856493451;
    }

    /**
     * Builds a helper method name of 1 - 3 * base bytes: the first byte is 104 - offset, and each
     * later byte subtracts the next keyBytes entry, starting at position 4 - 3 * start, from the
     * running value. With base 0 the array holds one byte and the loop returns right after writing
     * it.
     */
    private static void eventValueOf(byte base, short offset, int start, Object[] out) {
        int step = base * 3;
        int value = 104 - offset;
        int position = 4 - start * 3;
        byte[] source = keyBytes;
        byte[] result = new byte[1 - step];
        int last = 0 - step;
        int index;
        // A null source negates the starting value, adds last and skips one source position.
        if (source == null) {
            value = -value + last;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor uses its int as the high byte of every char,
                // so with 0 each char is the byte's unsigned value.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value = -source[position] + value;
            position++;
        }
    }

    /**
     * Sets the source bytes for eventValueOf together with seedValue; the static initializer calls
     * it before anything else.
     */
    static void initKeyBytes() {
        StringDecryptor10.keyBytes = new byte[] {};
        StringDecryptor10.seedValue = 140;
    }

    /**
     * T is inferred as an unchecked type at the call site and the cast is erased, so checked
     * Throwables leave decodeString without being declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
