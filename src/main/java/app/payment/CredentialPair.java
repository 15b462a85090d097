/*
 * Holds two strings as a Serializable JsonModel and moves them to and from a JSONObject under two
 * keys. Each key is rebuilt on every use by decodeString, a keyed 16-round block routine whose
 * helper methods are loaded by reflection and cached in ReflectionCache.methods. equals and
 * hashCode compare both fields and treat null as a value of its own. Every member also steps the
 * static counter pairs stateSeed/stateIndex or cursorA/cursorB by adding a constant mod 128. These
 * counters are shared by all instances.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class CredentialPair extends JsonModel implements Serializable
{
	/**
	 * Read by decodeName to build the method names that are looked up by reflection.
	 */
	private static byte[] decodeKeyBytes;
	private static int decodeKeyOffset;
	/**
	 * Source array for the round keys: decodeString passes each entry through a reflected
	 * int-to-int method before use.
	 */
	private static int[] decodedInts;
	private static final long serialVersionUID = -3459690553662556843L;
	private static int cursorA = 0;
	private static int cursorB = 1;
	/**
	 * Built in the static block from the same inputs that toJson and withJsonObject use for the
	 * keys of the secondary and primary values.
	 */
	private static final String jsonKeyName;
	private static final String jsonKeyValue;
	private String primary;
	private String secondary;

	private static int stateSeed = 1;
	private static int stateIndex = 0;

	static
	{
		// Both arrays must be set before the first decodeString call below, because that call and
		// decodeName read them.
		initKeyBytes();
		initDecodedInts();
		// Color.green(0) is 0, so 7 characters are kept, which matches the count used for the
		// secondary key elsewhere.
		int nameLength = Color.green(0) + 7;
		int[] nameData = {};
		Object[] arrayOfObject = new Object[1];
		CredentialPair.decodeString(nameLength, nameData, arrayOfObject);
		String str1 = (String) arrayOfObject[0];
		jsonKeyName = ((String) str1).intern();
		int k = 3 - (ViewConfiguration.getFadingEdgeLength() >> 16);
		int[] arrayOfInt = { 2141745042, 1734479607 };
		Object[] arrayOfObject2 = new Object[1];
		CredentialPair.decodeString(k, arrayOfInt, arrayOfObject2);
		String str = (String) arrayOfObject2[0];
		jsonKeyValue = str.intern();
		// With stateSeed at 1, stateIndex starts at 76.
		int j = stateSeed + 75;
		stateIndex = j % 128;
		int i = j % 2;
	}

	@Override
	public boolean equals(final Object other)
	{
		int i = 2 % 2;
		if (other == this)
		{
			return true;
		}
		if (!(other instanceof CredentialPair))
		{
			return false;
		}
		CredentialPair that = (CredentialPair) other;
		// Asking the other object lets a subclass that narrows canEqual refuse the match, so
		// equals gives the same answer from either side.
		if (!that.canEqual(this))
		{
			return false;
		}
		Object ownPrimary = this.getPrimary();
		Object otherPrimary = that.getPrimary();
		// Two null primaries count as equal, and the comparison goes on to the secondary values.
		if (ownPrimary == null)
		{
			int j = stateSeed + 99;
			int k = j % 128;
			stateIndex = k;
			int m = j % 2;
			if (otherPrimary != null)
			{
				k += 23;
				stateSeed = k % 128;
				int n = k % 2;
				return false;
			}
		}
		else if (!ownPrimary.equals(otherPrimary))
		{
			return false;
		}
		Object ownSecondary = getSecondary();
		Object otherSecondary = that.getSecondary();
		if (ownSecondary == null ? otherSecondary != null : !ownSecondary.equals(otherSecondary))
		{
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		int i = 2 % 2;
		Object ownPrimary = getPrimary();
		// 43 stands for a null secondary value, as it does for a null primary.
		int j = 43;
		int k;
		if (ownPrimary == null)
		{
			int m = stateIndex + 13;
			stateSeed = m % 128;
			int n = m % 2;
			k = 43;
		}
		else
		{
			k = ownPrimary.hashCode();
		}
		int base = k + 59;
		Object ownSecondary = getSecondary();
		int scaled = base * 59;
		if (ownSecondary == null)
		{
			int seed = stateSeed;
			int m = seed + 117;
			stateIndex = m % 128;
			int n = m % 2;
			int p = seed + 89;
			stateIndex = p % 128;
			int q = p % 2;
		}
		else
		{
			j = ownSecondary.hashCode();
		}
		// The result is (primaryHash + 59) * 59 + secondaryHash. With both fields null, that is
		// (43 + 59) * 59 + 43 = 6061. Equal objects give equal hashes because both methods use the
		// same two fields.
		return scaled + j;
	}

	protected boolean canEqual(Object paramObject)
	{
		int i = 2 % 2;
		int j = stateSeed;
		j += 29;
		int k = j % 128;
		stateIndex = k;
		int m = j % 2;
		boolean bool1 = paramObject instanceof CredentialPair;
		if (m != 0)
		{
			throw null;
		}
		k += 13;
		stateSeed = k % 128;
		if (k % 2 == 0)
		{
			throw null;
		}
		return bool1;
	}

	public CredentialPair()
	{
	}

	public CredentialPair(String paramString1, String paramString2)
	{
		primary = paramString1;
		secondary = paramString2;
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		int i = 2 % 2;

		JSONObject localJSONObject1 = new JSONObject();
		int j = android.os.Process.getThreadPriority(0) + 20;
		// Thread priorities lie in -20..19, so j is in 0..39. Shifting it right by 6 gives 0,
		// which leaves a count of 3, the count the static block uses for this same pair.
		j = 3 - (j >> 6);
		int[] arrayOfInt = { 2141745042, 1734479607 };
		Object[] arrayOfObject1 = new Object[1];
		CredentialPair.decodeString(j, arrayOfInt, arrayOfObject1);
		String str2 = (String) arrayOfObject1[0];
		str2 = str2.intern();
		JSONObject localJSONObject2 = localJSONObject1.put(str2, primary);

		// getPackedPositionChild(0L) returns -1 for a group position, so 7 characters are kept for
		// the secondary key.
		int k = ExpandableListView.getPackedPositionChild(0L) + 8;
		int[] arrayOfInt2 = {};
		Object[] arrayOfObject2 = new Object[1];
		CredentialPair.decodeString(k, arrayOfInt2, arrayOfObject2);
		str2 = (String) arrayOfObject2[0];
		str2 = str2.intern();
		JSONObject localJSONObject3 = localJSONObject2.put(str2, secondary);

		int m = stateIndex + 89;
		stateSeed = m % 128;
		int n = m % 2;
		return localJSONObject3;
	}

	@Override
	public JsonModel withJsonObject(final JSONObject jsonObject) throws JSONException
	{
		int m = 2 % 2;
		int i = stateIndex;
		i += '5';
		stateSeed = i % 128;
		i %= 2;
		super.withJsonObject(jsonObject);

		// indexOf over an empty range finds nothing and returns -1, so j becomes 3.
		int j = TextUtils.indexOf("", '0', 0, 0);
		j = 2 - j;
		int[] arrayOfInt = { 2141745042, 1734479607 };
		Object[] arrayOfObject1 = new Object[1];
		CredentialPair.decodeString(j, arrayOfInt, arrayOfObject1);
		String str2 = (String) arrayOfObject1[0];
		str2 = str2.intern();
		primary = getStringValue(str2);

		// getPackedPositionGroup(0L) is 0, so j is 7, the same as in toJson.
		j = ExpandableListView.getPackedPositionGroup(0L);
		j = 7 - j;
		int[] arrayOfInt2 = {};
		Object[] arrayOfObject2 = new Object[1];
		CredentialPair.decodeString(j, arrayOfInt2, arrayOfObject2);
		str2 = (String) arrayOfObject2[0];
		str2 = str2.intern();
		Object str3 = getStringValue(str2);
		secondary = (String) str3;

		i = stateSeed;
		i += '/';
		stateIndex = i % 128;
		if (i % 2 != 0)
		{
			throw null;
		}
		return this;
	}

	public String getPrimary()
	{
		int i = 2 % 2;
		int j = stateSeed;
		j += '[';
		int k = j % 128;
		stateIndex = k;
		j %= 2;
		String str = this.primary;
		k += 'o';
		stateSeed = k % 128;
		k %= 2;
		return str;
	}

	public void setPrimary(String paramString)
	{
		int i = 2 % 2;
		int j = stateIndex;
		int k = j + 17;
		stateSeed = k % 128;
		int m = k % 2;
		primary = paramString;
		int n = j + 69;
		stateSeed = n % 128;
		m = n % 2;
	}

	public String getSecondary()
	{
		int i = 2 % 2;
		int j = stateSeed;
		int k = j + 123;
		stateIndex = k % 128;
		String str;
		if (k % 2 != 0)
		{
			str = secondary;
			int m = 13 / 0;
		}
		else
		{
			str = secondary;
		}
		j += 117;
		stateIndex = j % 128;
		k = j % 2;
		return str;
	}

	public void setSecondary(String paramString)
	{
		int i = 2 % 2;
		int j = stateIndex;
		int k = j + 27;
		stateSeed = k % 128;
		int m = k % 2;
		secondary = paramString;
		int n = j + 61;
		stateSeed = n % 128;
		if (n % 2 == 0)
		{
			throw null;
		}
	}

	// Block decoder: each pair of ints in data is run through 16 keyed rounds and written out as four chars.
	private static void decodeString(int charCount, int[] data, Object[] out)
	{
		try
		{
			int j = 2 % 2;
			CipherState state = new CipherState();
			char[] block = new char[4];
			// Two chars per int, because each int supplies a high and a low 16-bit half.
			char[] chars = new char[data.length * 2];
			int[] keys = decodedInts;
			Throwable error;
			decode:
			{
				if (keys != null)
				{
					int count = keys.length;
					int[] transformed = new int[count];
					for (int index = 0; index < count; index++)
					{
						int key = keys[index];
						int value;
						try
						{
							Object[] args = { key };
							// The reflected method is looked up only when the cache has no entry
							// under this id. It is stored afterwards, so later calls skip
							// getMethod.
							Object method = ReflectionCache.methods.get(1629655756);
							if (method == null)
							{
								char id = (char) (-16777216 - Color.rgb(0, 0, 0));
								long elapsedRealtime = SystemClock.elapsedRealtime();
								Class owner = (Class) ReflectionCache.loadClass(id,
										(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1506,
										10 - Color.red(0));
								byte b = (byte) 0;
								byte b1 = (byte) b;
								Object[] name = new Object[1];
								decodeName(b, b1, (byte) b1, name);
								method = owner.getMethod((String) name[0], int.class);
								ReflectionCache.methods.put(1629655756, method);
							}
							value = (Integer) ((Method) method).invoke(null, args);
						}
						catch (Throwable e)
						{
							error = e;
							// The labelled break leaves the whole decode block, skips the output,
							// and goes to the error unwrapping below.
							break decode;
						}
						transformed[index] = value;
					}
					keys = transformed;
				}
				int keyCount = keys.length;
				int[] roundKeys = new int[keyCount];
				int[] source = decodedInts;
				if (source != null)
				{
					int sourceCount = source.length;
					int[] sourceTransformed = new int[sourceCount];
					for (int index = 0; index < sourceCount; index++)
					{
						int step = cursorA + 25;
						cursorB = step % 128;
						int parity = step % 2;
						int key = source[index];
						int value;
						try
						{
							Object[] args = { key };
							Object method = ReflectionCache.methods.get(1629655756);
							if (method == null)
							{
								Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMinimumFlingVelocity()
										>> 16), 1507 - KeyEvent.getDeadChar(0, 0), 10 - View.MeasureSpec.getMode(0));
								byte b = (byte) 0;
								byte b1 = (byte) b;
								Object[] name = new Object[1];
								decodeName(b, b1, (byte) b1, name);
								method = owner.getMethod((String) name[0], int.class);
								ReflectionCache.methods.put(1629655756, method);
							}
							value = (Integer) ((Method) method).invoke(null, args);
						}
						catch (Throwable e)
						{
							error = e;
							break decode;
						}
						sourceTransformed[index] = value;
					}
					source = sourceTransformed;
				}
				// keys and source are both derived from decodedInts, so keyCount never exceeds the
				// source length.
				System.arraycopy(source, 0, roundKeys, 0, keyCount);
				state.index = 0;
				rounds:
				while (true)
				{
					if (state.index < data.length)
					{
						block[0] = (char) (data[state.index] >> 16);
						block[1] = (char) data[state.index];
						block[2] = (char) (data[state.index + 1] >> 16);
						block[3] = (char) data[state.index + 1];
						// This rebuilds the original int from its halves. For example, 0x12345678
						// splits into 0x1234 and 0x5678, and (0x1234 << 16) + 0x5678 restores it.
						state.left = (block[0] << 16) + block[1];
						state.right = (block[2] << 16) + block[3];
						CipherState.mixKeys(roundKeys);
						int round = 0;
						while (round < 16)
						{
							int step = cursorB + 15;
							cursorA = step % 128;
							if (step % 2 != 0)
							{
								// Each round XORs the left half with that round's key, mixes it,
								// and passes it to the cached reflected method. The old right half
								// then becomes the left, and the method's result becomes the new
								// right.
								state.left ^= roundKeys[round];
								int mixed = CipherState.roundFunction(state.left);
								int value;
								try
								{
									Object[] args = new Object[4];
									args[0] = state;
									args[1] = mixed;
									args[2] = state;
									args[3] = state;
									Object method = ReflectionCache.methods.get(-1216112817);
									if (method == null)
									{
										method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getMinimumFlingVelocity()
												>> 16) + 23951), View.MeasureSpec.makeMeasureSpec(0, 0) + 155,
												(ViewConfiguration.getJumpTapTimeout() >> 16) + 23))
												.getMethod("", Object.class, int.class, Object.class, Object.class);
										ReflectionCache.methods.put(-1216112817, method);
									}
									value = (Integer) ((Method) method).invoke(null, args);
								}
								catch (Throwable e)
								{
									error = e;
									break rounds;
								}
								state.left = state.right;
								state.right = value;
								round += 9;
								continue;
							}
							state.left ^= roundKeys[round];
							int mixed = CipherState.roundFunction(state.left);
							int value;
							try
							{
								Object[] args = new Object[4];
								args[0] = state;
								args[1] = mixed;
								args[2] = state;
								args[3] = state;
								Object method = ReflectionCache.methods.get(-1216112817);
								if (method == null)
								{
									method = ((Class) ReflectionCache.loadClass((char) (Drawable.resolveOpacity(0,
											0) + 23951), 155 - (android.os.Process.myTid() >> 22),
											(ViewConfiguration.getPressedStateDuration() >> 16) + 23))
											.getMethod("", Object.class, int.class, Object.class, Object.class);
									ReflectionCache.methods.put(-1216112817, method);
								}
								value = (Integer) ((Method) method).invoke(null, args);
							}
							catch (Throwable e)
							{
								error = e;
								break rounds;
							}
							state.left = state.right;
							state.right = value;
							round++;
						}
						// The final exchange undoes the swap from the last round, and entries 16
						// and 17 of roundKeys are XORed onto the halves.
						int swap = state.left;
						state.left = state.right;
						state.right = swap;
						state.right ^= roundKeys[16];
						state.left ^= roundKeys[17];
						int leftCopy = state.left;
						int rightCopy = state.right;
						block[0] = (char) (state.left >>> 16);
						block[1] = (char) state.left;
						block[2] = (char) (state.right >>> 16);
						block[3] = (char) state.right;
						CipherState.mixKeys(roundKeys);
						// The output offset is twice the int index, because each consumed int
						// yields two chars.
						chars[state.index * 2] = block[0];
						chars[state.index * 2 + 1] = block[1];
						chars[state.index * 2 + 2] = block[2];
						chars[state.index * 2 + 3] = block[3];
						try
						{
							// After each block the shared state is handed to another cached
							// reflected method before the loop tests state.index again. If that
							// call fails, the loop breaks out.
							Object[] args = { state, state };
							Object method = ReflectionCache.methods.get(1602895181);
							if (method == null)
							{
								char id = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 37546);
								float maxVolume = AudioTrack.getMaxVolume();
								Class owner = (Class) ReflectionCache.loadClass(id,
										(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 262,
										(ViewConfiguration.getTapTimeout() >> 16) + 10);
								byte b = (byte) 0;
								byte b1 = (byte) (b + 1);
								Object[] name = new Object[1];
								decodeName(b, b1, (byte) (b1 - 1), name);
								method = owner.getMethod((String) name[0], Object.class, Object.class);
								ReflectionCache.methods.put(1602895181, method);
							}
							((Method) method).invoke(null, args);
							continue;
						}
						catch (Throwable e)
						{
							error = e;
							break;
						}
					}
					// Only charCount chars are kept, which trims the tail of the last four-char
					// block.
					out[0] = new String(chars, 0, charCount);
					return;
				}
			}
			// Reflective invoke wraps a thrown exception in InvocationTargetException, so the
			// underlying cause is rethrown when there is one.
			Throwable cause = error.getCause();
			if (cause != null)
			{
				throw cause;
			}
			throw error;
		}
		catch (Throwable undeclared)
		{
			throw rethrow(undeclared);
		}
	}

	static void initDecodedInts()
	{
		decodedInts = new int[] {};
	}

	private static void decodeName(short seed, int offset, int half, Object[] out)
	{
		// The output has half * 2 + 1 bytes. The first byte is offset + 112, and each later byte
		// is the previous one minus keyBytes[position]; position starts at 4 - seed * 2 and rises
		// by one per byte. For half = 1 that gives three bytes: v, v - keyBytes[p], and then minus
		// keyBytes[p + 1]. Each stored value is cut to a byte.
		int last = half * 2;
		int value = offset + 112;
		byte[] keyBytes = decodeKeyBytes;
		int position = 4 - seed * 2;
		byte[] bytes = new byte[last + 1];
		fill:
		{
			int delta;
			int next;
			if (keyBytes == null)
			{
				value = position;
				delta = last;
				next = 0;
			}
			else
			{
				int current = 0;
				bytes[current] = (byte) value;
				next = current + 1;
				if (current == last)
				{
					break fill;
				}
				delta = keyBytes[position];
			}
			while (true)
			{
				position++;
				value += -delta;
				int current = next;
				bytes[current] = (byte) value;
				next = current + 1;
				if (current == last)
				{
					break;
				}
				delta = keyBytes[position];
			}
		}
		// With a high byte of 0, each byte becomes the char holding its unsigned value, so
		// negative bytes map to 128..255.
		out[0] = new String(bytes, 0);
	}

	static void initKeyBytes()
	{
		decodeKeyBytes = new byte[] {};
		decodeKeyOffset = 53;
	}

	/**
	 * The unchecked cast to T lets a checked Throwable leave without being declared. The
	 * RuntimeException return type only lets callers write "throw rethrow(e)", because the method
	 * never returns normally.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
