/*
 * Supplies an exception whose message is built when it is requested. getMessage asks decodeChars
 * for two slices of encodedChars and places the runtime class name between them. decodeChars
 * passes each char of a slice through helper methods found by reflection, and they share one
 * CipherState cursor whose index the helpers advance. Each Method found is stored in
 * MethodCache.cache under a fixed int key, and the helper names are rebuilt by decodeLiteral from
 * running differences in encodedBytes. The static initializer must run first, because it supplies
 * encodedBytes, encodedChars and keyLong to that path.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.CryptoException;

import java.lang.reflect.Method;

public class StorageException extends CryptoException {
    /**
     * Difference table read by decodeLiteral; init replaces the null default during class
     * initialization, before any decoding can run.
     */
    private static byte[] encodedBytes = null;
    private static int seed = 0;
    /**
     * Both counters are updated as (other counter + constant) % 128, so they stay in 0..127; in
     * decodeChars the parity of tickA + 67 picks one of two per-char branches.
     */
    private static int tickA = 0;
    private static int tickB = 1;
    /**
     * getMessage reads slotA and stores (slotA + 83) % 128 in slotB.
     */
    private static int slotA;
    private static int slotB;
    /**
     * Pool of encoded chars that decodeChars indexes by the caller's offset plus the current
     * position.
     */
    private static char[] encodedChars;
    /**
     * Key passed to the combining helper as its third argument, together with the position and the
     * caller's key char.
     */
    private static long keyLong;

    // Initializes encoded literal data, counters and the decoding key.
    static {
        // init runs before the other assignments, so encodedBytes and seed are set first.
        init();
        slotA = 0;
        slotB = 1;
        encodedChars = new char[]{};
        keyLong = 7070958029217226775L;
    }

    // Initialize encoded literal storage for this type.
    static void init() {
        encodedBytes = new byte[]{};
        seed = 58;
    }

    // Builds the message from two decoded fragments around the class name.
    @Override
    public String getMessage() {
        int parity = 2 % 2;
        // lastIndexOf on an empty string finds nothing and gives -1, so the prefix starts at
        // offset 0; the key char computed the same way below is 0.
        int prefixOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
        // The platform slop shifted right by 8 is 0 for any value below 256, which leaves a prefix
        // length of 8.
        int prefixLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 8;
        char prefixKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
        Object[] prefixOut = new Object[1];
        decodeChars(prefixOffset, prefixLength, prefixKey, prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        String className = getClass().getName();
        // axisFromString gives -1 for an unknown label, so the suffix starts at 8, right after the
        // prefix, and is 9 chars long.
        int suffixOffset = MotionEvent.axisFromString("") + 9;
        int suffixLength = MotionEvent.axisFromString("") + 10;
        // resolveOpacity returns its first argument when both arguments are equal, so the suffix
        // key char is 0.
        char suffixKey = (char) Drawable.resolveOpacity(0, 0);
        Object[] suffixOut = new Object[1];
        decodeChars(suffixOffset, suffixLength, suffixKey, suffixOut);
        // The class name comes from getClass, so a subclass gets its own name in the message.
        String message = prefix + className + ((String) suffixOut[0]).intern();
        int tick = slotA + 83;
        slotB = tick % 128;
        if (tick % 2 == 0) {
            throw null;
        }
        return message;
    }

    // Decodes a run of encodedChars through reflectively loaded helper methods.
    private static void decodeChars(int offset, int length, char keyChar, Object[] output) {
        // Every exception, whether from a helper or from array indexing, ends in the outer catch
        // and leaves through rethrow without being declared.
        try {
            int parity = 2 % 2;
            // The loop body never increments cursor.index itself. Each step relies on the helper
            // cached under -1551388014, which receives the cursor as both arguments, to move it
            // forward; a helper that did not advance it would keep the loop on one position.
            CipherState cursor = new CipherState();
            // Holds one decoded long per position; the second pass turns these values into chars.
            long[] values = new long[length];
            cursor.index = 0;
            Throwable error;
            while (true) {
                // The first pass is complete here; the second pass reuses the same cursor and
                // advance helper to copy values into resultChars.
                if (cursor.index >= length) {
                    char[] resultChars = new char[length];
                    // The index is reset so the second pass starts at position 0 with the same
                    // cursor object.
                    cursor.index = 0;
                    int finishTick = tickB + 53;
                    tickA = finishTick % 128;
                    int finishParity = finishTick % 2;
                    while (true) {
                        if (cursor.index >= length) {
                            output[0] = new String(resultChars);
                            return;
                        }
                        // Casting the long to char keeps only its low 16 bits.
                        resultChars[cursor.index] = (char) (int) values[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // The cache is checked before reflection, so the class load and name
                            // decoding happen only while no Method is stored for this key.
                            Object method = MethodCache.cache.get(-1551388014);
                            if (method == null) {
                                // getSize(0) and argb(0, 0, 0, 0) are 0, and a small scroll bar
                                // size shifted by 8 is 0, giving the arguments 28633, 992 and 10.
                                Class type = (Class) MethodCache.loadClass((char) (View.MeasureSpec.getSize(0)
                                        + 28633), 992 - Color.argb(0, 0, 0, 0),
                                        10 - (ViewConfiguration.getScrollBarSize() >> 8));
                                // The method name depends on the length of encodedBytes, which is
                                // passed as seedBase and, less 5, as the offset.
                                byte size = (byte) encodedBytes.length;
                                Object[] methodName = new Object[1];
                                decodeLiteral((byte) 0, size, (byte) (size - 5), methodName);
                                // The helper must be public and static with two Object parameters,
                                // because it is invoked with a null receiver.
                                method = type.getMethod((String) methodName[0], Object.class, Object.class);
                                MethodCache.cache.put(-1551388014, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // A failure of the advance helper, such as an exception wrapped by
                            // invoke, ends both loops, and the error is thrown after them.
                            error = e;
                            break;
                        }
                    }
                    // Reached only when the copy loop broke on an error; this break leads to the
                    // rethrow code.
                    break;
                }
                // Each first-pass step updates tickB and branches on the parity of tickA + 67.
                // Both branches fetch a char, turn it into a long with one helper, combine it with
                // the position and keys through another, store it, then advance the cursor.
                int tick = tickA + 67;
                tickB = tick % 128;
                if (tick % 2 == 0) {
                    int position = cursor.index;
                    char encoded = encodedChars[offset / cursor.index];
                    long mixed;
                    try {
                        // The char is boxed as an int to match the helper's int parameter.
                        Object[] args = {(int) encoded};
                        Object method = MethodCache.cache.get(-1125300649);
                        if (method == null) {
                            Class type = (Class) MethodCache.loadClass((char) (android.text.AndroidCharacter.getMirror('0')
                                    + 30005), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1527,
                                    KeyEvent.getDeadChar(0, 0) + 10);
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            Object[] methodName = new Object[1];
                            // With count 0, decodeLiteral builds a one-char name whose code is 2 *
                            // seedBase + 65, here 65, without reading encodedBytes.
                            decodeLiteral(start, count, (byte) (count - 1), methodName);
                            method = type.getMethod((String) methodName[0], int.class);
                            MethodCache.cache.put(-1125300649, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // The position is widened to long because the combining helper takes three
                    // longs and an int.
                    long indexValue = cursor.index;
                    long key = StorageException.keyLong;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyChar;
                        args[2] = key;
                        args[1] = indexValue;
                        args[0] = mixed;
                        Object method = MethodCache.cache.get(422317177);
                        if (method == null) {
                            Class type = (Class) MethodCache.loadClass((char) ((ViewConfiguration.getWindowTouchSlop()
                                    >> 8) + 61485), 642 - Color.green(0), TextUtils.lastIndexOf("", '0', 0) + 43);
                            byte start = (byte) 0;
                            byte count = (byte) (start + 1);
                            Object[] methodName = new Object[1];
                            // Here seedBase is 1, so the one-char name has code 67, which differs
                            // from the name of the char-conversion helper.
                            decodeLiteral(start, count, (byte) -count, methodName);
                            method = type.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                            MethodCache.cache.put(422317177, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // Uses the position captured at the start of the step, before the advance
                    // helper moves cursor.index.
                    values[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = MethodCache.cache.get(-1551388014);
                        if (method == null) {
                            char typeKey = (char) (TextUtils.indexOf("", "") + 28633);
                            float minVolume = AudioTrack.getMinVolume();
                            Class type = (Class) MethodCache.loadClass(typeKey,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 992,
                                    TextUtils.indexOf("", "", 0, 0) + 10);
                            byte size = (byte) encodedBytes.length;
                            Object[] methodName = new Object[1];
                            decodeLiteral((byte) 0, size, (byte) (size - 5), methodName);
                            method = type.getMethod((String) methodName[0], Object.class, Object.class);
                            MethodCache.cache.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, args);
                        // After a successful advance the loop restarts and checks cursor.index
                        // against length again; only a failed advance falls through to the break.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                } else {
                    int position = cursor.index;
                    // This branch reads encodedChars[offset + index], so offset + length must not
                    // exceed the pool size. An out-of-range read throws outside the inner try
                    // blocks and reaches the outer catch.
                    char encoded = encodedChars[offset + cursor.index];
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = MethodCache.cache.get(-1125300649);
                        if (method == null) {
                            char typeKey = (char) (30052 - TextUtils.lastIndexOf("", '0', 0, 0));
                            // Because lastIndexOf gives -1, these evaluate to 30053 and 1527, and
                            // a positive elapsed time adds 1 to 9 for the third argument.
                            int classId = MotionEvent.axisFromString("") + 1528;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) MethodCache.loadClass(typeKey, classId,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 9);
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            Object[] methodName = new Object[1];
                            decodeLiteral(start, count, (byte) (count - 1), methodName);
                            method = type.getMethod((String) methodName[0], int.class);
                            MethodCache.cache.put(-1125300649, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long indexValue = cursor.index;
                    long key = StorageException.keyLong;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyChar;
                        args[2] = key;
                        args[1] = indexValue;
                        args[0] = mixed;
                        Object method = MethodCache.cache.get(422317177);
                        if (method == null) {
                            Class type = (Class) MethodCache.loadClass((char) ((byte) KeyEvent.getModifierMetaStateMask()
                                    + 61486), 642 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    41 - TextUtils.indexOf("", '0', 0, 0));
                            byte start = (byte) 0;
                            byte count = (byte) (start + 1);
                            Object[] methodName = new Object[1];
                            decodeLiteral(start, count, (byte) -count, methodName);
                            method = type.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                            MethodCache.cache.put(422317177, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    values[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = MethodCache.cache.get(-1551388014);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // A positive uptime adds 1, giving 28633. The packed group of 0 is 0
                            // and indexOf on empty strings is 0, so the arguments are 28633, 992
                            // and 10.
                            Class type = (Class) MethodCache.loadClass((char) ((uptimeMillis
                                    < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 28632),
                                    ExpandableListView.getPackedPositionGroup(0L) + 992,
                                    10 - TextUtils.indexOf("", "", 0, 0));
                            byte size = (byte) encodedBytes.length;
                            Object[] methodName = new Object[1];
                            decodeLiteral((byte) 0, size, (byte) (size - 5), methodName);
                            method = type.getMethod((String) methodName[0], Object.class, Object.class);
                            MethodCache.cache.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is thrown when present to surface the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a short literal from the running differences stored in encodedBytes.
    private static void decodeLiteral(short count, int seedBase, int offset, Object[] output) {
        byte[] blob = encodedBytes;
        // The result has count * 2 + 1 bytes, with index running from 0 up to last.
        int last = count * 2;
        // The first byte is seedBase * 2 + 65; each later byte subtracts the next table entry from
        // the previous value.
        int value = seedBase * 2 + 65;
        // The position is incremented before each read, so the first table entry used is at offset
        // + 5.
        int position = offset + 4;
        byte[] buffer = new byte[last + 1];
        int index = -1;
        if (blob == null) {
            value = -value + position;
            index = -1;
        }
        while (true) {
            index++;
            // Only the low 8 bits of value are kept in each byte.
            buffer[index] = (byte) value;
            position++;
            if (index == last) {
                // The hibyte constructor with 0 maps each byte to the char with that unsigned
                // value, 0 to 255.
                output[0] = new String(buffer, 0);
                return;
            }
            value = -blob[position] + value;
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked throwable leaves without a throws
        // clause. The RuntimeException return type lets callers write throw rethrow(e), which ends
        // the path there.
        throw (T) thrown;
    }
}
