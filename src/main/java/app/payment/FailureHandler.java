/*
 * Reports a feature's outcome through one analytics request that each handler builds when it is
 * created. dispose sends that request as it is, and handleFailure first adds the given failure to
 * the same builder and then sends it. Both methods share the builder, so a failure added earlier
 * is still part of it when dispose sends.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

public abstract class FailureHandler extends BaseFeature {
   // Counters stirred by the arithmetic guards in every method below.
   private static int hintState = 1;
   private static int guardIndex;
   /**
    * Built once per instance for the FEATURE_RESULT event with the current SDK context id, so
    * every send from this handler goes through the same builder.
    */
   private final RequestFactory.RequestBuilder requestBuilder = RequestFactory.create(AnalyticsEvent.FEATURE_RESULT, AnalyticsKey.DEFAULT).withContext(SdkContext.getInstance().getContextId()).prepare();

   public void dispose() {
      int zero = 2 % 2;
      int index = guardIndex;
      int step1 = index & 9;
      int step2 = -(-(index ^ 9 | step1));
      int step3 = ((step1 | step2) << 1) - (step2 ^ step1);
      hintState = step3 % 128;
      if (step3 % 2 == 0) {
         this.requestBuilder.sendRequest();
         throw null;
      }
      this.requestBuilder.sendRequest();
   }

   public void handleFailure(final Failure failure) {
      int zero = 2 % 2;
      int step1 = hintState + 41;
      guardIndex = step1 % 128;
      if (step1 % 2 != 0) {
         this.requestBuilder.addFailure(failure).sendRequest();
         ((Object) null).hashCode();
         throw null;
      }
      this.requestBuilder.addFailure(failure).sendRequest();
   }
}
