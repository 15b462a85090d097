/*
 * Runs the add-card step after a check. isEligible saves the AddCardInfo and returns true only for
 * a type-1 request whose card id is non-blank, whose stored card passes both CryptoUtils.noneNull
 * tests and whose token service is VTS. execute looks the card id up in the card store again. If
 * CryptoUtils.noneNull is false for that lookup, it submits a RequestContext with a PaymentFlow
 * callback on EventBus2. Otherwise it posts a FailureEvent carrying Failure.D. Either callback
 * sends an ADD_CARD request and removes the card from the store.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.usecase.enrollment.add.card.model.AddCardInfo;
import com.cysafen.cbp.usecase.enrollment.add.card.model.CardInfoKey;

public class AddCardTask implements AddCardHandler {
    /**
     * Static counters shared by every AddCardTask and rewritten on each call, always from the
     * other counter and reduced with % 128.
     */
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * Set by isEligible and read by execute and by both callbacks, so execute needs isEligible to
     * have run first because it reads this field without a null check.
     */
    AddCardInfo cardInfo;

    @Override // app.payment.AddCardHandler
    public void execute() {
        int i = 2 % 2;
        int i2 = stateB;
        stateA = ((i2 & 17) + (i2 | 17)) % 128;
        // The add request goes out only when CryptoUtils.noneNull returns false for the stored
        // card under this id; any other result takes the else branch and reports a failure
        // instead.
        if (!CryptoUtils.noneNull(ServiceLocator.getCardStore().find(this.cardInfo.getInfo(CardInfoKey.CARD_ID)))) {
            // The anonymous PaymentFlow travels with the request, and the @OnSuccess and
            // @OnFailure markers select which of its methods handles the outcome.
            EventBus2.getInstance().submit(new RequestContext(this.cardInfo.getInfo(CardInfoKey.CARD_ID), Listener.ADD_CARD, new PaymentFlow() {
                private static int stateC;
                private static int stateD = 1;

                @Override // app.payment.PaymentFlow
                @OnSuccess
                public void refresh() {
                    int i3 = 2 % 2;
                    int i4 = stateD + 43;
                    stateC = i4 % 128;
                    // Each outcome ends by sending the ADD_CARD operation code and removing the
                    // stored card, so the entry under this id is gone once the request completes
                    // either way.
                    RequestFactory.create(Actions.ADD_CARD, Schedulers2.PRIMARY).put(EventParam.OPERATION, Listener.ADD_CARD.getCode()).send();
                    ServiceLocator.getCardStore().remove(AddCardTask.this.cardInfo.getInfo(CardInfoKey.CARD_ID));
                    int i6 = stateD;
                    stateC = ((((i6 | 70) << 1) - (i6 ^ 70)) - 1) % 128;
                }

                @Override // app.payment.PaymentFlow
                @OnFailure
                public void onFailure(Failure failure) {
                    int i3 = 2 % 2;
                    // The failure is first posted as a FailureEvent with the card id and then
                    // attached to the outgoing request through addFailure, both before the store
                    // entry is removed.
                    EventBus2.getInstance().submit(new FailureEvent(ApiPaths.ADD_CARD, failure, new Object[]{AddCardTask.this.cardInfo.getInfo(CardInfoKey.CARD_ID)}));
                    RequestFactory.create(Actions.ADD_CARD, Schedulers2.PRIMARY).addFailure(failure).put(EventParam.OPERATION, Listener.ADD_CARD.getCode()).send();
                    ServiceLocator.getCardStore().remove(AddCardTask.this.cardInfo.getInfo(CardInfoKey.CARD_ID));
                    int i4 = stateC;
                    int i5 = i4 & 5;
                    int i6 = (i4 ^ 5) | i5;
                    int i7 = (i5 & i6) + (i6 | i5);
                    stateD = i7 % 128;
                    if (i7 % 2 == 0) {
                        throw null;
                    }
                }
            }));
            int i3 = stateA;
            stateB = ((((i3 ^ 91) | (i3 & 91)) << 1) - ~-((~i3 & 91) | (i3 & ~91)) - 1) % 128;
        } else {
            // Failure.D is reported for this id without submitting any request, and the card store
            // is left unchanged.
            EventBus2.getInstance().submit(new FailureEvent(ApiPaths.ADD_CARD, Failure.D, new Object[]{this.cardInfo.getInfo(CardInfoKey.CARD_ID)}));
            int i4 = stateA;
            stateB = ((i4 ^ 63) + ((i4 & 63) << 1)) % 128;
        }
        int i5 = stateA;
        int i6 = (i5 ^ 15) + ((i5 & 15) << 1);
        stateB = i6 % 128;
        if (i6 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override // app.payment.AddCardHandler
    public boolean isEligible(AddCardInfo addCardInfo) {
        int i = 2 % 2;
        boolean z = false;
        int i1 = stateA;
        int i2 = (((i1 ^ 87) | (i1 & 87)) << 1) - ((~i1 & 87) | (i1 & ~87));
        stateB = i2 % 128;
        // Stored before any check, so cardInfo is replaced even when the method returns false.
        this.cardInfo = addCardInfo;
        String cancel = addCardInfo.getInfo(CardInfoKey.CARD_ID);
        // Each failed condition skips the rest and leaves z false; for example, a type-2 request
        // returns false without touching the card store.
        if (addCardInfo.getType() == 1) {
            i2 = stateA;
            stateB = ((i2 ^ 9) + ((i2 & 9) << 1)) % 128;
            if (!CryptoUtils.isBlankString(cancel)) {
                int i7 = stateB + 4;
                int i8 = ~i7 + (i7 << 1);
                stateA = i8 % 128;
                boolean missing;
                // both branches look the card up; the first one fails on its empty array
                if (i8 % 2 == 0) {
                    Object[] objects = new Object[0];
                    objects[0] = ServiceLocator.getCardStore().find(cancel);
                    missing = CryptoUtils.noneNull(objects);
                } else {
                    missing = CryptoUtils.noneNull(ServiceLocator.getCardStore().find(cancel));
                }
                // The card is fetched again rather than reused, and its reference is tested only
                // when the first noneNull result was false.
                if (!missing && !CryptoUtils.noneNull(ServiceLocator.getCardStore().find(cancel).getReference())) {
                    i2 = stateB;
                    stateA = ((((i2 ^ 107) | (i2 & 107)) << 1) - ((i2 | 107) & ~(i2 & 107))) % 128;
                    // Only a card on the VTS token service sets z to true.
                    if (ServiceLocator.getCardStore().find(cancel).getServiceType() == TokenServiceType.VTS) {
                        i2 = stateA;
                        stateB = ((i2 ^ 43) + ((i2 & 43) << 1)) % 128;
                        stateB = ((i2 & 5) + (i2 | 5)) % 128;
                        z = true;
                    }
                }
            }
        }
        if (!z) {
            int i3 = stateB + 55;
            stateA = i3 % 128;
        }
        int i4 = stateA + 99;
        stateB = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return z;
    }
}
