/*
 * An abstract Android Service that hands out one binder per instance: onCreate asks the subclass's
 * createBinder for an IInterface when none is held, and onBind returns that object's asBinder().
 * The static initializer fills the key and table fields, then runs decodeString once to produce
 * the interned lookupString. decodeString passes each table character through a static method
 * found by reflection, gets a key from a second one, and reads input indices from last to first,
 * subtracting the key. Reflected Methods are kept in ReflectionCache.cache under fixed int keys,
 * with names built by buildMethodName from nameData. Each entry point advances the counter fields,
 * keeping them in 0..127 with % 128.
 */
package com.cysafen.cbp.application;

import app.payment.AppContext;
import app.payment.DecodeState;
import app.payment.ReflectionCache;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Subclasses only supply createBinder; the lifecycle overrides here decide when it is called and
 * what onBind returns.
 */
public abstract class Endpoints extends Service {
	private static byte[] nameData = null;
	private static int nameSeed = 0;
	private static boolean useCharInput;
	private static boolean useByteInput;
	private static char[] alphabet;
	private static int alphabetKey;
	private static int decodeCounter;
	private static int decodeSeed;
	private static int serviceCounter;
	private static int serviceSeed;
	protected static final String lookupString;
	/**
	 * Stays null until onCreate fills it; onBind dereferences it, so it relies on onCreate having
	 * run first.
	 */
	protected IInterface binder;

	static {
		// initKeys must run before decodeString, because buildMethodName reads nameData when a
		// Method is not cached yet.
		initKeys();
		decodeCounter = 0;
		decodeSeed = 1;
		serviceCounter = 0;
		serviceSeed = 1;
		initTables();
		// The offset passed is 127 plus the group of packed position 0L.
		int offset = ExpandableListView.getPackedPositionGroup(0L) + 127;
		Object[] result = new Object[1];
		// The result array is an out-parameter: decodeString writes the decoded string into
		// result[0].
		decodeString(offset, null, "", null, result);
		lookupString = ((String) result[0]).intern();
		int step = serviceCounter + 69;
		serviceSeed = step % 128;
		if (step % 2 == 0) {
			int trap = 20 / 0;
		}
	}

	@Override
	public void onCreate() {
		int zero = 2 % 2;
		int step = serviceSeed + 21;
		serviceCounter = step % 128;
		if (step % 2 != 0) {
			super.onCreate();
			AppContext.initialize(getApplicationContext());
			throw null;
		}
		// super.onCreate runs before getApplicationContext is used, and AppContext receives the
		// application context rather than this service.
		super.onCreate();
		AppContext.initialize(getApplicationContext());
		// The null check means a later onCreate on the same instance keeps the existing binder
		// instead of asking for a new one.
		if (binder == null) {
			binder = createBinder();
			int next = serviceSeed + 45;
			serviceCounter = next % 128;
			int parity = next % 2;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		int zero = 2 % 2;
		int step = serviceSeed + 99;
		serviceCounter = step % 128;
		int parity = step % 2;
		IBinder result = binder.asBinder();
		if (parity != 0) {
			int trap = 35 / 0;
		}
		return result;
	}

	/**
	 * Decodes a string through the alphabet table, reading indices from the
	 * bytes of {@code byteInput}, the chars of {@code charInput} or
	 * {@code codes}, in reverse order. The decoded string is stored in
	 * {@code result[0]}.
	 */
	private static void decodeString(int offset, String charInput, String byteInput, int[] codes, Object[] result) {
		try {
			int zero = 2 % 2;
			byte[] inputBytes = (byte[]) (byteInput != null ? byteInput.getBytes("ISO-8859-1") : null);
			Object chars;
			if (charInput != null) {
				int step = decodeSeed + 39;
				decodeCounter = step % 128;
				if (step % 2 != 0) {
					chars = charInput.toCharArray();
					int trap = 92 / 0;
				} else {
					chars = charInput.toCharArray();
				}
				int next = decodeCounter + 51;
				decodeSeed = next % 128;
				int parity = next % 2;
			} else {
				chars = charInput;
			}
			char[] inputChars = (char[]) chars;
			// The length and index live in a shared DecodeState so the reflective advance call can
			// update the loop position.
			DecodeState state = new DecodeState();
			char[] table = alphabet;
			Throwable failure;
			decode: {
				if (table != null) {
					int length = table.length;
					char[] mapped = new char[length];
					// Each alphabet entry is replaced by the result of a static int-to-Character
					// method. It is looked up once, cached under 1253805066 and reused on later
					// calls.
					for (int index = 0; index < length; index++) {
						char entry = table[index];
						char mappedChar;
						try {
							Object[] args = {(int) entry};
							Object method = ReflectionCache.cache.get(1253805066);
							if (method == null) {
								long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
								Class type = (Class) ReflectionCache.loadClass((char) ((packedPosition
										< 0L ? -1 : packedPosition == 0L ? 0 : 1) + 6966),
										878 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
										android.os.Process.getGidForName("") + 11);
								byte seed = (byte) nameData.length;
								byte start = (byte) (seed - 4);
								Object[] name = new Object[1];
								buildMethodName(seed, start, (byte) start, name);
								method = type.getMethod((String) name[0], int.class);
								ReflectionCache.cache.put(1253805066, method);
							}
							mappedChar = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							failure = thrown;
							break decode;
						}
						mapped[index] = mappedChar;
					}
					table = mapped;
				}
				// The subtraction key comes from a static int-to-Integer method applied to
				// alphabetKey, cached under 2064782890.
				int keyBase = alphabetKey;
				int key;
				try {
					Object[] args = {keyBase};
					Object method = ReflectionCache.cache.get(2064782890);
					if (method == null) {
						long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
						Class type = (Class) ReflectionCache.loadClass((char) (-1
								- (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
								313 - Color.argb(0, 0, 0, 0), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 29);
						byte seed = (byte) 3;
						byte start = (byte) (seed - 3);
						Object[] name = new Object[1];
						buildMethodName(seed, start, (byte) start, name);
						method = type.getMethod((String) name[0], int.class);
						ReflectionCache.cache.put(2064782890, method);
					}
					key = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable thrown) {
					failure = thrown;
					break decode;
				}
				// The byte input is checked first, then the char input, then codes. With both
				// flags as initTables sets them, the byte branch is taken.
				if (useByteInput) {
					int step = decodeCounter + 61;
					decodeSeed = step % 128;
					char[] out;
					if (step % 2 == 0) {
						state.length = inputBytes.length;
						out = new char[state.length];
					} else {
						state.length = inputBytes.length;
						out = new char[state.length];
					}
					state.index = 0;
					while (state.index < state.length) {
						// Output position i reads input position length-1-i, so for three bytes
						// out[0] comes from byte 2. The table index is the byte plus offset, and
						// the key is subtracted before narrowing to char.
						out[state.index] = (char) (table[inputBytes[state.length - 1 - state.index] + offset]
								- key);
						// advances state.index
						try {
							// The loop depends on this call to increase state.index; it receives
							// the same state object in both arguments.
							Object[] args = new Object[2];
							args[1] = state;
							args[0] = state;
							Object method = ReflectionCache.cache.get(-686607222);
							if (method == null) {
								Class type = (Class) ReflectionCache.loadClass((char) Color.red(0),
										(android.os.Process.myTid() >> 22) + 1212, 10 - Color.argb(0, 0, 0, 0));
								byte seed = (byte) 0;
								byte start = (byte) seed;
								Object[] name = new Object[1];
								buildMethodName(seed, start, (byte) start, name);
								method = type.getMethod((String) name[0], Object.class, Object.class);
								ReflectionCache.cache.put(-686607222, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							failure = thrown;
							break decode;
						}
					}
					result[0] = new String(out);
					return;
				}
				if (useCharInput) {
					state.length = inputChars.length;
					char[] out = new char[state.length];
					state.index = 0;
					while (state.index < state.length) {
						int step = decodeSeed + 47;
						decodeCounter = step % 128;
						int parity = step % 2;
						// The char path subtracts offset from the input char, whereas the byte
						// path adds it.
						out[state.index] = (char) (table[inputChars[state.length - 1 - state.index] - offset]
								- key);
						// advances state.index
						try {
							Object[] args = new Object[2];
							args[1] = state;
							args[0] = state;
							Object method = ReflectionCache.cache.get(-686607222);
							if (method == null) {
								Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getJumpTapTimeout()
										>> 16), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1212,
										9 - TextUtils.lastIndexOf("", '0'));
								byte seed = (byte) 0;
								byte start = (byte) seed;
								Object[] name = new Object[1];
								buildMethodName(seed, start, (byte) start, name);
								method = type.getMethod((String) name[0], Object.class, Object.class);
								ReflectionCache.cache.put(-686607222, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							failure = thrown;
							break decode;
						}
					}
					String decoded = new String(out);
					int step = decodeCounter + 63;
					decodeSeed = step % 128;
					int parity = step % 2;
					result[0] = decoded;
					return;
				}
				// Reached only when both flags are false; codes must then be non-null, and the
				// index is advanced directly.
				state.length = codes.length;
				char[] out = new char[state.length];
				state.index = 0;
				int step = decodeCounter + 107;
				decodeSeed = step % 128;
				int parity = step % 2;
				while (state.index < state.length) {
					out[state.index] = (char) (table[codes[state.length - 1 - state.index] - offset] - key);
					state.index++;
				}
				result[0] = new String(out);
				return;
			}
			// Reflection wraps the invoked method's exception in InvocationTargetException, so the
			// cause is rethrown when present.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable undeclared) {
			// rethrow lets checked exceptions, such as an encoding failure, leave without a throws
			// clause.
			throw rethrow(undeclared);
		}
	}

	static void initTables() {
		alphabet = new char[]{};
		useCharInput = true;
		alphabetKey = 1512733478;
		useByteInput = true;
	}

	@Override
	public void attachBaseContext(Context context) {
		int zero = 2 % 2;
		int step = serviceSeed + 95;
		serviceCounter = step % 128;
		int parity = step % 2;
		// super sets the ContextWrapper base, which must happen before anything uses this service
		// as a Context.
		super.attachBaseContext(context);
		int next = serviceSeed + 71;
		serviceCounter = next % 128;
		int nextParity = next % 2;
	}

	/**
	 * Builds a reflective method name from {@code nameData} and stores it in
	 * {@code result[0]}.
	 */
	private static void buildMethodName(byte seed, short start, int count, Object[] result) {
		// The first output byte is seed + 107. Each later byte is the previous value minus
		// nameData at the next position.
		int value = seed + 107;
		byte[] data = nameData;
		// Callers pass the same value as start and count. With -1, length is 3 and position starts
		// at 7, so data[8] and data[9] are read. With 0, one byte is produced and nameData is not
		// read.
		int position = 3 - start * 4;
		int length = 1 - count * 2;
		byte[] out = new byte[length];
		int index;
		if (data == null) {
			value = -value + position;
			index = 0;
		} else {
			index = 0;
		}
		while (true) {
			position++;
			int next = index + 1;
			out[index] = (byte) value;
			if (next == length) {
				// This String constructor takes a high byte of 0, so each char equals the unsigned
				// byte value.
				result[0] = new String(out, 0);
				return;
			}
			value = -data[position] + value;
			index = next;
		}
	}

	static void initKeys() {
		nameData = new byte[]{};
		nameSeed = 9;
	}

	/**
	 * Called from onCreate only while binder is null; the returned object's asBinder() is what
	 * onBind hands to clients.
	 */
	public abstract IInterface createBinder();

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
