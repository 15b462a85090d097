/*
 * Keeps one shared resolver whose byte data and two offsets are set per encoding mode, and checks
 * slices of that data against strings built at run time. forMode must be called first: it creates
 * the single instance if needed, copies the bytes in and picks the offsets, and the returned
 * object is then queried through isActive, matchesDefault or getValue. Each check copies a few
 * bytes from dataBytes at dataOffset or offsetIndex, renders them as nibble digits with
 * decodeString, and compares that text with a string from decryptChars, whose characters come from
 * two helper methods looked up by reflection and cached in ReflectionCache.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class EncodedStringResolver extends CvmBase {
    /**
     * Per-step byte increments read by decodeKey; initialize sets this to an empty array.
     */
    private static byte[] keyBytes10;
    private static int initMarker;
    private static final int modeOffsetA = 31;
    private static final int modeOffsetB = 43;
    /**
     * The single shared instance, created lazily by forMode; every forMode call rewrites its data
     * and offsets, so references returned earlier see the new values.
     */
    private static EncodedStringResolver instance;
    private static final int modeOffsetC = 19;
    public static final int OFFSET_FIVE = 5;
    public static final int MODE_NONE = 0;
    private static final int OFFSET_SIX = 6;
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    private static int slotA;
    private static int slotB;
    private static int counterA;
    private static int counterB;
    /**
     * Set in the static block; XORed with a fixed constant to seed DecodeState.prepare, and also
     * passed unchanged to the per-character helper in decryptChars.
     */
    private static long keyLong;
    /**
     * Start of the two-byte slice that isActive reads in its later checks; set by setOffset from
     * the mode.
     */
    private int offsetIndex;
    private byte[] dataBytes;
    /**
     * Start of the slice read by matchesDefault and by the first check in isActive; set by
     * setIndex.
     */
    private int dataOffset;

    static {
        // Runs before the counters and keyLong are assigned, so keyBytes10 is in place before any
        // decoding happens.
        initialize();
        slotA = 0;
        slotB = 1;
        counterA = 0;
        counterB = 1;
        keyLong = 2337332606122092592L;
    }

    // Writes each byte as its high and low nibble in decimal.
    public static Object decodeString(Object[] objArr, int i, int i2, int i3) {
        // objArr must hold the resolver at index 0 and the byte array at index 1; the digits of
        // all bytes are joined in order with no separator, so an empty array gives an empty string
        // and the bytes {1, 16} give "01" + "10" = "0110".
        EncodedStringResolver encodedStringResolver = (EncodedStringResolver) objArr[0];
        byte[] bArr = (byte[]) objArr[1];
        int i4 = 2 % 2;
        StringBuilder sb = new StringBuilder();
        int length = bArr.length;
        int i5 = 0;
        while (i5 < length) {
            int i6 = (counterB + 45) % 128;
            counterA = i6;
            int i9 = i6 % 2;
            sb.append(encodedStringResolver.byteToHex(bArr[i5]));
            i5++;
        }
        String string = sb.toString();
        int i7 = (counterB + 51) % 128;
        counterA = i7;
        int i8 = i7 % 2;
        return string;
    }

    @Override
    public Object getValue() {
        int i = (counterA + 123) % 128;
        counterB = i;
        int i2 = i % 2;
        // Returns the same constant as getDefaultResult, regardless of the stored data.
        CvmResult defaultResult = getDefaultResult();
        int i3 = 2 % 2;
        int i4 = (counterA + 45) % 128;
        counterB = i4;
        int i5 = i4 % 2;
        return defaultResult;
    }

    private EncodedStringResolver() {
    }

    /**
     * Lazily creates the shared instance, then sets the offsets per mode: ALPHA uses offsetIndex
     * 43 and dataOffset 0, BETA 31 and 0, and any other mode 19 and 5; a null mode makes the
     * switch throw NullPointerException.
     */
    public static EncodedStringResolver forMode(EncodingMode encodingMode, byte[] bArr) {
        int i = 2 % 2;
        if (instance == null) {
            instance = new EncodedStringResolver();
            int i2 = (counterB + 27) % 128;
            counterA = i2;
            int i3 = i2 % 2;
        }
        // The data is replaced before the offsets are chosen, so even a repeat call with the same
        // mode stores a fresh copy.
        instance.setData(bArr);
        switch (encodingMode) {
            case ALPHA:
                instance.setOffset(modeOffsetB);
                instance.setIndex(MODE_NONE);
                break;
            case BETA:
                instance.setOffset(modeOffsetA);
                instance.setIndex(MODE_NONE);
                break;
            default:
                instance.setOffset(modeOffsetC);
                instance.setIndex(OFFSET_FIVE);
                int i4 = (counterA + 65) % 128;
                counterB = i4;
                int i5 = i4 % 2;
                break;
        }
        return instance;
    }

    // Decodes the given characters through reflectively loaded helpers and stores the result in objArr[0].
    private static void decryptChars(int i, String str, Object[] objArr) {
        try {
            int i2 = 2 % 2;
            int i3 = slotA + 85;
            int i4 = i3 % 128;
            slotB = i4;
            int i5 = i3 % 2;
            char[] charArray;
            if (str != null) {
                i4 += 87;
                slotA = i4 % 128;
                if (i4 % 2 != 0) {
                    str.toCharArray();
                    Object obj = null;
                    obj.hashCode();
                    throw null;
                }
                charArray = str.toCharArray();
            } else {
                charArray = null;
            }
            DecodeState decodeState = new DecodeState();
            // The seed is keyLong XOR a fixed constant; the int argument and the characters (null
            // when str is null) go to prepare unchanged.
            char[] decoded = DecodeState.prepare(keyLong ^ 0x7506d8232cb58a1fL, charArray, i);
            // Positions 0 to 3 hold the four values that mix every later character; only positions
            // from 4 onward are rewritten and kept.
            decodeState.position = 4;
            while (decodeState.position < decoded.length) {
                decodeState.offset = decodeState.position - 4;
                int position = decodeState.position;
                // Each character is XORed with one of the first four values picked by position
                // modulo 4 (position 6 uses slot 2), then sent with its zero-based output index
                // and keyLong.
                long l = decoded[decodeState.position] ^ decoded[decodeState.position % 4];
                long l2 = decodeState.offset;
                long key = keyLong;
                char charValue;
                try {
                    Object[] objArr2 = new Object[3];
                    objArr2[2] = key;
                    objArr2[1] = l2;
                    objArr2[0] = l;
                    // The Method is looked up once under a fixed int key in
                    // ReflectionCache.methods and reused for later characters and later calls.
                    Object obj = ReflectionCache.methods.get(-810723239);
                    if (obj == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) (61485 - (ViewConfiguration.getLongPressTimeout() >> 16)), 642 - TextUtils.getCapsMode("", 0, 0), 42 - View.getDefaultSize(0, 0));
                        byte b = (byte) 0;
                        byte b2 = (byte) (b + 1);
                        Object[] objArr3 = new Object[1];
                        decodeKey(b, b2, (byte) (b2 - 1), objArr3);
                        obj = cls.getMethod((String) objArr3[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-810723239, obj);
                    }
                    charValue = (Character) ((Method) obj).invoke(null, objArr2);
                } catch (Throwable th) {
                    // Reflective invocation wraps what the target throws, so the wrapped cause is
                    // rethrown when present to surface the helper's own error.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                decoded[position] = charValue;
                try {
                    // The loop has no increment of its own and nothing else in it writes
                    // decodeState.position, so it ends only because this helper moves position
                    // forward.
                    Object[] objArr4 = {decodeState, decodeState};
                    Object obj2 = ReflectionCache.methods.get(1714602318);
                    if (obj2 == null) {
                        Class cls2 = (Class) ReflectionCache.loadClass((char) (28962 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), 587 - TextUtils.indexOf("", '0', 0, 0), 54 - TextUtils.getOffsetBefore("", 0));
                        byte b3 = (byte) 0;
                        byte b4 = (byte) b3;
                        Object[] objArr5 = new Object[1];
                        decodeKey(b3, b4, (byte) b4, objArr5);
                        obj2 = cls2.getMethod((String) objArr5[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1714602318, obj2);
                    }
                    ((Method) obj2).invoke(null, objArr4);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Drops the four leading mixing values; a decoded array of length 4 yields an empty
            // string.
            objArr[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves through sneakyThrow without being wrapped.
            throw sneakyThrow(th);
        }
    }

    public boolean matchesDefault() {
        int i = 2 % 2;
        int i2 = (counterA + 115) % 128;
        counterB = i2;
        boolean zEquals;
        // The branch depends on the parity of counterA + 115: one copies 39 bytes into a 94-byte
        // buffer, whose 55 untouched zero bytes each add "00" to the rendered text; the other
        // copies exactly 6 bytes.
        if (i2 % 2 == 0) {
            Object[] objArr = {this, new byte[94]};
            byte[] bArr = this.dataBytes;
            int i3 = this.dataOffset;
            byte[] bArr2 = (byte[]) objArr[1];
            System.arraycopy(bArr, i3, bArr2, 0, 39);
            int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
            Object[] objArr2 = new Object[1];
            decryptChars(1 >> (doubleTapTimeout + 28), "", objArr2);
            zEquals = ((String) objArr2[0]).intern().equals((String) decodeString(objArr, 1709915194, -1709915194, System.identityHashCode(this)));
        } else {
            Object[] objArr = {this, new byte[6]};
            byte[] bArr = this.dataBytes;
            int i3 = this.dataOffset;
            byte[] bArr2 = (byte[]) objArr[1];
            System.arraycopy(bArr, i3, bArr2, 0, 6);
            int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
            Object[] objArr2 = new Object[1];
            decryptChars((doubleTapTimeout >> 16) + 1, "", objArr2);
            zEquals = ((String) objArr2[0]).intern().equals((String) decodeString(objArr, 1709915194, -1709915194, System.identityHashCode(this)));
        }
        int i5 = (counterA + 65) % 128;
        counterB = i5;
        int i6 = i5 % 2;
        return zEquals;
    }

    @Override
    public boolean isActive() {
        int i = 2 % 2;
        int i2 = (counterB + 43) % 128;
        counterA = i2;
        // z starts true, so the method reports true unless the later checks clear it.
        boolean z = true;
        // The first check reads the slice at dataOffset; a mismatch returns true at once, without
        // looking at offsetIndex.
        if (i2 % 2 != 0) {
            Object[] objArr = {this, new byte[0]};
            byte[] bArr = this.dataBytes;
            byte[] bArr2 = (byte[]) objArr[1];
            System.arraycopy(bArr, this.dataOffset, bArr2, 0, 83);
            int iLastIndexOf = -TextUtils.lastIndexOf("", 'q', 0);
            Object[] objArr2 = new Object[1];
            decryptChars(iLastIndexOf, "", objArr2);
            if (!((String) objArr2[0]).intern().equals((String) decodeString(objArr, 1709915194, -1709915194, System.identityHashCode(this)))) {
                int i3 = (counterB + 11) % 128;
                counterA = i3;
                int i4 = i3 % 2;
                return true;
            }
        } else {
            Object[] objArr3 = {this, new byte[6]};
            byte[] bArr3 = this.dataBytes;
            byte[] bArr4 = (byte[]) objArr3[1];
            System.arraycopy(bArr3, this.dataOffset, bArr4, 0, OFFSET_SIX);
            int iLastIndexOf2 = -TextUtils.lastIndexOf("", '0', 0);
            Object[] objArr4 = new Object[1];
            decryptChars(iLastIndexOf2, "", objArr4);
            if (!((String) objArr4[0]).intern().equals((String) decodeString(objArr3, 1709915194, -1709915194, System.identityHashCode(this)))) {
                int i5 = (counterB + 11) % 128;
                counterA = i5;
                int i6 = i5 % 2;
                return true;
            }
        }
        // Reached only when the dataOffset slice matched; from here the result depends on the two
        // bytes at offsetIndex and is false only if they differ from every string compared below.
        Object[] objArr5 = {this, new byte[2]};
        byte[] bArr5 = this.dataBytes;
        int i7 = this.offsetIndex;
        byte[] bArr6 = (byte[]) objArr5[1];
        System.arraycopy(bArr5, i7, bArr6, 0, 2);
        int defaultSize = View.getDefaultSize(0, 0) + 1;
        Object[] objArr6 = new Object[1];
        decryptChars(defaultSize, "", objArr6);
        // A match here skips all remaining checks and returns true.
        if (!((String) objArr6[0]).intern().equals((String) decodeString(objArr5, 1709915194, -1709915194, System.identityHashCode(this)))) {
            int i8 = (counterA + 95) % 128;
            counterB = i8;
            if (i8 % 2 == 0) {
                float minVolume = AudioTrack.getMinVolume();
                int i9 = 0 % (minVolume > 2.0f ? 1 : (minVolume == 2.0f ? 0 : -1));
                Object[] objArr7 = new Object[1];
                decryptChars(i9, "", objArr7);
                if (((String) objArr7[0]).intern().equals((String) decodeString(new Object[]{this, bArr6}, 1709915194, -1709915194, System.identityHashCode(this)))) {
                    return z;
                }
            } else {
                float minVolume2 = AudioTrack.getMinVolume();
                int i10 = (minVolume2 > 0.0f ? 1 : (minVolume2 == 0.0f ? 0 : -1)) + 1;
                Object[] objArr8 = new Object[1];
                decryptChars(i10, "", objArr8);
                if (((String) objArr8[0]).intern().equals((String) decodeString(new Object[]{this, bArr6}, 1709915194, -1709915194, System.identityHashCode(this)))) {
                    return z;
                }
            }
            int i11 = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] objArr9 = new Object[1];
            decryptChars(i11, "", objArr9);
            // Only when this string also differs is the last comparison made, and only that
            // comparison can clear z.
            if (!((String) objArr9[0]).intern().equals((String) decodeString(new Object[]{this, bArr6}, 1709915194, -1709915194, System.identityHashCode(this)))) {
                int i12 = (counterA + 79) % 128;
                counterB = i12;
                int i13 = i12 % 2;
                int i14 = 1 - Color.blue(0);
                Object[] objArr10 = new Object[1];
                decryptChars(i14, "", objArr10);
                if (!((String) objArr10[0]).intern().equals((String) decodeString(new Object[]{this, bArr6}, 1709915194, -1709915194, System.identityHashCode(this)))) {
                    z = false;
                }
            }
        }
        return z;
    }

    public CvmResult getDefaultResult() {
        int i = 2 % 2;
        int i2 = (counterB + 109) % 128;
        counterA = i2;
        int i3 = i2 % 2;
        // A constant independent of the stored data; getValue returns it as well.
        CvmResult cvmResult = CvmResult.DEFAULT;
        int i4 = (counterB + 89) % 128;
        counterA = i4;
        int i5 = i4 % 2;
        return cvmResult;
    }

    private void setData(byte[] bArr) {
        int i = 2 % 2;
        int i2 = counterB;
        int i3 = (i2 & 87) + (i2 | 87);
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            this.dataBytes = (byte[]) bArr.clone();
            int i4 = 97 / 0;
        } else {
            // Cloning means later changes to the caller's array do not reach dataBytes.
            this.dataBytes = (byte[]) bArr.clone();
        }
    }

    private void setOffset(int i) {
        int i2 = 2 % 2;
        int i3 = (counterA + 125) % 128;
        counterB = i3;
        if (i3 % 2 == 0) {
            this.offsetIndex = i;
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        this.offsetIndex = i;
        int i4 = (i3 + 35) % 128;
        counterA = i4;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    private void setIndex(int i) {
        int i2 = 2 % 2;
        int i3 = (counterB + 51) % 128;
        counterA = i3;
        int i4 = i3 % 2;
        this.dataOffset = i;
        int i6 = (i3 + 53) % 128;
        counterB = i6;
        int i7 = i6 % 2;
    }

    private String byteToHex(byte b) {
        int i = 2 % 2;
        // The shifted high part is masked with 15 because the byte is sign-extended: for -1 the
        // value becomes -16, then a large int after the unsigned shift, and the mask gives 15;
        // each part is 0 to 15 in decimal, so a byte yields two to four characters.
        String str = "" + ((int) ((byte) (((byte) ((byte) (b & 240) >>> 4)) & 15))) + ((int) ((byte) (b & 15)));
        int i2 = (counterB + 11) % 128;
        counterA = i2;
        if (i2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return str;
    }

    private String decodeBytes(byte[] bArr) {
        return (String) decodeString(new Object[]{this, bArr}, 1709915194, -1709915194, System.identityHashCode(this));
    }

    // Builds a name from the key bytes and stores it in objArr[0].
    private static void decodeKey(short s, short s2, byte b, Object[] objArr) {
        // The output length is 1 - 2s, the first byte is 120 - 2*s2, and reading starts at
        // keyBytes10[4 - 2b]; each further byte adds the next key byte to the running value, and
        // with s = 0 the loop returns after the first byte without reading keyBytes10.
        int length = 1 - (s * 2);
        int i = 120 - (s2 * 2);
        byte[] bArr = keyBytes10;
        int i2 = 4 - (b * 2);
        byte[] bArr2 = new byte[length];
        int i3 = 0;
        // When keyBytes10 is null, the start value and read index are shifted; initialize sets it
        // to an empty array, so this path is not taken once the class has loaded.
        if (bArr == null) {
            i += length;
            i2++;
        }
        while (true) {
            int i4 = i3 + 1;
            bArr2[i3] = (byte) i;
            if (i4 == length) {
                // new String(bytes, 0) uses 0 as the high byte, so each byte becomes one char in
                // the range 0 to 255.
                objArr[0] = new String(bArr2, 0);
                return;
            } else {
                i += bArr[i2];
                i2++;
                i3 = i4;
            }
        }
    }

    static void initialize() {
        // An empty array: decodeKey reads from it only when a result longer than one byte is
        // requested.
        keyBytes10 = new byte[]{};
        initMarker = 19;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(th) so control
        // visibly ends there; the cast to T is erased at run time, so the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
