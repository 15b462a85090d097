/*
 * Compares two header arrays of a CryptoHeader against the secondary and primary byte arrays of a
 * SecureStrings, and reports any mismatch as active. getInstance reuses one lazily built instance
 * and sets both keys and card before returning it, so isActive compares the pair from the latest
 * call. getResult returns null, and getValue passes that null through.
 */
package app.payment;

import java.util.Arrays;

public class KeyVerifier2 extends CvmBase {
   private static KeyVerifier2 instance;
   /**
    * Supplies the expected bytes: the secondary bytes must equal header1 and the primary bytes
    * must equal header2.
    */
   private SecureStrings keys;
   private CryptoHeader card;
   private static int counterA = 0;
   private static int counterB = 1;

   @Override
   public Object getValue() {
      int zero = 2 % 2;
      int step = counterB + 117;
      counterA = step % 128;
      int parity = step % 2;
      CvmResult outcome = this.getResult();
      int nextStep = counterB + 111;
      counterA = nextStep % 128;
      int nextParity = nextStep % 2;
      return outcome;
   }

   public void setKeys(SecureStrings keys) {
      int zero = 2 % 2;
      int step = counterA + 91;
      counterB = step % 128;
      int parity = step % 2;
      this.keys = keys;
      if (parity == 0) {
         throw null;
      }
   }

   public void setCard(CryptoHeader card) {
      int zero = 2 % 2;
      int current = counterA;
      int step = current + 7;
      counterB = step % 128;
      int parity = step % 2;
      this.card = card;
      int nextStep = current + 39;
      counterB = nextStep % 128;
      if (nextStep % 2 == 0) {
         int fault = 2 / 0;
      }
   }

   public static KeyVerifier2 getInstance(SecureStrings keys, CryptoHeader card) {
      int zero = 2 % 2;
      int step = counterA + 7;
      counterB = step % 128;
      if (step % 2 == 0) {
         throw null;
      }

      if (instance == null) {
         instance = new KeyVerifier2();
         int nextStep = counterB + 63;
         counterA = nextStep % 128;
         int parity = nextStep % 2;
      }

      instance.setKeys(keys);
      instance.setCard(card);
      return instance;
   }

   // true unless both card headers match the stored key bytes
   @Override
   public boolean isActive() {
      int zero = 2 % 2;
      // Arrays.equals compares contents, and two null arrays count as equal. A null card or keys
      // field makes this line throw NullPointerException, so getInstance must have been given
      // both.
      boolean firstMatches = Arrays.equals(this.card.getHeader1(), this.keys.getSecondaryBytes());
      boolean changed = true;
      if (firstMatches) {
         int step = counterA + 1;
         counterB = step % 128;
         int parity = step % 2;
         // Reached only when the first header matched, and only this second match clears the
         // result. A matching header1 with a different header2 therefore still returns true.
         if (Arrays.equals(this.card.getHeader2(), this.keys.getPrimaryBytes())) {
            int nextStep = counterB + 27;
            counterA = nextStep % 128;
            int nextParity = nextStep % 2;
            changed = false;
         }
      }
      return changed;
   }

   public CvmResult getResult() {
      int zero = 2 % 2;
      int current = counterB;
      int step = current + 29;
      counterA = step % 128;
      int parity = step % 2;
      int nextStep = current + 107;
      counterA = nextStep % 128;
      int nextParity = nextStep % 2;
      return null;
   }
}
