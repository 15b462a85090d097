/*
 * Handles VISA payment events at priority 5. It consumes the event, obtains a PaymentModeHandler
 * through CryptoUtils.dispatch, and passes it the event's card and value as the reference ID.
 */
package app.payment;

/**
 * Listener déclenché pour un paiement VISA, qui applique le mode de paiement
 * à la carte reçue.
 */
public class PaymentCallback {

    /**
     * flowStep and flowSeed are static counters reassigned as a value % 128 on entry and exit.
     * Nothing in this handler branches on them.
     */
    private static int flowStep;
    private static int flowSeed = 1;

    @Subscribe(scheme = CardScheme.VISA, priority = 5)
    public void processPayment(StringKey event) {
        int zero = 2 % 2;
        int step = flowStep;
        int diff = step ^ 0x55;
        int doubled = (step & 0x55 | diff) << 1;
        int negated = -diff;
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        flowSeed = next % 128;
        int parity = next % 2;
        // Consuming comes first, so it has already happened if applying the mode throws.
        event.consume();
        PaymentModeHandler paymentModeHandler = ((PaymentModeHandler) CryptoUtils.dispatch(new Object[0], 374519113, -374519113, (int) System.currentTimeMillis()));
        // getCard must return a PaymentCard, or the cast throws ClassCastException.
        paymentModeHandler.applyPaymentMode((PaymentCard) event.getCard(), event.getValue());
        int seed = flowSeed;
        int exitNext = (seed & 0x13) + (seed | 0x13);
        flowStep = exitNext % 128;
        int exitParity = exitNext % 2;
    }
}
