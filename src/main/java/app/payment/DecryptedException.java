/*
 * Exception whose message is built at run time: getMessage asks decrypt for a text, interns it and
 * appends the name of the class given to the constructor. decrypt turns one of three inputs (a
 * byte string, a char string or an int array) into text. It maps each element, read from the end
 * backwards, through a character table and subtracts an offset. The table entries, the offset and
 * the step between positions come from methods found by reflection, cached in
 * ReflectionCache.methods, whose names decodeString builds from keyBytes. Static counters shared
 * across calls are updated modulo 128, and their parity selects some branches.
 */
package app.payment;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class DecryptedException extends Exception {
    private static final long serialVersionUID = -250404752910312207L;
    /**
     * Name of the Class passed to the constructor; it ends every message.
     */
    private final String className;
    private static byte[] keyBytes;
    private static int keyOffset;

    private static int cursor;
    private static int cursorAlt;
    private static int messageCursor;
    private static int messageStep;

    private static char[] charTable;

    /**
     * useByteInput is checked before this flag in decrypt, so while both stay true, as set in the
     * static block, the char path is not taken.
     */
    private static boolean useCharInput;

    /**
     * Argument handed to the reflectively found method whose result becomes offsetSub in decrypt.
     */
    private static int seed;

    private static boolean useByteInput;

    static {
        // initKeys runs first, so keyBytes is set before decodeString can be reached.
        initKeys();
        cursor = 0;
        cursorAlt = 1;
        messageCursor = 0;
        messageStep = 1;
        charTable = new char[]{};
        useCharInput = true;
        seed = 1512733619;
        useByteInput = true;
    }

    public <SERVICE> DecryptedException(Class<SERVICE> inf) {
        className = inf.getName();
    }

    @Override
    public String getMessage() {
        // resolveSizeAndState with zero size, zero spec and zero state returns 0, so offset is
        // 127.
        int offset = View.resolveSizeAndState(0, 0, 0) + 127;
        Object[] out = new Object[1];
        decrypt(offset, null,
                "",
                null, out);
        // decrypt returns its text through the one-element out array; intern makes equal message
        // texts share one String.
        String message = ((String) out[0]).intern() + className;
        // With messageStep at 1, step is 64, so messageCursor becomes 64 and, as 64 is even, the
        // message is returned.
        int step = messageStep + 63;
        messageCursor = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return message;
    }

    /**
     * Sets the key array that decodeString reads, and keyOffset.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 174;
    }

    /**
     * Decodes one of the three inputs into out[0]; helper methods are looked up
     * reflectively and cached by id.
     */
    private static void decrypt(int offset, String in, String bytes, int[] xored, Object[] out) {
        try {
            int step = cursor + 63;
            cursorAlt = step % 128;
            // ISO-8859-1 encodes each char below 256 as one byte, so data holds one byte per
            // character of bytes.
            byte[] data = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] decoded = in != null ? in.toCharArray() : null;
            // DecodeState carries length and position; in the byte and char paths the reflectively
            // invoked step method receives it as both arguments.
            DecodeState state = new DecodeState();
            char[] table = charTable;
            Throwable failure;
            // Any reflective failure is stored in failure and breaks out of this block to the
            // rethrow code after it.
            decoding: {
                if (table != null) {
                    int round = cursor + 13;
                    cursorAlt = round % 128;
                    int length;
                    char[] localTable;
                    int icpt;
                    // The parity of round decides whether entry 0 is converted: with cursor at 0,
                    // round is 13, which is odd, so icpt starts at 0 and every entry is mapped;
                    // starting at 1 leaves localTable[0] as the zero char.
                    if (round % 2 == 0) {
                        length = table.length;
                        localTable = new char[length];
                        icpt = 1;
                    } else {
                        length = table.length;
                        localTable = new char[length];
                        icpt = 0;
                    }
                    for (; icpt < length; icpt++) {
                        char c = table[icpt];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The int-to-char method is looked up once, from a class given by
                            // ReflectionCache.loadClass and a name built by decodeString, then
                            // cached under this id and invoked statically with a null target.
                            Object method = ReflectionCache.methods.get(1253805066);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (6965
                                        - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                        TextUtils.getOffsetAfter("", 0) + 878, 10 - KeyEvent.getDeadChar(0, 0));
                                byte zero = (byte) 0;
                                byte keyLength = (byte) keyBytes.length;
                                Object[] name = new Object[1];
                                decodeString(zero, (byte) (zero - 1), keyLength, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1253805066, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        localTable[icpt] = charValue;
                    }
                    table = localTable;
                }
                int offsetSub;
                try {
                    // offsetSub comes from a second cached static method applied to seed, and is
                    // subtracted from every table lookup below.
                    Object[] args = {seed};
                    Object method = ReflectionCache.methods.get(2064782890);
                    if (method == null) {
                        char c = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class type = (Class) ReflectionCache.loadClass(c,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 313,
                                28 - android.os.Process.getGidForName(""));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeString(zero, minusOne, (byte) (minusOne + 4), name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(2064782890, method);
                    }
                    offsetSub = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decoding;
                }
                // Decrypt
                if (useByteInput) {
                    // getMessage passes null for in and xored, which this path never reads; bytes
                    // are read from the end, so res[0] comes from the last byte, and since Java
                    // bytes are signed each adds a value from -128 to 127 to offset before
                    // indexing table.
                    state.length = data.length;
                    char[] res = new char[state.length];
                    state.position = 0;
                    // Nothing in this loop advances state.position itself, so it ends only when
                    // the invoked step method has moved position up to state.length.
                    while (state.position < state.length) {
                        int round = cursorAlt + 35;
                        cursor = round % 128;
                        res[state.position] = (char) (table[data[state.length - 1 - state.position] + offset]
                                - offsetSub);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(-686607222);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (-1
                                        - MotionEvent.axisFromString("")), 1212 - TextUtils.getCapsMode("", 0, 0),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] name = new Object[1];
                                decodeString(zero, minusOne, (byte) (minusOne + 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                    }
                    String text = new String(res);
                    int round = cursor + 121;
                    cursorAlt = round % 128;
                    out[0] = text;
                    return;
                }
                // Decrypt
                if (useCharInput) {
                    // Same mapping as the byte path, except the table index is the char code minus
                    // offset rather than the byte plus offset.
                    state.length = decoded.length;
                    char[] res = new char[state.length];
                    state.position = 0;
                    while (state.position < state.length) {
                        res[state.position] = (char) (table[decoded[state.length - 1 - state.position] - offset]
                                - offsetSub);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(-686607222);
                            if (method == null) {
                                char c = (char) (TextUtils.lastIndexOf("", '0') + 1);
                                int classIndex = KeyEvent.normalizeMetaState(0) + 1212;
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class type = (Class) ReflectionCache.loadClass(c, classIndex,
                                        11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] name = new Object[1];
                                decodeString(zero, minusOne, (byte) (minusOne + 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                    }
                    String text = new String(res);
                    int round = cursorAlt + 59;
                    cursor = round % 128;
                    if (round % 2 != 0) {
                        int quotient = 80 / 0;
                        out[0] = text;
                        return;
                    }
                    out[0] = text;
                    return;
                }
                // The int-array path advances position itself, one element at a time, and does not
                // call the step method.
                int next = 0;
                state.length = xored.length;
                char[] res = new char[state.length];
                while (true) {
                    state.position = next;
                    if (state.position >= state.length) {
                        break;
                    }
                    res[state.position] = (char) (table[xored[state.length - 1 - state.position] - offset]
                            - offsetSub);
                    next = state.position + 1;
                }
                out[0] = new String(res);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // its cause, when present, is rethrown in its place.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // rethrowUnchecked lets checked throwables leave decrypt without a throws clause.
            throw rethrowUnchecked(t);
        }
    }


    /**
     * Builds a string of count * 2 + 1 bytes: the first is value + 107, and each later one
     * subtracts the next keyBytes entry, starting at index start + 5, from the running value. With
     * count 0, as in every call here, last is 0, so one byte is written and the loop returns
     * before reading localData.
     */
    private static void decodeString(byte count, byte start, byte value, Object[] out) {
        int index = start + 4;
        int current = value + 107;
        int last = count * 2;
        byte[] localData = keyBytes;
        byte[] buffer = new byte[last + 1];
        int position;
        // When keyBytes is null, the first byte becomes index minus current instead.
        if (localData == null) {
            current = index + -current;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            buffer[position] = (byte) current;
            index++;
            if (position == last) {
                // The String(byte[], int) constructor with hibyte 0 turns each byte into the char
                // with the same low 8 bits.
                out[0] = new String(buffer, 0);
                return;
            }
            position++;
            current += -localData[index];
        }
    }

    /**
     * The cast to T is erased, so the throwable is rethrown unchanged; the RuntimeException return
     * type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException
            rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
