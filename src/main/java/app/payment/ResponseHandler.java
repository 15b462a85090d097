/*
 * Decides whether a stored byte payload may be used, by comparing it with keys held in the
 * settings that a signed credential leads to. getInstance creates one shared handler on its first
 * call and, on every call, overwrites its payload and credential. isActive reads those settings
 * through the credential and requires the matching companion key. getValue returns the fixed
 * result code from getDefaultResult. Each method also updates two shared static counters, each new
 * value being reduced with % 128.
 */
package app.payment;

import java.util.Arrays;

public final class ResponseHandler extends CvmBase {
   // Counters stirred by the arithmetic guards in every method below.
   private static int hintState = 1;
   private static int altitudeState;
   /**
    * The single shared handler that getInstance hands out. It is created on the first call and
    * reused after that.
    */
   private static ResponseHandler instance;
   /**
    * Credential used by isActive to reach the settings. It must be set before isActive runs, or
    * the lookup chain fails.
    */
   private SignedCredential provider;

   /**
    * Returns the same code as getDefaultResult.
    */
   @Override
   public Object getValue() {
      int zero = 2 % 2;
      int step1 = altitudeState + 15;
      hintState = step1 % 128;
      int step2 = step1 % 2;
      ResultCode result = this.getDefaultResult();
      int step3 = altitudeState + 1;
      hintState = step3 % 128;
      if (step3 % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return result;
   }

   // Reuses one shared handler and refills it with the given payload and credential.
   public static ResponseHandler getInstance(final byte[] payload, final SignedCredential credential) {
      int zero = 2 % 2;
      int step1 = hintState + 39;
      altitudeState = step1 % 128;
      created: {
         if (step1 % 2 != 0) {
            ResponseHandler existing = instance;
            int step2 = 97 / 0;
            if (existing != null) {
               break created;
            }
         } else if (instance != null) {
            break created;
         }
         // Created only when no shared handler exists yet.
         instance = new ResponseHandler();
      }
      // Every call overwrites the payload and credential on the shared object, so handlers
      // returned by earlier calls see the new values.
      instance.setPayload(payload);
      instance.setProvider(credential);
      ResponseHandler handler = instance;
      int step2 = hintState + 121;
      altitudeState = step2 % 128;
      if (step2 % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return handler;
   }

   /**
    * Follows the credential through key holder, store and profile to its settings, then compares
    * the payload with the keys there.
    */
   @Override
   public boolean isActive() {
      int zero = 2 % 2;
      SettingsBlock settings = this.provider.getKeyHolder().getStore().getProfile().getSettings();
      // Arrays.equals is content-based and treats two nulls as equal. A null payload with a null
      // first key therefore enters this branch and then yields false.
      if (Arrays.equals(this.getPayload(), settings.getKeyOne())) {
         int step1 = altitudeState + 115;
         hintState = step1 % 128;
         missing: {
            if (step1 % 2 == 0) {
               byte[] keyOne = settings.getKeyOne();
               int step2 = 60 / 0;
               if (keyOne == null) {
                  break missing;
               }
            } else if (settings.getKeyOne() == null) {
               break missing;
            }
            // A payload matching the first key is active only when the third key is present too.
            // For example, keyOne equal to the payload with keyThree null gives false.
            if (settings.getKeyThree() != null) {
               return true;
            }
         }
         int step2 = hintState + 61;
         altitudeState = step2 % 128;
         if (step2 % 2 != 0) {
            int step3 = 41 / 0;
         }
         return false;
      }
      if (settings.getKeyTwo() != null) {
         int step1 = altitudeState + 113;
         hintState = step1 % 128;
         int step2 = step1 % 2;
         // A payload matching the second key is rejected when the fourth key is null or empty. A
         // payload matching neither key stays active.
         if (Arrays.equals(this.getPayload(), settings.getKeyTwo()) && (settings.getKeyTwo() == null || settings.getKeyFour() == null || settings.getKeyFour().length == 0)) {
            return false;
         }
      }
      return true;
   }

   /**
    * Always yields ResultCode.KEY_CHECK.
    */
   public ResultCode getDefaultResult() {
      int zero = 2 % 2;
      int step1 = altitudeState + 31;
      hintState = step1 % 128;
      int step2 = step1 % 2;
      ResultCode result = ResultCode.KEY_CHECK;
      if (step2 == 0) {
         throw null;
      }
      return result;
   }

   /**
    * Replaces the credential that isActive uses. The counters are updated before and after the
    * assignment.
    */
   public void setProvider(final SignedCredential credential) {
      int zero = 2 % 2;
      int state = altitudeState;
      int step1 = state + 27;
      hintState = step1 % 128;
      int step2 = step1 % 2;
      this.provider = credential;
      int step3 = state + 85;
      hintState = step3 % 128;
      int step4 = step3 % 2;
   }
}
