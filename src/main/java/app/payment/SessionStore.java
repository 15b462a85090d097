/*
 * Handles three wallet requests and routes each one by the inherited isReady() check.
 * dispatchCallback posts a StatusReport to EventBus2, or hands the callback to executeWithCallback
 * while not ready. scheduleReset cancels the operation while not ready, and otherwise reports
 * OPERATION_FAILED. getMpaStatus answers STOPPED while not ready, and otherwise submits a
 * StatusRecord to the bus and waits for an MpaStatus. The private decode reverses and maps input
 * through an alphabet table and reflective helpers, and only the throwing constructor calls it.
 */
package app.payment;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.CardActionHelper;
import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.utils.tracing.Reason;
import com.cysafen.cbp.wallet.common.model.MpaStatus;

import java.lang.reflect.Method;

public final class SessionStore extends CardActionHelper {
    /**
     * Byte deltas that decodeString adds to its running value to build method names; assigned in
     * initStatics.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    // Opaque branch counters
    private static int branchCounter;
    private static int branchParity;
    private static int callCounter;
    private static int callParity;
    /**
     * Lookup table indexed by decode; each entry is first passed through a reflective char mapper
     * into a local copy, so this static array itself is never changed.
     */
    private static char[] alphabet;
    /**
     * useByteInput is checked before useCharInput, so with both true the ISO-8859-1 byte path is
     * the one taken.
     */
    private static boolean useCharInput;
    /**
     * Passed to a reflective int helper whose result is subtracted from every looked-up table
     * entry.
     */
    private static int keySeed;
    private static boolean useByteInput;

    static {
        // Runs before the other static assignments, so nameBytes is set before any decodeString
        // call.
        initStatics();
        branchCounter = 0;
        branchParity = 1;
        callCounter = 0;
        callParity = 1;
        alphabet = new char[]{};
        useCharInput = true;
        keySeed = 1512733499;
        useByteInput = true;
    }

    /**
     * Never completes. Drawable.resolveOpacity(0, 0) returns 0 because both arguments are equal,
     * so decode gets offset 127, and its result becomes the exception message.
     */
    private SessionStore() {
        int offset = 127 - Drawable.resolveOpacity(0, 0);
        Object[] result = new Object[1];
        decode(offset, null,
                "",
                null, result);
        String message = ((String) result[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    public static void dispatchCallback(Callback callback, Reason reason) {
        int unused = 2 % 2;
        if (callback == null) {
            // With no callback, the reason is not passed on and an empty StatusReport is posted.
            EventBus2.getInstance().post(new StatusReport());
        } else {
            int next;
            if (!isReady()) {
                // With callCounter at its initial 0, callParity becomes 123 here and 107 after the
                // second step.
                int step = callCounter + 123;
                callParity = step % 128;
                int parity = step % 2;
                executeWithCallback(AnalyticsEvent.DISPATCH_CALLBACK, callback);
                next = callCounter + 107;
                callParity = next % 128;
            } else {
                // When ready, the callback and reason go to the bus together in one StatusReport
                // rather than through executeWithCallback.
                EventBus2.getInstance().post(new StatusReport(callback, reason));
                next = callParity + 35;
                callCounter = next % 128;
            }
            int parity = next % 2;
        }
    }

    public static void scheduleReset() {
        int unused = 2 % 2;
        if (!isReady()) {
            int step = callParity + 67;
            callCounter = step % 128;
            int parity = step % 2;
            cancelOperation(AnalyticsEvent.SCHEDULE_RESET);
        } else {
            // When ready, nothing is cancelled or reset; the request is answered by reporting
            // OPERATION_FAILED.
            new FailureReporter().report(Failure.OPERATION_FAILED);
            int step = callParity + 109;
            callCounter = step % 128;
            int parity = step % 2;
        }
    }

    public static MpaStatus getMpaStatus() {
        int unused = 2 % 2;
        if (!isReady()) {
            // With callParity at its initial 1, step is 78, which is even, so the not-ready path
            // cancels and returns STOPPED.
            int step = callParity + 77;
            callCounter = step % 128;
            if (step % 2 != 0) {
                cancelOperation(AnalyticsEvent.MPA_STATUS);
                throw null;
            }
            cancelOperation(AnalyticsEvent.MPA_STATUS);
            MpaStatus status = MpaStatus.STOPPED;
            int next = callParity + 73;
            callCounter = next % 128;
            int parity = next % 2;
            return status;
        }
        StatusRecord record = new StatusRecord();
        // Blocks on the bus result for MpaStatus, passing a one-element array that holds STOPPED,
        // and returns whatever status comes back.
        MpaStatus status = EventBus2.getInstance().submit(record).awaitResult(MpaStatus.class, new MpaStatus[]{MpaStatus.STOPPED});
        // The same status is also stored on the record that was submitted.
        record.setStatus(status);
        return status;
    }

    // Decodes an obfuscated string into result[0]; helper methods are resolved reflectively and cached.
    private static void decode(int offset, String text, String encoded, int[] codes, Object[] result) {
        try {
            Object input = encoded;
            int unused = 2 % 2;
            // ISO-8859-1 gives one byte per char; Java stores those bytes signed, so codes 128 to
            // 255 become negative. With branchParity at 1, step is 82, which is even, so the
            // conversion at the assignment below is used.
            if (encoded != null) {
                int step = branchParity + 81;
                branchCounter = step % 128;
                if (step % 2 != 0) {
                    encoded.getBytes("ISO-8859-1");
                    ((Object) null).hashCode();
                    throw null;
                }
                input = encoded.getBytes("ISO-8859-1");
            }
            byte[] bytes = (byte[]) input;
            char[] chars = (char[]) (text != null ? text.toCharArray() : text);
            // Holds index and length; the reflective helper advances index in the byte and char
            // loops, while the codes loop increments it directly.
            CharCursor cursor = new CharCursor();
            char[] alphabet = SessionStore.alphabet;
            Throwable error;
            decoding: {
                // Each alphabet char is mapped through the helper cached under 1253805066. The
                // mapped copy lives only for this call, so the mapping is repeated on every
                // decode.
                if (alphabet != null) {
                    int length = alphabet.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        char c = alphabet[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methods.get(1253805066);
                            if (method == null) {
                                // getPackedPositionChild(0L) returns -1 for this group position,
                                // giving class key 6965.
                                char classKey = (char) (6964 - ExpandableListView.getPackedPositionChild(0L));
                                int classOffset = 878 - (ViewConfiguration.getTouchSlop() >> 8);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 10);
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                Object[] name = new Object[1];
                                decodeString(seed, seedCopy, (byte) seedCopy, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1253805066, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                        mapped[index] = charValue;
                    }
                    alphabet = mapped;
                }
                // The key is computed once per call and subtracted from every output character.
                int keySeed = SessionStore.keySeed;
                int key;
                try {
                    Object[] args = {keySeed};
                    Object method = ReflectionCache.methods.get(2064782890);
                    if (method == null) {
                        // getBitsPerPixel for format 0 returns -1, so the class key is 0; a
                        // positive timeout makes the offset 313.
                        char classKey = (char) (android.graphics.ImageFormat.getBitsPerPixel(0) + 1);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class type = (Class) ReflectionCache.loadClass(classKey,
                                314 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                29 - Drawable.resolveOpacity(0, 0));
                        byte seed = (byte) 0;
                        byte seedCopy = (byte) seed;
                        Object[] name = new Object[1];
                        decodeString(seed, seedCopy, (byte) (seedCopy + 1), name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(2064782890, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decoding;
                }
                // Output is reversed against the input: out[i] comes from bytes[length − 1 − i],
                // so with three bytes out[0] uses bytes[2]. Each signed byte plus offset must land
                // inside the alphabet.
                if (useByteInput) {
                    cursor.length = bytes.length;
                    char[] out = new char[cursor.length];
                    cursor.index = 0;
                    // The reflected helper advances the cursor
                    while (cursor.index < cursor.length) {
                        out[cursor.index] = (char) (alphabet[bytes[cursor.length - 1 - cursor.index] + offset] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // All three cursor loops share cache key -686607222, so whichever
                            // resolves the helper first fills it for the others.
                            Object method = ReflectionCache.methods.get(-686607222);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (KeyEvent.getMaxKeyCode()
                                        >> 16), android.text.AndroidCharacter.getMirror('0') + 1164,
                                        10 - (ViewConfiguration.getScrollBarSize() >> 8));
                                byte seed = (byte) 0;
                                // With positionSeed and lengthSeed 0 the name is a single
                                // character, and its code is 111 minus nameBytes.length.
                                byte nameLength = (byte) nameBytes.length;
                                Object[] name = new Object[1];
                                decodeString(seed, (byte) seed, nameLength, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                    }
                    result[0] = new String(out);
                    return;
                }
                if (!!useCharInput) {
                    cursor.length = chars.length;
                    char[] out = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // The formula used for each character depends on the parity of this step,
                        // which is updated on every pass.
                        int step = branchCounter + 57;
                        branchParity = step % 128;
                        if (step % 2 == 0) {
                            out[cursor.index] = (char) (alphabet[chars[(cursor.length >>> 1) + cursor.index] >> offset]
                                    >> key);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = ReflectionCache.methods.get(-686607222);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    char classKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                                    int classOffset = 1212 - ExpandableListView.getPackedPositionType(0L);
                                    float length = android.graphics.PointF.length(0.0F, 0.0F);
                                    Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                            10 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                                    byte seed = (byte) 0;
                                    byte nameLength = (byte) nameBytes.length;
                                    Object[] name = new Object[1];
                                    decodeString(seed, (byte) seed, nameLength, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-686607222, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                        } else {
                            // Same reversed lookup as the byte path, applied to the chars of text.
                            out[cursor.index] = (char) (alphabet[chars[cursor.length - 1 - cursor.index] - offset] - key);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = ReflectionCache.methods.get(-686607222);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (-1
                                            - TextUtils.lastIndexOf("", '0', 0, 0)),
                                            android.graphics.ImageFormat.getBitsPerPixel(0) + 1213,
                                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10);
                                    byte seed = (byte) 0;
                                    byte nameLength = (byte) nameBytes.length;
                                    Object[] name = new Object[1];
                                    decodeString(seed, (byte) seed, nameLength, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-686607222, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                        }
                    }
                    result[0] = new String(out);
                    return;
                }
                // Fallback when both input flags are false: the same reversed mapping is applied
                // to codes, and the cursor is advanced without the helper.
                cursor.length = codes.length;
                char[] out = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    out[cursor.index] = (char) (alphabet[codes[cursor.length - 1 - cursor.index] - offset] - key);
                    cursor.index++;
                }
                String decoded = new String(out);
                int step = branchParity + 37;
                branchCounter = step % 128;
                if (step % 2 != 0) {
                    int unreachable = 18 / 0;
                    result[0] = decoded;
                    return;
                }
                result[0] = decoded;
                return;
            }
            // Reflection wraps the helper's failures, so a non-null cause is thrown instead of the
            // wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow always throws; this throw statement only satisfies the compiler.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds 1 − 3 × lengthSeed bytes; lengthSeed −1 gives 4 bytes and stops when index reaches 3.
     * The first byte is 111 − valueSeed, and each next one adds source[position], starting at 4 −
     * 4 × positionSeed. With lengthSeed 0 it returns one byte and never reads source.
     */
    private static void decodeString(byte positionSeed, byte lengthSeed, byte valueSeed, Object[] result) {
        byte[] source = nameBytes;
        int value = 111 - valueSeed;
        int position = 4 - positionSeed * 4;
        int lengthFactor = lengthSeed * 3;
        byte[] out = new byte[1 - lengthFactor];
        int last = 0 - lengthFactor;
        int index;
        // With a null table the start value is raised by position and the read position moves
        // forward by one.
        if (source == null) {
            index = 0;
            int nextPosition = position;
            nextPosition++;
            value = position + value;
            position = nextPosition;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                // The high byte 0 maps each byte to the char with the same code, 0 to 255.
                result[0] = new String(out, 0);
                return;
            }
            byte delta = source[position];
            index++;
            position++;
            value += delta;
        }
    }

    /**
     * Called first from the static initializer.
     */
    static void initStatics() {
        nameBytes = new byte[]{};
        nameSeed = 150;
    }

    /**
     * The unchecked cast lets checked throwables escape undeclared; the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
