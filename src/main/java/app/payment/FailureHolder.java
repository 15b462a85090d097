/*
 * Keeps one lazily created holder that runs payment eligibility checks and remembers which one
 * failed. getInstance goes through dispatch to getOrCreateInstance, which builds the instance on
 * first use. isActive then reads the eligibility state and fingerprint authenticator from
 * ServiceLocator and stores a Failure or null, which getValue and getFailure return. The static
 * flowState and flowSeed counters are stepped as the methods run, and their parity picks between
 * branches.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

public final class FailureHolder extends ValueProvider {

   /**
    * Set once by getOrCreateInstance and reused by later lookups.
    */
   private static FailureHolder instance;

   /**
    * Result of the latest isActive run: null before the first run and after a run where every
    * check passed.
    */
   private Failure failure;
   /**
    * Most steps add a constant to one of these counters and keep the result mod 128; its odd or
    * even parity selects a branch.
    */
   private static int flowState = 1;
   private static int flowSeed = 0;

   /**
    * selector, guard and timestamp are not read; every call goes to the singleton lookup.
    */
   public static Object dispatch(Object[] args, int selector, int guard, int timestamp) {
      return getOrCreateInstance(args);
   }

   @Override
   public Object getValue() {
      // The bit expressions reduce to addition: low + high is (seed & 97) + (seed | 97), which is
      // seed + 97, so flowSeed 0 gives 97.
      int padding = 2 % 2;
      int seed = flowSeed;
      int low = seed & 97;
      int high = seed ^ 97 | low;
      int next = (low ^ high) + ((high & low) << 1);
      flowState = next % 128;
      int parity = next % 2;
      Failure current = this.getFailure();
      // -2 - ~x equals x - 1, so exit is flowSeed + 43.
      int exit = -2 - (~(flowSeed + 44));
      flowState = exit % 128;
      int exitParity = exit % 2;
      return current;
   }

   private FailureHolder() {
   }

   /**
    * The inner sum is seed + 74, and -2 - ~y is y - 1, so next is seed + 73. With flowSeed 0 that
    * is 73, which is odd, so the null check in the else branch decides whether a new instance is
    * built.
    */
   private static Object getOrCreateInstance(Object[] args) {
      int padding = 2 % 2;
      int seed = flowSeed;
      int next = -2 - (~((seed ^ 74) + ((seed & 74) << 1)));
      flowState = next % 128;
      creation: {
         if (next % 2 == 0) {
            FailureHolder current = instance;
            int trap = 21 / 0;
            if (current != null) {
               break creation;
            }
         } else if (instance != null) {
            break creation;
         }
         instance = new FailureHolder();
         int seedAfter = flowSeed;
         // high is seed ^ 99 and carry is twice seed & 99, and the final expression equals high +
         // carry, which is seed + 99.
         int low = seedAfter & 99;
         int high = (seedAfter | 99) & ~low;
         int carry = low << 1;
         int mixed = ((high | carry) << 1) - (high ^ carry);
         flowState = mixed % 128;
         int mixedParity = mixed % 2;
      }

      FailureHolder holder = instance;
      int seedEnd = flowSeed;
      // ~-(-x) is -x - 1, so this reduces to (seedEnd ^ 35) + x, which is seedEnd + 35.
      int last = (seedEnd ^ 35) - ~-(-((seedEnd & 35) << 1)) - 1;
      flowState = last % 128;
      int lastParity = last % 2;
      return holder;
   }

   // Records the first failing precondition; true when none failed.
   @Override
   public boolean isActive() {
      // failure is cleared before any check so that no stale result from an earlier run survives;
      // active stays false unless the final null test passes.
      int padding = 2 % 2;
      int entry = flowSeed + 111;
      flowState = entry % 128;
      int entryParity = entry % 2;
      this.failure = null;
      boolean active = false;

      evaluation: {
         settle: {
            int step;
            parityStep: {
               try {
                  // Both dependencies are fetched on each call, so each run reflects the current
                  // eligibility state and authenticator.
                  EligibilityState eligibility = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596,
                        1481583609, (int) System.currentTimeMillis())).getCertificate();
                  FingerprintAuthenticator2 authenticator = ServiceLocator.getFingerprintAuthenticator();
                  if (!eligibility.isAlternativeCvmApproved()) {
                     int state = flowState;
                     // (state | 99) * 2 - (state ^ 99) equals state + 99. With flowState 1 that is
                     // 100, which is even, so CVM_NOT_APPROVED is recorded and the labelled break
                     // continues.
                     int cvmStep = ((state | 99) << 1) - (state ^ 99);
                     flowSeed = cvmStep % 128;
                     int cvmParity = cvmStep % 2;
                     cvmFailure: {
                        if (cvmParity == 0) {
                           this.failure = Failure.CVM_NOT_APPROVED;
                           break cvmFailure;
                        }
                        this.failure = Failure.CVM_NOT_APPROVED;
                        ((Object) null).hashCode();
                        throw null;
                     }
                     int stateAfter = flowState;
                     step = (stateAfter ^ 11) + ((stateAfter & 11) << 1);
                     flowSeed = step % 128;
                     break parityStep;
                  }

                  // The fingerprint checks run in the order hardware, permission, enrollment. A
                  // failing check records its Failure and leaves the block, so only the first
                  // failure is kept.
                  if (!authenticator.isHardwareDetected()) {
                     int hardwareStep = flowSeed + 73;
                     flowState = hardwareStep % 128;
                     int hardwareParity = hardwareStep % 2;
                     this.failure = ((Failure.Fingerprint) null).NO_HARDWARE;
                     int after = flowSeed + 109;
                     flowState = after % 128;
                     int afterParity = after % 2;
                     break settle;
                  }

                  if (!authenticator.hasFingerprintPermission()) {
                     int seed = flowSeed;
                     // permissionStep is seed + 67.
                     int permissionStep = (seed ^ 67) + ((seed & 67) << 1);
                     flowState = permissionStep % 128;
                     int permissionParity = permissionStep % 2;
                     permissionFailure: {
                        if (permissionParity != 0) {
                           this.failure = ((Failure.Fingerprint) null).NO_PERMISSION;
                           break permissionFailure;
                        }
                        this.failure = ((Failure.Fingerprint) null).NO_PERMISSION;
                        throw null;
                     }
                     System.identityHashCode(this);
                     System.identityHashCode(this);
                     break settle;
                  }

                  if (!authenticator.hasEnrolledFingerprints()) {
                     int enrolledStep = flowSeed + 49;
                     flowState = enrolledStep % 128;
                     int enrolledParity = enrolledStep % 2;
                     this.failure = ((Failure.Fingerprint) null).NOT_ENROLLED;
                     int seed = flowSeed;
                     step = (seed & 123) + (seed | 123);
                     flowState = step % 128;
                     break parityStep;
                  }
                  break settle;
               } catch (StorageException e) {
                  this.failure = Failure.CHECK_ERROR;
                  break evaluation;
               }
            }
            int stepParity = step % 2;
         }
         int settleStep = flowSeed + 53;
         flowState = settleStep % 128;
         int settleParity = settleStep % 2;
      }

      if (this.failure == null) {
         int successStep = flowSeed + 11;
         flowState = successStep % 128;
         int successParity = successStep % 2;
         active = true;
      } else {
         int seed = flowSeed;
         int failureStep = -2 - (~((seed & 100) + (seed | 100)));
         flowState = failureStep % 128;
         int failureParity = failureStep % 2;
      }

      int exit = flowSeed + 117;
      flowState = exit % 128;
      int exitParity = exit % 2;
      return active;
   }

   public Failure getFailure() {
      int padding = 2 % 2;
      int seed = flowSeed;
      // The left operand is seed ^ 81, so next is seed + 81. With flowSeed 0 that is 81, which is
      // odd, and the stored failure is returned.
      int next = (seed & ~81 | ~seed & 81) + ((seed & 81) << 1);
      flowState = next % 128;
      if (next % 2 == 0) {
         throw null;
      }

      return this.failure;
   }

   /**
    * The fixed selectors and the truncated time do not affect the result, and the Object returned
    * by dispatch is cast back.
    */
   public static FailureHolder getInstance() {
      Object[] args = new Object[0];
      long now = System.currentTimeMillis();
      Object result = dispatch(args, 1965725836, -1965725836, (int) now);
      return (FailureHolder) result;
   }
}
