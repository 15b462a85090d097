/*
 * Static accessors return the app's shared service instances, and each one also advances the
 * cursorA and cursorB counters modulo 128. decodeChars rebuilds a string from a slice of the
 * encodedChars table through three reflected helper methods whose names decodeKey builds; each
 * Method is cached in ReflectionCache.methods under an int key, so reflection lookup happens only
 * once per helper. The private constructor uses decodeChars for its exception message. All state
 * is plain static fields set in the static initializer.
 */
package app.payment;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.vts.boot.scheme.factory.SchemeServiceFactoryImpl;

import java.lang.reflect.Method;

public final class ServiceLocator2 {
    /**
     * Byte table read by decodeKey; filled by initKeyData during static initialization.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;
    /**
     * counterA and counterB are advanced only inside decodeChars; cursorA and cursorB only by the
     * accessors; each update is a sum taken modulo 128, so the values stay in 0..127.
     */
    private static int counterA;
    private static int counterB;
    private static int cursorA;
    private static int cursorB;
    private static char[] encodedChars;

    static {
        // Key data is filled first, then both counter pairs are seeded at 0 and 1 and the
        // character table is set.
        initKeyData();
        counterA = 0;
        counterB = 1;
        cursorA = 0;
        cursorB = 1;
        encodedChars = new char[]{};
    }

    public static ConfigManager obtainConfigManager() {
        // Worked case: with cursorA at its initial 0, cursorB becomes 109 and (0 + 109) % 2 is 1,
        // so the first call goes on to return the ConfigManager instance.
        cursorB = (cursorA + 109) % 128;
        if ((cursorA + 109) % 2 == 0) {
            ConfigManager.getInstance();
            throw null;
        }
        ConfigManager appInstance = ConfigManager.getInstance();
        // Overwrites the cursorB value set on entry, again derived from cursorA.
        cursorB = (cursorA + 11) % 128;
        return appInstance;
    }

    public static CardSyncHandler obtainCardSyncHandler() {
        cursorB = (cursorA + 47) % 128;
        CardSyncHandler cardSyncHandlerInstance = CardSyncHandler.getInstance();
        // Chained update: starting from cursorA 0, cursorB becomes 47 and cursorA becomes (47 +
        // 37) % 128 = 84.
        cursorA = (cursorB + 37) % 128;
        return cardSyncHandlerInstance;
    }

    public static CvmHandler obtainCvmHandler() {
        cursorA = (cursorB + 63) % 128;
        CvmHandler cvmHandlerInstance = CvmHandler.getInstance();
        cursorB = (cursorA + 17) % 128;
        if ((cursorA + 17) % 2 == 0) {
            throw null;
        }
        return cvmHandlerInstance;
    }

    public static ReplenishmentService obtainReplenishmentService() {
        cursorA = (cursorB + 81) % 128;
        // This service comes from the scheme service factory rather than a getInstance method on
        // its own type.
        ReplenishmentService replenishmentService = SchemeServiceFactoryImpl.getInstance().getReplenishmentService();
        cursorB = (cursorA + 69) % 128;
        return replenishmentService;
    }

    public static KeyVault obtainKeyVault() {
        cursorA = (cursorB + 77) % 128;
        // Obtained through KeyVault.getSingleton with an empty argument array, two int arguments
        // and the current time truncated to int, then cast.
        KeyVault instance = (KeyVault) KeyVault.getSingleton(new Object[0], 766144300, -766144300, (int) System.currentTimeMillis());
        cursorB = (cursorA + 9) % 128;
        if ((cursorA + 9) % 2 == 0) {
            int i = 67 / 0;
        }
        return instance;
    }

    public static CardEnrollmentManager obtainCardEnrollmentManager() {
        cursorB = (cursorA + 79) % 128;
        if ((cursorA + 79) % 2 == 0) {
            CardEnrollmentManager.getInstance();
            ((Object) null).hashCode();
            throw null;
        }
        return CardEnrollmentManager.getInstance();
    }

    public static TransactionUpdater obtainTransactionUpdater() {
        cursorA = (cursorB + 87) % 128;
        // Unlike most accessors, this parity test uses cursorB rather than the freshly written
        // cursorA.
        if ((cursorB + 87) % 2 != 0) {
            TransactionUpdater.getInstance();
            throw null;
        }
        TransactionUpdater transactionUpdaterInstance = TransactionUpdater.getInstance();
        cursorB = (cursorA + 67) % 128;
        return transactionUpdaterInstance;
    }

    public static KeyPairStore obtainKeyPairStore() {
        cursorB = (cursorA + 95) % 128;
        if ((cursorA + 95) % 2 == 0) {
            KeyPairStore.getInstance();
            ((Object) null).hashCode();
            throw null;
        }
        KeyPairStore keyPairStore = KeyPairStore.getInstance();
        cursorB = (cursorA + 109) % 128;
        if ((cursorA + 109) % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return keyPairStore;
    }

    private static Object resolveAccount(Object[] args) {
        // The argument array is not read; the result is the AccountProvider instance.
        cursorB = (cursorA + 113) % 128;
        if ((cursorA + 113) % 2 == 0) {
            AccountProvider.getInstance();
            throw null;
        }
        return AccountProvider.getInstance();
    }

    public static Object resolve(Object[] args, int code, int negatedCode, int timestamp) {
        // code, negatedCode and timestamp are not read; every call just delegates to
        // resolveAccount.
        return resolveAccount(args);
    }

    public static AccountProvider obtainAccountProvider() {
        // Goes through the generic resolve entry point with an empty argument array and casts the
        // Object it returns.
        return (AccountProvider) resolve(new Object[0], -432730655, 432730655, (int) System.currentTimeMillis());
    }

    private ServiceLocator2() {
        int[] params = {};
        Object[] out = new Object[1];
        // Throws on every construction, so the class cannot be instantiated even through
        // reflection; the message comes from decodeChars with reverse set and an empty mask, and
        // is interned.
        decodeChars(params, true, "", out);
        String message = ((String) out[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    // Builds a method name from the key bytes and stores it in out[0]
    private static void decodeKey(byte seed, byte lengthParam, int start, Object[] out) {
        byte[] key = keyBytes;
        // lengthParam fixes the output size: the array holds 1 - 2 * lengthParam bytes and the
        // loop stops once index reaches -2 * lengthParam, so lengthParam 0 yields one byte and
        // reads no key bytes.
        int doubled = lengthParam * 2;
        int value = seed + 97;
        // start selects where in the key table reading begins: start 0 gives position 4, and each
        // larger start moves two bytes earlier.
        int position = 4 - (start * 2);
        byte[] decoded = new byte[1 - doubled];
        int last = 0 - doubled;
        int index = -1;
        // With no key table, value is negated and offset by position before the first byte is
        // stored.
        if (key == null) {
            index = -1;
            value = -value + position++;
        }
        while (true) {
            index++;
            decoded[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor with hibyte 0 turns each byte into one char
                // whose high byte is zero.
                out[0] = new String(decoded, 0);
                return;
            } else {
                // Each following byte is the previous value minus the next key byte, so every
                // output byte depends on all key bytes read before it.
                value = -key[position] + value;
                position++;
            }
        }
    }

    /**
     * Package-private; replaces the key table with an empty array and sets keyOffset; called once
     * from the static initializer.
     */
    static void initKeyData() {
        keyBytes = new byte[]{};
        keyOffset = 224;
    }

    // Decodes a slice of the encoded character table into a string and stores it in out[0]
    private static void decodeChars(int[] params, boolean reverse, String mask, Object[] out) {
        try {
            byte[] maskBytes = null;
            // A null mask skips the masking pass; ISO-8859-1 gives exactly one byte per mask char,
            // and those bytes are indexed by output position.
            if (mask != null) {
                counterB = (counterA + 31) % 128;
                maskBytes = mask.getBytes("ISO-8859-1");
            }
            DecodeCursor cursor = new DecodeCursor();
            // params must hold at least four ints, in order: slice offset, slice length, char
            // shift and rotation count.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] alphabet = encodedChars;
            // The whole table is first passed char by char through a reflected int-to-Character
            // helper, cached under one key so the lookup runs once.
            if (alphabet != null) {
                int index = 0;
                counterA = (counterB + 117) % 128;
                if ((counterB + 117) % 2 != 0) {
                    index = 1;
                }
                char[] decoded = new char[alphabet.length];
                while (index < alphabet.length) {
                    counterB = (counterA + 37) % 128;
                    char value;
                    try {
                        Object method = ReflectionCache.methods.get(1358085262);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionCache.loadClass((char) (1
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    32 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 16))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(1358085262, method);
                        }
                        value = (Character) ((Method) method).invoke(null, new Object[]{(int) alphabet[index]});
                    } catch (Throwable e) {
                        // Reflection wraps a helper's exception in an InvocationTargetException;
                        // the cause is rethrown so callers see the helper's own exception, and the
                        // outer handler rethrows it unchecked.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = value;
                    index++;
                    counterA = (counterB + 85) % 128;
                }
                alphabet = decoded;
            }
            char[] result = new char[length];
            // Copies only the slice offset to offset + length; a slice out of range throws and is
            // rethrown by the outer catch.
            System.arraycopy(alphabet, offset, result, 0, length);
            if (maskBytes != null) {
                char[] masked = new char[length];
                cursor.index = 0;
                char previous = 0;
                // Each masked char is computed from the current slice char and the previous output
                // char, which starts at 0, so every output char depends on the one before it.
                while (cursor.index < length) {
                    int position = cursor.index;
                    char current = result[cursor.index];
                    char value;
                    // Mask byte 1 selects one reflected two-int helper; any other byte value
                    // selects a second helper with the same signature.
                    if (maskBytes[cursor.index] == 1) {
                        try {
                            Object method = ReflectionCache.methods.get(103665002);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class type = (Class) ReflectionCache.loadClass((char) (complexToFloat
                                        > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        1322 - TextUtils.lastIndexOf("", '0', 0),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8);
                                byte first = (byte) 2;
                                byte second = (byte) (first - 2);
                                Object[] name = new Object[1];
                                decodeKey(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(103665002, method);
                            }
                            value = (Character) ((Method) method).invoke(null, new Object[]{(int) current, (int) previous});
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        try {
                            Object method = ReflectionCache.methods.get(-1972867000);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class type = (Class) ReflectionCache.loadClass((char) ((uptimeMillis
                                        < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                        1021 - View.getDefaultSize(0, 0), 20 - Gravity.getAbsoluteGravity(0, 0));
                                byte first = (byte) 1;
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decodeKey(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(-1972867000, method);
                            }
                            value = (Character) ((Method) method).invoke(null, new Object[]{(int) current, (int) previous});
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    masked[position] = value;
                    // Reads back the char just written, so the next iteration chains on the
                    // transformed value rather than the input.
                    previous = masked[cursor.index];
                    // Advances the cursor
                    try {
                        // The loop body never increments cursor.index itself; the reflected helper
                        // called with the cursor as both arguments is what advances it, so the
                        // loop's end depends on that call.
                        Object method = ReflectionCache.methods.get(-246198189);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class type = (Class) ReflectionCache.loadClass((char) ((globalActionKeyTimeout
                                    < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                    1012 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    ExpandableListView.getPackedPositionType(0L) + 9);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeKey(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-246198189, method);
                        }
                        ((Method) method).invoke(null, new Object[]{cursor, cursor});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                result = masked;
            }
            if (rotation > 0) {
                counterB = (counterA + 39) % 128;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
                // "cdeab"; the copy is needed because source and target overlap.
                System.arraycopy(copy, 0, result, length - rotation, rotation);
                System.arraycopy(copy, rotation, result, 0, length - rotation);
            }
            // Reversal runs after rotation, so the order of these two steps changes the result.
            if (reverse) {
                counterA = (counterB + 3) % 128;
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    reversed[cursor.index] = result[(length - cursor.index) - 1];
                    cursor.index++;
                }
                result = reversed;
            }
            if (shift > 0) {
                cursor.index = 0;
                while (cursor.index < length) {
                    // Subtracts params[2] from every char; with shift 3, 'd' becomes 'a'.
                    result[cursor.index] = (char) (result[cursor.index] - params[2]);
                    cursor.index++;
                }
            }
            out[0] = new String(result);
        } catch (Throwable e) {
            // Any throwable, including checked ones raised through reflection, leaves decodeChars
            // unchecked via rethrow.
            throw rethrow(e);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked throwable passes without a throws
        // clause; the RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
