/*
 * Computes HMACs with the JCA Mac class, using the algorithm name from a CipherSpec for both the
 * Mac and the key spec. computeTruncatedHmac also requires the spec to equal TRUNCATED_HMAC and
 * keeps a prefix of the tag. Checked JCA exceptions are turned into CryptoException with the
 * original as cause. The message for a rejected spec is built at run time by decodeString.
 * decodeString transforms a char array with a seed, then rewrites each char from index 4 onward
 * through two methods found by reflection and cached in ReflectionCache. buildName supplies those
 * method names from tableBytes, which the static initializer sets before any call.
 */
package app.payment;

import com.cysafen.cbp.generic.common.model.CryptoException;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacProvider implements MacApi {
    private static int counterA;
    private static int counterB;
    private static int stateCounter;
    private static int stateFlag;
    private static long seedValue;
    private static byte[] tableBytes;
    private static int tableOffset;

    static {
        initTables();
        counterA = 0;
        counterB = 1;
        stateCounter = 0;
        stateFlag = 1;
        seedValue = -2142354281515031754L;
    }

    /**
     * Runs from the static block, so tableBytes is assigned before buildName can read it.
     */
    static void initTables() {
        byte[] data = new byte[]{};
        tableBytes = data;
        tableOffset = 186;
    }

    @Override
    public byte[] computeHmac(byte[] key, byte[] data, CipherSpec algo) throws CryptoException {
        int t = 2 % 2;
        byte[] result;
        try {
            // An unknown algorithm name raises NoSuchAlgorithmException here, and an unusable key
            // raises InvalidKeyException at init; both are wrapped below. SecretKeySpec throws an
            // unchecked IllegalArgumentException for a null or empty key, and that exception
            // passes through unwrapped.
            Mac mac = Mac.getInstance(algo.getAlgorithm());
            mac.init(new SecretKeySpec(key, algo.getAlgorithm()));
            // Returns the full tag, for example 32 bytes for HmacSHA256.
            result = mac.doFinal(data);
        } catch (NoSuchAlgorithmException | InvalidKeyException nse) {
            throw new CryptoException(nse.getMessage(), nse);
        }
        int c = stateFlag + 47;
        stateCounter = c % 128;
        int i = c % 2;
        return result;
    }

    @Override
    public byte[] computeTruncatedHmac(byte[] key, byte[] data, CipherSpec algo, int length) throws CryptoException {
        int t = 2 % 2;
        try {
            Mac mac = Mac.getInstance(algo.getAlgorithm());
            String algorithm = algo.getAlgorithm();
            mac.init(new SecretKeySpec(key, algorithm));
            // The spec is checked only after init, so a bad key is reported as a wrapped
            // InvalidKeyException even when the spec would also be rejected.
            if (!algo.equals(AesMode.Constants.TRUNCATED_HMAC)) {
                // View.combineMeasuredStates(0, 0) is 0 | 0, so variant is always 1.
                int variant = 1 - View.combineMeasuredStates(0, 0);
                Object[] out = new Object[1];
                decodeString(variant, "", out);
                String message = ((String) out[0]).intern();
                throw new CryptoException(message);
            }
            int c = stateCounter + 117;
            stateFlag = c % 128;
            int i = c % 2;
            // Both branches copy the same prefix. For example, length 16 keeps the first 16 bytes
            // of a 32-byte tag. A length beyond the tag pads with zero bytes, and a negative
            // length makes copyOfRange throw IllegalArgumentException.
            byte[] bytes = i == 0 ? Arrays.copyOfRange(mac.doFinal(data), 0, length)
                    : Arrays.copyOfRange(mac.doFinal(data), 0, length);
            int c2 = stateFlag + 57;
            stateCounter = c2 % 128;
            if (c2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return bytes;
        } catch (NoSuchAlgorithmException | InvalidKeyException nse) {
            throw new CryptoException(nse.getMessage(), nse);
        }
    }

    // Decodes an obfuscated string literal through reflectively loaded helpers.
    private static void decodeString(int variant, String encoded, Object[] out) {
        try {
            int t = 2 % 2;
            Object source;
            // A null input is passed on as a null char array, not as an empty one.
            if (encoded != null) {
                int c = counterA + 3;
                counterB = c % 128;
                if (c % 2 == 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            CharCipherState state = new CharCipherState();
            // The first four chars of the transformed array act as a key block for the rest. Each
            // later char is combined with the char at index % 4, so index 5 uses index 1 and index
            // 8 uses index 0.
            char[] decoded = CharCipherState.transform(seedValue ^ 0x7506d8232cb58a1fL, chars, variant);
            state.index = 4;
            while (state.index < decoded.length) {
                int c = counterA + 101;
                counterB = c % 128;
                int i3 = c % 2;
                // offset is the char's position in the final string: index 4 gives offset 0.
                state.offset = state.index - 4;
                int position = state.index;
                long mixed = decoded[state.index] ^ decoded[state.index % 4];
                long offset = state.offset;
                long seed = seedValue;
                Throwable failure;
                failed: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seed;
                        args[1] = offset;
                        args[0] = mixed;
                        // The Method is cached under a fixed int key, so the reflective lookup
                        // runs once per process and later passes reuse it.
                        Object method = ReflectionCache.methods.get(-810723239);
                        if (method == null) {
                            char ch = (char) (61485 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class type = (Class) ReflectionCache.loadClass(ch,
                                    643 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 42);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            buildName(b, b1, (byte) b1, name);
                            method = type.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(-810723239, method);
                        }
                        // The returned Character replaces the char in place before the second
                        // method runs on the state.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // The second method gets the state as both arguments. Nothing else in the
                        // loop changes state.index, so the loop ends only if this call advances
                        // it.
                        Object method = ReflectionCache.methods.get(1714602318);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class type = (Class) ReflectionCache.loadClass((char) (28963
                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    588 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                    54 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            buildName(b, b1, (byte) (b1 - 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1714602318, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int c2 = counterA + 41;
                    counterB = c2 % 128;
                    int i5 = c2 % 2;
                    continue;
                }
                // Method.invoke wraps exceptions from the target in InvocationTargetException;
                // throwing the cause makes the original exception propagate.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The four leading key chars are dropped, so the string has decoded.length - 4 chars.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without being declared.
            throw rethrow(undeclared);
        }
    }

    // Rebuilds a method name from the byte table.
    private static void buildName(int index, byte start, byte length, Object[] out) {
        // The first output byte is start * 2 + 118, and each later byte adds the next table delta
        // to the previous value. Reading starts at index * 4 + 4, and the result holds length * 3
        // + 1 bytes.
        int value = start * 2 + 118;
        byte[] table = tableBytes;
        int pos = index * 4 + 4;
        int last = length * 3;
        byte[] result = new byte[last + 1];
        int i = -1;
        if (table == null) {
            int next = pos;
            next++;
            value = pos + value;
            pos = next;
        }
        while (true) {
            i++;
            result[i] = (byte) value;
            if (i == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the
                // char with code 0 to 255 that matches its low 8 bits.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[pos];
            pos++;
            value += delta;
        }
    }

    /**
     * The cast to T is unchecked after erasure, so any Throwable, checked or not, is thrown
     * unchanged. The RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
