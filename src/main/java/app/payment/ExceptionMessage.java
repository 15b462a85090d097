/*
 * Builds a crypto exception's message by placing the runtime class name between a decoded prefix
 * and a decoded suffix. getMessage calls decodeText twice. decodeText runs a 16-round transform
 * over each pair of input chars, using a round method and a cursor-advance method that it finds by
 * reflection and caches in MethodCache.entries under fixed integer keys. decodeName builds those
 * method names from the static data table, which initData assigns during class initialization. The
 * static counters are rewritten on each call and shared by all threads.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import com.cysafen.cbp.generic.common.model.CryptoException;

public class ExceptionMessage extends CryptoException {

    /**
     * Holds the byte deltas that decodeName reads. The static block calls initData first, so this
     * is set before the counters and keys.
     */
    private static byte[] data = null;
    private static int seed = 0;
    /** Counters for the opaque branch checks. */
    private static int cursor;
    private static int cursorNext;
    private static int stateValue;
    private static int stateNext;

    /** Round keys for the block decoder. */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    static {
        // initData runs before the counters and round keys are assigned in this block.
        initData();
        cursor = 0;
        cursorNext = 1;
        stateValue = 0;
        stateNext = 1;
        keyA = '\u48ad';
        keyB = '\u4e54';
        keyC = '\u2d5f';
        keyD = '\u924c';
    }

    @Override
    public String getMessage() {
        int zero = 2 % 2;
        int headLength = 8 - KeyEvent.getDeadChar(0, 0);
        Object[] head = new Object[1];
        decodeText(headLength, "", head);
        String prefix = ((String) head[0]).intern();
        // getClass() gives the runtime class, so a subclass reports its own name in the message.
        String name = getClass().getName();
        // Color.alpha(0) is 0, so tailLength is 9 and the suffix is the first 9 decoded chars.
        int tailLength = Color.alpha(0) + 9;
        Object[] tail = new Object[1];
        decodeText(tailLength, "", tail);
        String message = prefix + name + ((String) tail[0]).intern();
        int counter = stateNext + 11;
        stateValue = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return message;
    }

    // Decodes two chars per block in 16 rounds; the round function is loaded reflectively.
    private static void decodeText(int length, String encodedText, Object[] verifierText) {
        // Every throwable raised inside, checked or not, goes through rethrow, so it can escape
        // without a throws clause.
        try {
            int zero = 2 % 2;
            int counter = cursorNext + 83;
            int step = counter % 128;
            cursor = step;
            int parity = counter % 2;
            Object source;
            // A null encodedText passes through unchanged. The cast below then gives a null array,
            // and reading localText.length throws NullPointerException.
            if (encodedText != null) {
                step += 23;
                cursorNext = step % 128;
                if (step % 2 == 0) {
                    source = encodedText.toCharArray();
                    int crash = 42 / 0;
                } else {
                    source = encodedText.toCharArray();
                }
            } else {
                source = encodedText;
            }
            char[] localText = (char[]) source;
            BlockCursor block = new BlockCursor();
            // The output is as long as the input. length later picks how many of these chars
            // become the string.
            char[] toReturn = new char[localText.length];
            block.index = 0;
            char[] curarray = new char[2];
            // Input is read two chars at a time, so an odd-length input reads one past the end and
            // throws ArrayIndexOutOfBoundsException.
            while (block.index < localText.length) {
                curarray[0] = localText[block.index];
                curarray[1] = localText[block.index + 1];
                // curSum starts at 58224 and drops by 40503 after each round. After 16 rounds it
                // reaches 58224 - 16 * 40503 = -589824.
                int curSum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    fail: {
                        // Each round first replaces the right char using the left, then replaces
                        // the left using the new right.
                        if (round < 16) {
                            int roundCounter = cursor + 49;
                            cursorNext = roundCounter % 128;
                            int roundParity = roundCounter % 2;
                            char right = curarray[1];
                            char left = curarray[0];
                            // By operator precedence this is (left + curSum) ^ ((left << 4) + k),
                            // where k is the low 16 bits of keyB XOR the long constant.
                            int mixed = left + curSum ^ (left << 4) + (char) (int) (keyB ^ 0x766971c927398f5dL);
                            int shifted = left >>> 5;
                            char roundKey = keyC;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // Both half-rounds use this same cache key, so whichever half runs
                                // first loads the method and the other reuses it.
                                Object method = MethodCache.entries.get(22494216);
                                if (method == null) {
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    Class loaded = (Class) MethodCache.loadClass((char) (1
                                            - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                                            Color.argb(0, 0, 0, 0) + 1021, 20 - Gravity.getAbsoluteGravity(0, 0));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) (second - 1), name);
                                    // The method is invoked with a null receiver, so it must be
                                    // public and static, take four ints, and return a Character
                                    // that becomes the new half.
                                    method = loaded.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    MethodCache.entries.put(22494216, method);
                                }
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break fail;
                            }
                            curarray[1] = newRight;
                            char oldLeft = curarray[0];
                            int mixedRight = newRight + curSum
                                    ^ (newRight << 4) + (char) (int) (keyD ^ 0x766971c927398f5dL);
                            int shiftedRight = newRight >>> 5;
                            char leftKey = keyA;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) leftKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) oldLeft;
                                Object method = MethodCache.entries.get(22494216);
                                if (method == null) {
                                    Class loaded = (Class) MethodCache.loadClass((char) Color.red(0),
                                            ExpandableListView.getPackedPositionType(0L) + 1021,
                                            (ViewConfiguration.getScrollBarSize() >> 8) + 20);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) (second - 1), name);
                                    method = loaded.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    MethodCache.entries.put(22494216, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break fail;
                            }
                            curarray[0] = newLeft;
                            curSum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds, the pair is stored at the current block position in
                        // toReturn.
                        toReturn[block.index] = curarray[0];
                        toReturn[block.index + 1] = curarray[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = block;
                            // The same BlockCursor fills both argument slots. block.index is never
                            // changed in this loop, so the outer loop ends only if the invoked
                            // method advances it.
                            args[0] = block;
                            Object method = MethodCache.entries.get(842687319);
                            if (method == null) {
                                char classKey = (char) (59547 - TextUtils.lastIndexOf("", '0'));
                                int classIndex = (ViewConfiguration.getTouchSlop() >> 8) + 858;
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class loaded = (Class) MethodCache.loadClass(classKey, classIndex,
                                        11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.entries.put(842687319, method);
                            }
                            ((Method) method).invoke(null, args);
                            // break leaves the round loop once the cursor step succeeds, so the
                            // next pair starts again at round 0 with curSum at 58224.
                            break;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // Reflection wraps a method's own exception in InvocationTargetException.
                    // Unwrapping one level rethrows that exception; with no cause, the caught
                    // throwable itself is rethrown.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Keeps only the first length chars. A length larger than the decoded array makes the
            // String constructor throw IndexOutOfBoundsException.
            verifierText[0] = new String(toReturn, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the data table into result[0].
    private static void decodeName(int start, int size, int offset, Object[] result) {
        // The name is 1 - 2 * offset bytes long. The first byte is 68 - 2 * size, and each later
        // byte adds the next data entry, starting at index start * 3 + 4.
        int index = start * 3 + 4;
        int scaled = offset * 2;
        byte[] key = data;
        int value = 68 - size * 2;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        // With no table, the start value and the index are shifted instead. The loop only reads
        // key after the first byte, so a one-byte name never touches the null table.
        if (key == null) {
            position = 0;
            value = last + value;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The hibyte constructor makes each char from one byte with a high byte of 0, so
                // values 0 to 255 map straight to Latin-1 chars.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += key[index];
            index++;
        }
    }

    /**
     * It is package-private and is called from the static initializer before the round keys are
     * set.
     */
    static void initData() {
        data = new byte[]{};
        seed = 174;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown unchanged. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
