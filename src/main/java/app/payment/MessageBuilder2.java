/*
 * Supplies an exception whose message is built at call time from a decoded prefix, the runtime
 * class name and a decoded suffix. decodeString reverses a 16-round cipher over pairs of chars. It
 * uses the four static char keys and a round function found by reflection, and caches that Method
 * in DynamicLoader.methodCache under an integer id. The method name comes from decodeKey, which
 * builds a short string from the static byte table. The static initializer runs initFields first,
 * so key is set before any decoding.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.CryptoException;

import java.lang.reflect.Method;

public class MessageBuilder2 extends CryptoException {
	private static byte[] key;

	private static int keySeed;

	private static int decodeCounter;

	private static int decodeSeed;

	private static int messageCounter;

	private static int messageSeed;

	private static char k3;

	private static char k0;

	private static char k1;

	private static char k2;

	static {
		initFields();
		decodeCounter = 0;
		decodeSeed = 1;
		messageCounter = 0;
		messageSeed = 1;
		k3 = '\u5814';
		k0 = '\u10fe';
		k1 = '\u7923';
		k2 = '\uc0f9';
	}

	@Override
	public String getMessage() {
		int zero = 2 % 2;
		// For any fade duration below 65536 the shift gives 0, so the prefix length is 8.
		int prefixLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 8;
		Object[] prefixResult = new Object[1];
		decodeString(prefixLength, "", prefixResult);
		String prefix = ((String) prefixResult[0]).intern();
		String name = this.getClass().getName();
		// Likewise, a fling velocity below 65536 leaves the suffix length at 9.
		int suffixLength = 9 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
		Object[] suffixResult = new Object[1];
		decodeString(suffixLength, "", suffixResult);
		// getClass() yields the runtime class, so a subclass gets its own name in the message.
		String message = prefix + name + ((String) suffixResult[0]).intern();
		int next = messageSeed + 109;
		messageCounter = next % 128;
		if (next % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return message;
	}

	/**
	 * Stores the first length decoded chars in result[0]. Input chars are taken two at a time, so
	 * the encoded text needs an even count of chars and at least length of them.
	 */
	private static void decodeString(int length, String test, Object[] result) {
		try {
			int zero = 2 % 2;
			int next = decodeSeed + 107;
			int state = next % 128;
			decodeCounter = state;
			int parity = next % 2;
			Object source;
			if (test != null) {
				state += 45;
				decodeSeed = state % 128;
				int stateParity = state % 2;
				source = test.toCharArray();
				int after = decodeCounter + 109;
				decodeSeed = after % 128;
				int afterParity = after % 2;
			} else {
				source = test;
			}
			char[] input = (char[]) source;
			Cursor cursor = new Cursor();
			char[] output = new char[input.length];
			cursor.position = 0;
			char[] pair = new char[2];
			while (cursor.position < input.length) {
				int step = decodeCounter + 41;
				decodeSeed = step % 128;
				int stepParity = step % 2;
				pair[0] = input[cursor.position];
				pair[1] = input[cursor.position + 1];
				// Each pair starts from this sum, which drops by 40503 per round: after 16 rounds
				// it is 58224 - 16 × 40503 = -589824.
				int sum = 58224;
				int round = 0;
				while (true) {
					Throwable error;
					failed: {
						// Each char pair goes through 16 rounds, each half computed by a reflectively loaded helper
						if (round < 16) {
							int roundStep = decodeCounter + 67;
							decodeSeed = roundStep % 128;
							int roundParity = roundStep % 2;
							char right = pair[1];
							char left = pair[0];
							// + binds tighter than ^, so this is (left + sum) XOR ((left << 4) +
							// key). The (char) cast keeps only the low 16 bits of k0 XOR the mask.
							int mixed = left + sum ^ (left << 4) + (char) (int) (k0 ^ 0x766971c927398f5dL);
							int shifted = left >>> 5;
							char k1 = MessageBuilder2.k1;
							char newRight;
							try {
								Object[] args = new Object[4];
								args[3] = (int) k1;
								args[2] = shifted;
								args[1] = mixed;
								args[0] = (int) right;
								// The Method is fetched once and then cached under this id. On a
								// miss, the class comes from DynamicLoader, the name from
								// decodeKey, and getMethod looks for four int parameters.
								Object method = DynamicLoader.methodCache.get(22494216);
								if (method == null) {
									Class type = (Class) DynamicLoader.loadClass((char) Color.red(0),
											ExpandableListView.getPackedPositionType(0L) + 1021,
											(ViewConfiguration.getFadingEdgeLength() >> 16) + 20);
									byte first = (byte) 0;
									byte second = (byte) first;
									Object[] nameResult = new Object[1];
									decodeKey(first, second, (byte) second, nameResult);
									method = type.getMethod((String) nameResult[0], int.class, int.class, int.class, int.class);
									DynamicLoader.methodCache.put(22494216, method);
								}
								// A null receiver means the method found must be static; its
								// result is unboxed as a Character to become the new right char.
								newRight = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable cause) {
								error = cause;
								break failed;
							}
							pair[1] = newRight;
							char oldLeft = pair[0];
							// Same mixing as the first half, applied to the new right char with
							// k2, and the helper is passed k3.
							int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (k2 ^ 0x766971c927398f5dL);
							int shiftedRight = newRight >>> 5;
							char k3 = MessageBuilder2.k3;
							char newLeft;
							try {
								Object[] args = new Object[4];
								args[3] = (int) k3;
								args[2] = shiftedRight;
								args[1] = mixedRight;
								args[0] = (int) oldLeft;
								// Shares cache id 22494216 with the lookup above, so whichever
								// half runs first fills the cache and both halves call the same
								// method.
								Object method = DynamicLoader.methodCache.get(22494216);
								if (method == null) {
									char typeKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
									long uptimeMillis = SystemClock.uptimeMillis();
									Class type = (Class) DynamicLoader.loadClass(typeKey,
											1022 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
											(byte) KeyEvent.getModifierMetaStateMask() + 21);
									byte first = (byte) 0;
									byte second = (byte) first;
									Object[] nameResult = new Object[1];
									decodeKey(first, second, (byte) second, nameResult);
									method = type.getMethod((String) nameResult[0], int.class, int.class, int.class, int.class);
									DynamicLoader.methodCache.put(22494216, method);
								}
								newLeft = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable cause) {
								error = cause;
								break failed;
							}
							pair[0] = newLeft;
							sum -= 40503;
							round++;
							continue;
						}
						// After all 16 rounds, the pair is written back at the same position it
						// was read from.
						output[cursor.position] = pair[0];
						output[cursor.position + 1] = pair[1];
						try {
							Object[] args = new Object[2];
							args[1] = cursor;
							args[0] = cursor;
							// Nothing else in this loop changes cursor.position, so the outer loop
							// relies on this call to advance it. The same Cursor is passed as both
							// arguments.
							Object method = DynamicLoader.methodCache.get(842687319);
							if (method == null) {
								Class type = (Class) DynamicLoader.loadClass((char) (KeyEvent.getDeadChar(0,
										0) + 59548), 858 - (ViewConfiguration.getJumpTapTimeout() >> 16),
										View.MeasureSpec.makeMeasureSpec(0, 0) + 10);
								byte first = (byte) 0;
								byte second = (byte) (first + 1);
								Object[] nameResult = new Object[1];
								// A second argument of 1 raises the start value by 2, giving a
								// different name from the round-function lookup.
								decodeKey(first, second, (byte) (second - 1), nameResult);
								method = type.getMethod((String) nameResult[0], Object.class, Object.class);
								DynamicLoader.methodCache.put(842687319, method);
							}
							((Method) method).invoke(null, args);
							// Leaves only the inner loop; the outer loop then reads the next pair.
							break;
						} catch (Throwable cause) {
							error = cause;
						}
					}
					// Reflection wraps whatever the target throws in InvocationTargetException, so
					// the cause is rethrown when present to surface the target's own exception.
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
			}
			String decoded = new String(output, 0, length);
			int after = decodeSeed + 35;
			decodeCounter = after % 128;
			int afterParity = after % 2;
			result[0] = decoded;
		} catch (Throwable thrown) {
			// Lets any checked Throwable leave without a throws clause.
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Builds a string of constant * 4 + 1 bytes. The first byte is signatureTermination * 2 + 66,
	 * and each later byte is the previous one minus the next table entry, with the first read at
	 * index 4 - groupId * 3. With constant 0, as in every call here, one byte is written and the
	 * loop returns before reading the table.
	 */
	private static void decodeKey(byte constant, int signatureTermination, byte groupId, Object[] keysList) {
		int value = signatureTermination * 2 + 66;
		int length = constant * 4 + 1;
		byte[] table = key;
		int index = 3 - groupId * 3;
		byte[] bytes = new byte[length];
		int position;
		if (table == null) {
			position = 0;
			value += -length;
		} else {
			position = 0;
		}
		while (true) {
			bytes[position] = (byte) value;
			index++;
			if (++position == length) {
				// The hibyte constructor puts 0 in the high half of each char, so each byte b
				// becomes char (b & 0xff).
				keysList[0] = new String(bytes, 0);
				return;
			}
			value += -table[index];
		}
	}

	/**
	 * Sets the byte table read by decodeKey, along with keySeed.
	 */
	static void initFields() {
		key = new byte[] {};
		keySeed = 60;
	}

	/**
	 * Through erasure the cast does nothing at run time, so the original Throwable is thrown
	 * unchanged, and a caller can write throw rethrowUnchecked(t) to end a method.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
		throw (T) t;
	}

}
