/*
 * Checks a byte payload and records the outcome. getInstance loads the payload into one lazily
 * created instance. isActive reads the status, flag and value fields of that payload through
 * holder and stores any failure in state, which getState and getValue return. The reference string
 * for the comparison is produced at run time by decryptString, a 16-round Feistel-style block
 * routine over packed int pairs. Its key transform and round step are methods found by reflection
 * and cached in MethodCache, and their names are built by decodeString from cipherBytes. The
 * static counters action, response, keyCounter and blockCounter are advanced as a side effect in
 * several methods.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Uses payload, holder and setPayload inherited from CvmBase.
 */
public final class ConfigProvider extends CvmBase {

    /**
     * Returns the state recorded by the latest isActive call, via getState; null means either no
     * failure was recorded or isActive has not yet run on this instance.
     */
    @Override
    public Object getValue() {
        int zero = 2 % 2;
        int i = response + 83;
        action = i % 128;
        int i2 = i % 2;
        CvmResult current = getState();
        int i3 = action + 7;
        response = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return current;
    }

    private static final String DECODED;
    /**
     * Result of the last isActive call: null when the payload passed, otherwise ERROR or INVALID.
     */
    private CvmResult state;
    /**
     * The one shared instance; getInstance creates it on first use and reloads its payload on
     * every call.
     */
    private static ConfigProvider instance;
    private static int cipherSeed;
    /**
     * Source bytes for decodeString; initCipher replaces this array during static initialisation.
     */
    private static byte[] cipherBytes = null;
    private static final byte VERSION = 7;
    private static final byte TYPE = 0;
    /**
     * Encoded key words for decryptString; each is passed through a reflective int-to-int method
     * before use, and initKeyData sets the array.
     */
    private static int[] keyData;
    private static int keyCounter;
    private static int blockCounter;
    private static int action;
    private static int response;

    static {
        // initCipher has to run before DECODED is built, because decryptString calls decodeString,
        // which reads cipherBytes and cipherSeed; initKeyData below likewise has to run before
        // decryptString reads keyData.
        cipherSeed = 0;
        initCipher();
        keyCounter = 0;
        blockCounter = 1;
        action = 0;
        response = 1;
        initKeyData();
        // Color.red(0) is 0, so i is 1 and DECODED keeps only the first decrypted char.
        int i = Color.red(0) + 1;
        int[] data = {594074969, -1946268856};
        Object[] result = new Object[1];
        decryptString(i, data, result);
        DECODED = ((String) result[0]).intern();
        int j = response + 31;
        action = j % 128;
        if (j % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Returns the shared instance after loading the given payload into it.
    public static ConfigProvider getInstance(byte[] payload) {
        int zero = 2 % 2;
        int i = response + 105;
        action = i % 128;
        int j = i % 2;
        // Created once; later calls reuse the same object, so every holder of a returned reference
        // sees the payload from the most recent call.
        if (instance == null) {
            instance = new ConfigProvider();
        }
        instance.setPayload(payload);
        ConfigProvider configProvider = instance;
        int k = response + 39;
        action = k % 128;
        int l = k % 2;
        return configProvider;
    }

    // Active only when no failure state was recorded for the payload.
    @Override
    public boolean isActive() {
        int zero = 2 % 2;
        // Cleared first so that a failure from an earlier payload does not carry over; the method
        // returns true only if no branch below sets state again.
        state = null;
        byte matches = holder.readStatus(payload);
        boolean result = true;
        // A non-zero status byte counts as an error whatever the flag and value hold.
        if (matches != 0) {
            state = CvmResult.ERROR;
            int i = action + 85;
            response = i % 128;
            if (i % 2 == 0) {
                int ignored = 2 / 5;
            }
        } else if (holder.readFlag(payload) != 0) {
            int i = response + 109;
            action = i % 128;
            if (i % 2 != 0) {
                String device = ByteFormat.format(holder.readValue(payload), (byte) 56);
                long now = SystemClock.elapsedRealtime();
                // elapsedRealtime is milliseconds since boot, so length is 1 once it exceeds 1, 0
                // when it equals 1, and -1 below that; at 5000 ms, for example, length is 1 and
                // the reference is the first decrypted char.
                int length = now < 1L ? -1 : now == 1L ? 0 : 1;
                int[] data = {594074969, -1946268856};
                Object[] decoded = new Object[1];
                decryptString(length, data, decoded);
                if (!device.equals(((String) decoded[0]).intern())) {
                    state = CvmResult.INVALID;
                }
            } else {
                // Differs from the branch above only in the second argument passed to
                // ByteFormat.format (7 instead of 56) and in comparing the elapsed time with 0
                // instead of 1.
                String device = ByteFormat.format(holder.readValue(payload), (byte) 7);
                long now = SystemClock.elapsedRealtime();
                int length = now < 0L ? -1 : now == 0L ? 0 : 1;
                int[] data = {594074969, -1946268856};
                Object[] decoded = new Object[1];
                decryptString(length, data, decoded);
                if (!device.equals(((String) decoded[0]).intern())) {
                    state = CvmResult.INVALID;
                }
            }
        } else {
            state = CvmResult.INVALID;
        }
        // Returns false whenever a branch set state, otherwise true; result itself is never
        // changed.
        return state != null ? false : result;
    }

    /**
     * Returns the recorded state without running the check again, so a caller must run isActive
     * first for it to reflect the current payload.
     */
    public CvmResult getState() {
        int zero = 2 % 2;
        int current = ConfigProvider.action;
        int i = current + 11;
        response = i % 128;
        int i2 = i % 2;
        CvmResult result = state;
        int i3 = current + 77;
        response = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    // Decrypts the packed int data block by block and stores the first `length` chars in result[0].
    private static void decryptString(int length, int[] data, Object[] result) {
        try {
            int zero = 2 % 2;
            // context carries the two block halves and the current index between this method and
            // the reflective round and advance methods.
            StringDecryptor3 context = new StringDecryptor3();
            char[] buffer = new char[4];
            // Each int pair yields four chars, so output holds data.length * 2 chars; the two-int
            // arrays used in this class give four chars, of which only the first length are
            // returned.
            char[] output = new char[data.length * 2];
            int[] keys = ConfigProvider.keyData;
            Throwable error;
            failed: {
                // Each key word goes through a reflective int-to-int method, looked up once and
                // cached under a fixed id; a failure leaves the failed block and is rethrown
                // below.
                if (keys != null) {
                    int count = keys.length;
                    int[] decodedKeys = new int[count];
                    for (int k = 0; k < count; k++) {
                        int key = keys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = MethodCache.cache.get(1629655756);
                            if (method == null) {
                                // The Android calls in these arguments evaluate to 0
                                // (getPackedPositionForGroup(0), makeMeasureSpec(0, 0), argb(0, 0,
                                // 0, 0)), so the class lookup gets the same arguments on every
                                // call.
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                Class type = (Class) MethodCache.resolveClass((char) (packedPosition
                                        < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1507, 10 - Color.argb(0, 0, 0, 0));
                                byte b = (byte) 0;
                                byte b2 = (byte) b;
                                Object[] name = new Object[1];
                                decodeString(b, b2, (byte) b2, name);
                                method = type.getMethod((String) name[0], int.class);
                                MethodCache.cache.put(1629655756, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break failed;
                        }
                        decodedKeys[k] = value;
                    }
                    keys = decodedKeys;
                }
                // count comes from the first transformed array, while the round keys copied below
                // come from a second pass over keyData; the copy relies on both passes having
                // keyData's length.
                int count = keys.length;
                int[] iterKeys = new int[count];
                int[] sourceKeys = ConfigProvider.keyData;
                if (sourceKeys != null) {
                    int next = keyCounter + 11;
                    blockCounter = next % 128;
                    int parity = next % 2;
                    int sourceCount = sourceKeys.length;
                    int[] decodedSource = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int key = sourceKeys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = MethodCache.cache.get(1629655756);
                            if (method == null) {
                                Class type = (Class) MethodCache.resolveClass((char) ExpandableListView.getPackedPositionType(0L),
                                        Color.alpha(0) + 1507, Gravity.getAbsoluteGravity(0, 0) + 10);
                                byte b = (byte) 0;
                                byte b2 = (byte) b;
                                Object[] name = new Object[1];
                                decodeString(b, b2, (byte) b2, name);
                                method = type.getMethod((String) name[0], int.class);
                                MethodCache.cache.put(1629655756, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break failed;
                        }
                        decodedSource[k] = value;
                    }
                    sourceKeys = decodedSource;
                }
                System.arraycopy(sourceKeys, 0, iterKeys, 0, count);
                // context.index is set to 0 here and never changed elsewhere in this method, so
                // the loop advances through data only by way of the reflective call that receives
                // context at the end of each block.
                context.index = 0;
                blocks: while (true) {
                    if (context.index < data.length) {
                        int next = blockCounter + 101;
                        keyCounter = next % 128;
                        int parity = next % 2;
                        // The two ints of a block are split into four 16-bit chars, which are then
                        // rejoined into the left and right halves.
                        buffer[0] = (char) (data[context.index] >> 16);
                        buffer[1] = (char) data[context.index];
                        buffer[2] = (char) (data[context.index + 1] >> 16);
                        buffer[3] = (char) data[context.index + 1];
                        context.left = (buffer[0] << 16) + buffer[1];
                        context.right = (buffer[2] << 16) + buffer[3];
                        // The round keys are reversed before the rounds and reversed back
                        // afterwards, so each block uses them in reverse order while iterKeys is
                        // unchanged when the next block starts.
                        StringDecryptor3.reverseKeys(iterKeys);
                        // Sixteen rounds: left is mixed with round key i and passed through mix, a
                        // cached reflective method combines the result with context, and the
                        // halves rotate so that the new value becomes right.
                        for (int i = 0; i < 16; i++) {
                            context.left ^= iterKeys[i];
                            int mixed = StringDecryptor3.mix(context.left);
                            int blockInt;
                            try {
                                Object[] args = new Object[4];
                                args[3] = context;
                                args[2] = context;
                                args[1] = mixed;
                                args[0] = context;
                                Object method = MethodCache.cache.get(-1216112817);
                                if (method == null) {
                                    char classKey = (char) (23951 - Gravity.getAbsoluteGravity(0, 0));
                                    int classOffset = 155 - View.resolveSizeAndState(0, 0, 0);
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) MethodCache.resolveClass(classKey, classOffset,
                                            23
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    MethodCache.cache.put(-1216112817, method);
                                }
                                blockInt = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break blocks;
                            }
                            context.left = context.right;
                            context.right = blockInt;
                        }
                        // After the rounds, a swap undoes the last rotation and keys 16 and 17 are
                        // mixed into right and left, so at least 18 round keys are needed.
                        int temp = context.left;
                        context.left = context.right;
                        context.right = temp;
                        context.right ^= iterKeys[16];
                        context.left ^= iterKeys[17];
                        int leftValue = context.left;
                        int rightValue = context.right;
                        buffer[0] = (char) (context.left >>> 16);
                        buffer[1] = (char) context.left;
                        buffer[2] = (char) (context.right >>> 16);
                        buffer[3] = (char) context.right;
                        StringDecryptor3.reverseKeys(iterKeys);
                        // The block's four chars land at twice its index; for example, index 0
                        // fills output[0..3] and index 2 fills output[4..7].
                        output[context.index * 2] = buffer[0];
                        output[context.index * 2 + 1] = buffer[1];
                        output[context.index * 2 + 2] = buffer[2];
                        output[context.index * 2 + 3] = buffer[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = context;
                            args[0] = context;
                            Object method = MethodCache.cache.get(1602895181);
                            if (method == null) {
                                Class type = (Class) MethodCache.resolveClass((char) (37546
                                        - View.MeasureSpec.makeMeasureSpec(0, 0)), TextUtils.indexOf("", "", 0) + 263,
                                        Color.red(0) + 10);
                                // With cipherSeed at 203, 203 & 5 is 1, so fg is 1 and b is 0 when
                                // decodeString builds this method name.
                                byte fg = (byte) (cipherSeed & 5);
                                byte b = (byte) (fg - 1);
                                Object[] name = new Object[1];
                                decodeString(fg, b, (byte) b, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.cache.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable th) {
                            error = th;
                            break;
                        }
                    }
                    // Only the first length chars become the result; a length of 0 gives an empty
                    // string.
                    result[0] = new String(output, 0, length);
                    return;
                }
            }
            // Method.invoke wraps exceptions in InvocationTargetException, so the cause is thrown
            // when one is present.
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
     * Sets keyData, which decryptString reads; the static initialiser calls this before building
     * DECODED.
     */
    static void initKeyData() {
        keyData = new int[]{};
    }

    /**
     * Writes end = skip * 3 + 1 bytes: the first is offset + 112, and each later byte subtracts
     * the next cipherBytes entry from the running value, starting at index 4 - length * 4; with
     * skip 0 only the first byte is written and cipherBytes is never read.
     */
    private static void decodeString(short offset, int length, int skip, Object[] output) {
        int position = 3 - length * 4;
        int end = skip * 3 + 1;
        int accumulator = offset + 112;
        byte[] source = cipherBytes;
        byte[] result = new byte[end];
        int index;
        if (source == null) {
            accumulator = -accumulator + end;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            result[index] = (byte) accumulator;
            position++;
            if (nextIndex == end) {
                // new String(bytes, 0) turns each byte into a char with high byte 0, so negative
                // bytes become chars 0x80 to 0xFF.
                output[0] = new String(result, 0);
                return;
            }
            accumulator = -source[position] + accumulator;
            index = nextIndex;
        }
    }

    /**
     * Sets the byte source and seed used when method names are built; the seed feeds the arguments
     * computed in decryptString.
     */
    static void initCipher() {
        cipherBytes = new byte[]{};
        cipherSeed = 203;
    }

    // Lets a checked Throwable pass through a method that does not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
