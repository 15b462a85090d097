/*
 * Supplies an exception whose message is built when it is requested. getMessage calls decodeString
 * twice with different int keys and places the runtime class name between the two results.
 * decodeString turns each char of the given string into a long through a reflectively found helper
 * that receives a shared CipherState cursor holding the key, masks that long with keyLong, and
 * then copies the values back into chars; another helper advances the cursor between steps. Found
 * Method objects are kept in MethodCache.cache under fixed int keys, and their one-char names come
 * from decodeSymbol. The static initializer sets encodedBytes and keyLong before any of this runs.
 */
package app.payment;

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

public class StoreException extends CryptoException {
    /**
     * Combined with a fixed mask by decodeString before the result is applied to each converted
     * char.
     */
    private static long keyLong;
    /**
     * Table read by decodeSymbol; init replaces the null default during class initialization.
     */
    private static byte[] encodedBytes = null;
    private static int seed = 0;
    /**
     * Both counters are updated as (other counter + constant) % 128, so they stay in 0..127; their
     * parity selects branches in decodeString.
     */
    private static int tickA = 0;
    private static int tickB = 1;
    /**
     * getMessage stores (slotB + 101) % 128 in slotA.
     */
    private static int slotA;
    private static int slotB;

    // Initializes encoded literal data, counters and the decoding key.
    static {
        init();
        slotA = 0;
        slotB = 1;
        keyLong = 5186114876295966288L;
    }

    // Initialize encoded literal storage for this type.
    static void init() {
        encodedBytes = new byte[]{};
        seed = 139;
    }

    // Builds the message from two decoded fragments around the class name.
    @Override
    public String getMessage() {
        int parity = 2 % 2;
        // getCapsMode with no requested modes returns 0, so the prefix key is 16361.
        int prefixKey = TextUtils.getCapsMode("", 0, 0) + 16361;
        Object[] prefixOut = new Object[1];
        decodeString(prefixKey, "", prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        String className = getClass().getName();
        // For the packed value 0, which is a group position, getPackedPositionChild gives -1, so
        // the suffix key is 2539.
        int suffixKey = 2538 - ExpandableListView.getPackedPositionChild(0L);
        Object[] suffixOut = new Object[1];
        decodeString(suffixKey, "", suffixOut);
        // The class name comes from getClass, so a subclass gets its own name between the two
        // decoded parts.
        String message = prefix + className + ((String) suffixOut[0]).intern();
        int tick = slotB + 101;
        slotA = tick % 128;
        if (tick % 2 != 0) {
            int fault = 73 / 0;
        }
        return message;
    }

    // Decodes the given string with a key through reflectively loaded helper methods.
    private static void decodeString(int key, String encoded, Object[] output) {
        try {
            int parity = 2 % 2;
            // A null string stays null, so chars.length then throws NullPointerException, which
            // the outer catch rethrows.
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            CipherState cursor = new CipherState();
            // The key reaches the helpers only through the cursor, which they receive as
            // arguments.
            cursor.key = key;
            int length = chars.length;
            long[] values = new long[length];
            cursor.index = 0;
            // Updates tickB once per call, before the first pass.
            int startTick = tickA + 47;
            tickB = startTick % 128;
            int startParity = startTick % 2;
            Throwable error;
            while (true) {
                // The first pass is complete here; the second pass reuses the cursor to copy the
                // values into chars.
                if (cursor.index >= chars.length) {
                    char[] resultChars = new char[length];
                    cursor.index = 0;
                    while (true) {
                        if (cursor.index >= chars.length) {
                            output[0] = new String(resultChars);
                            return;
                        }
                        int copyTick = tickA + 101;
                        tickB = copyTick % 128;
                        if (copyTick % 2 == 0) {
                            // Casting keeps the low 16 bits of each long.
                            resultChars[cursor.index] = (char) (int) values[cursor.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = MethodCache.cache.get(1716898901);
                                if (method == null) {
                                    // Zero degrees gives sign 0 and the shifted delay and combined
                                    // states are 0, so the arguments are 0, 1497 and 10.
                                    double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class type = (Class) MethodCache.loadClass((char) (degrees
                                            > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1497,
                                            View.combineMeasuredStates(0, 0) + 10);
                                    byte start = (byte) 0;
                                    byte count = (byte) start;
                                    Object[] methodName = new Object[1];
                                    // With start 0, decodeSymbol yields one char of code 122 - 5 *
                                    // seedBase, so seedBase 0 gives 122 for the advance helper's
                                    // name; the table is not read.
                                    decodeSymbol(start, count, (byte) count, methodName);
                                    method = type.getMethod((String) methodName[0], Object.class, Object.class);
                                    MethodCache.cache.put(1716898901, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            int fault = 30 / 0;
                            continue;
                        }
                        resultChars[cursor.index] = (char) (int) values[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MethodCache.cache.get(1716898901);
                            if (method == null) {
                                // A child position packs with its top bit set, so it is negative
                                // and 1496 minus -1 gives 1497. getGidForName returns -1 for an
                                // empty name, giving 10, the same arguments as the other lookups
                                // for this key.
                                char typeKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class type = (Class) MethodCache.loadClass(typeKey,
                                        1496 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                        android.os.Process.getGidForName("") + 11);
                                byte start = (byte) 0;
                                byte count = (byte) start;
                                Object[] methodName = new Object[1];
                                decodeSymbol(start, count, (byte) count, methodName);
                                method = type.getMethod((String) methodName[0], Object.class, Object.class);
                                MethodCache.cache.put(1716898901, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                // The parity of tickB + 57 picks the branch; both branches fetch the char, convert
                // it with the cursor, mask it with the key, store it and advance.
                int tick = tickB + 57;
                tickA = tick % 128;
                if (tick % 2 != 0) {
                    int position = cursor.index;
                    char encodedChar = chars[cursor.index];
                    long mixed;
                    try {
                        // The char helper receives the char as an int and the cursor twice, so the
                        // cursor's key and index are available to it.
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) encodedChar;
                        Object method = MethodCache.cache.get(1763821671);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            // A minimum volume of 0 gives sign 0. Color.rgb(0, 0, 0) is
                            // 0xFF000000, or -16777216 as an int, so the second argument is 992.
                            // getMirror('0') returns '0', which is 48, leaving 10.
                            Class type = (Class) MethodCache.loadClass((char) ((minVolume
                                    > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 28633), Color.rgb(0, 0, 0) + 16778208,
                                    58 - android.text.AndroidCharacter.getMirror('0'));
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            Object[] methodName = new Object[1];
                            // seedBase 1 gives code 117, so this name differs from the advance
                            // helper's 122.
                            decodeSymbol(start, count, (byte) (count + 1), methodName);
                            method = type.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                            MethodCache.cache.put(1763821671, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // In this branch the converted value is multiplied by keyLong XOR the mask,
                    // and long overflow wraps.
                    values[position] = mixed * (StoreException.keyLong ^ 0x802df9bbdb2d89deL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = MethodCache.cache.get(1716898901);
                        if (method == null) {
                            // -16777216 minus the same rgb value is 0, and the shifted tap timeout
                            // and the length of a zero vector are 0, so the arguments are 0, 1497
                            // and 10.
                            char typeKey = (char) (-16777216 - Color.rgb(0, 0, 0));
                            int classId = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1497;
                            float distance = android.graphics.PointF.length(0.0F, 0.0F);
                            Class type = (Class) MethodCache.loadClass(typeKey, classId,
                                    (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 10);
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            Object[] methodName = new Object[1];
                            decodeSymbol(start, count, (byte) count, methodName);
                            method = type.getMethod((String) methodName[0], Object.class, Object.class);
                            MethodCache.cache.put(1716898901, method);
                        }
                        ((Method) method).invoke(null, args);
                        // After a successful advance the loop checks cursor.index against the
                        // length again; only a failed advance reaches the break.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                } else {
                    int position = cursor.index;
                    char encodedChar = chars[cursor.index];
                    long mixed;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) encodedChar;
                        Object method = MethodCache.cache.get(1763821671);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            // A negative child position makes the key 28632 + 1 = 28633, and 9 + 1
                            // gives 10 for the third argument.
                            char typeKey = (char) (28632
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                            int classId = 991 - (byte) KeyEvent.getModifierMetaStateMask();
                            long otherPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class type = (Class) MethodCache.loadClass(typeKey, classId,
                                    9 - (otherPosition < 0L ? -1 : otherPosition == 0L ? 0 : 1));
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            Object[] methodName = new Object[1];
                            decodeSymbol(start, count, (byte) (count + 1), methodName);
                            method = type.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                            MethodCache.cache.put(1763821671, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // In this branch the value is XORed with the same masked key instead of
                    // multiplied.
                    values[position] = mixed ^ (StoreException.keyLong ^ 0x802df9bbdb2d89deL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = MethodCache.cache.get(1716898901);
                        if (method == null) {
                            double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char typeKey = (char) (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1);
                            int classId = Color.blue(0) + 1497;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class type = (Class) MethodCache.loadClass(typeKey, classId,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9);
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            Object[] methodName = new Object[1];
                            decodeSymbol(start, count, (byte) count, methodName);
                            method = type.getMethod((String) methodName[0], Object.class, Object.class);
                            MethodCache.cache.put(1716898901, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                break;
            }
            // Method.invoke wraps helper exceptions in InvocationTargetException, so the cause is
            // thrown when present.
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
    private static void decodeSymbol(byte start, int offsetBase, int seedBase, Object[] output) {
        // With start 0 the result is one byte long, so the loop stores the first value and returns
        // without reading the table.
        int length = 1 - start * 2;
        // The first byte is 122 - 5 * seedBase; each later byte would subtract the next table
        // entry from the previous value.
        int value = 122 - seedBase * 5;
        byte[] blob = encodedBytes;
        // Table reads start at 4 - 3 * offsetBase and move forward by one per byte.
        int position = 4 - offsetBase * 3;
        byte[] buffer = new byte[length];
        int index;
        if (blob == null) {
            position++;
            value = -value + length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            buffer[index] = (byte) value;
            if (next == length) {
                // The hibyte constructor with 0 maps each byte to the char with that unsigned
                // value.
                output[0] = new String(buffer, 0);
                return;
            }
            byte delta = blob[position];
            position++;
            value = -delta + value;
            index = next;
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable leave undeclared, and the return type lets
        // callers write throw rethrow(e).
        throw (T) thrown;
    }
}
