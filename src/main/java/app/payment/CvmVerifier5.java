/*
 * Resolves a card holder for a CVM check, stores it in the wallet session state and, for mobile
 * PIN, passes the result bytes to handleData. Item-not-found and security failures are reported as
 * events keyed by the card id instead of propagating, and verify then returns false. The class
 * also wraps the inherited delete and schedules background draining of a card's event queue. Each
 * method advances two static counters and may throw from their parity.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CvmType;

public class CvmVerifier5 extends CvmTaskBase {
   // Rolling counters; some paths throw when a counter reaches a given parity.
   private static int counterA;
   private static int counterB = 1;

   protected boolean verify(SignedCredential<CardHolderRecord> signedCredential, CvmType cvmType, byte[] result, ApiPaths requestPath) {
      counterB = (counterA + 85) % 128;
      // Read before the try so both catch blocks can tag their events with it.
      String cardId = signedCredential.getValue();

      try {
         WalletSessionState.setCvmHolder(HolderResolver.getFourth().resolve(cvmType, CardHolderRecord.DEFAULT, signedCredential));
         // Both branches call handleData; the even branch then throws NullPointerException, which
         // neither catch handles, so it reaches the caller.
         if (cvmType.equals(CvmType.MOBILE_PIN)) {
            counterB = (counterA + 111) % 128;
            if(counterB % 2 != 0)
               handleData(result);
            else {
               handleData(result);
               throw new NullPointerException();
            }
         }

         return true;

      } catch (ItemNotFoundException e) {
         // A missing item first notifies the card's own dispatcher with a HintConfig flagged
         // false, then posts the global failure event; a SecurityException sends only the global
         // event.
         EventDispatcher handler = EventBus2.getOrCreate(cardId);
         handler.post(new HintConfig((cardId), false, ConnectMode.DEFAULT));

         EventBus2.getInstance().post(new BusEvent3(requestPath, Failure.ITEM_NOT_FOUND, new Object[] { cardId }));

      } catch (SecurityException e) {
         EventBus2.getInstance().post(new BusEvent3(requestPath, Failure.SECURITY_ERROR, new Object[] { cardId }));
      }
      counterA = (counterB + 63) % 128;
      if (counterA % 2 != 0) {
         throw new ArithmeticException("/ by zero");
      }
      return false;
   }
   protected void deleteCardById(String cardId) {
      counterA = (counterB + 35) % 128;
      if (counterA % 2 != 0) {
         // The inherited delete runs on both paths; odd counterA throws only after it completes.
         super.deleteCardById(cardId);
         throw new NullPointerException();
      }
      super.deleteCardById(cardId);
      counterB = (counterA + 67) % 128;
      if (counterB % 2 == 0) {
         throw new ArithmeticException("/ by zero");
      }
   }
   protected void processInBackground(String cardId, boolean result) {
      // The task uses cardId and result captured from this call; the caller does not wait for it
      // to run.
      HandlerHolder.executeAsync(new Runnable() {
         private int runCounterA;
         private int runCounterB = 1;

         @Override
         public void run() {
            // runCounterB is never reassigned from 1, so runCounterA goes to 98 and then 90, both
            // even, and the check below passes.
            runCounterA = (runCounterB + 97) % 128;
            EventDispatcher handler = EventBus2.getOrCreate(cardId);
            String eventName = HolderResolver.getFirst().resolveKey(handler.getBusId());
            handler.drainQueue(eventName, result);
            runCounterA = (runCounterB + 89) % 128;
            if (runCounterA % 2 != 0) {
               throw new NullPointerException();
            }
         }
      });
      // This parity check runs on the calling thread after the task has been submitted, so a throw
      // here does not undo the submission.
      counterA = (counterB + 3) % 128;
      if (counterA % 2 != 0) {
         throw new ArithmeticException("/ by zero");
      }
   }
}
