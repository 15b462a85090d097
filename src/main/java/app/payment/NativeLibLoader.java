/*
 * Builds the full path of a file under the app's nativeLibraryDir and passes it to the parent
 * constructor as a one-element array. Path pieces and two public constants come from
 * decryptString, which turns each character into a value through methods found by reflection and
 * cached in ReflectionCache.methods. decodeBytes produces those method names. The static block
 * fixes the order: ENCODED_BYTES and keySeed must be set before any decryptString call. Subclasses
 * supply the message and result callbacks.
 */
package app.payment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.File;
import java.lang.reflect.Method;

/**
 * nativeLibraryDir 아래의 파일 경로를 만들어 상위 클래스에 넘기는 추상 클래스
 */
public abstract class NativeLibLoader extends BlockingRequest {

    /**
     * Both constants are interned and set once in the static block.
     */
    public static final String LIBRARY_NAME;
    public static final String LIBRARY_PATH;
    /**
     * Seed XORed into every decoded value; set by initKeySeed.
     */
    private static long keySeed;
    /**
     * Key array that decodeBytes reads from; assigned in init.
     */
    private static byte[] ENCODED_BYTES;
    private static int DECODE_KEY;
    /**
     * counterA and counterB are updated by decryptString on each character; the decoded text does
     * not depend on them.
     */
    private static int counterA;
    private static int counterB;
    private static int branchCounter;
    private static int branchIndex;


    static {
        // Must run first, because decryptString calls decodeBytes, and decodeBytes reads
        // ENCODED_BYTES.
        init();
        counterA = 0;
        counterB = 1;
        branchCounter = 0;
        branchIndex = 1;
        // Must precede the decryptString calls below, which XOR with keySeed.
        initKeySeed();
        // The key is the constant plus the result of an Android call made with zero arguments.
        int i = View.MeasureSpec.makeMeasureSpec(0, 0) + 20849;
        Object[] objArr = new Object[1];
        decryptString(i, "", objArr);
        // decryptString hands back its text through objArr[0]; intern lets equal strings share one
        // instance.
        LIBRARY_NAME = ((String) objArr[0]).intern();
        int i1 = KeyEvent.getDeadChar(0, 0) + 48073;
        Object[] objArr2 = new Object[1];
        decryptString(i1, "", objArr2);
        LIBRARY_PATH = ((String) objArr2[0]).intern();
        // Moves branchCounter on by 47 from branchIndex, which was set to 1 above, giving 48.
        int i2 = branchIndex + 47;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    public NativeLibLoader(Context context, final String namePart, final String suffix) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        // The path must be built by a static helper because Java does not allow statements before
        // a super call.
        super(buildLibraryPath(context, namePart, suffix));
    }

    /**
     * Produces nativeLibraryDir, the separator, a decoded piece, namePart, two more decoded
     * pieces, then suffix, all joined without further separators. A null namePart or suffix adds
     * the text "null" through String.valueOf.
     */
    private static String[] buildLibraryPath(Context context, final String namePart, final String suffix) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        String[] strArr = new String[1];
        StringBuilder appendResult = new StringBuilder();
        // Checked reflection exceptions raised here propagate out through the constructor.
        String appendResult2 = getNativeLibraryDir(context);

        appendResult.append(String.valueOf(appendResult2));
        appendResult.append(String.valueOf(File.separator));
        int i = TextUtils.getOffsetBefore("", 0) + 48073;
        Object[] objArr = new Object[1];
        decryptString(i, "", objArr);
        appendResult.append(((String) objArr[0]).intern());
        appendResult.append(String.valueOf(namePart));
        int i1 = View.resolveSizeAndState(0, 0, 0) + 20849;
        Object[] objArr2 = new Object[1];
        decryptString(i1, "", objArr2);
        appendResult.append(((String) objArr2[0]).intern());
        float complexToFloat = TypedValue.complexToFloat(0);
        // Adds the sign of complexToFloat(0), which is -1, 0 or 1, to 2153.
        int i2 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2153;
        Object[] objArr3 = new Object[1];
        decryptString(i2, "", objArr3);
        appendResult.append(((String) objArr3[0]).intern());
        appendResult.append(String.valueOf(suffix));
        // Wrapped in a one-element array because the parent constructor takes a String[].
        strArr[0] = appendResult.toString();
        return strArr;
    }

    /**
     * Runs in two passes over the characters of encoded and stores the resulting String in
     * result[0]. Nothing in this method advances state.index. Both loops depend on the reflective
     * call that receives (state, state) to move it forward. A null encoded makes chars null, so
     * chars.length throws NullPointerException, which the outer catch passes to sneakyThrow.
     */
    private static void decryptString(int key, String encoded, Object[] result) {
        try {
            int i = 2 % 2;
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            DecodeState state = new DecodeState();
            state.key = key;
            int length = chars.length;
            // Holds the decoded value of each character between the first and second pass.
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                if (state.index >= chars.length) {
                    // 두 번째 단계: 계산된 값을 문자로 옮긴다.
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= chars.length) {
                            result[0] = new String(decoded);
                            return;
                        }
                        // Updates counterA only; the branch it picks writes the same character
                        // either way.
                        int i1 = counterB + 83;
                        counterA = i1 % 128;
                        if (i1 % 2 != 0) {
                            // Narrows the stored long to its low 16 bits as a char.
                            decoded[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // A cache miss resolves the class, builds the method name with
                                // decodeBytes, looks the method up and caches it under the same
                                // key, so later calls skip the lookup.
                                Object method = ReflectionCache.methods.get(1716898901);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class cls = (Class) ReflectionCache.resolveClass((char) (complexToFraction
                                            > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                            1497 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1),
                                            View.getDefaultSize(0, 0) + 10);
                                    byte b = (byte) 0;
                                    byte b1 = b;
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(b, b1, b1, nameOut);
                                    method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(1716898901, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Leaves the inner loop with the error recorded; the break at the
                                // end of the outer loop then reaches the rethrow code.
                                error = e;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Second pass: copies each computed value into the output as a char, then
                        // calls the cached method to step state forward.
                        decoded[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(1716898901);
                            if (method == null) {
                                char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class cls = (Class) ReflectionCache.resolveClass(c,
                                        1498 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        ImageFormat.getBitsPerPixel(0) + 11);
                                byte b = (byte) 0;
                                byte b1 = b;
                                Object[] nameOut = new Object[1];
                                decodeBytes(b, b1, b1, nameOut);
                                method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1716898901, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // Reached only through the inner loop's break after a failed call, because the
                    // successful path returns from within that loop.
                    break;
                }
                // 첫 번째 단계: 각 문자를 리플렉션으로 찾은 메서드로 변환한다.
                int i1 = counterB + 15;
                counterA = i1 % 128;
                int i2 = i1 % 2;
                int index = state.index;
                char c = chars[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    // Boxed as Integer so it matches the int parameter that getMethod requests.
                    args[0] = (int) c;
                    Object method = ReflectionCache.methods.get(1763821671);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.resolveClass((char) (View.resolveSize(0,
                                0) + 28633), TextUtils.getTrimmedLength("") + 992, 10 - Color.green(0));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        Object[] nameOut = new Object[1];
                        // With b = 0 and b1 = 1, the seeds passed are (0, 1, 0), so decodeBytes
                        // starts from a value 5 lower than in the (0, 0, 0) calls.
                        decodeBytes(b, b1, (byte) (b1 - 1), nameOut);
                        method = cls.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(1763821671, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // XORs out the combined key, so the stored value depends on both keySeed and the
                // fixed mask.
                values[index] = longValue ^ (keySeed ^ 0x802df9bbdb2d89deL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(1716898901);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.resolveClass((char) TextUtils.indexOf("",
                                "", 0), (byte) KeyEvent.getModifierMetaStateMask() + 1498,
                                10 - View.combineMeasuredStates(0, 0));
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] nameOut = new Object[1];
                        decodeBytes(b, b1, b1, nameOut);
                        method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1716898901, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Moves to the next character only when the step call succeeds; a failure
                    // falls to the break below.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // 리플렉션 호출이 감싼 원래 예외를 다시 던진다.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Lets checked exceptions leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads ApplicationInfo.nativeLibraryDir through reflection, so a lookup failure surfaces as
     * one of the declared checked exceptions.
     */
    private static String getNativeLibraryDir(Context context) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        int i = 2 % 2;
        // Counter update only; it does not affect the returned path.
        int i1 = branchIndex + 87;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return (String) Class.forName("android.content.pm.ApplicationInfo").getField("nativeLibraryDir").get(applicationInfo);
    }

    @Override
    public abstract void onMessage(final int i, final String string);

    @Override
    public abstract void onResult(final int i, final int i1);

    static void initKeySeed() {
        keySeed = 3052277998507677739L;
    }

    /**
     * The output length is 1 - lengthSeed*3, and the first byte is 122 - valueSeed*5. Each later
     * byte adds ENCODED_BYTES[key2] to the running value, starting at index offsetSeed*3 + 4. With
     * lengthSeed 0 the length is 1, so the loop stops after the first byte and never reads the
     * array.
     */
    private static void decodeBytes(short lengthSeed, byte valueSeed, int offsetSeed, Object[] result) {
        byte[] key = ENCODED_BYTES;
        int length = 1 - lengthSeed * 3;
        int key2 = offsetSeed * 3 + 4;
        int key3 = 122 - (valueSeed * 5);
        byte[] buffer = new byte[length];
        int offset = 0;

        // With no key array, the start value and index shift instead, before the loop reads from
        // it.
        if (key == null) {
            key3 = key2 + key3;
            key2++;
        }
        while (true) {
            int temp = offset;
            offset++;
            buffer[temp] = (byte) key3;
            if (offset == length) {
                // The two-argument String constructor uses 0 as the high byte of every char, so
                // each char equals its byte value taken as unsigned.
                result[0] = new String(buffer, 0);
                return;
            }
            key3 += key[key2];
            key2++;
        }
    }

    static void init() {
        ENCODED_BYTES = new byte[]{};
        DECODE_KEY = 111;
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked ones included, is rethrown
     * unchanged while the compiler sees only a RuntimeException.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
