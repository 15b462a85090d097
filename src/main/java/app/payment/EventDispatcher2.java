/*
 * Reacts to bus events by sending requests through a RequestDispatcher2 obtained from
 * ServiceLocator and turning the outcomes into further events. A component request's result is
 * handed back via notifyResult or posted as a FailureEvent. A delete request is reported straight
 * away as a service error. A status result is enqueued as a StatusUpdateEvent and followed by a
 * broadcast refresh. state and savedState are static counters that the handlers step in turn, each
 * kept in 0..127.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import org.json.JSONObject;

@Tracked
public class EventDispatcher2 {
    private static int state =0;
    private static int savedState = 1;

	/**
	 * Sends with the component's name, the notifier's default and fresh RequestParams; the outcome
	 * is handled by the anonymous callback below.
	 */
	@Subscribe(priority = 3, order = 0)
	public void onRequest(AbstractComponent component) {
        int n1_2 = 2 % 2;
        ((RequestDispatcher2) ServiceLocator.dispatchByHash(
            new Object[0], -340056339, 340056348, (int)System.currentTimeMillis()))
                .sendRequest(component.getName(), ServiceLocator.getNotifier().getDefault(),
                        new RequestParams(), new RequestCallback(
                                AnalyticsEvent.ACTION,
                                AnalyticsKey.KEY) {
                            private static int stateA = 0;
                            private static int stateB = 1;

            // Base handling runs before notifyResult passes this callback and the response back to
            // the dispatcher. The prelude computes 2(c | 15) - (c ^ 15), i.e. stateA + 15, into
            // stateB.
            @Override
            public void onSuccess(JSONObject response) {
                int n0 = 2 % 2;
                int current = stateA;
                int n1_2 = current & 0xf;
                int n2_2 = (current ^ 0xf | n1_2) << 1;
                int n3 = -((current | 0xf) & ~n1_2);
                int n4 = (n2_2 ^ n3) + ((n3 & n2_2) << 1);
                stateB = n4 % 128;
                int n5 = n4 % 2;
                super.onSuccess(response);
                ((RequestDispatcher2) ServiceLocator.dispatchByHash(new Object[0], -340056339, 340056348, (int) System.currentTimeMillis())).notifyResult(this, response);
                int n6 = stateB + 57;
                stateA = n6 % 128;
                if (n6 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }

            @Override
            public void onFailure(Failure failure) {
                // EventBus2.initialize is called before getInstance on each failure; the event
                // carries the request path, the failure and this callback's getArgs().
                int n0 = 2 % 2;
                super.onFailure(failure);
                EventBus2.initialize();
                EventBus2.getInstance().post(new FailureEvent(ApiPaths.REQUEST, failure, getArgs()));
                int n1_2 = stateA + 45;
                stateB = n1_2 % 128;
                if (n1_2 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        });
        // n4 is state + 13, so savedState becomes (state + 13) % 128; from the initial 0 that is
        // 13, which is odd.
        int current = state;
        int n2_2 = current & 0xd;
        int n3 = -(-(current ^ 0xd | n2_2));
        int n4 = (n2_2 & n3) + (n3 | n2_2);
        savedState = n4 % 128;
        if (n4 % 2 == 0) {
            throw null;
        }
    }

	/**
	 * Each DeleteRequest is reported as Failure.SERVICE_ERROR with its own params, and nothing is
	 * sent; state then becomes (savedState + 95) % 128.
	 */
	@Subscribe(priority = 3)
	public void onError(DeleteRequest deleteRequest) {
        int n3 = 2 % 2;
        EventBus2.initialize();
        EventBus2.getInstance().post(new FailureEvent(ApiPaths.REQUEST, Failure.SERVICE_ERROR, deleteRequest.getParams()));
        int n1_2 = savedState + 95;
        state = n1_2 % 128;
        if (n1_2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

	@Subscribe(priority = 8)
	public void onAppeared(StatusRequestEvent statusRequestEvent) {
        int n1_2 = 2 % 2;
        ((RequestDispatcher2) ServiceLocator.dispatchByHash(new Object[0], -340056339, 340056348, (int) System.currentTimeMillis()))
                .requestStatus(statusRequestEvent.getName(), new RequestCallback(AnalyticsEvent.STATUS, AnalyticsKey.KEY) {
                    private static int stateC = 0;
                    private static int stateD = 1;

                    // Unlike the request callback, this enqueues rather than posts and calls no
                    // initialize first; the broadcast refresh follows.
                    @Override
                    public void onSuccess(JSONObject jSONObject) {
                        int n0 = 2 % 2;
                        super.onSuccess(jSONObject);
                        EventBus2.getInstance().enqueue(new StatusUpdateEvent(jSONObject));
                        BroadcastSender.getInstance().refresh();
                        int n1_2 = stateC + 119;
                        stateD = n1_2 % 128;
                        if (n1_2 % 2 == 0) {
                            int crash = 93 / 0;
                        }
                    }

                    @Override
                    public void onFailure(Failure failure) {
                        // 2(n | 0x65) - (n ^ 0x65) is stateC + 101; from 0 that gives 101, odd, so
                        // the main path runs. A failure of type NONE reaches the base class but is
                        // not posted.
                        int n0 = 2 % 2;
                        int n1_2 = stateC;
                        int n2_2 = ((n1_2 | 0x65) << 1) - (n1_2 ^ 0x65);
                        stateD = n2_2 % 128;
                        if (n2_2 % 2 == 0) {
                            super.onFailure(failure);
                            failure.type.equals(Failure.Type.NONE);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        super.onFailure(failure);
                        if (!failure.type.equals(Failure.Type.NONE)) {
                            EventBus2.getInstance()
                                    .post(new FailureEvent(ApiPaths.FAILURE, failure, getArgs()));
                            int n3 = stateD;
                            int n4 = n3 & 43;
                            int n5 = (n3 | 43) & ~n4;
                            int n6 = n4 << 1;
                            int n7 = (n5 & n6) + (n5 | n6);
                            stateC = n7 % 128;
                            int n7b = n7 % 2;
                        }
                        // -2 - ~x equals x - 1, so this is stateD + 101.
                        int n8 = (-2 - ~(stateD + 102));
                        stateC = n8 % 128;
                        if (n8 % 2 != 0) {
                            throw null;
                        }
                    }
                });
        System.identityHashCode(this);
        System.identityHashCode(this);
    }
}
