/*
 * Handles an EligibilityRequest by starting a background task whose preparation subscribes a
 * listener to the token store. On success, the response goes back to the token store, flagged true
 * only when the bus's current event code is 9. On failure, a failure event is posted on the bus
 * and a failure action request is sent.
 */
package app.payment;

import android.os.RemoteException;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import org.json.JSONObject;

@Tracked
public class SyncRequester {

    @Subscribe(priority = Integer.MIN_VALUE)
    public void startSync(EligibilityRequest request) {
        // A new task and callback are built for each request, and no reference to either is kept.
        new BackgroundTask(new PaymentCallback2(ApiPaths.PATH) {
            @Override
            public void onPrepare() throws RemoteException {
                super.onPrepare();
                ServiceLocator.getTokenStore().subscribe(new ResponseListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // The outcome is flagged only while the current event code is 9
                        if (EventBus2.getInstance().getCurrent() != 9) {
                            ServiceLocator.getTokenStore().reportOutcome(this, response, false);
                        } else {
                            ServiceLocator.getTokenStore().reportOutcome(this, response, true);
                        }
                    }

                    @Override
                    public void onFailure(Failure failure) {
                        // The bus event and the failure request both carry the same failure
                        // object.
                        EventBus2.getInstance().post(new BusEvent3(ApiPaths.PATH, failure));
                        RequestFactory.create(Actions.ACTION_FAILURE, Schedulers2.DEFAULT).addFailure(failure).sendRequest();
                    }
                });
            }

        }).execute(new Void[0]);
    }
}
