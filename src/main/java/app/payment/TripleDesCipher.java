/*
 * Wraps the JCE "javax.crypto.Cipher" API for Triple DES (DESede) encryption and decryption. The
 * constructor creates one cipher per supported transformation and one secret-key factory, and
 * stores them in maps shared with the superclass. crypt looks up the cipher by transformation,
 * builds a key from the given bytes, initialises the cipher with or without an IV, and runs a
 * single doFinal. setKey widens 16-byte keys to 24 bytes. Map keys and algorithm names are
 * produced at run time by decodeString, which needs the static tables and mask set up first by the
 * static initialiser.
 */
package app.payment;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class TripleDesCipher extends BaseCipher4 {
    /**
     * XOR mask mixed into every character that decodeString produces, so it must be set before the
     * first decode.
     */
    private static long keyMask;
    /**
     * Byte deltas that decodeName adds up into method names, paired with the seed set alongside
     * it.
     */
    private static byte[] decodeTable = null;
    private static int decodeSeed = 0;
    /**
     * slotA, slotB, cursor and phase are step counters kept modulo 128; decodeString uses the
     * parity of slotA + 43 to choose between its two equivalent decode paths.
     */
    private static int slotA = 0;
    private static int slotB = 1;
    private static int cursor = 0;
    private static int phase = 1;

    /**
     * Interface fields are implicitly public static final, so these defaults are shared by every
     * instance; keyMaterial points at the same key array until setKey replaces the reference.
     */
    public interface CipherConfig {
        String algorithm = "DESede";
        byte[] key = new byte[24];
        IvParameterSpec iv = new IvParameterSpec(new byte[8]);
        CipherSpec spec = AesMode.Mode.DefaultSpec;
    }

    private static final Logger logger = Logger.getGlobal();

    static {
        // Tables and mask are set here, before any constructor can call decodeString.
        initDecodeTables();
        initKeyMask();
        // With phase starting at 1, next is 104, so cursor becomes 104 and the even result skips
        // the throw.
        int next = phase + 103;
        cursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Creates one cipher instance per supported transformation and the DESede key factory.
    public TripleDesCipher() {
        try {
            try {
                // Each transformation string serves both as the map key and as the argument to
                // Cipher.getInstance, so crypt must be passed exactly that string.
                String defaultKey = AesMode.Mode.DefaultSpec.getTransformation();
                String defaultTransformation = AesMode.Mode.DefaultSpec.getTransformation();
                Object defaultCipher;
                try {
                    // Method.invoke wraps any exception thrown by getInstance in an
                    // InvocationTargetException, so the catch unwraps it to rethrow the original
                    // error.
                    defaultCipher = Class.forName("javax.crypto.Cipher").getMethod("getInstance", new Class[]{String.class, Provider.class}).invoke(null, new Object[]{defaultTransformation, provider});
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                ciphers.put(defaultKey, defaultCipher);
                String cbcKey = AesMode.Mode.CbcMode.getTransformation();
                String cbcTransformation = AesMode.Mode.CbcMode.getTransformation();
                Object cbcCipher;
                try {
                    cbcCipher = Class.forName("javax.crypto.Cipher").getMethod("getInstance", new Class[]{String.class, Provider.class}).invoke(null, new Object[]{cbcTransformation, provider});
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                ciphers.put(cbcKey, cbcCipher);
                String cfbKey = AesMode.Mode.CfbMode.getTransformation();
                String cfbTransformation = AesMode.Mode.CfbMode.getTransformation();
                Object cfbCipher;
                try {
                    cfbCipher = Class.forName("javax.crypto.Cipher").getMethod("getInstance", new Class[]{String.class, Provider.class}).invoke(null, new Object[]{cfbTransformation, provider});
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                ciphers.put(cfbKey, cfbCipher);
                String ecbKey = AesMode.Mode.EcbMode.getTransformation();
                String ecbTransformation = AesMode.Mode.EcbMode.getTransformation();
                Object ecbCipher;
                try {
                    ecbCipher = Class.forName("javax.crypto.Cipher").getMethod("getInstance", new Class[]{String.class, Provider.class}).invoke(null, new Object[]{ecbTransformation, provider});
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                ciphers.put(ecbKey, ecbCipher);
                // The name decoded here is the key under which the factory is stored, and crypt
                // must decode the same name to find it.
                int factorySeed = ExpandableListView.getPackedPositionGroup(0L) + 25301;
                Object[] factoryKey = new Object[1];
                decodeString(factorySeed, "", factoryKey);
                String factoryName = ((String) factoryKey[0]).intern();
                int algorithmSeed = KeyEvent.keyCodeFromString("") + 25301;
                Object[] factoryAlgorithm = new Object[1];
                decodeString(algorithmSeed, "", factoryAlgorithm);
                // Because one try block covers all the lookups, a failure on any transformation
                // skips every later put, including this factory.
                keyFactories.put(factoryName, SecretKeyFactory.getInstance(((String) factoryAlgorithm[0]).intern()));
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                logger.log(Level.WARNING, e.getMessage(), e);
            }
            // Runs whether or not the lookups succeeded, so every instance starts with the default
            // key array.
            keyMaterial = CipherConfig.key;
        } catch (Throwable undeclared) {
            // Checked exceptions from the reflective calls leave the constructor unchecked,
            // without being declared.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public CipherSpec getParams() {
        // The counters move by fixed steps modulo 128; the returned spec does not depend on them.
        int zero = 2 % 2;
        int next = cursor + 43;
        phase = next % 128;
        int parity = next % 2;
        CipherSpec cipherSpec = CipherConfig.spec;
        int after = phase + 25;
        cursor = after % 128;
        int afterParity = after % 2;
        return cipherSpec;
    }

    @Override
    public byte[] crypt(byte[] data, byte[] keyBytes, String transformation, int mode, byte[] ivBytes) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeySpecException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        try {
            // Cipher objects hold state between init and doFinal, so the lock on the shared map
            // stops two threads from interleaving those steps on one instance.
            synchronized (ciphers) {
                // A transformation that was never registered yields null here, and the reflective
                // init then fails on a null receiver.
                Object cipher = ciphers.get(transformation);
                Map<String, SecretKeyFactory> map = keyFactories;
                // The seed must equal the one the constructor used so that the same factory name
                // decodes.
                int factorySeed = 25301 - TextUtils.indexOf("", "", 0, 0);
                Object[] factoryKey = new Object[1];
                decodeString(factorySeed, "", factoryKey);
                // DESedeKeySpec reads the first 24 bytes and throws InvalidKeyException for
                // shorter arrays, so a key must reach 24 bytes, for example through setKey, before
                // this point.
                SecretKey secretKey = map.get(((String) factoryKey[0]).intern()).generateSecret(new DESedeKeySpec(keyBytes));
                // Modes that need an IV fall back to the all-zero default IV.
                if (ivBytes == null && (transformation.equalsIgnoreCase(AesMode.Mode.CbcMode.getTransformation()) || transformation.equalsIgnoreCase(AesMode.Mode.CfbMode.getTransformation()))) {
                    ivBytes = CipherConfig.iv.getIV();
                }
                // Only CBC and CFB take an IV; for those two the null case was filled in just
                // above, so this branch always applies to them.
                if (ivBytes != null && (transformation.equalsIgnoreCase(AesMode.Mode.CbcMode.getTransformation()) || transformation.equalsIgnoreCase(AesMode.Mode.CfbMode.getTransformation()))) {
                    AlgorithmParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
                    try {
                        Class.forName("javax.crypto.Cipher").getMethod("init", Integer.TYPE, Key.class, AlgorithmParameterSpec.class).invoke(cipher, Integer.valueOf(mode), secretKey, ivParameterSpec);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                } else {
                    try {
                        // ECB, the default spec and any other transformation are initialised
                        // without parameters, and any IV passed in is ignored.
                        Class.forName("javax.crypto.Cipher").getMethod("init", Integer.TYPE, Key.class).invoke(cipher, Integer.valueOf(mode), secretKey);
                    } catch (Throwable th2) {
                        Throwable cause2 = th2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw th2;
                    }
                }
                try {
                    Object[] doFinalArgs = new Object[1];
                    doFinalArgs[0] = data;
                    // A single doFinal processes all of data at once, so input is not split into
                    // chunks.
                    return (byte[]) Class.forName("javax.crypto.Cipher").getMethod("doFinal", byte[].class).invoke(cipher, doFinalArgs);
                } catch (Throwable th3) {
                    Throwable cause3 = th3.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw th3;
                }
            }
        } catch (Throwable undeclared) {
            // Unwrapped causes such as BadPaddingException reach the caller as the same exception
            // type, thrown unchecked.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void setKey(byte[] newKey) {
        int zero = 2 % 2;
        // Counter steps here do not influence which key is stored.
        int next = cursor + 41;
        phase = next % 128;
        int parity = next % 2;
        // Worked example: bytes 0 to 15 of a 16-byte key fill positions 0 to 15, and bytes 0 to 7
        // are copied again into positions 16 to 23.
        if (newKey.length == 16) {
            int step = phase + 51;
            cursor = step % 128;
            int stepParity = step % 2;
            // A two-key 16-byte key is expanded to K1|K2|K1.
            keyMaterial = new byte[24];
            System.arraycopy(newKey, 0, keyMaterial, 0, 16);
            System.arraycopy(newKey, 0, keyMaterial, 16, 8);
            int last = cursor + 91;
            phase = last % 128;
            int lastParity = last % 2;
            return;
        }
        // Any other length is stored by reference, unchanged; a null key fails earlier, at the
        // length check.
        keyMaterial = newKey;
    }

    private static void initDecodeTables() {
        // Assigns the delta table and seed that decodeName reads.
        decodeTable = new byte[]{};
        decodeSeed = 56;
    }

    static void initKeyMask() {
        // Fixed 64-bit mask used by both XOR paths in decodeString.
        keyMask = -4751468324514387721L;
    }

    // Builds a short method name from the decode table.
    private static void decodeName(byte base, short size, int offset, Object[] out) {
        // Output length is always odd: size 0 gives 1 byte and size 3 gives 7.
        int length = size * 2 + 1;
        int current = 122 - base * 5;
        byte[] table = decodeTable;
        // Each unit of offset skips four table entries, after a base skip of four.
        int tableIndex = offset * 4 + 4;
        byte[] result = new byte[length];
        int position;
        // With no table, the start value is recomputed from the length and the index moves one
        // ahead.
        if (table == null) {
            int previous = tableIndex;
            tableIndex++;
            current = length + previous;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            // Each byte is the running total of the start value plus every delta read so far, kept
            // to its low 8 bits.
            result[position] = (byte) current;
            if (nextPosition == length) {
                // The deprecated String(byte[], int) constructor makes each char from the byte
                // with 0 as the high byte.
                out[0] = new String(result, 0);
                return;
            }
            // Deltas are read only after the first byte, so a one-byte name never touches the
            // table.
            byte delta = table[tableIndex];
            tableIndex++;
            current += delta;
            position = nextPosition;
        }
    }

    // Decodes a string character by character through reflectively loaded helper methods.
    private static void decodeString(int seed, String encoded, Object[] out) {
        try {
            int zero = 2 % 2;
            Object source;
            // The char array of encoded is the source; a null string is passed through and fails
            // at the length read.
            if (encoded != null) {
                int next = slotA + 91;
                slotB = next % 128;
                int parity = next % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            DecodeCursor state = new DecodeCursor();
            state.seed = seed;
            int length = chars.length;
            // Holds one 64-bit value per input character until the second pass narrows them to
            // chars.
            long[] decoded = new long[length];
            state.index = 0;
            // Counter steps here only feed the branch choice below.
            int step = slotB + 3;
            slotA = step % 128;
            int stepParity = step % 2;
            Throwable failure;
            while (true) {
                // Nothing in this method increments state.index; the reflective advance call must
                // move it forward or the loop never ends.
                if (state.index >= chars.length) {
                    char[] result = new char[length];
                    state.index = 0;
                    while (true) {
                        // Second pass: once every position has been narrowed and advanced, the
                        // string is complete.
                        if (state.index >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        // The cast keeps only the low 16 bits of the decoded value.
                        result[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            // Methods are cached under fixed integer ids, so the class is loaded
                            // and the method looked up only on the first call.
                            Object advance = ReflectionCache.methods.get(1716898901);
                            if (advance == null) {
                                Class loaded = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                        '0') + 1), 1497 - Drawable.resolveOpacity(0, 0),
                                        Gravity.getAbsoluteGravity(0, 0) + 10);
                                byte nameBase = (byte) 0;
                                byte nameSize = (byte) nameBase;
                                Object[] name = new Object[1];
                                decodeName(nameBase, nameSize, (byte) nameSize, name);
                                advance = loaded.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1716898901, advance);
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable th) {
                            failure = th;
                            break;
                        }
                    }
                    break;
                }
                int round = slotA + 43;
                slotB = round % 128;
                // Both branches do the same three steps: transform the character, mask it, then
                // advance the state.
                if (round % 2 == 0) {
                    int position = state.index;
                    char ch = chars[state.index];
                    long value;
                    try {
                        Object[] transformArgs = new Object[3];
                        transformArgs[2] = state;
                        transformArgs[1] = state;
                        transformArgs[0] = (int) ch;
                        Object transform = ReflectionCache.methods.get(1763821671);
                        if (transform == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class loaded = (Class) ReflectionCache.loadClass((char) ((complexToFloat
                                    > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 28633),
                                    TextUtils.getOffsetBefore("", 0) + 992, KeyEvent.getDeadChar(0, 0) + 10);
                            byte nameBase = (byte) 1;
                            byte nameSize = (byte) (nameBase - 1);
                            Object[] name = new Object[1];
                            decodeName(nameBase, nameSize, (byte) nameSize, name);
                            transform = loaded.getMethod((String) name[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1763821671, transform);
                        }
                        // The transform receives the character code and the shared state twice and
                        // returns a boxed long.
                        value = (Long) ((Method) transform).invoke(null, transformArgs);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    // Since + binds tighter than ^, the mask here is keyMask plus the constant,
                    // XORed into value as one term.
                    decoded[position] = value ^ keyMask + -9210431077671400994L;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object advance = ReflectionCache.methods.get(1716898901);
                        if (advance == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class loaded = (Class) ReflectionCache.loadClass((char) (complexToFloat
                                    > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    ImageFormat.getBitsPerPixel(0) + 1498,
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 10);
                            byte nameBase = (byte) 0;
                            byte nameSize = (byte) nameBase;
                            Object[] name = new Object[1];
                            decodeName(nameBase, nameSize, (byte) nameSize, name);
                            advance = loaded.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1716898901, advance);
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        // Success moves on to the next character; any failure drops to the break
                        // with failure set.
                        continue;
                    } catch (Throwable th) {
                        failure = th;
                    }
                } else {
                    int position = state.index;
                    char ch = chars[state.index];
                    long value;
                    try {
                        Object[] transformArgs = new Object[3];
                        transformArgs[2] = state;
                        transformArgs[1] = state;
                        transformArgs[0] = (int) ch;
                        Object transform = ReflectionCache.methods.get(1763821671);
                        if (transform == null) {
                            char classSeed = (char) (28632 - TextUtils.indexOf("", '0', 0));
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class loaded = (Class) ReflectionCache.loadClass(classSeed,
                                    992 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 10);
                            byte nameBase = (byte) 1;
                            byte nameSize = (byte) (nameBase - 1);
                            Object[] name = new Object[1];
                            decodeName(nameBase, nameSize, (byte) nameSize, name);
                            transform = loaded.getMethod((String) name[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1763821671, transform);
                        }
                        value = (Long) ((Method) transform).invoke(null, transformArgs);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    // The other branch XORs keyMask with a different constant.
                    decoded[position] = value ^ (keyMask ^ 0x802df9bbdb2d89deL);
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object advance = ReflectionCache.methods.get(1716898901);
                        if (advance == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class loaded = (Class) ReflectionCache.loadClass((char) (1
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 1497,
                                    9 - TextUtils.lastIndexOf("", '0', 0, 0));
                            byte nameBase = (byte) 0;
                            byte nameSize = (byte) nameBase;
                            Object[] name = new Object[1];
                            decodeName(nameBase, nameSize, (byte) nameSize, name);
                            advance = loaded.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1716898901, advance);
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable th) {
                        failure = th;
                    }
                }
                break;
            }
            // Reflective failures arrive wrapped, so the cause is preferred when present, as at
            // each reflective call.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into no check, so checked throwables leave without a throws
        // clause; the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
