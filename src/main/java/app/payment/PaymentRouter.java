package app.payment;

import com.cysafen.cbp.wallet.common.model.PaymentMode;

public class PaymentRouter {

    private static int branchState;

    private static int branchToggle = 1;

    // Posts the session field 5 for manual payments and field 6 otherwise
    @Subscribe(states = {5, 6}, scheme = CardScheme.VISA)
    public void routePayment(PaymentModeRequest req) {
        int i = 2 % 2;
        int current = branchState;
        int i1 = (current & 3) + (current | 3);
        branchToggle = i1 % 128;
        int i2 = i1 % 2;
        req.getRouteKey();
        int i3;
        if (req.getPaymentMode() == PaymentMode.MANUAL) {
            int toggle = branchToggle;
            int i4 = toggle ^ 0x3f;
            int i5 = (toggle & 0x3f | i4) << 1;
            int i6 = -i4;
            int i7 = (i5 & i6) + (i5 | i6);
            branchState = i7 % 128;
            int i8 = i7 % 2;
            EventBus.getOrCreate(req.getRouteKey())
                    .post((AppEvent) AppEvent.dispatch(new Object[]{CryptoUtils2.getSessionModel().fetchField(5)},
                            -1999101227, 1999101227, (int) System.currentTimeMillis()));
            int toggle1 = branchToggle;
            int i9 = toggle1 & 7;
            int i10 = toggle1 ^ 7 | i9;
            i3 = (i9 & i10) + (i10 | i9);
            branchState = i3 % 128;
        } else {
            EventBus.getOrCreate(req.getRouteKey())
                    .post((AppEvent) AppEvent.dispatch(new Object[]{CryptoUtils2.getSessionModel().fetchField(6)},
                            -1999101227, 1999101227, (int) System.currentTimeMillis()));
            int current1 = branchState;
            int i4 = current1 & 0x43;
            int i5 = -(-(current1 ^ 0x43 | i4));
            i3 = ((i4 | i5) << 1) - (i5 ^ i4);
            branchToggle = i3 % 128;
        }
        int i4 = i3 % 2;
        int current1 = branchState;
        int i5 = current1 & ~0x4d | ~current1 & 0x4d;
        int i6 = (current1 & 0x4d) << 1;
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        branchToggle = i7 % 128;
        if (i7 % 2 == 0) {
            throw null;
        }
    }

}
