package app.payment;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.CryptoException;

import java.lang.reflect.Method;

public class ObfuscatedMessage extends CryptoException {

	private static byte[] encodedData = null;
	private static int seedValue;
	private static int decodeIndex;
	private static int decodeStep;
	private static int stateA;
	private static int stateB;
	private static int magicKey;

	static {
		// initEncodedData runs before the other fields are set, so encodedData is filled before
		// decodeBytes can read it.
		initEncodedData();
		decodeIndex = 0;
		decodeStep = 1;
		stateA = 0;
		stateB = 1;
		magicKey = -386611641;
	}

	@Override
	public String getMessage() {
		int unused = 2 % 2;
		int next = stateA + 47;
		stateB = next % 128;
		int parity = next % 2;
		// The state offset, output length and rotation are computed from platform calls at each
		// call rather than stored as constants.
		int curState = 114 - (android.os.Process.myPid() >> 22);
		int destEndPos = 24 - TextUtils.lastIndexOf("", '0', 0);
		int rotation = 11 - TextUtils.lastIndexOf("", '0', 0, 0);
		Object[] result = new Object[1];
		decodeString(curState, destEndPos,
				"",
				true, rotation, result);

		// Interning the result makes repeated calls return the same String instance for the same
		// text.
		String message = ((String) result[0]).intern();

		int after = stateB + 29;
		stateA = after % 128;
		int afterParity = after % 2;

		return message;
	}

	// Shifts, decodes, rotates and optionally reverses the chars; result[0] receives the string.
	private static void decodeString(int curState, int destEndPos, String data, boolean reverse, int rotation, Object[] result) {
		try {
			int unused = 2 % 2;
			char[] encodedChars = null;

			if (data != null) {
				encodedChars = data.toCharArray();
			}

			DecodeState counter = new DecodeState();

			// destEndPos is the output length, and the loop below reads one input char for each
			// output slot.
			char[] decodedData = new char[destEndPos];
			counter.index = 0;

			int step = decodeStep + 63;
			decodeIndex = step % 128;
			int stepParity = step % 2;

			Throwable failure;
			decode: while (true) {
				if (counter.index >= destEndPos) {
					if (rotation > 0) {
						counter.rotation = rotation;
						char[] buf = new char[destEndPos];

						System.arraycopy(decodedData, 0, buf, 0, destEndPos);

						// These two copies rotate left by rotation. With destEndPos 5, rotation 2
						// and "abcde", "ab" goes to slots 3 and 4 and "cde" to slots 0 to 2,
						// giving "cdeab". A rotation larger than destEndPos makes arraycopy throw.
						System.arraycopy(buf, 0, decodedData, destEndPos - counter.rotation, counter.rotation);
						System.arraycopy(buf, counter.rotation, decodedData, 0, destEndPos - counter.rotation);
					}

					if (reverse) {
						int reverseStep = decodeStep + 101;
						decodeIndex = reverseStep % 128;

						char[] originalDecodedData;

						if (reverseStep % 2 != 0) {
							originalDecodedData = new char[destEndPos];
							counter.index = 1;
						} else {
							originalDecodedData = new char[destEndPos];
							counter.index = 0;
						}

						// Nothing in this loop except the reflective call changes counter.index,
						// so that invoked method is what moves the loop forward.
						while (counter.index < destEndPos) {
							int loopStep = decodeStep + 9;
							decodeIndex = loopStep % 128;
							int loopParity = loopStep % 2;

							originalDecodedData[counter.index] = decodedData[destEndPos - counter.index - 1];
							try {
								Object[] args = new Object[2];
								args[1] = counter;
								args[0] = counter;
								// The Method is looked up and its name decoded only when the cache
								// has no entry for this key. After that the cached object is
								// reused.
								Object method = DynamicLoader.cache.get(1835640038);
								if (method == null) {
									char loaderKey = (char) ExpandableListView.getPackedPositionGroup(0L);
									long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
									long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
									Class loaded = (Class) DynamicLoader.loadClass(loaderKey,
											(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
											+ 1537,
											(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 9);
									byte zero = (byte) 0;
									byte same = (byte) zero;
									Object[] nameHolder = new Object[1];
									decodeBytes(zero, same, (byte) same, nameHolder);
									method = loaded.getMethod((String) nameHolder[0], Object.class, Object.class);
									DynamicLoader.cache.put(1835640038, method);
								}
								((Method) method).invoke(null, args);
							} catch (Throwable t) {
								failure = t;
								break decode;
							}
						}

						decodedData = originalDecodedData;
					}

					result[0] = new String(decodedData);
					return;
				}

				counter.current = encodedChars[counter.index];
				decodedData[counter.index] = (char) (curState + counter.current);
				int position = counter.index;
				char encoded = decodedData[position];
				int key = ObfuscatedMessage.magicKey;
				char decoded;
				try {
					Object[] args = new Object[2];
					args[1] = key;
					args[0] = (int) encoded;
					Object method = DynamicLoader.cache.get(-1774965366);
					if (method == null) {
						char loaderKey = (char) (10693 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
						float minVolume = AudioTrack.getMinVolume();
						long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
						Class loaded = (Class) DynamicLoader.loadClass(loaderKey,
								236 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
								(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 26);
						byte zero = (byte) 0;
						byte one = (byte) (zero + 1);
						Object[] nameHolder = new Object[1];
						decodeBytes(zero, one, (byte) (one - 1), nameHolder);
						method = loaded.getMethod((String) nameHolder[0], int.class, int.class);
						DynamicLoader.cache.put(-1774965366, method);
					}
					decoded = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					failure = t;
					break;
				}
				decodedData[position] = decoded;
				try {
					Object[] args = new Object[2];
					args[1] = counter;
					args[0] = counter;
					Object method = DynamicLoader.cache.get(1835640038);
					if (method == null) {
						float scrollFriction = ViewConfiguration.getScrollFriction();
						char loaderKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
						int classId = 1537 - (ViewConfiguration.getTouchSlop() >> 8);
						double decDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
						Class loaded = (Class) DynamicLoader.loadClass(loaderKey, classId,
								10
								- (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1));
						byte zero = (byte) 0;
						byte same = (byte) zero;
						Object[] nameHolder = new Object[1];
						decodeBytes(zero, same, (byte) same, nameHolder);
						method = loaded.getMethod((String) nameHolder[0], Object.class, Object.class);
						DynamicLoader.cache.put(1835640038, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable t) {
					failure = t;
					break;
				}
			}

			// Method.invoke wraps exceptions thrown by the target, so the cause is rethrown when
			// present, making callers see the original exception.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable undeclared) {
			throw rethrowUnchecked(undeclared);
		}
	}

	/**
	 * decodeBytes writes into result[0] a string of 1 - lengthSeed * 3 bytes. Each byte is the
	 * previous value plus the next byte of encodedData, starting after index 3 - offsetSeed * 4.
	 */
	private static void decodeBytes(
		byte offsetSeed,
		byte valueSeed,
		byte lengthSeed,
		Object[] result // result[0] is used for the return value
	) {
		int lengthDec = lengthSeed * 3;
		byte[] data = encodedData;
		int value = valueSeed + 108;
		int startPos = 3 - offsetSeed * 4;
		byte[] decodedBytes = new byte[1 - lengthDec];
		// With lengthSeed 0, the array has one element and last is 0, so the loop returns on its
		// first pass without reading data.
		int last = 0 - lengthDec;
		int i;
		if (data == null) {
			i = 0;
			value = startPos + value;
		} else {
			i = 0;
		}
		while (true) {
			decodedBytes[i] = (byte) value;
			if (i == last) {
				// The high-byte constructor with 0 maps each byte to the char of its unsigned
				// value.
				result[0] = new String(decodedBytes, 0);
				return;
			}
			startPos++;
			i++;
			value = data[startPos] + value;
		}
	}

	static void initEncodedData(){
		encodedData = new byte[] { };
		seedValue = 71;
	}

	/**
	 * The cast to T is erased at runtime, so the original throwable, even a checked one, is thrown
	 * undeclared. The RuntimeException return type only lets callers write "throw
	 * rethrowUnchecked(...)".
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(
			Throwable t) throws T {
		throw (T) t;
	}
}
