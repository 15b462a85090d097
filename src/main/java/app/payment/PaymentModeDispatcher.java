/*
 * Sets or reads the wallet's payment mode through a single static dispatch method. execute packs
 * the mode and callback into an array and currentMode passes an empty one. Each supplies a
 * selector pair that dispatch checks to choose setPaymentMode or readPaymentMode. Both paths send
 * an analytics request, use the shared WalletEngine instance only when isReady() holds, and
 * rewrite the static counters branchSeed and branchCounter.
 */
package app.payment;

import com.cysafen.cbp.application.CardActionHelper;
import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.wallet.common.model.PaymentMode;

public class PaymentModeDispatcher extends CardActionHelper {
    // Counters driving the opaque branch predicates.
    private static int branchSeed = 1;
    /**
     * Every write to either counter stores a value reduced modulo 128, and neither counter reaches
     * a returned result.
     */
    private static int branchCounter;

    public static void execute(PaymentMode mode, Callback callback) {
        // The mode comes first and the callback second, which is the order setPaymentMode's casts
        // expect. The selector pair sums to zero, so dispatch takes the setter path.
        PaymentModeDispatcher.dispatch(new Object[]{mode, callback}, -1951718987, 1951718987, (int) System.currentTimeMillis());
    }

    public static PaymentMode currentMode() {
        // The selector pair sums to 1, so dispatch takes the read path. That path never indexes
        // the empty array.
        return (PaymentMode) dispatch(new Object[0], 1372988625, -1372988624, (int) System.currentTimeMillis());
    }

    // The selector arguments pick the setter path or the getter path.
    public static Object dispatch(Object[] args, final int value1, final int value2, final int value3) {
        // Bit by bit, the check below works out to value1 + value2 with value3 cancelling out. A
        // sum of exactly 1 reads and any other sum sets.
        int both = ~(~value1 | ~value2);
        int either = value1 | value2;
        if (value1 * -755 + value2 * -755 + both * 1512 + (~(either | value3) | both) * -756 + (either | ~value3) * 756 != 1) {
            return setPaymentMode(args);
        }
        return readPaymentMode(args);
    }

    private static Object setPaymentMode(Object[] args) {
        PaymentMode paymentMode = (PaymentMode) args[0];
        Callback callback = (Callback) args[1];
        int i = 2 % 2;
        int i1 = branchSeed + 67;
        branchCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        // Without a callback, the call is only reported as an analytics failure carrying the
        // mode's name, and nothing is submitted.
        if (callback == null) {
            RequestFactory.create(AnalyticsEvent.SET_PAYMENT_MODE, AnalyticsKey.DEFAULT).addFailure(Failure.MISSING_CALLBACK).addValue(ParamKey.PAYMENT_MODE, paymentMode.name()).sendRequest();
            int i2 = -2 - ~(branchSeed + 22);
            branchCounter = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 3 / 3;
            }
        } else {
            int i2;
            // When not ready, the callback goes to executeWithCallback for SET_PAYMENT_MODE
            // instead of a request being submitted.
            if (!isReady()) {
                int seed = branchSeed;
                int i3 = seed & 0x3d;
                int i4 = -(-(seed ^ 0x3d | i3));
                int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
                branchCounter = i5 % 128;
                int i6 = i5 % 2;
                executeWithCallback(AnalyticsEvent.SET_PAYMENT_MODE, callback);
                int counter = branchCounter;
                int i7 = counter & 0x2b;
                i2 = i7 + (counter ^ 0x2b | i7);
                branchSeed = i2 % 128;
            } else {
                // The analytics event is sent before the PaymentModeRequest carrying the mode and
                // callback is submitted to the engine.
                RequestFactory.create(AnalyticsEvent.SET_PAYMENT_MODE, AnalyticsKey.DEFAULT).addValue(ParamKey.PAYMENT_MODE, paymentMode.name()).sendRequest();
                WalletEngine.getInstance().submit(new PaymentModeRequest(paymentMode, callback));
                int seed = branchSeed;
                // The xor plus the shifted and is plain addition, so this is branchSeed + 35. For
                // example, 1 + 35 = 36.
                i2 = (seed ^ 0x23) + ((seed & 0x23) << 1);
                branchCounter = i2 % 128;
            }
            int i3 = i2 % 2;
        }
        int seed = branchSeed;
        int i2 = seed & 0x1d;
        int i3 = seed | 0x1d;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        branchCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return null;
    }

    private static Object readPaymentMode(Object[] args) {
        int i = 2 % 2;
        int seed = branchSeed;
        int i1 = (seed ^ 0x15) + ((seed & 0x15) << 1);
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        // When not ready, the read is cancelled and MANUAL is returned without querying the
        // engine.
        if (!isReady()) {
            int seed1 = branchSeed;
            int i3 = ((seed1 | 0x4b) << 1) - (seed1 ^ 0x4b);
            branchCounter = i3 % 128;
            if (i3 % 2 != 0) {
                cancelOperation(AnalyticsEvent.GET_PAYMENT_MODE);
                throw null;
            }
            cancelOperation(AnalyticsEvent.GET_PAYMENT_MODE);
            int i4 = branchSeed + 126;
            int i5 = ~i4 + (i4 << 1);
            branchCounter = i5 % 128;
            int i6 = i5 % 2;
            PaymentMode paymentMode = PaymentMode.MANUAL;
            if (i6 != 0) {
                int i7 = 24 / 0;
            }
            return paymentMode;
        }
        // The query uses a fresh ValueToken and reads the result as a PaymentMode, with MANUAL
        // passed as the array argument. The event below then records the name of the mode that was
        // read.
        PaymentMode paymentMode = WalletEngine.getInstance().query(new ValueToken()).readAs(PaymentMode.class, new PaymentMode[]{PaymentMode.MANUAL});
        RequestFactory.create(AnalyticsEvent.GET_PAYMENT_MODE, AnalyticsKey.DEFAULT).addValue(ParamKey.PAYMENT_MODE, paymentMode.name()).sendRequest();
        int counter = branchCounter;
        int i3 = counter & 1;
        int i4 = counter ^ 1 | i3;
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        branchSeed = i5 % 128;
        int i6 = i5 % 2;
        return paymentMode;
    }
}
