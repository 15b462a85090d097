/*
 * Holds two RSA public keys, built once per process by a lazily created singleton and exported as
 * PEM text. On construction, loadKeys reads each key's resource from the network gateway's token
 * store as JSON, pulls out a decimal exponent and a hex modulus, and builds the key with a
 * KeyFactory; a key that fails to load stays null. Next to each key it stores a short string taken
 * from the tail of the modulus. Field names, algorithm names, a keystore password and an error
 * message are produced at run time by decodeString, which undoes a pairwise table substitution
 * using helpers fetched by reflection and cached in DynamicLoader.methodCache.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.json.JSONObject;

import com.cysafen.cbp.generic.common.model.CryptoException;
import com.cysafen.cbp.library.R;

public class KeyVault {

	private static final String firstDecodedText;
	private static final String secondDecodedText;
	private static int counterA;
	private static int counterB;
	/**
	 * getSingleton and reverseHexPairs rewrite these two counters modulo 128, and reverseHexPairs
	 * reads certNotAfterCounter to pick where its scan starts.
	 */
	private static int savePasswordCounter;
	private static int certNotAfterCounter;

	private static KeyVault instance;
	/**
	 * Each key is null until loadKeys succeeds for it, and stays null if that load failed, so the
	 * export methods throw.
	 */
	private RSAPublicKey integrityKey;
	private RSAPublicKey confidentialityKey;

	/**
	 * Holds the four-pair string cut from the key's modulus; it stays null when that key failed to
	 * load.
	 */
	private String confidentialityKeySource;
	private String integrityKeySource;

	public String exportIntegrityKey() throws CryptoException, IOException {
		if (ByteUtils.isNull(integrityKey)) {
			throw new CryptoException();
		}
		StringWriter writer = new StringWriter();
		JcaPEMWriter pemWriter = new JcaPEMWriter(writer);
		pemWriter.writeObject(integrityKey);
		// JcaPEMWriter buffers its output, so it must be closed before reading the StringWriter,
		// or the PEM text may come back cut short.
		pemWriter.close();
		return writer.toString();
	}

	public String exportConfidentialityKey() throws CryptoException, IOException {
		if (ByteUtils.isNull(confidentialityKey)) {
			throw new CryptoException();
		}
		StringWriter writer = new StringWriter();
		JcaPEMWriter pemWriter = new JcaPEMWriter(writer);
		pemWriter.writeObject(confidentialityKey);
		pemWriter.close();
		return writer.toString();
	}

	public String getIntegrityKeySource() {
		return integrityKeySource;
	}

	public String getConfidentialityKeySource() {
		return confidentialityKeySource;
	}

	/**
	 * The only way to build an instance is through getSingleton, so loadKeys runs once for each
	 * created instance.
	 */
	private KeyVault() {
		loadKeys();
	}

	private void loadKeys() {
		try {
			// Each key has its own try block, so a failure on the integrity key does not stop the
			// confidentiality key from loading, and any exception is swallowed, leaving that field
			// null.
			if (ByteUtils.isNull(integrityKey)) {
				StringBuilder integrityKeySourceBuilder = new StringBuilder();
				integrityKey = readPublicKey(R.raw.integrity_vts_pubkey, integrityKeySourceBuilder);
				// readPublicKey fills the builder before it builds the key, so if key building
				// throws, this assignment is skipped and the source stays null.
				integrityKeySource = integrityKeySourceBuilder.toString();
			}
		} catch (Exception e) {
			//Do nothing
		}
		try {
			if (ByteUtils.isNull(confidentialityKey)) {
				StringBuilder confidentialityKeySourceBuilder = new StringBuilder();
				confidentialityKey = readPublicKey(R.raw.confidentiality_vts_pubkey, confidentialityKeySourceBuilder);
				confidentialityKeySource = confidentialityKeySourceBuilder.toString();
			}
		} catch (Exception e) {
			//Do nothing
		}

	}

	/**
	 * Tries the token stores in the order given and reuses one KeyStore, whose load replaces its
	 * contents each time. It returns the public key of the first certificate under alias that is
	 * currently valid. An empty tokenStore list skips the loop and ends in
	 * NoValidCertificateException, and an IOException from load becomes a
	 * GeneralSecurityException.
	 */
	private RSAPublicKey loadValidCertificateKey(String alias, int... tokenStore) throws GeneralSecurityException, NoValidCertificateException {
		Object[] typeHolder = new Object[1];
		decodeString("", (byte) (112 - Color.red(0)), (ViewConfiguration.getTapTimeout() >> 16) + 3, typeHolder);
        KeyStore keystore = KeyStore.getInstance(((String) typeHolder[0]).intern());
        X509Certificate certificate = null;
        for (int i = 0; i < tokenStore.length; i++) {
			InputStream inputStream = ServiceLocator.getNetworkGateway().getTokenStore(tokenStore[i]);
			try {
				Object[] passwordHolder = new Object[1];
				decodeString("", (byte) (113 - KeyEvent.keyCodeFromString("")),
						20 - ExpandableListView.getPackedPositionType(0L), passwordHolder);
				keystore.load(inputStream, ((String) passwordHolder[0]).intern().toCharArray());
			} catch (IOException e) {
				float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				Object[] messageHolder = new Object[1];
				decodeString("", (byte) (94 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
						Color.rgb(0, 0, 0) + 16777247, messageHolder);
				throw new GeneralSecurityException(((String) messageHolder[0]).intern(), e);
			}

			// getCertificate gives null for a missing alias, which isCertificateValid then reports
			// as invalid.
			certificate = (X509Certificate) keystore.getCertificate(alias);
			if (isCertificateValid(certificate)) {
				break;
			}
			// Cleared so that a certificate that failed the check in the last store is not
			// returned after the loop.
			certificate = null;
		}
		if (ByteUtils.isNull(certificate)) {
			throw new NoValidCertificateException();
		}
		// The cast assumes the certificate holds an RSA key; any other key type throws
		// ClassCastException.
		return (RSAPublicKey) certificate.getPublicKey();
    }

	/**
	 * Joins the resource lines with no separators and parses them as JSON. The exponent is read in
	 * base 10 and the modulus in base 16. Any exception is rethrown as a GeneralSecurityException
	 * that keeps only the message, not the cause.
	 */
	private RSAPublicKey readPublicKey(int resourceId, final StringBuilder keyReadBuilder)
			throws GeneralSecurityException {

		RSAPublicKey publicKey;
        try {
			InputStream inputStream = ServiceLocator.getNetworkGateway().getTokenStore(resourceId);
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

			String line = reader.readLine();
			String keyRead = "";
			while (line != null) {
				keyRead += line;
				line = reader.readLine();
			}
			JSONObject jsonObject = new JSONObject(keyRead);
			Object[] firstField = new Object[1];
			decodeString("", (byte) (33 - ExpandableListView.getPackedPositionGroup(0L)),
					(android.os.Process.myPid() >> 22) + 8, firstField);
			String exponentNode = jsonObject.getString(((String) firstField[0]).intern());
			Object[] secondField = new Object[1];
			decodeString("", (byte) (ImageFormat.getBitsPerPixel(0) + 26), 6 - TextUtils.indexOf("", '0', 0),
					secondField);
			String modulusNode = jsonObject.getString(((String) secondField[0]).intern());
			// The source string is taken before the key is parsed. For a modulus ending in
			// "a1b2c3d4e5f6a7b8" it gives "b8a7f6e5". A modulus shorter than eight hex digits
			// throws here, and the catch below wraps it.
			keyReadBuilder.append(reverseHexPairs(modulusNode, 4));

			BigInteger modulus = new BigInteger(modulusNode, 16);
			BigInteger publicExponent = new BigInteger(exponentNode);

			RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(modulus, publicExponent);
			Object[] algorithmHolder = new Object[1];
			decodeString("", (byte) (117 - android.os.Process.getGidForName("")), TextUtils.indexOf("", "", 0) + 3,
					algorithmHolder);
			KeyFactory keyFactory = KeyFactory.getInstance(((String) algorithmHolder[0]).intern());
			publicKey = (RSAPublicKey) keyFactory.generatePublic(rsaPublicKeySpec);
        } catch (Exception e) {
			throw new GeneralSecurityException(e.getMessage());
        }
		return publicKey;
	}

	private boolean isCertificateValid(X509Certificate certificate) {
		try {
			// checkValidity compares the certificate dates against the current time, and catching
			// NullPointerException makes a null certificate count as invalid.
			certificate.checkValidity();
			return true;
		} catch (CertificateExpiredException | CertificateNotYetValidException | NullPointerException e) {
		}
		return false;
	}

	// Concatenates the last pairCount two-character groups of hex, starting from the end
	private String reverseHexPairs(String hex, int pairCount) {
		// During construction certNotAfterCounter is 21, so first is 112 (even). The scan then
		// starts at the last pair with index 0 and collects all pairCount pairs.
		int first = certNotAfterCounter + 91;
		savePasswordCounter = first % 128;
		int sub;
		int index;
		if (first % 2 != 0) {
			sub = hex.length() << 5;
			index = 1;
		} else {
			sub = hex.length() - 2;
			index = 0;
		}

		String reversed = "";

		for (; index < pairCount; index++) {
			int step = certNotAfterCounter + 73;
			// This counter write does not change the string that is built.
			savePasswordCounter = step % 128;
			reversed = reversed.concat(hex.substring(sub, sub + 2));
			sub -= 2;
		}
		return reversed;
	}

	/**
	 * Creates the instance on first call. The counters change along the way: with
	 * savePasswordCounter at 0, certNotAfterCounter becomes 21; building the instance leaves
	 * savePasswordCounter at 94; then certNotAfterCounter becomes (94 + 23) % 128 = 117. Later
	 * calls set it to (94 + 21) % 128 = 115.
	 */
	public static Object getSingleton(Object[] args, int key, int check, int time) {
		int first = savePasswordCounter + 21;
		certNotAfterCounter = first % 128;
		if (instance == null) {
			instance = new KeyVault();
			certNotAfterCounter = (savePasswordCounter + 23) % 128;
		}
		return instance;
	}

	public static KeyVault obtain() {
		return (KeyVault) getSingleton(new Object[0], 766144300, -766144300, (int) System.currentTimeMillis());
	}

	static {
        // The tables must be set before any decodeString call below, because decodeString reads
        // charTable and assistChar. The fields declared after this block have no initializers, so
        // the values set here remain.
        initDecodeTable();

		counterA = 0;
		counterB = 1;
		savePasswordCounter = 0;
		certNotAfterCounter = 1;
        initChars();

		Object[] firstHolder = new Object[1];
		decodeString("", (byte) (24 - TextUtils.lastIndexOf("", '0', 0, 0)), 6 - ImageFormat.getBitsPerPixel(0),
				firstHolder);
		// Decoded once at class initialization and interned.
		firstDecodedText = ((String) firstHolder[0]).intern();
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		Object[] secondHolder = new Object[1];
		decodeString("", (byte) (32 - MotionEvent.axisFromString("")),
				8 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), secondHolder);
		secondDecodedText = ((String) secondHolder[0]).intern();
	}

	private static int decodeSeed;
	private static char[] charTable;
	private static byte[] decodeTable;
	private static char assistChar;
	private static final int SLOT_SIZE = 4;

	/**
	 * Sets the substitution table and the value that decodeString maps into the table width.
	 */
	static void initChars() {
		assistChar = '\ud9c3';
		charTable = new char[] {};
	}

	// Builds a string from decodeTable into result[0]
	private static void decodeData(short offset, int seed, byte size, Object[] result) {
		// Writes size * 3 + 1 bytes. The first byte comes from seed, and each later byte subtracts
		// the next table entry, read from position 3 - offset * 2 onward. For example, size 2
		// gives seven bytes. new String(bytes, 0) uses each byte as the low half of a char with a
		// zero high half.
		byte[] table = decodeTable;
		int lastIndex = size * 3;
		int value = seed * 4 + 101;
		int position = 3 - offset * 2;
		byte[] bytes = new byte[lastIndex + 1];
		int index;
		if (table == null) {
			index = 0;
			value = position + -lastIndex;
		} else {
			index = 0;
		}
		while (true) {
			bytes[index] = (byte) value;
			position++;
			int next = index + 1;
			if (index == lastIndex) {
				result[0] = new String(bytes, 0);
				return;
			}
			byte delta = table[position];
			index = next;
			value += -delta;
		}
	}

	// Decodes a pair-substituted string using charTable and stores it in result[0]
	private static void decodeString(String encoded, byte shift, int length, Object[] result) {
		try {
			// Steps in order: map every charTable entry and assistChar through a cached reflective
			// method, which gives the mapped table and its row width. Then undo the substitution
			// two characters at a time. Finally XOR every char with 0x359a.
			char[] source = encoded != null ? encoded.toCharArray() : null;
			DecoderState state = new DecoderState();
			char[] table = charTable;
			Throwable failure;
			// A helper that fails jumps out of this block with failure set, and control goes to
			// the rethrow below.
			decoding: {
				if (table != null) {
					int tableLength = table.length;
					char[] mappedTable = new char[tableLength];
					for (int index = 0; index < tableLength; index++) {
						char original = table[index];
						char mapped;
						try {
							Object[] arguments = {(int) original};
							// The cache is keyed by a fixed int. The first use loads the class,
							// builds the method name with decodeData and stores the method, and
							// later characters reuse it.
							Object method = DynamicLoader.methodCache.get(-1835725629);
							if (method == null) {
								char classKey = (char) (10693 - TextUtils.getCapsMode("", 0, 0));
								int classOffset = Color.red(0) + 236;
								long elapsedRealtime = SystemClock.elapsedRealtime();
								Class<?> loaded = (Class<?>) DynamicLoader.loadClass(classKey, classOffset,
										(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 26);
								byte zero = (byte) 0;
								byte nameSize = zero;
								Object[] nameHolder = new Object[1];
								decodeData(zero, nameSize, nameSize, nameHolder);
								method = loaded.getMethod((String) nameHolder[0], int.class);
								DynamicLoader.methodCache.put(-1835725629, method);
							}
							mapped = (Character) ((Method) method).invoke(null, arguments);
						} catch (Throwable e) {
							failure = e;
							break decoding;
						}
						mappedTable[index] = mapped;
					}
					table = mappedTable;
				}
				char width;
				try {
					Object[] arguments = {(int) assistChar};
					Object method = DynamicLoader.methodCache.get(-1835725629);
					if (method == null) {
						Class<?> loaded = (Class<?>) DynamicLoader.loadClass(
								(char) (TextUtils.indexOf("", "", 0, 0) + 10693), TextUtils.indexOf("", "", 0) + 236,
								26 - TextUtils.lastIndexOf("", '0'));
						byte zero = (byte) 0;
						byte nameSize = zero;
						Object[] nameHolder = new Object[1];
						decodeData(zero, nameSize, nameSize, nameHolder);
						method = loaded.getMethod((String) nameHolder[0], int.class);
						DynamicLoader.methodCache.put(-1835725629, method);
					}
					width = (Character) ((Method) method).invoke(null, arguments);
				} catch (Throwable e) {
					failure = e;
					break decoding;
				}
				// An odd length leaves the last character without a partner, so it is only
				// shifted. Pairs of equal characters are shifted one by one as well.
				char[] output = new char[length];
				int pairLength;
				if (length % 2 != 0) {
					pairLength = length - 1;
					output[pairLength] = (char) (source[pairLength] - shift);
				} else {
					pairLength = length;
				}
				if (pairLength > 1) {
					state.position = 0;
					while (state.position < pairLength) {
						state.firstChar = source[state.position];
						state.secondChar = source[state.position + 1];
						if (state.firstChar == state.secondChar) {
							output[state.position] = (char) (state.firstChar - shift);
							output[state.position + 1] = (char) (state.secondChar - shift);
						} else {
							int lookup;
							try {
								Object[] arguments = new Object[13];
								arguments[12] = state;
								arguments[11] = (int) width;
								arguments[10] = state;
								arguments[9] = state;
								arguments[8] = (int) width;
								arguments[7] = state;
								arguments[6] = state;
								arguments[5] = (int) width;
								arguments[4] = state;
								arguments[3] = state;
								arguments[2] = (int) width;
								arguments[1] = state;
								arguments[0] = state;
								Object method = DynamicLoader.methodCache.get(1876206984);
								if (method == null) {
									char classKey = (char) (36303 - (android.os.Process.myTid() >> 22));
									int classOffset = 898 - TextUtils.getCapsMode("", 0, 0);
									long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
									Class<?> loaded = (Class<?>) DynamicLoader.loadClass(classKey, classOffset,
											(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
											+ 10);
									byte zero = (byte) 0;
									byte one = (byte) (zero + 1);
									Object[] nameHolder = new Object[1];
									decodeData(zero, one, (byte) (one - 1), nameHolder);
									method = loaded.getMethod((String) nameHolder[0], Object.class, Object.class,
											int.class, Object.class, Object.class, int.class, Object.class,
											Object.class, int.class, Object.class, Object.class, int.class,
											Object.class);
									DynamicLoader.methodCache.put(1876206984, method);
								}
								lookup = (Integer) ((Method) method).invoke(null, arguments);
							} catch (Throwable e) {
								failure = e;
								break decoding;
							}
							// A reflective helper fills state's rows and columns. If its result
							// equals secondColumn, a second helper gives the first index.
							if (lookup == state.secondColumn) {
								int firstIndex;
								try {
									Object[] arguments = new Object[11];
									arguments[10] = state;
									arguments[9] = (int) width;
									arguments[8] = state;
									arguments[7] = (int) width;
									arguments[6] = (int) width;
									arguments[5] = state;
									arguments[4] = state;
									arguments[3] = (int) width;
									arguments[2] = (int) width;
									arguments[1] = state;
									arguments[0] = state;
									Object method = DynamicLoader.methodCache.get(2014380263);
									if (method == null) {
										long uptimeMillis = SystemClock.uptimeMillis();
										method = ((Class<?>) DynamicLoader.loadClass((char) ((uptimeMillis
												< 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 23950),
												TextUtils.lastIndexOf("", '0', 0) + 156,
												(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23))
												.getMethod("", Object.class, Object.class, int.class, int.class,
												Object.class, Object.class, int.class, int.class, Object.class,
												int.class, Object.class);
										DynamicLoader.methodCache.put(2014380263, method);
									}
									firstIndex = (Integer) ((Method) method).invoke(null, arguments);
								} catch (Throwable e) {
									failure = e;
									break decoding;
								}
								int secondIndex = state.secondRow * width + state.secondColumn;
								output[state.position] = table[firstIndex];
								output[state.position + 1] = table[secondIndex];
							} else if (state.firstRow == state.secondRow) {
								// When both characters share a row, each column moves one step
								// left and wraps around. With width 5, column 0 becomes (0 + 5 -
								// 1) % 5 = 4.
								state.firstColumn = (state.firstColumn + width - 1) % width;
								state.secondColumn = (state.secondColumn + width - 1) % width;
								int firstIndex = state.firstRow * width + state.firstColumn;
								int secondIndex = state.secondRow * width + state.secondColumn;
								output[state.position] = table[firstIndex];
								output[state.position + 1] = table[secondIndex];
							} else {
								// Otherwise the two columns are swapped. With width 5, first (row
								// 1, column 2) and second (row 3, column 0) give indexes 1*5+0 = 5
								// and 3*5+2 = 17.
								int firstIndex = state.firstRow * width + state.secondColumn;
								int secondIndex = state.secondRow * width + state.firstColumn;
								output[state.position] = table[firstIndex];
								output[state.position + 1] = table[secondIndex];
							}
						}
						state.position += 2;
					}
				}
				for (int index = 0; index < length; index++) {
					// The XOR covers every output char, including the ones that were only shifted.
					output[index] ^= 0x359a;
				}
				result[0] = new String(output);
				return;
			}
			// Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
			// is rethrown to surface the original error.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable undeclared) {
			// rethrowUnchecked always throws, so the outer throw never runs; it only satisfies the
			// compiler.
			throw rethrowUnchecked(undeclared);
		}
	}

	static void initDecodeTable() {
		// Sets the byte table that decodeData reads.
		decodeTable = new byte[] {};
		decodeSeed = 242;
	}

	/**
	 * The cast to T is erased at run time, so a checked throwable passes through methods that do
	 * not declare it. The method never returns normally.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
