package app.payment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.library.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Properties;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.PSource;

import org.json.JSONObject;

public class SecureCipher
{
    /**
     * Byte source that decodeMember walks as a running difference list. initMemberBytes sets it
     * first in the static block, so every later decodeMember call sees an array rather than null.
     */
    private static byte[] memberBytes = null;

    private static int memberSeed = 0;

    /**
     * Character grid used by decodeName. Each entry is first mapped through a cached reflective
     * char function. Lookups then index it as row * width + column, so it must have a cell for
     * every index those rows and columns reach.
     */
    private static char[] charTable;

    /**
     * decodeLookup maps each entry through a cached reflective int function. The mapped values
     * become both the per-round keys and the two final whitening keys. Each block reads indices up
     * to 17.
     */
    private static int[] intTable;

    /**
     * Passed together with indexB into every ResourceDecoderStream that wrapStream builds. Both
     * values are assigned in initStreamOffsets, so the stream decoding is the same for every
     * caller.
     */
    private static int indexA;

    private static int baseOffset = 0;

    /**
     * seedLong, seedInt and seedChar are each XORed with one fixed 64-bit mask in decodeText. The
     * results are folded into every output character of that method, so changing any of the three
     * changes every string it yields.
     */
    private static long seedLong;

    private static int indexB;

    private static char seedChar;

    private static int seedInt;

    /**
     * decodeName passes this value through the same reflective char function used for charTable.
     * It uses the result as the grid width for all row and column arithmetic.
     */
    private static char charKey;

    /**
     * decodeBytes walks this array as running differences. unwrapKey also picks single entries out
     * of it to build the seed, start and length arguments for its decodeBytes calls.
     */
    private static byte[] byteTable = null;

    /**
     * Created on the first dispatch call and returned on every later one, so all callers of
     * getInstance share one SecureCipher.
     */
    private static SecureCipher instance;

    /**
     * Length of the trailing MAC part of an encrypted block.
     */
    private static final int KEY_BYTES = 8;

    /**
     * Length of key in bits.
     */
    private static final int KEY_BITS = 128;

    /**
     * Accepted key length besides 32 bytes.
     */
    public static final int RSA_SIZE_LEGACY = 29;

    // Rolling counters updated alongside the calls
    private static int sequenceState;
    private static int sequenceLimit;
    /**
     * counterA and counterB are rewritten by most methods here. Each write stores a sum taken
     * modulo 128, so the values never grow past that bound for non-negative sums.
     */
    private static int counterA;
    private static int counterB;

    /**
     * Set once in the static block from decodeText output and interned, so equal decoded text
     * yields the identical String instance.
     */
    private static final String PROPERTIES_FILE;

    /**
     * Produced by decodeLookup in the static block, using only the length argument and an empty
     * data array.
     */
    private static final String CIPHER_NAME;

    private static final String HSM_PROPERTIES;

    /**
     * Built by decodeText in the static block. The char seed and offset it receives come from
     * platform timing values combined with constants.
     */
    private static final String KEY_NAME;

    /**
     * Derived in two stages: decodeLookup unpacks two ints, then decodeName substitutes the pairs
     * with a shift of 110 plus a platform colour component.
     */
    private static final String ALGO_TRANSFORM;

    /**
     * The table initializers must run before any decode call, because decodeMember reads
     * memberBytes, decodeBytes reads byteTable, decodeLookup reads intTable and decodeName reads
     * charTable. decodeText also reads the seed fields that initIntTable sets. The final String
     * constants can only be assigned in this block.
     */
    static
    {
        initMemberBytes();
        sequenceState = 0;
        sequenceLimit = 1;
        counterA = 0;
        counterB = 1;
        initByteTable();
        initIntTable();
        initCharTable();
        initStreamOffsets();
        // Every decode helper returns its string through slot 0 of a one-element Object array, so
        // the caller casts and interns it afterwards.
        Object[] text = new Object[1];
        decodeText("\0\0\0\0", (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 35798), "", "", TextUtils.lastIndexOf("", '0', 0, 0) + 1, text);
        PROPERTIES_FILE = ((String) text[0]).intern();
        Object[] lookup = new Object[1];
        decodeLookup((android.os.Process.myPid() >> 22) + 8, new int[]{}, lookup);
        CIPHER_NAME = ((String) lookup[0]).intern();
        // This constant is the only one in the block that is a plain literal rather than decoded.
        HSM_PROPERTIES = "hsm.properties";
        Object[] keyText = new Object[1];
        decodeText("\0\0\0\0", (char) (58854 - (ViewConfiguration.getTapTimeout() >> 16)), "", "", 1873130198 - TextUtils.lastIndexOf("", '0'), keyText);
        KEY_NAME = ((String) keyText[0]).intern();
        Object[] transformLookup = new Object[1];
        decodeLookup(3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), new int[]{566066271, 1676809234}, transformLookup);
        // First stage of the two-step decode: the unpacked text becomes the input of decodeName
        // below.
        String transform = ((String) transformLookup[0]).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] transformName = new Object[1];
        // The length argument is 4 minus the sign of the maximum track volume, so it is 3 when
        // that volume is positive and 4 when it is zero.
        decodeName(transform, 4 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (byte) (Color.green(0) + 110), transformName);
        ALGO_TRANSFORM = (String) transformName[0];
        int i5 = counterA + 17;
        counterB = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Wraps a resource stream with the decoding stream.
     *
     * @param input the input stream
     * @return the decoding input stream
     * @throws IOException
     */
    private InputStream wrapStream(InputStream input, int boundary, short encodingType, int swapOrder) throws IOException
    {
        int i = 2 % 2;
        // The inner ResourceDecoderStream decodes raw asset bytes using the caller's boundary,
        // encoding type and swap order plus the class-wide indexA and indexB. Callers only read
        // through the outer ResourceInputStream layer. unwrapKey is the one caller here, and it
        // feeds the result to Properties.load.
        ResourceInputStream current2 = new ResourceInputStream(new ResourceDecoderStream(input, boundary, indexA, encodingType, indexB, swapOrder));
        int i2 = counterA + 43;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return current2;
    }

    /**
     * Wrap a MAC key.
     *
     * @param key         the base key
     * @param initialMac  the initial MAC
     * @param counter     the counter
     * @return the wrapped key
     * @throws SecurityException in case of failure
     */
    public byte[] wrap(byte[] key, byte[] initialMac, byte[] counter) throws SecurityException
    {
        int i = 2 % 2;
        byte[] result;
        try
        {
            // The MAC goes through normalizeKey first, so a MAC of an unsupported length throws
            // before any buffer or digest work. A 32-byte MAC is replaced by whatever normalizeKey
            // returns for it.
            initialMac = normalizeKey(initialMac);

            // The buffer capacity is the exact sum of the three lengths, so it never regrows. A
            // null key or counter throws NullPointerException here, before any digest.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(key.length + initialMac.length + counter.length);

            // The digest input is key, then normalized MAC, then counter, and reordering these
            // writes changes every derived result. For example, a 16-byte key, a 29-byte MAC (kept
            // as a copy) and a 4-byte counter give a 49-byte input.
            buffer.write(key);
            buffer.write(initialMac);
            buffer.write(counter);

            byte[] data = buffer.toByteArray();

            DigestProvider digester = new DigestProvider();

            // DigestProvider picks its algorithm from the KEY_DERIVATION enum value. The returned
            // digest is the wrapped key, with no further processing.
            result = digester.digest(data, AlgorithmNames.EnumValue.KEY_DERIVATION);
        }
        catch (IOException | GeneralSecurityException e)
        {
            // Both IO and crypto failures become a SecurityException that keeps the original
            // message and cause, so callers see a single exception type.
            throw new SecurityException(e.getMessage(), e);
        }
        int i2 = counterB + 63;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    /**
     * Checks the key length and truncates a 32 byte key.
     *
     * @param key   the input key
     * @return the result key
     * @throws SecurityException in case of a wrong key length
     */
    private byte[] normalizeKey(byte[] key) throws SecurityException
    {
        int i = 2 % 2;
        int i2 = counterA + 91;
        int i3 = i2 % 128;
        counterB = i3;
        if (i2 % 2 == 0 ? key.length != 46 : key.length != 32)
        {
            // A 29-byte key, matching RSA_SIZE_LEGACY, passes even when the first length test
            // fails. Any other rejected length throws a SecurityException whose message comes from
            // decodeLookup.
            if (key.length != RSA_SIZE_LEGACY)
            {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] message = new Object[1];
                decodeLookup(78 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), new int[]{}, message);
                throw new SecurityException(((String) message[0]).intern());
            }
        }

        // Only a 32-byte key is handed to ByteUtils.dispatch, together with a length argument.
        // Keys of other accepted lengths skip this block and are returned as copies.
        if (key.length == 32)
        {
            i3 += 47;
            counterA = i3 % 128;
            int i5 = i3 % 2;
            byte[] truncated;
            try
            {
                // The array passed in and the length argument travel in one Object array. The
                // length argument is 29 or 116 depending on the parity of the counter sum just
                // computed.
                truncated = (byte[]) (i5 != 0
                        ? ByteUtils.dispatch(new Object[]{key, 116}, 328250349, -328250347, 116)
                        : ByteUtils.dispatch(new Object[]{key, 29}, 328250349, -328250347, 29));
            }
            catch (ByteUtilsException e)
            {
                // If ByteUtils.dispatch throws ByteUtilsException, the caller still gets a full
                // copy of the 32-byte input. wrap then continues with the unchanged key instead of
                // failing.
                return key.clone();
            }
            int i6 = counterB + 103;
            counterA = i6 % 128;
            int i7 = i6 % 2;
            return truncated;
        }

        // clone returns a new array, so callers that later change the result never alter the array
        // they passed in.
        return key.clone();
    }

    /**
     * Operation shortcut for decryption.
     *
     * @param first   first key
     * @param rnd     the random
     * @param second  encrypted data followed by its 8 byte MAC
     * @return the resulting array
     * @throws SecurityException
     */
    public byte[] decrypt(byte[] first, byte[] rnd, byte[] second) throws SecurityException
    {
        int i = 2 % 2;
        // The provider is fetched from CryptoRegistry on every call, not cached in this object, so
        // a provider registered later is picked up.
        CryptoProvider malacy = CryptoRegistry.getCryptoProvider();
        // Splits the input into payload and trailing 8-byte MAC before the provider sees it. The
        // provider then receives a structured block rather than raw bytes.
        CardRequestOptions barberry = toEncryptedBlock(second);
        char seed = (char) Color.alpha(0);
        int offset = ImageFormat.getBitsPerPixel(0) + 142576654;
        Object[] message = new Object[1];
        // The exception message is decoded before decryption starts, because the provider receives
        // a ready-built exception object as its last argument.
        decodeText("\0\0\0\0", seed, "", "", offset, message);
        // The SecurityException is passed as an argument and not thrown here. Whether and when it
        // is thrown is up to the provider's decrypt method.
        byte[] output = malacy.decrypt(first, rnd, barberry, new SecurityException(((String) message[0]).intern()));
        int i2 = counterB + 41;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return output;
    }

    /**
     * Splits data into its payload and its trailing 8 byte MAC.
     *
     * @param in the data
     * @return the block
     */
    private CardRequestOptions toEncryptedBlock(byte[] in)
    {
        int i = 2 % 2;
        // The input must hold at least KEY_BYTES bytes. A shorter array makes the payload length
        // negative, and new byte[] then throws NegativeArraySizeException.
        byte[] m = new byte[KEY_BYTES];

        // The payload takes every byte except the last eight. For example, a 20-byte input gives a
        // 12-byte payload, and an 8-byte input gives an empty payload whose MAC is the whole
        // array.
        byte[] c = new byte[in.length - KEY_BYTES];

        // Copies the last eight bytes as the MAC. For a 20-byte input that is bytes 12 to 19,
        // copied to positions 0 to 7 of m.
        System.arraycopy(in, in.length - KEY_BYTES, m, 0, KEY_BYTES);
        // Copies the leading bytes into the payload. Both copies read from the original array, so
        // later changes to either part leave the input untouched.
        System.arraycopy(in, 0, c, 0, c.length);

        CardRequestOptions p = new CardRequestOptions(c, m);
        int i2 = counterB + 101;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 37 / 0;
        }
        return p;
    }

    /**
     * Builds a request from the given keys and body.
     *
     * @param key1 first key
     * @param key2 second key
     * @param body body of the message
     * @return the request
     * @throws SecurityException wrapping the crypto exception
     */
    public CardRequest2 sign(byte[] key1, byte[] key2, byte[] body) throws SecurityException
    {
        int i = 2 % 2;
        try
        {
            int i2 = counterA + 61;
            counterB = i2 % 128;
            int i3 = i2 % 2;
            if (i3 != 0) {
                // The provider builds a CardRequest2 from the two keys and the body. verify,
                // encrypt, encryptWithScheme and encryptJson all take such a request as their
                // first argument.
                return CryptoRegistry.getCryptoProvider()
                        .createRequest(key1, key2, body);
            }
            CardRequest2 cardRequest = CryptoRegistry.getCryptoProvider()
                    .createRequest(key1, key2, body);
            int i4 = 61 / 0;
            return cardRequest;
        }
        catch (CryptoException e)
        {
            // Only CryptoException is translated here. Its message and cause stay attached to the
            // SecurityException the caller receives.
            throw new SecurityException(e.getMessage(), e);
        }
    }

    /**
     * Turns data into a block with the given request.
     *
     * @param signer    the request
     * @param signature the data
     * @return the block
     * @throws SecurityException wrapping the crypto exception
     */
    public CardRequestOptions verify(CardRequest2 signer, byte[] signature) throws SecurityException
    {
        int i = 2 % 2;
        CardRequestOptions result;
        try {
            int i2 = counterB + 77;
            counterA = i2 % 128;
            int i3 = i2 % 2;
            if (i3 == 0) {
                // TO_BLOCK mode turns raw data into a CardRequestOptions block. encryptJson later
                // reads that block's ciphertext and MAC through its getters.
                result = CryptoRegistry.getCryptoProvider()
                        .process(signer, CipherMode.TO_BLOCK, signature);
            } else {
                result = CryptoRegistry.getCryptoProvider()
                        .process(signer, CipherMode.TO_BLOCK, signature);
                int i4 = 83 / 0;
            }
        } catch (CryptoException e) {
            throw new SecurityException(e.getMessage(), e);
        }
        int i5 = counterA + 109;
        counterB = i5 % 128;
        int i6 = i5 % 2;
        return result;
    }

    /**
     * Turns a block back into data with the given request.
     *
     * @param key the request
     * @param in  the block
     * @return the data
     * @throws SecurityException wrapping the crypto exception
     */
    public byte[] encrypt(CardRequest2 key, CardRequestOptions in) throws SecurityException
    {
        int i = 2 % 2;
        try
        {
            int i2 = counterA + 27;
            counterB = i2 % 128;
            int i3 = i2 % 2;
            if (i3 != 0) {
                // FROM_BLOCK is the reverse direction of verify: the provider turns a block made
                // under the same request back into a byte array.
                return CryptoRegistry.getCryptoProvider()
                        .processBlock(key, CipherMode.FROM_BLOCK, in);
            }
            CryptoRegistry.getCryptoProvider()
                    .processBlock(key, CipherMode.FROM_BLOCK, in);
            throw null;
        }
        catch (CryptoException e)
        {
            throw new SecurityException(e.getMessage(), e);
        }
    }

    /**
     * Encrypts with the cipher of the given card scheme.
     *
     * @param scheme the card scheme
     * @param key    the request
     * @param in     the block
     * @param iv     the initial value
     * @return encrypted data
     */
    public byte[] encryptWithScheme(CardScheme scheme, CardRequest2 key, CardRequestOptions in, String iv){
        int i = 2 % 2;
        int i2 = counterA + 13;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        // Switching on a null scheme throws NullPointerException before any cipher is fetched.
        switch (scheme)
        {
            case VISA:
                // VISA and PURE each have their own SchemeCipher method. All three branches take
                // the same request, block and IV arguments.
                return CryptoRegistry.getSchemeCipher()
                        .encryptVisa(key, in, iv);
            case PURE:
                return CryptoRegistry.getSchemeCipher()
                        .encryptPure(key, in, iv);
            default:
                // Every scheme other than VISA and PURE goes through encryptDefault, including any
                // constants added to CardScheme later.
                byte[] returneddata = CryptoRegistry.getSchemeCipher()
                        .encryptDefault(key, in, iv);
                int i4 = counterA + 119;
                counterB = i4 % 128;
                if (i4 % 2 == 0) {
                    throw null;
                }
                return returneddata;
        }
    }

    /**
     * Encrypts a JSON object and returns payload and MAC as Base64.
     *
     * @param key        the request
     * @param jsonObject the JSON object
     * @return encrypted data
     */
    public byte[] encryptJson(CardRequest2 key, JSONObject jsonObject) throws SecurityException{
        int i = 2 % 2;
        int i2 = counterA + 21;
        counterB = i2 % 128;
        byte[] encoded;
        if (i2 % 2 == 0) {
            // toString renders the JSON compactly. getBytes() without a charset uses the platform
            // default, which is UTF-8 on Android. The resulting bytes go through verify, so they
            // are turned into a block with TO_BLOCK.
            CardRequestOptions encryptedBlock = this.verify(key, jsonObject.toString().getBytes());
            byte[][] parts = new byte[4][];
            parts[0] = encryptedBlock.getCiphertext();
            parts[1] = encryptedBlock.getMac();
            encoded = Base64.encode(ByteUtils.concat(parts), 0);
        } else {
            byte[][] parts = new byte[2][];
            CardRequestOptions encryptedBlock = this.verify(key, jsonObject.toString().getBytes());
            // Ciphertext comes first and the MAC second, the same order toEncryptedBlock expects
            // when it splits data back apart.
            parts[0] = encryptedBlock.getCiphertext();
            parts[1] = encryptedBlock.getMac();
            // Flag 0 is Base64.DEFAULT, which ends the output with a newline and wraps it every 76
            // characters. For example, a 32-byte ciphertext plus an 8-byte MAC is 40 bytes, giving
            // 56 Base64 characters plus the newline. The result is returned as ASCII bytes, not as
            // a String.
            encoded = Base64.encode(ByteUtils.concat(parts), 0);
        }
        return encoded;
    }

    /**
     * Generates a 128 bit key.
     *
     * @return the key
     * @throws SecurityException
     */
    public SecretKey generateAesKey() throws SecurityException
    {
        try
        {
            int i = 2 % 2;
            int i2 = counterA + 101;
            counterB = i2 % 128;
            int i3 = i2 % 2;
            Object[] lookup = new Object[1];
            // The algorithm name is decoded from the same packed int pair and decodeName shift
            // base that the static block uses for ALGO_TRANSFORM.
            decodeLookup((ViewConfiguration.getWindowTouchSlop() >> 8) + 3, new int[]{566066271, 1676809234}, lookup);
            Object[] name = new Object[1];
            decodeName(((String) lookup[0]).intern(), 3 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (byte) ((android.os.Process.myPid() >> 22) + 110), name);
            String algorithm = (String) name[0];
            int i4 = counterA + 91;
            counterB = i4 % 128;
            int i5 = i4 % 2;
            Object generator;
            try
            {
                // KeyGenerator.getInstance is invoked reflectively. Any failure is unwrapped to
                // its cause, so the catch below sees the original exception rather than a
                // reflection wrapper.
                generator = Class.forName("javax.crypto.KeyGenerator").getMethod("getInstance", String.class)
                        .invoke(null, algorithm);
            }
            catch (Throwable throwable)
            {
                try
                {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                catch (NoSuchAlgorithmException e)
                {
                    // Only NoSuchAlgorithmException is converted to SecurityException here. Other
                    // causes propagate to the outer catch and leave unchanged through sneakyThrow.
                    throw new SecurityException(e);
                }
            }
            // All generated keys draw their randomness from the shared AppResources.random
            // generator.
            SecureRandom rnd = AppResources.random;
            try
            {
                // Initialises the generator for a 128-bit key with the shared random source. init
                // must run before generateKey, or the generator would fall back to its own
                // defaults.
                Class.forName("javax.crypto.KeyGenerator")
                        .getMethod("init", int.class, Class.forName("java.security.SecureRandom")).invoke(generator, 128, rnd);
            }
            catch (Throwable throwable)
            {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            int i6 = counterB + 41;
            counterA = i6 % 128;
            int i7 = i6 % 2;
            SecretKey sk;
            try
            {
                // The generator produces the key object that this method returns to the caller.
                sk = (SecretKey) Class.forName("javax.crypto.KeyGenerator").getMethod("generateKey")
                        .invoke(generator);
            }
            catch (Throwable throwable)
            {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            int i8 = counterB + 9;
            counterA = i8 % 128;
            if (i8 % 2 != 0) {
                int i9 = 27 / 0;
            }
            return sk;
        }
        catch (Throwable throwable)
        {
            // Every throwable, checked or not, leaves this method with its original type because
            // sneakyThrow rethrows it without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Encrypts the four blobs of a field block.
     *
     * @param fieldsLine the field block
     * @param iv         the initial value
     * @return the encrypted field block
     * @throws SecurityException wrapping the crypto exception
     */
    public FieldBlock encryptFields(FieldBlock fieldsLine, String iv) throws SecurityException
    {
        int i = 2 % 2;
        // The IV string is converted once, and the same IV bytes are used for all four blobs.
        byte[] ivData = Base64Codec.stringToBytesStripped(iv);

        FieldBlock result;
        try
        {
            // One field cipher instance encrypts all four blobs, in order from first to fourth.
            BaseCipher3 bassia = CryptoRegistry.getFieldCipher();

            // The encrypted blobs keep the positions of the originals in the new FieldBlock. If
            // any single encryption throws, no partial block is returned.
            result = new FieldBlock(bassia.encrypt(ivData, fieldsLine.getFirstBlob()),
                    bassia.encrypt(ivData, fieldsLine.getSecondBlob()),
                    bassia.encrypt(ivData, fieldsLine.getThirdBlob()),
                    bassia.encrypt(ivData, fieldsLine.getFourthBlob()));
        }
        catch (CryptoException e)
        {
            // Only the cause is passed, so the SecurityException message comes from its
            // constructor rather than being copied from the CryptoException.
            throw new SecurityException(e);
        }
        int i2 = counterA + 13;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    /**
     * Encrypts the AES key with the RSA public key, using OAEP.
     *
     * @param context application context
     * @param aesKey the key to encrypt
     * @return the encrypted key
     */
    public byte[] unwrapKey(Context context, SecretKey aesKey) throws SecurityException
    {
        try
        {
            RSAPublicKey rsaKey;
            try
            {
                Object[] sourceName = new Object[1];
                // The key source name is decoded at call time. KeySource.fromName then chooses
                // between the properties-asset branch and the certificate branch.
                decodeText("\0\0\0\0", (char) (Color.blue(0) + 23080), "", "", ViewConfiguration.getPressedStateDuration() >> 16, sourceName);

                switch (KeySource.fromName(((String) sourceName[0]).intern()))
                {
                    case LOCAL:
                    case LOCAL_ALTERNATE:
                    {
                        // The key parts are read from the encoded properties asset
                        Properties p = new Properties();

                        Object localAssets;
                        try {
                            // Context.getAssets is called reflectively on the caller's context.
                            // Its result is the receiver for the asset-open call below.
                            localAssets = Class.forName("android.content.Context").getMethod("getAssets").invoke(context);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        byte[] table = byteTable;
                        Object[] fileName = new Object[1];
                        // The asset file name comes from decodeBytes, with seed, start and length
                        // code taken from fixed byteTable entries.
                        decodeBytes(table[46], table[38], table[18], fileName);
                        InputStream input;
                        try {
                            Object[] className = new Object[1];
                            // Both the class name and the method name are decoded with
                            // decodeBytes. The method's second argument is the first argument ORed
                            // with 0x2b.
                            decodeBytes(table[9], table[33], table[26], className);
                            Class<?> assetsClass = Class.forName((String) className[0]);
                            byte first = table[26];
                            Object[] methodName = new Object[1];
                            decodeBytes(first, (byte) (first | 0x2b), table[28], methodName);
                            // The decoded method takes one String, the file name, and its result
                            // is cast to InputStream.
                            input = (InputStream) assetsClass.getMethod((String) methodName[0], String.class).invoke(localAssets, (String) fileName[0]);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }

                        // The raw asset bytes are passed through the decoding stream before text
                        // parsing, so Properties.load only ever sees decoded data.
                        input = wrapStream(input, 1014950035 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                (short) ((android.os.Process.myPid() >> 22) + 4),
                                TextUtils.getTrimmedLength("") + 1204854743);
                        InputStreamReader ir = new InputStreamReader(input, StandardCharsets.UTF_8);
                        // Properties.load reads key=value lines from the UTF-8 reader. The reader
                        // is closed only after load returns, so a parse failure skips the close.
                        p.load(ir);
                        ir.close();

                        // Get parts of the public key
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Object[] modName = new Object[1];
                        decodeLookup(8 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), new int[]{}, modName);
                        // The modulus is looked up in the loaded properties under a decoded key
                        // name and then Base64-decoded. A missing property passes null to
                        // Base64Codec.decode.
                        final byte[] modBytes = Base64Codec.decode(p.getProperty(((String) modName[0]).intern()));
                        char expSeed = (char) (35797 - TextUtils.lastIndexOf("", '0', 0));
                        long packed = ExpandableListView.getPackedPositionForGroup(0);
                        Object[] expText = new Object[1];
                        decodeText("\0\0\0\0", expSeed, "", "", packed < 0L ? -1 : packed == 0L ? 0 : 1, expText);
                        // The exponent does not come from the properties file. It is decoded text,
                        // Base64-decoded like the modulus.
                        final byte[] expBytes = Base64Codec.decode(((String) expText[0]).intern());

                        // Rebuild the public key
                        BigInteger modNumber = new BigInteger(modBytes);
                        // BigInteger(byte[]) reads big-endian two's complement. A modulus or
                        // exponent whose first byte has its top bit set must carry a leading zero
                        // byte to stay positive.
                        BigInteger expNumber = new BigInteger(expBytes);

                        Object chain;
                        try {
                            // The RSAPublicKeySpec is built reflectively from the two numbers,
                            // modulus first and exponent second.
                            chain = RSAPublicKeySpec.class.getDeclaredConstructor(BigInteger.class, BigInteger.class).newInstance(modNumber, expNumber);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }

                        Object[] factoryName = new Object[1];
                        // The algorithm name passed to the KeyFactory lookup below is decoded
                        // here.
                        decodeText("\0\0\0\0", (char) (58854 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "", "", 1873130199 - Drawable.resolveOpacity(0, 0), factoryName);
                        String algorithm = ((String) factoryName[0]).intern();
                        Object key;
                        try {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Object[] lookup = new Object[1];
                            decodeLookup(12 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), new int[]{}, lookup);
                            Object[] methodName = new Object[1];
                            decodeName(((String) lookup[0]).intern(), TextUtils.getTrimmedLength("") + 11, (byte) (TextUtils.getOffsetAfter("", 0) + 54), methodName);
                            // A static KeyFactory method taking the algorithm name is looked up by
                            // a decoded name and invoked with a null receiver.
                            key = KeyFactory.class.getMethod((String) methodName[0], String.class).invoke(null, algorithm);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        Object pub;
                        try {
                            Object[] lookup = new Object[1];
                            decodeLookup(14 - View.MeasureSpec.getMode(0), new int[]{}, lookup);
                            // An instance method of the factory that takes a KeySpec turns the
                            // RSAPublicKeySpec into a key object.
                            pub = KeyFactory.class.getMethod(((String) lookup[0]).intern(), KeySpec.class).invoke(key, chain);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        // The cast throws ClassCastException if the factory returns anything other
                        // than an RSAPublicKey.
                        rsaKey = (RSAPublicKey) pub;
                        break;
                    }
                    default:
                    {
                        // The key is taken from the bundled certificate
                        InputStream input = CryptoRegistry.getResourceProvider()
                                .openRawResource(R.raw.transport_mobilekey_rsa_cms);

                        Object[] storePassword = new Object[1];
                        decodeText("\0\0\0\0", (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), "", "", -1 - TextUtils.lastIndexOf("", '0', 0), storePassword);
                        // KeyStoreReader opens the resource stream with a decoded password.
                        // getCertificate then yields the X509Certificate that carries the key.
                        final KeyStoreReader keyStore = new KeyStoreReader(input, ((String) storePassword[0]).intern());
                        X509Certificate certificate = keyStore.getCertificate();
                        Object cas;
                        try {
                            Class<?> certificateClass = Class.forName("java.security.cert.X509Certificate");
                            Object[] lookup = new Object[1];
                            decodeLookup(Color.alpha(0) + 12, new int[]{}, lookup);
                            // A no-argument certificate method, found by a decoded name, returns
                            // the key object that is cast to RSAPublicKey below.
                            cas = certificateClass.getMethod(((String) lookup[0]).intern()).invoke(certificate);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        rsaKey = (RSAPublicKey) cas;
                        break;
                    }
                }
            }
            catch (InvalidAlgorithmParameterException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchPaddingException | NoSuchAlgorithmException e)
            {
                // Checked crypto failures from either key branch become a SecurityException with
                // the original exception as its cause.
                throw new SecurityException(e);
            }
            catch (InvalidKeySpecException | IOException e)
            {
                throw new SecurityException(e);
            }

            // Use public key to encrypt aesKey
            try
            {
                Object[] transformName = new Object[1];
                // The cipher transformation name is decoded here, with an offset that shifts with
                // the double-tap timeout.
                decodeText("\0\0\0\0", (char) Color.red(0), "", "", -665412501 - (ViewConfiguration.getDoubleTapTimeout() >> 16), transformName);
                String transformation = ((String) transformName[0]).intern();
                Object unwrapper;
                try {
                    Class<?> cipherCls = Class.forName("javax.crypto.Cipher");
                    Object[] lookup = new Object[1];
                    decodeLookup(10 - MotionEvent.axisFromString(""), new int[]{}, lookup);
                    Object[] methodName = new Object[1];
                    decodeName(((String) lookup[0]).intern(), TextUtils.getOffsetBefore("", 0) + 11, (byte) (54 - KeyEvent.normalizeMetaState(0)), methodName);
                    // A static Cipher method taking the transformation string creates the cipher
                    // object that the init and final calls below use.
                    unwrapper = cipherCls.getMethod((String) methodName[0], String.class).invoke(null, transformation);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }

                Object[] digestText = new Object[1];
                // The OAEP digest name, mask generation function name, MGF1 parameter set and
                // label source are each decoded separately. All four are passed into the parameter
                // spec.
                decodeLookup(7 - (ViewConfiguration.getTouchSlop() >> 8), new int[]{}, digestText);
                String digestName = ((String) digestText[0]).intern();
                Object[] mgfText = new Object[1];
                decodeLookup(4 - Color.blue(0), new int[]{1209328435, 496828373}, mgfText);
                String mgfName = ((String) mgfText[0]).intern();
                Object[] mgfSpecText = new Object[1];
                decodeLookup((ViewConfiguration.getEdgeSlop() >> 16) + 6, new int[]{-1359685195, -1106322516, -243077712, 1682007610}, mgfSpecText);
                // The MGF1 parameter set is read from a public static field of MGF1ParameterSpec
                // chosen by decoded name. get(null) works because the field is static.
                Object mgfSpec = MGF1ParameterSpec.class.getField(((String) mgfSpecText[0]).intern()).get(null);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Object[] sourceText = new Object[1];
                decodeLookup((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 6, new int[]{}, sourceText);
                // The label source is likewise a static field of PSource.PSpecified, read with a
                // null receiver.
                Object source = PSource.PSpecified.class.getField(((String) sourceText[0]).intern()).get(null);

                Object param;
                try {
                    // The OAEPParameterSpec constructor takes digest, MGF name, MGF spec and label
                    // source in this order. Swapping the two strings would select different
                    // algorithms.
                    param = Class.forName("javax.crypto.spec.OAEPParameterSpec")
                            .getDeclaredConstructor(String.class, String.class, AlgorithmParameterSpec.class, PSource.class)
                            .newInstance(digestName, mgfName, mgfSpec, source);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }

                try {
                    final Class<?> cipherCls = Class.forName("javax.crypto.Cipher");
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    Object[] lookup = new Object[1];
                    decodeLookup(5 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), new int[]{-408893380, -1104465237}, lookup);
                    Object[] methodName = new Object[1];
                    decodeName(((String) lookup[0]).intern(), 4 - (ViewConfiguration.getWindowTouchSlop() >> 8), (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 73), methodName);
                    // The decoded method takes a mode, a Key and an AlgorithmParameterSpec. The
                    // cipher must be initialised here before the final call can process any input.
                    final Method init = cipherCls.getMethod((String) methodName[0], int.class, Key.class, AlgorithmParameterSpec.class);
                    // 1 is the encrypt mode
                    init.invoke(unwrapper, 1, rsaKey, param);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }

                final Object key;
                try {
                    Object[] methodName = new Object[1];
                    decodeText("\0\0\0\0", (char) View.resolveSize(0, 0), "", "", -1 - TextUtils.lastIndexOf("", '0'), methodName);
                    // A no-argument SecretKey method, found by a decoded name, extracts the value
                    // from aesKey that is fed to the cipher.
                    key = SecretKey.class.getMethod(((String) methodName[0]).intern()).invoke(aesKey);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }

                try {
                    Class<?> cipherCls = Class.forName("javax.crypto.Cipher");
                    Object[] methodName = new Object[1];
                    decodeText("\0\0\0\0", (char) Gravity.getAbsoluteGravity(0, 0), "", "", 801835904 - (ViewConfiguration.getScrollBarSize() >> 8), methodName);
                    // The decoded one-argument cipher method processes that value. Its byte array
                    // result, the key encrypted under the RSA public key, is the return value.
                    return (byte[]) cipherCls.getMethod(((String) methodName[0]).intern(), byte[].class).invoke(unwrapper, key);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            catch (InvalidAlgorithmParameterException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NoSuchPaddingException | NoSuchAlgorithmException e)
            {
                throw new SecurityException(e);
            }
            catch (InvalidKeySpecException | IOException e)
            {
                throw new SecurityException(e);
            }
        } catch (Throwable throwable) {
            // Everything from both stages, including the SecurityException built above, leaves
            // unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs the message through the key transformer.
     *
     * @param R the message
     * @return the transformed message
     */
    public byte[] transform(byte[] R) throws SecurityException, TransformException
    {
        int i = 2 % 2;
        int i2 = counterA + 83;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            ((KeyTransformer) CryptoRegistry.dispatch(new Object[0], 1769430680, -1769430678, (int) System.currentTimeMillis()))
                    .transform(R);
            throw null;
        }
        // The KeyTransformer is fetched from CryptoRegistry on every call. Any TransformException
        // it throws propagates to the caller as is.
        byte[] transformed = ((KeyTransformer) CryptoRegistry.dispatch(new Object[0], 1769430680, -1769430678, (int) System.currentTimeMillis()))
                .transform(R);
        int i3 = counterA + 27;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        return transformed;
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static Object dispatch(Object[] p, int key, int offset, int seed) {
        int i2 = 2 % 2;
        int i3 = counterA + 17;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        SecureCipher inst;
        // The instance is created only while the field is null. Later calls return the same
        // object, and the four arguments do not affect the result.
        if (instance == null) {
            instance = (new SecureCipher());
        }
        inst = instance;
        int i5 = counterA + 43;
        counterB = i5 % 128;
        int i6 = i5 % 2;
        return inst;
    }

    public static SecureCipher getInstance()
    {
        // The cast is needed because dispatch is declared to return Object.
        return (SecureCipher) dispatch(new Object[0], -203595621, 203595621, (int) System.currentTimeMillis());
    }

    /**
     * Decodes a string packed as pairs of ints with a 16 round Feistel network.
     */
    private static void decodeLookup(int length, int[] data, Object[] out)
    {
        try
        {
            int i = 2 % 2;
            // The state object carries the block index and the left and right halves between this
            // loop and the reflective helpers.
            LookupDecoderState state = new LookupDecoderState();
            char[] block = new char[4];
            // Each int of data becomes two 16-bit chars, so data.length ints yield data.length * 2
            // output chars before truncation.
            char[] chars = new char[data.length * 2];
            int[] keys = intTable;
            if (keys != null)
            {
                int i2 = sequenceLimit + 57;
                sequenceState = i2 % 128;
                int count = keys.length;
                int[] decodedKeys = new int[count];
                int index = 0;
                while (index < count)
                {
                    int i4 = sequenceState + 19;
                    sequenceLimit = i4 % 128;
                    if (i4 % 2 == 0)
                    {
                        int value;
                        try
                        {
                            // The reflective method is cached in ReflectionCache.methods under a
                            // fixed int key. It is loaded and named once, and every later lookup
                            // reuses it.
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null)
                            {
                                Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) View.MeasureSpec.getSize(0),
                                        1506 - TextUtils.indexOf("", '0', 0, 0),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10);
                                Object[] name = new Object[1];
                                decodeMember((byte) 0, 0, 9, name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, keys[index]);
                        }
                        catch (Throwable throwable)
                        {
                            Throwable cause = throwable.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw throwable;
                        }
                        decodedKeys[index] = value;
                        continue;
                    }
                    int value;
                    try
                    {
                        Object method = ReflectionCache.methods.get(1629655756);
                        if (method == null)
                        {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                    1507 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 10);
                            Object[] name = new Object[1];
                            decodeMember((byte) 0, 0, 9, name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(1629655756, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, keys[index]);
                    }
                    catch (Throwable throwable)
                    {
                        Throwable cause = throwable.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw throwable;
                    }
                    decodedKeys[index] = value;
                    index++;
                }
                keys = decodedKeys;
            }
            // The number of round keys equals the intTable length. The decoded copy below must
            // hold at least that many values for arraycopy to succeed.
            int count = keys.length;
            int[] roundKeys = new int[count];
            // intTable is mapped again through the same cached function. The mapped copy, not the
            // raw table, supplies the round keys.
            int[] source = intTable;
            if (source != null)
            {
                int sourceLength = source.length;
                int[] decoded = new int[sourceLength];
                for (int index = 0; index < sourceLength; index++)
                {
                    int value;
                    try
                    {
                        Object method = ReflectionCache.methods.get(1629655756);
                        if (method == null)
                        {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1507,
                                    TextUtils.indexOf("", "", 0) + 10);
                            Object[] name = new Object[1];
                            decodeMember((byte) 0, 0, 9, name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(1629655756, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, source[index]);
                    }
                    catch (Throwable throwable)
                    {
                        Throwable cause = throwable.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw throwable;
                    }
                    decoded[index] = value;
                }
                source = decoded;
            }
            System.arraycopy(source, 0, roundKeys, 0, count);
            state.index = 0;
            // Nothing in this loop body advances state.index except the reflective call at its
            // end. That call must move the index forward, or the loop never ends.
            while (state.index < data.length)
            {
                int i2 = sequenceState + 77;
                sequenceLimit = i2 % 128;
                int i3 = i2 % 2;
                // Two ints are split into four 16-bit chars and rejoined into two 32-bit halves.
                // For example, data value 0x00010002 gives block[0] = 1, block[1] = 2 and left =
                // 0x00010002.
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // reorder runs on the round keys before the rounds and again after output, so each
                // block sees the key order produced by the previous call.
                LookupDecoderState.reorder(roundKeys);
                int i4 = sequenceLimit + 27;
                sequenceState = i4 % 128;
                if (i4 % 2 != 0)
                {
                    int i5 = 3 / 5;
                }
                // Each of the 16 rounds XORs one round key into the left half. The reflective
                // round function's result becomes the new right half, and the old right half moves
                // to the left.
                for (int round = 0; round < 16; round++)
                {
                    state.left ^= roundKeys[round];
                    int mixed = LookupDecoderState.mix(state.left);
                    int value;
                    try
                    {
                        Object method = ReflectionCache.methods.get(-1216112817);
                        if (method == null)
                        {
                            char seed = (char) (23951 - View.resolveSize(0, 0));
                            int classIndex = 155 - (android.os.Process.myTid() >> 22);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class<?>) ReflectionCache.loadClass(seed, classIndex,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 22))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(-1216112817, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, state, mixed, state, state);
                    }
                    catch (Throwable throwable)
                    {
                        Throwable cause = throwable.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw throwable;
                    }
                    state.left = state.right;
                    state.right = value;
                }
                // The halves are swapped back after the last round, then roundKeys[16] and
                // roundKeys[17] are XORed in. The table therefore needs at least 18 entries.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                // The unsigned shift keeps the sign bit from smearing into the high char when a
                // half is negative.
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                LookupDecoderState.reorder(roundKeys);
                // Writing at state.index * 2 assumes the index advances by two per block, matching
                // the two ints read, so that output blocks do not overlap.
                chars[state.index * 2] = block[0];
                chars[state.index * 2 + 1] = block[1];
                chars[state.index * 2 + 2] = block[2];
                chars[state.index * 2 + 3] = block[3];
                try
                {
                    Object method = ReflectionCache.methods.get(1602895181);
                    if (method == null)
                    {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (TextUtils.indexOf("", "", 0) + 37546),
                                263 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                10 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        Object[] name = new Object[1];
                        decodeMember((byte) 0, 0, 8, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1602895181, method);
                    }
                    ((Method) method).invoke(null, state, state);
                }
                catch (Throwable throwable)
                {
                    Throwable cause = throwable.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            // Only the first length chars become the string. length must not exceed data.length *
            // 2, or the String constructor throws.
            out[0] = new String(chars, 0, length);
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Decodes a string with a rolling key built from the seed text and key text.
     */
    private static void decodeText(String seedText, char seed, String keyText, String cipherText, int offset, Object[] out)
    {
        try
        {
            int i = 2 % 2;
            char[] cipherChars;
            // The null checks only choose between toCharArray and null. The later reads of all
            // three arrays require non-null text.
            if (cipherText != null)
            {
                cipherChars = cipherText.toCharArray();
                int i2 = sequenceState + 17;
                sequenceLimit = i2 % 128;
                int i3 = i2 % 2;
            }
            else
            {
                cipherChars = null;
            }
            char[] keyChars;
            if (keyText != null)
            {
                int i2 = sequenceLimit + 11;
                sequenceState = i2 % 128;
                int i3 = i2 % 2;
                keyChars = keyText.toCharArray();
            }
            else
            {
                keyChars = null;
            }
            char[] seedChars;
            if (seedText != null)
            {
                int i2 = sequenceLimit + 75;
                sequenceState = i2 % 128;
                if (i2 % 2 != 0)
                {
                    seedText.toCharArray();
                    throw null;
                }
                seedChars = seedText.toCharArray();
            }
            else
            {
                seedChars = null;
            }
            TextDecoderState state = new TextDecoderState();
            // keyCopy is indexed by state.index % 4 and seedCopy by position 2, so the key text
            // needs at least four chars and the seed text at least three.
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int seedLength = seedChars.length;
            char[] seedCopy = new char[seedLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
            // The char seed is XORed into the first key char and the offset is added to the third
            // seed char. These two arguments are the only things that vary the output for equal
            // texts.
            keyCopy[0] ^= seed;
            seedCopy[2] += (char) offset;
            int length = cipherChars.length;
            char[] result = new char[length];
            state.index = 0;
            while (state.index < length)
            {
                int first;
                int second;
                try
                {
                    Object method = ReflectionCache.methods.get(-1246524246);
                    if (method == null)
                    {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                                1377 - View.MeasureSpec.getSize(0), 10 - Color.argb(0, 0, 0, 0));
                        Object[] name = new Object[1];
                        decodeMember((byte) 0, 0, 6, name);
                        method = owner.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(-1246524246, method);
                    }
                    // Two reflective functions of the state return the first and second indices
                    // into the seed and key copies for this character.
                    first = (Integer) ((Method) method).invoke(null, state);
                    Object secondMethod = ReflectionCache.methods.get(-1675310477);
                    if (secondMethod == null)
                    {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char classSeed = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        int classIndex = 1291 - Color.red(0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(classSeed, classIndex,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 8);
                        Object[] name = new Object[1];
                        decodeMember((byte) 0, 0, 5, name);
                        secondMethod = owner.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(-1675310477, secondMethod);
                    }
                    second = (Integer) ((Method) secondMethod).invoke(null, state);
                }
                catch (Throwable throwable)
                {
                    Throwable cause = throwable.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw throwable;
                }
                // The product is formed from the key char selected by the index modulo 4. For
                // example, index 5 uses keyCopy[1].
                int product = keyCopy[state.index % 4] * 32718;
                char seedValue = seedCopy[first];
                try
                {
                    Object method = ReflectionCache.methods.get(-1744654287);
                    if (method == null)
                    {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                273 - (ViewConfiguration.getTouchSlop() >> 8), 25 - Color.red(0));
                        Object[] name = new Object[1];
                        decodeMember((byte) 0, 0, 0, name);
                        method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methods.put(-1744654287, method);
                    }
                    ((Method) method).invoke(null, state, product, (int) seedValue);
                }
                catch (Throwable throwable)
                {
                    Throwable cause = throwable.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw throwable;
                }
                // The second product uses the key char at the second index, but it is paired with
                // the seed char at the first index.
                int secondProduct = keyCopy[second] * 32718;
                char secondSeedValue = seedCopy[first];
                char mixed;
                try
                {
                    Object method = ReflectionCache.methods.get(1388934699);
                    if (method == null)
                    {
                        method = ((Class<?>) ReflectionCache.loadClass((char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 23951),
                                TextUtils.indexOf("", "", 0) + 155, 23 - KeyEvent.getDeadChar(0, 0)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1388934699, method);
                    }
                    // A cached reflective function combines the second product and the seed char
                    // into one char. That char replaces the seed entry at the second index, so
                    // later characters see the updated seed.
                    mixed = (Character) ((Method) method).invoke(null, secondProduct, (int) secondSeedValue);
                }
                catch (Throwable throwable)
                {
                    Throwable cause = throwable.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw throwable;
                }
                seedCopy[second] = mixed;
                // The key entry at the second index takes the value left in the state by the
                // earlier reflective call. That entry is also the first term of the output below.
                keyCopy[second] = state.value;
                int position = state.index;
                char cipherChar = cipherChars[state.index];
                // Each output char XORs the updated key char, the cipher char and the three masked
                // seed fields. A cipherText of n chars always gives a string of n chars.
                long mixedValue = keyCopy[second] ^ cipherChar ^ (seedLong ^ 0xd5d384e815b0004fL);
                result[position] = (char) (int) ((int) (seedInt ^ 0xd5d384e815b0004fL)
                        ^ mixedValue ^ (char) (int) (seedChar ^ 0xd5d384e815b0004fL));
                state.index++;
            }
            out[0] = new String(result);
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Decodes a string with a digraph substitution over the character table.
     */
    private static void decodeName(String text, int length, byte shift, Object[] out)
    {
        try
        {
            int i = 2 % 2;
            // A null text leaves chars null, and the first read of chars below then throws.
            char[] chars = text != null ? text.toCharArray() : null;
            NameDecoderState state = new NameDecoderState();
            char[] table = charTable;
            // Each char of the grid is mapped through the cached reflective char function before
            // any lookup. The raw charTable is never indexed directly.
            if (table != null)
            {
                int i2 = sequenceState + 23;
                sequenceLimit = i2 % 128;
                int i3 = i2 % 2;
                int tableLength = table.length;
                char[] decoded = new char[tableLength];
                for (int index = 0; index < tableLength; index++)
                {
                    int i5 = sequenceLimit + 15;
                    sequenceState = i5 % 128;
                    int i6 = i5 % 2;
                    char value;
                    try
                    {
                        Object method = ReflectionCache.methods.get(-1835725629);
                        if (method == null)
                        {
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (10693 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 236,
                                    26 - MotionEvent.axisFromString(""));
                            Object[] name = new Object[1];
                            decodeMember((byte) 0, 0, 0x14, name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-1835725629, method);
                        }
                        value = (Character) ((Method) method).invoke(null, (int) table[index]);
                    }
                    catch (Throwable throwable)
                    {
                        Throwable cause = throwable.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw throwable;
                    }
                    decoded[index] = value;
                }
                table = decoded;
            }
            char key = charKey;
            char width;
            try
            {
                Object method = ReflectionCache.methods.get(-1835725629);
                if (method == null)
                {
                    Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (10693 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                            TextUtils.lastIndexOf("", '0') + 237, TextUtils.getCapsMode("", 0, 0) + 27);
                    Object[] name = new Object[1];
                    decodeMember((byte) 0, 0, 0x14, name);
                    method = owner.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-1835725629, method);
                }
                // The grid width comes from charKey through the same function. Every row and
                // column calculation below uses this width.
                width = (Character) ((Method) method).invoke(null, (int) key);
            }
            catch (Throwable throwable)
            {
                Throwable cause = throwable.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw throwable;
            }
            // The result has exactly length chars, so text must hold at least length chars.
            char[] result = new char[length];
            int end;
            // With an odd length the last char is only shifted, and pairs cover the rest. For
            // example, length 5 gives end 4, shifts chars[4], and pairs positions 0-1 and 2-3.
            if (length % 2 != 0)
            {
                end = length - 1;
                result[end] = (char) (chars[end] - shift);
                int i3 = sequenceState + 37;
                sequenceLimit = i3 % 128;
                int i4 = i3 % 2;
            }
            else
            {
                end = length;
            }
            if (end > 1)
            {
                state.position = 0;
                while (state.position < end)
                {
                    state.first = chars[state.position];
                    state.second = chars[state.position + 1];
                    // A pair of equal chars is not looked up; both are simply shifted down by
                    // shift.
                    if (state.first == state.second)
                    {
                        result[state.position] = (char) (state.first - shift);
                        result[state.position + 1] = (char) (state.second - shift);
                    }
                    else
                    {
                        int column;
                        try
                        {
                            Object method = ReflectionCache.methods.get(1876206984);
                            if (method == null)
                            {
                                char classSeed = (char) (36303 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                float pointLength = PointF.length(0.0F, 0.0F);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class<?> owner = (Class<?>) ReflectionCache.loadClass(classSeed,
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 898,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 10);
                                Object[] name = new Object[1];
                                decodeMember((byte) 0, 0, 0x10, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methods.put(1876206984, method);
                            }
                            // The reflective call fills the row and column fields of the state for
                            // both chars and returns the first char's column.
                            column = (Integer) ((Method) method).invoke(null, state, state, (int) width, state, state,
                                    (int) width, state, state, (int) width, state, state, (int) width, state);
                        }
                        catch (Throwable throwable)
                        {
                            Throwable cause = throwable.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw throwable;
                        }
                        // When both chars share a column, the first cell comes from another
                        // reflective call. The second cell is computed here from the second row
                        // and column.
                        if (column == state.secondColumn)
                        {
                            int cell;
                            try
                            {
                                Object method = ReflectionCache.methods.get(2014380263);
                                if (method == null)
                                {
                                    method = ((Class<?>) ReflectionCache.loadClass((char) (23951 - View.MeasureSpec.getMode(0)),
                                            TextUtils.indexOf("", "") + 155, 23 - TextUtils.indexOf("", "", 0)))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class);
                                    ReflectionCache.methods.put(2014380263, method);
                                }
                                cell = (Integer) ((Method) method).invoke(null, state, state, (int) width, (int) width,
                                        state, state, (int) width, (int) width, state, (int) width, state);
                            }
                            catch (Throwable throwable)
                            {
                                Throwable cause = throwable.getCause();
                                if (cause != null)
                                {
                                    throw cause;
                                }
                                throw throwable;
                            }
                            int secondCell = state.secondRow * width + state.secondColumn;
                            result[state.position] = table[cell];
                            result[state.position + 1] = table[secondCell];
                        }
                        else if (state.firstRow == state.secondRow)
                        {
                            int i3 = sequenceLimit + 81;
                            sequenceState = i3 % 128;
                            int i4 = i3 % 2;
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            state.secondColumn = (state.secondColumn + width - 1) % width;
                            int firstCell = state.firstRow * width + state.firstColumn;
                            int secondCell = state.secondRow * width + state.secondColumn;
                            result[state.position] = table[firstCell];
                            result[state.position + 1] = table[secondCell];
                            int i7 = sequenceLimit + 111;
                            sequenceState = i7 % 128;
                            int i8 = i7 % 2;
                        }
                        else
                        {
                            // Otherwise the columns are swapped across the two rows. For example,
                            // row 1 col 2 and row 3 col 4 with width 5 give cells 1*5+4 = 9 and
                            // 3*5+2 = 17.
                            int firstCell = state.firstRow * width + state.secondColumn;
                            int secondCell = state.secondRow * width + state.firstColumn;
                            result[state.position] = table[firstCell];
                            result[state.position + 1] = table[secondCell];
                        }
                    }
                    state.position += 2;
                }
            }
            for (int index = 0; index < length; index++)
            {
                // Every char, including the shifted odd one and the equal pairs, is XORed with
                // 0x359a last. That XOR is the final step of the decode.
                result[index] ^= 0x359a;
            }
            out[0] = new String(result);
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Decodes a string from the byte table.
     */
    private static void decodeBytes(byte seed, short start, short lengthCode, Object[] out)
    {
        // Reading starts four entries past start, and the position is advanced before each table
        // read.
        int position = start + 4;
        // The byte count shrinks by two for each step of lengthCode. For example, lengthCode 14
        // gives 32 - 28 = 4 bytes.
        int size = 32 - lengthCode * 2;
        byte[] table = byteTable;
        // The first byte is 111 minus seven times the seed. Each later byte is the previous value
        // minus the next table entry minus one.
        int value = 111 - seed * 7;
        byte[] bytes = new byte[size];
        int index;
        if (table == null)
        {
            value = value + -position - 1;
            index = 0;
        }
        else
        {
            index = 0;
        }
        while (true)
        {
            position++;
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == size)
            {
                // The hibyte String constructor with 0 maps each byte to the char of the same
                // unsigned value, 0 to 255, without using any charset.
                out[0] = new String(bytes, 0);
                return;
            }
            // Running differences mean a change to one table entry shifts every byte that follows
            // it in this string.
            value = value + -table[position] - 1;
            index = next;
        }
    }

    static void initByteTable()
    {
        // Assigned before any decodeBytes call because the static block runs this initializer
        // ahead of every decode.
        byteTable = new byte[]{};
        baseOffset = 65;
    }

    static void initIntTable()
    {
        // Sets the round-key source for decodeLookup and the three seed fields that decodeText
        // XORs into every output char.
        intTable = new int[]{};
        seedLong = -3038939191213817777L;
        seedInt = 363855951;
        seedChar = '\ud88d';
    }

    static void initCharTable()
    {
        int i = 2 % 2;
        int i1 = counterB + 101;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        // The width key and the grid are set together, so decodeName always sees both once this
        // method has run.
        charKey = '\ud9c1';
        char[] chars = {};
        if (i2 != 0)
        {
            charTable = chars;
            int i3 = 18 / 0;
        }
        else
        {
            charTable = chars;
        }
    }

    static void initStreamOffsets()
    {
        int i = 2 % 2;
        int i1 = counterB + 23;
        int i2 = counterA = i1 % 128;
        int i3 = i1 % 2;
        // These two values feed every ResourceDecoderStream built by wrapStream.
        indexA = 1905295103;
        indexB = 1004536321;
        int i4 = i2 + 65;
        counterB = i4 % 128;
        if (i4 % 2 == 0)
        {
            throw null;
        }
    }

    /**
     * Decodes a member name used for the reflective lookups.
     */
    private static void decodeMember(byte seed, int lengthCode, int start, Object[] out)
    {
        // The first byte is 121 minus start. With lengthCode 0 the array holds one byte and the
        // loop stops before reading memberBytes, so the name depends on start alone.
        int value = 121 - start;
        int scaled = lengthCode * 4;
        byte[] table = memberBytes;
        int position = 3 - seed * 2;
        // The byte count is 1 - lengthCode * 4, and the loop ends when the index reaches
        // -lengthCode * 4. Both depend on lengthCode only.
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (table == null)
        {
            index = 0;
            value = -position + last;
        }
        else
        {
            index = 0;
        }
        while (true)
        {
            bytes[index] = (byte) value;
            position++;
            if (index == last)
            {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            // Each later byte subtracts the next memberBytes entry from the running value, the
            // same difference scheme that decodeBytes uses.
            value = -table[position] + value;
        }
    }

    static void initMemberBytes()
    {
        // Runs first in the static block so that decodeMember has its table before any reflective
        // lookup needs a member name.
        memberBytes = new byte[]{};
        memberSeed = 106;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so the throwable is rethrown as is. Callers write
        // throw sneakyThrow(...) so the compiler treats the call site as never completing
        // normally.
        throw (T) thrown;
    }
}
