/*
 * Keeps the card data between two calls: validate stores the AddCardInfo it is given and reports
 * whether it passes, and submit then posts whatever was stored last. The static stateA and stateB
 * counters are shared by every instance and advance on each call, but the result depends on them
 * only through which branch validate takes.
 */
package app.payment;

import com.cysafen.cbp.usecase.enrollment.add.card.model.AddCardField;
import com.cysafen.cbp.usecase.enrollment.add.card.model.AddCardInfo;

/**
 * Default submission implementation: keeps the validated card info and posts it
 * on the event bus wrapped in an {@link AddCardEvent}.
 */
public class AddCardSubmitter implements AddCardHandler {

    /**
     * Set by validate even when validation fails, so submit must follow a validate call; until
     * then it is null.
     */
    private AddCardInfo addCardInfo;
    private static int stateA = 1;
    private static int stateB;

    @Override
    public boolean validate(AddCardInfo addCardInfo) {
        int i = 2 % 2;
        int counterA = stateA;
        // This works out to counterA + 37; with the initial stateA of 1 it gives 38, so stateB
        // becomes 38.
        int i1 = ((counterA | 0x26) << 1) - (counterA ^ 0x26) - 1;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        this.addCardInfo = addCardInfo;
        int status = addCardInfo.getStatus();
        boolean valid = false;
        checked: {
            rejected: {
                // Only status 1 can lead to a true result; any other status skips to the code
                // after the rejected block with valid still false.
                if (status == 1) {
                    int counterB = stateB;
                    int i3 = ((counterB | 0x61) << 1) - (counterB ^ 0x61);
                    stateA = i3 % 128;
                    // The parity of i3, which is stateB + 97, picks which of two forms of the
                    // required-value check runs.
                    if (i3 % 2 == 0) {
                        Object[] values = new Object[0];
                        values[0] = addCardInfo.getValue(AddCardField.REQUIRED_VALUE);
                        if (ByteUtils.noneNull(values)) {
                            break rejected;
                        }
                    } else if (ByteUtils.noneNull(addCardInfo.getValue(AddCardField.REQUIRED_VALUE))) {
                        break rejected;
                    }
                    int counterA1 = stateA;
                    int i4 = counterA1 ^ 0x43;
                    int i5 = ((counterA1 & 0x43 | i4) << 1) - ~-i4 - 1;
                    stateB = i5 % 128;
                    int i6 = i5 % 2;
                    // Reached only when status is 1 and the noneNull check did not break out to
                    // rejected.
                    valid = true;
                    break checked;
                }
            }
            int counterB = stateB;
            int i3 = -2 - ~((counterB ^ 0x72) + ((counterB & 0x72) << 1));
            stateA = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 5 / 4;
            }
        }
        int counterA2 = stateA;
        int i3 = counterA2 & 0x55;
        int i4 = ((counterA2 | 0x55) & ~i3) - ~-(-(i3 << 1)) - 1;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        return valid;
    }

    @Override
    public void submit() {
        int i = 2 % 2;
        // Posts the info kept by the most recent validate call, whether or not that call returned
        // true.
        EventBus2.getInstance().post(new AddCardEvent(this.addCardInfo));
        int counterA = stateA;
        int i1 = (counterA & 0x31) - ~(counterA | 0x31) - 1;
        stateB = i1 % 128;
        int i2 = i1 % 2;
    }
}
