/*
 * Stores and reads WalletBioPinBlockEntity rows in a Room database; each row holds one nullable
 * blob, an integer id and two long timestamps. Each write wraps a prepared Room statement in a
 * transaction on the shared RoomDatabase. getFirst runs a LIMIT 1 query and maps at most one
 * cursor row back into an entity. The static counters live at class level, so every instance and
 * thread updates the same values. decodeString builds a column name at run time by passing each
 * character through methods fetched by reflection and cached in ReflectionCache, and
 * buildMethodName assembles those method names from the static byte table.
 */
package payment;

import app.payment.BaseEntity;
import app.payment.WalletBioPinBlockEntity;
import app.payment.ReflectionCache;
import app.payment.DecodeState;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * Implementation of WalletBioPinBlockDao. Apart from the static counters, an instance holds only
 * the database and three statement holders, all built once in the constructor.
 */
public final class WalletBioPinBlockDao_Impl implements WalletBioPinBlockDao {
    /**
     * Byte table read by buildMethodName; initEncodedBytes fills it from the static initializer
     * before any static method can run.
     */
    private static byte[] encodedBytes = null;
    private static int encodedBytesSeed = 0;
    // Counters advanced by the string decoder.
    private static int decodeCounterA;
    private static int decodeCounterB;
    // Counters advanced by the DAO methods; their parity picks the branch taken.
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * Key passed, together with each character, to the reflective transform in decodeString.
     */
    private static int seed;
    private final RoomDatabase __db;
    /**
     * Uses INSERT OR REPLACE, so inserting a row whose id already exists overwrites that row
     * instead of failing.
     */
    private final EntityInsertionAdapter<WalletBioPinBlockEntity> __insertionAdapterOfWalletBioPinBlockEntity;
    private final EntityDeletionOrUpdateAdapter<WalletBioPinBlockEntity> __updateAdapterOfWalletBioPinBlockEntity;
    /**
     * Shared statement that clears the table; deleteAll acquires and releases it around each call
     * so Room can reuse one compiled statement.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    static {
        // initEncodedBytes runs first so that the byte table exists before any decode path can
        // reach buildMethodName.
        initEncodedBytes();
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        seed = -386611611;
    }

    /**
     * Casts the generic BaseEntity to WalletBioPinBlockEntity and delegates to insertEntity; any
     * other BaseEntity subtype throws ClassCastException before the database is touched.
     */
    @Override
    public void insert(BaseEntity entity) {
        int i = 2 % 2;
        int step = flowCounterA + 33;
        flowCounterB = step % 128;
        int parity = step % 2;
        insertEntity((WalletBioPinBlockEntity) entity);
        int endStep = flowCounterB + 103;
        flowCounterA = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Same cast as insert, then delegates to updateEntity; a wrong subtype fails before any
     * transaction begins.
     */
    @Override
    public void update(BaseEntity entity) {
        int i = 2 % 2;
        int step = flowCounterA + 59;
        flowCounterB = step % 128;
        int parity = step % 2;
        updateEntity((WalletBioPinBlockEntity) entity);
        int endStep = flowCounterB + 45;
        flowCounterA = endStep % 128;
        if (endStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Each holder only supplies SQL and binding code; Room compiles the actual statements against
     * the given database.
     */
    public WalletBioPinBlockDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfWalletBioPinBlockEntity = new EntityInsertionAdapter<WalletBioPinBlockEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `WalletBioPinBlockEntity` (`walletBioPinBlock`,`id`,`createdAt`,`updatedAt`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, WalletBioPinBlockEntity walletBioPinBlockEntity) {
                // Column 1 may be NULL: a missing blob is bound as SQL NULL instead of being
                // passed to bindBlob.
                if (walletBioPinBlockEntity.getWalletBioPinBlock() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindBlob(1, walletBioPinBlockEntity.getWalletBioPinBlock());
                }
                // Bind indexes are 1-based and follow the column order in the SQL above; the int
                // id is widened to long.
                supportSQLiteStatement.bindLong(2, (long) walletBioPinBlockEntity.getId());
                supportSQLiteStatement.bindLong(3, walletBioPinBlockEntity.getCreatedAt());
                supportSQLiteStatement.bindLong(4, walletBioPinBlockEntity.getUpdatedAt());
            }
        };
        this.__updateAdapterOfWalletBioPinBlockEntity = new EntityDeletionOrUpdateAdapter<WalletBioPinBlockEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation raises an exception, so
                // setTransactionSuccessful in updateEntity is skipped and endTransaction rolls the
                // update back.
                return "UPDATE OR ABORT `WalletBioPinBlockEntity` SET `walletBioPinBlock` = ?,`id` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, WalletBioPinBlockEntity walletBioPinBlockEntity) {
                if (walletBioPinBlockEntity.getWalletBioPinBlock() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindBlob(1, walletBioPinBlockEntity.getWalletBioPinBlock());
                }
                supportSQLiteStatement.bindLong(2, (long) walletBioPinBlockEntity.getId());
                supportSQLiteStatement.bindLong(3, walletBioPinBlockEntity.getCreatedAt());
                supportSQLiteStatement.bindLong(4, walletBioPinBlockEntity.getUpdatedAt());
                // The fifth parameter is the WHERE id and comes from the same getter as the SET
                // id, so the row is matched on its current id and that id stays unchanged.
                supportSQLiteStatement.bindLong(5, (long) walletBioPinBlockEntity.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The statement has no WHERE clause, so it removes every row.
                return "DELETE FROM WalletBioPinBlockEntity";
            }
        };
    }

    /**
     * Inserts one entity in its own transaction. assertNotSuspendingTransaction rejects calls made
     * from inside a suspending transaction. setTransactionSuccessful runs only if the insert
     * returns normally, and endTransaction in finally then commits or rolls back.
     */
    public void insertEntity(WalletBioPinBlockEntity walletBioPinBlockEntity) {
        int i = 2 % 2;
        int step = flowCounterB + 43;
        flowCounterA = step % 128;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfWalletBioPinBlockEntity.insert(walletBioPinBlockEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        if (step % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string into out[0]: each char is offset and keyed,
    // then the result is optionally rotated by shift and reversed.
    private static void decodeString(int offset, int length, String encoded, boolean reverse, int shift, Object[] out) {
        // Fills decoded one position at a time. Each char becomes offset plus the source char, and
        // is then replaced by the result of a reflective int,int method called with that value and
        // seed. A second reflective call taking state then advances the loop. After length
        // characters the array is rotated left by shift when shift is positive, reversed if
        // requested, and the string is stored in out[0]. Failures from the reflective calls leave
        // the loop and are rethrown.
        try {
            int i = 2 % 2;
            Object chars;
            if (encoded != null) {
                chars = encoded.toCharArray();
                int step = decodeCounterA + 115;
                decodeCounterB = step % 128;
                if (step % 2 == 0) {
                    int junk = 5 / 3;
                }
            } else {
                chars = encoded;
            }
            char[] source = (char[]) chars;
            DecodeState state = new DecodeState();
            // state.index is the cursor shared by the forward pass and the reversal pass.
            char[] decoded = new char[length];
            state.index = 0;
            Throwable error;
            decode:
            while (true) {
                if (state.index >= length) {
                    // Rotates left by shift through a copy. For length 5 and shift 2, 'abcde'
                    // becomes 'cdeab': copy[0..1] lands at the end and copy[2..4] at the start.
                    // shift must not exceed length, or arraycopy throws.
                    if (shift > 0) {
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
                    }
                    if (reverse) {
                        int step = decodeCounterA + 65;
                        decodeCounterB = step % 128;
                        int parity = step % 2;
                        char[] reversed = new char[length];
                        // state.index is reset because the forward pass left it at length.
                        state.index = 0;
                        // Nothing in this loop body changes state.index; only the method invoked
                        // below, with state as both arguments, moves the loop forward.
                        while (state.index < length) {
                            int loopStep = decodeCounterA + 19;
                            decodeCounterB = loopStep % 128;
                            int loopParity = loopStep % 2;
                            // Mirrors the array: index 0 receives the last decoded character.
                            reversed[state.index] = decoded[length - state.index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // Methods are cached in ReflectionCache under a fixed integer key,
                                // so class loading and name building happen only on the first
                                // miss. The forward pass uses this same key.
                                Object method = ReflectionCache.methods.get(1835640038);
                                if (method == null) {
                                    char c = (char) (TextUtils.lastIndexOf("", '0') + 1);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    // The class lookup arguments combine constants with the sign
                                    // (-1, 0 or 1) of runtime values.
                                    Class type = (Class) ReflectionCache.loadClass(c,
                                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                            + 1538,
                                            11 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                    byte count = (byte) 0;
                                    byte start = (byte) count;
                                    Object[] name = new Object[1];
                                    // A count of 0 asks buildMethodName for a one-character name.
                                    buildMethodName(count, start, (byte) start, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(1835640038, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                // Any throwable from the reflective steps, including
                                // InvocationTargetException, ends both loops through the labeled
                                // break and is handled after the loop.
                                error = failure;
                                break decode;
                            }
                            int afterStep = decodeCounterB + 81;
                            decodeCounterA = afterStep % 128;
                            int afterParity = afterStep % 2;
                        }
                        decoded = reversed;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                state.current = source[state.index];
                // offset is added to each raw character before the keyed transform; the cast to
                // char keeps only the low 16 bits.
                decoded[state.index] = (char) (offset + state.current);
                int position = state.index;
                char c = decoded[position];
                int key = seed;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    Object method = ReflectionCache.methods.get(-1774965366);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        long uptimeMillis1 = SystemClock.uptimeMillis();
                        Class type = (Class) ReflectionCache.loadClass((char) ((uptimeMillis
                                < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10692),
                                (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 235,
                                26 - ExpandableListView.getPackedPositionChild(0L));
                        byte count = (byte) 0;
                        byte start = (byte) count;
                        Object[] name = new Object[1];
                        buildMethodName(count, start, (byte) (start + 1), name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-1774965366, method);
                    }
                    // The boxed return value is cast to Character; any other return type throws
                    // ClassCastException, which the catch below handles like any other invocation
                    // failure.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    error = failure;
                    break;
                }
                // The keyed character overwrites the offset-only value at the same position.
                decoded[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(1835640038);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class type = (Class) ReflectionCache.loadClass((char) (complexToFloat
                                > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                1537 - (ViewConfiguration.getTapTimeout() >> 16), TextUtils.indexOf("", "", 0, 0) + 10);
                        byte count = (byte) 0;
                        byte start = (byte) count;
                        Object[] name = new Object[1];
                        buildMethodName(count, start, (byte) start, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1835640038, method);
                    }
                    ((Method) method).invoke(null, args);
                    // On the normal path the loop goes back to the top for the next index; the
                    // break below runs only after a failure.
                    continue;
                } catch (Throwable failure) {
                    error = failure;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause, when present, is rethrown to surface the original exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Checked and unchecked throwables both pass through rethrow, which lets this method
            // declare no throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Applies the UPDATE in its own transaction. The affected-row count returned by handle is
     * discarded, so an entity with no matching id changes nothing and raises no error.
     */
    public void updateEntity(WalletBioPinBlockEntity walletBioPinBlockEntity) {
        int i = 2 % 2;
        int step = flowCounterB + 83;
        flowCounterA = step % 128;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfWalletBioPinBlockEntity.handle(walletBioPinBlockEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int endStep = flowCounterA + 73;
        flowCounterB = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Clears the table in a transaction. The shared statement is acquired before the transaction
     * and released in finally after endTransaction, so it returns to Room even when the delete
     * throws.
     */
    @Override
    public void deleteAll() {
        int i = 2 % 2;
        int step = flowCounterA + 115;
        flowCounterB = step % 128;
        int parity = step % 2;
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteAllStatement.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.deleteAllStatement.release(acquire);
        }
        int endStep = flowCounterB + 61;
        flowCounterA = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Returns the row picked by an unordered LIMIT 1 query, so with several rows the result is
     * whichever row SQLite yields first; returns null when the table is empty.
     */
    @Override
    public WalletBioPinBlockEntity getFirst() {
        int i = 2 % 2;
        int step = flowCounterA + 93;
        flowCounterB = step % 128;
        int parity = step % 2;
        // The query takes zero bind arguments; it comes from Room's pool and is released in
        // finally.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM WalletBioPinBlockEntity LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        WalletBioPinBlockEntity walletBioPinBlockEntity = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // The first column name is built at run time by decodeString from these computed
            // arguments rather than written as a literal.
            int offset = 159 - Drawable.resolveOpacity(0, 0);
            int length = ExpandableListView.getPackedPositionType(0L) + 17;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int shift = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 15;
            Object[] decodedName = new Object[1];
            decodeString(offset, length, "",
                    false, shift, decodedName);
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a
            // schema mismatch fails here before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, ((String) decodedName[0]).intern());
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            // When the result is empty, moveToFirst returns false and the method returns the
            // initial null.
            if (query.moveToFirst()) {
                int rowStep = flowCounterA + 49;
                flowCounterB = rowStep % 128;
                int rowParity = rowStep % 2;
                // A NULL blob column stays null in the entity instead of becoming an empty array.
                byte[] blob = query.isNull(columnIndexOrThrow) ? null : query.getBlob(columnIndexOrThrow);
                // The blob is passed through the constructor; the id and both timestamps are set
                // afterwards.
                walletBioPinBlockEntity = new WalletBioPinBlockEntity(blob);
                walletBioPinBlockEntity.setId(query.getInt(columnIndexOrThrow2));
                walletBioPinBlockEntity.setCreatedAt(query.getLong(columnIndexOrThrow3));
                walletBioPinBlockEntity.setUpdatedAt(query.getLong(columnIndexOrThrow4));
            }
        } finally {
            // The cursor is closed and the query returned to the pool even if reading throws.
            query.close();
            acquire.release();
        }
        int endStep = flowCounterB + 39;
        flowCounterA = endStep % 128;
        if (endStep % 2 != 0) {
            int junk = 2 / 0;
        }
        return walletBioPinBlockEntity;
    }

    /**
     * Reports that this DAO needs no type converters; both branches build the same empty immutable
     * list.
     */
    public static List<Class<?>> getRequiredConverters() {
        int i = 2 % 2;
        int step = flowCounterA + 1;
        flowCounterB = step % 128;
        List<Class<?>> emptyList;
        if (step % 2 == 0) {
            emptyList = Collections.emptyList();
            int junk = 26 / 0;
        } else {
            emptyList = Collections.emptyList();
        }
        int endStep = flowCounterA + 23;
        flowCounterB = endStep % 128;
        int endParity = endStep % 2;
        return emptyList;
    }

    // Builds a method name from encodedBytes into out[0].
    private static void buildMethodName(int count, short offset, byte base, Object[] out) {
        int length = count * 4 + 1;
        int position = offset * 2 + 4;
        byte[] source = encodedBytes;
        int value = base + 108;
        byte[] result = new byte[length];
        int index;
        // When the table is null, the start position itself is added to the first value, and that
        // position is skipped.
        if (source == null) {
            int previous = position;
            position++;
            value += previous;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[position];
            position++;
            value += delta;
            index = next;
        }
    }

    /**
     * Called once from the static initializer; it sets both the byte table and encodedBytesSeed.
     */
    static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        encodedBytesSeed = 220;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
