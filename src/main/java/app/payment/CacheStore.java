/*
 * Routes card PIN, cancel and session events for the payment flow and keeps a static map from card
 * id to the latest request info for that card. PIN and session events for known cards are
 * forwarded to a per-card bus from EventBus2.getOrCreate. Session events whose card is found only
 * by number go through dispatch, which picks one of three private routines from a selector
 * computed from its three int arguments. The map is shared by all instances and replaced by each
 * constructor call, so getSessions returns only what was stored since the latest construction.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.broadcast.EventCause;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.wallet.common.model.CvmType;

import java.util.HashMap;
import java.util.Map;

@Tracked
public class CacheStore extends BaseCardHandler {
    /**
     * Static, so every instance reads and writes one map; keys are card ids and values are the
     * last request info stored for them.
     */
    public static Map<String, RequestInfo> sessions;

    // Decodes the target routine from the three selector arguments.
    public static Object dispatch(Object[] params, int x, int y, int z) {
        int notZ = ~z;
        int notX = ~x;
        int notY = ~y;
        int notXOrNotY = notX | notY;
        int notZOrNotY = notZ | notY;
        // The selector mixes sums and bitwise terms over x, y and z; each caller passes a fixed
        // triple for the routine it wants, and params must have the layout that routine casts.
        int selector = x * 193 + y * 193 + (~(notX | y) | notZ) * -192 + (~notZOrNotY | ~notXOrNotY) * -384
                + (~(x | y | z) | (~(notZOrNotY | x) | ~(notXOrNotY | z))) * 192;
        // Selector 1 runs fillCards and 2 runs processSession; every other value falls through to
        // getSessionsMap and returns the map.
        return selector != 1 ? selector != 2 ? getSessionsMap(params) : processSession(params) : fillCards(params);
    }

    public CacheStore() {
        // Each construction replaces the static map, dropping every entry stored through earlier
        // instances.
        sessions = new HashMap<>();
    }

    @Subscribe(priority = 8, requires = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL})
    public void onPinRequest(PinEvent event) {
        // The check object comes from ServiceLocator; its verdict against the current entitlement
        // context gates the whole handler.
        ResultChain check = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis());
        check.verify(EntitlementContext.current());
        if (!check.isGranted()) {
            // On denial the check's own failure goes out on the global bus as PIN_FAILURE, and the
            // event is not forwarded.
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.PIN_FAILURE, (Failure) check.getFailure()));
             return;
        }

        String id = event.getCardId();
        // Unknown card ids are reported with Failure.D instead of being forwarded.
        if (!hasCard(id)) {
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.PIN_FAILURE, Failure.D));
            return;
        }
        event.setCardId(event.getCardId());
        // Forwarding goes to the bus keyed by the card id, created on first use.
        EventBus2.getOrCreate(event.getCardId()).post(event);
    }

    @Subscribe(priority = 11, type = 0, requires = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL})
    public void onCancel(CardEvent event) {
        // The AppEvent built here is posted first, then the CANCEL notice, both on the global bus.
        EventBus2.getInstance().post((AppEvent) AppEvent.dispatch(new Object[]{Integer.valueOf(8)}, -189852016, 189852024, 8));
        EventBus2.getInstance().post(new BusEvent3(ApiPaths.CANCEL));
    }

    @Subscribe(priority = 8, requires = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL})
    public void onSessionUpdate(SessionEvent event) {
        // The card id is read from the event attributes under ParamKey.CARD_ID and written back
        // onto the event before any lookup.
        String id = (String) event.getAttributes().get(ParamKey.CARD_ID);
        event.setCardId(id);
        if (hasCard(event.getCardId())) {
            // Request info is recorded before forwarding, so listeners on the card bus can already
            // find it in sessions.
            sessions.put(id, event.getRequestInfo());
            EventBus2.getOrCreate(event.getCardId()).post(event);
        } else {
            // A card unknown by id but found by number is handed, with this store, to dispatch; a
            // card found by neither is dropped without any event.
            if (hasCardByNumber(event.getCardId())) {
                dispatch(new Object[]{this, event}, -2140087820, 2140087822, System.identityHashCode(this));
            }
        }
    }

    private static Object fillCards(Object[] params) {
        // Expects params as {store, card id, event}, with the card id passed separately from the
        // event.
        CacheStore store = (CacheStore)params[0];
        String cardId = (String)params[1];
        CardEvent event = (CardEvent)params[2];
        store.fillCardsFor(cardId, event);
        return null;
    }

    private static Object processSession(Object[] params) {
        // Expects params as {store, session event}; both are final because the callback below
        // captures them.
        final CacheStore store = (CacheStore)params[0];
        final SessionEvent event = (SessionEvent)params[1];
        String id = event.getCardId();
        // Recorded before the lookup, so the entry stays even if findGroup throws.
        sessions.put(id, event.getRequestInfo());
        try {
            ProfileGroup group = ServiceLocator.getPolicyFactory().findGroup(id);
            CvmPolicy policy = CvmPolicy.getDefault();
            // Mobile PIN verification is applied only when group.isFirstActive() is false and the
            // default policy is internal card PIN; every other case sends the request on.
            if (!group.isFirstActive() && policy.equals(CvmPolicy.CARD_PIN_INTERNAL)) {
                ServiceLocator.getCvmHandler().applyCvm(id, EventCause.INITIATING, CvmType.MOBILE_PIN);
            } else {
                ServiceLocator.getTransactionLog().sendRequest(id, group.getEntries(), event.getRequestInfo(), new HashMap<>(), new OperationCallback() {

                    @Override
                    public void onSuccess(String id) {
                        // On success the id given to the callback, not the outer one, goes with
                        // the store and event into a three-element params array.
                        dispatch(new Object[]{store, id, event}, 471596894, -471596893, (int) System.currentTimeMillis());
                    }

                    @Override
                    public void onError(Failure error, String id) {
                        // Errors become a STATUS_CODE event on the global bus carrying the
                        // failure.
                        EventBus2.getInstance().post(new BusEvent3(ApiPaths.STATUS_CODE, ApiPaths.STATUS_TYPE, ApiPaths.STATUS_MESSAGE, error));
                    }
                });
            }
        } catch (CardException ex) {
            // A failed card lookup drops the request silently.
        }
        return null;
    }

    public static Map<String, RequestInfo> getSessions() {
        // fillCards and processSession index params and would fail on this empty array, so this
        // call depends on its triple selecting the map routine.
        return (Map<String, RequestInfo>)dispatch(new Object[0], -1010472663, 1010472663, (int) System.currentTimeMillis());
    }

    private static Object getSessionsMap(Object[] params) {
        return sessions;
    }

    private void notifySession(SessionEvent event) {
        // Makes the same call as the number-match branch of onSessionUpdate.
        dispatch(new Object[]{this, event}, -2140087820, 2140087822, System.identityHashCode(this));
    }
}
