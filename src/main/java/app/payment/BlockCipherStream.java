/*
 * Computes a message authentication tag with a block cipher, following the CMAC subkey and padding
 * scheme. init encrypts an all-zero block and doubles the result twice to get two subkeys. update
 * pushes every full input block through the cipher but always holds back the last block. doFinal
 * pads and masks that last block with one of the subkeys, encrypts it, and returns the first
 * outputLength bytes. Calls must go constructor, init, any number of update calls, then doFinal.
 * Cipher names and error texts are assembled at runtime by decodeText, and checked exceptions
 * leave through rethrow.
 */
package app.payment;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.spec.AlgorithmParameterSpec;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BlockCipherStream {

    /**
     * Cipher block length in bytes; buffer, both subkeys and the zero IV all have this size.
     */
    private static final int blockSize = 16;
    private static final byte mask = (byte)0x87;
    /**
     * A provider instance passed straight to Cipher.getInstance, so it need not be registered with
     * the platform.
     */
    private static final Provider provider = new BouncyCastleProvider();
    private static final IvParameterSpec zeroIv = new IvParameterSpec(new byte[blockSize]);
    /**
     * Number of tag bytes doFinal returns; at most blockSize.
     */
    private int outputLength;
    /**
     * Holds input not yet encrypted, including the held-back last block, which doFinal needs.
     */
    private byte [] buffer;
    /**
     * previousBlock is the first subkey, used when the last block is full; keyBlock is the second,
     * used when it is padded.
     */
    private byte [] keyBlock, previousBlock;
    private javax.crypto.Cipher cipher;
    /**
     * Bytes pending in buffer, from 0 to blockSize; blockSize only when the last update ended
     * exactly on a block boundary.
     */
    private int bufferedCount;


    public BlockCipherStream() throws NoSuchAlgorithmException {
        this(blockSize);
    }

    public BlockCipherStream(int size) throws NoSuchAlgorithmException {
        try {
            try {
                // doFinal copies outputLength bytes out of a 16-byte buffer, so longer tags are
                // rejected with an exception whose message is built at runtime.
                if (size > blockSize) {
                    Object[] message = new Object[1];
                    decodeText(106 - TextUtils.indexOf("", '0'), 29 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)), "", false, 55 - AndroidCharacter.getMirror('0'), message);
                    throw new NoSuchAlgorithmException(((String) message[0]).intern());
                }
                outputLength = size;
                Object[] transformation = new Object[1];
                decodeText(93 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 18 - Long.signum(SystemClock.elapsedRealtimeNanos()), "", false, 2 - (ViewConfiguration.getTapTimeout() >> 16), transformation);
                try {
                    // Calls Cipher.getInstance(String, Provider) by reflection; the
                    // InvocationTargetException handler unwraps it so callers see the cipher's own
                    // exception.
                    cipher = (javax.crypto.Cipher) Cipher.class.getMethod("getInstance", String.class, java.security.Provider.class).invoke(null, ((String) transformation[0]).intern(), provider);
                } catch (java.lang.reflect.InvocationTargetException e) { Throwable cause = e.getCause(); if (cause!= null) { throw cause; } else { throw e; } }
                buffer = new byte[blockSize];
            } catch (NoSuchPaddingException ex) {
                Logger.getLogger(BlockCipherStream.class.getName()).log(Level.SEVERE, null, ex);
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }
    public final void init(java.security.Key key) throws java.security.InvalidKeyException, javax.crypto.ShortBufferException, java.security.InvalidAlgorithmParameterException {
        try {
            // Only a SecretKeySpec whose algorithm name exactly equals the decoded name is
            // accepted; any other key reaches one of the two InvalidKeyException throws below.
            if (key instanceof SecretKeySpec) {
                Object[] algorithm = new Object[1];
                decodeText((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 97, 3 - KeyEvent.keyCodeFromString(""), "", false, 3 - (ViewConfiguration.getScrollBarSize() >> 8), algorithm);
                if (((String) algorithm[0]).intern().equals(((SecretKeySpec) key).getAlgorithm())) {
                    javax.crypto.Cipher keyCipher = cipher;
                    java.security.spec.AlgorithmParameterSpec iv = zeroIv;
                    try {
                        // Encrypt mode with the zero IV, so encrypting the zero block gives the
                        // plain cipher image of zeros.
                        Cipher.class.getMethod("init", int.class, java.security.Key.class, java.security.spec.AlgorithmParameterSpec.class).invoke(keyCipher, javax.crypto.Cipher.ENCRYPT_MODE, key, iv);
                        byte[] zeroBlock = new byte[blockSize];
                        // Encrypts the zero block in place; its result is the value that both
                        // subkeys are derived from.
                        keyCipher.update(zeroBlock, 0, blockSize, zeroBlock, 0);
                        // One doubling gives the first subkey, and doubling that again gives the
                        // second.
                        previousBlock = transformBlock(zeroBlock);
                        keyBlock = transformBlock(previousBlock);
                        keyCipher = cipher;
                        iv = zeroIv;
                        // Re-initialising resets the cipher, so the zero-block encryption does not
                        // carry into the message's chaining.
                        Cipher.class.getMethod("init", int.class, java.security.Key.class, java.security.spec.AlgorithmParameterSpec.class).invoke(keyCipher, Cipher.ENCRYPT_MODE, key, iv);
                        // Drops bytes left from an earlier message so the new key starts from an
                        // empty buffer.
                        bufferedCount = 0;
                        return;
                    } catch (java.lang.reflect.InvocationTargetException e) { Throwable cause = e.getCause(); if (cause!= null) { throw cause; } else { throw e; } }
                }
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] message = new Object[1];
                decodeText((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 107, 21 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)), "", false, (ViewConfiguration.getTouchSlop() >> 8) + 10, message);
                throw new java.security.InvalidKeyException(((String) message[0]).intern());
            }
            Object[] message = new Object[1];
            decodeText(165 - AndroidCharacter.getMirror('0'), 38 - KeyEvent.getDeadChar(0, 0), "", false, TextUtils.indexOf("", '0') + 34, message);
            throw new java.security.InvalidKeyException(((String) message[0]).intern());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    public final void update(byte b) throws ShortBufferException {
        update(new byte[] {b});
    }
    public final void update(byte[] in) throws ShortBufferException {
        try {
            javax.crypto.Cipher blockCipher = cipher;
            byte[] block = buffer;
            // a block that exactly fills the buffer is kept for doFinal
            boolean fitsInBuffer = in.length <= blockSize - bufferedCount;
            // When the input fits in the free space it is only appended; a block that fills the
            // buffer exactly stays there for doFinal.
            if (!fitsInBuffer) {
                int offset = 0;
                if (bufferedCount > 0) {
                    // Tops up the partly filled buffer and encrypts it first, so bytes from
                    // earlier calls keep their order.
                    System.arraycopy(in, 0, buffer, bufferedCount, blockSize - bufferedCount);
                    try {
                        ((Integer) Class.forName("javax.crypto.Cipher").getMethod("update", byte[].class, int.class, int.class, byte[].class, int.class).invoke(blockCipher, block, 0, blockSize, block, 0)).intValue();
                    } catch (java.lang.reflect.InvocationTargetException e) { Throwable cause = e.getCause(); if (cause!= null) { throw cause; } else { throw e; } }
                    offset += blockSize - bufferedCount;
                    bufferedCount = 0;
                }
                // Strict less-than keeps the final full block back. Example: bufferedCount 10, 30
                // bytes in: 6 bytes complete the buffer, bytes 6 to 21 are encrypted, and the last
                // 8 are buffered.
                while (offset + blockSize < in.length) {
                    // The encrypted output lands in buffer only as scratch; the next copy or a
                    // later update overwrites it.
                    blockCipher.update(in, offset, blockSize, block, 0);
                    offset += blockSize;
                }
                // A remainder of up to 16 bytes is moved to the start of buffer, which resets
                // bufferedCount.
                if (offset != in.length) { System.arraycopy(in, offset, buffer, 0, in.length - offset); bufferedCount = in.length - offset; }
                return; }
            System.arraycopy(in, 0, buffer, bufferedCount, in.length);
            bufferedCount += in.length;
            return;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    public final byte[] doFinal() throws ShortBufferException {
        try {
            byte[] subkey = previousBlock;
            // A short last block gets a 0x80 byte and then zeros, and uses the second subkey.
            // Example: 5 pending bytes put 0x80 at index 5 and zeros from 6 to 15; with no pending
            // input the block is 0x80 followed by 15 zeros.
            if (bufferedCount < blockSize) { buffer[bufferedCount] = -128; int i = bufferedCount + 1; while (i < blockSize) { buffer[i] = 0; ++i; } subkey = keyBlock; }

            // Masks the last block with the chosen subkey before its encryption.
            for (int i = 0; i < blockSize; ++i) { buffer[i] = (byte)(buffer[i] ^ subkey[i]); }
            javax.crypto.Cipher finalCipher = cipher;
            byte[] block = buffer;
            try {
                try {
                    ((Integer) Class.forName("javax.crypto.Cipher").getMethod("doFinal", byte[].class, int.class, int.class, byte[].class, int.class).invoke(finalCipher, block, 0, blockSize, block, 0)).intValue();
                } catch (java.lang.reflect.InvocationTargetException e) { Throwable cause = e.getCause(); if (cause!= null) { throw cause; } else { throw e; } }
            } catch (IllegalBlockSizeException ex) {
                Logger.getLogger(BlockCipherStream.class.getName()).log(Level.SEVERE, null, ex);
                // Padding and block-size failures are logged and reported as ShortBufferException,
                // the only checked exception this method declares.
                throw new ShortBufferException(ex.getLocalizedMessage());
            } catch (BadPaddingException ex) {
                Logger.getLogger(BlockCipherStream.class.getName()).log(Level.SEVERE, null, ex);
                throw new ShortBufferException(ex.getLocalizedMessage());
            }
            // Clears the buffer count so the next message starts empty.
            bufferedCount = 0;
            // Truncates the encrypted block to outputLength bytes, for example 8 bytes for an
            // 8-byte tag.
            byte[] rv = new byte[outputLength];
            System.arraycopy(buffer, 0, rv, 0, outputLength);
            return rv;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /**
     * Appends the last bytes and finishes in one call; the same buffering rules as update apply.
     */
    public final byte[] doFinal(byte[] args) throws ShortBufferException { update(args); return doFinal();
    }
    private byte[] transformBlock(byte[] in) {
        // Returns a new array, so the block passed in stays unchanged and both subkeys can be
        // derived from successive results.
        return (byte[]) BlockCipherStream.transform(new Object[] {this, in}, 1631137574, -1631137574, System.identityHashCode(this));
    }
    static void initMagic() {
        // decodeText passes magic to a reflected per-character method, so the static block sets it
        // before any instance exists.
        magic = -386611642;
    }
    private static int magic;

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeText(int offset, int length, String encoded, boolean reverse, int rotation, Object[] out) {
        try {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            license state = new license();
            char[] data = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = source[state.index];
                // Each output character starts as the source character plus offset.
                data[state.index] = (char) (offset + state.current);
                int position = state.index;
                try {
                    // The reflected method is kept in MethodCache under a fixed key, so later
                    // characters reuse it without another lookup.
                    Object method = MethodCache.cache.get(-1774965366);
                    if (method == null) {
                        Class type = (Class) MethodCache.findClass((char) (10693 - View.resolveSize(0, 0)), 237 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()), TextUtils.indexOf("", '0', 0, 0) + 28);
                        Object[] name = new Object[1];
                        decodeString((byte) 0, (byte) 0, (byte) 0, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        MethodCache.cache.put(-1774965366, method);
                    }
                    // Rewrites the character through the cached static method called with the
                    // character and magic.
                    data[position] = (Character) ((Method) method).invoke(null, (int) data[position], magic);
                    Object advance = MethodCache.cache.get(1835640038);
                    if (advance == null) {
                        float scale = TypedValue.complexToFloat(0);
                        float minVolume = AudioTrack.getMinVolume();
                        Class type = (Class) MethodCache.findClass((char) (scale > 0.0F ? 1 : scale == 0.0F ? 0 : -1), (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1537, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10);
                        Object[] name = new Object[1];
                        decodeString((byte) 1, (byte) 0, (byte) 0, name);
                        advance = type.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.cache.put(1835640038, advance);
                    }
                    ((Method) advance).invoke(null, state, state);
                } catch (Throwable e) { Throwable cause = e.getCause(); if (cause!= null) { throw cause; } else { throw e; } }
            }
            // Rotates left by rotation. Example: length 5, rotation 2 turns "abcde" into "cdeab".
            if (rotation > 0) {
                state.shift = rotation;
                char[] temp = new char[length];
                System.arraycopy(data, 0, temp, 0, length);
                System.arraycopy(temp, 0, data, length - state.shift, state.shift);
                System.arraycopy(temp, state.shift, data, 0, length - state.shift);
            }
            // Builds a reversed copy; the loop relies on the reflected call to advance
            // state.index.
            if (reverse) {
                char[] temp = new char[length];
                state.index = 0;
                while (state.index < length) {
                    temp[state.index] = data[length - state.index - 1];
                    try {
                        Object advance = MethodCache.cache.get(1835640038);
                        if (advance == null) {
                            Class type = (Class) MethodCache.findClass((char) (1 - Long.signum(SystemClock.uptimeMillis())), 1537 - (ViewConfiguration.getDoubleTapTimeout() >> 16), Long.signum(SystemClock.elapsedRealtime()) + 9);
                            Object[] name = new Object[1];
                            decodeString((byte) 1, (byte) 0, (byte) 0, name);
                            advance = type.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.cache.put(1835640038, advance);
                        }
                        ((Method) advance).invoke(null, state, state);
                    } catch (Throwable e) { Throwable cause = e.getCause(); if (cause!= null) { throw cause; } else { throw e; } }
                }
                data = temp;
            }
            out[0] = new String(data);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /**
     * Set by initTable in the static block.
     */
    private static int tableSeed = 0;
    private static byte[] decodeTable = null;
    // Decodes a short name from the lookup table and stores it in out[0].
    private static void decodeString(byte seed, int length, short offset, Object[] out) {
        // The first result byte comes from value; each later byte subtracts the next table entry.
        int value = 109 - seed;
        byte[] table = decodeTable;
        int position = 3 - offset * 4;
        int last = length * 3;
        byte[] result = new byte[last + 1];
        int index = -1;
        if (table == null) {
            value = position + -last;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            position++;
            if (index == last) {
                // The deprecated String(byte[], int) constructor makes each char from one byte
                // with high byte 0.
                out[0] = new String(result, 0);
                return;
            }
            value += -table[position];
        }
    }
    /**
     * Runs in the static block before initMagic, so both decode helpers see set values.
     */
    static void initTable() { decodeTable = new byte[]{}; tableSeed = 130; }
    static { initTable(); initMagic();


    }
    // Shifts the block left by one bit and folds the carry back in with 0x87.
    public static Object transform(Object[] args, int seed1, int seed2, int seed3) {
        byte[] in = (byte[]) args[1];
        byte[] out = new byte[in.length];
        // The top bit of the first byte is the bit shifted out of the whole block.
        boolean carry = (in[0] & 0xFF & 1 << 7) != 0;
        int i = 0;
        while (i < in.length) {
            // Shifts each byte left and pulls in the top bit of the next byte, treating the array
            // as one big-endian number.
            out[i] = (byte) (in[i] << 1);
            if (i + 1 < in.length) {
                if ((in[i + 1] & 0xFF & 1 << 7) != 0) {
                    out[i] = (byte) (out[i] + 1);
                }
            }
            ++i;
        }
        if (carry) {
            // The lost top bit is folded back with 0x87. Example: 0x80 followed by 15 zero bytes
            // gives 15 zeros then 0x87; a block ending in 0x01 with no top bit set gives a block
            // ending in 0x02.
            out[in.length - 1] ^= 0x87;
        }
        return out;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so a checked exception escapes undeclared; the
        // RuntimeException return type lets callers write throw rethrow(...) as a terminating
        // statement.
        throw (T) thrown;
    }
}
