/*
 * Checks whether the running package's first signing certificate digests to an expected value,
 * making the PackageManager, PackageInfo, Signature and MessageDigest calls through reflection.
 * The algorithm name and the expected hash are produced at run time by decryptString.
 * decryptString passes each input character through two methods, which are looked up once and kept
 * in ReflectionCache.methodCache, and XORs each result with xorKey. The static initializer must
 * run initDecodeTables and initXorKey before its own decryptString call, because decryptName reads
 * decodeTable and decryptString reads xorKey. The static step counters, updated modulo 128, are
 * shared by every call.
 */
package app.payment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public abstract class SignatureVerifier {
    /**
     * decryptName reads this as a table of byte deltas, and only initDecodeTables assigns it.
     */
    private static byte[] decodeTable = null;
    private static int decodeOffset = 0;
    /**
     * decryptString combines this with a fixed constant and XORs the result into every decoded
     * value; initXorKey sets it.
     */
    private static long xorKey;
    // Branch counters advanced on every call
    private static int decodeStepState;
    private static int decodeStepCount;
    private static int checkStepCount;
    private static int checkStepState;
    /**
     * The static initializer fills this once with the interned result of decryptString.
     */
    private static final String internedName;

    static {
        // The table and the key must be set here, before decryptString runs below; otherwise
        // decryptName and the XOR step would read the field defaults.
        initDecodeTables();
        decodeStepState = 0;
        decodeStepCount = 1;
        checkStepCount = 0;
        checkStepState = 1;
        initXorKey();
        // Color.red(0) is 0, so the seed stays 23663.
        int seed = 23663 - Color.red(0);
        Object[] result = new Object[1];
        decryptString(seed, "", result);
        internedName = ((String) result[0]).intern();
        int step = checkStepCount + 27;
        checkStepState = step % 128;
        if (step % 2 == 0) {
            int unused = 83 / 0;
        }
    }

    /**
     * The constructor is protected and the class is abstract, so only subclasses can construct it;
     * verifySignature is static and needs no instance.
     */
    protected SignatureVerifier() {}

    // Returns false only when the digest of the first signing certificate matches the expected value
    protected static boolean verifySignature(Context context) {
        try {
            int unused = 2 % 2;
            boolean mismatch;
            Object md;
            Object sigBytes;
            Exception failure;
            try {
                mismatch = true;
                int storeSeed = 23711 - android.text.AndroidCharacter.getMirror('0');
                Object[] storeArgs = new Object[1];
                Object[] decoded = new Object[1];
                decryptString(storeSeed, "", decoded);
                storeArgs[0] = ((String) decoded[0]).intern();
                // Passes the decoded string to CachedValueStore.store with the current time
                // truncated to an int. This runs before any package lookup, so it happens even
                // when a later step returns true on failure.
                CachedValueStore.store(storeArgs, 365939827, -365939827, (int) System.currentTimeMillis());
                Object pm;
                try {
                    // The method is invoked reflectively, so an InvocationTargetException wraps
                    // the real failure; its cause is rethrown when present, and the catch below
                    // turns any Exception into a true result.
                    pm = Class.forName("android.content.Context").getMethod("getPackageManager", null)
                            .invoke(context, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                String packageName = context.getPackageName();
                PackageInfo packageInfo;
                try {
                    Object[] args = new Object[2];
                    // The value 64 is PackageManager.GET_SIGNATURES, which makes the package
                    // manager fill packageInfo.signatures.
                    args[1] = 64;
                    args[0] = packageName;
                    packageInfo = (PackageInfo) Class.forName("android.content.pm.PackageManager")
                            .getMethod("getPackageInfo", String.class, int.class).invoke(pm, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                Signature[] signatures = packageInfo.signatures;
                // A package with no signatures at all counts as a mismatch, and the method returns
                // true before any digest is made.
                if (signatures.length <= 0) {
                    return true;
                }
                // Only the first certificate is checked, so later entries of a package with
                // several signers are ignored.
                Signature signature = signatures[0];
                int algorithmSeed = 4703 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                Object[] algorithmName = new Object[1];
                decryptString(algorithmSeed, "", algorithmName);
                // The decoded string names the MessageDigest algorithm passed to getInstance. An
                // unknown name throws NoSuchAlgorithmException, which is unwrapped from the
                // reflective call and turned into true.
                String algorithm = ((String) algorithmName[0]).intern();
                try {
                    Object[] args = {algorithm};
                    md = Class.forName("java.security.MessageDigest").getMethod("getInstance", String.class)
                            .invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                try {
                    sigBytes = Class.forName("android.content.pm.Signature").getMethod("toByteArray", null)
                            .invoke(signature, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            } catch (Exception ex) {
                failure = ex;
                return true;
            }
            int step = checkStepCount + 93;
            checkStepState = step % 128;
            int parity = step % 2;
            Class byteArrayClass = byte[].class;
            try {
                if (parity == 0) {
                    Object[] args = {sigBytes};
                    Class<?> digestClass = Class.forName("java.security.MessageDigest");
                    Class[] types = new Class[0];
                    types[1] = byteArrayClass;
                    digestClass.getMethod("update", types).invoke(md, args);
                } else {
                    Object[] args = {sigBytes};
                    // Feeds the whole certificate encoding into the digest. This must happen
                    // before digest() is called below, because digest() finishes the hash and
                    // resets the MessageDigest.
                    Class.forName("java.security.MessageDigest").getMethod("update", byteArrayClass).invoke(md, args);
                }
            } catch (Throwable t) {
                // Uses the same unwrapping as above, but inside a nested try, so an unwrapped
                // Exception yields true while an Error escapes.
                try {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                } catch (Exception ex) {
                    failure = ex;
                    return true;
                }
            }
            byte[] digest;
            try {
                digest = (byte[]) Class.forName("java.security.MessageDigest").getMethod("digest", null).invoke(md, null);
            } catch (Throwable t) {
                try {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                } catch (Exception ex) {
                    failure = ex;
                    return true;
                }
            }
            boolean matches;
            try {
                // Base64Codec.bytesToString turns the digest bytes into text so they can be
                // compared with the decoded expected string. The comparison is exact, so any
                // difference in encoding or letter case counts as a mismatch.
                String hash = Base64Codec.bytesToString(digest);
                int expectedSeed = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 51257;
                Object[] expected = new Object[1];
                decryptString(expectedSeed, "",
                        expected);
                // String.equals returns false rather than throwing if hash is null, so a null
                // encoding also ends as a mismatch.
                matches = ((String) expected[0]).intern().equals(hash);
            } catch (Exception ex) {
                failure = ex;
                return true;
            }
            // mismatch starts as true and is cleared only on an exact match here, so every other
            // path through the method returns true.
            if (!matches) {
                int mismatchStep = checkStepCount + 87;
                checkStepState = mismatchStep % 128;
                int mismatchParity = mismatchStep % 2;
            } else {
                mismatch = false;
            }
            int finalStep = checkStepCount + 33;
            checkStepState = finalStep % 128;
            if (finalStep % 2 == 0) {
                throw null;
            }
            return mismatch;
        } catch (Throwable t) {
            // rethrow passes on any Throwable, checked or not, without wrapping it, so callers see
            // the original type.
            throw rethrow(t);
        }
    }

    // Decodes an obfuscated string literal into output[0]
    private static void decryptString(int seed, String input, Object[] output) {
        try {
            int unused = 2 % 2;
            int step = decodeStepCount + 41;
            decodeStepState = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // A null input reaches chars.length below and throws NullPointerException, which
            // rethrow passes on.
            char[] chars = (char[]) (input != null ? input.toCharArray() : input);
            // The shared DecodeState carries the seed and the current index into both reflected
            // methods. Neither loop increments state.index itself, so each loop ends only if the
            // method invoked after each character moves state.index forward.
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = chars.length;
            long[] decrypted = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                // Once every input char has a decoded long, a second pass converts the longs to
                // chars and builds the output string.
                if (state.index >= chars.length) {
                    char[] decryptedChars = new char[length];
                    state.index = 0;
                    int charStep = decodeStepState + 97;
                    decodeStepCount = charStep % 128;
                    int charParity = charStep % 2;
                    while (true) {
                        if (state.index >= chars.length) {
                            output[0] = new String(decryptedChars);
                            return;
                        }
                        // Casting to char keeps the low 16 bits of each long.
                        decryptedChars[state.index] = (char) (int) decrypted[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Method lookups are cached under a fixed int key, so the class load
                            // and getMethod run only on the first miss, and later calls reuse the
                            // stored Method.
                            Object method = ReflectionCache.methodCache.get(1716898901);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getJumpTapTimeout()
                                        >> 16), TextUtils.getOffsetAfter("", 0) + 1497,
                                        TextUtils.getTrimmedLength("") + 10);
                                byte b = (byte) 0;
                                byte b2 = (byte) (b + 1);
                                Object[] nameOut = new Object[1];
                                decryptName(b, b2, (byte) (b2 - 1), nameOut);
                                method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1716898901, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    break;
                }
                int index = state.index;
                char current = chars[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    // The current char is passed as an int together with the shared state, and the
                    // invoked method returns a boxed Long.
                    args[0] = (int) current;
                    Object method = ReflectionCache.methodCache.get(1763821671);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) (28632
                                - TextUtils.lastIndexOf("", '0', 0)), (ViewConfiguration.getScrollBarSize() >> 8) + 992,
                                Color.argb(0, 0, 0, 0) + 10);
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        Object[] nameOut = new Object[1];
                        decryptName(b, b2, (byte) b2, nameOut);
                        method = cls.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(1763821671, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                // The value is stored at the index read before the call, because the call may
                // change state.index. The mask is xorKey combined with a fixed constant, so xorKey
                // must be set before the first decode.
                decrypted[index] = value ^ (xorKey ^ 0x802df9bbdb2d89deL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(1716898901);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class cls = (Class) ReflectionCache.loadClass((char) ((maxVolume > 0.0F
                                ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), 1497 - KeyEvent.getDeadChar(0, 0),
                                View.resolveSize(0, 0) + 10);
                        byte b = (byte) 0;
                        byte b2 = (byte) (b + 1);
                        Object[] nameOut = new Object[1];
                        decryptName(b, b2, (byte) (b2 - 1), nameOut);
                        method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1716898901, method);
                    }
                    ((Method) method).invoke(null, args);
                    // continue resumes the outer loop for the next character, so reaching the
                    // break below means the reflected call failed.
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // A failure in any reflected call ends both loops; the InvocationTargetException's
            // cause is thrown when present, and the error itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Sets the key that decryptString combines with its fixed constant; the static initializer
     * calls this before its first decode.
     */
    static void initXorKey() {
        xorKey = -3392112402202699465L;
    }

    /**
     * Builds endPos + 1 bytes: the first is offset * 5 + 117, and each later one adds the next
     * decodeTable entry, starting at index 3 - length * 4 + 1. Both callers pass seed 0, so endPos
     * is 0 and the loop returns after writing one byte, without reading the table.
     */
    private static void decryptName(int seed, byte offset, byte length, Object[] output) {
        int idx = 3 - length * 4;
        byte[] data = decodeTable;
        int endPos = seed * 2;
        int value = offset * 5 + 117;
        byte[] result = new byte[endPos + 1];
        int outIdx = -1;
        // When there is no table, the start value becomes endPos + idx instead.
        if (data == null) {
            value = endPos + idx;
            outIdx = -1;
        }
        while (true) {
            outIdx++;
            result[outIdx] = (byte) value;
            if (outIdx == endPos) {
                // This String constructor sets each char's high byte to 0, so each byte maps to
                // exactly one char.
                output[0] = new String(result, 0);
                return;
            }
            idx++;
            value += data[idx];
        }
    }

    /**
     * This must run before decryptName reads decodeTable, and the static initializer calls it
     * first.
     */
    static void initDecodeTables() {
        decodeTable = new byte[]{};
        decodeOffset = 158;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so checked exceptions leave without a throws
        // clause. The RuntimeException return type lets callers write throw rethrow(t), which ends
        // the path for the compiler.
        throw (T) thrown;
    }
}
