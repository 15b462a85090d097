/*
 * An exception whose getMessage builds its text at run time. getMessage derives a shift, a length
 * and a rotation from platform calls, passes them with a source string to decode, and interns the
 * result. decode shifts each char and maps it through a static method found by reflection. It then
 * calls a second reflective method on a per-call DecodeState, rotates the chars and optionally
 * reverses them. Both methods are looked up once and cached in ReflectionCache.methods, and
 * decodeString builds their names from the byte table encodedBytes. The static initializer sets
 * encodedBytes and seed through initStatics and resets the counters.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class WriteException
extends Exception {
    private static int seed = 0;
    private static int index = 0;
    private static int nextIndex = 1;
    private static byte[] encodedBytes = null;
    private static int stateA = 0;
    private static int stateB = 1;
    private static int stateC = -386611621;

    @Override
    public String getMessage() {
        int n = stateA + 47;
        stateB = n % 128;
        int n2 = n % 2;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The sign of the elapsed CPU time is -1, 0 or 1, so n3 is 103, 104 or 105; it is 105 once
        // the process has used any CPU time.
        int n3 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 104;
        int n4 = android.text.AndroidCharacter.getMirror('0') - 25;
        // A right shift by 16 leaves 0 for any fading edge length below 65536, so n5 is 15 in that
        // case.
        int n5 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 15;
        Object[] arrobject = new Object[1];
        decode(n3, n4, "", true, n5, arrobject);
        // intern returns the pooled copy, so equal messages from repeated calls are the same
        // String instance.
        String message = ((String) arrobject[0]).intern();
        int n6 = stateB + 97;
        stateA = n6 % 128;
        int n7 = n6 % 2;
        return message;
    }

    // Shifts each char, maps it through a reflectively loaded method, then optionally rotates and reverses the result.
    private static void decode(int n, int n2, String string, boolean bl, int n3, Object[] arrobject) {
        try {
            char[] arrc = string != null ? string.toCharArray() : null;
            DecodeState state = new DecodeState();
            // arrc2 is the output buffer; n2 is both the loop bound and the length of the final
            // String, and one source char is read per slot.
            char[] arrc2 = new char[n2];
            state.index = 0;
            while (state.index < n2) {
                int n4 = nextIndex + 47;
                index = n4 % 128;
                int n5 = n4 % 2;
                state.current = arrc[state.index];
                // Each output char starts as the source char plus n, cut to 16 bits by the cast.
                // For example, source char 65 with n 105 gives 170.
                arrc2[state.index] = (char) (n + state.current);
                int position = state.index;
                char c = arrc2[position];
                // stateC goes with the shifted char as the second argument of the mapping method.
                int key = stateC;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    // The method is looked up under a fixed int key. Only on a miss is its class
                    // loaded and its name built with decodeString, and the method is then stored
                    // so later chars and later calls reuse it.
                    Object method = ReflectionCache.methods.get(-1774965366);
                    if (method == null) {
                        char c1 = (char) (10692 - TextUtils.indexOf("", '0'));
                        int n6 = MotionEvent.axisFromString("") + 237;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(c1, n6,
                                28 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] name = new Object[1];
                        decodeString(b, b1, (byte) (b1 + 1), name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-1774965366, method);
                    }
                    // It is invoked with a null receiver, so the target must be static; its
                    // Character result replaces the shifted char.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    // Reflection wraps exceptions thrown by the target in
                    // InvocationTargetException. The cause is rethrown when present so the
                    // original failure surfaces; otherwise the throwable itself propagates.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                arrc2[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    // The loop body never increments state.index itself, so the loop only advances
                    // and ends through this reflective call on the DecodeState.
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(1835640038);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (1
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                android.os.Process.getGidForName("") + 1538, 10 - (KeyEvent.getMaxKeyCode() >> 16));
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] name = new Object[1];
                        decodeString(b, b1, b1, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1835640038, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            // A positive n3 rotates the buffer left by n3: the first n3 chars move to the end, so
            // for n2 5 and n3 2, ABCDE becomes CDEAB. n3 must not exceed n2, or System.arraycopy
            // throws IndexOutOfBoundsException.
            if (n3 > 0) {
                int n4 = index + 107;
                nextIndex = n4 % 128;
                int n5 = n4 % 2;
                state.rotation = n3;
                char[] arrc3 = new char[n2];
                // The copy keeps the original order while both segments are written back into
                // arrc2.
                System.arraycopy(arrc2, 0, arrc3, 0, n2);
                System.arraycopy(arrc3, 0, arrc2, n2 - state.rotation, state.rotation);
                System.arraycopy(arrc3, state.rotation, arrc2, 0, n2 - state.rotation);
            }
            // When bl is set, the chars are reversed into a new array; getMessage always passes
            // true.
            if (bl) {
                char[] arrc3 = new char[n2];
                state.index = 0;
                while (state.index < n2) {
                    // Reading from index n2 - index - 1 mirrors the buffer, and as in the first
                    // loop, state.index moves only through the reflective call below.
                    arrc3[state.index] = arrc2[n2 - state.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1835640038);
                        if (method == null) {
                            char c = (char) Color.green(0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(c,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1536,
                                    10 - (android.os.Process.myPid() >> 22));
                            byte b = (byte) 0;
                            byte b1 = b;
                            Object[] name = new Object[1];
                            decodeString(b, b1, b1, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1835640038, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    int n4 = nextIndex + 117;
                    index = n4 % 128;
                    if (n4 % 2 != 0) {
                        int n5 = 2 % 5;
                    }
                }
                arrc2 = arrc3;
            }
            // The result goes back through the one-element array, not a return value.
            arrobject[0] = new String(arrc2);
        } catch (Throwable throwable) {
            // rethrow lets checked exceptions leave decode without a throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * The static initializer calls this first, so encodedBytes and seed are set before any
     * decoding.
     */
    static void initStatics() {
        WriteException.encodedBytes = new byte[]{};
        WriteException.seed = 161;
    }

    static {
        // After initStatics, the counters and stateC are reset to their declared starting values.
        WriteException.initStatics();
        WriteException.index = 0;
        WriteException.nextIndex = 1;
        WriteException.stateA = 0;
        WriteException.stateB = 1;
        WriteException.stateC = -386611621;
    }

    /**
     * The first output byte is by + 108, and each later byte adds the table byte at a running
     * offset that starts at s * 2 + 4. The buffer holds 1 - 3n bytes, so with n 0, as every caller
     * here passes, it holds one byte and the loop returns after writing it without reading the
     * table.
     */
    private static void decodeString(int n, short s, byte by, Object[] arrobject) {
        int n3 = by + 108;
        int n4 = n * 3;
        byte[] arrby = encodedBytes;
        int n2 = s * 2 + 4;
        byte[] arrby2 = new byte[1 - n4];
        int n5 = 0 - n4;
        int n6;
        // When the table is null, the starting offset is added into the running value and the
        // offset moves on by one.
        if (arrby == null) {
            n3 = n2++ + n3;
            n6 = 0;
        } else {
            n6 = 0;
        }
        while (true) {
            arrby2[n6] = (byte) n3;
            int n7 = n6 + 1;
            if (n6 == n5) {
                // new String(bytes, 0) is the high-byte constructor, so each byte becomes one char
                // whose high byte is 0.
                arrobject[0] = new String(arrby2, 0);
                return;
            }
            byte b = arrby[n2];
            n2++;
            n3 += b;
            n6 = n7;
        }
    }

    // Throws any Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable passes through unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
