/*
 * Event-bus subscriber for card-token and key-store requests, with each handler bound to the
 * numbered states in its Subscribe annotation. sendRequest runs a key/value operation on a card
 * through a token manager and reports failure with a HIGH priority request and a FailureEvent.
 * subscribeToKey reads an identifier from the payload extras and subscribes it with the network
 * gateway, and onEvent reuses that path for Marker events. storeEntry and removeEntries look up a
 * policy per key, attach it to the incoming object and post that object to the event bus obtained
 * for the key.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.snappydb.SnappydbException;

import java.util.Iterator;

import org.json.JSONObject;

@Annotated
public class StoreRequests {
    private static int flowState = 1;
    private static int flowCounter;

    /**
     * Active in states 8 and 11; the card, key and value all come from the incoming enrollment
     * data.
     */
    @Subscribe(states = {8, 11})
    public void sendRequest(CardEnrollmentData request) {
        int i = 2 % 2;
        int flowCounter = StoreRequests.flowCounter;
        int i1 = (flowCounter & 0x63) + (flowCounter | 0x63);
        StoreRequests.flowState = i1 % 128;
        int i2 = i1 % 2;
        l1: {
            // Only TokenException and UnsupportedOperationException are caught; any other
            // exception from resolving the manager, casting it or running the operation propagates
            // to the caller.
            try {
                // the token manager is resolved by numeric id through the service locator
                ((TokenManager) ServiceLocator.dispatchByHash(new Object[0], 270903095, -270903095, (int) System.currentTimeMillis()))
                        .forCard(request.getCard()).execute(request.getKey(), request.getValue());
            } catch (TokenException | UnsupportedOperationException e) {
                // An TokenException or UnsupportedOperationException is answered with a HIGH priority
                // request carrying the card id and OPERATION_FAILED, plus a failure event. The
                // method then returns normally.
                RequestFactory.create(Actions.TOKEN_OPERATION, Schedulers2.HIGH).with(EventParam.CARD_ID, request.getCard().getId()).withFailure(Failure.OPERATION_FAILED).send();
                EventBus2.getInstance().post(new FailureEvent(ApiPaths.TOKEN_OPERATION, Failure.OPERATION_FAILED));
                break l1;
            }
            int currentCounter = StoreRequests.flowCounter;
            int i3 = currentCounter ^ 0x3d;
            int i4 = (currentCounter & 0x3d | i3) << 1;
            int i5 = -i3;
            int i6 = (i4 & i5) + (i4 | i5);
            StoreRequests.flowState = i6 % 128;
            int i7 = i6 % 2;
        }
        int flowState = StoreRequests.flowState;
        int i3 = ((flowState | 0x63) << 1) - (flowState ^ 0x63);
        StoreRequests.flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Active in states 8 and 11 and also called directly by onEvent, so both entry points share
     * one subscription path.
     */
    @Subscribe(states = {8, 11})
    public void subscribeToKey(KeyedPayload payload) {
        int i = 2 % 2;
        // The identifier is read from the extras and cast to String, so a non-String value there
        // throws ClassCastException before any subscription is made.
        String key = (String) payload.getExtras().get(ConfigKey.IDENTIFIER);
        RequestInfo record = payload.getRecord();
        // The anonymous reporter captures key, so a later failure callback reports against the
        // same identifier this subscription used.
        ServiceLocator.getNetworkGateway().subscribe(key, record, new AbstractReporter() {
            private static int flowState = 1;
            private static int flowCounter;

            @Override
            public void reportEvent(String s, JSONObject object) {
                int i = 2 % 2;
                int counter = flowCounter;
                int i1 = counter & 0x31;
                int i2 = counter ^ 0x31 | i1;
                int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
                flowState = i3 % 128;
                int i4 = i3 % 2;
                // Each received event is handed back to the gateway with this reporter as the
                // first argument, together with the event name and JSON body.
                ServiceLocator.getNetworkGateway().deliver(this, s, object);
                int state = flowState;
                int i5 = state & ~0x71 | ~state & 0x71;
                int i6 = -(-((state & 0x71) << 1));
                int i7 = (i5 & i6) + (i6 | i5);
                flowCounter = i7 % 128;
                if (i7 % 2 != 0) {
                    int i8 = 19 / 0;
                }
            }

            @Override
            public void reportFailure(Failure failure) {
                int i4 = 2 % 2;
                // A failure is first posted as a FailureEvent under the KEY_SUBSCRIPTION path,
                // then a NORMAL priority KEY_SUBSCRIPTION request is submitted with the key as
                // subject and the failure attached.
                EventBus2.getInstance().post(new FailureEvent(ApiPaths.KEY_SUBSCRIPTION, failure));
                RequestFactory.create(Actions.KEY_SUBSCRIPTION, Schedulers2.NORMAL).withSubject(key).withFailure(failure).submit();
                int i5 = flowCounter + 47;
                flowState = i5 % 128;
                if (i5 % 2 == 0) {
                    int i6 = 65 / 0;
                }
            }
        });
        int currentState = flowState;
        int i1 = currentState & 0x17;
        int i2 = ((currentState | 0x17) & ~i1) + (i1 << 1);
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 37 / 0;
        }
    }

    /**
     * Active only in state 8, with priority 1 in the annotation.
     */
    @Subscribe(priority = 1, states = 8)
    public void storeEntry(SaveRequest request) {
        int i = 2 % 2;
        int identityHashCode = System.identityHashCode(this);
        int i1 = ~identityHashCode & (~identityHashCode | identityHashCode);
        int i2 = ~i1 & 0xa16d9307 | 0x5e926cf8 & i1;
        int i3 = 0xa16d9307 & i1;
        int i4 = i2 & i3 | i2 ^ i3;
        int i5 = (i4 | ~i4) & ~i4;
        int i6 = 0x460200b0 & i5;
        int i7 = (i5 | 0x460200b0) & ~i6 | i6;
        int i8 = 0xdfba7efc & identityHashCode;
        int i9 = ~i8 & (0xdfba7efc | identityHashCode);
        int i10 = i8 & i9 | i9 ^ i8;
        int i11 = (i10 | ~i10) & ~i10;
        int i12 = (i7 & i11 | i7 ^ i11) * -502;
        int i13 = 0x6da9d8cc & i12;
        int i14 = ((i12 | 0x6da9d8cc) & ~i13) + (i13 << 1);
        int i15 = 0xa16d9307 & i1;
        int i16 = (i1 | 0xa16d9307) & ~i15;
        int i17 = i16 & i15 | i16 ^ i15;
        int i18 = 0x38d5ed4b & i17 | ~i17 & 0xc72a12b4;
        int i19 = i17 & 0xc72a12b4;
        int i20 = ~(i19 & i18 | i18 ^ i19);
        int i21 = ~(identityHashCode & 0xdfba7efc | 0xdfba7efc ^ identityHashCode);
        int i22 = ~i21 & i20 | ~i20 & i21;
        int i23 = i21 & i20;
        int i24 = -(-((i23 & i22 | i22 ^ i23) * 502));
        int i25 = i14 & i24;
        int i26 = (i24 | i14) & ~i25;
        int i27 = i25 << 1;
        int i28 = (i26 ^ i27) + ((i26 & i27) << 1);
        int secondHashCode = System.identityHashCode(this);
        int i29 = 0xdc268eea ^ secondHashCode;
        int i30 = 0xdc268eea & secondHashCode;
        int i31 = i29 & i30 | i29 ^ i30;
        int i32 = (i31 | ~i31) & ~i31;
        int i33 = 0xc1946626 & i32;
        int i34 = (i32 | 0xc1946626) & ~i33;
        int i35 = -(-((i34 & i33 | i34 ^ i33) * 398));
        int i36 = 0x960e6838 & i35;
        int i37 = -(-(i35 ^ 0x960e6838 | i36));
        int i38 = (i36 & i37) + (i37 | i36);
        int i39 = i38 & 0x3911f97a;
        int i40 = -(-(0x3911f97a ^ i38 | i39));
        int i41 = (i39 & i40) + (i40 | i39);
        int i42 = ~secondHashCode;
        int i43 = 0xdc268eea & i42;
        int i44 = (i42 | 0xdc268eea) & ~i43;
        int i45 = ~(i44 & i43 | i44 ^ i43);
        int i46 = 0x3ffbf9dd & i45 | ~i45 & 0xc0040622;
        int i47 = i45 & 0xc0040622;
        int i48 = i47 & i46 | i46 ^ i47;
        int i49 = 0xfe6f9ffb & i48 | ~i48 & 0x1906004;
        int i50 = i48 & 0x1906004;
        int i51 = -(-((i50 & i49 | i49 ^ i50) * 398));
        int i52 = i41 & i51;
        l1: {
            WalletException failure;
            // The branch is chosen by comparing two values computed from this object's identity
            // hash code; both branches resolve the policy and post the request in the same way.
            if (i28 > i52 + (i51 ^ i41 | i52)) {
                String s = (String) request.getExtras().get(ConfigKey.IDENTIFIER);
                try {
                    // The policy for the identifier is set on the request before it is posted, so
                    // the object that reaches the key's bus already carries it.
                    request.setPolicy(ServiceLocator.getPolicyFactory().forKey(s));
                    // The request goes to the bus that EventBus2 returns for this identifier
                    // rather than to the default instance.
                    EventBus2.getOrCreate(s).post(request);
                } catch (WalletException e) {
                    failure = e;
                    break l1;
                }
                int i53 = -2 - ~(flowState + 92);
                StoreRequests.flowCounter = i53 % 128;
                int i54 = i53 % 2;
            } else {
                String s = (String) request.getExtras().get(ConfigKey.IDENTIFIER);
                try {
                    request.setPolicy(ServiceLocator.getPolicyFactory().forKey(s));
                    EventBus2.getOrCreate(s).post(request);
                } catch (WalletException e) {
                    failure = e;
                    break l1;
                }
                try {
                    try {
                        if (false) {
                            throw (WalletException) null;
                        }
                        throw null;
                    } catch (WalletException e) {
                        failure = e;
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        int flowCounter = StoreRequests.flowCounter;
        int i53 = ((flowCounter ^ 0x75 | flowCounter & 0x75) << 1) - (~flowCounter & 0x75 | flowCounter & ~0x75);
        flowState = i53 % 128;
        int i54 = i53 % 2;
    }

    /**
     * Active only in state 8; the same listener is delivered to the bus of every stored key.
     */
    @Subscribe(states = 8)
    public void removeEntries(EntryListener listener) {
        int i = 2 % 2;
        int flowState = StoreRequests.flowState;
        int i1 = (flowState ^ 0x63 | flowState & 0x63) << 1;
        int i2 = -(~flowState & 0x63 | flowState & ~0x63);
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        StoreRequests.flowCounter = i3 % 128;
        int i4 = i3 % 2;
        l1: {
            Iterator<String> iterator;
            Exception e;
            l2: {
                try {
                    if (false) {
                        throw (WalletException) null;
                    }
                    if (i4 == 0) {
                        // The ByteHolder is resolved through the service locator by numeric id,
                        // and its stored list of key strings is iterated below.
                        iterator = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                                (int) System.currentTimeMillis())).loadList().iterator();
                        break l2;
                    }
                    iterator = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                            (int) System.currentTimeMillis())).loadList().iterator();
                } catch (SnappydbException | MessageBuilder | WalletException e1) {
                    e = e1;
                    break l1;
                }
                try {
                    try {
                        if (false) {
                            throw (SnappydbException) null;
                        }
                        if (false) {
                            throw (MessageBuilder) null;
                        }
                        if (false) {
                            throw (WalletException) null;
                        }
                        int i5 = 90 / 0;
                    } catch (SnappydbException | MessageBuilder | WalletException e1) {
                        e = e1;
                        break l1;
                    }
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            int i5 = StoreRequests.flowCounter + 77;
            while (true) {
                StoreRequests.flowState = i5 % 128;
                int i6 = i5 % 2;
                boolean hasNext;
                try {
                    if (false) {
                        throw (SnappydbException) null;
                    }
                    if (false) {
                        throw (MessageBuilder) null;
                    }
                    if (false) {
                        throw (WalletException) null;
                    }
                    // The loop stops once the iterator is exhausted; an empty list means the
                    // listener is never posted.
                    hasNext = iterator.hasNext();
                } catch (SnappydbException | MessageBuilder | WalletException e1) {
                    e = e1;
                    break;
                }
                if (!hasNext) {
                    int flowCounter = StoreRequests.flowCounter;
                    int i7 = flowCounter & 0x13;
                    int i8 = -(-(flowCounter ^ 0x13 | i7));
                    int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
                    StoreRequests.flowState = i9 % 128;
                    int i10 = i9 % 2;
                    break;
                }
                int flowCounter = StoreRequests.flowCounter;
                int i7 = flowCounter & 3;
                int i8 = (flowCounter | 3) & ~i7;
                int i9 = i7 << 1;
                int i10 = (i8 ^ i9) + ((i8 & i9) << 1);
                StoreRequests.flowState = i10 % 128;
                int i11 = i10 % 2;
                try {
                    if (false) {
                        throw (SnappydbException) null;
                    }
                    if (false) {
                        throw (MessageBuilder) null;
                    }
                    // For each key the listener's policy is replaced with that key's policy and
                    // the same listener instance is posted to that key's bus, so its policy
                    // changes before each post.
                    String s = iterator.next();
                    listener.setPolicy(ServiceLocator.getPolicyFactory().forKey(s));
                    EventBus2.getOrCreate(s).post(listener);
                } catch (SnappydbException | MessageBuilder | WalletException e1) {
                    e = e1;
                    break;
                }
                i5 = -2 - ~(StoreRequests.flowCounter + 116);
            }
        }
        int latestState = StoreRequests.flowState;
        int i5 = latestState & 0x17;
        int i6 = -(-(latestState ^ 0x17 | i5));
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        StoreRequests.flowCounter = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
    }

    @Subscribe(states = 8)
    public void onEvent(Marker marker) {
        int i = 2 % 2;
        // The marker's type, source, record and extras are wrapped in a KeyedPayload so the key is
        // again taken from the IDENTIFIER extra and the same gateway subscription and failure
        // reporting apply.
        subscribeToKey(new KeyedPayload(marker.getType(), marker.getSource(), marker.getRecord(), marker.getExtras()));
        int flowCounter = StoreRequests.flowCounter;
        int i1 = (flowCounter & 0x3b) + (flowCounter | 0x3b);
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 62 / 0;
        }
    }
}
