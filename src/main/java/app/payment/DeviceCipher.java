/*
 * Encrypts fixed 32-byte blocks through the cipher provider from KeysKt, and builds a Base64
 * digest of the device's identity fields. The static block fills the lookup fields and then runs
 * decodeString to produce lookupName. decodeString runs pairs of key words through a 16-round
 * Feistel-style loop. Its helper methods are resolved by reflection and cached in
 * ReflectionCache.methods under integer ids. All methods share the static counters obbState,
 * hintState, stateA and stateB, each kept in 0..127 by taking it modulo 128. Failures from
 * reflective calls are unwrapped to their cause and rethrown unchecked through sneakyThrow.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;

public final class DeviceCipher {
    private static final int DIGEST_LENGTH = 32;
    private static final int IV_LENGTH = 32;
    private static final int KEY_LENGTH = 32;
    /**
     * Set once in the static block from the first chars that decodeString produces, then interned.
     */
    private static final String lookupName;
    private static DeviceCipher instance = null;
    private static int obbState = 1;
    private static int stateB = 1;
    private static int stateA = 0;
    private static int hintState = 0;
    /**
     * Source bytes that decodeSegment reads. initFields sets this field to an empty array.
     */
    private static byte[] tableBytes = null;
    private static int tableSeed = 0;
    private static int[] keyTable;

    static {
        // The field initializers above run before this block because they come first in the text,
        // so initFields and resetKeyTable overwrite their null values. This order also puts
        // keyTable in place before decodeString reads it.
        initFields();
        resetKeyTable();
        Object[] decoded = new Object[1];
        // ViewConfiguration.getTouchSlop() shifted right by 8 is 0 for any slop below 256, which
        // asks for 7 chars.
        decodeString((ViewConfiguration.getTouchSlop() >> 8) + 7, new int[0], decoded);
        lookupName = ((String) decoded[0]).intern();
        int step = obbState + 3;
        hintState = step % 128;
    }

    private DeviceCipher() {
    }

    /**
     * Creates the single instance lazily on the first call that passes the counter check, then
     * returns that same object on later calls.
     */
    public static DeviceCipher getInstance() {
        int step = hintState + 73;
        obbState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (instance == null) {
            instance = new DeviceCipher();
            int next = obbState + 3;
            hintState = next % 128;
        }
        return instance;
    }

    /**
     * Requires key and iv to be at least 32 bytes each. The minimum data length is 22 or 32,
     * chosen by the parity of obbState + 93. Only the first 32 bytes of each argument go to the
     * provider, so a 40-byte key uses bytes 0..31 only.
     */
    public byte[] encrypt(byte[] key, byte[] iv, byte[] data) throws InvalidParameterException {
        int current = obbState;
        int step = current + 57;
        hintState = step % 128;
        if (key.length >= 32 && iv.length >= 32) {
            current += 93;
            hintState = current % 128;
            if (current % 2 != 0 ? data.length >= 22 : data.length >= 32) {
                byte[] encrypted;
                try {
                    encrypted = KeysKt.getCipherProvider().encrypt(AlgorithmNames.EnumValue.DEFAULT,
                            ByteUtils.copyPrefix(key, 32), ByteUtils.copyPrefix(iv, 32), ByteUtils.copyPrefix(data, 32));
                } catch (Exception e) {
                    // Any provider failure becomes an InvalidParameterException with no message or
                    // cause, the same type thrown for inputs that are too short.
                    throw new InvalidParameterException();
                }
                int next = obbState + 39;
                hintState = next % 128;
                if (next % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return encrypted;
            }
        }
        throw new InvalidParameterException();
    }

    public int getBlockSize() {
        int step = hintState + 35;
        obbState = step % 128;
        // Matches the 32-byte prefix length that encrypt passes to the provider.
        return 32;
    }

    /**
     * Returns null when MessageDigest reports NoSuchAlgorithmException at any step. Any other
     * failure, including a NullPointerException from a null device field other than the serial, is
     * rethrown unchecked.
     */
    public String computeDeviceHash() {
        try {
            DeviceInfo info = KeysKt.getEnvironment().getDeviceInfo();
            Object[] decoded = new Object[1];
            // ExpandableListView.getPackedPositionGroup(0L) yields group 0, so the requested name
            // length is 7.
            decodeString(ExpandableListView.getPackedPositionGroup(0L) + 7, new int[0], decoded);
            String digestInstance = ((String) decoded[0]).intern();
            int step = hintState + 77;
            obbState = step % 128;
            Object digest;
            try {
                Object[] objArr = {digestInstance};
                // The call goes through reflection, so an error from MessageDigest arrives
                // wrapped. The catch below rethrows the wrapped cause, so a
                // NoSuchAlgorithmException from getInstance reaches its own handler.
                digest = Class.forName("java.security.MessageDigest").getMethod("getInstance", String.class).invoke(null, objArr);
            } catch (Throwable th) {
                try {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                } catch (NoSuchAlgorithmException unused) {
                    return null;
                }
            }
            // The fields are joined with no separator, in this fixed order. Changing the order or
            // adding a separator changes every hash this method produces.
            String data = info.getDeviceId().concat(info.getManufacturer()).concat(info.getModel()).concat(info.getBrand())
                    .concat(info.getProduct()).concat(info.getHardware()).concat(info.getBoard());
            String suffix;
            // Only the serial is null-checked. A null serial adds nothing to the input.
            if (info.getSerial() != null) {
                suffix = info.getSerial();
            } else {
                suffix = "";
                int next = hintState + 9;
                obbState = next % 128;
            }
            // getBytes() uses the platform default charset.
            byte[] bytes = data.concat(suffix).getBytes();
            step = hintState + 5;
            obbState = step % 128;
            try {
                Object[] objArr2 = {bytes};
                Class.forName("java.security.MessageDigest").getMethod("update", byte[].class).invoke(digest, objArr2);
            } catch (Throwable th2) {
                try {
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                } catch (NoSuchAlgorithmException unused) {
                    return null;
                }
            }
            byte[] hash;
            try {
                hash = (byte[]) Class.forName("java.security.MessageDigest").getMethod("digest").invoke(digest);
            } catch (Throwable th3) {
                try {
                    Throwable cause3 = th3.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw th3;
                } catch (NoSuchAlgorithmException unused) {
                    return null;
                }
            }
            // Flag 0 is Base64.DEFAULT, which wraps long output and ends it with a newline, so
            // callers that compare hashes must compare this exact text.
            return Base64.encodeToString(hash, 0);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string from pairs of key words, using reflectively resolved helpers.
    private static void decodeString(int length, int[] key, Object[] result) {
        // Each loop pass reads key[index] and key[index + 1] and writes four chars at output[index
        // * 2]. The key must therefore hold whole pairs, and the schedule needs at least 18
        // entries because indices 16 and 17 are read.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] output = new char[key.length * 2];
            int[] table = keyTable;
            if (table != null) {
                int count = table.length;
                int[] converted = new int[count];
                // Maps every keyTable entry through the reflected int-to-int method with cache id
                // 1629655756. That method is resolved on the first use only.
                for (int i = 0; i < count; i++) {
                    int value;
                    try {
                        Object[] args = {table[i]};
                        Object method = ReflectionCache.methods.get(1629655756);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    1507 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), Color.red(0) + 10);
                            Object[] name = new Object[1];
                            decodeSegment((byte) 0, (byte) 0, 1, name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(1629655756, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    converted[i] = value;
                }
                table = converted;
            }
            int count = table.length;
            int[] schedule = new int[count];
            // A second conversion pass over keyTable. Its results fill the schedule, and the first
            // pass only sets the schedule's length.
            int[] table2 = keyTable;
            if (table2 != null) {
                int count2 = table2.length;
                int[] converted2 = new int[count2];
                int step = stateB + 89;
                stateA = step % 128;
                for (int i = 0; i < count2; i++) {
                    int value;
                    try {
                        Object[] args = {table2[i]};
                        Object method = ReflectionCache.methods.get(1629655756);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1506,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 9);
                            Object[] name = new Object[1];
                            decodeSegment((byte) 0, (byte) 0, 1, name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(1629655756, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    converted2[i] = value;
                }
                table2 = converted2;
            }
            System.arraycopy(table2, 0, schedule, 0, count);
            state.index = 0;
            while (state.index < key.length) {
                // Splits the two 32-bit key words into 16-bit chars and rebuilds them into left
                // and right. For example, word 0x00410042 gives chars 0x0041 and 0x0042, and left
                // becomes 0x00410042.
                block[0] = (char) (key[state.index] >> 16);
                block[1] = (char) key[state.index];
                block[2] = (char) (key[state.index + 1] >> 16);
                block[3] = (char) key[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // The schedule is reversed before each block and reversed back after it, so every
                // block starts from the same order.
                CipherState.reverseKeys(schedule);
                int step = stateA + 119;
                stateB = step % 128;
                int round = 0;
                while (round < 16) {
                    int next = stateB + 33;
                    stateA = next % 128;
                    // Each round XORs left with one schedule word and mixes it. The reflected
                    // round method combines the result with the state, and the halves then rotate.
                    state.left ^= schedule[round];
                    int mixed = CipherState.mix(state.left);
                    int value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-1216112817);
                        if (method == null) {
                            if (next % 2 != 0) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class<?>) ReflectionCache.loadClass((char) (23952
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                        155 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 23))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                            } else {
                                method = ((Class<?>) ReflectionCache.loadClass((char) (23951
                                        - (android.os.Process.myPid() >> 22)),
                                        154 - TextUtils.indexOf("", '0', 0, 0), 23 - View.MeasureSpec.getMode(0)))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                            }
                            ReflectionCache.methods.put(-1216112817, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    state.left = state.right;
                    state.right = value;
                    // Moving round forward by 1 runs 16 rounds. A step of 31 leaves the loop after
                    // a single round.
                    round += next % 2 != 0 ? 31 : 1;
                }
                // Undoes the final rotation, then whitens both halves with schedule entries 16 and
                // 17.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= schedule[16];
                state.left ^= schedule[17];
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                CipherState.reverseKeys(schedule);
                output[state.index * 2] = block[0];
                output[state.index * 2 + 1] = block[1];
                output[state.index * 2 + 2] = block[2];
                output[state.index * 2 + 3] = block[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // The reflected method with cache id 1602895181 receives the state after each
                    // block. The loop's exit depends on state.index, which changes only inside
                    // these reflected calls.
                    Object method = ReflectionCache.methods.get(1602895181);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (37546 - TextUtils.getCapsMode("", 0, 0)),
                                TextUtils.getOffsetAfter("", 0) + 263, 10 - KeyEvent.keyCodeFromString(""));
                        Object[] name = new Object[1];
                        decodeSegment((byte) 0, (byte) 0, 0, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1602895181, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Only the first length chars are kept, so length must not exceed key.length * 2.
            String decoded = new String(output, 0, length);
            int step = stateA + 91;
            stateB = step % 128;
            result[0] = decoded;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * An empty, non-null table makes the conversion loops in decodeString run zero times.
     */
    static void resetKeyTable() {
        keyTable = new int[0];
    }

    /**
     * Builds the string one byte at a time, adding source bytes to a running value. With
     * paddingByte 0 the buffer holds one byte, and the loop returns after its first write without
     * reading source.
     */
    private static void decodeSegment(byte despin, byte paddingByte, int paddingLength, Object[] output) {
        int offset = 3 - despin * 3;
        byte[] source = tableBytes;
        int size = paddingByte * 4;
        int current = 113 - paddingLength;
        byte[] bytes = new byte[1 - size];
        int last = 0 - size;
        int position = -1;
        if (source == null) {
            current = offset + current;
            position = -1;
        }
        while (true) {
            position++;
            offset++;
            bytes[position] = (byte) current;
            if (position == last) {
                // This String constructor sets each char's high byte to the given value, 0, so
                // each char is the unsigned value of its byte.
                output[0] = new String(bytes, 0);
                return;
            }
            current += source[offset];
        }
    }

    static void initFields() {
        tableBytes = new byte[0];
        tableSeed = 151;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked throwable escapes undeclared. The
        // RuntimeException return type is never produced; it lets callers write throw
        // sneakyThrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
