/*
 * Keeps two integer-keyed tables, one of StatusSource components and one of CardSessionBase
 * handlers, and answers status, readiness, lock and limit queries by forwarding to the entry
 * stored under the given id. Both tables are filled by dispatch when its keys add up to 1, which
 * the constructor and reinitialize arrange; create passes keys that add up to 0, which selects the
 * branch that lazily builds and returns one shared instance. Every method also advances the two
 * static counters, and several check a counter's parity before returning. getComponent and
 * getHandler return null for unknown ids, while getMpaStatus, getCardStatus and the direct map
 * reads in isReady, isActive, hasFlag, isLocked, getTimestamp and getCount call a method on the
 * entry, so their ids must be present.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.MpaStatus;

import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry {
    // Scrambled call counters; some of their parities end a call with an exception.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    /**
     * Shared instance built on the first dispatch call whose keys do not add up to 1, then
     * returned by every later such call.
     */
    private static ComponentRegistry instance;

    /**
     * Components by id; dispatch fills ids 3, 4 and 7 to 12.
     */
    private final Map<Integer, StatusSource> components;

    /**
     * Handlers by id; dispatch fills ids 0, 1, 3 to 11, 13 and 14, giving separate objects of the
     * same class to ids such as 0 and 3.
     */
    private final Map<Integer, CardSessionBase> handlers;

    public ComponentRegistry() {
        components = new HashMap<>();
        handlers = new HashMap<>();

        // The keys add up to 1, so dispatch takes the branch that fills this object's maps; the
        // identity hash only feeds mixParam, which does not change the branch.
        dispatch(new Object[] {this}, 1619699150, -1619699149, System.identityHashCode(this));
    }

    public static ComponentRegistry create() {
        // The truncated clock value only feeds mixParam and has no effect on which branch dispatch
        // takes.
        int timestamp = (int) (System.currentTimeMillis());

        Object[] args = new
                Object[] {
                        };

        // 772343395 + (-772343395) = 0, so dispatch returns the shared instance, and the cast
        // matches that branch's result.
        return (ComponentRegistry) dispatch(args, 772343395, -772343395, (int) timestamp);
    }

    public static Object dispatch(Object[] args, int key, int invKey, int mixParam) {
        Object result;

        // The mixed keys give 1 for filling the maps of args[0]; any other value returns the shared instance.
        int notInvKey = ~invKey;
        int notMix = ~mixParam;
        int notMixOrInvKey = ~(notMix | invKey);
        int notKey = ~key;
        // For any mixParam, the bitwise terms cancel bit by bit and the whole expression equals
        // key + invKey; for the constructor's keys that is 1619699150 - 1619699149 = 1.
        int mixed = key * -515 + invKey * 517
                + (~(notInvKey | mixParam) | ~(notMix | key) | notMixOrInvKey) * -516
                + (~(mixParam | (notInvKey | notKey)) | ~(notKey | notMix | invKey)) * 516
                + (~(notKey | invKey) | notMixOrInvKey) * 516;

        if (mixed == 1) {
            // args[0] must be a ComponentRegistry, or the cast throws ClassCastException before
            // any map is touched.
            ComponentRegistry self = (ComponentRegistry) args[0];

            self.components.put(9, new MpaStatusProvider());

            self.components.put(10, new MpaEligibility());

            self.components.put(3, new SecuredStatusProvider());

            self.components.put(7, new SignupStatusProvider());

            self.components.put(8, new RegisteredStatusProvider());

            self.components.put(11, new WalletConfig());
            self.components.put(12, new MpaStatusPolicy());

            self.components.put(4, new SuspendedStatus());

            self.handlers.put(0, new StoppedCardState());
            self.handlers.put(3, new StoppedCardState());

            self.handlers.put(9, new CardStatusPolicy());
            self.handlers.put(11, new CardStatusPolicy());
            self.handlers.put(1, new CardStatusChecker());
            self.handlers.put(4, new CardLifecycle());
            self.handlers.put(5, new CardConfig());
            self.handlers.put(6, new ConfigBase());

            self.handlers.put(7, new CardReadyChecker());
            self.handlers.put(8, new CardReadyChecker());
            self.handlers.put(10, new CardReadyChecker());

            self.handlers.put(13, new AlternateCardSession());
            self.handlers.put(14, new AuxiliaryCardSession());

            int counter = secondaryCounter;
            // Since -2 - ~y equals y - 1 and ((c | k) << 1) - (c ^ k) equals c + k, this reduces
            // to counter + 71; a starting secondaryCounter of 1 gives 72.
            int next = -2 - ~(((counter | 0x48) << 1) - (counter ^ 0x48));
            primaryCounter = next % 128;

            result = null;
        } else {
            int counter = primaryCounter;
            // Reduces to counter + 83, kept in 0 to 127 by the modulo while the counters stay
            // non-negative.
            int next = ((counter | 0x53) << 1) - (counter ^ 0x53);
            secondaryCounter = next % 128;

            // The constructor calls dispatch with keys adding up to 1, so the new instance's maps
            // are filled before it is stored here.
            if (instance == null) {
                instance = new ComponentRegistry();
                int current = secondaryCounter;
                int common = current & 0x77;
                int merged = current ^ 0x77 | common;
                // Reduces to current + 119, because common is a subset of merged and merged equals
                // current | 0x77.
                int updated = (common ^ merged) + ((merged & common) << 1);
                primaryCounter = updated % 128;
            }
            result = instance;

            int latest = primaryCounter;
            int shared = latest & 0x6b;
            // Reduces to latest + 107.
            int advanced = ((latest | 0x6b) & ~shared) + (shared << 1);
            secondaryCounter = advanced % 128;
        }
        return result;
    }

    public void registerHandler(int cardId, CardSessionBase handler) {
        int counter = primaryCounter;
        int common = counter & 0x1b;
        // Reduces to counter + 27, so the check below throws exactly when primaryCounter is odd;
        // for example 0 gives 27 and the call continues.
        int next = common + (counter ^ 0x1b | common);
        secondaryCounter = next % 128;

        // The handler is stored before either parity check, so the map keeps it even if the call
        // then throws; an existing entry under cardId is replaced.
        handlers.put(cardId, handler);
        if (next % 2 == 0) {
            throw new NullPointerException();
        }

        int current = primaryCounter;
        int diff = current & ~0x51 | ~current & 0x51;
        int carry = (current & 0x51) << 1;
        // diff is current ^ 0x51 and carry twice their common bits, so updated equals current +
        // 81.
        int updated = (diff & carry) + (carry | diff);
        secondaryCounter = updated % 128;
        if (updated % 2 == 0) {
            throw new NullPointerException();
        }
    }

    public <T> CardSessionBase newHandler(Class<T> clazz) {
        int counter = primaryCounter;
        int sum = ((counter | 0x60) << 1) - (counter ^ 0x60);
        // ~sum + 2 * sum equals sum - 1, giving counter + 95.
        int next = ~sum + (sum << 1);
        secondaryCounter = next % 128;

        CardSessionBase handler;
        try {
            // Class.newInstance needs an accessible no-argument constructor; instantiation or
            // access failures return null, and a class that is not a CardSessionBase throws
            // ClassCastException.
            handler = (CardSessionBase) clazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            return null;
        }

        int current = primaryCounter;
        int common = current & 0x11;
        int merged = current | 0x11;
        // Reduces to current + 17.
        int updated = (common ^ merged) + ((merged & common) << 1);
        secondaryCounter = updated % 128;
        if (updated % 2 == 0) {
            throw new NullPointerException();
        }
        return handler;
    }

    public <T> StatusSource newComponent(Class<T> clazz) {
        int counter = secondaryCounter;
        // Reduces to counter + 17; the parity check below runs only after the instance has been
        // created.
        int next = (counter & 0x11) + (counter | 0x11);
        primaryCounter = next % 128;

        StatusSource component;
        try {
            component = (StatusSource) clazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            return null;
        }
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        return component;
    }

    public StatusSource getComponent(int id) {
        int counter = secondaryCounter;
        int common = counter & 0xf;
        // Reduces to counter + 15.
        int next = common + (counter ^ 0xf | common);
        primaryCounter = next % 128;

        StatusSource component = components.get(id);

        int current = primaryCounter;
        int shared = current & 0xb;
        int merged = current | 0xb;
        // Reduces to current + 11.
        int updated = (shared ^ merged) + ((merged & shared) << 1);
        secondaryCounter = updated % 128;
        if (updated % 2 == 0) {
            throw new NullPointerException();
        }
        return component;
    }

    public CardSessionBase getHandler(int cardId) {
        int counter = secondaryCounter;
        int common = counter & 0x6b;
        int merged = counter ^ 0x6b | common;
        // Reduces to counter + 107.
        int next = ((common | merged) << 1) - (merged ^ common);
        primaryCounter = next % 128;

        // Null for an id with no handler; this method itself never throws on that.
        CardSessionBase handler = handlers.get(cardId);

        int current = primaryCounter;
        int shared = current & 0x5d;
        int diff = (current | 0x5d) & ~shared;
        int carry = shared << 1;
        // Reduces to current + 93.
        int updated = (diff ^ carry) + ((diff & carry) << 1);
        secondaryCounter = updated % 128;
        return handler;
    }

    public MpaStatus getMpaStatus(int id) {
        int counter = secondaryCounter;
        // Reduces to counter + 93.
        int next = (counter ^ 0x5d) + ((counter & 0x5d) << 1);
        primaryCounter = next % 128;

        // getComponent updates both counters and may throw on parity; an id with no component
        // gives NullPointerException on getStatus.
        MpaStatus status = getComponent(id).getStatus();

        int current = secondaryCounter;
        int common = current & 0x19;
        int diff = (current | 0x19) & ~common;
        int carry = common << 1;
        // Reduces to current + 25, read from the secondaryCounter that getComponent just set.
        int updated = ((diff | carry) << 1) - (diff ^ carry);
        primaryCounter = updated % 128;
        if (updated % 2 != 0) {
            throw new NullPointerException();
        }
        return status;
    }

    public CardStatus getCardStatus(int cardId) {
        int counter = secondaryCounter;
        // Reduces to counter + 107.
        int next = -2 - ~((counter & 0x6c) + (counter | 0x6c));
        primaryCounter = next % 128;

        // getHandler yields null for an unknown cardId, so that id must be registered.
        CardStatus status = getHandler(cardId).getCardStatus();

        int current = primaryCounter;
        // Reduces to current + 87.
        int updated = (current & 0x57) + (current | 0x57);
        secondaryCounter = updated % 128;
        return status;
    }

    public boolean isReady(int componentId) {
        int counter = primaryCounter;
        int common = counter & 0x7b;
        int merged = counter ^ 0x7b | common;
        // (common & merged) + (merged | common) equals common + merged, that is counter + 123.
        int next = (common & merged) + (merged | common);
        secondaryCounter = next % 128;

        boolean enabled = components.get(componentId).isReady();

        int sum = primaryCounter + 46;
        // sum - 1, giving primaryCounter + 45.
        int updated = ~sum + (sum << 1);
        secondaryCounter = updated % 128;
        return enabled;
    }

    public boolean isActive(int componentId) {
        int counter = primaryCounter;
        int common = counter & 0x7d;
        int diff = (counter | 0x7d) & ~common;
        int carry = common << 1;
        // Reduces to counter + 125.
        int next = (diff & carry) + (diff | carry);
        secondaryCounter = next % 128;

        boolean active = components.get(componentId).isActive();
        if (next % 2 == 0) {
            // The exception carries the same message Java uses for integer division by zero.
            throw new ArithmeticException("/ by zero");
        }
        return active;
    }

    public boolean hasFlag(int flagId) {
        int counter = primaryCounter;
        int common = counter & 5;
        int merged = counter | 5;
        // Reduces to counter + 5.
        int next = ((common | merged) << 1) - (merged ^ common);
        secondaryCounter = next % 128;

        // Returns the handler's isLocked result.
        boolean flag = handlers.get(flagId).isLocked();
        if (next % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        return flag;
    }

    public boolean isLocked(int handlerId) {
        int counter = primaryCounter;
        int common = counter & 0x5f;
        int next = common + (counter ^ 0x5f | common);
        secondaryCounter = next % 128;

        // Returns the handler's isActive result.
        boolean locked = handlers.get(handlerId).isActive();
        if (next % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        return locked;
    }

    public long getTimestamp(int id) {
        int counter = secondaryCounter;
        // Reduces to counter + 119.
        int next = ((counter | 0x77) << 1) - (~counter & 0x77 | counter & ~0x77);
        primaryCounter = next % 128;

        // Returns the component's getLimit value as a long.
        long timestamp = components.get(id).getLimit();

        int current = primaryCounter;
        int common = current & 0x23;
        // Reduces to current + 35.
        int updated = ((current | 0x23) & ~common) + (common << 1);
        secondaryCounter = updated % 128;
        if (updated % 2 == 0) {
            throw new NullPointerException();
        }
        return timestamp;
    }

    public long getCount(int handlerId) {
        int counter = secondaryCounter;
        int sum = ((counter | 0x36) << 1) - (counter ^ 0x36);
        // sum is counter + 54, so next is counter + 53.
        int next = ~sum + (sum << 1);
        primaryCounter = next % 128;

        // Returns the handler's getTimeoutMs value.
        long token = handlers.get(handlerId).getTimeoutMs();

        int current = secondaryCounter;
        // Reduces to current + 21.
        int updated = -2 - ~((current ^ 0x16) + ((current & 0x16) << 1));
        primaryCounter = updated % 128;
        return token;
    }

    /**
     * Uses the constructor's keys, so the listed ids get fresh objects over their current entries,
     * while handlers added by registerHandler under other ids stay.
     */
    private void reinitialize() {
        int key = System.identityHashCode((this));
        dispatch(new Object[] {this}, 1619699150, -1619699149, (int) key);
    }
}
