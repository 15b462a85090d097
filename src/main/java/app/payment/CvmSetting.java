/*
 * Builds an authentication request that sets the cardholder verification method for an identifier.
 * The three-argument constructor fills in the request fields, stores the chosen type, adds its
 * name to the request parameters, tags the analytics event, and calls prepare last. equals and
 * hashCode depend on the stored type alone and reach it through getCvmType. Each method also
 * updates two shared static counters, each new value being reduced with % 128, and the parity of
 * some results chooses which branch runs.
 */
package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.generic.common.model.ApiPaths;

public class CvmSetting extends AuthRequest {
   // Counters stirred by the arithmetic guards in every method below.
   private static int guardIndex;
   private static int guardCounter = 1;
   /**
    * Verification method the request asks for. It is null after the no-argument constructor and
    * set by the three-argument one.
    */
   com.cysafen.cbp.wallet.common.model.CvmType cvmType;

   /**
    * Equality depends on the verification type only. Identifier, callback and parameters are not
    * compared.
    */
   @Override
   public boolean equals(Object other) {
      int zero = 2 % 2;
      int counter = guardCounter;
      int step1 = counter & 0x1d;
      int step2 = counter | 0x1d;
      int step3 = ((step1 | step2) << 1) - (step1 ^ step2);
      guardIndex = step3 % 128;
      int step4 = step3 % 2;
      boolean fallback = false;
      if (other == this) {
         int step5 = counter & 0xb;
         int step6 = -(-(counter ^ 0xb | step5));
         int step7 = ((step5 | step6) << 1) - (step5 ^ step6);
         int step8 = step7 % 128;
         guardIndex = step8;
         boolean same = step7 % 2 == 0 ? true : fallback;
         int step9 = step8 | 0x6b;
         int step10 = step9 << 1;
         int step11 = -(~(step8 & 0x6b) & step9);
         int step12 = ((step10 | step11) << 1) - (step11 ^ step10);
         guardCounter = step12 % 128;
         int step13 = step12 % 2;
         return same;
      }
      // Objects that are not CvmSetting, null included, are unequal.
      if (!(other instanceof CvmSetting)) {
         int step5 = (counter & ~0x6b | ~counter & 0x6b) - ~((counter & 0x6b) << 1) - 1;
         int step6 = guardIndex = step5 % 128;
         int step7 = step5 % 2;
         int step8 = step6 + 27;
         guardCounter = step8 % 128;
         int step9 = step8 % 2;
         return false;
      }
      CvmSetting setting = (CvmSetting) other;
      // The other object's canEqual must accept this one, which keeps the test symmetric across
      // subclasses.
      if (setting.canEqual(this)) {
         com.cysafen.cbp.wallet.common.model.CvmType type = this.getCvmType();
         com.cysafen.cbp.wallet.common.model.CvmType otherType = setting.getCvmType();
         // Leaving this block with break means the types differ, either only this side is null or
         // equals reports a mismatch. Reaching its end means both are null or equal.
         mismatch: {
            if (type == null) {
               int current = guardCounter;
               int step5 = current ^ 0x69;
               int step6 = (current & 0x69 | step5) << 1;
               int step7 = -step5;
               int step8 = ((step6 | step7) << 1) - (step6 ^ step7);
               int step9 = step8 % 128;
               guardIndex = step9;
               if (step8 % 2 != 0) {
                  throw null;
               }
               if (otherType != null) {
                  int step10 = step9 & 0x17;
                  int step11 = (step9 ^ 0x17 | step10) << 1;
                  int step12 = -((step9 | 0x17) & ~step10);
                  int step13 = (step11 ^ step12) + ((step11 & step12) << 1);
                  guardCounter = step13 % 128;
                  int step14 = step13 % 2;
                  break mismatch;
               }
            } else if (!type.equals(otherType)) {
               break mismatch;
            }
            // Types match here, so the method returns true.
            int current = guardCounter;
            int step5 = current & 0x49;
            int step6 = current ^ 0x49 | step5;
            int step7 = (step5 ^ step6) + ((step6 & step5) << 1);
            guardIndex = step7 % 128;
            if (step7 % 2 != 0) {
               int step8 = 97 / 0;
            }
            return true;
         }
         // Mismatch path: only the counters are updated before false is returned.
         int step5 = guardIndex + 81;
         guardCounter = step5 % 128;
         if (step5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
         }
         return false;
      }
      // Reached when the other object's canEqual refuses this one, and the result is false.
      int current = guardCounter;
      int step5 = current & 0x21;
      int step6 = step5 + (current ^ 0x21 | step5);
      int step7 = step6 % 128;
      guardIndex = step7;
      int step8 = step6 % 2;
      int step9 = (step7 ^ 0x55 | step7 & 0x55) << 1;
      int step10 = -(~step7 & 0x55 | step7 & ~0x55);
      int step11 = (step9 ^ step10) + ((step10 & step9) << 1);
      guardCounter = step11 % 128;
      if (step11 % 2 == 0) {
         int step12 = 66 / 0;
      }
      return false;
   }

   /**
    * Hashes the verification type. The multiplications and bit steps below turn its hash into the
    * returned value.
    */
   @Override
   public int hashCode() {
      int zero = 2 % 2;
      int counter = guardCounter;
      int step1 = counter ^ 0x23;
      int step2 = (counter & 0x23 | step1) << 1;
      int step3 = -step1;
      int step4 = (step2 & step3) + (step2 | step3);
      guardIndex = step4 % 128;
      int step5 = step4 % 2;
      com.cysafen.cbp.wallet.common.model.CvmType type = this.getCvmType();
      int typeHash;
      // A null type contributes the fixed value 43 in place of a hash.
      if (type == null) {
         int current = guardCounter;
         int step7 = ((current | 0x45) << 1) - (current ^ 0x45);
         guardIndex = step7 % 128;
         int step8 = step7 % 2;
         int step9 = current & 0x31;
         int step10 = ((current | 0x31) & ~step9) - ~-(-(step9 << 1)) - 1;
         guardIndex = step10 % 128;
         int step11 = step10 % 2;
         typeHash = 43;
      } else {
         typeHash = type.hashCode();
         int current = guardCounter;
         int step7 = current & 0x13;
         int step8 = ((current ^ 0x13 | step7) << 1) - ((current | 0x13) & ~step7);
         guardIndex = step8 % 128;
         if (step8 % 2 != 0) {
            int step9 = 3 % 5;
         }
      }
      System.identityHashCode(this);
      // From here the result is computed from typeHash through several multiply and bit-combining
      // steps.
      int step7 = typeHash * 630 - 37052;
      int step8 = ((step7 | 0x936d) << 1) - (step7 ^ 0x936d) - 1;
      int step9 = ~typeHash & (~typeHash | typeHash);
      int step10 = step9 ^ 0xffffffc4;
      int step11 = step9 & ~0x3b;
      int step12 = step11 & step10 | step10 ^ step11;
      int step13 = -(-(((step12 | ~step12) & ~step12) * -629));
      int step14 = step8 ^ step13;
      int step15 = (step13 & step8 | step14) << 1;
      int step16 = -step14;
      int step17 = (step15 & step16) + (step15 | step16);
      int step18 = ~typeHash;
      int step19 = 0x3b & step18;
      int step20 = (step18 | 0x3b) & ~step19;
      int step21 = -(-((step20 & step19 | step20 ^ step19) * 629));
      int step22 = step17 & step21;
      int step23 = step21 ^ step17 | step22;
      int hash = (step22 ^ step23) + ((step23 & step22) << 1);
      int current = guardCounter;
      int step25 = current & 0x3d;
      int step26 = current ^ 0x3d | step25;
      int step27 = (step25 ^ step26) + ((step26 & step25) << 1);
      guardIndex = step27 % 128;
      if (step27 % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return hash;
   }

   /**
    * Accepts any CvmSetting, subclasses included. equals uses it to check the other side.
    */
   protected boolean canEqual(Object other) {
      int zero = 2 % 2;
      int counter = guardCounter;
      int step1 = (counter ^ 0x3f) - ~((counter & 0x3f) << 1) - 1;
      int step2 = step1 % 128;
      guardIndex = step2;
      int step3 = step1 % 2;
      boolean result = other instanceof CvmSetting;
      if (step3 != 0) {
         throw null;
      }
      int step4 = step2 ^ 0x39;
      int step5 = (step2 & 0x39 | step4) << 1;
      int step6 = -step4;
      int step7 = (step5 ^ step6) + ((step5 & step6) << 1);
      guardCounter = step7 % 128;
      if (step7 % 2 == 0) {
         int step8 = 60 / 0;
      }
      return result;
   }

   /**
    * Leaves every field at its default, so cvmType is null and equals and hashCode take their null
    * branches.
    */
   public CvmSetting() {
   }

   /**
    * Returns the stored type unchanged while updating both counters.
    */
   public com.cysafen.cbp.wallet.common.model.CvmType getCvmType() {
      int zero = 2 % 2;
      int step1 = guardCounter + 125;
      int step2 = step1 % 128;
      guardIndex = step2;
      int step3 = step1 % 2;
      com.cysafen.cbp.wallet.common.model.CvmType type = this.cvmType;
      int step4 = step2 & 1;
      int step5 = step4 - ~-(-(step2 ^ 1 | step4)) - 1;
      guardCounter = step5 % 128;
      if (step5 % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return type;
   }

   /**
    * Fills the request in order: identifier, callback as the service, the SET_CVM path resolved by
    * ApiPaths, then the type. type must not be null, because its name() is put into the parameters
    * map.
    */
   public CvmSetting(final String identifier, final com.cysafen.cbp.wallet.common.model.CvmType type, final Callback callback) {
      this.setIdentifier(identifier);
      this.setService(callback);
      this.setRecords(ApiPaths.resolve(ApiPaths.SET_CVM));
      this.cvmType = type;
      // The enum constant's name is stored under the CVM_TYPE key of the inherited parameters map.
      this.getParameters().put(Key2.CVM_TYPE, type.name());
      this.setEvent(AnalyticsEvent.CVM_SETTING);
      // Runs last, after the records, parameters and analytics event have been filled in.
      this.prepare();
   }
}
