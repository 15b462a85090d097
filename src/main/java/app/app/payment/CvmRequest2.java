/*
 * Builds a message that carries a CVM type and two device profiles, and serializes it to JSON on
 * top of the fields that SatelliteBase writes. The static initializer fills the shared tables
 * through initNameData and initCharKey, then computes three key names through decode. toJson
 * computes its key names again through decode on each call before adding the values. decode passes
 * each character through a method found by reflection and kept in ReflectionCache, whose name
 * comes from decodeName, and then optionally rotates and reverses the result. Static counters are
 * updated along the way and are shared by every call.
 */
package app.payment;

import app.payment.DecodeState;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.ComponentIdentifier;
import com.cysafen.cbp.wallet.common.model.CvmType;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class CvmRequest2 extends SatelliteBase
{
	/**
	 * Byte table read by decodeName; initNameData sets it before the static block's first decode
	 * call.
	 */
	private static byte[] nameData = null;
	private static int nameSeed;
	/**
	 * Passed as the second int argument to the reflective per-character transform; initCharKey
	 * sets it before the first decode call.
	 */
	private static int charKey;
	private static int decodeStep;
	private static int decodeStepMirror;
	private static int flowState;
	private static int flowSeed;
	/**
	 * Decoded once at class load and interned; toJson computes its own key names and does not read
	 * these constants.
	 */
	private static final String SECONDARY_PROFILE_KEY;
	private static final String PRIMARY_PROFILE_KEY;
	private static final String CVM_TYPE_KEY;
	/**
	 * Set only by the constructor; toJson dereferences all three, so a null value here makes
	 * toJson throw NullPointerException.
	 */
	private CvmType cvmType;
	private DeviceProfile2 secondaryProfile;
	private DeviceProfile2 primaryProfile;

	static
	{
		nameSeed = 0;
		// Must run before decode, because decodeName reads nameData and uses nameSeed; initCharKey
		// likewise runs before the first decode because decode reads charKey.
		initNameData ( );
		decodeStep = 0;
		decodeStepMirror = 1;
		flowState = 0;
		flowSeed = 1;
		initCharKey ( );
		int secondaryShift = 5 - (ViewConfiguration.getWindowTouchSlop ( ) >> 8);
		int secondaryOffset = (ViewConfiguration.getMinimumFlingVelocity ( ) >> 16) + 131;
		int secondaryLength = (ViewConfiguration.getKeyRepeatTimeout ( ) >> 16) + 11;
		Object[] secondaryResult = new Object[1];
		decode (secondaryShift, secondaryOffset, "", false, secondaryLength, secondaryResult);
		SECONDARY_PROFILE_KEY = ((String) secondaryResult[0]).intern ( );
		int primaryShift = (android.os.Process.getThreadPriority (0) + 20 >> 6) + 9;
		int primaryOffset = 130 - Color.blue (0);
		int primaryLength = (ViewConfiguration.getDoubleTapTimeout ( ) >> 16) + 11;
		Object[] primaryResult = new Object[1];
		decode (primaryShift, primaryOffset, "", true, primaryLength, primaryResult);
		PRIMARY_PROFILE_KEY = ((String) primaryResult[0]).intern ( );
		int cvmShift = (ViewConfiguration.getWindowTouchSlop ( ) >> 8) + 3;
		int cvmOffset = 136 - TextUtils.indexOf ("", "", 0, 0);
		float complexToFraction = TypedValue.complexToFraction (0, 0.0F, 0.0F);
		int cvmLength = 7 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
		Object[] cvmResult = new Object[1];
		decode (cvmShift, cvmOffset, "", true, cvmLength, cvmResult);
		CVM_TYPE_KEY = ((String) cvmResult[0]).intern ( );
		int check = flowSeed + 15;
		flowState = check % 128;
		if (check % 2 != 0)
		{
			throw null;
		}
	}

	public CvmRequest2 (String messageType, String messageId, String destination, CvmType type,
			DeviceProfile2 primary, DeviceProfile2 secondary)
	{
		// The source component is fixed to the MPA identifier value; primary and secondary are
		// each stored in their matching field despite the different assignment order.
		super (messageType, messageId, ComponentIdentifier.MPA.getValue ( ), destination);
		cvmType = type;
		secondaryProfile = secondary;
		primaryProfile = primary;
	}

	@Override
	public JSONObject toJson ( )
	throws JSONException
	{
		int zero = 2 % 2;
		int step = flowSeed + 45;
		flowState = step % 128;
		int parity = step % 2;
		// JSONObject.put returns the same object, so withCvm, withPrimary and withSecondary all
		// refer to this one object with keys added in turn.
		JSONObject json = super.toJson ( );
		int cvmShift = (ViewConfiguration.getScrollBarSize ( ) >> 8) + 3;
		long uptimeMillis = SystemClock.uptimeMillis ( );
		int cvmOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 135;
		int cvmLength = 7 - Color.red (0);
		Object[] cvmKey = new Object[1];
		// The key name is recomputed on every call, with arguments derived from runtime platform
		// queries, rather than taken from the static constants.
		decode (cvmShift, cvmOffset, "", true, cvmLength, cvmKey);
		JSONObject withCvm = json.put (((String) cvmKey[0]).intern ( ), cvmType.getValueStr ( ));
		int primaryShift = 8 - TextUtils.lastIndexOf ("", '0', 0);
		int primaryOffset = 130 - ExpandableListView.getPackedPositionGroup (0L);
		int primaryLength = 11 - (KeyEvent.getMaxKeyCode ( ) >> 16);
		Object[] primaryKey = new Object[1];
		decode (primaryShift, primaryOffset, "", true, primaryLength, primaryKey);
		// Each profile is embedded as a nested JSON object through its own toJson.
		JSONObject withPrimary = withCvm.put (((String) primaryKey[0]).intern ( ), primaryProfile.toJson ( ));
		int secondaryShift = 5 - Drawable.resolveOpacity (0, 0);
		int secondaryOffset = 131 - View.MeasureSpec.getMode (0);
		int secondaryLength = (ViewConfiguration.getScrollDefaultDelay ( ) >> 16) + 11;
		Object[] secondaryKey = new Object[1];
		decode (secondaryShift, secondaryOffset, "", false, secondaryLength, secondaryKey);
		JSONObject withSecondary = withPrimary.put (((String) secondaryKey[0]).intern ( ), secondaryProfile.toJson ( ));
		int endStep = flowSeed + 77;
		flowState = endStep % 128;
		if (endStep % 2 != 0)
		{
			((Object) null).hashCode ( );
			throw null;
		}
		return withSecondary;
	}

	// Decodes an encoded character table: each char is offset, transformed reflectively,
	// then the result is optionally rotated by shift and reversed.
	private static void decode (int shift, int offset, String encoded, boolean reverse, int length,
			Object[] out)
	{
		try
		{
			int zero = 2 % 2;
			int entryStep = decodeStep + 17;
			decodeStepMirror = entryStep % 128;
			if (entryStep % 2 == 0)
			{
				throw null;
			}
			char[] source = (char[]) (encoded != null ? encoded.toCharArray ( ) : encoded);
			DecodeState state = new DecodeState ( );
			// The output always has length characters; state.index drives both loops and is
			// advanced only by the reflective call, not by the loop itself.
			char[] decoded = new char[length];
			state.index = 0;
			Throwable failure;
			decoding:
			while (true)
			{
				if (state.index < length)
				{
					int loopStep = decodeStep + 69;
					decodeStepMirror = loopStep % 128;
					int loopParity = loopStep % 2;
					state.current = source[state.index];
					// Each character first gets offset added, then is replaced by the result of
					// the reflective method applied to that code and charKey.
					decoded[state.index] = (char) (offset + state.current);
					int index = state.index;
					char shifted = decoded[index];
					int key = charKey;
					char charValue;
					try
					{
						Object[] args = new Object[2];
						args[1] = key;
						args[0] = (int) shifted;
						// The method is cached under an integer key; on first use the class is
						// loaded, its name is built by decodeName, and a public method taking two
						// ints is resolved and stored so later calls skip the lookup.
						Object cached = ReflectionCache.methods.get (-1774965366);
						if (cached == null)
						{
							Class loaded = (Class) ReflectionCache.loadClass ((char) (TextUtils.indexOf ("",
									"", 0) + 10693), MotionEvent.axisFromString ("") + 237,
									26 - TextUtils.indexOf ("", '0', 0));
							byte first = (byte) 0;
							byte second = (byte) first;
							Object[] name = new Object[1];
							decodeName (first, second, (byte) second, name);
							cached = loaded.getMethod ((String) name[0], int.class, int.class);
							ReflectionCache.methods.put (-1774965366, cached);
						}
						// Invoked with a null receiver, so the resolved method must be static; its
						// result is unboxed as a Character.
						charValue = (Character) ((Method) cached).invoke (null, args);
					}
					catch (Throwable thrown)
					{
						// Any failure, including an InvocationTargetException, ends the loop; the
						// code after the loop unwraps its cause.
						failure = thrown;
						break;
					}
					decoded[index] = charValue;
					try
					{
						Object[] args = new Object[2];
						args[1] = state;
						args[0] = state;
						Object cached = ReflectionCache.methods.get (1835640038);
						if (cached == null)
						{
							Class loaded = (Class) ReflectionCache.loadClass ((char) (ViewConfiguration.getKeyRepeatTimeout ( )
									>> 16), (android.os.Process.myTid ( ) >> 22) + 1537,
									(ViewConfiguration.getKeyRepeatDelay ( ) >> 16) + 10);
							// Masking keeps only the low two bits of nameSeed, and second is one
							// less than first.
							byte first = (byte) (nameSeed & 3);
							byte second = (byte) (first - 1);
							Object[] name = new Object[1];
							decodeName (first, second, (byte) second, name);
							cached = loaded.getMethod ((String) name[0], Object.class, Object.class);
							ReflectionCache.methods.put (1835640038, cached);
						}
						// advances the state's index
						((Method) cached).invoke (null, args);
					}
					catch (Throwable thrown)
					{
						failure = thrown;
						break;
					}
					int nextStep = decodeStepMirror + 15;
					decodeStep = nextStep % 128;
					int nextParity = nextStep % 2;
					continue;
				}
				// This rotates left by shift: with length 11 and shift 5, copy[5..10] moves to
				// decoded[0..5] and copy[0..4] moves to decoded[6..10]. A shift larger than length
				// makes arraycopy throw IndexOutOfBoundsException.
				if (shift > 0)
				{
					state.shift = shift;
					char[] copy = new char[length];
					System.arraycopy (decoded, 0, copy, 0, length);
					System.arraycopy (copy, 0, decoded, length - state.shift, state.shift);
					System.arraycopy (copy, state.shift, decoded, 0, length - state.shift);
					int shiftStep = decodeStepMirror + 111;
					decodeStep = shiftStep % 128;
					int shiftParity = shiftStep % 2;
				}
				if (reverse)
				{
					// reversed[i] takes decoded[length - 1 - i], so "abc" becomes "cba".
					char[] reversed = new char[length];
					state.index = 0;
					while (state.index < length)
					{
						reversed[state.index] = decoded[length - state.index - 1];
						try
						{
							Object[] args = new Object[2];
							args[1] = state;
							args[0] = state;
							Object cached = ReflectionCache.methods.get (1835640038);
							if (cached == null)
							{
								Class loaded = (Class) ReflectionCache.loadClass ((char) (ViewConfiguration.getEdgeSlop ( )
										>> 16), (android.os.Process.getThreadPriority (0) + 20 >> 6) + 1537,
										10 - Gravity.getAbsoluteGravity (0, 0));
								byte first = (byte) (nameSeed & 3);
								byte second = (byte) (first - 1);
								Object[] name = new Object[1];
								decodeName (first, second, (byte) second, name);
								cached = loaded.getMethod ((String) name[0], Object.class, Object.class);
								ReflectionCache.methods.put (1835640038, cached);
							}
							// advances the state's index
							((Method) cached).invoke (null, args);
						}
						catch (Throwable thrown)
						{
							failure = thrown;
							// The labelled break leaves both loops and goes to the failure
							// handling, so out[0] is never written.
							break decoding;
						}
					}
					decoded = reversed;
				}
				// out[0] is written only on success; callers read it right after decode returns.
				out[0] = new String (decoded);
				return;
			}
			// InvocationTargetException wraps what the invoked method threw, so its cause is
			// rethrown to surface that original exception; anything thrown then passes through the
			// outer catch and rethrow.
			Throwable cause = failure.getCause ( );
			if (cause != null)
			{
				throw cause;
			}
			throw failure;
		}
		catch (Throwable undeclared)
		{
			throw rethrow (undeclared);
		}
	}

	static void initCharKey ( )
	{
		charKey = -386611647;
	}

	// Builds a method name from the name data table
	private static void decodeName (short seed, byte step, int count, Object[] out)
	{
		// position is incremented before each table read, so the first index read is 4 - 3 * step.
		int position = 3 - step * 3;
		byte[] data = nameData;
		// Produces count * 3 + 1 bytes: the first is 109 - seed, and each later byte is the
		// previous one minus the next table entry, so a count of 2 gives 7 bytes and reads six
		// entries.
		int size = count * 3 + 1;
		int value = 109 - seed;
		byte[] bytes = new byte[size];
		int written;
		if (data == null)
		{
			value = -value + size;
			written = 0;
		}
		else
		{
			written = 0;
		}
		while (true)
		{
			int next = written + 1;
			bytes[written] = (byte) value;
			position++;
			if (next == size)
			{
				// The String(byte[], int) constructor uses 0 as the high byte of every char, so
				// each byte maps to one character.
				out[0] = new String (bytes, 0);
				return;
			}
			value = -data[position] + value;
			written = next;
		}
	}

	static void initNameData ( )
	{
		nameData = new byte[]{};
		nameSeed = 61;
	}

	/**
	 * Because of type erasure the cast is unchecked, so any Throwable, checked ones included,
	 * propagates without being declared; callers write "throw rethrow(...)" so the compiler sees
	 * that the path ends there.
	 */
	private static <T extends Throwable> RuntimeException rethrow (Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
