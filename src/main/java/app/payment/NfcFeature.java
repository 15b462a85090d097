/*
 * Checks whether the device has a default NFC adapter that is switched on, and supplies
 * Failure.NFC_DISABLED as the failure to report otherwise. getInstance keeps one shared instance
 * and rebinds its context on every call. hasSystemFeature gets a service name from decrypt,
 * fetches that system service from the context through reflection, casts it to NfcManager and asks
 * its default adapter whether it is enabled. decrypt runs a Feistel block decoder whose helpers
 * are looked up by reflection and cached in ReflectionCache.methods. Every method also steps the
 * shared static counters, and their parity chooses between some branches.
 */
package app.payment;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.nfc.NfcManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;

public final class NfcFeature extends BaseResult {
    /**
     * The context the next check runs against; getInstance overwrites it on every call and
     * hasSystemFeature reads it.
     */
    private Context context;

    /**
     * Byte source that decodeString reads from; initKeys assigns it.
     */
    private static byte[] encodedBytes = null;
    private static int encodedOffset = 0;
    // Counters that drive the opaque branch predicates.
    private static int stateA;
    private static int stateB;
    private static int stateLast;
    private static int stateNext;
    /**
     * Raw key words for decrypt; each one is passed through a reflectively resolved int-to-int
     * method before use, and decrypt reads round keys 0 to 15 plus output words 16 and 17, so it
     * needs at least 18 entries.
     */
    private static int[] keyInts;

    static {
        // initKeys runs before the counters are set, so encodedBytes and encodedOffset are in
        // place before any method can reach decodeString.
        initKeys();
        stateA = 0;
        stateB = 1;
        stateLast = 0;
        stateNext = 1;
        keyInts = new int[]{};
    }

    private static NfcFeature instance;

    private NfcFeature(Context context) {
        this.context = context;
    }

    /**
     * Builds the instance only on the first call; later calls reuse it but replace its context
     * with the argument. The counter step is arithmetic only: with stateNext 1, stateLast becomes
     * (1 + 25) % 128 = 26.
     */
    public static NfcFeature getInstance(Context context) {
        int zero = 2 % 2;
        int counter = stateNext + 25;
        stateLast = counter % 128;
        int parity = counter % 2;
        if (instance == null) {
            instance = new NfcFeature(context);
            int counterAfter = stateLast + 3;
            stateNext = counterAfter % 128;
            int parityAfter = counterAfter % 2;
        }
        NfcFeature nfcChecker = instance;
        // Rebinding here means a check made after a later getInstance uses that caller's context,
        // not the one the instance was built with.
        nfcChecker.context = context;
        return nfcChecker;
    }

    /**
     * Returns true only when the decoded service yields an NfcManager whose default adapter is
     * non-null and enabled; a missing adapter or a disabled one gives false. Reflection failures
     * are unwrapped to their cause and rethrown unchecked through rethrow.
     */
    @Override
    public boolean hasSystemFeature() {
        try {
            int zero = 2 % 2;
            int counter = stateNext + 101;
            stateLast = counter % 128;
            int parity = counter % 2;
            Context context = this.context;
            boolean fallback = false;
            int length = 2 - TextUtils.lastIndexOf("", '0', 0, 0);
            // One pair of ints, which is one 64-bit block, so decrypt produces four chars and then
            // keeps the first length of them.
            int[] encoded = {-2066408625, 1713503950};
            Object[] result = new Object[1];
            decrypt(length, encoded, result);
            // Interning makes equal decoded names share one String instance.
            String service = ((String) result[0]).intern();
            int counterAfter = stateNext + 67;
            stateLast = counterAfter % 128;
            int parityAfter = counterAfter % 2;
            Object manager;
            try {
                Object[] args = {service};
                // Method.invoke wraps anything getSystemService throws in
                // InvocationTargetException, so the catch rethrows the cause to surface the
                // original exception rather than the wrapper.
                manager = Class.forName("android.content.Context").getMethod("getSystemService", String.class)
                        .invoke(context, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The cast assumes the decoded name identifies the NFC service; any other service
            // object makes it throw ClassCastException, which reaches the caller through rethrow.
            android.nfc.NfcAdapter defaultAdapter = ((NfcManager) manager).getDefaultAdapter();
            return defaultAdapter != null && defaultAdapter.isEnabled() ? true : fallback;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave a method that declares none, without wrapping
            // them.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns Failure.NFC_DISABLED; the counter lines around it change only stateLast.
     */
    public Failure getCertificateFailure() {
        int zero = 2 % 2;
        int counter = stateNext + 53;
        stateLast = counter % 128;
        int parity = counter % 2;
        Failure failure = Failure.NFC_DISABLED;
        int counterAfter = stateNext + 59;
        stateLast = counterAfter % 128;
        int parityAfter = counterAfter % 2;
        return failure;
    }

    /**
     * Returns NFC_DISABLED when stateNext + 91 is even. For example, stateNext 1 gives 92, which
     * is even, so it returns; an odd sum takes the branch that throws a NullPointerException.
     * Afterwards stateNext becomes (stateLast + 73) % 128, so the parity seen by the next call
     * changes.
     */
    @Override
    public Object getFailure() {
        int zero = 2 % 2;
        int counter = stateNext + 91;
        stateLast = counter % 128;
        if (counter % 2 != 0) {
            getCertificateFailure();
            ((Object) null).hashCode();
            throw null;
        }
        Failure failure = getCertificateFailure();
        int counterAfter = stateLast + 73;
        stateNext = counterAfter % 128;
        int parityAfter = counterAfter % 2;
        return failure;
    }

    // Decodes a string packed as pairs of ints with a 16-round Feistel cipher keyed by keyInts.
    private static void decrypt(int length, int[] data, Object[] out) {
        try {
            int zero = 2 % 2;
            // CipherState carries the left and right halves and the block index, and the same
            // object is handed to the reflective round and step helpers.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each input int yields two 16-bit chars, so the output buffer holds twice as many
            // chars as data has ints.
            char[] chars = new char[data.length * 2];
            int[] keys = NfcFeature.keyInts;
            Throwable error;
            failed: {
                // Each key is mapped through the method cached under 1629655756. The first use
                // resolves the method by class and decoded name, and the map entry spares every
                // later call that lookup.
                if (keys != null) {
                    int counter = stateB + 21;
                    stateA = counter % 128;
                    int parity = counter % 2;
                    int keyCount = keys.length;
                    int[] decoded = new int[keyCount];
                    int k = 0;
                    while (k < keyCount) {
                        int loopCounter = stateB + 19;
                        stateA = loopCounter % 128;
                        // Both parity branches map keys[k] through the same cached method and
                        // store the result in decoded.
                        if (loopCounter % 2 != 0) {
                            int key = keys[k];
                            int intValue;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.methods.get(1629655756);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class type = (Class) ReflectionCache.loadClass((char) ((zoomControlsTimeout
                                            < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                            1508 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            9 - TextUtils.lastIndexOf("", '0', 0));
                                    byte seed = (byte) 0;
                                    byte count = (byte) seed;
                                    Object[] name = new Object[1];
                                    decodeString(seed, count, (byte) (count - 1), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(1629655756, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break failed;
                            }
                            decoded[k] = intValue;
                            k = 0;
                            continue;
                        }
                        int key = keys[k];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMaximumFlingVelocity()
                                        >> 16), View.resolveSizeAndState(0, 0, 0) + 1507,
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10);
                                byte seed = (byte) 0;
                                byte count = (byte) seed;
                                Object[] name = new Object[1];
                                decodeString(seed, count, (byte) (count - 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                        decoded[k] = intValue;
                        k++;
                    }
                    // Only the length of this transformed array is used below, to size roundKeys.
                    keys = decoded;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // Re-reads the original keyInts and maps them again; these transformed values
                // become the round keys.
                int[] keyCopy = NfcFeature.keyInts;
                if (keyCopy != null) {
                    int copyCount = keyCopy.length;
                    int[] decoded = new int[copyCount];
                    for (int k = 0; k < copyCount; k++) {
                        int counter = stateA + 87;
                        stateB = counter % 128;
                        int parity = counter % 2;
                        int key = keyCopy[k];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getJumpTapTimeout()
                                        >> 16), TextUtils.indexOf("", "") + 1507, TextUtils.indexOf("", '0', 0) + 11);
                                byte seed = (byte) 0;
                                byte count = (byte) seed;
                                Object[] name = new Object[1];
                                decodeString(seed, count, (byte) (count - 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                        decoded[k] = intValue;
                    }
                    keyCopy = decoded;
                }
                System.arraycopy(keyCopy, 0, roundKeys, 0, keyCount);
                // The loop itself never assigns state.index. Moving to the next block relies on
                // the reflective call after each block, which receives the state object.
                state.index = 0;
                blocks: while (true) {
                    if (state.index < data.length) {
                        // Splits the two ints of the current block into four 16-bit chars, then
                        // joins them back into two 32-bit halves. For example, an int 0x00410042
                        // gives chars 0x0041 and 0x0042, which recombine to 0x00410042 as left.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // Reversing the keys makes the rounds apply them in reverse order. The
                        // second reversal after the rounds restores the original order, so each
                        // block starts from the same key order.
                        CipherState.reverseKeys(roundKeys);
                        int round = 0;
                        // Each round XORs left with a round key, runs CipherState.feistel on it,
                        // and lets the helper cached under -1216112817 combine that value with the
                        // state into the new right half. The old right half becomes the new left
                        // half.
                        while (round < 16) {
                            int counter = stateA + 79;
                            stateB = counter % 128;
                            // Both parity branches perform the same round step and use the same
                            // cached helper.
                            if (counter % 2 == 0) {
                                state.left ^= roundKeys[round];
                                int mixed = CipherState.feistel(state.left);
                                int intValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(-1216112817);
                                    if (method == null) {
                                        char seed = (char) (TextUtils.indexOf("", '0') + 23952);
                                        float minVolume = AudioTrack.getMinVolume();
                                        method = ((Class) ReflectionCache.loadClass(seed,
                                                155 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                                23 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        ReflectionCache.methods.put(-1216112817, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break blocks;
                                }
                                state.left = state.right;
                                state.right = intValue;
                                round += 112;
                                continue;
                            }
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.feistel(state.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-1216112817);
                                if (method == null) {
                                    char seed = (char) (Gravity.getAbsoluteGravity(0, 0) + 23951);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) ReflectionCache.loadClass(seed,
                                            156 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            Color.green(0) + 23))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(-1216112817, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = intValue;
                            round++;
                        }
                        // Undoes the swap from the last round, then XORs in roundKeys[16] and
                        // roundKeys[17] as the final output words.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftOut = state.left;
                        int rightOut = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.reverseKeys(roundKeys);
                        // The block at int index i fills chars 2i to 2i+3; index 2, for example,
                        // writes chars 4 to 7.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(1602895181);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (37545
                                        - TextUtils.indexOf("", '0', 0)), TextUtils.getOffsetAfter("", 0) + 263,
                                        (KeyEvent.getMaxKeyCode() >> 16) + 10);
                                byte seed = (byte) 1;
                                byte count = (byte) (seed - 1);
                                Object[] name = new Object[1];
                                decodeString(seed, count, (byte) (count - 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                    // Only the first length chars become the result, so any trailing chars in the
                    // final block are dropped.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reached only after a caught failure; the cause of a reflection wrapper is rethrown
            // in preference to the wrapper itself.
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
     * Builds count * 3 + 1 bytes. The first byte is base + 112, and each later byte subtracts the
     * next source byte; position starts at offset + 4 and is incremented before each read. With
     * count 2, for example, last is 6, seven bytes are made, and the method reads source[offset +
     * 5] through source[offset + 10].
     */
    private static void decodeString(short base, int count, short offset, Object[] out) {
        int last = count * 3;
        byte[] source = encodedBytes;
        int value = base + 112;
        int position = offset + 4;
        byte[] bytes = new byte[last + 1];
        int index = -1;
        // When encodedBytes is null, the starting value is first lowered by last.
        if (source == null) {
            value += -last;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int hibyte) constructor turns each byte into a char with the
                // given high byte, here 0.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += -source[position];
        }
    }

    /**
     * Runs from the static initializer, before any decoding.
     */
    static void initKeys() {
        encodedBytes = new byte[]{};
        encodedOffset = 48;
    }

    /**
     * The unchecked cast to T is erased, so any throwable is thrown without being declared. The
     * RuntimeException return type lets callers write throw rethrow(e), so the compiler treats the
     * call as ending the method.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
