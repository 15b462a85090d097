/*
 * Implements CryptoProvider as a lazily created singleton. Block encryption and primary decryption
 * go to KeystoreCipher, while digests and fallback decryption go to CertEngine and Hasher under
 * CryptoLock.LOCK after their key and input bytes are XOR-masked with static key material through
 * maskKey, applyMask and scramble. Engine results carry a status byte at index 0 that is mapped to
 * CipherStatus: success strips it, and any other code becomes a SecurityException. Error and
 * analytics strings are built at runtime by decodeString, a 16-round Feistel routine whose key
 * table and round helpers are resolved by reflection and cached in ReflectionCache. The static
 * counters flowCounter, flowStep, decodeCounter and decodeStep are shared mutable state touched by
 * nearly every method.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class CipherProvider implements CryptoProvider {
    private static byte[] nameData;
    private static int nameSeed;
    /**
     * Source table for decodeString's round keys; each entry is passed through a reflected
     * int-to-int method, and the rounds then read indices 0 through 17 of the result.
     */
    private static int[] cipherKeys;
    /**
     * Holds the single instance that getInstance creates on first use and returns afterwards.
     */
    private static CryptoProvider instance;
    private static int decodeCounter;
    private static int decodeStep;
    private static int flowCounter;
    private static int flowStep;
    /**
     * Read by applyMask, but only after scramble has reversed and XOR-padded it.
     */
    private static final byte[] keyMaterialA;
    /**
     * Folded into a copy of the input by maskKey, one byte per index with an extra 0x20.
     */
    private static final byte[] keyMaterialB;
    /**
     * Per-index XOR pad used by scramble, so it must be at least as long as any array scramble
     * receives.
     */
    private static final byte[] keyMaterialC;
    /**
     * Used only by digest, and only while CryptoLock.LOCK is held.
     */
    private CertEngine certEngine = new CertEngine();
    /**
     * Used only by decryptFallback, and only while CryptoLock.LOCK is held.
     */
    private Hasher hasher = new Hasher();

    static {
        // Fills nameData before any static method can run, because decodeName reads it whenever
        // decodeString resolves a method.
        initNameData();
        decodeCounter = 0;
        decodeStep = 1;
        flowCounter = 0;
        flowStep = 1;
        initCipherKeys();
        keyMaterialA = new byte[]{};
        keyMaterialB = new byte[]{};
        keyMaterialC = new byte[]{};
        int step = flowCounter + 81;
        flowStep = step % 128;
        int stepParity = step % 2;
    }

    // XORs a copy of the given bytes with the second key material
    public static Object maskKey(Object[] args, int dispatchId, int dispatchCheck, int callerHash) {
        // Only args[0] and args[1] are read, and the casts require a CipherProvider and a byte[].
        // Key bytes wrap with index % input.length, so key material longer than the input folds
        // several bytes onto one position. Example: input length 2, key k0 k1 k2 gives out[0] =
        // in[0]^k0^0x20^k2^0x20 = in[0]^k0^k2 and out[1] = in[1]^k1^0x20, so 0x20 cancels wherever
        // an even number of key bytes land. Empty key material returns an unchanged copy; empty
        // input with non-empty key material throws ArithmeticException from the modulo.
        int index = 0;
        CipherProvider provider = (CipherProvider) args[0];
        byte[] input = (byte[]) args[1];
        int parity = 2 % 2;
        byte[] output = new byte[input.length];
        // Works on a copy so the caller's array is left as it was.
        System.arraycopy(input, 0, output, 0, input.length);
        int step = flowStep + 19;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int ignored = 2 / 3;
        }
        while (true) {
            byte[] material = keyMaterialB;
            if (index >= material.length) {
                return output;
            }
            int next = flowCounter + 81;
            flowStep = next % 128;
            int nextParity = next % 2;
            int target = index % input.length;
            byte current = output[index % input.length];
            output[target] = (byte) (material[index] ^ current ^ 0x20);
            index++;
        }
    }

    /**
     * Private so instances come only through getInstance; the constructor makes one
     * ReflectionBridge.invoke call, passing the current time truncated to int.
     */
    private CipherProvider() {
        ResourceLoader resourceLoader = (ResourceLoader) ReflectionBridge.invoke(new Object[0], 691203028, -691203020,
                (int) System.currentTimeMillis());
    }

    /**
     * Reuses the cached instance after the first call, so every caller shares one CertEngine and
     * one Hasher.
     */
    public static CryptoProvider getInstance() {
        int parity = 2 % 2;
        int step = flowStep + 1;
        flowCounter = step % 128;
        int stepParity = step % 2;
        if (instance == null) {
            instance = new CipherProvider();
        }
        CryptoProvider provider = instance;
        int next = flowStep + 11;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return provider;
    }

    /**
     * Scrambles keyMaterialA, then XORs each of its bytes into a copy of the input at i %
     * bytes.length, wrapping like maskKey but without the 0x20 term. Example: a 2-byte input with
     * 3 key bytes gives mask[0] = b0^k0^k2 and mask[1] = b1^k1. Empty input with non-empty key
     * material throws ArithmeticException.
     */
    private byte[] applyMask(byte[] bytes) {
        int parity = 2 % 2;
        // scramble needs keyMaterialA's length to be a multiple of 4 and keyMaterialC to be at
        // least that long.
        byte[] keyBytes = scramble(keyMaterialA);
        byte[] mask = new byte[bytes.length];
        int length = bytes.length;
        int i = 0;
        System.arraycopy(bytes, 0, mask, 0, length);
        int step = flowStep + 59;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int ignored = 2 % 3;
        }
        for (; i < keyBytes.length; i++) {
            mask[i % bytes.length] ^= keyBytes[i];
        }
        int next = flowStep + 113;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return mask;
    }

    /**
     * Requires plaintext, keyId and iv to all be non-null; otherwise control drops to the end and
     * a SecurityException is thrown with a decoded message. Only plaintext reaches KeystoreCipher,
     * so keyId and iv serve purely as presence checks.
     */
    @Override
    public byte[] encryptBlock(byte[] plaintext, byte[] keyId, byte[] iv) throws WriteException, KeyMissingException {
        int parity = 2 % 2;
        if (plaintext != null) {
            int step = flowCounter + 43;
            flowStep = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (keyId != null && iv != null) {
                byte[] output;
                try {
                    // WriteException and KeyMissingException pass through unchanged so callers can
                    // tell them apart; every other exception is wrapped below.
                    output = KeystoreCipher.getInstance().encrypt(plaintext);
                } catch (WriteException | KeyMissingException e) {
                    throw e;
                } catch (Exception e) {
                    String s = String.valueOf(e.getClass());
                    int length = 3 - TextUtils.getOffsetBefore("", 0);
                    int[] encoded = {1214317590, 1549001489};
                    Object[] decoded = new Object[1];
                    decodeString(length, encoded, decoded);
                    // Message is the exception class, a decoded separator and the original
                    // message; a null message is appended as the text "null".
                    String s3 = s + ((String) decoded[0]).intern() + e.getMessage();
                    throw new SecurityException(s3);
                }
                int base = flowStep;
                int first = base + 27;
                flowCounter = first % 128;
                int firstParity = first % 2;
                int second = base + 15;
                flowCounter = second % 128;
                int secondParity = second % 2;
                int third = base + 107;
                flowCounter = third % 128;
                if (third % 2 != 0) {
                    int ignored = 22 / 0;
                }
                return output;
            }
        }
        // TextUtils.getTrimmedLength("") is 0, so 23 chars are requested from decodeString.
        int length = TextUtils.getTrimmedLength("") + 23;
        int[] encoded = {};
        Object[] decoded = new Object[1];
        decodeString(length, encoded, decoded);
        String s1 = ((String) decoded[0]).intern();
        throw new SecurityException(s1);
    }

    // Decodes a packed string with a 16-round block cipher over the runtime key table
    private static void decodeString(int length, int[] encoded, Object[] result) {
        // Works in three stages: map cipherKeys through a cached reflected int-to-int method to
        // build roundKeys, run each pair of packed ints through a 16-round Feistel block, and
        // write four chars per block. Any Throwable from a reflected call aborts decoding and is
        // rethrown below as its cause when it has one.
        try {
            int parity = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[encoded.length * 2];
            int[] keys = CipherProvider.cipherKeys;
            Throwable failure;
            decode: {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] resolved = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int key = keys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            // Resolves the method once, caches it under a fixed id in
                            // ReflectionCache.methods, and reuses it on later calls. Its name
                            // comes from decodeName.
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) TextUtils.indexOf("",
                                        ""), 1507 - KeyEvent.normalizeMetaState(0), 10 - Color.argb(0, 0, 0, 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        resolved[k] = value;
                    }
                    // Only this array's length is used afterward; the round-key values come from
                    // the second mapping pass below.
                    keys = resolved;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] sourceKeys = CipherProvider.cipherKeys;
                if (sourceKeys != null) {
                    int counter = decodeCounter;
                    int next = counter + 1;
                    decodeStep = next % 128;
                    int[] decodedKeys;
                    int decodedCount;
                    if (next % 2 == 0) {
                        decodedCount = sourceKeys.length;
                        decodedKeys = new int[decodedCount];
                    } else {
                        decodedCount = sourceKeys.length;
                        decodedKeys = new int[decodedCount];
                    }
                    counter += 19;
                    decodeStep = counter % 128;
                    int counterParity = counter % 2;
                    int k = 0;
                    // Second pass over cipherKeys through the same cached method. Which branch
                    // runs depends on the parity of decodeStep + 93: the odd branch doubles k and
                    // the even branch adds one.
                    while (k < decodedCount) {
                        int step = decodeStep + 93;
                        decodeCounter = step % 128;
                        if (step % 2 != 0) {
                            int key = sourceKeys[k];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.methods.get(1629655756);
                                if (method == null) {
                                    char marker = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                    float minVolume = AudioTrack.getMinVolume();
                                    float minVolumeAgain = AudioTrack.getMinVolume();
                                    Class type = (Class) ReflectionCache.loadClass(marker,
                                            1507 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            10 - (minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(1629655756, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            decodedKeys[k] = value;
                            k <<= 1;
                        } else {
                            int key = sourceKeys[k];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.methods.get(1629655756);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) Color.argb(0,
                                            0, 0, 0), 1507 - (android.os.Process.myPid() >> 22),
                                            TextUtils.indexOf("", "", 0, 0) + 10);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(1629655756, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            decodedKeys[k] = value;
                            k++;
                        }
                    }
                    sourceKeys = decodedKeys;
                }
                // Copies exactly keyCount values, which matches cipherKeys' length, into the table
                // that the rounds shuffle in place.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                rounds: while (true) {
                    // Each block consumes encoded[state.index] and encoded[state.index + 1], so
                    // encoded must hold pairs of ints.
                    if (state.index < encoded.length) {
                        int step = decodeStep + 77;
                        decodeCounter = step % 128;
                        int stepParity = step % 2;
                        // Splits two ints into four 16-bit halves and reassembles them. Example:
                        // 0x12345678 gives block[0] = 0x1234 and block[1] = 0x5678, and (0x1234 <<
                        // 16) + 0x5678 = 0x12345678 again. For a negative value the sign extension
                        // from >> is dropped by the char cast, so the round trip is still exact.
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // roundKeys is shuffled in place before the rounds and again after them,
                        // so every block after the first starts from a table shuffled twice since
                        // the previous block. Changing either call changes the keys used by every
                        // later block.
                        CipherState.shuffleKeys(roundKeys);
                        // Uses roundKeys[0..15] here and [16] and [17] for whitening, so the table
                        // needs at least 18 entries.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.mix(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                // The round function is resolved reflectively and cached under its
                                // own id. It receives the state object three times plus the mixed
                                // left half, and its int result becomes the new right half.
                                Object method = ReflectionCache.methods.get(-1216112817);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (23951
                                            - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                            android.os.Process.getGidForName("") + 156,
                                            23 - TextUtils.getCapsMode("", 0, 0)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(-1216112817, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break rounds;
                            }
                            // Feistel step: the old right half moves left and the round output
                            // becomes the new right half.
                            state.left = state.right;
                            state.right = value;
                        }
                        // Undoes the swap from the final round before whitening, as a Feistel
                        // decrypt requires.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftValue = state.left;
                        int rightValue = state.right;
                        // Unsigned shift here versus the signed shift on input makes no
                        // difference, because the char cast keeps only the low 16 bits.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.shuffleKeys(roundKeys);
                        // Each block writes four chars starting at state.index * 2 in a buffer
                        // sized encoded.length * 2.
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
                                char marker = (char) (View.getDefaultSize(0, 0) + 37546);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class type = (Class) ReflectionCache.loadClass(marker,
                                        264 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        10 - View.resolveSize(0, 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }
                    // Keeps only the first length chars. Example: one pair of ints yields four
                    // chars, and a length of 3 keeps three of them.
                    result[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reflective invoke wraps the callee's exception, so its cause is rethrown first to
            // surface the real error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets checked throwables escape even though the method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public byte[] digest(byte[] message) {
        // Logs an analytics event in the background before the digest runs, and a second one only
        // on success.
        RequestFactory.RequestBuilder entry = RequestFactory.createRequestBuilder(AnalyticsEvent.CRYPTO, EventChannel.INTERNAL);
        Key2 key = Key2.EVENT_NAME;
        int length = 2 - Color.alpha(0);
        int[] encoded = {-1499393711, -1896640794};
        Object[] decoded = new Object[1];
        decodeString(length, encoded, decoded);
        entry.addString(key, ((String) decoded[0]).intern()).sendInBackground();
        byte[] result;
        // Holds the lock shared with decryptFallback, so the two engine calls never overlap. Both
        // the masked key (from maskKey) and the masked input (from applyMask) are derived from the
        // same message, and the raw message is passed as well.
        synchronized (CryptoLock.LOCK) {
            result = certEngine.getCertBytes(AppContext.getAppContext(),
                    (byte[]) maskKey(new Object[]{this, message}, -704554769, 704554769,
                    System.identityHashCode(this)), applyMask(message), message);
        }
        // result[0] is the status code, so result must have at least one byte.
        CipherStatus state = CipherStatus.fromCode(result[0]);
        if (state.equals(CipherStatus.SUCCESS)) {
            RequestFactory.RequestBuilder successEntry = RequestFactory.createRequestBuilder(AnalyticsEvent.CRYPTO, EventChannel.INTERNAL);
            Key2 successKey = Key2.EVENT_NAME;
            int successLength = android.os.Process.getGidForName("") + 4;
            int[] successEncoded = {-1909933329, -213920627};
            Object[] successDecoded = new Object[1];
            decodeString(successLength, successEncoded, successDecoded);
            successEntry.addString(successKey, ((String) successDecoded[0]).intern()).sendInBackground();
            // Drops the status byte and returns the remaining result.length - 1 bytes.
            return ByteUtils.subArray(result, 1, result.length - 1);
        }
        int errorLength = TextUtils.lastIndexOf("", '0', 0, 0) + 20;
        int[] errorEncoded = {};
        Object[] errorDecoded = new Object[1];
        decodeString(errorLength, errorEncoded, errorDecoded);
        // Appends the status code as hex so the failing code shows up in the exception message.
        String s = ((String) errorDecoded[0]).intern() + Base64Codec.byteToHexString(state.code());
        throw new SecurityException(s);
    }

    /**
     * Tries KeystoreCipher first. KeyMissingException propagates unchanged, and any other
     * exception triggers decryptFallback.
     */
    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] keyId, byte[] iv, DecryptCallback callback)
            throws SecurityException, DecryptException, KeyMissingException {
        int parity = 2 % 2;
        int step = flowCounter + 87;
        flowStep = step % 128;
        int stepParity = step % 2;
        byte[] output;

        try {
            output = KeystoreCipher.getInstance().decrypt(ciphertext);
            if (stepParity == 0) {
                int ignored = 28 / 0;
            }
        } catch (KeyMissingException e) {
            throw e;
        } catch (Exception e) {
            // A SecurityException thrown by decryptFallback propagates here and replaces the
            // original exception. Only a non-empty fallback result reaches the callback and is
            // returned.
            final byte[] fallback = decryptFallback(ciphertext, keyId, iv);
            if (fallback.length > 0) {
                callback.onFallbackDecrypted(fallback);
                return fallback;
            }
            // Reached when the fallback returns zero bytes; the message format matches
            // encryptBlock's.
            String s = String.valueOf(e.getClass());
            int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3;
            int[] encoded = {1214317590, 1549001489};
            Object[] decoded = new Object[1];
            decodeString(length, encoded, decoded);
            String s3 = s + ((String) decoded[0]).intern() + e.getMessage();
            throw new SecurityException(s3);
        }
        int next = flowStep + 33;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return output;
    }

    /**
     * Returns exactly what decrypt returns; the anonymous callback ignores the fallback bytes and
     * only updates its own counters.
     */
    @Override
    public byte[] computeMac(byte[] ciphertext, byte[] keyId, byte[] iv) throws SecurityException, DecryptException, KeyMissingException {
        int parity = 2 % 2;
        byte[] result = decrypt(ciphertext, keyId, iv, new DecryptCallback() {
            private static int stepBase;
            private static int stepResult = 1;

            @Override
            public void onFallbackDecrypted(byte[] data) {
                int parity = 2 % 2;
                int step = stepBase + 41;
                stepResult = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
            }
        });
        int step = flowStep + 93;
        flowCounter = step % 128;
        int stepParity = step % 2;
        return result;
    }

    /**
     * Validates its arguments inside the lock and throws a SecurityException if any is null.
     * Unlike digest, the key passed to Hasher.unwrap is masked from iv rather than from the data,
     * while applyMask masks the ciphertext.
     */
    private byte[] decryptFallback(byte[] ciphertext, byte[] keyId, byte[] iv) throws SecurityException {
        byte[] decoded;
        synchronized (CryptoLock.LOCK) {
            if (ciphertext == null || keyId == null || iv == null) {
                int length = 24 - (KeyEvent.getMaxKeyCode() >> 16);
                int[] encoded = {};
                Object[] message = new Object[1];
                decodeString(length, encoded, message);
                String s = ((String) message[0]).intern();
                throw new SecurityException(s);
            }
            decoded = hasher.unwrap(AppContext.getAppContext(),
                    (byte[]) maskKey(new Object[]{this, iv}, -704554769, 704554769,
                    System.identityHashCode(this)), keyId, applyMask(ciphertext));
        }
        // Same status-byte handling as digest: a success code strips byte 0, and any other code
        // becomes a SecurityException carrying the code in hex.
        CipherStatus status = CipherStatus.fromCode(decoded[0]);
        if (status.equals(CipherStatus.SUCCESS)) {
            return ByteUtils.subArray(decoded, 1, decoded.length - 1);
        }
        int length = 19 - View.MeasureSpec.getMode(0);
        int[] encoded = {};
        Object[] message = new Object[1];
        decodeString(length, encoded, message);
        String s = ((String) message[0]).intern() + Base64Codec.byteToHexString(status.code());
        throw new SecurityException(s);
    }

    // Reorders each 4-byte group, then XORs with the third key material
    private byte[] scramble(byte[] message) {
        // Each full group of four bytes is reversed. Example: 1 2 3 4 gives outerSum 5 and
        // innerSum 5, then 5-1=4, 5-2=3, 5-3=2, 5-4=1, so 4 3 2 1. The sums are done in int and
        // cast back, so byte overflow does not corrupt values. A length that is not a multiple of
        // 4 throws ArrayIndexOutOfBoundsException on the last partial group.
        int parity = 2 % 2;
        // Cloned so the caller's array, including the static key material, is not modified.
        byte[] output = (byte[]) message.clone();
        int index = 0;
        for (int i = 0; i < message.length; i += 4) {
            int step = flowStep + 15;
            flowCounter = step % 128;
            int stepParity = step % 2;
            byte b1 = output[i];
            int fourth = i + 3;
            int outerSum = output[fourth] + b1;
            int second = i + 1;
            byte b3 = output[second];
            int third = i + 2;
            int innerSum = b3 + output[third];
            output[i] = (byte) (outerSum - b1);
            output[second] = (byte) (innerSum - output[second]);
            output[third] = (byte) (innerSum - output[third]);
            output[fourth] = (byte) (outerSum - output[fourth]);
        }
        // XORs every byte with the matching byte of keyMaterialC; no wrapping is done, so a
        // shorter pad throws ArrayIndexOutOfBoundsException.
        while (index < message.length) {
            int step = flowCounter + 39;
            int counter = flowStep = step % 128;
            int stepParity = step % 2;
            output[index] ^= keyMaterialC[index];
            index++;
            int next = counter + 125;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                int ignored = 5 / 2;
            }
        }
        return output;
    }

    /**
     * Called from the static initializer to set the table that decodeString maps into round keys.
     */
    static void initCipherKeys() {
        cipherKeys = new int[]{};
    }

    /**
     * Gives the same result as the maskKey call in digest: a copy of bytes with keyMaterialB
     * folded in.
     */
    private byte[] deriveKey(byte[] bytes) {
        return (byte[]) maskKey(new Object[]{this, bytes}, -704554769, 704554769, System.identityHashCode(this));
    }

    // Rebuilds a reflected method name from the name data table
    private static void decodeName(int length, byte offset, short seed, Object[] result) {
        // Writes size = length * 2 + 1 bytes. The first byte is seed + 112 and each later one adds
        // the next nameData entry, starting one past position. With length 0, as every call here
        // passes, size is 1, so only the starting value is written and the table is never read.
        int size = length * 2 + 1;
        byte[] data = nameData;
        int value = seed + 112;
        int position = 3 - offset * 2;
        byte[] bytes = new byte[size];
        int writeIndex;
        if (data == null) {
            writeIndex = 0;
            value = position + size;
        } else {
            writeIndex = 0;
        }
        while (true) {
            position++;
            bytes[writeIndex] = (byte) value;
            if (++writeIndex == size) {
                // The String(byte[], int hibyte) constructor builds each char as (hibyte << 8) |
                // (b & 0xff), so a hibyte of 0 maps each byte straight to a char from 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            value = data[position] + value;
        }
    }

    /**
     * Called first in the static initializer so decodeName sees a non-null table.
     */
    static void initNameData() {
        nameData = new byte[]{};
        nameSeed = 143;
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable is rethrown as is. The
     * RuntimeException return type lets callers write throw sneakyThrow(...) to end a path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
