/*
 * Reports a request's outcome through one analytics request builder per instance, preset with the
 * REQUEST event, the RESULT key and ServiceLocator's current value. onResponse sends it and
 * ignores the data, while onFailure attaches the failure before sending.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

public abstract class RequestCallback extends BaseFeature {
    private static int flowCounter;
    private static int flowState = 1;
    /**
     * Built at construction, so the current value is captured then and not when a callback fires.
     */
    private final RequestFactory.RequestBuilder requestBuilder = RequestFactory.createRequestBuilder(AnalyticsEvent.REQUEST, AnalyticsKey.RESULT).withValue(ServiceLocator.getInstance().getCurrentValue()).toBuilder();

    public void onResponse(byte[] data) {
        int i = 2 % 2;
        i = flowCounter + 15;
        flowState = i % 128;
        if (i % 2 == 0) {
            this.requestBuilder.sendRequest();
            i = 89 / 0;
        } else {
            this.requestBuilder.sendRequest();
        }
        i = flowCounter + 11;
        flowState = i % 128;
        i %= 2;
    }

    public void onFailure(Failure failure) {
        int i = 2 % 2;
        i = flowState + 119;
        flowCounter = i % 128;
        i %= 2;
        this.requestBuilder.addFailure(failure).sendRequest();
        i = flowState + 19;
        flowCounter = i % 128;
        i %= 2;
    }
}
