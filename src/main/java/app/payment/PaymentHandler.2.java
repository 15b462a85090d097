package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiStrings;

@Annotated
public class PaymentHandler extends WalletCardManager {
    private static int flagA;
    private static int flagB = 1;

    @EventFilter(codes = {8, 11})
    public byte[] buildRequest(StatusModel statusModel) {
        int unused = 2 % 2;
        int current = flagA;
        int ndx = (current & 2) + (current | 2) - 1;
        flagB = ndx % 128;
        int parity = ndx % 2;
        RequestFactory.create(Actions.PAYMENT_REQUEST, Schedulers2.KEY_DEFAULT).addValue(EventParam.CARD_ID, statusModel.getCard().getId()).sendInBackground();
        byte[] publicKey = ((KeyStoreManager) ServiceLocator.dispatchByHash(new Object[0], -246267154, 246267165,
                (int) System.currentTimeMillis())).getPublicKey();
        int next = flagA;
        int mixed = next ^ 0x3b;
        int nextNdx = ((next & 0x3b | mixed) << 1) - mixed;
        flagB = nextNdx % 128;
        int nextParity = nextNdx % 2;
        return publicKey;
    }

    @EventFilter(codes = {8, 11})
    public void onPayment(CardKeyRecord cardKeyRecord) {
        int unused = 2 % 2;
        RequestFactory.RequestBuilder builder = RequestFactory.create(Actions.PAYMENT_RESULT, Schedulers2.KEY_DEFAULT).build().addValue(EventParam.CARD_ID, cardKeyRecord.getCard().getId()).complete();
        EventBus2.getInstance().postEvent(new PaymentEvent(cardKeyRecord.getKeyId(), cardKeyRecord.getKeyData(), builder.getResponse()));
        builder.finish();
        int current = flagB;
        int masked = current & 0x1d;
        int ndx = masked + (current ^ 0x1d | masked);
        flagA = ndx % 128;
        if (ndx % 2 != 0) {
            int quotient = 68 / 0;
        }
    }

    @EventFilter(codes = {9, 10, 11, 4, 12})
    public void onFailure(CardKeyRecord cardKeyRecord) {
        int unused = 2 % 2;
        RequestFactory.create(Actions.PAYMENT_RESULT, Schedulers2.KEY_DEFAULT).build().addValue(EventParam.CARD_ID, cardKeyRecord.getCard().getId()).addFailure(Failure.D).sendAll();
        EventBus2.getInstance().postEvent(new FailureEvent(ApiStrings.PAYMENT, Failure.D));
        int current = flagB;
        int doubled = (current ^ 0x2f | current & 0x2f) << 1;
        int negated = -(~current & 0x2f | current & ~0x2f);
        int ndx = ((doubled | negated) << 1) - (negated ^ doubled);
        flagA = ndx % 128;
        if (ndx % 2 != 0) {
            int quotient = 31 / 0;
        }
    }

    @EventFilter(codes = {8, 11})
    public void onCallback(AddCardRequest addCardRequest) {
        int unused = 2 % 2;
        int current = flagB;
        int sum = (current ^ 0x74) + ((current & 0x74) << 1);
        int ndx = ~sum + (sum << 1);
        flagA = ndx % 128;
        if (ndx % 2 != 0) {
            ServiceLocator.getPrimaryFactory().send(addCardRequest);
            int quotient = 10 / 0;
        } else {
            ServiceLocator.getPrimaryFactory().send(addCardRequest);
        }
    }
}
