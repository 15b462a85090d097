/*
 * Runs wallet status requests through one lazily created handler that keeps the current session id
 * in a field. handleRequest and the non-card branch of handleRequestWithParams generate a new
 * session id, reset clears it to empty, and applyMpaStatus acts only while it is non-empty, so a
 * session must start before a STOPPED status has any effect. Results go out as BusEvent3 events on
 * EventBus2 carrying the handler's model and, on failure, a Failure code, and each failure path
 * then calls stop.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.uff9e;
import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.MpaStatus;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletStatusHandler extends DelayedTaskScheduler implements StatusCallback {

    /**
     * Starts as null and becomes empty after reset, which is why applyMpaStatus checks for both.
     */
    private String sessionId;

    private static WalletStatusHandler instance;

    /**
     * Private, so getInstance is the only way to create the handler; the model is fixed to uff9e.ᵔ
     * at construction.
     */
    private WalletStatusHandler() {
        super();
        setModel(uff9e.ᵔ);
    }

    /**
     * The instance is created on the first call and reused after that; reset clears its state but
     * keeps the instance.
     */
    public static WalletStatusHandler getInstance() {
        if (instance == null) {
            instance = new WalletStatusHandler();
        }
        return instance;
    }

    // Reset the handler state and clear the session identifier
    @Override
    public void reset() {
        super.reset();
        // Set to empty rather than null, so applyMpaStatus returns early until a new session id is
        // generated.
        sessionId = "";
    }

    // Reset the handler and report the cancellation
    @Override
    public void onCancelled() {
        reset();
        // The session is cleared before the cancellation event is posted.
        EventBus2.getInstance().post(new BusEvent3(model, Failure.WebMessagePort));
    }

    public void handleRequest(RequestInfo requestInfo) {
        // Returns before a session id is generated, so sessionId keeps whatever value it held
        // before.
        if (Checks.isNull(requestInfo)) {
            EventBus2.getInstance().post(new BusEvent3(model, Failure.y));
            stop();
            return;
        }

        try {
            // generate session id
            sessionId = ((IdGenerator) SessionProvider.dispatch(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).generateSessionId();

            // prepare request object
            WalletRequest walletRequest = new WalletRequest(
                    requestInfo.getIdentifier(),
                    requestInfo.getReference(),
                    sessionId
            );
            JSONObject request = walletRequest.toJson();

            // send request
            ((WalletService.Provider.Instance) WalletService.Provider.dispatch(new Object[0], 1256731611,
                    -1256731609, (int) System.currentTimeMillis())).getApi().send(sessionId, requestInfo,
                    new ResponseCallback() {

                        // Success posts nothing and does not call stop; only onFailure ends the
                        // task here.
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure(Failure failure) {
                            EventBus2.getInstance().post(
                                    new BusEvent3(model, failure));

                            stop();
                        }
                    }, request);

        } catch (JSONException | RequestException e) {
            // JSON building errors and RequestException both map to Failure.x.
            EventBus2.getInstance().post(
                    new BusEvent3(model, Failure.x));
            stop();
        }
    }

    public void handleRequestWithParams(RequestInfo requestInfo,
                                        Map<ParamKey, Object> params) {

        // Fails only when both the request and the parameters are missing
        if (Checks.isNull(requestInfo)
                && Checks.isNull(params)) {

            EventBus2.getInstance().post(
                    new BusEvent3(model, Failure.y));
            stop();
            return;
        }

        // This branch ignores requestInfo and sessionId. Each id in CARD_IDS gets its own bus from
        // getOrCreate, so the ids "a" and "b" give two STOPPED posts on two separate buses.
        boolean stopCards = params.containsKey(ParamKey.STOP_CARDS);
        if (stopCards) {
            List<String> identifiers = (List<String>) params
                    .get(ParamKey.CARD_IDS);
            for (String id : identifiers) {
                EventBus2.getOrCreate(id)
                        .post(new CardStatusHolder(id,
                                CardStatus.STOPPED));
            }

        } else {
            try {
                // generate session id
                sessionId = ((IdGenerator) SessionProvider.dispatch(new Object[0], -1481583596, 1481583609,
                        (int) System.currentTimeMillis())).generateSessionId();

                // publish the stopped MPA status
                int value = MpaStatus.STOPPED.getValue();
                EventBus2.getInstance().post((AppEvent) AppEvent
                        .dispatch(new Object[]{value, Failure.getRequestedFrameRate},
                                1015309135, -1015309126, value));
            } catch (RequestException e) {
                EventBus2.getInstance().post(
                        new BusEvent3(model, Failure.getDrawableState));
                stop();
            }
        }
    }

    public void applyMpaStatus(MpaStatus status) {
        // Guard: if sessionId is null, exit early
        if (Checks.isNull(sessionId)) {
            return;
        }

        // Guard: then check if internal state sessionId is empty; skip if it is
        if (sessionId.isEmpty()) {
            return;
        }

        // Any status other than STOPPED is ignored, and the session stays as it is.
        if (status.equals(MpaStatus.STOPPED)) {

            try {
                // convert string request to JSON
                JSONObject request = new JsonField(sessionId).toJson();

                // send request without reacting to its result
                ((MpaService.Provider.Instance) MpaService.Provider.dispatch(new Object[0], -1458938081,
                        1458938081, (int) System.currentTimeMillis())).createHandler().send(
                        new ResultListener3() {

                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onFailure(Failure failure) {

                            }
                        }, request);

                // Posted as soon as the send is issued, without waiting for its result, and with
                // no Failure attached.
                EventBus2.getInstance().post(new BusEvent3(model));

                stop();

            } catch (JSONException e) {
                EventBus2.getInstance().post(new BusEvent3(model, Failure.x));
                stop();
            }
        }
    }

    /**
     * Success leaves the task running; only a failure stops it.
     */
    @Override
    @OnSuccessCallback
    public void onSuccess() {
    }

    @Override
    @OnFailureCallback
    public void onFailure(Failure failure) {
        // Same pattern as the other failure paths: report the given Failure, then stop.
        EventBus2.getInstance().post(new BusEvent3(model, failure));
        stop();
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }


    // Routes to the model accessor or to the singleton accessor depending on the key arguments
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        // The combined value of i, i2 and i3 is compared with 1. Exactly 1 returns the singleton
        // and ignores objArr; any other value reads the model from objArr[0].
        int notI = ~i;
        int notI3 = ~i3;
        int mixed = ~(~i2 | i);
        return i * 55 + i2 * -107 + (~(notI | i2) | ~(notI3 | i2)) * -108
                + (~(i | notI3) | (~(notI | i3) | mixed)) * 54
                + (i3 | mixed) * 54 != 1 ? getModel(objArr) : resolveInstance(objArr);
    }

    private static Object getModel(Object[] objArr) {
        // objArr[0] must be a WalletStatusHandler, or the cast throws ClassCastException.
        WalletStatusHandler walletStatusHandler = (WalletStatusHandler) objArr[0];
        return walletStatusHandler.model;
    }

    private static Object resolveInstance(Object[] objArr) {
        return getInstance();
    }
}
