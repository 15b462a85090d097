/*
 * Implements CryptoProvider with encrypt-then-MAC sealing. encrypt derives a 16-byte encryption
 * key and a 16-byte MAC key from a normalized master key, and the sealing methods encrypt with the
 * cipher and then HMAC the ciphertext into a CardRequestOptions pair. The labeled path (decrypt,
 * encryptLabeled, via deriveKeys) is opened by decryptOrThrow and computeMac with the same label
 * bytes; encryptSplit output is opened by decryptWithKeys and verifyAndDecrypt, which take no
 * label. Those four opening methods check the MAC before decrypting. Error messages come from
 * decodeString, which needs the static state set in the static initializer.
 */
package app.payment;

import com.cysafen.cbp.generic.common.model.CryptoException;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class KeysetCipher implements CryptoProvider {
   private static byte[] nameTable;
   private static int nameSeed;
   private static long decodeKey;
   private static final StringCodec STRING_CODEC;
   private final BaseCipher3 cipher = new CipherCache();
   private final MacApi keyDeriver = new HmacProvider();
   private final AesMacComputer macComputer = AesMacComputer.create();
   private SealedPayloadCodec legacyCodec = new SealedPayloadCodec();

   @Override
   public CardRequest2 encrypt(byte[] encryptionSeed, byte[] macSeed, byte[] masterKey) throws CryptoException {
      // Both keys come from the same normalized key and differ only by seed, so swapping the seeds
      // swaps the two keys.
      byte[] normalizedKey = this.normalizeKey(masterKey);
      byte[] encryptionKey = this.keyDeriver.derive(encryptionSeed, normalizedKey, AesMode.KeyDerivationNames.DEFAULT, 16);
      byte[] macKey = this.keyDeriver.derive(macSeed, normalizedKey, AesMode.KeyDerivationNames.DEFAULT, 16);
      return new CardRequest2(encryptionKey, macKey);
   }

   // Accepts 32-byte keys (rotated) or 29-byte keys (copied); anything else is rejected.
   private byte[] normalizeKey(byte[] key) throws CryptoException {
      if (key.length != 32 && key.length != 29) {
         Object[] decoded = new Object[1];
         // A key of any other length fails here, and the exception text is produced by
         // decodeString.
         decodeString((ViewConfiguration.getTouchSlop() >> 8) + 1, "", decoded);
         throw new CryptoException(((String) decoded[0]).intern());
      } else {
         // 32-byte keys go through the byte codec's rotateLeft with 29; 29-byte keys are copied,
         // so the returned array is never the caller's array.
         return key.length == 32 ? this.newByteCodec().rotateLeft(key, 29) : (byte[]) key.clone();
      }
   }

   @Override
   public CardRequestOptions decrypt(CardRequest2 keys, DataLabel label, byte[] data) throws CryptoException {
      try {
         // The label is turned into bytes by STRING_CODEC, and deriveKeys reads its args array
         // strictly in the order instance, keys, label, data.
         return (CardRequestOptions) deriveKeys(new Object[]{this, keys, STRING_CODEC.toBytes(label.toString()), data}, 1333953930, -1333953930, System.identityHashCode(this));
      } catch (UnsupportedEncodingException e) {
         throw new CryptoException(e);
      }
   }

   @Override
   public <T extends Exception> byte[] decryptOrThrow(CardRequest2 keys, DataLabel label, CardRequestOptions sealed, T error) throws T {
      try {
         return this.verifyMac(keys, STRING_CODEC.toBytes(label.toString()), sealed, error);
      } catch (UnsupportedEncodingException e) {
         // An encoding failure is attached to the caller's exception, so callers only ever see
         // their own exception type T.
         error.addSuppressed(e);
         throw error;
      }
   }

   @Override
   public byte[] computeMac(CardRequest2 keys, DataLabel label, CardRequestOptions sealed) throws CryptoException {
      Object[] decoded = new Object[1];
      decodeString(KeyEvent.keyCodeFromString("") + 1, "", decoded);
      // The message is the decoded prefix followed by the label's enum name; the exception is
      // thrown only if MAC verification or decryption fails, otherwise the plaintext is returned.
      String message = ((String) decoded[0]).intern() + label.name();
      return this.decryptOrThrow(keys, label, sealed, new CryptoException(message));
   }

   private <T extends Exception> byte[] verifyMac(CardRequest2 keys, byte[] label, CardRequestOptions sealed, T error) throws T {
      byte[] mac = this.hmac(keys.getMacKey(), sealed.getCiphertext());
      // The HMAC over the stored ciphertext must match the stored MAC before any decryption is
      // attempted; a null MAC counts as a mismatch.
      if (mac == null || !Arrays.equals(mac, sealed.getMac())) {
         throw error;
      } else {
         try {
            // Decryption uses LABELED mode with the label bytes, so it only succeeds with the same
            // label used when sealing.
            return this.cipher.decrypt(keys.getEncryptionKey(), sealed.getCiphertext(), AesMode.AlgorithmNames.LABELED, label);
         } catch (CryptoException e) {
            error.addSuppressed(e);
            throw error;
         }
      }
   }

   @Override
   public CardRequestOptions encryptSplit(byte[] encryptionKey, byte[] macKey, byte[] plaintext) throws CryptoException {
      // PLAIN mode with no label, so this output is opened by verifyAndDecrypt or decryptWithKeys,
      // not by the labeled methods.
      byte[] ciphertext = this.cipher.encrypt(encryptionKey, plaintext, AesMode.AlgorithmNames.PLAIN);
      byte[] mac = this.hmac(macKey, ciphertext);
      return new CardRequestOptions(ciphertext, mac);
   }

   @Override
   public byte[] decryptWithKeys(byte[] encryptionKey, byte[] macKey, CardRequestOptions sealed) throws CryptoException {
      Object[] decoded = new Object[1];
      decodeString(TextUtils.getOffsetBefore("", 0) + 1, "", decoded);
      String message = ((String) decoded[0]).intern();
      return this.verifyAndDecrypt(encryptionKey, macKey, sealed, new CryptoException(message));
   }

   @Override
   public <T extends Exception> byte[] verifyAndDecrypt(byte[] encryptionKey, byte[] macKey, CardRequestOptions sealed, T error) throws T {
      byte[] mac = this.hmac(macKey, sealed.getCiphertext());
      if (mac != null && Arrays.equals(mac, sealed.getMac())) {
         try {
            return this.cipher.decrypt(encryptionKey, sealed.getCiphertext(), AesMode.AlgorithmNames.PLAIN);
         } catch (CryptoException e) {
            error.addSuppressed(e);
            throw error;
         }
      } else {
         throw error;
      }
   }

   @Override
   public boolean verify(byte[] first, byte[] second, byte[] macKey, byte[] expectedTag) throws CryptoException {
      byte[] tag = this.computeTag(first, second, macKey);
      // The tag is computed even when expectedTag is null, but a null expectation always yields
      // false.
      return expectedTag != null && Arrays.equals(expectedTag, tag);
   }

   @Override
   public byte[] computeTag(byte[] first, byte[] second, byte[] macKey) throws CryptoException {
      byte[] tag;
      try {
         // The tag covers first followed by second; for example, 3 and 2 input bytes give a 5-byte
         // buffer, with the buffer sized exactly up front.
         ByteArrayOutputStream stream = new ByteArrayOutputStream(first.length + second.length);
         stream.write(first);
         stream.write(second);
         tag = this.hmac(macKey, stream.toByteArray());
      } catch (IOException e) {
         // ByteArrayOutputStream.write(byte[]) declares IOException through OutputStream, so it is
         // wrapped to fit the CryptoException contract.
         throw new CryptoException(e);
      }

      return tag;
   }

   private byte[] hmac(byte[] key, byte[] data) {
      return this.macComputer.compute(1, key, data);
   }

   private ByteCodec3 newByteCodec() {
      return new ByteArrayCodec();
   }

   @Override
   @Deprecated
   public CardRequestOptions decryptLegacy(CardRequest2 keys, byte[] data) throws CryptoException {
      // Delegates to the legacy codec's encode; encryptLegacy below delegates to its decode.
      return this.legacyCodec.encode(keys, data);
   }

   @Override
   @Deprecated
   public byte[] encryptLegacy(CardRequest2 keys, CardRequestOptions sealed) throws CryptoException {
      return this.legacyCodec.decode(keys, sealed);
   }

   private CardRequestOptions encryptLabeled(CardRequest2 keys, byte[] label, byte[] data) throws CryptoException {
      return (CardRequestOptions) deriveKeys(new Object[]{this, keys, label, data}, 1333953930, -1333953930, System.identityHashCode(this));
   }

   static {
      // The name table and decode key must be set before anything calls decodeString or buildName,
      // which read them.
      initNameTable();
      initDecodeKey();
      STRING_CODEC = new HexCodec();
   }

   /**
    * Encrypts in LABELED mode with the label, then HMACs the ciphertext with the MAC key; only the
    * args array is read.
    */
   public static Object deriveKeys(Object[] args, int key, int check, int identity) {
      try {
         KeysetCipher keyset = (KeysetCipher) args[0];
         CardRequest2 keys = (CardRequest2) args[1];
         byte[] label = (byte[]) args[2];
         byte[] plaintext = (byte[]) args[3];
         byte[] ciphertext = keyset.cipher.encrypt(keys.getEncryptionKey(), plaintext, AesMode.AlgorithmNames.LABELED, label);
         byte[] mac = keyset.hmac(keys.getMacKey(), ciphertext);
         return new CardRequestOptions(ciphertext, mac);
      } catch (Throwable e) {
         // sneakyThrow rethrows the original Throwable unchanged, so a CryptoException from the
         // cipher reaches callers that declare it, even though this method declares none.
         throw sneakyThrow(e);
      }
   }

   private static void decodeString(int seed, String encoded, Object[] out) {
      try {
         char[] chars = encoded != null ? encoded.toCharArray() : null;
         DecoderState state = new DecoderState();
         // The prepared array starts with four key characters; each later character is transformed
         // in place, and only those characters form the result.
         char[] decoded = DecoderState.prepare(decodeKey ^ 0x7506d8232cb58a1fL, chars, seed);
         state.index = 4;

         // This loop body never changes state.index itself; the loop ends only if the reflectively
         // invoked state method advances it.
         while (state.index < decoded.length) {
            state.offset = state.index - 4;
            int position = state.index;
            // Each character is XORed with one of the first four characters, chosen by index % 4,
            // before being passed to the character method with its offset and decodeKey.
            long mixed = decoded[state.index] ^ decoded[state.index % 4];
            long offset = state.offset;
            long key = decodeKey;

            try {
               Object[] charArgs = new Object[3];
               charArgs[2] = key;
               charArgs[1] = offset;
               charArgs[0] = mixed;
               // Reflective methods are cached in ReflectionCache.methods under fixed integer
               // keys, so each class load and getMethod lookup happens only on first use.
               Object charMethod = ReflectionCache.methods.get(-810723239);
               if (charMethod == null) {
                  long uptimeMillis = SystemClock.uptimeMillis();
                  Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (61486 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1))), TextUtils.getOffsetAfter("", 0) + 642, android.os.Process.getGidForName("") + 43);
                  byte zero = 0;
                  Object[] name = new Object[1];
                  buildName(zero, zero, (byte) (zero + 1), name);
                  charMethod = owner.getMethod((String) name[0], long.class, long.class, long.class);
                  ReflectionCache.methods.put(-810723239, charMethod);
               }

               decoded[position] = (Character) ((Method) charMethod).invoke(null, charArgs);

               Object[] stateArgs = new Object[2];
               stateArgs[1] = state;
               stateArgs[0] = state;
               Object stateMethod = ReflectionCache.methods.get(1714602318);
               if (stateMethod == null) {
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (28963 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1))), Color.red(0) + 588, MotionEvent.axisFromString("") + 55);
                  byte zero = 0;
                  Object[] name = new Object[1];
                  buildName(zero, zero, zero, name);
                  stateMethod = owner.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(1714602318, stateMethod);
               }

               ((Method) stateMethod).invoke(null, stateArgs);
            } catch (Throwable e) {
               // Method.invoke wraps failures in InvocationTargetException; the cause is rethrown
               // so the underlying exception propagates instead of the wrapper.
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }

               throw e;
            }
         }

         // The four leading key characters are dropped from the returned string.
         out[0] = new String(decoded, 4, decoded.length - 4);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Builds a reflective method name from the name table.
   private static void buildName(int offsetSeed, int lengthSeed, int valueSeed, Object[] out) {
      // The first byte starts at 120 minus twice valueSeed, reading starts at table index 4 minus
      // 4 times offsetSeed, and the result holds lengthSeed times 4 plus 1 bytes; with lengthSeed
      // 0 the single byte is written and the table is never read.
      int value = 120 - valueSeed * 2;
      int position = 4 - offsetSeed * 4;
      int last = lengthSeed * 4;
      byte[] table = nameTable;
      byte[] result = new byte[last + 1];
      int index;
      // With no table, position advances by one and value grows by the old position; a non-null
      // table, even an empty one, skips this.
      if (table == null) {
         index = 0;
         int next = position;
         next++;
         value = position + value;
         position = next;
      } else {
         index = 0;
      }

      while (true) {
         result[index] = (byte) value;
         if (index == last) {
            // This String constructor uses 0 as the high byte, so each char is its byte value
            // taken unsigned (0 to 255).
            out[0] = new String(result, 0);
            return;
         }

         index++;
         // Each following byte is the previous byte plus the next table entry.
         byte step = table[position];
         position++;
         value += step;
      }
   }

   static void initNameTable() {
      nameTable = new byte[]{};
      nameSeed = 144;
   }

   static void initDecodeKey() {
      decodeKey = 7165151471006055376L;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
