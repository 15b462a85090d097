/*
 * Represents a wallet token by passing its id, label and data to SatelliteBase together with the
 * wallet component identifier. Equality ignores every field: two WalletToken instances are equal
 * when canEqual on the other one accepts this object. hashCode returns the constant 1, so equal
 * objects hash alike.
 */
package app.payment;

import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

public class WalletToken extends SatelliteBase {
   private static int counterA = 0;
   private static int counterB = 1;

   public WalletToken(String tokenId, String label, String data) {
      // The component value comes from ComponentIdentifier.WALLET, so callers cannot choose it.
      super(tokenId, label, ComponentIdentifier.WALLET.getValue(), data);
   }

   @Override
   public boolean equals(Object other) {
      int zero = 2 % 2;
      int current = counterA;
      int step = current + 35;
      int next = step % 128;
      counterB = next;
      if (step % 2 == 0) {
         int fault = 30 / 0;
      }

      // Identity is tested before the type check, so an object compares equal to itself without
      // calling canEqual.
      if (other == this) {
         int sameStep = (next ^ 0x11) + ((next & 0x11) << 1);
         counterA = sameStep % 128;
         if (sameStep % 2 != 0) {
            int fault = 66 / 0;
         }

         return true;
      }

      if (other instanceof WalletToken) {
         // Asking the other object lets a subclass that overrides canEqual refuse to equal a plain
         // WalletToken, which keeps equals symmetric.
         if (!((WalletToken) other).canEqual(this)) {
            int base = counterB;
            int doubled = (base ^ 0x11 | base & 0x11) << 1;
            int negated = -(~base & 0x11 | base & ~0x11);
            int sum = (doubled ^ negated) + ((negated & doubled) << 1);
            int updated = counterA = sum % 128;
            int parity = sum % 2;
            int last = -2 - ~(updated + 48);
            counterB = last % 128;
            if (last % 2 == 0) {
               ((Object) null).hashCode();
               throw null;
            }

            return false;
         }

         int base = counterA;
         int sum = (base & ~0x7b | ~base & 0x7b) - ~-(-((base & 0x7b) << 1)) - 1;
         counterB = sum % 128;
         if (sum % 2 == 0) {
            int fault = 55 / 0;
         }

         return true;
      }

      // Anything that is not a WalletToken, null included, ends here with false.
      int masked = current & 0x11;
      int xored = ~masked & (current | 0x11);
      int carry = masked << 1;
      int sum = (xored ^ carry) + ((carry & xored) << 1);
      counterB = sum % 128;
      int parity = sum % 2;
      int doubled = (current | 0x63) << 1;
      int negated = -(~current & 0x63 | current & ~0x63);
      int total = (doubled & negated) + (doubled | negated);
      counterB = total % 128;
      if (total % 2 == 0) {
         throw null;
      }

      return false;
   }

   @Override
   public int hashCode() {
      int zero = 2 % 2;
      int current = counterB;
      int step = ((current | 0x63) << 1) - (current ^ 0x63);
      counterA = step % 128;
      int parity = step % 2;
      int nextStep = current + 21;
      counterA = nextStep % 128;
      int nextParity = nextStep % 2;
      // A constant hash fits this equals, which treats any pair of WalletToken instances as equal.
      // As a result, all of them fall into one hash bucket.
      return 1;
   }

   @Override
   public boolean canEqual(Object other) {
      int zero = 2 % 2;
      int current = counterB;
      int masked = current & 7;
      int step = masked - ~-(-(current ^ 7 | masked)) - 1;
      int next = step % 128;
      counterA = next;
      int parity = step % 2;
      // instanceof is false for null, so canEqual(null) returns false.
      boolean matches = other instanceof WalletToken;
      int nextStep = ((next ^ 0x31 | next & 0x31) << 1) - ~-(~next & 0x31 | next & ~0x31) - 1;
      counterB = nextStep % 128;
      if (nextStep % 2 == 0) {
         int fault = 44 / 0;
      }

      return matches;
   }
}
