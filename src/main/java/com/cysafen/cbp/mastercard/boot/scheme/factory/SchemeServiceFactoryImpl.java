/*
 * Acts as the Mastercard scheme service factory. It keeps one lazily created shared instance. Its
 * initialize method posts twelve new handler objects to EventBus2 in a fixed order. Two methods
 * each return a new BaseCallbackHandler as the ReplenishmentService, one of them bound to a card
 * context.
 */
package com.cysafen.cbp.mastercard.boot.scheme.factory;

import app.payment.MastercardModule;
import app.payment.MastercardObserver;
import app.payment.MastercardSubscriber;
import app.payment.CardTransactionHandler;
import app.payment.ReplenishmentService;
import app.payment.MastercardListener;
import app.payment.CvmHandler2;
import app.payment.PinVerifier;
import app.payment.SessionContext;
import app.payment.PinVerifier2;
import app.payment.CvmAuthenticator;
import app.payment.RequestHandler3;
import app.payment.BaseCallbackHandler;
import app.payment.StoredValueException;
import app.payment.Card2;
import app.payment.PaymentModeHandler2;
import app.payment.EventBus2;
import app.payment.MastercardReceiver;

public class SchemeServiceFactoryImpl implements StoredValueException {

    /**
     * Null until the first getInstance call. The MDES subclass declares its own field, so the two
     * classes never share this object.
     */
    private static StoredValueException instance;
    
    /**
     * Builds the object on first use, returns that same object on later calls, and exposes it only
     * through the interface type.
     */
    public static StoredValueException getInstance() {
        if (instance == null) {
            instance = new SchemeServiceFactoryImpl();
        }
        return instance;
    }

    @Override
    public void initialize() {
        EventBus2.postEvent(new PaymentModeHandler2());
        EventBus2.postEvent(new MastercardReceiver());
        EventBus2.postEvent(new PinVerifier());
        EventBus2.postEvent(new CvmHandler2());
        EventBus2.postEvent(new MastercardSubscriber());
        EventBus2.postEvent(new MastercardListener());
        EventBus2.postEvent(new MastercardObserver());
        EventBus2.postEvent(new CardTransactionHandler());
        EventBus2.postEvent(new CvmAuthenticator());
        EventBus2.postEvent(new PinVerifier2());
        EventBus2.postEvent(new RequestHandler3());
        EventBus2.postEvent(new MastercardModule());
    }

    @Override
    public ReplenishmentService getReplenishmentService() {
        return new BaseCallbackHandler();
    }

    @Override
    public ReplenishmentService getReplenishmentService(Card2 context) {
        // At runtime the card must be a SessionContext, or the cast throws ClassCastException; a
        // null card passes the cast unchanged.
        return new BaseCallbackHandler((SessionContext) context);
    }
}
