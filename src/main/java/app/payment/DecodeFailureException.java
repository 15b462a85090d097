/*
 * Checked exception whose message is built at construction by a block decoder instead of being
 * held as a literal. The constructor passes a char count to decodeText, which calls decrypt.
 * decrypt maps the key codes in codes through a reflectively found int-to-int method to build the
 * round keys. It then splits each pair of ints in its data into four chars and runs the pair
 * through 16 rounds of xor, mix and an external round function, followed by a swap and two final
 * key words, before writing the chars out. Reflected methods are cached by integer id in
 * ReflectionCache.methodCache, and the static counters stateHigh and stateLow are rewritten along
 * the way and shared by every call.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public class DecodeFailureException extends Exception {

    /**
     * Source of the bytes decodeName rebuilds member names from; the static block fills it before
     * any constructor can run.
     */
    private static byte[] payloadBytes = null;
    private static int payloadSize = 0;
    static { initPayload(); }
    /**
     * Key-code table that decrypt maps through the reflected int method; the block loop reads
     * keys[16] and keys[17], so decoding any data needs at least 18 entries here.
     */
    private static int[] codes = new int[] {};
    /**
     * stateHigh and stateLow are static counters each branch point updates as (other counter +
     * constant) % 128; their parity picks between paths that make the same reflected calls.
     */
    private static int stateHigh = 0;
    private static int stateLow = 1;

    /**
     * The int given to decodeText becomes the number of chars kept from decrypt's output, so it
     * must not exceed twice the data length.
     */
    public DecodeFailureException() { super(decodeText(49 - TextUtils.indexOf("", "")));
    }

    /**
     * Wraps decrypt's out-parameter and interns the text, so equal messages share one String
     * instance.
     */
    private static String decodeText(int keyA) {
        int[] data = {};
        Object[] result = new Object[1];
        decrypt(keyA, data, result);
        return ((String) result[0]).intern();
    }

    // Decodes the packed chars in data block by block with the key table held in codes;
    // the helpers are looked up reflectively and cached by id.
    private static void decrypt(int length, int[] data, Object[] result) {
        try {
            int unused = 2 % 2;
            CipherState keyState = new CipherState();
            char[] block = new char[4];
            // Two chars per int, since each int is split into a high and a low char.
            char[] out = new char[data.length * 2];
            int[] encoded = codes;
            Throwable error;
            // A failing reflective call breaks out of this block with error set, which jumps
            // straight to the cause-unwrapping at the end of the method.
            failed: {
                if (encoded != null) {
                    int len = encoded.length;
                    int[] decoded = new int[len];
                    int i = 0;
                    while (i < len) {
                        // The parity of this counter chooses between two copies of the mapping
                        // step; both use the same cached method id.
                        int branch = stateLow + 115;
                        stateHigh = branch % 128;
                        if (branch % 2 != 0) {
                            int code = encoded[i];
                            int value;
                            try {
                                Object[] args = {code};
                                // On the first lookup the class comes from
                                // ReflectionCache.loadClass and the method name from decodeName;
                                // the Method is then stored so later passes skip both steps.
                                Object method = ReflectionCache.methodCache.get(1629655756);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass((char) View.combineMeasuredStates(0,
                                            0), TextUtils.indexOf("", "") + 1507,
                                            10 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                    byte first = (byte) 1;
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = cls.getMethod((String) name[0], int.class);
                                    ReflectionCache.methodCache.put(1629655756, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            decoded[i] = value;
                            i = 0;
                            continue;
                        }
                        int code = encoded[i];
                        int value;
                        try {
                            Object[] args = {code};
                            Object method = ReflectionCache.methodCache.get(1629655756);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class cls = (Class) ReflectionCache.loadClass((char) (-1
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                        1506 - TextUtils.lastIndexOf("", '0'),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10);
                                byte first = (byte) 1;
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = cls.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(1629655756, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        decoded[i] = value;
                        i++;
                    }
                    // The mapped codes replace the raw ones, and keyCount below is taken from this
                    // array's length.
                    encoded = decoded;
                }
                int keyCount = encoded.length;
                int[] keys = new int[keyCount];
                // codes is mapped a second time to fill keys; both passes read the same array, so
                // the arraycopy below always finds keyCount entries.
                int[] source = codes;
                if (source != null) {
                    int branch = stateHigh + 17;
                    stateLow = branch % 128;
                    int parity = branch % 2;
                    int sourceLen = source.length;
                    int[] decodedKeys = new int[sourceLen];
                    for (int i = 0; i < sourceLen; i++) {
                        int code = source[i];
                        int value;
                        try {
                            Object[] args = {code};
                            Object method = ReflectionCache.methodCache.get(1629655756);
                            if (method == null) {
                                char id = (char) Gravity.getAbsoluteGravity(0, 0);
                                int offset = 1507 - View.combineMeasuredStates(0, 0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class cls = (Class) ReflectionCache.loadClass(id, offset,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9);
                                byte first = (byte) 1;
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = cls.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(1629655756, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        decodedKeys[i] = value;
                    }
                    int branchAfter = stateLow + 23;
                    stateHigh = branchAfter % 128;
                    int parityAfter = branchAfter % 2;
                    source = decodedKeys;
                }
                System.arraycopy(source, 0, keys, 0, keyCount);
                keyState.index = 0;
                // Each pass treats two consecutive ints of data as one 64-bit block at
                // keyState.index, reading data[index + 1], so data is expected to hold an even
                // number of ints.
                blocks: while (true) {
                    if (keyState.index < data.length) {
                        int branch = stateLow + 77;
                        stateHigh = branch % 128;
                        int parity = branch % 2;
                        block[0] = (char) (data[keyState.index] >> 16);
                        block[1] = (char) data[keyState.index];
                        block[2] = (char) (data[keyState.index + 1] >> 16);
                        block[3] = (char) data[keyState.index + 1];
                        // The halves are rebuilt from the four chars; for example, chars 0x0001
                        // and 0x0002 give left 0x00010002.
                        keyState.left = (block[0] << 16) + block[1];
                        keyState.right = (block[2] << 16) + block[3];
                        // keys is permuted in place before the rounds and again after the block,
                        // so each block sees a different key order and blocks must be processed in
                        // sequence.
                        CipherState.permute(keys);
                        int step = 0;
                        // Each round xors left with keys[step] and mixes it, then passes keyState
                        // and the mixed value to the round function; the old right half becomes
                        // left and the returned int becomes the new right.
                        while (step < 16) {
                            int round = stateHigh + 29;
                            stateLow = round % 128;
                            if (round % 2 == 0) {
                                keyState.left ^= keys[step];
                                int mixed = CipherState.mix(keyState.left);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = keyState;
                                    args[2] = keyState;
                                    args[1] = mixed;
                                    args[0] = keyState;
                                    Object method = ReflectionCache.methodCache.get(-1216112817);
                                    if (method == null) {
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        method = ((Class) ReflectionCache.loadClass((char) ((elapsedCpuTime
                                                < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 23950),
                                                TextUtils.indexOf("", '0', 0) + 156,
                                                TextUtils.lastIndexOf("", '0') + 24))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1216112817, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break blocks;
                                }
                                keyState.left = keyState.right;
                                keyState.right = value;
                                step += 106;
                                continue;
                            }
                            keyState.left ^= keys[step];
                            int mixed = CipherState.mix(keyState.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = keyState;
                                args[2] = keyState;
                                args[1] = mixed;
                                args[0] = keyState;
                                Object method = ReflectionCache.methodCache.get(-1216112817);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (Color.blue(0)
                                            + 23951), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 155,
                                            23 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1216112817, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break blocks;
                            }
                            keyState.left = keyState.right;
                            keyState.right = value;
                            step++;
                        }
                        // After the rounds the halves are swapped back and whitened with keys[16]
                        // and keys[17].
                        int swap = keyState.left;
                        keyState.left = keyState.right;
                        keyState.right = swap;
                        keyState.right ^= keys[16];
                        keyState.left ^= keys[17];
                        int left = keyState.left;
                        int right = keyState.right;
                        // Unsigned shifts split each half back into a high and low char, in the
                        // same order in which the block was read.
                        block[0] = (char) (keyState.left >>> 16);
                        block[1] = (char) keyState.left;
                        block[2] = (char) (keyState.right >>> 16);
                        block[3] = (char) keyState.right;
                        CipherState.permute(keys);
                        // The block lands at twice the index; with index 2 it fills out[4] through
                        // out[7], which keeps the chars in input order.
                        out[keyState.index * 2] = block[0];
                        out[keyState.index * 2 + 1] = block[1];
                        out[keyState.index * 2 + 2] = block[2];
                        out[keyState.index * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyState;
                            args[0] = keyState;
                            Object method = ReflectionCache.methodCache.get(1602895181);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class cls = (Class) ReflectionCache.loadClass((char) ((packedPositionForChild
                                        < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 37547),
                                        263 - View.getDefaultSize(0, 0), 10 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1602895181, method);
                            }
                            // advances keyState to the next block
                            ((Method) method).invoke(null, args);
                            // Returns to the top of the block loop once the reflected call has
                            // moved keyState.index on.
                            continue;
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // Only the first length chars are kept, so any chars in out past the message
                    // are dropped.
                    result[0] = new String(out, 0, length);
                    return;
                }
            }
            // Failures from reflective invoke arrive wrapped, so the cause, when there is one, is
            // thrown in place of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Passes checked throwables out through rethrow, since decrypt declares none.
            throw rethrow(thrown);
        }
    }

    // Rebuilds a member name from payloadBytes.
    private static void decodeName(int start, byte offset, int count, Object[] result) {
        // Starts at 113 - start, and each following byte adds the delta read from bytes; size is
        // count * 4 + 1, so a count of 0 gives one byte and returns before any payload byte is
        // read.
        int value = 113 - start;
        int size = count * 4 + 1;
        byte[] bytes = payloadBytes;
        // pos is incremented before each read, so the first byte read sits at 4 - offset * 2.
        int pos = 3 - offset * 2;
        byte[] out = new byte[size];
        int i;
        if (bytes == null) {
            i = 0;
            value = pos + size;
        } else {
            i = 0;
        }
        while (true) {
            pos++;
            int next = i + 1;
            out[i] = (byte) value;
            if (next == size) {
                // The String(byte[], int) constructor puts the given high byte, here 0, above each
                // byte, so every byte becomes one char.
                result[0] = new String(out, 0);
                return;
            }
            byte delta = bytes[pos];
            i = next;
            value += delta;
        }
    }

    /**
     * Runs from the static block, which follows the payloadBytes and payloadSize initializers, so
     * these assignments are not overwritten by them.
     */
    static void initPayload() { payloadBytes = new byte[]{}; payloadSize = 36; }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so any throwable passes through; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
