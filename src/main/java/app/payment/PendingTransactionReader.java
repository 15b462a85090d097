/*
 * Builds an exception message at run time by decoding a prefix and a suffix with decodeValues and
 * placing the runtime class name between them. decodeValues first passes the static cancelKeys
 * through a method found by reflection, then runs each pair of packed ints through sixteen
 * Feistel-style rounds whose combining step is also found by reflection. Every reflected Method is
 * cached in ReflectionCache.methodCache under a fixed int key, so each is looked up once.
 * getKeyString builds method names from keyBytes and keyOffset, which the static initializer sets
 * through initKeys before any decoding can run.
 */
package app.payment;

import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.ModelException;

import java.lang.reflect.Method;

/**
 * Overrides only getMessage; construction passes straight through to ModelException.
 */
public class PendingTransactionReader extends ModelException {

	@Override
	public String getMessage() {
        // uptimeMillis is positive on a running device, so the signum term is 1 and the prefix is
        // decoded with a length of 8.
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] prefixResult = new Object[1];
        decodeValues((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 7, new int[]{-382976855, -298103807, 661812002, 1718250994}, prefixResult);
        // intern returns the canonical pooled instance, so repeated calls yield the same String
        // object for the prefix.
        String prefix = ((String) prefixResult[0]).intern();
        String name = getClass().getName();
        Object[] suffixResult = new Object[1];
        // Any scroll delay under 65536 ms shifts to 0, giving a suffix length of 9 chars.
        decodeValues(9 - (ViewConfiguration.getScrollDefaultDelay() >> 16), new int[]{}, suffixResult);
        String message = prefix + name + ((String) suffixResult[0]).intern();
        // With hintIndex at its initial 0, counter is 91, which is odd, so control reaches the
        // return.
        int counter = hintIndex + 91;
        altitudeIndex = counter % 128;
        if (counter % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return message;
    }

    // Decodes the packed character data block by block with a 16-round Feistel-style cipher.
    private static void decodeValues(int length, int[] data, Object[] result) {
        // Holds the four 16-bit halves of one 64-bit block while it is unpacked and repacked.
        char[] block = new char[4];
        // Each input int yields two chars, so output has room for every block before it is trimmed
        // to length.
        char[] output = new char[(data.length * 2)];
        int[] keys = cancelKeys;
        if (keys != null) {
            int[] decodedKeys = new int[keys.length];
            int keyIndex = 0;
            while (keyIndex < keys.length) {
                // Both branches do the same cached lookup and differ only in the arguments that
                // feed loadClass; the parity of this counter picks one.
                int counter = cursorA + 31;
                cursorB = counter % 128;
                int decodedKey;
                if (counter % 2 == 0) {
                    try {
                        // The cache key identifies the key-transform method, which takes one int
                        // and returns an int.
                        Method method = (Method) ReflectionCache.methodCache.get(1629655756);
                        if (method == null) {
                            // With keyOffset at 3 from initKeys, first is 0 and second is 1, so
                            // getKeyString is called with count 0, base 1 and offset 0.
                            byte first = (byte) (keyOffset - 3);
                            byte second = (byte) (first + 1);
                            method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getTouchSlop() >> 8), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1507, 10 - KeyEvent.normalizeMetaState(0))).getMethod(getKeyString(first, second, (byte) (second - 1)), Integer.TYPE);
                            ReflectionCache.methodCache.put(1629655756, method);
                        }
                        decodedKey = ((Integer) method.invoke(null, keys[keyIndex])).intValue();
                    } catch (Throwable e) {
                        // Reflection wraps failures in InvocationTargetException; rethrowing the
                        // cause surfaces the failure itself instead of the wrapper.
                        Throwable cause = e.getCause();
                        if (cause == null) {
                            throw rethrow(e);
                        }
                        throw rethrow(cause);
                    }
                } else {
                    try {
                        Method method = (Method) ReflectionCache.methodCache.get(1629655756);
                        if (method == null) {
                            byte first = (byte) (keyOffset - 3);
                            byte second = (byte) (first + 1);
                            method = ((Class) ReflectionCache.loadClass((char) Gravity.getAbsoluteGravity(0, 0), View.combineMeasuredStates(0, 0) + 1507, 10 - View.resolveSize(0, 0))).getMethod(getKeyString(first, second, (byte) (second - 1)), Integer.TYPE);
                            ReflectionCache.methodCache.put(1629655756, method);
                        }
                        decodedKey = ((Integer) method.invoke(null, keys[keyIndex])).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause == null) {
                            throw rethrow(e);
                        }
                        throw rethrow(cause);
                    }
                }
                decodedKeys[keyIndex] = decodedKey;
                keyIndex++;
            }
            keys = decodedKeys;
        }
        // Sized from the transformed keys, which have the same length as cancelKeys.
        int[] roundKeys = new int[keys.length];
        // A second pass transforms cancelKeys again, and its result is what gets copied into
        // roundKeys.
        int[] sourceKeys = cancelKeys;
        if (sourceKeys != null) {
            int[] decodedKeys = new int[sourceKeys.length];
            for (int keyIndex = 0; keyIndex < sourceKeys.length; keyIndex++) {
                try {
                    Method method = (Method) ReflectionCache.methodCache.get(1629655756);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        byte first = (byte) (keyOffset - 3);
                        byte second = (byte) (first + 1);
                        method = ((Class) ReflectionCache.loadClass((char) (1 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1))), View.MeasureSpec.makeMeasureSpec(0, 0) + 1507, (Process.myPid() >> 22) + 10)).getMethod(getKeyString(first, second, (byte) (second - 1)), Integer.TYPE);
                        ReflectionCache.methodCache.put(1629655756, method);
                    }
                    decodedKeys[keyIndex] = ((Integer) method.invoke(null, sourceKeys[keyIndex])).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        throw rethrow(e);
                    }
                    throw rethrow(cause);
                }
                int counter = cursorB + 77;
                cursorA = counter % 128;
                int parity = counter % 2;
            }
            sourceKeys = decodedKeys;
        }
        // Both arrays come from cancelKeys, so their lengths match and the copy fills roundKeys
        // exactly.
        System.arraycopy(sourceKeys, 0, roundKeys, 0, roundKeys.length);
        // Carries index, left and right across rounds, and is the object handed to the reflected
        // round and advance methods.
        CipherState state = new CipherState();
        state.index = 0;
        while (state.index < data.length) {
            int counter = cursorA + 79;
            cursorB = counter % 128;
            int parity = counter % 2;
            // Each block spans data[index] and data[index + 1]; each int splits into a high and
            // low char, then recombines, e.g. 0x00010002 gives block[0] = 1, block[1] = 2 and left
            // = 0x00010002.
            block[0] = (char) (data[state.index] >> 16);
            block[1] = (char) data[state.index];
            block[2] = (char) (data[state.index + 1] >> 16);
            block[3] = (char) data[state.index + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // Called once before the rounds of each block and again after the block is repacked.
            CipherState.processKeys(roundKeys);
            int round = 0;
            while (round < 16) {
                int roundCounter = cursorB + 49;
                cursorA = roundCounter % 128;
                int roundParity = roundCounter % 2;
                // Each round XORs left with that round's key, mixes it, combines the result with
                // the state through the reflected method, then swaps so the old right becomes
                // left.
                state.left ^= roundKeys[round];
                int mixed = CipherState.mix(state.left);
                try {
                    Method method = (Method) ReflectionCache.methodCache.get(-1216112817);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        method = ((Class) ReflectionCache.loadClass((char) ((complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) + 23951), 155 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), ExpandableListView.getPackedPositionGroup(0L) + 23)).getMethod("", Object.class, Integer.TYPE, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1216112817, method);
                    }
                    int value = ((Integer) method.invoke(null, state, Integer.valueOf(mixed), state, state)).intValue();
                    state.left = state.right;
                    state.right = value;
                    round++;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        throw rethrow(e);
                    }
                    throw rethrow(cause);
                }
            }
            // Undoes the swap made by the last round, then whitens with roundKeys[16] and
            // roundKeys[17], so roundKeys needs at least 18 entries.
            int previousLeft = state.left;
            state.left = state.right;
            state.right = previousLeft;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            int finalLeft = state.left;
            int finalRight = state.right;
            // The unsigned shift keeps the top 16 bits without sign extension before each half is
            // split into two chars.
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            CipherState.processKeys(roundKeys);
            // A block writes four chars starting at index * 2, matching the two ints read at index
            // and index + 1.
            output[state.index * 2] = block[0];
            output[(state.index * 2) + 1] = block[1];
            output[(state.index * 2) + 2] = block[2];
            output[(state.index * 2) + 3] = block[3];
            try {
                Method method = (Method) ReflectionCache.methodCache.get(1602895181);
                if (method == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    byte first = (byte) (keyOffset - 3);
                    // The advance method is cached under its own key, separately from the
                    // key-transform and round methods.
                    method = ((Class) ReflectionCache.loadClass((char) ((complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) + 37546), TextUtils.lastIndexOf("", '0', 0) + 264, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10)).getMethod(getKeyString(first, first, first), Object.class, Object.class);
                    ReflectionCache.methodCache.put(1602895181, method);
                }
                // Advances the block index of the state.
                method.invoke(null, state, state);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw rethrow(e);
                }
                throw rethrow(cause);
            }
        }
        // Keeps only the first length chars, dropping the padding in the last block.
        result[0] = new String(output, 0, length);
	}

    /**
     * Produces a string of count * 4 + 1 chars: the first byte is 113 - base, and each later byte
     * adds the next delta from keyBytes, read from offset * 3 + 4 onward.
     */
    private static String getKeyString(int count, byte base, int offset) {
        int index = offset * 3 + 4;
        int value = 113 - base;
        byte[] source = keyBytes;
        int last = count * 4;
        byte[] bytes = new byte[(last + 1)];
        int position;
        if (source == null) {
            int start = index;
            position = 0;
            index++;
            value = start + last;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            // With count 0, last is 0, so the string is returned after its first byte and keyBytes
            // is never read.
            if (position == last) {
                // This constructor sets each char's high byte to 0, so every byte maps to a char
                // from 0 to 255.
                return new String(bytes, 0);
            }
            byte delta = source[index];
            position++;
            index++;
            value += delta;
        }
    }

    /**
     * Runs from the static initializer after keyOffset is set to 0, so keyOffset ends at 3 before
     * any decoding.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
		keyOffset = 3;
	}

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Callers use this as throw rethrow(e), and Java infers T as an unchecked type there, so
        // checked throwables pass through without a throws clause.
        throw (T) thrown;
    }

	public PendingTransactionReader() {
		super();
	}

	/**
	 * cursorA and cursorB are shared counters; each loop step adds a constant to one and stores
	 * the sum modulo 128 in the other.
	 */
	private static int cursorB = 1;
	private static int altitudeIndex = 1;
	/**
	 * Source of every round key; decodeValues transforms it but never modifies it.
	 */
	private static int[] cancelKeys = new int[]{};

	private static int cursorA = 0;
	private static int hintIndex = 0;
	private static byte[] keyBytes;
	private static int keyOffset;
	static {
		// Sets the fields before initKeys runs so keyOffset has a defined value first.
		keyOffset = 0;
		initKeys();
		PendingTransactionReader.cursorA = 0;
		PendingTransactionReader.cursorB = 1;
		PendingTransactionReader.hintIndex = 0;
		PendingTransactionReader.altitudeIndex = 1;
		PendingTransactionReader.cancelKeys = new int[] {};
	}
	
}
