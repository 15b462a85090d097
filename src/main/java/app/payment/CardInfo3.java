/*
 * Holds a payment card's scheme reference, label and detail on top of SatelliteBase, with value
 * equality, hashing and JSON export. The two JSON key names are not kept as literals: decode
 * rebuilds them by substituting character pairs against a table whose entries pass through methods
 * loaded by reflection and cached in ReflectionCache, then XORs every character. The static block
 * decodes both keys once, while toJson decodes them again on each call. The getters, setters and
 * comparison methods also step two shared static counters modulo 128, and decode steps its own
 * pair.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class CardInfo3 extends SatelliteBase {
	/**
	 * Byte table that decodeString sums to rebuild reflected method names; initCipherBytes sets it
	 * and must run before any decode call.
	 */
	private static byte[] cipherBytes = null;
	/**
	 * Set to 177 by initCipherBytes; its low three bits give the base byte passed to decodeString,
	 * so 177 & 7 gives base 1 and start 0.
	 */
	private static int cipherSeed;
	/**
	 * Passed through the reflected character method to yield the grid width that decode's pair
	 * rules index with.
	 */
	private static char cipherKey;
	/**
	 * Substitution table read as rows of that width; decode maps each entry before use and leaves
	 * this array unchanged.
	 */
	private static char[] cipherChars;
	// Control-flow counters used by the decoder
	private static int decodeIndex;
	private static int decodeCounter;
	// Control-flow counters used by the accessors
	private static int flowIndex;
	private static int flowCounter;
	/**
	 * Interned key decoded once at class load; toJson decodes its keys again and never reads these
	 * two fields.
	 */
	private static final String DETAIL_KEY;
	private static final String LABEL_KEY;
	/**
	 * The three value fields compared by equals and folded into hashCode; all may be null.
	 */
	private CardScheme cardRef;
	private String label;
	private String detail;

	static {
		cipherSeed = 0;
		// initCipherBytes and initCipher must come before the first decode, since decode and
		// decodeString read the table, key and seed they set.
		initCipherBytes();
		decodeIndex = 0;
		decodeCounter = 1;
		flowIndex = 0;
		flowCounter = 1;
		initCipher();
		// The offset and size mix Android static calls with constants; decode subtracts the offset
		// from each raw character and the size fixes the output length.
		byte detailOffset = (byte) (91 - View.getDefaultSize(0, 0));
		int detailSize = 6 - ExpandableListView.getPackedPositionGroup(0L);
		Object[] detailOut = new Object[1];
		decode("", detailOffset, detailSize, detailOut);
		// Interning makes this key the same pool instance as the copies toJson interns.
		DETAIL_KEY = ((String) detailOut[0]).intern();
		byte labelOffset = (byte) (105 - View.resolveSizeAndState(0, 0, 0));
		int labelSize = (ViewConfiguration.getFadingEdgeLength() >> 16) + 10;
		Object[] labelOut = new Object[1];
		decode("", labelOffset, labelSize, labelOut);
		LABEL_KEY = ((String) labelOut[0]).intern();
		int next = flowCounter + 25;
		flowIndex = next % 128;
		int parity = next % 2;
	}

	/**
	 * Stores the value as given, null included; the counter steps around it touch only static
	 * state.
	 */
	public void setDetail(String detail) {
		int unused = 2 % 2;
		int counter = CardInfo3.flowCounter;
		int next = counter + 101;
		flowIndex = next % 128;
		int parity = next % 2;
		this.detail = detail;
		int after = counter + 33;
		flowIndex = after % 128;
		int afterParity = after % 2;
	}

	public void setLabel(String str) {
		int unused = 2 % 2;
		int next = flowIndex + 83;
		flowCounter = next % 128;
		int parity = next % 2;
		this.label = str;
		if (parity == 0) {
			throw null;
		}
	}

	public void setCardRef(CardScheme cardScheme) {
		int unused = 2 % 2;
		int next = flowCounter + 93;
		int index = flowIndex = next % 128;
		int parity = next % 2;
		this.cardRef = cardScheme;
		int after = index + 63;
		flowCounter = after % 128;
		if (after % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	public CardInfo3() {
	}

	/**
	 * Fills the three value fields and uses SatelliteBase's no-argument constructor implicitly.
	 */
	public CardInfo3(CardScheme cardScheme, String str, String str2) {
		this.cardRef = cardScheme;
		this.label = str;
		this.detail = str2;
	}

	@Override
	public boolean equals(Object obj) {
		int unused = 2 % 2;
		int index = CardInfo3.flowIndex;
		int next = index + 73;
		flowCounter = next % 128;
		int parity = next % 2;
		if (obj == this) {
			index += 73;
			flowCounter = index % 128;
			int sameParity = index % 2;
			return true;
		}
		if (!(obj instanceof CardInfo3)) {
			return false;
		}
		CardInfo3 cardInfo3 = (CardInfo3) obj;
		// Asking the other object, not this one, keeps equality symmetric when a subclass narrows
		// canEqual.
		if (cardInfo3.canEqual(this)) {
			CardScheme cardRef = getCardRef();
			CardScheme cardRef2 = cardInfo3.getCardRef();
			if (cardRef == null) {
				int check = flowIndex + 121;
				flowCounter = check % 128;
				if (check % 2 == 0) {
					((Object) null).hashCode();
					throw null;
				}
				if (cardRef2 != null) {
					return false;
				}
			} else if (!cardRef.equals(cardRef2)) {
				return false;
			}
			String label = getLabel();
			String label2 = cardInfo3.getLabel();
			// Two null labels count as equal; one null and one set is a mismatch.
			if (label == null ? label2 != null : !label.equals(label2)) {
				int check = flowIndex + 17;
				flowCounter = check % 128;
				int checkParity = check % 2;
				return false;
			}
			String detail = getDetail();
			String detail2 = cardInfo3.getDetail();
			if (detail == null) {
				int check = flowCounter + 35;
				flowIndex = check % 128;
				if (check % 2 != 0) {
					((Object) null).hashCode();
					throw null;
				}
				if (detail2 == null) {
					return true;
				}
			} else if (detail.equals(detail2)) {
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public int hashCode() {
		int unused = 2 % 2;
		CardScheme cardRef = getCardRef();
		int detailHash = 43;
		int cardHash;
		if (cardRef == null) {
			int check = flowIndex + 53;
			flowCounter = check % 128;
			cardHash = check % 2 == 0 ? 6 : 43;
		} else {
			cardHash = cardRef.hashCode();
		}
		// cardHash + 59 equals 1 * 59 + cardHash, the seed step of the fold.
		int result = cardHash + 59;
		String label = getLabel();
		int hashCode = (result * 59) + (label == null ? 43 : label.hashCode());
		String detail = getDetail();
		int shifted = hashCode * 59;
		if (detail == null) {
			int check = flowCounter + 79;
			flowIndex = check % 128;
			if (check % 2 != 0) {
				detailHash = 10;
			}
		} else {
			detailHash = detail.hashCode();
			int check = flowCounter + 55;
			flowIndex = check % 128;
			int checkParity = check % 2;
		}
		return shifted + detailHash;
	}

	@Override
	public boolean canEqual(Object obj) {
		int unused = 2 % 2;
		int next = flowCounter + 85;
		flowIndex = next % 128;
		int parity = next % 2;
		boolean matches = obj instanceof CardInfo3;
		if (parity != 0) {
			int crash = 86 / 0;
		}
		return matches;
	}

	public CardScheme getCardRef() {
		int unused = 2 % 2;
		int next = flowCounter + 71;
		flowIndex = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return this.cardRef;
	}

	public String getLabel() {
		int unused = 2 % 2;
		int next = flowCounter + 113;
		int index = flowIndex = next % 128;
		int parity = next % 2;
		String str = this.label;
		int after = index + 103;
		flowCounter = after % 128;
		int afterParity = after % 2;
		return str;
	}

	public String getDetail() {
		int unused = 2 % 2;
		int index = CardInfo3.flowIndex;
		int next = index + 29;
		flowCounter = next % 128;
		int parity = next % 2;
		String str = this.detail;
		int after = index + 113;
		flowCounter = after % 128;
		if (after % 2 == 0) {
			int crash = 54 / 0;
		}
		return str;
	}

	/**
	 * Passes the card component identifier's value as SatelliteBase's third argument between the
	 * caller's strings, then sets the card fields.
	 */
	public CardInfo3(String str, String str2, String str3, CardScheme cardScheme, String str4, String str5) {
		super(str, str2, ComponentIdentifier.CARD.getValue(), str3);
		this.cardRef = cardScheme;
		this.label = str4;
		this.detail = str5;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		int unused = 2 % 2;
		int next = flowIndex + 93;
		flowCounter = next % 128;
		int parity = next % 2;
		JSONObject json = super.toJson();
		byte labelOffset = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 105);
		int labelSize = Color.red(0) + 10;
		Object[] objArr = new Object[1];
		decode("", labelOffset, labelSize, objArr);
		JSONObject withLabel = json.put(((String) objArr[0]).intern(), this.label);
		byte detailOffset = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 91);
		int detailSize = 6 - (ViewConfiguration.getFadingEdgeLength() >> 16);
		Object[] objArr2 = new Object[1];
		decode("", detailOffset, detailSize, objArr2);
		JSONObject put = withLabel.put(((String) objArr2[0]).intern(), this.detail);
		int after = flowCounter + 101;
		flowIndex = after % 128;
		int afterParity = after % 2;
		return put;
	}

	// Decodes an obfuscated string with a pair-substitution table; the result is stored in objArr[0]
	private static void decode(String str, byte offset, int size, Object[] objArr) {
		try {
			int unused = 2 % 2;
			int next = decodeCounter + 113;
			decodeIndex = next % 128;
			int parity = next % 2;
			// A null input stays null rather than becoming an empty array.
			char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
			DecodeState state = new DecodeState();
			char[] table = CardInfo3.cipherChars;
			Throwable failure;
			decoding: {
				// When the table exists, each entry goes through the reflected one-int method into
				// a fresh array, so the static table keeps its raw values for later calls.
				if (table != null) {
					int check = decodeIndex + 13;
					decodeCounter = check % 128;
					int checkParity = check % 2;
					int tableLength = table.length;
					char[] mapped = new char[tableLength];
					for (int pos = 0; pos < tableLength; pos++) {
						int step = decodeIndex + 111;
						decodeCounter = step % 128;
						int stepParity = step % 2;
						char c = table[pos];
						char mappedChar;
						try {
							Object[] args = {(int) c};
							// The reflected Method is loaded once and cached under a fixed key, so
							// later calls skip loadClass and decodeString.
							Object method = ReflectionCache.cache.get(-1835725629);
							if (method == null) {
								Class type = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
										'0', 0, 0) + 10694), (ViewConfiguration.getEdgeSlop() >> 16) + 236,
										75 - android.text.AndroidCharacter.getMirror('0'));
								byte nameBase = (byte) (cipherSeed & 7);
								byte nameStart = (byte) (nameBase - 1);
								Object[] nameOut = new Object[1];
								// Rebuilds the method name from cipherBytes using the seed's low
								// three bits.
								decodeString(nameBase, nameStart, (byte) nameStart, nameOut);
								method = type.getMethod((String) nameOut[0], int.class);
								ReflectionCache.cache.put(-1835725629, method);
							}
							mappedChar = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							break decoding;
						}
						mapped[pos] = mappedChar;
					}
					table = mapped;
				}
				char key = CardInfo3.cipherKey;
				char width;
				try {
					Object[] args = {(int) key};
					Object method = ReflectionCache.cache.get(-1835725629);
					if (method == null) {
						char classKey = (char) (10692 - TextUtils.indexOf("", '0'));
						float minVolume = AudioTrack.getMinVolume();
						float zeroLength = android.graphics.PointF.length(0.0F, 0.0F);
						Class type = (Class) ReflectionCache.loadClass(classKey,
								(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 236,
								(zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 27);
						byte nameBase = (byte) (cipherSeed & 7);
						byte nameStart = (byte) (nameBase - 1);
						Object[] nameOut = new Object[1];
						decodeString(nameBase, nameStart, (byte) nameStart, nameOut);
						method = type.getMethod((String) nameOut[0], int.class);
						ReflectionCache.cache.put(-1835725629, method);
					}
					// The mapped key is the grid width: every table index below is row * width +
					// column.
					width = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break decoding;
				}
				char[] result = new char[size];
				int pairEnd;
				// With an odd size the last character has no partner, so it only loses the offset
				// and pairing stops one position early.
				if (size % 2 != 0) {
					pairEnd = size - 1;
					result[pairEnd] = (char) (charArray[pairEnd] - offset);
					int check = decodeCounter + 63;
					decodeIndex = check % 128;
					int checkParity = check % 2;
				} else {
					pairEnd = size;
				}
				if (pairEnd > 1) {
					state.position = 0;
					int check = decodeIndex + 23;
					decodeCounter = check % 128;
					int checkParity = check % 2;
					while (state.position < pairEnd) {
						state.first = charArray[state.position];
						state.second = charArray[state.position + 1];
						// Identical pairs bypass the table and just drop the offset from both
						// characters.
						if (state.first == state.second) {
							result[state.position] = (char) (state.first - offset);
							result[state.position + 1] = (char) (state.second - offset);
						} else {
							int located;
							try {
								Object[] args = new Object[13];
								args[12] = state;
								args[11] = (int) width;
								args[10] = state;
								args[9] = state;
								args[8] = (int) width;
								args[7] = state;
								args[6] = state;
								args[5] = (int) width;
								args[4] = state;
								args[3] = state;
								args[2] = (int) width;
								args[1] = state;
								args[0] = state;
								Object method = ReflectionCache.cache.get(1876206984);
								if (method == null) {
									float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
									Class type = (Class) ReflectionCache.loadClass((char) ((complexToFraction
											> 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 36303),
											898 - TextUtils.getTrimmedLength(""), View.MeasureSpec.getMode(0) + 10);
									byte nameBase = (byte) 0;
									byte nameStart = (byte) nameBase;
									Object[] nameOut = new Object[1];
									decodeString(nameBase, nameStart, (byte) nameStart, nameOut);
									method = type.getMethod((String) nameOut[0], Object.class, Object.class, int.class,
											Object.class, Object.class, int.class, Object.class, Object.class,
											int.class, Object.class, Object.class, int.class, Object.class);
									ReflectionCache.cache.put(1876206984, method);
								}
								// This reflected call fills state's rows and columns for both
								// characters and returns a column that is compared with
								// secondColumn to choose a rule.
								located = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								failure = e;
								break decoding;
							}
							if (located == state.secondColumn) {
								int firstIndex;
								try {
									Object[] args = new Object[11];
									args[10] = state;
									args[9] = (int) width;
									args[8] = state;
									args[7] = (int) width;
									args[6] = (int) width;
									args[5] = state;
									args[4] = state;
									args[3] = (int) width;
									args[2] = (int) width;
									args[1] = state;
									args[0] = state;
									Object method = ReflectionCache.cache.get(2014380263);
									if (method == null) {
										method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getMinimumFlingVelocity()
												>> 16) + 23951), (byte) KeyEvent.getModifierMetaStateMask() + 156,
												(android.os.Process.getThreadPriority(0) + 20 >> 6) + 23))
												.getMethod("", Object.class, Object.class, int.class, int.class,
												Object.class, Object.class, int.class, int.class, Object.class,
												int.class, Object.class);
										ReflectionCache.cache.put(2014380263, method);
									}
									firstIndex = (Integer) ((Method) method).invoke(null, args);
								} catch (Throwable e) {
									failure = e;
									break decoding;
								}
								// In this case the first output comes from a second reflected
								// call, while the second is read directly from secondRow and
								// secondColumn.
								int i3 = state.secondRow * width + state.secondColumn;
								result[state.position] = table[firstIndex];
								result[state.position + 1] = table[i3];
							} else if (state.firstRow == state.secondRow) {
								// Same row: each column moves one step left with wrap-around;
								// adding width - 1 before the modulo keeps it non-negative, so
								// with width 5 column 0 becomes (0 + 4) % 5 = 4.
								state.firstColumn = (state.firstColumn + width - 1) % width;
								state.secondColumn = (state.secondColumn + width - 1) % width;
								int i4 = state.firstRow * width + state.firstColumn;
								int i5 = state.secondRow * width + state.secondColumn;
								result[state.position] = table[i4];
								result[state.position + 1] = table[i5];
							} else {
								// Different rows and columns: each character takes the other's
								// column in its own row, the opposite corners of their rectangle.
								int i6 = state.firstRow * width + state.secondColumn;
								int i7 = state.secondRow * width + state.firstColumn;
								result[state.position] = table[i6];
								result[state.position + 1] = table[i7];
							}
						}
						state.position += 2;
					}
				}
				for (int pos = 0; pos < size; pos++) {
					// The XOR mask is applied to every position, including the odd last character
					// and identical pairs.
					result[pos] ^= 0x359a;
				}
				String decoded = new String(result);
				int last = decodeCounter + 93;
				decodeIndex = last % 128;
				// decoded is only published through objArr after this check, so callers read
				// objArr[0] solely when decode returns normally.
				if (last % 2 != 0) {
					((Object) null).hashCode();
					throw null;
				}
				objArr[0] = decoded;
				return;
			}
			// Method.invoke wraps errors from the invoked method in InvocationTargetException, so
			// the cause is thrown when present to surface the original error.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			// Every failure leaves through rethrow unchanged, so a checked exception reaches
			// callers, including the static block, with its own type.
			throw rethrow(thrown);
		}
	}

	static void initCipher() {
		// Sets the grid key and substitution table that decode reads; it runs from the static
		// block before the keys are decoded.
		cipherKey = '\ud9c1';
		cipherChars = new char[]{};
	}

	// Builds a string from the running sum of the cipher bytes; the result is stored in objArr[0]
	private static void decodeString(byte base, int start, short half, Object[] objArr) {
		// The first byte starts at 105 - base * 4, so base 1 gives 101; each later byte adds the
		// next table entry, read from index start * 3 + 4 onward, and the output holds half * 2 +
		// 1 bytes.
		int value = 105 - base * 4;
		int last = half * 2;
		int source = start * 3 + 4;
		byte[] table = cipherBytes;
		byte[] bytes = new byte[last + 1];
		int pos;
		if (table == null) {
			pos = 0;
			value += last;
			source++;
		} else {
			pos = 0;
		}
		while (true) {
			bytes[pos] = (byte) value;
			if (pos == last) {
				// With a high byte of zero, each char is the unsigned value of its byte.
				objArr[0] = new String(bytes, 0);
				return;
			}
			pos++;
			value += table[source];
			source++;
		}
	}

	static void initCipherBytes() {
		// Sets the byte table and seed read by decodeString; the static block runs it first.
		cipherBytes = new byte[]{};
		cipherSeed = 177;
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Type erasure makes the cast unchecked, so the throwable leaves unchanged while the
		// signature claims only T; the RuntimeException return type lets callers write throw
		// rethrow(e).
		throw (T) thrown;
	}
}
