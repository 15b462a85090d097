/*
 * Checks one byte of a decoded payload. parse stores the payload and offset on a shared, lazily
 * created instance. isActive then decodes the payload with ByteCodec4, reads the byte at the
 * offset and rejects it when its low nibble is 3 or 6, leaving CvmResult.DEFAULT for getResult and
 * getValue. The calls must run in that order, and a later parse replaces the payload for every
 * holder of the instance.
 */
package app.payment;

public final class RecordParser extends CvmBase {
   public static final int SIZE_HEADER = 29;
   public static final int SIZE_FOOTER = 12;
   public static final int VERSION = 2;
   public static final int MAX_SLOTS = 21;
   /**
    * Null after an accepted check and CvmResult.DEFAULT after a rejected one; it is reset at the
    * start of each isActive call.
    */
   private CvmResult result;
   private static RecordParser instance;
   private int offset;
   private static int counterA = 1;
   private static int counterB = 0;

   @Override
   public Object getValue() {
      int zero = 2 % 2;
      int step = counterB + 5;
      counterA = step % 128;
      if (step % 2 == 0) {
         this.getResult();
         ((Object) null).hashCode();
         throw null;
      }

      CvmResult outcome = this.getResult();
      int nextStep = counterB + 1;
      counterA = nextStep % 128;
      int parity = nextStep % 2;
      return outcome;
   }

   public static RecordParser parse(byte[] payload, int offset) {
      int zero = 2 % 2;
      int step = counterA + 41;
      counterB = step % 128;
      boolean missing;
      if (step % 2 != 0) {
         RecordParser existing = instance;
         int fault = 74 / 0;
         missing = existing == null;
      } else {
         missing = instance == null;
      }

      if (missing) {
         instance = new RecordParser();
         int nextStep = counterA + 111;
         counterB = nextStep % 128;
         int parity = nextStep % 2;
      }

      // Both setters write to the shared instance, so the payload and offset come from this call
      // even when the instance already existed.
      instance.setPayload(payload);
      instance.setOffset(offset);
      RecordParser current = instance;
      int lastStep = counterA + 121;
      counterB = lastStep % 128;
      int lastParity = lastStep % 2;
      return current;
   }

   // true when the nibble at the offset is accepted; otherwise the default result is stored
   @Override
   public boolean isActive() {
      int zero = 2 % 2;
      int step = counterA + 57;
      counterB = step % 128;
      int parity = step % 2;
      // Clearing the field first stops a DEFAULT left by an earlier rejected check from making
      // this call look rejected.
      this.result = null;
      boolean valid = true;

      try {
         // The offset indexes the decoded array, not the raw payload. An offset past its end, or a
         // negative one, lands in the catch below and counts as a rejection.
         if (!this.isValidNibble(ByteCodec4.decode(this.payload)[this.offset])) {
            int nextStep = counterB + 55;
            counterA = nextStep % 128;
            this.result = CvmResult.DEFAULT;
            if (nextStep % 2 == 0) {
               int fault = 34 / 0;
            }
         }
      } catch (ArrayIndexOutOfBoundsException e) {
         this.result = CvmResult.DEFAULT;
      }

      if (this.result == null) {
         int lastStep = counterB + 117;
         counterA = lastStep % 128;
         int lastParity = lastStep % 2;
      } else {
         valid = false;
      }

      return valid;
   }

   private String toHex(byte value) {
      int zero = 2 % 2;
      // Builds two lowercase hex digits from the high and low nibbles. Masking with 15 after the
      // shift stops a negative byte such as (byte) 0xA5 from sign-extending, so the result is
      // "a5".
      char[] digits = new char[]{Character.forDigit(value >> 4 & 15, 16), Character.forDigit(value & 15, 16)};
      String hex = new String(digits);
      int step = counterA + 55;
      counterB = step % 128;
      if (step % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }

      return hex;
   }

   public CvmResult getResult() {
      int zero = 2 % 2;
      int step = counterA + 123;
      int next = step % 128;
      counterB = next;
      CvmResult current;
      if (step % 2 != 0) {
         current = this.result;
         int fault = 88 / 0;
      } else {
         current = this.result;
      }

      next += 39;
      counterA = next % 128;
      if (next % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }

      return current;
   }

   public void setOffset(int offset) {
      int zero = 2 % 2;
      int step = counterB + 119;
      int next = counterA = step % 128;
      int parity = step % 2;
      this.offset = offset;
      int nextStep = next + 117;
      counterB = nextStep % 128;
      if (nextStep % 2 != 0) {
         int fault = 1 / 0;
      }
   }

   private boolean isValidNibble(byte value) {
      int zero = 2 % 2;
      int step = counterB + 123;
      int next = step % 128;
      counterA = next;
      int parity = step % 2;
      // Only the low four bits count. 0x43 and 0xF6 have nibbles 3 and 6 and give false, while
      // 0x45 has nibble 5 and gives true.
      byte nibble = (byte) (value & 15);
      if (nibble != 3) {
         next += 93;
         int after = next % 128;
         counterB = after;
         int nextParity = next % 2;
         if (nibble != 6) {
            after += 51;
            counterA = after % 128;
            int lastParity = after % 2;
            return true;
         }
      }

      return false;
   }
}
