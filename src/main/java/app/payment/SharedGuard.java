/*
 * Sends a wallet payment request. sendRequest builds a WalletRequest from the request info and the
 * current session token, turns it into JSON, and hands it with the URL-specific parameters to the
 * payment call's client. Request and JSON errors become Failure values for the supplied
 * FailureHandler instead of propagating. getInstance reaches a lazily created shared SharedGuard
 * through resolve and sharedInstance.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

import org.json.JSONException;
import org.json.JSONObject;

public class SharedGuard {
    private static int flowCounter;
    private static int flowState = 1;

    public void sendRequest(String url, final RequestInfo dataHolder, final FailureHandler failureListener) {
        try {
            // The session token is fetched once and used both in the request body and as the
            // authorization argument to execute.
            String authorization = ((AuthHolder) ApiClient.getAuthHolder(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getSessionToken();
            WalletRequest walletRequest = new WalletRequest(dataHolder.getPrimary(), dataHolder.getSecondary(), authorization);
            JSONObject jsonInput = walletRequest.toJson();

            PaymentApi.Calls.PaymentCall caller = (PaymentApi.Calls.PaymentCall) PaymentApi.Calls.create(new Object[0],
                    -628595490, 628595492, (int) System.currentTimeMillis());
            caller.getClient().execute(authorization, dataHolder, failureListener, jsonInput, ApiClient.getAchHolder().getParams(url));

            int state = flowState;
            int low = state & 1;
            int doubled = (state ^ 1 | low) << 1;
            int negated = -((state | 1) & ~low);
            int next = ((doubled | negated) << 1) - (negated ^ doubled);
            flowCounter = next % 128;
        } catch (RequestException e) {
            // Either exception goes to failureListener, NETWORK_ERROR for a request failure and
            // JSON_ERROR for a JSON failure, and execution continues to the counter update below.
            failureListener.handleFailure(Failure.NETWORK_ERROR);
        } catch (JSONException e) {
            failureListener.handleFailure(Failure.JSON_ERROR);
        }
        int state = flowState;
        // (state ^ 0x1c) + ((state & 0x1c) << 1) equals state + 28, so next is state + 27; with
        // flowState 1 it is 28.
        int next = (state ^ 0x1c) + ((state & 0x1c) << 1) - 1;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 0 / 0;
        }
    }

    private static SharedGuard sharedInstance;

    public static Object resolve(Object[] args, int first, int second, int third) {
        // The three ints are ignored; only args is passed along.
        return sharedInstance(args);
    }

    /**
     * <p>getInstance.</p>
     *
     * @return a {@link app.payment.SharedGuard} object.
     */
    public static SharedGuard getInstance() {
        return (SharedGuard) resolve(new Object[0], -1512866194, 1512866194, (int) System.currentTimeMillis());
    }

    private static Object sharedInstance(Object[] args) {
        int counter = flowCounter;
        int low = counter & 0x5f;
        int mixed = counter ^ 0x5f | low;
        // The expression reduces to counter + 95. With flowCounter at its default 0, next is 95,
        // which is odd, so the NullChecks.isNull(sharedInstance) branch runs.
        int next = ((low | mixed) << 1) - (mixed ^ low);
        flowState = next % 128;
        boolean missing;
        if (next % 2 == 0) {
            Object[] checkArgs = new Object[0];
            checkArgs[1] = sharedInstance;
            missing = NullChecks.isNull(checkArgs);
        } else {
            missing = NullChecks.isNull(sharedInstance);
        }
        // The object is created only when the check reports it missing, and later calls return
        // that same instance.
        if (missing) {
            sharedInstance = new SharedGuard();
            int created = flowCounter;
            int createdLow = created & 0x1d;
            int createdMixed = created ^ 0x1d | createdLow;
            int createdNext = (createdLow ^ createdMixed) + ((createdMixed & createdLow) << 1);
            flowState = createdNext % 128;
        }
        SharedGuard result = sharedInstance;
        int after = flowCounter;
        int afterLow = after & 0x2d;
        int afterMixed = after ^ 0x2d | afterLow;
        int afterNext = (afterLow & afterMixed) + (afterMixed | afterLow);
        flowState = afterNext % 128;
        if (afterNext % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }
}
