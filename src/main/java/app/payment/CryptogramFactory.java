/*
 * Builds a CryptogramsWrapper from a primary and a secondary byte array, and carries a private
 * string routine that only the throwing constructor calls. That routine, decode, runs each pair of
 * characters through 16 rounds in which each half is replaced by the result of a static method
 * found by reflection and cached in ReflectionCache.methods under an integer key. The method's
 * name comes from decodeString, which walks the nameBytes table. The static initializer must run
 * initStatics before anything reads nameBytes. The step counters are updated on every call as a
 * side effect.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.cysafen.cbp.generic.broadcast.CryptogramsWrapper;

import java.lang.reflect.Method;

public final class CryptogramFactory {
    /**
     * Byte deltas that decodeString adds to its running value to build method names; assigned only
     * in initStatics.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    // Opaque branch counters
    private static int branchCounter;
    private static int branchParity;
    private static int callCounter;
    private static int callParity;
    /**
     * Round keys: key1 and key3 feed the mixing terms after truncation to 16 bits, while key0 and
     * key2 are passed as the fourth argument to the reflective round helper.
     */
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;

    static {
        // Runs first so that nameBytes and nameSeed are assigned before any later initializer or
        // method reads them.
        initStatics();
        branchCounter = 0;
        branchParity = 1;
        callCounter = 0;
        callParity = 1;
        key0 = '\u738f';
        key1 = '\u223b';
        key2 = '\ua3ae';
        key3 = '\u6ab7';
    }

    /**
     * Never returns normally: it builds a message with decode and throws it, so no instance can be
     * created, even reflectively.
     */
    private CryptogramFactory() {
        // Color.red(0) is 0, so count is 50; decode uses it as the number of characters kept from
        // its output buffer.
        int count = Color.red(0) + 50;
        Object[] result = new Object[1];
        decode(count, "",
                result);
        String message = ((String) result[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    /**
     * Hands both arrays unchanged to the wrapper builder, primary first and secondary second, and
     * returns the built wrapper; the counter steps around it change callParity but not the result.
     */
    public static CryptogramsWrapper buildCryptogram(byte[] primary, byte[] secondary) {
        int unused = 2 % 2;
        int step = callCounter + 85;
        // With callCounter still at its initial 0, callParity becomes 85 here and 53 after the
        // second step below.
        callParity = step % 128;
        int parity = step % 2;
        CryptogramsWrapper wrapper = CryptogramsWrapper.builder()
                .primaryCryptogram(primary).secondaryCryptogram(secondary).build();
        int next = callCounter + 53;
        callParity = next % 128;
        int nextParity = next % 2;
        return wrapper;
    }

    // Decodes character pairs with 16 cipher rounds; helper methods are resolved reflectively and cached.
    private static void decode(int count, String encoded, Object[] result) {
        // Every Throwable, including checked ones from reflection, ends in the outer catch and is
        // rethrown unchanged through rethrow.
        try {
            int unused = 2 % 2;
            // With branchCounter at its initial 0, step is 67, which is odd, so execution
            // continues to the decoding below.
            int step = branchCounter + 67;
            branchParity = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            // The cursor object holds the current pair index and is shared with the reflective
            // helper, which moves it forward after each pair.
            PairCursor cursor = new PairCursor();
            char[] out = new char[chars.length];
            cursor.index = 0;
            char[] pair = new char[2];
            // Two characters are read per pass, so the input must have an even length; an odd
            // length fails with ArrayIndexOutOfBoundsException on the second read.
            while (cursor.index < chars.length) {
                pair[0] = chars[cursor.index];
                pair[1] = chars[cursor.index + 1];
                // 58224 is 16 × 40503 reduced to 16 bits (648048 − 9 × 65536), and each round
                // subtracts 40503, so sum steps down by the same delta in every one of the 16
                // rounds.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    rounds: {
                        if (round < 16) {
                            int roundStep = branchParity + 121;
                            branchCounter = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // By Java precedence this is (left + sum) XOR ((left << 4) + k); the
                            // long XOR is cut to int and then to char, so only the low 16 bits of
                            // the constant, 0x8f5d, reach k.
                            int mixedLeft = left + sum ^ (left << 4) + (char) (int) (key1 ^ 0x766971c927398f5dL);
                            // left is a char promoted to a non-negative int, so the unsigned shift
                            // gives the same value as a signed one.
                            int shiftedLeft = left >>> 5;
                            char key2 = CryptogramFactory.key2;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key2;
                                args[2] = shiftedLeft;
                                args[1] = mixedLeft;
                                args[0] = (int) right;
                                // Both half-updates share cache key 22494216, so the method
                                // resolved on the first lookup serves every later round and pair.
                                Object method = ReflectionCache.methods.get(22494216);
                                if (method == null) {
                                    float length = android.graphics.PointF.length(0.0F, 0.0F);
                                    // PointF.length(0, 0) is 0, indexOf on an empty string gives
                                    // -1 and getMirror('0') returns '0' (48), so the arguments
                                    // come to 0, 1021 and 20.
                                    Class type = (Class) ReflectionCache.loadClass((char) (length
                                            > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                            TextUtils.indexOf("", '0', 0, 0) + 1022,
                                            android.text.AndroidCharacter.getMirror('0') - 28);
                                    // The name seeds follow from s = nameBytes[3]: positionSeed is
                                    // s + 1, valueSeed is -s and lengthSeed is -s - 1.
                                    byte seed = nameBytes[3];
                                    byte negated = (byte) -seed;
                                    Object[] name = new Object[1];
                                    decodeString((byte) (seed + 1), negated, (byte) (negated - 1), name);
                                    method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(22494216, method);
                                }
                                // The unboxing cast requires the helper to return a Character,
                                // which becomes the new right half.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Stores the failure and leaves the rounds block, so the
                                // unwrapping code below throws the cause of an
                                // InvocationTargetException rather than the wrapper.
                                error = thrown;
                                break rounds;
                            }
                            // The right half is written before the left update is computed, so the
                            // left step mixes in the new right value; reversing this order changes
                            // every output pair.
                            pair[1] = newRight;
                            char leftValue = pair[0];
                            int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (key3 ^ 0x766971c927398f5dL);
                            int shiftedRight = newRight >>> 5;
                            char key0 = CryptogramFactory.key0;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key0;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) leftValue;
                                Object method = ReflectionCache.methods.get(22494216);
                                if (method == null) {
                                    // Color.rgb(0, 0, 0) is -16777216, so the third argument is 20
                                    // and the middle one 1021, as in the first lookup.
                                    Class type = (Class) ReflectionCache.loadClass((char) (android.os.Process.getThreadPriority(0)
                                            + 20 >> 6), 1021 - TextUtils.indexOf("", ""),
                                            -16777196 - Color.rgb(0, 0, 0));
                                    byte seed = nameBytes[3];
                                    byte negated = (byte) -seed;
                                    Object[] name = new Object[1];
                                    decodeString((byte) (seed + 1), negated, (byte) (negated - 1), name);
                                    method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(22494216, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break rounds;
                            }
                            pair[0] = newLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After the 16 rounds the processed pair goes back to the same two
                        // positions it was read from.
                        out[cursor.index] = pair[0];
                        out[cursor.index + 1] = pair[1];
                        // The reflected helper advances the cursor
                        try {
                            // The same cursor fills both parameters of the two-argument helper;
                            // the break below runs only when the call succeeds.
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methods.get(842687319);
                            if (method == null) {
                                float length = android.graphics.PointF.length(0.0F, 0.0F);
                                // PointF.length(0, 0) is 0, so the class key is 59548; a positive
                                // scroll friction makes the third argument 10.
                                char classKey = (char) (59548 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                                int classOffset = 858 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 9);
                                // Unlike the round helper, all three seeds here are the same
                                // value, nameBytes[3] + 1.
                                byte seed = (byte) (nameBytes[3] + 1);
                                byte seedCopy = (byte) seed;
                                Object[] name = new Object[1];
                                decodeString(seed, seedCopy, (byte) seedCopy, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(842687319, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Reflection wraps failures of the invoked method, so a non-null cause is
                    // thrown in place of the wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first count characters become the result, so count must not exceed the
            // decoded length.
            result[0] = new String(out, 0, count);
        } catch (Throwable undeclared) {
            // rethrow always throws, so this throw statement exists only to satisfy the compiler.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a string of 1 − 4 × lengthSeed bytes (lengthSeed −1 gives 5), so lengthSeed must be
     * zero or negative. The first byte is 68 − 2 × valueSeed, and each next byte subtracts
     * source[position], starting at 4 − 4 × positionSeed.
     */
    private static void decodeString(short positionSeed, int valueSeed, int lengthSeed, Object[] result) {
        int value = 68 - valueSeed * 2;
        byte[] source = nameBytes;
        int length = 1 - lengthSeed * 4;
        int position = 4 - positionSeed * 4;
        byte[] out = new byte[length];
        int index;
        // With a null table the start value moves by −length and the position by one; source is
        // read only from the second byte on, so a one-byte result needs no table.
        if (source == null) {
            index = 0;
            value += -length;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (++index == length) {
                // This String constructor uses the int as the high byte of every char, so with 0
                // each byte maps to the char of the same code, 0 to 255.
                result[0] = new String(out, 0);
                return;
            }
            value += -source[position];
            position++;
        }
    }

    /**
     * Called from the static initializer before any other static is set.
     */
    static void initStatics() {
        nameBytes = new byte[]{};
        nameSeed = 205;
    }

    /**
     * The unchecked generic cast lets a checked Throwable leave methods that do not declare it;
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
