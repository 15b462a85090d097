/*
 * Asks the package manager whether the device declares a system feature whose name is decoded at
 * runtime, and supplies Failure.FEATURE_MISSING as the matching failure. getInstance keeps one
 * shared instance and rebinds its context on every call. hasSystemFeature fetches the
 * PackageManager from that context through reflection, decodes the feature name with decrypt, and
 * calls hasSystemFeature reflectively. decrypt builds a char buffer with CharCipherState.prepare
 * and rewrites each char from index 4 on through cached reflective helpers. Shared static counters
 * change on each call, and their parity decides between returning and throwing in several methods.
 */
package app.payment;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;

public final class SystemFeatureCheck extends BaseResult {
    /**
     * Key for decrypt: prepare receives it XORed with a constant, and the per-char helper receives
     * it unchanged.
     */
    private static long keyMask;
    private static byte[] encodedBytes = null;
    private static int encodedOffset = 0;
    // Counters that drive the opaque branch predicates.
    private static int stateA;
    private static int stateB;
    private static int stateLast;
    private static int stateNext;

    static {
        initKeys();
        stateA = 0;
        stateB = 1;
        stateLast = 0;
        stateNext = 1;
        keyMask = -852606243191286992L;
    }

    private static SystemFeatureCheck instance;

    private Context context;

    private SystemFeatureCheck(Context context) {
        this.context = context;
    }

    /**
     * Proceeds only when stateNext + 63 is even; for example, stateNext 1 gives 64. The instance
     * is created once and its context is replaced on every call. Afterwards stateNext becomes
     * (stateLast + 31) % 128, which is 95 in that example.
     */
    public static SystemFeatureCheck getInstance(Context context) {
        int zero = 2 % 2;
        int counter = stateNext + 63;
        stateLast = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (instance == null) {
            instance = new SystemFeatureCheck(context);
        }
        SystemFeatureCheck featureChecker = instance;
        featureChecker.context = context;
        int counterAfter = stateLast + 31;
        stateNext = counterAfter % 128;
        int parityAfter = counterAfter % 2;
        return featureChecker;
    }

    /**
     * Returns the package manager's answer for the decoded feature name. Reflection failures are
     * stored, unwrapped to their cause after the labeled block, and rethrown unchecked.
     */
    @Override
    public boolean hasSystemFeature() {
        try {
            int zero = 2 % 2;
            int counter = stateNext + 35;
            stateLast = counter % 128;
            int parity = counter % 2;
            Context context = this.context;
            Throwable error;
            failed: {
                Object packageManager;
                try {
                    packageManager = Class.forName("android.content.Context").getMethod("getPackageManager", null)
                            .invoke(context, null);
                } catch (Throwable caught) {
                    error = caught;
                    break failed;
                }
                // Passed with the source chars to CharCipherState.prepare inside decrypt.
                int length = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                Object[] result = new Object[1];
                decrypt(length, "",
                        result);
                String feature = ((String) result[0]).intern();
                boolean present;
                try {
                    Object[] args = {feature};
                    // The reflective result is unboxed to boolean, so the method returns exactly
                    // what PackageManager.hasSystemFeature reports.
                    present = (Boolean) Class.forName("android.content.pm.PackageManager")
                            .getMethod("hasSystemFeature", String.class).invoke(packageManager, args);
                } catch (Throwable caught) {
                    error = caught;
                    break failed;
                }
                int counterAfter = stateNext + 55;
                stateLast = counterAfter % 128;
                // An odd stateNext + 55 throws a NullPointerException in place of the answer.
                if (counterAfter % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return present;
            }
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
     * Returns FEATURE_MISSING when stateNext + 121 is even. For example, stateNext 1 gives 122,
     * which is even; an odd sum takes the division by zero and throws ArithmeticException.
     */
    public Failure getObbFailure() {
        int zero = 2 % 2;
        int counter = stateNext + 113;
        stateLast = counter % 128;
        int parity = counter % 2;
        Failure failure = Failure.FEATURE_MISSING;
        int counterAfter = stateNext + 121;
        stateLast = counterAfter % 128;
        if (counterAfter % 2 != 0) {
            int crash = 13 / 0;
        }
        return failure;
    }

    @Override
    public Object getFailure() {
        int zero = 2 % 2;
        int counter = stateNext + 101;
        stateLast = counter % 128;
        int parity = counter % 2;
        Failure obbFailure = getObbFailure();
        int counterAfter = stateNext + 65;
        stateLast = counterAfter % 128;
        if (counterAfter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return obbFailure;
    }

    // Decodes a string character by character, keyed by keyMask.
    private static void decrypt(int length, String source, Object[] out) {
        try {
            int zero = 2 % 2;
            int counter = stateA + 57;
            stateB = counter % 128;
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // A null source stays null rather than becoming an empty array.
            char[] chars = (char[]) (source != null ? source.toCharArray() : source);
            CharCipherState cipherState = new CharCipherState();
            // The prepared buffer begins with four chars that serve as a repeating per-position
            // key and are not part of the output.
            char[] decoded = CharCipherState.prepare(SystemFeatureCheck.keyMask ^ 0x7506d8232cb58a1fL, chars,
                    length);
            // Decoding starts at index 4 because slots 0 to 3 hold the key chars.
            cipherState.index = 4;
            int counterAfter = stateB + 9;
            stateA = counterAfter % 128;
            int parityAfter = counterAfter % 2;
            while (cipherState.index < decoded.length) {
                int loopCounter = stateB + 75;
                stateA = loopCounter % 128;
                int loopParity = loopCounter % 2;
                // offset is the char's position within the output; index 7, for example, gives
                // offset 3.
                cipherState.offset = cipherState.index - 4;
                int index = cipherState.index;
                // Each char is XORed with key slot index % 4; index 6, for example, uses
                // decoded[2].
                long mixed = decoded[cipherState.index] ^ decoded[cipherState.index % 4];
                long offset = cipherState.offset;
                long mask = SystemFeatureCheck.keyMask;
                Throwable error;
                failed: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = mask;
                        args[1] = offset;
                        args[0] = mixed;
                        // The helper cached under -810723239 maps the mixed value, the offset and
                        // keyMask to the final char. It is resolved once and then reused from
                        // ReflectionCache.methods.
                        Object method = ReflectionCache.methods.get(-810723239);
                        if (method == null) {
                            char key = (char) (MotionEvent.axisFromString("") + 61486);
                            int start = TextUtils.indexOf("", "", 0) + 642;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class type = (Class) ReflectionCache.loadClass(key, start,
                                    43 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            byte seed = (byte) 0;
                            byte count = (byte) (seed - 1);
                            Object[] name = new Object[1];
                            decodeString(seed, count, (byte) (count + 1), name);
                            method = type.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(-810723239, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    decoded[index] = charValue;
                    // The loop body never advances cipherState.index itself; moving on depends on
                    // the helper cached under 1714602318, which receives the state object.
                    try {
                        Object[] args = new Object[2];
                        args[1] = cipherState;
                        args[0] = cipherState;
                        Object method = ReflectionCache.methods.get(1714602318);
                        if (method == null) {
                            char key = (char) (28962 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class type = (Class) ReflectionCache.loadClass(key,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 587,
                                    TextUtils.getOffsetBefore("", 0) + 54);
                            byte seed = (byte) 1;
                            byte count = (byte) -seed;
                            Object[] name = new Object[1];
                            decodeString(seed, count, (byte) (count + 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1714602318, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                // Reached only when a helper call fails; the wrapper's cause is thrown when
                // present.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the four key chars, so a decoded buffer of length 9, for example, yields a
            // 5-char string.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Makes 1 - 2 * count bytes, so count must be zero or negative. For example, count -1 gives
     * three bytes at indexes 0 to 2. The first byte is base * 2 + 118, and each later byte adds
     * the next source byte, read from offset + 5 onward.
     */
    private static void decodeString(int base, byte offset, int count, Object[] out) {
        int position = offset + 4;
        int value = base * 2 + 118;
        byte[] source = encodedBytes;
        int doubled = count * 2;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        // When encodedBytes is null, the starting value is first shifted by position.
        if (source == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += source[position];
            index = next;
        }
    }

    /**
     * Runs from the static initializer, before keyMask is assigned.
     */
    static void initKeys() {
        encodedBytes = new byte[]{};
        encodedOffset = 172;
    }

    /**
     * The same unchecked-throw helper as the NFC check: it lets checked throwables escape without
     * being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
