package app.payment;

import android.graphics.Color;
import android.os.Process;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * RuntimeException whose message, and the public DEFAULT_MESSAGE constant, are produced by
 * decodeString from static tables and are not held as literals. The static initializer sets the
 * key bytes, counters and flags, then decodes DEFAULT_MESSAGE. Each constructor call decodes its
 * message again through message(). decodeString maps a char table and a key through static methods
 * found by reflection and cached in ReflectionCache.methodCache. It builds those methods' names
 * with decodeChars and passes any failure out through sneakyThrow.
 */
public class StringLookupException extends RuntimeException {
    private static byte[] keyBytes = null;
    private static int keySeed = 0;
    private static boolean forward;
    /**
     * Source table for decodeString. Its entries are mapped before use, and input values index
     * into the mapped copy.
     */
    private static char[] charTable;
    /**
     * Passed through a reflectively found static method to get the keyValue used in decodeString.
     */
    private static int keyMix;
    private static boolean alternate;
    /**
     * indexA, indexB, stateA and stateB are counters stepped with % 128. In decodeString, the
     * parity of their sums chooses between branches.
     */
    private static int indexA;
    private static int indexB;
    private static int stateA;
    private static int stateB;
    /**
     * Decoded once in the static block and interned.
     */
    public static final String DEFAULT_MESSAGE;

    static {
        // The order matters. Keys and flags must be set before decodeString builds
        // DEFAULT_MESSAGE, because decoding reads keyBytes, charTable, keyMix, alternate and
        // forward.
        initKeys();
        indexA = 0;
        indexB = 1;
        stateA = 0;
        stateB = 1;
        initFlags();
        int i = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] objArr = new Object[1];
        decodeString(i, null, "", null, objArr);
        DEFAULT_MESSAGE = ((String) objArr[0]).intern();
        int i2 = stateA + 109;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    // Builds the exception message; kept separate so the constructor can pass it to super()
    private static String message() {
        // A fresh decode runs on every construction. Interning makes equal results share one
        // String instance.
        int i = (ViewConfiguration.getLongPressTimeout() >> 16) + 127;
        Object[] objArr = new Object[1];
        decodeString(i, null, "", null, objArr);
        return ((String) objArr[0]).intern();
    }

    /**
     * Sets the table, key and branch flags that decodeString reads. The static block calls it
     * before the first decode.
     */
    static void initFlags() {
        charTable = new char[0];
        forward = true;
        keyMix = 1512733452;
        alternate = true;
    }

    // Decodes an obfuscated string and stores the result in objArr[0]
    private static void decodeString(int i, String str, String str2, int[] iArr, Object[] objArr) {
        int i2;
        int i3;
        try {
            Object obj = str2;
            int i4 = 2 % 2;
            // The decode body runs when indexA + 41 is odd. With indexA at 0 that sum is 41, so it
            // runs.
            int i5 = indexA + 41;
            indexB = i5 % 128;
            if (!(i5 % 2 == 0)) {
                // The byte input comes from str2 and the char input from str. Each stays null when
                // its source is null.
                byte[] bArr = (byte[]) (str2 != null ? str2.getBytes("") : obj);
                Object obj2 = str;
                if (str != null) {
                    i3 = indexA + 85;
                    indexB = i3 % 128;
                    i2 = i3 % 2;
                    obj2 = str.toCharArray();
                }
                char[] cArr = (char[]) obj2;
                // Holds the shared length and index that the loops test and that the reflective
                // step method receives.
                CharCursor charCursor = new CharCursor();
                char[] cArr2 = charTable;
                // The table is replaced by a mapped copy. Each char goes through a cached static
                // method that takes an int, and the copy, not the field, feeds the lookups below.
                if (cArr2 != null) {
                    int length = cArr2.length;
                    char[] cArr3 = new char[length];
                    for (i2 = 0; i2 < length; i2++) {
                        char c = cArr2[i2];
                        char resolveChar;
                        try {
                            Object[] objArr2 = new Object[1];
                            objArr2[0] = Integer.valueOf(c);
                            // Methods are cached in ReflectionCache.methodCache under a fixed int
                            // key, so resolving the class and building the name happen once per
                            // key.
                            Object obj3 = ReflectionCache.methodCache.get(1253805066);
                            if (obj3 == null) {
                                Method method;
                                Class cls3 = (Class) ReflectionCache.resolveClass((char) (6965 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), Color.green(0) + 878, 10 + View.resolveSize(0, 0));
                                byte b2 = (byte) 0;
                                byte b3 = (byte) b2;
                                Object[] objArr3 = new Object[1];
                                decodeChars(b2, b3, (byte) b3, objArr3);
                                method = cls3.getMethod((String) objArr3[0], Integer.TYPE);
                                ReflectionCache.methodCache.put(1253805066, method);
                                obj3 = method;
                            }
                            resolveChar = (Character) ((Method) obj3).invoke(null, objArr2);
                        } catch (Throwable th) {
                            // Method.invoke wraps exceptions from the target in
                            // InvocationTargetException. Taking the cause rethrows the target's
                            // own exception, and the throwable itself is rethrown when it has no
                            // cause.
                            Throwable cause = th.getCause();
                            if (cause == null) {
                                throw (th);
                            }
                            throw (cause);
                        }
                        cArr3[i2] = resolveChar;
                    }
                    i3 = indexA + 63;
                    indexB = i3 % 128;
                    i2 = i3 % 2;
                    cArr2 = cArr3;
                }
                char[] cArr4 = cArr2;
                int i6 = keyMix;
                int keyValue;
                try {
                    Object[] objArr4 = new Object[1];
                    objArr4[0] = Integer.valueOf(i6);
                    Object obj4 = ReflectionCache.methodCache.get(2064782890);
                    if (obj4 == null) {
                        Method method2;
                        Class cls = (Class) ReflectionCache.resolveClass((char) (-1 - MotionEvent.axisFromString("")), KeyEvent.keyCodeFromString("") + 313, 29 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        byte b4 = (byte) 1;
                        byte b5 = (byte) (b4 - 1);
                        Object[] objArr5 = new Object[1];
                        decodeChars(b4, b5, (byte) b5, objArr5);
                        method2 = cls.getMethod((String) objArr5[0], Integer.TYPE);
                        ReflectionCache.methodCache.put(2064782890, method2);
                        obj4 = method2;
                    }
                    // keyValue is keyMix passed through a second cached static method. The table
                    // lookups below subtract it or divide by it.
                    keyValue = ((Integer) ((Method) obj4).invoke(null, objArr4)).intValue();
                } catch (Throwable th4) {
                    Throwable cause5 = th4.getCause();
                    if (cause5 == null) {
                        throw th4;
                    }
                    throw cause5;
                }
                // Flags choose the input. alternate uses the byte array, forward the char array,
                // and otherwise iArr is used. Every branch writes its result to objArr[0] and
                // returns.
                if (alternate) {
                    i3 = indexB + 79;
                    indexA = i3 % 128;
                    // The parity of indexB + 79 decides whether the cursor starts at 0 or 1. Both
                    // cases allocate output the length of the input bytes.
                    if (!(i3 % 2 != 0)) {
                        charCursor.length = bArr.length;
                        cArr2 = new char[charCursor.length];
                        charCursor.index = 0;
                    } else {
                        charCursor.length = bArr.length;
                        cArr2 = new char[charCursor.length];
                        charCursor.index = 1;
                    }
                    // The loop has no increment of its own. Progress depends on the reflectively
                    // called two-argument method, which receives the same cursor twice, updating
                    // charCursor.index.
                    while (charCursor.index < charCursor.length) {
                        i3 = indexB + 15;
                        indexA = i3 % 128;
                        if (!(i3 % 2 == 0)) {
                            cArr2[charCursor.index] = (char) (cArr4[bArr[charCursor.length + charCursor.index] * i] / keyValue);
                            try {
                                Object[] objArr6 = new Object[2];
                                objArr6[1] = charCursor;
                                objArr6[0] = charCursor;
                                Object obj5 = ReflectionCache.methodCache.get(-686607222);
                                if (obj5 == null) {
                                    Method method3;
                                    Class cls2 = (Class) ReflectionCache.resolveClass((char) View.MeasureSpec.getMode(0), 1212 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 11 + Process.getGidForName(""));
                                    byte length2 = (byte) keyBytes.length;
                                    byte b6 = (byte) (length2 - 4);
                                    Object[] objArr7 = new Object[1];
                                    decodeChars(length2, b6, (byte) b6, objArr7);
                                    method3 = cls2.getMethod((String) objArr7[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-686607222, method3);
                                    obj5 = method3;
                                }
                                ((Method) obj5).invoke(null, objArr6);
                            } catch (Throwable th2) {
                                Throwable cause2 = th2.getCause();
                                if (cause2 == null) {
                                    throw th2;
                                }
                                throw cause2;
                            }
                        } else {
                            // Output slot index reads the input at the mirrored position
                            // length-1-index, offsets it by i to pick a mapped table char, and
                            // subtracts keyValue. For a length of 5, index 0 reads input element
                            // 4.
                            cArr2[charCursor.index] = (char) (cArr4[bArr[(charCursor.length - 1) - charCursor.index] + i] - keyValue);
                            try {
                                Object[] objArr8 = new Object[2];
                                objArr8[1] = charCursor;
                                objArr8[0] = charCursor;
                                Object obj6 = ReflectionCache.methodCache.get(-686607222);
                                if (obj6 == null) {
                                    Method method4;
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class cls4 = (Class) ReflectionCache.resolveClass((char) (degrees > 0.0d ? 1 : (degrees == 0.0d ? 0 : -1)), 1213 + TextUtils.lastIndexOf("", '0'), 10 - ((Process.getThreadPriority(0) + 20) >> 6));
                                    byte length3 = (byte) keyBytes.length;
                                    byte b7 = (byte) (length3 - 4);
                                    Object[] objArr9 = new Object[1];
                                    decodeChars(length3, b7, (byte) b7, objArr9);
                                    method4 = cls4.getMethod((String) objArr9[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-686607222, method4);
                                    obj6 = method4;
                                }
                                ((Method) obj6).invoke(null, objArr8);
                            } catch (Throwable th22) {
                                Throwable cause3 = th22.getCause();
                                if (cause3 == null) {
                                    throw th22;
                                }
                                throw cause3;
                            }
                        }
                    }
                    objArr[0] = new String(cArr2);
                    return;
                } else if (!(!forward)) {
                    char[] cArr5 = cArr4;
                    int i7 = i;
                    int i8 = keyValue;
                    // Char input path. It mirrors the position like the even byte case but
                    // subtracts i before the table lookup.
                    charCursor.length = cArr.length;
                    cArr2 = new char[charCursor.length];
                    charCursor.index = 0;
                    while (charCursor.index < charCursor.length) {
                        i2 = indexA + 25;
                        indexB = i2 % 128;
                        i3 = i2 % 2;
                        cArr2[charCursor.index] = (char) (cArr5[cArr[(charCursor.length - 1) - charCursor.index] - i7] - i8);
                        try {
                            Object[] objArr10 = new Object[2];
                            objArr10[1] = charCursor;
                            objArr10[0] = charCursor;
                            Object obj7 = ReflectionCache.methodCache.get(-686607222);
                            if (obj7 == null) {
                                Method method5;
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class cls5 = (Class) ReflectionCache.resolveClass((char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)), 1211 - TextUtils.lastIndexOf("", '0', 0, 0), 10 + (Process.myTid() >> 22));
                                byte length4 = (byte) keyBytes.length;
                                byte b8 = (byte) (length4 - 4);
                                Object[] objArr11 = new Object[1];
                                decodeChars(length4, b8, (byte) b8, objArr11);
                                method5 = cls5.getMethod((String) objArr11[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-686607222, method5);
                                obj7 = method5;
                            }
                            ((Method) obj7).invoke(null, objArr10);
                        } catch (Throwable th222) {
                            Throwable cause4 = th222.getCause();
                            if (cause4 == null) {
                                throw th222;
                            }
                            throw cause4;
                        }
                    }
                    objArr[0] = new String(cArr2);
                    return;
                } else {
                    // The int-array path advances the cursor in its own for loop, so no reflective
                    // step call is needed.
                    charCursor.length = iArr.length;
                    cArr2 = new char[charCursor.length];
                    for (charCursor.index = 0; charCursor.index < charCursor.length; charCursor.index++) {
                        cArr2[charCursor.index] = (char) (cArr4[iArr[(charCursor.length - 1) - charCursor.index] - i] - keyValue);
                        i3 = indexA + 93;
                        indexB = i3 % 128;
                        i2 = i3 % 2;
                    }
                    objArr[0] = new String(cArr2);
                    return;
                }
            }
            throw null;
        } catch (Throwable th5) {
            // Any failure, checked or not, leaves through sneakyThrow, so the original throwable
            // propagates from this method without being wrapped.
            throw sneakyThrow(th5);
        }
    }

    /**
     * Builds a string of 1 - 3*b characters. The first byte is 111 - i, and each later byte adds
     * the keyBytes entry at a running index that starts at 4 - 3*s, so the bytes form a running
     * sum over keyBytes. With b = 0 the length is 1, and the loop returns after the first byte
     * without reading keyBytes.
     */
    private static void decodeChars(int i, short s, byte b, Object[] objArr) {
        int i2 = 1 - (b * 3);
        int i3 = 111 - i;
        byte[] bArr = keyBytes;
        int i4 = 4 - (s * 3);
        byte[] obj = new byte[i2];
        int i5 = 0;
        // With no key table, the start value is shifted by the start index and the index moves on
        // by one.
        if (bArr == null) {
            i3 += i4;
            i4++;
        }
        while (true) {
            int i6 = i5 + 1;
            obj[i5] = (byte) i3;
            if (i6 == i2) {
                // The String(byte[], int) constructor uses 0 as every char's high byte, so each
                // byte becomes one char between 0 and 255.
                objArr[0] = new String(obj, 0);
                return;
            }
            i3 += bArr[i4];
            i4++;
            i5 = i6;
        }
    }

    /**
     * Must run before any decodeChars call that reads keyBytes. The static block calls it first.
     */
    static void initKeys() {
        keyBytes = new byte[0];
        keySeed = 76;
    }

    public StringLookupException() {
        // message() is static, so it can be evaluated before super runs.
        super(message());
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged without a
        // throws clause. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) e;
    }
}
