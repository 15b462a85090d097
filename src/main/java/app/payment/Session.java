/*
 * Sends card and wallet activation events as JSON through an MSL client call, and manages RSA key
 * pairs in an Android KeyStore, turning them into encrypt and decrypt ciphers. Session and
 * KeySession are each reached through a lazily created static instance. Their string constants are
 * built while the class loads: key and byte tables are set first, then a block decoder turns
 * packed int arrays into strings. The decoder gets its helper methods by reflection and caches
 * them in ReflectionCache.methods. Both classes also keep static step counters that most methods
 * advance by adding a constant and reducing modulo 128.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ExpandableListView;
import com.snappydb.SnappydbException;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.RSAKeyGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import javax.crypto.Cipher;

/**
 * Entry point for activation requests; callers get the shared object from getInstance and then
 * call postCard or postWallet with a ResponseCallback that receives the outcome.
 */
public class Session {

    /**
     * Byte table that decodeString reads; decodeStrings also reads its element 3 to build the
     * arguments for that call, so initBytes must assign it before the first decode.
     */
    private static byte[] encodedBytes = null;
    /**
     * Assigned exactly once, in the static initializer, from the decodeStrings output, and
     * interned so equal literals share one instance.
     */
    protected static final String LABEL;
    private static int encodedOffset = 0;
    /**
     * Set by the first getInstance call that finds it null and kept afterwards.
     */
    private static Session instance;
    /**
     * Source round keys for decodeStrings; each decode passes every entry through a reflected
     * int-to-int method before use, and the block rounds index entries 0 to 17, so the mapped
     * table needs at least 18 entries.
     */
    private static int[] keyTable;
    /**
     * The four counters start at 0 or 1 in the static initializer and are only ever set to a
     * non-negative sum modulo 128, so each stays within 0 to 127.
     */
    private static int counterA;
    private static int counterB;
    private static int stateA;
    private static int stateB;


    /**
     * Protected so that code outside the package and its subclasses goes through getInstance
     * rather than building its own copies.
     */
    protected Session() {
    }

    /**
     * Returns the stored instance when one exists; otherwise creates it, stores it and returns it,
     * so later calls get the same object.
     */
    public static Session getInstance() {
        int i = 2 % 2;
        int i1 = stateA + 61;
        stateB = i1 % 128;
        if (i1 % 2 == 0) {
            Session session = instance;
            int i2 = 64 / 0;
            if (session != null) {
                return instance;
            }
        } else if (instance != null) {
            return instance;
        }
        // Only reached while instance is still null; the new object replaces the null and every
        // later call returns it.
        instance = new Session();
        int i2 = stateB + 93;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return instance;
    }

    /**
     * Builds the activation payload for the CARD component from the two identifiers, the event
     * kind and the extra map, then sends it on a new call from the shared MSL client with the
     * listener attached. If the payload cannot be built, the listener gets JSON_ERROR and nothing
     * is sent.
     */
    public void postCard(String str, String str2, EventKind eventKind, Map<String, String> map, ResponseCallback internalResponseListener) {
        int i = 2 % 2;
        try {
            // toJSON is the only step in this try that declares JSONException, so a bad field in
            // the map or identifiers ends in the catch below before any client is touched.
            JSONObject object = new ActivationJsonBuilder(ComponentIdentifier.CARD, str, str2, eventKind, map).toJSON();
            ((MslApi.MslClientProvider.MslClient) MslApi.MslClientProvider.createOrGetMslClient(new Object[0], -914176356,
                    914176359, (int) System.currentTimeMillis()))
                    .createCall().send(internalResponseListener, eventKind, object);
        } catch (JSONException e) {
            // Reports the build failure through the same listener a sent call would use, so
            // callers handle every outcome in one place; the early return skips the send path.
            internalResponseListener.onFailure(Failure.JSON_ERROR);
            int i1 = stateA + 113;
            stateB = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        int i1 = stateB + 113;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        int i3 = stateA + 113;
        stateB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Same flow as postCard, but tags the payload with the WALLET component and passes the single
     * identifier for both identifier arguments of the builder.
     */
    public void postWallet(String str, EventKind eventKind, Map<String, String> map, ResponseCallback internalResponseListener) {
        int i = 2 % 2;
        try {
            // The wallet identifier fills both identifier slots, so the payload has the same shape
            // as a card payload.
            JSONObject object = new ActivationJsonBuilder(ComponentIdentifier.WALLET, str, str, eventKind, map).toJSON();
            ((MslApi.MslClientProvider.MslClient) MslApi.MslClientProvider.createOrGetMslClient(new Object[0], -914176356,
                    914176359, (int) System.currentTimeMillis()))
                    .createCall().send(internalResponseListener, eventKind, object);
        } catch (JSONException e) {
            // The listener gets JSON_ERROR and the method then finishes normally; no call is sent
            // because the send sits inside the failed try.
            internalResponseListener.onFailure(Failure.JSON_ERROR);
        }
        int i1 = stateB + 19;
        stateA = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Decrypts the encoded blocks with the key table and stores a string of the given length in result[0].
     */
    private static void decodeStrings(int length, int[] encoded, Object[] result) {
        // Decodes in three stages: map every keyTable entry through a reflected int-to-int method,
        // run each pair of input ints through 16 Feistel-style rounds with those keys, and write
        // four 16-bit chars per pair. The string is then cut to the requested length. Any
        // reflected failure leaves the labeled block and is rethrown.
        try {
            int i1 = 2 % 2;
            // Holds the two 32-bit halves and the block index; the same object goes to the
            // reflected helpers, which is how they read and update the decode position.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each input int yields two chars, so four ints give an eight-char buffer; the final
            // string may be shorter because only the first length chars are kept.
            char[] chars = new char[encoded.length * 2];
            int[] keys = keyTable;
            Throwable error;
            decode:
            {
                // Skipped when the table is null; otherwise builds a mapped copy of the same
                // length so the stored keyTable itself is never changed.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    int i2 = 0;
                    while (i2 < keyCount) {
                        int i3 = counterB + 83;
                        counterA = i3 % 128;
                        int i4 = i3 % 2;
                        int key = keys[i2];
                        int intValue;
                        try {
                            Object[] args = {key};
                            // The reflected method is resolved on first use and stored under a
                            // fixed cache key, so every later key and every later decode reuses
                            // the same Method without a lookup.
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                // The three loadClass arguments are computed from platform calls
                                // each time the lookup runs; the resulting class supplies the
                                // static mapping method.
                                Class type = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.makeMeasureSpec(0,
                                        0), TextUtils.indexOf("", '0', 0) + 1508,
                                        (ViewConfiguration.getTouchSlop() >> 8) + 10);
                                byte b = (byte) encodedBytes[3];
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                // The method name comes from decodeString, with element 3 of
                                // encodedBytes giving the offset, count and seed arguments.
                                decodeString(b, b1, (byte) b1, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            // Static invocation with a null receiver; the boxed key goes in and
                            // the Integer result is unboxed into the mapped table.
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        decodedKeys[i2] = intValue;
                        i2++;
                        int i6 = counterA + 69;
                        counterB = i6 % 128;
                        int i7 = i6 % 2;
                    }
                    // From here on keys is the mapped copy, and its length decides how many round
                    // keys are copied below.
                    keys = decodedKeys;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // keyTable is read and mapped a second time, and roundKeys is filled from this
                // second mapping rather than from keys.
                int[] sourceKeys = keyTable;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] decodedKeys = new int[sourceCount];
                    for (int i2 = 0; i2 < sourceCount; i2++) {
                        int i3 = counterB + 93;
                        counterA = i3 % 128;
                        int i4 = i3 % 2;
                        int key = sourceKeys[i2];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) Color.argb(0,
                                        0, 0, 0), 1506 - TextUtils.indexOf("", '0', 0, 0),
                                        10 - (ViewConfiguration.getTapTimeout() >> 16));
                                byte b = (byte) encodedBytes[3];
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeString(b, b1, (byte) b1, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        decodedKeys[i2] = intValue;
                    }
                    sourceKeys = decodedKeys;
                }
                // Copies keyCount entries; both mappings come from the same keyTable, so the
                // source has exactly that many.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                rounds:
                while (true) {
                    // Each pass handles one 64-bit block made of encoded[index] and encoded[index
                    // + 1], so the array length has to be even for the second read to stay in
                    // range.
                    if (state.index < encoded.length) {
                        // Splits each int into its high and low 16 bits; for example 0x12345678
                        // gives block[0] = 0x1234 and block[1] = 0x5678.
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        // Rebuilds the 32-bit halves from the chars; chars are never negative, so
                        // (0x1234 << 16) + 0x5678 gives 0x12345678 again without any sign carry.
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // prepareKeys runs on roundKeys once before the rounds and again after the
                        // output is split, so each block sees the key table transformed twice.
                        CipherState.prepareKeys(roundKeys);
                        // Each of the 16 rounds mixes key i into the left half, passes it through
                        // CipherState.mix, and combines the result through the reflected
                        // four-argument helper, which gives the next right half.
                        for (int i2 = 0; i2 < 16; i2++) {
                            state.left ^= roundKeys[i2];
                            int mixed = CipherState.mix(state.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-1216112817);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.loadClass((char) ((currentThreadTimeMillis
                                            < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 23950),
                                            155 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                            22 - (byte) KeyEvent.getModifierMetaStateMask()))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(-1216112817, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break rounds;
                            }
                            // Feistel step: the old right half becomes the new left, and the
                            // helper result becomes the new right.
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // Undoes the swap made by the last round, then folds in the two round keys
                        // left after the 16 rounds, index 16 into the right half and index 17 into
                        // the left.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        // The unsigned shift keeps a set top bit from spreading, so each half
                        // splits into two clean 16-bit chars.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.prepareKeys(roundKeys);
                        // Output goes to chars[index * 2] through chars[index * 2 + 3]; this
                        // matches two input ints per block only if the index advances by two per
                        // block.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // After each block the two-argument reflected helper gets the state;
                            // within this loop it is the only code that can change state.index, so
                            // the loop's progress depends on it.
                            Object method = ReflectionCache.methods.get(1602895181);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class type = (Class) ReflectionCache.loadClass((char) ((uptimeMillis
                                        < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 37545),
                                        263 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        (ViewConfiguration.getTouchSlop() >> 8) + 10);
                                byte b = (byte) encodedBytes[3];
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeString(b, b1, (byte) (b1 + 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Goes back to the block test; the loop only leaves normally once
                            // state.index reaches the input length.
                            continue;
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    // Keeps only the first length chars, which drops the filler at the end of the
                    // last block; length cannot exceed twice the input length.
                    result[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Failures from reflected calls arrive wrapped by Method.invoke, so the wrapped cause
            // is thrown when there is one, and the original error otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked or not, leave this method even though it
            // declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Must run before decodeStrings, which reads keyTable; the static initializer calls it before
     * the first decode.
     */
    static void initKeys() {
        keyTable = new int[]{};
    }

    /**
     * Builds a string from the encoded byte table and stores it in result[0].
     */
    private static void decodeString(int offset, short count, int seed, Object[] result) {
        // Output length is count * 3 + 1, so a count of 2 gives a 7-byte name. The first byte is
        // seed + 112, and each later byte adds the next source byte to the one before it.
        int length = count * 3 + 1;
        int value = seed + 112;
        byte[] source = encodedBytes;
        // Reading starts one byte after this position, because the position moves forward before
        // each read; an offset of 1 starts reading at source[2].
        int position = 3 - offset * 2;
        byte[] out = new byte[length];
        int index;
        if (source == null) {
            value = length + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            out[index] = (byte) value;
            position++;
            if (next == length) {
                // The String constructor that takes a high byte of 0 turns each byte into the char
                // with the same unsigned value, 0 to 255, without using a charset.
                result[0] = new String(out, 0);
                return;
            }
            value += source[position];
            index = next;
        }
    }

    /**
     * Sets the byte table that decodeString and decodeStrings read; the static initializer calls
     * it first.
     */
    static void initBytes() {
        encodedBytes = new byte[]{};
        encodedOffset = 102;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable pass through a method that declares only T,
        // and the declared RuntimeException return type lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }

    static {
        // Order matters: both tables and the counters must hold their values before decodeStrings
        // runs, because it reads keyTable, encodedBytes and the counters.
        initBytes();
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        initKeys();
        int i = 11 - (ViewConfiguration.getEdgeSlop() >> 16);
        int[] encoded = {};
        Object[] result = new Object[1];
        // The decoded text comes back in result[0]; the array is used as an out-parameter because
        // the method returns nothing.
        decodeStrings(i, encoded, result);
        LABEL = ((String) result[0]).intern();
        int i1 = stateA + 15;
        stateB = i1 % 128;
        int i2 = i1 % 2;
    }
}

/**
 * Handle RSA - encryption with keystore. This includes the generation of keys,
 * storing of keys.
 */
class KeySession {

    // Source bytes for the reflected method names
    private static byte[] methodNameBytes = null;
    /**
     * Assigned by initNameBytes together with methodNameBytes.
     */
    private static int methodNameSeed;
    // Round keys of the string decoder
    private static int[] decoderKeys;

    // Control flow counters of the string decoder
    private static int decodeState;
    private static int decodeCounter;
    // Control flow counters of the instance methods
    private static int flowState;
    private static int flowCounter;

    /**
     * Public algorithm name, decoded once in the static initializer and interned.
     */
    public static final String KEY_ALGORITHM;

    // Store the KeySession to avoid creation of it
    private static KeySession instance;

    // List of keys, which are set in the store
    private KeyStore keyStore;
    // Generator for new KeyPair
    private KeyPairGenerator keyPairGenerator;

    // Current state of the keys
    private KeyState keyState;

    // Encoded public keys, cached for fast access
    private byte[] cachedKey;
    /**
     * cachedPublicKey is filled by loadPublicKeyBytes and resetStoredKey, cachedKey by
     * loadKeyBytes and refreshCachedKey; both hold X.509-encoded public keys or null.
     */
    private byte[] cachedPublicKey;

    static {
        // The name bytes and decoder keys are set before the first decodeString call, which reads
        // both; the four constants are then decoded in turn.
        initNameBytes();
        decodeState = 0;
        decodeCounter = 1;
        flowState = 0;
        flowCounter = 1;
        initDecoderKeys();
        int aliasLength = -16777183 - Color.rgb(0, 0, 0);
        int[] aliasData = {};
        Object[] alias = new Object[1];
        decodeString(aliasLength, aliasData, alias);
        // KEY_ALIAS, ALGORITHM_RSA and PROVIDER are declared further down, but Java allows a plain
        // assignment to a blank static final before its declaration, so these lines compile and
        // each field is set once.
        KEY_ALIAS = ((String) alias[0]).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        int rsaLength = 31 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int[] rsaData = {};
        Object[] rsa = new Object[1];
        decodeString(rsaLength, rsaData, rsa);
        ALGORITHM_RSA = ((String) rsa[0]).intern();
        int providerLength = TextUtils.indexOf("", "", 0, 0) + 31;
        int[] providerData = {};
        Object[] provider = new Object[1];
        decodeString(providerLength, providerData, provider);
        PROVIDER = ((String) provider[0]).intern();
        int algorithmLength = (KeyEvent.getMaxKeyCode() >> 16) + 1;
        int[] algorithmData = {1248220540, -521435834};
        Object[] algorithm = new Object[1];
        decodeString(algorithmLength, algorithmData, algorithm);
        KEY_ALGORITHM = ((String) algorithm[0]).intern();
        int step = flowCounter + 123;
        flowState = step % 128;
        if (step % 2 != 0) {
            int trap = 51 / 0;
        }
    }

    /**
     * This field and the two below get their only values in the static initializer above.
     */
    private static final String KEY_ALIAS;
    private static final String ALGORITHM_RSA;
    private static final String PROVIDER;

    // This class must be not instanciated from outside
    protected KeySession() {
        // Starts in NOT_CHECKED, then builds the key pair generator from a decoded algorithm and
        // provider, and the KeyStore from a decoded type. Any of the listed exceptions is
        // swallowed, so keyPairGenerator or keyStore can stay null; later methods then end in
        // their own catch blocks and return null.
        try {
            keyState = KeyState.NOT_CHECKED;
            long elapsedNanos = SystemClock.elapsedRealtimeNanos();
            int algorithmLength = 4 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1);
            int[] algorithmData = {-1350838838, 488804649};
            Object[] algorithm = new Object[1];
            decodeString(algorithmLength, algorithmData, algorithm);
            String algorithmName = ((String) algorithm[0]).intern();
            int providerLength = -16777201 - Color.rgb(0, 0, 0);
            int[] providerData = {};
            Object[] provider = new Object[1];
            decodeString(providerLength, providerData, provider);
            keyPairGenerator = KeyPairGenerator.getInstance(algorithmName, ((String) provider[0]).intern());
            int storeTypeLength = 15 - (ViewConfiguration.getEdgeSlop() >> 16);
            int[] storeTypeData = {};
            Object[] storeType = new Object[1];
            decodeString(storeTypeLength, storeTypeData, storeType);
            keyStore = KeyStore.getInstance(((String) storeType[0]).intern());
            // A KeyStore must be loaded before any entry can be read; loading with null input and
            // password sets it up without a stream.
            keyStore.load(null, null);
        } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | IOException | CertificateException ignored) {

        }
        // Runs after the keystore setup. Both loaders return null when the database lookup fails,
        // so the caches can start out empty.
        cachedPublicKey = loadPublicKeyBytes();
        cachedKey = loadKeyBytes();
    }

    /**
     * Creates and stores a KeySession when ByteUtils.noneNull reports true for the current
     * instance; otherwise it returns the stored one.
     */
    public static KeySession za() {
        int zero = 2 % 2;
        int step = flowState + 41;
        flowCounter = step % 128;
        int parity = step % 2;
        if (ByteUtils.noneNull(instance)) {
            instance = new KeySession();
            int next = flowCounter + 115;
            flowState = next % 128;
            int nextParity = next % 2;
        }
        return instance;
    }

    /**
     * Returns cachedPublicKey when ByteUtils.noneNull over it is false; otherwise it reads the
     * checked bytes from KeyDatabase into the cache. A database or lookup failure returns null and
     * leaves the cache unchanged.
     */
    private byte[] loadPublicKeyBytes() {
        int zero = 2 % 2;
        int step = flowState + 41;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            Object[] values = new Object[1];
            values[1] = cachedPublicKey;
            if (!ByteUtils.noneNull(values)) {
                return cachedPublicKey;
            }
        } else if (!ByteUtils.noneNull(new Object[]{cachedPublicKey})) {
            return cachedPublicKey;
        }
        byte[] bytes;
        try {
            // The chained assignment caches the bytes read and keeps them for the return value in
            // one step.
            bytes = cachedPublicKey = KeyDatabase.getInstance().readBytesChecked();
        } catch (SnappydbException | KeyLookupException e) {
            return null;
        }
        int next = flowState + 51;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 46 / 0;
        }
        return bytes;
    }

    /**
     * Reads the key bytes from KeyDatabase into cachedKey when ByteUtils.noneNull over the cache
     * is true, and otherwise returns the stored bytes. A SnappydbException or KeyLookupException
     * gives null and leaves the cache unchanged.
     */
    private byte[] loadKeyBytes() {
        int zero = 2 % 2;
        int step = flowState + 39;
        flowCounter = step % 128;
        int parity = step % 2;
        if (ByteUtils.noneNull(new Object[]{cachedKey})) {
            try {
                return cachedKey = KeyDatabase.getInstance().readBytes();
            } catch (SnappydbException | KeyLookupException e) {
                return null;
            }
        }
        byte[] bytes = cachedKey;
        int next = flowCounter + 15;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 96 / 0;
        }
        return bytes;
    }

    // Decodes an obfuscated string constant of the given length into result[0]
    private static void decodeString(int length, int[] data, Object[] result) {
        // Same block scheme as Session.decodeStrings: decoderKeys are mapped through a reflected
        // int-to-int method, each pair of input ints goes through 16 rounds with
        // CipherBlockState.roundFunction and a reflected four-argument helper, and the chars are
        // cut to length.
        try {
            int zero = 2 % 2;
            CipherBlockState state = new CipherBlockState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            int[] keys = decoderKeys;
            Throwable failure;
            decode: {
                // Builds a mapped copy of decoderKeys, so the static table stays unchanged between
                // decodes.
                if (keys != null) {
                    int step = decodeCounter + 113;
                    decodeState = step % 128;
                    int parity = step % 2;
                    int keyCount = keys.length;
                    int[] mappedKeys = new int[keyCount];
                    int index = 0;
                    while (index < keyCount) {
                        int loopStep = decodeState + 101;
                        decodeCounter = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            int key = keys[index];
                            int mapped;
                            try {
                                Object[] args = {key};
                                // Uses the same cache key as Session, so both classes share the
                                // cached mapping method once either has resolved it.
                                Object method = ReflectionCache.methods.get(1629655756);
                                if (method == null) {
                                    char classKey = (char) KeyEvent.normalizeMetaState(0);
                                    float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                    Class type = (Class) ReflectionCache.loadClass(classKey,
                                            (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1507,
                                            10 - TextUtils.getOffsetAfter("", 0));
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    // The method name comes from decodeName over methodNameBytes,
                                    // so initNameBytes must run first.
                                    decodeName(first, second, (byte) (second + 1), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(1629655756, method);
                                }
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mappedKeys[index] = mapped;
                            continue;
                        }
                        int key = keys[index];
                        int mapped;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                char classKey = (char) (1
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                                int classIndex = 1507 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class type = (Class) ReflectionCache.loadClass(classKey, classIndex,
                                        10 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second + 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mappedKeys[index] = mapped;
                        index++;
                    }
                    int endStep = decodeState + 105;
                    decodeCounter = endStep % 128;
                    int endParity = endStep % 2;
                    keys = mappedKeys;
                }
                // roundKeys gets its size from the first mapping, and its contents from a second
                // mapping of decoderKeys below.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] currentKeys = decoderKeys;
                if (currentKeys != null) {
                    int step = decodeState + 87;
                    decodeCounter = step % 128;
                    int[] mappedKeys;
                    int index;
                    int count;
                    if (step % 2 == 0) {
                        count = currentKeys.length;
                        mappedKeys = new int[count];
                        index = 1;
                    } else {
                        count = currentKeys.length;
                        mappedKeys = new int[count];
                        index = 0;
                    }
                    while (index < count) {
                        int loopStep = decodeState + 63;
                        decodeCounter = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            int key = currentKeys[index];
                            int mapped;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.methods.get(1629655756);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getJumpTapTimeout()
                                            >> 16), 1506 - MotionEvent.axisFromString(""),
                                            (android.os.Process.myPid() >> 22) + 10);
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) (second + 1), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(1629655756, method);
                                }
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mappedKeys[index] = mapped;
                        } else {
                            int key = currentKeys[index];
                            int mapped;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.methods.get(1629655756);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) View.resolveSizeAndState(0,
                                            0, 0), View.getDefaultSize(0, 0) + 1507,
                                            9 - android.os.Process.getGidForName(""));
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) (second + 1), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(1629655756, method);
                                }
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mappedKeys[index] = mapped;
                            index++;
                        }
                    }
                    currentKeys = mappedKeys;
                }
                // Both mappings come from decoderKeys, so the copy length matches the source;
                // rounds use indices 0 to 17, so at least 18 keys are needed.
                System.arraycopy(currentKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                blocks: while (true) {
                    if (state.index < data.length) {
                        int step = decodeCounter + 79;
                        decodeState = step % 128;
                        int parity = step % 2;
                        // Each 64-bit block comes from two consecutive ints split into four 16-bit
                        // chars, as in Session.decodeStrings.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // reverseKeys runs once before each block's rounds and once after its
                        // output is split.
                        CipherBlockState.reverseKeys(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = CipherBlockState.roundFunction(state.left);
                            int next;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-1216112817);
                                if (method == null) {
                                    char classKey = (char) (23951 - (android.os.Process.myPid() >> 22));
                                    long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.loadClass(classKey,
                                            (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 154,
                                            22
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(-1216112817, method);
                                }
                                // The helper result becomes the next right half; the old right
                                // half moves to the left.
                                next = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = next;
                        }
                        // Undoes the last swap and applies keys 16 and 17 as the final mixing step
                        // before the halves are split into chars.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftResult = state.left;
                        int rightResult = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherBlockState.reverseKeys(roundKeys);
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
                                char classKey = (char) (android.text.AndroidCharacter.getMirror('0') + 37498);
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class type = (Class) ReflectionCache.loadClass(classKey,
                                        (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 262,
                                        10 - Drawable.resolveOpacity(0, 0));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Goes back to the block test; state.index changes only through the
                            // reflected call just made.
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Cuts the output to the requested length, which drops the filler in the last
                    // block.
                    result[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Throws the cause inside an invocation wrapper, if there is one, so callers see the
            // helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Looks up the keystore entry under a decoded alias and builds a decrypt cipher from its
     * private key. Any exception, including a missing entry or a null keyStore, ends the method
     * quietly with no state change.
     */
    public void initDecryptCipher() {
        int zero = 2 % 2;
        int step = flowCounter + 73;
        flowState = step % 128;
        int parity = step % 2;
        try {
            KeyStore store = keyStore;
            int aliasLength = 31 - (ViewConfiguration.getTouchSlop() >> 8);
            int[] aliasData = {};
            Object[] alias = new Object[1];
            decodeString(aliasLength, aliasData, alias);
            final KeyStore.Entry keyEntry = store.getEntry(((String) alias[0]).intern(), null);
            CipherFactory.INSTANCE.createCipher(keyStore, Cipher.DECRYPT_MODE,
                    ((KeyStore.PrivateKeyEntry) keyEntry).getPrivateKey());
        } catch (Exception e) {
            return;
        }
        int next = flowState + 115;
        flowCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Creates the key pairs which are not stored yet
     *
     * @throws InvalidAlgorithmParameterException
     */
    public void regenerateKeys() throws InvalidAlgorithmParameterException {
        // Checks or recreates the identity key first and the Emt key second; an
        // InvalidAlgorithmParameterException from generating the Emt key propagates to the caller.
        int zero = 2 % 2;
        int step = flowState + 69;
        flowCounter = step % 128;
        int parity = step % 2;
        resetStoredKey();
        refreshCachedKey();
        int next = flowState + 107;
        flowCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Leaves everything as it is when DataBank returns an identity key. If that lookup fails, it
     * creates a pair under a decoded alias with no user authentication, then caches and stores the
     * encoded public key. createKeyPair returns null on failure, so null can be cached and stored.
     */
    public void resetStoredKey() {
        int zero = 2 % 2;
        int step = flowCounter + 107;
        flowState = step % 128;
        int parity = step % 2;
        try {
            DataBank.getInstance().getIdentityKey();
        } catch (SnappydbException | KeyLookupException e) {
            KeySession session = za();
            long elapsedNanos = SystemClock.elapsedRealtimeNanos();
            int aliasLength = (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 32;
            int[] aliasData = {};
            Object[] alias = new Object[1];
            decodeString(aliasLength, aliasData, alias);
            // Uses the shared instance for generation but writes the result into this object's
            // cachedPublicKey field.
            cachedPublicKey = session.createKeyPair(((String) alias[0]).intern());
            DataBank.getInstance().setIdentityKey(cachedPublicKey);
            return;
        }
        int next = flowCounter + 3;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Regenerates the Emt key when reading it from DataBank throws. The new pair requires user
     * authentication, and its public key is cached in cachedKey and saved back to DataBank.
     */
    public void refreshCachedKey() throws InvalidAlgorithmParameterException {
        int zero = 2 % 2;
        int step = flowCounter + 31;
        flowState = step % 128;
        int parity = step % 2;
        // Load current key obj
        try {
            if (parity == 0) {
                DataBank.getInstance().getEmtKey();
            } else {
                DataBank.getInstance().getEmtKey();
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Exception e) {
            KeySession session = za();
            int aliasLength = 30 - (byte) KeyEvent.getModifierMetaStateMask();
            int[] aliasData = {};
            Object[] alias = new Object[1];
            decodeString(aliasLength, aliasData, alias);
            // generateKeyPair runs inside the catch block, so its
            // InvalidAlgorithmParameterException is not caught here and leaves through the
            // declared throws clause.
            cachedKey = session.generateKeyPair(((String) alias[0]).intern());
            // Save new key obj
            DataBank.getInstance().setEmtKey(cachedKey);
            return;
        }
        int next = flowCounter + 3;
        flowState = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Generates a fresh pair without user authentication under a decoded alias on every call, and
     * returns its X.509 public key, or null if generation fails; no stored key is read.
     */
    public byte[] getPublicKey() {
        int zero = 2 % 2;
        int step = flowState + 83;
        flowCounter = step % 128;
        int parity = step % 2;
        KeySession session = za();
        int aliasLength = 31 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int[] aliasData = {};
        Object[] alias = new Object[1];
        decodeString(aliasLength, aliasData, alias);
        byte[] publicKey = session.createKeyPair(((String) alias[0]).intern());
        int next = flowCounter + 111;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 92 / 0;
        }
        return publicKey;
    }

    /**
     * Sets up the generator for an RSA 2048-bit pair with public exponent 3 (F0), usable for
     * encrypt and decrypt, with one decoded block mode and one decoded padding, and requires user
     * authentication. Returns the X.509 public key, rethrows InvalidAlgorithmParameterException,
     * and returns null for any other failure.
     */
    public byte[] generateKeyPair(final String keyAlias) throws InvalidAlgorithmParameterException {
        int zero = 2 % 2;
        byte[] encoded;
        try {
            KeyGenParameterSpec.Builder aliasBuilder =
                    new KeyGenParameterSpec.Builder(
                            keyAlias,
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
            String[] blockModes = new String[1];
            int blockModeLength = 3 - View.combineMeasuredStates(0, 0);
            int[] blockModeData = {240689359, 841897738};
            Object[] blockMode = new Object[1];
            decodeString(blockModeLength, blockModeData, blockMode);
            blockModes[0] = ((String) blockMode[0]).intern();
            KeyGenParameterSpec.Builder modeBuilder = aliasBuilder.setBlockModes(blockModes);
            String[] paddings = new String[1];
            int paddingLength = 12 - TextUtils.indexOf("", "", 0);
            int[] paddingData = {};
            Object[] padding = new Object[1];
            decodeString(paddingLength, paddingData, padding);
            paddings[0] = ((String) padding[0]).intern();
            // Padding, key size and the authentication flag are chained on the builder; build() at
            // the end takes all of them into one spec.
            KeyGenParameterSpec.Builder specBuilder = modeBuilder.setEncryptionPaddings(paddings)
                    .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F0))
                    .setUserAuthenticationRequired(true);

            // Before Android R the authentication window is set as a validity time in seconds;
            // from R on, setUserAuthenticationParameters takes a timeout together with the allowed
            // authentication types.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                specBuilder.setUserAuthenticationValidityDurationSeconds(10);
            } else {
                int step = flowState + 23;
                flowCounter = step % 128;
                if (step % 2 == 0) {
                    specBuilder.setUserAuthenticationParameters(82, 5);
                } else {
                    // A 10-second window after strong biometric or device credential
                    // authentication.
                    specBuilder.setUserAuthenticationParameters(10, KeyProperties.AUTH_BIOMETRIC_STRONG | KeyProperties.AUTH_DEVICE_CREDENTIAL);
                }
            }
            // The generator must be initialized with the spec before generateKeyPair, otherwise it
            // would use its default parameters and the alias would not apply.
            keyPairGenerator.initialize(specBuilder.build());
            // Encoded in X.509 format
            encoded = keyPairGenerator.generateKeyPair().getPublic().getEncoded();
        } catch (InvalidAlgorithmParameterException rethrow) {
            throw rethrow;
        } catch (Exception e) {
            return null;
        }
        int next = flowState + 125;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 19 / 0;
        }
        return encoded;
    }

    /**
     * Like generateKeyPair, but the key can be used without user authentication and no
     * authentication window is set. Every exception, including a bad parameter, gives null.
     */
    public byte[] createKeyPair(final String keyAlias) {
        int zero = 2 % 2;
        byte[] encoded;
        try {
            KeyPairGenerator generator = keyPairGenerator;
            KeyGenParameterSpec.Builder aliasBuilder =
                    new KeyGenParameterSpec.Builder(
                            keyAlias,
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
            String[] blockModes = new String[1];
            int blockModeLength = 3 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int[] blockModeData = {240689359, 841897738};
            Object[] blockMode = new Object[1];
            decodeString(blockModeLength, blockModeData, blockMode);
            blockModes[0] = ((String) blockMode[0]).intern();
            KeyGenParameterSpec.Builder specBuilder = aliasBuilder.setBlockModes(blockModes)
                    .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F0))
                    .setUserAuthenticationRequired(false);
            String[] paddings = new String[1];
            int paddingLength = TextUtils.indexOf("", '0', 0) + 13;
            int[] paddingData = {};
            Object[] padding = new Object[1];
            decodeString(paddingLength, paddingData, padding);
            paddings[0] = ((String) padding[0]).intern();
            // generator is the object read from keyPairGenerator at the start, so initializing it
            // sets up the same instance that the next line uses to generate.
            generator.initialize(specBuilder.setEncryptionPaddings(paddings).build());
            // Encoded in X.509 format
            encoded = keyPairGenerator.generateKeyPair().getPublic().getEncoded();
        } catch (Exception ignored) {
            return null;
        }
        int next = flowState + 25;
        flowCounter = next % 128;
        int parity = next % 2;
        return encoded;
    }

    /**
     * Packs the current KeyState code into a one-byte array. keyState starts as NOT_CHECKED in the
     * constructor and is changed by getPrivateKeyCipher and dc.
     */
    public byte[] getKeyStateBytes() {
        int zero = 2 % 2;
        int step = flowState + 31;
        flowCounter = step % 128;
        int parity = step % 2;
        byte[] bytes = {keyState.getCode()};
        int next = flowCounter + 45;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return bytes;
    }

    /**
     * Tries the private-key decrypt cipher first. When ByteUtils.noneNull over that result is
     * true, the method returns null if the key was marked invalidated and otherwise falls back to
     * dc.
     */
    public Cipher getCipher() {
        int zero = 2 % 2;
        Object[] values = new Object[1];
        Cipher cipher = getPrivateKeyCipher();
        values[0] = cipher;
        if (ByteUtils.noneNull(values)) {
            // getPrivateKeyCipher has just set keyState, so this check sees the outcome of that
            // attempt; an invalidated key stops the fallback.
            if (keyState.equals(KeyState.KEY_INVALIDATED)) {
                int step = flowState + 97;
                flowCounter = step % 128;
                int parity = step % 2;
                return null;
            }
            cipher = dc();
            int step = flowState + 15;
            flowCounter = step % 128;
            int parity = step % 2;
        }
        return cipher;
    }

    /**
     * Reloads cachedKey from the database, parses it as an X.509 public key for the decoded
     * algorithm, and returns an encrypt cipher from CipherFactory. A missing or unreadable key
     * gives null.
     */
    public Cipher getEncryptCipher() {
        int zero = 2 % 2;
        cachedKey = loadKeyBytes();
        Cipher cipher;
        try {
            int algorithmLength = Color.blue(0) + 3;
            int[] algorithmData = {-1350838838, 488804649};
            Object[] algorithm = new Object[1];
            decodeString(algorithmLength, algorithmData, algorithm);
            // X509EncodedKeySpec expects the DER bytes written by generateKeyPair, so the stored
            // bytes have to come from that same encoding.
            final PublicKey publicKey = KeyFactory.getInstance(((String) algorithm[0]).intern()).generatePublic(new X509EncodedKeySpec(cachedKey));
            cipher = CipherFactory.INSTANCE.createCipher(keyStore, Cipher.ENCRYPT_MODE, publicKey);
        } catch (Exception e) {
            return null;
        }
        int next = flowCounter + 19;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return cipher;
    }

    /**
     * Builds a decrypt cipher from the private key stored under a decoded alias. On any exception,
     * cipher is still null when returned, because the assignment never completed.
     */
    public Cipher getDecryptCipher() {
        int zero = 2 % 2;
        int step = flowCounter + 119;
        flowState = step % 128;
        int parity = step % 2;
        Cipher cipher = null;
        try {
            KeyStore store = keyStore;
            int aliasLength = 31 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int[] aliasData = {};
            Object[] alias = new Object[1];
            decodeString(aliasLength, aliasData, alias);
            final KeyStore.Entry keyEntry = store.getEntry(((String) alias[0]).intern(), null);
            cipher = CipherFactory.INSTANCE.createCipher(keyStore, Cipher.DECRYPT_MODE,
                    ((KeyStore.PrivateKeyEntry) keyEntry).getPrivateKey());
        } catch (Exception ignored) {
            return cipher;
        }
        int next = flowState + 81;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 28 / 0;
        }
        return cipher;
    }

    /**
     * Returns null and records DEVICE_LOCKED while the device is locked, before the keystore is
     * touched. Otherwise it reads the entry under a decoded alias and, if allowed, builds a
     * decrypt cipher and records KEY_AVAILABLE. An UnrecoverableKeyException records
     * KEY_INVALIDATED; other failures keep the previous state and also return null.
     */
    public Cipher getPrivateKeyCipher() {
        int zero = 2 % 2;
        int step = flowState + 53;
        flowCounter = step % 128;
        int parity = step % 2;
        if (DeviceChecks.getInstance(AppContext.getAppContext()).isDeviceLocked()) {
            keyState = KeyState.DEVICE_LOCKED;
            return null;
        }

        try {
            Object[] values = new Object[1];
            KeyStore store = keyStore;
            long uptime = SystemClock.uptimeMillis();
            int aliasLength = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 30;
            int[] aliasData = {};
            Object[] alias = new Object[1];
            decodeString(aliasLength, aliasData, alias);
            // The entry is also placed in values so that ByteUtils.noneNull can test it; a true
            // result returns null without touching keyState.
            final KeyStore.Entry keyEntry = (KeyStore.Entry) (values[0] = store.getEntry(((String) alias[0]).intern(), null));
            if (ByteUtils.noneNull(values)) {
                return null;
            }
            final Cipher cipher = CipherFactory.INSTANCE.createCipher(keyStore, Cipher.DECRYPT_MODE,
                    ((KeyStore.PrivateKeyEntry) keyEntry).getPrivateKey());
            // Set only after the cipher exists, so KEY_AVAILABLE always goes with a non-null
            // return from this path.
            keyState = KeyState.KEY_AVAILABLE;
            return cipher;
        } catch (UnrecoverableKeyException e) {
            // the key has been invalidated
            keyState = KeyState.KEY_INVALIDATED;
        } catch (Exception ignored) {
        }
        int next = flowState + 103;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return null;
    }

    /**
     * Same steps as getEncryptCipher, but based on the identity public key from loadPublicKeyBytes
     * rather than cachedKey.
     */
    public Cipher ec() {
        int zero = 2 % 2;
        cachedPublicKey = loadPublicKeyBytes();

        Cipher cipher;
        try {
            int algorithmLength = TextUtils.getTrimmedLength("") + 3;
            int[] algorithmData = {-1350838838, 488804649};
            Object[] algorithm = new Object[1];
            decodeString(algorithmLength, algorithmData, algorithm);
            final PublicKey publicKey = KeyFactory.getInstance(
                    ((String) algorithm[0]).intern()).generatePublic(new X509EncodedKeySpec(cachedPublicKey));
            cipher = CipherFactory.INSTANCE.createCipher(keyStore, Cipher.ENCRYPT_MODE, publicKey);
        } catch (Exception e) {
            return null;
        }
        int next = flowCounter + 95;
        flowState = next % 128;
        int parity = next % 2;
        return cipher;
    }

    /**
     * Builds a decrypt cipher from the private key under a decoded alias. A non-null cipher
     * records FALLBACK_KEY and a null one records KEY_MISSING. Any exception also records
     * KEY_MISSING and returns null.
     */
    public Cipher dc() {
        int zero = 2 % 2;
        try {
            KeyStore store = keyStore;
            int aliasLength = TextUtils.getOffsetAfter("", 0) + 33;
            int[] aliasData = {};
            Object[] alias = new Object[1];
            decodeString(aliasLength, aliasData, alias);
            final KeyStore.Entry keyEntry = store.getEntry(((String) alias[0]).intern(), null);
            final Cipher cipher = CipherFactory.INSTANCE.createCipher(keyStore, Cipher.DECRYPT_MODE,
                    ((KeyStore.PrivateKeyEntry) keyEntry).getPrivateKey());
            KeyState state;
            if (cipher != null) {
                state = KeyState.FALLBACK_KEY;
            } else {
                int step = flowCounter + 11;
                flowState = step % 128;
                if (step % 2 != 0) {
                    KeyState missing = KeyState.KEY_MISSING;
                    throw null;
                }
                state = KeyState.KEY_MISSING;
                int next = flowState + 11;
                flowCounter = next % 128;
                if (next % 2 == 0) {
                    int one = 2 / 2;
                }
            }
            keyState = state;
            int done = flowState + 33;
            flowCounter = done % 128;
            int parity = done % 2;
            return cipher;
        } catch (Exception e) {
            keyState = KeyState.KEY_MISSING;
        }
        return null;

    }

    /**
     * Must run before decodeString reads decoderKeys; the static initializer calls it before the
     * first decode.
     */
    static void initDecoderKeys() {
        decoderKeys = new int[]{};
    }

    // Builds a reflected method name from methodNameBytes into result[0]
    private static void decodeName(int offset, short count, short base, Object[] result) {
        // The first byte is 113 minus base, and each later byte subtracts the next source byte
        // from the one before. Reading starts at offset + 5, because the position moves forward
        // before each read.
        byte[] source = methodNameBytes;
        int value = 113 - base;
        int position = offset + 4;
        // The length grows as count falls: a count of -2 gives 5 bytes, and a count of 0 gives a
        // single byte, so no source byte is read.
        int length = 1 - count * 2;
        byte[] name = new byte[length];
        int index;
        if (source == null) {
            index = 0;
            value += -length;
        } else {
            index = 0;
        }
        while (true) {
            name[index] = (byte) value;
            if (++index == length) {
                // A high byte of 0 maps each byte to the char with the same unsigned value.
                result[0] = new String(name, 0);
                return;
            }
            position++;
            value += -source[position];
        }
    }

    static void initNameBytes() {
        // Sets the source table for decodeName together with its seed; the static initializer
        // calls it first.
        methodNameBytes = new byte[]{};
        methodNameSeed = 142;
    }

    /**
     * Casting to the unchecked type T lets any Throwable leave decodeString without a throws
     * clause; callers write "throw sneakyThrow(e)" so the compiler sees the method end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
