/*
 * Stores and reads rows of the CurrentContactlessCardDcIdEntity table in a Room database. The
 * constructor builds three statement helpers: an insert-or-replace adapter, an update adapter
 * keyed by id, and a shared delete-all statement. The DAO methods run each helper inside its own
 * database transaction and end that transaction even when the statement throws. getFirst runs a
 * one-row SELECT and maps dcId, id, createdAt and updatedAt into a CardDcIdEntity, or returns null
 * when the table is empty; the name it uses to find the dcId column comes from decodeString, which
 * calls helper methods found by reflection and cached in ReflectionCache.methodCache. Most methods
 * also move two static counters, stateA and stateB, each kept between 0 and 127.
 */
package payment;

import app.payment.ReflectionCache;
import app.payment.BaseEntity;
import app.payment.DecodeState;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
 * Each instance is bound to the one RoomDatabase passed to its constructor, while the counters and
 * decoding tables are static and so shared by every instance.
 */
public final class CurrentContactlessCardDcIdDao_Impl implements CurrentContactlessCardDcIdDao {
    /**
     * Byte table that decodeBytes reads as its key. initStatics sets it when the class is
     * initialised, and decodeString derives the base and key index it passes to decodeBytes from
     * this array's length.
     */
    private static byte[] encodedBytes = null;
    private static int sizeConstant;
    /**
     * Written by decodeString as decodeStep plus 1 or plus 79, reduced mod 128; decodeStep itself
     * is only read after the static block sets it.
     */
    private static int decodeCounter;
    private static int decodeStep;
    /**
     * stateA and stateB are moved in turn: each new value is the other one plus a constant, taken
     * mod 128, so both stay in the range 0 to 127.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Source characters for decodeString, indexed from its offset argument plus or modulo the
     * current position.
     */
    private static char[] cipherChars;
    /**
     * Passed unchanged as the third argument of the second reflected call in decodeString; a local
     * variable with the same name shadows it there.
     */
    private static long cipherKey;
    private final RoomDatabase database;
    /**
     * Insert-or-replace adapter; its bind fills parameters 1 to 4 in column order, and it reuses
     * its compiled statement across calls.
     */
    private final EntityInsertionAdapter<CardDcIdEntity> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<CardDcIdEntity> updateAdapter;
    /**
     * Delete-all statement shared between calls; only one caller at a time can hold its compiled
     * form through acquire and release.
     */
    private final SharedSQLiteStatement clearAdapter;

    static {
        // Runs first, so encodedBytes and sizeConstant are set before the counters and cipher
        // fields that follow.
        initStatics();
        decodeCounter = 0;
        decodeStep = 1;
        stateA = 0;
        stateB = 1;
        cipherChars = new char[]{};
        cipherKey = -5765582921468189092L;
    }

    /**
     * Removes every row of the table in one transaction. The shared DELETE is acquired, run and
     * released, and endTransaction sits in finally so a failed delete rolls back instead of
     * leaving the transaction open.
     */
    @Override // payment.CurrentContactlessCardDcIdDao
    public void deleteAll() {
        int zero = 2 % 2;
        // Sets stateB to (stateA + 33) mod 128; for example, stateA 100 gives 133, which is stored
        // as 5.
        int step = stateA + 33;
        stateB = step % 128;
        int parity = step % 2;
        // Room throws here if the thread is inside a suspending transaction, so the check comes
        // before any statement is acquired.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.clearAdapter.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Without this mark, endTransaction would roll the delete back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing after the transaction ends returns the statement to its shared slot so the
            // next deleteAll can reuse it. This happens even when the delete throws.
            this.clearAdapter.release(statement);
        }
        int nextStep = stateB + 37;
        stateA = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Sets the byte table read by decodeBytes and also sizeConstant; it is called from the static
     * block before the other static fields are assigned.
     */
    static void initStatics() {
        encodedBytes = new byte[]{};
        sizeConstant = 40;
    }

    /**
     * Builds a string of 1 - 2*offset bytes. The first byte is base*2 + 65, and each later byte is
     * the previous value minus encodedBytes[keyPos], where keyPos starts at 4 - 2*keyIndex and
     * rises by one per byte. With offset 0 the loop stops after one byte: base 1 gives a one-byte
     * array holding 67. Each byte becomes one char with high byte 0, as the String(byte[], int)
     * constructor does, and the result goes into out[0].
     */
    private static void decodeBytes(short offset, int base, short keyIndex, Object[] out) {
        int doubled = offset * 2;
        int value = base * 2 + 65;
        int keyPos = 4 - keyIndex * 2;
        byte[] key = encodedBytes;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos;
        if (key == null) {
            value = last + -keyPos;
            keyPos++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            int nextPos = pos + 1;
            // last is the index of the final byte, so the check comes after the write and the
            // array is full before the string is built.
            if (pos == last) {
                out[0] = new String(result, 0);
                return;
            }
            value += -key[keyPos];
            keyPos++;
            pos = nextPos;
        }
    }

    /**
     * Casts to CardDcIdEntity, so any other BaseEntity subtype fails with ClassCastException
     * before database work starts, and then delegates to updateEntity, which owns the transaction.
     */
    @Override // payment.CurrentContactlessCardDcIdDao
    public void update(BaseEntity entity) {
        int zero = 2 % 2;
        // stateA becomes (stateB + 33) mod 128.
        int step = stateB + 33;
        stateA = step % 128;
        int parity = step % 2;
        updateEntity((CardDcIdEntity) entity);
        if (parity != 0) {
            throw null;
        }
        int nextStep = stateB + 71;
        stateA = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Creates the three statement helpers for the given database. Each one supplies its SQL
     * through createQuery, and Room prepares that SQL when the helper is first used rather than
     * here.
     */
    public CurrentContactlessCardDcIdDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                bindEntity(supportSQLiteStatement, (CardDcIdEntity) obj);
            }

            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes SQLite replace a row that would break a uniqueness
                // constraint instead of failing, so inserting twice with the same key leaves a
                // single row.
                return "INSERT OR REPLACE INTO `CurrentContactlessCardDcIdEntity` (`dcId`,`id`,`createdAt`,`updatedAt`) VALUES (?,?,?,?)";
            }

            public void bindEntity(SupportSQLiteStatement supportSQLiteStatement, CardDcIdEntity cardDcIdEntity) {
                // bindString does not accept null, so a missing dcId is bound as SQL NULL instead.
                if (cardDcIdEntity.getDcId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, cardDcIdEntity.getDcId());
                }
                // Parameter indices are 1-based and follow the column list: 1 dcId, 2 id, 3
                // createdAt, 4 updatedAt.
                supportSQLiteStatement.bindLong(2, cardDcIdEntity.getId());
                supportSQLiteStatement.bindLong(3, cardDcIdEntity.getCreatedAt());
                supportSQLiteStatement.bindLong(4, cardDcIdEntity.getUpdatedAt());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                bindEntity(supportSQLiteStatement, (CardDcIdEntity) obj);
            }

            @Override
            public String createQuery() {
                // UPDATE OR ABORT cancels just this statement on a constraint conflict and reports
                // an error. The WHERE clause matches by id, so an entity whose id has no row
                // changes nothing.
                return "UPDATE OR ABORT `CurrentContactlessCardDcIdEntity` SET `dcId` = ?,`id` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            }

            public void bindEntity(SupportSQLiteStatement supportSQLiteStatement, CardDcIdEntity cardDcIdEntity) {
                if (cardDcIdEntity.getDcId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, cardDcIdEntity.getDcId());
                }
                supportSQLiteStatement.bindLong(2, cardDcIdEntity.getId());
                supportSQLiteStatement.bindLong(3, cardDcIdEntity.getCreatedAt());
                supportSQLiteStatement.bindLong(4, cardDcIdEntity.getUpdatedAt());
                // The fifth parameter feeds the WHERE clause. It is the same id bound at 2, so the
                // matched row keeps its id.
                supportSQLiteStatement.bindLong(5, cardDcIdEntity.getId());
            }
        };
        this.clearAdapter = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Has no parameters, so deleteAll executes it without binding anything.
                return "DELETE FROM CurrentContactlessCardDcIdEntity";
            }
        };
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void decodeString(int offset, int length, char mask, Object[] out) {
        // Works in two passes over length positions: the first fills decoded with one long per
        // position, the second turns each long into a char, and out[0] receives the joined string.
        try {
            int zero = 2 % 2;
            DecodeState state = new DecodeState();
            long[] decoded = new long[length];
            state.position = 0;
            Throwable e;
            decodeLoop:
            while (true) {
                // state.position is set only here and otherwise handed to the reflected calls. Any
                // advance that ends a pass therefore happens inside the call cached under
                // -1551388014, which receives state twice.
                if (state.position >= length) {
                    char[] chars = new char[length];
                    state.position = 0;
                    while (state.position < length) {
                        // The narrowing cast keeps the low 16 bits of each decoded long; for
                        // example, 65601 becomes char 65.
                        chars[state.position] = (char) (int) decoded[state.position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Reflected helpers are cached by integer key, so the class load and
                            // the name decoding below run only on the first miss; later calls
                            // reuse the stored Method.
                            Object method = ReflectionCache.methodCache.get(-1551388014);
                            if (method == null) {
                                // The loadClass arguments combine constants with platform values
                                // whose shift or sign adds a small term. Every site sharing a
                                // cache key has to resolve the same method, or the cached entry
                                // would differ by call site.
                                char classKey = (char) (28633 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                int classOffset = 992 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class loaded = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9);
                                byte size = (byte) encodedBytes.length;
                                Object[] name = new Object[1];
                                decodeBytes((byte) 0, size, (byte) (size - 4), name);
                                // Looks up a public method taking two Objects; getMethod throws
                                // NoSuchMethodException when the decoded name does not match, and
                                // that error is rethrown below.
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1551388014, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any failure stops both passes, because the label exits the outer
                            // loop and not just the inner one.
                            e = thrown;
                            break decodeLoop;
                        }
                        int step = decodeStep + 1;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                    }
                    out[0] = new String(chars);
                    return;
                }
                // Sets decodeCounter to (decodeStep + 79) mod 128; the parity of that sum chooses
                // how the source char is picked.
                int step = decodeStep + 79;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    int index = state.position;
                    char cipherChar = cipherChars[offset % state.position];
                    long mixed;
                    try {
                        // The char is boxed as an int because the reflected method is requested
                        // with an int parameter.
                        Object[] args = {(int) cipherChar};
                        Object method = ReflectionCache.methodCache.get(-1125300649);
                        if (method == null) {
                            char classKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 30054);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class loaded = (Class) ReflectionCache.loadClass(classKey,
                                    1528 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    10 - View.getDefaultSize(0, 0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            method = loaded.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-1125300649, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break;
                    }
                    long position = state.position;
                    long cipherKey = CurrentContactlessCardDcIdDao_Impl.cipherKey;
                    long result;
                    try {
                        // The arguments are the mixed value, the position, the key and the mask,
                        // matching the (long, long, long, int) signature requested below; position
                        // was widened to long for this.
                        Object[] args = new Object[4];
                        args[3] = (int) mask;
                        args[2] = cipherKey;
                        args[1] = position;
                        args[0] = mixed;
                        Object method = ReflectionCache.methodCache.get(422317177);
                        if (method == null) {
                            char classKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 61485);
                            double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class loaded = (Class) ReflectionCache.loadClass(classKey,
                                    642 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    42 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) (second - 1), name);
                            method = loaded.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(422317177, method);
                        }
                        result = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break;
                    }
                    // The result is stored at the index read before the calls, so a change the
                    // helpers make to state.position does not move where it lands.
                    decoded[index] = result;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1551388014);
                        if (method == null) {
                            Class loaded = (Class) ReflectionCache.loadClass((char) (View.resolveSizeAndState(0,
                                    0, 0) + 28633), 992 - View.MeasureSpec.getMode(0),
                                    Gravity.getAbsoluteGravity(0, 0) + 10);
                            byte size = (byte) encodedBytes.length;
                            Object[] name = new Object[1];
                            decodeBytes((byte) 0, size, (byte) (size - 4), name);
                            method = loaded.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, args);
                        // On success, control goes back to the top of the outer loop, which
                        // compares state.position with length again.
                        continue;
                    } catch (Throwable thrown) {
                        e = thrown;
                    }
                } else {
                    int index = state.position;
                    // This branch reads cipherChars[offset + position], so offset plus length must
                    // stay within that array.
                    char cipherChar = cipherChars[offset + state.position];
                    long mixed;
                    try {
                        Object[] args = {(int) cipherChar};
                        Object method = ReflectionCache.methodCache.get(-1125300649);
                        if (method == null) {
                            char classKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 30053);
                            int classOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1527;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class loaded = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 9);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            method = loaded.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-1125300649, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break;
                    }
                    long position = state.position;
                    long cipherKey = CurrentContactlessCardDcIdDao_Impl.cipherKey;
                    long result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) mask;
                        args[2] = cipherKey;
                        args[1] = position;
                        args[0] = mixed;
                        Object method = ReflectionCache.methodCache.get(422317177);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class loaded = (Class) ReflectionCache.loadClass((char) (61486
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), 642 - Color.alpha(0),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 42);
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) (second - 1), name);
                            method = loaded.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(422317177, method);
                        }
                        result = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break;
                    }
                    decoded[index] = result;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1551388014);
                        if (method == null) {
                            char classKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 28633);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class loaded = (Class) ReflectionCache.loadClass(classKey,
                                    993 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    10 - TextUtils.getTrimmedLength(""));
                            byte size = (byte) encodedBytes.length;
                            Object[] name = new Object[1];
                            decodeBytes((byte) 0, size, (byte) (size - 4), name);
                            method = loaded.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        e = thrown;
                    }
                }
                // Reached only after a failed call, with e already set.
                break;
            }
            // Method.invoke wraps an exception thrown by a helper in InvocationTargetException, so
            // the cause is rethrown when present; otherwise the failure itself is rethrown, such
            // as a missing class or method.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // Routed through rethrowUnchecked so checked exceptions leave this method without a
            // throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Inserts one entity in its own transaction through the insert-or-replace adapter. On failure
     * the transaction ends without being marked successful, so the insert rolls back and the
     * original exception propagates.
     */
    public void insertEntity(CardDcIdEntity cardDcIdEntity) {
        try {
            int zero = 2 % 2;
            int step = stateB + 31;
            stateA = step % 128;
            Throwable e;
            int nextStep;
            // Both branches run the same transaction steps; which one runs depends only on the
            // parity of the counter step.
            if (step % 2 != 0) {
                this.database.assertNotSuspendingTransaction();
                this.database.beginTransaction();
                try {
                    this.insertAdapter.insert(cardDcIdEntity);
                    this.database.setTransactionSuccessful();
                } catch (Throwable thrown) {
                    e = thrown;
                    this.database.endTransaction();
                    throw e;
                }
                this.database.endTransaction();
                int trap = 84 / 0;
                nextStep = stateA + 33;
                stateB = nextStep % 128;
                int parity = nextStep % 2;
                return;
            }
            // The check comes before beginTransaction, so misuse is reported without opening a
            // transaction.
            this.database.assertNotSuspendingTransaction();
            this.database.beginTransaction();
            try {
                this.insertAdapter.insert(cardDcIdEntity);
                this.database.setTransactionSuccessful();
            } catch (Throwable thrown) {
                e = thrown;
                // endTransaction is called here and again after the try rather than in finally, so
                // each path ends the transaction exactly once.
                this.database.endTransaction();
                throw e;
            }
            this.database.endTransaction();
            nextStep = stateA + 33;
            stateB = nextStep % 128;
            int parity = nextStep % 2;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Updates the row whose id matches the entity, in its own transaction. A failure ends the
     * transaction unmarked, rolling the update back, and then rethrows.
     */
    public void updateEntity(CardDcIdEntity cardDcIdEntity) {
        try {
            int zero = 2 % 2;
            // stateB becomes (stateA + 75) mod 128; for example, stateA 60 gives 135, which is
            // stored as 7.
            int step = stateA + 75;
            stateB = step % 128;
            Throwable e;
            if (step % 2 != 0) {
                this.database.assertNotSuspendingTransaction();
                this.database.beginTransaction();
                try {
                    // handle binds the entity and executes the UPDATE; when no row matches,
                    // nothing is inserted.
                    this.updateAdapter.handle(cardDcIdEntity);
                    this.database.setTransactionSuccessful();
                } catch (Throwable thrown) {
                    e = thrown;
                    this.database.endTransaction();
                    throw e;
                }
                this.database.endTransaction();
                int nextStep = stateB + 113;
                stateA = nextStep % 128;
                int parity = nextStep % 2;
                return;
            }
            this.database.assertNotSuspendingTransaction();
            this.database.beginTransaction();
            try {
                this.updateAdapter.handle(cardDcIdEntity);
                this.database.setTransactionSuccessful();
            } catch (Throwable thrown) {
                e = thrown;
                this.database.endTransaction();
                throw e;
            }
            this.database.endTransaction();
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Casts to CardDcIdEntity and delegates to insertEntity, which owns the transaction.
     */
    @Override // payment.CurrentContactlessCardDcIdDao
    public void insert(BaseEntity entity) {
        int zero = 2 % 2;
        // stateB = (stateA + 87) mod 128, and afterwards stateA = (stateB + 65) mod 128. Starting
        // from stateA 0 this gives 87, then 152, which is stored as 24.
        int step = stateA + 87;
        stateB = step % 128;
        int parity = step % 2;
        insertEntity((CardDcIdEntity) entity);
        int nextStep = stateB + 65;
        stateA = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 64 / 0;
        }
    }

    /**
     * Returns the first row the SELECT yields, mapped to a CardDcIdEntity, or null when the table
     * is empty. LIMIT 1 without ORDER BY leaves the choice of row to SQLite. The cursor and the
     * pooled query are released on every exit, failures included, before any exception is rethrown
     * unchecked.
     */
    @Override // payment.CurrentContactlessCardDcIdDao
    public CardDcIdEntity getFirst() {
        try {
            int zero = 2 % 2;
            int step = stateA + 17;
            stateB = step % 128;
            int parity = step % 2;
            // Takes a query with zero bind arguments from Room's pool; release returns it to that
            // pool.
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM CurrentContactlessCardDcIdEntity LIMIT 1", 0);
            this.database.assertNotSuspendingTransaction();
            RoomDatabase roomDatabase = this.database;
            String dcId = null;
            CardDcIdEntity cardDcIdEntity = null;
            // maybeCopy is false, so the live cursor is used rather than a copy, and no
            // cancellation signal is passed.
            Cursor cursor = DBUtil.query(roomDatabase, acquire, false, null);
            readRow:
            {
                int dcIdIndex;
                int idIndex;
                int createdAtIndex;
                int updatedAtIndex;
                Throwable e;
                try {
                    // offset, length and mask for decodeString are built from constants plus small
                    // terms derived from platform settings; the string it returns names the column
                    // read as dcId.
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int offset = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 4;
                    char mask = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 17649);
                    Object[] name = new Object[1];
                    decodeString(offset, length, mask, name);
                    // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no
                    // such column, so a missing column is reported before any row is read.
                    dcIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) name[0]).intern());
                    idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "");
                    createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    // An empty result leaves cardDcIdEntity null and jumps to the shared
                    // close-and-release path.
                    if (!cursor.moveToFirst()) {
                        break readRow;
                    }
                } catch (Throwable thrown) {
                    e = thrown;
                    // The cursor and query are released here before rethrowing, because this path
                    // skips the cleanup at the end.
                    cursor.close();
                    acquire.release();
                    throw e;
                }
                int nextStep = stateB + 105;
                stateA = nextStep % 128;
                int nextParity = nextStep % 2;
                readDcId:
                {
                    try {
                        // A NULL dcId leaves the local at null, so the entity is constructed with
                        // a null dcId.
                        if (!cursor.isNull(dcIdIndex)) {
                            dcId = cursor.getString(dcIdIndex);
                            break readDcId;
                        }
                    } catch (Throwable thrown) {
                        e = thrown;
                        cursor.close();
                        acquire.release();
                        throw e;
                    }
                    int trapStep = stateA + 29;
                    stateB = trapStep % 128;
                    if (trapStep % 2 == 0) {
                        try {
                            int trap = 70 / 0;
                        } catch (Throwable thrown) {
                            e = thrown;
                            cursor.close();
                            acquire.release();
                            throw e;
                        }
                    }
                }
                try {
                    // dcId goes in through the constructor and the other three columns through
                    // setters; id is read with getInt, which limits it to int range.
                    cardDcIdEntity = new CardDcIdEntity(dcId);
                    cardDcIdEntity.setId(cursor.getInt(idIndex));
                    cardDcIdEntity.setCreatedAt(cursor.getLong(createdAtIndex));
                    cardDcIdEntity.setUpdatedAt(cursor.getLong(updatedAtIndex));
                    // Leaves the block for the common cleanup and return.
                    break readRow;
                } catch (Throwable thrown) {
                    e = thrown;
                }
                cursor.close();
                acquire.release();
                throw e;
            }
            // Reached by both the empty and the filled case. The cursor is closed before the query
            // is released, the same order the failure paths use.
            cursor.close();
            acquire.release();
            return cardDcIdEntity;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Reports that this DAO needs no type converters by returning an immutable empty list; the
     * counters are still advanced.
     */
    public static List<Class<?>> getRequiredConverters() {
        int zero = 2 % 2;
        int step = stateB + 111;
        stateA = step % 128;
        int parity = step % 2;
        List list = Collections.emptyList();
        int nextStep = stateB + 45;
        stateA = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return list;
    }

    /**
     * Always throws its argument and never returns. T is inferred as RuntimeException at each call
     * site, and the cast to T is erased at run time, so a checked exception passes through
     * unchanged and undeclared. The RuntimeException return type lets callers write throw
     * rethrowUnchecked(x), so the compiler sees that every path ends.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
