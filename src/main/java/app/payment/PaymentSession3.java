/*
 * Keeps one shared PaymentSession3 that holds the most recent CardData2, and isActive reports
 * whether any of the card data or its tracks is missing. createSession goes through dispatch to
 * createSessionImpl. createSessionImpl creates the instance on first use and replaces its card
 * data on every call. getValue returns the fixed Failure.DEFAULT supplied by getFailure. Each
 * method below rewrites the static counters stateA and stateB, and their values choose which
 * branch runs.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

public final class PaymentSession3
extends ValueProvider {
    private static int stateA;
    private static int stateB = 1;
    private CardData2 session;

    private PaymentSession3() {
    }

    private static PaymentSession3 instance = null;

    /**
     * The int arguments to dispatch are ignored; the call always ends in createSessionImpl.
     */
    public static PaymentSession3 createSession(CardData2 cardData) {
        return (PaymentSession3) dispatch(new Object[]{cardData}, -233521348, 233521348, (int) System.currentTimeMillis());
    }

    private static Object createSessionImpl(Object[] args0) {
        CardData2 cardData = (CardData2) args0[0];
        int n = stateA;
        int n2 = n & 0x7B;
        int n3 = n | 0x7B;
        int n4 = (n2 & n3) + (n3 | n2);
        stateB = n4 % 128;
        boolean exists;
        if (n4 % 2 == 0) {
            PaymentSession3 current = instance;
            int n5 = 71 / 0;
            exists = current != null;
        } else {
            exists = instance != null;
        }
        if (!exists) {
            instance = new PaymentSession3();
            int n5 = stateA;
            int n6 = n5 & 9;
            int n7 = n6 + (n5 ^ 9 | n6);
            stateB = n7 % 128;
            int n8 = n7 % 2;
        }
        // This runs on every call, so an existing session has its card data replaced by the newest
        // argument rather than kept.
        instance.setSession(cardData);
        PaymentSession3 session = instance;
        int n9 = stateA;
        int n10 = (n9 & 0xF) + (n9 | 0xF);
        stateB = n10 % 128;
        int n11 = n10 % 2;
        return session;
    }

    /**
     * Since (a & b) + (a | b) equals a + b, the counter steps are plain additions. From stateA 0,
     * stateB becomes 119, and stateA becomes (119 & 49) + (119 | 49) = 49 + 119 = 168, which mod
     * 128 is 40.
     */
    public void setSession(CardData2 cardData) {
        int n = stateA + 119;
        int stateA1 = n % 128;
        stateB = stateA1;
        int n1 = n % 2;
        this.session = cardData;
        int n2 = (stateA1 & 0x31) + (stateA1 | 0x31);
        stateA = n2 % 128;
        int n3 = n2 % 2;
    }

    @Override
    public boolean isActive() {
        int n = stateA;
        int n2 = n ^ 0x27;
        int n3 = (n & 0x27) << 1;
        int n4 = (n2 ^ n3) + ((n3 & n2) << 1);
        stateB = n4 % 128;
        boolean bl = false;
        boolean allPresent;
        if (n4 % 2 == 0) {
            Object[] arrobject = new Object[4];
            CardData2 cardData = this.session;
            arrobject[0] = cardData;
            arrobject[0] = cardData.getTrackTwo();
            arrobject[4] = this.session.getTrackOne();
            allPresent = ByteUtils.noneNull(arrobject);
        } else {
            Object[] arrobject = new Object[3];
            CardData2 cardData = this.session;
            arrobject[0] = cardData;
            arrobject[1] = cardData.getTrackTwo();
            arrobject[2] = this.session.getTrackOne();
            allPresent = ByteUtils.noneNull(arrobject);
        }
        // Both arms only adjust counters; the else arm is the only place bl is set to true.
        if (allPresent) {
            int n5 = stateA;
            int n6 = (n5 ^ 0x3F) + ((n5 & 0x3F) << 1);
            stateB = n6 % 128;
            int n7 = n6 % 2;
        } else {
            int n5 = stateB;
            int n6 = n5 & 0x19;
            int n7 = n5 ^ 0x19 | n6;
            int n8 = (n6 ^ n7) + ((n7 & n6) << 1);
            stateA = n8 % 128;
            int n9 = n8 % 2;
            bl = true;
        }
        int n10 = stateA;
        int n11 = n10 & 0x5F;
        int n12 = ((n10 | 0x5F) & ~n11) - ~(n11 << 1) - 1;
        stateB = n12 % 128;
        if (n12 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bl;
    }

    /**
     * The result ignores the session: it is always Failure.DEFAULT.
     */
    public Failure getFailure() {
        int n = stateB + 83;
        stateA = n % 128;
        int n2 = n % 2;
        Failure failure = Failure.DEFAULT;
        if (n2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return failure;
    }

    @Override
    public Object getValue() {
        int n = stateA;
        int n1 = (n & 0x7E) + (n | 0x7E) - 1;
        stateB = n1 % 128;
        if (n1 % 2 == 0) {
            this.getFailure();
            throw null;
        }
        Failure failure = this.getFailure();
        int n2 = stateA;
        int n3 = (n2 ^ 0x69 | n2 & 0x69) << 1;
        int n4 = -(~n2 & 0x69 | n2 & ~0x69);
        int n5 = (n3 ^ n4) + ((n4 & n3) << 1);
        stateB = n5 % 128;
        if (n5 % 2 == 0) {
            throw null;
        }
        return failure;
    }

    public static Object dispatch(Object[] arrobject, int n, int n2, int n3) {
        return PaymentSession3.createSessionImpl(arrobject);
    }
}
