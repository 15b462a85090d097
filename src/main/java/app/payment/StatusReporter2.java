/*
 * Keeps one lazily created StatusReporter2 and forwards status reports to a command built from the
 * card status service proxy. getInstance goes through resolve and createInstance, and reportStatus
 * fills in CardScheme.NONE before delegating to reportStatusWithMode. Both static counters are
 * stepped modulo 128 on each call, and their parity decides whether a call ends in
 * ArithmeticException.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CardStatus;

/**
 * Reports card status changes through the card status command service.
 */
public class StatusReporter2 {

    /**
     * Set once by createInstance and returned on every later call.
     */
    private static StatusReporter2 instance;
    private static int cancelState;
    private static int displayState = 1;

    /**
     * The three int arguments and args are ignored.
     */
    public static Object resolve(Object[] args, int a, int b, int c) {
        return createInstance(args);
    }

    private static Object createInstance(Object[] args) {
        int counter = cancelState + 21;
        displayState = counter % 128;
        if (counter % 2 == 0) {
            // always throws ArithmeticException
            int trap = 1 / 0;
        }
        if (instance == null) {
            instance = new StatusReporter2();
            cancelState = (displayState + 25) % 128;
        }
        StatusReporter2 result = instance;
        displayState = (cancelState + 5) % 128;
        return result;
    }

    private StatusReporter2() {
    }

    public static StatusReporter2 getInstance() {
        return (StatusReporter2) resolve(new Object[0], -783175807, 783175807, (int) System.currentTimeMillis());
    }

    /**
     * Defaults the scheme to CardScheme.NONE. On the branch that then throws, the report is still
     * sent first.
     */
    public void reportStatus(String status, CardCallback callback, CardStatus cardStatus) {
        int counter = cancelState + 37;
        displayState = counter % 128;
        if (counter % 2 == 0) {
            reportStatusWithMode(status, callback, cardStatus, CardScheme.NONE);
            // always throws ArithmeticException
            int trap = 49 / 0;
        } else {
            reportStatusWithMode(status, callback, cardStatus, CardScheme.NONE);
        }
    }

    /**
     * Looks up the service proxy again on each call, asks it for a new CardStatusCommandCtrl and
     * executes it with cardStatus first and mode last. The trailing trap runs only after execute
     * returns.
     */
    public void reportStatusWithMode(String status, CardCallback callback, CardStatus cardStatus, CardScheme mode) {
        int counter = cancelState + 85;
        displayState = counter % 128;
        Object proxy = ApiService12.CardStatusCommand.lookupServiceProxy(
                new Object[0], -1807164822, 1807164824, (int) System.currentTimeMillis());
        CardStatusCommandCtrl cmd = ((ApiService12.CardStatusCommand.ServiceProxy) proxy).createCommand();
        cmd.execute(cardStatus, status, callback, mode);
        if (counter % 2 == 0) {
            // always throws ArithmeticException
            int trap = 74 / 0;
        }
    }
}
