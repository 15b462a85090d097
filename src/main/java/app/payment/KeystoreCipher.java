/*
 * Wraps the Android keystore for a payment client: it creates an RSA key pair that needs user
 * authentication, encrypts data to a given RSA public key, and hands out decrypt-mode ciphers on
 * the stored private key for biometric or fingerprint prompts. It also encrypts local data in GCM
 * mode under keystore secret keys. A static initializer fills the provider, algorithm and alias
 * strings through decode and unscramble, which read the tables set by initTables and initBytes, so
 * those two must run first. getInstance builds one shared object whose constructor obtains every
 * crypto engine and sets initialized only if all of them succeed. Most keystore operations
 * synchronize on StringTable3.LOCK, and two static entry points route through dispatch to read or
 * write a flag in shared preferences.
 */
package app.payment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.security.keystore.KeyExpiredException;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyNotYetValidException;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.UserNotAuthenticatedException;
import android.security.keystore.UserPresenceUnavailableException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.biometric.BiometricPrompt;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.domain.cvm.ActiveCvms;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.spec.RSAKeyGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Android keystore backed RSA and AES/GCM cipher operations.
 */
public class KeystoreCipher {

    /**
     * Byte source that decodeName walks when it builds a reflective method name; initBytes assigns
     * it before any decoding runs.
     */
    private static byte[] encodedBytes = null;
    private static int encodedLength = 0;
    /**
     * Passed through a cached reflective int-to-int call in decode, and the result is subtracted
     * from every character decode produces.
     */
    private static int mask;
    /**
     * Consulted by decode only when reverse is false: true selects the path that reads the chars
     * argument, false the path that reads the codes array.
     */
    private static boolean legacyMode;
    /**
     * Lazily created by getInstance and then shared; it is kept even when its constructor left
     * initialized false.
     */
    private static KeystoreCipher instance;
    /**
     * Substitution table for decode; each entry is first mapped through a reflective char call
     * before decode indexes into it.
     */
    private static char[] charTable;
    /**
     * When true, decode takes the path that reads the encoded string as ISO-8859-1 bytes and never
     * looks at legacyMode.
     */
    private static boolean reverse;
    /**
     * Source table for unscramble, which copies a slice of it chosen by the header's start and
     * length.
     */
    private static char[] keyChars;

    /**
     * counterA and counterB are stepped by decode and unscramble; every assignment takes a
     * remainder modulo 128, so after startup they stay in 0..127.
     */
    private static int counterA;
    private static int counterB;
    /**
     * stateOne and stateTwo are the counters the instance and preference methods step, also kept
     * in 0..127 by a remainder modulo 128.
     */
    private static int stateOne;
    private static int stateTwo;

    private static final String providerName;
    private static final String algorithmName;
    /**
     * Public alias string produced once in the static initializer and interned, so other classes
     * can compare against it by value.
     */
    public static final String keyAlias;
    /**
     * Ten alias names; encrypt picks one at random to hold its secret key and writes the chosen
     * index as the first byte of the output, and decrypt reads that byte back to find the same
     * key.
     */
    private static final String[] aliases;

    /**
     * Becomes true only as the last step of the constructor, after all five crypto engines were
     * obtained; encrypt, decrypt and the GCM and RSA helpers refuse to run while it is false.
     */
    private boolean initialized = false;

    /**
     * The Android keystore, reloaded with load(null) before each lookup, generation or deletion.
     */
    private KeyStore keyStore;
    private KeyPairGenerator keyPairGenerator;
    /**
     * RSA cipher; loadPublicKey replaces it with a cipher set up for the caller's public key
     * before each encryptWithPublicKey.
     */
    private Cipher rsaCipher;
    private KeyGenerator keyGenerator;
    /**
     * GCM cipher; encryptGcm and decryptGcm overwrite it with a freshly initialized cipher on
     * every call.
     */
    private Cipher gcmCipher;

    static {
        // Must come first, because decodeName reads encodedBytes whenever decode or unscramble
        // misses the reflection cache.
        initBytes();
        counterA = 0;
        counterB = 1;
        stateOne = 0;
        stateTwo = 1;
        // Sets charTable, keyChars, mask, reverse and legacyMode, which every decode and
        // unscramble call below reads, so it has to run before the first of them.
        initTables();
        Object[] providerOut = new Object[1];
        unscramble(new int[]{}, false, "", providerOut);
        // Interning lets later code compare these names with == and shares one copy with any equal
        // literal.
        providerName = ((String) providerOut[0]).intern();
        // Thread ids on Linux stay below 2^22, so the shift yields 0 and the offset passed to
        // decode is 127.
        int algorithmOffset = 127 - (android.os.Process.myTid() >> 22);
        Object[] algorithmOut = new Object[1];
        decode(null, algorithmOffset, "", null, algorithmOut);
        algorithmName = ((String) algorithmOut[0]).intern();
        Object[] aliasOut = new Object[1];
        unscramble(new int[]{}, false, "", aliasOut);
        keyAlias = ((String) aliasOut[0]).intern();
        // Collects the ten alias names that become aliases; their positions are the index bytes
        // stored in front of encrypt's output, so the order here must stay fixed for existing
        // ciphertext to remain readable.
        String[] tmp = new String[10];
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The global action key timeout is positive, so its sign is 1 and the offset works out to
        // 128 - 1 = 127.
        int offset0 = 128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] out0 = new Object[1];
        decode(null, offset0, "", null, out0);
        tmp[0] = ((String) out0[0]).intern();
        Object[] out1 = new Object[1];
        unscramble(new int[]{}, false, "", out1);
        tmp[1] = ((String) out1[0]).intern();
        Object[] out2 = new Object[1];
        unscramble(new int[]{}, true, "", out2);
        tmp[2] = ((String) out2[0]).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        // Uptime is positive once the device has booted, so the sign term is 1 and the offset is 1
        // + 126 = 127.
        int offset3 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126;
        Object[] out3 = new Object[1];
        decode(null, offset3, "", null, out3);
        tmp[3] = ((String) out3[0]).intern();
        // lastIndexOf on an empty text finds nothing and returns -1, so the offset is 126 - (-1) =
        // 127.
        int offset4 = 126 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] out4 = new Object[1];
        decode(null, offset4, "", null, out4);
        tmp[4] = ((String) out4[0]).intern();
        // The fading edge length is a small pixel count, so shifting it right by 16 gives 0 and
        // the offset is 127.
        int offset5 = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] out5 = new Object[1];
        decode(null, offset5, "", null, out5);
        tmp[5] = ((String) out5[0]).intern();
        Object[] out6 = new Object[1];
        unscramble(new int[]{}, true, null, out6);
        tmp[6] = ((String) out6[0]).intern();
        Object[] out7 = new Object[1];
        unscramble(new int[]{}, false, "", out7);
        tmp[7] = ((String) out7[0]).intern();
        Object[] out8 = new Object[1];
        unscramble(new int[]{}, false, "", out8);
        tmp[8] = ((String) out8[0]).intern();
        Object[] out9 = new Object[1];
        unscramble(new int[]{}, false, "", out9);
        tmp[9] = ((String) out9[0]).intern();
        aliases = tmp;
        int i = stateOne + 113;
        stateTwo = i % 128;
        if (i % 2 == 0) {
            int i2 = 71 / 0;
        }
    }

    /**
     * Chooses between the two preference operations: the weighted expression reduces to packed +
     * enc, because (~packed | enc) equals ~packed + (packed & enc) and (packed | enc) equals
     * packed + enc - (packed & enc), so the and-terms and ~packed terms cancel. prime passes
     * -1518303310 and 1518303310, summing to 0, so clearPreferences runs; isReady passes 907853035
     * and -907853034, summing to 1, so hasFlag runs and its Boolean comes back as the result.
     */
    public static Object dispatch(Object[] parameters, int packed, int enc, int flags) {
        int inverted = ~packed;
        return packed * -623 + enc * -623 + inverted * -624 + (inverted | enc) * 624 + (packed | enc) * 624 != 1
                ? clearPreferences(parameters) : hasFlag(parameters);
    }

    /**
     * Obtains the keystore, the key-pair generator, the RSA cipher, the secret-key generator and
     * the GCM cipher in that order, each from decoded names. A missing algorithm, padding,
     * provider or keystore type stops the sequence and is swallowed, so the object is still built
     * but initialized stays false; any other throwable leaves through sneakyThrow.
     */
    private KeystoreCipher() {
        try {
            try {
                Object[] storeType = new Object[1];
                unscramble(new int[]{}, false, "", storeType);
                keyStore = KeyStore.getInstance(((String) storeType[0]).intern());
                // The pressed state duration is a small millisecond value, so the shift gives 0
                // and the offset is 127.
                int pairAlgorithmOffset = 127 - (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] pairAlgorithm = new Object[1];
                decode(null, pairAlgorithmOffset, "", null, pairAlgorithm);
                String pairAlgorithmName = ((String) pairAlgorithm[0]).intern();
                Object[] pairProvider = new Object[1];
                unscramble(new int[]{}, false, "", pairProvider);
                keyPairGenerator = KeyPairGenerator.getInstance(pairAlgorithmName, ((String) pairProvider[0]).intern());
                // lastIndexOf on an empty text returns -1, giving -1 + 128 = 127; the same value
                // is computed again for the algorithm part below.
                int rsaFormatOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
                Object[] rsaFormat = new Object[1];
                decode(null, rsaFormatOffset, "", null, rsaFormat);
                String rsaFormatString = ((String) rsaFormat[0]).intern();
                int rsaAlgorithmOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
                Object[] rsaParts = new Object[3];
                Object[] rsaAlgorithm = new Object[1];
                decode(null, rsaAlgorithmOffset, "", null, rsaAlgorithm);
                rsaParts[0] = ((String) rsaAlgorithm[0]).intern();
                Object[] rsaMode = new Object[1];
                unscramble(new int[]{}, true, null, rsaMode);
                rsaParts[1] = ((String) rsaMode[0]).intern();
                Object[] rsaPadding = new Object[1];
                unscramble(new int[]{}, true, null, rsaPadding);
                rsaParts[2] = ((String) rsaPadding[0]).intern();
                // The decoded format string receives rsaParts as its arguments in order, so the
                // transformation is assembled from algorithm, mode and padding parts.
                String rsaTransformation = String.format(rsaFormatString, rsaParts);
                try {
                    // Reflection wraps anything Cipher.getInstance throws in an
                    // InvocationTargetException; rethrowing the cause lets a
                    // NoSuchAlgorithmException or NoSuchPaddingException reach the catch that
                    // leaves initialized false instead of surfacing as a reflection error.
                    rsaCipher = (Cipher) Class.forName("javax.crypto.Cipher").getMethod("getInstance", String.class).
                            invoke(null, rsaTransformation);
                } catch (Throwable x2) {
                    if (x2.getCause() == null) {
                        throw x2;
                    }
                    throw x2.getCause();
                }
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // Elapsed CPU time of the process is positive, so the sign term is 1 and the
                // offset is 127.
                int secretAlgorithmOffset = 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                Object[] secretAlgorithm = new Object[1];
                decode(null, secretAlgorithmOffset, "", null, secretAlgorithm);
                String secretAlgorithmName = ((String) secretAlgorithm[0]).intern();
                Object[] secretProvider = new Object[1];
                unscramble(new int[]{}, false, "", secretProvider);
                String secretProviderName = ((String) secretProvider[0]).intern();
                try {
                    keyGenerator = (KeyGenerator) Class.forName("javax.crypto.KeyGenerator").getMethod("getInstance", String.class, String.class).
                            invoke(null, secretAlgorithmName, secretProviderName);
                } catch (Throwable x3) {
                    if (x3.getCause() == null) {
                        throw x3;
                    }
                    throw x3.getCause();
                }
                // The maximum drawing cache size is far below 2^24 bytes, so the shift yields 0
                // and the offset is 127.
                int gcmFormatOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
                Object[] gcmFormat = new Object[1];
                decode(null, gcmFormatOffset, "", null, gcmFormat);
                String gcmFormatString = ((String) gcmFormat[0]).intern();
                // Thread priorities run from -20 to 19, so adding 20 gives 0..39, the shift by 6
                // gives 0, and the offset is 127.
                int gcmAlgorithmOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127;
                Object[] gcmParts = new Object[3];
                Object[] gcmAlgorithm = new Object[1];
                decode(null, gcmAlgorithmOffset, "", null, gcmAlgorithm);
                gcmParts[0] = ((String) gcmAlgorithm[0]).intern();
                Object[] gcmMode = new Object[1];
                unscramble(new int[]{}, false, "", gcmMode);
                gcmParts[1] = ((String) gcmMode[0]).intern();
                Object[] gcmPadding = new Object[1];
                unscramble(new int[]{}, true, "", gcmPadding);
                gcmParts[2] = ((String) gcmPadding[0]).intern();
                String gcmTransformation = String.format(gcmFormatString, gcmParts);
                try {
                    gcmCipher = (Cipher) Class.forName("javax.crypto.Cipher").getMethod("getInstance", String.class).
                            invoke(null, gcmTransformation);
                } catch (Throwable x4) {
                    if (x4.getCause() == null) {
                        throw x4;
                    }
                    throw x4.getCause();
                }
                // Placed after the last engine is obtained, so any earlier failure leaves the flag
                // false.
                initialized = true;
            } catch (NoSuchAlgorithmException | NoSuchPaddingException | NoSuchProviderException | KeyStoreException ignored) {
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked or not, without declaring it on
            // the constructor.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates the shared instance on the first call and returns the same object afterwards. A
     * failed setup is not retried, so callers check isInitialized before relying on the crypto
     * engines.
     */
    public static KeystoreCipher getInstance() {
        int i = 2 % 2;
        int i2 = stateOne + 99;
        stateTwo = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        if (instance == null) {
            instance = new KeystoreCipher();
            int i3 = stateTwo + 31;
            stateOne = i3 % 128;
            int i4 = i3 % 2;
        }
        KeystoreCipher current = instance;
        int i5 = stateOne + 37;
        stateTwo = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return current;
    }

    /**
     * Opens the application's private preference file, whose name comes from a string resource
     * looked up through ServiceLocator; mode 0 is Context.MODE_PRIVATE. The call goes through
     * reflection, and the invoked method's own exception is rethrown in place of the reflection
     * wrapper.
     */
    private static SharedPreferences getPreferences() {
        try {
            int i = 2 % 2;
            int i2 = stateTwo + 29;
            stateOne = i2 % 128;
            int i3 = i2 % 2;
            Context applicationContext2 = AppContext.getAppContext();
            String buildMin2 = ServiceLocator.getInstance().getString(com.cysafen.cbp.library.R.string.keystorepreferences);
            int i4 = stateOne;
            int i5 = i4 + 51;
            stateTwo = i5 % 128;
            int i6 = i5 % 2;
            int i7 = i4 + 107;
            stateTwo = i7 % 128;
            int i8 = i7 % 2;
            try {
                return (SharedPreferences) Class.forName("android.content.Context").
                        getMethod("getSharedPreferences", String.class, int.class).
                        invoke(applicationContext2, buildMin2, 0);
            } catch (Throwable x2) {
                if (x2.getCause() == null) {
                    throw x2;
                }
                throw x2.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string constant into out[0].
    private static void decode(String chars, int offset, String encoded, int[] codes, Object[] out) {
        // Builds a string from a source sequence and charTable. It first maps every table entry
        // through a cached reflective char call, then turns mask into a subtrahend through another
        // cached call. Each output character is table[source - offset] minus that subtrahend
        // (table[source + offset] on the byte path), with the source read from its last element to
        // its first, so the output comes out reversed. Failures of any reflective step leave the
        // labeled block and are rethrown unwrapped.
        try {
            int i = 2 % 2;
            // ISO-8859-1 maps each character 0..255 to exactly one byte; a null text stays null.
            byte[] byteValues = (byte[]) (encoded != null ? encoded.getBytes("ISO-8859-1") : encoded);
            Object charsValue;
            if (chars != null) {
                int i2 = counterB + 85;
                counterA = i2 % 128;
                int i3 = i2 % 2;
                charsValue = chars.toCharArray();
            } else {
                charsValue = chars;
            }
            char[] charArray = (char[]) charsValue;
            // Carries length and the loop index; on the byte and chars paths the index moves only
            // through the reflective call made with this object.
            DecodeState state = new DecodeState();
            char[] table = charTable;
            Throwable failure;
            decoding:
            {
                // Builds a new mapped copy so the shared charTable itself is never modified.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        char c = table[i2];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Reflective lookups are cached in ReflectionCache.methods under a
                            // fixed integer key, so the class load and name decoding happen only
                            // on the first miss.
                            Object method = ReflectionCache.methods.get(1253805066);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (6965
                                        - KeyEvent.keyCodeFromString("")), 878 - TextUtils.getCapsMode("", 0, 0),
                                        10 - (ViewConfiguration.getScrollBarSize() >> 8));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) b1, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1253805066, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decoding;
                        }
                        mapped[i2] = charValue;
                    }
                    table = mapped;
                }
                // The local copy shadows the static field, so later reads in this method use the
                // value captured here.
                int mask = KeystoreCipher.mask;
                int intValue;
                try {
                    Object[] args = {mask};
                    Object method = ReflectionCache.methods.get(2064782890);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class type = (Class) ReflectionCache.loadClass((char) ((zoomControlsTimeout
                                < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                313 - TextUtils.indexOf("", "", 0, 0),
                                29 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) (b1 + 1), name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(2064782890, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    failure = e1;
                    break decoding;
                }
                // Byte path: reads the encoded bytes, which are signed in Java, and adds offset to
                // each; with offset 127, a byte read as -125 selects table[2].
                if (reverse) {
                    state.length = byteValues.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int i2 = counterB + 77;
                        counterA = i2 % 128;
                        if (i2 % 2 != 0) {
                            result[state.index] = (char) (table[byteValues[(state.length >>> 1) % state.index] >> offset]
                                    / intValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-686607222);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class type = (Class) ReflectionCache.loadClass((char) ((zoomControlsTimeout
                                            < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1212,
                                            View.getDefaultSize(0, 0) + 10);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) encodedBytes.length;
                                    Object[] name = new Object[1];
                                    decodeName(b, (byte) b, b1, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-686607222, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decoding;
                            }
                        } else {
                            result[state.index] = (char) (table[byteValues[state.length - 1 - state.index] + offset] - intValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-686607222);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) Color.argb(0,
                                            0, 0, 0), -16776004 - Color.rgb(0, 0, 0),
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) encodedBytes.length;
                                    Object[] name = new Object[1];
                                    decodeName(b, (byte) b, b1, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-686607222, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decoding;
                            }
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Codes path: with offset 127, a code of 130 selects table[3]; here the index
                // advances directly in the loop.
                if (!legacyMode) {
                    state.length = codes.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        result[state.index] = (char) (table[codes[state.length - 1 - state.index] - offset] - intValue);
                        state.index++;
                    }
                    out[0] = new String(result);
                    return;
                }
                // Chars path: reads the characters of the chars argument from last to first in the
                // same way as the codes path.
                int i2 = counterA + 89;
                counterB = i2 % 128;
                char[] result;
                if (i2 % 2 == 0) {
                    state.length = charArray.length;
                    result = new char[state.length];
                } else {
                    state.length = charArray.length;
                    result = new char[state.length];
                }
                state.index = 0;
                while (true) {
                    if (state.index >= state.length) {
                        out[0] = new String(result);
                        return;
                    }
                    int i3 = counterB + 39;
                    counterA = i3 % 128;
                    int i4 = i3 % 2;
                    result[state.index] = (char) (table[charArray[state.length - 1 - state.index] - offset] - intValue);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-686607222);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) TextUtils.getCapsMode("",
                                    0, 0), android.os.Process.getGidForName("") + 1213,
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 10);
                            byte b = (byte) 0;
                            byte b1 = (byte) encodedBytes.length;
                            Object[] name = new Object[1];
                            decodeName(b, (byte) b, b1, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-686607222, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        failure = e1;
                        break;
                    }
                }
            }
            // Reached only by breaking out of the labeled block after a reflective failure; the
            // cause is rethrown so the caller sees the invoked method's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a string preference under a decoded key, falling back to a decoded default when the
     * key is absent, and returns a Boolean telling whether it equals a third decoded string. It is
     * reached through dispatch from isReady and returned as Object so dispatch can share one
     * result type with clearPreferences.
     */
    private static Object hasFlag(Object[] parameters2) {
        try {
            int i = 2 % 2;
            int i1 = stateTwo + 113;
            stateOne = i1 % 128;
            int i2 = i1 % 2;
            SharedPreferences result = getPreferences();
            Object[] keyOut = new Object[1];
            unscramble(new int[]{}, false, "", keyOut);
            String key = ((String) keyOut[0]).intern();
            // resolveOpacity returns its first argument when both are equal, so it yields 0 here
            // and the offset is 127.
            int defaultOffset = 127 - Drawable.resolveOpacity(0, 0);
            Object[] defaultOut = new Object[1];
            decode(null, defaultOffset, "", null, defaultOut);
            String preferenceString = ((String) defaultOut[0]).intern();
            int i4 = stateOne + 43;
            int i5 = stateTwo = i4 % 128;
            int i6 = i4 % 2;
            int i7 = i5 + 3;
            stateOne = i7 % 128;
            int i8 = i7 % 2;
            String storedFlag;
            try {
                // getString returns the default when the key is missing, so storedFlag is non-null
                // unless a null value was stored under the key.
                storedFlag = (String) Class.forName("android.content.SharedPreferences").getMethod("getString", String.class, String.class).invoke(result, key, preferenceString);
            } catch (Throwable x) {
                if (x.getCause() != null) {
                    throw x.getCause();
                }
                throw x;
            }
            Object[] flagOut = new Object[1];
            unscramble(new int[]{}, true, "", flagOut);
            return storedFlag.equals(((String) flagOut[0]).intern());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores a decoded value under a decoded preference key and returns null for dispatch; it is
     * the path prime takes.
     */
    private static Object clearPreferences(Object[] parameters2) {
        int i = 2 % 2;
        int i2 = stateOne + 25;
        stateTwo = i2 % 128;
        int i3 = i2 % 2;
        SharedPreferences.Editor editor = getPreferences().edit();
        Object[] keyOut = new Object[1];
        unscramble(new int[]{}, false, "", keyOut);
        String key = ((String) keyOut[0]).intern();
        Object[] valueOut = new Object[1];
        unscramble(new int[]{}, true, "", valueOut);
        editor.putString(key, ((String) valueOut[0]).intern());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following hasFlag in the same process sees the new value.
        editor.apply();
        int i4 = stateTwo + 123;
        stateOne = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 23 / 0;
        }
        return null;
    }

    /**
     * The constructor can complete with initialized still false when an engine is unavailable;
     * this reports that state.
     */
    public boolean isInitialized() {
        int i = 2 % 2;
        int i2 = stateTwo;
        int i3 = i2 + 15;
        stateOne = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        boolean value = initialized;
        int i4 = (((i2 + 107) + 0) - 0) + 0;
        stateOne = i4 % 128;
        int i5 = i4 % 2;
        return value;
    }

    /**
     * Reloads the keystore and looks up the key under the decoded alias; any exception counts as
     * no key. The lock is reentrant, so callers already holding StringTable3.LOCK, such as
     * initCipherForCvm and encryptWithPublicKey, can call this without deadlock.
     */
    public boolean hasKey() {
        synchronized (StringTable3.LOCK) {
            Key key;
            try {
                keyStore.load(null);
                Object[] aliasOut = new Object[1];
                unscramble(new int[]{}, false, "", aliasOut);
                key = keyStore.getKey(((String) aliasOut[0]).intern(), null);
            } catch (Exception ignored) {
                return false;
            }
            return key != null;
        }
    }

    /**
     * Returns whether the cipher step succeeded and the failure to report. Without a stored key it
     * reports success with a null failure. With a key it builds a biometric or fingerprint crypto
     * object and discards it, which checks that the private key can still be opened. A
     * DecodeException3 records CIPHER_INIT_EXCEPTION only on cvm and leaves the returned failure
     * null; an InvalidKeyException is classified by mapFailure and recorded in both places.
     */
    public Pair<Boolean, Failure> initCipherForCvm(boolean isBiometric, ActiveCvms cvm) {
        // This local shadows the field of the same name; the field is not changed here.
        boolean initialized = false;
        Failure failure = null;
        synchronized (StringTable3.LOCK) {
            if (hasKey()) {
                try {
                    if (isBiometric) {
                        createBiometricCrypto();
                    } else {
                        createFingerprintCrypto();
                    }
                    initialized = true;
                } catch (DecodeException3 e) {
                    cvm.setFailure(new Failure(Failure.Type.CIPHER_INIT_EXCEPTION, ""));
                } catch (InvalidKeyException ike) {
                    failure = mapFailure(ike);
                    cvm.setFailure(failure);
                }
            } else {
                initialized = true;
            }
        }
        return new Pair<Boolean, Failure>(initialized, failure);
    }

    // Decodes an obfuscated string from the scrambled key table into out[0].
    private static void unscramble(int[] header, boolean reversed, String text, Object[] out) {
        // Builds a string from a slice of keyChars described by the header: start and length
        // select the slice, then, if text is given, each position is combined with the previous
        // output character, after which the result is rotated left by rotation, reversed when
        // reversed is set, and lowered by shift. For example, length 5 and rotation 2 turn "abcde"
        // into "cdeab"; reversing gives "baedc"; a shift of 1 then lowers each character by one
        // code point.
        try {
            Object textBytes = text;
            int i = 2 % 2;
            int i1 = counterB + 49;
            int i2 = i1 % 128;
            counterA = i2;
            readBytes:
            {
                if (i1 % 2 != 0) {
                    int i3 = 21 / 0;
                    if (text == null) {
                        break readBytes;
                    }
                } else if (text == null) {
                    break readBytes;
                }
                i2 += 23;
                counterB = i2 % 128;
                if (i2 % 2 == 0) {
                    text.getBytes("ISO-8859-1");
                    ((Object) null).hashCode();
                    throw null;
                }
                textBytes = text.getBytes("ISO-8859-1");
            }
            byte[] bytes = (byte[]) textBytes;
            ScrambleState state = new ScrambleState();
            // The header must hold at least four entries, read as start, length, shift and
            // rotation in that order.
            int start = header[0];
            int length = header[1];
            int shift = header[2];
            int rotation = header[3];
            char[] table = keyChars;
            Throwable failure;
            unscrambling:
            {
                // Every keyChars entry is mapped through a cached reflective char call into a new
                // array, leaving the static table itself unchanged.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    int i7 = 0;
                    while (i7 < tableLength) {
                        int i8 = counterB + 49;
                        counterA = i8 % 128;
                        if (i8 % 2 != 0) {
                            char c = table[i7];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Object method = ReflectionCache.methods.get(1358085262);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) ((byte) KeyEvent.getModifierMetaStateMask()
                                            + 1), (ViewConfiguration.getLongPressTimeout() >> 16) + 32,
                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 16))
                                            .getMethod("", int.class);
                                    ReflectionCache.methods.put(1358085262, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break unscrambling;
                            }
                            mapped[i7] = charValue;
                            i7 >>>= 1;
                            continue;
                        }
                        char c = table[i7];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methods.get(1358085262);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass((char) (packedPositionForGroup
                                        < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        ExpandableListView.getPackedPositionGroup(0L) + 32,
                                        16 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("", int.class);
                                ReflectionCache.methods.put(1358085262, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break unscrambling;
                        }
                        mapped[i7] = charValue;
                        i7++;
                    }
                    table = mapped;
                }
                // The slice must fit inside the table: if start + length exceeds the table length,
                // arraycopy throws IndexOutOfBoundsException, which sneakyThrow passes on.
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                // Chaining step: previous starts at the zero character and then holds the
                // character just produced, so every output character depends on the decoded one
                // before it, and the bytes choose which of two cached two-int combiners applies at
                // each position.
                if (bytes != null) {
                    char[] result = new char[length];
                    state.index = 0;
                    char previous = '\0';
                    while (state.index < length) {
                        // A byte equal to 1 selects the first combiner; any other value selects
                        // the second.
                        if (bytes[state.index] == 1) {
                            int i7 = counterB + 43;
                            counterA = i7 % 128;
                            if (i7 % 2 != 0) {
                                int index = state.index;
                                char current = chars[state.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.methods.get(103665002);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMinimumFlingVelocity()
                                                >> 16), View.MeasureSpec.getSize(0) + 1323,
                                                8 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] name = new Object[1];
                                        decodeName(b, b1, (byte) (b1 | 0xc), name);
                                        method = type.getMethod((String) name[0], int.class, int.class);
                                        ReflectionCache.methods.put(103665002, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    failure = e1;
                                    break unscrambling;
                                }
                                result[index] = charValue;
                                ((Object) null).hashCode();
                                throw null;
                            }
                            int index = state.index;
                            char current = chars[state.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(103665002);
                                if (method == null) {
                                    char first = (char) Color.alpha(0);
                                    int second = 1323 - (android.os.Process.myTid() >> 22);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class type = (Class) ReflectionCache.loadClass(first, second,
                                            9 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) (b1 | 0xc), name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(103665002, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break unscrambling;
                            }
                            result[index] = charValue;
                        } else {
                            int index = state.index;
                            char current = chars[state.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1972867000);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (-1
                                            - TextUtils.lastIndexOf("", '0', 0)),
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 1021,
                                            20 - (KeyEvent.getMaxKeyCode() >> 16));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) (b1 | 0xd), name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1972867000, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break unscrambling;
                            }
                            result[index] = charValue;
                        }
                        // Must be read after the current position is written and before the index
                        // moves, so the next position combines with this result.
                        previous = result[state.index];
                        // The while loop has no increment of its own; this reflective call on
                        // state is what moves state.index forward.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(-246198189);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarSize()
                                        >> 8), View.resolveSizeAndState(0, 0, 0) + 1012,
                                        View.combineMeasuredStates(0, 0) + 9);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) (b1 | 0xe), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-246198189, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break unscrambling;
                        }
                    }
                    chars = result;
                }
                // Left rotation by rotation places: copy[0..rotation-1] moves to the tail starting
                // at length - rotation and the rest shifts to the front; a rotation of 0 or less
                // leaves the characters in place.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reverses into a new array, so the rotated array is read intact while the result
                // is written.
                if (reversed) {
                    int i7 = counterB + 73;
                    counterA = i7 % 128;
                    int i8 = i7 % 2;
                    char[] result = new char[length];
                    state.index = 0;
                    int i9 = counterA + 37;
                    counterB = i9 % 128;
                    if (i9 % 2 == 0) {
                        int i10 = 5 % 2;
                    }
                    while (state.index < length) {
                        result[state.index] = chars[length - state.index - 1];
                        state.index++;
                    }
                    chars = result;
                }
                // Lowers each character by header[2], which equals shift; a shift of 0 or less
                // skips the step.
                if (shift > 0) {
                    int i7 = 0;
                    while (true) {
                        state.index = i7;
                        if (state.index >= length) {
                            break;
                        }
                        chars[state.index] = (char) (chars[state.index] - header[2]);
                        i7 = state.index + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Reached only by a reflective failure breaking out of the labeled block; the
            // unwrapped cause is rethrown so the caller sees the real exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps a keystore InvalidKeyException to a Failure type by exact class. The lookup uses
     * getClass, so a subclass of a listed exception is not matched and falls through to
     * INVALID_KEY_EXCEPTION. For example, a KeyPermanentlyInvalidatedException, raised when
     * biometric enrolment changes invalidate the key, yields
     * KEY_PERMANENTLY_INVALIDATED_EXCEPTION, while a plain InvalidKeyException yields
     * INVALID_KEY_EXCEPTION.
     */
    private Failure mapFailure(final InvalidKeyException ike) {
        int i = 2 % 2;
        Map<Class, Failure.Type> classTypeMap = new HashMap<>();
        classTypeMap.put(KeyExpiredException.class, Failure.Type.KEY_EXPIRED_EXCEPTION);
        classTypeMap.put(KeyNotYetValidException.class, Failure.Type.KEY_NOT_YET_VALID_EXCEPTION);
        classTypeMap.put(KeyPermanentlyInvalidatedException.class, Failure.Type.KEY_PERMANENTLY_INVALIDATED_EXCEPTION);
        classTypeMap.put(UserNotAuthenticatedException.class, Failure.Type.USER_NOT_AUTHENTICATED_EXCEPTION);
        int i2 = stateTwo + 21;
        stateOne = i2 % 128;
        if (i2 % 2 != 0) {
            classTypeMap.put(UserPresenceUnavailableException.class, Failure.Type.USER_PRESENCE_UNAVAILABLE_EXCEPTION);
            throw null;
        }
        classTypeMap.put(UserPresenceUnavailableException.class, Failure.Type.USER_PRESENCE_UNAVAILABLE_EXCEPTION);
        if (classTypeMap.containsKey(ike.getClass())) {
            return new Failure(classTypeMap.get(ike.getClass()), "");
        }
        Failure failure = new Failure(Failure.Type.INVALID_KEY_EXCEPTION, "");
        int i3 = stateOne + 103;
        stateTwo = i3 % 128;
        int i4 = i3 % 2;
        return failure;
    }

    /**
     * Generates a keystore RSA key pair under the given alias and returns the public key in its
     * encoded X.509 form, the same form loadPublicKey parses. Purpose 3 combines PURPOSE_ENCRYPT
     * (1) and PURPOSE_DECRYPT (2); the key is 2048 bits with public exponent F4 (65537) and needs
     * user authentication to use. Any failure becomes CardException2.
     */
    public byte[] getPublicKey(String alias) throws CardException2 {
        byte[] bytes;
        synchronized (StringTable3.LOCK) {
            try {
                keyStore.load(null);
                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, 3);
                Object[] blockMode = new Object[1];
                unscramble(new int[]{}, true, null, blockMode);
                builder.setBlockModes(((String) blockMode[0]).intern())
                        .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
                        .setUserAuthenticationRequired(true);
                Object[] padding = new Object[1];
                unscramble(new int[]{}, true, null, padding);
                keyPairGenerator.initialize(builder
                        .setEncryptionPaddings(((String) padding[0]).intern())
                        .build());
                bytes = keyPairGenerator.generateKeyPair().getPublic().getEncoded();
            } catch (Exception e2) {
                throw new CardException2();
            }
        }
        return bytes;
    }

    /**
     * Encrypts data with the RSA public key given as X.509 bytes, not with a keystore key; the
     * stored key only gates the call. It needs initialized and a stored key, or it throws
     * StringDecodeException. Null or empty data, a key that cannot be parsed, or a padding or
     * block-size error all end in WriteException.
     */
    public byte[] encryptWithPublicKey(byte[] key, byte[] data) throws StringDecodeException, WriteException {
        try {
            synchronized (StringTable3.LOCK) {
                if (!initialized || !hasKey()) {
                    throw new StringDecodeException();
                }
                if (data != null && data.length > 0) {
                    try {
                        // Replaces rsaCipher with a cipher in encrypt mode for this key, so the
                        // doFinal below uses it.
                        loadPublicKey(key);
                        Object result = rsaCipher;
                        try {
                            return (byte[]) Class.forName("javax.crypto.Cipher").getMethod("doFinal", byte[].class).invoke(result, data);
                        } catch (Throwable x1) {
                            if (x1.getCause() != null) {
                                throw x1.getCause();
                            }
                            throw x1;
                        }
                    } catch (BadPaddingException | IllegalBlockSizeException | DecodeException3 ignores) {
                    }
                }
                throw new WriteException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs doFinal on a cipher the caller supplies, such as the one inside a crypto object after
     * the user has authenticated. It needs initialized and a stored key, or it throws
     * StringDecodeException. Any exception inside the inner try, including the one raised for a
     * null cipher, is replaced by a new DecryptException without a message or cause.
     */
    public byte[] decryptWithCipher(byte[] encryptedData, Cipher cipherInit) throws StringDecodeException, DecryptException {
        try {
            synchronized (StringTable3.LOCK) {
                if (!initialized || !hasKey()) {
                    throw new StringDecodeException();
                }
                try {
                    if (cipherInit != null) {
                        try {
                            return (byte[]) Class.forName("javax.crypto.Cipher").getMethod("doFinal", byte[].class).invoke(cipherInit, encryptedData);
                        } catch (Throwable x3) {
                            if (x3.getCause() != null) {
                                throw x3.getCause();
                            }
                            throw x3;
                        }
                    } else {
                        int messageOffset = 127 - (ViewConfiguration.getTouchSlop() >> 8);
                        Object[] message = new Object[1];
                        decode(null, messageOffset, "", null, message);
                        throw new DecryptException(((String) message[0]).intern());
                    }
                } catch (Exception exception) {
                    throw new DecryptException();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Deletes the key stored under the decoded alias if it is a key entry; keystore and loading
     * errors are swallowed, so a missing or unreadable entry leaves nothing to report.
     */
    public void removeKey() {
        synchronized (StringTable3.LOCK) {
            try {
                keyStore.load(null);
                Object[] aliasOut = new Object[1];
                unscramble(new int[]{}, false, "", aliasOut);
                if (keyStore.isKeyEntry(((String) aliasOut[0]).intern())) {
                    Object[] deleteAliasOut = new Object[1];
                    unscramble(new int[]{}, false, "", deleteAliasOut);
                    keyStore.deleteEntry(((String) deleteAliasOut[0]).intern());
                }
            } catch (KeyStoreException ignored) {
            } catch (CertificateException ignored) {
            } catch (NoSuchAlgorithmException ignored) {
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Returns a cipher in decrypt mode (2 is Cipher.DECRYPT_MODE) on the private key stored under
     * the decoded alias. An entry that is absent or not a private-key entry gives
     * DecodeException3. The InvalidKeyException catch must stay ahead of the general one, or
     * keystore invalidation would turn into DecodeException3 and mapFailure could not classify it.
     */
    private Cipher createCipher() throws DecodeException3, InvalidKeyException {
        synchronized (StringTable3.LOCK) {
            try {
                Object[] aliasOut = new Object[1];
                unscramble(new int[]{}, false, "", aliasOut);
                KeyStore.Entry aliasEntry = keyStore.getEntry(((String) aliasOut[0]).intern(), null);
                if (!(aliasEntry instanceof KeyStore.PrivateKeyEntry)) {
                    throw new DecodeException3();
                }
                return CipherProvider.INSTANCE.initCipher(keyStore, 2, ((KeyStore.PrivateKeyEntry) aliasEntry).getPrivateKey());
            } catch (InvalidKeyException ike) {
                throw ike;
            } catch (UnsupportedOperationException uoe) {
                // An UnsupportedOperationException from cipher setup is logged as an analytics
                // event carrying FINGERPRINT_ERROR_UNABLE_TO_PROCESS and the exception message
                // before it becomes DecodeException3.
                RequestFactory
                        .createRequestBuilder(AnalyticsEvent.P, AnalyticsKey.KEYSTORE)
                        .withFailure(new Failure(Failure.Type.FINGERPRINT_ERROR_UNABLE_TO_PROCESS, uoe.getMessage()))
                        .build()
                        .log();
                throw new DecodeException3();
            } catch (Exception e3) {
                throw new DecodeException3();
            }
        }
    }

    /**
     * Wraps a fresh private-key decrypt cipher for the androidx biometric prompt; errors from
     * createCipher pass straight through.
     */
    public BiometricPrompt.CryptoObject createBiometricCrypto() throws DecodeException3, InvalidKeyException {
        int i = 2 % 2;
        BiometricPrompt.CryptoObject object = new BiometricPrompt.CryptoObject(createCipher());
        int i2 = stateOne + 93;
        stateTwo = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return object;
    }

    /**
     * Wraps a fresh private-key decrypt cipher for FingerprintManagerCompat; errors from
     * createCipher pass straight through.
     */
    public FingerprintManagerCompat.CryptoObject createFingerprintCrypto() throws DecodeException3, InvalidKeyException {
        int i = 2 % 2;
        FingerprintManagerCompat.CryptoObject object = new FingerprintManagerCompat.CryptoObject(createCipher());
        int i2 = stateOne + 73;
        stateTwo = i2 % 128;
        int i3 = i2 % 2;
        return object;
    }

    /**
     * Parses X.509 public key bytes with a key factory for the decoded algorithm name and stores
     * an encrypt-mode cipher (1 is Cipher.ENCRYPT_MODE) in rsaCipher. Any failure, including
     * malformed bytes, becomes DecodeException3.
     */
    private void loadPublicKey(byte[] publicKey) throws DecodeException3 {
        synchronized (StringTable3.LOCK) {
            try {
                // getAbsoluteGravity of 0 with direction 0 returns 0, so the offset is 127.
                int algorithmOffset = Gravity.getAbsoluteGravity(0, 0) + 127;
                Object[] algorithmOut = new Object[1];
                decode(null, algorithmOffset, "", null, algorithmOut);
                PublicKey rsaKey = KeyFactory.getInstance(((String) algorithmOut[0]).intern()).generatePublic(new X509EncodedKeySpec(publicKey));
                rsaCipher = CipherProvider.INSTANCE.initCipher(keyStore, 1, rsaKey);
            } catch (Exception exception) {
                throw new DecodeException3();
            }
        }
    }

    /**
     * Generates a keystore secret key under the alias with encrypt and decrypt purposes (3),
     * decoded block mode and padding, and no user authentication, so encrypt and decrypt can use
     * it without a prompt. Any failure becomes CardException2.
     */
    private SecretKey generateSecretKey(String keyAlias) throws CardException2 {
        synchronized (StringTable3.LOCK) {
            try {
                keyStore.load(null);
                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyAlias, 3);
                Object[] blockMode = new Object[1];
                unscramble(new int[]{}, false, "", blockMode);
                builder.setBlockModes(((String) blockMode[0]).intern());
                Object[] padding = new Object[1];
                unscramble(new int[]{}, true, "", padding);
                keyGenerator.init(builder
                        .setEncryptionPaddings(((String) padding[0]).intern())
                        .setUserAuthenticationRequired(false)
                        .build());
                return keyGenerator.generateKey();
            } catch (Exception exception) {
                throw new CardException2();
            }
        }
    }

    /**
     * Returns the secret key stored under the alias, generating a new one when no entry exists. If
     * the lookup throws, fastMode decides what happens: with false, the method goes on to generate
     * a key; with true, it stops, and the outer catch turns the StringDecodeException into
     * CardException2. decrypt passes true and encrypt passes false. An entry that is not a
     * secret-key entry fails the cast and takes the same path as a failed lookup.
     */
    private SecretKey getSecretKey(String alias, boolean fastMode) throws StringDecodeException, CardException2 {
        KeyStore.SecretKeyEntry secretKeyEntry = null;
        synchronized (StringTable3.LOCK) {
            try {
                keyStore.load(null);
                try {
                    secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(alias, null);
                } catch (Exception ex1) {
                    if (fastMode) {
                        throw new StringDecodeException();
                    }
                }
                if (secretKeyEntry == null) {
                    return generateSecretKey(alias);
                } else {
                    return secretKeyEntry.getSecretKey();
                }
            } catch (Exception ex2) {
                throw new CardException2();
            }
        }
    }

    /**
     * Encrypts with a cipher freshly initialized for the key, letting the provider choose the IV,
     * and returns the IV followed by the ciphertext with its tag. decryptGcm takes the first 12
     * bytes as the IV, so this layout must be kept. Null or empty data and any other failure give
     * WriteException, while KeyMissingException passes through.
     */
    private byte[] encryptGcm(SecretKey key, byte[] data) throws StringDecodeException, WriteException, KeyMissingException {
        try {
            synchronized (StringTable3.LOCK) {
                if (!initialized) {
                    throw new StringDecodeException();
                }
                if (data != null && data.length > 0) {
                    try {
                        Cipher initCipher = CipherProvider.INSTANCE.initCipher(keyStore, 1, key);
                        gcmCipher = initCipher;
                        byte[] iv;
                        try {
                            iv = (byte[]) Class.forName("javax.crypto.Cipher").getMethod("getIV").invoke(initCipher);
                        } catch (Throwable x2) {
                            if (x2.getCause() != null) {
                                throw x2.getCause();
                            }
                            throw x2;
                        }
                        byte[] encryptedData;
                        try {
                            encryptedData = (byte[]) Class.forName("javax.crypto.Cipher").getMethod("doFinal", byte[].class).
                                    invoke(gcmCipher, data);
                        } catch (Throwable x4) {
                            if (x4.getCause() != null) {
                                throw x4.getCause();
                            }
                            throw x4;
                        }
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        byteArrayOutputStream.write(iv);
                        byteArrayOutputStream.write(encryptedData);
                        return byteArrayOutputStream.toByteArray();
                    } catch (KeyMissingException e) {
                        throw e;
                    } catch (Exception ignored) {
                    }
                }
                throw new WriteException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Splits data into a 12-byte IV and the rest, then decrypts with a 128-bit tag. Data shorter
     * than 12 bytes makes the second copyOfRange throw, because its start would pass its end, and
     * that ends in DecryptException; a wrong key or a tampered tag also ends in DecryptException.
     * KeyMissingException passes through.
     */
    private byte[] decryptGcm(SecretKey key, byte[] data) throws StringDecodeException, DecryptException, KeyMissingException {
        try {
            synchronized (StringTable3.LOCK) {
                if (!initialized) {
                    throw new StringDecodeException();
                }
                try {
                    byte[] iv = Arrays.copyOfRange(data, 0, 12);
                    byte[] input = Arrays.copyOfRange(data, 12, data.length);
                    Cipher initCipher = CipherProvider.INSTANCE.initCipher(keyStore, 2, key, new GCMParameterSpec(128, iv));
                    gcmCipher = initCipher;
                    try {
                        return (byte[]) Class.forName("javax.crypto.Cipher").getMethod("doFinal", byte[].class).invoke(initCipher, input);
                    } catch (Throwable x3) {
                        if (x3.getCause() != null) {
                            throw x3.getCause();
                        }
                        throw x3;
                    }
                } catch (KeyMissingException e) {
                    throw e;
                } catch (Exception exception) {
                    throw new DecryptException();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Picks one of the alias keys at random and prefixes its index to the GCM output. With ten
     * aliases the index is 0..9, and BigInteger.toByteArray encodes any value up to 127 as one
     * byte, so, for example, a random draw of 0.37 gives index 3 and output 0x03, then the 12-byte
     * IV, then the ciphertext and tag. decrypt reads exactly one leading byte, so the index must
     * stay one byte long.
     */
    public byte[] encrypt(byte[] data) throws StringDecodeException, WriteException, KeyMissingException {
        synchronized (StringTable3.LOCK) {
            if (!initialized) {
                throw new StringDecodeException();
            }
            try {
                int aliasIndex = (int) (Math.random() * Math.min(aliases.length, 126));
                byte[] encryptedData = encryptGcm(getSecretKey(aliases[aliasIndex], false), data);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byteArrayOutputStream.write(BigInteger.valueOf(aliasIndex).toByteArray());
                byteArrayOutputStream.write(encryptedData);
                return byteArrayOutputStream.toByteArray();
            } catch (KeyMissingException e) {
                throw e;
            } catch (Exception e2) {
                throw new WriteException();
            }
        }
    }

    /**
     * Reads the first byte as an unsigned alias index, falls back to index 0 when it is out of
     * range, and decrypts the remaining bytes with that alias's key. For example, a leading 0x03
     * selects aliases[3], while 0xC8 (200) is out of range and selects aliases[0]. Empty or null
     * data fails on data[0] and, like other failures, becomes DecryptException carrying the
     * original message; KeyMissingException passes through.
     */
    public byte[] decrypt(byte[] data) throws StringDecodeException, DecryptException, KeyMissingException {
        synchronized (StringTable3.LOCK) {
            if (!initialized) {
                throw new StringDecodeException();
            }
            try {
                int aliasIndex = 0;
                int aliasLength = ByteUtils.toUnsignedInt(data[0]);
                if (aliasLength >= 0 && aliasLength < aliases.length) {
                    aliasIndex = aliasLength;
                }
                return decryptGcm(getSecretKey(aliases[aliasIndex], true), Arrays.copyOfRange(data, 1, data.length));
            } catch (KeyMissingException e) {
                throw e;
            } catch (Exception e1) {
                throw new DecryptException(e1.getMessage());
            }
        }
    }

    /**
     * Checks that the secret key under a decoded alias can be fetched or created and can
     * initialize a decrypt-mode GCM cipher with a 12-byte IV; no data passes through the cipher.
     * Any exception returns false.
     */
    public boolean probeKey() {
        int i = 2 % 2;
        try {
            // The length of the vector (0, 0) is 0, so the sign term is 0 and the offset is 127.
            float length = android.graphics.PointF.length(0.0F, 0.0F);
            int aliasOffset = 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            Object[] aliasOut = new Object[1];
            decode(null, aliasOffset, "", null, aliasOut);
            SecretKey key = getSecretKey(((String) aliasOut[0]).intern(), false);
            CipherProvider.INSTANCE.initCipher(keyStore, 2, key, new GCMParameterSpec(128, new byte[12]));
        } catch (Exception exception) {
            return false;
        }
        int i2 = stateTwo + 21;
        stateOne = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return true;
    }

    /**
     * Sets the tables and switches that decode and unscramble read; the static initializer calls
     * it before the first decoded string is built. With reverse true, decode takes its byte path
     * and legacyMode is not consulted.
     */
    static void initTables() {
        keyChars = new char[]{};
        charTable = new char[]{};
        legacyMode = true;
        mask = 1512733682;
        reverse = true;
    }

    /**
     * Its two arguments sum to 0, so dispatch writes the preference value through
     * clearPreferences.
     */
    public static void prime() {
        dispatch(new Object[0], -1518303310, 1518303310, (int) System.currentTimeMillis());
    }

    /**
     * Its two arguments sum to 1, so dispatch returns the Boolean from hasFlag.
     */
    public static boolean isReady() {
        return (Boolean) dispatch(new Object[0], 907853035, -907853034, (int) System.currentTimeMillis());
    }

    // Decodes a reflective method name from encodedBytes into out[0].
    private static void decodeName(short offset, short start, int base, Object[] out) {
        // The result holds 1 - 2 * offset bytes, and each byte after the first is the previous
        // value minus the next byte of encodedBytes, starting from 111 - base. With offset and
        // start both 0, as every caller passes, the result holds one byte and the loop returns
        // after the first write without reading encodedBytes.
        int count = offset * 2;
        int value = 111 - base;
        int position = 3 - start * 2;
        byte[] data = encodedBytes;
        byte[] result = new byte[1 - count];
        int last = 0 - count;
        int index = -1;
        if (data == null) {
            value = -value + last;
            index = -1;
        }
        while (true) {
            position++;
            index++;
            result[index] = (byte) value;
            if (index == last) {
                // This String constructor takes each byte as the low eight bits of a character
                // with a high byte of 0, so values map directly to code points 0..255.
                out[0] = new String(result, 0);
                return;
            }
            value = -data[position] + value;
        }
    }

    /**
     * Assigns the byte source decodeName reads; the static initializer calls this before
     * initTables and before any string is built.
     */
    static void initBytes() {
        encodedBytes = new byte[]{};
        encodedLength = 199;
    }

    /**
     * Generic erasure makes the cast unchecked, so the original throwable, checked or not, is
     * thrown as is without wrapping. The RuntimeException return type lets callers write throw
     * sneakyThrow(x), so the compiler treats that path as ending there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
