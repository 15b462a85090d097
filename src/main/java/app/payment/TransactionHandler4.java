/*
 * Routes three kinds of component requests, received through @Subscribe methods, to the card
 * service from ServiceLocator: payment, verification and refresh. Payment and verification first
 * check for a default card. Without one, they post a COMPONENT_UPDATE bus event carrying
 * Failure.NO_DEFAULT_CARD and send a CARD_UPDATE analytics request tagged with the request id. The
 * card service callbacks report their outcome the same way, while refresh reports under REFRESH.
 * Around each step, static counters are advanced by adding a constant modulo 128, and the parity
 * of some sums decides whether a method returns or throws.
 */
package app.payment;

import android.os.RemoteException;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import org.json.JSONObject;

public class TransactionHandler4 extends WalletCardManager {
    // Counters updated by the arithmetic that runs around each call.
    private static int hintState;
    /**
     * Both counters stay within 0 to 127 because every update stores a non-negative sum modulo
     * 128; obbState starts at 1 and hintState at 0.
     */
    private static int obbState = 1;

    // Expects the handler as the first element of args; the int arguments are ignored.
    public static Object checkCondition(Object[] args, int key, int negatedKey, int timestamp) {
        return evaluateCondition(args);
    }

    /**
     * Sets obbState to hintState + 9 and then hintState to obbState + 89, both modulo 128, around
     * a single hasDefaultCard call whose answer is returned as a boxed Boolean.
     */
    private static Object evaluateCondition(Object[] args) {
        // args must be non-empty and hold a TransactionHandler4 first, or the index or the cast
        // throws.
        TransactionHandler4 handler = (TransactionHandler4) args[0];
        int zero = 2 % 2;
        int hint = TransactionHandler4.hintState;
        int both = hint & 9;
        int either = hint ^ 9 | both;
        // The masks reduce to plain addition: with hintState 0, both is 0 and either is 9, so sum
        // is 9 and obbState becomes 9.
        int sum = (both ^ either) + ((either & both) << 1);
        TransactionHandler4.obbState = sum % 128;
        int parity = sum % 2;
        boolean result = handler.hasDefaultCard();
        int obb = TransactionHandler4.obbState;
        int common = obb & 0x59;
        int toggled = (obb | 0x59) & ~common;
        int doubled = common << 1;
        // toggled plus doubled equals obb + 89, so from obbState 9 this gives 98.
        int next = (toggled ^ doubled) + ((toggled & doubled) << 1);
        TransactionHandler4.hintState = next % 128;
        // An odd sum throws a NullPointerException instead of returning; with next at 98 the
        // Boolean is returned.
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Subscribe(states = 8)
    public void onPaymentRequest(ComponentRequest request) {
        int zero = 2 % 2;
        // The default-card check and the payment request run inside perform; this method only
        // builds and executes the task, then advances obbState.
        new BackgroundTask(new PaymentCallback(ApiPaths.BACKGROUND_TASK) {
            // Each anonymous class keeps its own flagA/flagB pair, separate from the outer
            // counters and from the other callbacks.
            private static int flagA = 1;
            private static int flagB;

            @Override
            public void perform() throws RemoteException {
                int zero = 2 % 2;
                int start = flagB;
                // (start | 2) * 2 minus (start ^ 2) equals start + 2, so first is flagB + 1.
                int first = ((start | 2) << 1) - (start ^ 2) - 1;
                flagA = first % 128;
                int firstParity = first % 2;
                super.perform();
                // checkCondition goes through evaluateCondition, so this branch follows
                // hasDefaultCard and also moves the outer counters; the three int arguments have
                // no effect.
                if ((Boolean) TransactionHandler4.checkCondition(new Object[]{TransactionHandler4.this}, -2125726183, 2125726183,
                        (int) System.currentTimeMillis())) {
                    // A success only sends a CARD_UPDATE analytics request with the request id and
                    // posts no bus event.
                    ServiceLocator.getCardService().requestPayment(request.getComponentIdentifier(), request.getRequestId(), new OperationCallback() {
                        private static int flagA = 1;
                        private static int flagB;

                        @Override
                        public void onSuccess() {
                            int zero = 2 % 2;
                            int current = flagA;
                            int toggled = current & ~0x4f | ~current & 0x4f;
                            int doubled = -(-((current & 0x4f) << 1));
                            // next is flagA + 79; from the initial flagA of 1 it is 80, which is
                            // even, so the request is sent once and the method returns.
                            int next = ((toggled | doubled) << 1) - (doubled ^ toggled);
                            flagB = next % 128;
                            // An odd sum sends the analytics request and then throws a
                            // NullPointerException.
                            if (next % 2 != 0) {
                                RequestFactory.create(Actions.CARD_UPDATE, AnalyticsKey.DEFAULT).addValue(EventParam.REQUEST_ID, request.getRequestId()).sendRequest();
                                throw null;
                            }
                            RequestFactory.create(Actions.CARD_UPDATE, AnalyticsKey.DEFAULT).addValue(EventParam.REQUEST_ID, request.getRequestId()).sendRequest();
                        }

                        @Override
                        public void onFailure(Failure failure) {
                            int zero = 2 % 2;
                            // A failure is both posted on the bus under COMPONENT_UPDATE and
                            // reported to analytics with the failure attached.
                            EventBus2.getInstance().post(new BusEvent3(ApiPaths.COMPONENT_UPDATE, failure));
                            RequestFactory.create(Actions.CARD_UPDATE, AnalyticsKey.DEFAULT).addFailure(failure).addValue(EventParam.REQUEST_ID, request.getRequestId()).sendRequest();
                            int current = flagB;
                            int common = current & 0x4f;
                            int shifted = (current ^ 0x4f | common) << 1;
                            int negated = -((current | 0x4f) & ~common);
                            // This works out to flagB + 79; from flagB 0 it gives 79, which is
                            // odd, so no division follows.
                            int next = (shifted ^ negated) + ((negated & shifted) << 1);
                            flagA = next % 128;
                            // An even sum divides by zero, throwing an ArithmeticException after
                            // the failure has been posted and reported.
                            if (next % 2 == 0) {
                                int crash = 71 / 0;
                            }
                        }
                    });
                    int current = flagA;
                    // flagA + 39 runs as soon as requestPayment returns, not after either
                    // callback.
                    int next = (current & ~0x27 | ~current & 0x27) - ~((current & 0x27) << 1) - 1;
                    flagB = next % 128;
                    int parity = next % 2;
                } else {
                    // The no-default-card path reports the failure directly and never contacts the
                    // card service.
                    EventBus2.getInstance().post(new BusEvent3(ApiPaths.COMPONENT_UPDATE, Failure.NO_DEFAULT_CARD));
                    RequestFactory.create(Actions.CARD_UPDATE, AnalyticsKey.DEFAULT).addFailure(Failure.NO_DEFAULT_CARD).addValue(EventParam.REQUEST_ID, request.getRequestId()).sendRequest();
                    // From flagB 0 this gives 105, stored in flagA as 105.
                    int next = flagB + 105;
                    flagA = next % 128;
                    int parity = next % 2;
                }
                int last = flagA;
                int common = last & 0x6d;
                // common plus (last | 0x6d) equals flagA + 109; this runs after either branch.
                int result = common - ~(last ^ 0x6d | common) - 1;
                flagB = result % 128;
                int resultParity = result % 2;
            }
        }).execute(new Void[0]);
        int hint = hintState;
        int common = hint & 0x2f;
        // obbState becomes hintState + 47 right after execute returns, without waiting for
        // perform.
        int next = common + (hint ^ 0x2f | common);
        obbState = next % 128;
        int parity = next % 2;
    }

    @Subscribe(states = 8)
    public void onVerifyRequest(ComponentRequest2 request) {
        int zero = 2 % 2;
        int obb = TransactionHandler4.obbState;
        int common = obb & 9;
        // hintState becomes obbState + 9; from obbState 1 this is 10, which is even, so the plain
        // default-card check runs.
        int next = common - ~(obb ^ 9 | common) - 1;
        TransactionHandler4.hintState = next % 128;
        // break failed jumps to the NO_DEFAULT_CARD reporting, and break done skips it.
        done: {
            failed: {
                // An odd sum calls hasDefaultCard and then divides by zero, so this path always
                // throws an ArithmeticException before any request.
                if (next % 2 != 0) {
                    boolean available = hasDefaultCard();
                    int crash = 11 / 0;
                    if (!available) {
                        break failed;
                    }
                } else if (!hasDefaultCard()) {
                    break failed;
                }
                ServiceLocator.getCardService().requestVerification(request.getComponentIdentifier(), request.getRequestId(), new OperationCallback() {
                    private static int flagA = 1;
                    private static int flagB;

                    @Override
                    public void onSuccess() {
                        int zero = 2 % 2;
                        int current = flagB;
                        // sum is flagB + 29; from flagB 0 it gives 29, which is odd, so the
                        // request is sent once.
                        int sum = (current ^ 0x1d) + ((current & 0x1d) << 1);
                        flagA = sum % 128;
                        // An even sum sends the analytics request and then throws a
                        // NullPointerException.
                        if (sum % 2 == 0) {
                            RequestFactory.create(Actions.CARD_UPDATE, AnalyticsKey.DEFAULT).addValue(EventParam.REQUEST_ID, request.getRequestId()).sendRequest();
                            throw null;
                        }
                        RequestFactory.create(Actions.CARD_UPDATE, AnalyticsKey.DEFAULT).addValue(EventParam.REQUEST_ID, request.getRequestId()).sendRequest();
                    }

                    @Override
                    public void onFailure(Failure failure) {
                        int zero = 2 % 2;
                        EventBus2.getInstance().post(new BusEvent3(ApiPaths.COMPONENT_UPDATE, failure));
                        RequestFactory.create(Actions.CARD_UPDATE, AnalyticsKey.DEFAULT).addFailure(failure).addValue(EventParam.REQUEST_ID, request.getRequestId()).sendRequest();
                        int current = flagB;
                        // Twice (current | 0x2b) minus (current ^ 0x2b) equals flagB + 43.
                        int sum = ((current | 0x2b) << 1) - (current ^ 0x2b);
                        flagA = sum % 128;
                        int parity = sum % 2;
                    }
                });
                int hint = TransactionHandler4.hintState;
                // obbState = hintState + 29 is set only on the path that issued the verification
                // request.
                int sum = ((hint | 0x1d) << 1) - (hint ^ 0x1d);
                TransactionHandler4.obbState = sum % 128;
                int parity = sum % 2;
                break done;
            }
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.COMPONENT_UPDATE, Failure.NO_DEFAULT_CARD));
            RequestFactory.create(Actions.CARD_UPDATE, AnalyticsKey.DEFAULT).addFailure(Failure.NO_DEFAULT_CARD).addValue(EventParam.REQUEST_ID, request.getRequestId()).sendRequest();
            // The identity hash codes are discarded, and the calls leave the counters unchanged.
            System.identityHashCode(this);
            System.identityHashCode(this);
        }
        int hint = TransactionHandler4.hintState;
        // (hint & 0x18) + (hint | 0x18) equals hint + 24, so obbState becomes hintState + 23 on
        // both paths.
        int result = (hint & 0x18) + (hint | 0x18) - 1;
        TransactionHandler4.obbState = result % 128;
        int resultParity = result % 2;
    }

    @Subscribe(states = 8)
    public void onRefreshRequest(KeyWrapper request) {
        int zero = 2 % 2;
        // Refresh skips the default-card check and passes the wrapper's key, keeping the request
        // id for reporting.
        ServiceLocator.getCardService().requestRefresh(request.getKey(), new JsonCallback() {
            private static int flagB;
            private static int flagA = 1;

            @Override
            public void onSuccess(JSONObject response) {
                int zero = 2 % 2;
                // A success posts a REFRESH event without a failure, and the analytics request
                // uses the withPath/withParam/send builder.
                EventBus2.getInstance().post(new BusEvent3(ApiPaths.REFRESH));
                RequestFactory.create(Actions.REFRESH, AnalyticsKey.DEFAULT).withPath(ApiPaths.REFRESH).withParam(EventParam.REQUEST_ID, request.getRequestId()).send();
                int current = flagA;
                int common = current & 0x2d;
                int toggled = (current | 0x2d) & ~common;
                int doubled = common << 1;
                // (toggled & doubled) + (toggled | doubled) equals toggled + doubled, which is
                // flagA + 45.
                int next = (toggled & doubled) + (toggled | doubled);
                flagB = next % 128;
                int parity = next % 2;
            }

            @Override
            public void onFailure(Failure failure) {
                int zero = 2 % 2;
                EventBus2.getInstance().post(new BusEvent3(ApiPaths.REFRESH, failure));
                RequestFactory.create(Actions.REFRESH, AnalyticsKey.DEFAULT).addFailure(failure).withPath(ApiPaths.REFRESH)
                        .withParam(EventParam.REQUEST_ID, request.getRequestId()).send();
                int current = flagB;
                // next is flagB + 27; from 0 it is 27, which is odd, so the method returns,
                // whereas an even sum throws after reporting.
                int next = ((current | 0x1b) << 1) - (current ^ 0x1b);
                flagA = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
            }
        });
        int obb = TransactionHandler4.obbState;
        int toggled = obb ^ 0x11;
        int doubled = -(-((obb & 0x11) << 1));
        // hintState becomes obbState + 17; from obbState 1 this gives 18, while an odd sum divides
        // by zero after the refresh request has already been issued.
        int next = (toggled ^ doubled) + ((doubled & toggled) << 1);
        hintState = next % 128;
        if (next % 2 != 0) {
            int crash = 91 / 0;
        }
    }
}
