/*
 * Keeps one shared EventDispatcher and a cache of per-key EventDispatchers, plus two lists of
 * subscribers that are registered on each dispatcher at the moment it is built. The static
 * initializer fills pendingSubscribers through addSubscriber and pendingEvents through postEvent,
 * which goes through invokeHidden and addPending. getInstance lazily builds the shared dispatcher
 * and registers pendingEvents on it. getOrCreate builds keyed dispatchers and registers
 * pendingSubscribers on them. notifyKey, getSharedInstance and getDispatcher only push queued
 * AppEvents into dispatchers that already exist. A subscriber added after a dispatcher is built is
 * not registered on that dispatcher, so all registration has to happen before the first lookup.
 */
package app.payment;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the shared event dispatcher and the per-key dispatchers, together with
 * the subscribers that are registered on each of them when they are created.
 */
public final class EventBus2 {
    /**
     * Source bytes that decodeName reads to build reflective member names; initKeys assigns them
     * before anything else in the static initializer runs.
     */
    private static byte[] encodedBytes = null;
    private static int marker;
    /**
     * When true, decodeString builds its result from the encoded string's bytes; this branch is
     * checked before useChars.
     */
    private static boolean useBytes;
    /**
     * Passed through a reflectively resolved method in decodeString to get the key that is
     * subtracted from every table character.
     */
    private static int hashSeed;
    private static boolean useChars;
    /**
     * Lookup table that decodeString remaps character by character before indexing into it.
     */
    private static char[] charTable;
    /**
     * Shared dispatcher, built by getInstance and then read by getSharedInstance and
     * getDispatcher.
     */
    private static EventDispatcher current;
    /**
     * Running counters that each method advances as (value + constant) % 128, which keeps them in
     * 0..127; the parity of each new value selects a branch.
     */
    private static int phaseA;
    private static int phaseB;
    private static int cursorA;
    private static int cursorB;
    /**
     * Held together with the class monitor while getInstance checks and builds current, so only
     * one thread assigns it.
     */
    private static final Object lock;
    /**
     * Keyed dispatchers; getOrCreate also synchronizes on this map, so the check, the build and
     * the put happen as one step.
     */
    private static final Map<String, EventDispatcher> cache;
    /**
     * Registered on each keyed dispatcher that getOrCreate creates.
     */
    private static final List<Object> pendingSubscribers;
    /**
     * Registered on the shared dispatcher when getInstance builds it.
     */
    private static final List<Object> pendingEvents;

    static {
        // Runs before initTable because decodeName reads encodedBytes.
        initKeys();
        phaseA = 0;
        phaseB = 1;
        cursorA = 0;
        cursorB = 1;
        initTable();
        lock = new Object();
        cache = new ConcurrentHashMap<>();
        pendingSubscribers = Collections.synchronizedList(new ArrayList<>());
        pendingEvents = Collections.synchronizedList(new ArrayList<>());
        // Every stored value held by TokenManager is initialized before any subscriber is queued.
        Iterator<Map.Entry<TokenKey, StoredValueException>> entries =
                TokenManager.getInstance().getStoredValues().entrySet().iterator();
        int mask = cursorA + 81;
        cursorB = mask % 128;
        int flags = mask % 2;
        int mod = 2 % 2;
        while (entries.hasNext()) {
            entries.next().getValue().initialize();
        }

        // These go to pendingSubscribers, so they only reach keyed dispatchers.
        addSubscriber(new ItemProcessor());
        addSubscriber(new CardStatusHandler());
        addSubscriber(new SnappyDbWriter());
        addSubscriber(new CardRepository());
        addSubscriber(new ReplenishmentHandler());
        addSubscriber(new ListenerHook());
        addSubscriber(new EnrollmentHelper());
        addSubscriber(new RequestDispatcher());
        addSubscriber(new CardSessionHandler());
        addSubscriber(new CardEventHandler3());
        addSubscriber(new KeyedEventSubscriber());
        // These go to pendingEvents, so they only reach the shared dispatcher; ItemProcessor gets
        // a separate instance in each list.
        postEvent(new ItemProcessor());
        postEvent(new MpaStatusDispatcher());
        postEvent(new SyncRequester());
        postEvent(new RegistrationHandler());
        postEvent(new MessageDispatcher());
        postEvent(new RequestHandler2());
        postEvent(new WalletRequestHandler());
        postEvent(new EventDispatcher2());
        postEvent(new PaymentEventSubscriber());
        postEvent(new PinEventHandler());
        postEvent(new CacheStore());
        postEvent(new DeviceUnlocker());
        postEvent(new CardCommandBuilder());
        postEvent(new PinRequestHandler());
        postEvent(new CardOperationHandler());
        postEvent(new PaymentModeResolver());
        postEvent(new ServiceListenerRegistry());
        postEvent(new MpaStatusHandler());
        postEvent(new StoreRequests());
        postEvent(new PaymentRequestHandler());
        postEvent(new CardManager());
        postEvent(new ServiceRegistry3());
        postEvent(new CardEventHandler2());
        postEvent(new EventRouter());
        postEvent(new DefaultEventSubscriber());
        postEvent(new WalletEventHandler());
        postEvent(new TransactionHandler4());
        postEvent(new CardInfoProvider());
        postEvent(new MpaStatusProvider2());
        postEvent(new CvmHandler4());
        postEvent(new CvmHandler3());
        postEvent(new TransactionHandler());
        postEvent(new AppDataWiper());
        postEvent(new CardRequester());
        postEvent(new TaskDispatcher());
        postEvent(new PendingTransactionHandler());
        postEvent(new PaymentHandler());
        postEvent(new BatchItemProcessor());
        postEvent(new SessionEventSubscriber());
        postEvent(new LifecycleEventSubscriber());
        postEvent(new ResponseEventSubscriber());
        int finalMask = cursorA + 81;
        cursorB = finalMask % 128;
        if (finalMask % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Ignores id, mask and time and hands args to addPending, which always returns null.
     */
    public static Object invokeHidden(Object[] args, int id, int mask, int time) {
        return addPending(args);
    }

    /**
     * Never returns normally: it builds its message with decodeString and then throws, which
     * blocks instantiation.
     */
    private EventBus2() {
        int flags = (android.os.Process.myPid() >> 22) + 127;
        Object[] out = new Object[1];
        decodeString(flags, null,
                "",
                null, out);
        String message = ((String) out[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    // Decodes an obfuscated string literal into out[0], resolving the helper methods reflectively.
    private static void decodeString(int offset, String signature, String encoded, int[] codes, Object[] out) {
        // Any failure from a reflective call breaks out of the decode block; the unwrapped cause
        // is then rethrown unchecked.
        try {
            int mod = 2 % 2;
            // ISO-8859-1 maps each char to exactly one byte, so bytes.length matches the string
            // length.
            byte[] bytes = encoded != null ? encoded.getBytes("ISO-8859-1") : null;
            char[] chars = signature != null ? signature.toCharArray() : null;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = EventBus2.charTable;
            Throwable failure;
            decode: {
                // Before any indexing, each table entry is passed through a reflected int-to-char
                // method, which produces a fresh remapped table.
                if (table != null) {
                    int step = phaseA + 7;
                    phaseB = step % 128;
                    int length;
                    char[] decodedTable;
                    if (step % 2 == 0) {
                        length = table.length;
                        decodedTable = new char[length];
                    } else {
                        length = table.length;
                        decodedTable = new char[length];
                    }
                    for (int position = 0; position < length; position++) {
                        int innerStep = phaseB + 43;
                        phaseA = innerStep % 128;
                        int innerParity = innerStep % 2;
                        char original = table[position];
                        char mapped;
                        try {
                            Object[] args = {(int) original};
                            // Methods are cached in ReflectionCache.methods under fixed integer
                            // keys, so the class load and name lookup happen only on the first
                            // miss.
                            Object method = ReflectionCache.methods.get(1253805066);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                long uptimeMillis = SystemClock.uptimeMillis();
                                // The class is loaded through ReflectionCache.loadClass, with
                                // arguments computed from platform calls; the member name comes
                                // from decodeName.
                                Class owner = (Class) ReflectionCache.loadClass((char) ((maxVolume
                                        > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 6964),
                                        879 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1253805066, method);
                            }
                            // The reflected method is static, so the receiver is null; the boxed
                            // Character it returns is unboxed into the new table.
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[position] = mapped;
                    }
                    table = decodedTable;
                }
                // hashSeed becomes key through a second reflected int method, and key is
                // subtracted from every character produced below.
                int seed = EventBus2.hashSeed;
                int key;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.methods.get(2064782890);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class owner = (Class) ReflectionCache.loadClass((char) (packedPosition
                                < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 313,
                                29 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        byte first = (byte) 1;
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = owner.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(2064782890, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // The loop never increments cursor.index itself; the reflected two-argument method
                // called with the cursor after each character has to advance it.
                if (useBytes) {
                    int step = phaseB + 69;
                    phaseA = step % 128;
                    int parity = step % 2;
                    cursor.length = bytes.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int innerStep = phaseA + 81;
                        phaseB = innerStep % 128;
                        if (innerStep % 2 == 0) {
                            result[cursor.index] = (char) (table[bytes[cursor.length * cursor.index] % offset]
                                    >>> key);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = ReflectionCache.methods.get(-686607222);
                                if (method == null) {
                                    char typeCode = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    int start = View.resolveSizeAndState(0, 0, 0) + 1212;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class owner = (Class) ReflectionCache.loadClass(typeCode, start,
                                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 9);
                                    byte first = (byte) encodedBytes.length;
                                    byte second = (byte) (first - 4);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-686607222, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        } else {
                            // Reads the bytes from last to first, shifts each by offset to get a
                            // table index, then subtracts key.
                            result[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset]
                                    - key);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = ReflectionCache.methods.get(-686607222);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) TextUtils.indexOf("",
                                            ""), 1212 - ExpandableListView.getPackedPositionGroup(0L),
                                            (android.os.Process.myTid() >> 22) + 10);
                                    byte first = (byte) encodedBytes.length;
                                    byte second = (byte) (first - 4);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-686607222, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                    }
                    // The byte branch returns here, so the char and int-code branches run only
                    // when useBytes is false.
                    out[0] = new String(result);
                    return;
                }
                // Works like the byte branch but takes its input from signature's characters and
                // subtracts offset from each one.
                if (useChars) {
                    int step = phaseA + 119;
                    phaseB = step % 128;
                    int parity = step % 2;
                    cursor.length = chars.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        result[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset]
                                - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methods.get(-686607222);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionType(0L),
                                        TextUtils.indexOf("", "", 0) + 1212,
                                        10 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                byte first = (byte) encodedBytes.length;
                                byte second = (byte) (first - 4);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Only this branch steps the index itself. For example, with codes {5, 3}, offset
                // 1 and key 0, position 0 reads codes[1]=3 and takes table[2], and position 1
                // reads codes[0]=5 and takes table[4].
                cursor.length = codes.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    result[cursor.index] = (char) (table[codes[cursor.length - 1 - cursor.index] - offset] - key);
                    cursor.index++;
                }
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps exceptions thrown by the callee in InvocationTargetException, so
            // the cause is thrown when there is one; otherwise the caught throwable itself is
            // thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrowUnchecked throws on its own; the outer throw is only there to satisfy the
            // compiler.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Combines the class monitor with lock. It builds a new dispatcher when
     * ByteUtils.noneNull(current) reports true and otherwise returns the existing one.
     */
    public static synchronized EventDispatcher getInstance() {
        synchronized (lock) {
            if (ByteUtils.noneNull(current)) {
                if (isFallbackEnabled()) {
                    // The status value comes from the registry holder's active entry when
                    // isFallbackEnabled is true, and from resolveContext otherwise;
                    // isFallbackEnabled returns false whenever it returns.
                    current = new EventDispatcher(ServiceLocator.getRegistryHolder().getActive().getStatus().getValue());
                } else {
                    current = new EventDispatcher(resolveContext().getStatus().getValue());
                }
                // Sticky mode is set before any pending subscriber is registered, and
                // postProducerEvent fires only after all of them are registered.
                current.setSticky(true);
                List<Object> events = EventBus2.pendingEvents;
                // A Collections.synchronizedList has to be locked by hand while it is iterated, or
                // a concurrent add could break the loop.
                synchronized (events) {
                    for (Object event : events) {
                        current.register(event);
                    }
                }
                current.postProducerEvent();
            }
            return current;
        }
    }

    private static boolean isFallbackEnabled() {
        int mod = 2 % 2;
        int base = EventBus2.cursorA;
        int mask = base + 105;
        cursorB = mask % 128;
        int flags = mask % 2;
        int next = base + 7;
        cursorB = next % 128;
        if (next % 2 == 0) {
            int trap = 78 / 0;
        }
        return false;
    }

    /**
     * Does not build the dispatcher. When ByteUtils.noneNull(current) reports false, it queues an
     * AppEvent built from resolveContext and the ACH holder's state, then returns current.
     */
    public static EventDispatcher getSharedInstance() {
        int mod = 2 % 2;
        if (!ByteUtils.noneNull(current)) {
            int mask = cursorA + 123;
            cursorB = mask % 128;
            int flags = mask % 2;
            current.dispatchQueued((AppEvent) AppEvent.dispatch(new Object[]{resolveContext(), ServiceLocator.getAchHolder().getState()}, -1678548374, 1678548377,
                    (int) System.currentTimeMillis()));
        }
        EventDispatcher dispatcher = current;
        int mask = cursorB + 85;
        cursorA = mask % 128;
        if (mask % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return dispatcher;
    }

    /**
     * Like getSharedInstance, except the queued AppEvent carries the given failure in place of the
     * ACH state.
     */
    public static EventDispatcher getDispatcher(Failure failure) {
        int mod = 2 % 2;
        if (!ByteUtils.noneNull(current)) {
            int mask = cursorB + 75;
            cursorA = mask % 128;
            if (mask % 2 != 0) {
                current.dispatchQueued((AppEvent) AppEvent.dispatch(new Object[]{resolveContext(), failure}, -1515912069, 1515912073,
                        (int) System.currentTimeMillis()));
                throw null;
            }
            current.dispatchQueued((AppEvent) AppEvent.dispatch(new Object[]{resolveContext(), failure}, -1515912069, 1515912073,
                    (int) System.currentTimeMillis()));
        }
        EventDispatcher dispatcher = current;
        int mask = cursorB + 109;
        cursorA = mask % 128;
        if (mask % 2 != 0) {
            int trap = 12 / 0;
        }
        return dispatcher;
    }

    /**
     * Only keys already cached by getOrCreate receive the event; for an unknown key this does
     * nothing and creates no dispatcher.
     */
    public static void notifyKey(String key) {
        int mod = 2 % 2;
        int mask = cursorA + 71;
        cursorB = mask % 128;
        if (mask % 2 == 0) {
            cache.containsKey(key);
            ((Object) null).hashCode();
            throw null;
        }
        Map<String, EventDispatcher> map = cache;
        if (map.containsKey(key)) {
            map.get(key)
                    .dispatchQueued((AppEvent) AppEvent.dispatch(new Object[]{resolveEntry(key)}, -1999101227, 1999101227,
                    (int) System.currentTimeMillis()));
        }
        int next = cursorA + 37;
        cursorB = next % 128;
        int flags = next % 2;
    }

    /**
     * The retry count comes from resolveEntry(key). A key that is already cached returns its
     * existing dispatcher, and subscribers added since it was built are not registered on it.
     */
    public static EventDispatcher getOrCreate(String key) {
        Map<String, EventDispatcher> map = cache;
        synchronized (map) {
            if (!map.containsKey(key)) {
                EventDispatcher dispatcher = new EventDispatcher(resolveEntry(key).getRetryCount(), key);
                List<Object> subscribers = EventBus2.pendingSubscribers;
                // Holding both locks means addSubscriber, which also synchronizes on cache, cannot
                // add a subscriber while this loop copies the list.
                synchronized (subscribers) {
                    for (Object subscriber : subscribers) {
                        dispatcher.register(subscriber);
                    }
                }
                cache.put(key, dispatcher);
            }
            return cache.get(key);
        }
    }

    /**
     * Only args[0] is used. It is appended under the list's own lock, and null is always returned,
     * which is what invokeHidden hands back.
     */
    private static Object addPending(Object[] args) {
        Object subscriber = args[0];
        List<Object> events = EventBus2.pendingEvents;
        synchronized (events) {
            events.add(subscriber);
            return null;
        }
    }

    /**
     * Synchronizes on cache rather than on the list, so it waits while getOrCreate is registering
     * subscribers on a new dispatcher.
     */
    public static <SUBSCRIBER> void addSubscriber(SUBSCRIBER subscriber) {
        synchronized (cache) {
            pendingSubscribers.add(subscriber);
        }
    }

    /**
     * Asks the crypto holder for a session of the type class given by a ByteHolder from
     * ServiceLocator; if that throws SecondStringTable, a new WalletEvent is used as the session.
     */
    private static CardSessionBase resolveContext() {
        int mod = 2 % 2;
        CardSessionBase session;
        try {
            session = ServiceLocator.getCryptoHolder()
                    .createSession(((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getTypeClass());
        } catch (SecondStringTable e) {
            session = new WalletEvent();
            int mask = cursorB + 111;
            cursorA = mask % 128;
            int flags = mask % 2;
            return session;
        }
        int mask = cursorB + 65;
        cursorA = mask % 128;
        int flags = mask % 2;
        int next = cursorB + 111;
        cursorA = next % 128;
        int nextFlags = next % 2;
        return session;
    }

    /**
     * Looks the key up in the registry holder; on DecodeException it builds an entry through the
     * crypto holder from the policy factory's resolution of the key.
     */
    private static WalletSessionContext resolveEntry(String key) {
        int mod = 2 % 2;
        int mask = cursorB + 93;
        cursorA = mask % 128;
        int flags = mask % 2;
        WalletSessionContext entry;
        try {
            entry = ServiceLocator.getRegistryHolder().find(key);
        } catch (DecodeException e) {
            return ServiceLocator.getCryptoHolder().createEntry(ServiceLocator.getPolicyFactory().resolve(key));
        }
        int next = cursorA + 123;
        cursorB = next % 128;
        int nextFlags = next % 2;
        return entry;
    }

    /**
     * Both flags end up true, so decodeString takes the byte branch and never reaches the char
     * branch.
     */
    static void initTable() {
        charTable = new char[]{};
        useChars = true;
        hashSeed = 1512733695;
        useBytes = true;
    }

    /**
     * Each call adds the subscriber to pendingEvents through invokeHidden and addPending; the id
     * and timestamp arguments do not affect the result.
     */
    public static <SUBSCRIBER> void postEvent(SUBSCRIBER subscriber) {
        invokeHidden(new Object[]{subscriber}, -370079092, 370079092, (int) System.currentTimeMillis());
    }

    // Builds a reflective member name from encodedBytes into out[0].
    private static void decodeName(byte base, byte count, byte start, Object[] out) {
        // The first source byte read is at 4 - 2 * start, because position is incremented before
        // it is used.
        int position = 3 - start * 2;
        // The result holds count * 4 + 1 bytes. The first is 111 - base and each later one adds
        // the next source byte; with count 0, a single byte is written and no source byte is read.
        int last = count * 4;
        byte[] source = encodedBytes;
        int value = 111 - base;
        byte[] result = new byte[last + 1];
        int index;
        if (source == null) {
            value = last + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // This String constructor puts a zero high byte above each byte, so each char
                // takes the byte's unsigned value.
                out[0] = new String(result, 0);
                return;
            }
            value += source[position];
            index = next;
        }
    }

    /**
     * Called first in the static initializer so that encodedBytes is set before decodeName can
     * run.
     */
    static void initKeys() {
        encodedBytes = new byte[]{};
        marker = 78;
    }

    /**
     * T is erased at runtime, so the cast never fails and any Throwable, checked or not, is thrown
     * without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
