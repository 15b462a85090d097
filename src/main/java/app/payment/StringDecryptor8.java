/*
 * Decodes strings stored as encoded char arrays, looking up helper methods by reflection and
 * caching them in ReflectionCache.cache under fixed integer keys. The static initializer runs
 * initKeys and then initTables, so keyBytes, table and seed are set before decryptString or
 * decodeName read them. decryptString remaps the table alphabet and the seed through one
 * reflective method. It then decodes the input two characters at a time on a grid whose width is
 * the remapped seed, and finally XORs every character with a fixed mask. decodeName builds the
 * names used for those reflective lookups from keyBytes. Failures are rethrown unchecked through
 * sneakyThrow.
 */
package app.payment;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class StringDecryptor8 {
    /**
     * Source of per-byte deltas for decodeName. It is written only by initKeys.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset;
    /**
     * Alphabet for the grid lookups. decryptString works on a remapped copy and never modifies
     * this array.
     */
    private static char[] table;
    /**
     * Remapped by the same reflective method as the table. The result serves as the grid width in
     * the pair decoding.
     */
    private static char seed;
    /**
     * Counters that change only by adding a constant modulo 128. They are never read into any
     * decoded output.
     */
    private static int counterA;
    private static int counterB;
    private static int flagA;
    private static int flagB;
    public static final Object LOCK;

    static {
        // initKeys must run before initTables and before anything calls decodeName, because the
        // reflective lookups in decryptString read keyBytes through it.
        initKeys();
        counterA = 0;
        counterB = 1;
        flagA = 0;
        flagB = 1;
        initTables();
        LOCK = new Object();
        // flagA was just set to 0, so i is 49 and flagB becomes 49. The parity branch is therefore
        // not taken while the class initializes.
        int i = flagA + 49;
        flagB = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Private and always throws UnsupportedOperationException, so no instance can be created. The
     * decoded text becomes the exception message.
     */
    private StringDecryptor8() {
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The key byte is 121 plus the sign of a framework call made with fixed arguments, giving
        // -1, 0 or 1.
        byte key = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 121);
        int size = android.graphics.ImageFormat.getBitsPerPixel(0) + 51;
        Object[] result = new Object[1];
        decryptString("",
                key, size, result);
        String message = ((String) result[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    // Decodes the string two characters at a time through the lookup table and stores it in result[0].
    private static void decryptString(String encrypted, byte key, int length, Object[] result) {
        try {
            int i1 = 2 % 2;
            Object chars;
            if (encrypted != null) {
                int i2 = counterA + 79;
                counterB = i2 % 128;
                int i3 = i2 % 2;
                chars = encrypted.toCharArray();
            } else {
                chars = encrypted;
            }
            // A null string leaves input null. Otherwise input is a fresh copy, and the caller's
            // string is not affected.
            char[] input = (char[]) chars;
            CipherState state = new CipherState();
            char[] alphabet = table;
            Throwable error;
            decode: {
                // A null table skips the remapping, and decoding goes on with a null alphabet.
                if (alphabet != null) {
                    int i2 = counterB + 105;
                    counterA = i2 % 128;
                    int i3 = i2 % 2;
                    int tableLength = alphabet.length;
                    char[] mapped = new char[tableLength];
                    // Each alphabet character is passed through the cached reflective method. The
                    // results fill a new array of the same length, so table itself stays
                    // unchanged.
                    for (int i4 = 0; i4 < tableLength; i4++) {
                        char c = alphabet[i4];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The cache key is shared with the seed lookup below. The first call
                            // resolves the class and method name and stores them, and later calls
                            // reuse the stored Method.
                            Object method = ReflectionCache.cache.get(-1835725629);
                            if (method == null) {
                                char classKey = (char) (10693 - View.getDefaultSize(0, 0));
                                int classOffset = 236 - (ViewConfiguration.getTapTimeout() >> 16);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class owner = (Class) ReflectionCache.resolveClass(classKey, classOffset,
                                        28 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                Object[] nameHolder = new Object[1];
                                decodeName(b1, b2, (byte) (b2 + 1), nameHolder);
                                method = owner.getMethod((String) nameHolder[0], int.class);
                                ReflectionCache.cache.put(-1835725629, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // Leaving the labelled block jumps to the rethrow code after it.
                            // result[0] is then never set.
                            error = e1;
                            break decode;
                        }
                        mapped[i4] = charValue;
                    }
                    int i4 = counterB + 7;
                    counterA = i4 % 128;
                    int i5 = i4 % 2;
                    alphabet = mapped;
                }
                char seedChar = seed;
                char charValue;
                try {
                    Object[] args = {(int) seedChar};
                    // Same key as the table loop, so the method resolved there is reused here.
                    Object method = ReflectionCache.cache.get(-1835725629);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class owner = (Class) ReflectionCache.resolveClass((char) ((complexToFloat
                                > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 10693),
                                (ViewConfiguration.getEdgeSlop() >> 16) + 236,
                                26 - ExpandableListView.getPackedPositionChild(0L));
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        Object[] nameHolder = new Object[1];
                        decodeName(b1, b2, (byte) (b2 + 1), nameHolder);
                        method = owner.getMethod((String) nameHolder[0], int.class);
                        ReflectionCache.cache.put(-1835725629, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break decode;
                }
                // The output size comes from the length argument, not from input. input must
                // therefore hold at least length characters.
                char[] output = new char[length];
                int pairLength;
                // For an odd length the last character is decoded alone by subtracting key. For
                // example, length 5 gives pairLength 4: output[4] is input[4] - key, and the pairs
                // are (0,1) and (2,3).
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    output[pairLength] = (char) (input[pairLength] - key);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    int i3 = counterB + 59;
                    counterA = i3 % 128;
                    int i4 = i3 % 2;
                    state.position = 0;
                    while (state.position < pairLength) {
                        int i5 = counterA + 79;
                        counterB = i5 % 128;
                        int i6 = i5 % 2;
                        state.firstChar = input[state.position];
                        state.secondChar = input[state.position + 1];
                        // A pair of identical characters is not looked up on the grid. Both
                        // characters just have key subtracted.
                        if (state.firstChar == state.secondChar) {
                            output[state.position] = (char) (state.firstChar - key);
                            output[state.position + 1] = (char) (state.secondChar - key);
                        } else {
                            int intValue;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) charValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) charValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) charValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) charValue;
                                args[1] = state;
                                args[0] = state;
                                // The row and column fields of state used below are never assigned
                                // in this method before they are read. They come from these
                                // reflective calls, which receive state.
                                Object method = ReflectionCache.cache.get(1876206984);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class owner = (Class) ReflectionCache.resolveClass((char) ((elapsedRealtimeNanos
                                            < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 36302),
                                            View.resolveSize(0, 0) + 898,
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 10);
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    Object[] nameHolder = new Object[1];
                                    decodeName(b1, b2, (byte) b2, nameHolder);
                                    method = owner.getMethod((String) nameHolder[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(1876206984, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            // When the first call's result equals state.secondColumn, a second
                            // reflective call gives the alphabet index for the first character.
                            // The second character uses its own row and column.
                            if (intValue == state.secondColumn) {
                                int intValue1;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) charValue;
                                    args[8] = state;
                                    args[7] = (int) charValue;
                                    args[6] = (int) charValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) charValue;
                                    args[2] = (int) charValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.cache.get(2014380263);
                                    if (method == null) {
                                        char classKey = (char) (KeyEvent.keyCodeFromString("") + 23951);
                                        int classOffset = 155 - TextUtils.getCapsMode("", 0, 0);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        method = ((Class) ReflectionCache.resolveClass(classKey, classOffset,
                                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 22))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.cache.put(2014380263, method);
                                    }
                                    intValue1 = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break decode;
                                }
                                int i7 = state.secondRow * charValue + state.secondColumn;
                                output[state.position] = alphabet[intValue1];
                                output[state.position + 1] = alphabet[i7];
                            } else if (state.firstRow == state.secondRow) {
                                int i7 = counterA + 97;
                                counterB = i7 % 128;
                                int i8 = i7 % 2;
                                // Adding width - 1 modulo width moves each column one step left
                                // and wraps around. With width 5, column 0 becomes (0 + 4) % 5 =
                                // 4.
                                state.firstColumn = (state.firstColumn + charValue - 1) % charValue;
                                state.secondColumn = (state.secondColumn + charValue - 1) % charValue;
                                int i9 = state.firstRow * charValue + state.firstColumn;
                                int i10 = state.secondRow * charValue + state.secondColumn;
                                output[state.position] = alphabet[i9];
                                output[state.position + 1] = alphabet[i10];
                            } else {
                                // When rows and columns both differ, each character keeps its own
                                // row and takes the other character's column.
                                int i7 = state.firstRow * charValue + state.secondColumn;
                                int i8 = state.secondRow * charValue + state.firstColumn;
                                output[state.position] = alphabet[i7];
                                output[state.position + 1] = alphabet[i8];
                            }
                        }
                        state.position += 2;
                    }
                }
                // The mask is applied to all length characters, including an odd trailing one. It
                // is applied after the pair step, so it is the last transformation.
                for (int i3 = 0; i3 < length; i3++) {
                    output[i3] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException.
            // Unwrapping the cause rethrows the exception the helper actually raised.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Checked throwables pass through without being declared. The throw keyword satisfies
            // the compiler's flow analysis, since sneakyThrow itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    static void initTables() {
        seed = '\ud9c1';
        table = new char[]{};
    }

    // Builds a reflective member name from the key bytes and stores it in result[0].
    private static void decodeName(short count, byte offset, byte base, Object[] result) {
        // Bytes are built cumulatively. The first byte is 105 - base * 4, and each following byte
        // adds keyBytes[index], with index starting at 4 - offset * 4. The result has count * 3 +
        // 1 bytes, so count 2 gives 7.
        int value = 105 - base * 4;
        byte[] source = keyBytes;
        int index = 4 - offset * 4;
        int size = count * 3 + 1;
        byte[] bytes = new byte[size];
        int written;
        if (source == null) {
            int step = index;
            written = 0;
            index++;
            value += step;
        } else {
            written = 0;
        }
        while (true) {
            bytes[written] = (byte) value;
            if (++written == size) {
                // The String constructor that takes a high byte of 0 turns each byte into a char
                // with a zero upper byte.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[index];
            index++;
            value += delta;
        }
    }

    static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 87;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at run time, so any throwable is thrown
        // unchanged. The return type is declared only so that callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
