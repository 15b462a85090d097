/*
 * Builds an exception message at run time from a decoded prefix, the runtime class name and a
 * decoded suffix. decodeString translates the static key array twice through a reflected static
 * int method and copies the second result into round keys. It then decodes each pair of packed
 * ints through sixteen rounds, calling reflected methods for mixing and for moving to the next
 * block. Methods are cached in ReflectionCache.methods under fixed integer keys, their names built
 * by decodeName. Reflection failures are unwrapped and rethrown unchecked.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.generic.common.model.CryptoException;

import java.lang.reflect.Method;

/**
 * Subclass of CryptoException that overrides only getMessage; all decoding state lives in static
 * fields.
 */
public class ReflectedMessageB extends CryptoException {
    private static byte[] nameBytes = null;
    /**
     * Set to 55 by initNameTable; decodeString reads only its lowest bit, which is 1.
     */
    private static int nameSeed;
    /**
     * No code in this class assigns flowCounter after initialization, so it stays 0; flowToggle
     * and getDrawableState receive counter values kept in 0..127 by the modulo.
     */
    private static int flowCounter;
    private static int flowToggle;
    private static int getObbDir;
    private static int getDrawableState;
    /**
     * Raw key material for decodeString; whenever data holds a block it needs at least eighteen
     * entries, sixteen for the rounds and two for the final XOR.
     */
    private static int[] removeMslAltitude;

    static {
        // initNameTable runs after this line, so its value 55 is the one that remains.
        nameSeed = 0;
        initNameTable();
        flowCounter = 0;
        flowToggle = 1;
        getObbDir = 0;
        getDrawableState = 1;
        removeMslAltitude = new int[]{};
    }

    @Override
    public String getMessage() {
        int parity = 2 % 2;
        // Color.blue(0) masks the low byte of 0, giving a length of 8.
        int prefixLength = Color.blue(0) + 8;
        int[] prefixData = {};
        Object[] prefixOut = new Object[1];
        decodeString(prefixLength, prefixData, prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        String name = getClass().getName();
        // The velocity shifted right by sixteen bits is 0 for any value below 65536, giving 9.
        int suffixLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9;
        int[] suffixData = {};
        Object[] suffixOut = new Object[1];
        decodeString(suffixLength, suffixData, suffixOut);
        String message = prefix + name + ((String) suffixOut[0]).intern();
        int counter = getObbDir + 23;
        getDrawableState = counter % 128;
        int counterParity = counter % 2;
        return message;
    }

    // Decodes resultLength characters from the packed blocks in data into out[0].
    private static void decodeString(int resultLength, int[] data, Object[] out) {
        try {
            int parity = 2 % 2;
            DrawableConstantState state = new DrawableConstantState();
            char[] block = new char[4];
            // Each int in data holds two chars, so the buffer has 2 * data.length slots.
            char[] chars = new char[data.length * 2];
            int[] keys = ReflectedMessageB.removeMslAltitude;
            Throwable error;
            // A failure while translating keys breaks out of this labelled block to the
            // unwrap-and-rethrow code after it.
            translate: {
                if (keys != null) {
                    int length = keys.length;
                    int[] translated = new int[length];
                    // Each raw key is replaced in a new array by the reflected method's result;
                    // the static array is left as it is.
                    for (int index = 0; index < length; index++) {
                        int value = keys[index];
                        int intValue;
                        try {
                            Object[] args = {value};
                            // Loads the class and resolves the method only when the cache has no
                            // entry for this key, then stores it so later calls reuse it.
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.makeMeasureSpec(0,
                                        0), TextUtils.indexOf("", '0') + 1508, 10 - KeyEvent.normalizeMetaState(0));
                                byte valueKey = (byte) 0;
                                byte countKey = (byte) valueKey;
                                Object[] nameOut = new Object[1];
                                decodeName(valueKey, countKey, (byte) countKey, nameOut);
                                method = type.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break translate;
                        }
                        translated[index] = intValue;
                    }
                    keys = translated;
                }
                int length = keys.length;
                int[] roundKeys = new int[length];
                // The static array is translated a second time, and roundKeys takes the first
                // keys.length entries of that result.
                int[] keySource = ReflectedMessageB.removeMslAltitude;
                if (keySource != null) {
                    int counter = flowCounter + 85;
                    flowToggle = counter % 128;
                    int counterParity = counter % 2;
                    int sourceLength = keySource.length;
                    int[] translatedSource = new int[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        int loopCounter = flowCounter + 103;
                        flowToggle = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        int value = keySource[index];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatDelay()
                                        >> 16), 1507 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        9 - android.os.Process.getGidForName(""));
                                byte valueKey = (byte) 0;
                                byte countKey = (byte) valueKey;
                                Object[] nameOut = new Object[1];
                                decodeName(valueKey, countKey, (byte) countKey, nameOut);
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
                // first output slot.
                state.dispatchDisplayHint = 0;
                decode: while (true) {
                    if (state.dispatchDisplayHint < data.length) {
                        // Each int yields its high sixteen bits and its low sixteen bits as two
                        // chars.
                        block[0] = (char) (data[state.dispatchDisplayHint] >> 16);
                        block[1] = (char) data[state.dispatchDisplayHint];
                        block[2] = (char) (data[state.dispatchDisplayHint + 1] >> 16);
                        block[3] = (char) data[state.dispatchDisplayHint + 1];
                        // Rejoins the chars into the left and right 32-bit halves of the block.
                        state.removeMslAltitude = (block[0] << 16) + block[1];
                        state.cancel = (block[2] << 16) + block[3];
                        DrawableConstantState.getDrawableState(roundKeys);
                        int round = 0;
                        while (round < 16) {
                            // Because flowCounter stays 0, counter is always 83, which is odd, so
                            // every round takes the second path below and advances round by one;
                            // the first path would add 72 and end the loop.
                            int counter = flowCounter + 83;
                            flowToggle = counter % 128;
                            if (counter % 2 == 0) {
                                state.removeMslAltitude ^= roundKeys[round];
                                int mixed = DrawableConstantState.dispatchDisplayHint(state.removeMslAltitude);
                                int intValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(-1216112817);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass((char) (Color.argb(0,
                                                0, 0, 0) + 23951), 155 - KeyEvent.normalizeMetaState(0),
                                                22 - TextUtils.indexOf("", '0')))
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
                                round += 72;
                                continue;
                            }
                            // Left half XORed with the round key and mixed; the reflected result
                            // becomes the new right half while the old right moves left.
                            state.removeMslAltitude ^= roundKeys[round];
                            int mixed = DrawableConstantState.dispatchDisplayHint(state.removeMslAltitude);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-1216112817);
                                if (method == null) {
                                    // The loadClass arguments are platform calls on empty or zero
                                    // inputs plus fixed offsets, and the method is looked up with
                                    // the parameters Object, int, Object, Object.
                                    method = ((Class) ReflectionCache.loadClass((char) (MotionEvent.axisFromString("")
                                            + 23952), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 155,
                                            23 - View.combineMeasuredStates(0, 0)))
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
                            round++;
                        }
                        // Undoes the last round's trade of halves, then XORs the right half with
                        // key 16 and the left half with key 17.
                        int swap = state.removeMslAltitude;
                        state.removeMslAltitude = state.cancel;
                        state.cancel = swap;
                        state.cancel ^= roundKeys[16];
                        state.removeMslAltitude ^= roundKeys[17];
                        int leftHalf = state.removeMslAltitude;
                        int rightHalf = state.cancel;
                        // Splits the halves back into four chars, high bits first.
                        block[0] = (char) (state.removeMslAltitude >>> 16);
                        block[1] = (char) state.removeMslAltitude;
                        block[2] = (char) (state.cancel >>> 16);
                        block[3] = (char) state.cancel;
                        DrawableConstantState.getDrawableState(roundKeys);
                        // Stores the block at twice its position, so the block at position 4 fills
                        // slots 8 to 11.
                        chars[state.dispatchDisplayHint * 2] = block[0];
                        chars[state.dispatchDisplayHint * 2 + 1] = block[1];
                        chars[state.dispatchDisplayHint * 2 + 2] = block[2];
                        chars[state.dispatchDisplayHint * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Reflected call given the state twice; its result is unused, and on
                            // success the next block is handled.
                            Object method = ReflectionCache.methods.get(1602895181);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (37546
                                        - Color.green(0)), 262 - android.graphics.ImageFormat.getBitsPerPixel(0),
                                        View.MeasureSpec.getMode(0) + 10);
                                // nameSeed is 55, so valueKey is 1 and countKey is 0, which makes
                                // decodeName produce a single byte.
                                byte valueKey = (byte) (nameSeed & 1);
                                byte countKey = (byte) (valueKey - 1);
                                Object[] nameOut = new Object[1];
                                decodeName(valueKey, countKey, (byte) countKey, nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            // Exits the decode loop to the unwrap-and-rethrow code.
                            break;
                        }
                    }
                    // Returns the first resultLength chars, which requires resultLength to be at
                    // most 2 * data.length.
                    out[0] = new String(chars, 0, resultLength);
                    return;
                }
            }
            // An InvocationTargetException from Method.invoke carries the target's own exception
            // as its cause, and that cause is what gets rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Rethrows the failure unchecked through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflected method name from the byte table into out[0].
    private static void decodeName(int valueKey, short countKey, byte offsetKey, Object[] out) {
        // countKey 0 gives a count of 1; each step of countKey changes the count by four.
        int count = 1 - countKey * 4;
        int position = 3 - offsetKey * 3;
        byte[] table = nameBytes;
        int current = valueKey + 112;
        byte[] bytes = new byte[count];
        int index;
        // Without a table the first byte is taken from position minus count instead of valueKey +
        // 112.
        if (table == null) {
            current = position + -count;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) current;
            // With a count of 1 the method returns right after the first byte, without reading the
            // table.
            if (next == count) {
                out[0] = new String(bytes, 0);
                return;
            }
            // The position advances before the read, and each later byte is the previous one minus
            // the table entry.
            position++;
            current += -table[position];
            index = next;
        }
    }

    /**
     * Called from the static initializer; fills the name table and sets nameSeed to 55.
     */
    static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 55;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable leave without a throws clause.
        throw (T) thrown;
    }
}
