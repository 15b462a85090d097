/*
 * Reports requests and failures through one request builder that each instance creates in its
 * constructor, set up with the REQUEST event, the DEFAULT key and headers from
 * ServiceLocator.getAchHolder(). sendRequest attaches a JSON payload under EventParam.PAYLOAD and
 * sends it. handleFailure attaches a Failure and sends it. Both methods also step the shared
 * static counters modulo 128.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

import org.json.JSONObject;

public abstract class AbstractRequestHandler extends BaseFeature {

    private final RequestFactory.RequestBuilder builder;

    public AbstractRequestHandler() {
        // The headers are read once, when the handler is constructed, not on each send.
        builder = RequestFactory
                .createRequestBuilder(AnalyticsEvent.REQUEST, AnalyticsKey.DEFAULT)
                .setHeaders(ServiceLocator.getAchHolder().getHeaders())
                .complete();
    }

    private static int counter;
    private static int lastState = 1;

    public void sendRequest(JSONObject jsonObject) {
        int i = 2 % 2;
        int currentState = counter + 67;
        lastState = currentState % 128;
        if (currentState % 2 == 0) {
            builder.addValue(EventParam.PAYLOAD, jsonObject).sendRequest();
            throw null;
        }
        builder.addValue(EventParam.PAYLOAD, jsonObject).sendRequest();
        int state = counter;
        // (state & 40) + (state | 40) equals state + 40, so newState is counter + 39, which is 39
        // when counter is 0.
        int newState = (state & 40) + (state | 40) - 1;
        lastState = newState % 128;
        if (newState % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void handleFailure(Failure failure) {
        int i = 2 % 2;
        int state = counter;
        int mix = state & ~5 | ~state & 5;
        int xorPart = (state & 5) << 1;
        // This works out to counter + 5. mix is counter XOR 5, and the shifted carry term adds
        // back the bits the two share.
        int sum = (mix ^ xorPart) + ((xorPart & mix) << 1);
        lastState = sum % 128;
        int i2 = sum % 2;
        builder.addFailure(failure).sendRequest();
        // counter becomes (lastState + 123) % 128, so from 0 it goes 5 then 128 and returns to 0.
        int next = lastState + 123;
        counter = next % 128;
        if (next % 2 != 0) {
            int tmp = 28 / 0;
        }
    }
}
