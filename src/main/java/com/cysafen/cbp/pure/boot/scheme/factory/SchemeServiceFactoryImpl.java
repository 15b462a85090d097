/*
 * Creates one shared SchemeServiceFactoryImpl on first use and hands out SchemeServiceImpl objects
 * as ReplenishmentService, with or without a card. Each method adds a fixed amount to one static
 * counter, stores the sum modulo 128 in the other, and lets its parity choose between returning
 * and throwing. Because both counters are shared, the outcome of a call depends on every call that
 * ran before it.
 */
package com.cysafen.cbp.pure.boot.scheme.factory;

import payment.SchemeModule;
import app.payment.ReplenishmentService;
import app.payment.SchemeServiceImpl;
import app.payment.PinVerifier3;
import app.payment.EventDispatcher3;
import payment.StoredValueException;
import app.payment.SignedCredential;
import app.payment.ReflectiveBridge;
import app.payment.PinAuthHandler;
import app.payment.ReflectiveCipher2;
import app.payment.RequestProcessor;
import app.payment.PaymentRouter2;
import app.payment.Card2;
import app.payment.ReflectiveStringDecoder2;
import app.payment.EventBus2;

public final class SchemeServiceFactoryImpl implements StoredValueException {

    // Counters driven by the arithmetic in each method; some parities make a method throw.
    private static int pendingState;
    private static StoredValueException instance;
    private static int stateCounter = 1;

    private SchemeServiceFactoryImpl() {}

    public static StoredValueException getInstance() {
        int parity = 2 % 2;

        int counter = SchemeServiceFactoryImpl.stateCounter;
        // These three steps compute (counter | 25) * 2 - (counter ^ 25), which equals counter +
        // 25, so the initial stateCounter of 1 gives 26.
        int step1 = counter | 0x19;
        step1 = step1 << 1;
        step1 = step1 - (counter ^ 0x19);
        SchemeServiceFactoryImpl.pendingState = step1 % 128;

        int parity2 = step1 % 2;

        if (instance == null) {
            instance = new SchemeServiceFactoryImpl();

            int current = SchemeServiceFactoryImpl.pendingState;
            // a, b and c combine so that next is current + 0x75. On the first call that is 26 +
            // 117 = 143, which leaves stateCounter at 15.
            int a = current ^ 0x75;
            int b = (current & 0x75 | a) << 1;
            int c = (-a);
            int next = (b ^ c) + ((b & c) << 1);

            SchemeServiceFactoryImpl.stateCounter = next % 128;

            int parity3 = next % 2;
        }

        StoredValueException result = instance;

        int cur = SchemeServiceFactoryImpl.stateCounter;
        int t1 = cur & 0x41;
        int t2 = (cur ^ 0x41) | t1;
        // finalVal is stateCounter + 0x41. From 15 this gives 80, which is even, so the first call
        // returns the new instance with pendingState at 80.
        int finalVal = (t2 ^ t1) + ((t2 & t1) << 1);

        SchemeServiceFactoryImpl.pendingState = finalVal % 128;

        int parity4 = finalVal % 2;

        if (parity4 == 0) {
            return result;
        } else {
            int dummy = (91 / 0);
        }

        return result;
    }

    @Override
    public void initialize() {
        int parity = 2 % 2;

        // Posts nine new objects, one of each type, through EventBus2.postEvent in this fixed
        // order before the counters are touched.
        EventBus2.postEvent(new RequestProcessor());
        EventBus2.postEvent(new PaymentRouter2());
        EventBus2.postEvent(new EventDispatcher3());
        EventBus2.postEvent(new PinVerifier3());
        EventBus2.postEvent(new PinAuthHandler());
        EventBus2.postEvent(new ReflectiveBridge());
        EventBus2.postEvent(new ReflectiveStringDecoder2());
        EventBus2.postEvent(new ReflectiveCipher2());
        EventBus2.postEvent(new SchemeModule());

        int val = SchemeServiceFactoryImpl.pendingState;
        int r1 = val & ~0x2b | ~val & 0x2b;   // val XOR 0x2b
        int r3 = (val & 0x2b) << 1;
        int r4 = -(-r3);                      // double negation

        // temp - final2 equals r1 + r4, that is (val ^ 0x2b) + 2 * (val & 0x2b), or val + 43. From
        // pendingState 80 this is 123, which is odd, so the method returns.
        int temp = (r1 | r4) << 1;
        int final2 = r4 ^ r1;
        int next = temp - final2;

        SchemeServiceFactoryImpl.stateCounter = next % 128;
        int parity2 = next % 2;

        if (parity2 == 0) {
            throw null;
        }
    }

    @Override
    public ReplenishmentService getReplenishmentService() {
        int parity = 2 % 2;

        SchemeServiceImpl impl = new SchemeServiceImpl();

        int p1 = SchemeServiceFactoryImpl.pendingState;
        // stateCounter becomes pendingState + 61. A call right after getInstance sees 80 + 61 =
        // 141, which is odd, so the service is returned.
        int p2 = p1 + 61;
        SchemeServiceFactoryImpl.stateCounter = p2 % 128;

        int parity2 = p2 % 2;

        if (parity2 == 0) {
            throw null;
        }

        return impl;
    }

    @Override
    public ReplenishmentService getReplenishmentService(Card2 card) {
        int parity = 2 % 2;

        // The cast throws ClassCastException unless card is a SignedCredential, and a null card
        // passes it.
        SchemeServiceImpl impl = new SchemeServiceImpl((SignedCredential) card);

        int p = SchemeServiceFactoryImpl.pendingState;

        int m1 = p & 0x0f;
        int m2 = p ^ 0x0f;
        int m3 = m1 | m2;
        // m1 + m3 is (p & 15) + (p | 15), which equals p + 15. From 80 that is 95, which is odd,
        // so the else branch returns impl.
        int result = m1 + m3;

        SchemeServiceFactoryImpl.stateCounter = result % 128;

        int parity2 = result % 2;

        if (parity2 == 0) {
            throw null;
        } else {
            return impl;
        }
    }
}
