/*
 * Holds one shared instance carrying a flag byte and reports whether a flag is set both in that
 * byte and in the wallet session data. getInstance creates the instance on first use and then
 * overwrites its byte, so callers that kept an earlier reference see the newest value. getValue
 * hands back the response field through getResponse; nothing here assigns it. The two static
 * counters are stepped by every method and shared by all calls.
 */
package app.payment;

public class FlagCheck2 extends CvmBase {
   private static FlagCheck2 instance;
   private byte value;
   private CvmResult response;
   /**
    * Shared by every method and instance; each update takes a value modulo 128, keeping both
    * counters within 0 to 127.
    */
   private static int counterA = 0;
   private static int counterB = 1;

   @Override
   public Object getValue() {
      int zero = 2 % 2;
      int step = counterA + 107;
      counterB = step % 128;
      int parity = step % 2;
      CvmResult outcome = this.getResponse();
      if (parity == 0) {
         int fault = 31 / 0;
      }

      return outcome;
   }

   public static FlagCheck2 getInstance(byte value) {
      int zero = 2 % 2;
      int step = counterA + 55;
      counterB = step % 128;
      int parity = step % 2;
      if (instance == null) {
         instance = new FlagCheck2();
      }

      instance.setValue(value);
      FlagCheck2 current = instance;
      int nextStep = counterB + 1;
      counterA = nextStep % 128;
      if (nextStep % 2 != 0) {
         throw null;
      }

      return current;
   }

   @Override
   public boolean isActive() {
      int zero = 2 % 2;
      int step = counterB + 61;
      counterA = step % 128;
      int parity = step % 2;
      byte[] sessionData = WalletSessionState.getDataBytes();
      boolean active = false;
      // Both bit tests must pass: bit 1 of the first session byte and bit 3 of the stored byte.
      // For example, session byte 0x02 with value 0x0A gives true, while value 0x02 gives false.
      // An empty session array makes the index throw ArrayIndexOutOfBoundsException.
      if ((sessionData[0] & 2) != 0 && (this.value & 8) != 0) {
         active = true;
      } else {
         int nextStep = counterA + 85;
         counterB = nextStep % 128;
         int nextParity = nextStep % 2;
      }

      return active;
   }

   public void setValue(byte value) {
      int zero = 2 % 2;
      int step = counterB + 61;
      int next = counterA = step % 128;
      int parity = step % 2;
      this.value = value;
      int nextStep = next + 57;
      counterB = nextStep % 128;
      if (nextStep % 2 == 0) {
         throw null;
      }
   }

   public CvmResult getResponse() {
      int zero = 2 % 2;
      int current = counterB;
      int step = current + 15;
      counterA = step % 128;
      int parity = step % 2;
      CvmResult outcome = this.response;
      int nextStep = current + 87;
      counterA = nextStep % 128;
      if (nextStep % 2 != 0) {
         int fault = 32 / 0;
      }

      return outcome;
   }
}
