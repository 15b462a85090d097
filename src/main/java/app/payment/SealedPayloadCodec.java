/*
 * Seals payloads with encrypt-then-MAC and opens them by checking the MAC before decrypting,
 * taking both keys from a CardRequest2. seal enciphers the payload with the encryption key,
 * computes a MAC over the ciphertext with the MAC key and wraps both in an SEBase; open recomputes
 * that MAC over the stored data, rejects a mismatch with a CryptoException and only then
 * deciphers. The failure message is produced at runtime by decryptString, which steps through
 * reflectively loaded mixing methods cached by integer id and XORs each character with static
 * keys. decodeLiteral rebuilds the method names that decryptString looks up.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Arrays;

public class SealedPayloadCodec {

    /**
     * Performs both the encryption in seal and the decryption in open, so both directions of one
     * codec use the same CipherCache instance.
     */
    private final BaseCipher3 cipherProvider;
    /**
     * Produces the MAC in both seal and open; the comparison in open passes only when both sides
     * use this provider with the same key.
     */
    private final Iso9797MacComputer hashProvider;

    /**
     * Static keys that decryptString XORs into every output character, each after its own XOR with
     * one shared 64-bit constant; assigned in the static initializer.
     */
    private static long longKey;
    private static int intKey;
    private static char charKey;

    /**
     * Byte table whose running sums decodeLiteral turns into characters; filled by
     * initStringTable.
     */
    private static byte[] stringTable;
    private static int tableSize;

    private static int stateIndex;
    private static int stateStep;
    private static int stepA;
    private static int stepB;

    private static final int shiftA;
    private static final int shiftB;

    public SealedPayloadCodec() {
        this.cipherProvider = new CipherCache();
        this.hashProvider = Iso9797MacComputer.create();
    }

    /**
     * Encrypts first and then MACs the ciphertext rather than the plaintext, so open can reject
     * altered data without deciphering it; a CryptoException from the cipher propagates to the
     * caller.
     */
    public SEBase seal(CardRequest2 cardRequest, byte[] payload) throws CryptoException {
        
            byte[] encrypted = this.cipherProvider.doCipher(cardRequest.getEncryptionKey(), payload, CryptoConstants.AlgorithmNames.DEFAULT);

            byte[] mac = this.computeMac(cardRequest.getMacKey(), encrypted);

            return new SEBase(encrypted, mac);
            
    }

    /**
     * Recomputes the MAC over the sealed data with the request's MAC key and compares it with the
     * stored one before any decryption happens.
     */
    public byte[] open(CardRequest2 cardRequest, SEBase sealed) throws CryptoException {
        
            byte[] expectedMac = this.computeMac(cardRequest.getMacKey(), sealed.getData());

            // A null computed MAC counts as a mismatch, and Arrays.equals also returns false when
            // the lengths differ or the stored MAC is null, so each of these cases throws.
            if (expectedMac == null || !Arrays.equals(expectedMac, sealed.getMac())) {
                char seed = (char) (37648 - KeyEvent.normalizeMetaState(0));
                int offset = ViewConfiguration.getEdgeSlop() >> 16;
                Object[] decoded = new Object[1];
                decryptString("", seed, "", "", offset, decoded);
                // intern() returns the pooled instance of the string that decryptString built at
                // runtime.
                String message = ((String) decoded[0]).intern();
                throw new CryptoException(message);
            }

            // Uses the same encryption key and algorithm name as seal, so only payloads sealed
            // under this request's keys decrypt correctly.
            return this.cipherProvider.decipher(
                cardRequest.getEncryptionKey(),
                sealed.getData(),
                CryptoConstants.AlgorithmNames.DEFAULT
            );
            
    }

    /**
     * Delegates to the MAC provider with a fixed mode argument, the key and the data; seal and
     * open both go through here, so they compute the MAC identically.
     */
    @Deprecated
    private byte[] computeMac(byte[] key, byte[] data) {
        
            return this.hashProvider.computeMac(1, key, data);
            
    }

    // Decodes a protected string; the mixing steps are resolved through reflection and cached by id.
    private static void decryptString(String encryptedValue, char seed, String stringCipherHashKey, String intCipherHashKey, int offset, Object[] result) {
        try {
            // The key needs at least one character and the table at least three for the seed and
            // offset adjustments below; a null or shorter input makes an array access throw, and
            // the outer catch rethrows that exception unchanged.
            char[] table = intCipherHashKey != null ? intCipherHashKey.toCharArray() : null;
            char[] data = stringCipherHashKey != null ? stringCipherHashKey.toCharArray() : null;
            char[] key = encryptedValue != null ? encryptedValue.toCharArray() : null;
            CipherState state = new CipherState();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            // Mixing works on fresh copies; the seed alters only the first key character and the
            // offset only the third table character.
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) offset;
            int dataLength = data.length;
            char[] output = new char[dataLength];
            state.index = 0;
            // Produces one output character per data character, while state carries the position
            // and the value from the reflective steps between iterations.
            while (state.index < dataLength) {
                Throwable failure;
                // Labeled block: a reflective failure breaks out to the unwrapping code after it,
                // while a completed step reaches continue and skips that code.
                step: {
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] args = {state};
                        // Each reflective method is looked up once and cached under its integer
                        // id, so later iterations and later calls skip loadClass and getMethod.
                        Object method = ReflectionCache.methods.get(-1246524246);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (Color.rgb(0,
                                    0, 0) + 16777216), 1377 - View.MeasureSpec.getMode(0),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeLiteral((byte) 6, zero, (byte) (zero - 1), name);
                            method = type.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(-1246524246, method);
                        }
                        // The first two calls derive from the current state the table index and
                        // key index that this step uses.
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] args1 = {state};
                        Object method1 = ReflectionCache.methods.get(-1675310477);
                        if (method1 == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) View.combineMeasuredStates(0,
                                    0), 1291 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    8 - MotionEvent.axisFromString(""));
                            byte five = (byte) 5;
                            byte count = (byte) (five - 5);
                            Object[] name = new Object[1];
                            decodeLiteral(five, count, (byte) (count - 1), name);
                            method1 = type.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(-1675310477, method1);
                        }
                        keyIndex = (Integer) ((Method) method1).invoke(null, args1);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // keyCopy is read at state.index % 4, so the key cycles through its first four
                    // characters, and the read fails as soon as that remainder reaches the key
                    // length.
                    int keyMix = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    try {
                        // This call only advances state from the key mix and the table character;
                        // its return value is ignored, and state.value is read further down.
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = keyMix;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-1744654287);
                        if (method == null) {
                            char classSeed = (char) View.combineMeasuredStates(0, 0);
                            int classOffset = 272 - MotionEvent.axisFromString("");
                            double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class type = (Class) ReflectionCache.loadClass(classSeed, classOffset,
                                    (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                                    + 25);
                            byte zero = (byte) 0;
                            byte count = (byte) zero;
                            Object[] name = new Object[1];
                            decodeLiteral(zero, count, (byte) (count - 1), name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.methods.put(-1744654287, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // The character mixed from this key character and table character is written
                    // back into tableCopy, so each step depends on the ones before it.
                    int keyMix1 = keyCopy[keyIndex] * 32718;
                    char tableChar1 = tableCopy[tableIndex];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableChar1;
                        args[0] = keyMix1;
                        Object method = ReflectionCache.methods.get(1388934699);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (23951
                                    - View.getDefaultSize(0, 0)), 155 - View.MeasureSpec.getMode(0),
                                    TextUtils.indexOf("", '0', 0) + 24)).getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(1388934699, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // Both arrays are updated at keyIndex before the output character is formed,
                    // so the XOR below sees the freshly stored state.value.
                    tableCopy[keyIndex] = mixed;
                    keyCopy[keyIndex] = state.value;
                    int outIndex = state.index;
                    char dataChar = data[state.index];
                    // The output character is the updated key character XOR the data character XOR
                    // the three static keys, each first XORed with the constant; the int cast
                    // keeps the low 32 bits and the char casts keep the low 16 bits.
                    long mask = keyCopy[keyIndex] ^ dataChar ^ (longKey ^ 0xd5d384e815b0004fL);
                    output[outIndex] = (char) (int) ((int) (intKey ^ 0xd5d384e815b0004fL) ^ mask
                            ^ (char) (int) (charKey ^ 0xd5d384e815b0004fL));
                    state.index++;
                    continue;
                }
                // Reflection wraps the real error; rethrow its cause when there is one.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Reached only after every data character is processed; the method returns its string
            // through result[0].
            result[0] = new String(output);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rebuilds a short literal from the running sums of the string table.
    private static void decodeLiteral(short offset, byte count, byte start, Object[] result) {
        byte[] table = stringTable;
        // Produces count*2 + 1 bytes: the first is 121 - offset, and each later one adds
        // table[position], where position starts at start + 5 after its first increment; with
        // count 0, as in all three calls in decryptString, the loop stores one byte and returns
        // before reading the table.
        int last = count * 2;
        int value = 121 - offset;
        int position = start + 4;
        byte[] bytes = new byte[last + 1];
        int index;
        // Without a table, the first byte becomes position + last instead of 121 - offset.
        if (table == null) {
            index = 0;
            value = position + last;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // String(byte[], int) takes each byte as the low 8 bits of a char whose high byte
                // is 0, so no charset is involved.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += table[position];
        }
    }

    /**
     * Runs from the static initializer, so the table is assigned before any call to decodeLiteral
     * can read it.
     */
    static void initStringTable() {
        stringTable = new byte[]{};
        tableSize = 18;
    }

    /**
     * Erasure of T lets a checked Throwable escape without a throws clause, and the
     * RuntimeException return type lets callers write throw sneakyThrow(...) as a terminating
     * statement.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Class initialization completes before any static method runs, so the table and the
        // static keys are in place before decryptString first uses them.
        initStringTable();
        shiftA = 8;
        shiftB = 16;
        stepA = 0;
        stepB = 1;
        stateIndex = 0;
        stateStep = 1;
        longKey = 905540832018758404L;
        intKey = 363855951;
        charKey = 'O';
    }
}
