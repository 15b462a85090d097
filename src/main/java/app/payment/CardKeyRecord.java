/*
 * Holds a card key as a byte array together with a SchemeDescriptor, and on construction hands the
 * inherited setters the path segments ENROLLMENT, CARD, KEYS and a callback. equals compares key
 * bytes by content and the descriptors in a null-safe way, and calls isInstance on the other
 * object so a subclass can decline. hashCode mixes the key's hash with the descriptor's hash.
 * Every method except the constructor also rewrites the static counters flowState and flowCheck,
 * which all instances share. Depending on their parity, a call may throw ArithmeticException or
 * NullPointerException instead of returning, so an outcome can depend on earlier calls.
 */
package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.usecase.enrollment.add.card.model.SchemeDescriptor;

import java.util.Arrays;

public class CardKeyRecord extends AuthRequest {
   // Opaque counters: every call rewrites them, and their parity only steers the guard branches.
   private static int flowCheck;
   private static int flowState = 1;
   /**
    * Stored as given, and getKeyBytes returns this same array, so a caller who changes it also
    * changes what equals and hashCode see.
    */
   private byte[] keyBytes;
   /**
    * May be null; equals and hashCode each handle a null descriptor on a separate path.
    */
   private SchemeDescriptor cardModel;

   @Override
   public boolean equals(Object o) {
      int zero = 2 % 2;
      int state = flowState;
      int step = state + 9;
      flowCheck = step % 128;
      int parity = step % 2;
      // Identity short-circuit: the object is equal to itself whatever its fields hold.
      if(o == this) {
         int low = state & 0x47;
         int high = -(-(state ^ 0x47 | low));
         step = (low & high) + (low | high);
         flowCheck = step % 128;
         parity = step % 2;
         // Reduces to flowState + 0x4b; an odd sum throws ArithmeticException before true is
         // returned.
         step = (state ^ 0x4b) + ((state & 0x4b) << 1);
         flowCheck = step % 128;
         if(step % 2 != 0) {
            int trap = 29 / 0;
         }
         return true;
      }

      if(!(o instanceof CardKeyRecord)) {
         // Reduces to flowState + 0x53, so result is true only for an even flowState. That same
         // case makes the following step, flowState + 0x63, odd, which throws, so a return from
         // this branch always gives false.
         step = ((state | 0x53) << 1) - ~-(state & ~0x53 | ~state & 0x53) - 1;
         flowCheck = step % 128;
         boolean result = !(step % 2 == 0);
         step = ((state ^ 0x63 | state & 0x63) << 1) - ~-(~state & 0x63 | state & ~0x63) - 1;
         flowCheck = step % 128;
         if(step % 2 != 0) {
            int trap = 20 / 0;
         }
         return result;
      }

      CardKeyRecord other = (CardKeyRecord)o;
      // Asks the other object whether it accepts this one, which keeps equals symmetric when a
      // subclass overrides isInstance.
      if(!other.isInstance(this)) {
         int current = flowState;
         step = (current & 0x41) - ~(current | 0x41) - 1;
         int checked = step % 128;
         flowCheck = checked;
         parity = step % 2;
         int low = checked ^ 0x53;
         int high = (checked & 0x53) << 1;
         step = (low ^ high) + ((high & low) << 1);
         flowState = step % 128;
         parity = step % 2;
         return false;
      }

      // Key bytes compare by content, and two null arrays count as equal.
      if(Arrays.equals(this.getKeyBytes(), other.getKeyBytes())) {
         SchemeDescriptor model = this.getCardModel();
         SchemeDescriptor otherModel = other.getCardModel();
         modelCheck: {
            // A null descriptor matches only another null one; a non-null otherModel takes the
            // labeled break to the false path.
            if(model == null) {
               int checked = flowCheck;
               step = checked + 59;
               flowState = step % 128;
               parity = step % 2;
               if(otherModel != null) {
                  int sum = (checked & 0x38) + (checked | 0x38);
                  step = ~sum + (sum << 1);
                  flowState = step % 128;
                  parity = step % 2;
                  break modelCheck;
               }
            } else if(!model.equals(otherModel)) {
               break modelCheck;
            }

            int checked = flowCheck;
            int low = checked ^ 0x3b;
            step = ((checked & 0x3b | low) << 1) - low;
            flowState = step % 128;
            if(step % 2 == 0) {
               int trap = 32 / 0;
            }
            return true;
         }

         // Reached when the keys match but the descriptors differ; an odd flowState + 99 throws
         // NullPointerException instead of returning false.
         step = flowState + 99;
         flowCheck = step % 128;
         if(step % 2 != 0) {
            throw null;
         }
         return false;
      }

      // Reached when the key bytes differ; the result is false unless the parity check throws
      // first.
      int checked = flowCheck;
      int low = checked & 5;
      int high = checked ^ 5 | low;
      step = (low ^ high) + ((low & high) << 1);
      flowState = step % 128;
      parity = step % 2;
      low = checked ^ 0x4b;
      high = -(-((checked & 0x4b) << 1));
      step = ((low | high) << 1) - (high ^ low);
      flowState = step % 128;
      if(step % 2 == 0) {
         throw null;
      }
      return false;
   }

   public byte[] getKeyBytes() {
      int zero = 2 % 2;
      int checked = flowCheck;
      // Equals flowCheck + 0x79; an even value throws NullPointerException before the field is
      // read.
      int step = ((checked | 0x79) << 1) - (checked ^ 0x79);
      int next = step % 128;
      flowState = next;
      if(step % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }

      byte[] bytes = this.keyBytes;
      next += 36;
      step = ~next + (next << 1);
      flowCheck = step % 128;
      if(step % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return bytes;
   }

   public SchemeDescriptor getCardModel() {
      int zero = 2 % 2;
      int checked = flowCheck;
      int low = checked ^ 3;
      int high = -(-((checked & 3) << 1));
      int step = ((low | high) << 1) - (low ^ high);
      flowState = step % 128;
      int parity = step % 2;
      SchemeDescriptor model = this.cardModel;
      low = checked & 0x31;
      // An even result here throws NullPointerException instead of returning the descriptor.
      step = low - ~(checked ^ 0x31 | low) - 1;
      flowState = step % 128;
      if(step % 2 == 0) {
         throw null;
      }
      return model;
   }

   public CardKeyRecord(byte[] keyBytes, SchemeDescriptor cardModel, Callback callback) {
      // The path segments and the callback go to setters inherited from AuthRequest, with the
      // array kept in the order written.
      this.setRecords(new ApiPaths[]{ApiPaths.ENROLLMENT, ApiPaths.CARD, ApiPaths.KEYS});
      this.setService(callback);
      this.keyBytes = keyBytes;
      this.cardModel = cardModel;
   }

   @Override
   public int hashCode() {
      int zero = 2 % 2;
      int state = flowState;
      // Equals flowState + 11, and its parity picks which of two formulas turns the key's hash
      // into keyPart.
      int step = (state & 0xb) + (state | 0xb);
      flowCheck = step % 128;
      int parity = step % 2;
      byte[] key = this.getKeyBytes();
      int keyPart;
      int modelHash;
      modelPart: {
         SchemeDescriptor model;
         present: {
            if(parity != 0) {
               // Arrays.hashCode gives 0 for a null key. Here seeded is hash + 1, and keyPart
               // becomes hash shifted left by 6, because an int shift of 38 uses only the low five
               // bits.
               int seeded = 0 - ~Arrays.hashCode(key);
               model = this.getCardModel();
               keyPart = ~seeded + (seeded << 1) << 38;
               if(model != null) {
                  break present;
               }
            } else {
               int seeded = -~Arrays.hashCode(key);
               model = this.getCardModel();
               // The nested terms reduce to 59 * (hash + 59).
               keyPart = 59 * (-2 - ~((0x3b ^ seeded) + ((seeded & 0x3b) << 1)));
               if(model != null) {
                  break present;
               }
            }

            step = flowCheck + 43;
            flowState = step % 128;
            parity = step % 2;
            // A null descriptor contributes the fixed value 43 to modelHash.
            modelHash = 43;
            break modelPart;
         }

         // A non-null descriptor contributes its own hashCode.
         modelHash = model.hashCode();
         int current = flowState;
         step = ((current | 0x65) << 1) - (current ^ 0x65);
         flowCheck = step % 128;
         parity = step % 2;
      }

      // Mixed-boolean arithmetic; the identity hash terms cancel out of the result.
      int identity = System.identityHashCode(this);
      int lhs = modelHash * -519;
      int rhs = -(-(keyPart * 521));
      int both = lhs & rhs;
      int either = (lhs | rhs) & ~both;
      int carry = -(-(both << 1));
      int weighted = ((either | carry) << 1) - (either ^ carry);
      int notModel = ~modelHash & (~modelHash | modelHash);
      int notKey = ~keyPart;
      int notKeyCopy = ~keyPart;
      int mask = (notKeyCopy | keyPart) & notKey;
      int notIdentity = ~identity;
      int merged = mask & notModel | notModel ^ mask | notIdentity;
      int inverted = (merged | ~merged) & ~merged;
      lhs = keyPart ^ identity;
      rhs = keyPart & identity;
      int nor = ~(rhs & lhs | lhs ^ rhs);
      both = inverted & nor;
      either = (nor | inverted) & ~both;
      carry = -(-((either & both | either ^ both) * 520));
      int partial = (~carry & weighted | ~weighted & carry) - ~((carry & weighted) << 1) - 1;
      int idMask = ~identity & (notIdentity | identity);
      both = notKey & idMask;
      either = (notKey | idMask) & ~both;
      merged = modelHash | identity;
      carry = (~(either & both | either ^ both) | (merged | ~merged) & ~merged) * -1040;
      both = partial & carry;
      either = (carry | partial) & ~both;
      lhs = both << 1;
      int total = (either ^ lhs) + ((either & lhs) << 1);
      lhs = notModel ^ idMask;
      rhs = idMask & notModel;
      merged = rhs & lhs | lhs ^ rhs;
      inverted = (merged | ~merged) & ~merged;
      lhs = notKeyCopy & modelHash;
      rhs = ~lhs & (notKeyCopy | modelHash);
      merged = lhs & rhs | rhs ^ lhs;
      int invertedKey = (merged | ~merged) & ~merged;
      both = inverted & invertedKey;
      merged = (inverted | invertedKey) & ~both | both;
      lhs = modelHash ^ identity;
      rhs = modelHash & identity;
      nor = ~(rhs & lhs | lhs ^ rhs);
      both = merged & nor;
      either = (nor | merged) & ~both;
      carry = (either & both | either ^ both) * 520;
      lhs = total ^ carry;
      int result = ((carry & total | lhs) << 1) - ~-lhs - 1;
      int checked = flowCheck;
      lhs = checked ^ 0x37;
      step = ((checked & 0x37 | lhs) << 1) - ~-lhs - 1;
      flowState = step % 128;
      // An even flowCheck + 0x37 throws ArithmeticException instead of returning the result.
      if(step % 2 == 0) {
         int trap = 40 / 0;
      }
      return result;
   }

   /**
    * Reports whether o is a CardKeyRecord; equals calls it on the other object so a subclass can
    * narrow what it accepts. It throws ArithmeticException when flowCheck + 0x19 is even.
    */
   protected boolean isInstance(Object o) {
      int zero = 2 % 2;
      int checked = flowCheck;
      int low = checked & 0x19;
      int step = ((checked | 0x19) & ~low) + (low << 1);
      flowState = step % 128;
      int parity = step % 2;
      boolean matches = o instanceof CardKeyRecord;
      if(parity == 0) {
         int trap = 98 / 0;
      }
      return matches;
   }
}
