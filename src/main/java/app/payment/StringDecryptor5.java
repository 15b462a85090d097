/*
 * Builds the exception message by decoding a prefix and a suffix with decryptString and placing
 * the runtime class name between them. decryptString runs a per-character loop whose index, slot,
 * update and mix steps are Method objects found through ReflectionCache and cached under fixed
 * integer keys, so each lookup happens once per process. decodeBytes supplies those method names
 * from the encryptedBytes table, which the static block fills through initKeys before anything
 * reads it. Failures inside the reflective calls are unwrapped to their cause and rethrown without
 * a checked declaration.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public class StringDecryptor5 extends com.cysafen.cbp.generic.common.model.CryptoException {
	private static int key;
    private static byte[] encryptedBytes;
	static {
        initKeys();
        counterA = 0; counterB = 1;
        seedA = 0; seedB = 1;
        longKey = -3038939191213817777L;
        intKey = 363855951;
        charKey = '\u3f41';
    }
	
	/**
	 * None of these fields has an initializer, so the values assigned in the static block above
	 * are kept.
	 */
	private static int counterA;
	private static int counterB;
	private static int seedA;
	private static int seedB;
	
	private static long longKey;
	private static int intKey;
	private static char charKey;
	

	@Override
	public String getMessage() {
		char prefixMask = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
		// Maps the sign of the degree value to -1, 0 or 1 for the seed offset.
		int prefixOffset = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
		Object[] prefixResult = new Object[1];
		// Results come back through a one-element array that decryptString fills; intern() shares
		// the string with any equal interned string.
		decryptString("", prefixMask, "", "\0\0\0\0", prefixOffset, prefixResult);
		String prefix = ((String) prefixResult[0]).intern();
		String className = this.getClass().getName();
		char suffixMask = (char) (ViewConfiguration.getEdgeSlop() >> 16);
		int suffixOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1625169649;
		Object[] suffixResult = new Object[1];
		decryptString("", suffixMask, "", "\0\0\0\0", suffixOffset, suffixResult);
		String message = prefix + className + ((String) suffixResult[0]).intern();
		// seedA is updated after the message is built and does not affect it.
		int step = seedB + 25;
		seedA = step % 128;
		return message;
	}


    // Decodes a string with helper methods that are resolved by reflection and cached.
    private static void decryptString(String keyText, char keyMask, String dataText, String seedText, int seedOffset, Object[] result) {
    	try {
	    	char[] dataChars, seedChars;
	    	Object source;
	        // A null seedText or dataText passes through as null, and the later .length read on it
	        // throws NullPointerException, which the outer catch rethrows.
	        if (seedText != null) {
	        	int step = counterA + 115;
	        	counterB = step % 128;
	        	source = seedText.toCharArray();
	        } else {
	        	source = seedText;
	        }
	        seedChars = (char[]) source;
	        if (dataText != null) {
	        	int step = counterA + 9;
	        	counterB = step % 128;
	        	// When counterA + 9 is even the method throws before decoding; the second write
	        	// below stores the same value into counterB, since counterA has not changed.
	        	if (step % 2 == 0) {
	        		dataText.toCharArray();
	        		((Object) null).hashCode();
	        		throw null;
	        	}
	        	source = dataText.toCharArray();
	        	step = counterA + 9;
	        	counterB = step % 128;
	        } else {
	        	source = dataText;
	        }
	        
	        dataChars = (char[]) source;
	        
	        char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
	        
	        // Carries the loop position in index and a value field that the loop copies into
	        // keyBuffer after each update call.
	        DecodeState state = new DecodeState();
	        int keyLength = keyChars.length;
	        char[] keyBuffer = new char[keyLength];
	        int seedLength = seedChars.length;
	        char[] seedBuffer = new char[seedLength];
	        java.lang.System.arraycopy(keyChars, 0, keyBuffer, 0, keyLength);
	        java.lang.System.arraycopy(seedChars, 0, seedBuffer, 0, seedLength);
	        // Only the first key char is XORed with keyMask and only the third seed char is
	        // shifted by seedOffset, so keyText needs at least one char and seedText at least
	        // three.
	        keyBuffer[0] = (char) (keyBuffer[0] ^ keyMask);
	        seedBuffer[2] = (char) (seedBuffer[2] + seedOffset);
	        int dataLength = dataChars.length;
	        char[] output = new char[dataLength];
	        state.index = 0;
	        // One data char is decoded per pass; when dataText is empty the body never runs and
	        // the result is an empty string.
	        while (state.index < dataLength) {
	        	try {
		        	Object[] indexArgs = new Object[]{state};
		        	// Each helper is looked up in methodCache under its own fixed key and stored
		        	// there after the first lookup, so later chars skip the class and name lookup.
		        	Method indexMethod = (Method) ReflectionCache.methodCache.get(-1246524246);
		        	if (indexMethod == null) {
		        		Class owner = (Class) ReflectionCache.lookupClass((char) (ViewConfiguration.getScrollBarSize() >> 8),
		        				1377 - KeyEvent.keyCodeFromString(""),
		        				10 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
		        		byte zero = (byte) 0;
		        		byte zeroCopy = zero;
		        		Object[] methodName = new Object[1];
		        		// The third argument differs per helper (0, 1 and 6), giving decodeBytes a
		        		// different start value and so a different method name.
		        		decodeBytes(zero, zeroCopy, (byte) zeroCopy, methodName);
		        		indexMethod = owner.getMethod((String) methodName[0], Object.class);
		        		ReflectionCache.methodCache.put(-1246524246, indexMethod);
		        	}
		        	int seedIndex = (Integer) indexMethod.invoke(null, indexArgs);
		        	Object[] slotArgs = new Object[]{state};
		        	Method slotMethod = (Method) ReflectionCache.methodCache.get(-1675310477);
		        	if (slotMethod == null) {
		        		Class owner = (Class) ReflectionCache.lookupClass((char) KeyEvent.keyCodeFromString(""),
		        				1291 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
		        				TextUtils.lastIndexOf("", '0', 0, 0) + 10);
		        		byte zero = (byte) 0;
		        		byte zeroCopy = zero;
		        		Object[] methodName = new Object[1];
		        		decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1), methodName);
		        		slotMethod = owner.getMethod((String) methodName[0], Object.class);
		        		ReflectionCache.methodCache.put(-1675310477, slotMethod);
		        	}
		        	int slotIndex = (Integer) slotMethod.invoke(null, slotArgs);
		        	// index % 4 cycles 0..3, so once dataText has four or more chars keyBuffer
		        	// must hold at least four entries.
		        	int keyProduct = keyBuffer[state.index % 4] * 32718;
		        	char seedChar = seedBuffer[seedIndex];
		        	Object[] updateArgs = new Object[]{state, keyProduct, (int) seedChar};
		        	Method updateMethod = (Method) ReflectionCache.methodCache.get(-1744654287);
		        	if (updateMethod == null) {
		        		Class owner = (Class) ReflectionCache.lookupClass((char) (ExpandableListView.getPackedPositionChild(0L) + 1),
		        				273 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
		        				Color.red(0) + 25);
		        		byte zero = (byte) 0;
		        		byte zeroCopy = zero;
		        		Object[] methodName = new Object[1];
		        		decodeBytes(zero, zeroCopy, (byte) (zeroCopy | 6), methodName);
		        		updateMethod = owner.getMethod((String) methodName[0], Object.class, int.class, int.class);
		        		ReflectionCache.methodCache.put(-1744654287, updateMethod);
		        	}
		        	updateMethod.invoke(null, updateArgs);
		        	int slotProduct = keyBuffer[slotIndex] * 32718;
		        	char slotSeed = seedBuffer[seedIndex];
		        	Object[] mixArgs = new Object[]{slotProduct, (int) slotSeed};
		        	Method mixMethod = (Method) ReflectionCache.methodCache.get(1388934699);
		        	if (mixMethod == null) {
		        		char lookupChar = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 23951);
		        		int lookupId = TextUtils.getOffsetAfter("", 0) + 155;
		        		long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
		        		mixMethod = ((Class) ReflectionCache.lookupClass(lookupChar, lookupId,
		        				(zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 22))
		        				.getMethod("", int.class, int.class);
		        		ReflectionCache.methodCache.put(1388934699, mixMethod);
		        	}
		        	char mixed = (Character) mixMethod.invoke(null, mixArgs);
		        	// The mixed char replaces the seed at slotIndex and state.value replaces the
		        	// key there, so each char depends on the buffers left by the chars before it.
		        	seedBuffer[slotIndex] = mixed;
		        	keyBuffer[slotIndex] = state.value;
		        	int position = state.index;
		        	char dataChar = dataChars[state.index];
		        	// Each output char is the updated key char XOR the data char XOR the three
		        	// static keys, each unmasked with the same long constant, then cut to 16 bits.
		        	long combined = keyBuffer[slotIndex] ^ dataChar ^ (longKey ^ 0xd5d384e815b0004fL);
		        	output[position] = (char) (int) ((int) (intKey ^ 0xd5d384e815b0004fL) ^ combined
		        			^ (char) (int) (charKey ^ 0xd5d384e815b0004fL));
		        	state.index++;
	        	} catch (Throwable failure) {
	        		// Method.invoke wraps failures of the called method in
	        		// InvocationTargetException; rethrowing the cause lets the caller see the
	        		// original error.
	        		Throwable cause = failure.getCause();
	        		if (cause == null) {
	        			throw failure;
	        		}
	        		throw cause;
	        	}
	        }
	        
	        result[0] = new String(output);
    	} catch (Throwable undeclared) {
    		// Anything thrown above, including NullPointerException from null input, ends here and
    		// leaves unchanged.
    		throw rethrow(undeclared);
    	}
    }

    /**
     * With out = 0 the output length is 1 - 0 * 4 = 1, so the loop stores the start value once and
     * returns before reading the table; value is replaced by index - length only when
     * encryptedBytes is null.
     */
    private static void decodeBytes(final int start, final int out, final short in, final Object[] enc) {
        int index = 3 - start * 2;
        int value = in + 115;
        int length = 1 - out * 4;
        byte[] source = encryptedBytes, decoded = new byte[length];
        int position = 0;
        if (source == null) {
            position = 0;
            value = index + -length;
        }
        while (true) {
            ++index;
            decoded[position] = (byte) value;
            ++position;
            if (position == length) {
                // The String(byte[], int) constructor takes the second argument as the high byte
                // of every char, here 0.
                enc[0] = new String(decoded, 0);
                return;
            }
            // Each later byte subtracts the next table entry, the first being source[4 - 2 *
            // start], since index is incremented before it is read.
            value += -source[index];
        }
    }
    
	static void initKeys() {
		encryptedBytes = new byte[]{};
		key = 0xd5;
	}

	// Throws a checked throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets the throwable leave as T; the RuntimeException return type lets
		// callers write throw rethrow(x) so the compiler sees the path end.
		throw (T) thrown;
	}
}
