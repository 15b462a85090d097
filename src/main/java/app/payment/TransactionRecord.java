/*
 * Holds an account session, a reference string and a list of DeviceProfile2 details, and converts
 * them to and from JSON through toJson and withJsonObject. The JSON key names are not literals:
 * each is built at run time by decryptString from the static char table and methods found by
 * reflection and cached in ReflectionCache. The static initializer fills the key and char tables
 * before any decode reads them. Every getter and setter also steps the shared static counters
 * tempA and tempB modulo 128.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionRecord extends JsonModel implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Byte table that decodeKey reads to step from one output byte to the next; filled by
	 * initKeyTables.
	 */
	private static byte[] keyBytes = null;
	/**
	 * Only its low two bits are used, as the first argument of one decodeKey call inside
	 * decryptString.
	 */
	private static int keyOffset = 0;
	/**
	 * Source characters for decryptString; each entry passes through a reflective mapping before a
	 * slice is copied out.
	 */
	private static char[] charTable;
	/**
	 * cursorA and cursorB are stepped only inside decryptString, while tempA and tempB are stepped
	 * by the accessors and the JSON methods.
	 */
	private static int cursorA = 0;
	private static int cursorB = 1;
	private static int tempA;
	private static int tempB;
	/**
	 * These three fields are the whole instance state; the static tables and counters are shared
	 * by every instance and are not written by Java serialization.
	 */
	private SessionRecord account;
	private String reference;
	private List<DeviceProfile2> details;

	static {
		// initKeyTables runs first and initCharTable runs before the first decryptString call,
		// because decryptString reads charTable and its reflective lookups call decodeKey, which
		// reads keyBytes.
		initKeyTables();
		// Resets the counters to fixed starting values before the first decode.
		cursorA = 0;
		cursorB = 1;
		tempA = 0;
		tempB = 1;
		initCharTable();
		String keyOne;
		{
			String intern;
			int[] spec = {};
			Object[] result = new Object[1];
			decryptString(spec, false, "", result);
			// intern makes each decoded key a single shared String instance.
			intern = ((String) result[0]).intern();
			keyOne = intern;
		}
		KEY_ONE = keyOne;
		String keyTwo;
		{
			String intern;
			int[] spec = {};
			Object[] result = new Object[1];
			decryptString(spec, false, "", result);
			intern = ((String) result[0]).intern();
			keyTwo = intern;
		}
		KEY_TWO = keyTwo;
		String keyThree;
		{
			String intern;
			int[] spec = {};
			Object[] result = new Object[1];
			decryptString(spec, true, "", result);
			intern = ((String) result[0]).intern();
			keyThree = intern;
		}
		KEY_THREE = keyThree;
		int step = tempB + 3;
		tempA = step % 0x80;
		int parity = step % 2;
	}

	private static final String KEY_ONE;
	private static final String KEY_TWO;
	private static final String KEY_THREE;

	public void setDetails(List<DeviceProfile2> details) {
		int i = 2 % 2;
		int step = tempA + 83;
		int counter = step % 128;
		tempB = counter;
		int parity = step % 2;
		// The caller's list is stored as given, so later changes to that list show up in this
		// record.
		this.details = details;
		if (parity == 0) {
			((Object) null).hashCode();
			throw null;
		}
		counter += 87;
		tempA = counter % 128;
		int nextParity = counter % 2;
	}

	public void setAccount(SessionRecord account) {
		int i = 2 % 2;
		int step = tempB + 29;
		int counter = tempA = step % 128;
		int parity = step % 2;
		this.account = account;
		int next = counter + 13;
		tempB = next % 128;
		int nextParity = next % 2;
	}

	public void setReference(String reference) {
		int i = 2 % 2;
		int step = tempA + 41;
		int counter = tempB = step % 128;
		int parity = step % 2;
		this.reference = reference;
		int next = counter + 11;
		tempA = next % 128;
		if (next % 2 != 0) {
			int trap = 68 / 0;
		}
	}

	public TransactionRecord() {
	}

	public String getReference() {
		int i = 2 % 2;
		int step = tempA + 43;
		int counter = tempB = step % 128;
		int parity = step % 2;
		String value = reference;
		int next = counter + 71;
		tempA = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return value;
	}

	public SessionRecord getAccount() {
		int i = 2 % 2;
		int step = tempA + 37;
		tempB = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return account;
	}

	public List<DeviceProfile2> getDetails() {
		int i = 2 % 2;
		int step = tempA + 99;
		int counter = tempB = step % 128;
		int parity = step % 2;
		List<DeviceProfile2> list = this.details;
		int next = counter + 27;
		tempA = next % 128;
		if (next % 2 != 0) {
			int trap = 27 / 0;
		}
		return list;
	}

	public TransactionRecord(AccountProfile transaction) {
		// The transaction and each object along getLocation().getOwner() must be non-null;
		// otherwise a NullPointerException is thrown here, before any field is set.
		this.account = transaction.getLocation().getOwner().getSession();
		this.reference = transaction.getTitle();
		this.details = transaction.getDetails();
	}

	/**
	 * Converts each detail with toJsonObject into a JSONArray, so a null list is written as an
	 * empty array rather than left out. It then puts reference, the converted account and that
	 * array under three decoded keys, chaining the calls because JSONObject.put returns the same
	 * object.
	 */
	@Override
	public JSONObject toJson() throws JSONException {
		int i = 2 % 2;
		JSONArray arrayDetails = new JSONArray();
		List<DeviceProfile2> details = this.details;
		if (details != null) {
			int step = tempA + 25;
			tempB = step % 128;
			Iterator<DeviceProfile2> iterator;
			if (step % 2 == 0) {
				iterator = details.iterator();
				int trap = 55 / 0;
			} else {
				iterator = details.iterator();
			}

			while (iterator.hasNext()) {
				int next = tempB + 109;
				tempA = next % 0x80;
				int parity = next % 2;
				arrayDetails.put(toJsonObject(iterator.next()));
			}
		}
		JSONObject object = new JSONObject();
		String referenceKey;
		{
			int[] spec = {};
			Object[] result = new Object[1];
			decryptString(spec, true, "", result);
			referenceKey = ((String) result[0]).intern();
		}
		JSONObject withReference = object.put(referenceKey, reference);
		String accountKey;
		{
			int[] spec = {};
			Object[] result = new Object[1];
			decryptString(spec, false, "", result);
			accountKey = ((String) result[0]).intern();
		}
		JSONObject withAccount = withReference.put(accountKey, toJsonObject(account));
		String detailsKey;
		{
			int[] spec = {};
			Object[] result = new Object[1];
			decryptString(spec, false, "", result);
			detailsKey = ((String) result[0]).intern();
		}
		return withAccount.put(detailsKey, arrayDetails);
	}

	/**
	 * Hands the object to the base class first, then reads reference, account and details through
	 * getStringValue, getObject and getList. Each key is decoded with the same arguments toJson
	 * uses for that field. Returns this so calls can be chained.
	 */
	@Override
	public JsonModel withJsonObject(JSONObject jsonObject)
			throws JSONException {
		int i = 2 % 2;
		String key;
		int step = tempA + 93;
		tempB = step % 128;
		int parity = step % 2;
		super.withJsonObject(jsonObject);
		{
			int[] spec = {};
			Object[] result = new Object[1];
			decryptString(spec, true, "", result);
			key = ((String) result[0]).intern();
		}
		this.reference = getStringValue(key);
		{
			int[] spec = {};
			Object[] result = new Object[1];
			decryptString(spec, false, "", result);
			key = ((String) result[0]).intern();
		}
		this.account = getObject(key, true, SessionRecord.class);
		{
			int[] spec = {};
			Object[] result = new Object[1];
			decryptString(spec, false, "", result);
			key = ((String) result[0]).intern();
		}
		this.details = getList(key, false, DeviceProfile2.class);
		int next = tempB + 1;
		tempA = next % 128;
		if (next % 2 != 0) {
			int trap = 21 / 0;
		}
		return this;
	}

	// Decodes an obfuscated string constant from the character table into out[0].
	private static void decryptString(int[] spec, boolean reverse, String flags, Object[] out) {
		// spec is read by position: offset and length of the slice taken from the table, a shift
		// subtracted from each char, and a left-rotation count. The stages run in a fixed order
		// (table mapping, flag mixing, rotation, reversal, shift), and rotation and reversal do
		// not commute, so reordering them changes the output.
		try {
			int i = 2 % 2;
			int step = cursorB + 31;
			cursorA = step % 128;
			int parity = step % 2;
			// A null flags leaves flagBytes null and skips the mixing stage entirely.
			byte[] flagBytes = (byte[]) (flags != null ? flags.getBytes("") : flags);
			// The loop index lives in an IndexHolder so the reflectively invoked step method can
			// advance it.
			IndexHolder position = new IndexHolder();
			int offset = spec[0];
			int length = spec[1];
			int shift = spec[2];
			int rotation = spec[3];
			char[] table = TransactionRecord.charTable;
			Throwable failure;
			// A reflective failure leaves this labeled block with failure set, skipping the
			// assignment to out[0].
			decode: {
				if (table != null) {
					int tableLength = table.length;
					char[] decodedTable = new char[tableLength];
					for (int index = 0; index < tableLength; index++) {
						char c = table[index];
						char charValue;
						try {
							Object[] args = {(int) c};
							// Each method is looked up once under a fixed integer key, then reused
							// from ReflectionCache.methodCache.
							Object method = ReflectionCache.methodCache.get(1358085262);
							if (method == null) {
								float minVolume = AudioTrack.getMinVolume();
								method = ((Class) ReflectionCache.loadClass((char) (minVolume
										> 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
										(ViewConfiguration.getLongPressTimeout() >> 16) + 32,
										16 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
										.getMethod("", int.class);
								ReflectionCache.methodCache.put(1358085262, method);
							}
							charValue = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							break decode;
						}
						decodedTable[index] = charValue;
					}
					table = decodedTable;
				}
				char[] chars = new char[length];
				// Takes length chars from the mapped table, starting at offset.
				System.arraycopy(table, offset, chars, 0, length);
				if (flagBytes != null) {
					int flagStep = cursorB + 81;
					cursorA = flagStep % 128;
					int flagParity = flagStep % 2;
					char[] mixed = new char[length];
					position.index = 0;
					int loopStep = cursorB + 51;
					cursorA = loopStep % 128;
					if (loopStep % 2 != 0) {
						int trap = 2 / 4;
					}
					// previous starts at zero and then holds the last mixed output char, so each
					// char is combined with the result for the char before it.
					char previous = '\0';
					while (position.index < length) {
						int charStep = cursorA + 119;
						cursorB = charStep % 128;
						int charParity = charStep % 2;
						// A flag byte of 1 sends the char through one two-argument method, and any
						// other value sends it through another; both get the current char first
						// and the previous output char second.
						if (flagBytes[position.index] == 1) {
							int branchStep = cursorA + 77;
							cursorB = branchStep % 128;
							int branchParity = branchStep % 2;
							int current = position.index;
							char currentChar = chars[position.index];
							char charValue;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) currentChar;
								Object method = ReflectionCache.methodCache.get(103665002);
								if (method == null) {
									long elapsedRealtime = SystemClock.elapsedRealtime();
									Class type = (Class) ReflectionCache.loadClass((char) ((elapsedRealtime
											< 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
											(ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1323,
											android.graphics.ImageFormat.getBitsPerPixel(0) + 9);
									byte first = (byte) (keyOffset & 3);
									byte second = (byte) (first - 2);
									Object[] name = new Object[1];
									decodeKey(first, second, (byte) (second - 1), name);
									method = type.getMethod((String) name[0], int.class, int.class);
									ReflectionCache.methodCache.put(103665002, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								failure = e;
								break decode;
							}
							mixed[current] = charValue;
						} else {
							int current = position.index;
							char currentChar = chars[position.index];
							char charValue;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) currentChar;
								Object method = ReflectionCache.methodCache.get(-1972867000);
								if (method == null) {
									Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getLongPressTimeout()
											>> 16), 1020 - TextUtils.lastIndexOf("", '0'),
											View.MeasureSpec.getSize(0) + 20);
									byte first = (byte) 1;
									byte second = (byte) (first - 1);
									Object[] name = new Object[1];
									decodeKey(first, second, (byte) (second - 1), name);
									method = type.getMethod((String) name[0], int.class, int.class);
									ReflectionCache.methodCache.put(-1972867000, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								failure = e;
								break decode;
							}
							mixed[current] = charValue;
						}
						previous = mixed[position.index];
						// Advances position.index.
						try {
							// The same holder fills both argument slots, and nothing else in this
							// loop moves position.index forward.
							Object[] args = new Object[2];
							args[1] = position;
							args[0] = position;
							Object method = ReflectionCache.methodCache.get(-246198189);
							if (method == null) {
								char classKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
								int classOffset = Color.rgb(0, 0, 0) + 16778228;
								long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
								Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
										(elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 8);
								byte first = (byte) 0;
								byte second = (byte) first;
								Object[] name = new Object[1];
								decodeKey(first, second, (byte) (second - 1), name);
								method = type.getMethod((String) name[0], Object.class, Object.class);
								ReflectionCache.methodCache.put(-246198189, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							break decode;
						}
					}
					chars = mixed;
				}
				// Rotates left by rotation: with length 5 and rotation 2, split is 3, the first
				// two chars move to the end and the rest move to the front, so abcde becomes
				// cdeab.
				if (rotation > 0) {
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					int split = length - rotation;
					System.arraycopy(copy, 0, chars, split, rotation);
					System.arraycopy(copy, rotation, chars, 0, split);
				}
				// Position 0 takes the last char, so abc becomes cba.
				if (reverse) {
					int reverseStep = cursorA + 103;
					cursorB = reverseStep % 0x80;
					int reverseParity = reverseStep % 2;
					char[] reversed = new char[length];
					position.index = 0;
					while (position.index < length) {
						reversed[position.index] = chars[length - position.index - 1];
						position.index++;
					}
					chars = reversed;
				}
				// Subtracts shift, which is spec[2], from each code unit; with shift 3, d becomes
				// a.
				if (shift > 0) {
					position.index = 0;
					while (position.index < length) {
						chars[position.index] = (char) (chars[position.index] - spec[2]);
						position.index++;
					}
				}
				String decoded = new String(chars);
				int endStep = cursorB + 125;
				cursorA = endStep % 0x80;
				int endParity = endStep % 2;
				out[0] = decoded;
				return;
			}
			// Reflection wraps an exception thrown by the invoked method in an
			// InvocationTargetException, so its cause is rethrown when there is one and the
			// failure itself otherwise.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable undeclared) {
			// Every Throwable leaves through rethrow, so checked ones need no throws clause.
			throw rethrow(undeclared);
		}
	}

	static void initCharTable() {
		charTable = new char[]{};

	}

	/**
	 * Builds a String of length * 3 + 1 chars; with length 2, last is 6 and seven bytes are
	 * produced. The running value starts at seed + 97, or at last minus that sum when keyBytes is
	 * null. After each byte it drops by keyBytes[position], where position starts at offset + 4
	 * and rises by one per byte. The String constructor with high byte 0 maps each byte b to the
	 * char b & 0xFF.
	 */
	private static void decodeKey(int seed, byte length, short offset, Object[] out) {
		int value = seed + 97;
		int last = length * 3;
		int position = offset + 4;
		byte[] bytes = keyBytes;
		byte[] result = new byte[last + 1];
		int index;
		if (bytes == null) {
			value = -value + last;
			index = 0;
		} else {
			index = 0;
		}
		while (true) {
			result[index] = (byte) value;
			position++;
			if (index == last) {
				out[0] = new String(result, 0);
				return;
			}
			index++;
			value = -bytes[position] + value;
		}
	}

	static void initKeyTables() {
		keyBytes = new byte[]{};
		keyOffset = 62;

	}

	/**
	 * The cast to T is erased at run time, so any Throwable, checked or not, is thrown without
	 * being declared; the RuntimeException return type only lets callers write throw rethrow(e).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
