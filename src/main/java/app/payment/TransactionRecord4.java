/*
 * Holds one transaction's id, name, type, value, code, count and status, and converts them to and
 * from a JSONObject. The JSON key names are static strings that decodeString produces once in the
 * class initializer. Every accessor, as well as toJson and withJsonObject, advances two static
 * counters modulo 128 and may throw when the advanced value has a particular parity. decodeString
 * builds each character by invoking helper methods that are looked up reflectively and cached,
 * using the byte table and mask that the initializer sets up first.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.domain.transaction.ValidatedTechnicalTransactionStatus;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionRecord4 extends JsonModel implements Serializable {

	private static final long serialVersionUID = 1L;

	// Byte table and seed used when building reflective method names
	private static byte[] methodNameBytes = null;
	private static int methodNameSeed;
	private static long decodeMask;
	// Opaque counters updated along the code paths
	private static int decodeCounter;
	private static int decodeState;
	private static int flowState;
	private static int flowCounter;

	static {
		// initMethodNameBytes and initDecodeMask must run before the first decodeString call,
		// because buildMethodName reads methodNameBytes and decodeString XORs with decodeMask.
		initMethodNameBytes();
		decodeCounter = 0;
		decodeState = 1;
		flowState = 0;
		flowCounter = 1;
		initDecodeMask();
		// Each key is decoded from its own seed, which combines a constant with an Android
		// framework call. decodeString writes into slot 0 of the one-element array, and the string
		// is interned before it is stored.
		int transactionIdSeed = 58363 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
		Object[] transactionIdOut = new Object[1];
		decodeString(transactionIdSeed, "", transactionIdOut);
		keyTransactionId = ((String) transactionIdOut[0]).intern();
		int nameSeed = (ViewConfiguration.getScrollBarSize() >> 8) + 19793;
		Object[] nameOut = new Object[1];
		decodeString(nameSeed, "", nameOut);
		keyName = ((String) nameOut[0]).intern();
		int typeSeed = KeyEvent.keyCodeFromString("") + 8053;
		Object[] typeOut = new Object[1];
		decodeString(typeSeed, "", typeOut);
		keyType = ((String) typeOut[0]).intern();
		int valueSeed = (ViewConfiguration.getWindowTouchSlop() >> 8) + 42209;
		Object[] valueOut = new Object[1];
		decodeString(valueSeed, "", valueOut);
		keyValue = ((String) valueOut[0]).intern();
		int codeSeed = View.MeasureSpec.makeMeasureSpec(0, 0) + 34273;
		Object[] codeOut = new Object[1];
		decodeString(codeSeed, "", codeOut);
		keyCode = ((String) codeOut[0]).intern();
		int countSeed = 1217 - TextUtils.getTrimmedLength("");
		Object[] countOut = new Object[1];
		decodeString(countSeed, "", countOut);
		keyCount = ((String) countOut[0]).intern();
		int statusSeed = Gravity.getAbsoluteGravity(0, 0) + 18301;
		Object[] statusOut = new Object[1];
		decodeString(statusSeed, "", statusOut);
		keyStatus = ((String) statusOut[0]).intern();
		// flowCounter was set to 1 just above, so step is 116, flowState becomes 116, and the even
		// value skips the division.
		int step = flowCounter + 115;
		flowState = step % 128;
		if (step % 2 != 0) {
			int fail = 95 / 0;
		}
	}

	private Integer count;
	private String name;
	private String value;
	private String transactionId;
	private String type;
	private String code;
	private ValidatedTechnicalTransactionStatus status;

	/**
	 * The key names are static and shared by all instances. The static block assigns them even
	 * though they are declared after it, which Java permits for simple assignment.
	 */
	private static String keyName;
	private static String keyCount;
	private static String keyCode;
	private static String keyType;
	private static String keyValue;
	private static String keyTransactionId;
	private static String keyStatus;

	/**
	 * The field is stored before the parity check, so the new id is already set even when the
	 * method throws. From flowCounter 1, flowState becomes 90 and then 126; 126 is even, so the
	 * call returns normally.
	 */
	public void setTransactionId(String transactionId) {
		int zero = 2 % 2;
		int counter = TransactionRecord4.flowCounter;
		int step = counter + 89;
		flowState = step % 128;
		int parity = step % 2;
		this.transactionId = transactionId;
		int next = counter + 125;
		flowState = next % 128;
		if (next % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	public void setName(String name) {
		int zero = 2 % 2;
		int step = flowCounter + 85;
		flowState = step % 128;
		int parity = step % 2;
		this.name = name;
		if (parity != 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Unlike most setters, this one reads flowState and writes flowCounter, and it never throws.
	 * From flowState 0 it leaves flowCounter at 37.
	 */
	public void setType(String type) {
		int zero = 2 % 2;
		int state = TransactionRecord4.flowState;
		int step = state + 93;
		flowCounter = step % 128;
		int parity = step % 2;
		this.type = type;
		int next = state + 37;
		flowCounter = next % 128;
		int nextParity = next % 2;
	}

	public void setValue(String value) {
		int zero = 2 % 2;
		int counter = TransactionRecord4.flowCounter;
		int step = counter + 109;
		flowState = step % 128;
		int parity = step % 2;
		this.value = value;
		int next = counter + 37;
		flowState = next % 128;
		int nextParity = next % 2;
	}

	/**
	 * code is stored before the check. When flowState+103 is even, the division throws
	 * ArithmeticException. From flowState 116 the sum is 219, which is odd, so flowCounter becomes
	 * 91 and the call returns.
	 */
	public void setCode(String code) {
		int zero = 2 % 2;
		int step = flowState + 103;
		flowCounter = step % 128;
		int parity = step % 2;
		this.code = code;
		if (parity == 0) {
			int fail = 47 / 0;
		}
	}

	public void setCount(Integer count) {
		int zero = 2 % 2;
		int step = flowState + 69;
		int counter = flowCounter = step % 128;
		int parity = step % 2;
		this.count = count;
		int next = counter + 41;
		flowState = next % 128;
		int nextParity = next % 2;
	}

	public void setStatus(ValidatedTechnicalTransactionStatus status) {
		int zero = 2 % 2;
		int counter = TransactionRecord4.flowCounter;
		int step = counter + 1;
		flowState = step % 128;
		int parity = step % 2;
		this.status = status;
		int next = counter + 101;
		flowState = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
	}

	/**
	 * JSONObject.put removes the key when the value is null, so fields that were never set are
	 * left out of the output. status is put as the object itself.
	 */
	@Override
	public JSONObject toJson() throws JSONException {
		int zero = 2 % 2;
		JSONObject object = new JSONObject()
				.put(keyTransactionId, transactionId)
				.put(keyName, name)
				.put(keyType, type)
				.put(keyValue, value)
				.put(keyCode, code)
				.put(keyCount, count)
				.put(keyStatus, status)
		;
		// The object is fully built before this check, but when flowCounter+17 is odd the division
		// throws and the object is not returned.
		int step = flowCounter + 17;
		flowState = step % 128;
		if (step % 2 != 0) {
			int fail = 1 / 0;
		}
		return object;
	}

	/**
	 * super.withJsonObject runs before the getStringValue and getInt reads. The fields are
	 * overwritten on this instance, which is also the value returned. status is parsed by
	 * fromNumericValue from the string stored under keyStatus.
	 */
	@Override
	public JsonModel withJsonObject(JSONObject json) throws JSONException {
		int zero = 2 % 2;
		int step = flowState + 117;
		flowCounter = step % 128;
		int parity = step % 2;
		super.withJsonObject(json);
		TransactionRecord4 cardProfile = this;
		cardProfile.transactionId = getStringValue(keyTransactionId);
		cardProfile.name = getStringValue(keyName);
		cardProfile.type = getStringValue(keyType);
		cardProfile.value = getStringValue(keyValue);
		cardProfile.code = getStringValue(keyCode);
		cardProfile.count = getInt(keyCount, true);
		cardProfile.status = ValidatedTechnicalTransactionStatus.fromNumericValue(getStringValue(keyStatus));
		int next = flowCounter + 21;
		flowState = next % 128;
		if (next % 2 != 0) {
			int fail = 2 / 0;
		}
		return cardProfile;
	}

	/**
	 * Never throws. From flowCounter 1 it sets flowState to 10 and flowCounter to 41.
	 */
	public String getTransactionId() {
		int zero = 2 % 2;
		int step = flowCounter + 9;
		int state = flowState = step % 128;
		int parity = step % 2;
		String transactionId = this.transactionId;
		int next = state + 31;
		flowCounter = next % 128;
		int nextParity = next % 2;
		return transactionId;
	}

	public String getName() {
		int zero = 2 % 2;
		int counter = TransactionRecord4.flowCounter;
		int step = counter + 55;
		flowState = step % 128;
		int parity = step % 2;
		String name = this.name;
		int next = counter + 119;
		flowState = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return name;
	}

	public String getType() {
		int zero = 2 % 2;
		int step = flowCounter + 61;
		int state = flowState = step % 128;
		int parity = step % 2;
		String type = this.type;
		int next = state + 69;
		flowCounter = next % 128;
		if (next % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return type;
	}

	public String getValue() {
		int zero = 2 % 2;
		int step = flowState + 113;
		flowCounter = step % 128;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return value;
	}

	public String getCode() {
		int zero = 2 % 2;
		int state = TransactionRecord4.flowState;
		int step = state + 41;
		flowCounter = step % 128;
		int parity = step % 2;
		String code = this.code;
		int next = state + 95;
		flowCounter = next % 128;
		if (next % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return code;
	}

	/**
	 * The parity check comes before count is read. From flowCounter 1 the sum is 80, which is
	 * even, so flowState becomes 80, then flowCounter becomes 169 % 128 = 41, and count is
	 * returned.
	 */
	public Integer getCount() {
		int zero = 2 % 2;
		int step = flowCounter + 79;
		int state = step % 128;
		flowState = state;
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		Integer count = this.count;
		state += 89;
		flowCounter = state % 128;
		int parity = state % 2;
		return count;
	}

	public ValidatedTechnicalTransactionStatus getStatus() {
		int zero = 2 % 2;
		int step = flowState + 121;
		int counter = step % 128;
		flowCounter = counter;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		ValidatedTechnicalTransactionStatus status = this.status;
		counter += 51;
		flowState = counter % 128;
		int parity = counter % 2;
		return status;
	}

	// Decodes an encoded string; each character goes through reflectively resolved helpers.
	private static void decodeString(int seed, String encoded, Object[] result) {
		// First pass: for each character, the method cached under id 1763821671 maps the character
		// code and state to a long, which is masked and stored, and the method under id 1716898901
		// is then called to move on. Nothing here increments state.index, so progress depends on
		// that call. Second pass: each long is narrowed to a char and the same advance call is
		// made before the String is built.
		try {
			int zero = 2 % 2;
			// A null encoded string leaves chars null, so chars.length throws
			// NullPointerException, which the outer catch passes to rethrow.
			char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
			DecodeState state = new DecodeState();
			state.seed = seed;
			int length = chars.length;
			long[] values = new long[length];
			state.index = 0;
			Throwable error;
			decoding: while (true) {
				if (state.index >= chars.length) {
					char[] decoded = new char[length];
					state.index = 0;
					while (state.index < chars.length) {
						int step = decodeCounter + 101;
						decodeState = step % 128;
						int parity = step % 2;
						decoded[state.index] = (char) (int) values[state.index];
						try {
							Object[] args = new Object[2];
							args[1] = state;
							args[0] = state;
							// Resolved methods are cached by integer id in
							// ReflectionCache.methodCache. Both passes share id 1716898901, so
							// whichever pass reaches it first does the class load and name lookup
							// for the other.
							Object method = ReflectionCache.methodCache.get(1716898901);
							if (method == null) {
								Class helperClass = (Class) ReflectionCache.loadClass((char) KeyEvent.getDeadChar(0,
										0), 1496 - (byte) KeyEvent.getModifierMetaStateMask(),
										10 - View.MeasureSpec.getSize(0));
								byte first = (byte) 0;
								byte second = (byte) first;
								Object[] methodName = new Object[1];
								buildMethodName(first, second, (byte) (second - 1), methodName);
								method = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
								ReflectionCache.methodCache.put(1716898901, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable e) {
							error = e;
							break decoding;
						}
						int next = decodeCounter + 1;
						decodeState = next % 128;
						if (next % 2 == 0) {
							int one = 3 / 3;
						}
					}
					result[0] = new String(decoded);
					return;
				}
				int position = state.index;
				char current = chars[state.index];
				long longValue;
				try {
					Object[] args = new Object[3];
					args[2] = state;
					args[1] = state;
					args[0] = (int) current;
					Object method = ReflectionCache.methodCache.get(1763821671);
					if (method == null) {
						Class helperClass = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
								'0', 0, 0) + 28634), 992 - View.MeasureSpec.makeMeasureSpec(0, 0),
								Color.rgb(0, 0, 0) + 16777226);
						byte first = (byte) 0;
						byte second = (byte) (first + 1);
						Object[] methodName = new Object[1];
						buildMethodName(first, second, (byte) -second, methodName);
						method = helperClass.getMethod((String) methodName[0], int.class, Object.class, Object.class);
						ReflectionCache.methodCache.put(1763821671, method);
					}
					// The helper's result is unboxed to long; a null or non-Long result raises an
					// exception that the catch below records.
					longValue = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					error = e;
					break;
				}
				// values keeps the full long for each position; only the second pass narrows it to
				// a char, dropping the upper bits.
				values[position] = longValue ^ (TransactionRecord4.decodeMask ^ 0x802df9bbdb2d89deL);
				try {
					Object[] args = new Object[2];
					args[1] = state;
					args[0] = state;
					Object method = ReflectionCache.methodCache.get(1716898901);
					if (method == null) {
						Class helperClass = (Class) ReflectionCache.loadClass((char) KeyEvent.keyCodeFromString(""),
								TextUtils.indexOf("", '0', 0) + 1498, 10 - TextUtils.indexOf("", ""));
						byte first = (byte) 0;
						byte second = (byte) first;
						Object[] methodName = new Object[1];
						buildMethodName(first, second, (byte) (second - 1), methodName);
						method = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
						ReflectionCache.methodCache.put(1716898901, method);
					}
					((Method) method).invoke(null, args);
					continue;
				} catch (Throwable e) {
					error = e;
				}
				break;
			}
			// Method.invoke wraps a helper's own exception in InvocationTargetException, so that
			// cause is thrown when present; otherwise the reflective failure itself is thrown.
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	static void initDecodeMask() {
		decodeMask = 6678489980691899798L;
	}

	/**
	 * Produces lengthFactor*4+1 bytes. The first byte is 122-start*5, and each later byte adds the
	 * next entry of methodNameBytes, reading from index offset+5 onward. When the table is null,
	 * the first value becomes offset+4+length instead. new String(bytes, 0) turns each byte into
	 * one char in the range 0 to 255.
	 */
	private static void buildMethodName(short lengthFactor, byte start, byte offset, Object[] result) {
		int current = 122 - start * 5;
		int length = lengthFactor * 4 + 1;
		int tableIndex = offset + 4;
		byte[] table = methodNameBytes;
		byte[] bytes = new byte[length];
		int index;
		if (table == null) {
			index = 0;
			current = tableIndex + length;
		} else {
			index = 0;
		}
		while (true) {
			int nextIndex = index + 1;
			tableIndex++;
			bytes[index] = (byte) current;
			if (nextIndex == length) {
				result[0] = new String(bytes, 0);
				return;
			}
			byte delta = table[tableIndex];
			index = nextIndex;
			current += delta;
		}
	}

	static void initMethodNameBytes() {
		methodNameBytes = new byte[]{};
		methodNameSeed = 32;
	}

	// Throws a checked throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
		// Callers write throw rethrow(...) so that the compiler sees the statement end abruptly.
		throw (T) thrown;
	}
}
