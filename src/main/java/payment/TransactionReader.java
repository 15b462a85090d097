/*
 * Builds the exception message at call time instead of storing it: getMessage asks decodeString
 * for a prefix and a suffix and puts the runtime class name between them. decodeString reads a
 * slice of the static encodedChars array and turns each char into a long with one reflectively
 * found method. It mixes that long with a second method and steps a shared DecodeCursor with a
 * third. Each method is looked up in ReflectionCache and, on first use, named through decodeName.
 * decodeName reads the static nameBytes table, which initNameBytes must fill before any lookup.
 * Several static counters are rewritten on each call without synchronization, so all threads share
 * them.
 */
package payment;

import app.payment.ReflectionCache;
import app.payment.DecodeCursor;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.CryptoException;

import java.lang.reflect.Method;

public class TransactionReader extends CryptoException {
    /**
     * Byte table read by decodeName when it builds a method name; it is assigned only in
     * initNameBytes.
     */
    private static byte[] nameBytes;
    private static int nameSeed;
    /**
     * decodeCounter and decodeSeed are written from each other on every decode step, and
     * decodeSeed's value picks which branch the next step takes.
     */
    private static int decodeCounter;
    private static int decodeSeed;
    /**
     * getMessage reads messageSeed and writes messageCounter.
     */
    private static int messageSeed;
    private static int messageCounter;
    /**
     * Source characters for decodeString; a call with offset o and length n reads positions o to
     * o+n-1, so those indices must exist.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the key argument to the mixing method for every character.
     */
    private static long decodeKey;

    static {
        // Runs first because every reflective lookup calls decodeName, which reads nameBytes.
        initNameBytes();
        decodeCounter = 0;
        decodeSeed = 1;
        messageSeed = 0;
        messageCounter = 1;
        encodedChars = new char[]{};
        decodeKey = 4937016724423992068L;
    }

    /**
     * Produces prefix + fully qualified runtime class name + suffix, so each subclass gets its own
     * name in the message.
     */
    @Override
    public String getMessage() {
        int ignored = 2 % 2;
        // Each decode argument is a constant adjusted by a platform call. For example,
        // keyCodeFromString("") gives KEYCODE_UNKNOWN, which is 0, so prefixLength is 8, and
        // combineMeasuredStates(0, 0) is 0, so prefixMask is 37729.
        int prefixOffset = ViewConfiguration.getLongPressTimeout() >> 16;
        int prefixLength = 8 - KeyEvent.keyCodeFromString("");
        char prefixMask = (char) (37729 - View.combineMeasuredStates(0, 0));
        Object[] prefixOut = new Object[1];
        // decodeString has no return value; it hands back the String through the one-element
        // array.
        decodeString(prefixOffset, prefixLength, prefixMask, prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        String name = getClass().getName();
        // getPackedPositionGroup(0L) and normalizeMetaState(0) are both 0, and getMinVolume is
        // 0.0f, so the suffix reads 9 chars starting at index 8 with mask 9300.
        int suffixOffset = 8 - ExpandableListView.getPackedPositionGroup(0L);
        int suffixLength = 9 - KeyEvent.normalizeMetaState(0);
        float minVolume = AudioTrack.getMinVolume();
        char suffixMask = (char) (9300 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        Object[] suffixOut = new Object[1];
        decodeString(suffixOffset, suffixLength, suffixMask, suffixOut);
        String message = prefix + name + ((String) suffixOut[0]).intern();
        // Starting from messageSeed 0, counter is 57 and messageCounter becomes 57.
        int counter = messageSeed + 57;
        messageCounter = counter % 128;
        if (counter % 2 == 0) {
            int trap = 93 / 0;
        }
        return message;
    }

    // Decodes an obfuscated string from encodedChars into out[0]
    private static void decodeString(int offset, int length, char mask, Object[] out) {
        // Works in two phases: the first loop fills decoded one position at a time, and the second
        // narrows each long to a char and builds the String. Any failing reflective call breaks
        // out, and its cause, or the error itself, is thrown unchecked.
        try {
            int ignored = 2 % 2;
            // Nothing in this method increments cursor.position; it advances only through the
            // method cached under -1551388014, which receives the cursor as both arguments.
            DecodeCursor cursor = new DecodeCursor();
            long[] decoded = new long[length];
            cursor.position = 0;
            Throwable error;
            while (true) {
                // With length 0 the first phase ends at once and the second returns a zero-length
                // String.
                if (cursor.position >= length) {
                    char[] chars = new char[length];
                    cursor.position = 0;
                    while (true) {
                        if (cursor.position >= length) {
                            String result = new String(chars);
                            // Stores (decodeCounter + 83) % 128 in decodeSeed for the next call's
                            // branch choice.
                            int counter = decodeCounter + 83;
                            decodeSeed = counter % 128;
                            int parity = counter % 2;
                            out[0] = result;
                            return;
                        }
                        // The cast keeps only the low 16 bits of each mixed long.
                        chars[cursor.position] = (char) (int) decoded[cursor.position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // Methods are cached by an int key. On a miss the class is loaded with
                            // platform-adjusted arguments, the name comes from decodeName, and the
                            // Method is stored so later steps skip this setup.
                            Object method = ReflectionCache.methods.get(-1551388014);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (28633
                                        - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 992,
                                        (KeyEvent.getMaxKeyCode() >> 16) + 10);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] methodName = new Object[1];
                                // With all three arguments zero, decodeName builds a one-character
                                // name and never reads nameBytes.
                                decodeName(first, second, (byte) second, methodName);
                                method = type.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1551388014, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    break;
                }
                // The parity of decodeSeed + 45 picks the branch; the two branches differ only in
                // how the encoded char is indexed. From the initial decodeSeed of 1 the counter is
                // 46, which is even, so the else branch runs and decodeCounter becomes 46.
                int counter = decodeSeed + 45;
                decodeCounter = counter % 128;
                if (counter % 2 != 0) {
                    int index = cursor.position;
                    char encoded = encodedChars[offset % cursor.position];
                    long value;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methods.get(-1125300649);
                        if (method == null) {
                            char classKey = (char) (Color.red(0) + 30053);
                            int classOffset = ExpandableListView.getPackedPositionGroup(0L) + 1527;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 9);
                            // The name length decodeName computes, 1 - 3 * second, depends on the
                            // length of nameBytes here.
                            byte first = (byte) nameBytes.length;
                            byte second = (byte) (first - 4);
                            Object[] methodName = new Object[1];
                            decodeName(first, second, (byte) second, methodName);
                            method = type.getMethod((String) methodName[0], int.class);
                            ReflectionCache.methods.put(-1125300649, method);
                        }
                        // Converts the encoded char to a long through the cached single-int
                        // method.
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    // Position, decodeKey and mask all enter the mixing call, so the same encoded
                    // char can decode differently at each position or with a different mask.
                    long position = cursor.position;
                    long keyValue = TransactionReader.decodeKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) mask;
                        args[2] = keyValue;
                        args[1] = position;
                        args[0] = value;
                        Object method = ReflectionCache.methods.get(422317177);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (KeyEvent.normalizeMetaState(0)
                                    + 61485), 642 - KeyEvent.normalizeMetaState(0),
                                    42 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            // Only the start value differs from the cursor lookup (73 - 2 * 3), so
                            // this also yields a one-character name, but a different one.
                            byte first = (byte) 3;
                            byte second = (byte) (first - 3);
                            Object[] methodName = new Object[1];
                            decodeName(first, second, (byte) second, methodName);
                            method = type.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(422317177, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    // index was captured before the cursor call, so the value lands at the
                    // position it was computed for.
                    decoded[index] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(-1551388014);
                        if (method == null) {
                            char classKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 28633);
                            int classOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 992;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                    11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] methodName = new Object[1];
                            decodeName(first, second, (byte) second, methodName);
                            method = type.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Loops again only when the cursor step succeeds; after a failure control
                        // reaches the outer break with error set.
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                } else {
                    int index = cursor.position;
                    // Reads encodedChars[offset + position], the slice that getMessage's offsets
                    // and lengths assume.
                    char encoded = encodedChars[offset + cursor.position];
                    long value;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methods.get(-1125300649);
                        if (method == null) {
                            char classKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 30053);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class type = (Class) ReflectionCache.loadClass(classKey,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1526,
                                    android.graphics.ImageFormat.getBitsPerPixel(0) + 11);
                            byte first = (byte) nameBytes.length;
                            byte second = (byte) (first - 4);
                            Object[] methodName = new Object[1];
                            decodeName(first, second, (byte) second, methodName);
                            method = type.getMethod((String) methodName[0], int.class);
                            ReflectionCache.methods.put(-1125300649, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    long position = cursor.position;
                    long keyValue = TransactionReader.decodeKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) mask;
                        args[2] = keyValue;
                        args[1] = position;
                        args[0] = value;
                        Object method = ReflectionCache.methods.get(422317177);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionType(0L)
                                    + 61485), View.resolveSizeAndState(0, 0, 0) + 642,
                                    KeyEvent.normalizeMetaState(0) + 42);
                            byte first = (byte) 3;
                            byte second = (byte) (first - 3);
                            Object[] methodName = new Object[1];
                            decodeName(first, second, (byte) second, methodName);
                            method = type.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(422317177, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    decoded[index] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(-1551388014);
                        if (method == null) {
                            // Color.rgb(0, 0, 0) is 0xFF000000, so classKey is 28633, the same key
                            // the other two lookups of this cursor method build.
                            char classKey = (char) (-16748583 - Color.rgb(0, 0, 0));
                            int classOffset = 992 - TextUtils.getTrimmedLength("");
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                    11 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] methodName = new Object[1];
                            decodeName(first, second, (byte) second, methodName);
                            method = type.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                }
                break;
            }
            // Reflective calls wrap thrown exceptions in InvocationTargetException; unwrapping
            // gives the caller the invoked method's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, escape a method with no throws clause.
            throw rethrow(thrown);
        }
    }

    // Builds a reflected method name from nameBytes into out[0]
    private static void decodeName(int first, int second, byte third, Object[] out) {
        // The name has 1 - 3 * second bytes, the first being 73 - 2 * first; each later byte adds
        // nameBytes[index] to the running value.
        int index = 3 - third * 2;
        int value = 73 - first * 2;
        int length = 1 - second * 3;
        byte[] source = nameBytes;
        byte[] result = new byte[length];
        int position;
        // When the table is null the start value shifts by length; a one-byte name returns before
        // the table is read.
        if (source == null) {
            value = length + value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // The hibyte constructor with 0 maps each byte to a char in the range 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            // index is incremented before use, so the first table read is at 4 - 2 * third.
            index++;
            value += source[index];
            position = next;
        }
    }

    /**
     * Also resets nameSeed. The static initializer calls this before any decode.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 185;
    }

    /**
     * Type inference makes T RuntimeException at the call site, so the unchecked cast lets a
     * checked Throwable pass without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
