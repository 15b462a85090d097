package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class DecodeException3 extends Exception {
    private static byte[] keyBytes = null;
    private static int keyBase = 0;
    private static int sequenceA;
    private static int sequenceB;
    private static int cursor;
    private static int cursorAlt;
    private static char[] charTable;
    private static boolean useReverse;
    private static int baseOffset;
    private static boolean useIndexed;

    static {
        initKeyBytes();
        sequenceA = 0;
        sequenceB = 1;
        cursor = 0;
        cursorAlt = 1;
        charTable = new char[]{};
        useReverse = true;
        baseOffset = 1512733666;
        useIndexed = true;
    }

    @Override
    public String getMessage() {
        int unused = 2 % 2;
        int step = cursor + 77;
        cursorAlt = step % 128;
        int parity = step % 2;
        int offset = Color.blue(0) + 127;
        Object[] res = new Object[1];
        decrypt(offset, null,
                "",
                null, res);
        String message = ((String) res[0]).intern();
        int next = cursorAlt + 13;
        cursor = next % 128;
        int nextParity = next % 2;
        return message;
    }

    /**
     * Decodes an encoded string by reverse-indexing the character table and writes the result to out[0].
     * The helper methods are resolved by reflection and cached in ReflectionCache.methods.
     */
    private static void decrypt(int offset, String charSource, String byteSource, int[] indices, Object[] out) {
        try {
            Object byteValue = byteSource;
            int unused = 2 % 2;
            if (byteSource != null) {
                int step = sequenceA + 55;
                sequenceB = step % 128;
                if (step % 2 == 0) {
                    byteSource.getBytes("ISO-8859-1");
                    throw null;
                }
                byteValue = byteSource.getBytes("ISO-8859-1");
            }
            byte[] buffer = (byte[]) byteValue;
            char[] array = charSource != null ? charSource.toCharArray() : null;
            isCapsLockOn state = new isCapsLockOn();
            char[] table = charTable;
            Throwable error;
            failed: {
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    int i = 0;
                    while (i < length) {
                        int step = sequenceA + 59;
                        sequenceB = step % 128;
                        if (step % 2 == 0) {
                            char c = table[i];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Object method = ReflectionCache.methods.get(1253805066);
                                if (method == null) {
                                    char kind = (char) (6965 - (android.os.Process.myPid() >> 22));
                                    int index = android.graphics.ImageFormat.getBitsPerPixel(0) + 879;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class holder = (Class) ReflectionCache.loadClass(kind, index,
                                            11
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                    byte zero = (byte) 0;
                                    byte keyLength = (byte) keyBytes.length;
                                    Object[] name = new Object[1];
                                    buildKey(zero, (byte) zero, keyLength, name);
                                    method = holder.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(1253805066, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break failed;
                            }
                            mapped[i] = charValue;
                            continue;
                        }
                        char c = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methods.get(1253805066);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class holder = (Class) ReflectionCache.loadClass((char) ((scrollFriction
                                        > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 6964),
                                        878 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        10 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1));
                                byte zero = (byte) 0;
                                byte keyLength = (byte) keyBytes.length;
                                Object[] name = new Object[1];
                                buildKey(zero, (byte) zero, keyLength, name);
                                method = holder.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1253805066, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                        mapped[i] = charValue;
                        i++;
                    }
                    table = mapped;
                }
                int offsetSeed = baseOffset;
                int intValue;
                try {
                    Object[] args = {offsetSeed};
                    Object method = ReflectionCache.methods.get(2064782890);
                    if (method == null) {
                        Class holder = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                                '0') + 1), 312 - MotionEvent.axisFromString(""), Drawable.resolveOpacity(0, 0) + 29);
                        byte zero = (byte) 0;
                        byte zeroShort = (byte) zero;
                        Object[] name = new Object[1];
                        buildKey(zero, zeroShort, (byte) (zeroShort + 3), name);
                        method = holder.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(2064782890, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break failed;
                }
                if (useIndexed) {
                    int step = sequenceB + 87;
                    sequenceA = step % 128;
                    int parity = step % 2;
                    state.getDrawableState = buffer.length;
                    char[] buf = new char[state.getDrawableState];
                    state.cancel = 0;
                    while (state.cancel < state.getDrawableState) {
                        buf[state.cancel] = (char) (table[buffer[state.getDrawableState - 1 - state.cancel] + offset]
                                - intValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(-686607222);
                            if (method == null) {
                                char kind = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                int index = Color.rgb(0, 0, 0) + 16778428;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class holder = (Class) ReflectionCache.loadClass(kind, index,
                                        11 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte zeroShort = (byte) zero;
                                Object[] name = new Object[1];
                                buildKey(zero, zeroShort, (byte) zeroShort, name);
                                method = holder.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                        int next = sequenceA + 95;
                        sequenceB = next % 128;
                        int nextParity = next % 2;
                    }
                    out[0] = new String(buf);
                    return;
                }
                if (useReverse) {
                    int step = sequenceA + 87;
                    sequenceB = step % 128;
                    char[] buf;
                    if (step % 2 == 0) {
                        state.getDrawableState = array.length;
                        buf = new char[state.getDrawableState];
                    } else {
                        state.getDrawableState = array.length;
                        buf = new char[state.getDrawableState];
                    }
                    state.cancel = 0;
                    while (state.cancel < state.getDrawableState) {
                        buf[state.cancel] = (char) (table[array[state.getDrawableState - 1 - state.cancel] - offset]
                                - intValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(-686607222);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char kind = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                                int index = -16776004 - Color.rgb(0, 0, 0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class holder = (Class) ReflectionCache.loadClass(kind, index,
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 9);
                                byte zero = (byte) 0;
                                byte zeroShort = (byte) zero;
                                Object[] name = new Object[1];
                                buildKey(zero, zeroShort, (byte) zeroShort, name);
                                method = holder.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                    }
                    out[0] = new String(buf);
                    return;
                }
                int i = 0;
                state.getDrawableState = indices.length;
                char[] buf = new char[state.getDrawableState];
                while (true) {
                    state.cancel = i;
                    if (state.cancel >= state.getDrawableState) {
                        break;
                    }
                    int step = sequenceB + 73;
                    sequenceA = step % 128;
                    int parity = step % 2;
                    buf[state.cancel] = (char) (table[indices[state.getDrawableState - 1 - state.cancel] - offset] - intValue);
                    i = state.cancel + 1;
                }
                out[0] = new String(buf);
                return;
            }
            // Reflection failures surface their underlying cause.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a reflective method name from the running sums of keyBytes and writes it to out[0].
     */
    private static void buildKey(int offset, short length, byte seed, Object[] out) {
        int last = length * 2;
        int position = 3 - offset * 4;
        byte[] source = keyBytes;
        int value = seed + 107;
        byte[] result = new byte[last + 1];
        int index;
        if (source == null) {
            index = 0;
            value = position + last;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value = source[position] + value;
        }
    }

    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyBase = 163;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
