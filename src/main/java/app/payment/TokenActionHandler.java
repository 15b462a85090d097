/*
 * Sends VTS token requests for activate, refresh and verify while the flow is in state 8 or 11.
 * Each handler takes the card id from the state's params under ParamKey.KEY and passes it with the
 * state's token to TokenService, together with an anonymous callback. Success posts a BusEvent3
 * for refresh and verify, and hands the response to TokenService.cancel for activate. Failure
 * builds an analytics request and, for refresh and verify, posts a failure event and notifies the
 * card's key. Each callback has its own static counters, separate from the outer class's.
 */
package app.payment;

import a.ResponseCallback3;
import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ActionType;

import org.json.JSONObject;

@Tracked
public class TokenActionHandler {
    // Mixed on every call; some parities deliberately throw.
    private static int guardA;
    private static int guardB = 1;

    @Subscribe(states = {8, 11})
    public void activate(StateToken state) {
        int i = 2 % 2;
        // The params entry is cast to String, so a value of any other type raises
        // ClassCastException.
        String cardId = (String) state.getParams().get(ParamKey.KEY);

        TokenService.getInstance().start(CardScheme.VTS, cardId, state.getToken(), new FailureCallback() {
            private static int guardA;
            private static int guardB = 1;

            @Override
            public void onSuccess(JSONObject jsonSuccess, String cardId) {
                int i = 2 % 2;
                int guard = guardB;
                int common = guard & 0x31;
                int either = guard | 0x31;
                int next = (common ^ either) + ((either & common) << 1);
                guardA = next % 128;
                int parity = next % 2;
                // The success JSON and card id are passed to cancel. Unlike refresh and verify,
                // activate posts no bus event on success.
                TokenService.getInstance().cancel(cardId, jsonSuccess);
                int exitGuard = guardB;
                int exitNext = (exitGuard ^ 0x25) + ((exitGuard & 0x25) << 1);
                guardA = exitNext % 128;
                int exitParity = exitNext % 2;
            }

            @Override
            public void onFailure(Failure failure, String cardId) {
                int i = 2 % 2;
                int guard = guardA;
                int differing = guard & ~0x7d | ~guard & 0x7d;
                int carry = (guard & 0x7d) << 1;
                // (d & c) + (c | d) is guard + 125.
                int next = (differing & carry) + (carry | differing);
                guardB = next % 128;
                int parity = next % 2;
                // The analytics request is tagged ACTIVATE_FAILED and carries both the failure and
                // the card id as its name.
                RequestFactory.createRequestBuilder(AnalyticsEvent.ACTIVATE_FAILED, AnalyticsKey.PRIMARY)
                        .addFailure(failure)
                        .withName(cardId)
                        .build();
                int exitNext = guardA + 27;
                guardB = exitNext % 128;
                if (exitNext % 2 == 0) {
                    throw null;
                }
            }
        });
        int exitGuard = guardB;
        // This is guardB + 113. With guardB at its starting 1 it gives 114, which is even, so
        // activate returns normally.
        int exitNext = (exitGuard & 0x71) + (exitGuard | 0x71);
        guardA = exitNext % 128;
        if (exitNext % 2 != 0) {
            throw null;
        }
    }

    @Subscribe(states = {8, 11})
    public void refresh(ValueKey state) {
        int i = 2 % 2;
        String cardId = (String) state.getParams().get(ParamKey.KEY);

        TokenService.getInstance().requestRefresh(cardId, state.getToken(), new ErrorCallback() {
            private static int guardA;
            private static int guardB = 1;

            @Override
            public void onSuccess(JSONObject object, String cardId) {
                int i = 2 % 2;
                EventBus2.getInstance().post(new BusEvent3(ActionType.REFRESH, cardId));
                int guard = guardB;
                int doubled = ((guard | 0x36) << 1) - (guard ^ 0x36);
                // doubled is guard + 54, and ~d + 2d equals d - 1, so next is guard + 53.
                int next = ~doubled + (doubled << 1);
                guardA = next % 128;
                int parity = next % 2;
            }

            @Override
            public void onFailure(Failure failure, String cardId) {
                int i = 2 % 2;
                // The key is notified before the failure event and the analytics request, so
                // listeners on the key are told first.
                EventBus2.notifyKey(cardId);
                EventBus2.getInstance().post(new BusEvent3(ActionType.REFRESH, failure, new Object[]{cardId}));
                RequestFactory.createRequestBuilder(AnalyticsEvent.REFRESH_FAILED, AnalyticsKey.PRIMARY)
                        .addFailure(failure)
                        .withName(cardId)
                        .build();
                int guard = guardB;
                int sum = (guard ^ 0x14) + ((guard & 0x14) << 1);
                // sum is guard + 20, and next is sum - 1, which is guard + 19.
                int next = ~sum + (sum << 1);
                guardA = next % 128;
                if (next % 2 != 0) {
                    int trap = 46 / 0;
                }
            }
        });
        int exitGuard = guardA;
        int either = exitGuard | 0x27;
        // (e << 1) minus (e with the shared bits cleared) is guardA + 39. This writes guardB for
        // the outer class.
        int exitNext = (either << 1) - (~(exitGuard & 0x27) & either);
        guardB = exitNext % 128;
        if (exitNext % 2 == 0) {
            int trap = 29 / 0;
        }
    }

    @Subscribe(states = {8, 11})
    public void verify(CardKey state) {
        int i = 2 % 2;
        String cardId = (String) state.getParams().get(ParamKey.KEY);

        TokenService.getInstance().requestVerify(cardId, state.getToken(), new ResponseCallback3() {
            private static int guardA;
            private static int guardB = 1;

            @Override
            public void onSuccess(JSONObject object, String cardId) {
                int i = 2 % 2;
                EventBus2.getInstance().post(new BusEvent3(ActionType.VERIFY, cardId));
                int next = guardB + 5;
                guardA = next % 128;
                int parity = next % 2;
            }

            @Override
            public void onFailure(Failure failure, String cardId) {
                int i = 2 % 2;
                int guard = guardA;
                int differing = guard ^ 0x4b;
                int carry = -(-((guard & 0x4b) << 1));
                // This is guard + 75, and the step only updates guardB.
                int next = ((differing | carry) << 1) - (carry ^ differing);
                guardB = next % 128;
                int parity = next % 2;
                // A blocked OTP failure first clears TokenService's state for the card and
                // notifies its key. Both parity paths do this before going on.
                if (failure.type == Failure.Type.OTP_VERIFICATION_BLOCKED) {
                    int blockedGuard = guardA;
                    int common = blockedGuard & 0x15;
                    int either = blockedGuard ^ 0x15 | common;
                    // (c & e) + (e | c) is guard + 21.
                    int blockedNext = (common & either) + (either | common);
                    guardB = blockedNext % 128;
                    if (blockedNext % 2 == 0) {
                        TokenService.getInstance().clear(cardId);
                        EventBus2.notifyKey(cardId);
                        throw null;
                    }
                    TokenService.getInstance().clear(cardId);
                    EventBus2.notifyKey(cardId);
                    int clearedGuard = guardA;
                    int clearedNext = ((clearedGuard ^ 0x51 | clearedGuard & 0x51) << 1)
                            - (~clearedGuard & 0x51 | clearedGuard & ~0x51);
                    guardB = clearedNext % 128;
                    int clearedParity = clearedNext % 2;
                }

                // The VERIFY failure event and the VERIFY_FAILED analytics request follow for
                // every failure type, blocked or not, that reaches this point.
                EventBus2.getInstance().post(new BusEvent3(ActionType.VERIFY, failure, new Object[]{cardId}));
                RequestFactory.createRequestBuilder(AnalyticsEvent.VERIFY_FAILED, AnalyticsKey.PRIMARY)
                        .addFailure(failure)
                        .withName(cardId)
                        .build();
                int exitNext = guardA + 77;
                guardB = exitNext % 128;
                int exitParity = exitNext % 2;
            }
        });
        int exitGuard = guardA;
        int differing = exitGuard ^ 0x5f;
        int doubled = (exitGuard & 0x5f | differing) << 1;
        int negated = -differing;
        // doubled is twice (g | 0x5f) and negated is -(g ^ 0x5f), so the sum is guardA + 95.
        int exitNext = (doubled & negated) + (doubled | negated);
        guardB = exitNext % 128;
        int exitParity = exitNext % 2;
    }
}
