/*
 * Validates card details and then submits them for enrollment. isValid stores the AddCardInfo it
 * receives on the instance and accepts it only when the entry mode is 3 and the PAN, expiry date
 * and CVV fields are all non-empty. submit then reads that stored info, so isValid must run first.
 * submit packs the PAN, an id from ServiceLocator, the expiry and the CVV into a KeyValueRecord,
 * turns it into JSON and executes it through a handler from the injector graph. Missing info, JSON
 * errors and handler failures are posted on EventBus2 as ENROLLMENT FailureEvents, and both
 * methods also step two static counters.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ErrorDomain;
import com.cysafen.cbp.usecase.enrollment.add.card.model.AddCardInfo;
import com.cysafen.cbp.usecase.enrollment.add.card.model.CardField;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCardStep implements AddCardHandler {
    /**
     * Shared by every instance; submit and isValid replace them with sums reduced modulo 128, and
     * the parity of those sums picks branches in both methods.
     */
    private static int flowState = 1;
    private static int flowCounter;

    /**
     * Assigned only by isValid, whether its check passes or not, and read by submit; until isValid
     * has run on this instance it is null.
     */
    private AddCardInfo addCardInfo;

    @Override
    public void submit() {
        int unused = 2 % 2;
        // ~start + (start << 1) equals start - 1, so entry is flowCounter + 113; with flowCounter
        // 0 that gives 113, which is odd and selects the branch that checks addCardInfo directly.
        int start = AddCardStep.flowCounter + 114;
        int entry = ~start + (start << 1);
        flowState = entry % 128;
        // Leaving the inner block with break missing falls into the MISSING_CARD_INFO report;
        // break done jumps past it to the shared counter step at the end.
        done: {
            missing: {
                if (entry % 2 == 0) {
                    Object[] args = new Object[0];
                    args[1] = addCardInfo;
                    if (CryptoUtils.isEmpty(args)) {
                        break missing;
                    }
                } else if (CryptoUtils.isEmpty(addCardInfo)) {
                    break missing;
                }
                try {
                    // The id obtained here becomes the second field of the record, between the PAN
                    // and the expiry date.
                    final String result = ServiceLocator.getInstance().getId();
                    // trustKey.toJson() is evaluated as an argument before execute runs, so a
                    // JSONException from it means execute is never called and control goes to the
                    // catch below.
                    KeyValueRecord trustKey = new KeyValueRecord(addCardInfo.getField(CardField.PAN), result,
                            addCardInfo.getField(CardField.EXPIRY_DATE),
                            addCardInfo.getField(CardField.CVV));
                    ((AppModule.Injector.Graph) AppModule.Injector.resolve(new Object[0], -100804657, 100804660,
                            (int) System.currentTimeMillis())).newHandler().execute(new JsonReporter() {
                        private static int reportState;
                        private static int reportCounter = 1;

                        @Override
                        public void report(final JSONObject jsonObject) {
                            int unused = 2 % 2;
                            int next = reportState + 43;
                            reportCounter = next % 128;
                            int parity = next % 2;
                        }

                        @Override
                        public void reportFailure(final Failure failure) {
                            int unused = 2 % 2;
                            EventBus2.getInstance().post(new FailureEvent(ErrorDomain.ENROLLMENT, failure));
                            int counter = reportCounter;
                            // toggled is counter XOR 0x65 and carry is twice the shared bits, so
                            // next is counter + 101; with reportCounter 1 it is 102 and
                            // reportState becomes 102.
                            int toggled = counter & ~0x65 | ~counter & 0x65;
                            int carry = -(-((counter & 0x65) << 1));
                            int next = (toggled ^ carry) + ((carry & toggled) << 1);
                            reportState = next % 128;
                            int parity = next % 2;
                        }
                    }, CardScheme.VTS, trustKey.toJson());
                } catch (JSONException e) {
                    // A failure to build the JSON is reported as INVALID_DATA; break done skips
                    // the success-path counter step but still runs the final one.
                    EventBus2.getInstance().post(new FailureEvent(ErrorDomain.ENROLLMENT, Failure.INVALID_DATA));
                    break done;
                }
                int counter = AddCardStep.flowCounter;
                // These steps add 0x43 to the counter: toggled is counter XOR 0x43, carry is twice
                // counter AND 0x43, and twice their OR minus their XOR is their sum, so a counter
                // of 5 yields 72.
                int masked = counter & 0x43;
                int toggled = (counter | 0x43) & ~masked;
                int carry = -(-(masked << 1));
                int next = ((toggled | carry) << 1) - (toggled ^ carry);
                flowState = next % 128;
                int parity = next % 2;
                break done;
            }
            // Reached only through break missing, when the stored card info is judged empty.
            EventBus2.getInstance().post(new FailureEvent(ErrorDomain.ENROLLMENT, Failure.MISSING_CARD_INFO));
            int counter = AddCardStep.flowCounter;
            // ~-x is x - 1, so this reduces to twice (counter | 0x31) minus (counter ^ 0x31),
            // which is counter + 49.
            int next = ((counter | 0x31) << 1) - ~-(~counter & 0x31 | counter & ~0x31) - 1;
            flowState = next % 128;
            int parity = next % 2;
        }
        int counter = AddCardStep.flowCounter;
        // Runs on every exit path; the XOR-plus-carry sum makes next equal counter + 73.
        int toggled = counter ^ 0x49;
        int carry = (counter & 0x49) << 1;
        int next = (toggled ^ carry) + ((carry & toggled) << 1);
        flowState = next % 128;
        int parity = next % 2;
    }

    @Override
    public boolean isValid(AddCardInfo info) {
        int unused = 2 % 2;
        int counter = AddCardStep.flowCounter;
        // This is counter + 31, so flowState starts at 31 when flowCounter is 0.
        int start = ((counter | 0x20) << 1) - (counter ^ 0x20) - 1;
        AddCardStep.flowState = start % 128;
        int startParity = start % 2;
        // Stored before any check, so submit later sees this info even when this method returns
        // false.
        addCardInfo = info;
        int entryMode = info.getEntryMode();
        boolean valid = false;
        done: {
            invalid: {
                // Only entry mode 3 can pass; any other mode falls through to the failure step and
                // returns false.
                if (entryMode == 3) {
                    int modeState = AddCardStep.flowState;
                    // modeShifted is twice (state | 0x7d) and modeNegated is -(state ^ 0x7d), so
                    // modeStep is state + 125; with flowState 31 that is 156 and flowCounter
                    // becomes 28.
                    int modeShifted = (modeState ^ 0x7d | modeState & 0x7d) << 1;
                    int modeNegated = -(~modeState & 0x7d | modeState & ~0x7d);
                    int modeStep = (modeShifted ^ modeNegated) + ((modeNegated & modeShifted) << 1);
                    AddCardStep.flowCounter = modeStep % 128;
                    int modeParity = modeStep % 2;
                    if (!CryptoUtils.isEmpty(info.getField(CardField.PAN))) {
                        int panState = AddCardStep.flowState;
                        // Adds 0x4a and subtracts one, giving state + 73.
                        int panStep = (panState ^ 0x4a) + ((panState & 0x4a) << 1) - 1;
                        AddCardStep.flowCounter = panStep % 128;
                        int panParity = panStep % 2;
                        if (!CryptoUtils.isEmpty(info.getField(CardField.EXPIRY_DATE))) {
                            int expiryState = AddCardStep.flowState;
                            int expiryMasked = expiryState & 0x73;
                            int expiryMixed = expiryState ^ 0x73 | expiryMasked;
                            // expiryMixed equals state | 0x73, and the sum of the AND and the OR
                            // is state + 115; its parity picks which of the two CVV checks below
                            // runs.
                            int expiryStep = (expiryMasked & expiryMixed) + (expiryMixed | expiryMasked);
                            AddCardStep.flowCounter = expiryStep % 128;
                            if (expiryStep % 2 != 0) {
                                Object[] args = new Object[0];
                                args[0] = info.getField(CardField.CVV);
                                if (CryptoUtils.isEmpty(args)) {
                                    break invalid;
                                }
                            } else if (CryptoUtils.isEmpty(info.getField(CardField.CVV))) {
                                break invalid;
                            }
                            int validCounter = AddCardStep.flowCounter;
                            // counter + 51, written to flowState on the only path that sets valid
                            // to true.
                            int validStep = ((validCounter | 0x33) << 1) - (validCounter ^ 0x33);
                            AddCardStep.flowState = validStep % 128;
                            int validParity = validStep % 2;
                            valid = true;
                            break done;
                        }
                    }
                }
            }
            // Reached when the mode is not 3 or the PAN, expiry or CVV is empty; failStep works
            // out to state + 71.
            int failState = AddCardStep.flowState;
            int failMasked = failState & 0x47;
            int failMixed = failState ^ 0x47 | failMasked;
            int failStep = ((failMasked | failMixed) << 1) - (failMixed ^ failMasked);
            AddCardStep.flowCounter = failStep % 128;
            int failParity = failStep % 2;
        }
        int endCounter = AddCardStep.flowCounter;
        int endMasked = endCounter & 0x1d;
        // ~-(-y) is -y - 1 with y = counter | 0x1d, so endStep is (counter & 0x1d) + (counter |
        // 0x1d), which is counter + 29; this runs whether the result is true or false.
        int endStep = endMasked - ~-(-(endCounter ^ 0x1d | endMasked)) - 1;
        AddCardStep.flowState = endStep % 128;
        int endParity = endStep % 2;
        return valid;
    }

}
