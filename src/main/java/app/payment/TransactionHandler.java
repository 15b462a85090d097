/*
 * Handles card-token events: isBlocked answers false, checkToken reports whether storage holds the
 * token, and processRequest applies a card-state change on a background thread. That thread fills
 * a ResultChain with a failure report and a card session, then sends a CARD_STATUS request with
 * the chain's failure if it failed, otherwise updates the card registry and reports success or
 * OPERATION_FAILED. The private helpers are reached through dispatch, which picks one by an
 * arithmetic test on its int arguments. The static step and track are rewritten by most methods,
 * and some parities throw.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.snappydb.SnappydbException;

public class TransactionHandler extends BaseCardHandler {

    private static int step = 1;
    private static int track;

    /**
     * both equals left & right; the sum is compared with 1 to choose resetCardsAndReturnNull when
     * equal and queryDefaultCard otherwise, and either target casts args[0] to TransactionHandler.
     */
    public static Object dispatch(Object[] args, int left, int right, int pivot) {
        int both = ~(~left | ~right);
        int either = left | right;
        return left * -755 + right * -755 + both * 1512 + (~(either | pivot) | both) * -756 + (either | ~pivot) * 756 != 1
                ? queryDefaultCard(args) : resetCardsAndReturnNull(args);
    }

    /**
     * resetCards runs before the parity check, so when step, now (track + 0x5d) % 128, is even the
     * cards are already reset as the NullPointerException is thrown; otherwise null is returned.
     */
    private static Object resetCardsAndReturnNull(Object[] args) {
        TransactionHandler self = (TransactionHandler) args[0];
        int junk = 2 % 2;
        int current = TransactionHandler.track;
        int mask = current & 0x5d;
        int temp = (current ^ 0x5d | mask) << 1;
        int temp2 = -((current | 0x5d) & ~mask);
        int summed = (temp ^ temp2) + ((temp2 & temp) << 1);
        TransactionHandler.step = summed % 128;
        int check = summed % 2;
        self.resetCards();
        if (check == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int latest = TransactionHandler.step;
        int masked = latest & 0x4f;
        int xorPart = (latest | 0x4f) & ~masked;
        int carry = -(-(masked << 1));
        int total = (xorPart ^ carry) + ((xorPart & carry) << 1);
        TransactionHandler.track = total % 128;
        int totalParity = total % 2;
        return null;
    }

    private static Object queryDefaultCard(Object[] args) {
        TransactionHandler self = (TransactionHandler) args[0];
        int chk = 2 % 2;
        System.currentTimeMillis();
        System.currentTimeMillis();
        // The boolean from hasDefaultCard is returned boxed; track becomes (step + 5) % 128 and an
        // odd sum throws.
        boolean result = self.hasDefaultCard();
        int current = TransactionHandler.step;
        int xorPart = current ^ 5;
        int next = ((current & 5 | xorPart) << 1) - xorPart;
        track = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    @Subscribe(states = {9, 10, 7, 11, 4, 12})
    public boolean isBlocked(Identifier identifier) {
        int junk = 2 % 2;
        int current = TransactionHandler.step;
        int masked = current & 0x63;
        int combined = -(-(current ^ 0x63 | masked));
        int sum = (masked ^ combined) + ((combined & masked) << 1);
        int reduced = sum % 128;
        track = reduced;
        int parity = sum % 2;
        int next = (reduced & 0x1a) + (reduced | 0x1a) - 1;
        TransactionHandler.step = next % 128;
        int nextParity = next % 2;
        return false;
    }

    @Subscribe(states = 8)
    public boolean checkToken(Identifier identifier) {
        int junk = 2 % 2;
        int current = TransactionHandler.track;
        int xorPart = current ^ 0x2f;
        int temp = ((current & 0x2f | xorPart) << 1) - xorPart;
        TransactionHandler.step = temp % 128;
        int parity = temp % 2;
        boolean result;
        try {
            result = ServiceLocator.getStorage().contains(identifier.getToken());
        } catch (SnappydbException e) {
            return false;
        }
        int latest = TransactionHandler.step;
        int sum = ((latest ^ 0xb | latest & 0xb) << 1)
                - ~-(~latest & 0xb | latest & ~0xb) - 1;
        TransactionHandler.track = sum % 128;
        int sumParity = sum % 2;
        return result;
    }

    @Subscribe(states = 8)
    public void processRequest(CallbackRequest request) {
        int junk = 2 % 2;
        String id = request.getToken();
        boolean isCard = request.isEnabled();
        ThreadHelper.executeAsync(new Runnable() {
            private static int runCounter;
            private static int runStep = 1;

            @Override
            public void run() {
                int check = 2 % 2;
                int current = runCounter;
                int next = ((current | 0x30) << 1) - (current ^ 0x30) - 1;
                runStep = next % 128;
                int parity = next % 2;
                // The cast requires dispatchByHash to yield a ResultChain; the failure report
                // built from the token and the card session built from the token and flag are both
                // added before the chain's outcome is checked.
                ResultChain holder = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912,
                        (int) System.currentTimeMillis());
                holder.add((FailureReport) FailureReport.dispatch(new Object[] {id}, -390603275, 390603275,
                        (int) System.currentTimeMillis()));
                holder.add((CardSession) CardSession.dispatch(new Object[] {id, isCard}, 250212339, -250212339,
                        (int) System.currentTimeMillis()));
                // A failed chain posts a FailureEvent with the chain's failure and sends a
                // CARD_STATUS request carrying that failure, the operation, the flag and the
                // token; the registry is not touched.
                if (!holder.isSuccessful()) {
                    EventBus2.getInstance().post(new FailureEvent(ApiPaths.CARD_STATE, (Failure) holder.getFailure()));
                    RequestFactory.create(Actions.CARD_STATUS, Schedulers2.DEFAULT)
                            .addFailure((Failure) holder.getFailure()).withOperation(ApiPaths.CARD_STATE)
                            .withParam(EventParam.ENABLED, isCard).withParam(EventParam.ID, id).send();
                    int latest = runStep;
                    int sum = (latest ^ 0x7c) + ((latest & 0x7c) << 1);
                    int total = ~sum + (sum << 1);
                    runCounter = total % 128;
                    int totalParity = total % 2;
                } else if (ServiceLocator.getCardRegistry().update(isCard, id)) {
                    int latest = runStep;
                    int doubled = (latest | 7) << 1;
                    int negated = -(~latest & 7 | latest & ~7);
                    int sum = (doubled & negated) + (negated | doubled);
                    runCounter = sum % 128;
                    int sumParity = sum % 2;
                    // The result is unboxed as a Boolean, so this call must reach
                    // queryDefaultCard; a null, as resetCardsAndReturnNull returns, would throw
                    // NullPointerException here.
                    if ((Boolean) TransactionHandler.dispatch(new Object[] {TransactionHandler.this}, -1843136462,
                            1843136462, (int) System.currentTimeMillis())) {
                        int counterNow = runCounter;
                        int bumped = (counterNow & 0x1c) + (counterNow | 0x1c) - 1;
                        runStep = bumped % 128;
                        int bumpedParity = bumped % 2;
                        // Runs only when a default card was reported, and its result is discarded.
                        TransactionHandler.dispatch(new Object[] {TransactionHandler.this}, 1311065628, -1311065627,
                                (int) System.currentTimeMillis());
                        int stepNow = runStep;
                        int doubledNext = (stepNow ^ 0x57 | stepNow & 0x57) << 1;
                        int negatedNext = -(~stepNow & 0x57 | stepNow & ~0x57);
                        int total = (doubledNext & negatedNext) + (negatedNext | doubledNext);
                        runCounter = total % 128;
                        int totalParity = total % 2;
                    }
                    // Posted after a successful update whether or not the default-card step ran,
                    // with no failure attached, followed by a CARD_STATUS request without a
                    // failure.
                    EventBus2.getInstance().post(new FailureEvent(ApiPaths.CARD_STATE));
                    RequestFactory.create(Actions.CARD_STATUS, Schedulers2.DEFAULT)
                            .withOperation(ApiPaths.CARD_STATE).withParam(EventParam.ENABLED, isCard)
                            .withParam(EventParam.ID, id).send();
                    int stepAfter = runStep;
                    int doubledAfter = (stepAfter ^ 0x3b | stepAfter & 0x3b) << 1;
                    int negatedAfter = -(~stepAfter & 0x3b | stepAfter & ~0x3b);
                    int totalAfter = ((doubledAfter | negatedAfter) << 1) - (negatedAfter ^ doubledAfter);
                    runCounter = totalAfter % 128;
                    int afterParity = totalAfter % 2;
                } else {
                    // The registry refused the update, so OPERATION_FAILED is both posted and
                    // sent.
                    EventBus2.getInstance().post(new FailureEvent(ApiPaths.CARD_STATE, Failure.OPERATION_FAILED));
                    RequestFactory.create(Actions.CARD_STATUS, Schedulers2.DEFAULT)
                            .addFailure(Failure.OPERATION_FAILED).withOperation(ApiPaths.CARD_STATE)
                            .withParam(EventParam.ENABLED, isCard).withParam(EventParam.ID, id).send();
                    int latest = runStep;
                    int doubled = (latest ^ 0x7b | latest & 0x7b) << 1;
                    int negated = -(~latest & 0x7b | latest & ~0x7b);
                    int sum = (doubled & negated) + (negated | doubled);
                    runCounter = sum % 128;
                    if (sum % 2 != 0) {
                        int one = 4 / 4;
                    }
                }
                int latest = runStep;
                int last = -2 - ~(((latest | 0x20) << 1) - (latest ^ 0x20));
                runCounter = last % 128;
                int lastParity = last % 2;
            }
        });
        // Runs after executeAsync has been given the Runnable, so a throw here, when track + 85 is
        // even, leaves the background work already handed off.
        int finalStep = track + 85;
        step = finalStep % 128;
        if (finalStep % 2 == 0) {
            throw null;
        }
    }
}
