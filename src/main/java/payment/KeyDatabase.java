/*
 * Keeps one shared instance that writes, deletes and reads byte arrays in a SnappyDB DB under
 * string keys that decodeKey rebuilds from constant arguments at each call. The package-private
 * workers putBytes, putBytesAlt, clearDefaultKey and clearPasswordKey do the database work while
 * holding LockHolder2.LOCK, and turn a SnappydbException into false. The public wrappers ask
 * syncHelper first. If it reports a scheduled retry, they hand it a BooleanSupplier that re-runs
 * the worker; otherwise they run the worker, call reset on success, or call registerFailure and
 * then themselves again on failure. Depending on the wrapper, a RetryStrategyException becomes
 * false, becomes a reported DB_RETRY_STRATEGY Failure, or propagates. The two read methods check
 * that one decoded key exists before fetching bytes under a second, and close the database in a
 * finally block.
 */
package payment;

import app.payment.AnalyticsEvent;
import app.payment.RequestFactory;
import app.payment.AnalyticsKey;
import app.payment.KeyLookupException;
import app.payment.FailureReporter;
import app.payment.ByteHolder;
import app.payment.ReflectionCache;
import app.payment.DecodeState;
import app.payment.ServiceLocator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.snappydb.DB;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

/**
 * Stores byte values under fixed keys in the SnappyDB database,
 * retrying failed writes and deletes through the retry strategy.
 */
public class KeyDatabase extends AbstractDecoder {
    /**
     * Table of additive steps read by decodeMethodName, which adds entry after entry to a running
     * value. initKeyBytes assigns it, and the static initializer calls initKeyBytes before
     * anything else, so the table exists before any name is built.
     */
    private static byte[] keyBytes;
    private static int keyOffset;
    /**
     * XORed with the long mask and added to table indexes inside decodeKey; it is also passed with
     * start to the reflective index method. initStatics assigns it.
     */
    private static int tableOffset;
    /**
     * Passed as the third argument of the reflective per-string method in decodeKey, alongside the
     * caller's own seed.
     */
    private static int decodeSeed;
    /**
     * Passed with encodedLength to the reflective length method. Its masked value is also added to
     * lengths taken from byteTable or shortTable.
     */
    private static int lengthKey;
    /**
     * Read by decodeKey when no byte table is available; each entry is masked, then shifted and
     * XORed into the next character.
     */
    private static short[] shortTable;
    /**
     * Read by decodeKey when it is non-null and an even counter step selects it; character values
     * then come from its bytes rather than from shortTable.
     */
    private static byte[] byteTable;
    /**
     * Created lazily by getInstance and then returned by every later call.
     */
    private static KeyDatabase instance;
    /**
     * decodeCounter and decodeCounterAlt are stepped inside decodeKey, and the evenness of each
     * step picks a route. For example, decodeCounterAlt starts at 1 and 1 + 109 = 110 is even, so
     * a first length of -1 takes the byteTable route.
     */
    private static int decodeCounter;
    private static int decodeCounterAlt;
    /**
     * sequenceCounter and sequenceState form a pair of counters. Each step in this class reads one
     * of them, adds an odd constant, and stores the result modulo 128 in the other, so both stay
     * in 0..127 from their non-negative start.
     */
    private static int sequenceCounter;
    private static int sequenceState;
    /**
     * These three constants are filled once by the static initializer from decodeKey and interned.
     */
    @ConstantString
    private static final String KEY_NAME;
    @ConstantString
    private static final String KEY_TAG;
    private static final String KEY_LABEL;

    static {
        // Must run first, because decodeMethodName reads keyBytes whenever it builds a name longer
        // than one character.
        initKeyBytes();
        // The counters start from fixed values, so the parity choices made later follow the same
        // sequence after each class load.
        decodeCounter = 0;
        decodeCounterAlt = 1;
        sequenceCounter = 0;
        sequenceState = 1;
        // Must run before the three decodeKey calls below, which read lengthKey, tableOffset,
        // byteTable and decodeSeed.
        initStatics();
        // Each argument adds a platform query result to a constant. For the sign term below,
        // TypedValue.complexToFloat(0) is 0.0, so nameStart works out to -1471547438.
        int nameLength = -34 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        short nameShift = (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 5);
        float complexToFloat = TypedValue.complexToFloat(0);
        int nameStart = -1471547438 + (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int nameSeed = 1893570488 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        byte nameMask = (byte) (105 - (KeyEvent.getMaxKeyCode() >> 16));
        Object[] nameOut = new Object[1];
        // decodeKey returns void and leaves its string in nameOut[0]; the one-element array acts
        // as an out parameter.
        decodeKey(nameLength, nameShift, nameStart, nameSeed, nameMask, nameOut);
        // intern makes equal decoded strings share one instance with any later decode of the same
        // key.
        KEY_NAME = ((String) nameOut[0]).intern();
        int tagLength = KeyEvent.keyCodeFromString("") - 34;
        // Color.alpha(0) is 0, so tagShift is -45.
        short tagShift = (short) (Color.alpha(0) - 45);
        int tagStart = -1471547461 + (ViewConfiguration.getPressedStateDuration() >> 16);
        double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int tagSeed = 1893570474 + (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        byte tagMask = (byte) (111 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        Object[] tagOut = new Object[1];
        decodeKey(tagLength, tagShift, tagStart, tagSeed, tagMask, tagOut);
        KEY_TAG = ((String) tagOut[0]).intern();
        // Color.blue(0) is 0, so labelLength is -34.
        int labelLength = -34 - Color.blue(0);
        short labelShift = (short) (View.resolveSizeAndState(0, 0, 0) - 128);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int labelStart = -1471547412 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int labelSeed = View.resolveSizeAndState(0, 0, 0) + 1893570486;
        byte labelMask = (byte) (-3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        Object[] labelOut = new Object[1];
        decodeKey(labelLength, labelShift, labelStart, labelSeed, labelMask, labelOut);
        KEY_LABEL = ((String) labelOut[0]).intern();
        // Steps sequenceState from sequenceCounter. From the initial 0, 0 + 29 = 29, so
        // sequenceState holds 29, an odd value, once class loading ends.
        int next = sequenceCounter + 29;
        sequenceState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Protected, so outside this class and its subclasses instances come from getInstance.
     */
    protected KeyDatabase() {}

    /**
     * Returns the one shared instance, creating it on first use. The method is synchronized on the
     * class, so two threads racing on first use cannot both construct it. With sequenceState at 29
     * after class loading, 29 + 27 = 56 is even, so the first call takes the returning branch and
     * leaves sequenceCounter at 56.
     */
    public static synchronized KeyDatabase getInstance() {
        int zero = 2 % 2;
        int next = sequenceState + 27;
        sequenceCounter = next % 128;
        if (next % 2 == 0) {
            if (instance == null) {
                instance = new KeyDatabase();
            }
            KeyDatabase keyDatabase = instance;
            int after = sequenceState + 61;
            sequenceCounter = after % 128;
            int parity = after % 2;
            return keyDatabase;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Writes bytes through putBytes under syncHelper's retry state. It returns true when the write
     * is handed to scheduleRetry or retried by recursion, and the putBytes result after a direct
     * success. It returns false, with no report, when a syncHelper call throws
     * RetryStrategyException.
     */
    public boolean saveBytes(byte[] bytes) {
        int zero = 2 % 2;
        int next = sequenceState + 53;
        sequenceCounter = next % 128;
        int odd = next % 2;
        done: {
            boolean saved;
            try {
                if (syncHelper.isRetryScheduled()) {
                    // The supplier captures bytes and this instance, so a later retry writes the
                    // same array and returns whatever putBytes yields at that time.
                    syncHelper.scheduleRetry(new BooleanSupplier() {
                        private static int counter = 1;
                        private static int parity;

                        @Override
                        public boolean getAsBoolean() {
                            int zero = 2 % 2;
                            int sum = parity + 34;
                            // ~sum + (sum << 1) equals sum - 1, so step is parity + 33; from
                            // parity 0 the counter becomes 33.
                            int step = ~sum + (sum << 1);
                            counter = step % 128;
                            int odd = step % 2;
                            boolean saved = KeyDatabase.this.putBytes(bytes);
                            int current = counter;
                            int and = current & 0x43;
                            // mixed is current | 0x43, and the next line adds 0x43 to current, so
                            // after is counter + 67; from 33 that gives 100, which is stored as
                            // parity.
                            int mixed = -(-(current ^ 0x43 | and));
                            int after = ((and | mixed) << 1) - (mixed ^ and);
                            parity = after % 128;
                            int rest = after % 2;
                            return saved;
                        }
                    });
                    // Leaves the labelled block without writing directly; control reaches the
                    // final return true.
                    break done;
                }
                saved = putBytes(bytes);
                // On failure, the attempt is recorded and the method calls itself. The recursion
                // ends once putBytes succeeds, syncHelper reports a scheduled retry, or a
                // syncHelper call throws. The inner result is discarded and true is returned.
                if (!saved) {
                    syncHelper.registerFailure();
                    saveBytes(bytes);
                    break done;
                }
            } catch (RetryStrategyException e) {
                return false;
            }
            int after = sequenceState + 101;
            sequenceCounter = after % 128;
            int afterParity = after % 2;
            try {
                if (false) {
                    throw (RetryStrategyException) null;
                }
                // reset runs after a direct success and before the write result is returned, so
                // syncHelper sees the success before the caller does.
                if (afterParity == 0) {
                    syncHelper.reset();
                    return saved;
                }
                syncHelper.reset();
            } catch (RetryStrategyException e) {
                return false;
            }
            ((Object) null).hashCode();
            throw null;
        }
        int last = sequenceState + 55;
        sequenceCounter = last % 128;
        int lastParity = last % 2;
        return true;
    }

    /**
     * Follows the same flow as saveBytes, but declares RetryStrategyException and lets it reach
     * the caller instead of returning false.
     */
    public boolean saveBytesRetry(byte[] bytes) throws RetryStrategyException {
        int zero = 2 % 2;
        int next = sequenceState + 99;
        sequenceCounter = next % 128;
        int odd = next % 2;
        if (syncHelper.isRetryScheduled()) {
            syncHelper.scheduleRetry(new BooleanSupplier() {
                private static int counter = 1;
                private static int parity;

                @Override
                public boolean getAsBoolean() {
                    int zero = 2 % 2;
                    int current = counter;
                    // ((current | 0x78) << 1) - (current ^ 0x78) equals current + 0x78, so sum is
                    // counter + 119; from counter 1 it is 120.
                    int sum = ((current | 0x78) << 1) - (current ^ 0x78) - 1;
                    parity = sum % 128;
                    int odd = sum % 2;
                    KeyDatabase database = KeyDatabase.this;
                    byte[] data = bytes;
                    if (odd != 0) {
                        database.putBytes(data);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return database.putBytes(data);
                }
            });
        } else {
            // A direct write that succeeds goes through reset before its result is returned.
            boolean saved = putBytes(bytes);
            if (saved) {
                int after = sequenceState + 81;
                sequenceCounter = after % 128;
                if (after % 2 != 0) {
                    syncHelper.reset();
                    int crash = 25 / 0;
                    return saved;
                }
                syncHelper.reset();
                return saved;
            }
            // Records the failure and recurses until a write succeeds, a retry is scheduled or the
            // strategy throws; the nested result is dropped and true is returned.
            syncHelper.registerFailure();
            saveBytesRetry(bytes);
        }
        return true;
    }

    /**
     * Works like saveBytes, but turns a RetryStrategyException into a DB_RETRY_STRATEGY Failure.
     * That Failure is sent as a DATABASE_ERROR analytics request and passed to FailureReporter
     * before false is returned.
     */
    public boolean saveBytesWithFailure(byte[] bytes) {
        int zero = 2 % 2;
        int next = sequenceCounter + 83;
        sequenceState = next % 128;
        int odd = next % 2;
        RetryStrategyException error;
        failed: {
            boolean saved;
            try {
                if (syncHelper.isRetryScheduled()) {
                    syncHelper.scheduleRetry(new BooleanSupplier() {
                        private static int counter = 1;
                        private static int parity;

                        @Override
                        public boolean getAsBoolean() {
                            int zero = 2 % 2;
                            // sum is counter + 99; from counter 1 that is 100, which is stored as
                            // parity.
                            int sum = counter + 99;
                            parity = sum % 128;
                            int odd = sum % 2;
                            boolean saved = KeyDatabase.this.putBytes(bytes);
                            int current = parity;
                            int and = current & 0x33;
                            // ((current | 0x33) & ~and) is current ^ 0x33, and adding and << 1
                            // gives parity + 51; from 100 the counter becomes 151 % 128 = 23.
                            int after = ((current | 0x33) & ~and) + (and << 1);
                            counter = after % 128;
                            int rest = after % 2;
                            return saved;
                        }
                    });
                    return true;
                }
                saved = putBytes(bytes);
                if (!saved) {
                    syncHelper.registerFailure();
                    saveBytesWithFailure(bytes);
                    return true;
                }
            } catch (RetryStrategyException e) {
                // Keeps the exception so the code after the failed label can build the Failure
                // from its message.
                error = e;
                break failed;
            }
            int after = sequenceCounter + 31;
            sequenceState = after % 128;
            int afterParity = after % 2;
            try {
                if (false) {
                    throw (RetryStrategyException) null;
                }
                if (afterParity != 0) {
                    syncHelper.reset();
                    return saved;
                }
                syncHelper.reset();
            } catch (RetryStrategyException e) {
                error = e;
                break failed;
            }
            ((Object) null).hashCode();
            throw null;
        }
        // Every path that breaks out of the failed block assigns error first, so its message is
        // available here.
        Failure failure = new Failure(Failure.Type.DB_RETRY_STRATEGY, error.getMessage());
        // The analytics request is sent before the FailureReporter call, and both carry the same
        // Failure instance.
        RequestFactory.createRequestBuilder(AnalyticsEvent.DATABASE_ERROR, AnalyticsKey.FAILURE).addFailure(failure).sendRequest();
        new FailureReporter().report(failure);
        return false;
    }

    /**
     * Stores bytes under a key decoded on each call. It holds LockHolder2.LOCK across open,
     * decode, put and close, so no other worker or read method in this class can interleave with
     * it on the database. It returns false on a SnappydbException and true otherwise.
     */
    boolean putBytes(byte[] bytes) {
        synchronized (LockHolder2.LOCK) {
            try {
                openDefaultDb();
                DB db = mainDb;
                int encodedLength = View.MeasureSpec.makeMeasureSpec(0, 0) - 34;
                short shift = (short) ((ViewConfiguration.getPressedStateDuration() >> 16) - 45);
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0.0, so the sign term is 0 and start is -1471547461.
                int start = -1471547461 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                int seed = 1893570474 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                // PointF.length(0, 0) is 0.0, so mask is 111.
                byte mask = (byte) (111 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                Object[] out = new Object[1];
                decodeKey(encodedLength, shift, start, seed, mask, out);
                // The decoded key is interned before use; the array reference passed in goes
                // straight to db.put with no copy here.
                db.put(((String) out[0]).intern(), bytes);
                closeMainDb();
            } catch (SnappydbException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Deletes through clearDefaultKey using the same result rules as saveBytes. A scheduled or
     * recursive retry returns true, a direct success returns the delete result after reset, and a
     * RetryStrategyException returns false without a report.
     */
    public boolean clearCertificateRetry() {
        int zero = 2 % 2;
        done: {
            boolean cleared;
            try {
                if (syncHelper.isRetryScheduled()) {
                    syncHelper.scheduleRetry(new BooleanSupplier() {
                        private static int counter = 1;
                        private static int parity;

                        @Override
                        public boolean getAsBoolean() {
                            int zero = 2 % 2;
                            int current = parity;
                            // ~-x equals x - 1, so the whole expression reduces to parity + 113;
                            // from parity 0 the counter becomes 113.
                            int sum = ((current | 0x71) << 1) - ~-(~current & 0x71 | current & ~0x71) - 1;
                            counter = sum % 128;
                            int odd = sum % 2;
                            boolean cleared = KeyDatabase.this.clearDefaultKey();
                            if (odd == 0) {
                                int crash = 74 / 0;
                            }
                            int currentCounter = counter;
                            int or = currentCounter | 3;
                            int shifted = or << 1;
                            // negated is -(currentCounter ^ 3), and (a & b) + (a | b) equals a +
                            // b, so after is currentCounter + 3; for example, 113 becomes 116.
                            int negated = -(~(currentCounter & 3) & or);
                            int after = (shifted & negated) + (negated | shifted);
                            parity = after % 128;
                            if (after % 2 != 0) {
                                int crash = 52 / 0;
                            }
                            return cleared;
                        }
                    });
                    break done;
                }
                // A failed delete is recorded and retried recursively; a successful one falls
                // through to the reset below.
                cleared = clearDefaultKey();
                if (!cleared) {
                    syncHelper.registerFailure();
                    clearCertificateRetry();
                    return true;
                }
            } catch (RetryStrategyException e) {
                return false;
            }
            int next = sequenceCounter + 21;
            sequenceState = next % 128;
            int odd = next % 2;
            try {
                if (false) {
                    throw (RetryStrategyException) null;
                }
                if (odd != 0) {
                    syncHelper.reset();
                    return cleared;
                }
                syncHelper.reset();
            } catch (RetryStrategyException e) {
                return false;
            }
            throw null;
        }
        int last = sequenceState + 79;
        sequenceCounter = last % 128;
        int lastParity = last % 2;
        return true;
    }

    /**
     * Declares RetryStrategyException and lets it propagate. Otherwise it mirrors
     * clearCertificateRetry: it returns the clearDefaultKey result after reset on a direct
     * success, and true after scheduling or recursing.
     */
    public boolean clearCertificateRetryLoop() throws RetryStrategyException {
        int zero = 2 % 2;
        int next = sequenceState + 57;
        sequenceCounter = next % 128;
        if (next % 2 != 0) {
            syncHelper.isRetryScheduled();
            throw null;
        }
        if (syncHelper.isRetryScheduled()) {
            syncHelper.scheduleRetry(new BooleanSupplier() {
                private static int counter;
                private static int parity = 1;

                @Override
                public boolean getAsBoolean() {
                    int zero = 2 % 2;
                    int current = counter;
                    // (current ^ 0x35) + ((current & 0x35) << 1) is current + 53, so from counter
                    // 0 parity becomes 53.
                    int sum = (current ^ 0x35) + ((current & 0x35) << 1);
                    parity = sum % 128;
                    int odd = sum % 2;
                    boolean cleared = KeyDatabase.this.clearDefaultKey();
                    int currentParity = parity;
                    int and = currentParity & 9;
                    // xor is currentParity ^ 9 and doubled is twice the shared bits, so after is
                    // currentParity + 9; from 53 the counter becomes 62.
                    int xor = (currentParity | 9) & ~and;
                    int doubled = -(-(and << 1));
                    int after = ((xor | doubled) << 1) - (xor ^ doubled);
                    counter = after % 128;
                    int rest = after % 2;
                    return cleared;
                }
            });
        } else {
            boolean cleared = clearDefaultKey();
            if (cleared) {
                syncHelper.reset();
                return cleared;
            }
            syncHelper.registerFailure();
            clearCertificateRetryLoop();
        }
        int after = sequenceState + 15;
        sequenceCounter = after % 128;
        int rest = after % 2;
        return true;
    }

    /**
     * Decodes an obfuscated string constant into out[0].
     */
    private static void decodeKey(int encodedLength, short shift, int start, int seed, byte mask, Object[] out) {
        try {
            int zero = 2 % 2;
            // state carries index, position and the current and previous characters between this
            // method and the reflective per-string method.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            // The static lengthKey is passed with encodedLength to the length method and is masked
            // again later when a table supplies the length.
            int lengthKeyValue = lengthKey;
            Throwable error;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = encodedLength;
                    // Resolved Method objects are cached in ReflectionCache.methods under fixed
                    // int keys, so the class load and name build below run only on a cache miss.
                    // This cache key is shared with the index lookup further down.
                    Object method = ReflectionCache.methods.get(1759339016);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (MotionEvent.axisFromString("")
                                + 1), 379 - View.MeasureSpec.getMode(0),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 37);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        // Called with count 0, so decodeMethodName returns a one-character name
                        // without reading keyBytes.
                        decodeMethodName(first, second, (byte) (second - 1), name);
                        // Resolves a public method taking two ints; invoke passes null as the
                        // receiver, so the method has to be static.
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(1759339016, method);
                    }
                    // The result is unboxed from Integer. A different return type would raise
                    // ClassCastException, which the catch below handles like any other Throwable.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Any failure is stored, and the labelled block exits to the
                    // unwrap-and-rethrow code that follows it.
                    error = e;
                    break decode;
                }
                int fromTable;
                // A length of -1 selects the table route only on an even decodeCounterAlt step;
                // starting from 1, 1 + 109 = 110 selects it.
                if (length == -1) {
                    int next = decodeCounterAlt + 109;
                    decodeCounter = next % 128;
                    if (next % 2 == 0) {
                        fromTable = 1;
                    } else {
                        fromTable = 0;
                    }
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        // Each table byte is mapped through a reflective single-int method into a
                        // fresh array; byteTable itself is left unchanged.
                        for (int index = 0; index < tableLength; index++) {
                            byte value = table[index];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(695859367);
                                if (method == null) {
                                    char classKey = (char) (-16741119 - Color.rgb(0, 0, 0));
                                    int classIndex = Color.alpha(0) + 1517;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class type = (Class) ReflectionCache.loadClass(classKey, classIndex,
                                            10 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeMethodName(first, second, (byte) second, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(695859367, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[index] = decodedValue;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] rawTable = byteTable;
                        int offsetKey = tableOffset;
                        int tableIndex;
                        try {
                            // A second call to the cached two-int method turns start and
                            // tableOffset into the index of the table entry that holds the length.
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = start;
                            Object method = ReflectionCache.methods.get(1759339016);
                            if (method == null) {
                                char classKey = (char) Color.argb(0, 0, 0, 0);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class type = (Class) ReflectionCache.loadClass(classKey,
                                        379 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        37 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) (second - 1), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(1759339016, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // Only the low bits of the long mask survive the narrowing casts. The
                        // table byte plus the masked lengthKey is truncated back to a byte, so
                        // this length lies in -128..127.
                        length = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0x53aa7586a4693808L)
                                + (int) (lengthKey ^ 0x53aa7586a4693808L));
                    } else {
                        // Without a byte table, the length comes from shortTable at start plus the
                        // masked tableOffset and is truncated to a short.
                        length = (short) ((short) (int) (shortTable[start + (int) (tableOffset ^ 0x53aa7586a4693808L)]
                                ^ 0x53aa7586a4693808L) + (int) (lengthKey ^ 0x53aa7586a4693808L));
                    }
                }
                // A zero or negative length skips character building entirely, so out[0] receives
                // the empty string.
                if (length > 0) {
                    // Characters are read backwards. The index starts at start + length - 2 plus
                    // the masked offset, adds one on the table route, and is decremented after
                    // each character.
                    int index = start + length - 2 + (int) (tableOffset ^ 0x53aa7586a4693808L);
                    int extra;
                    if (fromTable != 0) {
                        extra = 1;
                    } else {
                        int next = decodeCounter + 73;
                        decodeCounterAlt = next % 128;
                        int odd = next % 2;
                        extra = 0;
                    }
                    state.index = index + extra;
                    int seedKey = decodeSeed;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seedKey;
                        args[1] = seed;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-842670551);
                        if (method == null) {
                            char classKey = (char) (224 - android.graphics.ImageFormat.getBitsPerPixel(0));
                            int classIndex = Color.blue(0) + 1094;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class type = (Class) ReflectionCache.loadClass(classKey, classIndex,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 9);
                            byte first = (byte) 0;
                            byte second = (byte) (first + 2);
                            Object[] name = new Object[1];
                            decodeMethodName(first, second, (byte) (second - 2), name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-842670551, method);
                        }
                        // Produces the first character in state.current. That character reaches
                        // out[0] only if the returned object is builder itself, because the loop
                        // below appends to builder directly.
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.current);
                    // previous seeds the chain, since each later character is derived from the one
                    // before it.
                    state.previous = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int next = decodeCounterAlt + 123;
                        decodeCounter = next % 128;
                        int odd = next % 2;
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        // XORs every entry with the low byte of the long mask into a fresh copy;
                        // the copy being non-null then allows the byte route below.
                        for (int position = 0; position < tableLength; position++) {
                            decoded[position] = (byte) (int) (table[position] ^ 0x53aa7586a4693808L);
                        }
                        table = decoded;
                    }
                    int useBytes;
                    if (table != null) {
                        int next = decodeCounterAlt + 55;
                        decodeCounter = next % 128;
                        if (next % 2 == 0) {
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                    } else {
                        useBytes = 0;
                    }
                    // position counts characters already produced. The reflective call made the
                    // first one, so the loop adds length - 1 more.
                    state.position = 1;
                    while (state.position < length) {
                        if (useBytes != 0) {
                            int next = decodeCounterAlt + 69;
                            decodeCounter = next % 128;
                            int odd = next % 2;
                            byte value = (byte) (int) (byteTable[state.index--]
                                    ^ 0x53aa7586a4693808L);
                            // Each character is previous + ((byte)(value + shift) ^ mask), cut to
                            // a char. For example, previous 100, value 10, shift -5 and mask 0
                            // give 100 + 5 = 105.
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            // Same step on the short route, with the sum truncated to a short
                            // instead of a byte before the XOR.
                            short value = (short) (int) (shortTable[state.index--] ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Failures from Method.invoke arrive wrapped, so the cause is thrown when present,
            // surfacing the underlying exception instead of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave this method even though none is
            // declared.
            throw rethrow(thrown);
        }
    }

    /**
     * Result paths match clearCertificateRetry. A RetryStrategyException, however, is reported as
     * a DB_RETRY_STRATEGY Failure through analytics and FailureReporter before false is returned.
     */
    public boolean clearRetry() {
        int zero = 2 % 2;
        RetryStrategyException error;
        failed: {
            boolean cleared;
            succeeded: {
                try {
                    if (syncHelper.isRetryScheduled()) {
                        syncHelper.scheduleRetry(new BooleanSupplier() {
                            private static int counter = 1;
                            private static int parity;

                            @Override
                            public boolean getAsBoolean() {
                                int zero = 2 % 2;
                                int current = parity;
                                int and = current & 0x63;
                                // Reduces to parity + 99; from parity 0 the counter is 99.
                                int sum = ((current ^ 0x63 | and) << 1) - ((current | 0x63) & ~and);
                                counter = sum % 128;
                                int odd = sum % 2;
                                boolean cleared = KeyDatabase.this.clearDefaultKey();
                                int currentParity = parity;
                                // total is currentParity + 98 and the next line subtracts one, so
                                // counter ends as currentParity + 97, overwriting the value set
                                // above.
                                int total = (currentParity & 0x62) + (currentParity | 0x62);
                                int after = ~total + (total << 1);
                                counter = after % 128;
                                int rest = after % 2;
                                return cleared;
                            }
                        });
                        return true;
                    }
                    cleared = clearDefaultKey();
                    if (cleared) {
                        // A successful delete leaves through the succeeded label to the
                        // reset-and-return block.
                        break succeeded;
                    }
                    syncHelper.registerFailure();
                    // The nested call's result is ignored; after the counter step this path
                    // returns true.
                    clearRetry();
                } catch (RetryStrategyException e) {
                    error = e;
                    break failed;
                }
                int next = sequenceCounter + 107;
                sequenceState = next % 128;
                if (next % 2 == 0) {
                    int one = 5 / 5;
                }
                return true;
            }
            int next = sequenceState + 103;
            sequenceCounter = next % 128;
            int odd = next % 2;
            try {
                if (false) {
                    throw (RetryStrategyException) null;
                }
                syncHelper.reset();
                return cleared;
            } catch (RetryStrategyException e) {
                error = e;
            }
        }
        Failure failure = new Failure(Failure.Type.DB_RETRY_STRATEGY, error.getMessage());
        RequestFactory.createRequestBuilder(AnalyticsEvent.DATABASE_ERROR, AnalyticsKey.FAILURE).addFailure(failure).sendRequest();
        new FailureReporter().report(failure);
        return false;
    }

    /**
     * Deletes the decoded key via deleteKey, naming the database with getDefaultDbName, while
     * holding LockHolder2.LOCK. It returns false on a SnappydbException. getDefaultDbName runs
     * inside the lock and steps sequenceCounter as well.
     */
    boolean clearDefaultKey() {
        synchronized (LockHolder2.LOCK) {
            try {
                openDefaultDb();
                DB db = getMainDb();
                String name = getDefaultDbName();
                int encodedLength = -34 - ExpandableListView.getPackedPositionType(0L);
                short shift = (short) (KeyEvent.keyCodeFromString("") - 45);
                // '0' has no mirrored form, so getMirror returns it unchanged (48) and start is
                // -1471547461, the same start putBytes uses.
                int start = android.text.AndroidCharacter.getMirror('0') - 1471547509;
                int seed = 1893570474 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                // lastIndexOf finds nothing in an empty string and returns -1, so mask is 111.
                byte mask = (byte) (TextUtils.lastIndexOf("", '0') + 112);
                Object[] out = new Object[1];
                decodeKey(encodedLength, shift, start, seed, mask, out);
                deleteKey(db, name, ((String) out[0]).intern());
                closeMainDb();
            } catch (SnappydbException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the bytes stored under one decoded key, after checking that a separately decoded key
     * exists. Both decodes and both lookups happen while holding LockHolder2.LOCK, and the finally
     * block closes the database on every exit, including exceptions.
     */
    public byte[] readBytes() throws SnappydbException, KeyLookupException {
        synchronized (LockHolder2.LOCK) {
            try {
                openDefaultDb();
                DB db = mainDb;
                int encodedLength = -34 - TextUtils.getCapsMode("", 0, 0);
                short shift = (short) ((ViewConfiguration.getTapTimeout() >> 16) - 45);
                int start = -1471547461 - Drawable.resolveOpacity(0, 0);
                int seed = 1893570474 - TextUtils.indexOf("", "");
                byte mask = (byte) (111 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                Object[] out = new Object[1];
                decodeKey(encodedLength, shift, start, seed, mask, out);
                // A missing first key stops with KeyLookupException before any value is read.
                if (!db.exists(((String) out[0]).intern())) {
                    throw new KeyLookupException();
                }
                DB valueDb = mainDb;
                int valueLength = -34 - (ViewConfiguration.getTouchSlop() >> 8);
                short valueShift = (short) (-45 - Color.alpha(0));
                int valueStart = -1471547461 - View.MeasureSpec.makeMeasureSpec(0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime is positive on a running device, so the sign term is 1 and
                // valueSeed is 1893570474.
                int valueSeed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1893570473;
                float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                byte valueMask = (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 111);
                Object[] valueOut = new Object[1];
                decodeKey(valueLength, valueShift, valueStart, valueSeed, valueMask, valueOut);
                // A SnappydbException from getBytes propagates to the caller, unlike the write
                // workers, which return false.
                return valueDb.getBytes(((String) valueOut[0]).intern());
            } finally {
                closeMainDb();
            }
        }
    }

    /**
     * Writes through putBytesAlt with saveBytes's result rules. It returns true after scheduling
     * or a recursive retry, the write result after reset on a direct success, and false on a
     * RetryStrategyException.
     */
    public boolean storeBytes(byte[] bytes) {
        int zero = 2 % 2;
        int next = sequenceState + 109;
        sequenceCounter = next % 128;
        int odd = next % 2;
        boolean stored;
        try {
            if (syncHelper.isRetryScheduled()) {
                syncHelper.scheduleRetry(new BooleanSupplier() {
                    private static int counter = 1;
                    private static int parity;

                    @Override
                    public boolean getAsBoolean() {
                        int zero = 2 % 2;
                        int current = parity;
                        int total = (current & 0x7a) + (current | 0x7a);
                        // total is parity + 122 and this line subtracts one, so counter becomes
                        // parity + 121; from 0 it is 121.
                        int sum = ~total + (total << 1);
                        counter = sum % 128;
                        int odd = sum % 2;
                        boolean stored = KeyDatabase.this.putBytesAlt(bytes);
                        int after = parity + 21;
                        counter = after % 128;
                        if (after % 2 == 0) {
                            throw null;
                        }
                        return stored;
                    }
                });
                return true;
            }
            stored = putBytesAlt(bytes);
            if (!stored) {
                syncHelper.registerFailure();
                storeBytes(bytes);
                return true;
            }
        } catch (RetryStrategyException e) {
            return false;
        }
        int after = sequenceState + 5;
        sequenceCounter = after % 128;
        int rest = after % 2;
        try {
            if (false) {
                throw (RetryStrategyException) null;
            }
            if (rest == 0) {
                syncHelper.reset();
                return stored;
            }
            syncHelper.reset();
        } catch (RetryStrategyException e) {
            return false;
        }
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Variant of storeBytes that declares RetryStrategyException and lets it propagate instead of
     * returning false.
     */
    public boolean storeBytesRetry(byte[] bytes) throws RetryStrategyException {
        int zero = 2 % 2;
        int next = sequenceCounter + 53;
        sequenceState = next % 128;
        int odd = next % 2;
        if (syncHelper.isRetryScheduled()) {
            syncHelper.scheduleRetry(new BooleanSupplier() {
                private static int counter;
                private static int parity = 1;

                @Override
                public boolean getAsBoolean() {
                    int zero = 2 % 2;
                    int current = parity;
                    // Reduces to parity + 91; from parity 1 the counter becomes 92.
                    int sum = ((current | 0x5b) << 1) - (current ^ 0x5b);
                    counter = sum % 128;
                    int odd = sum % 2;
                    boolean stored = KeyDatabase.this.putBytesAlt(bytes);
                    int currentParity = parity;
                    int and = currentParity & 0x49;
                    int or = -(-(currentParity | 0x49));
                    // and + or equals currentParity + 73, so the counter becomes (currentParity +
                    // 73) % 128.
                    int after = (and ^ or) + ((or & and) << 1);
                    counter = after % 128;
                    int rest = after % 2;
                    return stored;
                }
            });
        } else {
            // A direct success resets the strategy and returns the write result; a failure is
            // recorded and retried recursively.
            boolean stored = putBytesAlt(bytes);
            if (stored) {
                syncHelper.reset();
                return stored;
            }
            syncHelper.registerFailure();
            storeBytesRetry(bytes);
        }
        int after = sequenceState + 33;
        sequenceCounter = after % 128;
        if (after % 2 != 0) {
            int crash = 79 / 0;
        }
        return true;
    }

    /**
     * Reporting variant for putBytesAlt. A RetryStrategyException becomes a DB_RETRY_STRATEGY
     * Failure sent through analytics and FailureReporter, and the method returns false.
     */
    public boolean storeBytesRetryAlt(byte[] bytes) {
        int zero = 2 % 2;
        RetryStrategyException error;
        failed: {
            boolean stored;
            succeeded: {
                try {
                    if (syncHelper.isRetryScheduled()) {
                        syncHelper.scheduleRetry(new BooleanSupplier() {
                            private static int counter;
                            private static int parity = 1;

                            @Override
                            public boolean getAsBoolean() {
                                int zero = 2 % 2;
                                int current = counter;
                                int and = current & 0x5b;
                                // and - ~x - 1 equals and + x, which is current + 91; from counter
                                // 0, parity becomes 91.
                                int sum = and - ~(current ^ 0x5b | and) - 1;
                                parity = sum % 128;
                                int odd = sum % 2;
                                KeyDatabase database = KeyDatabase.this;
                                byte[] data = bytes;
                                if (odd == 0) {
                                    database.putBytesAlt(data);
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                return database.putBytesAlt(data);
                            }
                        });
                        return true;
                    }
                    stored = putBytesAlt(bytes);
                    if (stored) {
                        // A successful write leaves through the succeeded label to the
                        // reset-and-return block.
                        break succeeded;
                    }
                    syncHelper.registerFailure();
                    storeBytesRetryAlt(bytes);
                } catch (RetryStrategyException e) {
                    error = e;
                    break failed;
                }
                int next = sequenceCounter + 55;
                sequenceState = next % 128;
                int odd = next % 2;
                return true;
            }
            int next = sequenceState + 125;
            sequenceCounter = next % 128;
            int odd = next % 2;
            try {
                if (false) {
                    throw (RetryStrategyException) null;
                }
                syncHelper.reset();
                return stored;
            } catch (RetryStrategyException e) {
                error = e;
            }
        }
        Failure failure = new Failure(Failure.Type.DB_RETRY_STRATEGY, error.getMessage());
        RequestFactory.createRequestBuilder(AnalyticsEvent.DATABASE_ERROR, AnalyticsKey.FAILURE).addFailure(failure).sendRequest();
        new FailureReporter().report(failure);
        return false;
    }

    /**
     * Same open, decode, put and close sequence as putBytes under LockHolder2.LOCK, but it decodes
     * its key from different arguments. It returns false on a SnappydbException.
     */
    boolean putBytesAlt(byte[] bytes) {
        synchronized (LockHolder2.LOCK) {
            try {
                openDefaultDb();
                DB db = mainDb;
                int encodedLength = -34 - Color.red(0);
                short shift = (short) (-5 - View.resolveSizeAndState(0, 0, 0));
                // makeMeasureSpec(0, 0) is 0, so start is -1471547438, the same start the static
                // initializer passes for KEY_NAME.
                int start = -1471547438 - View.MeasureSpec.makeMeasureSpec(0, 0);
                int seed = 1893570487 + KeyEvent.normalizeMetaState(0);
                byte mask = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 106);
                Object[] out = new Object[1];
                decodeKey(encodedLength, shift, start, seed, mask, out);
                db.put(((String) out[0]).intern(), bytes);
                closeMainDb();
            } catch (SnappydbException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Deletes through clearPasswordKey. It returns the delete result after reset on a direct
     * success, true after scheduling or a recursive retry, and false without a report on a
     * RetryStrategyException.
     */
    public boolean clearPasswordRetry() {
        int zero = 2 % 2;
        int next = sequenceCounter + 49;
        sequenceState = next % 128;
        int odd = next % 2;
        try {
            if (syncHelper.isRetryScheduled()) {
                syncHelper.scheduleRetry(new BooleanSupplier() {
                    private static int counter;
                    private static int parity = 1;

                    @Override
                    public boolean getAsBoolean() {
                        int zero = 2 % 2;
                        System.identityHashCode(this);
                        System.identityHashCode(this);
                        boolean cleared = KeyDatabase.this.clearPasswordKey();
                        int current = parity;
                        // Reduces to parity + 69; from parity 1 the counter becomes 70.
                        int sum = (current & 0x45) - ~-(-(current | 0x45)) - 1;
                        counter = sum % 128;
                        if (sum % 2 != 0) {
                            int crash = 83 / 0;
                        }
                        return cleared;
                    }
                });
            } else {
                // A failed delete is recorded and retried recursively, with the nested result
                // ignored in favour of true.
                boolean cleared = clearPasswordKey();
                if (cleared) {
                    syncHelper.reset();
                    return cleared;
                }
                syncHelper.registerFailure();
                clearPasswordRetry();
            }
        } catch (RetryStrategyException e) {
            return false;
        }
        int after = sequenceState + 99;
        sequenceCounter = after % 128;
        int rest = after % 2;
        return true;
    }

    /**
     * Variant of clearPasswordRetry that declares RetryStrategyException and lets it reach the
     * caller.
     */
    public boolean clearPasswordRetryLoop() throws RetryStrategyException {
        int zero = 2 % 2;
        if (syncHelper.isRetryScheduled()) {
            syncHelper.scheduleRetry(new BooleanSupplier() {
                private static int counter;
                private static int parity = 1;

                @Override
                public boolean getAsBoolean() {
                    int zero = 2 % 2;
                    int current = counter;
                    int and = current & 0x25;
                    // or is current | 0x25, and and + or is current + 37; from counter 0, parity
                    // becomes 37.
                    int or = current ^ 0x25 | and;
                    int sum = (and ^ or) + ((or & and) << 1);
                    parity = sum % 128;
                    int odd = sum % 2;
                    KeyDatabase database = KeyDatabase.this;
                    if (odd == 0) {
                        database.clearPasswordKey();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return database.clearPasswordKey();
                }
            });
            int next = sequenceCounter + 23;
            sequenceState = next % 128;
            int odd = next % 2;
        } else {
            // A direct success resets the strategy before returning the delete result.
            boolean cleared = clearPasswordKey();
            if (cleared) {
                int next = sequenceCounter + 45;
                sequenceState = next % 128;
                if (next % 2 == 0) {
                    syncHelper.reset();
                    int crash = 79 / 0;
                    return cleared;
                }
                syncHelper.reset();
                return cleared;
            }
            syncHelper.registerFailure();
            clearPasswordRetryLoop();
        }
        return true;
    }

    /**
     * Reporting variant for clearPasswordKey. Its work runs on the odd result of sequenceCounter +
     * 99; from sequenceCounter 0 that is 99, which is odd. A RetryStrategyException is reported as
     * a DB_RETRY_STRATEGY Failure before false is returned.
     */
    public boolean retryClearPasswordAlt() {
        int zero = 2 % 2;
        int next = sequenceCounter + 99;
        sequenceState = next % 128;
        int odd = next % 2;
        RetryStrategyException error;
        failed: {
            boolean cleared;
            succeeded: {
                try {
                    if (odd != 0) {
                        if (syncHelper.isRetryScheduled()) {
                            syncHelper.scheduleRetry(new BooleanSupplier() {
                                private static int counter = 1;
                                private static int parity;

                                @Override
                                public boolean getAsBoolean() {
                                    int zero = 2 % 2;
                                    int current = parity;
                                    // xor and doubled add up to parity + 117; from parity 0 the
                                    // counter becomes 117.
                                    int and = current & 0x75;
                                    int xor = (current | 0x75) & ~and;
                                    int doubled = -(-(and << 1));
                                    int sum = (xor & doubled) + (xor | doubled);
                                    counter = sum % 128;
                                    if (sum % 2 == 0) {
                                        KeyDatabase.this.clearPasswordKey();
                                        throw null;
                                    }
                                    boolean cleared = KeyDatabase.this.clearPasswordKey();
                                    int currentCounter = counter;
                                    int xorMask = currentCounter ^ 0x71;
                                    // after is currentCounter + 113; from 117 that is 230, and 230
                                    // % 128 = 102 becomes parity.
                                    int after = ((currentCounter & 0x71 | xorMask) << 1) - xorMask;
                                    parity = after % 128;
                                    int rest = after % 2;
                                    return cleared;
                                }
                            });
                        } else {
                            cleared = clearPasswordKey();
                            if (cleared) {
                                // A successful delete leaves through the succeeded label to the
                                // reset block, which returns the delete result.
                                break succeeded;
                            }
                            syncHelper.registerFailure();
                            retryClearPasswordAlt();
                        }
                        return true;
                    }
                    syncHelper.isRetryScheduled();
                } catch (RetryStrategyException e) {
                    error = e;
                    break failed;
                }
                ((Object) null).hashCode();
                throw null;
            }
            int after = sequenceCounter + 61;
            sequenceState = after % 128;
            int rest = after % 2;
            try {
                if (false) {
                    throw (RetryStrategyException) null;
                }
                syncHelper.reset();
            } catch (RetryStrategyException e) {
                error = e;
                break failed;
            }
            int last = sequenceState + 97;
            sequenceCounter = last % 128;
            int lastParity = last % 2;
            return cleared;
        }
        // Only the catch paths reach this point, each having stored error first.
        Failure failure = new Failure(Failure.Type.DB_RETRY_STRATEGY, error.getMessage());
        RequestFactory.createRequestBuilder(AnalyticsEvent.DATABASE_ERROR, AnalyticsKey.FAILURE).addFailure(failure).sendRequest();
        new FailureReporter().report(failure);
        return false;
    }

    /**
     * Same lock, open, decode, delete and close sequence as clearDefaultKey, with a different
     * argument set for the key. It returns false on a SnappydbException.
     */
    boolean clearPasswordKey() {
        synchronized (LockHolder2.LOCK) {
            try {
                openDefaultDb();
                DB db = getMainDb();
                String name = getDefaultDbName();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int encodedLength = -33 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                short shift = (short) (-6 - android.os.Process.getGidForName(""));
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int start = -1471547439 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                int seed = (ViewConfiguration.getLongPressTimeout() >> 16) + 1893570487;
                byte mask = (byte) (105 - TextUtils.getOffsetAfter("", 0));
                Object[] out = new Object[1];
                decodeKey(encodedLength, shift, start, seed, mask, out);
                deleteKey(db, name, ((String) out[0]).intern());
                closeMainDb();
            } catch (SnappydbException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same check-then-read flow as readBytes, with a missing first key raising KeyLookupException
     * and the database closed in finally. Both keys are decoded from different argument sets.
     */
    public byte[] readBytesChecked() throws SnappydbException, KeyLookupException {
        synchronized (LockHolder2.LOCK) {
            try {
                openDefaultDb();
                DB db = mainDb;
                int encodedLength = -34 - View.MeasureSpec.getMode(0);
                short shift = (short) (TextUtils.indexOf("", "", 0, 0) - 5);
                int start = -1471547438 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                float complexToFloat = TypedValue.complexToFloat(0);
                int seed = 1893570487 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                byte mask = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 105);
                Object[] out = new Object[1];
                decodeKey(encodedLength, shift, start, seed, mask, out);
                if (!db.exists(((String) out[0]).intern())) {
                    throw new KeyLookupException();
                }
                DB valueDb = mainDb;
                int valueLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 34;
                short valueShift = (short) (-5 - (ViewConfiguration.getTapTimeout() >> 16));
                // getMirror('0') returns 48, so valueStart is -1471547438.
                int valueStart = android.text.AndroidCharacter.getMirror('0') - 1471547486;
                int valueSeed = Color.red(0) + 1893570487;
                byte valueMask = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 105);
                Object[] valueOut = new Object[1];
                decodeKey(valueLength, valueShift, valueStart, valueSeed, valueMask, valueOut);
                return valueDb.getBytes(((String) valueOut[0]).intern());
            } finally {
                closeMainDb();
            }
        }
    }

    /**
     * Decodes the database name that clearDefaultKey and clearPasswordKey pass to deleteKey,
     * overriding an inherited method. It steps sequenceCounter twice on the way.
     */
    @Override
    public String getDefaultDbName() {
        int zero = 2 % 2;
        int next = sequenceState + 31;
        sequenceCounter = next % 128;
        int odd = next % 2;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is at least zero, so compared with -1 the sign term is 1 and
        // encodedLength is -34.
        int encodedLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 35;
        long threadTimeMillis = SystemClock.currentThreadTimeMillis();
        short shift = (short) (-127 - (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1));
        int start = KeyEvent.normalizeMetaState(0) - 1471547413;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int seed = 1893570487 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        // getMirror('0') returns 48, so mask is -3.
        byte mask = (byte) (android.text.AndroidCharacter.getMirror('0') - 51);
        Object[] out = new Object[1];
        decodeKey(encodedLength, shift, start, seed, mask, out);
        String name = ((String) out[0]).intern();
        int after = sequenceState + 5;
        sequenceCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return name;
    }

    /**
     * Delegates to a ByteHolder returned by ServiceLocator.dispatchByHash, called with an empty
     * argument array, two fixed ints and the current time cut to an int.
     */
    @Override
    public byte[] getDefaultBytes() {
        int zero = 2 % 2;
        int next = sequenceState + 113;
        sequenceCounter = next % 128;
        if (next % 2 != 0) {
            ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis()))
                    .getDefaultBytes();
            ((Object) null).hashCode();
            throw null;
        }
        return ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis()))
                .getDefaultBytes();
    }

    /**
     * Forwards onReset to the ByteHolder from the same dispatchByHash lookup used by
     * getDefaultBytes.
     */
    @Override
    public void onReset() {
        int zero = 2 % 2;
        int next = sequenceCounter + 13;
        sequenceState = next % 128;
        if (next % 2 == 0) {
            ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis()))
                    .onReset();
            int crash = 59 / 0;
        } else {
            ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis()))
                    .onReset();
        }
    }

    /**
     * Assigns the decodeKey inputs; the static initializer calls this before any string is
     * decoded. byteTable is an empty but non-null array, so decodeKey's null checks on it pass.
     */
    static void initStatics() {
        tableOffset = -203476915;
        lengthKey = -1536608215;
        byteTable = new byte[]{};
        decodeSeed = 726356159;
    }

    /**
     * Builds a method name for reflective lookups from the key bytes into out[0].
     */
    private static void decodeMethodName(byte base, short shift, byte count, Object[] out) {
        // last is the final index, so the name has count * 3 + 1 characters; count 0 gives one
        // character.
        int last = count * 3;
        byte[] table = keyBytes;
        // Table reads begin at base * 3 + 4 and move forward one byte per character after the
        // first.
        int position = base * 3 + 4;
        // The first character is 104 - shift; each later one adds the next keyBytes entry to the
        // previous value.
        int value = 104 - shift;
        byte[] chars = new byte[last + 1];
        int index;
        if (table == null) {
            int nextPosition = position;
            nextPosition++;
            index = 0;
            value = position + last;
            position = nextPosition;
        } else {
            index = 0;
        }
        while (true) {
            chars[index] = (byte) value;
            int nextIndex = index + 1;
            // Stops after writing index last and before reading another table byte, so count 0
            // never reads keyBytes. The String constructor with a high byte of 0 turns each byte
            // into a char in 0..255.
            if (index == last) {
                out[0] = new String(chars, 0);
                return;
            }
            byte step = table[position];
            position++;
            index = nextIndex;
            value = step + value;
        }
    }

    /**
     * Assigns the additive table used by decodeMethodName; it runs first in the static
     * initializer.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyOffset = 150;
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler accepts throwing any
     * Throwable, and the cast is erased at run time. Callers write throw rethrow(x) so the
     * compiler sees the path end; the method itself never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
