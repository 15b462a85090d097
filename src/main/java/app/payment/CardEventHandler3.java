/*
 * Handles two card PIN events. onCardEvent evaluates a check obtained from ServiceLocator and then
 * either posts a FailureEvent carrying the check's result or posts a PIN request whose callback
 * reports completion or an error on the event bus. onDeviceRequest marks the session active and
 * looks up its RequestInfo in the CacheStore map. If the record and both its primary and secondary
 * values are present, it writes the record back and submits it to the transaction log, whose
 * listener deactivates the session and sends a card-sync request on either outcome; otherwise it
 * posts a missing-data session error. Both handlers read and rewrite the static counters guardA
 * and guardB, whose parity chooses which branch runs.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state; the two static counters are shared by every instance and by both
 * handlers, and nothing synchronizes their updates.
 */
@Tracked
public class CardEventHandler3 {
    // Counters whose parity selects the branch taken
    private static int guardA;
    private static int guardB;
    static {
        // Starting values: guardA 1 and guardB 0, so the first onCardEvent computes next as 25 and
        // takes the odd path.
        guardA = 1;
        guardB = 0;
    }

    @Subscribe(states = { 1, 5, 6 }, requires = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL})
    public void onCardEvent(PinEvent event) {
        int temp = 2 % 2;
        int guard = guardB;
        // The bit expression equals guard ^ 25, and carry equals (guard & 25) << 1, so next on the
        // following lines is guard + 25.
        int mixed = guard & ~25 | ~guard & 25;
        int carry = -(-((guard & 25) << 1));
        // (a & b) + (a | b) equals a + b; with guardB 0, next is 25, which is odd, so the branch
        // below is skipped.
        int next = (mixed & carry) + (carry | mixed);
        // Taking % 128 keeps the non-negative counters in 0..127.
        guardA = next % 128;
        // Even parity evaluates the same check and then throws NullPointerException through throw
        // null, so nothing is posted on this path.
        if (next % 2 == 0) {
            event.getCardId();
            ((ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis()))
                    .evaluate(CheckContext.getDefault()).isFailure();
            throw null;
        }
        String cardId = event.getCardId();
        // dispatchByHash is cast to ResultChain and evaluated against the default CheckContext;
        // the chain's isFailure picks the branch below, and getResult supplies the posted value.
        ResultChain resultHolder = ((ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis()))
                .evaluate(CheckContext.getDefault());
        if (!resultHolder.isFailure()) {
            // Runs when isFailure is false, posting PIN_PATH with the card id and the chain's
            // result.
            EventBus2.getInstance().post(new FailureEvent(ApiPaths.PIN_PATH, cardId, resultHolder.getResult()));
            // Equals guardB + 111; from guardB 0 this sets guardA to 111, and the closing step
            // then sets guardB to (111 + 23) % 128 = 6.
            int failureStep = ((~guardB & 111 | guardB & ~111) + ((guardB & 111) << 1));
            guardA = failureStep % 128;
            int temp2 = failureStep % 2;
        } else {
            // The callback captures cardId, so the error report can name the card after the
            // request completes.
            EventBus2.getInstance().post(new RequestContext(cardId, Listener.PIN_REQUEST, new ActionCallback() {

                // These counters belong to the callback alone and are separate from guardA and
                // guardB.
                private static int counterA = 1;
                private static int counterB = 0;
                @Override
                @OnSuccess
                public void onComplete() {
                    int temp = 2 % 2;
                    // On success the posted event carries only PIN_PATH, with no card id or
                    // result.
                    EventBus2.getInstance().post(new FailureEvent(ApiPaths.PIN_PATH));
                    // From counterB 0, step is 17, which is odd, so the method returns; either way
                    // it ends here.
                    int step = counterB + 17;
                    counterA = step % 128;
                    if (step % 2 != 0) {
                        return;
                    }
                }

                @Override
                @OnFailure
                public void onError(Failure failure) {
                    int temp = 2 % 2;
                    // Errors go to the path composed of PIN, ERROR and FAILURE, with the failure
                    // and the card id wrapped in an Object array.
                    EventBus2.getInstance().post(new FailureEvent(ApiPaths.compose(ApiPaths.PIN_PATH, ApiPaths.ERROR_PATH, ApiPaths.FAILURE_PATH), failure, new Object[]{cardId}));
                    int counter = counterB;
                    int doubled = (counter | 79) << 1;
                    int negated = -(~counter & 79 | counter & ~79);
                    // doubled + negated equals 2(counter | 79) - (counter ^ 79), which is counter
                    // + 79; from 0 this gives 79, which is odd, so no throw.
                    int step = (doubled ^ negated) + ((negated & doubled) << 1);
                    counterA = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                }
            }));
            int shifted = (guardA & 71 |  (guardA ^ 71)) << 1;
            int negated = -((guardA | 71) & ~(guardA & 71));
            // Reduces to guardA + 71; with guardA 25 from the start of the method, guardB becomes
            // 96.
            int requestStep = ((shifted | negated) << 1) - (shifted ^ negated);
            guardB = requestStep % 128;
            int temp2 = requestStep % 2;
        }
        int guardValue = guardA;
        int common = guardValue & 23;
        // (g & 23) + (g ^ 23 | g & 23) equals g + 23; after a request, guardA 25 gives guardB 48.
        int finalStep = common + (guardValue ^ 23 | common);
        guardB = finalStep % 128;
        int parity = finalStep % 2;
    }
    @Subscribe(states = { 1, 5, 6 }, requires = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL})
    public void onDeviceRequest(SessionEvent event) {
        int temp = 2 % 2;
        int guard = guardA;
        // Equals guard + 29; from the initial guardA 1 this is 30, which is even, so the else
        // branch runs.
        int next = (guard & 29) + (guard | 29);
        guardB = next % 128;
        // break invalid jumps to the missing-data post, and break handled skips past it to the
        // closing counter update.
        handled: {
            invalid: {
                String sessionId;
                RequestInfo record;
                if (next % 2 != 0) {
                    sessionId = event.getSessionId();
                    // The session is marked active before the lookup; the transaction-log listener
                    // is what sets it back to false.
                    ServiceLocator.getSessionTracker().setActive(event.getSessionId(), true);
                    // The map is keyed by session id, so get yields null when the session has no
                    // cached record.
                    record = (RequestInfo) ((Map) CacheStore.getSessions(new Object[0], -1010472663, 1010472663,
                            (int) System.currentTimeMillis())).get(sessionId);
                    Object[] checked = new Object[0];
                    checked[1] = record;
                    if (CryptoUtils.isAnyMissing(checked)) {
                        break invalid;
                    }
                } else {
                    // The one-slot array means isAnyMissing checks only the record, and a null
                    // record leads to the missing-data error.
                    Object[] checked = new Object[1];
                    sessionId = event.getSessionId();
                    ServiceLocator.getSessionTracker().setActive(event.getSessionId(), true);
                    record = (RequestInfo) ((Map) CacheStore.getSessions(new Object[0], -1010472663, 1010472663,
                            (int) System.currentTimeMillis())).get(sessionId);
                    checked[0] = record;
                    if (CryptoUtils.isAnyMissing(checked)) {
                        break invalid;
                    }
                }
                // guardB 30 plus 89 gives 119, so guardA becomes 119.
                int step = guardB + 89;
                guardA = step % 128;
                int parity = step % 2;
                // Both the primary and secondary values must be present; if either is missing,
                // control leaves the inner block and the missing-data error is posted.
                if (!CryptoUtils.isAnyMissing(record.getPrimary(), record.getSecondary())) {
                    ((Map) CacheStore.getSessions(new Object[0], -1010472663, 1010472663, (int) System.currentTimeMillis()))
                            .put(sessionId, record);
                    // The record is submitted with an empty HashMap. The listener's id is used
                    // both to clear the session flag and as the card id of the sync request.
                    ServiceLocator.getTransactionLog().submit(sessionId, record, new HashMap<>(), new Listener2() {

                        private static int counterA = 1;
                        private static int counterB = 0;
                        @Override
                        public void onSuccess(String id) {
                            int temp = 2 % 2;
                            ServiceLocator.getSessionTracker().setActive(id, false);
                            EventBus2.getOrCreate(id).post(new FlagHolder(id));
                            RequestFactory.create(Actions.CARD_SYNC, Schedulers2.MAIN_THREAD).withCardId(id).withLabel(AnalyticsLabel.SUCCESS).withLabel(AnalyticsLabel.CARD).send();
                            int counter = counterA;
                            // (counter & 67) + (counter | 67) equals counter + 67; from counterA
                            // 1, counterB becomes 68.
                            counterB = ((counter & 67) + (counter |  67)) % 128;
                            int temp2 = ((counter & 67) + (counter |  67)) % 2;
                        }

                        @Override
                        public void onFailure(Failure failure, String id) {
                            int temp = 2 % 2;
                            ServiceLocator.getSessionTracker().setActive(id, false);
                            EventBus2.getInstance().post(new FailureEvent(ApiPaths.compose(ApiPaths.SESSION_PATH, ApiPaths.ERROR_PATH, ApiPaths.FAILURE_PATH), id, failure));
                            RequestFactory.create(Actions.CARD_SYNC, Schedulers2.MAIN_THREAD).addFailure(failure).withCardId(id).send();
                            int counter = counterB;
                            // 2(counter | 33) - (counter ^ 33) equals counter + 33; from 0 this is
                            // 33, which is odd, so the method returns.
                            counterA = (((counter | 33) << 1) - (counter ^ 33)) % 128;
                            if ((((counter | 33) << 1) - (counter ^ 33)) % 2 != 0) {
                                return;
                            }
                        }
                    });
                    int current = guardB;
                    // -(-x) is x and -~x - 1 is x again, so submitStep equals current + 119;
                    // guardB 30 gives 149, and guardA becomes 21.
                    int submitStep = (current & ~119 | ~current & 119)
                            - ~-(-((current & 119) << 1)) - 1;
                    guardA = submitStep % 128;
                    int submitParity = submitStep % 2;
                    break handled;
                }
            }
            // Reached for a null record or for a record without both values, and reported as
            // Failure.MISSING_DATA on the session error path.
            EventBus2.getInstance().post(new FailureEvent(ApiPaths.compose(ApiPaths.SESSION_PATH, ApiPaths.ERROR_PATH), Failure.MISSING_DATA));
            int current = guardB;
            int low = current & 1;
            // Reduces to 2(current | 1) - (current ^ 1), which is current + 1.
            int errorStep = ((current ^ 1 | low) << 1) - ((current | 1) & ~low);
            guardA = errorStep % 128;
            int errorParity = errorStep % 2;
        }
        int current = guardB;
        int low = current & 7;
        // (current ^ 7) + ((current & 7) << 1) equals current + 7; guardB 30 gives 37, which is
        // odd, so the method returns normally.
        int finalStep = ((current | 7) & ~low) + (low << 1);
        guardA = finalStep % 128;
        if (finalStep % 2 == 0) {
            throw null;
        }
    }
}
