/*
 * Validates a byte array as a short run of digit values and reports the failure INVALID_PIN
 * through getValue. The constructor or setData stores the array, isActive checks its presence, its
 * length and each byte, and getFailure supplies the failure to report. Two static counters are
 * stepped by every method and feed into isActive. Their parity picks the upper length bound and
 * the starting verdict, so the same array can be judged differently on different calls.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

public final class ValidatedCommand extends ValueProvider {
   public static final byte TAG_A = 9;
   public static final int TAG_B = 4;
   public static final int TAG_C = 8;
   /**
    * The reference is stored as given, with no copy, so changes the caller makes to the array show
    * up in the next isActive call.
    */
   private byte[] data;
   private static int counterA = 1;
   private static int counterB = 0;

   @Override
   public Object getValue() {
      int zero = 2 % 2;
      int current = counterB;
      int masked = current & 0x2f;
      int step = ((current ^ 0x2f | masked) << 1) - ~-((current | 0x2f) & ~masked) - 1;
      counterA = step % 128;
      int parity = step % 2;
      Failure failure = this.getFailure();
      int latest = counterB;
      int latestMasked = latest & 0x6b;
      int combined = latest ^ 0x6b | latestMasked;
      int sum = (latestMasked & combined) + (combined | latestMasked);
      counterA = sum % 128;
      if (sum % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }

      return failure;
   }

   public ValidatedCommand(byte[] data) {
      this.data = data;
   }

   @Override
   public boolean isActive() {
      int zero = 2 % 2;
      int current = counterA;
      int xored = current ^ 0x4f;
      int doubled = (current & 0x4f | xored) << 1;
      int negated = -xored;
      int step = (doubled ^ negated) + ((doubled & negated) << 1);
      int next = step % 128;
      counterB = next;
      int parity = step % 2;
      boolean valid = false;
      boolean checked = false;
      // non-null data of bounded length whose bytes are all at most 9
      if (this.data != null) {
         // The verdict starts from the parity of the first counter step rather than from true. An
         // odd step therefore yields false even when every byte passes.
         boolean allDigits = parity == 0;
         int nextXored = next ^ 0x5f;
         int nextDoubled = (next & 0x5f | nextXored) << 1;
         int nextNegated = -nextXored;
         int nextSum = (nextDoubled & nextNegated) + (nextDoubled | nextNegated);
         int afterNull = nextSum % 128;
         counterA = afterNull;
         int nullParity = nextSum % 2;
         byte[] bytes = this.data;
         // Arrays shorter than 4 bytes skip the loop and leave the result false; a 3-byte array
         // returns false whatever it holds.
         if (bytes.length >= 4) {
            int lengthStep = ((afterNull ^ 0x39 | afterNull & 0x39) << 1) - (afterNull & ~0x39 | ~afterNull & 0x39);
            counterB = lengthStep % 128;
            // The upper bound is 100 when the counter step is odd and 8 when it is even. A 12-byte
            // array passes this test only in the first case.
            if (lengthStep % 2 != 0 ? bytes.length <= 100 : bytes.length <= 8) {
               int loopBase = (afterNull & 0x1a) + (afterNull | 0x1a);
               int loopStep = ~loopBase + (loopBase << 1);
               counterB = loopStep % 128;
               int loopParity = loopStep % 2;
               int index = 0;
               while (true) {
                  byte[] values = this.data;
                  if (index >= values.length) {
                     break;
                  }

                  int before = counterB;
                  int entryStep = (before & 0x4b) + (before | 0x4b);
                  int entry = entryStep % 128;
                  counterA = entry;
                  int entryParity = entryStep % 2;
                  // The comparison uses signed bytes, so the values 0x80 to 0xFF are negative and
                  // pass as digits, while 10 or 0x7F fails. The loop keeps going after a failure
                  // instead of stopping.
                  if (values[index] > 9) {
                     int shifted = entry + 6;
                     int rejectStep = ~shifted + (shifted << 1);
                     counterB = rejectStep % 128;
                     int rejectParity = rejectStep % 2;
                     int rejectNext = -2 - ~(((entry | 0x1a) << 1) - (entry ^ 0x1a));
                     counterB = rejectNext % 128;
                     int rejectNextParity = rejectNext % 2;
                     allDigits = false;
                  }

                  // These steps add one to the index. Starting from 0, raised is 0 + 0x55 = 85,
                  // low is 4 and high is -3, so the new index is 1.
                  int flipped = index & ~0x55 | ~index & 0x55;
                  int carried = (index & 0x55) << 1;
                  int raised = (flipped & carried) + (carried | flipped);
                  int low = raised & ~0x53;
                  int high = -(-(raised ^ 0xffffffac | low));
                  index = (low | high) + (low & high);
                  int loopNext = (entry ^ 3) + ((entry & 3) << 1);
                  counterB = loopNext % 128;
                  int loopNextParity = loopNext % 2;
               }

               int after = counterB;
               int doneStep = (after ^ 0x62) + ((after & 0x62) << 1) - 1;
               counterA = doneStep % 128;
               int doneParity = doneStep % 2;
               // Only this path marks the array as checked. Reaching the block below with checked
               // still false means the null or length test failed, and the result stays false.
               valid = allDigits;
               checked = true;
            }
         }
      }

      if (!checked) {
         int latest = counterA;
         int rejectSum = (latest & 0x58) + (latest | 0x58);
         int rejectStep = ~rejectSum + (rejectSum << 1);
         counterB = rejectStep % 128;
         int rejectParity = rejectStep % 2;
      }

      int last = counterA;
      int lastMasked = last & 0x73;
      int lastCombined = last | 0x73;
      int lastSum = (lastMasked & lastCombined) + (lastCombined | lastMasked);
      counterB = lastSum % 128;
      if (lastSum % 2 != 0) {
         throw null;
      }

      return valid;
   }

   public Failure getFailure() {
      int zero = 2 % 2;
      int current = counterA;
      int step = (current & 0x15) - ~-(-(current | 0x15)) - 1;
      counterB = step % 128;
      if (step % 2 != 0) {
         Failure failure = Failure.INVALID_PIN;
         ((Object) null).hashCode();
         throw null;
      }

      // Every path that returns gives Failure.INVALID_PIN; the stored data does not change it.
      Failure failure = Failure.INVALID_PIN;
      int latest = counterB;
      int doubled = (latest | 0x1b) << 1;
      int negated = -(~latest & 0x1b | latest & ~0x1b);
      int sum = (doubled ^ negated) + ((negated & doubled) << 1);
      counterA = sum % 128;
      if (sum % 2 == 0) {
         throw null;
      }

      return failure;
   }

   public void setData(byte[] data) {
      int zero = 2 % 2;
      int current = counterB;
      int masked = current & 0x3b;
      int step = masked - ~(current ^ 0x3b | masked) - 1;
      int next = counterA = step % 128;
      int parity = step % 2;
      // Replaces the array for later isActive calls without checking it here.
      this.data = data;
      int nextStep = next + 15;
      counterB = nextStep % 128;
      if (nextStep % 2 != 0) {
         throw null;
      }
   }
}
