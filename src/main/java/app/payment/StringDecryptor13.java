/*
 * Decrypts strings stored as char pairs and uses one result to pick a logger. decryptString runs
 * each two-char block through sixteen rounds, and the round function and the position step are
 * methods found by reflection, named by buildName and cached in ReflectionCache.methods under
 * integer keys. It keeps the first length chars of the output. getDefault decrypts an environment
 * name and returns CardLogger's instance when that name does not map to Environment.DEFAULT, and
 * PaymentLogger's instance otherwise.
 */
package app.payment;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.Environment;

import java.lang.reflect.Method;

public final class StringDecryptor13 {
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    private static int decryptGuardValue;
    private static int decryptGuardCounter;
    private static int guardValue;
    private static int guardCounter;
    /**
     * B and D enter the mixing term of the first and second half; C and A are passed as the fourth
     * argument of the two calls.
     */
    private static char keyCharA;
    private static char keyCharB;
    private static char keyCharC;
    private static char keyCharD;

    static {
        initTables();
        decryptGuardValue = 0;
        decryptGuardCounter = 1;
        guardValue = 0;
        guardCounter = 1;
        keyCharA = '\u2348';
        keyCharB = '\u27f4';
        keyCharC = '\u1dd8';
        keyCharD = '\u29db';
    }

    private StringDecryptor13() {
        // A long-press timeout below 65536 shifts to 0, giving a length of 50; the constructor
        // cannot complete normally.
        int length = 50 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] out = new Object[1];
        decryptString(length, "", out);
        String message = ((String) out[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    public static MessageCatalog getDefault() {
        int next = guardCounter + 109;
        guardValue = next % 128;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The sign of the scroll friction maps to 1, 0 or -1, so a positive friction requests 4
        // chars.
        int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3;
        Object[] out = new Object[1];
        decryptString(length, "", out);
        if (!Environment.fromName(((String) out[0]).intern()).equals(Environment.DEFAULT)) {
            MessageCatalog catalog = CardLogger.getInstance();
            next = guardValue + 55;
            guardCounter = next % 128;
            if (next % 2 == 0) {
                int crash = 8 / 0;
            }
            return catalog;
        }
        next = guardValue + 1;
        guardCounter = next % 128;
        if (next % 2 == 0) {
            MessageCatalog catalog = PaymentLogger.getInstance();
            int crash = 7 / 0;
            return catalog;
        }
        return PaymentLogger.getInstance();
    }

    private static void decryptString(int length, String encrypted, Object[] out) {
        try {
            int counter = decryptGuardCounter;
            int next = counter + 33;
            decryptGuardValue = next % 128;
            if (next % 2 != 0) {
                int crash = 10 / 0;
            }
            char[] chars;
            if (encrypted == null) {
                chars = null;
            } else {
                counter += 65;
                decryptGuardValue = counter % 128;
                chars = encrypted.toCharArray();
            }
            DecryptState state = new DecryptState();
            char[] decrypted = new char[chars.length];
            state.position = 0;
            char[] block = new char[2];
            // Blocks are read as pairs, so the input needs an even length; an odd length makes the
            // read at position + 1 run past the end.
            while (state.position < chars.length) {
                next = decryptGuardValue + 5;
                decryptGuardCounter = next % 128;
                block[0] = chars[state.position];
                block[1] = chars[state.position + 1];
                next = decryptGuardCounter + 55;
                decryptGuardValue = next % 128;
                // The sum starts at 58224 and drops by 40503 after each round, so every round
                // mixes in a different value.
                int sum = 58224;
                try {
                    // Sixteen rounds over a two-char block, each half computed by a reflectively loaded method
                    for (int round = 0; round < 16; round++) {
                        char right = block[1];
                        char left = block[0];
                        // Because + binds tighter than ^, this is (left + sum) XOR ((left << 4) +
                        // k); the char cast keeps the low 16 bits of keyCharB XORed with the long.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (keyCharB ^ 0x766971c927398f5dL);
                        int shifted = left >>> 5;
                        char roundKey = keyCharC;
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // The first miss loads the class and resolves a static four-int method by
                        // the built name; later rounds reuse the cached Method.
                        Object method = ReflectionCache.methods.get(22494216);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                    View.resolveSizeAndState(0, 0, 0) + 1021,
                                    20 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            Object[] name = new Object[1];
                            buildName((byte) 0, (byte) 0, (byte) 0, name);
                            method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(22494216, method);
                        }
                        char value = (Character) ((Method) method).invoke(null, args);
                        block[1] = value;

                        // The second half feeds on the right half just produced, so the two calls
                        // in a round must keep this order.
                        char first = block[0];
                        int mixedNext = value + sum
                                ^ (value << 4) + (char) (int) (keyCharD ^ 0x766971c927398f5dL);
                        int shiftedNext = value >>> 5;
                        char roundKeyNext = keyCharA;
                        Object[] argsNext = new Object[4];
                        argsNext[3] = (int) roundKeyNext;
                        argsNext[2] = shiftedNext;
                        argsNext[1] = mixedNext;
                        argsNext[0] = (int) first;
                        Object methodNext = ReflectionCache.methods.get(22494216);
                        if (methodNext == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class owner = (Class) ReflectionCache.loadClass((char) (degrees
                                    > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                    MotionEvent.axisFromString("") + 1022,
                                    20 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            Object[] name = new Object[1];
                            buildName((byte) 0, (byte) 0, (byte) 0, name);
                            methodNext = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(22494216, methodNext);
                        }
                        block[0] = (Character) ((Method) methodNext).invoke(null, argsNext);
                        sum -= 40503;
                    }
                    decrypted[state.position] = block[0];
                    decrypted[state.position + 1] = block[1];
                    // Nothing else in the loop changes state.position, so the loop relies on this
                    // call, given the state twice, to step past the written pair.
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    Object advance = ReflectionCache.methods.get(842687319);
                    if (advance == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) (59548
                                - TextUtils.indexOf("", "", 0, 0)), 858 - KeyEvent.keyCodeFromString(""),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 10);
                        Object[] name = new Object[1];
                        buildName((byte) 0, (byte) 1, (byte) 0, name);
                        advance = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(842687319, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps the target's exceptions in InvocationTargetException, so
                    // the cause is thrown when present and other failures pass unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // A length above the input length throws StringIndexOutOfBoundsException, which the
            // outer catch rethrows as it is.
            out[0] = new String(decrypted, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Writes length * 3 + 1 bytes: the first is base * 2 + 66, plus length * 3 when nameTable is
     * null, and each later byte adds the next entry from index 4 - start * 2. Every call here
     * passes length 0, so one byte is written and the table is not read.
     */
    private static void buildName(byte length, byte base, byte start, Object[] out) {
        int tableIndex = 3 - start * 2;
        int value = base * 2 + 66;
        byte[] table = nameTable;
        int last = length * 3;
        byte[] name = new byte[last + 1];
        int position;
        if (table == null) {
            position = 0;
            value = last + value;
        } else {
            position = 0;
        }
        while (true) {
            name[position] = (byte) value;
            if (position == last) {
                // This constructor takes each byte as a char's low 8 bits, with a high byte of 0.
                out[0] = new String(name, 0);
                return;
            }
            tableIndex++;
            position++;
            value += table[tableIndex];
        }
    }

    static void initTables() {
        nameTable = new byte[]{};
        nameSeed = 197;
    }

    /**
     * The cast to T is erased, so the Throwable leaves unchanged; the RuntimeException return type
     * only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
