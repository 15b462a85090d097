/*
 * Routes a session's log text, state reports and closing message either straight to overridable
 * callbacks or, when reporting is enabled and the constructing thread has a Looper, through a
 * MessageHandler that runs them on that thread. Callers go through log, sendLog, logWithLevel,
 * flush, finish or reportError. sendLog and flush end by calling signalStop under the session
 * lock, which sets stopped and wakes the WorkerThread that start() launches; that thread forces a
 * closing message once timeout milliseconds pass. Fixed texts and bundle keys are built at run
 * time by the decode helpers, which resolve helper methods once by reflection and cache them in
 * ReflectionCache.methodCache. Calls through dispatch pick a private static accessor by the sum of
 * two selector ints.
 */
package app.payment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Base class that reports log lines either directly or through a {@link Handler}
 * bound to the creating thread.
 * A worker thread started by {@link #start()} stops the session once the timeout
 * passes without it having stopped.
 */
public class MslSession {
    /**
     * Static tables read by decodeBytes, decodeString and decodeWithSeed. The static block calls
     * initEncoded first so they are set before any decode runs, including the one in init.
     */
    private static byte[] encodedBytes;
    private static int encodedLength;
    /**
     * Passed through a cached reflective mapping in decodeString to get the row width that turns a
     * row and column into an index into the substitution table.
     */
    private static char keyChar;
    private static char[] charTable;
    private static char[] charTable2;
    /**
     * Mixed into every character that decodeWithSeed produces, together with the position and the
     * caller's key.
     */
    private static long seed;

    static {
        initEncoded();
        keyChar = '\ud9c0';
        charTable = new char[]{};
        charTable2 = new char[]{};
        seed = 5898967076217426593L;
    }

    protected boolean active = false;
    protected Context context = null;
    /**
     * When false, init skips creating the handler, so every report goes straight to logAt,
     * updateState or enqueue on the calling thread.
     */
    boolean enabled = true;
    /**
     * Joined with newlines by getText.
     */
    String[] lines = new String[0];
    /**
     * Severity passed to updateState and enqueue. The handler also uses it for MSG_LOG in place of
     * the priority given to logWithLevel.
     */
    int level = 0;
    /**
     * Milliseconds the worker waits between checks of stopped; zero or less makes the worker
     * return at once.
     */
    int timeout;

    WorkerThread worker = null;
    /**
     * Counts every call routed through dispatchLog, whichever path it takes; reset sets it back to
     * 0.
     */
    public int retries = 0;
    /**
     * Counts calls to logAt; reset sets it back to 0.
     */
    public int sent = 0;
    /**
     * -1 means no state. It is set by setState and read back through identityHash.
     */
    int state = -1;

    /**
     * Stays null unless init found a Looper with reporting enabled. Every send path tests it
     * together with enabled.
     */
    Handler log = null;
    /**
     * Set by sendLog; while it is true, flush does nothing. Only reset clears it.
     */
    boolean closed = false;
    boolean running = false;

    /**
     * Read by the worker loop and returned by isOpen. signalStop sets it and reset clears it.
     */
    boolean stopped = false;

    /**
     * Uses the given timeout and the default enabled flag. The choice between handler and direct
     * reporting happens in init, so a session built on a thread without a Looper reports directly.
     */
    public MslSession(int logLevel, int logTimeout, final String... lines) {
        this.lines = lines;
        this.level = logLevel;
        this.timeout = logTimeout;
        init(LogSink.defaultEnabled);
    }

    /**
     * Delegates to the three-argument form with the default enabled flag, which also applies the
     * default timeout.
     */
    public MslSession(final int logLevel, final String... lines) {
        this(logLevel, LogSink.defaultEnabled, lines);
    }

    public MslSession(final int logLevel, final boolean enabled,
                      final String... lines) {
        this.timeout = LogSink.defaultTimeout;
        this.lines = lines;
        this.level = logLevel;
        init(enabled);
    }

    /**
     * Picks between handler and direct reporting once. Nothing else assigns log, so the choice
     * holds for the session's whole life.
     */
    private void init(boolean enableFlag) {
        enabled = enableFlag;

        // Handler's no-argument constructor binds to the current thread's Looper and throws when
        // there is none, so this check must come before MessageHandler is created. Messages then
        // run on this thread, not on the thread that calls log or flush.
        if (enabled && Looper.myLooper() != null) {
            // by default Handler of current thread is bound
            float length = android.graphics.PointF.length(0.0F, 0.0F);
            Object[] out = new Object[1];
            // The arguments reduce to constants: PointF.length(0, 0) is 0, so the sign term is 0
            // and the length passed is 22, and Color.argb(0, 0, 0, 0) is 0, giving a byte of 97.
            decodeString("", (byte) (Color.argb(0, 0, 0, 0) + 97),
                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 22, out);
            LogSink.log(((String) out[0]).intern());
            log = new MessageHandler();
        } else {
            // In the direct-reporting branch only a fixed text is logged, and log stays null.
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] out = new Object[1];
            decodeString("", (byte) (4 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                    26 - Color.argb(0, 0, 0, 0), out);
            LogSink.log(((String) out[0]).intern());
        }
    }

    /**
     * Reports the current state through the handler when one is enabled, else directly,
     * then signals stop. Does nothing once the session is closed.
     */
    protected final void flush() {
        // Tested before locking, so a session closed by sendLog ignores flush until reset.
        if (!closed) {
            // The lock is needed because signalStop calls notifyAll, which throws
            // IllegalMonitorStateException unless the caller holds the session's monitor.
            synchronized (this) {
                if (this.log != null && enabled) {
                    final Message msg = this.log
                            .obtainMessage();
                    final Bundle b = new Bundle();
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Object[] key = new Object[1];
                    decodeWithSeed((char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                            5 - TextUtils.indexOf("", '0'), (ViewConfiguration.getFadingEdgeLength() >> 16) + 6, key);
                    // Value 2 is MSG_STATE, so the handler calls updateState on its own thread.
                    // The key must equal the one handleMessage reads, or getInt returns 0 and the
                    // default case drops the message.
                    b.putInt(((String) key[0]).intern(), 2);
                    msg.setData(b);
                    this.log.sendMessage(msg);
                } else {
                    // Without a handler, the state report runs synchronously with the current
                    // level and state.
                    this.updateState(level, state);
                }
                Object[] prefix = new Object[1];
                decodeString("", (byte) (86 - TextUtils.indexOf("", '0', 0)), TextUtils.getOffsetBefore("", 0) + 8, prefix);
                String head = ((String) prefix[0]).intern();
                int currentLevel = level;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] suffix = new Object[1];
                decodeWithSeed((char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                        View.MeasureSpec.getSize(0) + 12, KeyEvent.getDeadChar(0, 0) + 10, suffix);
                LogSink.log(head + currentLevel + ((String) suffix[0]).intern());
                // flush does not set closed, so the worker stops but a later flush reports again.
                signalStop();
            }
        }
    }

    /**
     * Receives a formatted log message.<br/>
     * Override this to handle received messages
     * @param pri integer severity of the message
     * @param msg log message
     */
    public void enqueue(int pri, String msg) {
    }

    /**
     * Receives a state update.<br/>
     * Override this to handle received state
     * @param level severity
     * @param statevalue state
     */
    public void updateState(int level, int statevalue) {
    }

    /**
     * Each call replaces worker with a new minimum-priority thread. An earlier worker keeps
     * running until it sees stopped.
     */
    protected final void start() {
        worker = new WorkerThread();
        worker.setPriority(Thread.MIN_PRIORITY);
        worker.start();
        running = true;
    }

    /**
     * Logs a fixed text, then runs flush, so once the session is closed its only effect is the log
     * line.
     */
    public final void finish() {
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] out = new Object[1];
        decodeWithSeed((char) TextUtils.indexOf("", "", 0), 21 - TextUtils.indexOf("", '0', 0, 0),
                35 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), out);
        LogSink.log(((String) out[0]).intern());
        flush();
    }

    /**
     * Callers must hold the session's monitor; flush and sendLog call this inside synchronized
     * (this). Waking the worker lets it re-check stopped and leave its loop.
     */
    protected final void signalStop() {
        running = false;
        stopped = true;
        notifyAll();
    }

    /**
     * Joins lines with '\n' and adds no trailing newline. For {"a", "b"} the result is "a\nb", and
     * an empty array gives the empty string.
     */
    public final String getText() {
        final StringBuilder res = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            if (i > 0)
                res.append('\n');
            res.append(lines[i]);
        }
        return res.toString();
    }

    public final boolean isRunning() {
        return running;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Logs a fixed text, then passes a fixed message to sendLog, which closes the session and
     * signals stop.
     */
    public final void reportError() {
        long threadTime = SystemClock.currentThreadTimeMillis();
        Object[] out = new Object[1];
        decodeWithSeed((char) (53440 - ExpandableListView.getPackedPositionType(0L)),
                57 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), Color.argb(0, 0, 0, 0) + 37, out);
        LogSink.log(((String) out[0]).intern());
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] message = new Object[1];
        decodeString("", (byte) (121 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1)),
                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 27, message);
        sendLog(((String) message[0]).intern());
    }

    /**
     * Builds a two-element entry (a tag, and a prefix, the priority and a separator ahead of the
     * message) and hands it to LogSink.dispatch. dispatchLog reaches this directly when there is
     * no handler; MessageHandler reaches it for MSG_LOG, passing the session level as pri.
     */
    public void logAt(final int pri, final String m) {
        Object[] entry = new Object[2];
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] tag = new Object[1];
        decodeString("", (byte) (KeyEvent.getDeadChar(0, 0) + 82),
                8 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), tag);
        entry[0] = ((String) tag[0]).intern();
        Object[] prefix = new Object[1];
        decodeWithSeed((char) (37278 - View.MeasureSpec.makeMeasureSpec(0, 0)), KeyEvent.keyCodeFromString(""),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 4, prefix);
        String head = ((String) prefix[0]).intern();
        float minVolume = AudioTrack.getMinVolume();
        Object[] separator = new Object[1];
        decodeWithSeed((char) (17841 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                View.combineMeasuredStates(0, 0) + 4, 1 - android.os.Process.getGidForName(""), separator);
        entry[1] = head + pri + ((String) separator[0]).intern() + m;
        LogSink.dispatch(entry, -967414732, 967414732, (int) System.currentTimeMillis());
        // Counted after the dispatch call, so an exception from LogSink leaves sent unchanged.
        sent++;
    }

    /**
     * The selector pair sums to 0, which dispatch routes to dispatchLog; pri rides along as the
     * last argument as well as inside the array.
     */
    protected final void logWithLevel(int pri, String msg) {
        dispatch(new Object[]{this, pri, msg}, -1201901597, 1201901597, pri);
    }

    /**
     * Unpacks session, priority and text from args in that order; logWithLevel builds the array to
     * match.
     */
    private static Object dispatchLog(Object[] args) {
        MslSession msl = (MslSession) args[0];
        int pri = ((Number) args[1]).intValue();
        String msg = (String) args[2];

        msl.retries++;

        // Same test as sendLog: only a live handler on an enabled session takes the message path.
        if (msl.log == null || !msl.enabled) {
            msl.logAt(pri, msg);
        } else {
            final Message m = msl.log
                    .obtainMessage();
            final Bundle bundle = new Bundle();
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] codeKey = new Object[1];
            decodeWithSeed((char) Color.argb(0, 0, 0, 0), (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 5,
                    TextUtils.indexOf("", "", 0) + 6, codeKey);
            // Value 1 is MSG_LOG. With the text stored under the second key, handleMessage calls
            // logAt with the session level, not with pri.
            bundle.putInt(((String) codeKey[0]).intern(), 1);
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            Object[] textKey = new Object[1];
            decodeWithSeed((char) (ViewConfiguration.getWindowTouchSlop() >> 8), 116 - TextUtils.indexOf("", "", 0),
                    4 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1), textKey);
            bundle.putString(((String) textKey[0]).intern(), msg);
            m.setData(bundle);
            msl.log.sendMessage(m);
        }
        return null;
    }

    /**
     * Runs Clock.dispatch, logs a fixed text and forwards m to sendLog, which closes the session.
     */
    protected final void log(String m) {
        try {
            Clock.dispatch(new Object[0], 830996245, -830996239, (int) System.currentTimeMillis());
            long uptimeMillis = SystemClock.uptimeMillis();
            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] out = new Object[1];
            decodeWithSeed((char) (9225 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                    KeyEvent.getDeadChar(0, 0) + 93,
                    22 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1), out);
            LogSink.log(((String) out[0]).intern());
            sendLog(m);
        } catch (Exception e) {
            // an IOException raised undeclared by the calls above is ignored
            if (!(e instanceof IOException)) {
                // Java's precise rethrow lets this compile without a throws clause, because the
                // try block declares no checked exceptions. Anything other than an IOException
                // propagates unchanged.
                throw e;
            }
        }
    }

    /**
     * Delivers the text and closes the session. Every step runs under the session lock so that
     * signalStop may call notifyAll.
     */
    protected final void sendLog(String logValue) {
        synchronized (this) {
            if (log != null && enabled) {
                final Handler h = log;
                // log message
                final Message m = h.obtainMessage();
                final Bundle b = new Bundle();
                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                Object[] codeKey = new Object[1];
                decodeWithSeed((char) (ViewConfiguration.getEdgeSlop() >> 16),
                        (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 7, 6 - Color.red(0), codeKey);
                // Value 3 is MSG_ERROR, which handleMessage turns into enqueue on the handler
                // thread. Without a handler, enqueue runs here directly with the same level.
                b.putInt(((String) codeKey[0]).intern(), 3);
                long threadTime = SystemClock.currentThreadTimeMillis();
                Object[] textKey = new Object[1];
                decodeWithSeed((char) (-16777216 - Color.rgb(0, 0, 0)),
                        117 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                        TextUtils.getOffsetAfter("", 0) + 4, textKey);
                b.putString(((String) textKey[0]).intern(), logValue);
                m.setData(b);
                log.sendMessage(m);
            } else {
                // enqueue
                enqueue(level, logValue);
            }
            Object[] prefix = new Object[1];
            decodeString("", (byte) (87 - (ViewConfiguration.getTapTimeout() >> 16)),
                    7 - TextUtils.lastIndexOf("", '0', 0), prefix);
            String head = ((String) prefix[0]).intern();
            int currentLevel = level;
            Object[] separator = new Object[1];
            decodeString("", (byte) (66 - (android.os.Process.myPid() >> 22)), View.MeasureSpec.getMode(0) + 63, separator);
            // The logged line is prefix, level, separator and text; for example, level 2 and text
            // "x" give prefix + "2" + separator + "x".
            LogSink.log(head + currentLevel + ((String) separator[0]).intern() + logValue);
            // State returns to -1 and closed is set before signalStop, so flush becomes a no-op
            // and the worker loop ends.
            setState(-1);
            closed = true;
            signalStop();
        }
    }

    /**
     * Clears the counters and flags for reuse but keeps lines, level, timeout, the handler and any
     * worker thread.
     */
    public final void reset() {
        stopped = false;
        retries = 0;
        sent = 0;
        running = false;
        closed = false;
        state = -1;
    }

    /**
     * Locks the session. The lock is reentrant, so sendLog can call this while already holding it.
     */
    protected final void setState(int state) {
        synchronized (this) {
            this.state = state;
        }
    }

    /**
     * Selectors 883091994 and -883091992 sum to 2, so dispatch calls getState and this returns the
     * state field, for example -1 after reset.
     */
    public final int identityHash() {
        return ((Integer) dispatch(new Object[]{this}, 883091994, -883091992, System.identityHashCode(this))).intValue();
    }

    public final boolean isOpen() {
        // Selectors -535573596 and 535573597 sum to 1, so dispatch calls getStopped and this
        // returns the stopped flag.
        return (Boolean) dispatch(new Object[]{this}, -535573596, 535573597, System.identityHashCode(this));
    }

    private static Object getStopped(Object[] args) {
        MslSession msl = (MslSession) args[0];
        return msl.stopped;
    }

    private static Object getState(Object[] args) {
        MslSession msl = (MslSession) args[0];
        return msl.state;
    }

    /**
     * Selects the handler from the first two selector values; the last one is not used.
     */
    public static Object dispatch(Object[] args, int i, int i2, int i3) {
        // The switch value simplifies to i + i2 with int wraparound. Using ~x = -x - 1, and the
        // fact that ~(i | i2) and i & i2 share no set bits, the i & i2 terms and the constants
        // cancel, leaving coefficient 1 on each of i and i2. A sum of 1 picks getStopped, 2 picks
        // getState, and any other sum picks dispatchLog.
        int inverted = ~i;
        int mask = inverted | ~i2;
        switch (i * -1831 + i2 * 917 + ~(inverted | i2) * 2748 + mask * -916 + (~(i | i2) | ~mask) * 916) {
            case 1: {
                return getStopped(args);
            }
            case 2: {
                return getState(args);
            }
            default: {
                return dispatchLog(args);
            }
        }
    }

    /**
     * Fills the byte table that decodeBytes reads; the static block calls it before any decoding.
     */
    static void initEncoded() {
        encodedBytes = new byte[]{};
        encodedLength = 51;
    }

    /** Throws the cause of a failed reflective call, or the failure itself. */
    private static RuntimeException unwrap(Throwable failure) {
        // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so the
        // cause, when present, is rethrown to bring back the original exception.
        Throwable cause = failure.getCause();
        return rethrow(cause != null ? cause : failure);
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, leaves here without a
     * throws clause. The RuntimeException return type only lets callers write throw unwrap(e), so
     * the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Produces length characters into dest[0]. The first pass maps charTable2[offset + i] through
     * one cached reflective method, mixes the result with the position, seed and key through a
     * second, and stores the long. The second pass keeps the low 16 bits of each value. offset +
     * length must not exceed charTable2.length.
     */
    private static void decodeWithSeed(char key, int offset, int length, Object[] dest) {
        CharCursor cursor = new CharCursor();
        long[] values = new long[length];
        cursor.index = 0;
        while (cursor.index < length) {
            int position = cursor.index;
            char entry = charTable2[offset + cursor.index];
            long mapped;
            try {
                // Each reflective method is resolved on first use, from a class loaded by
                // ReflectionCache and a name built by decodeBytes, then cached under a fixed int
                // key. Later calls go straight to invoke.
                Object method = ReflectionCache.methodCache.get(-1125300649);
                if (method == null) {
                    double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(
                            (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 30053),
                            TextUtils.indexOf("", "", 0) + 1527,
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10);
                    Object[] name = new Object[1];
                    decodeBytes((byte) 0, (short) 0x14, -1, name);
                    method = type.getMethod((String) name[0], int.class);
                    ReflectionCache.methodCache.put(-1125300649, method);
                }
                mapped = (Long) ((Method) method).invoke(null, new Object[]{(int) entry});
            } catch (Throwable e) {
                throw unwrap(e);
            }
            long index = cursor.index;
            long mixed;
            try {
                Object method = ReflectionCache.methodCache.get(422317177);
                if (method == null) {
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(
                            (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 61485),
                            Color.rgb(0, 0, 0) + 16777858, 42 - Color.alpha(0));
                    Object[] name = new Object[1];
                    decodeBytes((byte) 0, (short) 0x13, -1, name);
                    method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                    ReflectionCache.methodCache.put(422317177, method);
                }
                mixed = (Long) ((Method) method).invoke(null, new Object[]{mapped, index, seed, (int) key});
            } catch (Throwable e) {
                throw unwrap(e);
            }
            values[position] = mixed;
            // This call is the only statement in the loop that can change cursor.index, and it
            // receives the cursor in both argument slots. The loop therefore ends only if the call
            // advances the index.
            try {
                Object method = ReflectionCache.methodCache.get(-1551388014);
                if (method == null) {
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(
                            (char) (28633 - Drawable.resolveOpacity(0, 0)), 992 - Color.green(0),
                            Color.rgb(0, 0, 0) + 16777226);
                    Object[] name = new Object[1];
                    decodeBytes((byte) 0, (short) 0x10, -1, name);
                    method = type.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1551388014, method);
                }
                ((Method) method).invoke(null, new Object[]{cursor, cursor});
            } catch (Throwable e) {
                throw unwrap(e);
            }
        }
        // A separate pass copies values, so the truncation to char happens only after every
        // position has been mixed. It steps the cursor with the same cached method.
        char[] result = new char[length];
        cursor.index = 0;
        while (cursor.index < length) {
            result[cursor.index] = (char) values[cursor.index];
            try {
                Object method = ReflectionCache.methodCache.get(-1551388014);
                if (method == null) {
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(
                            (char) (View.MeasureSpec.getMode(0) + 28633), 992 - KeyEvent.keyCodeFromString(""),
                            10 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                    Object[] name = new Object[1];
                    decodeBytes((byte) 0, (short) 0x10, -1, name);
                    method = type.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1551388014, method);
                }
                ((Method) method).invoke(null, new Object[]{cursor, cursor});
            } catch (Throwable e) {
                throw unwrap(e);
            }
        }
        dest[0] = new String(result);
    }

    /**
     * Decodes off characters of buf into dest[0], working on pairs. A last odd character and any
     * pair of equal characters are shifted down by a; other pairs are mapped through the
     * substitution table by row and column. Every output character is finally XORed with a fixed
     * mask. buf must have at least off characters.
     */
    private static void decodeString(String buf, byte a, int off, Object[] dest) {
        char[] chars = buf != null ? buf.toCharArray() : null;
        PairCursor decoder = new PairCursor();
        // The table is first mapped entry by entry, through a cached reflective method, into a new
        // array, so the static charTable itself is left as it is.
        char[] exchangeTable = charTable;
        if (exchangeTable != null) {
            int size = exchangeTable.length;
            char[] proxy = new char[size];
            for (int swapIndex = 0; swapIndex < size; swapIndex++) {
                char mapping = exchangeTable[swapIndex];
                try {
                    Object method = ReflectionCache.methodCache.get(-1835725629);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10692),
                                android.graphics.ImageFormat.getBitsPerPixel(0) + 237,
                                Gravity.getAbsoluteGravity(0, 0) + 27);
                        Object[] name = new Object[1];
                        decodeBytes((byte) 0, (short) 2, -1, name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-1835725629, method);
                    }
                    proxy[swapIndex] = (Character) ((Method) method).invoke(null, new Object[]{(int) mapping});
                } catch (Throwable e) {
                    throw unwrap(e);
                }
            }
            exchangeTable = proxy;
        }

        // width of the substitution table
        char replacement;
        try {
            Object method = ReflectionCache.methodCache.get(-1835725629);
            if (method == null) {
                Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (Color.green(0) + 10693),
                        236 - TextUtils.getTrimmedLength(""), 27 - (ViewConfiguration.getEdgeSlop() >> 16));
                Object[] name = new Object[1];
                decodeBytes((byte) 0, (short) 2, -1, name);
                method = type.getMethod((String) name[0], int.class);
                ReflectionCache.methodCache.put(-1835725629, method);
            }
            // The mapped keyChar is the row width of the table, so an index is row * replacement +
            // column.
            replacement = (Character) ((Method) method).invoke(null, new Object[]{(int) keyChar});
        } catch (Throwable e) {
            throw unwrap(e);
        }

        char[] result = new char[off];
        int cnt;

        // With an odd count the last character has no partner, so it is handled alone and the pair
        // loop covers only the first off - 1. For example, off 7 handles index 6 alone and pairs
        // 0-1, 2-3 and 4-5.
        if (off % 2 != 0) {
            cnt = off - 1;
            result[cnt] = (char) (chars[cnt] - a);
        } else {
            cnt = off;
        }

        if (cnt > 1) {
            decoder.index = 0;
            while (decoder.index < cnt) {
                int i = decoder.index;
                decoder.first = chars[i];
                decoder.second = chars[i + 1];
                // Equal characters get the same plain shift as the odd leftover.
                if (decoder.first == decoder.second) {
                    result[i] = (char) (decoder.first - a);
                    result[i + 1] = (char) (decoder.second - a);
                } else {
                    int column;
                    try {
                        Object method = ReflectionCache.methodCache.get(1876206984);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                    (char) (36303 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                    899 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    android.os.Process.getGidForName("") + 11);
                            Object[] name = new Object[1];
                            decodeBytes((byte) 0, (short) 0, -1, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class, int.class,
                                    Object.class, Object.class, int.class, Object.class, Object.class,
                                    int.class, Object.class, Object.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(1876206984, method);
                        }
                        // Nothing else in this method sets the row and column fields of decoder
                        // that the branches below read. This call, given the pair state and the
                        // table width, is where they come from.
                        column = (Integer) ((Method) method).invoke(null, new Object[]{decoder, decoder,
                                (int) replacement, decoder, decoder, (int) replacement, decoder, decoder,
                                (int) replacement, decoder, decoder, (int) replacement, decoder});
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    // When the returned value matches the second column, a second reflective call
                    // gives the first index, while the second index uses the second character's
                    // own row and column.
                    if (column == decoder.secondColumn) {
                        int x;
                        try {
                            Object method = ReflectionCache.methodCache.get(2014380263);
                            if (method == null) {
                                method = ((Class<?>) ReflectionCache.loadClass((char) (-16753265 - Color.rgb(0, 0, 0)),
                                        154 - TextUtils.indexOf("", '0', 0), Color.alpha(0) + 23))
                                        .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                ReflectionCache.methodCache.put(2014380263, method);
                            }
                            x = (Integer) ((Method) method).invoke(null, new Object[]{decoder, decoder,
                                    (int) replacement, (int) replacement, decoder, decoder, (int) replacement,
                                    (int) replacement, decoder, (int) replacement, decoder});
                        } catch (Throwable e) {
                            throw unwrap(e);
                        }
                        int y = decoder.secondRow * replacement + decoder.secondColumn;
                        result[i] = exchangeTable[x];
                        result[i + 1] = exchangeTable[y];
                    } else if (decoder.firstRow == decoder.secondRow) {
                        // Same row: each column moves one step left with wraparound. With width 5,
                        // column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2. Adding the
                        // width before the modulo keeps the result non-negative.
                        decoder.firstColumn = (decoder.firstColumn + replacement - 1) % replacement;
                        decoder.secondColumn = (decoder.secondColumn + replacement - 1) % replacement;
                        int x = decoder.firstRow * replacement + decoder.firstColumn;
                        int y = decoder.secondRow * replacement + decoder.secondColumn;
                        result[i] = exchangeTable[x];
                        result[i + 1] = exchangeTable[y];
                    } else {
                        // Otherwise the columns are exchanged: each character keeps its own row
                        // and takes the other's column. This picks the other two corners of the
                        // rectangle the pair spans.
                        int x = decoder.firstRow * replacement + decoder.secondColumn;
                        int y = decoder.secondRow * replacement + decoder.firstColumn;
                        result[i] = exchangeTable[x];
                        result[i + 1] = exchangeTable[y];
                    }
                }
                decoder.index += 2;
            }
        }
        // The XOR covers all off characters, including the odd leftover and the equal pairs.
        for (int i2 = 0; i2 < off; i2++) {
            result[i2] ^= 0x359a;
        }
        dest[0] = new String(result);
    }

    /**
     * Builds a byte string of length 1 - 4 * start. The first byte is 105 - 2 * shift, and each
     * later byte subtracts the data byte at the next position, starting from offset + 5. Every
     * call here passes start 0, so the loop stores one byte and returns before reading data.
     */
    private static void decodeBytes(byte start, short shift, int offset, Object[] dest) {
        int value = 105 - shift * 2;
        byte[] data = encodedBytes;
        int position = offset + 4;
        int count = start * 4;
        byte[] result = new byte[1 - count];
        int last = 0 - count;
        int index = 0;
        // A null table changes the starting value to last - position, which the loop then stores
        // before any read.
        if (data == null) {
            value = last - position;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (index == last) {
                // new String(bytes, hibyte) with hibyte 0 turns each byte b into the char b &
                // 0xff.
                dest[0] = new String(result, 0);
                return;
            }
            index++;
            value += -data[position];
        }
    }

    /**
     * Waits on the session's monitor so that signalStop's notifyAll can end the wait early. Its
     * static tables serve only to build method names and texts for its own logging.
     */
    class WorkerThread extends Thread {
        private static byte[] encodedBytes;
        private static int encodedLength;
        private static long seed;

        static {
            encodedLength = 0;
            initEncoded();
            seed = 1704366390876075522L;
        }

        static void initEncoded() {
            encodedBytes = new byte[]{};
            encodedLength = 5;
        }

        /**
         * Maps each character of buf through one cached method that receives the character and the
         * cursor, XORs the result with seed ^ a fixed constant, and stores it; a second pass keeps
         * the low 16 bits. The cursor carries a as its key, and its index moves only through the
         * second cached method.
         */
        private static void decodeChunk(int a, String buf, Object[] dest) {
            char[] chars = buf != null ? buf.toCharArray() : null;
            ChunkCursor decoder = new ChunkCursor();
            decoder.key = a;
            int length = chars.length;
            long[] temp = new long[length];
            decoder.index = 0;
            while (decoder.index < chars.length) {
                int position = decoder.index;
                char c = chars[decoder.index];
                long value;
                try {
                    Object method = ReflectionCache.methodCache.get(1763821671);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (28633 - View.getDefaultSize(0, 0)),
                                992 - View.resolveSizeAndState(0, 0, 0),
                                58 - android.text.AndroidCharacter.getMirror('0'));
                        // initEncoded sets encodedLength to 5, so shift is 0 here and decodeShorts
                        // builds a name of length bLen * 4 + 1 = 1.
                        byte shift = (byte) (encodedLength - 5);
                        Object[] name = new Object[1];
                        decodeShorts(shift, shift, shift, name);
                        method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(1763821671, method);
                    }
                    value = (Long) ((Method) method).invoke(null, new Object[]{(int) c, decoder, decoder});
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                temp[position] = value ^ (seed ^ 0x802df9bbdb2d89deL);
                try {
                    Object method = ReflectionCache.methodCache.get(1716898901);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1497,
                                -16777206 - Color.rgb(0, 0, 0));
                        byte shift = (byte) (encodedLength - 5);
                        Object[] name = new Object[1];
                        decodeShorts(shift, shift, (byte) (shift + 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1716898901, method);
                    }
                    ((Method) method).invoke(null, new Object[]{decoder, decoder});
                } catch (Throwable e) {
                    throw unwrap(e);
                }
            }

            char[] result = new char[length];
            decoder.index = 0;
            while (decoder.index < chars.length) {
                result[decoder.index] = (char) temp[decoder.index];
                try {
                    Object method = ReflectionCache.methodCache.get(1716898901);
                    if (method == null) {
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 1496,
                                10 - Drawable.resolveOpacity(0, 0));
                        byte shift = (byte) (encodedLength - 5);
                        Object[] name = new Object[1];
                        decodeShorts(shift, shift, (byte) (shift + 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1716898901, method);
                    }
                    ((Method) method).invoke(null, new Object[]{decoder, decoder});
                } catch (Throwable e) {
                    throw unwrap(e);
                }
            }
            dest[0] = new String(result);
        }

        private WorkerThread() {
        }

        /**
         * Runs on the worker thread. The timeout > 0 guard matters because wait(0) would block
         * until notified, and a negative timeout makes wait throw IllegalArgumentException.
         */
        @Override
        public void run() {
            // stops the session when the timeout passes without it having stopped
            if (MslSession.this.timeout > 0) {
                while (!MslSession.this.stopped) {
                    synchronized (MslSession.this) {
                        try {
                            // wait requires holding the monitor, and releases it for the duration,
                            // so flush or sendLog can lock the session and notify. An interrupt
                            // only ends this wait, and the loop re-checks stopped.
                            MslSession.this.wait(MslSession.this.timeout);
                        } catch (InterruptedException e) {
                        }
                    }
                    // A wake-up from notifyAll after signalStop finds stopped true and skips this
                    // block. Only a timeout, or an interrupt without a stop, gets here.
                    if (!MslSession.this.stopped) {
                        float length = android.graphics.PointF.length(0.0F, 0.0F);
                        Object[] out = new Object[1];
                        decodeChunk((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 2953, "", out);
                        LogSink.log(((String) out[0]).intern());
                        Object[] message = new Object[1];
                        decodeChunk(43391 - View.combineMeasuredStates(0, 0), "", message);
                        // log ends in sendLog, which sets closed and stopped, so the loop exits
                        // after at most one forced message.
                        MslSession.this.log(((String) message[0]).intern());
                    }
                }
            }
        }

        /**
         * Builds a byte string of length bLen * 4 + 1. It starts from off * 5 + 117 and adds the
         * table byte from position sLen * 3 + 4 onward for each later byte. With bLen 0 it returns
         * after storing one byte.
         */
        private static void decodeShorts(int sLen, int bLen, short off, Object[] dest) {
            int last = bLen * 4;
            int offset = sLen * 3 + 4;
            byte[] chars = encodedBytes;
            int c1 = off * 5 + 117;
            byte[] temp = new byte[last + 1];
            int i = 0;
            if (chars == null) {
                offset++;
                c1 = last + c1;
            }
            while (true) {
                temp[i] = (byte) c1;
                if (i == last) {
                    dest[0] = new String(temp, 0);
                    return;
                }
                i++;
                byte step = chars[offset];
                offset++;
                c1 += step;
            }
        }
    }

    /**
     * Only init creates it, on a thread with a Looper. handleMessage runs there and calls the
     * session's overridable callbacks according to the int code each send path puts in the bundle.
     */
    class MessageHandler extends Handler {
        private static byte[] encodedBytes;
        private static int encodedLength;
        private static int[] intTable;

        /**
         * Codes put by dispatchLog (1), flush (2) and sendLog (3).
         */
        public static final int MSG_LOG = 1;
        public static final int MSG_STATE = 2;
        public static final int MSG_ERROR = 3;

        /**
         * Bundle keys computed once when the class initialises; they depend on initEncoded and
         * initIntTable having run first in the static block.
         */
        public static final String KEY_TEXT;

        public static final String KEY_CODE;

        static {
            encodedLength = 0;
            initEncoded();
            initIntTable();
            int[] temp = {};
            Object[] decoderBuffer = new Object[1];
            decodeInts((ViewConfiguration.getDoubleTapTimeout() >> 16) + 4, temp, decoderBuffer);
            KEY_TEXT = ((String) decoderBuffer[0]).intern();

            int[] temp2 = {};
            Object[] decoderBuffer2 = new Object[1];
            decodeInts(View.MeasureSpec.makeMeasureSpec(0, 0) + 6, temp2, decoderBuffer2);
            KEY_CODE = ((String) decoderBuffer2[0]).intern();
        }

        /**
         * Turns buf, two ints at a time, into four chars per block and keeps the first target
         * chars in dest[0]. buf needs an even length, and target must be at most buf.length * 2.
         * The round keys are a mapped copy of intTable, so the static table is not altered. The
         * copy needs at least 18 entries, since the rounds use entries 0 to 15 and the last step
         * uses 16 and 17.
         */
        private static void decodeInts(int target, int[] buf, Object[] dest) {
            BlockState decoder = new BlockState();
            char[] inBuf = new char[4];
            char[] out = new char[buf.length * 2];
            int[] exchangeTable = intTable;
            if (exchangeTable != null) {
                int size = exchangeTable.length;
                int[] proxy = new int[size];
                for (int swapIndex = 0; swapIndex < size; swapIndex++) {
                    int mapping = exchangeTable[swapIndex];
                    try {
                        Object method = ReflectionCache.methodCache.get(1629655756);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.loadClass((char) View.combineMeasuredStates(0, 0),
                                    TextUtils.indexOf("", '0', 0, 0) + 1508,
                                    10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            Object[] name = new Object[1];
                            decodeBytesAt(0, 0, (byte) 0, name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(1629655756, method);
                        }
                        proxy[swapIndex] = (Integer) ((Method) method).invoke(null, new Object[]{mapping});
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                }
                exchangeTable = proxy;
            }
            int length = exchangeTable.length;
            int[] temp = new int[length];
            int[] key = intTable;
            if (key != null) {
                int size = key.length;
                int[] proxy = new int[size];
                for (int swapIndex = 0; swapIndex < size; swapIndex++) {
                    int mapping = key[swapIndex];
                    try {
                        Object method = ReflectionCache.methodCache.get(1629655756);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                    1507 - TextUtils.getTrimmedLength(""), KeyEvent.normalizeMetaState(0) + 10);
                            Object[] name = new Object[1];
                            decodeBytesAt(0, 0, (byte) 0, name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(1629655756, method);
                        }
                        proxy[swapIndex] = (Integer) ((Method) method).invoke(null, new Object[]{mapping});
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                }
                key = proxy;
            }
            System.arraycopy(key, 0, temp, 0, length);
            decoder.index = 0;
            while (decoder.index < buf.length) {
                inBuf[0] = (char) (buf[decoder.index] >> 16);
                inBuf[1] = (char) buf[decoder.index];
                inBuf[2] = (char) (buf[decoder.index + 1] >> 16);
                inBuf[3] = (char) buf[decoder.index + 1];
                // Each int is split into 16-bit halves and joined again, so left and right end up
                // as the two ints of the block.
                decoder.left = (inBuf[0] << 16) + inBuf[1];
                decoder.right = (inBuf[2] << 16) + inBuf[3];
                BlockState.toggleKeys(temp);
                // Sixteen rounds. In each, left is XORed with round key i and passed through
                // roundFunction and a cached reflective call that also receives the block state;
                // the halves then trade places, with right taking the new value.
                for (int i = 0; i < 16; i++) {
                    decoder.left ^= temp[i];
                    int round = BlockState.roundFunction(decoder.left);
                    int mixed;
                    try {
                        Object method = ReflectionCache.methodCache.get(-1216112817);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(
                                    (char) (23950 - android.os.Process.getGidForName("")),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 155,
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 23))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1216112817, method);
                        }
                        mixed = (Integer) ((Method) method).invoke(null, new Object[]{decoder, round, decoder, decoder});
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    decoder.left = decoder.right;
                    decoder.right = mixed;
                }
                // Undoing the last round's exchange and then XORing with keys 16 and 17 completes
                // the block, as in a standard Feistel layout.
                int a1 = decoder.left;
                decoder.left = decoder.right;
                decoder.right = a1;

                decoder.right ^= temp[16];
                decoder.left ^= temp[17];

                inBuf[0] = (char) (decoder.left >>> 16);
                inBuf[1] = (char) decoder.left;
                inBuf[2] = (char) (decoder.right >>> 16);
                inBuf[3] = (char) decoder.right;
                BlockState.toggleKeys(temp);

                // Block n writes chars 2n to 2n + 3, because index counts ints and each block
                // covers two of them. This holds only if the call below advances index by 2, and
                // it is the only step in the loop that changes it.
                out[decoder.index * 2] = inBuf[0];
                out[decoder.index * 2 + 1] = inBuf[1];
                out[decoder.index * 2 + 2] = inBuf[2];
                out[decoder.index * 2 + 3] = inBuf[3];
                try {
                    Object method = ReflectionCache.methodCache.get(1602895181);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                (char) (TextUtils.indexOf("", "", 0) + 37546),
                                263 - ExpandableListView.getPackedPositionType(0L),
                                TextUtils.lastIndexOf("", '0') + 11);
                        // With encodedLength 23 the parity gives low 1 and high 0, which are
                        // passed as offset, len and at.
                        byte low = (byte) (encodedLength & 1);
                        byte high = (byte) (low - 1);
                        Object[] name = new Object[1];
                        decodeBytesAt(low, high, high, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1602895181, method);
                    }
                    ((Method) method).invoke(null, new Object[]{decoder, decoder});
                } catch (Throwable e) {
                    throw unwrap(e);
                }
            }
            // Only the first target chars form the result, so any trailing chars of the last block
            // are dropped.
            dest[0] = new String(out, 0, target);
        }

        private MessageHandler() {
        }

        @Override
        public final void handleMessage(Message msg) {
            // Reads the code and the text under keys recomputed here, so senders must use the same
            // strings. A missing int key yields 0 and falls to the default case, and a missing
            // text gives null.
            final Bundle bundle = msg.getData();
            float minVolume = AudioTrack.getMinVolume();
            Object[] codeKey = new Object[1];
            decodeInts((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6, new int[]{}, codeKey);
            int type = bundle.getInt(((String) codeKey[0]).intern());
            final Bundle bundle2 = msg.getData();
            Object[] textKey = new Object[1];
            decodeInts(Drawable.resolveOpacity(0, 0) + 4, new int[]{}, textKey);
            String val = bundle2.getString(((String) textKey[0]).intern());
            switch (type) {
                default: {
                    break;
                }
                case MSG_LOG: {
                    // The text is logged at the session level, because the priority from
                    // logWithLevel is not carried in the bundle.
                    MslSession.this.logAt(MslSession.this.level, val);
                    break;
                }
                case MSG_STATE: {
                    MslSession.this.updateState(MslSession.this.level, MslSession.this.state);
                    break;
                }
                case MSG_ERROR: {
                    MslSession.this.enqueue(MslSession.this.level, val);
                    break;
                }
            }
        }

        static void initIntTable() {
            intTable = new int[]{};
        }

        /**
         * Builds a byte string of length 1 - 3 * len. It starts from offset + 112 and subtracts
         * table bytes from position at * 4 + 4 onward. With len 0 it returns after storing one
         * byte.
         */
        private static void decodeBytesAt(int offset, int len, byte at, Object[] dest) {
            int opOff = at * 4 + 4;
            byte[] chars = encodedBytes;
            int temp = 1 - len * 3;
            int limit = offset + 112;
            byte[] buf = new byte[temp];
            int i = 0;
            if (chars == null) {
                limit = temp - opOff;
                opOff++;
            }
            while (true) {
                int next = i + 1;
                buf[i] = (byte) limit;
                if (next == temp) {
                    dest[0] = new String(buf, 0);
                    return;
                }
                limit += -chars[opOff];
                opOff++;
                i = next;
            }
        }

        /**
         * Sets the table read by decodeBytesAt and the length whose parity gives the arguments
         * used in decodeInts.
         */
        static void initEncoded() {
            encodedBytes = new byte[]{};
            encodedLength = 23;
        }
    }
}
