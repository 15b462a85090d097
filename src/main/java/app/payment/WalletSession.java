/*
 * Holds one wallet session: a payment mode, a StatusSource component, a map of named
 * CardSessionBase handlers, a map from AID byte arrays to cards, a selected card and a
 * SecureStrings config. load fills these from an ActionBinding: it converts each item to a card,
 * registers the card under every AID in its raw data, selects the card whose alias matches the
 * binding's display name, and builds one handler per action-map entry. A card can be selected
 * directly, which notifies a SelectionTracker and posts CardEvents, or by AID, which only changes
 * the field. The static counters guard and guardAlt are shared by all instances and rewritten by
 * most methods, and several methods branch on their parity. The static dispatcher getLocalIp backs
 * the shared instance, the AID lookup and the state reset used by the constructor and reset.
 */
package app.payment;

import com.cysafen.cbp.generic.common.model.ActionBinding;
import com.cysafen.cbp.wallet.common.model.PaymentMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WalletSession {

    private SecureStrings config;
    protected PaymentMode paymentMode;
    private Card2 currentCard;
    protected StatusSource facade;

    private Map<String, CardSessionBase> services;
    /**
     * byte[] keys use identity equality and hashing, so get with a different array of equal
     * contents misses; that is why lookups scan the keys with Arrays.equals.
     */
    private Map<byte[], Card2> cardsByAid;

    /**
     * Set inside getLocalIp on the first call that finds it null, and returned from then on.
     */
    private static WalletSession instance;

    /**
     * Built once per session and used by load to create the facade and every service handler.
     */
    private ComponentRegistry factory = (ComponentRegistry) ComponentRegistry.dispatch(new Object[0], 772343395, -772343395, (int) System.currentTimeMillis());

    /**
     * Both counters are static, so calls on one session change the values that the next call on
     * any session starts from.
     */
    private static int guard = 1;
    private static int guardAlt;

    public static WalletSession getInstance() {
        return (WalletSession) getLocalIp(new Object[0], -1183037990, 1183037991, (int) System.currentTimeMillis());
    }

    /**
     * services and cardsByAid are assigned only in getLocalIp's reset branch, so the init call
     * must create them before load, addCard, putService or selectByAid touch them.
     */
    public WalletSession() {
        init();
    }

    public void load(ActionBinding actionBinding) {
        int state = guard;
        // ((x | k) << 1) - (x ^ k) equals x + k, so this is guard + 43; from the starting guard of
        // 1 it gives 44.
        guardAlt = (((state | 0x2b) << 1) - (state ^ 0x2b)) % 128;
        facade = factory.newComponent(actionBinding.getComponentClass());
        paymentMode = actionBinding.getPaymentMode();
        // A null display name skips selection entirely, and no card becomes current.
        String alias = actionBinding.getDisplayName();
        List<Card2> items = actionBinding.getItems();
        Iterator<Card2> iterator = items.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int alt = guardAlt;
            int doubled = (alt | 7) << 1;
            int diff = -(~alt & 7 | alt & ~7);
            int step = (doubled & diff) + (diff | doubled);
            guard = step % 128;
            if (step % 2 == 0) {
                items.set(index, CardConverter.convert(iterator.next()));
                ((Object) null).hashCode();
                throw null;
            }
            // Each item is replaced in place by its converted card, so the binding's own list ends
            // up holding the converted cards.
            Card2 card = CardConverter.convert(iterator.next());
            items.set(index, card);
            if (alias != null) {
                int current = guard;
                int low = current & 0x2b;
                guardAlt = (((current | 0x2b) & ~low) - ~(low << 1) - 1) % 128;
                // Every card whose alias matches is selected in turn, so with duplicates the last
                // match stays current.
                if (card.getAlias().equals(alias)) {
                    int latest = guard;
                    guardAlt = ((latest & 0x3b) + (latest | 0x3b)) % 128;
                    selectCard(card);
                    int after = guardAlt;
                    int afterLow = after & 0x23;
                    guard = (((after | 0x23) & ~afterLow) - ~(afterLow << 1) - 1) % 128;
                }
            }
            // Every converted card is registered by AID, whether or not it was selected.
            addCard(card);
            // (i ^ 88) + ((i & 88) << 1) is i + 88, so this is i + 1; with index 0: 88 + 0 - 87 =
            // 1.
            index = (index ^ 0x58) + ((index & 0x58) << 1) - 87;
            guardAlt = (guard + 59) % 128;
        }
        Iterator actions = actionBinding.getActionMap().entrySet().iterator();
        guard = (guardAlt + 23) % 128;
        while (actions.hasNext()) {
            int alt = guardAlt;
            guard = (((alt | 0x63) << 1) - (alt ^ 0x63)) % 128;
            Map.Entry entry = (Map.Entry) actions.next();
            // Each entry value is taken as a Class for the factory, and its key becomes the
            // service name; an existing name is replaced.
            CardSessionBase handler = factory.newHandler((Class) entry.getValue());
            this.services.put((String) entry.getKey(), handler);
            int current = guard;
            int doubled = (current | 0x69) << 1;
            int negated = -(current ^ 0x69);
            guardAlt = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        }
        guard = (guardAlt + 17) % 128;
    }

    /**
     * Calls the dispatcher with the same keys as init, so the session is put back into the state
     * it had just after construction.
     */
    public void reset() {
        int alt = guardAlt;
        guard = ((alt ^ 0x2e) + ((alt & 0x2e) << 1) - 1) % 128;
        getLocalIp(new Object[]{this}, -1792135167, 1792135167, System.identityHashCode(this));
        int after = guardAlt;
        int low = after & 0x3b;
        int odd = (after | 0x3b) & ~low;
        int twice = low << 1;
        int step = (odd & twice) + (odd | twice);
        guard = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public PaymentMode getPaymentMode() {
        int alt = guardAlt;
        int flipped = alt ^ 0x53;
        int doubled = (alt & 0x53 | flipped) << 1;
        int negated = -flipped;
        guard = ((doubled & negated) + (negated | doubled)) % 128;
        PaymentMode mode = this.paymentMode;
        // This equals alt + 85; with alt 0 that is 85, odd, so the stored mode is returned.
        int step = ((alt | 0x55) << 1) - (alt ^ 0x55);
        guard = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return mode;
    }

    public void setPaymentMode(PaymentMode mode) {
        int alt = guardAlt;
        guard = (((alt | 0x69) << 1) - ~-(alt ^ 0x69) - 1) % 128;
        this.paymentMode = mode;
        int low = alt & 0x3f;
        int step = low - ~(alt ^ 0x3f | low) - 1;
        guard = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public StatusSource getFacade() {
        int alt = guardAlt;
        int flipped = alt ^ 0xb;
        int doubled = (alt & 0xb | flipped) << 1;
        int negated = -flipped;
        // doubled + negated reduces to alt + 11; with alt 0 the step is 11, odd, so the facade is
        // returned.
        int step = ((doubled | negated) << 1) - (doubled ^ negated);
        int state = step % 128;
        guard = state;
        StatusSource current = this.facade;
        if (step % 2 == 0) {
            int fail = 19 / 0;
        }
        int next = ((state ^ 0x17 | state & 0x17) << 1) - (~state & 0x17 | state & ~0x17);
        guardAlt = next % 128;
        return current;
    }

    /**
     * An unknown name throws DecodeException rather than returning null, so callers must catch it.
     */
    public CardSessionBase getService(String name) throws DecodeException {
        guardAlt = (guard + 103) % 128;
        CardSessionBase base = this.services.get(name);
        if (base == null) {
            throw new DecodeException();
        }
        int state = guard;
        int low = state & 0x73;
        // The step reduces to guard + 115; with guard 1 it is 116, even, so the handler is
        // returned.
        int step = ((state | 0x73) & ~low) + (low << 1);
        guardAlt = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return base;
    }

    /**
     * Replaces any handler already stored under type; after reset the map is a ConcurrentHashMap,
     * which throws NullPointerException on a null key or value.
     */
    public void putService(String type, CardSessionBase cardSessionBase) {
        int state = guard;
        int doubled = (state ^ 0x5d | state & 0x5d) << 1;
        int negated = -(~state & 0x5d | state & ~0x5d);
        guardAlt = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        this.services.put(type, cardSessionBase);
        int step = guardAlt + 89;
        guard = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * May be null until a card is selected; hasCurrentCard reports the same condition.
     */
    public Card2 getCurrentCard() {
        int state = guard;
        int low = state & 0x1f;
        int step = (~low & (state | 0x1f)) + (low << 1);
        guardAlt = step % 128;
        Card2 card = this.currentCard;
        if (step % 2 != 0) {
            int fail = 76 / 0;
        }
        int next = (state ^ 0x31) + ((state & 0x31) << 1);
        guardAlt = next % 128;
        return card;
    }

    public void selectCard(Card2 card) {
        int alt = guardAlt;
        guard = (((alt | 0x13) << 1) - (alt ^ 0x13)) % 128;
        // The field is set before SelectionTracker is told, so a getCurrentCard call made from
        // that notification already sees the new card.
        this.currentCard = card;
        SelectionTracker.getInstance().onSelectionChanged();
        // Events are posted only when ByteUtils.noneNull returns false for the card; otherwise
        // selection stops after the notification.
        if (!ByteUtils.noneNull(card)) {
            List cards = new ArrayList<>();
            cards.add(card);
            // A tagged card also loads its record by tag and adds the record's card with the same
            // alias, so two events are posted in that case.
            if (card.hasTag()) {
                int state = guard;
                int low = state & 0x6b;
                guardAlt = (low + (state ^ 0x6b | low)) % 128;
                try {
                    cards.add(MapperFactory.getInstance().loadRecord(card.getTag()).findCard(card.getAlias()));
                } catch (CardException e) {
                    // CardException is wrapped unchecked; by then currentCard has already changed
                    // and the tracker has been notified.
                    throw new RuntimeException(e);
                }
                int after = guardAlt;
                guard = ((after ^ 0x2d) + ((after & 0x2d) << 1)) % 128;
            }
            Iterator iterator = cards.iterator();
            int state = guard;
            int low = state & 3;
            int odd = (state | 3) & ~low;
            int twice = low << 1;
            guardAlt = (((odd | twice) << 1) - (odd ^ twice)) % 128;
            while (iterator.hasNext()) {
                Card2 next = (Card2) iterator.next();
                // Each card's event goes to the bus for its own alias, created on first use.
                EventBus2.getOrCreate(next.getAlias()).post(new CardEvent(next));
                int current = guardAlt;
                int currentLow = current & 0x7b;
                int currentOdd = (current | 0x7b) & ~currentLow;
                int currentTwice = -(-(currentLow << 1));
                guard = (((currentOdd | currentTwice) << 1) - (currentOdd ^ currentTwice)) % 128;
            }
        }
        int state = guard;
        int doubled = (state ^ 0x11 | state & 0x11) << 1;
        int negated = -(~state & 0x11 | state & ~0x11);
        int step = (doubled ^ negated) + ((negated & doubled) << 1);
        guardAlt = step % 128;
        if (step % 2 != 0) {
            int fail = 25 / 0;
        }
    }

    /**
     * Scans all keys because of identity-based array keys; with no match currentCard is left
     * unchanged.
     */
    public void selectByAid(byte[] aid) {
        int alt = guardAlt;
        guard = ((alt ^ 0x3b) + ((alt & 0x3b) << 1)) % 128;
        if (!this.cardsByAid.isEmpty()) {
            guardAlt = (guard + 19) % 128;
            Iterator<byte[]> iterator = this.cardsByAid.keySet().iterator();
            int state = guard;
            guardAlt = ((state & ~0x6b | ~state & 0x6b) + ((state & 0x6b) << 1)) % 128;
            while (iterator.hasNext()) {
                int current = guard;
                int step = ((current | 0x35) << 1) - (current ^ 0x35);
                guardAlt = step % 128;
                if (step % 2 != 0) {
                    Arrays.equals(iterator.next(), aid);
                    throw null;
                }
                byte[] key = iterator.next();
                if (Arrays.equals(key, aid)) {
                    // Sets the field directly, so unlike selectCard no tracker notification or
                    // CardEvent is sent.
                    this.currentCard = this.cardsByAid.get(key);
                    guardAlt = (guard + 69) % 128;
                }
                int latest = guard;
                guardAlt = ((latest & ~0x47 | ~latest & 0x47) - ~((latest & 0x47) << 1) - 1) % 128;
            }
        }
        // opaque check on the instance hash; ends in a division by zero when it holds
        int hash = System.identityHashCode(this);
        int left = 0x5c438cd6 + (((hash & ~0xbf09e8e2) | 0x40d20108) | ~(0x5cff771f | hash)) * 717
                + (((~0x5cff771f & hash) | 0x40d20108) | ~(0xbf09e8e2 | hash)) * 717;
        int right = ~(0xdcc3ac3f | hash) * 216 + 0xd3a5f128 + (0xdfe3ed3f | ~hash) * -216
                + ((hash & ~0xdcc3ac3f) | 0xec1f36d9) * 216;
        if (left <= right) {
            int fail = 54 / 0;
        }
    }

    /**
     * Returns the live map, so changes through it affect the session and later clearCards calls
     * empty it for the caller too.
     */
    public Map<byte[], Card2> getCards() {
        int state = guard;
        int low = state & 0x1b;
        int high = state ^ 0x1b | low;
        int step = (low ^ high) + ((high & low) << 1);
        int next = step % 128;
        guardAlt = next;
        Map<byte[], Card2> cards = this.cardsByAid;
        int nextLow = next & 0x41;
        int nextHigh = -(-(next ^ 0x41 | nextLow));
        guard = ((nextLow & nextHigh) + (nextHigh | nextLow)) % 128;
        return cards;
    }

    public void addCard(Card2 card) {
        int step = guard + 87;
        guardAlt = step % 128;
        Iterator it;
        if (step % 2 != 0) {
            // Each element of the raw data is cast to byte[] and used as an AID key.
            it = card.getRawData().iterator();
            int fail = 81 / 0;
        } else {
            it = card.getRawData().iterator();
        }
        while (it.hasNext()) {
            int state = guard;
            int low = state & 0x1d;
            int odd = (state | 0x1d) & ~low;
            int twice = low << 1;
            guardAlt = ((odd & twice) + (odd | twice)) % 128;
            byte[] aid = (byte[]) it.next();
            // The first card registered for an AID keeps it; later cards with equal AID bytes are
            // skipped for that AID.
            if (!containsAid(this.cardsByAid, aid)) {
                int current = guard;
                guardAlt = ((current ^ 0x23) + ((current & 0x23) << 1)) % 128;
                this.cardsByAid.put(aid, card);
                int after = guardAlt;
                int afterLow = after & 0x73;
                int afterHigh = after | 0x73;
                guard = ((afterLow ^ afterHigh) + ((afterHigh & afterLow) << 1)) % 128;
            }
            int alt = guardAlt;
            int altLow = alt & 0x3b;
            int altHigh = -(-(alt | 0x3b));
            guard = ((altLow ^ altHigh) + ((altHigh & altLow) << 1)) % 128;
        }
        int alt = guardAlt;
        int low = alt & 0x6b;
        int high = alt | 0x6b;
        int end = ((low | high) << 1) - (high ^ low);
        guard = end % 128;
        if (end % 2 == 0) {
            int fail = 49 / 0;
        }
    }

    private boolean containsAid(Map<byte[], Card2> cards, byte[] aid) {
        // Arguments are passed in the order session, map, aid, which is the order mapContainsAid
        // reads them.
        return (Boolean) getLocalIp(new Object[]{this, cards, aid}, 1094948216, -1094948214, System.identityHashCode(this));
    }

    // Selects the operation from the three keys: 1 returns the shared instance,
    // 2 looks up an AID in a card map, anything else resets the given session.
    public static Object getLocalIp(Object[] args, int code, int offset, int seed) {
        int notSeed = ~seed;
        int selector = code * 221 + offset * -219 + (~(~code | ~offset) | ~(notSeed | code | offset)) * 220
                + (~(notSeed | offset) | code) * -440 + (code | offset | seed) * 220;
        Object result;
        if (selector != 1) {
            if (selector != 2) {
                // The reset branch expects the session as the only argument and returns null.
                WalletSession session = (WalletSession) args[0];
                result = null;
                session.paymentMode = null;
                // Fresh maps are installed rather than clearing the old ones, so a map obtained
                // earlier from getCards keeps its old contents.
                session.services = new ConcurrentHashMap<>();
                session.cardsByAid = new ConcurrentHashMap<>();
                session.currentCard = null;
                session.config = null;
                int state = guard;
                int low = state & 0x7b;
                guardAlt = (low + (state ^ 0x7b | low)) % 128;
            } else {
                result = mapContainsAid(args);
            }
        } else {
            int alt = guardAlt;
            int low = alt & 0x13;
            int high = -(-(alt | 0x13));
            guard = ((low ^ high) + ((high & low) << 1)) % 128;
            if (instance == null) {
                instance = new WalletSession();
                int after = guardAlt;
                int afterLow = after & 0x23;
                guard = (afterLow - ~(after ^ 0x23 | afterLow) - 1) % 128;
            }
            result = instance;
            guard = (-2 - ~(guardAlt + 94)) % 128;
        }
        return result;
    }

    private static Object mapContainsAid(Object[] args) {
        boolean fallback = false;
        // args must hold the session, the card map and the AID, in that order.
        WalletSession session = (WalletSession) args[0];
        Map cards = (Map) args[1];
        byte[] aid = (byte[]) args[2];
        int state = guard;
        int flipped = state ^ 0x3f;
        int twice = (state & 0x3f) << 1;
        int step = ((flipped | twice) << 1) - (twice ^ flipped);
        guardAlt = step % 128;
        if (step % 2 != 0) {
            cards.keySet().iterator();
            ((Object) null).hashCode();
            throw null;
        }
        Iterator it = cards.keySet().iterator();
        while (it.hasNext()) {
            int alt = guardAlt;
            guard = ((alt ^ 0x39) + ((alt & 0x39) << 1)) % 128;
            // Content comparison is needed here; the map's own containsKey would compare array
            // identity.
            if (Arrays.equals((byte[]) it.next(), aid)) {
                int current = guardAlt;
                int sum = ((current | 0x58) << 1) - (current ^ 0x58);
                int next = ~sum + (sum << 1);
                guard = next % 128;
                return !(next % 2 == 0 ? true : fallback);
            }
            int current = guard;
            int low = current & 0x19;
            int high = current ^ 0x19 | low;
            guardAlt = ((low ^ high) + ((high & low) << 1)) % 128;
        }
        int current = guard;
        guardAlt = ((current & ~0x33 | ~current & 0x33) - ~-(-((current & 0x33) << 1)) - 1) % 128;
        // Reached for an empty map or when no key matches.
        return false;
    }

    /**
     * Cards are added in list order, so on AID conflicts the earlier card in the list wins.
     */
    public void addCards(List<Card2> cardList) {
        int state = guard;
        int doubled = (state | 0x13) << 1;
        int negated = -(~state & 0x13 | state & ~0x13);
        guardAlt = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        Iterator<Card2> it = cardList.iterator();
        int alt = guardAlt;
        int flipped = alt ^ 0x55;
        guard = (((alt & 0x55 | flipped) << 1) - flipped) % 128;
        while (it.hasNext()) {
            int current = guardAlt;
            int step = (current & ~0x7b | ~current & 0x7b) - ~-(-((current & 0x7b) << 1)) - 1;
            guard = step % 128;
            if (step % 2 == 0) {
                addCard(it.next());
                int fail = 18 / 0;
                continue;
            }
            addCard(it.next());
        }
        int end = guardAlt + 109;
        guard = end % 128;
        if (end % 2 == 0) {
            throw null;
        }
    }

    public void clearCards() {
        guard = (guardAlt + 53) % 128;
        // Only the card state is cleared; services, payment mode and config stay, unlike reset.
        this.currentCard = null;
        // Cleared in place, so a map previously returned by getCards becomes empty as well.
        this.cardsByAid.clear();
        int alt = guardAlt;
        int low = alt & 0x3d;
        int high = -(-(alt | 0x3d));
        int end = ((low | high) << 1) - (high ^ low);
        guard = end % 128;
        if (end % 2 == 0) {
            int fail = 8 / 0;
        }
    }

    public SecureStrings getConfig() {
        int alt = guardAlt;
        int low = alt & 7;
        // low + ((alt ^ 7) | low) is alt + 7; with alt 0 the step is 7, odd, so the config is
        // read.
        int step = low + (alt ^ 7 | low);
        int state = step % 128;
        guard = state;
        if (step % 2 == 0) {
            throw null;
        }
        SecureStrings secureStrings = this.config;
        int next = ((state | 0x3b) << 1) - (state ^ 0x3b);
        guardAlt = next % 128;
        if (next % 2 != 0) {
            int fail = 41 / 0;
        }
        return secureStrings;
    }

    /**
     * Stores the reference as given; clearConfig or reset set it back to null.
     */
    public void setConfig(SecureStrings config) {
        int alt = guardAlt;
        int low = alt & 0x75;
        int high = -(-(alt ^ 0x75 | low));
        int step = (low ^ high) + ((high & low) << 1);
        int state = step % 128;
        guard = state;
        if (step % 2 == 0) {
            this.config = config;
            ((Object) null).hashCode();
            throw null;
        }
        this.config = config;
        int doubled = (state ^ 0x11 | state & 0x11) << 1;
        int negated = -(~state & 0x11 | state & ~0x11);
        int end = (doubled & negated) + (doubled | negated);
        guardAlt = end % 128;
        if (end % 2 != 0) {
            throw null;
        }
    }

    public void clearConfig() {
        int alt = guardAlt;
        // With alt 0 the step is 89, odd, so only the final assignment runs.
        int step = alt + 89;
        guard = step % 128;
        if (step % 2 == 0) {
            this.config = null;
            throw null;
        }
        // Only config is cleared; cards, services and mode are untouched.
        this.config = null;
        int flipped = alt ^ 5;
        int twice = (alt & 5) << 1;
        guard = (((flipped | twice) << 1) - (twice ^ flipped)) % 128;
    }

    public boolean hasCurrentCard() {
        int state = guard;
        int step = (state & 0x6d) - ~(state | 0x6d) - 1;
        int next = step % 128;
        guardAlt = next;
        boolean present;
        // present reflects only whether currentCard is non-null; the card's contents are not
        // checked.
        if (this.currentCard != null) {
            int low = next & 0xb;
            int odd = (next | 0xb) & ~low;
            int twice = -(-(low << 1));
            guard = (((odd | twice) << 1) - (twice ^ odd)) % 128;
            present = true;
        } else {
            next += 47;
            guard = next % 128;
            present = false;
        }
        int current = guard;
        int end = ((current | 0x79) << 1) - (~current & 0x79 | current & ~0x79);
        guardAlt = end % 128;
        if (end % 2 != 0) {
            throw null;
        }
        return present;
    }

    private void init() {
        // Same dispatcher keys as reset, so construction and reset leave a session in the same
        // state.
        getLocalIp(new Object[]{this}, -1792135167, 1792135167, System.identityHashCode(this));
    }
}
