/*
 * Encrypts and decrypts single data blocks with an RSA-style key pair: encrypt uses the pair's
 * private key and decrypt its public key, both through a javax.crypto.Cipher reached by reflection
 * and bound to one shared BouncyCastle provider. The cipher's transformation name is rebuilt at
 * runtime by decodeString, once in the static initializer and again on every encrypt or decrypt
 * call. decodeString depends on the tables set by initEncoded and initTables, so the static
 * initializer must run those two first. Static counters are shared by all instances and advanced
 * by each method. Failures thrown through reflection are unwrapped to their cause; checked crypto
 * failures become CryptoException2 and anything else is rethrown unchanged.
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

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaCipher implements CipherTransform {

	/**
	 * Filled once in the static initializer from decodeString's output and interned, so equal
	 * strings share one instance.
	 */
	public static final String transformation;

	/**
	 * Shared by every instance and thread; each update takes a positive sum modulo 128, so after
	 * the first update each counter stays within 0..127.
	 */
	private static int stepCounter = 0;
	private static int stepIndex;
	private static int stateA;
	private static int stateB;

	static {
		// The tables must be set before decodeString runs below, because decodeString reads
		// keyChars and marker and, through decodeLookup, encodedTable.
		initEncoded();
		stepCounter = 0;
		stepIndex = 1;
		stateA = 0;
		stateB = 1;
		initTables();
		float fraction = TypedValue.complexToFraction(0, 0f, 0f);
		// The sign term is -1, 0 or 1, so minus lies between 111 and 113.
		byte minus = (byte) (112 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
		float maxVolume = AudioTrack.getMaxVolume();
		// Same sign trick as above, so plus lies between 15 and 17; decodeString uses it as the
		// output length.
		int plus = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 16;
		Object[] result = new Object[1];
		decodeString(
				"",
				minus,
				plus,
				result);
		transformation = ((String) result[0]).intern();
		bouncyCastleProvider = new BouncyCastleProvider();
		// Example: with stateA at 0, i is 19, so stateB becomes 19.
		int i = stateA + 19;
		stateB = i % 128;
		int j = i % 2;
	}

	/**
	 * One pair per instance, fixed at construction; encrypt reads only its private half and
	 * decrypt only its public half.
	 */
	private final KeyPair keyPair;

	/**
	 * @param keyPair public/private key pair
	 */
	public RsaCipher(KeyPair keyPair) {
		this.keyPair = keyPair;
	}

	/**
	 * @param text one block of data
	 * @return data block after encryption
	 * @throws CryptoException2 encryption exception
	 */
	@Override
	public byte[] encrypt(byte[] text) throws CryptoException2 {
		try {
			float minVolume = AudioTrack.getMinVolume();
			// Same shape of inputs as the static initializer: a sign term added to 112, and 17
			// plus the drawing cache size shifted right by 24 bits.
			byte minus = (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 112);
			int plus = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 17;
			Object[] decoded = new Object[1];
			decodeString("", minus, plus, decoded);
			final String s1 = ((String) decoded[0]).intern();
			final Provider bouncyCastleProvider = RsaCipher.bouncyCastleProvider;

			Object tmp_cipher;
			try {
				Object[] args = {
						s1,
						bouncyCastleProvider
				};
				// Resolves Cipher.getInstance(String, Provider) by reflection, so the decoded name
				// must be a transformation the BouncyCastle provider knows, or
				// NoSuchAlgorithmException surfaces.
				tmp_cipher = Class.forName("javax.crypto.Cipher")
						.getMethod(
								"getInstance",
								new Class[]{String.class, Provider.class})
						.invoke(null, args);
			} catch (Throwable e) {
				// Reflection wraps the real failure, so the cause is thrown instead; this lets the
				// catch clause below see crypto exceptions such as NoSuchPaddingException
				// directly.
				Throwable cause = e.getCause();
				throw cause != null ? cause : e;
			}
			final Object cipher = tmp_cipher;

			// Encryption uses the private key, so only a holder of the matching public key, as in
			// decrypt below, can reverse the result.
			PrivateKey key = keyPair.getPrivate();
			int i = stateB + 47;
			stateA = i % 128;
			int j = i % 2;

			try {
				Class.forName("javax.crypto.Cipher")
						.getMethod("init", int.class, Key.class)
						.invoke(cipher, new Object[]{
								Cipher.ENCRYPT_MODE, key
						});
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				throw cause != null ? cause : e;
			}

			byte[] tmp_result;
			try {
				Object[] args = {text};
				Method method = Class.forName("javax.crypto.Cipher")
						.getMethod("doFinal", byte[].class);
				// The whole input goes through one doFinal call, matching the one-block contract
				// in the Javadoc.
				tmp_result = (byte[]) method.invoke(cipher, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				throw cause != null ? cause : e;
			}
			final byte[] result = tmp_result;
			int tmp_stepCounter = stateA + 43;
			stateB = tmp_stepCounter % 128;
			if (tmp_stepCounter % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
			return result;

		} catch (InvalidKeyException
				| IllegalBlockSizeException
				| BadPaddingException
				| NoSuchAlgorithmException
				| NoSuchPaddingException e) {
			// Checked crypto failures from any step are wrapped so callers deal with the single
			// exception type declared by CipherTransform.
			throw new CryptoException2(e);
		} catch (Throwable thrown) {
			// rethrow never returns; the throw keyword is there only so the compiler accepts the
			// method as ending here.
			throw rethrow(thrown);
		}
	}

	/**
	 * @param text one block of data
	 * @return data block after decrypted
	 * @throws CryptoException2 decryption exception
	 */
	@Override
	public byte[] decrypt(byte[] text) throws CryptoException2 {
		try {
			int i = stateB + 67;
			stateA = i % 128;
			int j = i % 2;
			// A zero measure spec yields size 0 and spec 0, so minus is 112 and plus is 17.
			byte minus = (byte) (View.MeasureSpec.getSize(0) + 112);
			int plus = 17 - View.MeasureSpec.makeMeasureSpec(0, 0);
			Object[] result = new Object[1];
			decodeString("", minus, plus, result);
			final String s1 = ((String) result[0]).intern();
			final Provider bouncyCastleProvider = RsaCipher.bouncyCastleProvider;
			int k = stateB + 55;
			stateA = k % 128;
			int l = k % 2;

			Object tmp_cipher;
			try {
				Object[] args = {s1, bouncyCastleProvider};
				tmp_cipher = Class.forName("javax.crypto.Cipher")
						.getMethod(
								"getInstance",
								new Class[]{String.class, Provider.class})
						.invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				throw cause != null ? cause : e;
			}
			final Object cipher = tmp_cipher;

			// The public key must belong to the same pair whose private key produced the
			// ciphertext in encrypt.
			PublicKey key = keyPair.getPublic();

			try {
				Class.forName("javax.crypto.Cipher")
						.getMethod("init", int.class, Key.class)
						.invoke(cipher, new Object[]{
								Cipher.DECRYPT_MODE, key
						});
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				throw cause != null ? cause : e;
			}

			// The parity of stateA plus 27 picks which of the two doFinal lookups below runs.
			int q = stateA + 27;
			stateB = q % 128;
			int parity = q % 2;
			Class byteArrayClass = byte[].class;
			try {
				if (parity == 0) {
					Object[] args = {text};
					Class<?> cipherClass = Class.forName("javax.crypto.Cipher");
					Class[] parameterTypes = new Class[1];
					parameterTypes[1] = byteArrayClass;
					return (byte[]) cipherClass.getMethod("doFinal", parameterTypes).invoke(cipher, args);
				}

				// Decrypts the whole block in one doFinal call, the mirror of encrypt.
				Object[] args = {text};
				Method method = Class.forName("javax.crypto.Cipher")
						.getMethod("doFinal", byteArrayClass);
				return (byte[]) method.invoke(cipher, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				throw cause != null ? cause : e;
			}

		} catch (InvalidKeyException
				| IllegalBlockSizeException
				| BadPaddingException
				| NoSuchAlgorithmException
				| NoSuchPaddingException e) {
			throw new CryptoException2(e);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * BouncyCastle as a Security Provider
	 */
	public static final Provider bouncyCastleProvider;

	/**
	 * marker is turned into markerKey, the grid width decodeString uses; keyChars is the grid
	 * itself, read row by row.
	 */
	private static char marker;
	private static char[] keyChars;

	static void initTables() {
		marker = 0xd9c1;
		keyChars = new char[]{};
	}

	private static int tableSeed;
	private static byte[] encodedTable;

	/**
	 * Sets the byte table that decodeLookup reads when it builds method names.
	 */
	private static void initEncoded() {
		encodedTable = new byte[]{};
		tableSeed = 249;
	}

	/**
	 * Decodes an obfuscated string into result[0]: character pairs are substituted
	 * through a key table, then every character is xor-ed.
	 */
	private static void decodeString(String text, byte stringByte, int length, Object[] result) {

		int i = stepIndex + 101;
		stepCounter = i % 128;
		int flag = i % 2;

		char[] sChars;
		// A null text gives a null array; decodeString then reads sChars only when length is above
		// zero.
		if (text != null) {
			sChars = text.toCharArray();
		} else {
			sChars = (char[]) null;
		}
		DecoderState state = new DecoderState();
		char[] markerChars = keyChars;

		try {
			// Each grid character is passed through a cached reflective method that takes an int
			// and returns a Character; the parity of q decides whether copying starts at index 0
			// or 1.
			if (markerChars != null) {
				int q = stepIndex + 97;
				stepCounter = q % 128;
				int markerLength;
				char[] localMarkerChars;
				int startIndex;
				if (q % 2 != 0) {
					markerLength = markerChars.length;
					localMarkerChars = new char[markerLength];
					startIndex = 1;
				} else {
					markerLength = markerChars.length;
					localMarkerChars = new char[markerLength];
					startIndex = 0;
				}
				while (startIndex < markerLength) {
					Object[] args = {(int) markerChars[startIndex]};
					// ReflectionCache.methods keeps resolved Method objects under fixed int keys,
					// so the class load and name lookup happen only on the first miss.
					Object method = ReflectionCache.methods.get(-1835725629);
					if (method == null) {
						Class charClass = (Class) ReflectionCache.loadClass((char) (TextUtils.getCapsMode("", 0, 0) + 10693), 236 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), TextUtils.lastIndexOf("", '0') + 28);
						byte first = (byte) 0;
						byte second = (byte) (first + 1);
						Object[] name = new Object[1];
						decodeLookup(first, second, (byte) (second - 1), name);
						method = charClass.getMethod((String) name[0], int.class);
						ReflectionCache.methods.put(-1835725629, method);
					}
					localMarkerChars[startIndex] = (Character) ((Method) method).invoke(null, args);
					startIndex++;
					i = stepCounter + 11;
					stepIndex = i % 128;
				}
				markerChars = localMarkerChars;
			}

			char markerKey;
			// The marker goes through the same cached method as the grid characters; the resulting
			// markerKey serves as the row width below.
			Object[] markerArgs = {(int) marker};
			Object markerMethod = ReflectionCache.methods.get(-1835725629);
			if (markerMethod == null) {
				Class charClass = (Class) ReflectionCache.loadClass((char) (10693 - (ViewConfiguration.getPressedStateDuration() >> 16)), 236 - ExpandableListView.getPackedPositionGroup(0L), KeyEvent.keyCodeFromString("") + 27);
				byte first = (byte) 0;
				byte second = (byte) (first + 1);
				Object[] name = new Object[1];
				decodeLookup(first, second, (byte) (second - 1), name);
				markerMethod = charClass.getMethod((String) name[0], int.class);
				ReflectionCache.methods.put(-1835725629, markerMethod);
			}
			markerKey = (Character) ((Method) markerMethod).invoke(null, markerArgs);

			// For an odd length the last character is handled alone; example: length 5 sets strLen
			// to 4, shifts sChars[4] down by stringByte, and decodes pairs at 0 and 2. sChars must
			// hold at least length characters.
			char[] resultChars = new char[length];
			int strLen;
			if (length % 2 != 0) {
				strLen = length - 1;
				resultChars[strLen] = (char) (sChars[strLen] - stringByte);
			} else {
				strLen = length;
			}
			if (strLen > 1) {
				int q = stepCounter + 39;
				stepIndex = q % 128;
				int r = q % 2;
				state.position = 0;
				// Characters are decoded two at a time; state carries the pair, its grid rows and
				// columns, and the current position between the helper calls.
				while (state.position < strLen) {
					state.firstChar = sChars[state.position];
					state.secondChar = sChars[(state.position + 1)];
					int tmpWidth;
					int tmpHeight;
					// On the parity that takes the else branch, both characters of an equal pair
					// are shifted down by stringByte.
					if (state.firstChar == state.secondChar) {
						q = stepCounter + 103;
						stepIndex = q % 128;
						if (q % 2 == 0) {
							resultChars[state.position] = ((char) (state.firstChar % stringByte));
							resultChars[(state.position >> 1)] = ((char) (state.secondChar * stringByte));
						} else {
							resultChars[state.position] = ((char) (state.firstChar - stringByte));
							resultChars[(state.position + 1)] = ((char) (state.secondChar - stringByte));
						}
					} else {
						// For a differing pair, a reflective helper fills state from the grid
						// using markerKey and returns a value that is compared with secondColumn
						// to pick the rule below.
						Object[] positionArgs = {state, state, (int) markerKey, state, state, (int) markerKey, state, state, (int) markerKey, state, state, (int) markerKey, state};
						Object positionMethod = ReflectionCache.methods.get(1876206984);
						if (positionMethod == null) {
							Class positionClass = (Class) ReflectionCache.loadClass((char) (36303 - View.MeasureSpec.makeMeasureSpec(0, 0)), 898 - (ViewConfiguration.getWindowTouchSlop() >> 8), 10 - View.MeasureSpec.getSize(0));
							byte first = (byte) 0;
							byte second = first;
							Object[] name = new Object[1];
							decodeLookup(first, second, second, name);
							positionMethod = positionClass.getMethod((String) name[0], Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class);
							ReflectionCache.methods.put(1876206984, positionMethod);
						}
						int limiterPosition = (Integer) ((Method) positionMethod).invoke(null, positionArgs);
						if (limiterPosition == state.secondColumn) {
							Object[] columnArgs = {state, state, (int) markerKey, (int) markerKey, state, state, (int) markerKey, (int) markerKey, state, (int) markerKey, state};
							Object columnMethod = ReflectionCache.methods.get(2014380263);
							if (columnMethod == null) {
								long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
								columnMethod = ((Class) ReflectionCache.loadClass((char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 23951), TextUtils.indexOf("", '0', 0) + 156, Color.alpha(0) + 23)).getMethod("", Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class);
								ReflectionCache.methods.put(2014380263, columnMethod);
							}
							int firstIndex = (Integer) ((Method) columnMethod).invoke(null, columnArgs);
							// Grid cells are indexed as row times width plus column; example: with
							// width 5, row 2 and column 3 give index 13.
							int k = state.secondRow * markerKey + state.secondColumn;
							resultChars[state.position] = markerChars[firstIndex];
							resultChars[(state.position + 1)] = markerChars[k];
						} else if (state.firstRow == state.secondRow) {
							// Same-row pairs shift each column one step left, wrapping; with width
							// 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
							state.firstColumn = ((state.firstColumn + markerKey - 1) % markerKey);
							state.secondColumn = ((state.secondColumn + markerKey - 1) % markerKey);
							tmpWidth = state.firstRow * markerKey + state.firstColumn;
							tmpHeight = state.secondRow * markerKey + state.secondColumn;
							resultChars[state.position] = markerChars[tmpWidth];
							resultChars[(state.position + 1)] = markerChars[tmpHeight];
						} else {
							// Otherwise each character takes its own row and the other character's
							// column, the opposite corners of their rectangle.
							int k = state.firstRow * markerKey + state.secondColumn;
							int o = state.secondRow * markerKey + state.firstColumn;
							resultChars[state.position] = markerChars[k];
							resultChars[(state.position + 1)] = markerChars[o];
						}
					}
					state.position += 2;
				}
			}
			int index = 0;
			// stepCounter does not change inside this loop, so one parity choice holds for the
			// whole string: either each character is xored in order, or every 48th one is.
			while (index < length) {
				int q = stepCounter + 71;
				stepIndex = q % 128;
				if (q % 2 == 0) {
					resultChars[index] ^= 0x338e;
					index += 48;
					continue;
				}
				resultChars[index] ^= 0x359a;
				index++;
			}

			// The decoded string is handed back through result[0], since the method returns
			// nothing.
			result[0] = new String(resultChars);
			return;
		} catch (Throwable localException1) {
			// Errors thrown through reflection are unwrapped to their cause before being rethrown
			// unchanged.
			Throwable localThrowable = localException1.getCause();
			if (localThrowable != null) {
				throw rethrow(localThrowable);
			}
			throw rethrow(localException1);
		}
	}

	/**
	 * Builds the name of a reflectively called method from encodedTable.
	 */
	private static void decodeLookup(short count, byte base, int offset, Object[] objects) {
		// Produces count * 3 + 1 bytes: the first is 105 - base * 4, and each later byte is the
		// previous one minus the next table entry, read from index 4 - offset * 4 onward. Example:
		// count 2 gives 7 bytes.
		int i = 4 - offset * 4;
		byte[] table = encodedTable;
		int last = count * 3;
		int value = 105 - base * 4;
		byte[] bytes = new byte[last + 1];
		int j = -1;
		if (table == null) {
			value += -i;
			i++;
			j = -1;
		}
		while (true) {
			j++;
			bytes[j] = (byte) value;
			if (j == last) {
				// The hibyte constructor with 0 turns each byte into a char equal to the byte
				// masked with 0xff.
				objects[0] = new String(bytes, 0);
				return;
			}
			value += -table[i];
			i++;
		}
	}

	/**
	 * Throws any throwable without declaring it.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so any throwable, checked or not, leaves unchanged;
		// the RuntimeException return type lets callers write throw rethrow(...).
		throw (T) thrown;
	}
}
