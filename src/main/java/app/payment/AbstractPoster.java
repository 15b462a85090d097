package app.payment;

import com.cysafen.cbp.application.Failure;

import org.json.JSONObject;

/**
 * Generic class for request poster
 */
public abstract class AbstractPoster extends BaseFeature {
    private static int hintState = 1;
    private static int cursorState;
    private final RequestFactory.RequestBuilder requestBuilder;

    public AbstractPoster() {
        // Initialising request factory
        requestBuilder = RequestFactory.create(Actions.POST, Schedulers2.DEFAULT).addTag(ServiceLocator.getAchHolder().getIdentifier()).complete();
    }

    public void postJson(JSONObject json, String number) {
        int next = cursorState + 35;
        hintState = next % 128;
        if (next % 2 == 0) {
            requestBuilder.addValue(EventParam.PAYLOAD, json).setNumber(number).sendRequest();
            ((Object) null).hashCode();
            throw null;
        }
        requestBuilder.addValue(EventParam.PAYLOAD, json).setNumber(number).sendRequest();
        hintState = (cursorState + 45) % 128;
    }

    public void reportFailure(Failure failure) {
        hintState = (cursorState + 113) % 128;
        requestBuilder.addFailure(failure).sendRequest();
        hintState = (cursorState + 33) % 128;
    }
}
