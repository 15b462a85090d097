/*
 * Decodes strings at run time and gates a callback-driven profile request. decodeString reads one
 * of three inputs (a byte string, a char string or an int array) from the end backwards, maps each
 * element through a key table and subtracts a shift. The key mapping, the shift and the state step
 * are each done by a method found through reflection and cached in ReflectionCache.methods under
 * an integer key, so each method is resolved once. The static fields are shared state: the static
 * initializer runs initKeys first, and the seed and index counters roll forward modulo 128 on
 * several paths. postCallback dispatches an event, then either reports NOT_READY to the callback
 * or posts a ProfileRequest.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.application.CardActionHelper;

import java.lang.reflect.Method;

public final class StringDecoder3 extends CardActionHelper {
    /**
     * Source of the deltas read by decodeName; its length also gives the base passed to decodeName
     * in the key-mapping lookup.
     */
    private static byte[] encodedBytes = null;
    private static int keySeed = 0;
    /**
     * Rolling counters, each updated as (other + constant) % 128, so they stay within 0..127 while
     * they start non-negative.
     */
    private static int seedA;
    private static int seedB;
    private static int indexA;
    private static int indexB;
    private static char[] keyChars;
    /**
     * With useEncodedBytes false, this picks the char-string path when true and the int-code path
     * when false.
     */
    private static boolean useReverse;
    /**
     * Only an argument to the reflected shift method; decoding subtracts that method's result, not
     * this number.
     */
    private static int keyShift;
    /**
     * True after static init, so decodeString takes the byte-string path unless this is changed.
     */
    private static boolean useEncodedBytes;

    static {
        // Runs before the assignments below, so encodedBytes and keySeed are set before any decode
        // can start.
        initKeys();
        seedA = 0;
        seedB = 1;
        indexA = 0;
        indexB = 1;
        keyChars = new char[]{};
        useReverse = true;
        keyShift = 1512733224;
        useEncodedBytes = true;
    }

    /**
     * Any call ends by throwing UnsupportedOperationException with the decoded text as its
     * message, so no instance is ever returned.
     */
    private StringDecoder3() {
        // For any fading edge length below 65536, the shift gives 0 and the offset is 127.
        int offset = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] out = new Object[1];
        // chars and codes are null here, so this works only on the byte-string path.
        decodeString(offset, null,
                "",
                null, out);
        String message = ((String) out[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    public static void postCallback(Callback callback) {
        int unused = 2 % 2;
        // Example: indexA 0 gives step 25, so indexB becomes 25.
        int step = indexA + 25;
        indexB = step % 128;
        int parity = step % 2;
        // Runs before the null check, so the event is dispatched even when callback is null.
        Dispatcher.dispatch(new Object[0], -1518303310, 1518303310, (int) System.currentTimeMillis());
        // A null callback gets nothing beyond the dispatch above.
        if (callback != null) {
            if (!isAvailable()) {
                // Example: indexB 25 gives 140, so indexA becomes 12, and 140 is even, so the
                // plain NOT_READY report below runs.
                int nextStep = indexB + 115;
                indexA = nextStep % 128;
                if (nextStep % 2 != 0) {
                    executeWithCallback(AnalyticsEvent.NOT_READY, callback);
                    ((Object) null).hashCode();
                    throw null;
                }
                // The callback is told the feature is not ready instead of a request being queued.
                executeWithCallback(AnalyticsEvent.NOT_READY, callback);
            } else {
                // When available, the callback travels inside the request on the event bus and is
                // not called here.
                EventBus2.getInstance().post(new ProfileRequest(callback));
            }
        }
    }

    /**
     * Writes the decoded string to out[0]; any failure of a reflected call is unwrapped and
     * rethrown unchecked.
     */
    private static void decodeString(int offset, String chars, String bytes, int[] codes, Object[] out) {
        try {
            int unused = 2 % 2;
            // ISO-8859-1 turns each char 0..255 into one byte, so the array length equals the
            // string length; chars of 128 or more become negative bytes.
            byte[] byteInput = (byte[]) (bytes != null ? bytes.getBytes("ISO-8859-1") : bytes);
            Object charSource;
            if (chars != null) {
                int step = seedA + 13;
                seedB = step % 128;
                int parity = step % 2;
                charSource = chars.toCharArray();
            } else {
                charSource = chars;
            }
            char[] charInput = (char[]) charSource;
            DecodeState state = new DecodeState();
            // Local copy: the mapping below replaces only this local array, never the static
            // field.
            char[] keyChars = StringDecoder3.keyChars;
            Throwable error;
            decode: {
                // An empty key array skips the loop and leaves keyChars empty.
                if (keyChars != null) {
                    int length = keyChars.length;
                    char[] mapped = new char[length];
                    for (int k = 0; k < length; k++) {
                        char c = keyChars[k];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Character mapping method, resolved by reflection and cached
                            Object method = ReflectionCache.methods.get(1253805066);
                            if (method == null) {
                                char classKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 6965);
                                int classOffset = Color.blue(0) + 878;
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9);
                                byte zero = (byte) 0;
                                // The base for the name is the length of encodedBytes.
                                byte nameLength = (byte) encodedBytes.length;
                                Object[] nameOut = new Object[1];
                                decodeName(zero, (byte) zero, nameLength, nameOut);
                                method = type.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methods.put(1253805066, method);
                            }
                            // Invoked with a null target, so the resolved method must be static
                            // and return a Character.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any throwable leaves the labelled block and goes to the unwrapping
                            // step after it.
                            error = thrown;
                            break decode;
                        }
                        mapped[k] = charValue;
                    }
                    keyChars = mapped;
                }
                int keyShift = StringDecoder3.keyShift;
                int shift;
                try {
                    Object[] args = {keyShift};
                    // Shift computation method, resolved by reflection and cached
                    Object method = ReflectionCache.methods.get(2064782890);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (-1
                                - android.os.Process.getGidForName("")),
                                313 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                28 - android.os.Process.getGidForName(""));
                        byte zero = (byte) 0;
                        byte start = (byte) zero;
                        Object[] nameOut = new Object[1];
                        decodeName(zero, start, (byte) (start + 3), nameOut);
                        method = type.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methods.put(2064782890, method);
                    }
                    // The shift subtracted from every decoded char comes from this call.
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                if (!useEncodedBytes) {
                    if (useReverse) {
                        state.length = charInput.length;
                        char[] decoded = new char[state.length];
                        state.index = 0;
                        int step = seedA + 13;
                        seedB = step % 128;
                        int parity = step % 2;
                        while (state.index < state.length) {
                            int loopStep = seedB + 37;
                            seedA = loopStep % 128;
                            int loopParity = loopStep % 2;
                            // Example: with length 3, index 0 reads charInput[2]; the loop has no
                            // increment of its own and relies on the reflected call below to
                            // change the state.
                            decoded[state.index] = (char) (keyChars[charInput[state.length - 1 - state.index] - offset]
                                    - shift);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // Advances the decode state; resolved by reflection and cached
                                Object method = ReflectionCache.methods.get(-686607222);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) KeyEvent.keyCodeFromString(""),
                                            TextUtils.lastIndexOf("", '0', 0) + 1213,
                                            10 - TextUtils.getTrimmedLength(""));
                                    byte zero = (byte) 0;
                                    byte start = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeName(zero, start, (byte) start, nameOut);
                                    method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-686607222, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        }
                        out[0] = new String(decoded);
                        return;
                    }
                    // Int-code path: reads codes from the end, subtracts the offset, and moves the
                    // index itself.
                    state.length = codes.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        // Example: with codes of length 2, index 0 reads codes[1], minus offset,
                        // as an index into keyChars.
                        decoded[state.index] = (char) (keyChars[codes[state.length - 1 - state.index] - offset]
                                - shift);
                        state.index++;
                    }
                    String result = new String(decoded);
                    int step = seedA + 55;
                    seedB = step % 128;
                    int parity = step % 2;
                    out[0] = result;
                    return;
                }
                state.length = byteInput.length;
                char[] decoded = new char[state.length];
                state.index = 0;
                while (true) {
                    if (state.index >= state.length) {
                        out[0] = new String(decoded);
                        return;
                    }
                    // Adds the offset instead, so a signed byte of -5 with offset 127 reads
                    // keyChars[122].
                    decoded[state.index] = (char) (keyChars[byteInput[state.length - 1 - state.index] + offset] - shift);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-686607222);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (-1
                                    - TextUtils.lastIndexOf("", '0')), Color.blue(0) + 1212,
                                    10 - ExpandableListView.getPackedPositionGroup(0L));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeName(zero, start, (byte) start, nameOut);
                            method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-686607222, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        // Leaves the while loop and then the labelled block, reaching the
                        // unwrapping step.
                        break;
                    }
                }
            }
            // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause is
            // rethrown to surface the original one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // sneakyThrow never returns; the throw keyword only makes the flow end here in Java's
            // rules.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * With count 0, as at every call here, the result holds one byte, base + 107, and the loop
     * returns on its first pass without reading source; the String uses hibyte 0, so that byte
     * becomes a char from 0 to 255.
     */
    private static void decodeName(int offset, byte count, byte base, Object[] out) {
        int scaled = count * 4;
        byte[] source = encodedBytes;
        int value = base + 107;
        int position = 3 - offset * 4;
        // A count above 0 makes this size negative and throws NegativeArraySizeException.
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = -1;
        if (source == null) {
            index = -1;
            value = position + last;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            position++;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            // Each later byte is the previous one plus the source byte, starting at index 4 -
            // offset * 4.
            value = source[position] + value;
        }
    }

    /**
     * Called from the static initializer ahead of the other field assignments; calling it again
     * resets encodedBytes and keySeed only.
     */
    static void initKeys() {
        encodedBytes = new byte[]{};
        keySeed = 187;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged, checked or not.
        throw (T) thrown;
    }
}
