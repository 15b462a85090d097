/*
 * Models a payment event that holds a name, a payload, parameters, a card-derived status and keyed
 * values, and turns them into an analytics request. A sendAnalyticsEvent overload creates and
 * completes the request builder. flush then copies the keyed values and any pending failure onto
 * that builder and sends it, and handleFailure stores a failure before flushing. dispatch and
 * cancel pass an outcome to the attached callback, or otherwise up the parent chain. Every method
 * other than the constructors also rewrites two static counters shared by all instances, and many
 * take a throwing branch when the parity they test comes out wrong.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class BusEvent2 extends AbstractComponent {
    /**
     * Callback that receives dispatch and cancel outcomes ahead of the parent; it is set only
     * through the constructors.
     */
    private EventCallback detailedState;
    EventDispatcher handler;

    /**
     * Starts as NONE and is replaced by the card's mode whenever a card is bound.
     */
    CardScheme status = CardScheme.NONE;
    /**
     * Next event up the chain, consulted by dispatch and cancel only when no callback is attached.
     */
    private BusEvent2 parent = null;
    /**
     * Builder created by the latest sendAnalyticsEvent call or given to setBuilder; flush sends
     * nothing while it is null.
     */
    protected RequestFactory.RequestBuilder builder;
    Card2 source;
    /**
     * Returned by getFailure; separate from pendingFailure, which is the one flush attaches to the
     * request.
     */
    Failure failure;
    /**
     * Created lazily by getValues. flush copies every entry onto the builder but leaves the map in
     * place, so a second flush adds the same entries again.
     */
    private Map<Key2, Object> values;
    private boolean dispatchDisplayHint = false;
    /**
     * Attached to the request on each flush that has a builder; nothing in this class clears it
     * after sending.
     */
    private Failure pendingFailure;
    private AnalyticsEvent analyticsEvent;
    // Counters rewritten by every accessor; the throwing branches are never reached while sequence stays even and state odd.
    private static int sequence;
    /**
     * Starts at 1 while sequence starts at 0; both are static, so a call on any instance moves
     * them for all instances.
     */
    private static  int state=1;

    public BusEvent2() {

    }


    public BusEvent2(EventCallback detailedState) {
        this.detailedState = detailedState;
    }
    /**
     * The Boolean is unboxed on assignment, so passing null throws NullPointerException.
     */
    public BusEvent2(Boolean dispatchDisplayHint) {
        this.dispatchDisplayHint=dispatchDisplayHint;
    }

    /**
     * Copies alias, mode and the card only when the null check passes; otherwise name stays unset,
     * status stays NONE and source stays null.
     */
    public BusEvent2(Card2 card) {

        if(!NullChecks.isAnyNull(card)) {
            this.name = card.getAlias();
            this.status = card.getMode();
            this.source = card;
        }

    }

    /**
     * Runs the card constructor first and then attaches the callback, so a card rejected by the
     * null check still leaves the callback set.
     */
    public BusEvent2(Card2 card, EventCallback detailedStateIn) {
        this(card);
        this.detailedState = detailedStateIn;
    }

    public String getName() {
        int i = 2 % 2;
        int i1 = sequence;
        // This equals sequence + 57, since (a|b) doubled minus a^b is a+b. From sequence 0 state
        // becomes 57, then 57 + 94 - 1 = 150 leaves sequence at 22, even, so the throw is skipped.
        int i2 = ((i1 ^ 57 | i1 & 57) << 1) - (~i1 & 57 | i1 & ~57);
        int i3 = i2 % 128;
        state = i3;
        int i4 = i2 % 2;
        String str = this.name;
        int i5 = (i3 ^ 94) + ((i3 & 94) << 1) - 1;
        sequence = i5 % 128;
        if (i5 % 2 != 0) {
            // throw null raises NullPointerException.
            throw null;
        }
        return str;
    }

    public void setName(String str) {
        int i = 2 % 2;
        int i0 = state;
        // a^b plus twice a&b is a+b, so this is state + 39; with state 1 the sum is 40, even, and
        // the name is stored on the plain path.
        int i1 = (i0 & ~39 | ~i0 & 39) + ((i0 & 39) << 1);
        sequence = i1 % 128;
        if (i1 % 2 != 0) {
            // The field is written before the throw, so the new name is kept even when this branch
            // throws.
            this.name = str;
            throw null;
        }
        this.name = str;
    }

    public EventDispatcher getHandler() {
        int i = 2 % 2;
        int i1 = sequence;
        // (a&b)+(a|b) is a+b, so this is sequence + 65. From 0 state becomes 65, and 65 + 56 - 1 =
        // 120 then becomes sequence; this getter has no throwing branch.
        int i2 = (i1 & 65) + (i1 | 65);
        int i3 = i2 % 128;
        state = i3;
        int i4 = i2 % 2;
        EventDispatcher eventDispatcher = this.handler;
        int i5 = (i3 & 56) + (i3 | 56) - 1;
        sequence = i5 % 128;
        int i6 = i5 % 2;
        return eventDispatcher;
    }

    public void setHandler(EventDispatcher eventHandler) {
        int i = 2 % 2;
        int i1 = state + 47;
        int i2 = i1 % 128;
        sequence = i2;
        int i3 = i1 % 2;
        this.handler = eventHandler;
        // With state 1, sequence became 48; 48 & 5 is 0, so the sum below is 53, an odd state, and
        // the null dereference is skipped.
        int i4 = i2 & 5;
        int i5 = (~i4 & (i2 | 5)) + (i4 << 1);
        state = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public Object getPayload() {
        int i = 2 % 2;
        int i1 = sequence;
        int i2 = i1 | 125;
        int i3 = i2 << 1;
        int i4 = -(~(i1 & 125) & i2);
        // These steps reduce to sequence + 125: i3 is twice sequence|125 and i4 is minus
        // sequence^125.
        int i5 = (i3 & i4) + (i4 | i3);
        int i6 = i5 % 128;
        state = i6;
        int i7 = i5 % 2;
        // payload, like name and params, is a field inherited from the superclass.
        Object obj = this.payload;
        int i8 = i6 & 63;
        int i9 = i8 - ~(i6 ^ 63 | i8) - 1;
        sequence = i9 % 128;
        if (i9 % 2 != 0) {
            throw null;
        }
        return obj;
    }

    public void setPayload(Object obj) {
        int i = 2 % 2;
        int i1 = sequence;
        int i2 = i1 & 43;
        int i3 = -(-(i1 ^ 43 | i2));
        int i4 = (i2 & i3) + (i2 | i3);
        state = i4 % 128;
        int i5 = i4 % 2;
        this.payload = obj;
        // (a&b)+(a|b) makes this sequence + 91, so an even sequence gives an odd state and skips
        // the division by zero, which would throw ArithmeticException after the payload was
        // already stored.
        int i6 = (i1 & 91) + (i1 | 91);
        state = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 30 / 0;
        }
    }

    public CardScheme getStatus() {
        int i = 2 % 2;
        int i0 = state;
        // This is state + 43. From state 1 sequence becomes 44, then 44 + 101 = 145 leaves state
        // at 17, odd, so the status is returned.
        int i1 = (i0 & ~43 | ~i0 & 43) + ((i0 & 43) << 1);
        int i2 = i1 % 128;
        sequence = i2;
        int i3 = i1 % 2;
        CardScheme exchangeStatus = this.status;
        int i4 = (i2 & 101) + (i2 | 101);
        state = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return exchangeStatus;
    }

    public void setStatus(CardScheme exchangeStatus) {
        int i = 2 % 2;
        // No branch here throws; the status is stored exactly as given, null included.
        int i1 = sequence + 93;
        int i2 = i1 % 128;
        state = i2;
        int i3 = i1 % 2;
        this.status = exchangeStatus;
        int i4 = i2 & 65;
        int i5 = -(-(i2 ^ 65 | i4));
        int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
        sequence = i6 % 128;
        int i7 = i6 % 2;
    }

    public Card2 getSource() {
        int i = 2 % 2;
        int i0 = state;
        int i1 = (i0 ^ 65 | i0 & 65) << 1;
        int i2 = -(~i0 & 65 | i0 & ~65);
        // The three steps sum to state + 65; this getter has no throwing branch.
        int i3 = (i1 & i2) + (i2 | i1);
        int i4 = i3 % 128;
        sequence = i4;
        int i5 = i3 % 2;
        Card2 card = this.source;
        int i6 = i4 & 85;
        int i7 = i4 ^ 85 | i6;
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        state = i8 % 128;
        int i9 = i8 % 2;
        return card;
    }


    /**
     * card must be non-null: unlike the card constructor there is no null check, so a null card
     * throws from getAlias. Both branches bind the same three values, so the card is bound even on
     * the throwing path.
     */
    public void bindSource(Card2 card) {
        int i = 2 % 2;
        // From state 1 this is 4, even, so the first branch binds the card and returns normally.
        int i1 = state + 3;
        sequence = i1 % 128;
        if (i1 % 2 == 0) {
            this.name = card.getAlias();
            this.status = card.getMode();
            this.source = card;
            return;
        }
        this.name = card.getAlias();
        this.status = card.getMode();
        this.source = card;
        ((Object) null).hashCode();
        throw null;
    }

    public boolean isDispatchDisplayHint() {
        int i = 2 % 2;
        int i0 = state;
        int i1 = (i0 ^ 59) + ((i0 & 59) << 1);
        int i2 = i1 % 128;
        sequence = i2;
        int i3 = i1 % 2;
        boolean value = this.dispatchDisplayHint;
        int i4 = i2 & 35;
        int i5 = -(-(i2 ^ 35 | i4));
        int i6 = (i4 & i5) + (i5 | i4);
        state = i6 % 128;
        int i7 = i6 % 2;
        return value;
    }

    public void setDispatchDisplayHint(boolean value) {
        int i = 2 % 2;
        int i1 = sequence;
        // This is sequence + 61; an even sequence gives an odd sum and the plain store below.
        int i2 = (i1 ^ 61) + ((i1 & 61) << 1);
        state = i2 % 128;
        if (i2 % 2 == 0) {
            this.dispatchDisplayHint = value;
            throw null;
        }
        this.dispatchDisplayHint = value;
    }

    // Returns the payload when it is non-null and of type cls, else the first default if given, else the payload.
    public <T> T castPayload(Class<T> cls, T... defaults) {
        int i = 2 % 2;
        int i0 = state;
        int i1 = i0 & 25;
        int i2 = (i0 | 25) & ~i1;
        int i3 = -(-(i1 << 1));
        // These lines add 25 to state: i2 is state^25 and i3 is twice state&25. From state 1 the
        // result is 26, even, so the else branch fills the array's single slot.
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        sequence = i4 % 128;
        Object value;
        Object[] args = new Object[1];
        if (i4 % 2 != 0) {
            value = this.payload;
            args[1] = value;
        } else {
            value = this.payload;
            args[0] = value;
        }
        // Only the first default is used and any further ones are ignored; with no defaults the
        // code falls through to the plain cast below.
        if (NullChecks.isAnyNull(args) || !cls.isInstance(value)) {
            if (defaults.length > 0) {
                int i5 = sequence;
                int i6 = i5 ^ 81;
                int i7 = (i5 & 81) << 1;
                int i8 = (i6 & i7) + (i7 | i6);
                int i9 = i8 % 128;
                state = i9;
                int i10 = i8 % 2;
                T t = defaults[0];
                int i11 = (i9 | 115) << 1;
                int i12 = -(~i9 & 115 | i9 & ~115);
                int i13 = (i11 ^ i12) + ((i12 & i11) << 1);
                sequence = i13 % 128;
                if (i13 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return t;
            }
        }
        int i5 = state;
        int i6 = (i5 ^ 43) + ((i5 & 43) << 1);
        sequence = i6 % 128;
        if (i6 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The cast is unchecked because of erasure. With no defaults, a payload of another type is
        // returned as is and fails only where the caller uses it as T.
        return (T) value;
    }

    public AnalyticsEvent getAnalyticsEvent() {
        int i = 2 % 2;
        int i1 = sequence;
        int i2 = (i1 & ~33 | ~i1 & 33) + ((i1 & 33) << 1);
        int i3 = i2 % 128;
        state = i3;
        int i4 = i2 % 2;
        AnalyticsEvent analyticsEvent = this.analyticsEvent;
        // Since ~-(-(x)) is ~x and a - ~x - 1 is a + x, this is state + 33; from sequence 0 state
        // is 33, sequence becomes 66, even, and the throw is skipped.
        int i5 = (i3 & ~33 | ~i3 & 33) - ~-(-((i3 & 33) << 1)) - 1;
        sequence = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return analyticsEvent;
    }

    public void setAnalyticsEvent(AnalyticsEvent analyticsEvent2) {
        int i = 2 % 2;
        int i0 = state;
        // This is state + 79. From state 1 sequence becomes 80, and the later sum 80 + 35 = 115
        // gives an odd state, so neither throw is taken.
        int i1 = (i0 & 79) + (i0 | 79);
        int i2 = i1 % 128;
        sequence = i2;
        if (i1 % 2 != 0) {
            this.analyticsEvent = analyticsEvent2;
            ((Object) null).hashCode();
            throw null;
        }
        this.analyticsEvent = analyticsEvent2;
        int i3 = i2 ^ 35;
        int i4 = ((i2 & 35 | i3) << 1) - ~-i3 - 1;
        state = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public Map<String, String> getParams() {
        int i = 2 % 2;
        int i0 = state;
        int i1 = i0 & ~45 | ~i0 & 45;
        int i2 = -(-((i0 & 45) << 1));
        int i3 = (i1 & i2) + (i1 | i2);
        sequence = i3 % 128;
        // The parity test comes before the read, so a throw here leaves params unread. The later
        // sum works out to state + 93.
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Map<String, String> map = this.params;
        int i4 = -2 - ~((i0 ^ 94) + ((i0 & 94) << 1));
        sequence = i4 % 128;
        int i5 = i4 % 2;
        return map;
    }

    public void setParams(Map<String, String> map) {
        int i = 2 % 2;
        int i0 = state;
        int i1 = i0 & 67;
        int i2 = -(-(i0 ^ 67 | i1));
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        sequence = i3 % 128;
        // This branch runs when state + 67 is odd; the map is stored before the division by zero
        // throws.
        if (i3 % 2 != 0) {
            this.params = map;
            int i4 = 71 / 0;
        } else {
            this.params = map;
        }
    }

    /**
     * Returns the latest builder, or null before any sendAnalyticsEvent or setBuilder call; it has
     * no throwing branch.
     */
    public RequestFactory.RequestBuilder getBuilder() {
        int i = 2 % 2;
        int i1 = sequence + 23;
        int i2 = i1 % 128;
        state = i2;
        int i3 = i1 % 2;
        RequestFactory.RequestBuilder builder2 = this.builder;
        int i4 = (i2 ^ 1) + ((i2 & 1) << 1);
        sequence = i4 % 128;
        int i5 = i4 % 2;
        return builder2;
    }

    public void setBuilder(RequestFactory.RequestBuilder builder2) {
        int i = 2 % 2;
        int i0 = state;
        // The sum is state + 99, and state then becomes that + 57. From state 1 this gives
        // sequence 100 and state 29, odd, so no throw.
        int i1 = (i0 ^ 99 | i0 & 99) << 1;
        int i2 = -(~i0 & 99 | i0 & ~99);
        int i3 = (i1 & i2) + (i2 | i1);
        int i4 = i3 % 128;
        sequence = i4;
        int i5 = i3 % 2;
        this.builder = builder2;
        int i6 = (i4 & ~57 | ~i4 & 57) - ~-(-((i4 & 57) << 1)) - 1;
        state = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
    }

    public Failure getPendingFailure() {
        int i = 2 % 2;
        int i1 = sequence;
        int i2 = i1 & 65;
        int i3 = i1 ^ 65 | i2;
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        state = i4 % 128;
        int i5 = i4 % 2;
        Failure pending = this.pendingFailure;
        // state is written twice from the same sequence value; only the second result, sequence +
        // 25, decides the throw.
        int i6 = i1 + 25;
        state = i6 % 128;
        if (i6 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return pending;
    }

    public void setPendingFailure(Failure pending) {
        int i = 2 % 2;
        int i1 = sequence;
        // As in the getter, state is first set to sequence + 61 and then overwritten by sequence +
        // 121, which decides the throw.
        int i2 = i1 + 61;
        state = i2 % 128;
        int i3 = i2 % 2;
        this.pendingFailure = pending;
        int i4 = i1 + 121;
        state = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    public Map<Key2, Object> getValues() {
        int i = 2 % 2;
        int i0 = state;
        int i1 = i0 & 63;
        int i2 = i0 ^ 63 | i1;
        int i3 = (i1 & i2) + (i2 | i1);
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        // Creates the map on first use so callers can put into it directly; a null passed to
        // setValues is replaced on the next call here.
        if (this.values == null) {
            this.values = new HashMap<>();
            System.identityHashCode(this);
            System.identityHashCode(this);
        }
        Map<Key2, Object> map = this.values;
        int i4 = state;
        int i5 = ((i4 ^ 73 | i4 & 73) << 1) - (~i4 & 73 | i4 & ~73);
        sequence = i5 % 128;
        int i6 = i5 % 2;
        return map;
    }

    public void setValues(Map<Key2, Object> map) {
        int i = 2 % 2;
        int i1 = sequence;
        int i2 = i1 | 121;
        int i3 = i2 << 1;
        int i4 = -(i2 & ~(i1 & 121));
        // These steps reduce to sequence + 121, and the second check below to sequence + 65; both
        // are odd for an even sequence, so neither division runs.
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        state = i5 % 128;
        if (i5 % 2 == 0) {
            this.values = map;
            int i6 = 59 / 0;
        } else {
            this.values = map;
        }
        int i6 = (i1 | 65) << 1;
        int i7 = -(i1 ^ 65);
        int i8 = (i6 & i7) + (i6 | i7);
        state = i8 % 128;
        if (i8 % 2 == 0) {
            int i9 = 55 / 0;
        }
    }

    /**
     * Sends the stored analyticsEvent, which stays null until setAnalyticsEvent is called, under
     * AnalyticsKey.DEFAULT. ~x + 2x is x - 1, so the test uses sequence + 87.
     */
    protected void sendAnalyticsEvent() {
        int i = 2 % 2;
        int i1 = sequence;
        int i2 = (i1 ^ 88) + ((i1 & 88) << 1);
        int i3 = ~i2 + (i2 << 1);
        state = i3 % 128;
        if (i3 % 2 == 0) {
            sendAnalyticsEvent(this.analyticsEvent, AnalyticsKey.DEFAULT);
            throw null;
        }
        sendAnalyticsEvent(this.analyticsEvent, AnalyticsKey.DEFAULT);
        int i0 = state;
        int i4 = (i0 & 57) - ~(i0 | 57) - 1;
        sequence = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Same as the no-argument form, but for an event the caller supplies.
     */
    protected void sendAnalyticsEvent(AnalyticsEvent analyticsEvent2) {
        int i = 2 % 2;
        int i1 = sequence;
        int i2 = (i1 ^ 53) + ((i1 & 53) << 1);
        state = i2 % 128;
        if (i2 % 2 == 0) {
            sendAnalyticsEvent(analyticsEvent2, AnalyticsKey.DEFAULT);
            throw null;
        }
        sendAnalyticsEvent(analyticsEvent2, AnalyticsKey.DEFAULT);
        int i0 = state;
        int i3 = i0 & 73;
        int i4 = i3 + (i0 ^ 73 | i3);
        sequence = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Headers are fetched from the ServiceLocator singleton on each call, so every send carries
     * the headers current at that moment.
     */
    protected void sendAnalyticsEvent(AnalyticsEvent analyticsEvent2, AnalyticsKey analyticsKey) {
        int i = 2 % 2;
        int i0 = state;
        int i1 = i0 & 21;
        int i2 = ((i0 ^ 21 | i1) << 1) - ((i0 | 21) & ~i1);
        sequence = i2 % 128;
        int i3 = i2 % 2;
        sendAnalyticsEvent(analyticsEvent2, analyticsKey, ServiceLocator.getInstance().getHeaders());
        int i4 = state;
        int i5 = i4 | 71;
        int i6 = (i5 << 1) - ~-(~(i4 & 71) & i5) - 1;
        sequence = i6 % 128;
        if (i6 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    protected void sendAnalyticsEvent(AnalyticsEvent analyticsEvent2, AnalyticsKey analyticsKey, Map<String, String> map) {
        int i = 2 % 2;
        int i1 = sequence + 109;
        state = i1 % 128;
        int i2 = i1 % 2;
        // Replaces any earlier builder. Values and a pending failure live on this event, not on
        // the builder, so the next flush adds them to this new builder.
        this.builder = RequestFactory.createRequestBuilder(analyticsEvent2, analyticsKey).setHeaders(map);
        // complete runs right after creation, before flush adds values and any failure; flush is
        // what sends the request.
        this.builder.complete();
        int i0 = state;
        int i3 = ((i0 ^ 109 | i0 & 109) << 1) - ~-(~i0 & 109 | i0 & ~109) - 1;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    public void handleFailure(Failure failure) {
        int i = 2 % 2;
        int i1 = sequence;
        int i2 = (i1 & 53) + (i1 | 53);
        state = i2 % 128;
        int i3 = i2 % 2;
        // The failure must be stored before flush reads pendingFailure. With no builder yet,
        // nothing is sent and the failure waits for a later flush.
        setPendingFailure(failure);
        flush();
        int i4 = sequence;
        int i5 = i4 & 113;
        int i6 = -(-(i4 ^ 113 | i5));
        int i7 = (i5 & i6) + (i6 | i5);
        state = i7 % 128;
        if (i7 % 2 == 0) {
            int i8 = 90 / 0;
        }
    }

    public void flush() {

        int i = 2 % 2;
        int i1 = sequence;
        int i2 = (i1 ^ 59 | i1 & 59) << 1;
        int i3 = -(i1 & ~59 | ~i1 & 59);
        int i4 = (i2 & i3) + (i2 | i3);
        state = i4 % 128;
        int i5 = i4 % 2;
        // Without a builder, flush only moves the counters.
        if (this.builder != null) {
            int i6 = i1 | 119;
            int i7 = i6 << 1;
            int i8 = -(i6 & ~(i1 & 119));
            // This reduces to sequence + 119; an even sequence makes it odd, so the copy and send
            // below are reached.
            int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
            state = i9 % 128;
            if (i9 % 2 == 0) {
                throw null;
            }
            Map<Key2, Object> map = this.values;
            if (map != null) {
                int i10 = i1 & 85;
                int i11 = i1 ^ 85 | i10;
                int i12 = (i10 ^ i11) + ((i11 & i10) << 1);
                state = i12 % 128;
                int i13 = i12 % 2;
                Iterator<Map.Entry<Key2, Object>> it = map.entrySet().iterator();
                int i14 = sequence;
                int i15 = (i14 & ~33 | ~i14 & 33) + ((i14 & 33) << 1);
                state = i15 % 128;
                int i16 = i15 % 2;
                // Entries go to addValue in the map's iteration order, which is unspecified for
                // the HashMap that getValues creates.
                while (it.hasNext()) {
                    int i0 = state;
                    int i17 = ((i0 ^ 29 | i0 & 29) << 1) - ~-(~i0 & 29 | i0 & ~29) - 1;
                    sequence = i17 % 128;
                    if (i17 % 2 != 0) {
                        Map.Entry<Key2, Object> next = it.next();
                        this.builder.addValue(next.getKey(), next.getValue());
                        ((Object) null).hashCode();
                        throw null;
                    }
                    Map.Entry<Key2, Object> next = it.next();
                    this.builder.addValue(next.getKey(), next.getValue());
                    int i18 = sequence;
                    int i19 = i18 & ~121 | ~i18 & 121;
                    int i20 = (i18 & 121) << 1;
                    int i21 = (i19 ^ i20) + ((i20 & i19) << 1);
                    state = i21 % 128;
                    int i22 = i21 % 2;
                }
            }
            // Added after the values and just before sendRequest.
            Failure pending = this.pendingFailure;
            if (pending != null) {
                int i0 = state;
                int i10 = ((i0 | 74) << 1) - (i0 ^ 74);
                int i11 = ~i10 + (i10 << 1);
                sequence = i11 % 128;
                int i12 = i11 % 2;
                this.builder.addFailure(pending);
                int i13 = sequence;
                int i14 = i13 & 97;
                int i15 = i14 - ~(i13 ^ 97 | i14) - 1;
                state = i15 % 128;
                int i16 = i15 % 2;
            }
            // Sends once for each flush that has a builder, even with no values and no failure.
            this.builder.sendRequest();
            int i10 = sequence;
            int i11 = i10 & ~55 | ~i10 & 55;
            int i12 = (i10 & 55) << 1;
            int i13 = (i11 ^ i12) + ((i12 & i11) << 1);
            state = i13 % 128;
            int i14 = i13 % 2;
        }
        int i6 = sequence + 41;
        state = i6 % 128;
        int i7 = i6 % 2;
    }

    public Failure getFailure() {
        int i = 2 % 2;
        int i0 = state;
        // (a&b)+(a|b) is state + 31; with state odd the sum is even and the else branch returns
        // the failure.
        int i1 = (i0 & 31) + (i0 | 31);
        sequence = i1 % 128;
        Failure result;
        if (i1 % 2 != 0) {
            result = this.failure;
            int i2 = 93 / 0;
        } else {
            result = this.failure;
        }
        int i2 = (i0 & 33) + (i0 | 33);
        sequence = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    public void dispatch(Object obj) {
        int i = 2 % 2;
        int i1 = sequence;
        int i2 = ((i1 | 65) << 1) - (i1 ^ 65);
        state = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        // An attached callback takes precedence and the parent is not consulted. The object goes
        // to the callback's cancel method.
        EventCallback eventDetailedState = this.detailedState;
        if (eventDetailedState != null) {
            eventDetailedState.cancel(obj);
            int i0 = state;
            int i3 = i0 & 121;
            int i4 = (i0 ^ 121 | i3) << 1;
            int i5 = -((i0 | 121) & ~i3);
            int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
            sequence = i6 % 128;
            if (i6 % 2 != 0) {
                int i7 = 5 % 4;
            }
        } else {
            // Without a callback, the object is passed to the parent's dispatch, which applies the
            // same rule one level up.
            BusEvent2 parent = this.parent;
            if (parent != null) {
                int i3 = (i1 & 15) + (i1 | 15);
                state = i3 % 128;
                if (i3 % 2 == 0) {
                    parent.dispatch(obj);
                    int i4 = 40 / 0;
                } else {
                    parent.dispatch(obj);
                }
            }
        }
        int i3 = sequence;
        int i4 = ((i3 | 79) << 1) - (i3 ^ 79);
        state = i4 % 128;
        int i5 = i4 % 2;
    }

    public void cancel(Failure failure) {
        int i = 2 % 2;
        int i0 = state;
        // -2 - ~x is x - 1, so this is state + 115; from state 1 sequence becomes 116.
        int i1 = -2 - ~(((i0 | 116) << 1) - (i0 ^ 116));
        int i2 = i1 % 128;
        sequence = i2;
        int i3 = i1 % 2;
        // Mirrors dispatch: an attached callback gets the failure through handleFailure, and
        // otherwise the parent's cancel is called.
        EventCallback eventDetailedState = this.detailedState;
        if (eventDetailedState != null) {
            int i4 = i0 & 9;
            int i5 = -(-(i0 ^ 9 | i4));
            int i6 = (i4 & i5) + (i5 | i4);
            sequence = i6 % 128;
            int i7 = i6 % 2;
            eventDetailedState.handleFailure(failure);
            int i8 = sequence;
            int i9 = i8 & 45;
            int i10 = -(-(i8 ^ 45 | i9));
            int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
            state = i11 % 128;
            int i12 = i11 % 2;
        } else {
            BusEvent2 parent = this.parent;
            if (parent != null) {
                int i4 = i2 | 77;
                int i5 = (i4 << 1) - ~-(i4 & ~(i2 & 77)) - 1;
                state = i5 % 128;
                if (i5 % 2 == 0) {
                    parent.cancel(failure);
                    int i6 = 30 / 0;
                } else {
                    parent.cancel(failure);
                }
                int i6 = state;
                int i7 = i6 & 59;
                int i8 = i7 + (i6 ^ 59 | i7);
                sequence = i8 % 128;
                int i9 = i8 % 2;
            }
        }
        int i4 = state;
        int i5 = i4 ^ 89;
        int i6 = (i4 & 89 | i5) << 1;
        int i7 = -i5;
        int i8 = (i6 & i7) + (i6 | i7);
        sequence = i8 % 128;
        int i9 = i8 % 2;
    }
}
