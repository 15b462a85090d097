/*
 * Runs a wallet operation through the holder from ServiceLocator.getGkHolder() and turns its
 * outcome into EventBus2 events and a final call on the session. On success it posts a WalletEvent
 * built from the session params, then completes the session. On failure it posts an event chosen
 * by failure type, then fails the session. The anonymous callback keeps its own static counters,
 * separate from the outer ones.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.util.Map;

@Tracked
public class WalletRequestHandler {
    // Counters only advanced by the branch arithmetic below.
    private static int state;
    private static int seed = 1;

    public WalletRequestHandler() {
    }

    @CommandSpec(ids = 10)
    public void process(CardSession session) {
        int length = 2 % 2;
        // The callback captures session, and each of its paths ends with complete or fail on that
        // session.
        ServiceLocator.getGkHolder().execute(new ResultCallback() {
            private static int callbackState;
            private static int callbackSeed = 1;

            @Override
            public void onSuccess() {
                int a0 = 2 % 2;
                int a1 = callbackSeed + 69;
                callbackState = a1 % 128;
                // The parity of callbackSeed + 69 picks the first argument: from callbackSeed 1
                // the sum is 70, which is even, so the else branch posts with 3.
                if (a1 % 2 != 0) {
                    EventDispatcher dispatcher = EventBus2.getInstance();
                    Object[] args = new Object[2];
                    Map<String, String> params = session.getParams();
                    args[0] = 2;
                    args[1] = params;
                    dispatcher.post((WalletEvent) WalletEvent.invoke(args, -1488864531, 1488864532, 2));
                } else {
                    EventDispatcher dispatcher = EventBus2.getInstance();
                    Object[] args = new Object[2];
                    Map<String, String> params = session.getParams();
                    args[0] = 3;
                    args[1] = params;
                    dispatcher.post((WalletEvent) WalletEvent.invoke(args, -1488864531, 1488864532, 3));
                }
                // complete follows the post in both branches.
                session.complete();
            }

            @Override
            public void onFailure(Failure status) {
                int a0 = 2 % 2;
                int a1 = callbackSeed + 123;
                callbackState = a1 % 128;
                int a2 = a1 % 2;
                switch (status.type) {
                    // A compromised device posts only a CardItemsHolder, not the FailureEvent, and
                    // still fails the session below.
                    case MOBILE_COMPROMISED:
                        EventBus2.getInstance().post(new CardItemsHolder(ApiPaths.DEFAULT));
                        break;
                    case HARDWARE_UNAVAILBLE:
                        ServiceLocator.getDeviceHolder().reset();
                        // falls through: the failure event is posted as well
                    default:
                        // The FailureEvent carries the failure and the session params, tying the
                        // event to this request.
                        EventBus2.getInstance().post(new FailureEvent(ApiPaths.DEFAULT, status, session.getParams()));
                        int a3 = callbackState + 105;
                        callbackSeed = a3 % 128;
                        int a4 = a3 % 2;
                        break;
                }
                // Reached after every failure type, so the session is failed once the chosen event
                // has been posted.
                session.fail(status);
            }
        });
        // The outer counters advance once execute returns, regardless of when the callback runs.
        int maxLines = state + 39;
        seed = maxLines % 128;
        int i = maxLines % 2;
    }
}
