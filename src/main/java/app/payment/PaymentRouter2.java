/*
 * Routes a payment-mode request to the event channel found by its request key, sending an event
 * built from selection 5 for manual mode and from selection 6 for any other mode. The static
 * counters lastState and sequence are advanced on each call, and the parity of their sums picks
 * the branch taken.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.PaymentMode;

public class PaymentRouter2 {

    private static int lastState;
    private static int sequence = 1;

    @Subscribe(scheme = CardScheme.PURE, states = {5, 6})
    public void route(PaymentModeRequest request) {
        int a = 2 % 2;
        int state = lastState;
        // The XOR plus shifted AND equals state + 75; from the start value 0 this gives 75, which
        // is odd, and only an odd sum reaches the routing below.
        int pending = (state ^ 0x4b) + ((state & 0x4b) << 1);
        sequence = pending % 128;
        if (pending % 2 != 0) {
            request.getRequestKey();
            if (request.getPaymentMode() == PaymentMode.MANUAL) {
                int state1 = lastState;
                int common = state1 & 0x2f;
                int merged = -(-(state1 ^ 0x2f | common));
                // This reduces to state1 + 47, because the AND part plus the OR part adds the two
                // operands.
                int mix = (common & merged) + (merged | common);
                sequence = mix % 128;
                EventDispatcher channel;
                Object event;
                // Both arms fetch the same channel and build the same selection-5 event, so a
                // manual request is always sent with post.
                if (mix % 2 == 0) {
                    channel = EventBus2.getOrCreate(request.getRequestKey());
                    event = AppEvent.dispatch(new Object[]{ReflectiveLookup.getSharedInstance().select(5)}, -1999101227, 1999101227,
                            (int) System.currentTimeMillis());
                } else {
                    channel = EventBus2.getOrCreate(request.getRequestKey());
                    event = AppEvent.dispatch(new Object[]{ReflectiveLookup.getSharedInstance().select(5)}, -1999101227, 1999101227,
                            (int) System.currentTimeMillis());
                }
                channel.post((AppEvent) event);
            } else {
                // Any mode other than manual is sent with publish and uses selection 6.
                EventBus2.getOrCreate(request.getRequestKey())
                        .publish((AppEvent) AppEvent.dispatch(new Object[]{ReflectiveLookup.getSharedInstance().select(6)}, -1999101227, 1999101227,
                        (int) System.currentTimeMillis()));
                int seq = sequence;
                int common = seq & 0x25;
                int merged = -(-(seq ^ 0x25 | common));
                // By the same identity this is seq + 37.
                int mix = ((common | merged) << 1) - (merged ^ common);
                lastState = mix % 128;
                if (mix % 2 != 0) {
                    int i = 4 / 5;
                }
            }
            int seq2 = sequence;
            // This adds 31; for example, after a manual call that starts from 0, sequence is 47
            // and lastState becomes 78.
            int mix2 = (seq2 ^ 0x1f) + ((seq2 & 0x1f) << 1);
            lastState = mix2 % 128;
            int i2 = mix2 % 2;
            return;
        }
        request.getRequestKey();
        request.getPaymentMode();
        PaymentMode mode = PaymentMode.MANUAL;
        ((Object) null).hashCode();
        throw null;
    }
}
