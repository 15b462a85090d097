/*
 * Exception that carries a DetectionMessages code and computes its message text when constructed.
 * The constructor calls decodeMessage, which runs decodeValues over an int array and interns the
 * resulting String. decodeValues turns keyArray into a key schedule and transforms the input pairs
 * of ints block by block. It reaches its per-key and per-round steps through methods found by
 * reflection, cached in ClassResolver.methodCache under int ids, with method names built by
 * decodeString from keyBytes. The static initializer fills keyBytes before any constructor runs,
 * and every static field is shared by all instances.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class ProcessingException2 extends Exception {
    /**
     * Set only by the constructor and returned by getCode.
     */
    private DetectionMessages code;
    private static int keyOffset;
    private static byte[] keyBytes;
    private static int stateA = 0;
    private static int stateB = 1;
    private static int indexA = 0;
    private static int indexB = 1;
    private static int[] keyArray = {};

    static {
        // Runs at class load, so keyBytes is set before the first constructor reaches
        // decodeString.
        initKeys();
    }

    /**
     * The message is computed before code is stored and does not depend on the argument, so every
     * code shares the same message text.
     */
    public ProcessingException2(DetectionMessages detectionMessages) {
        super(decodeMessage());
        this.code = detectionMessages;
    }

    public DetectionMessages getCode() {
        int i = indexB + 37;
        indexA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.code;
    }

    // Decrypts the packed int pairs in iArr with a 16-round Feistel cipher keyed by keyArray
    private static void decodeValues(int i, int[] iArr, Object[] objArr) {
        // Any throwable from the body, checked or not, reaches rethrow and is thrown unchanged,
        // which is why the method declares no throws clause.
        try {
            CipherState state = new CipherState();
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length * 2];
            int[] keys = keyArray;
            // The first pass maps each key through the int-to-int method cached under id
            // 1629655756. The lookup runs only on a cache miss, and every pass here uses that id,
            // so whichever pass fills the cache serves the rest.
            if (keys != null) {
                int length = keys.length;
                int[] converted = new int[length];
                int i2 = 0;
                while (i2 < length) {
                    int i3 = stateA + 37;
                    stateB = i3 % 128;
                    if (i3 % 2 == 0) {
                        int value;
                        try {
                            Object[] args = {keys[i2]};
                            Object method = ClassResolver.methodCache.get(1629655756);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class<?> c = (Class<?>) ClassResolver.resolveClass((char) (1
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                        KeyEvent.normalizeMetaState(0) + 1507,
                                        9 - TextUtils.lastIndexOf("", '0', 0));
                                Object[] nameOut = new Object[1];
                                decodeString((byte) 0, (byte) 0, (byte) 0, nameOut);
                                method = c.getMethod((String) nameOut[0], int.class);
                                ClassResolver.methodCache.put(1629655756, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // Method.invoke wraps the target's exception in an
                            // InvocationTargetException. Throwing its cause surfaces the original
                            // exception, and any other failure is thrown as is.
                            Throwable cause = e1.getCause();
                            throw cause != null ? cause : e1;
                        }
                        converted[i2] = value;
                        continue;
                    }
                    int value;
                    try {
                        Object[] args = {keys[i2]};
                        Object method = ClassResolver.methodCache.get(1629655756);
                        if (method == null) {
                            char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            float scrollFriction1 = ViewConfiguration.getScrollFriction();
                            Class<?> resolved = (Class<?>) ClassResolver.resolveClass(c,
                                    1508 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    11 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1));
                            Object[] nameOut = new Object[1];
                            decodeString((byte) 0, (byte) 0, (byte) 0, nameOut);
                            method = resolved.getMethod((String) nameOut[0], int.class);
                            ClassResolver.methodCache.put(1629655756, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        throw cause != null ? cause : e1;
                    }
                    converted[i2] = value;
                    i2++;
                }
                // Afterwards only this converted array's length is used, as keyCount; the schedule
                // values come from the second pass.
                keys = converted;
            }
            int keyCount = keys.length;
            int[] iArr2 = new int[keyCount];
            int[] keys2 = keyArray;
            if (keys2 != null) {
                // The second pass starts at index 1 or 0 depending on counter parity. Starting at
                // 1 leaves converted[0] as 0.
                int i2 = stateB + 113;
                stateA = i2 % 128;
                int[] converted;
                int i3;
                int length;
                if (i2 % 2 != 0) {
                    length = keys2.length;
                    converted = new int[length];
                    i3 = 1;
                } else {
                    length = keys2.length;
                    converted = new int[length];
                    i3 = 0;
                }
                for (; i3 < length; i3++) {
                    int value;
                    try {
                        Object[] args = {keys2[i3]};
                        Object method = ClassResolver.methodCache.get(1629655756);
                        if (method == null) {
                            Class<?> c = (Class<?>) ClassResolver.resolveClass((char) (android.os.Process.getThreadPriority(0)
                                    + 20 >> 6), android.graphics.ImageFormat.getBitsPerPixel(0) + 1508,
                                    MotionEvent.axisFromString("") + 11);
                            Object[] nameOut = new Object[1];
                            decodeString((byte) 0, (byte) 0, (byte) 0, nameOut);
                            method = c.getMethod((String) nameOut[0], int.class);
                            ClassResolver.methodCache.put(1629655756, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        throw cause != null ? cause : e1;
                    }
                    converted[i3] = value;
                }
                keys2 = converted;
            }
            // iArr2 is the working schedule that CipherState.updateKeys receives before and after
            // each block. The rounds read entries 0 through 17, so keyArray needs at least 18
            // entries for any non-empty input.
            System.arraycopy(keys2, 0, iArr2, 0, keyCount);
            state.index = 0;
            // No line in this loop advances state.index; the loop relies on the reflective call at
            // the end of each block, which receives state.
            while (state.index < iArr.length) {
                stateA = (stateB + 79) % 128;
                cArr[0] = (char) (iArr[state.index] >> 16);
                cArr[1] = (char) iArr[state.index];
                cArr[2] = (char) (iArr[state.index + 1] >> 16);
                cArr[3] = (char) iArr[state.index + 1];
                // Each int of the pair is split into two unsigned 16-bit chars and rejoined. For
                // example, 0x00120034 gives chars 0x0012 and 0x0034 and rebuilds left as
                // 0x00120034.
                state.left = (cArr[0] << 16) + cArr[1];
                state.right = (cArr[2] << 16) + cArr[3];
                CipherState.updateKeys(iArr2);
                // Each round XORs subkey i4 into left and passes roundFunction's output, with
                // state, to the method cached under -1216112817. It then moves right to left and
                // puts the returned int in right.
                for (int i4 = 0; i4 < 16; i4++) {
                    state.left ^= iArr2[i4];
                    int round = CipherState.roundFunction(state.left);
                    int value;
                    try {
                        Object[] args = {state, round, state, state};
                        Object method = ClassResolver.methodCache.get(-1216112817);
                        if (method == null) {
                            method = ((Class<?>) ClassResolver.resolveClass((char) (android.os.Process.getGidForName("")
                                    + 23952), 155 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (android.os.Process.myPid() >> 22) + 23))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            ClassResolver.methodCache.put(-1216112817, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        throw cause != null ? cause : e1;
                    }
                    state.left = state.right;
                    state.right = value;
                }
                // Swapping back cancels the exchange made by the last round. Entries 16 and 17 are
                // then XORed into right and left.
                int i4 = state.left;
                state.left = state.right;
                state.right = i4;
                state.right ^= iArr2[16];
                state.left ^= iArr2[17];
                cArr[0] = (char) (state.left >>> 16);
                cArr[1] = (char) state.left;
                cArr[2] = (char) (state.right >>> 16);
                cArr[3] = (char) state.right;
                CipherState.updateKeys(iArr2);
                // Each block writes four chars at 2*index, so cArr2 holds two chars per input int.
                cArr2[state.index * 2] = cArr[0];
                cArr2[state.index * 2 + 1] = cArr[1];
                cArr2[state.index * 2 + 2] = cArr[2];
                cArr2[state.index * 2 + 3] = cArr[3];
                try {
                    Object[] args = {state, state};
                    Object method = ClassResolver.methodCache.get(1602895181);
                    if (method == null) {
                        Class<?> c = (Class<?>) ClassResolver.resolveClass((char) (37546
                                - Color.green(0)), 263 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                TextUtils.getCapsMode("", 0, 0) + 10);
                        Object[] nameOut = new Object[1];
                        decodeString((byte) 0, (byte) 0, (byte) 1, nameOut);
                        method = c.getMethod((String) nameOut[0], Object.class, Object.class);
                        ClassResolver.methodCache.put(1602895181, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    throw cause != null ? cause : e1;
                }
            }
            // Only the first i chars of cArr2 form the result.
            objArr[0] = new String(cArr2, 0, i);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a byte array of length 1 - 4*i, starting at 112 + s and adding successive keyBytes
     * entries. With i = 0, as every call here passes, and keyBytes non-null, one byte of value 112
     * + s is written and the loop returns before reading keyBytes.
     */
    private static void decodeString(int i, byte b, short s, Object[] objArr) {
        int i2 = i * 4;
        byte[] bArr = keyBytes;
        int i3 = (b * 3) + 4;
        int i4 = 112 + s;
        byte[] bArr2 = new byte[1 - i2];
        int i5 = 0 - i2;
        int i6 = -1;
        // When keyBytes is null, the start value becomes i3 + i5 instead of 112 + s.
        if (bArr == null) {
            i4 = i3++ + i5;
        }
        while (true) {
            i6++;
            bArr2[i6] = (byte) i4;
            if (i6 == i5) {
                // The String(byte[], int) constructor sets each char's high byte to the second
                // argument, so with 0 each byte b becomes the char b & 0xff.
                objArr[0] = new String(bArr2, 0);
                return;
            } else {
                i4 += bArr[i3];
                i3++;
            }
        }
    }

    static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 238;
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked throwable passes through
     * unchecked. The RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static String decodeMessage() {
        Object[] objArr = new Object[1];
        // The first argument is the result length; normalizeMetaState(0) returns 0, giving 13.
        decodeValues(13 - KeyEvent.normalizeMetaState(0), new int[]{}, objArr);
        // Interning makes repeated messages share one String instance.
        return ((String) objArr[0]).intern();
    }
}
