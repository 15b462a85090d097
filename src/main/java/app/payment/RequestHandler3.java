/*
 * Handles a Mastercard StringKey message at priority 5: it prepares the message, then passes the
 * payload as CardDetails, along with its value, to the payment config.
 */
package app.payment;

public class RequestHandler3 {
    private static int guard = 0;
    private static int guardStep = 1;


    @Subscribe(priority = 5, scheme = CardScheme.MASTERCARD)
    public void handle(StringKey msg) {
        int i = 2 % 2;
        int current = RequestHandler3.guard;
        // (a & b) + (a | b) equals a + b, so a guard of 0 gives 11. The later form gives guard +
        // 67.
        int sum = (current & 0xb) + (current | 0xb);
        guardStep = sum % 128;
        int parity = sum % 2;
        msg.prepare();
        ReflectionHelper.getPaymentConfig().process((app.payment.CardDetails) msg.getPayload(), msg.getValue());
        int currentAfter = RequestHandler3.guard;
        int next = ((currentAfter | 0x43) << 1) - (currentAfter ^ 0x43);
        guardStep = next % 128;
        int parityAfter = next % 2;
    }
}
