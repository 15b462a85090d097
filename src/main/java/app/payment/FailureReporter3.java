/*
 * Posts card-adding outcomes and failures as BusEvent3 events on the EventBus2 root path, and
 * starts or stops the inherited delayed scheduling around them. It is a single lazily created
 * instance reached through getInstance, which goes through obtainInstance to getInstance1.
 * handleRequest restarts scheduling, then verifies the card; if verification throws an
 * IllegalArgumentException, it stops and posts INVALID_CARD_DATA. reportFailure stops and posts
 * the given failure, while onCancelled posts CANCELLED without stopping.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

public class FailureReporter3 extends DelayedTaskScheduler {
    private static int counter = 0;
    private static int counter2 = 1;
    /**
     * Created on the first getInstance1 call and reused afterward.
     */
    private static FailureReporter3 instance;

    private FailureReporter3() {
    }

    private static Object getInstance1(Object[] args) {
        int i = 2 % 2;
        int current = counter;
        // step is counter + 0x3f. With counter 0 it is 63, which is odd, so the throw is skipped.
        int step = (current ^ 0x3f) + ((current & 0x3f) << 1);
        counter2 = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (FailureReporter3.instance == null) {
            FailureReporter3.instance = new FailureReporter3();
            int current2 = counter;
            int low = current2 & 0x55;
            int high = -(-(current2 ^ 0x55 | low));
            int step2 = (low & high) + (high | low);
            counter2 = step2 % 128;
            int parity = step2 % 2;
        }
        FailureReporter3 result = FailureReporter3.instance;
        int current3 = counter;
        int low = current3 & 0x2d;
        int step3 = ((current3 ^ 0x2d | low) << 1) - ((current3 | 0x2d) & ~low);
        counter2 = step3 % 128;
        int parity = step3 % 2;
        return result;
    }

    public void handleRequest(final AddCardRequest addCardRequest) {
        int i = 2 % 2;
        int current = counter2;
        int step = (current ^ 0x62) + ((current & 0x62) << 1) - 1;
        counter = step % 128;
        int parity = step % 2;
        // Restarting before verification means the stop in the catch ends the run started here.
        // Exceptions other than IllegalArgumentException propagate with scheduling left running.
        this.restart();
        try {
            CardRegistry.findCard(addCardRequest.getAddCardInfo()).verify();
            int current2 = counter2;
            int low = current2 & 0x41;
            int high = current2 | 0x41;
            int step2 = (low & high) + (high | low);
            counter = step2 % 128;
            int parity2 = step2 % 2;
        }
        catch (IllegalArgumentException ex) {
            this.stop();
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.ROOT, Failure.INVALID_CARD_DATA));
        }
        int current3 = counter;
        int low = current3 & 0x31;
        int doubled = (current3 ^ 0x31 | low) << 1;
        int negated = -((current3 | 0x31) & ~low);
        int step3 = ((doubled | negated) << 1) - (negated ^ doubled);
        counter2 = step3 % 128;
        if (step3 % 2 == 0) {
            // An even final step ends the call with a NullPointerException even after successful
            // verification.
            throw null;
        }
    }

    public void reportFailure(final Failure failure) {
        int i = 2 % 2;
        // Scheduling is stopped before the failure is posted, so no delayed task keeps running
        // afterward.
        this.stop();
        EventBus2.getInstance().post(new BusEvent3(ApiPaths.ROOT, failure));
        int current = counter;
        int low = current & 0x47;
        int step = low + (current ^ 0x47 | low);
        counter2 = step % 128;
        int parity = step % 2;
    }

    @Override
    public void onCancelled() {
        int i = 2 % 2;
        EventBus2.getInstance().post(new BusEvent3(ApiPaths.ROOT, Failure.CANCELLED));
        int current = counter2;
        int low = current & 0x13;
        int doubled = (current ^ 0x13 | low) << 1;
        int negated = -((current | 0x13) & ~low);
        int step = (doubled & negated) + (negated | doubled);
        counter = step % 128;
        int parity = step % 2;
    }

    @Override
    public String toString() {
        int i = 2 % 2;
        int current = counter;
        int step = ((current | 0x57) << 1) - (current ^ 0x57);
        counter2 = step % 128;
        int parity = step % 2;
        // The runtime class's simple name is returned, not a fixed string.
        final String simpleName = this.getClass().getSimpleName();
        int current2 = counter2;
        int doubled = (current2 ^ 0x1b | current2 & 0x1b) << 1;
        int negated = -(~current2 & 0x1b | current2 & ~0x1b);
        int step2 = (doubled ^ negated) + ((negated & doubled) << 1);
        counter = step2 % 128;
        if (step2 % 2 != 0) {
            int trap = 15 / 0;
        }
        return simpleName;
    }

    public static FailureReporter3 getInstance() {
        // The hash pair and the truncated current time have no effect, because obtainInstance
        // ignores its int arguments.
        return (FailureReporter3) obtainInstance(new Object[0], 784256333, -784256333, (int) System.currentTimeMillis());
    }

    public static Object obtainInstance(final Object[] array, int n, final int n2, final int n3) {
        return getInstance1(array);
    }
}
