/*
 * Stores, updates, clears and reads CmsMpaIdEntity rows in one table through Room, with columns
 * cmsMpaId, id, createdAt and updatedAt. The constructor builds three statement helpers bound to
 * the given RoomDatabase, and each write method runs one of them inside a transaction that is
 * ended in a finally block. The BaseEntity overloads cast and forward to the typed overloads.
 * getFirst maps at most one cursor row to an entity, and looks up one column name through
 * decryptString. decryptString builds a round key through reflectively loaded methods, runs
 * sixteen-round blocks over packed ints, and uses decodeBytes to produce method names; static
 * counters shared by all instances are advanced along the way.
 */
package payment;

import app.payment.CipherState;
import app.payment.CmsMpaIdEntity;
import app.payment.ReflectionCache;
import app.payment.BaseEntity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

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
 * Room data access for {@code CmsMpaIdEntity} rows.
 */
public final class CmsMpaIdDao_Impl implements CmsMpaIdDao {
    /**
     * Byte table that decodeBytes reads as a list of running-sum steps; the static initializer
     * fills it through initTables.
     */
    private static byte[] decodeTable = null;
    private static int decodeSalt = 0;
    /**
     * These four counters are rewritten as a sum modulo 128, so they stay in 0..127; for example
     * callParity 0 plus 27 gives callCounter 27, whose parity (27 % 2) is 1.
     */
    private static int cipherParity;
    private static int cipherCounter;
    private static int callParity;
    private static int callCounter;
    /**
     * Source of the round key in decryptString, which reads it twice and runs each element through
     * a reflectively loaded int-to-int method before use.
     */
    private static int[] cipherKey;
    /**
     * Database that owns every statement helper below; each write checks
     * assertNotSuspendingTransaction on it before opening a transaction.
     */
    private final RoomDatabase __db;
    /**
     * Prepared once in the constructor and reused by every typed insert call.
     */
    private final EntityInsertionAdapter<CmsMpaIdEntity> __insertionAdapterOfCmsMpaIdEntity;
    private final EntityDeletionOrUpdateAdapter<CmsMpaIdEntity> __updateAdapterOfCmsMpaIdEntity;
    /**
     * Shared statement that deleteAll acquires and must release after each use so later calls can
     * reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    static {
        // Runs first in the static initializer so decodeTable is set before any instance or static
        // method can reach decodeBytes.
        initTables();
        cipherParity = 0;
        cipherCounter = 1;
        callParity = 0;
        callCounter = 1;
        cipherKey = new int[]{};
    }

    /**
     * Casts to CmsMpaIdEntity and forwards to the typed insert; a BaseEntity of any other subtype
     * throws ClassCastException before the database is touched.
     */
    @Override
    public void insert(final BaseEntity entity) {
        final int n = 2 % 2;
        final int n2 = callParity + 27;
        callCounter = n2 % 128;
        final int n3 = n2 % 2;
        this.insert((CmsMpaIdEntity) entity);
        if (n3 == 0) {
            final int n4 = 72 / 0;
        }
        final int n4 = callCounter + 121;
        callParity = n4 % 128;
        if (n4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Casts to CmsMpaIdEntity and forwards to the typed update, so the row must already carry the
     * id used in its WHERE clause.
     */
    @Override
    public void update(final BaseEntity entity) {
        final int n = 2 % 2;
        final int n2 = callCounter + 63;
        callParity = n2 % 128;
        final int n3 = n2 % 2;
        this.update((CmsMpaIdEntity) entity);
        final int n4 = callParity + 105;
        callCounter = n4 % 128;
        final int n5 = n4 % 2;
    }

    /**
     * Only stores the database and creates the three helpers; no SQL is executed here.
     */
    public CmsMpaIdDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCmsMpaIdEntity = new EntityInsertionAdapter<CmsMpaIdEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a conflicting row be replaced instead of making the insert
                // fail.
                return "INSERT OR REPLACE INTO `CmsMpaIdEntity` (`cmsMpaId`,`id`,`createdAt`,`updatedAt`) VALUES (?,?,?,?)";
            }

            // Fills placeholders 1 to 4 in the column order of the INSERT; a null cmsMpaId goes in
            // as SQL NULL through bindNull.
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final CmsMpaIdEntity cmsMpaIdEntity) {
                if (cmsMpaIdEntity.getCmsMpaId() == null) {
                    supportSQLiteStatement.bindNull(1);
                }
                else {
                    supportSQLiteStatement.bindString(1, cmsMpaIdEntity.getCmsMpaId());
                }
                // The id column takes the entity's getPosition value.
                supportSQLiteStatement.bindLong(2, cmsMpaIdEntity.getPosition());
                supportSQLiteStatement.bindLong(3, cmsMpaIdEntity.getCreatedAt());
                supportSQLiteStatement.bindLong(4, cmsMpaIdEntity.getUpdatedAt());
            }
        };
        this.__updateAdapterOfCmsMpaIdEntity = new EntityDeletionOrUpdateAdapter<CmsMpaIdEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict abort this statement; the fifth placeholder
                // picks the row to change by id.
                return "UPDATE OR ABORT `CmsMpaIdEntity` SET `cmsMpaId` = ?,`id` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            }

            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final CmsMpaIdEntity cmsMpaIdEntity) {
                if (cmsMpaIdEntity.getCmsMpaId() == null) {
                    supportSQLiteStatement.bindNull(1);
                }
                else {
                    supportSQLiteStatement.bindString(1, cmsMpaIdEntity.getCmsMpaId());
                }
                supportSQLiteStatement.bindLong(2, cmsMpaIdEntity.getPosition());
                supportSQLiteStatement.bindLong(3, cmsMpaIdEntity.getCreatedAt());
                supportSQLiteStatement.bindLong(4, cmsMpaIdEntity.getUpdatedAt());
                // The WHERE id is bound from the same getPosition value as the SET id, so for
                // position 7 this runs SET id = 7 WHERE id = 7 and the id itself never changes.
                supportSQLiteStatement.bindLong(5, cmsMpaIdEntity.getPosition());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Takes no arguments, which lets one shared statement be reused across deleteAll
                // calls.
                return "DELETE FROM CmsMpaIdEntity";
            }
        };
    }

    /**
     * setTransactionSuccessful is reached only after the insert returns, so an exception from the
     * adapter leaves endTransaction to roll the transaction back.
     */
    public void insert(final CmsMpaIdEntity cmsMpaIdEntity) {
        final int n = 2 % 2;
        final int n2 = callParity + 89;
        callCounter = n2 % 128;
        final int n3 = n2 % 2;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCmsMpaIdEntity.insert(cmsMpaIdEntity);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
        final int n4 = callParity + 87;
        callCounter = n4 % 128;
        if (n4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Decrypts the packed characters in {@code array} and stores the first {@code n}
     * characters as a string in {@code out[0]}.
     */
    private static void decryptString(final int n, final int[] array, final Object[] out) {
        // Every failure, checked or not, leaves through the outer catch and rethrowUnchecked, so
        // callers need no throws clause.
        try {
            final int n2 = 2 % 2;
            // Holds the two 32-bit halves (clear and write) of the current block and the block
            // index, and is passed to the reflective calls.
            final CipherState state = new CipherState();
            final char[] v = new char[4];
            // Each input int yields two chars, so the output buffer is twice the input length.
            final char[] array3 = new char[array.length * 2];
            int[] key = CmsMpaIdDao_Impl.cipherKey;
            Throwable failure;
            Label_decrypt: {
                // First pass: each key element is mapped through a static int method found by
                // reflection; its result sets the length of keyCopy below.
                if (key != null) {
                    final int length = key.length;
                    final int[] transformed = new int[length];
                    for (int i = 0; i < length; i++) {
                        final int n3 = cipherCounter + 49;
                        cipherParity = n3 % 128;
                        final int n4 = n3 % 2;
                        final int value = key[i];
                        int intValue;
                        try {
                            final Object[] args = {value};
                            // The Method is cached in ReflectionCache.methods under a fixed int
                            // id, so the class load and getMethod run only on the first lookup.
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                final char c = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                final float complexToFloat = TypedValue.complexToFloat(0);
                                final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                // Each sign test yields -1, 0 or 1, so the last two loadClass
                                // arguments stay within one of their constants.
                                final Class owner = (Class) ReflectionCache.loadClass(c,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1507,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 9);
                                final byte b = (byte) 0;
                                final byte b1 = (byte) b;
                                final Object[] name = new Object[1];
                                decodeBytes(b, b1, (byte) b1, name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // Any reflective failure leaves the labeled block and reaches the
                            // rethrow code after it.
                            failure = t;
                            break Label_decrypt;
                        }
                        transformed[i] = intValue;
                    }
                    key = transformed;
                }
                // keyCopy is sized from the first pass, and the second pass below reads the same
                // cipherKey, so the arraycopy length matches both arrays.
                final int length = key.length;
                final int[] keyCopy = new int[length];
                int[] keySource = CmsMpaIdDao_Impl.cipherKey;
                if (keySource != null) {
                    final int sourceLength = keySource.length;
                    final int[] transformed = new int[sourceLength];
                    int i = 0;
                    while (i < sourceLength) {
                        final int n3 = cipherCounter + 83;
                        cipherParity = n3 % 128;
                        // The parity of the advanced counter picks the branch; both branches look
                        // up the same cached method id and store its result at position i.
                        if (n3 % 2 != 0) {
                            final int value = keySource[i];
                            int intValue;
                            try {
                                final Object[] args = {value};
                                Object method = ReflectionCache.methods.get(1629655756);
                                if (method == null) {
                                    final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    final Class owner = (Class) ReflectionCache.loadClass((char) (1
                                            - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                            1507 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                            (ViewConfiguration.getEdgeSlop() >> 16) + 10);
                                    final byte b = (byte) 0;
                                    final byte b1 = (byte) b;
                                    final Object[] name = new Object[1];
                                    decodeBytes(b, b1, (byte) b1, name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(1629655756, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break Label_decrypt;
                            }
                            transformed[i] = intValue;
                            i %= 0;
                        } else {
                            // This branch advances i by one after storing the mapped element.
                            final int value = keySource[i];
                            int intValue;
                            try {
                                final Object[] args = {value};
                                Object method = ReflectionCache.methods.get(1629655756);
                                if (method == null) {
                                    final Class owner = (Class) ReflectionCache.loadClass((char) KeyEvent.keyCodeFromString(""),
                                            1506 - TextUtils.indexOf("", '0', 0, 0),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 11);
                                    final byte b = (byte) 0;
                                    final byte b1 = (byte) b;
                                    final Object[] name = new Object[1];
                                    decodeBytes(b, b1, (byte) b1, name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(1629655756, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break Label_decrypt;
                            }
                            transformed[i] = intValue;
                            i++;
                        }
                    }
                    keySource = transformed;
                }
                // The rounds below read keyCopy[0] to keyCopy[17], so the key needs at least 18
                // elements.
                System.arraycopy(keySource, 0, keyCopy, 0, length);
                state.index = 0;
                // Each block reads array[index] and array[index + 1], so the input is consumed as
                // pairs of ints.
                Label_blocks: while (true) {
                    if (state.index < array.length) {
                        final int n3 = cipherParity + 53;
                        cipherCounter = n3 % 128;
                        final int n4 = n3 % 2;
                        v[0] = (char) (array[state.index] >> 16);
                        v[1] = (char) array[state.index];
                        v[2] = (char) (array[state.index + 1] >> 16);
                        v[3] = (char) array[state.index + 1];
                        state.clear = (v[0] << 16) + v[1];
                        state.write = (v[2] << 16) + v[3];
                        // mixKey runs on keyCopy before the rounds and again after them, so each
                        // block sees a key changed by all earlier blocks.
                        CipherState.mixKey(keyCopy);
                        // Sixteen rounds: XOR the round key into clear, pass it through
                        // roundFunction, combine it with state reflectively, then shift write into
                        // clear and the new value into write.
                        for (int round = 0; round < 16; round++) {
                            final int n5 = cipherCounter + 25;
                            cipherParity = n5 % 128;
                            final int n6 = n5 % 2;
                            state.clear ^= keyCopy[round];
                            final int roundValue = CipherState.roundFunction(state.clear);
                            int intValue;
                            try {
                                final Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = roundValue;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-1216112817);
                                if (method == null) {
                                    final char c = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 23951);
                                    final int offset = 155 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    final float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) ReflectionCache.loadClass(c, offset,
                                            24 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(-1216112817, method);
                                }
                                // invoke wraps exceptions from the target in
                                // InvocationTargetException, which is why the rethrow code below
                                // unwraps getCause.
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break Label_blocks;
                            }
                            state.clear = state.write;
                            state.write = intValue;
                        }
                        // The swap cancels the half swap left by the final round, then keyCopy[16]
                        // and keyCopy[17] are XORed into the two halves.
                        final int swap = state.clear;
                        state.clear = state.write;
                        state.write = swap;
                        state.write ^= keyCopy[16];
                        state.clear ^= keyCopy[17];
                        final int leftHalf = state.clear;
                        final int rightHalf = state.write;
                        // The unsigned shift keeps the sign bit of a half from spreading into the
                        // high char.
                        v[0] = (char) (state.clear >>> 16);
                        v[1] = (char) state.clear;
                        v[2] = (char) (state.write >>> 16);
                        v[3] = (char) state.write;
                        CipherState.mixKey(keyCopy);
                        // Offsets are index * 2 because each input int produced two chars.
                        array3[state.index * 2] = v[0];
                        array3[state.index * 2 + 1] = v[1];
                        array3[state.index * 2 + 2] = v[2];
                        array3[state.index * 2 + 3] = v[3];
                        try {
                            final Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(1602895181);
                            if (method == null) {
                                final char c = (char) (37545 - TextUtils.lastIndexOf("", '0', 0));
                                final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                final Class owner = (Class) ReflectionCache.loadClass(c,
                                        264 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 10);
                                final byte b = (byte) 1;
                                final byte b1 = (byte) (b - 1);
                                final Object[] name = new Object[1];
                                decodeBytes(b, b1, (byte) b1, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    // new String(char[], offset, count) throws IndexOutOfBoundsException when n
                    // exceeds twice the input length.
                    out[0] = new String(array3, 0, n);
                    return;
                }
            }
            // A reflective failure is unwrapped to its cause when one exists, so callers see the
            // target method's own exception.
            final Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable undeclared) {
            // rethrowUnchecked never returns; the throw statement only satisfies the compiler's
            // flow check.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * handle runs the UPDATE and returns the affected row count, which is discarded here; zero
     * rows matched is not treated as an error.
     */
    public void update(final CmsMpaIdEntity cmsMpaIdEntity) {
        final int n = 2 % 2;
        final int n2 = callParity + 89;
        callCounter = n2 % 128;
        final int n3 = n2 % 2;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfCmsMpaIdEntity.handle(cmsMpaIdEntity);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
        final int n4 = callParity + 123;
        callCounter = n4 % 128;
        final int n5 = n4 % 2;
    }

    @Override
    public void deleteAll() {
        final int n = 2 % 2;
        final int n2 = callCounter + 99;
        callParity = n2 % 128;
        final int n3 = n2 % 2;
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
        final int n4 = callCounter + 33;
        // The chained assignment updates callParity and feeds the same value into the next counter
        // step.
        final int n5 = callParity = n4 % 128;
        final int n6 = n4 % 2;
        final int n7 = n5 + 85;
        callCounter = n7 % 128;
        final int n8 = n7 % 2;
    }

    @Override
    public CmsMpaIdEntity getFirst() {
        try {
            final int n = 2 % 2;
            // Zero bind arguments; the query object is released on every exit path below.
            final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM CmsMpaIdEntity LIMIT 1", 0);
            this.__db.assertNotSuspendingTransaction();
            final RoomDatabase __db = this.__db;
            String string = null;
            CmsMpaIdEntity cmsMpaIdEntity = null;
            final android.database.Cursor columnCursor = DBUtil.query(__db, acquire, false, null);
            Label_readRow: {
                int columnIndexOrThrow;
                int columnIndexOrThrow2;
                int columnIndexOrThrow3;
                int columnIndexOrThrow4;
                Throwable failure;
                try {
                    final int length = 8 - View.getDefaultSize(0, 0);
                    final int[] encoded = {};
                    final Object[] decoded = new Object[1];
                    decryptString(length, encoded, decoded);
                    // The decoded column name is interned before lookup; getColumnIndexOrThrow
                    // throws when the cursor has no column of that name.
                    columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(columnCursor, ((String) decoded[0]).intern());
                    columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(columnCursor, "");
                    columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(columnCursor, "createdAt");
                    columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(columnCursor, "updatedAt");
                    // An empty cursor jumps past row mapping to the normal close path with
                    // cmsMpaIdEntity still null.
                    if (!columnCursor.moveToFirst()) {
                        break Label_readRow;
                    }
                } catch (Throwable t) {
                    // On a failure before mapping, the cursor is closed and the query released
                    // before the exception is rethrown.
                    failure = t;
                    columnCursor.close();
                    acquire.release();
                    throw failure;
                }
                final int n2 = callCounter + 23;
                callParity = n2 % 128;
                final int n3 = n2 % 2;
                Label_readName: {
                    try {
                        if (n3 != 0) {
                            columnCursor.isNull(columnIndexOrThrow);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // A NULL cmsMpaId leaves string null, and the entity is built with null.
                        if (columnCursor.isNull(columnIndexOrThrow)) {
                            break Label_readName;
                        }
                        string = columnCursor.getString(columnIndexOrThrow);
                    } catch (Throwable t) {
                        failure = t;
                        columnCursor.close();
                        acquire.release();
                        throw failure;
                    }
                    final int n4 = callParity + 85;
                    callCounter = n4 % 128;
                    final int n5 = n4 % 2;
                }
                try {
                    cmsMpaIdEntity = new CmsMpaIdEntity(string);
                    // The id column is read with getInt into the position field, so values outside
                    // the int range are narrowed.
                    cmsMpaIdEntity.setPosition(columnCursor.getInt(columnIndexOrThrow2));
                    cmsMpaIdEntity.setCreatedAt(columnCursor.getLong(columnIndexOrThrow3));
                    cmsMpaIdEntity.setUpdatedAt(columnCursor.getLong(columnIndexOrThrow4));
                    break Label_readRow;
                } catch (Throwable t) {
                    failure = t;
                }
                columnCursor.close();
                acquire.release();
                throw failure;
            }
            // Success path: cursor and query are released before the entity, or null, is returned.
            columnCursor.close();
            acquire.release();
            return cmsMpaIdEntity;
        }
        catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Returns Collections.emptyList, an immutable empty list, meaning no type converters are
     * listed for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        final int n = 2 % 2;
        final int n2 = callCounter + 73;
        callParity = n2 % 128;
        final int n3 = n2 % 2;
        final List<Class<?>> emptyList = Collections.emptyList();
        final int n4 = callCounter + 121;
        callParity = n4 % 128;
        final int n5 = n4 % 2;
        return emptyList;
    }

    /**
     * Rebuilds a string from the decode table and stores it in {@code out[0]}.
     */
    private static void decodeBytes(final int n, final short n2, final short n3, final Object[] out) {
        // The start offset into the table depends on n2, two entries per unit, and a null table
        // shifts both the start value and the index instead.
        int index = 4 - n2 * 2;
        final byte[] table = decodeTable;
        int value = n + 112;
        final int last = n3 * 2;
        final byte[] array2 = new byte[last + 1];
        int i;
        if (table == null) {
            value = last + index;
            index++;
            i = 0;
        }
        else {
            i = 0;
        }
        while (true) {
            array2[i] = (byte) value;
            final int next = i + 1;
            if (i == last) {
                // The high-byte String constructor with hibyte 0 turns each byte into a char in
                // 0..255, so a negative byte becomes a char in 128..255.
                out[0] = new String(array2, 0);
                return;
            }
            value += table[index];
            index++;
            i = next;
        }
    }

    /**
     * Called from the static initializer; it resets both decodeTable and decodeSalt, which any
     * later call would also do.
     */
    static void initTables() {
        decodeTable = new byte[]{};
        decodeSalt = 140;
    }

    /**
     * Generic erasure removes the cast at run time, so a checked Throwable is thrown unchanged
     * from a method that declares no checked exception.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
