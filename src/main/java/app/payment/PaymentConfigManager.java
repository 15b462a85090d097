/*
 * Holds one process-wide PaymentConfigManager whose ActionBinding is loaded lazily by getConfig,
 * changed by the update methods, and written back through save, saveOrThrow or saveSilently, each
 * while holding StorageLock.monitor. The storage keys and the store name are not literals: decode
 * rebuilds each one at call time from the static keys and tables that the static initializer sets
 * up through initTables and initKeys. refreshAsync rebuilds the binding's identifier, entries and
 * class map from the catalog on an executor thread and then saves it, and wipe clears the store
 * and database. Two pairs of static counters advance modulo 128 on most calls, and their parity
 * picks branches in decode and decides whether several public methods return normally or throw a
 * NullPointerException.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.ActionBinding;
import com.cysafen.cbp.wallet.common.model.PaymentMode;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class PaymentConfigManager extends AbstractConfigManager
{
    /**
     * Delta bytes read by decodeMethodName; each byte after the first is added to the running
     * character value.
     */
    private static byte[] methodNameData;
    /**
     * Masked with 3 to choose the seed of the method name that decode builds; initTables
     * overwrites the zero that the static initializer stores first.
     */
    private static int methodNameSeed;
    /**
     * Passed with lengthSeed to the reflective length lookup, and also XORed with the shared long
     * constant to adjust a table-derived length.
     */
    private static int baseKey;
    /**
     * Passed with offset to the reflective position lookup, and added after the same XOR to the
     * start position of the character walk.
     */
    private static int indexKey;
    /**
     * Source of encoded characters when non-null; otherwise decode falls back to shortTable.
     */
    private static byte[] byteTable;
    /**
     * Encoded values that decode reads backward whenever byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Handed to the reflective step call that yields the first character.
     */
    private static int stepKey;
    /**
     * Single instance created by getInstance and shared by all callers.
     */
    private static PaymentConfigManager instance;
    // Counters whose parity steers the control flow of the decoder and the public methods.
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * flowCounterA and flowCounterB are read and rewritten alternately by the methods other than
     * decode, each adding an odd step and reducing modulo 128.
     */
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * Decoded and interned once in the static initializer, so every read sees the same String
     * instance.
     */
    public static final String SHARED_CONSTANT;
    private static final String PRIVATE_CONSTANT;
    /**
     * Cached binding, null until getConfig fills it; getConfig is the only place that assigns it,
     * and it does so under StorageLock.monitor.
     */
    ActionBinding config;

    /**
     * The order matters: initTables and initKeys must run before the first decode call, because
     * decode reads methodNameData, methodNameSeed, baseKey, indexKey, byteTable and stepKey.
     */
    static
    {
        methodNameSeed = 0;
        initTables();
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        initKeys();
        // The signum of the elapsed clock is 1 once the device has run for any time, so lengthSeed
        // becomes -83 - 1 = -84.
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int lengthSeed = -83 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        // Scroll bar sizes below 256 and process ids below 2^22 shift to 0, which leaves the base
        // numbers unchanged.
        short shift = (short) (ViewConfiguration.getScrollBarSize() >> 8);
        int offset = -1468823093 + (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int stepSeed = -635599524 + (ViewConfiguration.getFadingEdgeLength() >> 16);
        byte xorMask = (byte) (android.os.Process.myPid() >> 22);
        Object[] result = new Object[1];
        decode(lengthSeed, shift, offset, stepSeed, xorMask, result);
        SHARED_CONSTANT = ((String) result[0]).intern();
        // TextUtils.indexOf finds nothing in an empty string and returns -1, so privateLengthSeed
        // is -78 - (-1) = -77.
        int privateLengthSeed = -78 - TextUtils.indexOf("", '0', 0, 0);
        short privateShift = (short) Color.blue(0);
        int privateOffset = -1468823083 - TextUtils.indexOf("", '0');
        int privateStepSeed = -635599492 - (ViewConfiguration.getTouchSlop() >> 8);
        // The length of the zero vector is 0, so the signum expression gives a mask of 0.
        float length = android.graphics.PointF.length(0.0F, 0.0F);
        byte privateXorMask = (byte) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] privateResult = new Object[1];
        decode(privateLengthSeed, privateShift, privateOffset, privateStepSeed, privateXorMask, privateResult);
        PRIVATE_CONSTANT = ((String) privateResult[0]).intern();
        // Advances flowCounterA from flowCounterB: with flowCounterB still 1, flowCounterA becomes
        // 28.
        int counter = flowCounterB + 27;
        flowCounterA = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one instance. Right after
     * class setup flowCounterB is 1, so counter = 30 is even and flowCounterA becomes 30. Then
     * next = 30 + 49 = 79 is odd, so the instance is returned and flowCounterB becomes 79. An odd
     * counter or an even next ends in throw null, which is a NullPointerException.
     */
    public static synchronized PaymentConfigManager getInstance()
    {
        int remainder = 2 % 2;
        int counter = flowCounterB + 29;
        flowCounterA = counter % 128;
        if (counter % 2 == 0) {
            if (instance == null) {
                instance = new PaymentConfigManager();
            }
            PaymentConfigManager manager = instance;
            int next = flowCounterA + 49;
            flowCounterB = next % 128;
            if (next % 2 != 0) {
                return manager;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Rebuilds the storage key with decode, asks readValue for the stored object under that
     * interned key, passing a new ConfigReadException and false, and casts the result to
     * ActionBinding.
     */
    public ActionBinding loadConfig()
      throws SnappydbException, SecurityException, ConfigReadException
    {
        int remainder = 2 % 2;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int lengthSeed = -83 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        short shift = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        int offset = -1468823093 - (ViewConfiguration.getTouchSlop() >> 8);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int stepSeed = -635599523 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        byte xorMask = (byte) (android.graphics.ImageFormat.getBitsPerPixel(0) + 1);
        Object[] result = new Object[1];
        decode(lengthSeed, shift, offset, stepSeed, xorMask, result);
        ActionBinding loaded = (ActionBinding) readValue(((String) result[0])
                .intern(), new ConfigReadException(), false);
        // When the advanced counter is odd, the method dereferences null after reading, so the
        // caller gets a NullPointerException instead of the binding.
        int counter = flowCounterB + 125;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return loaded;
    }

    /**
     * Holds StorageLock.monitor across load, change and save, so refreshAsync or another update
     * cannot interleave. getConfig comes first because config is null until loaded. Returns what
     * save reports.
     */
    public boolean updateClass(Class<?> type)
    {
        synchronized (StorageLock.monitor) {
            getConfig();
            config.setSelectedClass(type);
            return save();
        }
    }

    /**
     * Same steps as updateClass, but it persists through saveOrThrow, so a StorageWriteException
     * reaches the caller.
     */
    public boolean updateClassOrThrow(Class<?> type) throws StorageWriteException
    {
        synchronized (StorageLock.monitor) {
            getConfig();
            config.setSelectedClass(type);
            return saveOrThrow();
        }
    }

    /**
     * Same steps as updateClass, but it persists through saveSilently.
     */
    public boolean updateClassSilently(Class<?> type)
    {
        synchronized (StorageLock.monitor) {
            getConfig();
            config.setSelectedClass(type);
            return saveSilently();
        }
    }

    /**
     * Sets the payment mode on the cached binding, using the same lock and load-first order as
     * updateClass, then saves.
     */
    public boolean updatePaymentMode(PaymentMode mode)
    {
        synchronized (StorageLock.monitor) {
            getConfig();
            config.setPaymentMode(mode);
            return save();
        }
    }

    /**
     * Payment-mode counterpart of updateClassOrThrow; a StorageWriteException propagates.
     */
    public boolean updatePaymentModeOrThrow(PaymentMode mode) throws StorageWriteException
    {
        synchronized (StorageLock.monitor) {
            getConfig();
            config.setPaymentMode(mode);
            return saveOrThrow();
        }
    }

    /**
     * Payment-mode counterpart of updateClassSilently.
     */
    public boolean updatePaymentModeSilently(PaymentMode mode)
    {
        synchronized (StorageLock.monitor) {
            getConfig();
            config.setPaymentMode(mode);
            return saveSilently();
        }
    }

    /**
     * Only schedules the work on ThreadHelper's executor and returns; the binding changes later,
     * on the executor thread, under StorageLock.monitor.
     */
    public void refreshAsync()
    {
        int remainder = 2 % 2;
        ThreadHelper.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (StorageLock.monitor) {
                    try {
                        // Makes sure config is loaded before the task writes into it.
                        PaymentConfigManager.this.getConfig();
                        // The identifier comes from the object returned by
                        // ServiceLocator.dispatchByHash, cast to ByteHolder.
                        String identifier = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                                (int) System.currentTimeMillis())).getIdentifier();
                        PaymentConfigManager.this.config.setIdentifier(identifier);
                        CatalogEntry entry = ServiceLocator.getCatalog().findEntry(identifier);
                        // A missing catalog entry becomes EntryNotFoundException, so it takes the
                        // same reset path as a catalog failure.
                        if (entry == null) {
                            throw new EntryNotFoundException(identifier);
                        }
                        // A group entry replaces the entry list with every member of its group; a
                        // plain entry is stored on its own.
                        if (entry.isGroup()) {
                            EntryGroup group = ServiceLocator.getCatalog().findGroup(entry.getGroupId());
                            PaymentConfigManager.this.config.setEntries(group.getEntries());
                        } else {
                            PaymentConfigManager.this.config.setEntry(entry);
                        }
                        // The class map is emptied first so keys from an earlier refresh do not
                        // remain; then each entry key is mapped to the class the catalog resolves
                        // for it.
                        PaymentConfigManager.this.config.clearClasses();
                        for (CatalogEntry item : PaymentConfigManager.this.config.getEntries()) {
                            Class type = ServiceLocator.getCatalog().resolveClass(item.getKey());
                            PaymentConfigManager.this.config.putClass(item.getKey(), type);
                        }
                    } catch (CatalogException | EntryNotFoundException e) {
                        // On either failure the identifier is cleared and the entry list emptied,
                        // and this reset form is still saved below.
                        PaymentConfigManager.this.config.setIdentifier((String) null);
                        PaymentConfigManager.this.config.setEntries(new ArrayList());
                    }
                    // Saving runs after both the success and the failure path, still inside the
                    // lock.
                    PaymentConfigManager.this.save();
                }
            }
        });
        // This parity check runs after the task is submitted, so a thrown NullPointerException
        // does not cancel the scheduled refresh.
        int counter = flowCounterB + 15;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Loads the binding once; later calls return the cached object. A SnappydbException or
     * ConfigReadException yields a new, empty ActionBinding. A SecurityException or a runtime
     * exception from loadConfig propagates and leaves config null. The monitor is reentrant, so
     * the update methods can call this while already holding it.
     */
    ActionBinding getConfig()
    {
        synchronized (StorageLock.monitor) {
            if (config == null) {
                try {
                    config = loadConfig();
                } catch (SnappydbException | ConfigReadException e) {
                    config = new ActionBinding();
                }
            }
            return config;
        }
    }

    // Decodes an obfuscated string constant into out[0].
    private static void decode(int lengthSeed, short shift, int offset, int stepSeed, byte xorMask, Object[] out)
    {
        // Works in three stages. First, a cached reflective call on (lengthSeed, baseKey) returns
        // a length. If that length is -1, it is derived from byteTable or shortTable instead. For
        // a positive length, a reflective step call produces the first character, and the rest are
        // read backward from a table as deltas. Any Throwable from lookup or invocation leaves the
        // labeled block and is rethrown, unwrapped when it has a cause.
        try {
            int remainder = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int key = PaymentConfigManager.baseKey;
            Throwable failure;
            decoding: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthSeed;
                    // Methods are cached in ReflectionCache.methods under fixed integer keys, so
                    // the class lookup and getMethod run only on the first use of each key.
                    Object method = ReflectionCache.methods.get(1759339016);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.lookupClass((char) (ViewConfiguration.getEdgeSlop()
                                >> 16), TextUtils.indexOf("", "", 0, 0) + 379, 37 - View.MeasureSpec.getMode(0));
                        byte nameSeed = (byte) (methodNameSeed & 3);
                        byte nameOffset = (byte) (nameSeed - 1);
                        Object[] name = new Object[1];
                        // decodeMethodName produces the method name, using a seed taken from
                        // methodNameSeed & 3 and an offset one lower.
                        decodeMethodName(nameSeed, nameOffset, (byte) nameOffset, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(1759339016, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                int useTables;
                // -1 is the only returned length that switches to the table-derived length; any
                // other value is used as it is.
                if (length == -1) {
                    useTables = 1;
                } else {
                    useTables = 0;
                }
                if (useTables != 0) {
                    byte[] table = PaymentConfigManager.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        // Each byte of byteTable passes through another cached one-argument
                        // reflective method to build converted; below, the converted copy is
                        // checked only for null.
                        byte[] converted = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            byte value = table[index];
                            byte convertedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(695859367);
                                if (method == null) {
                                    char classSeed = (char) (ExpandableListView.getPackedPositionChild(0L) + 36098);
                                    int classOffset = 1517 - KeyEvent.getDeadChar(0, 0);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class type = (Class) ReflectionCache.lookupClass(classSeed, classOffset,
                                            9
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                    byte nameSeed = (byte) 2;
                                    byte nameOffset = (byte) (nameSeed - 2);
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameSeed, nameOffset, (byte) nameOffset, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(695859367, method);
                                }
                                convertedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            converted[index] = convertedValue;
                        }
                        table = converted;
                    }
                    if (table != null) {
                        int counter = decodeCounterA + 49;
                        decodeCounterB = counter % 128;
                        long value;
                        // The parity of decodeCounterA picks between two ways of combining the
                        // byte at the looked-up position with the shared long constant; both read
                        // the original byteTable.
                        if (counter % 2 == 0) {
                            byte[] source = PaymentConfigManager.byteTable;
                            int sourceKey = PaymentConfigManager.indexKey;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = sourceKey;
                                args[0] = offset;
                                Object method = ReflectionCache.methods.get(1759339016);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.lookupClass((char) (-1
                                            - TextUtils.indexOf("", '0', 0)),
                                            379 - ExpandableListView.getPackedPositionType(0L),
                                            37 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                    byte nameSeed = (byte) (methodNameSeed & 3);
                                    byte nameOffset = (byte) (nameSeed - 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameSeed, nameOffset, (byte) nameOffset, name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(1759339016, method);
                                }
                                // The position comes from the same cached two-int method used for
                                // the length, called with (offset, indexKey).
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            value = source[position] / 6028760272333256712L;
                        } else {
                            byte[] source = PaymentConfigManager.byteTable;
                            int sourceKey = PaymentConfigManager.indexKey;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = sourceKey;
                                args[0] = offset;
                                Object method = ReflectionCache.methods.get(1759339016);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.lookupClass((char) View.MeasureSpec.getMode(0),
                                            Color.rgb(0, 0, 0) + 16777595,
                                            37 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                    byte nameSeed = (byte) (methodNameSeed & 3);
                                    byte nameOffset = (byte) (nameSeed - 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameSeed, nameOffset, (byte) nameOffset, name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(1759339016, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            value = source[position] ^ 0x53aa7586a4693808L;
                        }
                        // The cast keeps only the low byte, so this length lies in -128..127; for
                        // example, a combined value of 300 becomes 44.
                        length = (byte) ((byte) (int) value + (int) (PaymentConfigManager.baseKey ^ 0x53aa7586a4693808L));
                    } else {
                        // Without byteTable, one shortTable element at offset plus the adjusted
                        // indexKey supplies the length, narrowed to a short.
                        length = (short) ((short) (int) (shortTable[offset
                                + (int) (PaymentConfigManager.indexKey ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (PaymentConfigManager.baseKey ^ 0x53aa7586a4693808L));
                    }
                }
                // A zero or negative length skips the walk and yields an empty String.
                if (length > 0) {
                    // The walk starts at offset + length - 2 plus the adjusted indexKey, and one
                    // position further when the length came from the tables.
                    int start = offset + length - 2 + (int) (PaymentConfigManager.indexKey ^ 0x53aa7586a4693808L);
                    int extra;
                    if (useTables != 0) {
                        int counter = decodeCounterB + 59;
                        decodeCounterA = counter % 128;
                        int parity = counter % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    // state.position is set before state is handed to the step call.
                    state.position = start + extra;
                    int step = PaymentConfigManager.stepKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = step;
                        args[1] = stepSeed;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-842670551);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class type = (Class) ReflectionCache.lookupClass((char) ((complexToFraction
                                    > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 225),
                                    ExpandableListView.getPackedPositionGroup(0L) + 1094,
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 9);
                            byte nameSeed = (byte) 0;
                            byte nameOffset = (byte) nameSeed;
                            Object[] name = new Object[1];
                            decodeMethodName(nameSeed, nameOffset, (byte) nameOffset, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-842670551, method);
                        }
                        // The step call receives state, stepSeed, stepKey and builder; its result
                        // is treated as a StringBuilder and receives state.current.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decoding;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    // A transformed copy of byteTable is built, but only whether it is null
                    // decides useByteTable; the reads below use byteTable itself.
                    byte[] table = PaymentConfigManager.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            converted[index] = (byte) (int) (table[index] ^ 0x53aa7586a4693808L);
                        }
                        table = converted;
                    }
                    int useByteTable;
                    if (table != null) {
                        int counter = decodeCounterB + 61;
                        decodeCounterA = counter % 128;
                        int parity = counter % 2;
                        useByteTable = 1;
                    } else {
                        useByteTable = 0;
                    }
                    // Counting starts at 1 because the first character is already appended, so the
                    // loop adds length - 1 more.
                    state.count = 1;
                    while (state.count < length) {
                        int counter = decodeCounterA + 1;
                        decodeCounterB = counter % 128;
                        int parity = counter % 2;
                        // True when useByteTable is 1, so byteTable is read; otherwise shortTable
                        // is read.
                        if ((useByteTable ^ 1) != 1) {
                            byte encoded = (byte) (int) (PaymentConfigManager.byteTable[state.position--] ^ 0x53aa7586a4693808L);
                            // Each character is the previous one plus a delta, and position--
                            // walks backward. With previous 'a' (97), encoded 3, shift 0 and
                            // xorMask 0, the next character is 'd' (100). The byte cast wraps, so
                            // encoded 127 plus shift 1 gives -128.
                            state.current = (char) (state.previous + ((byte) (encoded + shift) ^ xorMask));
                        } else {
                            short encoded = (short) (int) (shortTable[state.position--] ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((short) (encoded + shift) ^ xorMask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps failures of the invoked method in InvocationTargetException, so
            // the cause is rethrown when present to surface the underlying exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Rethrows any Throwable unchecked, so decode declares no checked exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes the store key, passes it and the cached config to persist, and returns the result.
     * The parity check comes after persisting, so the data may already be written when the caller
     * sees the NullPointerException.
     */
    boolean save()
    {
        int remainder = 2 % 2;
        int counter = flowCounterB + 119;
        flowCounterA = counter % 128;
        int parity = counter % 2;
        // normalizeMetaState(0) is 0, so lengthSeed is -84; the positive scroll friction makes
        // shift 1 - 1 = 0.
        int lengthSeed = KeyEvent.normalizeMetaState(0) - 84;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        short shift = (short) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        int offset = -1468823093 - View.resolveSize(0, 0);
        int stepSeed = -635599525 - TextUtils.indexOf("", '0');
        byte xorMask = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] result = new Object[1];
        decode(lengthSeed, shift, offset, stepSeed, xorMask, result);
        boolean saved = persist(((String) result[0]).intern(), config);
        int next = flowCounterA + 3;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return saved;
    }

    /**
     * Same key-building steps as save, but it stores through persistOrThrow, whose
     * StorageWriteException is passed on.
     */
    private boolean saveOrThrow() throws StorageWriteException
    {
        int remainder = 2 % 2;
        int counter = flowCounterB + 83;
        flowCounterA = counter % 128;
        int parity = counter % 2;
        int lengthSeed = (ViewConfiguration.getWindowTouchSlop() >> 8) - 84;
        short shift = (short) ExpandableListView.getPackedPositionType(0L);
        int offset = -1468823093 - (ViewConfiguration.getTapTimeout() >> 16);
        int stepSeed = -635599523 + TextUtils.lastIndexOf("", '0', 0, 0);
        byte xorMask = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] result = new Object[1];
        decode(lengthSeed, shift, offset, stepSeed, xorMask, result);
        boolean saved = persistOrThrow(((String) result[0]).intern(), config);
        int next = flowCounterA + 73;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return saved;
    }

    /**
     * Same key-building steps as save, storing through persistSilently; unlike the other save
     * methods, it has no parity throw at the end.
     */
    private boolean saveSilently()
    {
        int remainder = 2 % 2;
        int counter = flowCounterB + 123;
        flowCounterA = counter % 128;
        int parity = counter % 2;
        int lengthSeed = (ViewConfiguration.getEdgeSlop() >> 16) - 84;
        short shift = (short) View.resolveSize(0, 0);
        int offset = -1468823093 + Gravity.getAbsoluteGravity(0, 0);
        int stepSeed = -635599524 - (ViewConfiguration.getTouchSlop() >> 8);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        byte xorMask = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        Object[] result = new Object[1];
        decode(lengthSeed, shift, offset, stepSeed, xorMask, result);
        boolean saved = persistSilently(((String) result[0]).intern(), config);
        // Advances flowCounterA from flowCounterB here, whereas the sibling save methods advance
        // flowCounterB from flowCounterA at this point.
        int next = flowCounterB + 29;
        flowCounterA = next % 128;
        int nextParity = next % 2;
        return saved;
    }

    /**
     * Returns the store name, rebuilt by decode and interned on each call; an even counter after
     * decoding throws a NullPointerException instead.
     */
    @Override
    public String getStoreName()
    {
        int remainder = 2 % 2;
        int counter = flowCounterA + 41;
        flowCounterB = counter % 128;
        int parity = counter % 2;
        // getOffsetAfter on an empty string at 0 returns 0, so lengthSeed is -77.
        int lengthSeed = TextUtils.getOffsetAfter("", 0) - 77;
        short shift = (short) TextUtils.getCapsMode("", 0, 0);
        float length = android.graphics.PointF.length(0.0F, 0.0F);
        int offset = -1468823082 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        int stepSeed = -635599493 - TextUtils.lastIndexOf("", '0', 0, 0);
        byte xorMask = (byte) View.getDefaultSize(0, 0);
        Object[] result = new Object[1];
        decode(lengthSeed, shift, offset, stepSeed, xorMask, result);
        String name = ((String) result[0]).intern();
        int next = flowCounterA + 65;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return name;
    }

    /**
     * Returns a newly allocated zero-length byte array on every call after advancing the counters;
     * an even second counter throws instead.
     */
    @Override
    public byte[] getKeyMaterial()
    {
        int remainder = 2 % 2;
        int counter = flowCounterB + 59;
        int current = flowCounterA = counter % 128;
        int parity = counter % 2;
        byte[] keyMaterial = new byte[0];
        int next = current + 87;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return keyMaterial;
    }

    /**
     * Under the lock, clears the store, releases, destroys the database if one exists, and resets,
     * in that order. A SnappydbException at any step is swallowed and skips the remaining steps,
     * so the caller gets no sign of a partial wipe.
     */
    @Override
    public void wipe()
    {
        synchronized (StorageLock.monitor) {
            try {
                ServiceLocator.getStore().clear();
                release();
                if (getDatabase() != null) {
                    getDatabase().destroy();
                }
                reset();
            } catch (SnappydbException e) {}
        }
    }

    /**
     * Called from the static initializer after initTables and before the first decode; assigns the
     * keys and byteTable that decode reads.
     */
    static void initKeys()
    {
        indexKey = -203076035;
        baseKey = -1536608152;
        byteTable = new byte[]{};
        stepKey = -2121579806;
    }

    // Decodes the name of a reflectively looked-up method into out[0].
    private static void decodeMethodName(short seed, short offset, short lengthSeed, Object[] out)
    {
        // The first byte is seed + 102, and each later byte adds the next signed delta from
        // methodNameData, so the bytes form a running sum. A lengthSeed of n yields 3n + 1 bytes,
        // for example 7 for n = 2, and reading starts at index offset * 4 + 4.
        int value = seed + 102;
        int length = lengthSeed * 3 + 1;
        byte[] data = methodNameData;
        int position = offset * 4 + 4;
        byte[] chars = new byte[length];
        int index;
        if (data == null) {
            int previous = position;
            position++;
            value = length + previous;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            chars[index] = (byte) value;
            if (next == length) {
                // This String constructor sets each char to the byte value masked to 0..255, with
                // a zero high byte.
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = data[position];
            position++;
            value += delta;
            index = next;
        }
    }

    /**
     * Runs first in the static initializer; its methodNameSeed replaces the 0 stored just before
     * the call.
     */
    static void initTables()
    {
        methodNameData = new byte[]{};
        methodNameSeed = 181;
    }

    /**
     * Because T is erased, the cast is unchecked and any Throwable, checked or not, leaves without
     * a throws clause; the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
