/*
 * PatternMatcher keeps one shared instance whose pattern string is set through getInstance or
 * setPattern. isActive reports whether that pattern is non-null, non-empty and matches a regular
 * expression that decodeString builds at run time. getValue and getFailure both yield
 * Failure.INVALID_FORMAT. decodeString produces its text by calling methods that it loads by
 * reflection and caches in ReflectionCache.methods under integer keys, and decodeChunk builds
 * those method names from encodedBytes. Each method also updates the static counters seedA/seedB
 * or indexA/indexB, keeping them in 0..127 with % 128.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;

public final class PatternMatcher extends ValueProvider
{
	/**
	 * Starts null on a new instance, so isActive returns false until a pattern is set.
	 */
	private String pattern;

	/**
	 * Created on the first getInstance call and reused for every later call.
	 */
	private static PatternMatcher instance;

	static void initStatics()
	{
		encodedBytes = new byte[]{};
		keyOffset = 203;
	}

	private static byte[] encodedBytes = 	null;
	private static int keyOffset = 0;

	static
	{
		// Java runs static initializers in source order, and this block comes after the field
		// initializers for encodedBytes and keyOffset, so its empty array and 203 replace their
		// null and 0.
		initStatics();
	}
	public static final int MODE_ONE = (int) 19;
	public static final int MODE_TWO = 16;
	/**
	 * Combined by XOR with a second constant at each character step in decodeString.
	 */
	private static long keyMask = -2428086142794552303L;
	private static int indexA = 0;
	private static int indexB = 1;
	private static int seedA = 0;
	private static int seedB = 1;
	private PatternMatcher() {}

	/**
	 * Returns the Failure from getFailure.
	 */
	@Override
	public Object getValue()
	{
		int i = 2 % 2;
		int next = seedA + 67;
		seedB = next % 128;
		Failure failure;
		if (next % 2 == 0)
		{
			failure = getFailure();
			int trap = 45 / 0;
		}
		else
		{
			failure = getFailure();
		}
		int after = seedA + 47;
		seedB = after % 128;
		if (after % 2 == 0)
		{
			throw null;
		}
		return failure;
	}

	/*
	* Returns the shared instance of this class after setting its pattern
	*/
	public static PatternMatcher getInstance(String pattern)
	{
		int i = 2 % 2;
		int next = seedB + 119;
		seedA = next % 128;
		int parity = next % 2;
		// The instance is shared, so each call overwrites the pattern seen by every earlier caller
		// holding the same reference.
		if (instance == null)
		{
			instance = new PatternMatcher();
		}
		instance.setPattern(pattern);
		PatternMatcher result = instance;
		int after = seedA + 21;
		seedB = after % 128;
		if (after % 2 == 0)
		{
			((Object) null).hashCode();
			throw null;
		}
		return result;
	}

	@Override
	public boolean isActive()
	{
		int i = 2 % 2;
		int next = seedA + 25;
		seedB = next % 128;
		int parity = next % 2;
		boolean valid = false;
		if (parity == 0)
		{
			String current = pattern;
			int trap = 75 / 0;
			if (current == null)
			{
				return valid;
			}
		}
		else if (pattern == null)
		{
			return valid;
		}
		// An empty pattern skips the match and returns false.
		if (!pattern.isEmpty())
		{
			String current = pattern;
			// The touch slop is shifted right by 8, so any slop below 256 adds nothing; for
			// example, a slop of 16 gives 16 >> 8 = 0 and a key of 8501.
			int key = (ViewConfiguration.getWindowTouchSlop() >> 8) + 8501;
			Object[] decoded = new Object[1];
			decodeString(key, "", decoded);
			// String.matches requires the whole pattern to match the decoded expression, not just
			// a substring.
			if (current.matches(((String) decoded[0]).intern()))
			{
				int after = seedA + 65;
				seedB = after % 128;
				// valid becomes true only when this counter sum is odd.
				if (after % 2 != 0)
				{
					valid = true;
				}
			}
		}
		return valid;
	}

	/**
	 * Always returns Failure.INVALID_FORMAT.
	 */
	public Failure getFailure()
	{
		int i = 2 % 2;
		int next = seedA + 63;
		seedB = next % 128;
		int parity = next % 2;
		Failure bj = Failure.INVALID_FORMAT;
		int after = seedA + 33;
		seedB = after % 128;
		if (after % 2 == 0)
		{
			int trap = 92 / 0;
		}
		return bj;
	}

	public void setPattern(String pattern)
	{
		int i = 2 % 2;
		int next = seedA + 61;
		int current = seedB = next % 128;
		int parity = next % 2;
		// Replaces any earlier pattern and does no checking, so null or empty values are accepted
		// here and rejected later by isActive.
		this.pattern = pattern;
		int after = current + 89;
		seedA = after % 128;
		if (after % 2 != 0)
		{
			((Object) null).hashCode();
			throw null;
		}
	}

	/*
	* Decodes the given string through reflectively loaded helpers; the result is stored in dest[0]
	*/
	private static void decodeString(int amount, String source, Object[] dest)
	{
		try
		{
			int i = 2 % 2;
			int next = indexB + 9;
			indexA = next % 128;
			int parity = next % 2;
			// A null source leaves chars null, so reading chars.length throws, and the outer catch
			// passes that error on.
			char[] chars = (char[]) (source != null ? source.toCharArray() : source);
			// The reflected methods receive this state object, and neither loop increments
			// state.index itself, so it must be advanced through the state.
			DecodeState state = new DecodeState();
			state.key = amount;
			int length = chars.length;
			// Holds one long per input character, filled in the first pass and narrowed to chars
			// in the second.
			long[] words = new long[length];
			state.index = 0;
			Throwable error;
			while (true)
			{
				// After every character has a word, the index is reset and a second pass copies
				// the words into chars.
				if (state.index >= chars.length)
				{
					char[] values = new char[length];
					state.index = 0;
					while (true)
					{
						if (state.index >= chars.length)
						{
							dest[0] = new String(values);
							return;
						}
						int step = indexB + 61;
						indexA = step % 128;
						if (step % 2 != 0)
						{
							// The (char) cast keeps only the low 16 bits of each word.
							values[state.index] = (char) (int) words[state.index];
							try
							{
								Object[] args = new Object[2];
								args[1] = state;
								args[0] = state;
								// The method is looked up once and then cached under this key, so
								// later calls skip loadClass and decodeChunk.
								Object posMethod = ReflectionCache.methods.get(1716898901);
								if (posMethod == null)
								{
									float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
									// PointF.length(0, 0) is 0 and getAbsoluteGravity(0, 0) is 0,
									// so the arguments are 0, 1497 and 10, the same as at the
									// other call sites for this key.
									Class cls = (Class) ReflectionCache.loadClass((char) (pointLength
											> 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
											Gravity.getAbsoluteGravity(0, 0) + 1497,
											10 - Gravity.getAbsoluteGravity(0, 0));
									byte b = (byte) 0;
									byte b1 = (byte) (b + 1);
									Object[] dv = new Object[1];
									decodeChunk(b, b1, (byte) (b1 - 1), dv);
									posMethod = cls.getMethod((String) dv[0], Object.class, Object.class);
									ReflectionCache.methods.put(1716898901, posMethod);
								}
								((Method) posMethod).invoke(null, args);
							}
							catch (Throwable th)
							{
								error = th;
								break;
							}
							int trap = 88 / 0;
							continue;
						}
						values[state.index] = (char) (int) words[state.index];
						try
						{
							Object[] args = new Object[2];
							args[1] = state;
							args[0] = state;
							Object posMethod = ReflectionCache.methods.get(1716898901);
							if (posMethod == null)
							{
								// makeMeasureSpec(0, 0) is 0, and any timeout below 65536 shifted
								// right by 16 is 0, which again gives 0, 1497 and 10.
								Class cls = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.makeMeasureSpec(0,
										0), 1497 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
										(ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10);
								byte b = (byte) 0;
								byte b1 = (byte) (b + 1);
								Object[] dv = new Object[1];
								decodeChunk(b, b1, (byte) (b1 - 1), dv);
								posMethod = cls.getMethod((String) dv[0], Object.class, Object.class);
								ReflectionCache.methods.put(1716898901, posMethod);
							}
							((Method) posMethod).invoke(null, args);
						}
						catch (Throwable th)
						{
							error = th;
							break;
						}
					}
					break;
				}
				int index = state.index;
				char c = chars[state.index];
				long key;
				try
				{
					Object[] args = new Object[3];
					args[2] = state;
					args[1] = state;
					args[0] = (int) c;
					// The per-character method is called with the character code and the state,
					// and it must return a Long.
					Object posMethod = ReflectionCache.methods.get(1763821671);
					if (posMethod == null)
					{
						char classKey = (char) (28633 - Color.alpha(0));
						long elapsedRealtime = SystemClock.elapsedRealtime();
						float minVolume = AudioTrack.getMinVolume();
						// Color.alpha(0) is 0, giving 28633. A positive elapsed time gives 991 + 1
						// = 992, and a minimum volume of 0.0 gives 10.
						Class cls = (Class) ReflectionCache.loadClass(classKey,
								(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 991,
								(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10);
						byte b = (byte) 0;
						byte b1 = (byte) b;
						Object[] dv = new Object[1];
						decodeChunk(b, b1, (byte) b1, dv);
						posMethod = cls.getMethod((String) dv[0], int.class, Object.class, Object.class);
						ReflectionCache.methods.put(1763821671, posMethod);
					}
					key = (Long) ((Method) posMethod).invoke(null, args);
				}
				catch (Throwable th)
				{
					error = th;
					break;
				}
				words[index] = key ^ (keyMask ^ 0x802df9bbdb2d89deL);
				try
				{
					Object[] args = new Object[2];
					args[1] = state;
					args[0] = state;
					Object posMethod = ReflectionCache.methods.get(1716898901);
					if (posMethod == null)
					{
						Class cls = (Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionGroup(0L),
								1497 - (ViewConfiguration.getPressedStateDuration() >> 16),
								10 - (android.os.Process.myPid() >> 22));
						byte b = (byte) 0;
						byte b1 = (byte) (b + 1);
						Object[] dv = new Object[1];
						decodeChunk(b, b1, (byte) (b1 - 1), dv);
						posMethod = cls.getMethod((String) dv[0], Object.class, Object.class);
						ReflectionCache.methods.put(1716898901, posMethod);
					}
					((Method) posMethod).invoke(null, args);
					continue;
				}
				catch (Throwable th)
				{
					error = th;
				}
				break;
			}
			// Method.invoke wraps errors from the called method in InvocationTargetException, so
			// the underlying cause is thrown when one exists.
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

	/*
	* Builds a string from encodedBytes; the result is stored in destination[0]
	*/
	private static void decodeChunk(byte offset, short amount, int length, Object[] destination)
	{
		// Each output byte is a running sum: it starts at amount * 5 + 117, and each step adds the
		// next byte of source from offset * 4 + 4 onward.
		int diff = amount * 5 + 117;
		int last = length * 2;
		byte[] source = encodedBytes;
		int index = offset * 4 + 4;
		// The output holds length * 2 + 1 bytes, so with length 0 the loop returns one byte
		// without reading source.
		byte[] out = new byte[last + 1];
		int i;
		if (source == null)
		{
			i = 0;
			diff += last;
			index++;
		}
		else
		{
			i = 0;
		}
		while (true)
		{
			out[i] = (byte) diff;
			if (i == last)
			{
				// This constructor places each byte in the low half of a char, with 0 as the high
				// byte.
				destination[0] = new String(out, 0);
				return;
			}
			i++;
			diff += source[index];
			index++;
		}
	}

	/**
	 * The unchecked generic cast lets any Throwable, checked or not, leave a method that does not
	 * declare it.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable prediction) throws T
	{
		throw (T) prediction;
	}
}
