/*
 * Exception whose message is not stored but rebuilt on each getMessage call. decode turns a char
 * array into a string by calling two helper methods found by reflection. Their names come from
 * decodeName reading nameTable, and the resolved methods are cached in ReflectionCache.methods
 * under fixed integer keys. The static initializer must run initTables before any decoding,
 * because decodeName reads nameTable and decode reads nameSeed. Any exception from the reflective
 * calls is rethrown unchecked, with its cause unwrapped first when present.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class ReflectiveCallException extends RuntimeException {
    /**
     * Byte deltas that decodeName adds up, one per byte, to build method names; assigned by
     * initTables.
     */
    private static byte[] nameTable = null;
    /**
     * Set by initTables; decode passes its low two bits as the first decodeName argument.
     */
    private static int nameSeed;
    // Counters driven by the obfuscated control flow; they never change a result.
    private static int decodeCounter;
    private static int decodeToggle;
    private static int flowCounter;
    private static int flowToggle;
    /**
     * XORed with a second constant to mask each value returned by the per-char helper.
     */
    private static long xorKey;

    static {
        // initTables overwrites the zero just assigned to nameSeed, and it must run before any
        // decode call.
        nameSeed = 0;
        initTables();
        decodeCounter = 0;
        decodeToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        xorKey = 7895951870218117558L;
    }

    /**
     * Never uses a stored message: it decodes on every call and interns the result, so repeated
     * calls return the same String instance. The key depends on the parity of flowCounter + 59:
     * the max key code is either shifted left by 27 and added, or shifted right by 16 and
     * subtracted.
     */
    @Override
    public String getMessage() {
        int i = 2 % 2;
        int i1 = flowCounter + 59;
        flowToggle = i1 % 128;
        Object o;
        if (i1 % 2 == 0) {
            int i2 = (KeyEvent.getMaxKeyCode() << 27) + 43283;
            Object[] os = new Object[1];
            decode(i2, "", os);
            o = os[0];
        } else {
            int i2 = 43283 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] os = new Object[1];
            decode(i2, "", os);
            o = os[0];
        }
        return ((String) o).intern();
    }

    // Decodes an encoded string through helper methods resolved and cached by reflection.
    private static void decode(int key, String s, Object[] os) {
        // Works in two passes. The first turns each char into a long through the three-argument
        // helper; the second copies the longs back as chars. Both passes advance state.index only
        // through the two-argument helper, so that helper must increase it or the loops never end.
        try {
            int i = 2 % 2;
            Object o;
            // A null s leaves chars null, so chars.length throws NullPointerException, which the
            // outer catch rethrows.
            if (s != null) {
                o = s.toCharArray();
                int i1 = decodeCounter + 3;
                decodeToggle = i1 % 128;
                int i2 = i1 % 2;
            } else {
                o = s;
            }
            char[] chars = (char[]) o;
            DecoderState state = new DecoderState();
            state.key = key;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            int i1 = decodeCounter + 45;
            decodeToggle = i1 % 128;
            int i2 = i1 % 2;
            Throwable e;
            while (true) {
                if (state.index >= chars.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= chars.length) {
                            os[0] = new String(decoded);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each long.
                        decoded[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // The lookup is cached by a fixed key, so class loading and name
                            // decoding happen only on the first miss; the map is shared by every
                            // caller of ReflectionCache.
                            Object method = ReflectionCache.methods.get(1716898901);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                        '0', 0) + 1), 1497 - View.resolveSizeAndState(0, 0, 0),
                                        TextUtils.getTrimmedLength("") + 10);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) b1, name);
                                // Resolved as a public method taking two Objects; invoke passes
                                // null as the receiver, so it must be static.
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1716898901, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                int index = state.index;
                char c = chars[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    Object method = ReflectionCache.methods.get(1763821671);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getMinimumFlingVelocity()
                                >> 16) + 28633), 992 - TextUtils.indexOf("", "", 0, 0), Color.green(0) + 10);
                        byte b = (byte) (nameSeed & 3);
                        byte b1 = (byte) (b - 1);
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) b1, name);
                        // This helper takes the char as an int plus the state twice, and its Long
                        // result is unboxed.
                        method = helperClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(1763821671, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // Each raw result is XORed with xorKey ^ 0x802df9bbdb2d89deL before being stored
                // at the index read before the call.
                values[index] = longValue ^ (xorKey ^ 0x802df9bbdb2d89deL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(1716898901);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getWindowTouchSlop()
                                >> 8), (android.os.Process.myTid() >> 22) + 1497, MotionEvent.axisFromString("") + 11);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) b1, name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1716898901, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException; throwing
            // the cause exposes the original one instead.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Produces b * 3 + 1 bytes. The first comes from s, and each later byte is the previous one
     * plus the next nameTable entry, starting at index i * 2 + 4. new String(bytes, 0) uses zero
     * as every char's high byte.
     */
    private static void decodeName(short s, byte b, int i, Object[] os) {
        int i1 = i * 2 + 4;
        byte[] bs = nameTable;
        int i2 = 122 - s * 5;
        int i3 = b * 3 + 1;
        byte[] bs1 = new byte[i3];
        int i4;
        if (bs == null) {
            i2 = i1 + i3;
            i1++;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            int i5 = i4 + 1;
            bs1[i4] = (byte) i2;
            if (i5 == i3) {
                os[0] = new String(bs1, 0);
                return;
            }
            i2 += bs[i1];
            i1++;
            i4 = i5;
        }
    }

    /**
     * Called from the static initializer; it assigns nameTable and nameSeed together.
     */
    static void initTables() {
        nameTable = new byte[]{};
        nameSeed = 141;
    }

    /**
     * Throws any Throwable, checked or not, without declaring it: the cast to T is unchecked after
     * erasure. The RuntimeException return type lets callers write throw rethrow(x), so that
     * statement ends their path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
