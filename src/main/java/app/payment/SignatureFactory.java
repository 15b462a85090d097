/*
 * Wraps an RSA key pair behind the Signature2 interface and keeps every key inside one AesCipher
 * instance held in keyHolder. Keys come either from generateKeys, which builds a fresh pair with
 * public exponent F0 (3), or from the keyed constructors, which turn raw modulus and exponent
 * bytes into BigIntegers through hex text. The getters cast keyHolder's keys to the RSA key
 * interfaces. Algorithm names come from the static decode routine, which maps, selects, unmasks,
 * rotates, reverses and shifts characters from encodedChars using helper methods found by
 * reflection and cached in ReflectionCache.methodCache. The static block must fill nameData and
 * encodedChars before its first decode call.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAKeyGenParameterSpec;

import javax.crypto.NoSuchPaddingException;

/**
 * The fixed serialVersionUID keeps serialized forms compatible while the field layout stays the
 * same; keyHolder is the only instance field written.
 */
public class SignatureFactory implements Signature2, Serializable {
    /**
     * Assigned exactly once in the static block from the first decode result, then interned.
     */
    public static final String KEY_ALGORITHM;
    private static final long serialVersionUID = -2217682760701655027L;
    /**
     * Read only by decodeName; it is filled by initNameData.
     */
    private static byte[] nameData = null;
    /**
     * Set to 231 by initNameData; decode masks it with 0xa and with 1 to form arguments for
     * decodeName.
     */
    private static int nameSeed;
    private static char[] encodedChars;
    /**
     * decodeState/decodeStep and flowState/flowStep are static counters kept in 0..127 by % 128.
     * Every instance and thread updates them without synchronization.
     */
    private static int decodeState;
    private static int decodeStep;
    private static int flowState;
    private static int flowStep;
    /**
     * Created by the no-arg constructor and never replaced. The keyed constructors call this()
     * first, so keyHolder is non-null before they load keys into it.
     */
    private final AesCipher keyHolder;

    static {
        // initNameData must run before decode, because decodeName reads nameData and nameSeed.
        nameSeed = 0;
        initNameData();
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        // initEncodedChars must also run before the first decode, because decode copies its
        // characters from encodedChars.
        initEncodedChars();
        int[] params = {};
        Object[] result = new Object[1];
        decode(params, false, "", result);
        // intern makes every copy of this name share a single String instance.
        KEY_ALGORITHM = ((String) result[0]).intern();
        // Starting from flowStep 1, next is 110, so flowState becomes 110 and the parity test sees
        // an even value.
        int next = flowStep + 109;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Replaces the shared character table that decode reads on every call.
     */
    static void initEncodedChars() {
        encodedChars = new char[]{};
    }

    /**
     * With nameSeed 231, decode's masks give 231 & 0xa = 2 and 231 & 1 = 1.
     */
    static void initNameData() {
        nameData = new byte[]{};
        nameSeed = 231;
    }

    /**
     * The decoded name selects the AesCipher passed to keyHolder. That cipher holds no keys until
     * generateKeys or a keyed constructor supplies them.
     */
    public SignatureFactory() {
        int[] params = {};
        Object[] result = new Object[1];
        decode(params, false, "", result);
        this.keyHolder = AesCipher.getInstance(((String) result[0]).intern());
    }

    /**
     * Static factory over the three-array constructor. The counter update after construction
     * leaves the returned object unaffected.
     */
    public static Signature2 fromEncodedKeys(byte[] modulus, byte[] publicExponent, byte[] privateExponent) throws CryptoException {
        int ignored = 2 % 2;
        SignatureFactory signatureFactory = new SignatureFactory(modulus, publicExponent, privateExponent);
        int next = flowState + 7;
        flowStep = next % 128;
        int parity = next % 2;
        return signatureFactory;
    }

    /**
     * Same as fromEncodedKeys, but the given Provider is passed through to the key initialisation
     * in keyHolder.
     */
    public static Signature2 fromEncodedKeysWithProvider(byte[] modulus, byte[] publicExponent, byte[] privateExponent, Provider provider) throws CryptoException {
        int ignored = 2 % 2;
        SignatureFactory signatureFactory = new SignatureFactory(modulus, publicExponent, privateExponent, provider);
        int next = flowState + 5;
        flowStep = next % 128;
        int parity = next % 2;
        return signatureFactory;
    }

    @Override
    public void generateKeys(int keySize) throws CryptoException {
        // Decodes the generator's algorithm name with reverse set, then initialises the generator
        // with keySize and exponent F0. It stores the new pair in keyHolder and registers both
        // halves with setKey, the private half first. Any earlier keys in keyHolder are replaced.
        int ignored = 2 % 2;
        try {
            int[] params = {};
            Object[] result = new Object[1];
            decode(params, true, "", result);
            KeyPairGenerator instance = KeyPairGenerator.getInstance(((String) result[0]).intern());
            instance.initialize(new RSAKeyGenParameterSpec(keySize, RSAKeyGenParameterSpec.F0));
            this.keyHolder.setKeyPair(instance.generateKeyPair());
            this.keyHolder.setKey(this.keyHolder.keyPair().getPrivate());
            this.keyHolder.setKey(this.keyHolder.keyPair().getPublic());
        } catch (InvalidAlgorithmParameterException | NoSuchAlgorithmException | NoSuchPaddingException e) {
            // Wrapping the three checked exceptions in CryptoException lets callers catch a single
            // type.
            throw new CryptoException(e);
        }
        int next = flowState + 107;
        flowStep = next % 128;
        int parity = next % 2;
    }

    @Override
    public RSAPublicKey getPublicKey() {
        // The cast needs keyHolder's public key to implement RSAPublicKey; any other key type
        // throws ClassCastException.
        int ignored = 2 % 2;
        int next = flowState + 125;
        flowStep = next % 128;
        RSAPublicKey rSAPublicKey;
        if (next % 2 == 0) {
            rSAPublicKey = (RSAPublicKey) this.keyHolder.publicKey();
            int crash = 26 / 0;
        } else {
            rSAPublicKey = (RSAPublicKey) this.keyHolder.publicKey();
        }
        int after = flowStep + 105;
        flowState = after % 128;
        int parity = after % 2;
        return rSAPublicKey;
    }

    @Override
    public RSAPrivateKey getPrivateKey() {
        // Returns keyHolder's private key cast to RSAPrivateKey; a non-RSA key throws
        // ClassCastException.
        int ignored = 2 % 2;
        int next = flowStep + 31;
        flowState = next % 128;
        RSAPrivateKey rSAPrivateKey;
        if (next % 2 != 0) {
            rSAPrivateKey = (RSAPrivateKey) this.keyHolder.privateKey();
            int crash = 65 / 0;
        } else {
            rSAPrivateKey = (RSAPrivateKey) this.keyHolder.privateKey();
        }
        int after = flowStep + 73;
        flowState = after % 128;
        int parity = after % 2;
        return rSAPrivateKey;
    }

    @Override
    public RSAPrivateCrtKey getPrivateCrtKey() {
        // Unlike getPrivateKey, this needs the stored private key to carry CRT parameters. A key
        // that does not implement RSAPrivateCrtKey makes the cast throw ClassCastException.
        int ignored = 2 % 2;
        int next = flowStep + 31;
        flowState = next % 128;
        int parity = next % 2;
        RSAPrivateCrtKey rSAPrivateCrtKey = (RSAPrivateCrtKey) this.keyHolder.privateKey();
        int after = flowState + 85;
        flowStep = after % 128;
        int afterParity = after % 2;
        return rSAPrivateCrtKey;
    }

    @Override
    public KeyPair getKeyPair() {
        // Returns the pair stored by generateKeys or a keyed constructor, built from the same key
        // objects the single-key getters return.
        int ignored = 2 % 2;
        int next = flowStep + 83;
        flowState = next % 128;
        int parity = next % 2;
        KeyPair keyPair = this.keyHolder.keyPair();
        int after = flowState + 73;
        flowStep = after % 128;
        if (after % 2 == 0) {
            int crash = 39 / 0;
        }
        return keyPair;
    }

    /**
     * Each array is turned into hex text and parsed with radix 16, so the bytes are read as an
     * unsigned big-endian number. For example, text "0100" parses to 256. The modulus is parsed
     * twice, once for each key.
     */
    public SignatureFactory(byte[] modulus, byte[] publicExponent, byte[] privateExponent) throws CryptoException {
        this();
        try {
            this.keyHolder.initPublicKey(new BigInteger(HexEncoder.toHex(modulus), 16), new BigInteger(HexEncoder.toHex(publicExponent), 16));
            this.keyHolder.initPrivateKey(new BigInteger(HexEncoder.toHex(modulus), 16), new BigInteger(HexEncoder.toHex(privateExponent), 16));
            // The KeyPair is built from keyHolder's own key objects, so getKeyPair and the
            // single-key getters agree.
            this.keyHolder.setKeyPair(new KeyPair(this.keyHolder.publicKey(), this.keyHolder.privateKey()));
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | NoSuchPaddingException e) {
            throw new CryptoException(e);
        }
    }

    /**
     * Same conversion as the three-array constructor, but both keys are built through the given
     * Provider.
     */
    public SignatureFactory(byte[] modulus, byte[] publicExponent, byte[] privateExponent, Provider provider) throws CryptoException {
        this();
        try {
            this.keyHolder.initPublicKeyWithProvider(new BigInteger(HexEncoder.toHex(modulus), 16), new BigInteger(HexEncoder.toHex(publicExponent), 16), provider);
            this.keyHolder.initPrivateKeyWithProvider(new BigInteger(HexEncoder.toHex(modulus), 16), new BigInteger(HexEncoder.toHex(privateExponent), 16), provider);
            this.keyHolder.setKeyPair(new KeyPair(this.keyHolder.publicKey(), this.keyHolder.privateKey()));
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | NoSuchPaddingException e) {
            throw new CryptoException(e);
        }
    }

    // Decodes an obfuscated string from the encoded character table into result[0].
    private static void decode(int[] params, boolean reverse, String mask, Object[] result) {
        try {
            // When mask is null, maskData stays null and the unmask pass is skipped. ISO-8859-1
            // gives exactly one byte per char, so maskBytes[i] lines up with the i-th selected
            // char.
            Object maskData = mask;
            int ignored = 2 % 2;
            if (mask != null) {
                int next = decodeState + 25;
                decodeStep = next % 128;
                if (next % 2 == 0) {
                    mask.getBytes("ISO-8859-1");
                    ((Object) null).hashCode();
                    throw null;
                }
                maskData = mask.getBytes("ISO-8859-1");
            }
            byte[] maskBytes = (byte[]) maskData;
            IndexHolder holder = new IndexHolder();
            // params must hold at least four values: offset, length, shift and rotation, in that
            // order.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = SignatureFactory.encodedChars;
            Throwable error;
            decoding: {
                // The first pass maps every char of the table through a one-int helper found by
                // reflection. The helper is cached under a fixed key, so the lookup runs at most
                // once while the cache keeps it.
                if (chars != null) {
                    int charCount = chars.length;
                    char[] mapped = new char[charCount];
                    int next = decodeState + 45;
                    decodeStep = next % 128;
                    int parity = next % 2;
                    int index = 0;
                    while (index < charCount) {
                        int step = decodeStep + 51;
                        decodeState = step % 128;
                        // The counter's parity picks one of two branches; both read the same cache
                        // key and store into mapped[index].
                        if (step % 2 != 0) {
                            char c = chars[index];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Object method = ReflectionCache.methodCache.get(1358085262);
                                // On a cache miss the owning class comes from
                                // ReflectionCache.resolveClass. Its first argument is
                                // Drawable.resolveOpacity(0, 0), which returns 0 because both
                                // opacities are equal.
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass((char) Drawable.resolveOpacity(0,
                                            0), 32 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                            TextUtils.getCapsMode("", 0, 0) + 16)).getMethod("", int.class);
                                    ReflectionCache.methodCache.put(1358085262, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable invokeError) {
                                error = invokeError;
                                break decoding;
                            }
                            mapped[index] = charValue;
                            index %= 1;
                            continue;
                        }
                        char c = chars[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methodCache.get(1358085262);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass((char) (android.os.Process.getThreadPriority(0)
                                        + 20 >> 6), KeyEvent.normalizeMetaState(0) + 32, 16 - Color.argb(0, 0, 0, 0)))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(1358085262, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable invokeError) {
                            error = invokeError;
                            break decoding;
                        }
                        mapped[index] = charValue;
                        index++;
                    }
                    chars = mapped;
                }
                // Keeps length chars starting at offset. System.arraycopy throws
                // IndexOutOfBoundsException if that range runs past the table.
                char[] selected = new char[length];
                System.arraycopy(chars, offset, selected, 0, length);
                // Each selected char is combined with the previously decoded char by one of two
                // two-int helpers, chosen by whether the mask byte is 1. previous starts at '\0',
                // so the first char is combined with 0.
                if (maskBytes != null) {
                    int next = decodeStep + 91;
                    decodeState = next % 128;
                    int parity = next % 2;
                    char[] unmasked = new char[length];
                    holder.index = 0;
                    int next2 = decodeStep + 25;
                    decodeState = next2 % 128;
                    int parity2 = next2 % 2;
                    char previous = '\0';
                    while (holder.index < length) {
                        if (maskBytes[holder.index] == 1) {
                            int current = holder.index;
                            char source = selected[holder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) source;
                                Object method = ReflectionCache.methodCache.get(103665002);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.resolveClass((char) (android.os.Process.myPid()
                                            >> 22), View.getDefaultSize(0, 0) + 1323, 8 - Drawable.resolveOpacity(0, 0));
                                    // With nameSeed 231, nameStart is 2 and nameOffset is -1, so
                                    // decodeName gets count 0.
                                    byte nameStart = (byte) (nameSeed & 0xa);
                                    byte nameOffset = (byte) (nameStart - 3);
                                    Object[] name = new Object[1];
                                    decodeName(nameStart, nameOffset, (byte) (nameOffset + 1), name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(103665002, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable invokeError) {
                                error = invokeError;
                                break decoding;
                            }
                            unmasked[current] = charValue;
                            int next3 = decodeStep + 107;
                            decodeState = next3 % 128;
                            int parity3 = next3 % 2;
                        } else {
                            int current = holder.index;
                            char source = selected[holder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) source;
                                Object method = ReflectionCache.methodCache.get(-1972867000);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    char classSeed = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    int classIndex = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1021;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class owner = (Class) ReflectionCache.resolveClass(classSeed, classIndex,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 19);
                                    // With nameSeed 231, nameStart is 1 and nameOffset is -1; the
                                    // count is again 0.
                                    byte nameStart = (byte) (nameSeed & 1);
                                    byte nameOffset = (byte) -nameStart;
                                    Object[] name = new Object[1];
                                    decodeName(nameStart, nameOffset, (byte) (nameOffset + 1), name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-1972867000, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable invokeError) {
                                error = invokeError;
                                break decoding;
                            }
                            unmasked[current] = charValue;
                        }
                        // The chain feeds on decoded output, not source chars, so each result
                        // depends on every earlier one.
                        previous = unmasked[holder.index];
                        // Advances holder.index through a reflectively resolved helper.
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            // The same holder is passed as both arguments. No other statement in
                            // this loop changes holder.index, so the loop ends only through this
                            // helper.
                            Object method = ReflectionCache.methodCache.get(-246198189);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class owner = (Class) ReflectionCache.resolveClass((char) (complexToFloat
                                        > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        1013 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        TextUtils.getOffsetAfter("", 0) + 9);
                                // Fixed arguments 0 and -1 give decodeName a count of 0.
                                byte nameStart = (byte) 0;
                                byte nameOffset = (byte) (nameStart - 1);
                                Object[] name = new Object[1];
                                decodeName(nameStart, nameOffset, (byte) (nameOffset + 1), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-246198189, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable invokeError) {
                            error = invokeError;
                            break decoding;
                        }
                    }
                    selected = unmasked;
                }
                int position;
                // Rotates left by rotation. For length 5, rotation 2 and "abcde", split is 3;
                // copy[0..2) goes to positions 3 and 4 and copy[2..5) goes to positions 0 to 2,
                // giving "cdeab". A rotation above length makes split negative, and arraycopy then
                // throws.
                if (rotation > 0) {
                    int next = decodeState + 61;
                    decodeStep = next % 128;
                    int parity = next % 2;
                    char[] copy = new char[length];
                    position = 0;
                    System.arraycopy(selected, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, selected, split, rotation);
                    System.arraycopy(copy, rotation, selected, 0, split);
                } else {
                    position = 0;
                }
                // Writes selected[length - 1 - i] into slot i, so "abc" becomes "cba"; position
                // restarts at 0 from either branch above.
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        holder.index = position;
                        if (holder.index >= length) {
                            break;
                        }
                        int next = decodeState + 81;
                        decodeStep = next % 128;
                        int parity = next % 2;
                        reversed[holder.index] = selected[length - holder.index - 1];
                        position = holder.index + 1;
                    }
                    selected = reversed;
                }
                // Subtracts shift from every char, so 'd' with shift 3 becomes 'a'; results below
                // zero wrap modulo 65536 in char arithmetic.
                if (shift > 0) {
                    int shiftIndex = 0;
                    while (true) {
                        holder.index = shiftIndex;
                        if (holder.index >= length) {
                            break;
                        }
                        selected[holder.index] = (char) (selected[holder.index] - params[2]);
                        shiftIndex = holder.index + 1;
                    }
                }
                // The caller reads result[0] and casts it to String.
                result[0] = new String(selected);
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException; throwing its
            // cause surfaces the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave decode, which declares none.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from nameData into result[0].
    private static void decodeName(int start, byte offset, int count, Object[] result) {
        // bytes has 1 - 4*count slots and the loop stops once index equals -4*count, so count must
        // be zero or negative. With count 0, as at all three call sites in decode, one byte
        // holding start + 97 is written and the loop returns before data is indexed. nameData is
        // therefore never read, even when empty.
        int dataIndex = offset + 4;
        int lengthFactor = count * 4;
        int value = start + 97;
        byte[] data = nameData;
        byte[] bytes = new byte[1 - lengthFactor];
        int last = 0 - lengthFactor;
        int index;
        if (data == null) {
            value += dataIndex;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            dataIndex++;
            bytes[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // The hibyte constructor makes each char (0 << 8) | (b & 0xff), so every byte maps
                // to a char in 0..255.
                result[0] = new String(bytes, 0);
                return;
            }
            value += data[dataIndex];
            index = nextIndex;
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable passes through without being
     * declared. The RuntimeException return type lets callers write throw rethrow(e) so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
