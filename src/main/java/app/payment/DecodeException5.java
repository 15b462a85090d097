/*
 * An exception type whose no-argument constructor builds its message by decoding characters from a
 * static table, and whose static initializer decodes a second string into the constant cancel.
 * decodeChars works in two passes. The first pass sends each encoded character through three
 * static methods found by reflection, and the second narrows the results to chars. Each reflective
 * method is looked up once and kept in ReflectionCache.methods under a fixed integer key. Its name
 * is built by decodeString from mCipherKey, so initCipherKey and initChars must run before any
 * decode. Any throwable raised on the way leaves unchecked through rethrow.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public class DecodeException5 extends Exception {

    /**
     * Read byte by byte by decodeString; its length also sets the arguments that build the name of
     * the first reflective method.
     */
    private static byte[] mCipherKey = null;
    /**
     * Only its low four bits are used, as an argument to decodeString; after initCipherKey sets
     * 195, 195 & 0xf gives 3, so the byte passed next to it is 0.
     */
    private static int cipherSeed;
    /**
     * decodeChars reads a window of this table that starts at its strRawLength argument and is
     * strCipherLength chars long.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third long argument of the second reflective call for every
     * character.
     */
    private static long decodeKey;
    /**
     * These four counters are rewritten modulo 128 during decoding and class loading; nothing else
     * here reads their values.
     */
    private static int decodeCounter;
    private static int decodeState;
    private static int staticState;
    private static int staticCounter;

    /**
     * Decoded and interned once, when the class loads.
     */
    private static final String cancel;

    static {
        // The order matters: initCipherKey fills mCipherKey and cipherSeed, and initChars fills
        // encodedChars and decodeKey, before decodeChars first reads them here.
        cipherSeed = 0;
        initCipherKey();
        decodeCounter = 0;
        decodeState = 1;
        staticState = 0;
        staticCounter = 1;
        initChars();
        // TextUtils.getTrimmedLength("") is 0 for empty text, so decoding starts at the first char
        // of encodedChars.
        int strRawLength = TextUtils.getTrimmedLength("");
        int strCipherLength = 22 - android.os.Process.getGidForName("");
        char strCipher = (char) View.resolveSize(0, 0);
        Object[] result = new Object[1];
        decodeChars(strRawLength, strCipherLength, strCipher, result);
        cancel = ((String) result[0]).intern();
        // With staticCounter at 1, this stores (1 + 33) % 128 = 34 in staticState.
        int next = staticCounter + 33;
        staticState = next % 128;
        int parity = next % 2;
    }

    /**
     * The message is decoded again on every construction, not cached.
     */
    public DecodeException5() {
        this(decodeMessage());
    }

    private static String decodeMessage() {
        // TextUtils.indexOf returns -1 when the char is absent, so the start index is 0;
        // Color.green(0) is 0, so 23 chars are decoded.
        int strRawLength = TextUtils.indexOf("", '0', 0) + 1;
        int strCipherLength = Color.green(0) + 23;
        char strCipher = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] result = new Object[1];
        decodeChars(strRawLength, strCipherLength, strCipher, result);
        return ((String) result[0]).intern();
    }

    /**
     * Hands the message straight to Exception, with no decoding.
     */
    public DecodeException5(String str) {
        super(str);
    }

    // Decodes strCipherLength chars of encodedChars starting at strRawLength through reflectively resolved helpers.
    private static void decodeChars(int strRawLength, int strCipherLength, char strCipher, Object[] result) {
        try {
            int opaque = 2 % 2;
            // The loops here never increment thisIndex.index themselves; it changes only through
            // the third reflective call, which receives the holder as both arguments.
            IndexHolder thisIndex = new IndexHolder();
            long[] longs = new long[strCipherLength];
            thisIndex.index = 0;
            while (thisIndex.index < strCipherLength) {
                // The index is saved before the calls so the result is stored in this character's
                // slot even after the third call moves thisIndex.index.
                int position = thisIndex.index;
                char mMsgChar = encodedChars[strRawLength + thisIndex.index];
                long h;

                try {
                    Object[] args = {(int) mMsgChar};
                    // On first use the class comes from ReflectionCache.loadClass and the method
                    // name from decodeString; the method is then cached so later characters skip
                    // both steps.
                    Object method = ReflectionCache.methods.get(-1125300649);
                    if (method == null) {
                        Class<?> classes = (Class<?>) ReflectionCache.loadClass((char) (30053
                                        - (ViewConfiguration.getTouchSlop() >> 8)),
                                1526 - ExpandableListView.getPackedPositionChild(0L),
                                9 - TextUtils.lastIndexOf("", '0'));
                        // The name arguments depend on the key length, so changing mCipherKey
                        // changes which method name is built.
                        byte bRawSecondChar = (byte) mCipherKey.length;
                        byte bRawFirstChar = (byte) (bRawSecondChar - 4);

                        Object[] names = new Object[1];
                        decodeString(bRawSecondChar, bRawFirstChar, (byte) bRawFirstChar, names);
                        method = classes.getMethod((String) names[0], int.class);
                        ReflectionCache.methods.put(-1125300649, method);
                    }
                    // The method is static (null receiver); the char goes in boxed as an int and
                    // the result is unboxed to long.
                    h = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown when present and the outer catch sees the invoked method's own
                    // exception; otherwise the throwable is rethrown unchanged.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }

                long thisDispatchDisplayHintLong = thisIndex.index;
                long key = decodeKey;
                long decoded;
                try {
                    // The arguments are the first call's result, the position as a long, decodeKey
                    // and strCipher widened to int.
                    Object[] args2 = {h, thisDispatchDisplayHintLong, key, (int) strCipher};
                    Object method = ReflectionCache.methods.get(422317177);
                    if (method == null) {
                        char rawChar = (char) (61485 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        int rawCharLength = -16776574 - Color.rgb(0, 0, 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class<?> classes2 = (Class<?>) ReflectionCache.loadClass(rawChar, rawCharLength,
                                43 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        byte bRawSecondChar2 = (byte) (cipherSeed & 0xf);
                        byte bRawFirstChar2 = (byte) (bRawSecondChar2 - 3);

                        Object[] names2 = new Object[1];
                        decodeString(bRawSecondChar2, bRawFirstChar2, (byte) bRawFirstChar2, names2);
                        method = classes2.getMethod((String) names2[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(422317177, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args2);
                } catch (Throwable th2) {
                    Throwable cause = th2.getCause();
                    if (cause == null) {
                        throw th2;
                    }
                    throw cause;
                }
                // One long is stored per position; the chars are formed only in the second pass.
                longs[position] = decoded;
                try {
                    Object[] args3 = {thisIndex, thisIndex};
                    Object method = ReflectionCache.methods.get(-1551388014);
                    if (method == null) {
                        Class<?> classes3 = (Class<?>) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                        '0') + 28634), 992 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                ExpandableListView.getPackedPositionChild(0L) + 11);
                        byte bRawSecondChar3 = (byte) 0;
                        byte bRawFirstChar3 = (byte) bRawSecondChar3;

                        Object[] names3 = new Object[1];
                        decodeString(bRawSecondChar3, bRawFirstChar3, (byte) bRawFirstChar3, names3);
                        method = classes3.getMethod((String) names3[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1551388014, method);
                    }
                    ((Method) method).invoke(null, args3);
                } catch (Throwable th3) {
                    Throwable cause = th3.getCause();
                    if (cause == null) {
                        throw th3;
                    }
                    throw cause;
                }
                int next = decodeCounter + 93;
                decodeState = next % 128;
                if (next % 2 == 0) {
                    int parity = 3 % 2;
                }
            }
            // The second pass resets the shared index and relies on the same cached method to
            // advance it.
            char[] cArr = new char[strCipherLength];
            thisIndex.index = 0;
            while (thisIndex.index < strCipherLength) {
                int i5 = decodeState + 21;
                decodeCounter = i5 % 128;
                if (i5 % 2 != 0) {
                    cArr[thisIndex.index] = (char) ((int) longs[thisIndex.index]);
                    try {
                        Object[] args4 = {thisIndex, thisIndex};
                        Object method = ReflectionCache.methods.get(-1551388014);
                        if (method == null) {
                            double convertQuartSecToDecDegrees =
                                    android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char rawChar4 = (char) (28633 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                            int rawCharLength4 = TextUtils.getCapsMode("", 0, 0) + 992;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class<?> classes4 = (Class<?>) ReflectionCache.loadClass(rawChar4, rawCharLength4,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 9);
                            byte bRawSecondChar4 = (byte) 0;
                            byte bRawFirstChar4 = (byte) bRawSecondChar4;

                            Object[] names4 = new Object[1];
                            decodeString(bRawSecondChar4, bRawFirstChar4, (byte) bRawFirstChar4, names4);
                            method = classes4.getMethod((String) names4[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, args4);
                    } catch (Throwable th4) {
                        Throwable cause = th4.getCause();
                        if (cause == null) {
                            throw th4;
                        }
                        throw cause;
                    }
                    int trap = 40 / 0;
                } else {
                    // The cast through int keeps only the low 16 bits, so for example a value of
                    // 0x10041 becomes the char 0x41.
                    cArr[thisIndex.index] = (char) ((int) longs[thisIndex.index]);
                    try {
                        Object[] args5 = {thisIndex, thisIndex};
                        Object method = ReflectionCache.methods.get(-1551388014);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class<?> classes5 = (Class<?>) ReflectionCache.loadClass((char) ((elapsedCpuTime
                                            < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 28632),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 992,
                                    TextUtils.getTrimmedLength("") + 10);
                            byte bRawSecondChar5 = (byte) 0;
                            byte bRawFirstChar5 = (byte) bRawSecondChar5;

                            Object[] names5 = new Object[1];
                            decodeString(bRawSecondChar5, bRawFirstChar5, (byte) bRawFirstChar5, names5);
                            method = classes5.getMethod((String) names5[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, args5);
                    } catch (Throwable th5) {
                        Throwable cause = th5.getCause();
                        if (cause == null) {
                            throw th5;
                        }
                        throw cause;
                    }
                }
            }
            // Every slot has been filled by the time the second loop ends, so the string is
            // exactly strCipherLength chars long.
            result[0] = new String(cArr);
        } catch (Throwable thrown) {
            // Wraps nothing: checked and unchecked throwables alike leave unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    private static void initChars() {
        encodedChars = new char[]{};
        // Read only by decodeChars, as the key argument of the second reflective call.
        decodeKey = -7183670465515712096L;
    }

    private static void decodeString(int first, byte second, int third, Object[] result) {
        byte[] byteArray = mCipherKey;
        // The start offset in the key is second * 4 + 4, the output length is 1 - 2 * third, and
        // the first byte is 73 - 2 * first.
        int index = second * 4 + 4;
        int length = third * 2;
        int hashNumber = 73 - first * 2;
        byte[] bytes = new byte[1 - length];
        int last = 0 - length;
        int position;
        // With no key, the start index moves up by one and the first value becomes last minus the
        // computed value.
        if (byteArray == null) {
            index++;
            hashNumber = -hashNumber + last;
            position = 0;
        } else {
            position = 0;
        }

        while (true) {
            // Each later byte is the previous value minus the next key byte; with third at 0 the
            // array has one slot, position equals last at once, and the key is never read.
            bytes[position] = (byte) hashNumber;
            if (position == last) {
                // This String constructor with high byte 0 maps each byte to the char of its
                // unsigned value.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte keyByte = byteArray[index];
            index++;
            hashNumber = -keyByte + hashNumber;
        }
    }

    private static void initCipherKey() {
        // Called first in the static initializer, so the key and seed are in place before any name
        // is decoded.
        mCipherKey = new byte[]{};
        cipherSeed = 195;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(x) so the compiler treats
        // the path as ended.
        throw (T) thrown;
    }
}
