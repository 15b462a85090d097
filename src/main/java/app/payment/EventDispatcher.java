/*
 * Routes components to methods marked with Subscribe, keyed by bus number, channel and event
 * class. register files each annotated method as a Subscriber in a sticky or a normal map. deliver
 * finds one subscriber list through a fixed fallback order and invokes each entry by its parameter
 * count. post appends to a locked linked queue of pooled nodes and drains it on the calling thread
 * unless a drain is already running; send delivers at once, and execute delivers a Request on an
 * executor thread. switchBus delivers leave markers, moves busId and pendingId, then delivers
 * enter markers; enter markers schedule the shared DelayedCallback and leave markers cancel it.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.KeyValueStore;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.broadcast.Event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance keeps its own subscription maps, queue and poster. The counters, tables and keys
 * declared static below are shared by every instance. An instance's busId, pendingId and busName
 * are what three- and four-parameter subscribers receive.
 */
public class EventDispatcher {

    /**
     * Shared counters that most methods step and reduce modulo 128, so each stays in 0..127;
     * updates are unsynchronized, and several methods branch on their parity.
     */
    private static int counterA = 0;
    private static int counterB = 1;

    /**
     * Read only by decodeName; filled once by initNameTable in the static initializer, before any
     * lookup can run.
     */
    private static byte[] nameTable;
    private static int nameTableSeed;
    /**
     * Counterparts of counterA and counterB used by the static decoding helpers; they are reset to
     * 0 and 1 after the name table is built.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;

    /**
     * Static, so it holds the isLast value of the most recent post on any instance; post writes it
     * before the component is queued.
     */
    public static boolean lastIndex;
    /**
     * Tag for Log.d in log. deliver only writes debug lines while this is non-null, so null turns
     * dispatch logging off.
     */
    private String logTag;
    /**
     * Only read and written through isSticky and setSticky; addSubscriber picks the sticky map
     * from each annotation's sticky(), not from this flag.
     */
    private boolean sticky;
    /**
     * Previous bus. switchBus stores the old busId here before changing it, and notifyEnter sets
     * it equal to busId. deliver passes it as the first argument to three- and four-parameter
     * subscribers.
     */
    private int pendingId;

    /**
     * True while drain runs. While it is set, post only enqueues, so a component posted by a
     * subscriber is handled later in the same drain loop in arrival order rather than recursively.
     */
    private boolean draining;
    /**
     * Id-to-component map touched only through putProducer, removeProducer and getProducers;
     * dispatch never reads it.
     */
    private final Map<Integer, AbstractComponent> producers=new HashMap<>();
    /**
     * Classes already scanned by register. The check is per class, so a second object of a class
     * already listed here is never subscribed.
     */
    private final List<Class> registeredClasses =new ArrayList<Class>();
    /**
     * Set by restartTimeout, cleared by stopTimeout, and reported by isPosting.
     */
    private boolean posting=false;
    /**
     * Current bus; package-private so the Runnable built by execute can read it at the time it
     * runs.
     */
    int busId;

    /**
     * The key is the bus number, a decoded separator and the channel key; the value maps an event
     * class to its subscribers. deliver searches this map only after every stickySubscriptions
     * fallback has failed.
     */
    private final HashMap<String, HashMap<Class<?>, List<Subscriber>>> subscriptions;
    /**
     * Same shape as subscriptions, but filled from annotations whose sticky() is true; deliver
     * searches all of its fallbacks before touching the normal map.
     */
    private final HashMap<String, HashMap<Class<?>, List<Subscriber>>> stickySubscriptions;
    private String busName;
    /**
     * FIFO of pooled QueuedEvent nodes shared between post and drain.
     */
    private final EventQueue queue;
    /**
     * Built with this dispatcher. deliver schedules it for each enter-marker subscriber and
     * cancels it for each leave-marker subscriber, and the timeout methods cancel and reschedule
     * it directly.
     */
    private final DelayedCallback poster;

    /**
     * Constant true, so the null check in deliver never runs; a null component there fails on
     * getChannel instead.
     */
    private static final boolean assertionsOff = true;
    /**
     * Static tables and keys consumed by decodeBytes and decodeChars; initKeys assigns the keys.
     */
    private static short[] shortTable;
    private static long longKey;
    private static int displayKey;
    private static int contentKey;
    private static int cancelKey;
    private static byte[] saveBytes;

    static {
        // The name table and keys must be set before any decode helper runs, because the helpers
        // read these statics directly.
        initNameTable();
        decodeCounterA = 0;
        decodeCounterB = 1;
        initKeys();
        int step = counterB + 93;
        counterA = step % 128;
        int parity = step % 2;
    }

    /**
     * Stores the name that deliver passes as the third argument to four-parameter subscribers. It
     * does not rename the poster, which only gets a name through the two-argument constructor.
     */
    public void setBusName(String name) {
        int seed = 2 % 2;
        int current = EventDispatcher.counterA;
        int step = current + 7;
        counterB = step % 128;
        int parity = step % 2;
        busName = name;
        int step2 = current + 23;
        counterB = step2 % 128;
        if (step2 % 2 == 0) {
            int trap = 98 / 0;
        }
    }

    /**
     * Changes busId directly, without the leave and enter deliveries or the pendingId update that
     * switchBus performs.
     */
    public void setBusId(int id) {
        int seed = 2 % 2;
        int current = EventDispatcher.counterB;
        int step = current + 77;
        counterA = step % 128;
        int parity = step % 2;
        busId = id;
        int step2 = current + 3;
        counterA = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Sets the flag only; unlike restartTimeout, it does not touch the poster.
     */
    public void setPosting(boolean value) {
        int seed = 2 % 2;
        int step = counterB + 105;
        int next = counterA = step % 128;
        int parity = step % 2;
        posting = value;
        int step2 = next + 21;
        counterB = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setSticky(boolean sticky) {
        int seed = 2 % 2;
        int current = EventDispatcher.counterB;
        int step = current + 37;
        counterA = step % 128;
        int parity = step % 2;
        this.sticky = sticky;
        if (parity != 0) {
            int trap = 31 / 0;
        }
        current += 39;
        counterA = current % 128;
        int parity2 = current % 2;
    }

    /**
     * Overrides the previous-bus value that three- and four-parameter subscribers receive, until
     * the next switchBus or notifyEnter.
     */
    public void setPendingId(int id) {
        int seed = 2 % 2;
        int step = counterB + 83;
        int next = step % 128;
        counterA = next;
        int parity = step % 2;
        pendingId = id;
        if (parity != 0) {
            int trap = 49 / 0;
        }
        next += 23;
        counterB = next % 128;
        if (next % 2 == 0) {
            int trap = 97 / 0;
        }
    }

    /**
     * Sets the tag without writing the announcement line that withLogTag logs.
     */
    public void setLogTag(String tag) {
        int seed = 2 % 2;
        int step = counterB + 27;
        int next = counterA = step % 128;
        int parity = step % 2;
        logTag = tag;
        int step2 = next + 109;
        counterB = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Setting this to true from outside makes later post calls only enqueue, until a running drain
     * finishes and clears it.
     */
    public void setDraining(boolean value) {
        int seed = 2 % 2;
        int current = EventDispatcher.counterA;
        int step = current + 3;
        counterB = step % 128;
        int parity = step % 2;
        draining = value;
        int step2 = current + 87;
        counterB = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * busName stays null with this constructor. The queue, maps and poster are created per
     * instance and never replaced.
     */
    public EventDispatcher(int id) {
        busId = id;
        subscriptions = new HashMap<>();
        stickySubscriptions = new HashMap<>();
        queue = new EventQueue();
        poster = new DelayedCallback(this);
    }

    /**
     * The name goes both to busName and to the DelayedCallback.
     */
    public EventDispatcher(int id, String name) {
        busId = id;
        subscriptions = new HashMap<>();
        stickySubscriptions = new HashMap<>();
        queue = new EventQueue();
        poster = new DelayedCallback(this, name);
        busName = name;
    }

    /**
     * Returns the live map, so changes made by the caller act on this dispatcher's producers.
     */
    public Map<Integer, AbstractComponent> getProducers() {
        int seed = 2 % 2;
        int step = counterA + 111;
        int next = counterB = step % 128;
        int parity = step % 2;
        Map<Integer, AbstractComponent> map = producers;
        int step2 = next + 55;
        counterA = step2 % 128;
        if (step2 % 2 != 0) {
            int trap = 18 / 0;
        }
        return map;
    }

    /**
     * Live list; removing a class from it lets register scan that class again.
     */
    public List<Class> getRegisteredClasses() {
        int seed = 2 % 2;
        int step = counterA + 95;
        int next = step % 128;
        counterB = next;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        List<Class> list = registeredClasses;
        next += 31;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return list;
    }

    /**
     * Live map. Entries added here are found by deliver only if their keys use the same bus,
     * separator and channel format as addSubscriber.
     */
    public HashMap<String, HashMap<Class<?>, List<Subscriber>>> getSubscriptions() {
        int seed = 2 % 2;
        int step = counterB + 39;
        int next = step % 128;
        counterA = next;
        if (step % 2 != 0) {
            throw null;
        }
        HashMap map = subscriptions;
        next += 53;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return map;
    }

    /**
     * Live map, searched first by deliver.
     */
    public HashMap<String, HashMap<Class<?>, List<Subscriber>>> getStickySubscriptions() {
        int seed = 2 % 2;
        int current = EventDispatcher.counterB;
        int step = current + 113;
        counterA = step % 128;
        HashMap map;
        if (step % 2 != 0) {
            map = stickySubscriptions;
            int trap = 82 / 0;
        } else {
            map = stickySubscriptions;
        }
        current += 87;
        counterA = current % 128;
        if (current % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return map;
    }

    /**
     * Live queue. Events enqueued here directly are handled only when a later post finds draining
     * false.
     */
    public EventQueue getQueue() {
        int seed = 2 % 2;
        int step = counterB + 35;
        int next = counterA = step % 128;
        int parity = step % 2;
        EventQueue eventQueue = queue;
        int step2 = next + 29;
        counterB = step2 % 128;
        int parity2 = step2 % 2;
        return eventQueue;
    }

    /**
     * The same callback that deliver and the timeout methods schedule and cancel.
     */
    public DelayedCallback getPoster() {
        int seed = 2 % 2;
        int current = EventDispatcher.counterB;
        int step = current + 5;
        counterA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        DelayedCallback callback = poster;
        current += 65;
        counterA = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return callback;
    }

    public boolean isSticky() {
        int seed = 2 % 2;
        int step = counterB + 87;
        counterA = step % 128;
        int parity = step % 2;
        boolean value = this.sticky;
        if (parity != 0) {
            int trap = 29 / 0;
        }
        return value;
    }

    public String getBusName() {
        int seed = 2 % 2;
        int step = counterB + 113;
        int next = counterA = step % 128;
        int parity = step % 2;
        String name = busName;
        int step2 = next + 47;
        counterB = step2 % 128;
        int parity2 = step2 % 2;
        return name;
    }

    public String getLogTag() {
        int seed = 2 % 2;
        int step = counterB + 23;
        int next = step % 128;
        counterA = next;
        String tag;
        if (step % 2 != 0) {
            tag = logTag;
            int trap = 8 / 0;
        } else {
            tag = logTag;
        }
        next += 57;
        counterB = next % 128;
        if (next % 2 == 0) {
            int trap = 28 / 0;
        }
        return tag;
    }

    public int getPendingId() {
        int seed = 2 % 2;
        int step = counterA + 91;
        int next = step % 128;
        counterB = next;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int value = pendingId;
        next += 125;
        counterA = next % 128;
        int parity = next % 2;
        return value;
    }

    /**
     * Same value as getBusId.
     */
    public int busId() {
        int seed = 2 % 2;
        int step = counterA + 57;
        counterB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return busId;
    }

    public boolean isDraining() {
        int seed = 2 % 2;
        int current = EventDispatcher.counterA;
        int step = current + 21;
        counterB = step % 128;
        int parity = step % 2;
        boolean value = draining;
        int step2 = current + 47;
        counterB = step2 % 128;
        if (step2 % 2 == 0) {
            int trap = 45 / 0;
        }
        return value;
    }

    /**
     * Produces a string into out[0]. The input chars are expanded with DecodeCursor.expand using
     * longKey. Then each char from index 4 onward is replaced by the result of a cached reflective
     * call, given that char XORed with the char at position % 4, its offset from 4, and longKey.
     * The first four chars serve only as XOR partners and are left out of the result.
     */
    private static void decodeChars(int key, String data, Object[] out) {
        try {
            int seed = 2 % 2;
            int step = decodeCounterA + 71;
            decodeCounterB = step % 128;
            int parity = step % 2;
            // A null input reaches expand as null.
            char[] chars = (char[]) (data != null ? data.toCharArray() : data);
            DecodeCursor cursor = new DecodeCursor();
            char[] decoded = DecodeCursor.expand(EventDispatcher.longKey ^ 0x7506d8232cb58a1fL, chars,
                    key);
            cursor.position = 4;
            // cursor.position is not written inside this loop; it moves only through the second
            // reflective call, which receives the cursor, so that call decides how far each pass
            // advances.
            while (cursor.position < decoded.length) {
                cursor.offset = cursor.position - 4;
                int position = cursor.position;
                long value = decoded[cursor.position] ^ decoded[cursor.position % 4];
                long offset = cursor.offset;
                long longKey = EventDispatcher.longKey;
                Throwable e;
                l2: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = longKey;
                        args[1] = offset;
                        args[0] = value;
                        // Methods are cached in ReflectionCache.methods under a fixed integer id.
                        // On a miss, the class comes from ReflectionCache.loadClass and the name
                        // from decodeName, and the result is stored so later calls skip the
                        // lookup.
                        Object o = ReflectionCache.methods.get(-810723239);
                        if (o == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char hint = (char) (61486
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                            int index = 642 - KeyEvent.getDeadChar(0, 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class type = (Class) ReflectionCache.loadClass(hint, index,
                                    43 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            byte nameLength = (byte) 0;
                            byte nameOffset = (byte) nameLength;
                            Object[] name = new Object[1];
                            decodeName(nameLength, nameOffset, (byte) (nameOffset | 0x10), name);
                            o = type.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(-810723239, o);
                        }
                        charValue = (Character) ((Method) o).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    // The replacement is written in place; later positions still XOR against chars
                    // 0..3, which this loop never rewrites.
                    decoded[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object o = ReflectionCache.methods.get(1714602318);
                        if (o == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getJumpTapTimeout()
                                    >> 16) + 28962), 588 - Color.blue(0), 53 - TextUtils.lastIndexOf("", '0', 0, 0));
                            byte nameLength = (byte) 0;
                            byte nameOffset = (byte) nameLength;
                            Object[] name = new Object[1];
                            decodeName(nameLength, nameOffset, (byte) (nameOffset | 0x12), name);
                            o = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1714602318, o);
                        }
                        ((Method) o).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    int step2 = decodeCounterA + 75;
                    decodeCounterB = step2 % 128;
                    int parity2 = step2 % 2;
                    continue;
                }
                // Reflective failures arrive as InvocationTargetException; when a cause is present
                // it is thrown instead, so callers see the underlying exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Drops the four leading chars; for example, an expanded array of 9 chars yields a
            // 5-char string.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            // rethrow lets checked Throwables leave this method undeclared and unwrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Counts scanned classes, not subscriber methods; a class with three annotated methods counts
     * once.
     */
    public int getRegisteredCount() {
        int seed = 2 % 2;
        List<Class> list = registeredClasses;
        int size;
        if (list != null) {
            int step = counterB + 37;
            counterA = step % 128;
            int parity = step % 2;
            size = list.size();
        } else {
            int step = counterA + 39;
            counterB = step % 128;
            int parity = step % 2;
            size = 0;
        }
        return size;
    }

    /**
     * Subscribes every qualifying public method of target and returns this for chaining. The class
     * is recorded before scanning, so an exception partway through leaves it recorded with only
     * the methods filed so far, and a second register call will not retry it.
     */
    public EventDispatcher register(Object target) {
        int seed = 2 % 2;
        if (!registeredClasses.contains(target.getClass())) {
            registeredClasses.add(target.getClass());
            // getMethods lists public methods, including inherited ones; compiler-generated bridge
            // and synthetic methods are skipped.
            for (Method method : target.getClass().getMethods()) {
                if (!method.isBridge() && !method.isSynthetic()) {
                    Subscribe annotation = method.getAnnotation(Subscribe.class);
                    if (annotation != null) {
                        // type() picks the event class: 0 files the method under EnterMarker, 1
                        // under its first parameter type, and 2 under LeaveMarker. Any other value
                        // throws IllegalArgumentException, with the value appended to a decoded
                        // message.
                        int kind = annotation.type();
                        Class eventType;
                        if (kind != 0) {
                            if (kind != 1) {
                                if (kind != 2) {
                                    float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                    byte xor = (byte) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int start = -113 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1);
                                    int offset = 718408288 - View.combineMeasuredStates(0, 0);
                                    int extra = View.MeasureSpec.makeMeasureSpec(0, 0) + 1404756695;
                                    short delta = (short) ((ViewConfiguration.getScrollBarSize() >> 8) - 66);
                                    Object[] out = new Object[1];
                                    decodeBytes(xor, start, offset, extra, delta, out);
                                    String message = ((String) out[0]).intern() + annotation.type();
                                    throw new IllegalArgumentException(message);
                                }
                                eventType = LeaveMarker.class;
                            } else {
                                Class[] parameterTypes = method.getParameterTypes();
                                // Type 1 needs at least one parameter, and a method with none
                                // throws IllegalArgumentException naming the method. For a method
                                // taking (Foo f), the event class is Foo.class.
                                if (parameterTypes.length < 1) {
                                    int key = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    Object[] out = new Object[1];
                                    decodeChars(key, "",
                                            out);
                                    String message = ((String) out[0]).intern() + method.getName();
                                    throw new IllegalArgumentException(message);
                                }
                                eventType = parameterTypes[0];
                            }
                        } else {
                            eventType = EnterMarker.class;
                        }
                        // Each entry of states() is a bus number, so states {3, 5} files the
                        // method under bus 3 and again under bus 5.
                        int[] buses = annotation.states();
                        com.cysafen.cbp.wallet.common.model.Variant[] variants = annotation.variants();
                        for (int bus : buses) {
                            // An empty variants() means no restriction; otherwise the method is
                            // filed only when a listed Variant equals Variant.current().
                            if (variants.length == 0) {
                                addSubscriber(target, eventType, method, bus, annotation);
                            } else {
                                int count = variants.length;
                                int step = counterA + 31;
                                counterB = step % 128;
                                int parity = step % 2;
                                int index = 0;
                                // If current() equals more than one listed variant, addSubscriber
                                // runs once per match for the same method. Its rules then either
                                // append a duplicate (both multiple) or drop the repeat (equal
                                // priority).
                                while (index < count) {
                                    int step2 = counterB + 115;
                                    counterA = step2 % 128;
                                    if (step2 % 2 != 0) {
                                        boolean equals = variants[index]
                                                .equals(com.cysafen.cbp.wallet.common.model.Variant.current());
                                        int trap = 86 / 0;
                                        if (equals) {
                                            addSubscriber(target, eventType, method, bus, annotation);
                                        }
                                    } else if (variants[index].equals(com.cysafen.cbp.wallet.common.model.Variant.current())) {
                                        addSubscriber(target, eventType, method, bus, annotation);
                                    }
                                    index++;
                                    int step3 = counterA + 93;
                                    counterB = step3 % 128;
                                    int parity3 = step3 % 2;
                                }
                            }
                        }
                    }
                }
            }
        }
        int step = counterA + 111;
        counterB = step % 128;
        int parity = step % 2;
        return this;
    }

    /**
     * Files one Subscriber under bus + separator + channel key, in the sticky or normal map chosen
     * by subscribe.sticky(). It creates the per-key class map on first use, then merges the
     * subscriber into the list for type using multiple() and priority().
     */
    private void addSubscriber(Object target, Class<?> type, Method method, int bus, Subscribe subscribe) {
        int seed = 2 % 2;
        int step = counterB + 7;
        counterA = step % 128;
        int parity = step % 2;
        HashMap byType;
        if (subscribe.sticky()) {
            HashMap index = stickySubscriptions;
            byte xor = (byte) ExpandableListView.getPackedPositionGroup(0L);
            int start = -114 - Color.argb(0, 0, 0, 0);
            int offset = 718408312 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int extra = TextUtils.lastIndexOf("", '0', 0) + 1404756656;
            short delta = (short) (TextUtils.indexOf("", "", 0) - 33);
            Object[] out = new Object[1];
            decodeBytes(xor, start, offset, extra, delta, out);
            // Every key site here and in deliver rebuilds the separator with decodeBytes. They
            // must all yield the same text, or subscriptions are stored under keys that deliver
            // never looks up.
            byType = (HashMap) index.get(bus + ((String) out[0]).intern() + subscribe.channel().getKey());
        } else {
            HashMap index = subscriptions;
            byte xor = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int start = -114 - ExpandableListView.getPackedPositionType(0L);
            int offset = TextUtils.indexOf("", "", 0) + 718408312;
            int extra = 1404756655 - (ViewConfiguration.getTouchSlop() >> 8);
            float maxVolume = AudioTrack.getMaxVolume();
            short delta = (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 34);
            Object[] out = new Object[1];
            decodeBytes(xor, start, offset, extra, delta, out);
            byType = (HashMap) index.get(bus + ((String) out[0]).intern() + subscribe.channel().getKey());
            int step2 = counterB + 7;
            counterA = step2 % 128;
            int parity2 = step2 % 2;
        }
        // First subscription for this key: the new class map is stored in the outer map before any
        // list is added to it.
        if (byType == null) {
            byType = new HashMap<>();
            if (subscribe.sticky()) {
                HashMap index = stickySubscriptions;
                byte xor = (byte) TextUtils.getOffsetAfter("", 0);
                int start = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 114;
                int offset = 718408312 - View.MeasureSpec.makeMeasureSpec(0, 0);
                int extra = (android.os.Process.myPid() >> 22) + 1404756655;
                short delta = (short) (-33 - (ViewConfiguration.getPressedStateDuration() >> 16));
                Object[] out = new Object[1];
                decodeBytes(xor, start, offset, extra, delta, out);
                index.put(bus + ((String) out[0]).intern() + subscribe.channel().getKey(), byType);
            } else {
                HashMap index = subscriptions;
                byte xor = (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int start = -114 - KeyEvent.keyCodeFromString("");
                int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 718408313;
                float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                int extra = 1404756655 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                short delta = (short) (-33 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                Object[] out = new Object[1];
                decodeBytes(xor, start, offset, extra, delta, out);
                index.put(bus + ((String) out[0]).intern() + subscribe.channel().getKey(), byType);
            }
        }
        Subscriber entry = new Subscriber(method, target);
        // The rules for an existing non-empty list come from the annotation of its first element
        // only.
        List subscribers = (List) byType.get(type);
        if (subscribers != null) {
            int step2 = counterB + 93;
            counterA = step2 % 128;
            if (step2 % 2 != 0) {
                subscribers.isEmpty();
                throw null;
            }
            if (!subscribers.isEmpty()) {
                Subscribe existing = ((Subscriber) subscribers.get(0)).method.getAnnotation(Subscribe.class);
                Subscribe added = entry.method.getAnnotation(Subscribe.class);
                // When both are multiple(), the new subscriber is appended, and every entry
                // receives each event in insertion order.
                if (existing.multiple() && added.multiple()) {
                    subscribers.add(entry);
                    return;
                }
                // a higher priority subscriber replaces the current ones
                if (added.priority() > existing.priority()) {
                    // Example: the list holds one subscriber with priority 1 and the new one has
                    // priority 2. The list is emptied and then holds only the new one, even if it
                    // held several multiple() entries before.
                    subscribers.clear();
                    subscribers.add(entry);
                    byType.put(type, subscribers);
                    return;
                }
                added.priority();
                existing.priority();
                // Equal or lower priority: the new subscriber is discarded and the list is
                // unchanged, so with priority 1 already present, another priority-1 method is
                // ignored.
                return;
            }
        }
        // No list yet, or an empty one: a fresh single-entry list takes its place.
        ArrayList created = new ArrayList<>();
        created.add(entry);
        byType.put(type, created);
    }

    /**
     * Builds a string into out[0] from the static tables. A cached reflective int(int, int) call
     * on start and cancelKey gives the length. When that returns -1, the length is read from
     * saveBytes (or shortTable when that is null) instead, and adjust becomes 1. For a positive
     * length, the first char comes from another reflective call. Every later char is the previous
     * char plus ((entry + delta) ^ xor), reading the table backwards from state.index. A length of
     * 0 or less yields an empty string.
     */
    private static void decodeBytes(byte xor, int start, int offset, int extra, short delta, Object[] out) {
        try {
            int seed = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int cancelKey = EventDispatcher.cancelKey;
            Throwable e;
            l1: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = cancelKey;
                    args[0] = start;
                    Object o = ReflectionCache.methods.get(1759339016);
                    if (o == null) {
                        char hint = (char) TextUtils.getOffsetAfter("", 0);
                        int index = 379 - (ViewConfiguration.getScrollBarSize() >> 8);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class type = (Class) ReflectionCache.loadClass(hint, index,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 36);
                        byte nameLength = (byte) 0;
                        byte nameOffset = (byte) nameLength;
                        Object[] name = new Object[1];
                        decodeName(nameLength, nameOffset, (byte) (nameOffset + 1), name);
                        o = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(1759339016, o);
                    }
                    count = (Integer) ((Method) o).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                int adjust;
                if (count == -1) {
                    adjust = 1;
                } else {
                    adjust = 0;
                }
                // Alternate path: each saveBytes entry is passed through a cached reflective
                // int-to-byte conversion into a copy, and the static array itself is not modified.
                if (adjust != 0) {
                    byte[] table = EventDispatcher.saveBytes;
                    if (table != null) {
                        int step = decodeCounterA + 87;
                        decodeCounterB = step % 128;
                        int parity = step % 2;
                        int length = table.length;
                        byte[] converted = new byte[length];
                        int position = 0;
                        while (position < length) {
                            int step2 = decodeCounterA + 51;
                            decodeCounterB = step2 % 128;
                            if (step2 % 2 == 0) {
                                byte raw = table[position];
                                byte byteValue;
                                try {
                                    Object[] args = {(int) raw};
                                    Object o = ReflectionCache.methods.get(695859367);
                                    if (o == null) {
                                        Class type = (Class) ReflectionCache.loadClass((char) (36096
                                                - TextUtils.lastIndexOf("", '0')),
                                                1516 - android.os.Process.getGidForName(""),
                                                TextUtils.indexOf("", "") + 10);
                                        byte nameLength = (byte) 0;
                                        byte nameOffset = (byte) nameLength;
                                        Object[] name = new Object[1];
                                        decodeName(nameLength, nameOffset, (byte) (nameOffset + 2), name);
                                        o = type.getMethod((String) name[0], int.class);
                                        ReflectionCache.methods.put(695859367, o);
                                    }
                                    byteValue = (Byte) ((Method) o).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                converted[position] = byteValue;
                                position %= 0;
                                continue;
                            }
                            byte raw = table[position];
                            byte byteValue;
                            try {
                                Object[] args = {(int) raw};
                                Object o = ReflectionCache.methods.get(695859367);
                                if (o == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (36097
                                            - ExpandableListView.getPackedPositionType(0L)),
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1517,
                                            9 - android.graphics.ImageFormat.getBitsPerPixel(0));
                                    byte nameLength = (byte) 0;
                                    byte nameOffset = (byte) nameLength;
                                    Object[] name = new Object[1];
                                    decodeName(nameLength, nameOffset, (byte) (nameOffset + 2), name);
                                    o = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(695859367, o);
                                }
                                byteValue = (Byte) ((Method) o).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            converted[position] = byteValue;
                            position++;
                        }
                        table = converted;
                    }
                    // With a byte table, the length index comes from another reflective call on
                    // offset and displayKey. Without one, it is read straight from shortTable at
                    // offset plus the unmasked displayKey. Either way, the entry and cancelKey are
                    // unmasked with the same constant and summed.
                    if (table != null) {
                        int step = decodeCounterB + 83;
                        decodeCounterA = step % 128;
                        int parity = step % 2;
                        byte[] saved = EventDispatcher.saveBytes;
                        int displayKey = EventDispatcher.displayKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = displayKey;
                            args[0] = offset;
                            Object o = ReflectionCache.methods.get(1759339016);
                            if (o == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                char hint = (char) ((packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1) + 1);
                                int index = 378 - TextUtils.lastIndexOf("", '0');
                                long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class type = (Class) ReflectionCache.loadClass(hint, index,
                                        36 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1));
                                byte nameLength = (byte) 0;
                                byte nameOffset = (byte) nameLength;
                                Object[] name = new Object[1];
                                decodeName(nameLength, nameOffset, (byte) (nameOffset + 1), name);
                                o = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(1759339016, o);
                            }
                            tableIndex = (Integer) ((Method) o).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        count = (byte) ((byte) (int) (saved[tableIndex] ^ 0x53aa7586a4693808L)
                                + (int) (EventDispatcher.cancelKey ^ 0x53aa7586a4693808L));
                    } else {
                        count = (short) ((short) (int) (shortTable[offset
                                + (int) (EventDispatcher.displayKey ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (EventDispatcher.cancelKey ^ 0x53aa7586a4693808L));
                    }
                }
                if (count > 0) {
                    int step = decodeCounterA + 75;
                    decodeCounterB = step % 128;
                    int parity = step % 2;
                    // Start index for the backward walk is offset + count - 2 + unmasked
                    // displayKey + adjust. Example: count 3 reads two entries after the first
                    // char, at state.index and then state.index - 1.
                    state.index = offset + count - 2
                            + (int) (EventDispatcher.displayKey ^ 0x53aa7586a4693808L) + adjust;
                    int contentKey = EventDispatcher.contentKey;
                    Object o;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = contentKey;
                        args[1] = extra;
                        args[0] = state;
                        Object cached = ReflectionCache.methods.get(-842670551);
                        if (cached == null) {
                            char hint = (char) (225 - ExpandableListView.getPackedPositionGroup(0L));
                            int index = 1094 - View.resolveSizeAndState(0, 0, 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class type = (Class) ReflectionCache.loadClass(hint, index,
                                    10 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            byte nameLength = (byte) 0;
                            byte nameOffset = (byte) nameLength;
                            Object[] name = new Object[1];
                            decodeName(nameLength, nameOffset, (byte) nameOffset, name);
                            cached = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-842670551, cached);
                        }
                        // The call receives state, extra, contentKey and the builder; the first
                        // char is then taken from state.current and appended to the StringBuilder
                        // the call returns.
                        o = ((Method) cached).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    ((StringBuilder) o).append(state.current);
                    state.previous = state.current;
                    byte[] table = EventDispatcher.saveBytes;
                    if (table != null) {
                        int step2 = decodeCounterB + 25;
                        decodeCounterA = step2 % 128;
                        int parity2 = step2 % 2;
                        int length = table.length;
                        byte[] converted = new byte[length];
                        int position = 0;
                        while (position < length) {
                            int step3 = decodeCounterA + 23;
                            decodeCounterB = step3 % 128;
                            if (step3 % 2 == 0) {
                                converted[position] = (byte) (int) (table[position] * 6028760272333256712L);
                                continue;
                            }
                            converted[position] = (byte) (int) (table[position] ^ 0x53aa7586a4693808L);
                            position++;
                        }
                        table = converted;
                    }
                    // The byte table is used when saveBytes is non-null, otherwise shortTable.
                    // Each entry read is XOR-unmasked before delta and xor are applied.
                    int useBytes = table != null ? 1 : 0;
                    state.count = 1;
                    // state.count starts at 1 because the first char is already in place; the loop
                    // adds count - 1 more.
                    while (state.count < count) {
                        int step2 = decodeCounterB + 15;
                        decodeCounterA = step2 % 128;
                        int parity2 = step2 % 2;
                        if (useBytes != 0) {
                            byte raw = (byte) (int) (EventDispatcher.saveBytes[state.index--]
                                    ^ 0x53aa7586a4693808L);
                            // Each char depends on the one before it, so a wrong first char shifts
                            // every later char.
                            state.current = (char) (state.previous + ((byte) (raw + delta) ^ xor));
                        } else {
                            short raw = (short) (int) (shortTable[state.index--] ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((short) (raw + delta) ^ xor));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                        int step3 = decodeCounterB + 47;
                        decodeCounterA = step3 % 128;
                        int parity3 = step3 % 2;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Same unwrapping as decodeChars: the cause of a reflective failure is thrown in
            // preference to the wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Queues component as a kind-0 QueuedEvent with bus -1 and delay -1. When no drain is running,
     * it drains the queue on the calling thread before returning, so subscribers run synchronously
     * on the poster's thread unless a drain is already active.
     */
    public void post(AbstractComponent component) {
        int seed = 2 % 2;
        int step = counterB + 35;
        counterA = step % 128;
        int parity = step % 2;
        // Recorded in the static field on every post, before queuing.
        lastIndex = component.isLast();
        if (component != null) {
            // The create arguments are kind, component, bus and delay. The bus and delay stored
            // here are not read when the event is drained; drain uses busId as it is at that time.
            queue.enqueue((QueuedEvent) QueuedEvent.create(new Object[]{0, component, -1, -1L}, 828576740, -828576740, 0));
            if (!draining) {
                int step2 = counterB + 111;
                counterA = step2 % 128;
                if (step2 % 2 != 0) {
                    drain();
                    throw null;
                }
                // Because drain runs here, a post from inside a subscriber finds draining true and
                // returns right after enqueuing.
                drain();
            }
            return;
        }
        byte xor = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int start = View.combineMeasuredStates(0, 0) - 114;
        int offset = 718408314 + TextUtils.lastIndexOf("", '0');
        int extra = 1404756722 + (android.os.Process.getThreadPriority(0) + 20 >> 6);
        float complexToFloat = TypedValue.complexToFloat(0);
        short delta = (short) (119 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        Object[] out;
        Object[] messageOut = out = new Object[1];
        decodeBytes(xor, start, offset, extra, delta, out);
        String message = ((String) messageOut[0]).intern();
        // Reached only for a null component; the message is decoded from the static tables.
        throw new IllegalArgumentException(message);
    }

    /**
     * Delivers component immediately, first to subscribers filed under Integer.MIN_VALUE, then to
     * those of the current busId. It returns the same object, so anything a subscriber set on it
     * is visible to the caller. Unlike drain, it neither registers a Request callback nor posts a
     * failure when nothing was delivered.
     */
    public AbstractComponent send(AbstractComponent component) {
        int seed = 2 % 2;
        int step = counterA + 67;
        counterB = step % 128;
        int parity = step % 2;
        if (component != null) {
            Class type = component.getClass();
            // Integer.MIN_VALUE is tried whatever busId is, so methods whose states() include it
            // see events on every bus.
            dispatchTo(type, component, Integer.MIN_VALUE);
            dispatchTo(type, component, busId);
            int step2 = counterA + 49;
            counterB = step2 % 128;
            if (step2 % 2 == 0) {
                throw null;
            }
            return component;
        }
        byte xor = (byte) (android.graphics.ImageFormat.getBitsPerPixel(0) + 1);
        int start = -115 - TextUtils.lastIndexOf("", '0');
        int offset = 718408349 - (ViewConfiguration.getScrollBarSize() >> 8);
        int extra = 1404756722 - ExpandableListView.getPackedPositionType(0L);
        short delta = (short) (-95 - android.os.Process.getGidForName(""));
        Object[] out = new Object[1];
        decodeBytes(xor, start, offset, extra, delta, out);
        String message = ((String) out[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /**
     * Hands request to ThreadHelper's executor and returns at once; a null request throws
     * IllegalArgumentException instead.
     */
    public void execute(Request request) {
        int seed = 2 % 2;
        int step = counterA + 27;
        counterB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (request != null) {
            // The Runnable reads busId when it runs, not when execute is called, so a switchBus in
            // between changes which bus receives the request.
            ThreadHelper.getExecutor().execute(new Runnable() {
                private static byte[] blockNameTable = null;
                private static int blockNameSeed = 0;
                private static int blockCounterA;
                private static int blockCounterB;
                private static int runCounterA;
                private static int runCounterB;
                private static int[] blockKeys;

                static {
                    initBlockNameTable();
                    blockCounterA = 0;
                    blockCounterB = 1;
                    runCounterA = 0;
                    runCounterB = 1;
                    blockKeys = new int[]{};
                }

                // Turns pairs of ints into chars written to out[0]. Each pair forms a left and a
                // right 32-bit half. After swapKeys reorders the key schedule, 16 rounds each XOR
                // left with the round key, pass it through mix and a cached reflective round
                // function, and rotate the halves. A final swap and XOR with keys 16 and 17 give
                // four chars per pair, and the result is cut to length chars.
                private static void decodeBlocks(int length, int[] data, Object[] out) {
                    int seed = 2 % 2;
                    BlockState state = new BlockState();
                    char[] block = new char[4];
                    char[] result = new char[data.length * 2];
                    int[] keys = blockKeys;
                    Throwable e;
                    l1: {
                        // Both copies of blockKeys pass through a cached reflective int
                        // conversion; the static array is left as it is.
                        if (keys != null) {
                            int step = blockCounterB + 85;
                            int next = blockCounterA = step % 128;
                            int parity = step % 2;
                            int count = keys.length;
                            int[] converted = new int[count];
                            int step2 = next + 81;
                            blockCounterB = step2 % 128;
                            int parity2 = step2 % 2;
                            for (int k = 0; k < count; k++) {
                                int key = keys[k];
                                int intValue;
                                try {
                                    Object[] args = {key};
                                    Object o = ReflectionCache.methods.get(1629655756);
                                    if (o == null) {
                                        char hint = (char) View.combineMeasuredStates(0, 0);
                                        float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                        Class type = (Class) ReflectionCache.loadClass(hint,
                                                1507 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                                10 - ExpandableListView.getPackedPositionType(0L));
                                        byte nameLength = (byte) 0;
                                        byte nameOffset = (byte) nameLength;
                                        Object[] name = new Object[1];
                                        decodeMethodName(nameLength, nameOffset, (byte) nameOffset, name);
                                        o = type.getMethod((String) name[0], int.class);
                                        ReflectionCache.methods.put(1629655756, o);
                                    }
                                    intValue = (Integer) ((Method) o).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                converted[k] = intValue;
                            }
                            int step3 = blockCounterA + 65;
                            blockCounterB = step3 % 128;
                            int parity3 = step3 % 2;
                            keys = converted;
                        }
                        int count = keys.length;
                        int[] schedule = new int[count];
                        int[] rawKeys = blockKeys;
                        if (rawKeys != null) {
                            int rawCount = rawKeys.length;
                            int[] converted = new int[rawCount];
                            for (int k = 0; k < rawCount; k++) {
                                int key = rawKeys[k];
                                int intValue;
                                try {
                                    Object[] args = {key};
                                    Object o = ReflectionCache.methods.get(1629655756);
                                    if (o == null) {
                                        Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getJumpTapTimeout()
                                                >> 16), 1506 - TextUtils.indexOf("", '0'),
                                                10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                        byte nameLength = (byte) 0;
                                        byte nameOffset = (byte) nameLength;
                                        Object[] name = new Object[1];
                                        decodeMethodName(nameLength, nameOffset, (byte) nameOffset, name);
                                        o = type.getMethod((String) name[0], int.class);
                                        ReflectionCache.methods.put(1629655756, o);
                                    }
                                    intValue = (Integer) ((Method) o).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                converted[k] = intValue;
                            }
                            rawKeys = converted;
                        }
                        // schedule takes the converted keys; its length is the key count, while
                        // the rounds and final whitening read indices 0..17.
                        System.arraycopy(rawKeys, 0, schedule, 0, count);
                        state.position = 0;
                        l2: while (true) {
                            // state.position is not written in this method after it is set to 0;
                            // it moves only through the reflective calls that receive state, which
                            // therefore control the stride through data and result.
                            if (state.position < data.length) {
                                block[0] = (char) (data[state.position] >> 16);
                                block[1] = (char) data[state.position];
                                block[2] = (char) (data[state.position + 1] >> 16);
                                block[3] = (char) data[state.position + 1];
                                state.left = (block[0] << 16) + block[1];
                                state.right = (block[2] << 16) + block[3];
                                // swapKeys reorders the schedule before the rounds, and is called
                                // again after them.
                                BlockState.swapKeys(schedule);
                                int round = 0;
                                while (round < 16) {
                                    int step = blockCounterB + 105;
                                    blockCounterA = step % 128;
                                    if (step % 2 != 0) {
                                        state.left ^= schedule[round];
                                        int mixed = BlockState.mix(state.left);
                                        int intValue;
                                        try {
                                            Object[] args = new Object[4];
                                            args[3] = state;
                                            args[2] = state;
                                            args[1] = mixed;
                                            args[0] = state;
                                            Object o = ReflectionCache.methods.get(-1216112817);
                                            if (o == null) {
                                                o = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getWindowTouchSlop()
                                                        >> 8) + 23951), Color.green(0) + 155,
                                                        23 - (android.os.Process.myTid() >> 22)))
                                                        .getMethod("", Object.class, int.class, Object.class,
                                                        Object.class);
                                                ReflectionCache.methods.put(-1216112817, o);
                                            }
                                            intValue = (Integer) ((Method) o).invoke(null, args);
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break l2;
                                        }
                                        state.left = state.right;
                                        state.right = intValue;
                                        round += 3;
                                        continue;
                                    }
                                    state.left ^= schedule[round];
                                    int mixed = BlockState.mix(state.left);
                                    int intValue;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = state;
                                        args[2] = state;
                                        args[1] = mixed;
                                        args[0] = state;
                                        Object o = ReflectionCache.methods.get(-1216112817);
                                        if (o == null) {
                                            o = ((Class) ReflectionCache.loadClass((char) (23951
                                                    - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 155,
                                                    TextUtils.indexOf("", "", 0, 0) + 23))
                                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                                            ReflectionCache.methods.put(-1216112817, o);
                                        }
                                        intValue = (Integer) ((Method) o).invoke(null, args);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break l2;
                                    }
                                    state.left = state.right;
                                    state.right = intValue;
                                    round++;
                                }
                                // Undoes the last rotation, then XORs the halves with schedule[16]
                                // and schedule[17].
                                int swapped = state.left;
                                state.left = state.right;
                                state.right = swapped;
                                state.right ^= schedule[16];
                                state.left ^= schedule[17];
                                int leftOut = state.left;
                                int rightOut = state.right;
                                block[0] = (char) (state.left >>> 16);
                                block[1] = (char) state.left;
                                block[2] = (char) (state.right >>> 16);
                                block[3] = (char) state.right;
                                BlockState.swapKeys(schedule);
                                result[state.position * 2] = block[0];
                                result[state.position * 2 + 1] = block[1];
                                result[state.position * 2 + 2] = block[2];
                                result[state.position * 2 + 3] = block[3];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object o = ReflectionCache.methods.get(1602895181);
                                    if (o == null) {
                                        Class type = (Class) ReflectionCache.loadClass((char) ((android.os.Process.myTid()
                                                >> 22) + 37546), KeyEvent.keyCodeFromString("") + 263,
                                                View.MeasureSpec.getMode(0) + 10);
                                        byte nameLength = (byte) 0;
                                        byte nameOffset = (byte) nameLength;
                                        Object[] name = new Object[1];
                                        decodeMethodName(nameLength, nameOffset, (byte) (nameOffset + 1), name);
                                        o = type.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(1602895181, o);
                                    }
                                    ((Method) o).invoke(null, args);
                                    continue;
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                            }
                            // length can be shorter than the filled result, which drops trailing
                            // chars.
                            out[0] = new String(result, 0, length);
                            return;
                        }
                    }
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(e);
                }

                // Runs on the executor thread. It registers the request's callback when both
                // operations and a callback are set, delivers to Integer.MIN_VALUE and then to
                // busId subscribers, and posts a FailureEvent when neither lookup had subscribers.
                @Override
                public void run() {
                    int seed = 2 % 2;
                    Class c = request.getClass();
                    if (request.getOperations() != null) {
                        int step = runCounterA + 107;
                        runCounterB = step % 128;
                        int parity = step % 2;
                        if (request.getCallback() != null) {
                            int step2 = runCounterB + 15;
                            runCounterA = step2 % 128;
                            int parity2 = step2 % 2;
                            Services.callbacks().registerCallback(request.getCallback(), request.getOperations());
                            // Clearing the callback after registering keeps it from being
                            // registered again if the same request later passes through drain,
                            // which performs the same step.
                            request.setCallback(null);
                            int step3 = runCounterA + 91;
                            runCounterB = step3 % 128;
                            int parity3 = step3 % 2;
                        }
                    }
                    boolean delivered = EventDispatcher.this.dispatchTo(c, request, Integer.MIN_VALUE);
                    EventDispatcher dispatcher = EventDispatcher.this;
                    boolean deliveredOnBus = dispatcher.dispatchTo(c, request, dispatcher.busId);
                    // Both lookups found no subscriber list; a request without operations, or with
                    // an empty array, gets no failure event.
                    if (!delivered && !deliveredOnBus) {
                        int step4 = runCounterA + 55;
                        runCounterB = step4 % 128;
                        if (step4 % 2 == 0) {
                            request.getOperations();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (request.getOperations() != null && request.getOperations().length != 0) {
                            EventDispatcher target = EventDispatcher.this;
                            // Only the first operation is reported. The failure type is
                            // UNAUTHORIZED_OPERATION, and the message is a decoded format filled
                            // with the request class's simple name and busId.
                            com.cysafen.cbp.generic.common.model.ApiPaths operation = request.getOperations()[0];
                            Object creator = Failure.CREATOR;
                            Failure.Type type = Failure.Type.UNAUTHORIZED_OPERATION;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int length = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 64;
                            int[] data = {};
                            Object[] formatOut = new Object[1];
                            decodeBlocks(length, data, formatOut);
                            String message = String.format(((String) formatOut[0]).intern(), c.getSimpleName(),
                                    Integer.valueOf(EventDispatcher.this.busId));
                            Failure failure = new Failure(type, message);
                            // post is called on the executor thread, so if no drain is running,
                            // the queue is drained on that thread.
                            target.post(new FailureEvent(operation, failure));
                        }
                    }
                    int step5 = runCounterB + 95;
                    runCounterA = step5 % 128;
                    int parity5 = step5 % 2;
                }

                // Builds length * 4 + 1 bytes: the first is base + 112, and each later one
                // subtracts the next blockNameTable entry from the previous value. Every call here
                // passes length 0, so only the first byte is written and the table is not read;
                // the result is one char derived from base.
                private static void decodeMethodName(int length, int offset, byte base, Object[] out) {
                    int value = base + 112;
                    byte[] table = blockNameTable;
                    int index = offset * 2 + 4;
                    int size = length * 4;
                    byte[] bytes = new byte[size + 1];
                    int position;
                    // A null table changes the start value and index; with length 0, the loop
                    // still returns before reading it.
                    if (table == null) {
                        index++;
                        value = -value + size;
                        position = 0;
                    } else {
                        position = 0;
                    }
                    while (true) {
                        bytes[position] = (byte) value;
                        if (position == size) {
                            // new String(bytes, 0) is the hibyte constructor, so each byte becomes
                            // a char whose high byte is 0.
                            out[0] = new String(bytes, 0);
                            return;
                        }
                        position++;
                        byte next = table[index];
                        index++;
                        value = -next + value;
                    }
                }

                // Called from the static block, before any decodeMethodName call.
                static void initBlockNameTable() {
                    blockNameTable = new byte[]{};
                    blockNameSeed = 104;
                }
            });
            int step2 = counterA + 63;
            counterB = step2 % 128;
            if (step2 % 2 == 0) {
                throw null;
            }
            return;
        }
        int key = -TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] out = new Object[1];
        decodeChars(key, "",
                out);
        String message = ((String) out[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /**
     * Moves the dispatcher to change's target bus. A kind-1 QueuedEvent is built only to carry the
     * target bus and delay; if busId already equals the target, nothing is delivered. Otherwise,
     * LeaveMarker subscribers of Integer.MIN_VALUE and the old bus run first. Then pendingId takes
     * the old busId and busId takes the target. Finally, EnterMarker subscribers of
     * Integer.MIN_VALUE and the new bus run with the change's delay.
     */
    public void switchBus(BusChange change) {
        int seed = 2 % 2;
        int step = counterA + 3;
        counterB = step % 128;
        int target;
        QueuedEvent event;
        if (step % 2 == 0) {
            Object[] args = new Object[4];
            int bus = change.getTargetBus();
            long delay = change.getDelay();
            args[0] = 1;
            args[1] = null;
            args[2] = bus;
            args[3] = delay;
            event = (QueuedEvent) QueuedEvent.create(args, 828576740, -828576740, 1);
            target = event.bus;
            if (busId == target) {
                return;
            }
        } else {
            Object[] args = new Object[4];
            int bus = change.getTargetBus();
            long delay = change.getDelay();
            args[0] = 1;
            args[1] = null;
            args[2] = bus;
            args[3] = delay;
            event = (QueuedEvent) QueuedEvent.create(args, 828576740, -828576740, 1);
            target = event.bus;
            if (busId == target) {
                return;
            }
        }
        // Example: busId 3, target 5, delay 2000. Leave subscribers run while busId is still 3 and
        // pendingId still holds its earlier value.
        dispatchTo(LeaveMarker.class, change, Integer.MIN_VALUE);
        dispatchTo(LeaveMarker.class, change, busId);
        // Continuing the example, enter subscribers on 5 then receive pendingId 3 and busId 5, and
        // each poster schedule uses 2000.
        pendingId = busId;
        busId = target;
        // deliver schedules the poster once for every enter-marker subscriber it invokes; the
        // leave deliveries above went through dispatchTo and cancel it.
        deliver(EnterMarker.class, change, Integer.MIN_VALUE, event.delay);
        deliver(EnterMarker.class, change, busId, event.delay);
        int step2 = counterB + 97;
        counterA = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Re-announces the current bus. It looks up busId in Services.busRegistry(), wraps the
     * registry entry in a BusChange, sets pendingId equal to busId, and delivers to EnterMarker
     * subscribers of busId with the entry's delay. Those filed under Integer.MIN_VALUE are not
     * called, no leave markers run, and busId is not changed.
     */
    public void notifyEnter() {
        int seed = 2 % 2;
        int step = counterB + 11;
        counterA = step % 128;
        int parity = step % 2;
        Object[] changeArgs = new Object[1];
        Object[] eventArgs = new Object[4];
        BusInfo info = Services.busRegistry().get(busId);
        // The kind-1 event only carries the entry's bus value and delay; its delay is what deliver
        // passes to the poster.
        int value = info.getBus().getValue();
        long delay = info.getDelay();
        eventArgs[0] = 1;
        eventArgs[1] = null;
        eventArgs[2] = value;
        eventArgs[3] = delay;
        changeArgs[0] = info;
        QueuedEvent event = (QueuedEvent) QueuedEvent.create(eventArgs, 828576740, -828576740, 1);
        pendingId = busId;
        deliver(EnterMarker.class, (BusChange) BusChange.create(changeArgs, -1084417976, 1084417982, (int) System.currentTimeMillis()), busId,
                event.delay);
        int step2 = counterB + 27;
        counterA = step2 % 128;
        if (step2 % 2 != 0) {
            int trap = 65 / 0;
        }
    }

    /**
     * Same as restartTimeout(delay, false).
     */
    public void startTimeout(long delay) {
        int seed = 2 % 2;
        int step = counterA + 95;
        counterB = step % 128;
        int parity = step % 2;
        restartTimeout(delay, false);
        int step2 = counterB + 25;
        counterA = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Cancels any pending run of the poster before scheduling a new one after delay. It records
     * posting so that isPosting reports it until stopTimeout or the next restart.
     */
    public void restartTimeout(long delay, boolean posting) {
        int seed = 2 % 2;
        int step = counterA + 117;
        counterB = step % 128;
        int parity = step % 2;
        this.posting = posting;
        poster.cancel();
        poster.schedule(delay);
        int step2 = counterB + 99;
        counterA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public boolean isPosting() {
        int seed = 2 % 2;
        int current = EventDispatcher.counterA;
        int step = current + 119;
        counterB = step % 128;
        int parity = step % 2;
        boolean value = posting;
        int step2 = current + 41;
        counterB = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Clears posting and cancels the poster without scheduling again.
     */
    public void stopTimeout() {
        int seed = 2 % 2;
        int step = counterA + 123;
        counterB = step % 128;
        int parity = step % 2;
        posting = false;
        poster.cancel();
    }

    /**
     * Sets the tag and returns this. A non-null tag also writes one decoded announcement line
     * through log; null silences dispatch logging from then on.
     */
    public EventDispatcher withLogTag(String tag) {
        int seed = 2 % 2;
        logTag = tag;
        if (tag != null) {
            int step = counterB + 123;
            counterA = step % 128;
            Object o;
            if (step % 2 != 0) {
                Color.argb(0, 1, 0, 1);
                Object[] out = new Object[1];
                decodeChars(0, "",
                        out);
                o = out[0];
            } else {
                int key = Color.argb(0, 0, 0, 0) + 1;
                Object[] out = new Object[1];
                decodeChars(key, "",
                        out);
                o = out[0];
            }
            log(((String) o).intern(), null);
            int step2 = counterA + 33;
            counterB = step2 % 128;
            int parity2 = step2 % 2;
        }
        return this;
    }

    /**
     * Same value as busId().
     */
    public int getBusId() {
        int seed = 2 % 2;
        int current = EventDispatcher.counterB;
        int step = current + 119;
        counterA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        int value = busId;
        current += 11;
        counterA = current % 128;
        int parity = current % 2;
        return value;
    }

    /**
     * Removes and returns the component stored under id, or null when none is stored.
     */
    public AbstractComponent removeProducer(int id) {
        int seed = 2 % 2;
        int step = counterB + 69;
        counterA = step % 128;
        AbstractComponent component;
        if (step % 2 != 0) {
            component = producers.remove(Integer.valueOf(id));
            int trap = 57 / 0;
        } else {
            component = producers.remove(Integer.valueOf(id));
        }
        int step2 = counterA + 11;
        counterB = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return component;
    }

    /**
     * A later put with the same id replaces the earlier component.
     */
    public void putProducer(Integer id, AbstractComponent component) {
        int seed = 2 % 2;
        int step = counterA + 123;
        counterB = step % 128;
        int parity = step % 2;
        producers.put(id, component);
        int step2 = counterB + 85;
        counterA = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Processes queued events until poll returns null, with draining set for the whole loop and
     * cleared on both normal and exceptional exit. Each event goes to Integer.MIN_VALUE and
     * current-bus subscribers. A Request that nobody received produces a FailureEvent, which is
     * queued and handled later in this same loop.
     */
    private void drain() {
        try {
            int seed = 2 % 2;
            draining = true;
            int step = counterA + 15;
            counterB = step % 128;
            int parity = step % 2;
            while (true) {
                Throwable e;
                l2: {
                    QueuedEvent event;
                    try {
                        event = queue.poll();
                        if (event == null) {
                            break;
                        }
                        // Only kind 0 is accepted. Any other kind throws IllegalStateException
                        // with the kind appended, leaving later events queued until the next post
                        // starts a drain.
                        if (event.kind != 0) {
                            byte xor = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int start = ExpandableListView.getPackedPositionType(0L) - 114;
                            int offset = 718408454 - View.MeasureSpec.getSize(0);
                            int extra = 1404756722 - KeyEvent.normalizeMetaState(0);
                            short delta = (short) (TextUtils.getOffsetBefore("", 0) - 62);
                            Object[] out;
                            Object[] messageOut = out = new Object[1];
                            decodeBytes(xor, start, offset, extra, delta, out);
                            String message = ((String) messageOut[0]).intern() + event.kind;
                            throw new IllegalStateException(message);
                        }
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    int step2 = counterB + 125;
                    counterA = step2 % 128;
                    int parity2 = step2 % 2;
                    l3: {
                        AbstractComponent component;
                        try {
                            Object[] args = new Object[1];
                            component = event.component;
                            args[0] = component;
                            // When Filters.matchesPacked accepts the component, dispatch is
                            // skipped and the event goes straight to recycling.
                            if (Filters.matchesPacked(args)) {
                                break l3;
                            }
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        int step3 = counterB + 51;
                        counterA = step3 % 128;
                        int parity3 = step3 % 2;
                        Class c;
                        l4: {
                            Request request;
                            try {
                                if (parity3 != 0) {
                                    component.getClass();
                                    Request.class.isAssignableFrom(component.getClass());
                                    throw null;
                                }
                                c = component.getClass();
                                // Callback registration happens before dispatch, and the callback
                                // is then cleared on the request, so subscribers see getCallback()
                                // as null.
                                if (!Request.class.isAssignableFrom(component.getClass())) {
                                    break l4;
                                }
                                request = (Request) component;
                                if (request.getOperations() == null || request.getCallback() == null) {
                                    break l4;
                                }
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            int step4 = counterA + 89;
                            counterB = step4 % 128;
                            int parity4 = step4 % 2;
                            try {
                                Services.callbacks().registerCallback(request.getCallback(), request.getOperations());
                                request.setCallback(null);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                        }
                        try {
                            boolean delivered = dispatchTo(c, component, Integer.MIN_VALUE);
                            boolean deliveredOnBus = dispatchTo(c, component, busId);
                            // A failure event is posted only if neither lookup found subscribers,
                            // Filters.matches rejects the component, and the component is a
                            // Request. Other undelivered components are dropped silently.
                            if (delivered || deliveredOnBus || Filters.matches(component) || !Request.class.isAssignableFrom(component.getClass())) {
                                break l3;
                            }
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        int step5 = counterB + 55;
                        counterA = step5 % 128;
                        int parity5 = step5 % 2;
                        try {
                            Request request = (Request) component;
                            // Requests with no operations, or an empty array, get no failure
                            // event. Only the first operation is reported, with type
                            // UNAUTHORIZED_OPERATION and a decoded format filled with the class's
                            // simple name and busId.
                            if (request.getOperations() != null && request.getOperations().length != 0) {
                                com.cysafen.cbp.generic.common.model.ApiPaths operation = request.getOperations()[0];
                                Object creator = Failure.CREATOR;
                                Failure.Type type = Failure.Type.UNAUTHORIZED_OPERATION;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                byte xor = (byte) (-1
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                int start = -114 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                int offset = 718408395 - MotionEvent.axisFromString("");
                                int extra = 1404756722 - TextUtils.indexOf("", "");
                                short delta = (short) (-115 - MotionEvent.axisFromString(""));
                                Object[] out = new Object[1];
                                decodeBytes(xor, start, offset, extra, delta, out);
                                String message = String.format(((String) out[0]).intern(), c.getSimpleName(),
                                        Integer.valueOf(busId));
                                Failure failure = new Failure(type, message);
                                // Called while draining is true, so this only enqueues; the loop
                                // picks the FailureEvent up after the current event.
                                post(new FailureEvent(operation, failure));
                            }
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                    }
                    try {
                        // The node returns to the pool after dispatch. An exception thrown earlier
                        // skips this step, so the node being processed then is not recycled.
                        event.recycle();
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                // Reset before rethrowing so the next post can start a fresh drain.
                draining = false;
                throw e;
            }
            draining = false;
            int step2 = counterB + 115;
            counterA = step2 % 128;
            int parity2 = step2 % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Finds one subscriber list for type on bus and the component's channel, then invokes each
     * entry. It returns true when a non-empty list was found and false otherwise, regardless of
     * whether the invocations succeeded or ran in the background. An empty list found at any stage
     * stops the search and counts as not delivered.
     */
    private boolean deliver(Class<?> type, AbstractComponent component, int bus, long delay) {
        int seed = 2 % 2;
        int step = counterA + 97;
        counterB = step % 128;
        int parity = step % 2;
        byte xor = (byte) (-1 - TextUtils.indexOf("", '0', 0));
        int start = TextUtils.lastIndexOf("", '0', 0, 0) - 113;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int offset = 718408311 + (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int extra = 1404756655 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        float maxVolume = AudioTrack.getMaxVolume();
        short delta = (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 34);
        Object[] out;
        Object[] separatorOut = out = new Object[1];
        // Must match the separator built in addSubscriber, since keys are compared as whole
        // strings.
        decodeBytes(xor, start, offset, extra, delta, out);
        String separator = ((String) separatorOut[0]).intern();
        if (!assertionsOff && component == null) {
            throw new AssertionError();
        }
        String channel = component.getChannel().getKey();
        // Example: bus 4 and channel key K give "4" + separator + "K". The fallbacks replace K
        // with the parent channel's name, and then with NONE's name.
        String key = String.valueOf(bus).concat(separator).concat(channel);
        HashMap map = stickySubscriptions.get(key);
        List list;
        if (map != null) {
            list = (List) map.get(type);
        } else {
            list = null;
        }
        // lookup order: exact channel, parent channel, then NONE; sticky subscriptions first
        if (list == null) {
            int step2 = counterB + 25;
            counterA = step2 % 128;
            int parity2 = step2 % 2;
            // The parent lookup passes the channel key to Channel.valueOf, so it relies on the key
            // naming a Channel constant.
            String fallbackKey = String.valueOf(bus).concat(separator).concat(Channel.valueOf(channel).getParent().name());
            HashMap fallback = stickySubscriptions.get(fallbackKey);
            if (fallback != null) {
                list = (List) fallback.get(type);
            }
        }
        if (list == null) {
            String fallbackKey = String.valueOf(bus).concat(separator).concat(Channel.NONE.name());
            HashMap fallback = stickySubscriptions.get(fallbackKey);
            if (fallback != null) {
                list = (List) fallback.get(type);
            }
        }
        if (list == null) {
            int step2 = counterA + 85;
            counterB = step2 % 128;
            int parity2 = step2 % 2;
            HashMap fallback = this.subscriptions.get(key);
            if (fallback != null) {
                list = (List) fallback.get(type);
            }
        }
        if (list == null) {
            String fallbackKey = String.valueOf(bus).concat(separator).concat(Channel.valueOf(channel).getParent().name());
            HashMap fallback = this.subscriptions.get(fallbackKey);
            if (fallback != null) {
                int step2 = counterA + 109;
                counterB = step2 % 128;
                if (step2 % 2 == 0) {
                    List found = (List) fallback.get(type);
                    ((Object) null).hashCode();
                    throw null;
                }
                list = (List) fallback.get(type);
            }
        }
        if (list == null) {
            int step2 = counterB + 95;
            counterA = step2 % 128;
            HashMap fallback;
            if (step2 % 2 != 0) {
                String fallbackKey = String.valueOf(bus).concat(separator).concat(Channel.NONE.name());
                fallback = this.subscriptions.get(fallbackKey);
                int trap = 13 / 0;
                if (fallback != null) {
                    list = (List) fallback.get(type);
                }
            } else {
                String fallbackKey = String.valueOf(bus).concat(separator).concat(Channel.NONE.name());
                fallback = this.subscriptions.get(fallbackKey);
                if (fallback != null) {
                    list = (List) fallback.get(type);
                }
            }
        }
        // Entries are invoked in list order; the first exception stops the loop, so any later
        // subscribers in the list are skipped.
        if (list != null && !list.isEmpty()) {
            int index = 0;
            while (index < list.size()) {
                Exception e;
                l2: {
                    Subscriber subscriber;
                    Method method;
                    int paramCount;
                    String eventName;
                    Map<String, String> properties;
                    l3: {
                        try {
                            Object[] nameArgs = new Object[1];
                            Object[] formatArgs = new Object[4];
                            subscriber = (Subscriber) list.get(index);
                            method = subscriber.getMethod();
                            paramCount = method.getParameterTypes().length;
                            Class<?> declaringClass = method.getDeclaringClass();
                            int formatKey = 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            Object[] formatOut = new Object[1];
                            decodeChars(formatKey, "",
                                    formatOut);
                            String format = ((String) formatOut[0]).intern();
                            formatArgs[0] = declaringClass.getPackage().getName();
                            formatArgs[1] = declaringClass.getName();
                            formatArgs[2] = method.getName();
                            formatArgs[3] = component.getName();
                            // The record name is a decoded format applied to the hash of a string
                            // built from the method's package, class and method names and the
                            // component's name, so it changes when any of these is renamed.
                            String signature = String.format(format, formatArgs);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            byte nameXor = (byte) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                            int nameStart = TextUtils.lastIndexOf("", '0', 0) - 113;
                            int nameOffset = TextUtils.indexOf("", "") + 718408488;
                            int nameExtra = 1404756646 - TextUtils.lastIndexOf("", '0');
                            short nameDelta = (short) (TextUtils.indexOf("", '0', 0, 0) - 125);
                            Object[] nameOut = new Object[1];
                            decodeBytes(nameXor, nameStart, nameOffset, nameExtra, nameDelta, nameOut);
                            String nameFormat = ((String) nameOut[0]).intern();
                            nameArgs[0] = signature.hashCode();
                            eventName = String.format(nameFormat, nameArgs);
                            // Properties come from the component itself when it has no origin, and
                            // otherwise from its origin.
                            if (component.getOrigin() == null) {
                                properties = component.getParams();
                                break l3;
                            }
                        } catch (Exception e1) {
                            e = e1;
                            break l2;
                        }
                        int step2 = counterA + 95;
                        counterB = step2 % 128;
                        int parity2 = step2 % 2;
                        try {
                            if (parity2 != 0) {
                                properties = component.getOrigin().getParams();
                                break l3;
                            }
                            component.getOrigin().getParams();
                        } catch (Exception e1) {
                            e = e1;
                            break l2;
                        }
                        try {
                            try {
                                throw null;
                            } catch (Exception e1) {
                                e = e1;
                                break l2;
                            }
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    }
                    l4: {
                        l5: {
                            l6: {
                                l7: {
                                    try {
                                        // Every invocation attempt is recorded in
                                        // Services.eventLog() first, before any logging, timer
                                        // change or call.
                                        Services.eventLog().record(eventName, properties);
                                        // Ordinary events need exactly one parameter, and any
                                        // other count throws IllegalArgumentException. They skip
                                        // the poster handling below, which applies to marker types
                                        // only.
                                        if (type != EnterMarker.class && type != LeaveMarker.class) {
                                            if (logTag != null) {
                                                byte logXor = (byte) View.combineMeasuredStates(0, 0);
                                                float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                                int logStart = -114 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                                int logOffset = TextUtils.getCapsMode("", 0, 0) + 718408549;
                                                int logExtra = TextUtils.getOffsetBefore("", 0) + 1404756689;
                                                short logDelta = (short) (-11 - ExpandableListView.getPackedPositionGroup(0L));
                                                Object[] messageOut = new Object[1];
                                                decodeBytes(logXor, logStart, logOffset, logExtra, logDelta, messageOut);
                                                String message = ((String) messageOut[0]).intern();
                                                int prefixKey = 1 - Gravity.getAbsoluteGravity(0, 0);
                                                Object[] prefixOut = new Object[1];
                                                decodeChars(prefixKey, "",
                                                        prefixOut);
                                                log(message, ((String) prefixOut[0]).intern() + component);
                                            }
                                            if (paramCount == 1) {
                                                // BusEvent2 components get this dispatcher as their
                                                // handler before each single-parameter call.
                                                if (component instanceof BusEvent2) ((BusEvent2) component).setHandler(this);
                                                // When Filters.matches accepts the return type, the
                                                // call goes to the background handler. Otherwise it
                                                // is made on this thread, and its result may become
                                                // the payload.
                                                if (!Filters.matches(method.getReturnType())) {
                                                    break l6;
                                                }
                                                break l5;
                                            }
                                            long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
                                            int errorKey = elapsedRealtimeNanos1 < 0L ? -1
                                                    : elapsedRealtimeNanos1 == 0L ? 0 : 1;
                                            Object[] errorOut = new Object[1];
                                            decodeChars(errorKey, "",
                                                    errorOut);
                                            String message = ((String) errorOut[0]).intern();
                                            throw new IllegalArgumentException(message);
                                        }
                                        // Marker deliveries log a leave or an enter line when a
                                        // tag is set, then adjust the poster.
                                        if (logTag == null) {
                                            break l7;
                                        }
                                        if (type != EnterMarker.class) {
                                            byte logXor = (byte) View.resolveSizeAndState(0, 0, 0);
                                            int logStart = Color.rgb(0, 0, 0) + 16777102;
                                            int logOffset = 718408490 - TextUtils.indexOf("", "", 0, 0);
                                            int logExtra = 1404756689 - Color.red(0);
                                            short logDelta = (short) (Color.argb(0, 0, 0, 0) + 31);
                                            Object[] messageOut = new Object[1];
                                            decodeBytes(logXor, logStart, logOffset, logExtra, logDelta, messageOut);
                                            log(((String) messageOut[0]).intern(), null);
                                            break l7;
                                        }
                                        int messageKey = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1;
                                        Object[] messageOut = new Object[1];
                                        decodeChars(messageKey, "", messageOut);
                                        log(((String) messageOut[0]).intern(), null);
                                    } catch (Exception e1) {
                                        e = e1;
                                        break l2;
                                    }
                                    int step2 = counterA + 13;
                                    counterB = step2 % 128;
                                    int parity2 = step2 % 2;
                                }
                                l8: {
                                    try {
                                        // LeaveMarker cancels the poster; EnterMarker schedules it
                                        // with delay. The delay is -1 when reached through
                                        // dispatchTo, and the change's delay when reached from
                                        // switchBus or notifyEnter.
                                        if (type != EnterMarker.class) {
                                            poster.cancel();
                                            break l8;
                                        }
                                    } catch (Exception e1) {
                                        e = e1;
                                        break l2;
                                    }
                                    int step2 = counterB + 115;
                                    counterA = step2 % 128;
                                    int parity2 = step2 % 2;
                                    try {
                                        poster.schedule(delay);
                                    } catch (Exception e1) {
                                        e = e1;
                                        break l2;
                                    }
                                }
                                try {
                                    // Marker subscribers may take 1 parameter (component), 3
                                    // (pendingId, busId, component) or 4 (pendingId, busId,
                                    // busName, component); any other count throws
                                    // IllegalArgumentException.
                                    if (paramCount != 1) {
                                        if (paramCount != 3) {
                                            if (paramCount == 4) {
                                                method.invoke(subscriber.getTarget(), pendingId, busId, busName, component);
                                                break l4;
                                            }
                                            byte errorXor = (byte) (MotionEvent.axisFromString("") + 1);
                                            int errorStart = -114 - View.resolveSize(0, 0);
                                            int errorOffset = 718408496 - Gravity.getAbsoluteGravity(0, 0);
                                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                    0);
                                            int errorExtra = (packedPositionForChild < 0L ? -1
                                                    : packedPositionForChild == 0L ? 0 : 1) + 1404756675;
                                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                            short errorDelta = (short) ((globalActionKeyTimeout < 0L ? -1
                                                    : globalActionKeyTimeout == 0L ? 0 : 1) - 59);
                                            Object[] errorOut = new Object[1];
                                            decodeBytes(errorXor, errorStart, errorOffset, errorExtra, errorDelta, errorOut);
                                            String message = ((String) errorOut[0]).intern();
                                            throw new IllegalArgumentException(message);
                                        }
                                        method.invoke(subscriber.getTarget(), pendingId, busId, component);
                                        break l4;
                                    }
                                    method.invoke(subscriber.getTarget(), component);
                                    break l4;
                                } catch (Exception e1) {
                                    e = e1;
                                    break l2;
                                }
                            }
                            int step2 = counterB + 45;
                            counterA = step2 % 128;
                            int parity2 = step2 % 2;
                            try {
                                if (parity2 == 0) {
                                    if (method.getReturnType().equals(Void.class)) {
                                        break l5;
                                    }
                                    // The return value of the synchronous call is stored on the
                                    // component through setPayload.
                                    component.setPayload(method.invoke(subscriber.getTarget(), component));
                                    break l4;
                                }
                                method.getReturnType().equals(Void.class);
                            } catch (Exception e1) {
                                e = e1;
                                break l2;
                            }
                            try {
                                try {
                                    ((Object) null).hashCode();
                                    throw null;
                                } catch (Exception e1) {
                                    e = e1;
                                    break l2;
                                }
                            } catch (Throwable e1) {
                                throw e1;
                            }
                        }
                        try {
                            // Background calls are fire-and-forget: their return value is
                            // discarded, and any IllegalAccessException or
                            // InvocationTargetException they throw is swallowed, so deliver still
                            // reports true.
                            ThreadHelper.postToBackgroundHandler(new Runnable() {
                                private static int invokeCounterA = 1;
                                private static int invokeCounterB;

                                @Override
                                public void run() {
                                    int seed = 2 % 2;
                                    int counter = invokeCounterB;
                                    int i13 = counter & 0x15;
                                    int i14 = -(-(counter ^ 0x15 | i13));
                                    int i15 = (i13 & i14) + (i14 | i13);
                                    invokeCounterA = i15 % 128;
                                    int i16 = i15 % 2;
                                    l1: {
                                        try {
                                            method.invoke(subscriber.getTarget(), component);
                                        } catch (IllegalAccessException | InvocationTargetException ignored) {
                                            break l1;
                                        }
                                        int counter2 = invokeCounterB;
                                        int i17 = counter2 & 0x29;
                                        int i18 = -(-(counter2 | 0x29));
                                        int i19 = (i17 ^ i18) + ((i18 & i17) << 1);
                                        invokeCounterA = i19 % 128;
                                        int i20 = i19 % 2;
                                    }
                                    int i17 = invokeCounterB + 67;
                                    invokeCounterA = i17 % 128;
                                    if (i17 % 2 == 0) {
                                        throw null;
                                    }
                                }
                            });
                        } catch (Exception e1) {
                            e = e1;
                            break l2;
                        }
                    }
                    try {
                        index++;
                        continue;
                    } catch (Exception e1) {
                        e = e1;
                    }
                }
                // Unchecked exceptions from a subscriber step propagate unchanged. Checked ones,
                // such as reflective invocation failures, are wrapped in IllegalStateException
                // with a decoded message and the original as cause.
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                int messageKey = View.MeasureSpec.getMode(0) + 1;
                Object[] messageOut = new Object[1];
                decodeChars(messageKey, "",
                        messageOut);
                String message = ((String) messageOut[0]).intern();
                throw new IllegalStateException(message, e);
            }
            return true;
        }
        return false;
    }

    /**
     * Package-private entry used by send, drain, switchBus and the execute Runnable. It always
     * passes delay -1, which matters only for EnterMarker deliveries.
     */
    boolean dispatchTo(Class<?> type, AbstractComponent component, int bus) {
        int seed = 2 % 2;
        int step = counterA + 91;
        counterB = step % 128;
        if (step % 2 == 0) {
            deliver(type, component, bus, -1L);
            throw null;
        }
        boolean delivered = deliver(type, component, bus, -1L);
        int step2 = counterB + 93;
        counterA = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return delivered;
    }

    /**
     * Writes one Log.d line under logTag made of a decoded prefix, busId, a decoded separator and
     * message. When detail is non-null, a decoded marker and the detail follow.
     */
    private void log(String message, String detail) {
        int seed = 2 % 2;
        String tag = logTag;
        StringBuilder builder = new StringBuilder();
        String suffix = "";
        int prefixKey = TextUtils.getTrimmedLength("") + 1;
        Object[] prefixOut = new Object[1];
        decodeChars(prefixKey, "", prefixOut);
        StringBuilder withBus = builder.append(((String) prefixOut[0]).intern()).append(busId);
        long uptimeMillis = SystemClock.uptimeMillis();
        byte xor = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
        int start = (android.os.Process.myPid() >> 22) - 114;
        int offset = 718408556 - TextUtils.getCapsMode("", 0, 0);
        int extra = 1404756703 - View.getDefaultSize(0, 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        short delta = (short) (107 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        Object[] separatorOut = new Object[1];
        decodeBytes(xor, start, offset, extra, delta, separatorOut);
        StringBuilder withMessage = withBus.append(((String) separatorOut[0]).intern()).append(message);
        if (detail == null) {
            int step = counterA + 103;
            counterB = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        } else {
            int detailKey = 1 - KeyEvent.normalizeMetaState(0);
            Object[] detailOut = new Object[1];
            decodeChars(detailKey, "", detailOut);
            suffix = ((String) detailOut[0]).intern() + detail;
        }
        Log.d(tag, withMessage.append(suffix).toString());
        int step = counterB + 63;
        counterA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Assigns the keys and the saveBytes table read by decodeBytes and decodeChars; the static
     * initializer calls it after initNameTable.
     */
    static void initKeys() {
        longKey = 4773202572737510344L;
        displayKey = 1900334504;
        cancelKey = -1536608135;
        saveBytes = new byte[]{};
        contentKey = 137110902;
    }

    /**
     * Same scheme as decodeMethodName, but starting from base + 102 and reading nameTable. Every
     * caller here passes length 0, so only the first byte is written and the loop returns before
     * the table is read.
     */
    private static void decodeName(byte length, byte offset, short base, Object[] out) {
        int value = base + 102;
        int size = length * 4;
        int index = 2 - offset * 3;
        byte[] table = nameTable;
        byte[] bytes = new byte[size + 1];
        int position;
        if (table == null) {
            value = -value + size;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            index++;
            if (position == size) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte next = table[index];
            position++;
            value = -next + value;
        }
    }

    static void initNameTable() {
        nameTable = new byte[]{};
        nameTableSeed = 21;
    }

    /**
     * Relies on erasure: the cast to T is unchecked, so any Throwable, checked or not, is thrown
     * as it is. The RuntimeException return type only lets callers write throw rethrow(x); the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Singly linked FIFO guarded by its own monitor. Example: enqueue A then B gives head A and
     * tail B. poll returns A and moves head to B; a second poll returns B and clears both ends, so
     * the next enqueue starts a fresh chain.
     */
    static class EventQueue {
        /**
         * Protected fields; touching them outside the monitor can break the pairing of head and
         * tail.
         */
        protected QueuedEvent head;
        protected QueuedEvent tail;

        public void enqueue(QueuedEvent event) {
            synchronized (this) {
                QueuedEvent last = tail;
                if (last == null) {
                    head = event;
                    tail = event;
                } else {
                    last.next = event;
                    tail = event;
                }
                return;
            }
        }

        public QueuedEvent poll() {
            synchronized (this) {
                QueuedEvent first = head;
                if (first == null) {
                    return null;
                }
                // The polled node keeps its next pointer; fromArgs clears it when the node is
                // reused.
                if ((head = first.next) == null) {
                    tail = null;
                }
                return first;
            }
        }
    }

    /**
     * Free list of QueuedEvent nodes, capped by capacity. It takes no lock of its own; QueuedEvent
     * synchronizes on its single POOL around every obtain and recycle.
     */
    static class EventPool {
        private static int poolCounterA = 1;
        private static int poolCounterB;
        private int size;
        /**
         * Head of the free list of recycled nodes, linked through next.
         */
        private QueuedEvent free;
        private final int capacity;

        /**
         * capacity bounds how many nodes recycle keeps; QueuedEvent creates its pool with 1000.
         */
        public EventPool(int capacity) {
            this.capacity = capacity;
        }

        QueuedEvent obtain() {
            int i = 2 % 2;
            int counter = EventPool.poolCounterA;
            int i1 = ((counter | 0x7b) << 1) - (~counter & 0x7b | counter & ~0x7b);
            poolCounterB = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            // Reuses the head of the free list, or allocates a new node when the list is empty.
            // size is recomputed from its old value and the identity hash only on reuse.
            QueuedEvent event = free;
            if (event == null) {
                event = new QueuedEvent();
                int counter1 = EventPool.poolCounterA;
                int i2 = (counter1 & 0x23) + (counter1 | 0x23);
                poolCounterB = i2 % 128;
                int i3 = i2 % 2;
            } else {
                free = event.next;
                int i2 = size;
                int identityHashCode = System.identityHashCode(this);
                int i3 = -(-(i2 * 989));
                int i4 = 0x7b7 & i3;
                int i5 = -(-(i3 ^ 0x7b7 | i4));
                int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
                int i7 = ~i2;
                int i8 = ~i2;
                int i9 = identityHashCode & i8;
                int i10 = (i8 | identityHashCode) & ~i9;
                int i11 = -(-((i10 & i9 | i10 ^ i9) * 988));
                int i12 = i6 ^ i11;
                int i13 = ((i6 & i11 | i12) << 1) - i12;
                int i14 = ~(~i7 | i7);
                int i15 = ~identityHashCode;
                int i16 = ~(i15 | ~i15);
                int i17 = i14 & i16;
                int i18 = (i14 | i16) & ~i17;
                int i19 = -~((i18 & i17 | i18 ^ i17) * -1976);
                int i20 = (i13 ^ i19) + ((i13 & i19) << 1) - 1;
                int i21 = ~i2 & (~i2 | i2);
                int i22 = ~i2;
                int i23 = ~identityHashCode;
                int i24 = ~(identityHashCode & i22 | (i22 & i23 | ~i22 & identityHashCode));
                int i25 = i24 & i21 | (~i24 & i21 | ~i21 & i24);
                int i26 = i7 & i23 | ~i23 & i2;
                int i27 = i2 & i23;
                int i28 = ~(i27 & i26 | i26 ^ i27);
                int i29 = (i28 & i25 | i25 ^ i28) * 988;
                size = (i20 & i29) + (i29 | i20);
                int identityHashCode1 = System.identityHashCode(this);
                int i30 = ~identityHashCode1;
                int i31 = ~identityHashCode1 & (i30 | identityHashCode1);
                int i32 = i31 & 0x48c29991 | 0x48c29991 ^ i31;
                int i33 = i32 & 0x60455713;
                int i34 = ~((i32 | 0x60455713) & ~i33 | i33);
                int i35 = ~(0xf77d777f & identityHashCode1 | 0xf77d777f ^ identityHashCode1);
                int i36 = (i34 & i35 | i34 ^ i35) * 988;
                int i37 = 0x72277a4d & i36;
                int i38 = -(-(i36 ^ 0x72277a4d | i37));
                int i39 = ((i37 | i38) << 1) - (i38 ^ i37) - 1667423060;
                int i40 = 0x48c29991 & identityHashCode1;
                int i41 = (identityHashCode1 | 0x48c29991) & ~i40;
                int i42 = ~(i41 & i40 | i41 ^ i40);
                int i43 = ~i42 & 0x20054602 | 0xdffab9fd & i42;
                int i44 = i42 & 0x20054602;
                int i45 = i30 & 0x60455713;
                int i46 = (i30 | 0x60455713) & ~i45;
                int i47 = (i44 & i43 | i43 ^ i44 | ~(i45 & i46 | i46 ^ i45 | 0xb73d666e)) * 988;
                int i48 = (i39 & i47) + (i47 | i39);
                int identityHashCode2 = System.identityHashCode(this);
                int i49 = ~identityHashCode2;
                int i50 = ~0xc0292a & identityHashCode2 | 0xc0292a & i49;
                int i51 = 0xc0292a & identityHashCode2;
                int i52 = i50 & i51 | i50 ^ i51;
                int i53 = (i52 & 0x55208050 | i52 ^ 0x55208050) * 376;
                int i54 = 0x991faa21 & i53;
                int i55 = (0x991faa21 ^ i53 | i54) << 1;
                int i56 = -((i53 | 0x991faa21) & ~i54);
                int i57 = 0xaade6daf | i49;
                int i58 = (i55 ^ i56) + ((i56 & i55) << 1) + ((i57 | ~i57) & ~i57 | 0x55208050) * -376;
                int i59 = identityHashCode2 & 0x55219250 | 0x55219250 ^ identityHashCode2;
                int i60 = (i59 | ~i59) & ~i59;
                int i61 = 0xc13b2a & i60;
                int i62 = -(-(((i60 | 0xc13b2a) & ~i61 | i61) * 376));
                if (i48 <= (i58 & i62) + (i62 | i58)) {
                    int i63 = 4 % 4;
                }
            }
            int counter1 = EventPool.poolCounterA;
            int i2 = counter1 & 0x4f;
            int i3 = counter1 ^ 0x4f | i2;
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            poolCounterB = i4 % 128;
            int i5 = i4 % 2;
            return event;
        }

        void recycle(QueuedEvent event) {
            int i = 2 % 2;
            int counter = EventPool.poolCounterA;
            int i1 = counter & 0x71;
            int i2 = counter ^ 0x71 | i1;
            int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
            poolCounterB = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            // Nodes beyond capacity are not linked in and are left to the garbage collector.
            if (size < capacity) {
                counter += 97;
                poolCounterB = counter % 128;
                int i4 = counter % 2;
                event.next = free;
                free = event;
                int i5 = size;
                int identityHashCode = System.identityHashCode(this);
                int i6 = 483 + i5 * 242;
                int i7 = ~i5;
                int i8 = ~1 & i7;
                int i9 = ~i8 & (0xfffffffe | i7);
                int i10 = ~(i8 & i9 | i9 ^ i8);
                int i11 = ~identityHashCode;
                int i12 = ~i11 & ~1 | i11 & 1;
                int i13 = i11 & ~1;
                int i14 = i13 & i12 | i12 ^ i13;
                int i15 = (i14 | ~i14) & ~i14;
                int i16 = ~i15 & i10 | ~i10 & i15;
                int i17 = i10 & i15;
                int i18 = (i17 & i16 | i16 ^ i17) * -241;
                int i19 = (i6 ^ i18 | i6 & i18) << 1;
                int i20 = -(~i6 & i18 | ~i18 & i6);
                int i21 = (i19 ^ i20) + ((i20 & i19) << 1);
                int i22 = i5 & 1;
                int i23 = ~i22 & (i5 | 1);
                int i24 = (i22 & i23 | i23 ^ i22) * -482;
                int i25 = ~(i7 & 1 | i7 ^ 1);
                int i26 = ~identityHashCode;
                int i27 = ~1 & i26;
                int i28 = (i26 | 0xfffffffe) & ~i27 | i27;
                int i29 = i5 & i28 | i28 ^ i5;
                int i30 = (i29 | ~i29) & ~i29;
                size = (~i24 & i21 | ~i21 & i24) - ~((i24 & i21) << 1) - 1 + (i30 & i25 | i25 ^ i30) * 241;
                int counter1 = EventPool.poolCounterA;
                int i31 = (counter1 ^ 0x79) + ((counter1 & 0x79) << 1);
                poolCounterB = i31 % 128;
                int i32 = i31 % 2;
            }
            int counter1 = EventPool.poolCounterA;
            int i4 = (counter1 & 0x48) + (counter1 | 0x48) - 1;
            poolCounterB = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 44 / 0;
            }
        }
    }

    /**
     * Pooled queue node. KIND_EVENT nodes carry a component through post and drain;
     * KIND_BUS_CHANGE nodes are built by switchBus and notifyEnter only to carry a bus number and
     * a delay.
     */
    static class QueuedEvent {
        private static int eventCounterA = 1;
        public static final int KIND_EVENT = 0;
        public static final int KIND_BUS_CHANGE = 1;
        /**
         * One pool for all dispatchers, so a node recycled by one instance can be obtained by
         * another.
         */
        private static final EventPool POOL = new EventPool(1000);
        private static int eventCounterB;
        /**
         * Delay that deliver hands to the poster on enter deliveries when the node comes from
         * switchBus or notifyEnter.
         */
        public long delay;
        /**
         * Target bus for kind-1 nodes; post stores -1 here, and drain does not read it.
         */
        public int bus;
        public AbstractComponent component;
        /**
         * Used both by EventQueue's chain and by EventPool's free list, so a node must be out of
         * the queue before it is recycled.
         */
        public QueuedEvent next;
        public int kind;

        static {
            int counter = QueuedEvent.eventCounterA;
            int i = (counter | 0x6b) << 1;
            int i1 = -(~counter & 0x6b | counter & ~0x6b);
            int i2 = ((i | i1) << 1) - (i1 ^ i);
            eventCounterB = i2 % 128;
            int i3 = i2 % 2;
        }

        /**
         * The tag and hint arguments are ignored. args must hold kind, component, bus and delay in
         * that order, with each number given as any Number subtype.
         */
        public static Object create(Object[] args, int tagA, int tagB, int hint) {
            return fromArgs(args);
        }

        private static Object fromArgs(Object[] args) {
            int kind = ((Number) args[0]).intValue();
            AbstractComponent component = (AbstractComponent) args[1];
            int bus = ((Number) args[2]).intValue();
            long delay = ((Number) args[3]).longValue();
            EventPool pool = POOL;
            QueuedEvent event;
            // Locks POOL here because EventPool itself takes no lock.
            synchronized (pool) {
                event = pool.obtain();
            }
            event.kind = kind;
            event.component = component;
            event.bus = bus;
            // A reused node may still point at its old successor from the queue, so next is reset.
            event.next = null;
            event.delay = delay;
            return event;
        }

        /**
         * Drops the component so pooled nodes hold no event; kind, bus and delay keep their old
         * values until fromArgs overwrites them. The node must not be used after this call.
         */
        public void recycle() {
            component = null;
            EventPool pool = POOL;
            synchronized (pool) {
                pool.recycle(this);
                return;
            }
        }

        /**
         * Shortcut that builds the args array in the order create expects.
         */
        public static QueuedEvent of(int kind, AbstractComponent component, int bus, long delay) {
            return (QueuedEvent) create(new Object[]{kind, component, bus, delay}, 828576740, -828576740, kind);
        }
    }

    /**
     * Pair of an annotated method and the object it is invoked on; addSubscriber reads method
     * directly, while deliver uses the getters.
     */
    public static class Subscriber {
        private static int subCounterA = 1;
        private static int subCounterB;
        Method method;
        Object target;

        /**
         * Replacing method on a filed Subscriber changes what deliver invokes, and whose
         * multiple() and priority() addSubscriber reads.
         */
        public void setMethod(Method method) {
            int i = 2 % 2;
            int counter = Subscriber.subCounterB;
            int i1 = counter & 0x35;
            int i2 = counter ^ 0x35 | i1;
            int i3 = (i1 & i2) + (i1 | i2);
            subCounterA = i3 % 128;
            int i4 = i3 % 2;
            this.method = method;
            int i5 = counter & 0x31;
            int i6 = ((counter | 0x31) & ~i5) + (i5 << 1);
            subCounterA = i6 % 128;
            int i7 = i6 % 2;
        }

        /**
         * The target is the receiver object passed to Method.invoke.
         */
        public void setTarget(Object target) {
            int i = 2 % 2;
            int counter = Subscriber.subCounterB;
            int i1 = counter ^ 0xd;
            int i2 = -(-((counter & 0xd) << 1));
            int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
            int i4 = i3 % 128;
            subCounterA = i4;
            int i5 = i3 % 2;
            this.target = target;
            int i6 = i4 ^ 0x6d;
            int i7 = (i4 & 0x6d | i6) << 1;
            int i8 = -i6;
            int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
            Subscriber.subCounterB = i9 % 128;
            int i10 = i9 % 2;
        }

        public Subscriber(Method method, Object target) {
            this.method = method;
            this.target = target;
        }

        public Method getMethod() {
            int i = 2 % 2;
            System.identityHashCode(this);
            System.identityHashCode(this);
            Method value = method;
            int counter = Subscriber.subCounterB;
            int i1 = counter & 1;
            int i2 = (counter | 1) & ~i1;
            int i3 = i1 << 1;
            int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
            subCounterA = i4 % 128;
            if (i4 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return value;
        }

        public Object getTarget() {
            int i = 2 % 2;
            int counter = Subscriber.subCounterA;
            int i1 = counter & 0xf;
            int i2 = ((counter | 0xf) & ~i1) - ~(i1 << 1) - 1;
            subCounterB = i2 % 128;
            int i3 = i2 % 2;
            Object value = target;
            System.identityHashCode(this);
            System.identityHashCode(this);
            return value;
        }
    }

    /**
     * Type key for leave-bus subscribers (annotation type 2); only its Class object is used, and
     * the private constructor keeps it from being instantiated outside this class.
     */
    static class LeaveMarker {
        private LeaveMarker() {}
    }

    /**
     * Type key for enter-bus subscribers (annotation type 0), used only as a Class object.
     */
    static class EnterMarker {
        private EnterMarker() {}
    }
}

/**
 * On ACTIVATE_CVM_TERMINATED, flips the boolean flag stored
 * in the key-value store (ServiceLocator.getReceiptStore) under the label; other events are ignored.
 */
class CvmTerminationToggle {

    private Event event;
    private String label;

    public CvmTerminationToggle(Event event, String label) {
        this.event = event;
        this.label = label;
    }

    
    /**
     * A missing label reads as false, so the first ACTIVATE_CVM_TERMINATED stores true and the
     * next stores false; every other event returns without touching the store.
     */
    public void dispatch() {
        boolean result = false;
        switch (event) {
            case ACTIVATE_CVM_TERMINATED:
                KeyValueStore store = ServiceLocator.getReceiptStore();
                if (!store.getBooleanOrFalse(label)) {
                    result = true;
                }
                store.putBooleanQuiet(label, result);
                break;

            default:
                break;
        }
    }
}
