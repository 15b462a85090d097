/*
 * Stores a HintGate source in the shared event bus's producer map, later takes one out to run a
 * profile request, and reports how that request ends. registerSource puts the source under key 79
 * or 7, and onComponent removes key 125 or 7; the parity of the static counters decides which key.
 * A removed producer that is a HintGate goes to requestUpdate, which sends an analytics record and
 * then calls the API client with a callback. On success the callback passes the JSON on to the API
 * client. On failure, and also in onClean, it posts a FailureEvent for the profile path.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.util.Map;

import org.json.JSONObject;

@Tracked
public class PaymentEventSubscriber {
    /**
     * Every method here reads and rewrites these two counters, always keeping them below 128 with
     * a modulo. Their parity only chooses between branches. flowCounter starts at 0 and flowState
     * at 1.
     */
    private static int flowCounter;
    private static int flowState = 1;

    @Subscribe(states = 3)
    public void registerSource(HintGate source) {
        int i = 2 % 2;
        int counter = flowCounter;
        // This is counter + 0x69, built from an xor plus shifted carry bits. From the start value
        // 0 it gives 105, which is odd, so the source is stored under key 7.
        int i1 = (counter ^ 0x69) + ((counter & 0x69) << 1);
        flowState = i1 % 128;
        EventDispatcher hub;
        int key;
        if (i1 % 2 == 0) {
            hub = EventBus2.getInstance();
            key = 79;
        } else {
            hub = EventBus2.getInstance();
            key = 7;
        }
        hub.getProducers().put(Integer.valueOf(key), source);
        int i3 = flowState + 3;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Subscribe(states = 7, priority = 0)
    public void onComponent(AbstractComponent cancel) {
        int i = 2 % 2;
        int state = flowState;
        // This is state + 13. From the start value 1 it gives 14, which is even, so producer 7 is
        // removed.
        int i1 = (state & 0xd) + (state | 0xd);
        flowCounter = i1 % 128;
        AbstractComponent removeProducer;
        if (i1 % 2 != 0) {
            removeProducer = EventBus2.getInstance().removeProducer(125);
        } else {
            removeProducer = EventBus2.getInstance().removeProducer(7);
        }
        // If no producer is found the result is null, which fails instanceof, so no request is
        // sent.
        if (removeProducer instanceof HintGate) {
            requestUpdate((HintGate) removeProducer);
            int counter = flowCounter;
            int i2 = (counter ^ 3) + ((counter & 3) << 1);
            flowState = i2 % 128;
            int i3 = i2 % 2;
        }
        int state1 = flowState;
        // This is state1 + 0x4d, because subtracting ~x and then 1 is the same as adding x.
        int i2 = (state1 ^ 0x4d) - ~((state1 & 0x4d) << 1) - 1;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Subscribe(states = 7)
    public void requestUpdate(HintGate source) {
        int i = 2 % 2;
        // The source's params become the headers of the analytics record that is sent before the
        // profile call is made.
        Map<String, String> params = source.getParams();
        RequestFactory.createRequestBuilder(AnalyticsEvent.PROFILE_RESPONSE, AnalyticsKey.DEFAULT).setHeaders(params)
                .withValue(Key2.USER_ID, ServiceLocator.accountManager().currentAccount().getUserId())
                .withValue(Key2.DEVICE_ID, ServiceLocator.accountManager().currentAccount().getDeviceId()).send();
        // Initialization is ensured first, then the API client requests the source's id and
        // reports the result through the callback below.
        AppContext.ensureInitialized();
        ServiceLocator.apiClient().request(source.getId(), new ReflectiveDispatcherCallback() {
            private static int responseCounter;
            private static int responseState = 1;

            @Override
            public void onSuccess(JSONObject jsonObject) {
                int i = 2 % 2;
                int state = responseState;
                // These three lines together compute responseState + 0x3b, because (s|b)<<1 minus
                // (s^b) equals s + b. From the start value 1 this gives 60, which is even, so the
                // JSON is delivered below.
                int i1 = (state ^ 0x3b | state & 0x3b) << 1;
                int i2 = -(~state & 0x3b | state & ~0x3b);
                int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
                responseCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    ServiceLocator.apiClient().deliver(this, jsonObject);
                    throw null;
                }
                ServiceLocator.apiClient().deliver(this, jsonObject);
            }

            @Override
            public void onFailure(Failure failure) {
                int i = 2 % 2;
                EventBus2.getSharedInstance();
                // A failure is posted on the bus as a FailureEvent for the profile path. It is
                // also recorded as an analytics event with the failure, the API path and the
                // current account's user and device ids.
                EventBus2.getInstance().post(new FailureEvent(ApiPaths.PROFILE, failure));
                RequestFactory.createRequestBuilder(AnalyticsEvent.PROFILE_RESPONSE, AnalyticsKey.DEFAULT)
                        .withRequestInfo(requestInfo).withFailure(failure).withApiPath(ApiPaths.PROFILE)
                        .withValue(Key2.USER_ID, ServiceLocator.accountManager().currentAccount().getUserId())
                        .withValue(Key2.DEVICE_ID, ServiceLocator.accountManager().currentAccount().getDeviceId()).send();
                int counter = responseCounter;
                // This is counter + 0x61, because the masked or-expression is counter ^ 0x61 and
                // the shifted and-term adds back the carries.
                int i1 = (counter & ~0x61 | ~counter & 0x61) + ((counter & 0x61) << 1);
                responseState = i1 % 128;
                if (i1 % 2 == 0) {
                    int i2 = 59 / 0;
                }
            }
        });
        int state = flowState;
        int i1 = (state & 0x17) + (state | 0x17);
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    @Subscribe(states = 7)
    public void onClean(Result2 clean) {
        int i = 2 % 2;
        EventBus2.getSharedInstance();
        // A clean event reaches listeners the same way a failed request does, as a profile
        // FailureEvent carrying Failure.CLEARED.
        EventBus2.getInstance().post(new FailureEvent(ApiPaths.PROFILE, Failure.CLEARED));
        int i1 = flowCounter + 49;
        flowState = i1 % 128;
        int i2 = i1 % 2;
    }
}
