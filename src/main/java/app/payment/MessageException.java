/*
 * Builds the exception message from a decoded prefix, the runtime class name and a decoded suffix.
 * Both pieces come from decodeString. It runs each pair of input chars through sixteen rounds of
 * two half-round steps, each done by a helper method found by reflection and cached in
 * MethodCache, then advances a shared cursor through a third helper. buildString produces the
 * names used for those lookups from encodedData, which the static initializer fills before any
 * decoding can run. The static int counters are stepped by fixed amounts and reduced modulo 128 on
 * each call, so they stay within 0..127.
 */
package app.payment;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.generic.common.model.CryptoException;

import java.lang.reflect.Method;

public class MessageException extends CryptoException {

    /**
     * Step counters; each update adds a fixed odd amount and takes the result modulo 128.
     */
    private static int seedA;
    private static int seedB;
    private static int indexA;
    private static int indexB;
    /**
     * Key chars for the rounds: charB and charD are XORed with a long constant and cut to 16 bits
     * before use, while charA and charC go to the helper unchanged.
     */
    private static char charA;
    private static char charB;
    private static char charC;
    private static char charD;
    /**
     * Source bytes for buildString, set by initEncodedData from the static initializer.
     */
    private static byte[] encodedData;
    private static int encodedSize;

    @Override
    public String getMessage() {
        int remainder = 2 % 2;
        // getMirror('0') returns '0' itself (48), because a digit has no mirror form, so the
        // prefix length is 56 - 48 = 8.
        int prefixLength = 56 - android.text.AndroidCharacter.getMirror('0');
        Object[] objArr = new Object[1];
        decodeString(prefixLength, "", objArr);
        String prefix = ((String) objArr[0]).intern();
        // getClass() gives the runtime type, so a subclass reports its own name here, not
        // MessageException.
        String name = getClass().getName();
        // getTrimmedLength of an empty string is 0, which gives a suffix length of 9.
        int suffixLength = TextUtils.getTrimmedLength("") + 9;
        Object[] suffixOut = new Object[1];
        decodeString(suffixLength, "", suffixOut);
        String message = prefix + name + ((String) suffixOut[0]).intern();
        // indexA is stepped again after the message is built; this does not change the returned
        // text.
        int counter = indexB + 115;
        indexA = counter % 128;
        int parity = counter % 2;
        return message;
    }

    static {
        // initEncodedData runs before the seeds are set, so encodedData is in place before any
        // call can reach buildString.
        initEncodedData();
        seedA = 0;
        seedB = 1;
        indexA = 0;
        indexB = 1;
        charA = '\ub4f0';
        charB = '\u20fd';
        charC = '\u2a8a';
        charD = '\u69ff';
    }

    // Decodes char pairs with 16 rounds; each round's mixing function is looked up reflectively and cached.
    private static void decodeString(int count, String str, Object[] objArr) {
        try {
            int remainder = 2 % 2;
            // The output array takes the input's length, and the final new String(output, 0,
            // count) reads its first count chars, so count may not exceed the input length.
            char[] input = (char[]) (str != null ? str.toCharArray() : str);
            // The cursor is passed to the advance helper, which is the only code in this loop that
            // can move position forward.
            PairCursor cursor = new PairCursor();
            char[] output = new char[input.length];
            cursor.position = 0;
            char[] block = new char[2];
            int counter = seedB + 31;
            seedA = counter % 128;
            int parity = counter % 2;
            // Input is read two chars at a time, so its length must be even or the read of the
            // second char goes past the end.
            while (cursor.position < input.length) {
                int step = seedA + 85;
                seedB = step % 128;
                int stepParity = step % 2;
                block[0] = input[cursor.position];
                block[1] = input[cursor.position + 1];
                int nextStep = seedB + 89;
                seedA = nextStep % 128;
                int nextParity = nextStep % 2;
                // sum starts at 58224 and drops by 40503 after each round, in wrapping int
                // arithmetic: 17721 after round one, -22782 after round two.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        if (round < 16) {
                            int roundStep = seedA + 81;
                            seedB = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = block[1];
                            char left = block[0];
                            // Java precedence makes this (left + sum) ^ ((left << 4) + key), where
                            // key is the low 16 bits of charB XORed with the constant.
                            int mixedLeft = left + sum ^ (left << 4) + (char) (int) (charB ^ 0x766971c927398f5dL);
                            int shiftedLeft = left >>> 5;
                            char rightKey = charC;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) rightKey;
                                args[2] = shiftedLeft;
                                args[1] = mixedLeft;
                                args[0] = (int) right;
                                // The helper is resolved on the first round with an empty cache
                                // and stored under 22494216, and later rounds and later calls
                                // reuse it.
                                Object method = MethodCache.methods.get(22494216);
                                if (method == null) {
                                    float length = android.graphics.PointF.length(0.0F, 0.0F);
                                    // PointF.length(0, 0) is 0, so the class key passed here is
                                    // char 0.
                                    Class target = (Class) MethodCache.loadClass((char) (length
                                            > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                            1021 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                            TextUtils.indexOf("", "", 0, 0) + 20);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] nameOut = new Object[1];
                                    buildString(first, second, (byte) second, nameOut);
                                    method = target.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                                    MethodCache.methods.put(22494216, method);
                                }
                                // The helper gets (right, mixedLeft, shiftedLeft, rightKey) and
                                // returns the char that replaces the right half.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            // The new right half feeds the second half-round at once, so these two
                            // steps cannot be swapped.
                            block[1] = newRight;
                            char oldLeft = block[0];
                            // This mirrors the first half-round, with the new right half and charD
                            // taking the place of left and charB.
                            int mixedRight = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (charD ^ 0x766971c927398f5dL);
                            int shiftedRight = newRight >>> 5;
                            char leftKey = charA;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) leftKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) oldLeft;
                                // This uses the same key, 22494216, as the first half-round, so
                                // both halves call one helper, and whichever call meets an empty
                                // cache fills it.
                                Object method = MethodCache.methods.get(22494216);
                                if (method == null) {
                                    char classKey = (char) View.combineMeasuredStates(0, 0);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class target = (Class) MethodCache.loadClass(classKey,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1020,
                                            19 - TextUtils.indexOf("", '0', 0, 0));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] nameOut = new Object[1];
                                    buildString(first, second, (byte) second, nameOut);
                                    method = target.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                                    MethodCache.methods.put(22494216, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            block[0] = newLeft;
                            // The round constant is updated only after both halves, so each round
                            // uses one sum value for both.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair is written back at the index it was read from.
                        output[cursor.position] = block[0];
                        output[cursor.position + 1] = block[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // The advance helper is cached under 842687319 and gets the cursor as
                            // both of its arguments.
                            Object method = MethodCache.methods.get(842687319);
                            if (method == null) {
                                Class target = (Class) MethodCache.loadClass((char) (59547
                                        - TextUtils.indexOf("", '0')), 857 - TextUtils.indexOf("", '0', 0),
                                        android.graphics.ImageFormat.getBitsPerPixel(0) + 11);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] nameOut = new Object[1];
                                buildString(first, second, (byte) (second - 1), nameOut);
                                method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                                MethodCache.methods.put(842687319, method);
                            }
                            ((Method) method).invoke(null, args);
                            // On success this leaves the round loop and goes to the next pair.
                            break;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is thrown when present, which surfaces the helper's own exception;
                    // anything else is thrown as is.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            objArr[0] = new String(output, 0, count);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked throwables undeclared; writing it inside a throw
            // statement means no return is needed after it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns size*2+1 bytes. The first byte is value*2+66, and each later byte adds the next
     * encodedData entry, starting at index start*4+4. With start and size 0, as every caller here
     * passes, the length is 1, so only the starting byte is written and encodedData is not read.
     * Value 1 gives a starting byte of 68.
     */
    private static void buildString(short start, short value, short size, Object[] objArr) {
        int hiByte = 0;
        int length = (size * 2) + 1;
        int current = (value * 2) + 66;
        int dataIndex = (start * 4) + 4;
        byte[] data = encodedData;
        byte[] bytes = new byte[length];
        int next;
        // With no data table, the start value is raised by the length and the read index moves on
        // by one.
        if (data == null) {
            current += length;
            dataIndex++;
            next = current;
            current = 0;
        } else {
            next = current;
            current = 0;
        }
        while (true) {
            int written = current + 1;
            bytes[current] = (byte) next;
            if (written != length) {
                next += data[dataIndex];
                dataIndex++;
                current = written;
            } else {
                // The hibyte constructor puts 0 in the high 8 bits, so each byte becomes a char
                // from 0 to 255.
                objArr[0] = new String(bytes, hiByte);
                return;
            }
        }
    }

    /**
     * Called from the static initializer before anything reads encodedData.
     */
    static void initEncodedData() {
        encodedData = new byte[]{};
        encodedSize = 7;
    }

    /**
     * The type parameter T lets a checked throwable pass the compiler's checks unwrapped; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
