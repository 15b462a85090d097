/*
 * Builds a CipherEngine from a chosen CryptoSettings variant. Callers get a builder from create(),
 * set the variant and optionally a SecretKey with the chainable setters, then call build().
 * build() picks one of four engine classes from the variant and passes the key only to the
 * TRIPLE_DES and REFLECTIVE engines. A missing or unhandled variant ends in an exception whose
 * message comes from decodeString. decodeString calls helper methods found by reflection, caches
 * them in ReflectionCache.methodCache, and names them through decodeBytes. The static counters and
 * flags are shared by every instance and are rewritten as calls pass through.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import javax.crypto.SecretKey;

public class CipherBuilder {
    /**
     * Stays null until setVariant is called, and build() rejects null before it reads the variant.
     */
    private CryptoSettings variant = null;
    /**
     * Passed as is to TripleDesStringCipher and ReflectiveCipher, so it is still null there if
     * setSecretKey was never called.
     */
    private SecretKey secretKey = null;
    /**
     * Byte source read by decodeBytes. It is filled by initStatics from the static initializer.
     */
    private static byte[] data = null;
    private static int dataOffset = 0;

    static {
        // Runs when the class is initialized, so data is assigned before any builder method can
        // reach decodeBytes.
        initStatics();
    }

    /**
     * Returns a new builder. The arithmetic only updates the shared flagA and does not affect the
     * returned object.
     */
    public static CipherBuilder create() {
        int i = 2 % 2;
        CipherBuilder cipherbuilder = new CipherBuilder();
        int j = flagB + 69;
        flagA = j % 128;
        int k = j % 2;
        return cipherbuilder;
    }

    /**
     * Stores the variant and returns this, so calls can be chained before build().
     */
    public CipherBuilder setVariant(CryptoSettings cs) {
        int i = 2 % 2;
        int j = flagA + 73;
        flagB = j % 128;
        if (j % 2 == 0) {
            variant = cs;
            j = 15 / 0;
        } else {
            variant = cs;
        }
        return this;
    }

    /**
     * Stores the key that build() later hands to the key-taking engines.
     */
    public CipherBuilder setSecretKey(SecretKey secretkey) {
        int i = 2 % 2;
        int j = flagB + 55;
        flagA = j % 128;
        if (j % 2 != 0) {
            secretKey = secretkey;
            ((Object) (null)).hashCode();
            throw null;
        } else {
            secretKey = secretkey;
            return this;
        }
    }

    /**
     * Each supported constant leaves its labelled block with a break, and control lands on the
     * statement right after that block, which returns the engine. For example, TRIPLE_DES breaks
     * out of tripleDes and reaches the TripleDesStringCipher construction, and SECURE_STRING
     * breaks out of secureString and reaches the final return.
     */
    public CipherEngine build()
            throws CipherException {
        int i = 2 % 2;
        // This check must stay ahead of the switch, because switching on a null enum reference
        // throws NullPointerException.
        if (variant == null) {
            // The length tells decodeString how many decoded characters to keep for the message.
            int length = KeyEvent.normalizeMetaState(0) + 24;
            Object aobj1[] = new Object[1];
            decodeString(length, "",
                    aobj1);
            String message = ((String) aobj1[0]).intern();
            throw new MissingVariantException(message);
        }
        int j = flagA + 3;
        flagB = j % 128;
        secureString:
        {
            tripleDes:
            {
                stringDecryptor:
                {
                    reflective:
                    {
                        if (j % 2 == 0) {
                            int ordinal = variant.ordinal();
                            int k = 42 / 0;
                            switch (ordinal) {
                                case 1:
                                    break secureString;
                                case 2:
                                    break tripleDes;
                                case 3:
                                    break stringDecryptor;
                                case 4:
                                    break reflective;
                                default:
                                    break;
                            }
                        } else {
                            // The default case, or any constant not listed, falls out of the
                            // switch into the UnsupportedCipherException path below.
                            switch (variant) {
                                case SECURE_STRING:
                                    break secureString;
                                case TRIPLE_DES:
                                    break tripleDes;
                                case STRING_DECRYPTOR:
                                    break stringDecryptor;
                                case REFLECTIVE:
                                    break reflective;
                                default:
                                    break;
                            }
                        }
                        // Color.blue(0) is 0, so 27 decoded characters are kept for this message.
                        int length = 27 - Color.blue(0);
                        Object aobj[] = new Object[1];
                        decodeString(length, "",
                                aobj);
                        String message = ((String) aobj[0]).intern();
                        throw new UnsupportedCipherException(message);
                    }
                    // Reached only through break reflective.
                    return new ReflectiveCipher(secretKey);
                }
                // This engine is built without the key.
                return new StringDecryptor7();
            }
            TripleDesStringCipher tripledesstringcipher = new TripleDesStringCipher(secretKey);
            int k = flagA + 23;
            flagB = k % 128;
            if (k % 2 == 0) {
                k = 27 / 0;
            }
            return tripledesstringcipher;
        }
        // Reached only through break secureString.
        return new SecureStringDecrypter();
    }

    /**
     * counterA and counterB are rewritten by decodeString on each pass. Each new value is reduced
     * modulo 128.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Rewritten by the builder methods, always as a sum taken modulo 128.
     */
    private static int flagA = 0;
    private static int flagB = 1;

    /**
     * In each decode round, charB and charD are XORed with a long constant and cast to char, which
     * keeps only the low 16 bits, to form the added key terms.
     */
    private static char charB = '\u2E94';
    private static char charC = '\u36F3';
    private static char charD = '\uDC61';

    /**
     * charC and charA are passed as the fourth argument to the round helper, for the right and
     * left halves respectively.
     */
    private static char charA = '\uAF22';

    // Decodes the encoded text two characters at a time in 16 rounds, using reflectively resolved and cached helpers.
    private static void decodeString(int length, String encoded, Object[] result) {
        // Every failure is caught at the end and rethrown unchecked through rethrow, which is why
        // the method declares no exceptions.
        try {
            int j = 2 % 2;
            Object obj;
            // A null encoded leaves chars null, so chars.length below throws NullPointerException,
            // which is then rethrown.
            if (encoded != null) {
                int k = counterB + 57;
                counterA = k % 128;
                int parity = k % 2;
                obj = encoded.toCharArray();
                int next = counterA + 65;
                counterB = next % 128;
                int nextParity = next % 2;
            } else {
                obj = encoded;
            }
            char[] chars = (char[]) obj;
            BlockCursor cursor = new BlockCursor();
            char[] output = new char[chars.length];
            cursor.position = 0;
            char[] pair = new char[2];
            // Text is handled in pairs, and the second character is read at position + 1. An
            // odd-length input therefore throws ArrayIndexOutOfBoundsException on its last
            // character.
            while (cursor.position < chars.length) {
                pair[0] = chars[cursor.position];
                pair[1] = chars[cursor.position + 1];
                int step = counterB + 97;
                counterA = step % 128;
                int parity = step % 2;
                // sum falls by 40503 in each of the 16 rounds: 58224, then 17721, then -22782, and
                // so on.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    block:
                    {
                        if (round < 16) {
                            int roundStep = counterB + 19;
                            counterA = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // Because + binds tighter than ^, this evaluates as (left + sum) ^
                            // ((left << 4) + keyTerm).
                            int mixed = left + sum ^ (left << 4) + (char) (int) (charB ^ 0x766971c927398f5dL);
                            int shifted = left >>> 5;
                            char keyPart = CipherBuilder.charC;
                            char rightValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyPart;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The helper is looked up by an int key. On a miss, its class is
                                // found with ReflectionCache.findClass, its name is built by
                                // decodeBytes, and the method is cached so later lookups skip
                                // reflection.
                                Object method = ReflectionCache.methodCache.get(22494216);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.findClass((char) TextUtils.getCapsMode("",
                                            0, 0), 1021 - (ViewConfiguration.getTapTimeout() >> 16),
                                            (android.os.Process.myTid() >> 22) + 20);
                                    byte nameStart = (byte) 0;
                                    byte nameSeed = (byte) (nameStart + 1);
                                    Object[] name = new Object[1];
                                    decodeBytes(nameStart, nameSeed, (byte) (nameSeed - 1), name);
                                    method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(22494216, method);
                                }
                                // The helper receives the old right half and the three mixed
                                // terms, and returns the new right half as a Character.
                                rightValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break block;
                            }
                            // The right half is updated before the left-half step, so that step
                            // mixes the new right value; reversing the order changes the result.
                            pair[1] = rightValue;
                            char leftOld = pair[0];
                            int mixedRight = rightValue + sum ^ (rightValue << 4) + (char) (int) (charD ^ 0x766971c927398f5dL);
                            int shiftedRight = rightValue >>> 5;
                            char keyPartRight = CipherBuilder.charA;
                            char leftValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyPartRight;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) leftOld;
                                Object method = ReflectionCache.methodCache.get(22494216);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.findClass((char) Color.green(0),
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 1021,
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20);
                                    byte nameStart = (byte) 0;
                                    byte nameSeed = (byte) (nameStart + 1);
                                    Object[] name = new Object[1];
                                    decodeBytes(nameStart, nameSeed, (byte) (nameSeed - 1), name);
                                    method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(22494216, method);
                                }
                                leftValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break block;
                            }
                            pair[0] = leftValue;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds, the pair is written back to the same two positions in
                        // output.
                        output[cursor.position] = pair[0];
                        output[cursor.position + 1] = pair[1];
                        // The shown code changes cursor.position nowhere else, so this helper must
                        // advance it for the outer loop to end.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methodCache.get(842687319);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class type = (Class) ReflectionCache.findClass((char) ((globalActionKeyTimeout
                                        < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 59547),
                                        TextUtils.indexOf("", '0') + 859, 10 - Color.blue(0));
                                byte nameStart = (byte) 0;
                                byte nameSeed = (byte) nameStart;
                                Object[] name = new Object[1];
                                decodeBytes(nameStart, nameSeed, (byte) nameSeed, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(842687319, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the inner loop after a successful advance, and the outer loop
                            // moves on to the next pair.
                            break;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // Method.invoke wraps exceptions raised by a helper in
                    // InvocationTargetException, so the cause is thrown in its place when there is
                    // one.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Keeps the first length characters. A length above output.length throws
            // StringIndexOutOfBoundsException.
            result[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from data.
    private static void decodeBytes(short offset, int seed, byte lengthKey, Object[] result) {
        // The result has offset * 4 + 1 bytes. Every call here passes offset 0, so last is 0 and
        // the loop stores only the starting value, returning before it reads source.
        int last = offset * 4;
        int value = 68 - seed * 2;
        byte[] source = data;
        int index = 4 - lengthKey * 2;
        byte[] bytes = new byte[last + 1];
        int position = -1;
        // With no source, value is moved by the starting index, and index is advanced past that
        // slot.
        if (source == null) {
            value += index++;
            position = -1;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                // The hibyte form of the String constructor makes each char the byte value & 0xFF.
                result[0] = new String(bytes, 0);
                return;
            }
            // Each later byte is the previous value plus the next delta from source.
            byte delta = source[index];
            index++;
            value = delta + value;
        }
    }

    /**
     * Called from the static block, so data and dataOffset are set before any method of the class
     * runs.
     */
    static void  initStatics() {
        data = new byte[]{
        };
        dataOffset = 183;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without being declared. Returning
     * RuntimeException lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
