/*
 * LinkItem holds a label, summary, link and integer position and converts them to and from a
 * JSONObject on top of what JsonModel already stores. Its JSON keys are not literals: each one is
 * built at run time by decode, which copies a slice of a static char table, maps characters
 * through static methods found by reflection and cached in DynamicLoader.cache, then optionally
 * rotates, reverses and shifts the result. The static initializer must fill decodeTable and
 * charTable before any decode call. Every accessor also steps the static counters flowState and
 * displayState, which all instances share, and branches on their parity.
 */
package app.payment;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkItem extends JsonModel {
	private String label;
	private String summary;
	private String link;
	private int position;
	/**
	 * Bytes read by decodeChunk as successive deltas; initKeys sets this to a non-null array.
	 */
	private static byte[] decodeTable;
	/**
	 * Characters that decode slices by offset and length; initDecodeTable sets it.
	 */
	private static char[] charTable;
	private static int tableSize;
	// Counters stepped on every call; their parity selects the branches below.
	private static int tickA;
	private static int tickB;
	/**
	 * Kept in the range 0 to 127 by the % 128 applied at each update.
	 */
	private static int flowState;
	private static int displayState;
	/**
	 * The four keys are decoded once in the static initializer with the same reversed flags, in
	 * the same order, as the keys in toJson and withJsonObject.
	 */
	private static final String primaryKey;
	private static final String secondaryKey;
	private static final String tertiaryKey;
	private static final String quaternaryKey;

	/**
	 * Stores the arguments as given, without touching the shared counters.
	 */
	public LinkItem(String label, String summary, String link, int position) {
		this.label = label;
		this.summary = summary;
		this.link = link;
		this.position = position;
	}

	/**
	 * Set the summary
	 * @param summary The summary
	 */
	public void setSummary(String summary) {
		int unused = 2 % 2;
		// With the initial counters (displayState 1, flowState 28), 1 + 33 = 34 sets flowState to
		// 34, and 34 + 43 = 77 then sets displayState to 77.
		int next = displayState + 33;
		int state = next % 128;
		flowState = state;
		int parity = next % 2;
		this.summary = summary;
		if(parity != 0) {
			((Object) null).hashCode();
			throw null;
		}
		state += 43;
		displayState = state % 128;
		if(state % 2 == 0) {
			int fault = 31 / 0;
		}
	}

	/**
	 * Set the link
	 * @param link The link
	 */
	public void setLink(String link) {
		int unused = 2 % 2;
		// Starting from flowState 28: 28 + 19 = 47 goes to displayState, and 47 + 17 = 64 goes
		// back to flowState.
		int next = flowState + 19;
		int state = displayState = next % 128;
		int parity = next % 2;
		this.link = link;
		int after = state + 17;
		flowState = after % 128;
		int afterParity = after % 2;
	}

	/**
	 * Set the label
	 * @param label The label
	 */
	public void setLabel(String label) {
		int unused = 2 % 2;
		// The first step writes displayState and the second writes flowState, so each call updates
		// both counters.
		int next = flowState + 91;
		int state = next % 128;
		displayState = state;
		int parity = next % 2;
		this.label = label;
		if(parity == 0) {
			int fault = 26 / 0;
		}
		state += 37;
		flowState = state % 128;
		if(state % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Set the position
	 * @param position The position
	 */
	public void setPosition(int position) {
		int unused = 2 % 2;
		int next = flowState + 69;
		displayState = next % 128;
		int parity = next % 2;
		this.position = position;
		if(parity == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Get the label
	 * @return The label
	 */
	public String getLabel() {
		int unused = 2 % 2;
		int next = displayState + 105;
		int state = flowState = next % 128;
		int parity = next % 2;
		String value = this.label;
		int after = state + 65;
		displayState = after % 128;
		int afterParity = after % 2;
		return value;
	}

	/**
	 * Get the summary
	 * @return The summary
	 */
	public String getSummary() {
		int unused = 2 % 2;
		// The counter is updated before the parity test, so the new value persists whichever
		// branch is taken.
		int next = displayState + 93;
		flowState = next % 128;
		if(next % 2 != 0) {
			throw null;
		}

		return this.summary;
	}

	/**
	 * Get the link
	 * @return The link
	 */
	public String getLink() {
		int unused = 2 % 2;
		// Both updates start from the same saved displayState, so flowState ends up as
		// (displayState + 89) % 128 even though it is written twice.
		int state = displayState;
		int next = state + 89;
		flowState = next % 128;
		int parity = next % 2;
		String value = this.link;
		int after = state + 89;
		flowState = after % 128;
		int afterParity = after % 2;
		return value;
	}

	/**
	 * Get the position
	 * @return The position
	 */
	public int getPosition() {
		int unused = 2 % 2;
		int next = displayState + 17;
		flowState = next % 128;
		int parity = next % 2;
		int value = this.position;
		if(parity != 0) {
			int fault = 53 / 0;
		}
		return value;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		int unused = 2 % 2;
		int next = flowState + 83;
		displayState = next % 128;
		int parity = next % 2;

		// Starts from the superclass's JSON so its entries are kept, then adds four more; every
		// call decodes and interns the keys again.
		JSONObject json = super.toJson();
		Object[] labelKey = new Object[1];
		decode(new int[0], false, "", labelKey);
		json = json.put(((String) labelKey[0]).intern(), this.label);
		Object[] summaryKey = new Object[1];
		decode(new int[0], true, "", summaryKey);
		json = json.put(((String) summaryKey[0]).intern(), this.summary);
		Object[] linkKey = new Object[1];
		decode(new int[0], true, "", linkKey);
		json = json.put(((String) linkKey[0]).intern(), this.link);
		Object[] positionKey = new Object[1];
		decode(new int[0], false, "", positionKey);
		// The position is stored as a JSON number, not a string.
		json = json.put(((String) positionKey[0]).intern(), this.position);
		int after = flowState + 69;
		displayState = after % 128;
		if(after % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return json;
	}

	@Override
	public JsonModel withJsonObject(JSONObject json) throws JSONException {
		int unused = 2 % 2;
		int next = flowState + 91;
		displayState = next % 128;
		int parity = next % 2;

		// The superclass reads its own state first; getStringValue and getInt are inherited and
		// are called with the same decoded keys that toJson writes.
		super.withJsonObject(json);
		Object[] labelKey = new Object[1];
		decode(new int[0], false, "", labelKey);
		this.label = this.getStringValue(((String) labelKey[0]).intern());
		Object[] summaryKey = new Object[1];
		decode(new int[0], true, "", summaryKey);
		this.summary = this.getStringValue(((String) summaryKey[0]).intern());
		Object[] linkKey = new Object[1];
		decode(new int[0], true, "", linkKey);
		this.link = this.getStringValue(((String) linkKey[0]).intern());
		Object[] positionKey = new Object[1];
		decode(new int[0], false, "", positionKey);
		this.position = this.getInt(((String) positionKey[0]).intern(), false);
		int after = displayState + 15;
		flowState = after % 128;
		int afterParity = after % 2;
		// Returns this instance, so the call can be chained.
		return this;
	}

	// Builds a string from a slice of the char table, then applies the mask, rotation, reversal and shift.
	private static void decode(int[] data, boolean reversed, String mask, Object[] out) {
		try {
			Object maskValue = mask;
			int unused = 2 % 2;
			// When a mask is given, its bytes act as per-character flags: a byte equal to 1
			// selects one reflected mapping and any other value selects the other.
			if(mask != null) {
				int next = tickB + 117;
				tickA = next % 128;
				int parity = next % 2;
				maskValue = mask.getBytes("");
			}

			byte[] maskBytes = (byte[]) maskValue;
			IndexHolder cursor = new IndexHolder();
			// data must hold at least four ints: offset, length, shift and rotation, in that
			// order.
			int offset = data[0];
			int length = data[1];
			int shift = data[2];
			int rotation = data[3];
			char[] table = charTable;
			Throwable failure;
			decoding: {
				// Each table character passes through a one-argument static method that is looked
				// up once and then cached under a fixed id, so later calls skip the class lookup.
				if(table != null) {
					int tableLength = table.length;
					char[] mapped = new char[tableLength];

					for(int i = 0; i < tableLength; i++) {
						char original = table[i];
						char mappedChar;
						try {
							Object[] args = {(int) original};
							Object method = DynamicLoader.cache.get(1358085262);
							if(method == null) {
								float complexToFloat = TypedValue.complexToFloat(0);
								long elapsedRealtime = SystemClock.elapsedRealtime();
								method = ((Class) DynamicLoader.loadClass((char) (complexToFloat
										> 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
										(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 31,
										(android.os.Process.myTid() >> 22) + 16)).getMethod("", int.class);
								DynamicLoader.cache.put(1358085262, method);
							}
							mappedChar = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							failure = thrown;
							// Breaking out of the labeled block skips the result and goes to the
							// cause-unwrapping code after it.
							break decoding;
						}
						mapped[i] = mappedChar;
					}

					table = mapped;
				}

				char[] chars = new char[length];
				// offset + length must lie within the table, or arraycopy throws.
				System.arraycopy(table, offset, chars, 0, length);
				if(maskBytes != null) {
					char[] unmasked = new char[length];
					cursor.index = 0;
					// previous holds the last output character, starting at '\0', and is passed
					// along with the current one so that each output can depend on the one before
					// it.
					char previous = '\0';

					while(cursor.index < length) {
						// The mask must contain at least length bytes.
						if(maskBytes[cursor.index] == 1) {
							int slot = cursor.index;
							char current = chars[cursor.index];
							char mappedChar;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								Object method = DynamicLoader.cache.get(103665002);
								if(method == null) {
									float scrollFriction = ViewConfiguration.getScrollFriction();
									Class owner = (Class) DynamicLoader.loadClass((char) (1
											- (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
											TextUtils.indexOf("", '0', 0) + 1324,
											(ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8);
									byte seed = (byte) -1;
									byte step = (byte) (seed + 1);
									Object[] name = new Object[1];
									decodeChunk(seed, step, (byte) (step + 2), name);
									method = owner.getMethod((String) name[0], int.class, int.class);
									DynamicLoader.cache.put(103665002, method);
								}
								mappedChar = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								failure = thrown;
								break decoding;
							}
							unmasked[slot] = mappedChar;
							int next = tickA + 7;
							tickB = next % 128;
							int parity = next % 2;
						} else {
							int slot = cursor.index;
							char current = chars[cursor.index];
							char mappedChar;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								Object method = DynamicLoader.cache.get(-1972867000);
								if(method == null) {
									Class owner = (Class) DynamicLoader.loadClass((char) (android.os.Process.myPid()
											>> 22), 1021 - View.resolveSizeAndState(0, 0, 0),
											(ViewConfiguration.getDoubleTapTimeout() >> 16) + 20);
									byte seed = (byte) -1;
									byte step = (byte) (seed + 1);
									Object[] name = new Object[1];
									decodeChunk(seed, step, (byte) (step + 1), name);
									method = owner.getMethod((String) name[0], int.class, int.class);
									DynamicLoader.cache.put(-1972867000, method);
								}
								mappedChar = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								failure = thrown;
								break decoding;
							}
							unmasked[slot] = mappedChar;
						}

						// The loop has no increment of its own, so it moves forward only if this
						// reflected call, which receives the cursor twice, changes cursor.index.
						previous = unmasked[cursor.index];
						try {
							Object[] args = new Object[2];
							args[1] = cursor;
							args[0] = cursor;
							Object method = DynamicLoader.cache.get(-246198189);
							if(method == null) {
								char first = (char) (TextUtils.lastIndexOf("", '0') + 1);
								int second = 1012 - (ViewConfiguration.getPressedStateDuration() >> 16);
								long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
								Class owner = (Class) DynamicLoader.loadClass(first, second,
										(elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 8);
								byte seed = (byte) -1;
								byte step = (byte) (seed + 1);
								Object[] name = new Object[1];
								decodeChunk(seed, step, (byte) step, name);
								method = owner.getMethod((String) name[0], Object.class, Object.class);
								DynamicLoader.cache.put(-246198189, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							failure = thrown;
							break decoding;
						}
					}

					chars = unmasked;
				}

				// Left rotation, which needs rotation <= length; for example, with length 5 and
				// rotation 2, "abcde" gives split 3 and becomes "cdeab".
				if(rotation > 0) {
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					int split = length - rotation;
					System.arraycopy(copy, 0, chars, split, rotation);
					System.arraycopy(copy, rotation, chars, 0, split);
				}

				// Both branches build the same empty array starting at 0, and position i takes
				// chars[length - 1 - i], so "cdeab" becomes "baedc".
				if(reversed) {
					int next = tickA + 61;
					tickB = next % 128;
					char[] flipped;
					int start;
					if(next % 2 == 0) {
						flipped = new char[length];
						start = 0;
					} else {
						start = 0;
						flipped = new char[length];
					}

					while(true) {
						cursor.index = start;
						if(cursor.index >= length) {
							break;
						}
						flipped[cursor.index] = chars[length - cursor.index - 1];
						start = cursor.index + 1;
					}

					chars = flipped;
				}

				// Subtracts the shift (data[2]) from each character; for example, 'd' (100) with
				// shift 3 gives 'a' (97).
				if(shift > 0) {
					cursor.index = 0;
					int next = tickA + 69;
					tickB = next % 128;
					int parity = next % 2;
					while(cursor.index < length) {
						chars[cursor.index] = (char) (chars[cursor.index] - data[2]);
						cursor.index++;
						int step = tickA + 29;
						tickB = step % 128;
						int stepParity = step % 2;
					}
				}

				out[0] = new String(chars);
				return;
			}

			// Reflection failures are reported by their underlying cause when there is one.
			Throwable cause = failure.getCause();
			if(cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			// Hands the throwable to rethrow, which lets checked exceptions leave this method
			// without a throws clause.
			throw rethrow(thrown);
		}
	}

	/**
	 * Must run before any decode call; the static initializer calls it right before the four key
	 * decodes.
	 */
	static void initDecodeTable() {
		charTable = new char[0];
	}

	/**
	 * Builds a string of 1 - count * 3 bytes. The first byte is base + 97, plus seed + 4 when
	 * decodeTable is null, and each later byte adds the next decodeTable entry, starting at index
	 * seed + 5. Callers pass seed -1 and count 0, which gives a single byte without reading the
	 * table.
	 */
	private static void decodeChunk(short seed, byte count, short base, Object[] out) {
		byte[] table = decodeTable;
		int value = base + 97;
		int index = seed + 4;
		int length = 1 - count * 3;
		byte[] bytes = new byte[length];
		int written;
		if(table == null) {
			written = 0;
			value = index + value;
		} else {
			written = 0;
		}

		while(true) {
			int nextWritten = written + 1;
			index++;
			bytes[written] = (byte) value;
			if(nextWritten == length) {
				// This String constructor turns each byte into a char whose high byte is 0.
				out[0] = new String(bytes, 0);
				return;
			}

			byte delta = table[index];
			written = nextWritten;
			value = delta + value;
		}
	}

	/**
	 * Because this leaves decodeTable non-null, decodeChunk takes base + 97 as its starting value
	 * without adding seed + 4.
	 */
	static void initKeys() {
		decodeTable = new byte[0];
		tableSize = 122;
	}

	// Rethrows any throwable unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the original object is thrown unchanged; the
		// declared return type lets callers write throw rethrow(x).
		throw (T) thrown;
	}

	static {
		// The order matters: both tables and the counters are set before the four decode calls
		// that read them.
		initKeys();
		tickA = 0;
		tickB = 1;
		flowState = 0;
		displayState = 1;
		initDecodeTable();
		Object[] primaryOut = new Object[1];
		decode(new int[0], false, "", primaryOut);
		primaryKey = ((String) primaryOut[0]).intern();
		Object[] secondaryOut = new Object[1];
		decode(new int[0], true, "", secondaryOut);
		secondaryKey = ((String) secondaryOut[0]).intern();
		Object[] tertiaryOut = new Object[1];
		decode(new int[0], true, "", tertiaryOut);
		tertiaryKey = ((String) tertiaryOut[0]).intern();
		Object[] quaternaryOut = new Object[1];
		decode(new int[0], false, "", quaternaryOut);
		quaternaryKey = ((String) quaternaryOut[0]).intern();
		// With displayState 1, 1 + 27 = 28, so flowState starts out at 28 once the class is
		// loaded.
		int next = displayState + 27;
		flowState = next % 128;
		int parity = next % 2;
	}
}
