/*
 * Keeps one shared factory per class in a static field, created lazily by getInstance. Its
 * initialize method posts ten newly built handler objects to EventBus2, one after another in a
 * fixed order. Each replenishment getter returns a new ReplenishmentImpl on every call. One getter
 * builds it with no arguments and the other builds it from a card.
 */
package com.cysafen.cbp.visa.boot.scheme.factory;

import app.payment.CardActivationHandler;
import app.payment.CardEnroller;
import app.payment.CardholderVerifier;
import app.payment.Card2;
import payment.Basket;
import app.payment.CvmVerifier2;
import app.payment.EventBus2;
import app.payment.PaymentCallback;
import app.payment.PaymentCardHandler;
import app.payment.PaymentRouter;
import app.payment.PaymentTransaction;
import payment.PaymentValidator;
import payment.ReplenishmentImpl;
import app.payment.ReplenishmentService;
import payment.ResponseHandler;
import payment.StoredValueException;

public class SchemeServiceFactoryImpl implements StoredValueException {

    /**
     * This field is private to this class, so a subclass that declares its own static instance
     * keeps a separate object.
     */
    private static StoredValueException instance = null;

    public static StoredValueException getInstance() {
        // The object is built only on the first call, and every later call returns that same
        // object.
        if (instance == null) {
            instance = new com.cysafen.cbp.visa.boot.scheme.factory.SchemeServiceFactoryImpl();
        }
        return instance;
    }

    @Override
    public void initialize() {
        EventBus2.postEvent(new PaymentCallback());
        EventBus2.postEvent(new PaymentRouter());
        EventBus2.postEvent(new CardholderVerifier());
        EventBus2.postEvent(new CvmVerifier2());
        EventBus2.postEvent(new CardActivationHandler());
        EventBus2.postEvent(new CardEnroller());
        EventBus2.postEvent(new PaymentTransaction());
        EventBus2.postEvent(new PaymentValidator());
        EventBus2.postEvent(new PaymentCardHandler());
        EventBus2.postEvent(new ResponseHandler());
    }

    @Override
    public ReplenishmentService getReplenishmentService() {
        // Each call returns a new object, so callers do not share replenishment state through this
        // factory.
        return new ReplenishmentImpl();
    }

    @Override
    public ReplenishmentService getReplenishmentService(Card2 card) {
        // The card must really be a Basket, or the cast throws ClassCastException; a null card
        // passes through the cast unchanged.
        return new ReplenishmentImpl((Basket) card);
    }
}
