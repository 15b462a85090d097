/*
 * Keeps one lazily created shared handler that writes a card's init state onto a signed
 * credential, saves it, and then either posts an app event or marks the card INITIALIZED,
 * depending on the payment mode the locator reports. getInstance calls dispatchLookup, which
 * passes only its array argument on to lookupInstance. lookupInstance creates the instance on
 * first use and returns the stored one after that. The static flag and stateValue counters are
 * rewritten by lookupInstance and handle, and every caller shares them.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.PaymentMode;

import org.json.JSONException;

public class CardInitHandler {

    /**
     * Stays null until lookupInstance first runs; after that, every call reuses this one object.
     */
    private static CardInitHandler instance = null;
    private static int flag = 1;
    private static int stateValue = 0;

    /**
     * The three int arguments are never read. The result comes from lookupInstance alone.
     */
    public static Object dispatchLookup(Object[] args, int first, int second, int third) {
        return lookupInstance(args);
    }

    /**
     * The constructor is private, so instances come only from lookupInstance.
     */
    private CardInitHandler() {
    }

    private static Object lookupInstance(Object[] args) {
        int zero = 2 % 2;
        int counter = CardInitHandler.flag + 73;
        stateValue = counter % 128;
        create: {
            if (counter % 2 != 0) {
                CardInitHandler existing = instance;
                int crash = 64 / 0;
                if (existing != null) {
                    break create;
                }
            } else if (instance != null) {
                break create;
            }
            // Runs only when no instance exists yet. Later calls break out of the labelled block
            // and return the stored object.
            instance = new CardInitHandler();
            int flagValue = CardInitHandler.flag;
            int createdStep = (flagValue & 0x5d) - ~-(-(flagValue | 0x5d)) - 1;
            stateValue = createdStep % 128;
            int createdParity = createdStep % 2;
        }
        CardInitHandler current = instance;
        int flagValue = CardInitHandler.flag;
        int masked = flagValue & 0x1f;
        int step = masked + (flagValue ^ 0x1f | masked);
        stateValue = step % 128;
        int parity = step % 2;
        return current;
    }

    /**
     * cardInitState is written into the card info before prepare and save, so the saved credential
     * carries the new state.
     */
    public void handle(SignedCredential ec, String cardInitState) {
        int zero = 2 % 2;
        int entryCounter = CardInitHandler.flag + 84;
        int entryStep = ~entryCounter + (entryCounter << 1);
        CardInitHandler.stateValue = entryStep % 128;
        int entryParity = entryStep % 2;
        ec.getKeyHolder().getDetails().getCardInfo().setInitState(cardInitState);
        PaymentMode mode;
        resolve: {
            try {
                // prepare runs before save, so the factory stores the prepared credential. A
                // MessageDecoder2 or JSONException from these steps, or from reading the mode,
                // switches to MANUAL.
                ec.prepare();
                ServiceLocator.getPolicyFactory().save(ec);
                mode = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                        (int) System.currentTimeMillis())).getPaymentMode();
            } catch (MessageDecoder2 | JSONException e) {
                // The MANUAL fallback sends the card down the repository status update below
                // rather than the event post.
                mode = PaymentMode.MANUAL;
                break resolve;
            }
            int resolvedState = CardInitHandler.stateValue;
            int doubled = (resolvedState | 0x49) << 1;
            int negated = -(~resolvedState & 0x49 | resolvedState & ~0x49);
            int resolvedStep = (doubled ^ negated) + ((negated & doubled) << 1);
            CardInitHandler.flag = resolvedStep % 128;
            int resolvedParity = resolvedStep % 2;
        }

        // Only AUTOMATIC posts an event on the bus for the credential's context. Every other mode,
        // including the MANUAL fallback, sets the card to INITIALIZED in the repository.
        if (mode.equals(PaymentMode.AUTOMATIC)) {
            int state = CardInitHandler.stateValue;
            int mixed = state ^ 0x2b;
            int doubled = (state & 0x2b | mixed) << 1;
            int negated = -mixed;
            int step = (doubled ^ negated) + ((doubled & negated) << 1);
            CardInitHandler.flag = step % 128;
            int parity = step % 2;
            EventBus2.getOrCreate(ec.getContext())
                    .post((AppEvent) AppEvent.dispatch(new Object[]{ReflectiveLookup.fetchFirstState().getGetScrollContentTextStr(6)},
                    -1999101227, 1999101227, (int) System.currentTimeMillis()));
            int stateAfter = CardInitHandler.stateValue;
            int stepAfter = ((stateAfter | 0x27) << 1) - (~stateAfter & 0x27 | stateAfter & ~0x27);
            CardInitHandler.flag = stepAfter % 128;
            int parityAfter = stepAfter % 2;
        } else {
            ServiceLocator.getCardRepository().updateStatus(ec.getCardId(), CardStatus.INITIALIZED);
            int step = CardInitHandler.stateValue + 77;
            CardInitHandler.flag = step % 128;
            int parity = step % 2;
        }
        int flagValue = CardInitHandler.flag;
        int finalStep = (flagValue ^ 0x55) + ((flagValue & 0x55) << 1);
        CardInitHandler.stateValue = finalStep % 128;
        if (finalStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public static CardInitHandler getInstance() {
        return (CardInitHandler) dispatchLookup(new Object[0], 789178955, -789178955, (int) System.currentTimeMillis());
    }
}
