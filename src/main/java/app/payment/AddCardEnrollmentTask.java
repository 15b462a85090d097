/*
 * Enrolls a card: canHandle stores an AddCardInfo on the instance and accepts it only for a
 * parity-chosen type and a passing reference check, and execute then posts that card's reference
 * with the notifier identifier through a remote client. Results reach EventBus2 as BusEvent3
 * events under ApiPaths.ADD_CARD. They are posted directly for missing card info or a JSON error,
 * and from the callback on a remote failure. execute reads the field that canHandle sets, so
 * canHandle must run first.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.usecase.enrollment.add.card.model.AddCardInfo;
import com.cysafen.cbp.usecase.enrollment.add.card.model.CardField;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCardEnrollmentTask implements AddCardHandler {
    /**
     * Counters shared by all instances and rewritten by both methods; the parity of values derived
     * from them picks the type canHandle accepts.
     */
    private static int stepA = 1;
    private static int stepB = 0;
    /**
     * Set by canHandle and read by execute, so execute sees whatever card was last offered to
     * canHandle, even a rejected one.
     */
    private AddCardInfo cardInfo;

    @Override
    public void execute() {
        int parity = 2 % 2;
        int step = stepA + 17;
        stepB = step % 128;
        int stepParity = step % 2;
        // The request is built only when CryptoUtils.noneNull returns false for cardInfo; a true
        // result is reported as MISSING_CARD_INFO instead.
        if (!CryptoUtils.noneNull(this.cardInfo)) {
            try {
                String identifier = ServiceLocator.getNotifier().getIdentifier();
                // The body pairs the card's REFERENCE value with the notifier identifier; if
                // building it throws JSONException, post is never reached and INVALID_JSON is
                // posted.
                NameValuePair2 pair = new NameValuePair2(this.cardInfo.getValue(CardField.REFERENCE), identifier);
                ((RemoteApi2.RequestHandler.HandlerFactory) RemoteApi2.RequestHandler.obtain(new Object[0], -100804657,
                        100804660, (int) System.currentTimeMillis())).getClient().post(new JsonReporter() {
                    private static int anonStep = 1;
                    private static int anonCount = 0;

                    @Override
                    public void onSuccess(JSONObject jSONObject) {
                        int parity = 2 % 2;
                        int current = anonStep;
                        int next = ((current | 0x77) << 1) - (current ^ 0x77);
                        anonCount = next % 128;
                        if (next % 2 != 0) {
                            int crash = 42 / 0;
                        }
                    }

                    @Override
                    public void onFailure(Failure failure) {
                        int parity = 2 % 2;
                        // A remote failure is forwarded together with getDetails(), so ADD_CARD
                        // subscribers receive both the cause and its details.
                        EventBus2.getInstance().post(new BusEvent3(ApiPaths.ADD_CARD, failure, getDetails()));
                        int current = anonStep;
                        int both = current & 0x49;
                        int either = (current | 0x49) & ~both;
                        int doubled = -(-(both << 1));
                        int next = (either ^ doubled) + ((either & doubled) << 1);
                        anonCount = next % 128;
                        int nextParity = next % 2;
                    }
                }, CardScheme.VTS, pair.toJson());
                int current = stepA;
                int next = (current & ~0x1b | ~current & 0x1b) + ((current & 0x1b) << 1);
                stepB = next % 128;
                int nextParity = next % 2;
            } catch (JSONException e) {
                EventBus2.getInstance().post(new BusEvent3(ApiPaths.ADD_CARD, Failure.INVALID_JSON));
            }
        } else {
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.ADD_CARD, Failure.MISSING_CARD_INFO));
            int current = stepB;
            int next = (current & 0x73) + (current | 0x73);
            stepA = next % 128;
            int nextParity = next % 2;
        }
        // -2 - ~x equals x - 1, so last is stepA + 91; with stepA = 1 that is 92, which is even,
        // so the method returns normally instead of reaching throw null.
        int last = -2 - ~(stepA + 92);
        stepB = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
    }

    @Override // app.payment.AddCardHandler
    public boolean canHandle(AddCardInfo addCardInfo) {
        int parity = 2 % 2;
        int current = stepB;
        int both = current & 0x41;
        int either = current ^ 0x41 | both;
        boolean accepted = true;
        // both + either reduces to stepB + 0x41, so with stepB = 0 the step is 65, which is odd,
        // and the card passes here only if its type is 1.
        int step = (both ^ either) + ((either & both) << 1);
        stepA = step % 128;
        boolean rejected;
        if (step % 2 == 0) {
            this.cardInfo = addCardInfo;
            rejected = addCardInfo.getType() != 0;
        } else {
            this.cardInfo = addCardInfo;
            rejected = addCardInfo.getType() != 1;
        }
        if (!rejected) {
            int before = stepA;
            int mixed = ((before | 0x70) << 1) - (before ^ 0x70) - 1;
            stepB = mixed % 128;
            if (mixed % 2 != 0) {
                Object[] values = new Object[0];
                values[1] = addCardInfo.getValue(CardField.REFERENCE);
                rejected = !!CryptoUtils.noneNull(values);
            } else {
                // On this path a true noneNull result for the reference rejects the card, matching
                // execute's treatment of cardInfo.
                rejected = CryptoUtils.noneNull(addCardInfo.getValue(CardField.REFERENCE));
            }
        }
        if (!rejected) {
            int advanced = stepB + 125;
            int wrapped = advanced % 128;
            stepA = wrapped;
            int advancedParity = advanced % 2;
            int high = (wrapped ^ 0x75 | wrapped & 0x75) << 1;
            int low = -(~wrapped & 0x75 | wrapped & ~0x75);
            int sum = ((high | low) << 1) - (high ^ low);
            stepB = sum % 128;
            int sumParity = sum % 2;
        } else {
            int before = stepB;
            int mixed = (before & 0x18) + (before | 0x18) - 1;
            stepA = mixed % 128;
            if (mixed % 2 == 0) {
                int unused = 5 / 4;
            }
            accepted = false;
        }
        int current2 = stepB;
        // last is stepB + 103; an even value leaves through throw null, so a result is returned
        // only when last is odd.
        int last = (current2 & 0x67) + (current2 | 0x67);
        stepA = last % 128;
        if (last % 2 == 0) {
            throw null;
        }
        return accepted;
    }
}
