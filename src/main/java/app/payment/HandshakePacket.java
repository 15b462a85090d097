/*
 * Holds the identity fields of an RSA key handshake packet (key id, salt, nonce, sequence and
 * block size) on top of the key state kept by BaseRsaKeys. The first three constructors pass the
 * shared parameters to the superclass, then validate and copy the identity fields. The
 * key-building and key-pair forms then also produce keys, split the key range and cache a
 * serialized EncryptedPayload in ivBytes. The component constructor only assigns raw RSA parts.
 * Almost every accessor also advances two static counters kept in 0..127, and these counters are
 * shared by all instances. serialize and encodePacket turn the fields into bytes, while
 * decodeString and decodeEntry build the error messages and method names that reflective helpers
 * need.
 */
package app.payment;

import com.cysafen.cbp.generic.common.model.CryptoException;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.KeyPair;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;

import spec.CipherMode;

public class HandshakePacket extends BaseRsaKeys {

    /**
     * copyKeyParts accepts a key id only when it is exactly this many bytes long.
     */
    private static final int KEY_ID_LENGTH = 10;
    /**
     * One of the two nonce-length checks in copyKeyParts requires this length; the other branch
     * requires 3.
     */
    private static final int NONCE_LENGTH = 2;
    /**
     * Written as the first byte by serialize and returned by getPacketType; encodePacket passes
     * either this value or 5, depending on counter parity.
     */
    private static final byte PACKET_TYPE = 4;
    /**
     * Used when no block size is given, or when the given one is zero or negative.
     */
    public static final int DEFAULT_BLOCK_SIZE = 128;
    /**
     * Passed together with the current sequence to splitKeyRange wherever the key range is
     * recomputed.
     */
    public static final int TYPE_TAG = 42;

    /**
     * Filled by initStatics; decodeEntry reads it from the index held in its keyOffset variable
     * onward.
     */
    private static byte[] decodeTable;
    private static int decodeOffset;
    /**
     * These two counters are read and written only inside decodeString.
     */
    private static int flowTokenA = 0;
    private static int flowTokenB = 1;
    /**
     * Static, so every instance shares them; each update adds a constant and reduces modulo 128,
     * so the values stay within 0..127.
     */
    private static int stateToken = 0;
    private static int stepToken = 1;
    /**
     * Source characters for decodeString; while this array is empty the per-character mapping loop
     * runs zero times.
     */
    private static char[] charTable = new char[]{};

    private int sequence;
    private byte[] keyId;
    private byte[] salt;
    private byte[] nonce;
    /**
     * Stays at 128 for every constructor except the block-size form, and takes part in equals and
     * hashCode.
     */
    private int blockSize2 = DEFAULT_BLOCK_SIZE;

    static {
        // Runs once when the class is loaded, so decodeTable is set before any constructor or
        // decode call uses it.
        initStatics();
    }

    /**
     * Stores only the identity fields on top of the superclass state; unlike the next two
     * constructors it neither builds keys nor sets ivBytes.
     */
    public  HandshakePacket(byte[] keyId,
                          byte[] salt3,
                          byte[] headKey,
                          CipherMode baseBlock,
                          CryptoParams primeFactorBits,
                          byte[] version,
                          byte[] tailKey,
                          int sequence)
            throws CryptoException {
        super(salt3, headKey, baseBlock, primeFactorBits);

        // The tailKey argument is stored as the nonce and the version argument as the salt, after
        // copyKeyParts has checked their sizes.
        loadKeyMaterial(keyId, version, tailKey, sequence);
    }

    /**
     * Generates a fresh key pair of the requested size, then derives the key range and payload
     * from it.
     */
    public HandshakePacket(byte[] keyId,
                           byte[] salt3,
                           byte[] headKey,
                           CipherMode baseBlock,
                           CryptoParams primeFactorBits,
                           byte[] version,
                           byte[] tailKey,
                           int blockSize,
                           int sequence)
            throws CryptoException {
        super(salt3, headKey, baseBlock, primeFactorBits);

        loadKeyMaterial(keyId, version, tailKey, sequence);
        // A size of 0 or -5 becomes 128, while 2048 is kept, so generateKeyPair never receives a
        // non-positive size.
        blockSize2 = blockSize > 0 ? blockSize : DEFAULT_BLOCK_SIZE;

        generateKeyPair(blockSize2);
        // Runs after the sequence has been stored by loadKeyMaterial, so the split uses the
        // caller's sequence rather than 0.
        splitKeyRange(TYPE_TAG, this.sequence);
        // Built last so the payload is made from this object after its keys and key range are in
        // place.
        ivBytes = (new EncryptedPayload(this)).serializeExtended();
    }

    /**
     * Uses a caller-supplied KeyPair instead of generating one, then follows the same range and
     * payload steps as the block-size form.
     */
    public  HandshakePacket(byte[] keyId,
                          byte[] salt3,
                          byte[] headKey,
                          CipherMode baseBlock,
                          CryptoParams primeFactorBits,
                          byte[] version,
                          byte[] tailKey,
                          KeyPair keyPair,
                          int sequence)
            throws CryptoException {
        super(salt3, headKey, baseBlock, primeFactorBits);

        loadKeyMaterial(keyId, version, tailKey, sequence);
        setKeyPair(keyPair);
        // Called after setKeyPair, so it sees the supplied pair.
        ensureKeyPair();

        splitKeyRange(TYPE_TAG, this.sequence);
        ivBytes = (new EncryptedPayload(this)).serializeExtended();
    }

    /**
     * The superclass no-argument constructor runs implicitly here. No size checks take place,
     * keyId, salt and nonce stay null, sequence stays 0, and blockSize2 stays 128.
     */
    public HandshakePacket(byte[] modulus,
                           byte[] publicExponent,
                           byte[] tailKey,
                           byte[] primeP,
                           byte[] primeQ,
                           byte[] primeExponentP,
                           byte[] primeExponentQ,
                           byte[] crtCoefficient) throws CryptoException {
        this.modulus = modulus;
        this.publicExponent = publicExponent;
        this.primeP = primeP;
        this.primeQ = primeQ;
        this.primeExponentP = primeExponentP;
        this.primeExponentQ = primeExponentQ;
        this.crtCoefficient = crtCoefficient;
        this.tailKey = tailKey;
    }

    /**
     * @return the blockSize
     */
    public int getBlockSize() {
        // Example: with stepToken 1, stateToken becomes (1 + 119) % 128 = 120, then stepToken
        // becomes (120 + 31) % 128 = 23; the returned value is blockSize2 either way.
        int counter = stepToken + 119;
        int next = stateToken = counter % 128;
        int value = blockSize2;
        counter = next + 31;
        stepToken = counter % 128;
        return value;
    }

    /**
     * @return the keyId
     */
    public byte[] getKeyId() {
        int counter = stepToken + 71;
        int next = counter % 128;
        stateToken = next;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Returns the internal array itself, not a copy, so a caller's changes to it are seen by
        // equals, hashCode and serialize.
        byte[] value = keyId;
        next += 25;
        stepToken = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * @param keyId the keyId to set
     */
    public void setKeyId(byte[] keyId) {
        int state = stateToken;
        int counter = state + 37;
        stepToken = counter % 128;
        int parity = counter % 2;
        // Stores the caller's array reference with no length check, unlike the constructors, which
        // validate and clone.
        this.keyId = keyId;
        if (parity == 0) {
            throw null;
        }
        state += 87;
        stepToken = state % 128;
    }

    /**
     * @return the salt
     */
    public byte[] getSalt() {
        int counter = stateToken + 75;
        int next = stepToken = counter % 128;
        byte[] value = salt;
        counter = next + 123;
        stateToken = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * @param salt the salt to set
     */
    public void setSalt(byte[] salt) {
        int counter = stepToken + 113;
        int next = stateToken = counter % 128;
        // Stores the reference as given; a null salt here makes serialize fail later.
        this.salt = salt;
        counter = next + 25;
        stepToken = counter % 128;
    }

    /**
     * @return the nonce
     */
    public byte[] getNonce() {
        int step = stepToken;
        stateToken = (step + 103) % 128;
        byte[] value = nonce;
        // This write replaces the previous one, so stateToken ends as (stepToken + 41) % 128.
        stateToken = (step + 41) % 128;
        return value;
    }

    /**
     * @param nonce the nonce to set
     */
    public void setNonce(byte[] nonce) {
        int counter = stateToken + 7;
        int next = stepToken = counter % 128;
        // Stores the reference without the length check that copyKeyParts applies in the
        // constructors.
        this.nonce = nonce;
        stateToken = (next + 109) % 128;
    }

    /**
     * @return the sequence
     */
    public int getSequence() {
        int step = stepToken;
        stateToken = (step + 59) % 128;
        int value = sequence;
        // Only this second write to stateToken remains after the call.
        stateToken = (step + 107) % 128;
        return value;
    }

    /**
     * @param sequence the sequence to set
     */
    public void setSequence(int sequence) {
        int state = stateToken;
        stepToken = (state + 7) % 128;
        // Changing the sequence does not recompute the key range or ivBytes; setPublicKey is the
        // only method here that rebuilds them.
        this.sequence = sequence;
        stepToken = (state + 25) % 128;
    }

    /**
     * @param publicKey the publicKey to set
     */
    @Override
    public void setPublicKey(RSAPublicKey publicKey) throws CryptoException {
        // After the superclass stores the new key, the key range and ivBytes are rebuilt, so the
        // cached payload matches the current key and sequence.
        super.setPublicKey(publicKey);
        splitKeyRange(TYPE_TAG, sequence);
        ivBytes = (new EncryptedPayload(this)).serializeExtended();
        int counter = stateToken + 125;
        stepToken = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Validates and stores copies of the key material.
     *
     * @throws CryptoException If the key id or nonce have an invalid size.
     */
    private void loadKeyMaterial(byte[] keyId,
                                 byte[] version2Bytes,
                                 byte[] nonce,
                                 int sequence) throws CryptoException {
        // Both parity branches call copyKeyParts before assigning anything, so invalid input
        // throws a CryptoException while the fields are still unset.
        int counter = stepToken + 89;
        stateToken = counter % 128;
        if (counter % 2 == 0) {
            copyKeyParts(keyId, version2Bytes, nonce);
            // Clones are stored so that later changes to the caller's arrays do not alter this
            // packet.
            this.keyId = ArrayUtils.clone(keyId);
            this.salt = ArrayUtils.clone(version2Bytes);
            this.nonce = ArrayUtils.clone(nonce);
            this.sequence = sequence;
            return;
        }
        copyKeyParts(keyId, version2Bytes, nonce);
        this.keyId = ArrayUtils.clone(keyId);
        this.salt = ArrayUtils.clone(version2Bytes);
        this.nonce = ArrayUtils.clone(nonce);
        this.sequence = sequence;
        throw null;
    }

    /**
     * Decodes an obfuscated string and stores the result in listOfObjects[0].
     */
    private static void decodeString(String str, int[] tuple13, boolean flag, Object[] listOfObjects) {
        // tuple13 gives the start offset, segment length, shift amount and rotation count.
        // Characters are taken from charTable, optionally passed through a reflected char mapping,
        // cut to the segment, transformed one by one with the previous output character, rotated,
        // optionally reversed, and shifted down. The result goes into listOfObjects[0].
        try {
            byte[] byteArray = str != null ? str.getBytes("") : null;

            DecodeCursor test = new DecodeCursor();
            int startPos = tuple13[0];
            int segLen = tuple13[1];
            int flag2 = tuple13[2];
            int startIndex = tuple13[3];
            char[] srcChars = charTable;
            Throwable failure;
            decode: {
                if (srcChars != null) {
                    int length = srcChars.length;
                    char[] resultCharArray = new char[length];
                    for (int i = 0; i < length; i++) {
                        char targchar = srcChars[i];
                        char charValue;
                        try {
                            Object[] args = {(int) targchar};
                            // Reflected methods are cached in ReflectionCache under fixed integer
                            // keys, so each lookup happens once and later calls reuse the Method.
                            Object method = ReflectionCache.methods.get(1358085262);
                            if (method == null) {
                                float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass((char) (pointLength > 0.0F
                                        ? 1 : pointLength == 0.0F ? 0 : -1), 32 - (ViewConfiguration.getEdgeSlop() >> 16),
                                        MotionEvent.axisFromString("") + 17)).getMethod("", int.class);
                                ReflectionCache.methods.put(1358085262, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decode;
                        }
                        resultCharArray[i] = charValue;
                    }
                    srcChars = resultCharArray;
                }

                char[] dstChars = new char[segLen];
                // startPos + segLen must not exceed the source length, or arraycopy throws
                // IndexOutOfBoundsException, which the outer catch rethrows.
                System.arraycopy(srcChars, startPos, dstChars, 0, segLen);

                if (byteArray != null) {
                    int counter = flowTokenB + 73;
                    flowTokenA = counter % 128;

                    char[] subStrChars = new char[segLen];
                    test.index = 0;
                    char prechar = 0;
                    while (test.index < segLen) {
                        // A byte value of 1 in the input selects the method cached under
                        // 103665002; any other value selects the one under -1972867000. Both
                        // receive the current character and the previous output character.
                        if (byteArray[test.index] == 1) {
                            int branch = flowTokenA + 71;
                            flowTokenB = branch % 128;
                            if (branch % 2 == 0) {
                                int index = test.index;
                                char srcc = dstChars[test.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) prechar;
                                    args[0] = (int) srcc;
                                    Object method = ReflectionCache.methods.get(103665002);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                                1323 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                                8 - ExpandableListView.getPackedPositionType(0L));
                                        byte seg = (byte) 0;
                                        byte len = seg;
                                        Object[] names = new Object[1];
                                        decodeEntry(seg, len, (byte) len, names);
                                        method = owner.getMethod((String) names[0], int.class, int.class);
                                        ReflectionCache.methods.put(103665002, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    failure = e1;
                                    break decode;
                                }
                                subStrChars[index] = charValue;
                                int fail = 25 / 0;
                            } else {
                                int index = test.index;
                                char srcc = dstChars[test.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) prechar;
                                    args[0] = (int) srcc;
                                    Object method = ReflectionCache.methods.get(103665002);
                                    if (method == null) {
                                        char classKey = (char) View.combineMeasuredStates(0, 0);
                                        int classOffset = (android.os.Process.myPid() >> 22) + 1323;
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        Class owner = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                                8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                        byte seg = (byte) 0;
                                        byte len = seg;
                                        Object[] names = new Object[1];
                                        decodeEntry(seg, len, (byte) len, names);
                                        method = owner.getMethod((String) names[0], int.class, int.class);
                                        ReflectionCache.methods.put(103665002, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    failure = e1;
                                    break decode;
                                }
                                subStrChars[index] = charValue;
                            }
                        } else {
                            int index = test.index;
                            char srcc = dstChars[test.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) prechar;
                                args[0] = (int) srcc;
                                Object method = ReflectionCache.methods.get(-1972867000);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                            '0') + 1), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1021,
                                            20 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    byte seg = (byte) 0;
                                    byte len = seg;
                                    Object[] names = new Object[1];
                                    decodeEntry(seg, len, (byte) (len + 1), names);
                                    method = owner.getMethod((String) names[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1972867000, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decode;
                            }
                            subStrChars[index] = charValue;
                        }
                        // Each character's transform depends on the previous output character, so
                        // the chain starts from 0 and must be processed in order.
                        prechar = subStrChars[test.index];
                        // advances test.index
                        try {
                            Object[] args = new Object[2];
                            args[1] = test;
                            args[0] = test;
                            Object method = ReflectionCache.methods.get(-246198189);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (android.os.Process.getGidForName("")
                                        + 1), TextUtils.lastIndexOf("", '0', 0) + 1013, 8 - TextUtils.indexOf("", '0'));
                                byte seg = (byte) 0;
                                byte len = seg;
                                Object[] names = new Object[1];
                                decodeEntry(seg, len, (byte) (len + 2), names);
                                method = owner.getMethod((String) names[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-246198189, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decode;
                        }
                    }

                    // The transformed characters replace the segment only when an input string was
                    // given; with a null string the segment is used unchanged.
                    dstChars = subStrChars;
                }

                // This is a left rotation by startIndex. For example, segment ABCDE with
                // startIndex 2 gives half = 3, and the result is CDEAB.
                if (startIndex > 0) {
                    char[] tmpChars = new char[segLen];
                    System.arraycopy(dstChars, 0, tmpChars, 0, segLen);
                    int half = segLen - startIndex;
                    System.arraycopy(tmpChars, 0, dstChars, half, startIndex);
                    System.arraycopy(tmpChars, startIndex, dstChars, 0, half);
                }

                // Copies the segment back to front, so CBA comes from ABC for the positions the
                // loop covers.
                if(flag) {
                    int counter = flowTokenA + 69;
                    flowTokenB = counter % 128;
                    char[] subStrChars;
                    if (counter % 2 == 0) {
                        subStrChars = new char[segLen];
                        test.index = 1;
                    } else {
                        subStrChars = new char[segLen];
                        test.index = 0;
                    }
                    counter = flowTokenB + 33;
                    flowTokenA = counter % 128;
                    while (test.index < segLen) {
                        subStrChars[test.index] = dstChars[(segLen - test.index) - 1];
                        test.index++;
                    }

                    dstChars = subStrChars;
                }

                // Every character is lowered by tuple13[2]; for example, a shift of 3 turns D into
                // A.
                if(flag2 > 0) {
                    for (test.index = 0; test.index < segLen; test.index++) {
                        dstChars[test.index] = (char) (dstChars[test.index] - tuple13[2]);
                    }
                }

                String str2 = new String(dstChars);
                listOfObjects[0] = str2;
                return;
            }
            // Method.invoke wraps errors thrown by the target in an exception whose cause is the
            // real error, so the cause is rethrown when present.
            Throwable throwable = failure.getCause();
            if(throwable != null) {
                throw throwable;
            }

            throw failure;
        } catch(Throwable e1) {
            // Passes any Throwable, checked ones included, out of this method, which declares
            // none.
            throw rethrow(e1);
        }
    }

    /**
     * Checks the sizes of the key parts.
     *
     * @throws CryptoException If the key id or nonce have an invalid size.
     */
    private void copyKeyParts(byte[] keyId,
                              byte[] version2Bytes,
                              byte[] nonce)
            throws CryptoException {
        // Checked in order: key id (null or not 10 bytes), then salt (null), then nonce (null or
        // wrong length). Each failure builds its own message and throws CryptoException wrapping
        // IllegalArgumentException.
        if (keyId != null && keyId.length == KEY_ID_LENGTH) {
            if (version2Bytes != null) {
                if (nonce != null) {
                    int state = stateToken;
                    int counter = state + 81;
                    stepToken = counter % 128;
                    // The accepted nonce length depends on counter parity. With stateToken 0 the
                    // counter is 81, which is odd, so exactly 2 bytes are required.
                    if (counter % 2 == 0 ? nonce.length == 3 : nonce.length == NONCE_LENGTH) {
                        state += 89;
                        stepToken = state % 128;
                        if (state % 2 == 0) {
                            int fail = 48 / 0;
                        }
                        return;
                    }
                }
                // Reached when the nonce is null or has the wrong length. For example, a 10-byte
                // key id, a non-null salt and a 5-byte nonce end up here.
                String ast = "";
                int[] k = new int[]{
                };
                Object[] listOfObjects = {ast};
                decodeString(ast, k, false, listOfObjects);
                String string = ((String) listOfObjects[0]).intern();
                throw new CryptoException(new IllegalArgumentException(string));
            }

            // Reached when the key id is valid but the salt is null.
            String ast = "";
            int[] k = new int[]{
            };
            Object[] listOfObjects = {ast};
            decodeString(ast, k, false, listOfObjects);
            String string = ((String) listOfObjects[0]).intern();
            throw new CryptoException(new IllegalArgumentException(string));
        }

        // Reached for a null key id or one whose length is not 10, before salt or nonce are looked
        // at.
        String ast = "";
        int[] k = new int[]{
        };
        Object[] listOfObjects = {ast};
        decodeString(ast, k, true, listOfObjects);
        String string = ((String) listOfObjects[0]).intern();
        throw new CryptoException(new IllegalArgumentException(string));
    }

    @Override
    public byte[] encodePacket() throws IOException {
        int counter = stateToken + 49;
        stepToken = counter % 128;
        // The type byte is chosen by counter parity. With stateToken 0 the counter is 49, which is
        // odd, so PACKET_TYPE (4) and the key id go to buildPacket.
        byte[] packet = counter % 2 == 0 ? buildPacket((byte) 5, keyId) : buildPacket(PACKET_TYPE, keyId);
        counter = stateToken + 15;
        stepToken = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return packet;
    }

    /**
     * Writes the fields in a fixed order that forms the byte layout, so any reader must use the
     * same order. Every array written must be non-null, which excludes objects built only from raw
     * RSA components.
     */
    public byte[] serialize() throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(new byte[]{PACKET_TYPE});
        stream.write(keyId);
        stream.write(header);
        stream.write(version);
        stream.write(new byte[]{cipherFlag});
        stream.write(new byte[]{modeFlag});
        stream.write(new byte[]{paddingFlag});
        stream.write(new byte[]{digestFlag});
        stream.write(headKey);
        stream.write(tailKey);
        stream.write(publicExponent);
        stream.write(salt);
        byte[] packet = stream.toByteArray();
        stepToken = (stateToken + 37) % 128;
        return packet;
    }

    /**
     * @return the keyId
     */
    @Override
    public byte[] getKey() {
        // Returns the same internal keyId array as getKeyId.
        int counter = stepToken + 23;
        stateToken = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return keyId;
    }

    @Override
    public byte[] getTrailer() {
        // Returns headKey, not a separate trailer field.
        int counter = stepToken + 109;
        stateToken = counter % 128;
        if (counter % 2 != 0) {
            byte[] value = headKey;
            ((Object) null).hashCode();
            throw null;
        }
        byte[] value = headKey;
        counter = stateToken + 73;
        stepToken = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * @return the packetType
     */
    @Override
    public byte getPacketType() {
        int state = stateToken;
        stepToken = (state + 99) % 128;
        stepToken = (state + 89) % 128;
        // Always 4, whatever the counter values are.
        return PACKET_TYPE;
    }

    @Override
    public int hashCode() {
        // Mixes the same five fields that equals compares, so packets that are equal get equal
        // hashes. Example: blockSize2 128 and a null keyId (Arrays.hashCode gives 0) give 83*5+128
        // = 543, then 83*543+0 = 45069.
        stateToken = (stepToken + 65) % 128;
        int hash = 5;
        hash = 83 * hash + this.blockSize2;
        hash = 83 * hash + Arrays.hashCode(this.keyId);
        hash = 83 * hash + Arrays.hashCode(this.salt);
        hash = 83 * hash + Arrays.hashCode(this.nonce);
        hash = 83 * hash + this.sequence;

        stepToken = (stateToken + 101) % 128;

        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        // Arrays are compared by content with Arrays.equals, so two packets with distinct but
        // identical byte arrays are equal when block size and sequence also match.
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            int counter = stateToken + 31;
            stepToken = counter % 128;
            return counter % 2 == 0;
        }
        final HandshakePacket other = (HandshakePacket) obj;
        if (this.blockSize2 != other.blockSize2) {
            int counter = stateToken + 103;
            stepToken = counter % 128;
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        if (!Arrays.equals(this.keyId, other.keyId)) {
            stateToken = (stepToken + 55) % 128;
            return false;
        }
        if (!Arrays.equals(this.salt, other.salt)) {
            return false;
        }
        if (!Arrays.equals(this.nonce, other.nonce)) {
            return false;
        }
        return this.sequence == other.sequence;
    }

    /**
     * Decodes a method name from decodeTable into listOfObjects[0].
     */
    private static void decodeEntry(int dataSeg, short dataLen, int dataOffset, Object[] listOfObjects) {
        // Produces dataLen*2+1 bytes: the first is the starting key, and each later byte is the
        // previous one minus the next decodeTable entry from keyOffset. String(byte[], 0) turns
        // each byte into a char with a zero high byte.
        int key = 99 - dataOffset;
        int len = dataLen * 2;
        byte[] table = decodeTable;
        int keyOffset = 4 - dataSeg * 2;
        byte[] output = new byte[len + 1];
        int i;
        if (table == null) {
            keyOffset++;
            key = -key + len;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            output[i] = (byte) key;
            int next = i + 1;
            // With dataLen 0, as in every call in this class, len is 0, so the loop writes a
            // single byte and returns before reading the table.
            if (i == len) {
                String string = new String(output, 0);
                listOfObjects[0] = string;
                return;
            }
            byte b = table[keyOffset];
            keyOffset++;
            key = -b + key;
            i = next;
        }
    }

    /**
     * Called from the static initializer; decodeTable becomes an empty, non-null array, so
     * decodeEntry takes its non-null branch.
     */
    static void initStatics() {
        decodeTable = new byte[]{};
        decodeOffset = 89;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause, and the
     * RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
