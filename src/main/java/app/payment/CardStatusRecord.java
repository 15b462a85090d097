/*
 * Carries a card's new status as a bus event and gives it value-based equality on that status. The
 * constructors pass the card to the parent event and store the status, and one of them also
 * attaches a parameter map. equals, hashCode and canEqual read the status only through getStatus3.
 * Every method also updates two shared static counters, each new value being reduced with % 128,
 * and the parity of some results chooses which branch runs.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CardStatus;

import java.util.Map;

public class CardStatusRecord extends BusEvent2 {
   // Counters stirred by the arithmetic guards in every method below.
   private static int hintState = 1;
   private static int guardCounter;
   /**
    * The status this event reports. It is set once in a constructor and is the only field that
    * equals compares.
    */
   private CardStatus status3;

   /**
    * Compares two records by status alone. The card and parameters held by the parent are not
    * consulted.
    */
   @Override
   public boolean equals(Object other) {
      int zero = 2 % 2;
      int counter = guardCounter;
      int step1 = (counter ^ 0x70) + ((counter & 0x70) << 1) - 1;
      int step2 = step1 % 128;
      hintState = step2;
      int step3 = step1 % 2;
      // The same object is always equal to itself, so the status check is skipped.
      if (other == this) {
         int step4 = counter & 0x7b;
         int step5 = counter | 0x7b;
         int step6 = ((step4 | step5) << 1) - (step4 ^ step5);
         int step7 = step6 % 128;
         hintState = step7;
         int step8 = step6 % 2;
         int step9 = (step7 & 0x11) + (step7 | 0x11);
         guardCounter = step9 % 128;
         int step10 = step9 % 2;
         return true;
      }
      // Any object that is not a CardStatusRecord, null included, is unequal.
      if (!(other instanceof CardStatusRecord)) {
         step2 += 25;
         guardCounter = step2 % 128;
         int step4 = step2 % 2;
         return false;
      }
      CardStatusRecord record = (CardStatusRecord) other;
      // Asking the other object's canEqual keeps the test symmetric, so a subclass that refuses
      // the comparison makes both sides unequal.
      if (!record.canEqual(this)) {
         int hint = hintState;
         int step4 = hint & 0x4b;
         int step5 = (hint ^ 0x4b | step4) << 1;
         int step6 = -((hint | 0x4b) & ~step4);
         int step7 = (step5 ^ step6) + ((step6 & step5) << 1);
         int step8 = step7 % 128;
         guardCounter = step8;
         int step9 = step7 % 2;
         int step10 = step8 & 0x31;
         int step11 = step10 - ~(step8 ^ 0x31 | step10) - 1;
         hintState = step11 % 128;
         if (step11 % 2 == 0) {
            int step12 = 48 / 0;
         }
         return false;
      }
      CardStatus status = this.getStatus3();
      CardStatus otherStatus = record.getStatus3();
      // Leaving this block with break means the statuses match, either both null or equal by
      // CardStatus.equals. Falling through to its end returns false.
      matching: {
         if (status == null) {
            int current = guardCounter;
            int step4 = current & 0x6f;
            int step5 = (current | 0x6f) & ~step4;
            int step6 = -(-(step4 << 1));
            int step7 = (step5 ^ step6) + ((step5 & step6) << 1);
            int step8 = step7 % 128;
            hintState = step8;
            if (step7 % 2 == 0) {
               int step9 = 30 / 0;
               if (otherStatus == null) {
                  break matching;
               }
            } else if (otherStatus == null) {
               break matching;
            }
            int step9 = (step8 & 0x41) + (step8 | 0x41);
            guardCounter = step9 % 128;
            int step10 = step9 % 2;
         } else if (status.equals(otherStatus)) {
            break matching;
         }
         int current = guardCounter;
         int step4 = (current ^ 0x5f) + ((current & 0x5f) << 1);
         hintState = step4 % 128;
         if (step4 % 2 == 0) {
            int step5 = 87 / 0;
         }
         return false;
      }
      // Reached only by a break out of the block above, that is, when the statuses match.
      int hint = hintState;
      int step4 = hint & 0x69;
      int step5 = ((hint ^ 0x69 | step4) << 1) - ~-((hint | 0x69) & ~step4) - 1;
      guardCounter = step5 % 128;
      int step6 = step5 % 2;
      return true;
   }

   /**
    * Builds the hash from the status hash and this object's identity hash through the chain of
    * mixing steps below.
    */
   @Override
   public int hashCode() {
      int zero = 2 % 2;
      int counter = guardCounter;
      int step1 = counter & 0x1f;
      int step2 = ((counter | 0x1f) & ~step1) + (step1 << 1);
      hintState = step2 % 128;
      int step3 = step2 % 2;
      CardStatus status = this.getStatus3();
      int statusHash;
      // A null status contributes the fixed value 43, so records without a status still get a
      // defined hash.
      if (status == null) {
         int step5 = guardCounter + 25;
         int step6 = step5 % 128;
         hintState = step6;
         int step7 = step5 % 2;
         int step8 = (step6 & 0x33) + (step6 | 0x33);
         guardCounter = step8 % 128;
         int step9 = step8 % 2;
         statusHash = 43;
      } else {
         statusHash = status.hashCode();
         int current = guardCounter;
         int step5 = ((current | 0x4b) << 1) - (~current & 0x4b | current & ~0x4b);
         hintState = step5 % 128;
         int step6 = step5 % 2;
      }
      // Identity hash of this instance, combined with the status hash in the steps that follow.
      int identityHashCode = System.identityHashCode(this);
      int step5 = statusHash * -103;
      int step6 = step5 & 0x17bc | ~step5 & ~0x17bc;
      int step7 = (step5 & ~0x17bc) << 1;
      int step8 = (step6 ^ step7) + ((step7 & step6) << 1);
      int step9 = ~statusHash;
      int step10 = step9 & 0x3b | ~step9 & ~0x3b;
      int step11 = step9 & ~0x3b;
      int step12 = ~(step11 & step10 | step10 ^ step11);
      int step13 = ~identityHashCode;
      int step14 = ~0x3b & step13 | identityHashCode & 0x3b;
      int step15 = ~0x3b & identityHashCode;
      int step16 = ~(step14 & step15 | step14 ^ step15);
      int step17 = ~step16 & step12 | ~step12 & step16;
      int step18 = step12 & step16;
      int step19 = -(-((step18 & step17 | step17 ^ step18) * 104));
      int step20 = step13 ^ statusHash | step13 & statusHash;
      int step21 = step20 & ~0x3b | ~step20 & 0x3b;
      int step22 = step20 & 0x3b;
      int step23 = ((step8 | step19) << 1) - (step19 ^ step8) - ~-(-(~(step22 & step21 | step21 ^ step22) * -104)) - 1;
      int step24 = statusHash & identityHashCode;
      int step25 = (statusHash | identityHashCode) & ~step24;
      int step26 = -~-(-((step25 & step24 | step25 ^ step24) * 104));
      int step27 = ((step23 | step26) << 1) - (step26 ^ step23);
      int hash = ~step27 + (step27 << 1);
      int hint = hintState;
      int step29 = hint & 0x25;
      int step30 = (hint | 0x25) & ~step29;
      int step31 = -(-(step29 << 1));
      int step32 = (step30 ^ step31) + ((step30 & step31) << 1);
      guardCounter = step32 % 128;
      if (step32 % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return hash;
   }

   /**
    * Reports whether the other object is a CardStatusRecord. equals calls it on the other record
    * to keep the comparison symmetric.
    */
   protected boolean canEqual(Object other) {
      int zero = 2 % 2;
      int counter = guardCounter;
      int step1 = counter ^ 0x57;
      int step2 = ((counter & 0x57 | step1) << 1) - step1;
      hintState = step2 % 128;
      int step3 = step2 % 2;
      boolean result = other instanceof CardStatusRecord;
      if (step3 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      int step4 = counter & 0x29;
      int step5 = step4 + (counter ^ 0x29 | step4);
      hintState = step5 % 128;
      if (step5 % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return result;
   }

   /**
    * Returns the stored status unchanged. It reads hintState before it writes guardCounter, and
    * then writes hintState.
    */
   public CardStatus getStatus3() {
      int zero = 2 % 2;
      int hint = hintState;
      int step1 = ((hint | 0x64) << 1) - (hint ^ 0x64) - 1;
      int step2 = step1 % 128;
      guardCounter = step2;
      int step3 = step1 % 2;
      CardStatus status = this.status3;
      int step4 = (step2 ^ 0x3d) - ~-(-((step2 & 0x3d) << 1)) - 1;
      hintState = step4 % 128;
      int step5 = step4 % 2;
      return status;
   }

   /**
    * Hands the card to the parent event and records the status. No parameters are set.
    */
   public CardStatusRecord(final Card2 card, final CardStatus status) {
      super(card);
      this.status3 = status;
   }

   /**
    * Same as the two-argument form, plus the given map is handed to the inherited setParams after
    * the status is stored.
    */
   public CardStatusRecord(final Card2 card, final CardStatus status, final Map<String, String> params) {
      super(card);
      this.status3 = status;
      this.setParams(params);
   }
}
