/*
 * Forwards transaction and failure reports to a wrapped SessionInfo and adds retry bookkeeping.
 * The bookkeeping uses the RetryCounter, StateStore, EventLog and EventBus2 singletons. In
 * submitWithDetails, the first failure for a uuid is recorded as a retry instead of being
 * forwarded. Any later failure for that uuid is passed on. A static initializer fills the key
 * tables and then builds decodedText through decrypt. decrypt calls reflective methods that it
 * looks up once and caches in ReflectionCache, taking their names from buildName. The static
 * counters slot and slotNext are shared by every instance and method.
 */
package app.payment;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;

public class DelegatingSessionInfo extends SessionInfo {
    /**
     * Receives every report this wrapper passes on; the constructor stores the callback as given.
     */
    private final SessionInfo delegate;
    public DelegatingSessionInfo(SessionInfo callback) {
        this.delegate = callback;
    }

    @Override
    public void submitTransaction(Response3 response, String description) {
        int i = 2 % 2;
        // Each update of slot or slotNext takes its result modulo 128, so both counters stay in
        // 0..127.
        slot = (slotNext + 25) % 128;
        this.delegate.submitTransaction(response, description);
        int i2 = slotNext + 15;
        slot = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 48 / 0;
        }
    }

    @Override
    public void submitFailure(Failure failure, String errorMessage) {
        int i = 2 % 2;
        slotNext = (slot + 79) % 128;
        int i2 = slotNext;
        // Clears the retry count stored under the errorMessage argument before the delegate is
        // told, so that key can start a fresh retry cycle.
        RetryCounter.getInstance().reset(errorMessage);
        this.delegate.submitFailure(failure, errorMessage);
        slot = (i2 + 51) % 128;
        int i3 = slot;
    }

    @Override
    public void submitWithDetails(Failure failure, String uuid, String userAgent) {
        int i = 2 % 2;
        slotNext = (slot + 9) % 128;
        handled: {
            try {
                // Retry-once rule: a count below 1 means no retry is recorded yet for this uuid.
                // Example: the first call sees 0, raises it to 1, logs, posts a status event and
                // returns without calling the delegate; a second call sees 1 and forwards the
                // failure.
                if (RetryCounter.getInstance().getCount(uuid) < 1) {
                    RetryCounter.getInstance().increment(uuid);
                    // The store holds false for this uuid before the event is logged and the
                    // StatusEvent is posted.
                    StateStore.getInstance().setState(uuid, false);
                    // The count is read after the increment, so the first retry logs 1.
                    EventLog.create(EventType.RETRY, EventCategory.GENERAL).session(uuid).failure(failure).reference(uuid).extra(EventKey.RETRY_COUNT, Integer.valueOf(RetryCounter.getInstance().getCount(uuid))).log();
                    EventBus2.getOrCreate(uuid).post(new StatusEvent(uuid, false, StatusReason.FAILURE));
                    // Leaves the labeled block, skipping both the delegate call and the slot
                    // update below it.
                    break handled;
                }
                // Calls the delegate's submitFailure directly, not this class's override, so the
                // RetryCounter entry is not reset on this path; the uuid goes in the message
                // position.
                this.delegate.submitFailure(failure, uuid);
            } catch (Exception pe) {
                pe.printStackTrace();
                this.delegate.submitFailure(failure, uuid);
                break handled;
            }
            slot = (slotNext + 59) % 128;
        }
        int i2 = slot + 95;
        slotNext = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    private static int keyOffsetInit;
    private static char[] keyChars = null;
    private static int keyMask = 0;
    private static byte cipherBytes[] = null;
    private static int slot = 0;
    private static int slotNext = 1;
    private static int stepA = 0;
    private static int stepB = 1;
    private static boolean useFirstMode = false;
    private static boolean useSecondMode = false;
    private static final String decodedText;
    static {
        // Both table setups must run before decrypt, which reads keyChars, keyMask, cipherBytes
        // and the mode flags.
        initCipher();
        initKeys();
        int offset = TextUtils.indexOf("", "", 0, 0) + 127;
        Object[] objArr = new Object[1];
        decrypt(offset, null, "", null, objArr);
        // decrypt returns through the one-element array; intern makes decodedText the pooled
        // instance of that string.
        decodedText = ((String) objArr[0]).intern();
        int i2 = slotNext + 117;
        slot = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 49 / 0;
        }
    }

    // Decodes an obfuscated string through the key table; the result is stored in result[0].
    private static void decrypt(int offset, String encodedChars, String indexString, int[] indicesArray, Object[] result) {
        // Every Throwable, from reflection or from index arithmetic, reaches the outer catch and
        // leaves through rethrow unchanged.
        try {
            int i = 2 % 2;
            // ISO-8859-1 maps each char in 0..255 to one byte, so indexBytes has the same length
            // as indexString; a null string gives null, and only the first mode reads indexBytes.
            byte[] indexBytes = indexString != null ? indexString.getBytes("ISO-8859-1") : null;
            char[] nameArray;
            if (encodedChars != null) {
                nameArray = encodedChars.toCharArray();
                stepB = (stepA + 3) % 128;
            } else {
                nameArray = null;
            }
            CharState state = new CharState();
            char[] names = keyChars;
            Throwable error;
            decode: {
                // When keyChars is set, each key char goes through a static method taking an int
                // and returning a Character, producing the table that the modes index into.
                if (names != null) {
                    int length = names.length;
                    char[] nameWithMod = new char[length];
                    int i2 = 0;
                    while (i2 < length) {
                        char c = names[i2];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Each Method is looked up once, with its class from
                            // ReflectionCache.loadClass and its name from buildName, then kept in
                            // ReflectionCache.cache under a fixed integer key for later calls.
                            Object method = ReflectionCache.cache.get(1253805066);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class currentClass = (Class) ReflectionCache.loadClass((char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6965), 877 - android.graphics.ImageFormat.getBitsPerPixel(0), 9 - android.graphics.ImageFormat.getBitsPerPixel(0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] nameOut = new Object[1];
                                buildName(b, b1, (byte) b1, nameOut);
                                method = currentClass.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.cache.put(1253805066, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // A failed lookup or invocation leaves the labeled block with the
                            // throwable saved in error.
                            error = e1;
                            break decode;
                        }
                        nameWithMod[i2] = charValue;
                        i2++;
                        stepB = (stepA + 57) % 128;
                    }
                    names = nameWithMod;
                }
                int mask = keyMask;
                int currentCharCode;
                try {
                    // A second reflective static method turns keyMask into the int that every
                    // output char is reduced by.
                    Object[] args = {mask};
                    Object method = ReflectionCache.cache.get(2064782890);
                    if (method == null) {
                        Class currentClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarSize() >> 8), 313 - TextUtils.indexOf("", "", 0, 0), View.MeasureSpec.getMode(0) + 29);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        Object[] nameOut = new Object[1];
                        buildName(b, b1, (byte) (b1 - 1), nameOut);
                        method = currentClass.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.cache.put(2064782890, method);
                    }
                    currentCharCode = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break decode;
                }
                // The flags are tested in order, so when both are true, as initKeys leaves them,
                // only the first mode runs.
                if (useFirstMode) {
                    stepA = (stepB + 83) % 128;
                    state.length = indexBytes.length;
                    char[] buffer = new char[state.length];
                    state.index = 0;
                    stepA = (stepB + 97) % 128;
                    // The loop body never increments state.index; the reflective call on state
                    // after each char is the only step that can change it, so the loop's end
                    // depends on that call.
                    while (state.index < state.length) {
                        // Index bytes are read back to front and the offset is added, so byte k
                        // selects names[k + offset]; a byte above 127 is negative in Java and
                        // lowers the position.
                        buffer[state.index] = (char) (names[indexBytes[state.length - 1 - state.index] + offset] - currentCharCode);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.cache.get(-686607222);
                            if (method == null) {
                                char c = (char) ExpandableListView.getPackedPositionGroup(0L);
                                int classIndex = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1212;
                                float length = android.graphics.PointF.length(0.0F, 0.0F);
                                Class currentClass = (Class) ReflectionCache.loadClass(c, classIndex, 10 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                                byte b = (byte) cipherBytes.length;
                                Object[] nameOut = new Object[1];
                                buildName((byte) 0, b, (byte) (b - 4), nameOut);
                                method = currentClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.cache.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                    }
                    result[0] = new String(buffer);
                    return;
                }
                if (useSecondMode) {
                    // Reads encodedChars back to front and subtracts the offset instead of adding
                    // it.
                    state.length = nameArray.length;
                    char[] buffer2 = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        buffer2[state.index] = (char) (names[nameArray[state.length - 1 - state.index] - offset] - currentCharCode);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.cache.get(-686607222);
                            if (method == null) {
                                char c = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class currentClass = (Class) ReflectionCache.loadClass(c, 1213 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), android.os.Process.getGidForName("") + 11);
                                byte b = (byte) cipherBytes.length;
                                Object[] nameOut = new Object[1];
                                buildName((byte) 0, b, (byte) (b - 4), nameOut);
                                method = currentClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.cache.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                    }
                    result[0] = new String(buffer2);
                    return;
                }
                // Fallback mode reads indicesArray back to front. Example: offset 5 with
                // indicesArray {7, 9} gives names[4] then names[2], each minus the int. Unlike the
                // other modes, this loop advances the index itself.
                state.length = indicesArray.length;
                char[] nameBuilder = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    nameBuilder[state.index] = (char) (names[indicesArray[state.length - 1 - state.index] - offset] - currentCharCode);
                    state.index++;
                }
                result[0] = new String(nameBuilder);
                return;
            }
            // Reflection wraps an exception thrown by the invoked method in
            // InvocationTargetException, so its cause, when present, is thrown in place of the
            // wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the cipher bytes.
    private static void buildName(short s, byte b, int i, Object[] result) {
        // Output length is 1 - 3i, and the read position starts at 3 - 3s. Example: i = 0 gives
        // one byte, 111 - b, with cipherBytes never read. With s = 0 and i = -1, four bytes come
        // out; each after the first is the previous value minus source[4], source[5], then
        // source[6].
        int value = 111 - b;
        int size = 1 - i * 3;
        byte[] source = cipherBytes;
        int position = 3 - s * 3;
        byte[] out = new byte[size];
        int count;
        // With no source bytes, the start value is lowered by the start position instead.
        if (source == null) {
            count = 0;
            value = -position + value;
        } else {
            count = 0;
        }
        while (true) {
            int next = count + 1;
            out[count] = (byte) value;
            position++;
            if (next == size) {
                // The String(byte[], int hibyte) constructor makes each char from high byte 0 and
                // the unsigned byte, so every char is in 0..255.
                result[0] = new String(out, 0);
                return;
            }
            byte delta = source[position];
            count = next;
            value = -delta + value;
        }
    }

    /**
     * Sets cipherBytes, which buildName reads and whose length decrypt uses when naming the
     * per-char method.
     */
    static void initCipher() {
        cipherBytes = new byte[]{};
        keyOffsetInit = 67;
    }

    /**
     * Sets the key table, the mask and both mode flags that decrypt branches on.
     */
    static void initKeys() {
        keyChars = new char[]{'\u7a16', '\u7a26'};
        useSecondMode = true;
        keyMask = 1512733571;
        useFirstMode = true;
    }

    /**
     * The cast to T is erased, so the throwable leaves unchanged even when checked. The
     * RuntimeException return type lets callers write throw rethrow(x), so the compiler sees that
     * path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
