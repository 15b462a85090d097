/*
 * Provides a single PaymentModeController that applies a card name to a session and then acts on
 * the session's payment mode. Instances come only through obtainInstance, which creates the
 * controller lazily. configurePayment refreshes the session and applies the policy before reading
 * the mode, and falls back to MANUAL when any of that fails. It then posts an AppEvent to the
 * session alias's bus for AUTOMATIC or reports the card as INITIALIZED. The bitwise expressions
 * that update stateIndex and stateToggle are additions written with bit operations, reduced modulo
 * 128.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.PaymentMode;

import org.json.JSONException;

/**
 * Controls the payment mode
 */
public class PaymentModeController {
    private static int stateIndex;
    private static int stateToggle = 1;
    private static PaymentModeController instance = null;

    /**
     * key, check and time are not read; the result depends only on the shared instance.
     */
    public static Object dispatch(Object[] args, int key, int check, int time) {
        return obtainInstance(args);
    }

    private PaymentModeController() {
    }

    /**
     * Creates the controller on first use and returns that same controller on later calls.
     */
    private static Object obtainInstance(Object[] args) {
        int ignored = 2 % 2;
        int toggle = PaymentModeController.stateToggle;
        int masked = toggle & 0x6b;
        // (t ^ k | t & k) equals t | k, and (t | k) & ~(t & k) equals t ^ k, so this is 2(t | k) -
        // (t ^ k), which is t + k. With t = 1 that is 214 - 106 = 108 = 1 + 107.
        int next = ((toggle ^ 0x6b | masked) << 1) - ((toggle | 0x6b) & ~masked);
        PaymentModeController.stateIndex = next % 128;
        int parity = next % 2;
        if (instance == null) {
            instance = new PaymentModeController();
            int createdIndex = PaymentModeController.stateIndex;
            // (i ^ k) + 2(i & k) equals i + k, so this step adds 87.
            int createdStep = (createdIndex ^ 0x57) + ((createdIndex & 0x57) << 1);
            PaymentModeController.stateToggle = createdStep % 128;
            int createdParity = createdStep % 2;
        }
        PaymentModeController controller = instance;
        int index = PaymentModeController.stateIndex;
        int step = ((index | 0x12) << 1) - (index ^ 0x12) - 1;
        PaymentModeController.stateToggle = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return controller;
    }

    public void configurePayment(SessionContext sessionSnapshot, String cardName) {
        int ignored = 2 % 2;
        int toggle = PaymentModeController.stateToggle;
        int next = (toggle ^ 0x20) + ((toggle & 0x20) << 1) - 1;
        PaymentModeController.stateIndex = next % 128;
        int parity = next % 2;
        // The card name is written into the card data before refresh and policy application run on
        // the session.
        sessionSnapshot.getCardData().applyValue(cardName);
        PaymentMode paymentMode;
        resolve: {
            // A WalletSecurityException or JSONException from refresh, the policy or the settings
            // lookup makes the mode MANUAL and skips the counter update below.
            try {
                sessionSnapshot.refresh();
                ServiceProvider.getPolicyFactory().applyTo(sessionSnapshot);
                paymentMode = ((PaymentSettings) ServiceProvider.dispatch(new Object[0], -1481583596, 1481583609,
                        (int) System.currentTimeMillis())).getPaymentMode();
            } catch (WalletSecurityException | JSONException e) {
                paymentMode = PaymentMode.MANUAL;
                break resolve;
            }
            int resolvedIndex = PaymentModeController.stateIndex;
            int resolvedMask = resolvedIndex & 0x73;
            int combined = -(-(resolvedIndex ^ 0x73 | resolvedMask));
            // The mask is a subset of combined, so the step is (i & k) + (i | k), which equals i +
            // 115.
            int resolvedStep = (resolvedMask & combined) + (combined | resolvedMask);
            PaymentModeController.stateToggle = resolvedStep % 128;
            int resolvedParity = resolvedStep % 2;
        }

        // Only AUTOMATIC posts an event. MANUAL and any other mode report the card as INITIALIZED
        // instead.
        if (paymentMode.equals(PaymentMode.AUTOMATIC)) {
            int automaticIndex = PaymentModeController.stateIndex;
            int automaticMask = automaticIndex & 0x5d;
            int automaticStep = ((automaticIndex | 0x5d) & ~automaticMask) - ~(automaticMask << 1) - 1;
            PaymentModeController.stateToggle = automaticStep % 128;
            EventDispatcher channel;
            Object event;
            // Counter parity picks which EventConfig parameter, 4 or 6, is wrapped into the
            // AppEvent. Both cases post to the bus for the session alias.
            if (automaticStep % 2 == 0) {
                channel = EventBus2.getOrCreate(sessionSnapshot.getAlias());
                event = AppEvent.dispatch(new Object[]{EventConfig.getInstance().getParam(4)}, -1999101227, 1999101227,
                        (int) System.currentTimeMillis());
            } else {
                channel = EventBus2.getOrCreate(sessionSnapshot.getAlias());
                event = AppEvent.dispatch(new Object[]{EventConfig.getInstance().getParam(6)}, -1999101227, 1999101227,
                        (int) System.currentTimeMillis());
            }
            channel.post((AppEvent) event);
        } else {
            ServiceProvider.getCardEventNotifier().sendCardStateChanged(sessionSnapshot.getCardRef(), CardStatus.INITIALIZED);
            int manualToggle = PaymentModeController.stateToggle;
            int manualStep = ((manualToggle | 0x54) << 1) - (manualToggle ^ 0x54) - 1;
            PaymentModeController.stateIndex = manualStep % 128;
            int manualParity = manualStep % 2;
        }
        int index = PaymentModeController.stateIndex;
        // sum is index + 72, and ~sum + 2·sum equals sum - 1, so the step is index + 71.
        int sum = ((index | 0x48) << 1) - (index ^ 0x48);
        int step = ~sum + (sum << 1);
        PaymentModeController.stateToggle = step % 128;
        if (step % 2 == 0) {
            int trap = 40 / 0;
        }
    }

    public static PaymentModeController getInstance() {
        // The key and time arguments do not affect the result, because dispatch does not read
        // them.
        return (PaymentModeController) dispatch(new Object[0], 1256309894, -1256309894, (int) System.currentTimeMillis());
    }
}
