/*
 * Holds a four-byte payload plus an RSA key size and pad size (both 144 unless a positive value is
 * passed) and turns them into packet bytes through the base-key class. The constructor checks the
 * payload length and copies the payload. When asked, it also generates a key pair, calls
 * splitKeyRange with packetType and padSize, and stores a serialized EncryptedPayload of the
 * packet in ivBytes; configure repeats the last two steps after the superclass takes a public key.
 * encrypt hands version and payload to buildPacket. Accessors advance two static counters kept
 * modulo 128, and the constructor's error text comes from decodeString, which runs keyed rounds
 * over pairs of ints with reflected helper calls.
 */
package app.payment;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;

public class PayloadPacket extends BaseRsaKeys {
    /**
     * Format byte that encrypt passes to buildPacket.
     */
    private static final byte version = 2;
    /**
     * Required payload length in bytes; the constructor rejects any other length, and the field
     * initializer sizes the default payload to it.
     */
    private static final int lengthField = 4;
    /**
     * Passed as the first argument to splitKeyRange in both the constructor and configure.
     */
    public static final int packetType = 36;
    /**
     * Byte source for decodeMethodName; initStringData fills it during static initialization.
     */
    private static byte[] stringData = null;
    private static int stringSeed;
    /**
     * Key size given to generateKeyPair; stays at 144 unless the constructor gets a positive
     * value, and takes part in equals and hashCode.
     */
    private int keySize = 144;
    /**
     * Replaced by a clone of the caller's array in the constructor, or by the caller's own array
     * in setPayload.
     */
    protected byte[] payload = new byte[lengthField];
    /**
     * Second argument to splitKeyRange; stays at 144 unless the constructor gets a positive value
     * or setPadSize changes it. It takes no part in equals or hashCode.
     */
    private int padSize = 144;
    /**
     * Counters shared by every instance; each update stores a sum modulo 128, so they stay within
     * 0 to 127.
     */
    private static int decodeTick;
    private static int decodeStep;
    private static int accessTick;
    private static int accessStep;
    /**
     * Table that decodeString maps entry by entry through a reflected int-to-int method before
     * using the results as round keys.
     */
    private static int[] cipherTable;

    static {
        // Runs before the counters and table are assigned, so stringData is set before any name
        // decoding.
        initStringData();
        decodeTick = 0;
        decodeStep = 1;
        accessTick = 0;
        accessStep = 1;
        cipherTable = new int[]{};
    }

    /**
     * Uses one value for both key size and pad size and always generates keys.
     */
    public PayloadPacket(byte[] bArr, byte[] bArr2, byte[] bArr3, CipherConfig.CipherMode cipherMode, CryptoParams cryptoParams, int i) throws CryptoException {
        this(bArr, bArr2, bArr3, cipherMode, cryptoParams, i, i, true);
    }

    /**
     * Key size and pad size may differ here; keys are always generated.
     */
    public PayloadPacket(byte[] bArr, byte[] bArr2, byte[] bArr3, CipherConfig.CipherMode cipherMode, CryptoParams cryptoParams, int i, int i2) throws CryptoException {
        this(bArr, bArr2, bArr3, cipherMode, cryptoParams, i, i2, true);
    }

    public PayloadPacket(byte[] bArr, byte[] bArr2, byte[] bArr3, CipherConfig.CipherMode cipherMode, CryptoParams cryptoParams, int i, int i2, boolean z) throws CryptoException {
        super(bArr2, bArr3, cipherMode, cryptoParams);
        // Only a payload of exactly lengthField bytes is accepted; any other length falls through
        // to the exception below.
        if (bArr.length == lengthField) {
            // Zero or negative sizes keep the 144 defaults.
            if (i > 0) {
                this.keySize = i;
            }
            if (i2 > 0) {
                this.padSize = i2;
            }
            // The clone keeps later writes to the caller's array out of this packet.
            this.payload = (byte[]) ArrayUtils.clone(bArr);
            // Sizes and payload are all set before EncryptedPayload is built from this, so it sees
            // their final values. With z false, no keys or ivBytes are produced here; configure
            // performs the split and serialization once a public key is supplied.
            if (z) {
                generateKeyPair(this.keySize);
                splitKeyRange(packetType, this.padSize);
                this.ivBytes = new EncryptedPayload(this).serializeExtended();
                return;
            }
            return;
        }
        // The sign of this fraction (-1, 0 or 1) is added to 51 to give the number of characters
        // decodeString returns for the error message.
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        int messageLength = (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 51;
        Object[] objArr = new Object[1];
        decodeString(messageLength, new int[]{}, objArr);
        String str = ((String) objArr[0]).intern();
        // The decoded text is wrapped in an IllegalArgumentException, so callers get a
        // CryptoException whose cause carries the message.
        throw new CryptoException(new IllegalArgumentException(str));
    }

    /**
     * Returns keySize as set by the constructor.
     */
    public int getKeySize() {
        int zero = 2 % 2;
        int step = accessStep;
        int i = step + 7;
        accessTick = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        int size = this.keySize;
        step += 63;
        accessTick = step % 128;
        int i2 = step % 2;
        return size;
    }

    /**
     * Returns padSize, which setPadSize may have changed since construction.
     */
    public int getPadSize() {
        int zero = 2 % 2;
        int tick = accessTick;
        int i = tick + 33;
        accessStep = i % 128;
        int i2 = i % 2;
        int size = this.padSize;
        int i3 = tick + 7;
        accessStep = i3 % 128;
        int i4 = i3 % 2;
        return size;
    }

    /**
     * Stores the new pad size without recomputing splitKeyRange or ivBytes; configure uses the new
     * value the next time it runs.
     */
    public void setPadSize(int i) {
        int zero = 2 % 2;
        int i1 = accessTick + 23;
        int i2 = i1 % 128;
        accessStep = i2;
        int i3 = i1 % 2;
        this.padSize = i;
        if (i3 == 0) {
            int i4 = 84 / 0;
        }
        i2 += 43;
        accessTick = i2 % 128;
        if (i2 % 2 != 0) {
            int i4 = 76 / 0;
        }
    }

    /**
     * Returns the internal array itself, so writes by the caller change this packet and its
     * hashCode.
     */
    public byte[] getPayload() {
        int zero = 2 % 2;
        int i = accessStep + 87;
        accessTick = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.payload;
    }

    /**
     * Stores the reference without the length check or copy that the constructor applies, so a
     * payload of any length can be set here.
     */
    public void setPayload(byte[] bArr) {
        int zero = 2 % 2;
        int i = accessStep + 59;
        int i2 = accessTick = i % 128;
        int i3 = i % 2;
        this.payload = bArr;
        int i4 = i2 + 83;
        accessStep = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Decodes an obfuscated string with the block cipher tables; the result is stored in {@code out[0]}.
     */
    private static void decodeString(int outputLength, int[] data, Object[] out) {
        // Produces a string of outputLength chars from data and puts it in out[0]. The round keys
        // come from cipherTable, and each pair of ints in data forms one 64-bit block. A failure
        // in any reflected call is unwrapped to its cause and rethrown unchecked.
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            int[] table = PayloadPacket.cipherTable;
            Throwable failure;
            decode: {
                // Each entry of cipherTable is passed through a reflected static int method; the
                // Method is looked up once and kept in ReflectionCache.methodCache under a fixed
                // key, so later calls skip the lookup.
                if (table != null) {
                    int i2 = decodeStep + 97;
                    decodeTick = i2 % 128;
                    int i3 = i2 % 2;
                    int count = table.length;
                    int[] converted = new int[count];
                    for (int k = 0; k < count; k++) {
                        int i5 = decodeStep + 17;
                        decodeTick = i5 % 128;
                        int i6 = i5 % 2;
                        int value = table[k];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = ReflectionCache.methodCache.get(1629655756);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass((char) (android.graphics.ImageFormat.getBitsPerPixel(0)
                                        + 1), 1507 - (ViewConfiguration.getTapTimeout() >> 16),
                                        10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                Object[] nameOut = new Object[1];
                                // The method name is built by decodeMethodName rather than written
                                // as a literal.
                                decodeMethodName(b, b1, (byte) -b1, nameOut);
                                method = cls.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methodCache.put(1629655756, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            // Leaving the labelled block skips all decoding and goes straight to
                            // the rethrow at the end.
                            break decode;
                        }
                        converted[k] = intValue;
                    }
                    int i4 = decodeTick + 113;
                    decodeStep = i4 % 128;
                    int i5 = i4 % 2;
                    table = converted;
                }
                // keys is sized from the converted table, then filled from a second conversion of
                // cipherTable, which reuses the cached Method.
                int length = table.length;
                int[] keys = new int[length];
                int[] source = PayloadPacket.cipherTable;
                if (source != null) {
                    int i2 = decodeStep + 19;
                    decodeTick = i2 % 128;
                    int i3 = i2 % 2;
                    int count = source.length;
                    int[] converted = new int[count];
                    for (int k = 0; k < count; k++) {
                        int value = source[k];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = ReflectionCache.methodCache.get(1629655756);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class cls = (Class) ReflectionCache.loadClass((char) ((elapsedCpuTime
                                        < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                        android.graphics.ImageFormat.getBitsPerPixel(0) + 1508,
                                        9 - MotionEvent.axisFromString(""));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                Object[] nameOut = new Object[1];
                                decodeMethodName(b, b1, (byte) -b1, nameOut);
                                method = cls.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methodCache.put(1629655756, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        converted[k] = intValue;
                    }
                    source = converted;
                }
                // Copies length entries; both arrays come from the same cipherTable, so their
                // lengths match.
                System.arraycopy(source, 0, keys, 0, length);
                state.index = 0;
                rounds: while (true) {
                    // Each pass reads data[index] and data[index+1], splits each int into its high
                    // and low 16-bit chars, and rejoins them into the left and right 32-bit
                    // halves.
                    if (state.index < data.length) {
                        int i2 = decodeTick + 3;
                        decodeStep = i2 % 128;
                        int i3 = i2 % 2;
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // keys is reshuffled before each block's rounds and again after them, so
                        // the key order used for a block depends on how many blocks came before
                        // it.
                        CipherState.shuffleKeys(keys);
                        int i4 = decodeStep + 101;
                        decodeTick = i4 % 128;
                        int i5 = i4 % 2;
                        int round = 0;
                        // Each round XORs left with the next key and runs roundFunction on it. It
                        // then passes the state and the mixed value to a reflected method, whose
                        // int result becomes the new right half while the old right half moves to
                        // left.
                        while (round < 16) {
                            int i7 = decodeStep + 59;
                            decodeTick = i7 % 128;
                            if (i7 % 2 != 0) {
                                state.left ^= keys[round];
                                int mixed = CipherState.roundFunction(state.left);
                                int intValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(-1216112817);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass((char) (23951
                                                - (KeyEvent.getMaxKeyCode() >> 16)),
                                                155 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                                23 - (ViewConfiguration.getTapTimeout() >> 16)))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1216112817, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break rounds;
                                }
                                state.left = state.right;
                                state.right = intValue;
                                round += 38;
                                continue;
                            }
                            state.left ^= keys[round];
                            int mixed = CipherState.roundFunction(state.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(-1216112817);
                                if (method == null) {
                                    char seed = (char) (23951 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectionCache.loadClass(seed,
                                            156 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            23 - TextUtils.indexOf("", "")))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1216112817, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break rounds;
                            }
                            state.left = state.right;
                            state.right = intValue;
                            round++;
                        }
                        // After the rounds, the halves are swapped back and whitened with keys[16]
                        // and keys[17], so keys must hold at least 18 entries.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= keys[16];
                        state.left ^= keys[17];
                        int leftCopy = state.left;
                        int rightCopy = state.right;
                        // The two halves are split into four chars and written at index*2 through
                        // index*2+3; for example, index 2 writes chars 4 to 7.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.shuffleKeys(keys);
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        // A reflected call receives the state object. state.index is not changed
                        // anywhere else in this loop, so which block is read next depends on what
                        // that call leaves in it.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methodCache.get(1602895181);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass((char) (37545
                                        - android.graphics.ImageFormat.getBitsPerPixel(0)),
                                        263 - (android.os.Process.myTid() >> 22), Gravity.getAbsoluteGravity(0, 0) + 10);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] nameOut = new Object[1];
                                decodeMethodName(b, b1, (byte) (b1 - 1), nameOut);
                                method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    // Only the first outputLength chars are kept; any trailing decoded chars are
                    // dropped.
                    out[0] = new String(chars, 0, outputLength);
                    return;
                }
            }
            // Reflected invocations wrap exceptions thrown by their target, so the cause is
            // rethrown when present to surface the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked Throwable leave a method that does not declare it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lets the superclass take the public key first, then recomputes the key range and ivBytes
     * with the current padSize, so a pad size set through setPadSize takes effect here.
     */
    @Override
    public void configure(RSAPublicKey rSAPublicKey) throws CryptoException {
        int zero = 2 % 2;
        super.configure(rSAPublicKey);
        splitKeyRange(packetType, this.padSize);
        this.ivBytes = new EncryptedPayload(this).serializeExtended();
        int i = accessTick + 23;
        accessStep = i % 128;
        int i2 = i % 2;
    }

    /**
     * Builds the packet from the version byte and the current payload array, including any array
     * set through setPayload.
     */
    @Override
    public byte[] encrypt() throws IOException {
        int zero = 2 % 2;
        int i = accessTick + 61;
        accessStep = i % 128;
        int i2 = i % 2;
        byte[] buildPacket = buildPacket(version, this.payload);
        int i3 = accessStep + 47;
        accessTick = i3 % 128;
        int i4 = i3 % 2;
        return buildPacket;
    }

    /**
     * Returns the same internal array as getPayload.
     */
    @Override
    public byte[] getPayloadBytes() {
        int zero = 2 % 2;
        int i = accessStep + 69;
        int i2 = i % 128;
        accessTick = i2;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        byte[] bArr = this.payload;
        i2 += 5;
        accessStep = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bArr;
    }

    /**
     * Returns the inherited headKey array rather than the payload.
     */
    @Override
    public byte[] getFallbackBytes() {
        int zero = 2 % 2;
        int i = accessTick + 121;
        accessStep = i % 128;
        int i2 = i % 2;
        byte[] bArr = this.headKey;
        int i3 = accessTick + 73;
        accessStep = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 16 / 0;
        }
        return bArr;
    }

    /**
     * The result depends on the parity of accessStep + 53: an even sum returns version (2) and an
     * odd one returns 3.
     */
    @Override
    public byte getVersion() {
        int zero = 2 % 2;
        int i = accessStep + 53;
        accessTick = i % 128;
        return i % 2 != 0 ? (byte) 3 : version;
    }

    /**
     * Combines keySize with the payload contents; for example, keySize 144 gives (371 + 144) * 53
     * = 27295 plus the array hash. padSize is left out, matching equals.
     */
    @Override
    public int hashCode() {
        int zero = 2 % 2;
        int i = accessStep + 69;
        accessTick = i % 128;
        int i2 = i % 2;
        int result = (371 + this.keySize) * 53 + Arrays.hashCode(this.payload);
        int i3 = accessTick + 111;
        accessStep = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    /**
     * Equality requires the same runtime class, equal keySize and equal payload contents; padSize
     * and key material are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        int zero = 2 % 2;
        if (obj == null) {
            int i = accessTick + 57;
            accessStep = i % 128;
            int i2 = i % 2;
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        PayloadPacket payloadPacket = (PayloadPacket) obj;
        if (this.keySize != payloadPacket.keySize) {
            int i = accessStep + 41;
            accessTick = i % 128;
            int i2 = i % 2;
            return false;
        }
        if (Arrays.equals(this.payload, payloadPacket.payload)) {
            return true;
        }
        int i = accessStep + 17;
        accessTick = i % 128;
        int i2 = i % 2;
        return false;
    }

    /**
     * Decodes a reflected method name from {@link #stringData}; the result is stored in {@code out[0]}.
     */
    private static void decodeMethodName(short s, short s1, int i, Object[] out) {
        // Builds 1 - 3s bytes, so s = 0 gives one byte. The first byte is 113 - s1, and each later
        // byte adds the next stringData entry, starting at index i + 5, to the running value.
        int scaled = s * 3;
        byte[] data = stringData;
        int value = 113 - s1;
        int position = i + 4;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (data == null) {
            index = 0;
            value += last;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // This two-argument String constructor uses each byte as the low eight bits of a
                // char whose high byte is zero.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += data[position];
        }
    }

    /**
     * Assigns the byte source and seed; the static initializer calls it before any decoding.
     */
    static void initStringData() {
        stringData = new byte[]{};
        stringSeed = 114;
    }

    /**
     * The unchecked cast to T is erased, so the original Throwable is rethrown unchanged; the
     * RuntimeException return type lets callers write throw sneakyThrow(t) so that the statement
     * ends the path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
