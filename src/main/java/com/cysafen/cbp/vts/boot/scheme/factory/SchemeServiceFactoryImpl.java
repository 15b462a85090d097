/*
 * Extends the base scheme factory and hides its getInstance with a lazily created single instance
 * of its own. initialize first runs the base registrations and then registers more handlers in
 * three stages. Five handlers go through EventBus2.invokeHidden, nine go through
 * EventBus2.postEvent, and three card tasks go to CardRegistry. The replenishment getters are
 * overridden to return a new CommandHandler instead of the base ReplenishmentImpl.
 */
package com.cysafen.cbp.vts.boot.scheme.factory;

import app.payment.ActionRouter;
import app.payment.AddCardEnrollmentTask;
import app.payment.AddCardStep;
import app.payment.AddCardTask;
import payment.Basket;
import app.payment.BitMixer;
import app.payment.Card2;
import app.payment.CardEventHandler;
import app.payment.CardRegistry;
import app.payment.CardSyncHandler3;
import app.payment.CommandHandler;
import app.payment.EventBus2;
import app.payment.EventHandler;
import payment.MessageHandler;
import payment.NotificationHandler;
import app.payment.PayloadBuilder;
import payment.PaymentInitializer;
import payment.ReceiptHandler;
import app.payment.ReplenishmentService;
import payment.StatusHandler;
import payment.StoredValueException;
import payment.SyncHandler;
import app.payment.TokenActionHandler;
import payment.ValidationHandler;

/**
 * Scheme service factory that registers additional handlers on top of the base factory.
 */

public final class SchemeServiceFactoryImpl extends com.cysafen.cbp.visa.boot.scheme.factory.SchemeServiceFactoryImpl
        implements StoredValueException {

    /**
     * This is separate from the base class's private instance, so the two getInstance methods can
     * each hold a different object.
     */
    private static StoredValueException instance = null;

    /**
     * The constructor is private, so getInstance is the only way to obtain this subclass.
     */
    private SchemeServiceFactoryImpl() {
    }

    /**
     * This static method hides the base one, so the declared class of the call decides which
     * singleton is returned.
     */
    public static StoredValueException getInstance() {
        if (instance == null) {
            instance = new SchemeServiceFactoryImpl();
        }
        return instance;
    }

    @Override
    public void initialize() {
        // The base ten handlers are posted before any of this class's handlers, which keeps that
        // order on the bus.
        super.initialize();
        // Each handler is wrapped in a one-element array and passed with the same two constants.
        // The cast to int keeps only the low 32 bits of the current time, so the value wraps and
        // can be negative.
        EventBus2.invokeHidden(new Object[]{new CardEventHandler()}, -370079092, 370079092, (int) System.currentTimeMillis());
        EventBus2.invokeHidden(new Object[]{new PayloadBuilder()}, -370079092, 370079092, (int) System.currentTimeMillis());
        EventBus2.invokeHidden(new Object[]{new ActionRouter()}, -370079092, 370079092, (int) System.currentTimeMillis());
        EventBus2.invokeHidden(new Object[]{new TokenActionHandler()}, -370079092, 370079092, (int) System.currentTimeMillis());
        EventBus2.invokeHidden(new Object[]{new PaymentInitializer()}, -370079092, 370079092, (int) System.currentTimeMillis());
        EventBus2.postEvent(new ReceiptHandler());
        EventBus2.postEvent(new BitMixer());
        EventBus2.postEvent(new EventHandler());
        EventBus2.postEvent(new MessageHandler());
        EventBus2.postEvent(new ValidationHandler());
        EventBus2.postEvent(new CardSyncHandler3());
        EventBus2.postEvent(new StatusHandler());
        EventBus2.postEvent(new NotificationHandler());
        EventBus2.postEvent(new SyncHandler());
        // The card tasks are registered last, after every bus handler has been posted.
        CardRegistry.register(new AddCardTask());
        CardRegistry.register(new AddCardEnrollmentTask());
        CardRegistry.register(new AddCardStep());
    }

    @Override
    public ReplenishmentService getReplenishmentService() {
        return new CommandHandler();
    }

    @Override
    public ReplenishmentService getReplenishmentService(Card2 card) {
        // The card must be a Basket, or the cast throws ClassCastException.
        return new CommandHandler((Basket) card);
    }
}
