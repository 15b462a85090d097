/*
 * Encrypts and decrypts strings with the given SecretKey by running javax.crypto.Cipher, reached
 * through reflection, twice per call, with a block built from the id string mixed in between. For
 * encrypt, init fills ivBuffer, parseEncodedBlock fills blockBuffer from the id, encryptBytes runs
 * over ivBuffer, combine joins the result with blockBuffer, and encryptBytes runs again before hex
 * encoding. decrypt runs the same steps in reverse order, through decryptBytes and toResultString.
 * Algorithm names and error messages are not stored as literals; decodeString rebuilds each one
 * when it is needed. The static counters stepA and stepB are stepped modulo 128 by most methods
 * and are shared by every instance.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class ReflectiveCipher extends BaseCipher {

    private static final int RANDOM_FILL_START = 8;
    private static final int BLOCK_SIZE = 16;
    private static final int ENCRYPT_MODE = 1;
    private static final int ROUND_COUNT = 10;
    private static final int FIRST_INDEX = 0;
    private static final byte PAD_VALUE = 0;

    /**
     * Passed to super.init by init and appended through describe() to the message of each
     * unsupported-operation exception.
     */
    private static final CryptoSettings messageBuilder;
    private static final String decodedStringA;
    private static final String decodedStringB;
    /**
     * Counters stepped modulo 128; sequenceIndex and sequenceMod are touched only by decodeString,
     * and stepA and stepB by the instance methods.
     */
    private static int sequenceIndex;
    private static int sequenceMod;
    private static long xorKey;
    private static int stepA;
    private static int stepB;

    // Byte table used to build reflective method names
    private static byte[] stringTable;
    private static int stringTableOffset;

    static {
        // Must run first, because buildMethodName reads stringTable when decodeString has to
        // resolve a method that is not yet cached.
        initStaticFields();
        sequenceIndex = 0;
        sequenceMod = 1;
        stepA = 0;
        stepB = 1;
        // decodeString mixes xorKey into every character, so the key must be set before the two
        // decodeString calls below.
        initXorKey();

        int offset0 = 1 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] result0 = new Object[1];
        // The decoded result comes back through result0[0] and is interned once, so later
        // comparisons reuse one instance.
        decodeString(offset0, "", result0);
        decodedStringA = ((String) result0[0]).intern();

        int offset1 = 49 - AndroidCharacter.getMirror('0');
        Object[] result1 = new Object[1];
        decodeString(offset1, "", result1);
        decodedStringB = ((String) result1[0]).intern();
        messageBuilder = CryptoSettings.DEFAULT;

        int step = stepA + 101;
        stepB = step % 128;
    }

    private SecretKey secretKey;

    /**
     * The key is checked before anything is stored, so a null key or a key with the wrong
     * algorithm throws CipherException2 and no instance is built.
     */
    public ReflectiveCipher(SecretKey key) throws CipherException {
        checkKeyAlgorithm(key);
        secretKey = key;

        // Both buffers are 16 bytes; fillRandomTail writes indices 8 to 15 of ivBuffer, and
        // parseEncodedBlock fills blockBuffer up to its length.
        ivBuffer = new byte[16];
        blockBuffer = new byte[16];
    }

    /**
     * Builds a byte string of length 2 * halfLength + 1 whose first byte is 120 - 2 * valueSeed;
     * each later byte is the previous byte minus the next stringTable byte, read from 4 - 3 *
     * offsetSeed onward. With halfLength 0, as both callers pass, the loop writes the one byte and
     * returns before it reads the table.
     */
    private static void buildMethodName(short offsetSeed, int halfLength, byte valueSeed, Object[] out) {
        int srcOffset = 4 - offsetSeed * 3;
        int current = 120 - valueSeed * 2;
        byte[] tempBytes = stringTable;

        int lastIndex = halfLength * 2;
        byte[] resultBytesArray = new byte[lastIndex + 1];
        int i;

        // With no table, the start value becomes lastIndex minus the start offset, and reading
        // begins one place later.
        if (tempBytes == null) {
            int next = srcOffset;
            next++;
            i = 0;
            current = -srcOffset + lastIndex;
            srcOffset = next;
        } else {
            i = 0;
        }

        while (true) {
            resultBytesArray[i] = (byte) current;

            if (i == lastIndex) {
                // The hibyte-0 String constructor turns each byte into a char whose high byte is
                // zero.
                out[0] = new String(resultBytesArray, 0);
                return;
            }

            i++;
            byte delta = tempBytes[srcOffset];
            srcOffset++;
            current = -delta + current;
        }
    }

    /**
     * Leaves the table empty and sets its offset; the static initializer calls this before
     * anything reads the table.
     */
    static void initStaticFields() {
        stringTable = new byte[]{};
        stringTableOffset = 96;
    }

    static void initXorKey() {
        xorKey = -5157017800276482760L;
    }

    // Decodes an obfuscated string and stores it in resultBytesArray[0]
    private static void decodeString(int offset, String encoded, Object[] resultBytesArray) {
        try {
            char[] tempB;
            // A null input gives a null array to DecodeCursor.unpack, and no counter is stepped.
            if (encoded != null) {
                tempB = encoded.toCharArray();
                int step = sequenceIndex + 105;
                sequenceMod = step % 128;
            } else {
                tempB = null;
            }

            DecodeCursor bandwidths = new DecodeCursor();
            // unpack gets a key derived from xorKey, the chars and the offset, and returns the
            // array that is decoded in place; the first four chars act as a seed, so the loop
            // starts at position 4.
            tempB = DecodeCursor.unpack(xorKey ^ 0x7506d8232cb58a1fL, tempB, offset);
            bandwidths.position = 4;
            while (bandwidths.position < tempB.length) {
                bandwidths.offset = bandwidths.position - 4;
                int k = bandwidths.position;
                // Each char is XORed with one of the four seed chars, chosen by position % 4,
                // before the cached method transforms it.
                long mixed = tempB[k] ^ tempB[k % 4];
                long position = bandwidths.offset;
                long key = xorKey;

                char value;
                try {
                    Object[] param = new Object[3];
                    param[2] = key;
                    param[1] = position;
                    param[0] = mixed;

                    // The method is resolved once through ReflectionCache.loadClass and getMethod,
                    // then cached under a fixed int key; later calls skip the lookup.
                    Object methodObj = ReflectionCache.methods.get(-810723239);
                    if (methodObj == null) {
                        char decodeMethodB1 = (char) (61485 - (ViewConfiguration.getTouchSlop() >> 8));
                        int decodeMethodB2 = TextUtils.lastIndexOf("", '0', 0, 0) + 643;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int decodeMethodB4 = 42 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);

                        Class<?> holder = (Class<?>) ReflectionCache.loadClass(decodeMethodB1, decodeMethodB2, decodeMethodB4);
                        Object[] nameHolder = new Object[1];
                        buildMethodName((byte) 0, (byte) 0, (byte) 1, nameHolder);
                        // The target must be a public static method that takes three long values
                        // and returns a Character, because invoke passes a null receiver and the
                        // result is cast.
                        methodObj = holder.getMethod((String) nameHolder[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-810723239, methodObj);
                    }

                    value = (Character) ((Method) methodObj).invoke(null, param);
                } catch (Throwable thrown) {
                    // invoke wraps a thrown exception in InvocationTargetException; rethrowing the
                    // cause passes the original exception on, and a throwable with no cause is
                    // rethrown as is.
                    Throwable cause1 = thrown.getCause();
                    if (cause1 != null) {
                        throw cause1;
                    }
                    throw thrown;
                }
                tempB[k] = value;

                try {
                    Object[] param0 = new Object[2];
                    param0[1] = bandwidths;
                    param0[0] = bandwidths;

                    // The second cached method gets the cursor as both arguments, and position
                    // changes only there, so the loop ends only if that call moves position
                    // forward.
                    Object stepMethod = ReflectionCache.methods.get(1714602318);
                    if (stepMethod == null) {
                        char decodeMethodA1 = (char) (28962 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        int decodeMethodA2 = TextUtils.lastIndexOf("", '0', 0, 0) + 589;
                        int decodeMethodA4 = 54 - ExpandableListView.getPackedPositionGroup(0L);

                        Class<?> holder = (Class<?>) ReflectionCache.loadClass(decodeMethodA1, decodeMethodA2, decodeMethodA4);
                        Object[] nameHolder = new Object[1];
                        buildMethodName((byte) 0, (byte) 0, (byte) 0, nameHolder);
                        stepMethod = holder.getMethod((String) nameHolder[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1714602318, stepMethod);
                    }

                    // Advances the cursor
                    ((Method) stepMethod).invoke(null, param0);
                } catch (Throwable thrown) {
                    Throwable cause0 = thrown.getCause();
                    if (cause0 != null) {
                        throw cause0;
                    }
                    throw thrown;
                }

                int step = sequenceIndex + 63;
                sequenceMod = step % 128;
                if (step % 2 == 0) {
                    int unused = 4 / 5;
                }
            }

            // The result drops the four seed chars, so an unpacked array of length n gives a
            // string of n - 4 chars.
            String lines = new String(tempB, 4, tempB.length - 4);
            int step = sequenceIndex + 93;
            sequenceMod = step % 128;
            resultBytesArray[0] = lines;
        } catch (Throwable undeclared) {
            // Checked throwables from the reflective calls leave here unchecked, which is why the
            // method declares none.
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public String decrypt(String id, String text) throws CipherException {
        int step = stepA + 67;
        stepB = step % 128;
        byte[] hex = step % 2 == 0 ? new byte[0] : new byte[0];
        // If the text is not valid hex, the stack trace is printed and the empty array goes on to
        // decryptBytes.
        try {
            hex = HexEncoder.decode(text);
        } catch (DecodeException e) {
            e.printStackTrace();
        }

        // blockBuffer must be rebuilt from the id before combine reads it.
        parseEncodedBlock(id);

        byte[] bytes = decryptBytes(hex);
        bytes = combine(bytes, blockBuffer);
        bytes = decryptBytes(bytes);

        return toResultString(bytes);
    }

    @Override
    public String encrypt(String id, String text) throws CipherException {
        int step = stepA + 95;
        stepB = step % 128;
        if (step % 2 == 0) {
            init(text, messageBuilder);
            parseEncodedBlock(id);
            HexEncoder.encode(encryptBytes(combine(encryptBytes(ivBuffer), blockBuffer)));
            throw null;
        }

        // init must run first because it fills ivBuffer, which is the input to the first
        // encryption; the output is the hex of the second encryption.
        init(text, messageBuilder);
        parseEncodedBlock(id);
        byte[] byteArr = encryptBytes(ivBuffer);
        byteArr = combine(byteArr, blockBuffer);
        byteArr = encryptBytes(byteArr);
        return HexEncoder.encode(byteArr);
    }

    @Override
    protected void init(String text, CryptoSettings settings) {
        int step = stepB + 3;
        stepA = step % 128;
        if (step % 2 != 0) {
            // super.init sets up ivBuffer from the text and settings, and fillRandomTail then
            // overwrites its tail with fresh random bytes.
            super.init(text, settings);
            fillRandomTail();
            int trap = 19 / 0;
        } else {
            super.init(text, settings);
            fillRandomTail();
        }
        int endStep = stepA + 45;
        stepB = endStep % 128;
    }

    // Fills the second half of the IV buffer with random bytes
    private void fillRandomTail() {
        int step = stepA + 19;
        stepB = step % 128;
        int index;
        if (step % 2 == 0) {
            index = 75;
        } else {
            index = 8;
        }
        // From index 8 this writes eight random bytes at indices 8 to 15; the bound is the fixed
        // 16, matching the ivBuffer size set in the constructor.
        while (index < 16) {
            ivBuffer[index] = randomByte();
            index++;
            int loopStep = stepB + 37;
            stepA = loopStep % 128;
        }
    }

    private void checkKeyAlgorithm(SecretKey secretKey) throws CipherException2 {
        int step = stepA + 65;
        stepB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        // A non-null key passes only when getAlgorithm matches the decoded name, ignoring case; a
        // mismatch or a null key throws CipherException2 with a decoded message. The constructor
        // and each encryptBytes and decryptBytes call run this check.
        if (secretKey != null) {
            String data = secretKey.getAlgorithm();
            int offset2 = (Process.myPid() >> 22) + 1;
            Object[] result2 = new Object[1];
            decodeString(offset2, "", result2);
            if (data.equalsIgnoreCase(((String) result2[0]).intern())) {
                int okStep = stepA + 3;
                stepB = okStep % 128;
                return;
            }

            int offset4 = 1 - ExpandableListView.getPackedPositionType(0L);
            Object[] result4 = new Object[1];
            decodeString(offset4, "", result4);
            String message = ((String) result4[0]).intern();
            throw new CipherException2(message);
        }

        int offset = (Process.getThreadPriority(0) + 20 >> 6) + 1;
        Object[] result = new Object[1];
        decodeString(offset, "", result);
        String message = ((String) result[0]).intern();
        throw new CipherException2(message);
    }

    @Override
    protected int getIvLength() {
        int step = stepA + 47;
        int next = step % 128;
        stepB = next;

        // The parity of stepA + 47 picks the length. For example, with stepA at 0 the step is 47,
        // which is odd, so 16 is returned and stepA becomes (47 + 115) % 128 = 34.
        int ch = step % 2 == 0 ? 52 : 16;

        next += 115;
        stepA = next % 128;
        if (next % 2 != 0) {
            int trap = 90 / 0;
        }

        return ch;
    }

    @Override
    protected byte getPadByte() {
        int current = stepA;
        int step = current + 23;
        stepB = step % 128;
        // An even stepA + 23 gives 16 and an odd one gives -86. For example, with stepA at 0 the
        // step is 23, which is odd, so -86 is returned.
        int body = step % 2 == 0 ? 16 : -86;

        current += 105;
        stepB = current % 128;
        if (current % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return (byte) body;
    }

    protected byte randomByte() {
        try {
            int step = stepA + 11;
            int next = step % 128;
            stepB = next;
            if (step % 2 == 0) {
                throw null;
            }
            next += 117;
            stepA = next % 128;

            Object rand;
            try {
                // A new SecureRandom is built on every call, so no generator is kept between
                // bytes.
                rand = SecureRandom.class.getDeclaredConstructor().newInstance();
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }

            int nextStep = stepA + 19;
            stepB = nextStep % 128;

            try {
                Object[] args0 = {16};
                // Two draws from 0 to 15 form the high and low nibbles. For example, high 10 and
                // low 3 give 160 | 3 = 163, which the cast turns into -93, so all 256 byte values
                // can occur.
                int high = (Integer) Random.class.getMethod("nextInt", int.class).invoke(rand, args0);

                Object[] args1 = {16};
                return (byte) (((Integer) Random.class.getMethod("nextInt", int.class).invoke(rand, args1)).intValue()
                        | (byte) high << 4);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    protected int getRounds() {
        // The parity of stepB + 85 picks the count. For example, with stepB at 1 the step is 86,
        // which is even, so 10 is returned.
        int step = stepB + 85;
        stepA = step % 128;
        if (step % 2 == 0) {
            return 10;
        }

        return 59;
    }

    @Override
    public String unsupportedKeyOperation(String input) throws CipherException {
        int offset = Drawable.resolveOpacity(0, 0) + 1;
        Object[] data = new Object[1];
        decodeString(offset, "", data);
        String message = ((String) data[0]).intern() + messageBuilder.describe();
        throw new CipherException(message);
    }

    @Override
    public String unsupportedSigning(String url) throws CipherException {
        // Uses the same offset expression as decodedStringB but decodes again on every call
        // instead of reading that field.
        int offset1 = 49 - AndroidCharacter.getMirror('0');
        Object[] result1 = new Object[1];
        decodeString(offset1, "", result1);
        String string = ((String) result1[0]).intern() + messageBuilder.describe();

        throw new CipherException(string);
    }

    @Override
    public String unsupportedVerify(String key) throws CipherException {
        // Never returns; the offset is 1 - TextUtils.indexOf("", "") and the message gets the
        // settings description appended, as in the other unsupported operations.
        int j = 1 - TextUtils.indexOf("", "");
        Object[] resultBytes = new Object[1];
        decodeString(j, "", resultBytes);
        String paramList = ((String) resultBytes[0]).intern() + messageBuilder.describe();

        throw new CipherException(paramList);
    }

    @Override
    public byte[] parseEncodedBlock(String cypher) {
        int step = stepA + 97;
        stepB = step % 128;

        int count;
        if (step % 2 == 0) {
            // count is derived from the id length; when count is negative, an
            // IllegalArgumentException with a decoded message is thrown.
            count = cypher.length() * 72;
        } else {
            count = cypher.length() - 12;
        }

        if (count < 0) {
            int offset = 1 - Color.red(0);
            Object[] result = new Object[1];
            decodeString(offset, "", result);
            String str = ((String) result[0]).intern();

            throw new IllegalArgumentException(str);
        }

        // Byte 0 packs count into the high nibble and the id's first character, parsed as one
        // decimal digit, into the low one. For example, an id of length 14 starting with 3 gives
        // count 2 and byte 0x23 = 35; a count of 16 or more loses its high bits in the cast, and a
        // non-digit first character throws NumberFormatException.
        byte b = (byte) (count << 4 | (byte) Integer.parseInt(cypher.substring(0, 1)));
        blockBuffer[0] = b;

        cypher = cypher.substring(1);
        // The rest of the id is decoded as hex, so an odd count of digits gets one more, taken
        // from the hex encoding of a zero byte.
        if (cypher.length() % 2 != 0) {
            // pad to an even number of hex digits
            cypher = cypher + HexEncoder.encode(new byte[]{0}).charAt(1);
        }

        byte[] bytes = new byte[0];
        try {
            bytes = HexEncoder.decode(cypher);
        } catch (DecodeException handler) {
            handler.printStackTrace();
        }

        // The decoded bytes go in from index 1, so more than 15 bytes makes arraycopy throw
        // IndexOutOfBoundsException; on a decode error the array is empty and only padding
        // follows. For example, 13 remaining digits are padded to 14 and give 7 bytes at indices 1
        // to 7, followed by padding.
        System.arraycopy(bytes, 0, blockBuffer, 1, bytes.length);
        for (int padIndex = bytes.length + 1; padIndex < blockBuffer.length; ) {
            int padStep = stepA + 97;
            stepB = padStep % 128;
            if (padStep % 2 == 0) {
                blockBuffer[padIndex] = 1;
                padIndex += 6;
            } else {
                blockBuffer[padIndex] = 0;
                padIndex++;
            }
        }

        return blockBuffer;
    }

    private byte[] encryptBytes(byte[] body) throws CipherException2 {
        try {
            // The key is checked again on every call, and each call builds a fresh Cipher, so no
            // cipher state carries over between the two passes.
            checkKeyAlgorithm(secretKey);

            int algorithmIndex = -(byte) KeyEvent.getModifierMetaStateMask();
            Object[] result1 = new Object[1];
            decodeString(algorithmIndex, "", result1);
            String type = ((String) result1[0]).intern();

            int step = stepA + 7;
            stepB = step % 128;

            try {
                Object cipherObject;
                try {
                    Object[] args = {type};
                    // Each reflective call rethrows the cause of a wrapped exception, so the catch
                    // below sees the real JCE exception.
                    cipherObject = Class.forName("javax.crypto.Cipher").getMethod("getInstance", String.class).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }

                SecretKey key = secretKey;
                int initStep = stepA + 49;
                stepB = initStep % 128;

                try {
                    Object[] initArgs = new Object[2];
                    initArgs[1] = key;
                    // Cipher.ENCRYPT_MODE
                    initArgs[0] = 1;
                    Class.forName("javax.crypto.Cipher").getMethod("init", int.class, Key.class).invoke(cipherObject, initArgs);
                } catch (Throwable thrown) {
                    Throwable cause2 = thrown.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw thrown;
                }

                try {
                    Object[] doFinalArgs = {body};
                    return (byte[]) Class.forName("javax.crypto.Cipher").getMethod("doFinal", byte[].class).invoke(cipherObject, doFinalArgs);
                } catch (Throwable thrown) {
                    Throwable cause3 = thrown.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw thrown;
                }
            } catch (NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException
                     | InvalidKeyException | IllegalBlockSizeException e) {
                // The five JCE failures become CipherException2; the outer catch then rethrows it
                // unchanged, along with anything else.
                throw new CipherException2(e);
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    private byte[] decryptBytes(byte[] body) throws CipherException2 {
        try {
            // Steps the shared counters before the key check, in the reverse order from
            // encryptBytes.
            int step = stepB + 9;
            stepA = step % 128;

            checkKeyAlgorithm(secretKey);

            try {
                // The transformation name comes from a different offset expression than in
                // encryptBytes, and is decoded on every call.
                int algIndex = 1 - Drawable.resolveOpacity(0, 0);
                Object[] algorithmHolder = new Object[1];
                decodeString(algIndex, "", algorithmHolder);
                String algorithm = ((String) algorithmHolder[0]).intern();

                Object cipherObject;
                try {
                    Object[] classArgs1 = {algorithm};
                    cipherObject = Class.forName("javax.crypto.Cipher").getMethod("getInstance", String.class).invoke(null, classArgs1);
                } catch (Throwable thrown) {
                    Throwable cause1 = thrown.getCause();
                    if (cause1 != null) {
                        throw cause1;
                    }
                    throw thrown;
                }

                SecretKey key = secretKey;
                int initStep = stepA + 33;
                stepB = initStep % 128;

                try {
                    Object[] initArgs = new Object[2];
                    initArgs[1] = key;
                    // Cipher.DECRYPT_MODE
                    initArgs[0] = 2;
                    Class.forName("javax.crypto.Cipher").getMethod("init", int.class, Key.class).invoke(cipherObject, initArgs);
                } catch (Throwable thrown) {
                    Throwable cause2 = thrown.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw thrown;
                }

                try {
                    Object[] doFinalArgs = {body};
                    // Returns the output of doFinal in decrypt mode; a bad key or bad padding
                    // surfaces as CipherException2 through the catch below.
                    return (byte[]) Class.forName("javax.crypto.Cipher").getMethod("doFinal", byte[].class).invoke(cipherObject, doFinalArgs);
                } catch (Throwable thrown) {
                    Throwable cause3 = thrown.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw thrown;
                }
            } catch (NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException
                     | InvalidKeyException | IllegalBlockSizeException e) {
                throw new CipherException2(e);
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves without a checked-exception
        // declaration; the method never returns, and callers write throw rethrowUnchecked(...) so
        // the compiler sees that the path ends.
        throw (T) thrown;
    }
}
