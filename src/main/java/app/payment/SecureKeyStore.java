/*
 * Builds key bundles from a caller-supplied map of cardholder verification parameters, through one
 * lazily created instance. loadKeys fetches an encrypted key from a holder resolved by
 * ServiceLocator.dispatchByHash. It then branches on whether the map holds a mobile PIN or a
 * fingerprint entry. It writes a true flag into the receipt store under a key produced by
 * decodeString and returns a KeyBundle, which in the PIN case combines encryptValue, decryptValue
 * and loadValue. The static counters beer, hints, satisfying and collisionshape are rewritten
 * along the way, and their parity picks between branches. decodeString and decodeName resolve
 * reflective methods once and cache them in ReflectionCache.methodCache.
 */
package app.payment;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.wallet.common.model.CvmType;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * The constructor is private, so getInstance is the only way callers obtain an object.
 */
public class SecureKeyStore {

    private static SecureKeyStore instance;

    private SecureKeyStore() {
    }

    public static SecureKeyStore getInstance() {
        // The parity of hints plus 33 picks the branch; with hints at its initial value of 1 the
        // sum is 34, so the even branch runs and simply returns an existing instance.
        int counter = hints + 33;
        beer = counter % 128;
        if (counter % 2 != 0) {
            // opaque branch: throws ArithmeticException when taken
            int trap = 6 / 0;
            if (instance != null) {
                return instance;
            }
        } else if (instance != null) {
            return instance;
        }
        // Reached only when no instance exists yet, so later calls get this same object back; the
        // exit counter update below happens only on this creation path.
        instance = new SecureKeyStore();
        int exitCounter = hints + 103;
        beer = exitCounter % 128;
        return instance;
    }

    /**
     * Returns null when the map is null, when the PIN entry is not a byte array, when neither a
     * PIN nor a fingerprint entry is present, or when CacheException or CardException2 escapes.
     */
    public KeyBundle loadKeys(String commandKey, Map<String, Object> cvmParameters) {
        try {
            // The holder lookup runs before the null check on the map, so it happens even when
            // null is returned. The same argument pair appears wherever a ByteHolder is obtained
            // in this class.
            final byte[] key1crypt = ((ByteHolder) ServiceLocator.dispatchByHash(
                    new Object[0],
                    -1481583596,
                    1481583609,
                    (int) System.currentTimeMillis()
            )).getEncryptedKey();

            if (cvmParameters == null) {
                return null;
            }
            int counter = hints + 117;
            beer = counter % 128;
            // The PIN test comes first, so a map holding both a PIN and a fingerprint entry always
            // takes the PIN path.
            boolean hasPin = cvmParameters.containsKey(CvmType.MOBILE_PIN.name());
            if (counter % 2 != 0) {
                // opaque branch: throws ArithmeticException when taken
                int trap = 36 / 0;
            }

            if (hasPin) {
                Object pinValue = cvmParameters.get(CvmType.MOBILE_PIN.name());
                if (!(pinValue instanceof byte[])) {
                    return null;
                }
                byte[] personalizationCommandKeyBytesValue = (byte[]) pinValue;

                final KeyValueStore receiptStore = ServiceLocator.getReceiptStore();
                // complexToFloat(0) is 0.0, so offset works out to 156.
                float scale = TypedValue.complexToFloat(0);
                int offset = 156 - (scale > 0.0F ? 1 : (scale == 0.0F ? 0 : -1));
                // getMirror('0') returns '0' (48) because a digit has no mirror, giving a length
                // of 10.
                int length = 58 - AndroidCharacter.getMirror('0');
                // The double-tap timeout shifted right by 16 is 0 for any timeout under 65536 ms,
                // leaving a rotation of 8.
                int rotation = 8 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] decodedStringHolder = new Object[1];
                decodeString(offset, length, "", false, rotation, decodedStringHolder);
                // decodeString hands back its string through the holder array instead of a return
                // value; the interned result is the receipt store key.
                final String interned = ((String) decodedStringHolder[0]).intern();
                receiptStore.putBooleanDirect(interned, true);
                // encryptValue and decryptValue each look up the key holder again on their own;
                // loadValue reuses the encrypted key fetched at the top.
                return new KeyBundle(encryptValue(commandKey, personalizationCommandKeyBytesValue), decryptValue(commandKey, personalizationCommandKeyBytesValue), loadValue(key1crypt, commandKey));
            }

            if (!cvmParameters.containsKey(CvmType.FINGERPRINT.name())) {
                return null;
            }
            // When the stored PIN check fails, the resolved FingerprintAuth runs its own
            // verifyStoredPin, and its result is discarded.
            if (!(ServiceLocator.getPinHolder().verifyStoredPin())) {
                ((FingerprintAuth) ServiceLocator.dispatchByHash(
                        new Object[0],
                        555777712,
                        -555777702,
                        (int) System.currentTimeMillis()
                )).verifyStoredPin();
                int fingerprintCounter = beer + 79;
                hints = fingerprintCounter % 128;
            }
            final KeyValueStore receiptStore = ServiceLocator.getReceiptStore();
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // complexToFraction(0, 0, 0) is 0.0, so offset is again 156.
            int offset = 156 - (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1));
            // lastIndexOf on an empty string finds nothing and returns -1, so the length is 10,
            // the same as in the PIN path.
            int length = TextUtils.lastIndexOf("", '0', 0, 0) + 11;
            // combineMeasuredStates(0, 0) is 0, keeping the rotation at 8.
            int rotation = 8 - View.combineMeasuredStates(0, 0);
            Object[] decodedStringHolder = new Object[1];
            decodeString(offset, length, "", false, rotation, decodedStringHolder);
            final String interned = ((String) decodedStringHolder[0]).intern();
            // This path stores its flag with putBooleanQuiet, while the PIN path uses
            // putBooleanDirect.
            receiptStore.putBooleanQuiet(interned, true);
            // The fingerprint path carries no PIN bytes, so only the loadValue slot is filled.
            return new KeyBundle(null, null, loadValue(key1crypt, commandKey));
        } catch (CacheException |
                CardException2 unused) {
            return null;
        }
    }

    /**
     * Encrypts bArr with the holder's encrypted key under the label str. A null bArr or a
     * CacheException falls through to the exit counter, which returns null or throws
     * NullPointerException depending on its parity.
     */
    public byte[] encryptValue(final String str, final byte[] bArr) {
        int entryCounter = beer + 31;
        hints = entryCounter % 128;
        try {
            final byte[] key2crypt = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getEncryptedKey();
            if (bArr != null) {
                return ((CryptoCipher) ServiceLocator.dispatchByHash(new Object[0], 1191232670, -1191232669, (int) System.currentTimeMillis())).encrypt(str, bArr, key2crypt);
            }
        } catch (CacheException e) {
            // handled below by returning null
        }
        int exitCounter = hints + 125;
        beer = exitCounter % 128;
        if (exitCounter % 2 != 0) {
            throw new NullPointerException();
        }
        return null;
    }

    /**
     * Unlike encryptValue, this uses the holder's signature key, and it decrypts only when both
     * the input and that key are non-null.
     */
    public byte[] decryptValue(final String keyStringValue, final byte[] encryptedMobileValue) {
        try {
            final byte[] key2decr = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getSignatureKey();
            if (encryptedMobileValue != null && key2decr != null) {
                int counter = beer + 57;
                hints = counter % 128;
                return ((CryptoCipher) ServiceLocator.dispatchByHash(new Object[0], 1191232670, -1191232669, (int) System.currentTimeMillis())).decrypt(keyStringValue, encryptedMobileValue, key2decr);
            }
        } catch (CacheException e) {
            // handled below by returning null
        }
        int exitCounter = beer + 113;
        hints = exitCounter % 128;
        return null;
    }

    /**
     * Called from loadKeys as loadValue(key1crypt, commandKey), so bArr is the encrypted key and
     * str is the command key.
     */
    public byte[] loadValue(final byte[] bArr, final String str) {
        Card2 card = new Card2();
        byte[] decr = null;
        // Work happens only when the receipt store holds a true flag under the display name of a
        // fresh Card2; otherwise decr stays null.
        if (ServiceLocator.getReceiptStore().getBooleanOrFalse(card.getDisplayName())) {
            try {
                final ByteHolder byteHolder = (ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis());
                final byte[] soData = byteHolder.readBytes();
                if (soData != null) {
                    int counter = hints + 55;
                    beer = counter % 128;
                    final CryptoCipher cipher = (CryptoCipher) ServiceLocator.dispatchByHash(new Object[0], 1191232670, -1191232669, (int) System.currentTimeMillis());
                    // The protected value is produced before it is handed back to the store. A
                    // storing failure in the inner try therefore still leaves decr set.
                    decr = cipher.protect(str, bArr);
                    try {
                        final ByteHolder byteHolder2 = (ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis());
                        byteHolder2.getKeyData(decr);
                        if (counter % 2 != 0) {
                            // opaque branch: throws ArithmeticException when taken
                            int trap = 89 / 0;
                        }
                    } catch (SnappydbException | KeyLookupException storeFailure) {
                        // the protected value is still returned when storing it fails
                    }
                }
            } catch (SnappydbException | KeyLookupException unused2) {
                // A failure while reading the holder's bytes discards any partial result.
                decr = null;
            }
        }
        int exitCounter = beer + 71;
        hints = exitCounter % 128;
        // An even exit counter throws NullPointerException instead of returning decr.
        if (exitCounter % 2 == 0) {
            throw new NullPointerException();
        }
        return decr;
    }

    /**
     * be and villains keep their initial values throughout this class; villains is passed as the
     * second argument of the per-character transform.
     */
    private static int be = 145;
    // Control-flow counters; they only steer opaque branches.
    private static int satisfying = 0;
    private static int collisionshape = 1;
    private static int beer = 0;
    private static int hints = 1;
    private static int villains = -386611661;
    /**
     * decodeName reads this table, and its first element seeds the byte values passed when naming
     * the reflective methods.
     */
    private static byte[] gamevars = new byte[]{};

    // Rebuilds a string by shifting and transforming each character, then optionally rotating and reversing.
    private static void decodeString(int offset, int length, String indices, boolean reverse, int rotation, Object[] result) {
        // Every throwable raised inside, including causes unwrapped from reflection, leaves
        // through rethrow without being declared.
        try {
            char[] source;
            if (indices != null) {
                int counter = satisfying + 105;
                collisionshape = counter % 128;
                source = indices.toCharArray();
                if (counter % 2 == 0) {
                    // opaque branch: throws ArithmeticException when taken
                    int trap = 75 / 0;
                }
            } else {
                source = null;
            }
            final GetterSetter getterSetter = new GetterSetter();
            // The output has length characters, taken from the first length characters of indices.
            char[] initial = new char[length];
            getterSetter.index = 0;
            while (getterSetter.index < length) {
                int counter = satisfying + 93;
                collisionshape = counter % 128;
                getterSetter.current = source[getterSetter.index];
                // Each character is shifted by offset before the transform; with offset 156, a
                // source character of 65 becomes 221.
                initial[getterSetter.index] = (char) (offset + getterSetter.current);
                int position = getterSetter.index;
                char plain = initial[position];
                int key = villains;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) plain;
                    // The method is cached under a fixed key, so class and name resolution runs
                    // only on the first character processed while the cache is empty.
                    Object transform = ReflectionCache.methodCache.get(-1774965366);
                    if (transform == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass((char) (KeyEvent.getDeadChar(0, 0) + 10693),
                                235 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (byte) KeyEvent.getModifierMetaStateMask() + 28);
                        byte first = gamevars[0];
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, second, name);
                        transform = owner.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-1774965366, transform);
                    }
                    // The resolved static method takes the shifted character and villains as ints
                    // and returns a Character that replaces the shifted value.
                    initial[position] = (Character) ((Method) transform).invoke(null, args);
                } catch (Throwable th) {
                    // Reflection wraps target failures in InvocationTargetException; the cause is
                    // rethrown so callers see the original error.
                    Throwable cause = th.getCause();
                    throw cause != null ? cause : th;
                }
                try {
                    Object[] args = new Object[2];
                    args[1] = getterSetter;
                    args[0] = getterSetter;
                    // Nothing else in the loop changes getterSetter.index, so ending the loop
                    // depends on this reflective call advancing it.
                    Object advance = ReflectionCache.methodCache.get(1835640038);
                    if (advance == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                1537 - TextUtils.getOffsetAfter("", 0),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 10);
                        byte first = (byte) (gamevars[0] - 1);
                        Object[] name = new Object[1];
                        decodeName(first, first, first, name);
                        advance = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1835640038, advance);
                    }
                    ((Method) advance).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    throw cause != null ? cause : th;
                }
            }
            // Moves the last rotation characters to the front. With length 10 and rotation 8,
            // "ABCDEFGHIJ" becomes "IJABCDEFGH". The rotation must not exceed length, or the
            // copies go out of bounds.
            if (rotation > 0) {
                int counter = collisionshape + 3;
                satisfying = counter % 128;
                char[] copy = new char[length];
                System.arraycopy(initial, 0, copy, 0, length);
                getterSetter.nextArrayIndex = rotation;
                // Copies the first rotation characters to the tail starting at length minus
                // rotation.
                System.arraycopy(copy, 0, initial, length - getterSetter.nextArrayIndex, getterSetter.nextArrayIndex);
                // Copies the remaining characters to the front of the array.
                System.arraycopy(copy, getterSetter.nextArrayIndex, initial, 0, length - getterSetter.nextArrayIndex);
            }
            if (reverse) {
                char[] reversed = new char[length];
                getterSetter.index = 0;
                while (getterSetter.index < length) {
                    int counter = satisfying + 13;
                    collisionshape = counter % 128;
                    if (counter % 2 == 0) {
                        reversed[getterSetter.index] = initial[length / getterSetter.index >>> 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = getterSetter;
                            args[0] = getterSetter;
                            Object advance = ReflectionCache.methodCache.get(1835640038);
                            if (advance == null) {
                                char marker = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class<?> owner = (Class<?>) ReflectionCache.resolveClass(marker,
                                        1538 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                        9 - (byte) KeyEvent.getModifierMetaStateMask());
                                byte first = (byte) (gamevars[0] - 1);
                                Object[] name = new Object[1];
                                decodeName(first, first, first, name);
                                advance = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1835640038, advance);
                            }
                            ((Method) advance).invoke(null, args);
                        } catch (Throwable th2) {
                            Throwable cause2 = th2.getCause();
                            throw cause2 != null ? cause2 : th2;
                        }
                    } else {
                        // Plain reversal: index i takes the character at length minus 1 minus i,
                        // so with length 10, index 0 receives position 9.
                        reversed[getterSetter.index] = initial[length - getterSetter.index - 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = getterSetter;
                            args[0] = getterSetter;
                            Object advance = ReflectionCache.methodCache.get(1835640038);
                            if (advance == null) {
                                Class<?> owner = (Class<?>) ReflectionCache.resolveClass((char) (48 - AndroidCharacter.getMirror('0')),
                                        1536 - TextUtils.lastIndexOf("", '0'),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 10);
                                byte first = (byte) (gamevars[0] - 1);
                                Object[] name = new Object[1];
                                decodeName(first, first, first, name);
                                advance = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1835640038, advance);
                            }
                            ((Method) advance).invoke(null, args);
                        } catch (Throwable th2) {
                            Throwable cause2 = th2.getCause();
                            throw cause2 != null ? cause2 : th2;
                        }
                    }
                    int loopCounter = collisionshape + 87;
                    satisfying = loopCounter % 128;
                }
                // The reversed array replaces the working one only after every position is filled.
                initial = reversed;
            }
            String str22 = new String(initial);
            int counter = collisionshape + 109;
            satisfying = counter % 128;
            // An odd counter throws NullPointerException, and result[0] is then left untouched.
            if (counter % 2 != 0) {
                throw new NullPointerException();
            }
            // Callers read the decoded string from slot 0 of the array they passed in.
            result[0] = str22;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective member name from the byte table.
    private static void decodeName(int seed, int count, short start, Object[] result) {
        // Produces count times 3 plus 1 bytes. The first byte is seed plus 108, and each later
        // byte is the previous value minus table[cursor], with cursor starting at start times 3
        // plus 4. When count is 0, only the seed byte is written and the table is not read.
        byte[] table = gamevars;
        int value = seed + 108;
        int last = count * 3;
        int cursor = start * 3 + 4;
        byte[] bytes = new byte[last + 1];
        int position = 0;
        if (table == null) {
            value = -value + cursor;
            cursor++;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // This String constructor uses 0 as the high byte, so each char equals its byte's
                // unsigned value.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            value = -table[cursor] + value;
            cursor++;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked throwable propagates unchecked; the
        // RuntimeException return type lets callers write throw rethrow(...) to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
