/*
 * Checks a card-verification byte record and remembers why it failed. Each call to isValid first
 * clears the stored reason. It reads the header, status and payload through ByteCodec4. The record
 * passes only when the header is 0, the status is nonzero, and the payload, run through
 * StringDecryptor3 with format 7, equals a string rebuilt by decode. When the record fails,
 * HEADER_MISMATCH or STATUS_MISMATCH is kept for getResult and getOutcome. The static initializer
 * must fill the name table and the keys before its own decode call, because decode reads both.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class CvmChecker extends CvmBase {
    /**
     * Step table for methodName: each entry is added to the running character value to give the
     * next character. initNameTable fills it.
     */
    private static byte[] methodNameDeltas = null;
    private static int methodNameBase = 0;
    /**
     * keyOffset, keySeed, encodedBytes, indexOffset and encodedShorts are set by initKeys and read
     * only inside decode. Every numeric read of the first four there first XORs the value with the
     * same 64-bit constant and narrows it back to int or byte.
     */
    private static int keyOffset;
    private static int keySeed;
    private static byte[] encodedBytes;
    private static int indexOffset;
    private static short[] encodedShorts;
    /**
     * One shared object is handed to every getInstance caller. Each call replaces its data, so a
     * reference kept from an earlier call sees the newest record.
     */
    private static CvmChecker instance;
    private static final byte NO_FLAG = 0;
    private static final byte FORMAT_TYPE = 7;
    /**
     * Each write to these four counters takes a value modulo 128. They start at 0 or 1 and only
     * positive amounts are added, so they always stay within 0..127.
     */
    private static int loopCounter;
    private static int loopCounterMirror;
    private static int callCounter;
    private static int callCounterMirror;
    /**
     * Filled once at class load with the interned result of decode.
     */
    private static final String expectedCode;
    /**
     * Null after a passing isValid, and also before isValid is ever called. Otherwise it holds the
     * reason for the last failure. Only isValid assigns it.
     */
    private CvmResult result;

    static {
        // Must run before decode, which calls methodName, and methodName reads methodNameDeltas.
        initNameTable();
        loopCounter = 0;
        loopCounterMirror = 1;
        callCounter = 0;
        callCounterMirror = 1;
        // Must run before decode, which reads every key field set here.
        initKeys();
        long uptimeMillis = SystemClock.uptimeMillis();
        // Here length is the sign of the uptime minus 108. Uptime is positive on a running device,
        // so length = 1 - 108 = -107.
        int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 108;
        // getDefaultSize(0, 0) returns 0 for an unspecified measure spec, so shift is -15.
        short shift = (short) (View.getDefaultSize(0, 0) - 15);
        // Shifting the maximum key code right by 16 gives 0 for any code below 65536, which leaves
        // index at 231854779. The touch slop and pressed-state duration shifts on the next two
        // lines likewise give 0 for small values.
        int index = 231854779 + (KeyEvent.getMaxKeyCode() >> 16);
        int seed = -870693812 - (ViewConfiguration.getTouchSlop() >> 8);
        byte mask = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] out = new Object[1];
        decode(length, shift, index, seed, mask, out);
        // Interning makes equal content share one String instance. isValid still compares with
        // equals.
        expectedCode = ((String) out[0]).intern();
        int counter = callCounter + 77;
        callCounterMirror = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    @Override
    public Object getOutcome() {
        int i = 2 % 2;
        int counter = callCounter + 91;
        callCounterMirror = counter % 128;
        if (counter % 2 == 0) {
            getResult();
            throw null;
        }
        return getResult();
    }

    /**
     * Creates the instance on first use only, then always calls setData, so the instance checks
     * the data passed most recently.
     */
    public static CvmChecker getInstance(byte[] data) {
        int i = 2 % 2;
        if (instance == null) {
            instance = new CvmChecker();
            int counter = callCounter + 81;
            callCounterMirror = counter % 128;
            int parity = counter % 2;
        }
        instance.setData(data);
        CvmChecker checker = instance;
        int counter = callCounterMirror + 79;
        callCounter = counter % 128;
        int parity = counter % 2;
        return checker;
    }

    @Override
    public boolean isValid() {
        int i = 2 % 2;
        result = null;
        // A nonzero header stops further reads and records HEADER_MISMATCH.
        byte header = ByteCodec4.readHeader(data);
        boolean valid = true;
        if (header != 0) {
            int counter = callCounterMirror + 107;
            callCounter = counter % 128;
            int parity = counter % 2;
            result = CvmResult.HEADER_MISMATCH;
            int counter2 = callCounter + 23;
            callCounterMirror = counter2 % 128;
            int parity2 = counter2 % 2;
        } else if (ByteCodec4.readStatus(data) != 0) {
            // The format argument 7 has the same value as FORMAT_TYPE.
            String formatted = StringDecryptor3.decodeString(ByteCodec4.readPayload(data), (byte) 7);
            // These arguments trace to the same values as in the static initializer on a running
            // device: MeasureSpec.getMode(0) is 0, so length = -107. Shifting the pid right by 22
            // gives 0 for ordinary pids, so shift = -15. A positive elapsedRealtime gives index =
            // 231854780 - 1. TextUtils.indexOf on an empty string returns -1, so mask = -1 - (-1)
            // = 0.
            int length = View.MeasureSpec.getMode(0) - 107;
            short shift = (short) (-15 - (android.os.Process.myPid() >> 22));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int index = 231854780 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int seed = -870693812 + (ViewConfiguration.getKeyRepeatDelay() >> 16);
            byte mask = (byte) (-1 - TextUtils.indexOf("", '0', 0, 0));
            Object[] out = new Object[1];
            decode(length, shift, index, seed, mask, out);
            // If the strings differ, the status is treated as wrong. If they match, result stays
            // null.
            if (!formatted.equals(((String) out[0]).intern())) {
                result = CvmResult.STATUS_MISMATCH;
            }
        } else {
            result = CvmResult.STATUS_MISMATCH;
        }
        // valid ends up true exactly when no branch above stored a reason.
        if (result == null) {
            int counter = callCounterMirror + 39;
            callCounter = counter % 128;
            int parity = counter % 2;
        } else {
            valid = false;
        }
        return valid;
    }

    /**
     * Returns whatever the most recent isValid stored. Null means the check passed or has not run.
     */
    public CvmResult getResult() {
        int i = 2 % 2;
        int counter = callCounterMirror + 65;
        int mirror = callCounter = counter % 128;
        int parity = counter % 2;
        CvmResult current = result;
        int counter2 = mirror + 25;
        callCounterMirror = counter2 % 128;
        if (counter2 % 2 == 0) {
            int trap = 7 / 0;
        }
        return current;
    }

    // Rebuilds an encoded string; helper methods are resolved by reflection and cached by id.
    private static void decode(int length, short shift, int index, int seed, byte mask, Object[] out) {
        try {
            int i = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            // The first helper call takes length together with the current keyOffset.
            int keyOffset = CvmChecker.keyOffset;
            Throwable error;
            decoding: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyOffset;
                    args[0] = length;
                    // Helper methods are looked up once by reflection and stored in
                    // ReflectionCache under an integer id. This id is shared with the lookup
                    // further down, so whichever runs first fills it for both.
                    Object method = ReflectionCache.methods.get(1759339016);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) Gravity.getAbsoluteGravity(0,
                                0), 379 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                View.resolveSize(0, 0) + 37);
                        byte first = (byte) 1;
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        methodName(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(1759339016, method);
                    }
                    // The helper's Integer result becomes count, the number of characters to
                    // produce.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decoding;
                }
                int negative;
                // A count of exactly -1 chooses the byte-table path. The same 0 or 1 flag is later
                // added to the starting index.
                if (count == -1) {
                    negative = 1;
                } else {
                    negative = 0;
                }
                if (negative != 0) {
                    // Each byte of encodedBytes is passed through a second helper, which returns a
                    // Byte. The converted copy then replaces bytes, and only whether it is null
                    // decides between the byte table and the short table.
                    byte[] bytes = CvmChecker.encodedBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        for (int j = 0; j < size; j++) {
                            byte value = bytes[j];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(695859367);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    char key = (char) (36098 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                    int offset = 1517 - ExpandableListView.getPackedPositionGroup(0L);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class type = (Class) ReflectionCache.loadClass(key, offset,
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 9);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    methodName(first, second, (byte) second, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(695859367, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            decoded[j] = converted;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        // The helper maps index and indexOffset to a position in the byte table.
                        // That entry, unmasked and added to the unmasked keyOffset, then narrowed
                        // to a byte, becomes the real count.
                        byte[] table = CvmChecker.encodedBytes;
                        int indexOffset = CvmChecker.indexOffset;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexOffset;
                            args[0] = index;
                            Object method = ReflectionCache.methods.get(1759339016);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) Color.red(0),
                                        KeyEvent.normalizeMetaState(0) + 379, Drawable.resolveOpacity(0, 0) + 37);
                                byte first = (byte) 1;
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                methodName(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(1759339016, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        count = (byte) ((byte) (int) (table[position] ^ 0x53aa7586a4693808L)
                                + (int) (CvmChecker.keyOffset ^ 0x53aa7586a4693808L));
                    } else {
                        // Without a byte table, count comes from the short table at index plus the
                        // unmasked indexOffset, narrowed to a short.
                        count = (short) ((short) (int) (encodedShorts[index
                                + (int) (CvmChecker.indexOffset ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (CvmChecker.keyOffset ^ 0x53aa7586a4693808L));
                    }
                }
                // A count of zero or less skips the loop, so out[0] receives an empty string.
                if (count > 0) {
                    // Sets the starting table position. Characters are then read from there
                    // downward, because each read decrements state.index.
                    state.index = index + count - 2 + (int) (CvmChecker.indexOffset ^ 0x53aa7586a4693808L) + negative;
                    int keySeed = CvmChecker.keySeed;
                    Object target;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = keySeed;
                        args[1] = seed;
                        args[0] = state;
                        // The third helper receives the state, seed, keySeed and the builder. Its
                        // return value is treated as the StringBuilder that gets the first
                        // character, state.current.
                        Object method = ReflectionCache.methods.get(-842670551);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (224
                                    - MotionEvent.axisFromString("")), TextUtils.lastIndexOf("", '0') + 1095,
                                    9 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte first = (byte) 2;
                            byte second = (byte) (first - 2);
                            Object[] name = new Object[1];
                            methodName(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-842670551, method);
                        }
                        target = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decoding;
                    }
                    ((StringBuilder) target).append(state.current);
                    state.previous = state.current;
                    // This unmasked copy serves only to test whether a byte table exists, which
                    // sets useBytes.
                    byte[] bytes = CvmChecker.encodedBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        for (int j = 0; j < size; j++) {
                            decoded[j] = (byte) (int) (bytes[j] ^ 0x53aa7586a4693808L);
                        }
                        bytes = decoded;
                    }
                    int useBytes;
                    if (bytes != null) {
                        int counter = loopCounter + 13;
                        loopCounterMirror = counter % 128;
                        int parity = counter % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    state.position = 1;
                    // Appends count - 1 more characters, so the output has count characters. Each
                    // character is the previous one plus ((value + shift) ^ mask). For example,
                    // previous 65 with value + shift = 2 and mask 0 gives 67.
                    while (state.position < count) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (CvmChecker.encodedBytes[state.index--]
                                    ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (encodedShorts[state.index--]
                                    ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                        int counter = loopCounterMirror + 47;
                        loopCounter = counter % 128;
                        if (counter % 2 != 0) {
                            int trap = 3 / 5;
                        }
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps an exception thrown by the helper in InvocationTargetException.
            // The cause is therefore rethrown when there is one, and the error itself when there
            // is not.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Rethrows any Throwable, checked ones included, without declaring or wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    static void initKeys() {
        // Fixed key values read by decode. The byte table has one entry.
        indexOffset = 1447499085;
        keyOffset = -1536608156;
        encodedBytes = new byte[]{8};
        keySeed = -1752398880;
    }

    // Builds a helper method name from the delta table.
    private static void methodName(int base, int half, int offset, Object[] out) {
        // The result has half * 2 + 1 characters. Every call site in decode passes 0 for half and
        // offset, so last is 0. One character, taken from base alone, is produced, and the delta
        // table is never indexed.
        int last = half * 2;
        int position = 4 - offset * 3;
        int value = 104 - base;
        byte[] deltas = methodNameDeltas;
        byte[] chars = new byte[last + 1];
        int j;
        if (deltas == null) {
            // With no table, the start value and position come from last and the offset instead of
            // from base.
            value = last + position;
            position++;
            j = 0;
        } else {
            j = 0;
        }
        while (true) {
            chars[j] = (byte) value;
            if (j == last) {
                // This String constructor takes 0 as the high byte, so each byte becomes a
                // character from 0 to 255.
                out[0] = new String(chars, 0);
                return;
            }
            j++;
            value += deltas[position];
            position++;
        }
    }

    static void initNameTable() {
        // The table is empty, so any call with half above 0 would index past its end. The calls in
        // decode never do.
        methodNameDeltas = new byte[]{};
        methodNameBase = 92;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the original throwable passes through
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
