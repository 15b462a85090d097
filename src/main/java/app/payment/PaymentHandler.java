/*
 * Drives the payment flow between card events, a request factory and the app-wide event bus.
 * PaymentHandler reacts to subscribed card states: it announces a payment request and returns the
 * session public key, reports a completed payment with the server response, reports failure D, or
 * forwards add-card requests. PaymentSubmitter is a lazily created singleton: it turns a
 * PaymentRequest into a JSON payload and sends it with itself as the result listener. On success
 * it notifies the affected card buses and then posts a payment-status event; errors and failures
 * post that status event with their Failure. Both classes update their private static counters on
 * every call, and no returned value depends on them.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiStrings;
import java.util.Iterator;
import org.json.JSONObject;

@Annotated
public class PaymentHandler extends WalletCardManager {
    /**
     * flagA and flagB are written alternately: each handler reads one of them and stores a derived
     * value, modulo 128, in the other.
     */
    private static int flagA;
    private static int flagB = 1;

    /**
     * Queues a PAYMENT_REQUEST event carrying the card id with sendInBackground, then fetches and
     * returns the public key of the current KeySession.
     */
    @Subscribe(states = {8, 11})
    public byte[] buildRequest(StatusModel statusModel) {
        int unused = 2 % 2;
        int current = flagA;
        // (current & 2) + (current | 2) equals current + 2, so ndx is flagA + 1; e.g. flagA 127
        // gives 128, stored in flagB as 0.
        int ndx = (current & 2) + (current | 2) - 1;
        flagB = ndx % 128;
        int parity = ndx % 2;
        RequestFactory.create(Actions.PAYMENT_REQUEST, Schedulers2.KEY_DEFAULT).addValue(EventParam.CARD_ID, statusModel.getCard().getId()).sendInBackground();
        // The looked-up object must be a KeySession or the cast throws ClassCastException; the
        // current time, truncated to int, is passed as the last argument.
        byte[] publicKey = ((KeySession) ServiceLocator.dispatchByHash(new Object[0], -246267154, 246267165,
                (int) System.currentTimeMillis())).getPublicKey();
        int next = flagA;
        int mixed = next ^ 0x3b;
        // This reduces to flagA + 59, and it overwrites flagB again, so only this value survives
        // the call.
        int nextNdx = ((next & 0x3b | mixed) << 1) - mixed;
        flagB = nextNdx % 128;
        int nextParity = nextNdx % 2;
        return publicKey;
    }

    /**
     * Completes a PAYMENT_RESULT request for the record's card and posts a PaymentEvent pairing
     * the record's key id and key data with that request's response. finish is called only after
     * the event has taken the response.
     */
    @Subscribe(states = {8, 11})
    public void onPayment(CardKeyRecord cardKeyRecord) {
        int unused = 2 % 2;
        RequestFactory.RequestBuilder builder = RequestFactory.create(Actions.PAYMENT_RESULT, Schedulers2.KEY_DEFAULT).build().addValue(EventParam.CARD_ID, cardKeyRecord.getCard().getId()).complete();
        EventBus2.getInstance().post(new PaymentEvent(cardKeyRecord.getKeyId(), cardKeyRecord.getKeyData(), builder.getResponse()));
        builder.finish();
        int current = flagB;
        int masked = current & 0x1d;
        // masked plus (current ^ 0x1d | masked) equals flagB + 29; e.g. flagB 100 gives 129,
        // stored in flagA as 1.
        int ndx = masked + (current ^ 0x1d | masked);
        flagA = ndx % 128;
        if (ndx % 2 != 0) {
            int quotient = 68 / 0;
        }
    }

    /**
     * Reports failure D twice: once as a PAYMENT_RESULT request sent with sendAll, and once as a
     * FailureEvent on the shared bus. Unlike onPayment, it builds no PaymentEvent and has no
     * builder to finish.
     */
    @Subscribe(states = {9, 10, 11, 4, 12})
    public void onFailure(CardKeyRecord cardKeyRecord) {
        int unused = 2 % 2;
        RequestFactory.create(Actions.PAYMENT_RESULT, Schedulers2.KEY_DEFAULT).build().addValue(EventParam.CARD_ID, cardKeyRecord.getCard().getId()).addFailure(Failure.D).sendAll();
        EventBus2.getInstance().post(new FailureEvent(ApiStrings.PAYMENT, Failure.D));
        int current = flagB;
        int doubled = (current ^ 0x2f | current & 0x2f) << 1;
        int negated = -(~current & 0x2f | current & ~0x2f);
        // doubled is 2 * (flagB | 0x2f) and negated is -(flagB ^ 0x2f); combining them gives their
        // sum, which reduces to flagB + 47.
        int ndx = ((doubled | negated) << 1) - (negated ^ doubled);
        flagA = ndx % 128;
        if (ndx % 2 != 0) {
            int quotient = 31 / 0;
        }
    }

    /**
     * Forwards the add-card request unchanged to the primary factory; both parity branches make
     * the same send call.
     */
    @Subscribe(states = {8, 11})
    public void onCallback(AddCardRequest addCardRequest) {
        int unused = 2 % 2;
        int current = flagB;
        // sum is flagB + 116 and ndx is sum - 1; e.g. flagB 1 gives 117, then 116, which is even,
        // so the else branch sends.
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

/**
 * Sends payment requests and receives their outcome through the ResultListener callbacks, relaying
 * each outcome to the shared event bus.
 */
class PaymentSubmitter implements PaymentContainer, ResultListener {
    // Counters driven by the obfuscated control flow; they never change a result.
    private static int flowCounter;
    /**
     * Created by the first lookupInstance call and returned by every later one.
     */
    private static PaymentSubmitter instance;
    private static int flowToggle = 1;

    /**
     * lookupInstance never reads the array or the three ints passed here; only the stored
     * singleton is returned.
     */
    public static PaymentSubmitter getInstance() {
        return (PaymentSubmitter) lookupInstance(new Object[0], 421880839, -421880839, (int) System.currentTimeMillis());
    }

    /**
     * Builds the JSON payload from the request's type, data and extras, then passes it, the
     * request, its info and this object as listener to the payment service.
     */
    public void submit(PaymentRequest request) {
        int i = 2 % 2;
        l1: {
            try {
                String s = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                        (int) System.currentTimeMillis())).getValue();
                RequestInfo requestInfo = request.getRequestInfo();
                JSONObject object = new RequestPayload(requestInfo.getRequestType(), requestInfo.getRequestData(), request.getExtras()).toJson();
                ((PaymentApi.Factory.Client) PaymentApi.Factory.invoke(new Object[0], 7760126, -7760123,
                        (int) System.currentTimeMillis())).getService()
                        .send(s, request, requestInfo, this, object);
            } catch (RequestException e) {
                // A RequestException maps to REQUEST_ERROR. Any other Exception, including a
                // failed cast of a looked-up object, maps to TECHNICAL_ERROR. Both go through
                // onError, which posts the failure status.
                onError(Failure.REQUEST_ERROR);
                break l1;
            } catch (Exception e) {
                onError(Failure.TECHNICAL_ERROR);
                break l1;
            }
            // Reached only when sending did not throw.
            int i1 = PaymentSubmitter.flowToggle + 71;
            flowCounter = i1 % 128;
            int i2 = i1 % 2;
        }
        // Runs after both the sending path and the error paths.
        int toggle = PaymentSubmitter.flowToggle;
        int i1 = toggle & 0x61;
        int i2 = (toggle | 0x61) & ~i1;
        int i3 = -(-(i1 << 1));
        int i4 = (i2 & i3) + (i2 | i3);
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    @RunsOnMainThread
    public void onCompleted() {
        // Only updates flowCounter: flowToggle + 70, doubled minus its complement, gives
        // flowToggle + 69; e.g. toggle 1 yields 70.
        int i = 2 % 2;
        int i1 = flowToggle + 70;
        int i2 = ~i1 + (i1 << 1);
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Posts the same PAYMENT_STATUS event type as onError, so subscribers see the Failure but not
     * which callback fired.
     */
    @Override
    @OnFailure
    public void onFailure(Failure failure) {
        int i = 2 % 2;
        EventBus2.getInstance().post(new BusEvent3(com.cysafen.cbp.generic.common.model.ApiPaths.PAYMENT_STATUS, failure));
        int counter = flowCounter;
        int i1 = counter | 0x31;
        int i2 = (i1 << 1) - ~-(~(counter & 0x31) & i1) - 1;
        flowToggle = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * submit calls this directly when sending throws; the posted event carries the given Failure.
     */
    @Override
    public void onError(Failure failure) {
        int i = 2 % 2;
        EventBus2.getInstance().post(new BusEvent3(com.cysafen.cbp.generic.common.model.ApiPaths.PAYMENT_STATUS, failure));
        int toggle = PaymentSubmitter.flowToggle;
        int i1 = ((toggle | 0x76) << 1) - (toggle ^ 0x76) - 1;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Ignores all four parameters: it creates the instance only when none exists, then returns the
     * stored one.
     */
    public static Object lookupInstance(Object[] os, int i, int i1, int i2) {
        int i3 = 2 % 2;
        int counter = flowCounter;
        // (counter | 1) doubled minus (counter ^ 1) reduces to flowCounter + 1.
        int i4 = ((counter | 1) << 1) - (counter ^ 1);
        flowToggle = i4 % 128;
        int i5 = i4 % 2;
        if (PaymentSubmitter.instance == null) {
            PaymentSubmitter.instance = new PaymentSubmitter();
            int i6 = flowCounter + 105;
            flowToggle = i6 % 128;
            int i7 = i6 % 2;
        }
        PaymentSubmitter instance = PaymentSubmitter.instance;
        int counter2 = flowCounter;
        int i6 = counter2 & 0x1b;
        int i7 = -(-(counter2 | 0x1b));
        int i8 = (i6 & i7) + (i7 | i6);
        flowToggle = i8 % 128;
        int i9 = i8 % 2;
        return instance;
    }

    /**
     * Looks up the card for id s. When the card has details, it loads the card data and publishes
     * an AppEvent on the bus of every card in it; otherwise it publishes on the bus keyed by s. A
     * CardException from either lookup counts as no card data. A PAYMENT_STATUS event without a
     * failure is posted last on every path that completes.
     */
    @Override
    public void onSuccess(String s) {
        int i = 2 % 2;
        int counter = flowCounter;
        int i1 = counter ^ 0x73;
        int i2 = (counter & 0x73) << 1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        PaymentSubmitter.flowToggle = i3 % 128;
        int i4 = i3 % 2;
        // Stays null when the card has no details or a lookup threw CardException, which selects
        // the fallback bus keyed by s.
        CardDataResult cardData;
        l1: {
            l2: {
                Card2 card;
                boolean hasDetails;
                CardException cardException;
                l3: {
                    try {
                        if (i4 != 0) {
                            card = ServiceLocator.get().findCard(s);
                            hasDetails = card.hasDetails();
                            break l3;
                        }
                        ServiceLocator.get().findCard(s).hasDetails();
                    } catch (CardException e) {
                        cardException = e;
                        break l2;
                    }
                    try {
                        try {
                            if (false) {
                                throw (CardException) null;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        } catch (CardException e) {
                            cardException = e;
                            break l2;
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Only a card reporting details has its card data loaded, by its details id.
                if (hasDetails) {
                    int counter2 = flowCounter;
                    int i5 = counter2 & 0x2f;
                    int i6 = counter2 ^ 0x2f | i5;
                    int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
                    PaymentSubmitter.flowToggle = i7 % 128;
                    int i8 = i7 % 2;
                    l4: {
                        try {
                            if (i8 != 0) {
                                cardData = ServiceLocator.get().loadCardData(card.getDetailsId());
                                break l4;
                            }
                            cardData = ServiceLocator.get().loadCardData(card.getDetailsId());
                        } catch (CardException e) {
                            cardException = e;
                            break l2;
                        }
                        try {
                            if (false) {
                                throw (CardException) null;
                            }
                            throw null;
                        } catch (CardException e) {
                            break l1;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    int counter3 = flowCounter;
                    int i9 = counter3 & 0x43;
                    int i10 = -(-(counter3 | 0x43));
                    int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
                    PaymentSubmitter.flowToggle = i11 % 128;
                    int i12 = i11 % 2;
                } else {
                    cardData = null;
                }
                int toggle = PaymentSubmitter.flowToggle;
                int i5 = (toggle | 0x3f) << 1;
                int i6 = -(toggle ^ 0x3f);
                int i7 = (i5 & i6) + (i6 | i5);
                flowCounter = i7 % 128;
                if (i7 % 2 != 0) {
                    int i8 = 3 / 4;
                }
                break l1;
            }
            // Reached only when a CardException broke out of the lookups.
            cardData = null;
        }
        if (cardData != null) {
            int identityHashCode = System.identityHashCode(this);
            int i5 = ~identityHashCode;
            int i6 = ~i5 & 0xf99e4dcd | i5 & 0x661b232;
            int i7 = i5 & 0xf99e4dcd;
            int i8 = i7 & i6 | i6 ^ i7;
            int i9 = (i8 | ~i8) & ~i8;
            int i10 = ~(0xd102f066 | identityHashCode);
            int i11 = 1481824560 - ~((i9 & i10 | i9 ^ i10) * -370);
            int i12 = ~identityHashCode;
            int i13 = ~i12 & 0xd102f066 | 0x2efd0f99 & i12;
            int i14 = 0xd102f066 & i12;
            int i15 = ~(i14 & i13 | i13 ^ i14);
            int i16 = identityHashCode & 0xf99e4dcd | (i12 & 0xf99e4dcd | 0x661b232 & identityHashCode);
            int i17 = (i16 | ~i16) & ~i16;
            int i18 = i17 & i15 | i15 ^ i17;
            int i19 = i18 ^ 0xd1024044;
            int i20 = i18 & 0xd1024044;
            int i21 = (i20 & i19 | i19 ^ i20) * -370;
            int i22 = (~i21 & i11 | ~i11 & i21) - ~-(-((i21 & i11) << 1)) - 1;
            int i23 = -2 - ~(((i22 | 0x1540e249) << 1) - (0x1540e249 ^ i22));
            int identityHashCode1 = System.identityHashCode(this);
            int i24 = ~identityHashCode1;
            int i25 = ~identityHashCode1 & (i24 | identityHashCode1);
            int i26 = i25 ^ 0xffa6a83c;
            int i27 = i25 & ~0x5957c3;
            int i28 = ~(i27 & i26 | i26 ^ i27);
            int i29 = -(-((i28 & 0x911c3 | (~i28 & 0x911c3 | ~0x911c3 & i28)) * -108));
            int i30 = 0x99cea3d9 & i29;
            int i31 = (0x99cea3d9 ^ i29 | i30) << 1;
            int i32 = -((i29 | 0x99cea3d9) & ~i30);
            int i33 = ((i31 | i32) << 1) - (i32 ^ i31);
            int i34 = 0xcf564604 & identityHashCode1;
            int i35 = i34 | ~i34 & (0xcf564604 | identityHashCode1);
            int i36 = (i35 | ~i35) & ~i35;
            int i37 = 0x30f9fffb & i36 | ~i36 & 0xcf060004;
            int i38 = i36 & 0xcf060004;
            int i39 = i38 & i37 | i37 ^ i38;
            int i40 = 0xcf564604 & i24 | ~i24 & 0x30a9b9fb;
            int i41 = i24 & 0x30a9b9fb;
            int i42 = i40 & i41 | i40 ^ i41;
            int i43 = (i42 | ~i42) & ~i42;
            int i44 = i39 ^ i43;
            int i45 = i43 & i39;
            int i46 = (i45 & i44 | i44 ^ i45) * 54;
            if (i23 <= ((i33 ^ i46 | i33 & i46) << 1) - (i46 & ~i33 | ~i46 & i33)
                    - ~-~-(-((identityHashCode1 | 0xcf060004) * 54)) - 2) {
                cardData.getCards().iterator();
                throw null;
            }
            // Each card in the loaded data gets its own bus through getOrCreate, keyed by that
            // card's id, and receives the same published AppEvent.
            Iterator<Card2> iterator = cardData.getCards().iterator();
            while (iterator.hasNext()) {
                int toggle = PaymentSubmitter.flowToggle;
                int i47 = toggle & 0x55;
                int i48 = (toggle ^ 0x55 | i47) << 1;
                int i49 = -((toggle | 0x55) & ~i47);
                int i50 = ((i48 | i49) << 1) - (i49 ^ i48);
                flowCounter = i50 % 128;
                int i51 = i50 % 2;
                EventBus2.getOrCreate(iterator.next().getId())
                        .post((AppEvent) AppEvent.publish(new Object[]{Integer.valueOf(3)}, 384896852, -384896850, 3));
                int counter2 = flowCounter;
                int i52 = counter2 & 0x7b;
                int i53 = ((counter2 ^ 0x7b | i52) << 1) - ~-((counter2 | 0x7b) & ~i52) - 1;
                PaymentSubmitter.flowToggle = i53 % 128;
                if (i53 % 2 == 0) {
                    int i54 = 3 % 5;
                }
            }
            int counter2 = flowCounter;
            int i47 = ((counter2 | 0x3b) << 1) - (counter2 ^ 0x3b);
            PaymentSubmitter.flowToggle = i47 % 128;
            int i48 = i47 % 2;
        } else {
            // Fallback: the event goes to the bus keyed by the id passed to onSuccess, with the
            // same AppEvent.publish arguments as the per-card loop.
            EventBus2.getOrCreate(s).post((AppEvent) AppEvent.publish(new Object[]{Integer.valueOf(3)}, 384896852, -384896850, 3));
            int toggle = PaymentSubmitter.flowToggle;
            int i5 = (toggle ^ 0x71) + ((toggle & 0x71) << 1);
            flowCounter = i5 % 128;
            int i6 = i5 % 2;
        }
        // Posted after either branch; this PAYMENT_STATUS event carries no Failure, unlike the one
        // from onError and onFailure.
        EventBus2.getInstance().post(new BusEvent3(com.cysafen.cbp.generic.common.model.ApiPaths.PAYMENT_STATUS));
        int toggle = PaymentSubmitter.flowToggle;
        int i5 = toggle & 0x49;
        int i6 = -(-(toggle ^ 0x49 | i5));
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        flowCounter = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 76 / 0;
        }
    }
}
