/*
 * Holds one part of a JSON record (a label, a code string and a hex value string) and converts it
 * to and from a JSONObject. populateFrom runs the base-class reader, then fills the three strings
 * and parses hexValue as base 16 into numericValue. codeValue and payload are filled lazily by
 * decodeFields the first time getPayload sees no payload. The JSON key names and the toString
 * prefixes are produced by decodeString, which the static initializer can run only after
 * initTableBytes and initTables have set up the shared tables and flags. decodeString and
 * buildMethodName locate helper methods by reflection and cache them in
 * ReflectionCache.methodCache.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPart extends JsonModel implements Serializable
{
	/**
	 * Fixed serial version, so serialized instances stay readable as long as the field layout is
	 * kept.
	 */
	private static final long serialVersionUID = -2001875481237546046L;
	/**
	 * Derived from label by decodeFields; null means not yet derived.
	 */
	private byte[] payload;
	private String label;
	/**
	 * Base-16 value of code, set only by decodeFields or setCodeValue.
	 */
	private int codeValue;
	private String code;
	private String hexValue;
	/**
	 * Base-16 value of hexValue, set by populateFrom or setNumericValue.
	 */
	private int numericValue;

	/**
	 * Only hexValue and code are set; numericValue stays 0 here.
	 */
	public JsonPart(String value, String code)
	{
		this.hexValue = value;
		this.code = code;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this)
		{
			return true;
		}
		if (!(o instanceof JsonPart))
		{
			return false;
		}
		JsonPart other = (JsonPart) o;
		// canEqual lets a subclass refuse equality, so the comparison stays symmetric.
		if (!other.canEqual(this))
		{
			return false;
		}
		if (getCodeValue() != other.getCodeValue())
		{
			return false;
		}
		if (getNumericValue() != other.getNumericValue())
		{
			return false;
		}
		String thisLabel = getLabel();
		String otherLabel = other.getLabel();
		if (thisLabel == null ? otherLabel != null : !thisLabel.equals(otherLabel))
		{
			return false;
		}
		// getPayload may run decodeFields on either object, which also sets its codeValue as a
		// side effect.
		if (!Arrays.equals(getPayload(), other.getPayload()))
		{
			return false;
		}
		String thisCode = getCode();
		String otherCode = other.getCode();
		if (thisCode == null ? otherCode != null : !thisCode.equals(otherCode))
		{
			return false;
		}
		String thisHexValue = getHexValue();
		String otherHexValue = other.getHexValue();
		if (thisHexValue == null ? otherHexValue != null : !thisHexValue.equals(otherHexValue))
		{
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		// Each step multiplies by 59 and adds the next field, using 43 for a null string. With
		// codeValue 0, numericValue 0 and a null label: (0 + 59) * 59 + 0 = 3481, then 3481 * 59 +
		// 43 = 205422.
		int result = (getCodeValue() + 59) * 59 + getNumericValue();
		String thisLabel = getLabel();
		result = result * 59 + (thisLabel == null ? 43 : thisLabel.hashCode());
		result = result * 59 + Arrays.hashCode(getPayload());
		String thisCode = getCode();
		result = result * 59 + (thisCode == null ? 43 : thisCode.hashCode());
		String thisHexValue = getHexValue();
		result = result * 59 + (thisHexValue == null ? 43 : thisHexValue.hashCode());
		return result;
	}

	@Override
	public JsonModel withJsonObject(JSONObject json) throws JSONException
	{
		// Delegates, so a call made through the base type still fills the JsonPart fields.
		return populateFrom(json);
	}

	protected boolean canEqual(Object other)
	{
		return other instanceof JsonPart;
	}

	public byte[] getPayload()
	{

		// A payload of null triggers decoding; once decoding succeeds, later calls reuse the
		// stored array.
		if (payload == null)
		{
			try
			{
				// Only JSONException is caught; a NumberFormatException from a non-hex code leaves
				// this method.
				decodeFields();
			} catch (JSONException e)
			{
				// the payload stays unset when the fields cannot be decoded
				return payload;
			}
		}
		return payload;
	}

	@Override
	public JSONObject toJson() throws JSONException
	{

		// Only the three source strings are written; numericValue, codeValue and payload are
		// rebuilt when read back.
		return new JSONObject()
				.put(keyLabel, label)
				.put(keyCode, code)
				.put(keyHexValue, hexValue);
	}

	public JsonPart populateFrom(JSONObject json) throws JSONException
	{

		// The base class reads the object first, and getStringValue depends on that.
		super.withJsonObject(json);
		this.label = getStringValue(keyLabel);
		this.code = getStringValue(keyCode);
		this.hexValue = getStringValue(keyHexValue);
		// Base 16, so "FF" gives 255; a null, non-hex or too large value throws
		// NumberFormatException.
		this.numericValue = Integer.parseInt(hexValue, 16);
		return this;
	}

	public void decodeFields() throws JSONException
	{
		// Parsed as hex, so "0A" gives 10. codeValue is assigned before getBytes runs, so it stays
		// set even if getBytes throws.
		this.codeValue = Integer.parseInt(getCode(), 16);
		this.payload = getBytes(label);
	}

	public String getLabel()
	{
		return label;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public void setPayload(byte[] payload)
	{
		this.payload = payload;
	}

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public int getCodeValue()
	{
		return codeValue;
	}

	public void setCodeValue(int codeValue)
	{
		this.codeValue = codeValue;
	}

	public String getHexValue()
	{
		return hexValue;
	}

	public void setHexValue(String hexValue)
	{
		this.hexValue = hexValue;
	}

	public int getNumericValue()
	{
		return numericValue;
	}

	public void setNumericValue(int numericValue)
	{
		this.numericValue = numericValue;
	}

	@Override
	public String toString()
	{
		// Each field-name prefix comes from decodeString with its own offset; the fields are
		// appended after it.
		float complexToFloat = TypedValue.complexToFloat(0);
		Object[] labelName = new Object[1];
		decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127, null, "", null, labelName);
		Object[] payloadName = new Object[1];
		decodeString(ExpandableListView.getPackedPositionGroup(0L) + 127, null, "", null, payloadName);
		long elapsedRealtime = SystemClock.elapsedRealtime();
		Object[] codeName = new Object[1];
		decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126, null, "", null, codeName);
		Object[] codeValueName = new Object[1];
		decodeString(127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), null, "", null, codeValueName);
		Object[] hexValueName = new Object[1];
		decodeString(127 - View.getDefaultSize(0, 0), null, "", null, hexValueName);
		Object[] numericValueName = new Object[1];
		decodeString(127 - View.MeasureSpec.makeMeasureSpec(0, 0), null, "", null, numericValueName);
		// Reads the fields directly, so payload prints as "null" if getPayload has not run yet.
		return ((String) labelName[0]).intern() + label + ""
				+ ((String) payloadName[0]).intern() + Arrays.toString(payload)
				+ ((String) codeName[0]).intern() + code + ""
				+ ((String) codeValueName[0]).intern() + codeValue
				+ ((String) hexValueName[0]).intern() + hexValue + ""
				+ ((String) numericValueName[0]).intern() + numericValue + "";
	}

	public JsonPart() {}

	/**
	 * JSON key names used by populateFrom and toJson, fixed once in the static block.
	 */
	private static final String keyLabel;
	private static final String keyCode;
	private static final String keyHexValue;
	private static char[] charTable;
	private static int keyMask;
	private static boolean decodeFromBytes;
	private static boolean decodeFromChars;

	static
	{
		// Both table setups must come first, because decodeString reads charTable, keyMask and the
		// flags, and buildMethodName reads tableBytes.
		initTableBytes();
		initTables();
		Object[] labelKey = new Object[1];
		decodeString(126 - MotionEvent.axisFromString(""), null, "", null, labelKey);
		keyLabel = ((String) labelKey[0]).intern();
		Object[] codeKey = new Object[1];
		decodeString(127 - (android.os.Process.myTid() >> 22), null, "", null, codeKey);
		keyCode = ((String) codeKey[0]).intern();
		long uptimeMillis = SystemClock.uptimeMillis();
		Object[] hexValueKey = new Object[1];
		decodeString(128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), null, "", null, hexValueKey);
		keyHexValue = ((String) hexValueKey[0]).intern();
	}

	// Decodes a string through the character table; the result is stored in resRef[0].
	private static void decodeString(int resPtr, String str1, String str2, int[] intArray, Object[] resRef)
	{
		try
		{
			// str2 feeds the byte branch, str1 the char branch and intArray the last branch.
			byte[] bytes2 = (str2 != null) ? str2.getBytes("") : null;
			char[] chars1 = (str1 != null) ? str1.toCharArray() : null;
			DecodeState runnerObj = new DecodeState();
			// When the table is present, each entry is remapped through a method found by
			// reflection.
			char[] charTable1 = charTable;

			if (charTable1 != null)
			{
				int length = charTable1.length;
				char[] resultChars = new char[length];
				for (int i = 0; i < length; i++)
				{
					char ch = charTable1[i];
					char mapped;
					try
					{
						Object[] p0 = new Object[]{(int) ch};
						// The method is looked up once and cached under a fixed key, so later
						// calls skip reflection.
						Object method = ReflectionCache.methodCache.get(1253805066);
						if (method == null)
						{
							long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
							Class<?> c = (Class<?>) ReflectionCache.loadClass(
									(char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 6964),
									878 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
									9 - TextUtils.lastIndexOf("", '0', 0));
							byte count = (byte) tableBytes.length;
							Object[] name = new Object[1];
							buildMethodName((byte) 0, count, (byte) (count - 4), name);
							method = c.getMethod((String) name[0], int.class);
							ReflectionCache.methodCache.put(1253805066, method);
						}
						mapped = (Character) ((Method) method).invoke(null, p0);
					} catch (Throwable t)
					{
						Throwable cause = t.getCause();
						// Unwraps the reflective wrapper so the caller sees the helper's own
						// exception.
						throw cause != null ? cause : t;
					}
					resultChars[i] = mapped;
				}
				charTable1 = resultChars;
			}

			int mask = keyMask;
			int shift;
			try
			{
				Object[] p0 = new Object[]{mask};
				Object method = ReflectionCache.methodCache.get(2064782890);
				if (method == null)
				{
					Class<?> c = (Class<?>) ReflectionCache.loadClass(
							(char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
							KeyEvent.getDeadChar(0, 0) + 313,
							-16777187 - Color.rgb(0, 0, 0));
					byte first = (byte) 0;
					byte count = (byte) (first + 3);
					Object[] name = new Object[1];
					buildMethodName(first, count, (byte) (count - 3), name);
					method = c.getMethod((String) name[0], int.class);
					ReflectionCache.methodCache.put(2064782890, method);
				}
				// The shift subtracted from every output character is derived from keyMask.
				shift = (Integer) ((Method) method).invoke(null, p0);
			} catch (Throwable t)
			{
				Throwable cause = t.getCause();
				throw cause != null ? cause : t;
			}

			// The byte branch is tested first, so when both flags are set the char branch is not
			// reached.
			if (decodeFromBytes)
			{
				runnerObj.length = bytes2.length;
				char[] resultChars = new char[runnerObj.length];
				runnerObj.index = 0;
				while (runnerObj.index < runnerObj.length)
				{
					// Reads the source from its end: for a length of 3, output index 0 takes
					// source index 2. The source value plus resPtr indexes the table.
					resultChars[runnerObj.index] = (char) (charTable1[bytes2[runnerObj.length - 1 - runnerObj.index] + resPtr]
							- shift);
					// the looked-up method advances the cursor
					try
					{
						Object[] args = new Object[]{runnerObj, runnerObj};
						Object method = ReflectionCache.methodCache.get(-686607222);
						if (method == null)
						{
							char first = (char) (android.os.Process.myPid() >> 22);
							int second = 1212 - Color.green(0);
							long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
							Class<?> c = (Class<?>) ReflectionCache.loadClass(first, second,
									11 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
							byte start = (byte) 0;
							byte count = start;
							Object[] name = new Object[1];
							buildMethodName(start, count, count, name);
							method = c.getMethod((String) name[0], Object.class, Object.class);
							ReflectionCache.methodCache.put(-686607222, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable t)
					{
						Throwable cause = t.getCause();
						throw cause != null ? cause : t;
					}
				}
				resRef[0] = new String(resultChars);
				return;
			}

			if (decodeFromChars)
			{
				runnerObj.length = chars1.length;
				char[] resultChars = new char[runnerObj.length];
				runnerObj.index = 0;
				while (runnerObj.index < runnerObj.length)
				{
					// Same reversed walk as the byte branch, but resPtr is subtracted from the
					// source value.
					resultChars[runnerObj.index] = (char) (charTable1[chars1[runnerObj.length - 1 - runnerObj.index] - resPtr]
							- shift);
					// the looked-up method advances the cursor
					try
					{
						Object[] args = new Object[]{runnerObj, runnerObj};
						Object method = ReflectionCache.methodCache.get(-686607222);
						if (method == null)
						{
							Class<?> c = (Class<?>) ReflectionCache.loadClass((char) View.MeasureSpec.getSize(0),
									1212 - View.resolveSizeAndState(0, 0, 0), 10 - Color.blue(0));
							byte start = (byte) 0;
							byte count = start;
							Object[] name = new Object[1];
							buildMethodName(start, count, count, name);
							method = c.getMethod((String) name[0], Object.class, Object.class);
							ReflectionCache.methodCache.put(-686607222, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable t)
					{
						Throwable cause = t.getCause();
						throw cause != null ? cause : t;
					}
				}
				resRef[0] = new String(resultChars);
				return;
			}

			// Fallback when neither flag is set; this loop advances the index itself instead of
			// through reflection.
			runnerObj.length = intArray.length;
			char[] resultChars = new char[runnerObj.length];
			runnerObj.index = 0;
			while (runnerObj.index < runnerObj.length)
			{
				resultChars[runnerObj.index] = (char) (charTable1[intArray[runnerObj.length - 1 - runnerObj.index] - resPtr]
						- shift);
				runnerObj.index++;
			}
			resRef[0] = new String(resultChars);
		} catch (Throwable t)
		{
			// Rethrows checked exceptions unchanged without declaring them.
			throw rethrow(t);
		}
	}

	/**
	 * Sets the table, the mask and both flags that decodeString reads.
	 */
	static void initTables()
	{
		charTable = new char[]{};
		decodeFromChars = true;
		keyMask = 1512733498;
		decodeFromBytes = true;
	}

	private static byte[] tableBytes;

	// Builds a method name from the running sums of tableBytes; the result is stored in resRef[0].
	private static void buildMethodName(byte arg0, int arg1, byte arg2, Object[] resRef)
	{
		// The output holds 1 - 2 * arg2 bytes, and the loop stops when j reaches -2 * arg2.
		int doubled = arg2 * 2;
		byte[] source = tableBytes;
		int i = 4 - arg0 * 4;
		// The first byte written is arg1 + 107; each later byte adds the next tableBytes entry to
		// the running sum.
		int sum = arg1 + 107;
		byte[] resultBytes = new byte[1 - doubled];
		int last = 0 - doubled;
		int j = -1;
		// With no table, the starting sum and index are taken from i and last instead.
		if (source == null)
		{
			sum = i + last;
			i++;
		}
		while (true)
		{
			j++;
			resultBytes[j] = (byte) sum;
			// When arg2 is 0, last is 0, so a single byte is written and the loop ends before
			// reading tableBytes.
			if (j == last)
			{
				// This constructor sets the high byte of each char to 0, so every byte maps to one
				// char from 0 to 255.
				resRef[0] = new String(resultBytes, 0);
				return;
			}
			sum += source[i];
			i++;
		}
	}

	static void initTableBytes()
	{
		tableBytes = new byte[]{};
	}

	// Throws any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

}
