/*
 * Exception type whose message is assembled at run time: getMessage decodes a prefix and a suffix
 * and places the exception's runtime class name between them. Decoding runs a pair cipher whose
 * round and cursor-advance steps are static methods looked up by reflection, cached in
 * ReflectionCache.methods and named by decodeName from the encodedNames table that the static
 * initializer sets through initNames. Failures inside decode, including ones raised by the
 * reflected methods, reach the caller unwrapped through sneakyRethrow, with no checked-exception
 * declarations.
 */
package app.payment;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.ModelException;

import java.lang.reflect.Method;

public class MessageText extends ModelException {
    /**
     * Byte table read by decodeName; each entry is subtracted from the running byte to give the
     * next name byte.
     */
    private static byte[] encodedNames;

    private static int encodedNamesKey;

    /**
     * decodeState is recomputed from decodeCounter on each decode step.
     */
    private static int decodeCounter = 0;
    
    private static int decodeState = 1;
    
    private static int messageCounter = 0;
    
    private static int messageState = 1;
    
    /**
     * The two mix keys are passed unchanged as the fourth argument of the round method.
     */
    private static char secondMixKey = '\uFCD1';
    
    /**
     * The two shift keys are XORed with a long constant and cut to 16 bits before being added in
     * each round.
     */
    private static char firstShiftKey = '\u286C';
    
    private static char firstMixKey = '\u4CB7';
    
    private static char secondShiftKey = '\u0998';

    static {
        // Runs once when the class loads, so the table is set before decodeName can read it.
        initNames();
    }
    
    @Override
    public String getMessage() {
    	 // Output length: the long-press timeout shifted right 16 bits, plus 8.
    	 int idx = (int)((ViewConfiguration.getLongPressTimeout()>>16)+8);
         Object[] _msg = new Object[1];
         decode(idx,"",_msg);
         // Interning returns the canonical String for the decoded text.
         String doublestar = ((String) _msg[0]).intern();
         String cm = this.getClass().getName();
    	 idx = (int)((ViewConfiguration.getScrollDefaultDelay()>>16)+9);
         Object[] _msg1 = new Object[1];
         decode(idx,"",_msg1);
         String dot = ((String) _msg1[0]).intern();
         String message = doublestar + cm + dot;
         // Advances messageCounter to messageState + 89, kept below 128.
         int next = messageState + 89;
         messageCounter = next % 128;
         return message;
    }

    /**
     * Decodes {@code _in} two chars at a time through reflectively loaded helpers
     * and stores the first {@code _len} chars in {@code _out[0]}.
     */
    private static void decode(int _len, String _in, Object[] _out) {
        try {
            char[] _in_chars;
            if (_in != null) {
                int next = decodeCounter + 107;
                decodeState = next % 128;
                _in_chars = _in.toCharArray();
            } else {
                _in_chars = null;
            }
            CharCursor _c = new CharCursor();
            // Output has the input's length and each pass writes two chars, so the input length
            // must be even.
            char[] _out_char = new char[_in_chars.length];
            _c.index = 0;
            char[] buffer = new char[2];

            while (_c.index < _in_chars.length) {
                int next = decodeCounter + 63;
                decodeState = next % 128;
                int round;
                // The parity of decodeCounter + 63 picks the layout: odd reads an adjacent pair
                // and runs 16 rounds, even takes the second char from the doubled index and starts
                // at round 1, so 15 rounds.
                if (next % 2 == 0) {
                    buffer[0] = _in_chars[_c.index];
                    buffer[1] = _in_chars[_c.index << 1];
                    round = 1;
                } else {
                    buffer[0] = _in_chars[_c.index];
                    buffer[1] = _in_chars[_c.index + 1];
                    round = 0;
                }
                // sum falls by 40503 per round, so 58224 becomes 17721 after the first round and
                // -22782 after the second.
                int sum = 58224;
                // Each round updates both chars of the pair through the loaded round method
                for (; round < 16; round++) {
                    int roundNext = decodeCounter + 57;
                    decodeState = roundNext % 128;
                    char i1 = buffer[1];
                    char i0 = buffer[0];
                    // Addition binds tighter than XOR, so num is (i0 + sum) ^ ((i0 << 4) + key),
                    // where key is the low 16 bits of firstShiftKey XOR the constant.
                    int num = i0 + sum ^ (i0 << 4) + (char) (int) (firstShiftKey ^ 0x766971c927398f5dL);
                    int shiftedA = i0 >>> 5;
                    char hashA;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) firstMixKey;
                        args[2] = shiftedA;
                        args[1] = num;
                        args[0] = (int) i1;
                        // Cached under a fixed id; on the first miss the class is loaded and its
                        // static four-int method resolved by a decoded name.
                        Object method = ReflectionCache.methods.get(22494216);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            // The loadClass arguments are computed from platform calls made at
                            // that moment.
                            Class<?> roundClass = (Class<?>) ReflectionCache.loadClass((char) (1
                                    - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                    View.resolveSizeAndState(0, 0, 0) + 1021,
                                    ExpandableListView.getPackedPositionGroup(0L) + 20);
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) b1, name);
                            method = roundClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(22494216, method);
                        }
                        // A null receiver invokes the static method; its Character result is
                        // unboxed.
                        hashA = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t1) {
                        // Rethrows the cause of an InvocationTargetException, so callers see the
                        // reflected method's own exception.
                        Throwable t3 = t1.getCause();
                        throw (t3 != null) ? t3 : t1;
                    }
                    // The updated second char feeds the second half of the round.
                    buffer[1] = hashA;

                    char tmpIn0 = buffer[0];
                    int number = hashA + sum ^ (hashA << 4) + (char) (int) (secondShiftKey ^ 0x766971c927398f5dL);
                    int shiftedB = hashA >>> 5;
                    char hashC;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) secondMixKey;
                        args[2] = shiftedB;
                        args[1] = number;
                        args[0] = (int) tmpIn0;
                        // Same cache id as the first half, so whichever half runs first fills the
                        // cache and the other reuses it.
                        Object method = ReflectionCache.methods.get(22494216);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class<?> roundClass = (Class<?>) ReflectionCache.loadClass((char) ((elapsedCpuTime
                                    < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                    1022 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    20 - TextUtils.getCapsMode("", 0, 0));
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) b1, name);
                            method = roundClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(22494216, method);
                        }
                        hashC = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t1) {
                        Throwable t3 = t1.getCause();
                        throw (t3 != null) ? t3 : t1;
                    }
                    buffer[0] = hashC;
                    sum -= 40503;
                }
                // Insert in the new set of char
                _out_char[_c.index] = buffer[0];
                _out_char[_c.index + 1] = buffer[1];
                // The loaded advance method moves the cursor to the next pair
                try {
                    Object[] args = new Object[2];
                    // The cursor goes in as both arguments; the while loop ends only when this
                    // call moves _c.index to at least the input length.
                    args[1] = _c;
                    args[0] = _c;
                    Object method = ReflectionCache.methods.get(842687319);
                    if (method == null) {
                        Class<?> cursorClass = (Class<?>) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionType(0L)
                                + 59548), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 858,
                                (byte) KeyEvent.getModifierMetaStateMask() + 11);
                        byte b = (byte) -1;
                        byte b1 = (byte) -b;
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) (b1 - 1), name);
                        method = cursorClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(842687319, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t1) {
                    Throwable t3 = t1.getCause();
                    throw (t3 != null) ? t3 : t1;
                }
            }
            // Keeps the first _len chars, so _len must not exceed the input length.
            _out[0] = new String(_out_char, 0, _len);
        } catch (Throwable undeclared) {
            // Passes any throwable through undeclared; the throw statement only satisfies the
            // return-type check.
            throw sneakyRethrow(undeclared);
        }
    }

    /**
     * Builds a member name from the encoded name bytes.
     */
    private static void decodeName(byte b0, int seed, short s, Object[] _out) {
        // Pre-incremented below, so the first table byte read is at b0 + 5.
        int i_ = b0 + 4;
        byte[] b_ = encodedNames;
        // First byte is 2 * seed + 66, and the name has 1 - 4 * s bytes.
        int i = seed * 2 + 66;
        int i1 = 1 - s * 4;
        byte[] str = new byte[i1];
        int i2 = 0;
        // Without a table the start value becomes i1 minus that first value.
        if (b_ == null) {
            i = -i + i1;
        }
        while (true) {
            str[i2++] = (byte) i;
            if (i2 == i1) {
                // The String(byte[], int) constructor builds each char from the high byte 0 and
                // the low 8 bits of a byte.
                _out[0] = new String(str, 0);
                return;
            }
            i -= b_[++i_];
        }
    }

	static void initNames(){
		// Sets the table and key read by the decoding code; called from the static initializer.
		encodedNames = new byte[]{};
		encodedNamesKey = 194;
	}

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
