/*
 * Computes payment cryptograms and signatures, and rewrites the stored name of a CVM result. All
 * cryptography goes to a CardEngine that is fetched once when the class loads. A lazily created
 * singleton, returned by getInstance, implements TransactionCipher. computeCryptogram and
 * computeSignature each decode the CvmResult2 name through Base64Codec and branch on whether the
 * scheme is VTS, while resolveKey XORs that decoded name with a digest and stores the result back.
 * The static initializer must set keyBytes and magicKey before it decodes the label, because the
 * decoding helpers read both.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.cysafen.cbp.wallet.common.model.TransactionData;

import java.lang.reflect.Method;

public class CryptoProcessor implements TransactionCipher {

    /**
     * Static counters that most methods step from one another. Every write takes % 128 of a
     * non-negative sum, so both values stay within 0..127.
     */
    private static int indexA;
    private static int indexB;
    
    /**
     * Counters that only lookupName reads and writes. Their parity picks which of the two
     * per-character branches runs.
     */
    private static int callCounter1 = 0;
    private static int callCounter2 = 0;
    
    /**
     * Set once in the static initializer from lookupName's result, then interned.
     */
    private static final String label;
    private static TransactionCipher instance;
    /**
     * Engine that every cryptogram and signature call below delegates to, obtained from
     * SecureCrypto.getInstance() at class load.
     */
    private static final CardEngine policy;
    private static final Session3 settings;
    /**
     * Supplies the xorBytes call used by resolveKey.
     */
    private static final CryptoHelper utilities;

    static {
        // Order matters: keyBytes and magicKey must be set before lookupName runs, since the
        // decoder mixes each character with magicKey and decodeLiteral reads keyBytes. The
        // counters are reset here, so callCounter2 starts at 1.
        initKeyBytes();
        callCounter1 = 0;
        callCounter2 = 1;
        indexB = 0;
        indexA = 1;
        initMagicKey();
        // Color.red(0) is 0, so the key passed to lookupName is 11933.
        final int key = 11933 - Color.red(0);
        final Object[] resultHolder = new Object[1];
        lookupName(key, "", resultHolder);
        // lookupName hands back its string through the one-element holder array instead of a
        // return value.
        label = ((String)resultHolder[0]).intern();
        settings = NativeLibraryLoader.getInstance();
        policy = SecureCrypto.getInstance();
        utilities = new CryptoHelper();
        int tempA = indexA + 101;
        indexB = tempA % 128;
        if (tempA % 2 != 0) {
        }
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static TransactionCipher getInstance() {
        int tempA = indexB + 95;
        indexA = tempA % 128;
        if (tempA % 2 != 0) {
        }
        TransactionCipher result;
        if (instance == null) {
            instance = new CryptoProcessor();
        }
        result = instance;
        int tempB = indexA + 67;
        indexB = tempB % 128;
        if (tempB % 2 != 0) {
        }
        return result;
    }

    /**
     * Decodes the CVM result's name into bytes, then routes by scheme. VTS with CvmPolicy enabled
     * calls computeSecure with those bytes. VTS with it disabled calls the compute overload
     * without the bytes. Any other scheme, including null (equals is called on the constant),
     * calls compute with the bytes.
     */
    @Override
    public byte[] computeCryptogram(final CvmResult2 cvmResult, final String provisionedTag,
                                    final TransactionData transactionData, final CardScheme scheme) throws SecurityException {
        // Decoded before the scheme check, so the name is decoded even on the VTS branch that
        // ignores it.
        final byte[] encryptedValue = Base64Codec.stringToBytesStripped(cvmResult.getName());

        if (CardScheme.VTS.equals(scheme)) {
            if (CvmPolicy.isEnabled()) {
                int tempB = indexB + 89;
                indexA = tempB % 128;
                if (tempB % 2 != 0) {
                }
                final byte[] result = policy.computeSecure(cvmResult.getCvmType(), encryptedValue, provisionedTag, transactionData);
                int tempA = indexA + 21;
                indexB = tempA % 128;
                if (tempA % 2 != 0) {
                    throw null;
                }
                return result;
            } else {
                return policy.compute(cvmResult.getCvmType(), provisionedTag, transactionData);
            }
        }

        return policy.compute(cvmResult.getCvmType(), encryptedValue, provisionedTag, transactionData);
    }

    // Decodes an encoded string; the per-character transform and the index step are resolved by reflection.
    private static void lookupName(int keyLimit, String nameHash, Object[] resultHolder) {
        try {
            char[] rawName;
            // A null nameHash leaves rawName null, so reading its length below raises a
            // NullPointerException, which the outer catch rethrows.
            if (nameHash != null) {
                int temp = callCounter1 + 105;
                callCounter2 = temp % 128;
                if (temp % 2 != 0) {
                }
                rawName = nameHash.toCharArray();
            } else {
                rawName = null;
            }
            // DecodeState carries the key and the current index. Nothing in this method increments
            // state.index, so each loop's progress depends on the reflected step call that
            // receives the state.
            final DecodeState state = new DecodeState();
            state.key = keyLimit;
            final int rawLength = rawName.length;
            final long[] workBuffer = new long[rawLength];
            state.index = 0;
            Throwable failure;

            // Two passes. The first transforms every character into workBuffer, and the second
            // narrows each buffered value into decodedName. A reflection failure in either pass
            // breaks out with failure set.
            decoding:
            while (true) {
                // Once the first pass has covered every character, the index is reset and the
                // second pass begins.
                if (state.index >= rawName.length) {
                    final char[] decodedName = new char[rawLength];
                    state.index = 0;
                    while (true) {
                        if (state.index >= rawName.length) {
                            resultHolder[0] = new String(decodedName);
                            return;
                        }
                        // The second pass copies each buffered long into a char, and the cast
                        // keeps only its low 16 bits.
                        final int decodeCounter = callCounter2 + 41;
                        callCounter1 = decodeCounter % 128;
                        if (decodeCounter % 2 != 0) {
                            decodedName[state.index] = (char)workBuffer[state.index];
                            try {
                                final Object[] stepParams = new Object[2];
                                stepParams[1] = state;
                                stepParams[0] = state;
                                // Looked-up Method objects are cached by integer key in
                                // ReflectionCache, so the class search and the name decoding
                                // happen only on a cache miss. Every lookup for this key resolves
                                // a method taking two Object arguments.
                                Object stepMethod = ReflectionCache.cache.get(1716898901);
                                if (stepMethod == null) {
                                    Class clazz = (Class) ReflectionCache.findClass((char)Drawable.resolveOpacity(0, 0),
                                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1497, 10 - Color.green(0));
                                    final Object[] nameResult = new Object[1];
                                    decodeLiteral((byte)0, (byte)0, (byte)0, nameResult);
                                    stepMethod = clazz.getMethod((String) nameResult[0], Object.class, Object.class);
                                    ReflectionCache.cache.put(1716898901, stepMethod);
                                }
                                ((Method) stepMethod).invoke(null, stepParams);
                            } catch (Throwable throwable) {
                                failure = throwable;
                                break decoding;
                            }
                            throw null;
                        }

                        decodedName[state.index] = (char)workBuffer[state.index];
                        try {
                            final Object[] stepParams = new Object[2];
                            stepParams[1] = state;
                            stepParams[0] = state;
                            Object stepMethod = ReflectionCache.cache.get(1716898901);
                            if (stepMethod == null) {
                                final long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class clazz = (Class) ReflectionCache.findClass((char)TextUtils.indexOf("", "", 0, 0),
                                        (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 1496,
                                        ImageFormat.getBitsPerPixel(0) + 11);
                                final Object[] nameResult = new Object[1];
                                decodeLiteral((byte)0, (byte)0, (byte)0, nameResult);
                                stepMethod = clazz.getMethod((String) nameResult[0], Object.class, Object.class);
                                ReflectionCache.cache.put(1716898901, stepMethod);
                            }
                            ((Method) stepMethod).invoke(null, stepParams);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break decoding;
                        }
                    }
                }

                // In the first pass, the counter's parity picks how the transformed value is mixed
                // with magicKey. The even branch multiplies by magicKey plus a constant, the odd
                // branch XORs with magicKey XOR a constant; the reflected lookups are otherwise
                // identical.
                final int encodeCounter = callCounter1 + 105;
                callCounter2 = encodeCounter % 128;
                if (encodeCounter % 2 == 0) {
                    // position is read before the transform call, which receives the state, so the
                    // write below goes to the slot of the character just read.
                    final int position = state.index;
                    final char current = rawName[state.index];
                    long transformed;
                    try {
                        final Object[] transformParams = new Object[3];
                        transformParams[2] = state;
                        transformParams[1] = state;
                        // The transform takes the character as an int plus the state twice, and
                        // returns a boxed Long that is unboxed below.
                        transformParams[0] = (int) current;
                        Object transformMethod = ReflectionCache.cache.get(1763821671);
                        if (transformMethod == null) {
                            Class clazz = (Class) ReflectionCache.findClass((char)(28633
                                    - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                    991 - TextUtils.lastIndexOf("", '0', 0),
                                    10 - (ViewConfiguration.getScrollBarSize() >> 8));
                            final Object[] nameResult = new Object[1];
                            decodeLiteral((byte)0, (byte)0, (byte)1, nameResult);
                            transformMethod = clazz.getMethod((String) nameResult[0], int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(1763821671, transformMethod);
                        }
                        transformed = (Long) ((Method) transformMethod).invoke(null, transformParams);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break;
                    }
                    // long multiplication wraps modulo 2^64, so overflow cannot throw here.
                    workBuffer[position] = transformed * (magicKey + -9210431077671400994L);
                    try {
                        final Object[] stepParams = new Object[2];
                        stepParams[1] = state;
                        stepParams[0] = state;
                        Object stepMethod = ReflectionCache.cache.get(1716898901);
                        if (stepMethod == null) {
                            Class clazz = (Class) ReflectionCache.findClass((char)(-1
                                    - (byte) KeyEvent.getModifierMetaStateMask()),
                                    ExpandableListView.getPackedPositionChild(0L) + 1498,
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10);
                            final Object[] nameResult = new Object[1];
                            decodeLiteral((byte)0, (byte)0, (byte)0, nameResult);
                            stepMethod = clazz.getMethod((String) nameResult[0], Object.class, Object.class);
                            ReflectionCache.cache.put(1716898901, stepMethod);
                        }
                        ((Method) stepMethod).invoke(null, stepParams);
                        // A successful step continues the first pass, while a failure falls
                        // through to the break after the branches.
                        continue;
                    } catch (Throwable throwable) {
                        failure = throwable;
                    }
                } else {
                    final int position = state.index;
                    final char current = rawName[state.index];
                    long transformed;
                    try {
                        final Object[] transformParams = new Object[3];
                        transformParams[2] = state;
                        transformParams[1] = state;
                        transformParams[0] = (int) current;
                        Object transformMethod = ReflectionCache.cache.get(1763821671);
                        if (transformMethod == null) {
                            final float maxVolume = AudioTrack.getMaxVolume();
                            final float minVolume = AudioTrack.getMinVolume();
                            Class clazz = (Class) ReflectionCache.findClass((char)((maxVolume
                                    > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 28632),
                                    992 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 10 - Color.alpha(0));
                            final Object[] nameResult = new Object[1];
                            decodeLiteral((byte)0, (byte)0, (byte)1, nameResult);
                            transformMethod = clazz.getMethod((String) nameResult[0], int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(1763821671, transformMethod);
                        }
                        transformed = (Long) ((Method) transformMethod).invoke(null, transformParams);
                    } catch (Throwable throwable) {
                        failure = throwable;
                        break;
                    }
                    // Same as the even branch, but the transformed value is XORed rather than
                    // multiplied.
                    workBuffer[position] = transformed ^ (magicKey ^ 0x802df9bbdb2d89deL);
                    try {
                        final Object[] stepParams = new Object[2];
                        stepParams[1] = state;
                        stepParams[0] = state;
                        Object stepMethod = ReflectionCache.cache.get(1716898901);
                        if (stepMethod == null) {
                            Class clazz = (Class) ReflectionCache.findClass((char)Color.red(0),
                                    1497 - Drawable.resolveOpacity(0, 0), -16777206 - Color.rgb(0, 0, 0));
                            final Object[] nameResult = new Object[1];
                            decodeLiteral((byte)0, (byte)0, (byte)0, nameResult);
                            stepMethod = clazz.getMethod((String) nameResult[0], Object.class, Object.class);
                            ReflectionCache.cache.put(1716898901, stepMethod);
                        }
                        ((Method) stepMethod).invoke(null, stepParams);
                        continue;
                    } catch (Throwable throwable) {
                        failure = throwable;
                    }
                }
                break;
            }

            // Reflection wraps exceptions thrown by the invoked method, so the wrapped cause is
            // rethrown when present, and otherwise the failure itself.
            final Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Decodes the CVM result's name. For any non-VTS scheme, including null, it returns
     * computeSessionKey, passing true only when the session's CVM type is not NONE. For VTS it
     * returns computeDecrypt over the decoded name and the session key.
     */
    @Override
    public byte[] computeSignature(final CvmResult2 cvmResult, final byte[] sessionKey, final CardScheme scheme) throws SecurityException {
        int tempB = indexA + 55;
        indexB = tempB % 128;
        if (tempB % 2 != 0) {
        }

        final byte[] decodedKey = Base64Codec.stringToBytesStripped(cvmResult.getName());
        // The CVM type comes from the session object, not from cvmResult, and it is read even on
        // the VTS path, which does not use it.
        final CvmType cvmType = ObfuscatedStrings.getSession().getCvmType();
        final boolean enabled = true;

        if (!CardScheme.VTS.equals(scheme)) {
            return policy.computeSessionKey(decodedKey, sessionKey, cvmType != CvmType.NONE ? enabled : false);
        }

        int tempA = indexB + 79;
        indexA = tempA % 128;
        if (tempA % 2 == 0) {
        }

        return policy.computeDecrypt(decodedKey, sessionKey);
    }

    /**
     * XORs the decoded name with the digest's bytes, re-encodes the result and stores it back, so
     * cvmResult is changed in place and the same object is returned. For example, a name byte 0x0F
     * against digest character 'A' (0x41) gives 0x4E. getBytes uses the platform default charset,
     * and a null digest throws NullPointerException.
     */
    @Override
    public CvmResult2 resolveKey(final CvmResult2 cvmResult, final String digest) {
        int tempB = indexB + 23;
        indexA = tempB % 128;
        if (tempB % 2 != 0) {
        }

        final byte[] digestBytes = digest.getBytes();
        final byte[] decodedName = Base64Codec.stringToBytesStripped(cvmResult.getName());
        final byte[] result = utilities.xorBytes(decodedName, digestBytes);
        cvmResult.setName(Base64Codec.bytesToString(result));

        int tempA = indexA + 103;
        indexB = tempA % 128;
        if (tempA % 2 != 0) {
        }
        return cvmResult;
    }

    /**
     * Installs a zero-length array as keyBytes and sets keyByteCount to 71. The static initializer
     * calls this before any decoding.
     */
    static void initKeyBytes() {
        byte[] temp = new byte[0];
        keyBytes = temp;
        keyByteCount = 71;
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it, because the cast to T is
     * erased. The RuntimeException return type lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static byte[] keyBytes;
    private static int keyByteCount;

    /**
     * Sets the 64-bit value that lookupName combines with each transformed character.
     */
    static void initMagicKey() {
        magicKey = -514745246373173729L;
    }

    private static long magicKey;

    /**
     * Builds a string of 1 - 2*length bytes. The first byte is 122 - 5*offset3, and each later
     * byte subtracts the next keyBytes entry, reading from index 4 - 3*offset2 onward.
     */
    private static void decodeLiteral(short length, int offset2, byte offset3, Object[] resultHolder) {
        int firstChar = 122 - offset3 * 5;
        byte[] byteArray = CryptoProcessor.keyBytes;
        int offsetMultiplier = 2;
        int lengthOffset = length * offsetMultiplier;
        int resultOffset = 0;
        final int arrayOffsetMultiplier = 3;
        offset2 = arrayOffsetMultiplier - offset2 * arrayOffsetMultiplier;
        byte[] resultBytes = new byte[1 - lengthOffset];
        lengthOffset = 0 - lengthOffset;
        final int lengthResult;
        // initKeyBytes sets keyBytes to a non-null array, so the null branch's alternative first
        // byte does not apply after class initialization.
        if (byteArray == null) {
            lengthResult = lengthOffset;
            firstChar = -offset2 + lengthResult;
        } else {
            lengthResult = lengthOffset;
        }
        
        // The loop runs -2*length times. Every caller here passes length 0, so the loop body is
        // skipped and only the single final byte is written.
        while (resultOffset != lengthResult) {
            resultBytes[resultOffset] = (byte)firstChar;
            resultOffset++;
            offset2 += 1;
            firstChar = -byteArray[offset2] + firstChar;
        }
        resultBytes[resultOffset] = (byte)firstChar;

        // The byte-array constructor with high byte 0 maps each byte b to the char b & 0xFF.
        resultHolder[0] = new String(resultBytes, 0);
    }
}
