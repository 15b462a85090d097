package app.payment;

import java.util.List;
import java.util.Map;

/**
 * Posts events to the {@link EventBus2} registered under each event's key and
 * answers entry-count queries against the policy factory's stores.
 */
public class EventRouter extends BaseCardHandler {

    /** Posts a hint event to the bus for its key. */
    @HandlerTypes(types = 8)
    public void handleEvent(HintConfig hint) {
        EventDispatcher bus = EventBus2.getOrCreate(hint.getKey());
        bus.post(hint);
    }

    /** Posts a command event to the bus for its key. */
    @HandlerTypes(types = 8)
    public void handleCommand(StringPair cmd) {
        EventDispatcher bus = EventBus2.getOrCreate(cmd.getFirst());
        bus.post(cmd);
    }

    /** Posts a notice event to the bus for its tag. */
    @HandlerTypes(types = 8)
    public void handleNotice(TaggedValue notice) {
        EventDispatcher bus = EventBus2.getOrCreate(notice.getTag());
        bus.post(notice);
    }

    /**
     * Posts a copy of the named token to the bus registered under its name.
     */
    @HandlerTypes(types = 8)
    public void forwardToken(NamedToken token) {
        EventDispatcher bus = EventBus2.getOrCreate(token.getName());
        bus.post(new NamedToken(token.getName()));
    }

    /**
     * Forwards the token name carried by a session token request.
     *
     * @param request the session token request
     */
    @HandlerTypes(types = 8)
    public void processRequest(SessionToken2 request) {
        String tokenName = (String) request.getParams().get(ParamKey.TOKEN_NAME);
        forwardToken(new NamedToken(tokenName));
    }

    /**
     * Returns the number of entries in the specified store.
     *
     * @param key the key identifying the store
     * @return the count of entries
     */
    @HandlerTypes(types = 8)
    public int countEntries(CacheKey key) {
        String storeName = key.getName();
        DynamicPolicyFactory factory = ServiceLocator.getPolicyFactory();
        Map<String, String> store = factory.getEntries(storeName);
        return store.size();
    }

    /**
     * Checks whether the store linked to the reference, directly or through
     * the first holder of its card, has any entries.
     *
     * @param aid the reference to check
     * @return true if the linked store is not empty
     */
    @HandlerTypes(types = 8)
    public boolean isValid(AccountRef aid) {
        try {
            if (hasCard(aid.getId())) {
                String storeName = aid.getId();
                DynamicPolicyFactory factory1 = ServiceLocator.getPolicyFactory();
                Map<String, String> store1 = factory1.getEntries(storeName);
                return store1.size() > 0;
            } else if (hasCardByNumber(aid.getId())) {
                CardDetails card = getCardDetails(aid.getId());
                List<CardHolder> cardList = card.getHolders();
                String firstMember = CollectionUtils.firstOrNull(cardList).getName();
                DynamicPolicyFactory factory2 = ServiceLocator.getPolicyFactory();
                Map<String, String> store2 = factory2.getEntries(firstMember);
                return store2.size() > 0;
            } else {
                return false;
            }
        } catch (CardException e) {
            // a failed lookup counts as not valid
        }
        return false;
    }

    /**
     * Checks if the given key has a pending operation.
     *
     * @param key the reference to check
     * @return always false
     */
    @HandlerTypes(types = {9, 10, 7, 11, 12})
    public boolean hasPending(AccountRef key) {
        boolean pending = false;
        return pending;
    }

    /**
     * Returns the priority level associated with the given key.
     *
     * @param key the cache key
     * @return always 0
     */
    @HandlerTypes(types = {9, 10, 7, 11, 4, 12})
    public int getPriority(CacheKey key) {
        int priority = 0;
        return priority;
    }
}
