/*
 * Turns a value into an OkHttp RequestBody whose content is the value's String.valueOf text,
 * paired with one media type parsed during class initialization and shared by every body. The
 * media type text comes from decodeString, which maps a character table through reflectively
 * resolved helpers, gets a key from seed, and builds each output character by indexing the mapped
 * table with an input value shifted by an offset and then subtracting the key. Each reflective
 * Method is looked up in MethodCache by an integer key and stored there after its first
 * resolution, with its name built by decodeLiteral from keyBytes. The static block must call
 * initKeyBytes and initState before decodeString, because decoding reads keyBytes, table, seed and
 * both mode flags.
 */
package app.payment;

import okhttp3.RequestBody;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Only INSTANCE is ever created, since the constructor is private; T only affects the unchecked
 * cast in convert.
 */
public class BodyConverter<T> implements Converter2 {
    /**
     * Source bytes for decodeLiteral, set by initKeyBytes; its length also feeds the name-building
     * arguments in the byte and char decode paths.
     */
    private static byte[] keyBytes = null;
    /**
     * Only its low two bits are read: keyOffset & 3 chooses the arguments that build the name of
     * the key helper.
     */
    private static int keyOffset;
    /**
     * Passed to a reflective helper whose int result becomes the key subtracted from every decoded
     * character.
     */
    private static int seed;
    /**
     * Lookup table indexed by input values after the offset is applied; decodeString maps a copy
     * of it and never changes this array.
     */
    private static char[] table;
    /**
     * Checked only when useReverse is false, so while both flags are true the char-array path is
     * never reached.
     */
    private static boolean useForward;
    private static boolean useReverse;

    /**
     * Shared converter; createBody keeps no per-instance state, so one object serves all callers.
     */
    static final BodyConverter<Object> INSTANCE;
    /**
     * Parsed once in the static block and reused by every createBody call.
     */
    private static final MediaType mediaType;
    /**
     * tempIndex and tempIndex2 are rewritten modulo 128 while decoding, so they stay in 0..127;
     * their parity chooses between branches.
     */
    private static int tempIndex;
    private static int tempIndex2;
    /**
     * counterA is only written; counterB stays 1 after the static block, which fixes the parity
     * tests in convert and createBody.
     */
    private static int counterA;
    private static int counterB;

    static {
        keyOffset = 0;
        // Must run first: every method name built during decoding reads keyBytes.
        initKeyBytes();
        tempIndex = 0;
        tempIndex2 = 1;
        counterA = 0;
        counterB = 1;
        // Fills table, seed and both flags that the decodeString call just below depends on.
        initState();
        INSTANCE = new BodyConverter<>();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Subtracts the sign of the uptime from 128: a positive uptime gives an offset of 127, a
        // zero uptime gives 128.
        int i = 128 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1));
        Object[] result = new Object[1];
        // Only byteInput is supplied; because initState set useReverse to true, decoding takes the
        // byte path and never reads the null char or int inputs.
        decodeString(i, null, "", null, result);
        String s = ((String) result[0]).intern();
        mediaType = MediaType.parse(s);
        // counterB is 1, so i1 is 106 and counterA becomes 106; i2 is not used.
        int i1 = counterB + 105;
        counterA = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public Object convert(Object o) throws IOException {
        int i1 = 2 % 2;
        // counterB is 1, so i2 is 6 and i3 is 0, which skips the block below and returns the body.
        int i2 = counterB + 5;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        RequestBody body = createBody((T) o);
        if (i3 != 0) {
            int i14 = 61 / 0;
        }
        return body;
    }

    private BodyConverter() {
    }

    public RequestBody createBody(T param) throws IOException {
        int i1 = 2 % 2;
        // counterB is 1, so i2 is 24 and i3 is 0; only the final return runs.
        int i2 = counterB + 23;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        MediaType type = mediaType;
        // A null parameter becomes the text "null" rather than failing.
        String s = String.valueOf(param);
        if (i3 != 0) {
            RequestBody.create(type, s);
            ((Object) null).hashCode();
            throw null;
        }
        return RequestBody.create(type, s);
    }

    /**
     * Exactly one of the three inputs is read: byteInput when useReverse is set, otherwise
     * charInput when useForward is set, otherwise indexInput. The offset is applied to every input
     * value before it indexes the table, and the decoded text is returned through resultOut[0].
     */
    private static void decodeString(int offset, String charInput, String byteInput, int[] indexInput, Object[] resultOut) {
        try {
            Object byteSource = byteInput;
            int i1 = 2 % 2;
            int i2 = tempIndex2 + 25;
            tempIndex = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            if (byteInput != null) {
                // ISO-8859-1 turns each char from 0 to 255 into one byte; Java bytes are signed,
                // so chars above 127 become negative values before the offset is applied.
                byteSource = byteInput.getBytes("ISO-8859-1");
                int i3 = tempIndex + 55;
                tempIndex2 = i3 % 128;
                int i4 = i3 % 2;
            }
            byte[] inputBytes = (byte[]) byteSource;
            Object charSource;
            if (charInput != null) {
                int i3 = tempIndex + 33;
                tempIndex2 = i3 % 128;
                if (i3 % 2 == 0) {
                    charInput.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                charSource = charInput.toCharArray();
            } else {
                charSource = charInput;
            }
            // Stays null when charInput is null; only the useForward path reads it.
            char[] inputChars = (char[]) charSource;
            // Holds index and length for the byte and char loops; those loops never advance index
            // themselves and rely on the reflective two-argument helper given the context to move
            // it forward.
            DecodeState context = new DecodeState();
            char[] decodedTable = table;
            Throwable throwable;
            // A reflective failure anywhere in this block stores the throwable and breaks out so
            // its cause can be rethrown below.
            label124:
            {
                // Map every table character through a reflectively resolved helper
                if (decodedTable != null) {
                    int length = decodedTable.length;
                    char[] mapped = new char[length];
                    for (int i3 = 0; i3 < length; i3++) {
                        int i4 = tempIndex2 + 37;
                        tempIndex = i4 % 128;
                        int i5 = i4 % 2;
                        char c = decodedTable[i3];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Looks up a previously resolved Method; on a miss it is resolved
                            // once, then stored under the same key.
                            Object method = MethodCache.cache.get(1253805066);
                            if (method == null) {
                                // These platform calls with zero or empty arguments act as fixed
                                // terms in the class-lookup arguments passed to findClass.
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class clazz = (Class) MethodCache.findClass((char) ((complexToFraction
                                                > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6965),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 878,
                                        9 - TextUtils.indexOf("", '0', 0, 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] nameOut = new Object[1];
                                // decodeLiteral is given count 0 here, so it builds a one-byte
                                // name and reads no keyBytes.
                                decodeLiteral(b, b1, (byte) b1, nameOut);
                                method = clazz.getMethod((String) nameOut[0], int.class);
                                MethodCache.cache.put(1253805066, method);
                            }
                            // Invoked statically, with a null receiver, and the boxed Character
                            // result is unboxed into the mapped table.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            throwable = thrown;
                            break label124;
                        }
                        mapped[i3] = charValue;
                    }
                    // Later lookups use the mapped copy; the static table itself stays unchanged.
                    decodedTable = mapped;
                }
                int seedValue = seed;
                int key;
                try {
                    Object[] args = {seedValue};
                    Object method = MethodCache.cache.get(2064782890);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class clazz = (Class) MethodCache.findClass((char) (packedPositionForGroup
                                        < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), Color.blue(0) + 313,
                                TextUtils.getOffsetAfter("", 0) + 29);
                        // keyOffset is 21, binary 10101, so b is 1 and b1 is 0, again giving count
                        // 0 to decodeLiteral.
                        byte b = (byte) (keyOffset & 3);
                        byte b1 = (byte) (b - 1);
                        Object[] nameOut = new Object[1];
                        decodeLiteral(b, b1, (byte) b1, nameOut);
                        method = clazz.getMethod((String) nameOut[0], int.class);
                        MethodCache.cache.put(2064782890, method);
                    }
                    // Every character in the selected path subtracts this same key.
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    throwable = thrown;
                    break label124;
                }

                if (useReverse) {
                    context.length = inputBytes.length;
                    char[] output = new char[context.length];
                    context.index = 0;
                    while (context.index < context.length) {
                        int i3 = tempIndex + 105;
                        tempIndex2 = i3 % 128;
                        // The parity of tempIndex + 105 decides which of two formulas builds this
                        // character.
                        if (i3 % 2 == 0) {
                            output[context.index] = (char) (decodedTable[inputBytes[context.length % 1 % context.index] - offset]
                                    / key);
                            try {
                                Object[] args = new Object[2];
                                args[1] = context;
                                args[0] = context;
                                Object method = MethodCache.cache.get(-686607222);
                                if (method == null) {
                                    char c = (char) Drawable.resolveOpacity(0, 0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class clazz = (Class) MethodCache.findClass(c,
                                            1212 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            TextUtils.indexOf("", '0') + 11);
                                    // The name's length comes from keyBytes.length minus 4, so it
                                    // changes whenever initKeyBytes changes the key array.
                                    byte b = (byte) keyBytes.length;
                                    byte b1 = (byte) (b - 4);
                                    Object[] nameOut = new Object[1];
                                    decodeLiteral(b, b1, (byte) b1, nameOut);
                                    method = clazz.getMethod((String) nameOut[0], Object.class, Object.class);
                                    MethodCache.cache.put(-686607222, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                throwable = thrown;
                                break label124;
                            }
                        } else {
                            // Reads the input from last to first: with length 3, index 0 reads
                            // inputBytes[2]; a byte of -5 with offset 127 selects table[122], and
                            // the key is then subtracted.
                            output[context.index] = (char) (decodedTable[inputBytes[context.length - 1 - context.index] + offset]
                                    - key);
                            try {
                                Object[] args = new Object[2];
                                args[1] = context;
                                args[0] = context;
                                Object method = MethodCache.cache.get(-686607222);
                                if (method == null) {
                                    Class clazz = (Class) MethodCache.findClass((char) View.MeasureSpec.getSize(0),
                                            1211 - MotionEvent.axisFromString(""), 10 - Color.alpha(0));
                                    byte b = (byte) keyBytes.length;
                                    byte b1 = (byte) (b - 4);
                                    Object[] nameOut = new Object[1];
                                    decodeLiteral(b, b1, (byte) b1, nameOut);
                                    method = clazz.getMethod((String) nameOut[0], Object.class, Object.class);
                                    MethodCache.cache.put(-686607222, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                throwable = thrown;
                                break label124;
                            }
                        }
                    }
                    // The byte path returns here, so the forward and int paths never run after it.
                    resultOut[0] = new String(output);
                    return;
                }
                if (useForward) {
                    context.length = inputChars.length;
                    char[] output = new char[context.length];
                    context.index = 0;
                    while (context.index < context.length) {
                        // Same scheme over chars, except the offset is subtracted: char 200 with
                        // offset 127 selects table[73].
                        output[context.index] = (char) (decodedTable[inputChars[context.length - 1 - context.index] - offset]
                                - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = context;
                            args[0] = context;
                            Object method = MethodCache.cache.get(-686607222);
                            if (method == null) {
                                Class clazz = (Class) MethodCache.findClass((char) (-1
                                                - android.os.Process.getGidForName("")), 1212 - TextUtils.getTrimmedLength(""),
                                        10 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                byte b = (byte) keyBytes.length;
                                byte b1 = (byte) (b - 4);
                                Object[] nameOut = new Object[1];
                                decodeLiteral(b, b1, (byte) b1, nameOut);
                                method = clazz.getMethod((String) nameOut[0], Object.class, Object.class);
                                MethodCache.cache.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            throwable = thrown;
                            break label124;
                        }
                    }
                    resultOut[0] = new String(output);
                    return;
                }
                // The int path advances index itself and calls no helper; a null indexInput fails
                // here with a NullPointerException.
                context.length = indexInput.length;
                char[] output = new char[context.length];
                context.index = 0;
                while (context.index < context.length) {
                    output[context.index] = (char) (decodedTable[indexInput[context.length - 1 - context.index] - offset] - key);
                    context.index += 1;
                }
                resultOut[0] = new String(output);
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause,
            // when present, is the exception rethrown.
            Throwable cause = throwable.getCause();
            if (cause != null) throw cause;
            throw throwable;
        } catch (Throwable thrown) {
            // rethrowUnchecked throws checked exceptions without declaring them; the outer throw
            // only satisfies the compiler and is never reached.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Because useReverse is set true here and nothing else in this class changes it, every decode
     * takes the byte path.
     */
    static void initState() {
        table = new char[]{};
        useForward = true;
        seed = 1512733440;
        useReverse = true;
    }

    /**
     * Builds count * 2 + 1 bytes: the first is 111 - base and each later byte subtracts the next
     * keyBytes entry, starting at keyStart * 2 + 4; with count 0 the loop stops after one byte
     * without reading keyBytes.
     */
    private static void decodeLiteral(byte base, byte count, int keyStart, Object[] out) {
        int value = 111 - base;
        int lastIndex = count * 2;
        int keyIndex = keyStart * 2 + 4;
        byte[] key = keyBytes;
        byte[] result = new byte[lastIndex + 1];
        int pos = -1;
        if (key == null) {
            value = -keyIndex + lastIndex;
            keyIndex++;
            pos = -1;
        }
        while (true) {
            pos += 1;
            result[pos] = ((byte) value);
            if (pos == lastIndex) {
                break;
            }
            int delta = key[keyIndex];
            keyIndex++;
            value += -delta;
        }
        // The hibyte constructor makes each char (0 << 8) | (byte & 0xff), so every byte maps to a
        // char from 0 to 255.
        out[0] = new String(result, 0);
    }

    static void initKeyBytes() {
        keyBytes = new byte[]{};
        // keyOffset 21 gives keyOffset & 3 == 1 in the key-helper lookup.
        keyOffset = 21;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged, checked or not.
        throw (T) e;
    }
}
