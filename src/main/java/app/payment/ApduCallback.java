/*
 * Reports card events and failures through one request builder that is configured once per
 * instance for the card-event action, on the default scheduler and in the service locator's scope.
 * reportEvent attaches an event name and a JSON payload and then sends. reportFailure attaches a
 * failure and sends through sendRequest. Subclasses inherit both reporting paths.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

import org.json.JSONObject;

public abstract class ApduCallback extends BaseFeature
{
    private static int cancelState = 1;
    private static int hintState;
    /**
     * Built when the object is constructed, so every reportEvent and reportFailure call on this
     * instance reuses the same builder instead of creating a new request configuration.
     */
    private final RequestFactory.RequestBuilder requestBuilder = RequestFactory.create(Actions.CARD_EVENT, Schedulers2.DEFAULT).withScope(ServiceLocator.get().getScope()).build();
    
    public void reportEvent(final String s, final JSONObject json) {
        final int n = 2 % 2;
        final int cancelState = ApduCallback.cancelState;
        final int n2 = (cancelState ^ 0x33 | cancelState & 0x33) << 1;
        final int n3 = -(~cancelState & 0x33 | cancelState & ~0x33);
        final int n4 = (n2 ^ n3) + ((n3 & n2) << 1);
        hintState = n4 % 128;
        if (n4 % 2 != 0) {
            this.requestBuilder.withString(EventParam.EVENT_NAME, s).withJson(EventParam.EVENT_DATA, json).send();
            final int n5 = 5 / 0;
        }
        else {
            this.requestBuilder.withString(EventParam.EVENT_NAME, s).withJson(EventParam.EVENT_DATA, json).send();
        }
    }
    
    public void reportFailure(final Failure failure) {
        final int n = 2 % 2;
        final int n2 = cancelState + 95;
        hintState = n2 % 128;
        final int n3 = n2 % 2;
        this.requestBuilder.addFailure(failure).sendRequest();
        final int n4 = cancelState + 19;
        hintState = n4 % 128;
        if (n4 % 2 != 0) {
            throw null;
        }
    }
}
