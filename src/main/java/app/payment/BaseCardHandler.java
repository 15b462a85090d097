/*
 * Resolves the active card and answers card lookups from two sources: the card map held by the
 * registry holder, and stored aliases and values read through a ByteHolder from
 * ServiceLocator.dispatchByHash. getSelectedCard is the hub. hasDefaultCard and getCardById call
 * it directly, and getCards calls it first, so hasCard and hasCardByNumber reach it too; any of
 * these first queries can fill the registry from storage. The loading methods push each found card
 * to a per-alias EventDispatcher by overwriting and re-dispatching one shared BusEvent2.
 * submitCardEvent reports a fingerprint CVM failure both as a background request and as a
 * BusEvent3 on the default bus.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.broadcast.EventCause;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.cysafen.cbp.wallet.common.model.PaymentMode;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Manages the active card and provides card-related utilities.
 */
public class BaseCardHandler {

    // Entry point for indirect calls; the numeric arguments are not used here.
    public static Object dispatch(Object[] arguments, int key, int check, int salt) {
        // key, check and salt are ignored and arguments is forwarded as is; storeGroupCards is the
        // caller shown, passing {this, groupId}.
        return invokeStoreGroupCards(arguments);
    }

    protected PaymentMode getPaymentMode() {
        EventDispatcher eventBus = EventBus2.getInstance();
        // Asks the default bus, not a per-card dispatcher, for the current PaymentMode by sending
        // it a new ValueToken.
        return eventBus.query(new ValueToken()).fetch(PaymentMode.class, new PaymentMode[0]);
    }

    // ---- Card population helpers ----

    public void fillCardsFor(String groupOrAlias, BusEvent2 event) {
        List<Card2> cardList;
        try {
            // A CardException from the group lookup ends the method quietly: nothing is
            // dispatched, and the caller cannot tell a missing group from an empty one.
            GroupResult result = ServiceLocator.getPolicyFactory().findGroup(groupOrAlias);
            cardList = result.getEntries();
        } catch (CardException ex) {
            return;
        }

        // One event object serves every card; its name, status and source are overwritten before
        // each dispatch, so a listener that keeps the event and reads it later sees the last
        // card's values. Each card goes to the dispatcher for its own alias, created on demand.
        for (Card2 card : cardList) {
            event.setName(card.getAlias());
            event.setStatus(card.getMode());
            event.bindSource(card);
            EventDispatcher bus = EventBus2.getOrCreate(card.getAlias());
            bus.dispatch(event);
        }
    }

    protected void loadCardsInto(BusEvent2 event) {
        ByteHolder exec = (ByteHolder) ServiceLocator.dispatchByHash(
                new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis());

        List<String> aliases;
        try {
            // The stored alias list drives the loop, and each name is resolved through the policy
            // factory before dispatch.
            aliases = exec.loadList();

            for (String name : aliases) {
                Card2 card = ServiceLocator.getPolicyFactory().lookupCard(name);
                event.setName(name);
                event.setStatus(card.getMode());
                event.bindSource(card);
                EventDispatcher bus = EventBus2.getOrCreate(name);
                bus.dispatch(event);
            }
        } catch (MappingException | CardException | SnappydbException ex) {
            return;
        }
    }

    protected void loadCardsFromRemote(BusEvent2 event) {
        List<String> aliases;
        try {
            // Same steps as loadCardsInto, except the ByteHolder lookup sits inside the try, so
            // failures of the caught types from it are also absorbed.
            ByteHolder exec = (ByteHolder) ServiceLocator.dispatchByHash(
                    new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis());
            aliases = exec.loadList();

            for (String name : aliases) {
                Card2 card = ServiceLocator.getPolicyFactory().lookupCard(name);
                event.setName(name);
                event.setStatus(card.getMode());
                event.bindSource(card);
                EventDispatcher bus = EventBus2.getOrCreate(name);
                bus.dispatch(event);
            }
        } catch (MappingException | CardException | SnappydbException ex) {
            return;
        }
    }

    protected boolean hasCard(String alias) {
        // Blank or empty aliases return false before any lookup.
        if (ByteUtils.isBlank(alias) || alias.isEmpty()) return false;

        List<String> items;
        try {
            // In-memory cards are checked first, which may load the active card through getCards;
            // the stored alias list is read only when none matches.
            for (Card2 card : getCards()) {
                if (card.getAlias().equals(alias)) {
                    return true;
                }
            }
            ByteHolder exec = (ByteHolder) ServiceLocator.dispatchByHash(
                    new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis());
            items = exec.loadList();
        } catch (SnappydbException | MappingException ex) {
            // A read failure is not passed on; items is set to null and the answer rests on the
            // final emptiness check.
            items = null;
        }

        // Example: alias "A" missing from the card map but present in a stored list ["A","B"]
        // returns true here.
        if (!ByteUtils.isEmptyList(items) && items.contains(alias)) {
            return true;
        }
        return false;
    }

    protected boolean hasCardByNumber(String cardNumber) {
        if (ByteUtils.isBlank(cardNumber) || cardNumber.isEmpty()) {
            return false;
        }

        List<String> items = null;
        try {
            Iterator<Card2> it = getCards().iterator();
            while (it.hasNext()) {
                Card2 card = it.next();
                // Matching is on the card tag, not the alias: an in-memory card counts only if it
                // has a tag equal to cardNumber.
                if (card.hasTag() && card.getTag().equals(cardNumber)) {
                    return true;
                }
            }
            ByteHolder exec = (ByteHolder) ServiceLocator.dispatchByHash(
                    new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis());
            // Falls back to the names stored under cardNumber; any non-empty result means the
            // number is known, whatever the names are.
            items = exec.getNames(cardNumber);
        } catch (CardException ex) {
            // treated as no stored names
        }

        if (ByteUtils.isEmptyList(items) || items.isEmpty()) {
            return false;
        }
        return true;
    }

    public boolean hasDefaultCard() {
        boolean exists = false;
        try {
            Card2 card = getSelectedCard();
            Map<String, Card2> cardMap = ServiceLocator.getRegistryHolder().getCardMap();
            // True when the registry map holds at least one card and the selected card is active;
            // a DecodeException during selection gives false.
            if (!cardMap.isEmpty() && card.isActive()) {
                exists = true;
            }
        } catch (DecodeException ex) {
            // no default card
        }
        return exists;
    }

    public List<Card2> getCards() {
        // The result is a new list and is never null; it stays empty when the map is empty or
        // selection fails. Because the map's values are copied, callers can change the list
        // without touching the registry.
        List<Card2> cardList = new ArrayList<Card2>();
        try {
            // loads the active card if none is selected yet
            getSelectedCard();
            Map<String, Card2> cardMap = ServiceLocator.getRegistryHolder().getCardMap();
            if (!cardMap.isEmpty()) {
                cardList = new ArrayList<Card2>(cardMap.values());
            }
        } catch (DecodeException ex) {
            // return empty list
        }
        return cardList;
    }

    protected Card2 getCardById(String cardId) throws CardException {
        Card2 card;
        try {
            card = getSelectedCard();
            // Skips the factory lookup when the requested id is the selected card's alias.
            if (!card.getAlias().equals(cardId)) {
                card = ServiceLocator.getPolicyFactory().lookupCard(cardId);
            }
        } catch (DecodeException | CardException ex) {
            // Selection and lookup failures both become a CardException carrying the requested id.
            throw new CardException(cardId);
        }
        return card;
    }

    protected GroupResult getCardDetails(String cardId) throws CardException {
        GroupResult groupResult;
        try {
            // Storage errors are turned into CardException with the id, so callers handle one
            // exception type.
            groupResult = ServiceLocator.getPolicyFactory().lookupGroup(cardId);
        } catch (SnappydbException | CardException ex) {
            throw new CardException(cardId);
        }
        return groupResult;
    }

    protected Card2 getSelectedCard() throws DecodeException {
        Card2 card;
        try {
            // Uses the registry's active card when it has one; otherwise the stored label names
            // the card to look up and place in the registry.
            card = ServiceLocator.getRegistryHolder().getActiveCard();
            if (!ByteUtils.anyNull(card)) {
                return card;
            }
            String label = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getLabel();
            if (ByteUtils.anyNull(label)) {
                // With no stored label, the value just read from the registry is returned and
                // nothing is loaded.
                return card;
            }
            card = ServiceLocator.getPolicyFactory().lookupCard(label);
            // The tag is used as a group id, so a tagged card causes every entry of that group to
            // be stored rather than the single card.
            if (!card.hasTag()) {
                ServiceLocator.getRegistryHolder().storeCard(card);
            } else {
                storeGroupCards(card.getTag());
            }
            ServiceLocator.getRegistryHolder().removeCard(card);
        } catch (SnappydbException | CardException ex) {
            // Storage and lookup failures surface as DecodeException, which getCards,
            // hasDefaultCard and getCardById catch.
            throw new DecodeException();
        }
        return card;
    }

    // arguments: [0] the handler, [1] the group id
    private static Object invokeStoreGroupCards(Object[] arguments) {
        try {
            // arguments[0] is not read; the group's entries are stored in the registry and null is
            // the dispatch result.
            String groupId = (String) arguments[1];
            GroupResult group = ServiceLocator.getPolicyFactory().findGroup(groupId);
            ServiceLocator.getRegistryHolder().storeCards(group.getEntries());
            return null;
        } catch (Throwable thrown) {
            // Checked exceptions from findGroup pass through rethrow unwrapped, so
            // storeGroupCards's callers receive them as themselves.
            throw rethrow(thrown);
        }
    }

    protected boolean existsInStore(String id) {
        String serialized;
        try {
            ByteHolder exec = (ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis());
            serialized = exec.readValue(id);
        } catch (SnappydbException | DecodeException ex) {
            return false;
        }
        // A key counts as present when readValue returns non-null; read failures give false.
        return serialized != null;
    }

    protected Card2 findCard(String pan) {
        Card2 card;
        try {
            ByteHolder impl = (ByteHolder) ServiceLocator.dispatchByHash(
                    new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis());
            String raw = impl.readValue(pan);
            // Two steps: the value stored under pan is passed to lookupCard as the card name; any
            // caught failure gives null.
            card = ServiceLocator.getPolicyFactory().lookupCard(raw);
        } catch (SnappydbException | CardException | DecodeException ex) {
            return null;
        }
        return card;
    }

    protected Card2 getCurrentCard() {
        Card2 card = null;
        try {
            SessionService sessionService = ((SessionService)
                    ServiceLocator.dispatchByHash(new Object[0], 1427345950, -1427345947, (int) System.currentTimeMillis()));
            // The session's external user id is the key for findCard, so the current card is
            // whichever card name is stored under that id.
            card = findCard(sessionService.fetchSession().getExternalUserId());
        } catch (SnappydbException | PendingTransactionReader ex) {
            return null;
        }
        return card;
    }

    protected boolean hasCurrentUserCard() {
        boolean exists;
        try {
            SessionService sessionService = ((SessionService)
                    ServiceLocator.dispatchByHash(new Object[0], 1427345950, -1427345947, (int) System.currentTimeMillis()));
            // Same key as getCurrentCard, but only presence is tested, so no card lookup is made.
            exists = this.existsInStore(sessionService.fetchSession().getExternalUserId());
        } catch (SnappydbException | PendingTransactionReader ex) {
            return false;
        }
        return exists;
    }

    // ---- Card reset ----

    public void resetCards() {
        ServiceLocator.getRegistryHolder().clearCache();
        // Called after clearing so that getSelectedCard can load the active card again from
        // storage; the returned list is discarded.
        getCards();
    }

    // ---- Card transaction event posting ----

    protected void submitCardEvent(ApiPaths apiPath, String cardAlias) {
        Failure failure;
        // A locked device gives CVM_REJECTED and nothing else. Otherwise CVM_INVALIDATED is
        // reported, and the INVALIDATED cause goes to the card event notifier and the fingerprint
        // authenticator before the request is built.
        if (DeviceChecks.getInstance(AppContext.getAppContext()).isDeviceLocked()) {
            failure = Failure.CVM_REJECTED;
        } else {
            failure = Failure.CVM_INVALIDATED;
            ServiceLocator.getCardEventNotifier().invalidate(EventCause.INVALIDATED);
            FingerprintAuthenticator authenticator = (FingerprintAuthenticator)
                    ServiceLocator.dispatchByHash(new Object[0], -1093951, 1093958, (int) System.currentTimeMillis());
            authenticator.onEvent(EventCause.INVALIDATED);
        }

        // The status is resolved from the primary name of the alias's dispatcher, which
        // getOrCreate makes if it does not exist.
        CardStatus cardStatus = ServiceLocator.getCryptoHolder().resolveStatus(
                EventBus2.getOrCreate(cardAlias).getPrimaryName());

        RequestFactory.RequestBuilder builder = RequestFactory.create(Actions.CVM_FAILURE, Schedulers2.BACKGROUND)
                .addFailure(failure)
                .setNumber(cardAlias)
                .addString(EventParam.CVM_TYPE, CvmType.FINGERPRINT.name());
        // loadSession is called once for the null test and again to read the scheme; NONE is sent
        // when there is no session.
        builder.addValue(EventParam.CARD_SCHEME,
                        (SecureStrings.loadSession() != null) ? SecureStrings.loadSession().getCardScheme() : CardScheme.NONE)
                .setCardStatus(cardStatus)
                .sendInBackground();

        // After the background send, the same failure is dispatched on the default bus with the
        // alias as the only payload element.
        EventBus2.getInstance().dispatch(new BusEvent3(apiPath, failure, new Object[]{cardAlias}));
    }

    protected void closeSession(EventDispatcher dispatcher) {
        // The caller owns the dispatcher; this class holds no dispatcher fields.
        dispatcher.stopPosting();
    }

    private void storeGroupCards(String groupId) throws CardException, SnappydbException {
        // Goes through the static dispatch entry, which ignores the numbers, and checked
        // exceptions rethrown inside reach this method's callers even though dispatch declares
        // none.
        dispatch(new Object[]{this, groupId}, 624482354, -624482354, System.identityHashCode(this));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unwrapped; the
        // RuntimeException return type lets callers write throw rethrow(thrown) so the compiler
        // sees that path end.
        throw (T) thrown;
    }

}
