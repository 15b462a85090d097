/*
 * Extends the Mastercard factory for MDES. Its initialize method runs the parent's postings, sends
 * two handlers through EventBus2.invokeHidden, posts seven more and then registers two card
 * entries. Its replenishment methods return CallbackHandler in place of BaseCallbackHandler.
 */
package com.cysafen.cbp.mdes.boot.scheme.factory;

import app.payment.MdesModule;
import app.payment.MdesDispatchHandler;
import app.payment.ProfileSizeValidator;
import app.payment.MdesObserver;
import app.payment.MdesCardProvider;
import app.payment.MdesReceiver;
import app.payment.MdesCardEntry;
import app.payment.MdesListener;
import app.payment.ReplenishmentService;
import app.payment.SessionContext;
import app.payment.CallbackHandler;
import app.payment.StoredValueException;
import app.payment.Card2;
import app.payment.EventHandler2;
import app.payment.CardRegistry;
import app.payment.EventBus2;
import app.payment.CardEventHandler4;
import app.payment.MdesSubscriber;

public class SchemeServiceFactoryImpl extends com.cysafen.cbp.mastercard.boot.scheme.factory.SchemeServiceFactoryImpl
        implements StoredValueException {

    /**
     * Hides the parent's field, so each class's getInstance keeps its own single object.
     */
    private static StoredValueException instance;
    
    public static StoredValueException getInstance() {
        if (instance == null) {
            instance = new SchemeServiceFactoryImpl();
        }
        return instance;
    }
    /**
     * Protected, so code outside the package obtains the object through getInstance.
     */
    protected SchemeServiceFactoryImpl() {
    }

    @Override
    public void initialize() {
        // The parent's twelve handlers reach EventBus2 before any MDES handler.
        super.initialize();
        // Each handler is wrapped in a one-element array and passed with two fixed ints and the
        // current time narrowed to an int. That narrowing keeps the low 32 bits, so the value may
        // be negative.
        EventBus2.invokeHidden(new Object[]{new EventHandler2()},
                              -370079092,
                              370079092,
                              (int) System.currentTimeMillis());
        EventBus2.invokeHidden(new Object[]{new MdesDispatchHandler()},
                              -370079092,
                              370079092,
                              (int) System.currentTimeMillis());
        EventBus2.postEvent(new CardEventHandler4());
        EventBus2.postEvent(new MdesSubscriber());
        EventBus2.postEvent(new ProfileSizeValidator());
        EventBus2.postEvent(new MdesListener());
        EventBus2.postEvent(new MdesObserver());
        EventBus2.postEvent(new MdesReceiver());
        EventBus2.postEvent(new MdesModule());
        // Registration with CardRegistry happens only after all the EventBus2 work above.
        CardRegistry.register(new MdesCardEntry());
        CardRegistry.register(new MdesCardProvider());
    }

    @Override
    public ReplenishmentService getReplenishmentService() {
        return new CallbackHandler();
    }

    @Override
    public ReplenishmentService getReplenishmentService(Card2 context) {
        // Has the same cast precondition as the parent method: the context must be a
        // SessionContext.
        return new CallbackHandler((SessionContext) context);
    }
}
