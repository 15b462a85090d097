/*
 * Keeps one shared instance holding a flag byte and tests that byte against a bit mask chosen from
 * the parity of the shared step counters. getInstance builds the instance lazily and replaces its
 * flags, so every holder of the instance sees the latest byte. getValue returns the result field
 * through getResult, and this class never assigns that field.
 */
package app.payment;

public class FlagSet2 extends CvmBase {
   private static FlagSet2 instance;
   private byte flags;
   private CvmResult result;
   private static int counterA = 0;
   private static int counterB = 1;

   @Override
   public Object getValue() {
      int zero = 2 % 2;
      int step = counterA + 101;
      counterB = step % 128;
      int parity = step % 2;
      CvmResult outcome = this.getResult();
      if (parity == 0) {
         int fault = 25 / 0;
      }

      return outcome;
   }

   public static FlagSet2 getInstance(byte flags) {
      int zero = 2 % 2;
      int step = counterA + 111;
      counterB = step % 128;
      int parity = step % 2;
      if (instance == null) {
         instance = new FlagSet2();
      }

      instance.setFlags(flags);
      FlagSet2 current = instance;
      int nextStep = counterB + 111;
      counterA = nextStep % 128;
      int nextParity = nextStep % 2;
      return current;
   }

   @Override
   public boolean isActive() {
      int zero = 2 % 2;
      int step = counterB + 53;
      int next = step % 128;
      counterA = next;
      // When counterB + 53 is odd, that is when counterB is even, the mask is 5 (bits 0 and 2);
      // otherwise it is 16 (bit 4). Flags 0x04 therefore give true under the first mask and false
      // under the second.
      boolean active = step % 2 != 0 ? (this.flags & 5) != 0 : (this.flags & 16) != 0;
      next += 77;
      counterB = next % 128;
      int parity = next % 2;
      return active;
   }

   public void setFlags(byte flags) {
      int zero = 2 % 2;
      int step = counterA + 109;
      int next = counterB = step % 128;
      int parity = step % 2;
      this.flags = flags;
      int nextStep = next + 17;
      counterA = nextStep % 128;
      if (nextStep % 2 != 0) {
         throw null;
      }
   }

   public CvmResult getResult() {
      int zero = 2 % 2;
      int step = counterB + 23;
      int next = step % 128;
      counterA = next;
      if (step % 2 != 0) {
         throw null;
      }

      CvmResult current = this.result;
      next += 121;
      counterB = next % 128;
      if (next % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }

      return current;
   }
}
