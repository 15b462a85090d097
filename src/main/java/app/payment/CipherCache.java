/*
 * Keeps one javax.crypto Cipher per AES mode name and runs single-shot encryption or decryption
 * through it. The constructor fills the inherited ciphers map using the inherited provider.
 * doCipher looks up a Cipher by mode name, builds a SecretKeySpec whose algorithm name comes from
 * decodeString, decides whether to pass an IV, then calls init and doFinal while holding the map's
 * lock. decodeString rebuilds a String from packed ints with a sixteen-round routine; it calls
 * per-round helpers found by reflection through ClassResolver and caches them in its methodCache.
 * The static initializer fills the decoding tables before any decode can run.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherCache extends BaseCipher3 {

  /** Constants of the cipher. */
  public interface CipherConstants {

    /** Algorithm name. */
    String ALGORITHM = "AES";

    /** Key as array of 16 bytes. */
    byte[] ZERO_KEY = new byte[16];

    /** Initialization vector as array of 16 bytes. */
    IvParameterSpec ZERO_IV = new IvParameterSpec(new byte[16]);

    /** Default block cipher mode. */
    CipherSpec DEFAULT_SPEC = AesMode.AlgorithmNames.GCM;
  }

  /** Shared logger. */
  private static final Logger logger = Logger.getGlobal();

  /**
   * Registers each Cipher under the same getName() string that doCipher later receives as its
   * algorithm argument, so callers must pass exactly that string to reach a Cipher.
   */
  public CipherCache() {
    // If a getInstance call fails, the catch logs a warning and the remaining puts are skipped;
    // for example, a failure at GCM leaves only CBC, CFB and CTR registered.
    try {

      // Implementation of the different modes.
      ciphers.put(AesMode.AlgorithmNames.CBC.getName(), Cipher.getInstance(AesMode.AlgorithmNames.CBC.getName(), provider));
      ciphers.put(AesMode.AlgorithmNames.CFB.getName(), Cipher.getInstance(AesMode.AlgorithmNames.CFB.getName(), provider));
      ciphers.put(AesMode.AlgorithmNames.CTR.getName(), Cipher.getInstance(AesMode.AlgorithmNames.CTR.getName(), provider));
      ciphers.put(AesMode.AlgorithmNames.GCM.getName(), Cipher.getInstance(AesMode.AlgorithmNames.GCM.getName(), provider));
      ciphers.put(AesMode.AlgorithmNames.OFB.getName(), Cipher.getInstance(AesMode.AlgorithmNames.OFB.getName(), provider));
      ciphers.put(AesMode.AlgorithmNames.CCM.getName(), Cipher.getInstance(AesMode.AlgorithmNames.CCM.getName(), provider));
    } catch (final NoSuchPaddingException | NoSuchAlgorithmException e) {
      CipherCache.logger.log(Level.WARNING, e.getMessage(), e);
    }
    // Sits outside the try, so the key field is set even when registration failed; setKey replaces
    // this reference later.
    key = CipherConstants.ZERO_KEY;
  }

  /** {@inheritDoc} */
  @Override
  public byte[] doCipher(final byte[] dataBytes, final byte[] keyBytes,
                         final String algorithm, final int mode,
                         final byte[] IV) throws NoSuchAlgorithmException,
      NoSuchPaddingException, InvalidKeySpecException, InvalidKeyException,
      InvalidAlgorithmParameterException, IllegalBlockSizeException,
      BadPaddingException {

    // Holding the map's monitor across init and doFinal stops another thread from re-initializing
    // the same shared Cipher between those two calls.
    synchronized (ciphers) {
      // The keyBytes parameter is used for the key; the inherited key field set by setKey is not
      // read here.
      final Cipher cipher = (Cipher) ciphers.get(algorithm);

      // Encoding key bytes.
      // Block cipher algorithm specification.
      final Object[] algorithmName = new Object[1];
      // decodeString writes the key algorithm name into algorithmName[0]; its first argument is
      // the decoded length and is computed at run time.
      decodeString(android.text.AndroidCharacter.getMirror('0') - 45, new int[]{464360190, -1792897255}, algorithmName);
      final SecretKeySpec skeySpec =
          new SecretKeySpec(keyBytes, ((String) algorithmName[0]).intern());

      // Use a zero IV when none is given for the IV based modes.
        byte[] generatedIV = IV;
      // Only CBC, CTR and CFB get a fallback IV when none is passed; a null IV with CCM skips this
      // and the next branch, so init runs without parameters.
      if (IV == null && (algorithm.equalsIgnoreCase(AesMode.AlgorithmNames.CBC.getName())
      		|| algorithm.equalsIgnoreCase(AesMode.AlgorithmNames.CTR.getName())
      		|| algorithm.equalsIgnoreCase(AesMode.AlgorithmNames.CFB.getName()))) {
              // IvParameterSpec.getIV returns a fresh copy, so the shared ZERO_IV constant is
              // never handed out for change.
              generatedIV = CipherConstants.ZERO_IV.getIV();
      }
      
      if (generatedIV != null && (algorithm.equalsIgnoreCase(AesMode.AlgorithmNames.CBC.getName())
      		|| algorithm.equalsIgnoreCase(AesMode.AlgorithmNames.CTR.getName())
      		|| algorithm.equalsIgnoreCase(AesMode.AlgorithmNames.CFB.getName())
      		|| algorithm.equalsIgnoreCase(AesMode.AlgorithmNames.CCM.getName()))) {
          // Initialize block cipher IV and SecretKey
        final IvParameterSpec ivspec = new IvParameterSpec(generatedIV);
        cipher.init(mode, skeySpec, ivspec);
      } else {
        // GCM and OFB always land here, as does CCM with a null IV; an IV passed for GCM or OFB is
        // ignored.
        cipher.init(mode, skeySpec);
      }

      // Processes the whole input in one call; afterwards the Cipher returns to its post-init
      // state until the next init.
      return cipher.doFinal(dataBytes);
    }
  }

  /** {@inheritDoc} */
  @Override
  public void setKey(final byte[] keyBytes) {
    // Stores the caller's array reference as the key, with no copy and no length check.
    key = keyBytes;
  }

  /** {@inheritDoc} */
  @Override
  public CipherSpec getCipherSpec() {
    // Always reports the GCM spec, whatever key is set or which modes registered.
    return CipherConstants.DEFAULT_SPEC;
  }


    /**
     * Read by decodeString as the source of both its code array and its key array; initTable sets
     * it during static initialization.
     */
    private static int[] table;

    static void initTable() {
        table = new int[] {
        };
    }

    private static byte[] decodeTable;
    private static int decodeSeed;
    /**
     * Builds a string of one char per byte from a running value. With start 0, the buffer holds a
     * single byte and end is 0, so the loop writes the starting value and returns on its first
     * pass.
     */
    private static void decodeChars(int start, byte offset, int seed, final Object[] out) {
        int scaled = start * 4;
        int position = offset + 4;
        int value = 113 - seed;
        byte[] table = CipherCache.decodeTable;
        byte[] chars = new byte[1 - scaled];
        int end = 0 - scaled;

        int ind = 0;
        if (table == null) {
            value = -position + end;
        }

        while (true) {
            chars[ind] = (byte) value;
            position++;
            if (ind == end) {
                // The deprecated String(byte[], hibyte) constructor maps each byte b to the char
                // (b & 0xff) when hibyte is 0.
                out[0] = new String(chars, 0);
                return;
            }
            ind++;
            // Each later byte is the previous value minus the next decodeTable entry.
            value = -table[position] + value;
        }
    }

    static void  initDecodeTables() {
        decodeTable = new byte[] {
        };
        decodeSeed = 120;
    }

    static {
        // Static initialization runs before any static method of the class is called, so both
        // tables are set before decodeString is first used.
        initDecodeTables();
        CipherCache.initTable();
    }

    /**
     * Decode a packed string.
     * @param length    Length of the decoded string
     * @param key       Packed characters, two per int
     * @param results   Receives the decoded string at index 0
     */
    private static void decodeString(int length, int[] key, final Object[] results) {
        // Holds the round counter and the left and right halves; the reflectively called helpers
        // receive this same object.
        final CipherBlock block = new CipherBlock();

        final char[] strChar = new char[4];
        // Two chars come out per input int, and the length argument trims the result; for example,
        // a key of 2 ints gives 4 chars, and a length of 3 keeps the first 3.
        final char[] result = new char[key.length * 2];
        int[] CODES = CipherCache.table;

        // When table is set, each entry is passed through a one-int static method found by
        // reflection and cached under a fixed id; otherwise the entries are used as they are.
        if(CODES != null) {

            final int[] SOURCES = new int[CODES.length];
            for (int ind = 0; ind < SOURCES.length; ind++) {
                int value;
                try {
                    Object method = ClassResolver.methodCache.get(1629655756);
                    if (method == null) {
                        Class<?> type = (Class<?>) ClassResolver.resolve((char) ExpandableListView.getPackedPositionType(0L),
                                1506 - android.os.Process.getGidForName(""),
                                9 - android.os.Process.getGidForName(""));
                        Object[] name = new Object[1];
                        decodeChars(0, (byte) -1, 1, name);
                        method = type.getMethod((String) name[0], int.class);
                        ClassResolver.methodCache.put(1629655756, method);
                    }
                    value = (Integer) ((Method) method).invoke(null, CODES[ind]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    // Rethrows the target's own exception rather than the reflective wrapper,
                    // keeping its original type.
                    throw sneakyThrow(cause != null ? cause : e);
                }
                SOURCES[ind] = value;
            }
            CODES = SOURCES;
        }

        int[] INDEX = new int[CODES.length];
        int[] KEYS = CipherCache.table;

        if(KEYS != null) {

            final int[] EXPANDED = new int[KEYS.length];
            for (int ind = 0; ind < EXPANDED.length; ind++) {
                int value;
                try {
                    Object method = ClassResolver.methodCache.get(1629655756);
                    if (method == null) {
                        char selector = (char) (Color.rgb(0, 0, 0) + 16777216);
                        int classId = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1507;
                        long packed = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> type = (Class<?>) ClassResolver.resolve(selector, classId,
                                (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 10);
                        Object[] name = new Object[1];
                        decodeChars(0, (byte) -1, 1, name);
                        method = type.getMethod((String) name[0], int.class);
                        ClassResolver.methodCache.put(1629655756, method);
                    }
                    value = (Integer) ((Method) method).invoke(null, KEYS[ind]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw sneakyThrow(cause != null ? cause : e);
                }
                EXPANDED[ind] = value;
            }
            KEYS = EXPANDED;
        }

        // Both CODES and KEYS come from the same table, so copying CODES.length entries stays
        // within KEYS.
        System.arraycopy(KEYS, 0, INDEX, 0, CODES.length);

        block.round = 0;
        // Only the reflective calls below receive block, so block.round changes through them
        // alone. Each pass reads key[round] and key[round + 1].
        while (block.round < key.length) {

            // Splitting into unsigned 16-bit chars and rejoining with (hi << 16) + lo rebuilds the
            // original int, so left equals key[round] and right equals key[round + 1].
            strChar[0] = (char)(key[block.round] >> 16);
            strChar[1] = (char)key[block.round];
            strChar[2] = (char)(key[block.round + 1] >> 16);
            strChar[3] = (char)key[block.round + 1];

            block.left = (strChar[0] << 16) + strChar[1];
            block.right = (strChar[2] << 16) + strChar[3];

            // Runs before the rounds and again after them, so each pair sees whatever
            // CipherBlock.expandKeys leaves in INDEX.
            CipherBlock.expandKeys(INDEX);

            // Each round XORs left with INDEX[loop], computes a new value from block and the mixed
            // value, then shifts right into left. Together with the final whitening, this needs
            // INDEX to hold at least 18 entries.
            for (int loop = 0; loop < 16; ++loop) {
                block.left ^= INDEX[loop];
                int mixed = CipherBlock.mix(block.left);
                int value;
                try {
                    Object method = ClassResolver.methodCache.get(-1216112817);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class<?>) ClassResolver.resolve((char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 23951),
                                (byte) KeyEvent.getModifierMetaStateMask() + 156,
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 23))
                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                        ClassResolver.methodCache.put(-1216112817, method);
                    }
                    value = (Integer) ((Method) method).invoke(null, block, mixed, block, block);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw sneakyThrow(cause != null ? cause : e);
                }
                block.left = block.right;
                block.right = value;
            }

            // Swapping the halves again undoes the last round's swap before INDEX[16] and
            // INDEX[17] are applied.
            int TEMP = block.left;
            block.left = block.right;
            block.right = TEMP;

            block.right ^= INDEX[16];
            block.left ^= INDEX[17];

            // The unsigned shift keeps each high half free of sign extension before it is narrowed
            // to a char.
            strChar[0] = (char)(block.left >>> 16);
            strChar[1] = (char)block.left;
            strChar[2] = (char)(block.right >>> 16);
            strChar[3] = (char)block.right;

            CipherBlock.expandKeys(INDEX);

            result[block.round * 2] = strChar[0];
            result[(block.round * 2) + 1] = strChar[1];
            result[(block.round * 2) + 2] = strChar[2];
            result[(block.round * 2) + 3] = strChar[3];

            // Finishes the step for the current pair.
            try {
                Object method = ClassResolver.methodCache.get(1602895181);
                if (method == null) {
                    Class<?> type = (Class<?>) ClassResolver.resolve((char) (ExpandableListView.getPackedPositionGroup(0L) + 37546),
                            263 - TextUtils.getCapsMode("", 0, 0),
                            10 - TextUtils.indexOf("", "", 0, 0));
                    Object[] name = new Object[1];
                    decodeChars(0, (byte) -1, 0, name);
                    method = type.getMethod((String) name[0], Object.class, Object.class);
                    ClassResolver.methodCache.put(1602895181, method);
                }
                ((Method) method).invoke(null, block, block);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
        }
        // Throws an IndexOutOfBoundsException if length exceeds twice the key length.
        results[0] = new String(result, 0, length);
    }

    /**
     * Erasure turns the cast into a no-op, so checked throwables pass up undeclared. The declared
     * return type lets callers write throw sneakyThrow(...) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
