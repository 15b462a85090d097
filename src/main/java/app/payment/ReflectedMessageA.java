/*
 * Builds an exception message at run time: getMessage decodes a prefix and a suffix with
 * decodeString and puts the runtime class name between them. decodeString passes the entries of
 * the static key array through a static one-int method found by reflection. It then runs each pair
 * of packed ints through sixteen keyed rounds, using further reflected methods for the round
 * mixing and for moving to the next block. Each reflected Method is looked up only when
 * ReflectionCache.methods has no entry for its fixed integer key, with its name built by
 * decodeName. Failures are unwrapped to their cause and rethrown unchecked through sneakyThrow.
 */
package app.payment;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.generic.common.model.CryptoException;

import java.lang.reflect.Method;

/**
 * Subclass of CryptoException whose only override is getMessage; the static fields below are
 * shared by every instance and every call.
 */
public class ReflectedMessageA extends CryptoException {
    /**
     * Table that decodeName reads for each byte after the first; initNameTable sets it to an array
     * during class initialization, so it is not null afterwards.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * flowCounter and flowToggle are updated as another counter plus a constant, taken modulo 128,
     * so they stay in 0..127; the parity of flowToggle + 45 picks the branch in the first key loop
     * of decodeString.
     */
    private static int flowCounter;
    private static int flowToggle;
    private static int cancel;
    private static int removeMslAltitude;
    /**
     * Raw key material for decodeString, mapped entry by entry through the reflected int method
     * before use; any block needs at least eighteen round keys (indices 0..15 for the rounds, 16
     * and 17 for the final XOR).
     */
    private static int[] dispatchDisplayHint;

    static {
        // Runs before the other assignments so the name table exists before any decoding can
        // happen.
        initNameTable();
        flowCounter = 0;
        flowToggle = 1;
        cancel = 0;
        removeMslAltitude = 1;
        dispatchDisplayHint = new int[]{};
    }

    @Override
    public String getMessage() {
        int parity = 2 % 2;
        // The timeout shifted right by sixteen bits is 0 for any value below 65536, so the length
        // is then 8.
        int prefixLength = 8 - (ViewConfiguration.getTapTimeout() >> 16);
        int[] prefixData = {};
        Object[] prefixOut = new Object[1];
        // decodeString returns void and hands its String back through the one-element array.
        decodeString(prefixLength, prefixData, prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        // Taken from the runtime class, so a subclass reports its own name between prefix and
        // suffix.
        String name = getClass().getName();
        int suffixLength = 9 - (ViewConfiguration.getScrollBarSize() >> 8);
        int[] suffixData = {};
        Object[] suffixOut = new Object[1];
        decodeString(suffixLength, suffixData, suffixOut);
        String message = prefix + name + ((String) suffixOut[0]).intern();
        // Only static bookkeeping changes here; the returned message does not depend on it.
        int counter = cancel + 17;
        removeMslAltitude = counter % 128;
        int counterParity = counter % 2;
        return message;
    }

    // Decodes resultLength characters from the packed blocks in data into out[0].
    private static void decodeString(int resultLength, int[] data, Object[] out) {
        try {
            int parity = 2 % 2;
            DrawableConstantState state = new DrawableConstantState();
            char[] block = new char[4];
            // Each int in data carries two 16-bit chars, so 4 ints give room for 8 chars.
            char[] chars = new char[data.length * 2];
            int[] keys = ReflectedMessageA.dispatchDisplayHint;
            Throwable error;
            // A failure while translating keys breaks out of this labelled block straight to the
            // unwrap-and-rethrow code; normal completion returns from inside the decode loop.
            translate: {
                // Builds a translated copy of the key array, each slot holding the reflected
                // method's result for the raw entry; the static array itself is not written.
                if (keys != null) {
                    int length = keys.length;
                    int[] translated = new int[length];
                    int index = 0;
                    while (index < length) {
                        int counter = flowToggle + 45;
                        flowCounter = counter % 128;
                        if (counter % 2 != 0) {
                            int value = keys[index];
                            int intValue;
                            try {
                                Object[] args = {value};
                                // Only on a cache miss is the class loaded, the method name
                                // rebuilt by decodeName and the Method stored under the same key,
                                // so later calls skip the lookup.
                                Object method = ReflectionCache.methods.get(1629655756);
                                if (method == null) {
                                    // The loadClass arguments are platform calls on empty strings
                                    // or zero values plus fixed offsets.
                                    Class type = (Class) ReflectionCache.loadClass((char) TextUtils.getOffsetAfter("",
                                            0), 1507 - TextUtils.getCapsMode("", 0, 0),
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 10);
                                    byte countKey = (byte) 0;
                                    byte offsetKey = (byte) countKey;
                                    Object[] nameOut = new Object[1];
                                    decodeName(countKey, offsetKey, (byte) offsetKey, nameOut);
                                    method = type.getMethod((String) nameOut[0], int.class);
                                    ReflectionCache.methods.put(1629655756, method);
                                }
                                // The method is static, so the receiver is null; the boxed Integer
                                // result is unboxed into the translated slot.
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break translate;
                            }
                            translated[index] = intValue;
                            index--;
                        } else {
                            int value = keys[index];
                            int intValue;
                            try {
                                Object[] args = {value};
                                Object method = ReflectionCache.methods.get(1629655756);
                                if (method == null) {
                                    // Same lookup as the other branch, with the class arguments
                                    // drawn from different platform calls.
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class type = (Class) ReflectionCache.loadClass((char) (1
                                            - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                            TextUtils.getOffsetBefore("", 0) + 1507,
                                            10 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                    byte countKey = (byte) 0;
                                    byte offsetKey = (byte) countKey;
                                    Object[] nameOut = new Object[1];
                                    decodeName(countKey, offsetKey, (byte) offsetKey, nameOut);
                                    method = type.getMethod((String) nameOut[0], int.class);
                                    ReflectionCache.methods.put(1629655756, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break translate;
                            }
                            translated[index] = intValue;
                            index++;
                        }
                        int nextCounter = flowToggle + 47;
                        flowCounter = nextCounter % 128;
                        int nextParity = nextCounter % 2;
                    }
                    int counter = flowCounter + 93;
                    flowToggle = counter % 128;
                    int counterParity = counter % 2;
                    keys = translated;
                }
                int length = keys.length;
                int[] roundKeys = new int[length];
                // The static array is translated again into keySource, and roundKeys receives a
                // copy of its first keys.length entries, so both arrays have the same size.
                int[] keySource = ReflectedMessageA.dispatchDisplayHint;
                if (keySource != null) {
                    int sourceLength = keySource.length;
                    int[] translatedSource = new int[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        int value = keySource[index];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                Class type = (Class) ReflectionCache.loadClass((char) (pointLength
                                        > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), 1507 - TextUtils.indexOf("", "", 0, 0),
                                        10 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                byte countKey = (byte) 0;
                                byte offsetKey = (byte) countKey;
                                Object[] nameOut = new Object[1];
                                decodeName(countKey, offsetKey, (byte) offsetKey, nameOut);
                                method = type.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break translate;
                        }
                        translatedSource[index] = intValue;
                    }
                    keySource = translatedSource;
                }
                System.arraycopy(keySource, 0, roundKeys, 0, length);
                // The state's position field indexes the current int in data and, doubled, the
                // first char slot in the output; it starts at the first block.
                state.dispatchDisplayHint = 0;
                decode: while (true) {
                    // While the position is inside data a block is decoded; once it reaches
                    // data.length the loop falls through to building the result.
                    if (state.dispatchDisplayHint < data.length) {
                        // Each int splits into a high and a low char; for example 0x00410042 gives
                        // 0x0041 and 0x0042.
                        block[0] = (char) (data[state.dispatchDisplayHint] >> 16);
                        block[1] = (char) data[state.dispatchDisplayHint];
                        block[2] = (char) (data[state.dispatchDisplayHint + 1] >> 16);
                        block[3] = (char) data[state.dispatchDisplayHint + 1];
                        // Rebuilds the two 32-bit halves of the block from the four chars; for the
                        // example above the left half is 0x00410042 again.
                        state.removeMslAltitude = (block[0] << 16) + block[1];
                        state.cancel = (block[2] << 16) + block[3];
                        DrawableConstantState.getDrawableState(roundKeys);
                        // Sixteen rounds: the left half is XORed with that round's key and mixed,
                        // the reflected call yields the new right half, and the old right half
                        // becomes the new left.
                        for (int round = 0; round < 16; round++) {
                            int counter = flowCounter + 49;
                            flowToggle = counter % 128;
                            int counterParity = counter % 2;
                            state.removeMslAltitude ^= roundKeys[round];
                            int mixed = DrawableConstantState.dispatchDisplayHint(state.removeMslAltitude);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                // The round method takes the state three times plus the mixed
                                // value, and its Integer result becomes the new right half.
                                Object method = ReflectionCache.methods.get(-1216112817);
                                if (method == null) {
                                    char keyChar = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 23951);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(keyChar,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 154,
                                            TextUtils.getTrimmedLength("") + 23))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(-1216112817, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            state.removeMslAltitude = state.cancel;
                            state.cancel = intValue;
                        }
                        // Trades the halves back after the last round, then XORs them with round
                        // keys 16 and 17.
                        int swap = state.removeMslAltitude;
                        state.removeMslAltitude = state.cancel;
                        state.cancel = swap;
                        state.cancel ^= roundKeys[16];
                        state.removeMslAltitude ^= roundKeys[17];
                        int leftHalf = state.removeMslAltitude;
                        int rightHalf = state.cancel;
                        // Splits each half back into two chars; the char cast keeps the low
                        // sixteen bits after the shift.
                        block[0] = (char) (state.removeMslAltitude >>> 16);
                        block[1] = (char) state.removeMslAltitude;
                        block[2] = (char) (state.cancel >>> 16);
                        block[3] = (char) state.cancel;
                        DrawableConstantState.getDrawableState(roundKeys);
                        // Writes the four decoded chars starting at twice the block position, so
                        // the block at position 2 fills slots 4 to 7.
                        chars[state.dispatchDisplayHint * 2] = block[0];
                        chars[state.dispatchDisplayHint * 2 + 1] = block[1];
                        chars[state.dispatchDisplayHint * 2 + 2] = block[2];
                        chars[state.dispatchDisplayHint * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Reflected call given the state twice; its result is unused, and on
                            // success the loop continues with the next block.
                            Object method = ReflectionCache.methods.get(1602895181);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (View.resolveSizeAndState(0,
                                        0, 0) + 37546), 263 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10);
                                byte countKey = (byte) 0;
                                byte offsetKey = (byte) countKey;
                                Object[] nameOut = new Object[1];
                                decodeName(countKey, offsetKey, (byte) (offsetKey + 1), nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            // Leaves the decode loop for the rethrow code below, as the break out
                            // of the rounds does.
                            break;
                        }
                    }
                    // Keeps the first resultLength chars, so resultLength must not exceed 2 *
                    // data.length.
                    out[0] = new String(chars, 0, resultLength);
                    return;
                }
            }
            // Method.invoke wraps what the target throws in an InvocationTargetException, so the
            // cause, when present, is the original failure and is rethrown instead of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Passes any Throwable on unchecked, even a checked one, since this method declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflected method name from the byte table into out[0].
    private static void decodeName(int countKey, short offsetKey, int valueKey, Object[] out) {
        // With countKey 0 the count is 1, so one byte equal to valueKey + 112 is written and the
        // loop returns before the table is read.
        byte[] table = nameBytes;
        int current = valueKey + 112;
        int count = 1 - countKey * 3;
        int position = 4 - offsetKey * 3;
        byte[] bytes = new byte[count];
        int index;
        // When no table is loaded, the first byte and start position are shifted instead.
        if (table == null) {
            current = count + current;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) current;
            if (next == count) {
                // String(byte[], int hibyte) forms each char as (hibyte << 8) | (b & 0xff), so
                // with 0 each byte becomes the char of the same value in 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            // Each later byte is the previous one plus the next table entry.
            current += table[position];
            position++;
            index = next;
        }
    }

    /**
     * Called from the static initializer before any decoding; it fills the name table and the
     * seed.
     */
    static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 56;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the Throwable leaves undeclared; the
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
