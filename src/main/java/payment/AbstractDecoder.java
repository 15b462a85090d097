/*
 * Stores and reads entries in SnappyDB databases through two shared handles: mainDb, which holds
 * plain objects and arrays, and altDb, which holds values encrypted with
 * ServiceLocator.getGkHolder(). Writes and deletes go through the shared RetryStrategy. If a retry
 * is already scheduled, the work is queued as a BooleanSupplier and true is returned. Otherwise it
 * runs at once: success resets the strategy, and failure registers the failure and calls the same
 * method again. Reads first try ServiceLocator.getPolicyStore(), then open the database under
 * LockHolder2.LOCK, read the entry, cache it in the policy store and close the handle in a finally
 * block. Subclasses must supply both database names, the default bytes and a reset hook, and
 * failures are sent as analytics requests whose text is built by decodeString.
 */
package payment;

import app.payment.AnalyticsEvent;
import app.payment.AnalyticsKey;
import app.payment.AppContext;
import app.payment.ByteUtils;
import app.payment.DecryptException;
import app.payment.EventBus2;
import app.payment.EventDispatcher;
import app.payment.Key2;
import app.payment.RequestFactory;
import app.payment.KeyMissingException;
import app.payment.WriteException;
import app.payment.ReadException;
import app.payment.AppEvent;
import app.payment.FailureHandler;
import app.payment.ReflectionCache;
import app.payment.CipherState;
import app.payment.ServiceLocator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.esotericsoftware.kryo.KryoException;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.KeyIterator;
import com.snappydb.SnappydbException;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Handles a generic DB.
 */
@SuppressWarnings("ConstantConditions")
public abstract class AbstractDecoder {
    // Table used to rebuild the names of reflectively called methods.
    private static byte[] methodNameBytes;
    /**
     * Set to 245 by initTables. Its low two bits (3 & encodedSeed) become the start byte that
     * decodeMethodName uses for the second reflected method in decodeString.
     */
    private static int encodedSeed;
    // Running counters; several methods throw depending on their parity.
    private static int stepIndex = 0;
    private static int stepBase = 1;
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * XORed with a fixed constant before it goes to CipherState.prepare. It is also passed
     * unchanged as the third argument of every per-character reflected call in decodeString.
     */
    private static long seedKey = 6837090712198388473L;

    /**
     * One instance serves every write, delete and key check in this class. isRetryScheduled
     * chooses between queueing and running now, reset follows a success, and registerFailure
     * follows a failure. Retry state is therefore shared across unrelated entries and databases.
     */
    protected final RetryStrategy syncHelper = new RetryStrategy();
    /**
     * Opened by openMainDb and closed by closeMainDb around each main-database operation. It
     * carries unencrypted values, arrays and the entries removed by deleteEntry.
     */
    protected DB mainDb;
    /**
     * Opened by readBytesFrom. It holds the encrypted entries written by putWithFallback and read
     * by readValue, and it is also scanned by hasKeys and cleared by deleteFromAlt.
     */
    protected DB altDb;

    static {
        // Runs once, at class load, so methodNameBytes and encodedSeed are assigned before any
        // decodeString or decodeMethodName call can read them.
        initTables();
    }

    /**
     * Decodes an encoded string and stores the result in {@code out[0]}.
     */
    private static void decodeString(int byteLen, String carrier, Object[] out) {
        try {
            char[] arr;
            if (carrier != null) {
                int i = stepBase + 49;
                stepIndex = i % 128;
                if (i % 2 != 0) {
                    carrier.toCharArray();
                    throw null;
                }
                arr = carrier.toCharArray();
            } else {
                arr = null;
            }
            CipherState cfg = new CipherState();
            // prepare receives the XORed seed, the carrier's characters (null when carrier is
            // null) and byteLen. In the array it returns, indexes 0 to 3 act as a four-char key
            // block, and the decoded text is written from index 4 onwards.
            char[] cooked = CipherState.prepare(seedKey ^ 0x7506d8232cb58a1fL, arr, byteLen);
            cfg.position = 4;
            // Each char from index 4 onwards is rewritten in place. The char is XORed with the key
            // char at position % 4, and that value, its offset (position - 4) and seedKey go to a
            // reflected static method whose returned Character replaces it.
            while (cfg.position < cooked.length) {
                int step = stepBase + 77;
                stepIndex = step % 128;
                cfg.offset = cfg.position - 4;
                int index = cfg.position;
                long mixed = cooked[cfg.position] ^ cooked[cfg.position % 4];
                long offset = cfg.offset;
                long key = seedKey;
                char v;
                try {
                    Object[] charArgs = new Object[3];
                    charArgs[2] = key;
                    charArgs[1] = offset;
                    charArgs[0] = mixed;
                    // Each reflected Method is resolved once and cached in ReflectionCache.methods
                    // under a fixed id. Later iterations and later calls skip loadClass and the
                    // name rebuilding.
                    Object method = ReflectionCache.methods.get(-810723239);
                    if (method == null) {
                        long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                (char) (61484 - (packed < 0L ? -1 : packed == 0L ? 0 : 1)),
                                641 - ExpandableListView.getPackedPositionChild(0L),
                                41 - TextUtils.lastIndexOf("", '0'));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        Object[] methodName = new Object[1];
                        decodeMethodName(b, b1, (byte) (b1 + 1), methodName);
                        method = type.getMethod((String) methodName[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-810723239, method);
                    }
                    v = (Character) ((Method) method).invoke(null, charArgs);
                } catch (Throwable t) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // Rethrowing the cause lets the target's own exception propagate, and the
                    // outer catch passes it through sneakyThrow.
                    Throwable cause = t.getCause();
                    if (cause != null) throw cause;
                    throw t;
                }
                cooked[index] = v;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cfg;
                    advanceArgs[0] = cfg;
                    Object method = ReflectionCache.methods.get(1714602318);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                (char) (TextUtils.indexOf("", '0') + 28963),
                                TextUtils.lastIndexOf("", '0', 0) + 589,
                                Color.red(0) + 54);
                        byte b = (byte) (3 & encodedSeed);
                        byte b1 = (byte) -b;
                        Object[] methodName = new Object[1];
                        decodeMethodName(b, b1, (byte) (b1 + 1), methodName);
                        method = type.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1714602318, method);
                    }
                    ((Method) method).invoke(null, advanceArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) throw cause;
                    throw t;
                }
                int haystack = stepIndex + 67;
                stepBase = haystack % 128;
            }
            // The string skips the four key chars at the front, so its length is cooked.length -
            // 4. The decoded text is handed back through out[0] because the method returns void.
            out[0] = new String(cooked, 4, cooked.length - 4);
        } catch (Throwable t) { throw sneakyThrow(t); }
    }

    /**
     * Open the DB named by {@link #getDefaultKey()} and return {@link #getDefaultBytes()}.
     */
    protected byte[] readDefaultBytes() throws SnappydbException {
        int i = counterA + 11;
        counterB = i % 128;
        int i2 = i % 2;
        // Opens the alt database under the name from getDefaultKey(), not getDefaultDbName().
        // Default-key reads and deletes therefore use a different database from the main-database
        // paths.
        final byte[] bytes = readBytesFrom(getDefaultKey());
        if (i2 == 0) {
            int i3 = 48 / 0;
        }
        return bytes;
    }

    /**
     * Open the alt DB if it isn't open yet.
     *
     * @param dbName The DB name.
     * @return The bytes from {@link #getDefaultBytes()}.
     */
    public byte[] readBytesFrom(final String dbName) throws SnappydbException {
        int i = counterA + 119;
        counterB = i % 128;
        // The subclass bytes are fetched before any database work and are returned unchanged, so
        // the result never depends on dbName or on whether the open succeeds.
        byte[] bytes = getDefaultBytes();
        DB db = getAltDb();
        if (i % 2 == 0) {
            int i2 = 35 / 0;
        }
        // Only the handle's open state is checked, not its name. If altDb is still open on another
        // database, it is reused and dbName is ignored, so callers rely on closeAltDb having run
        // at the end of the previous operation.
        if (db == null || !getAltDb().isOpen()) {
            // Replaces the field, so callers must fetch getAltDb() after this call. Any reference
            // taken before it would point to the old handle.
            altDb = DBFactory.open(AppContext.getAppContext(), dbName);
            int i3 = counterB + 93;
            counterA = i3 % 128;
        }
        return bytes;
    }

    /**
     * Open the default DB according to {@link #getDefaultDbName()}
     */
    protected void openDefaultDb() throws SnappydbException {
        int i = counterA + 125;
        counterB = i % 128;
        // Opens the main database under the subclass name. getDefaultDbName throws
        // UnsupportedOperationException unless a subclass overrides it.
        openMainDb(getDefaultDbName());
        int i3 = counterA + 51;
        counterB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Open a DB and set it to {@link #mainDb}, unless it is already open.
     *
     * @param dbName The DB name.
     */
    protected void openMainDb(String dbName) throws SnappydbException {
        // A handle that is still open is kept whatever database it points at, so dbName only takes
        // effect after closeMainDb. Every raw read and write closes at the end of its locked block
        // for this reason.
        if (getMainDb() != null) {
            int i = counterB + 109;
            counterA = i % 128;
            if (getMainDb().isOpen()) {
                return;
            }
        }
        mainDb = DBFactory.open(AppContext.getAppContext(), dbName);
        int i = counterB + 61;
        counterA = i % 128;
    }

    /**
     * Close the alt DB, ignoring errors.
     */
    protected void closeAltDb() {
        // SnappydbException from close is swallowed, so this can run in finally blocks (readValue,
        // hasKeys) without replacing the exception already in flight.
        try {
            if (getAltDb() != null && getAltDb().isOpen()) {
                int i = counterB + 103;
                counterA = i % 128;
                getAltDb().close();
                if (i % 2 != 0) {
                    throw null;
                }
            }
        } catch (SnappydbException e) {
            return;
        }
        int i = counterA + 3;
        counterB = i % 128;
    }

    /**
     * Close the main DB.
     */
    protected void closeMainDb() throws SnappydbException {
        // Unlike closeAltDb, a SnappydbException from close propagates. In readObject's and
        // readList's finally blocks it would replace the caller's missing-entry exception.
        if (getMainDb() != null && getMainDb().isOpen()) {
            int i = counterB + 47;
            counterA = i % 128;
            getMainDb().close();
            int i3 = counterB + 65;
            counterA = i3 % 128;
        }
        int i = counterB + 41;
        counterA = i % 128;
    }

    /**
     * @param name  The dbWrite entry name.
     * @param value The entry value.
     * @return true if the entry has been saved, false else
     */
    protected <T> boolean putObject(final String name, final T value) {
        int i = counterA + 5;
        counterB = i % 128;
        // Targets the alt database named by getDefaultKey(), so the value is stored encrypted.
        // tryPutObjectIn turns RetryStrategyException into false.
        boolean saved = tryPutObjectIn(getDefaultKey(), name, value);
        int i3 = counterA + 123;
        counterB = i3 % 128;
        return saved;
    }

    /**
     * Save the asset in the dbWrite given
     *
     * @param dbName The dbWrite name.
     * @param key    The key to save the value
     * @param value  The object value.
     * @return true if dbOK, false else
     */
    protected <T> boolean putValueIn(String dbName, String key, T value) {
        int i = counterB + 115;
        counterA = i % 128;
        // Same encrypted write as putObject, but into the named database, with retry exhaustion
        // also mapped to false.
        boolean tryPutObjectIn = tryPutObjectIn(dbName, key, value);
        int i3 = counterB + 85;
        counterA = i3 % 128;
        return tryPutObjectIn;
    }

    /**
     * Save a new entry in a dbWrite without a buffer
     *
     * @param dbName The dbWrite name.
     * @param name   The entry name.
     * @param value  The object to save.
     * @return true if the object has been saved, false else.
     */
    protected <T> boolean tryPutObjectIn(final String dbName, final String name, final T value) {
        int i = counterB + 93;
        counterA = i % 128;
        boolean putInternal;
        try {
            if (i % 2 != 0) {
                putInternal(dbName, name, value);
                throw null;
            }
            // Retry exhaustion is reported only as a false return. Unlike putValueWithLog, no
            // analytics request or event is sent.
            putInternal = putInternal(dbName, name, value);
        } catch (RetryStrategyException ignored) {
            return false;
        }
        int i3 = counterB + 117;
        counterA = i3 % 128;
        return putInternal;
    }

    /**
     * Encrypted write into the default-key database that lets RetryStrategyException reach the
     * caller instead of mapping it to false.
     */
    protected <T> boolean putDefaultObject(String name, T value) throws RetryStrategyException {
        int i = counterB + 87;
        counterA = i % 128;
        boolean v = putValueChecked(getDefaultKey(), name, value);
        int i3 = counterA + 49;
        counterB = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 93 / 0;
        }
        return v;
    }

    protected <T> boolean putValueChecked(final String dbKey, final String touchId, final T value) throws RetryStrategyException {
        int i = counterB + 113;
        counterA = i % 128;
        if (i % 2 != 0) {
            putInternal(dbKey, touchId, value);
            throw null;
        }
        // Delegates directly to putInternal, so the caller sees either putInternal's boolean or
        // its RetryStrategyException.
        boolean putInternal = putInternal(dbKey, touchId, value);
        int i2 = counterB + 45;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return putInternal;
    }

    protected <T> boolean putDefaultChecked(String name, T value) {
        int i = counterB + 107;
        counterA = i % 128;
        // Default-key variant of putValueWithLog: it never throws for retry exhaustion and reports
        // that case before returning false.
        boolean putWithLog = putValueWithLog(getDefaultKey(), name, value);
        int i3 = counterB + 97;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return putWithLog;
    }

    protected <T> boolean putValueWithLog(final String dbName, final String name, final T value) {
        int i = counterA + 109;
        counterB = i % 128;
        boolean putInternal;
        try {
            if (i % 2 == 0) {
                putInternal(dbName, name, value);
                ((Object) null).hashCode();
                throw null;
            }
            putInternal = putInternal(dbName, name, value);
        } catch (RetryStrategyException e) {
            Object[] eventArgs = new Object[2];
            Failure bug = new Failure(Failure.Type.DB_RETRY_STRATEGY, e.getMessage());
            RequestFactory.createRequestBuilder(AnalyticsEvent.DB_RETRY, AnalyticsKey.RETRY).addFailure(bug).highPriority().sendInBackground();
            EventDispatcher dispatcher = EventBus2.getInstance();
            eventArgs[0] = 3;
            eventArgs[1] = bug;
            dispatcher.post((AppEvent) AppEvent.create(eventArgs, 1015309135, -1015309126, 3));
            return false;
        }
        int i3 = counterB + 95;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return putInternal;
    }

    private <T> boolean putInternal(final String dbName, final String name, final T value) throws RetryStrategyException {
        int i = counterB + 27;
        counterA = i % 128;
        if (i % 2 != 0) {
            syncHelper.isRetryScheduled();
            throw null;
        }
        // With a retry already pending, the write is queued and the method returns true at once,
        // before anything is stored. true from this path means accepted, not saved.
        if (syncHelper.isRetryScheduled()) {
            syncHelper.scheduleRetry(new BooleanSupplier() {
                private static int assistIndex = 1;
                private static int assistStep;

                @Override
                public boolean getAsBoolean() {
                    int index = assistIndex;
                    int i1 = -2 - ~(((index | 0x30) << 1) - (index ^ 0x30));
                    assistStep = i1 % 128;
                    // Runs the encrypted write with the captured database name, key and value when
                    // the strategy invokes the supplier, returning putWithFallback's result to
                    // that caller.
                    boolean saved = AbstractDecoder.this.putWithFallback(dbName, name, value);
                    int index2 = assistIndex;
                    int i2 = (index2 ^ 0x6c) + ((index2 & 0x6c) << 1) - 1;
                    assistStep = i2 % 128;
                    return saved;
                }
            });
        } else {
            // No retry pending, so the write runs now. Success clears the strategy's failure state
            // and returns true.
            boolean putWithFallback = putWithFallback(dbName, name, value);
            if (putWithFallback) {
                int i2 = counterA + 121;
                counterB = i2 % 128;
                syncHelper.reset();
                return putWithFallback;
            }
            // The failure is counted, then the method calls itself. The chain stops when a later
            // pass succeeds, when a pass finds a retry scheduled and queues, or when a syncHelper
            // call throws RetryStrategyException.
            syncHelper.registerFailure();
            // The recursive result is discarded. After it returns, this pass still reports true.
            putInternal(dbName, name, value);
            int i2 = counterA + 37;
            counterB = i2 % 128;
        }
        return true;
    }

    <T> boolean putWithFallback(final String dbName, final String name, final T value) {
        // Every raw database access in this class holds LockHolder2.LOCK, because mainDb and altDb
        // are shared fields that each operation opens, uses and closes in turn.
        synchronized (LockHolder2.LOCK) {
            try {
                // Called only to make sure altDb is open. Its returned bytes are ignored.
                readBytesFrom(dbName);
                // The GK holder encrypts the value before it is stored, so readValue has to
                // decrypt what it reads back from this database.
                getAltDb().put(name, ServiceLocator.getGkHolder().encrypt(value));
                // The policy store receives the unencrypted value, which is what readValue returns
                // on a cache hit.
                ServiceLocator.getPolicyStore().put(dbName, name, value);
                // Reached only after both puts succeed. On any caught exception the method returns
                // with altDb still open, and the next readBytesFrom reuses that handle.
                closeAltDb();
            } catch (KeyMissingException e) {
                int blue = Color.blue(0);
                Object[] out = new Object[1];
                decodeString(blue, "", out);
                reportUnsupported(((String) out[0]).intern());
                return false;
            } catch (SnappydbException | ReadException | WriteException e2) {
                String message = e2.getMessage();
                int start = TextUtils.indexOf("", "", 0);
                Object[] out = new Object[1];
                decodeString(start, "", out);
                String str = message + ((String) out[0]).intern() + name;
                RequestFactory.RequestBuilder addString = RequestBuilder
                        .createRequestBuilder(AnalyticsEvent.DB_ERROR, AnalyticsKey.ERROR)
                        .addFailure(new Failure(Failure.Type.BAD_DECRYPT_DB_ELEMENT, str))
                        .addString(Key2.ENTRY_KEY, name);
                Key2 detail = Key2.DETAIL;
                int length = ViewConfiguration.getJumpTapTimeout() >> 16;
                Object[] detailOut = new Object[1];
                decodeString(length, "", detailOut);
                addString.addString(detail, ((String) detailOut[0]).intern())
                        .addPayload(ServiceLocator.getAchHolder().getPayload())
                        .sendAll();
                return false;
            }
        }
        return true;
    }

    /**
     * Sends an UNSUPPORTED_DEVICE failure with decoded message text, the caller's string under
     * DETAIL and the ACH payload. It uses sendAll rather than the sendInBackground used for retry
     * failures.
     */
    private void reportUnsupported(String key) {
        int resolveSize = View.resolveSize(0, 0);
        Object[] out = new Object[1];
        decodeString(resolveSize, "", out);
        String message = ((String) out[0]).intern();
        RequestFactory
                .createRequestBuilder(AnalyticsEvent.DB_ERROR, AnalyticsKey.ERROR)
                .addFailure(new Failure(Failure.Type.UNSUPPORTED_DEVICE, message))
                .addString(Key2.DETAIL, key)
                .addPayload(ServiceLocator.getAchHolder().getPayload())
                .sendAll();
        int i = counterA + 73;
        counterB = i % 128;
    }

    /**
     * Save an array of string asset in the default dbWrite given.
     *
     * @param name  The asset name.
     * @param value The asset object.
     * @return true if the asset has been saved into dbWrite, false else.
     */
    protected <T extends Serializable> boolean putArray(final String name, final T[] value) {
        int i = counterB + 85;
        counterA = i % 128;
        int i2 = i % 2;
        // Arrays go to the main database named by getDefaultDbName() and are stored unencrypted,
        // unlike single objects written by putObject.
        boolean putArrayIn = putArrayIn(getDefaultDbName(), name, value);
        if (i2 != 0) {
            int i3 = 72 / 0;
        }
        return putArrayIn;
    }

    /**
     * Save an array of string asset in the dbWrite given.
     *
     * @param dbName The dbWrite name.
     * @param key    The asset name.
     * @param value  The asset object.
     * @return true if the asset has been saved into dbWrite, false else.
     */
    protected <T extends Serializable> boolean putArrayIn(final String dbName, final String key, final T[] value) {
        int i = counterA + 77;
        counterB = i % 128;
        boolean putArrayInternal;
        try {
            if (i % 2 == 0) {
                putArrayInternal(dbName, key, value);
                throw null;
            }
            // Retry exhaustion becomes false with no report. Any other outcome is
            // putArrayInternal's result.
            putArrayInternal = putArrayInternal(dbName, key, value);
        } catch (RetryStrategyException ignored) {
            return false;
        }
        int i3 = counterA + 33;
        counterB = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 0 / 0;
        }
        return putArrayInternal;
    }

    /**
     * @param name  The asset name
     * @param value The array value to save
     * @param <T>   The dataType of the array
     * @return true if the dbOk, false else
     */
    protected <T extends Serializable> boolean putArrayDefault(final String name,
                                                               final T[] value) throws RetryStrategyException {
        int i = counterA + 13;
        counterB = i % 128;
        int i2 = i % 2;
        // Default-database array write that lets RetryStrategyException propagate.
        boolean v = putArrayChecked(getDefaultDbName(), name, value);
        if (i2 == 0) {
            int i3 = 33 / 0;
        }
        return v;
    }

    protected <T extends Serializable> boolean putArrayChecked(final String dbName,
                                                               final String key, final T[] value) throws RetryStrategyException {
        int i = counterA + 37;
        counterB = i % 128;
        // Named-database array write that lets RetryStrategyException propagate.
        boolean v = putArrayInternal(dbName, key, value);
        int i3 = counterB + 45;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return v;
    }

    /**
     * Save an array of string asset in the default dbWrite given.
     *
     * @param name  The asset name.
     * @param value The asset object.
     * @return true if the asset has been saved into dbWrite, false else.
     */
    protected <T extends Serializable> boolean tryPutArray(final String name, final T[] value) {
        int i = counterB + 29;
        counterA = i % 128;
        int i2 = i % 2;
        // Default-database array write that reports retry exhaustion through tryPutArrayIn rather
        // than throwing.
        boolean tryPutArrayIn = tryPutArrayIn(getDefaultDbName(), name, value);
        if (i2 != 0) {
            int i3 = 87 / 0;
        }
        return tryPutArrayIn;
    }

    /**
     * Save an array of string asset in the dbWrite given.
     *
     * @param dbName The dbWrite name.
     * @param key    The asset name.
     * @param value  The asset object.
     * @return true if the asset has been saved into dbWrite, false else.
     */
    protected <T extends Serializable> boolean tryPutArrayIn(final String dbName, final String key, final T[] value) {
        int i = counterB + 45;
        counterA = i % 128;
        boolean putArrayInternal;
        try {
            putArrayInternal = putArrayInternal(dbName, key, value);
        } catch (RetryStrategyException e) {
            Failure bug = new Failure(Failure.Type.DB_RETRY_STRATEGY, e.getMessage());
            RequestFactory.createRequestBuilder(AnalyticsEvent.DB_RETRY, AnalyticsKey.RETRY).addFailure(bug).sendInBackground();
            new FailureHandler().handle(bug);
            return false;
        }
        int i3 = counterB + 15;
        counterA = i3 % 128;
        return putArrayInternal;
    }

    private <T extends Serializable> boolean putArrayInternal(final String dbName, final String key,
                                                              final T[] value) throws RetryStrategyException {
        int i = counterA + 119;
        counterB = i % 128;
        // Same retry pattern as putInternal, around putArrayRaw. A queued write returns true at
        // once, a success resets the strategy, and a failure registers and recurses.
        if (syncHelper.isRetryScheduled()) {
            syncHelper.scheduleRetry(new BooleanSupplier() {
                private static int assistIndex;
                private static int assistStep = 1;

                @Override
                public boolean getAsBoolean() {
                    int step = assistStep;
                    int i1 = step ^ 0xb;
                    int i2 = -(-((step & 0xb) << 1));
                    int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
                    assistIndex = i3 % 128;
                    // The deferred array write runs with the captured arguments, and its result
                    // goes back to whoever invokes the supplier.
                    boolean putArrayRaw = AbstractDecoder.this.putArrayRaw(dbName, key, value);
                    int step2 = assistStep;
                    int i4 = (step2 ^ 0xd) + ((step2 & 0xd) << 1);
                    assistIndex = i4 % 128;
                    if (i4 % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return putArrayRaw;
                }
            });
        } else {
            boolean putArrayRaw = putArrayRaw(dbName, key, value);
            if (putArrayRaw) {
                int i3 = counterB + 81;
                counterA = i3 % 128;
                if (i3 % 2 != 0) {
                    syncHelper.reset();
                    ((Object) null).hashCode();
                    throw null;
                }
                syncHelper.reset();
                int i4 = counterA + 53;
                counterB = i4 % 128;
                if (i4 % 2 == 0) {
                    throw null;
                }
                return putArrayRaw;
            }
            // The failure is recorded and the write retried recursively. That result is discarded
            // and true is returned below.
            syncHelper.registerFailure();
            putArrayInternal(dbName, key, value);
        }
        return true;
    }

    <T extends Serializable> boolean putArrayRaw(final String dbName, final String key, final T[] value) {
        synchronized (LockHolder2.LOCK) {
            try {
                // Ensures mainDb is open. If it is still open on another database, that handle is
                // used for this write.
                openMainDb(dbName);
                // Stored as a SnappyDB array, which readList later reads back with getArray and
                // the element class.
                getMainDb().put(key, value);
                // The policy store is updated only after the database put succeeds. On
                // SnappydbException the cached value is unchanged and mainDb is left open.
                ServiceLocator.getPolicyStore().put(dbName, key, value);
                closeMainDb();
            } catch (SnappydbException e) {
                return false;
            }
        }
        return true;
    }

    protected <T> boolean putValueToDefault(String name, T value) {
        int i = counterA + 39;
        counterB = i % 128;
        // Writes to the main default database and reports retry exhaustion only as false.
        boolean putValueQuietly = putValueQuietly(getDefaultDbName(), name, value);
        int i3 = counterA + 39;
        counterB = i3 % 128;
        return putValueQuietly;
    }

    protected <T> boolean putValueQuietly(String dbName, String key, T value) {
        int i = counterA + 75;
        counterB = i % 128;
        boolean putValueChecked;
        try {
            // Goes through putValueChecked2, so the value lands unencrypted in the main database,
            // not in the encrypted alt database that putObject writes to.
            putValueChecked = putValueChecked2(dbName, key, value);
        } catch (RetryStrategyException e) {
            return false;
        }
        int i3 = counterA + 97;
        counterB = i3 % 128;
        return putValueChecked;
    }

    /**
     * Save the String asset in the default dbWrite given.
     *
     * @param touchId The asset name.
     * @param value   The asset object.
     * @return true if the asset has been saved into dbWrite, false else.
     */
    protected <T> boolean putCheckedValue(String touchId, T value) throws RetryStrategyException {
        int i = counterB + 83;
        counterA = i % 128;
        int i2 = i % 2;
        String defaultDbName = getDefaultDbName();
        if (i2 != 0) {
            putValueStrict(defaultDbName, touchId, value);
            throw null;
        }
        // Unencrypted write into the main default database that lets RetryStrategyException reach
        // the caller.
        return putValueStrict(defaultDbName, touchId, value);
    }

    /**
     * Save the String asset in the dbWrite given.
     *
     * @param dbName  The dbWrite name
     * @param touchId The asset name
     * @param value   The asset value
     * @return true if the asset has been saved into dbWrite, false else.
     */
    protected <T> boolean putValueStrict(String dbName, String touchId, T value) throws RetryStrategyException {
        int i = counterB + 121;
        counterA = i % 128;
        // Named-database form of putCheckedValue that delegates directly to putValueChecked2.
        boolean putValueChecked2 = putValueChecked2(dbName, touchId, value);
        int i3 = counterB + 1;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return putValueChecked2;
    }

    protected <T> boolean putValueSafe(final String asset, final T value) {
        int i = counterA + 63;
        counterB = i % 128;
        // Unencrypted write into the main default database with retry failures reported instead of
        // thrown.
        boolean putValueSafeIn = putValueSafeIn(getDefaultDbName(), asset, value);
        int i3 = counterA + 65;
        counterB = i3 % 128;
        return putValueSafeIn;
    }

    /**
     * Save an asset in the dbWrite given.
     *
     * @param name  The asset name.
     * @param value The asset value.
     * @return true if the object has been saved, false else.
     */
    protected <T> boolean putValueSafeIn(final String dbName, final String name, final T value) {
        int i = counterA + 117;
        counterB = i % 128;
        boolean putValueChecked2;
        try {
            putValueChecked2 = putValueChecked2(dbName, name, value);
        } catch (RetryStrategyException e) {
            // Retry exhaustion is sent as a background DB_RETRY request and passed to a new
            // FailureHandler, then reported as false.
            Failure bug = new Failure(Failure.Type.DB_RETRY_STRATEGY, e.getMessage());
            RequestFactory.createRequestBuilder(AnalyticsEvent.DB_RETRY, AnalyticsKey.RETRY).addFailure(bug).sendInBackground();
            new FailureHandler().handle(bug);
            return false;
        }
        int i3 = counterA + 59;
        counterB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return putValueChecked2;
    }

    /**
     * Save the asset in the dbWrite given.
     *
     * @param key   The asset name.
     * @param value The asset object.
     * @return true if the asset has been saved into dbWrite, false else.
     */
    protected <T> boolean putValueChecked2(String dbName, String key, T value) throws RetryStrategyException {
        // Same queue, reset or register-and-recurse pattern as putInternal, around the unencrypted
        // putValueRaw.
        if (syncHelper.isRetryScheduled()) {
            syncHelper.scheduleRetry(new BooleanSupplier() {
                private static int assistIndex;
                private static int assistStep = 1;

                @Override
                public boolean getAsBoolean() {
                    int step = assistStep;
                    int i1 = (step ^ 0x22) + ((step & 0x22) << 1) - 1;
                    assistIndex = i1 % 128;
                    // The deferred unencrypted write runs with the captured arguments, and its
                    // result is returned to the supplier's caller.
                    boolean putValueRaw = AbstractDecoder.this.putValueRaw(dbName, key, value);
                    int index = assistIndex;
                    int i2 = (index & 0x67) + (index | 0x67);
                    assistStep = i2 % 128;
                    return putValueRaw;
                }
            });
        } else {
            boolean putValueRaw = putValueRaw(dbName, key, value);
            if (putValueRaw) {
                int i = counterA + 45;
                counterB = i % 128;
                if (i % 2 == 0) {
                    syncHelper.reset();
                    int i2 = 23 / 0;
                } else {
                    syncHelper.reset();
                }
                int i2 = counterB + 103;
                counterA = i2 % 128;
                return putValueRaw;
            }
            // The failure is recorded and the write retried recursively. The recursive result is
            // ignored and true is returned.
            syncHelper.registerFailure();
            putValueChecked2(dbName, key, value);
        }
        return true;
    }

    <T> boolean putValueRaw(final String dbName, final String name, final T value) {
        synchronized (LockHolder2.LOCK) {
            try {
                // Reuses mainDb if it is still open, even on another database. The closeMainDb at
                // the end is what lets the next call switch databases.
                openMainDb(dbName);
                // The value is stored as is, without the GK encryption that putWithFallback
                // applies.
                getMainDb().put(name, value);
                ServiceLocator.getPolicyStore().put(dbName, name, value);
                closeMainDb();
            } catch (SnappydbException e) {
                // On SnappydbException the policy-store update and the close are skipped, so
                // mainDb stays open and false is returned.
                return false;
            }
        }
        return true;
    }

    /**
     * @param key       The dbWrite name
     * @param name      The dbWrite entry name
     * @param e         The exception thrown when the entry can't be read
     * @param deleteKey If the entry must be deleted when read.
     */
    protected <T, EXCEPTION extends Exception> T getValue(final String key, final String name,
                                                          EXCEPTION e, final boolean deleteKey)
            throws SnappydbException, EXCEPTION {
        int i = counterB + 73;
        counterA = i % 128;
        // Reads from the named encrypted database with resetOnFailure true, so outside debug a
        // decryption failure runs onReset instead of throwing at once.
        T value = readValue(key, name, e, deleteKey, true);
        int i3 = counterB + 89;
        counterA = i3 % 128;
        return value;
    }

    protected <T, EXCEPTION extends Exception> T getDefaultValue(String name, EXCEPTION e,
                                                                 boolean deleteKey)
            throws SnappydbException, EXCEPTION {
        int i = counterA + 119;
        counterB = i % 128;
        // Reads from the default-key database with resetOnFailure true.
        T readValue = readValue(getDefaultKey(), name, e, deleteKey, true);
        int i2 = counterB + 81;
        counterA = i2 % 128;
        return readValue;
    }

    protected <T, EXCEPTION extends Exception> T getValueRaw(String key, String name, EXCEPTION e,
                                                             boolean deleteKey, boolean resetOnFailure)
            throws SnappydbException, EXCEPTION {
        int i = counterB + 27;
        counterA = i % 128;
        // Passes every flag through unchanged, for callers that need resetOnFailure false.
        T readValue = readValue(key, name, e, deleteKey, resetOnFailure);
        int i3 = counterA + 93;
        counterB = i3 % 128;
        return readValue;
    }

    protected <T, EXCEPTION extends Exception> T getDefaultValueCached(String name, EXCEPTION e,
                                                                       boolean deleteKey,
                                                                       boolean resetOnFailure)
            throws SnappydbException, EXCEPTION {
        int i = counterB + 101;
        counterA = i % 128;
        // Default-key read with the caller's choice of resetOnFailure.
        T readValue = readValue(getDefaultKey(), name, e, deleteKey, resetOnFailure);
        int i3 = counterA + 39;
        counterB = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 69 / 0;
        }
        return readValue;
    }

    protected <T, EXCEPTION extends Exception> T getValueCached(String dbName, String key, EXCEPTION e, boolean deleteKey)
            throws SnappydbException, EXCEPTION {
        int i = counterA + 9;
        counterB = i % 128;
        // Behaves exactly like getValue: named database, resetOnFailure true.
        T t = readValue(dbName, key, e, deleteKey, true);
        int i2 = counterB + 85;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 17 / 0;
        }
        return t;
    }

    /**
     * @param keyEntry       The dbWrite name
     * @param keyEntityName  The dbWrite entry name
     * @param e              The exception thrown when the entry can't be read
     * @param deleteKey      If the entry must be deleted when read.
     * @param resetOnFailure If a decryption failure resets the store instead of deleting the entry and throwing.
     */
    protected <T, EXCEPTION extends Exception> T readValue(String keyEntry, String keyEntityName,
                                                           EXCEPTION e,
                                                           boolean deleteKey,
                                                           boolean resetOnFailure)
            throws SnappydbException, EXCEPTION {
        // A cache hit returns the stored unencrypted object without opening the database, so
        // deleteKey has no effect on this path.
        if (ServiceLocator.getPolicyStore().contains(keyEntry, keyEntityName)) {
            return ServiceLocator.getPolicyStore().get(keyEntry, keyEntityName);
        }
        synchronized (LockHolder2.LOCK) {
            try {
                // Opens altDb unless a handle is already open. Only the returned handle, not the
                // bytes, is used here.
                readBytesFrom(keyEntry);
                if (getAltDb().exists(keyEntityName)) {
                    // Entries here were encrypted by putWithFallback and come back as a boxed Byte
                    // array.
                    Byte[] objectByte = getAltDb().getObjectArray(keyEntityName, Byte.class);
                    // The entry is deleted before decryption starts, so with deleteKey set the
                    // stored copy is gone even if decryption then fails.
                    if (deleteKey) {
                        deleteKey(getAltDb(), keyEntry, keyEntityName);
                    }
                    try {
                        // decrypt returns the object. The callback receives decoded bytes, deletes
                        // the entry from the main default database through writeWithRetry and, if
                        // that reports true, stores the decoded object again through putObject
                        // into the encrypted default-key database.
                        Object object = ServiceLocator
                                .getGkHolder()
                                .decrypt(objectByte, new DecryptCallback() {
                                    private static int assistStep = 1;
                                    private static int assistIndex;

                                    @Override
                                    public void onDecrypted(byte[] bytes) {
                                        int index = assistIndex;
                                        int i1 = index ^ 0x19;
                                        int i2 = (index & 0x19) << 1;
                                        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
                                        assistStep = i3 % 128;
                                        boolean cleared;
                                        if (i3 % 2 == 0) {
                                            cleared = writeWithRetry(keyEntityName);
                                            int i4 = 79 / 0;
                                        } else {
                                            cleared = writeWithRetry(keyEntityName);
                                        }
                                        if (cleared) {
                                            try {
                                                // Any exception while decoding or saving is dropped
                                                // so that it cannot interrupt the decrypt call that
                                                // invoked this callback.
                                                AbstractDecoder.this.putObject(keyEntityName,
                                                        ByteUtils.toObject(ServiceLocator.getGqHolder().decode(bytes)));
                                                int index2 = assistIndex;
                                                int i5 = index2 ^ 0x7b;
                                                int i6 = (index2 & 0x7b | i5) << 1;
                                                int i7 = -i5;
                                                int i8 = (i6 ^ i7) + ((i6 & i7) << 1);
                                                assistStep = i8 % 128;
                                            } catch (Exception ignored) {
                                                // Re-saving the entry is best effort.
                                            }
                                        }
                                        int step = assistStep;
                                        int i9 = step & 0x29;
                                        int i10 = ((step ^ 0x29 | i9) << 1) - ((step | 0x29) & ~i9);
                                        assistIndex = i10 % 128;
                                    }
                                });
                        // Caches the decrypted object, so later reads of the same entry skip the
                        // database and decryption.
                        ServiceLocator.getPolicyStore().put(keyEntry, keyEntityName, object);
                        return (T) object;
                    } catch (KeyMissingException e4) {
                        long packed = ExpandableListView.getPackedPositionForGroup(0);
                        int length = packed < 0L ? -1 : packed == 0L ? 0 : 1;
                        Object[] out = new Object[1];
                        decodeString(length, "", out);
                        reportUnsupported(((String) out[0]).intern());
                    } catch (ReadException | DecryptException e5) {
                        // The decrypt or read failure is reported as BAD_DECRYPT_DB_ELEMENT, with
                        // the message, decoded text and entry name, the entry key, a decoded
                        // DETAIL string and the ACH payload.
                        String message = e5.getMessage();
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int length = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1;
                        Object[] out = new Object[1];
                        decodeString(length, "", out);
                        String str = message + ((String) out[0]).intern() + keyEntityName;
                        RequestFactory.RequestBuilder addString = RequestBuilder
                                .createRequestBuilder(AnalyticsEvent.DB_ERROR, AnalyticsKey.ERROR)
                                .addFailure(new Failure(Failure.Type.BAD_DECRYPT_DB_ELEMENT, str))
                                .addString(Key2.ENTRY_KEY, keyEntityName);
                        Key2 detail = Key2.DETAIL;
                        int detailLength = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                        Object[] objArr = new Object[1];
                        decodeString(detailLength, "", objArr);
                        RequestFactory.RequestBuilder addString2 = addString.addString(detail, ((String) objArr[0]).intern())
                                .addPayload(ServiceLocator.getAchHolder().getPayload());
                        // Outside debug with resetOnFailure false, the entry is deleted and the
                        // caller's exception thrown before the report is sent. With resetOnFailure
                        // true, onReset runs and the report is sent. In debug, an EXTRA_DETAIL
                        // string is added, nothing is deleted and nothing is reset.
                        if (!EventDispatcher.isDebug) {
                            if (!resetOnFailure) {
                                deleteKey(getAltDb(), keyEntry, keyEntityName);
                                throw e;
                            }
                            onReset();
                            EventBus2.getSharedInstance();
                        } else {
                            Key2 extraDetail = Key2.EXTRA_DETAIL;
                            int opacity = Drawable.resolveOpacity(0, 0);
                            Object[] objArr2 = new Object[1];
                            decodeString(opacity, "", objArr2);
                            addString2.addString(extraDetail, ((String) objArr2[0]).intern());
                        }
                        addString2.sendAll();
                    }
                }
            } finally {
                // Runs on every exit, including the successful return above, so altDb is closed
                // once the lock is released.
                closeAltDb();
            }
            // Reached when the entry does not exist or a decryption failure was only reported. The
            // caller-supplied exception signals that no value is available.
            throw e;
        }
    }

    protected <T extends Serializable, EXCEPTION extends Exception> List<T> getDefaultList(
            String name, EXCEPTION e, Class<T> type) throws SnappydbException, EXCEPTION {
        int i = counterB + 67;
        counterA = i % 128;
        List<T> list;
        if (i % 2 != 0) {
            // Reads the array from the main default database. See readList for the cache and the
            // missing-entry rule.
            list = readList(getDefaultDbName(), name, e, type);
            int i2 = 54 / 0;
        } else {
            list = readList(getDefaultDbName(), name, e, type);
        }
        int i2 = counterB + 41;
        counterA = i2 % 128;
        return list;
    }

    protected <T extends Serializable, EXCEPTION extends Exception> List<T> readList(
            String dbEntry, String entryName, EXCEPTION e, Class<T> type) throws SnappydbException,
            EXCEPTION {
        // The policy store holds the array itself. On a miss the result is null and the database
        // is consulted.
        T[] array = ServiceLocator.getPolicyStore().get(dbEntry, entryName);
        if (array == null) {
            synchronized (LockHolder2.LOCK) {
                try {
                    openMainDb(dbEntry);
                    if (getMainDb().exists(entryName)) {
                        // Reads the array with the element class, matching how putArrayRaw stored
                        // it.
                        array = getMainDb().getArray(entryName, type);
                        ServiceLocator.getPolicyStore().put(dbEntry, entryName, array);
                    } else {
                        // A missing entry throws the caller's exception. The finally block still
                        // closes the main database.
                        throw e;
                    }
                } finally {
                    closeMainDb();
                }
            }
        }
        // Always returns a new ArrayList copy, so callers may modify the list without touching the
        // cached array.
        return new ArrayList<>(Arrays.asList(array));
    }

    /**
     * Retrieve a serializable asset from default dbWrite.
     *
     * @param name The asset to retrieve.
     * @param e    The Exception if the asset is missing.
     * @param type The type.
     * @return The object from the dbWrite.
     */
    protected <T, EXCEPTION extends Exception> T getDefaultObject(String name, EXCEPTION e,
                                                                  Class<T> type)
            throws SnappydbException, EXCEPTION {
        int i = counterB + 19;
        counterA = i % 128;
        T readObject;
        if (i % 2 != 0) {
            // Reads an unencrypted object from the main default database through readObject.
            readObject = readObject(getDefaultDbName(), name, e, type);
            int i2 = 21 / 0;
        } else {
            readObject = readObject(getDefaultDbName(), name, e, type);
        }
        int i2 = counterB + 95;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 33 / 0;
        }
        return readObject;
    }

    /**
     * Retrieve a serializable asset from a dbWrite.
     *
     * @param key  The dbWrite to read.
     * @param name The asset to retrieve.
     * @param exc  The exception.
     * @param type The asset type.
     */
    protected <T, EXCEPTION extends Exception> T readObject(String key, String name, EXCEPTION exc,
                                                            Class<T> type)
            throws SnappydbException, EXCEPTION {
        T obj;
        // A cache hit skips the database entirely and returns the cached instance.
        if (ServiceLocator.getPolicyStore().contains(key, name)) {
            return ServiceLocator.getPolicyStore().get(key, name);
        }
        synchronized (LockHolder2.LOCK) {
            try {
                openMainDb(key);
                boolean dbExists = getMainDb().exists(name);
                if (!dbExists) {
                    // A missing entry throws the caller's exception. The finally block closes
                    // mainDb before it propagates.
                    throw exc;
                }
                try {
                    obj = getMainDb().getObject(name, type);
                    ServiceLocator.getPolicyStore().put(key, name, obj);
                } catch (KryoException e) {
                    // A KryoException while deserializing is reported as the caller's exception,
                    // so a caller cannot tell a missing entry from an unreadable one.
                    throw exc;
                }
            } finally {
                closeMainDb();
            }
        }
        return obj;
    }

    /**
     * Delete a key from a dbWrite.
     *
     * @param db  The db connection.
     * @param key The key to delete.
     */
    protected void deleteKey(DB db, String dbName, String key) throws SnappydbException {
        int i = counterA + 45;
        counterB = i % 128;
        // The cache is invalidated before the database delete, so even if del throws, readValue
        // and readObject no longer return the old cached value.
        ServiceLocator.getPolicyStore().remove(dbName, key);
        db.del(key);
        int i3 = counterA + 61;
        counterB = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 14 / 0;
        }
    }

    /**
     * Delete an entry from the default DB through the retry strategy.
     *
     * @param name The entry key.
     */
    protected boolean clearEntry(final String name) {
        int i = counterB + 117;
        counterA = i % 128;
        try {
            // Deletes from the main default database with the shared retry pattern. A queued
            // delete returns true at once, and retry exhaustion becomes false.
            if (syncHelper.isRetryScheduled()) {
                syncHelper.scheduleRetry(new BooleanSupplier() {
                    private static int assistIndex;
                    private static int assistStep = 1;

                    @Override
                    public boolean getAsBoolean() {
                        int index = assistIndex;
                        int i1 = index & 0x4f;
                        int i2 = ((index ^ 0x4f | i1) << 1) - ~-((index | 0x4f) & ~i1) - 1;
                        assistStep = i2 % 128;
                        if (i2 % 2 == 0) {
                            // The deferred delete runs with the captured name, and its result goes
                            // back to the supplier's caller.
                            deleteEntry(name);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        return deleteEntry(name);
                    }
                });
            } else {
                boolean deleteEntry = deleteEntry(name);
                if (!deleteEntry) {
                    // The failure is recorded and the delete retried recursively, and true is
                    // returned whatever the recursive result.
                    syncHelper.registerFailure();
                    clearEntry(name);
                    return true;
                }
                int i3 = counterA + 109;
                counterB = i3 % 128;
                syncHelper.reset();
                if (i3 % 2 != 0) {
                    return deleteEntry;
                }
                ((Object) null).hashCode();
                throw null;
            }
        } catch (RetryStrategyException e) {
            return false;
        }
        int i3 = counterB + 75;
        counterA = i3 % 128;
        return true;
    }

    /**
     * Delete an entry from the default DB through the retry strategy.
     *
     * @param name The entry key.
     */
    protected boolean writeDefault(final String name) throws RetryStrategyException {
        int i = counterB + 53;
        counterA = i % 128;
        // Throwing variant of clearEntry: the same main-database delete, but
        // RetryStrategyException propagates to the caller.
        if (syncHelper.isRetryScheduled()) {
            syncHelper.scheduleRetry(new BooleanSupplier() {
                private static int assistIndex;
                private static int assistStep = 1;

                @Override
                public boolean getAsBoolean() {
                    int step = assistStep;
                    int i1 = (step ^ 0x67) + ((step & 0x67) << 1);
                    assistIndex = i1 % 128;
                    boolean deleteEntry = AbstractDecoder.this.deleteEntry(name);
                    int step2 = assistStep;
                    int i2 = step2 & 0x7d;
                    int i3 = ((step2 | 0x7d) & ~i2) - ~-(-(i2 << 1)) - 1;
                    assistIndex = i3 % 128;
                    if (i3 % 2 != 0) {
                        int i4 = 42 / 0;
                    }
                    return deleteEntry;
                }
            });
        } else {
            boolean deleteEntry = deleteEntry(name);
            if (deleteEntry) {
                syncHelper.reset();
                return deleteEntry;
            }
            // The failure is recorded and the delete retried recursively. The final return below
            // reports true.
            syncHelper.registerFailure();
            writeDefault(name);
        }
        int i3 = counterB + 75;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return true;
    }

    /**
     * Delete an entry from the default DB through the retry strategy, logging a bug when the
     * retry strategy fails.
     *
     * @param name The entry key.
     */
    protected boolean writeWithRetry(final String name) {
        try {
            // Same main-database delete as clearEntry, but retry exhaustion is sent as a DB_RETRY
            // request and passed to a new FailureHandler. readValue's decrypt callback uses it
            // before re-saving an entry.
            if (syncHelper.isRetryScheduled()) {
                syncHelper.scheduleRetry(new BooleanSupplier() {
                    private static int assistStep = 1;
                    private static int assistIndex;

                    @Override
                    public boolean getAsBoolean() {
                        int i1 = assistStep + 66;
                        int i2 = ~i1 + (i1 << 1);
                        assistIndex = i2 % 128;
                        boolean deleteEntry = AbstractDecoder.this.deleteEntry(name);
                        int step = assistStep;
                        int i3 = (step ^ 0x36) + ((step & 0x36) << 1) - 1;
                        assistIndex = i3 % 128;
                        return deleteEntry;
                    }
                });
            } else {
                boolean deleteEntry = deleteEntry(name);
                if (!deleteEntry) {
                    syncHelper.registerFailure();
                    writeWithRetry(name);
                    return true;
                }
                int i = counterB + 91;
                counterA = i % 128;
                syncHelper.reset();
                return deleteEntry;
            }
        } catch (RetryStrategyException e) {
            Failure bug = new Failure(Failure.Type.DB_RETRY_STRATEGY, e.getMessage());
            RequestFactory.createRequestBuilder(AnalyticsEvent.DB_RETRY,
                    AnalyticsKey.RETRY).addFailure(bug).sendInBackground();
            new FailureHandler().handle(bug);
            return false;
        }
        int i = counterA + 47;
        counterB = i % 128;
        return true;
    }

    boolean deleteEntry(String name) {
        synchronized (LockHolder2.LOCK) {
            try {
                // Always works on the database from getDefaultDbName(). The name argument is only
                // the entry key.
                openDefaultDb();
                // An entry that does not exist counts as a successful delete.
                if (getMainDb().exists(name)) {
                    deleteKey(getMainDb(), getDefaultDbName(), name);
                }
                closeMainDb();
            } catch (SnappydbException e) {
                // On SnappydbException, closeMainDb is skipped and false is returned, which sends
                // the caller's retry path to registerFailure.
                return false;
            }
        }
        return true;
    }

    /**
     * Delete an entry from the default key DB through the retry strategy.
     *
     * @param key The entry key.
     */
    protected boolean deleteValue(final String key) {
        int i = counterA + 3;
        counterB = i % 128;
        try {
            if (i % 2 == 0) {
                syncHelper.isRetryScheduled();
                throw null;
            }
            // Deletes from the encrypted default-key database through deleteFromAlt, with the
            // shared retry pattern. Retry exhaustion is mapped to false without a report.
            if (syncHelper.isRetryScheduled()) {
                syncHelper.scheduleRetry(new BooleanSupplier() {
                    private static int assistIndex;
                    private static int assistStep = 1;

                    @Override
                    public boolean getAsBoolean() {
                        int step = assistStep;
                        int i1 = ((step | 0x59) << 1) - (step ^ 0x59);
                        assistIndex = i1 % 128;
                        if (i1 % 2 != 0) {
                            deleteFromAlt(key);
                            throw null;
                        }
                        return deleteFromAlt(key);
                    }
                });
            } else {
                boolean deleteFromAlt = deleteFromAlt(key);
                if (deleteFromAlt) {
                    int i3 = counterA + 7;
                    counterB = i3 % 128;
                    syncHelper.reset();
                    return deleteFromAlt;
                }
                // The failure is recorded and the delete retried recursively. The recursive result
                // is ignored and true is returned.
                syncHelper.registerFailure();
                deleteValue(key);
            }
        } catch (RetryStrategyException backdrop) {
            return false;
        }
        int i3 = counterB + 87;
        counterA = i3 % 128;
        return true;
    }

    /**
     * Delete an entry from the default key DB through the retry strategy.
     *
     * @param key The entry key.
     */
    protected boolean deleteDefault(final String key) throws RetryStrategyException {
        int i = counterA + 59;
        counterB = i % 128;
        if (i % 2 == 0) {
            syncHelper.isRetryScheduled();
            throw null;
        }
        // Throwing variant of deleteValue: same alt-database delete, with RetryStrategyException
        // left to the caller.
        if (syncHelper.isRetryScheduled()) {
            syncHelper.scheduleRetry(new BooleanSupplier() {
                private static int assistIndex;
                private static int assistStep = 1;

                @Override
                public boolean getAsBoolean() {
                    int step = assistStep;
                    int i1 = (step & 0x7d) + (step | 0x7d);
                    assistIndex = i1 % 128;
                    boolean z1 = AbstractDecoder.this.deleteFromAlt(key);
                    int step2 = assistStep;
                    int i2 = (step2 ^ 2) + ((step2 & 2) << 1) - 1;
                    assistIndex = i2 % 128;
                    return z1;
                }
            });
        } else {
            boolean deleteFromAlt = deleteFromAlt(key);
            if (deleteFromAlt) {
                int i2 = counterB + 115;
                counterA = i2 % 128;
                syncHelper.reset();
                return deleteFromAlt;
            }
            syncHelper.registerFailure();
            deleteDefault(key);
        }
        int i2 = counterB + 23;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return true;
    }

    protected boolean deleteAlt(final String name) {
        int i = counterB + 115;
        counterA = i % 128;
        try {
            // Alt-database delete that reports retry exhaustion as a DB_RETRY request plus a
            // FailureHandler call before returning false.
            if (syncHelper.isRetryScheduled()) {
                syncHelper.scheduleRetry(new BooleanSupplier() {
                    private static int assistStep = 1;
                    private static int assistIndex;

                    @Override
                    public boolean getAsBoolean() {
                        int step = assistStep;
                        int i1 = (step & 0x67) + (step | 0x67);
                        assistIndex = i1 % 128;
                        boolean z1 = AbstractDecoder.this.deleteFromAlt(name);
                        int index = assistIndex;
                        int i2 = index & 0x6f;
                        int i3 = index ^ 0x6f | i2;
                        int i4 = (i2 & i3) + (i3 | i2);
                        assistStep = i4 % 128;
                        return z1;
                    }
                });
            } else {
                boolean deleteFromAlt = deleteFromAlt(name);
                if (deleteFromAlt) {
                    int i3 = counterB + 1;
                    counterA = i3 % 128;
                    syncHelper.reset();
                    return deleteFromAlt;
                }
                // The failure is recorded and the delete retried recursively, and true is returned
                // regardless of its result.
                syncHelper.registerFailure();
                deleteAlt(name);
            }
        } catch (RetryStrategyException e) {
            Failure bug = new Failure(Failure.Type.DB_RETRY_STRATEGY, e.getMessage());
            RequestFactory.createRequestBuilder(AnalyticsEvent.DB_RETRY, AnalyticsKey.RETRY).addFailure(bug).sendInBackground();
            new FailureHandler().handle(bug);
            return false;
        }
        int i3 = counterB + 71;
        counterA = i3 % 128;
        return true;
    }

    boolean deleteFromAlt(String key) {
        synchronized (LockHolder2.LOCK) {
            try {
                // Opens altDb under getDefaultKey(). The subclass bytes it returns are not used
                // here.
                readDefaultBytes();
                if (getAltDb().exists(key)) {
                    // The key is removed from both the policy-store cache and the alt database. A
                    // key that does not exist still counts as success.
                    deleteKey(getAltDb(), getDefaultKey(), key);
                }
                closeAltDb();
            } catch (SnappydbException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check through the retry strategy whether the default key DB holds any entry.
     */
    protected boolean clearAll() {
        int i = counterB + 43;
        counterA = i % 128;
        boolean hasKeys;
        try {
            if (i % 2 != 0) {
                syncHelper.isRetryScheduled();
                throw null;
            }
            // Nothing is deleted on this path. hasKeys only reports whether the default-key
            // database has any entry, and a queued check returns true at once.
            if (syncHelper.isRetryScheduled()) {
                syncHelper.scheduleRetry(new BooleanSupplier() {
                    private static int assistIndex;
                    private static int assistStep = 1;

                    @Override
                    public boolean getAsBoolean() {
                        int index = assistIndex;
                        int i1 = index & 0x27;
                        int i2 = i1 - ~-(-(index ^ 0x27 | i1)) - 1;
                        assistStep = i2 % 128;
                        if (i2 % 2 == 0) {
                            hasKeys();
                            throw null;
                        }
                        return hasKeys();
                    }
                });
                return true;
            }
            hasKeys = hasKeys();
            // An empty or unreadable database counts as a failure: it is registered and the check
            // repeated by recursion. Only a database with at least one key resets the strategy and
            // returns true.
            if (!hasKeys) {
                syncHelper.registerFailure();
                clearAll();
                return true;
            }
            int i3 = counterA + 41;
            counterB = i3 % 128;
            syncHelper.reset();
        } catch (RetryStrategyException ignored) {
            return false;
        }
        return hasKeys;
    }

    protected boolean clearDefault() throws RetryStrategyException {
        // Throwing variant of clearAll: the same key check with the same empty-means-failure rule,
        // with RetryStrategyException passed to the caller.
        if (syncHelper.isRetryScheduled()) {
            syncHelper.scheduleRetry(new BooleanSupplier() {
                private static int assistIndex;
                private static int assistStep = 1;

                @Override
                public boolean getAsBoolean() {
                    int step = assistStep;
                    int i1 = step & 5;
                    int i2 = ((step | 5) & ~i1) - ~(i1 << 1) - 1;
                    assistIndex = i2 % 128;
                    boolean hasKeys = AbstractDecoder.this.hasKeys();
                    int index = assistIndex;
                    int i3 = index & 0x3f;
                    int i4 = (index | 0x3f) & ~i3;
                    int i5 = i3 << 1;
                    int i6 = (i4 & i5) + (i4 | i5);
                    assistStep = i6 % 128;
                    return hasKeys;
                }
            });
        } else {
            boolean hasKeys = hasKeys();
            if (hasKeys) {
                int i = counterB + 33;
                counterA = i % 128;
                if (i % 2 != 0) {
                    syncHelper.reset();
                    throw null;
                }
                syncHelper.reset();
                int i2 = counterA + 21;
                counterB = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
                return hasKeys;
            }
            // No keys found, so the failure is recorded and the check repeated. The recursive
            // result is discarded and true is returned.
            syncHelper.registerFailure();
            clearDefault();
        }
        return true;
    }

    protected boolean clearMain() {
        int i = counterB + 69;
        counterA = i % 128;
        boolean hasKeys;
        try {
            if (i % 2 != 0) {
                syncHelper.isRetryScheduled();
                ((Object) null).hashCode();
                throw null;
            }
            // Same key check as clearAll, but retry exhaustion is sent as a DB_RETRY request and
            // passed to a new FailureHandler before returning false.
            if (syncHelper.isRetryScheduled()) {
                syncHelper.scheduleRetry(new BooleanSupplier() {
                    private static int assistStep = 1;
                    private static int assistIndex;

                    @Override
                    public boolean getAsBoolean() {
                        int index = assistIndex;
                        int i1 = index & 0x3f;
                        int i2 = (index ^ 0x3f | i1) << 1;
                        int i3 = -((index | 0x3f) & ~i1);
                        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
                        assistStep = i4 % 128;
                        boolean hasKeys = AbstractDecoder.this.hasKeys();
                        int index2 = assistIndex;
                        int i5 = index2 & 0x7d;
                        int i6 = ((index2 | 0x7d) & ~i5) + (i5 << 1);
                        assistStep = i6 % 128;
                        return hasKeys;
                    }
                });
                return true;
            }
            hasKeys = hasKeys();
            // An empty or unreadable database is registered as a failure and rechecked
            // recursively, and this pass returns true.
            if (!hasKeys) {
                syncHelper.registerFailure();
                clearMain();
                return true;
            }
            syncHelper.reset();
        } catch (RetryStrategyException e) {
            Failure bug = new Failure(Failure.Type.DB_RETRY_STRATEGY, e.getMessage());
            RequestFactory.createRequestBuilder(AnalyticsEvent.DB_RETRY, AnalyticsKey.RETRY).addFailure(bug).sendInBackground();
            new FailureHandler().handle(bug);
            return false;
        }
        int i3 = counterB + 115;
        counterA = i3 % 128;
        return hasKeys;
    }

    boolean hasKeys() {
        boolean z;
        synchronized (LockHolder2.LOCK) {
            // Set only once the iterator exists, so the finally block closes it only when
            // allKeysIterator succeeded.
            KeyIterator temp = null;
            try {
                readDefaultBytes();
                KeyIterator keyIterator = getAltDb().allKeysIterator();
                temp = keyIterator;
                // Only the first key is checked. The result is true as soon as the default-key
                // database holds one entry.
                z = keyIterator.hasNext();
            } catch (SnappydbException e) {
                // A database error reads as no keys, which the clear methods treat as a failure
                // and retry.
                return false;
            } finally {
                if (temp != null) {
                    temp.close();
                }
                closeAltDb();
            }
        }
        return z;
    }

    /**
     * Name of the DB opened as main DB. Subclasses must override it.
     *
     * @return The database name
     */
    protected String getDefaultDbName() {
        // Must be overridden. Every main-database helper that needs a name, such as putArray,
        // readObject and deleteEntry, throws UnsupportedOperationException without it.
        throw new UnsupportedOperationException();
    }

    /**
     * Name of the DB opened as alt DB. Subclasses must override it.
     *
     * @return The database name
     */
    protected String getDefaultKey() {
        // Must be overridden. putObject, readDefaultBytes, deleteFromAlt and hasKeys depend on it
        // to name the encrypted alt database.
        throw new UnsupportedOperationException();
    }

    /**
     * @return The alt DB.
     */
    protected DB getAltDb() {
        int i = counterA + 121;
        counterB = i % 128;
        // Returns the current field. readBytesFrom may replace it, so callers re-fetch it after
        // opening instead of holding a reference.
        DB db = altDb;
        int i2 = counterB + 97;
        counterA = i2 % 128;
        return db;
    }

    /**
     * @return The main DB.
     */
    protected DB getMainDb() {
        int counter = counterB;
        int i = counter + 61;
        counterA = i % 128;
        DB db = mainDb;
        int i2 = counter + 3;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return db;
    }

    /**
     * Rebuilds a reflected method name from {@link #methodNameBytes} into {@code out[0]}.
     */
    private static void decodeMethodName(byte start, byte position, int length, Object[] out) {
        // Builds length*2+1 bytes. The first is start*2+118, and each later one is the previous
        // value minus the next table byte after index position+4. With a null table, the starting
        // value becomes index minus last instead.
        byte[] table = methodNameBytes;
        int value = start * 2 + 118;
        int index = position + 4;
        int last = length * 2;
        byte[] result = new byte[last + 1];
        int count = -1;
        if (table == null) {
            value = index + -last;
        }
        while (true) {
            count++;
            result[count] = (byte) value;
            index++;
            if (count == last) {
                // Uses the String(byte[], int hibyte) constructor with high byte 0, so each byte
                // becomes one char directly, with no charset decoding.
                out[0] = new String(result, 0);
                return;
            }
            value += -table[index];
        }
    }

    /**
     * Called once by the static initializer. It assigns the table read by decodeMethodName and the
     * seed whose low bits decodeString uses.
     */
    static void initTables() {
        methodNameBytes = new byte[]{};
        encodedSeed = 245;
    }

    /**
     * Called by readValue when decryption fails outside debug and the caller asked for a reset
     * instead of a thrown exception.
     */
    protected abstract void onReset();

    /**
     * Returned by readBytesFrom and readDefaultBytes. It is read before the alt database is
     * opened, so it cannot depend on that open succeeding.
     */
    protected abstract byte[] getDefaultBytes();

    /**
     * Generic erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown
     * without a throws clause. The RuntimeException return type lets callers write throw
     * sneakyThrow(t) to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t)
            throws T {
        throw (T) t;
    }
}
