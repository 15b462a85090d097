/*
 * Builds the text for a CryptoException subtype: getMessage joins a decoded prefix, the runtime
 * class name and a decoded suffix. decodeString turns a slice of the static char table into a
 * String. For each character it calls three static helpers found by reflection: the first widens
 * the char to a long, the second mixes it with its position, a fixed seed and a key, and the third
 * advances a shared cursor. Each Method is cached in MethodCache.methods under a fixed int key, so
 * the lookup happens once. decodeName builds the helper names from the static byte table, which
 * initTables fills during static initialization.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.CryptoException;

import java.lang.reflect.Method;

public class MessageProvider extends CryptoException
{
    /**
     * decodeName reads this byte table, and its length is one of the inputs to the first helper's
     * name.
     */
    private static byte[] encodedBytes;
    private static int keyOffset;
    /**
     * These four counters are rewritten on every decode and getMessage call, and % 128 keeps each
     * stored value within 0..127.
     */
    private static int decodeRounds;
    private static int decodeSteps;
    private static int messageRounds;
    private static int messageSteps;
    /**
     * decodeString reads chars from offset up to offset + length - 1 of this table.
     */
    private static char[] encodedChars;
    /**
     * This seed is passed unchanged to the mixing helper for every character.
     */
    private static long cancelSeed;
    static
    {
        // Assigns encodedBytes and keyOffset before the remaining static fields are set.
        MessageProvider.initTables();
        decodeRounds = 0;
        decodeSteps = 1;
        messageRounds = 0;
        messageSteps = 1;
        encodedChars = new char[]{};
        cancelSeed = 2546713854765831290L;
    }

    @Override
    public String getMessage() {
        // These platform calls act as fixed arguments: makeMeasureSpec(0, 0) is 0 and getCapsMode
        // on an empty string is 0, so the prefix is read from offset 0 with length 8.
        final int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        final int prefixLength = TextUtils.getCapsMode("", 0, 0) + 8;
        final char prefixKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        final Object[] array = new Object[1];
        decodeString(measureSpec, prefixLength, prefixKey, array);
        // intern returns the pooled instance, so repeated messages share one prefix String.
        final String prefix = ((String) array[0]).intern();
        final String name = this.getClass().getName();
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the suffix offset is 8,
        // directly after the prefix's eight chars.
        final int suffixOffset = -16777208 - Color.rgb(0, 0, 0);
        final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // A positive CPU time gives a length of 9, a zero reading gives 10 and a negative one
        // gives 11.
        final int suffixLength = 10 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        // resolveOpacity returns its first argument when both are equal, so this key is 56688.
        final char suffixKey = (char) (Drawable.resolveOpacity(0, 0) + 56688);
        final Object[] array2 = new Object[1];
        decodeString(suffixOffset, suffixLength, suffixKey, array2);
        final String message = prefix + name + ((String) array2[0]).intern();
        // Only the counter changes here; the returned text is already fixed.
        final int n = MessageProvider.messageSteps + 37;
        MessageProvider.messageRounds = n % 128;
        return message;
    }

    /**
     * The result goes into out[0], so callers pass a one-element array. Any helper failure
     * propagates as the helper's own throwable.
     */
    private static void decodeString(final int offset, final int length, final char key, final Object[] out) {
        try {
            final DecodeCursor cursor = new DecodeCursor();
            // This holds one widened and mixed value per character, and it is filled completely
            // before any char is produced.
            final long[] expanded = new long[length];
            // The cursor's index is the only loop variable and only the advancing helper moves it,
            // so each pass depends on that call.
            cursor.index = 0;
            // each encoded char is widened and mixed by reflectively resolved helpers
            while (cursor.index < length) {
                final int n = decodeRounds + 63;
                decodeSteps = n % 128;
                final int position = cursor.index;
                final char encoded = encodedChars[offset + cursor.index];
                long widened;
                try {
                    final Object[] args = {(int) encoded};
                    // On a cache miss, the owning class comes from MethodCache.loadClass and the
                    // name from decodeName, and the Method is stored so later characters skip the
                    // lookup.
                    Object method = MethodCache.methods.get(-1125300649);
                    if (method == null) {
                        final float maxVolume = AudioTrack.getMaxVolume();
                        final char classKey = (char) (30054 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        final int classOffset = (android.os.Process.myTid() >> 22) + 1527;
                        final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        final Class<?> owner = (Class<?>) MethodCache.loadClass(classKey, classOffset,
                                11 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                        final byte size = (byte) encodedBytes.length;
                        final Object[] name = new Object[1];
                        decodeName((byte) 0, size, (byte) (size - 4), name);
                        method = owner.getMethod((String) name[0], int.class);
                        MethodCache.methods.put(-1125300649, method);
                    }
                    // The helper is static, so invoke gets a null target, and its boxed Long
                    // result is unboxed.
                    widened = (Long) ((Method) method).invoke(null, args);
                } catch (final Throwable e) {
                    // Reflection wraps helper exceptions in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own exception; a failure with no
                    // cause is rethrown as it is.
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                final long index = cursor.index;
                final long seed = MessageProvider.cancelSeed;
                long mixed;
                try {
                    final Object[] args = new Object[4];
                    // The array order matches the parameter list (long, long, long, int): widened
                    // value, position, seed, key.
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = index;
                    args[0] = widened;
                    Object method = MethodCache.methods.get(422317177);
                    if (method == null) {
                        final Class<?> owner = (Class<?>) MethodCache.loadClass((char) (TextUtils.indexOf("",
                                '0', 0, 0) + 61486), TextUtils.lastIndexOf("", '0', 0) + 643,
                                42 - (ViewConfiguration.getTapTimeout() >> 16));
                        final byte start = (byte) 0;
                        final byte size = (byte) (start + 3);
                        final Object[] name = new Object[1];
                        decodeName(start, size, (byte) (size - 3), name);
                        method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        MethodCache.methods.put(422317177, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (final Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The value is stored at the index captured before the advance call, so moving the
                // cursor cannot shift the slot.
                expanded[position] = mixed;
                // advances the cursor
                try {
                    final Object[] args = new Object[2];
                    // The same cursor fills both slots, matching a helper looked up with two
                    // Object parameters.
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = MethodCache.methods.get(-1551388014);
                    if (method == null) {
                        final Class<?> owner = (Class<?>) MethodCache.loadClass((char) (28633
                                - (ViewConfiguration.getScrollBarSize() >> 8)),
                                TextUtils.indexOf("", '0', 0, 0) + 993,
                                (ViewConfiguration.getScrollBarSize() >> 8) + 10);
                        final byte start = (byte) 0;
                        final byte size = start;
                        final Object[] name = new Object[1];
                        decodeName(start, size, size, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.methods.put(-1551388014, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (final Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                final int n2 = decodeRounds + 65;
                decodeSteps = n2 % 128;
            }
            final char[] chars = new char[length];
            cursor.index = 0;
            // The second pass narrows each long to char, keeping only its low 16 bits, and the
            // same helper advances the cursor.
            while (cursor.index < length) {
                final int n = decodeSteps + 75;
                decodeRounds = n % 128;
                if (n % 2 != 0) {
                    chars[cursor.index] = (char) (int) expanded[cursor.index];
                    try {
                        final Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = MethodCache.methods.get(-1551388014);
                        if (method == null) {
                            final char classKey = (char) (28632 - TextUtils.indexOf("", '0', 0, 0));
                            final float complexToFloat = TypedValue.complexToFloat(0);
                            final Class<?> owner = (Class<?>) MethodCache.loadClass(classKey,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 992,
                                    (byte) KeyEvent.getModifierMetaStateMask() + 11);
                            final byte start = (byte) 0;
                            final byte size = start;
                            final Object[] name = new Object[1];
                            decodeName(start, size, size, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.methods.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (final Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    throw null;
                }
                chars[cursor.index] = (char) (int) expanded[cursor.index];
                try {
                    final Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = MethodCache.methods.get(-1551388014);
                    if (method == null) {
                        final Class<?> owner = (Class<?>) MethodCache.loadClass((char) (TextUtils.indexOf("",
                                "", 0, 0) + 28633), ExpandableListView.getPackedPositionGroup(0L) + 992,
                                10 - TextUtils.getCapsMode("", 0, 0));
                        final byte start = (byte) 0;
                        final byte size = start;
                        final Object[] name = new Object[1];
                        decodeName(start, size, size, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.methods.put(-1551388014, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (final Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // chars has exactly length entries, so a length of 0 yields an empty string.
            out[0] = new String(chars);
        } catch (final Throwable undeclared) {
            // Passing through rethrow lets checked exceptions from reflection or the helpers leave
            // unchanged without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a String from n * 3 + 1 bytes: the first is 73 - 2 * b, and each following byte adds
     * source[position], starting at index 2 * n2 + 4. Every call here passes n = 0, so one byte is
     * produced and the table is not read. The String(byte[], int) constructor maps each byte to a
     * char with a zero high byte.
     */
    private static void decodeName(final short n, final byte b, final short n2, final Object[] array) {
        int value = 73 - b * 2;
        final int last = n * 3;
        int position = n2 * 2 + 4;
        final byte[] source = encodedBytes;
        final byte[] decoded = new byte[last + 1];
        int i;
        if (source == null) {
            value = last + value;
            position++;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            decoded[i] = (byte) value;
            final int next = i + 1;
            if (i == last) {
                array[0] = new String(decoded, 0);
                return;
            }
            value += source[position];
            position++;
            i = next;
        }
    }

    static void initTables() {
        // decodeName reads this array; keyOffset is set alongside it.
        MessageProvider.encodedBytes = new byte[]{};
        MessageProvider.keyOffset = 225;
    }

    // lets checked throwables pass without being declared
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw rethrow(x), so the compiler treats
        // that call site as ending the method.
        throw (T) thrown;
    }
}
