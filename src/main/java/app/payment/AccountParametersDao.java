/*
 * Stores AccountParametersEntity rows in a Room-managed SQLite table and reads them back. The
 * constructor builds insert and update adapters that bind the seven entity columns, turning the
 * verification log list into a JSON string through the shared tokenConverter; the update adapter
 * binds dcId a second time as its WHERE key. Each write runs in a transaction that is ended in a
 * finally block, and the delete statements are acquired from their shared holders and released
 * afterwards. findByDcId looks up column indices, some by names built at runtime by decodeString,
 * and returns one entity from the first row or null. decodeString and decodeKeyed read static
 * tables that the static initializer fills when the class is initialized.
 */
package payment;

import app.payment.AccountParametersEntity;
import app.payment.DecodeCursor;
import app.payment.ReflectionCache;
import app.payment.TypeConverters;
import app.payment.ValueEntry;
import app.payment.BaseEntity;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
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

public final class AccountParametersDao_Impl implements AccountParametersDao {
    /**
     * Byte table read by decodeKeyed; assigned by initKeys from the static initializer.
     */
    private static byte[] methodNameBytes;
    /**
     * Character table from which decodeString copies its slice; assigned in the static block after
     * initKeys has run.
     */
    private static char[] encodedChars;
    private final RoomDatabase database;
    /**
     * Runs INSERT OR REPLACE, so a row that conflicts on a unique key is replaced rather than
     * causing a failure.
     */
    private final EntityInsertionAdapter<AccountParametersEntity> insertAdapter;
    /**
     * Runs UPDATE OR ABORT, matching the target row by dcId.
     */
    private final EntityDeletionOrUpdateAdapter<AccountParametersEntity> updateAdapter;
    /**
     * Reusable delete-by-dcId statement; delete pairs every acquire with a release in its finally
     * block.
     */
    private final SharedSQLiteStatement deleteByDcIdStatement;

    /**
     * Shared by both adapters and findByDcId: toJsonValues on write and fromJsonValues on read, so
     * the two must stay inverses for a stored row to read back unchanged.
     */
    final TypeConverters tokenConverter = new TypeConverters();

    /**
     * Reusable statement that empties the table; used only by deleteAll.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    static {
        // initKeys runs first so that methodNameBytes is set before decodeKeyed can read it.
        initKeys();
        encodedChars = new char[]{};
    }

    /**
     * Forwards to the typed overload through a cast; a BaseEntity of any other subtype throws
     * ClassCastException.
     */
    @Override
    public void insert(BaseEntity entity) {

        insert((AccountParametersEntity) entity);

    }

    /**
     * Same cast-and-forward as insert, ending in the typed update below.
     */
    @Override
    public void update(BaseEntity entity) {

        update((AccountParametersEntity) entity);

    }
    /**
     * Builds the four statement holders against the same database; no SQL runs until a DAO method
     * uses them.
     */
    public AccountParametersDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<AccountParametersEntity>(database) {
            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final AccountParametersEntity entity) {
                // Each nullable string is bound as SQL NULL explicitly instead of being passed to
                // bindString; positions 1 to 7 follow the column order in createQuery.
                if (entity.getAccountParametersIndex() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getAccountParametersIndex());
                }
                if (entity.getSequenceCounter() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSequenceCounter());
                }
                // The log list goes in as a JSON string; a null conversion result is stored as
                // NULL.
                final String _tmp = tokenConverter.toJsonValues(entity.getTransactionVerificationLogs());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                if (entity.getMac() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getMac());
                }
                if (entity.getDcId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDcId());
                }
                // createdAt and updatedAt are primitive longs, so they are bound without a null
                // check.
                statement.bindLong(6, entity.getCreatedAt());
                statement.bindLong(7, entity.getUpdatedAt());
            }

            @Override
            public String createQuery() {
                // The column list order must match the bind positions used in bind above.
                return "INSERT OR REPLACE INTO `AccountParametersEntity` (`accountParametersIndex`,`sequenceCounter`,`transactionVerificationLogs`,`mac`,`dcId`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<AccountParametersEntity>(database) {
            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final AccountParametersEntity entity) {
                if (entity.getAccountParametersIndex() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getAccountParametersIndex());
                }
                if (entity.getSequenceCounter() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSequenceCounter());
                }
                final String _tmp = tokenConverter.toJsonValues(entity.getTransactionVerificationLogs());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                if (entity.getMac() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getMac());
                }
                if (entity.getDcId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDcId());
                }
                statement.bindLong(6, entity.getCreatedAt());
                statement.bindLong(7, entity.getUpdatedAt());
                // Position 8 is the WHERE placeholder and takes the same dcId as the SET value, so
                // the update finds rows by the entity's current dcId; for example, an entity with
                // dcId "A" rewrites the row whose dcId is "A", and changes nothing if no such row
                // exists.
                if (entity.getDcId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getDcId());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict abort this statement instead of replacing a
                // row.
                return "UPDATE OR ABORT `AccountParametersEntity` SET `accountParametersIndex` = ?,`sequenceCounter` = ?,`transactionVerificationLogs` = ?,`mac` = ?,`dcId` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `dcId` = ?";
            }
        };
        this.deleteByDcIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query;
                // SQLite treats == as =; a NULL bound to the placeholder matches no row, because
                // comparing with NULL is never true.
                _query = "DELETE FROM AccountParametersEntity WHERE dcId == ?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query;
                _query = "DELETE FROM AccountParametersEntity";
                return _query;
            }
        };
    }

    /**
     * Checks for a suspending transaction before opening one; if the adapter throws,
     * setTransactionSuccessful is skipped and endTransaction in the finally block rolls the insert
     * back.
     */
    public void insert(final AccountParametersEntity accountParameters) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(accountParameters);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public void update(final AccountParametersEntity accountParameters) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds and runs the UPDATE for this entity; the count of affected rows is
            // discarded.
            this.updateAdapter.handle(accountParameters);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Decodes an obfuscated string from the shared character table and stores it in result[0].
     */
    private static void decodeString(int[] keys, boolean reverse, String pattern, Object[] result) {
        // Any throwable from the steps below is caught at the end and rethrown unchanged through
        // sneakyThrow.
        try {
            // ISO-8859-1 maps each character to one byte, so patternBytes[i] lines up with
            // position i; a null pattern skips the mixing pass.
            byte[] patternBytes = pattern != null ? pattern.getBytes("ISO-8859-1") : null;
            DecodeCursor cursor = new DecodeCursor();
            // keys supplies, in order, the slice offset, slice length, character shift and
            // rotation count.
            int offset = keys[0];
            int length = keys[1];
            int shift = keys[2];
            int rotation = keys[3];
            char[] table = encodedChars;
            // Each table character is passed through a static method found by reflection and
            // taking one int; the Method is cached in ReflectionCache.methods under a fixed key,
            // so the lookup happens once per key.
            if (table != null) {
                char[] converted = new char[table.length];
                for (int i = 0; i < table.length; i++) {
                    try {
                        Object[] args = {(int) table[i]};
                        Object method = ReflectionCache.methods.get(1358085262);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.resolveClass(
                                    (char) (AndroidCharacter.getMirror('0') - 48),
                                    ExpandableListView.getPackedPositionChild(0L) + 33,
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 16))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(1358085262, method);
                        }
                        // A failure inside the invoked method arrives wrapped; causeOrSelf unwraps
                        // it so the underlying error propagates.
                        converted[i] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw causeOrSelf(e);
                    }
                }
                table = converted;
            }
            char[] chars = new char[length];
            // Copies length characters starting at offset, so offset plus length must stay within
            // the table.
            System.arraycopy(table, offset, chars, 0, length);
            // At each position the pattern byte picks one of two reflected two-int methods that
            // combine the current character with the previous output character. For example, with
            // pattern bytes 1 and 0, position 0 uses the first method with previous '\0', and
            // position 1 uses the second with previous equal to mixed[0].
            if (patternBytes != null) {
                char[] mixed = new char[length];
                cursor.position = 0;
                char previous = '\0';
                while (cursor.position < length) {
                    int index = cursor.position;
                    if (patternBytes[cursor.position] == 1) {
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) chars[cursor.position];
                            Object method = ReflectionCache.methods.get(103665002);
                            if (method == null) {
                                char first = (char) ExpandableListView.getPackedPositionType(0L);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                float minVolume = AudioTrack.getMinVolume();
                                Class<?> type = (Class<?>) ReflectionCache.resolveClass(first,
                                        1323
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8);
                                byte zero = (byte) 0;
                                byte kind = (byte) (zero + 2);
                                Object[] name = new Object[1];
                                // The method name is produced by decodeKeyed from these byte
                                // arguments rather than given as a literal.
                                decodeKeyed(zero, kind, (byte) (kind - 2), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(103665002, method);
                            }
                            mixed[index] = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            throw causeOrSelf(e);
                        }
                    } else {
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) chars[cursor.position];
                            Object method = ReflectionCache.methods.get(-1972867000);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.resolveClass(
                                        (char) (ViewConfiguration.getTapTimeout() >> 16),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1021,
                                        Color.red(0) + 20);
                                byte zero = (byte) 0;
                                byte kind = (byte) (zero + 1);
                                Object[] name = new Object[1];
                                decodeKeyed(zero, kind, (byte) (kind - 1), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(-1972867000, method);
                            }
                            mixed[index] = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            throw causeOrSelf(e);
                        }
                    }
                    // previous is taken from the output, so each mixed character depends on the
                    // one before it.
                    previous = mixed[cursor.position];
                    // advances the cursor position
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        // The loop only ends when this reflected call, given the cursor as both
                        // arguments, moves cursor.position up to length.
                        Object method = ReflectionCache.methods.get(-246198189);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.resolveClass(
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    TextUtils.indexOf("", "", 0, 0) + 1012,
                                    -16777207 - Color.rgb(0, 0, 0));
                            byte zero = (byte) 0;
                            byte kind = (byte) zero;
                            Object[] name = new Object[1];
                            decodeKeyed(zero, kind, (byte) kind, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-246198189, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw causeOrSelf(e);
                    }
                }
                chars = mixed;
            }
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" has split 3;
            // "ab" moves to positions 3 and 4 and "cde" to 0 through 2, giving "cdeab". rotation
            // must not exceed length.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Mirrors the array: position i takes the character from length - i - 1.
            if (reverse) {
                char[] reversed = new char[length];
                cursor.position = 0;
                while (cursor.position < length) {
                    reversed[cursor.position] = chars[length - cursor.position - 1];
                    cursor.position = cursor.position + 1;
                }
                chars = reversed;
            }
            // Subtracts keys[2], the shift value, from each character; for example, 'd' with shift
            // 3 becomes 'a', and the char cast wraps results below zero.
            if (shift > 0) {
                cursor.position = 0;
                while (cursor.position < length) {
                    chars[cursor.position] = (char) (chars[cursor.position] - keys[2]);
                    cursor.position = cursor.position + 1;
                }
            }
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            // Rethrows checked exceptions such as encoding or reflection failures without
            // declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unwraps one level, for example an InvocationTargetException to the exception the invoked
     * method threw.
     */
    private static Throwable causeOrSelf(Throwable thrown) {
        Throwable cause = thrown.getCause();
        return cause != null ? cause : thrown;
    }

    @Override
    public void delete(final String dcId) {
        // The statement is acquired before the transaction starts and released in the finally
        // block after endTransaction, so it goes back to the holder even when execution fails.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = this.deleteByDcIdStatement.acquire();
        if (dcId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, dcId);
        }
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByDcIdStatement.release(stmt);
        }
    }

    @Override
    public void deleteAll() {
        // Removes every row, following the same acquire, transaction and release order as delete.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(stmt);
        }
    }

    @Override
    public AccountParametersEntity findByDcId(final String dcId) {
        // LIMIT 1 with no ORDER BY: if several rows share a dcId, which one is returned is not
        // fixed.
        final String _sql = "SELECT * FROM AccountParametersEntity WHERE dcId == ? LIMIT 1";
        // Acquired with one argument slot, matching the single placeholder; released in the
        // finally block after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (dcId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, dcId);
        }
        this.database.assertNotSuspendingTransaction();
        // false and null mean the cursor is not copied into memory and no cancellation signal is
        // used.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final Object[] decoded = new Object[1];
            // Four column names come from decodeString and are interned; getColumnIndexOrThrow
            // throws IllegalArgumentException if a name is missing from the result set.
            decodeString(new int[]{}, true, "", decoded);
            final int _cursorIndexOfAccountParametersIndex = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) decoded[0]).intern());
            final Object[] decoded1 = new Object[1];
            decodeString(new int[]{}, true, null, decoded1);
            final int _cursorIndexOfSequenceCounter = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) decoded1[0]).intern());
            final int _cursorIndexOfTransactionVerificationLogs = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionVerificationLogs");
            final Object[] decoded2 = new Object[1];
            decodeString(new int[]{}, true, "", decoded2);
            final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) decoded2[0]).intern());
            final Object[] decoded3 = new Object[1];
            decodeString(new int[]{}, true, "", decoded3);
            final int _cursorIndexOfDcId = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) decoded3[0]).intern());
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            AccountParametersEntity _result = null;
            // An empty result skips this block and returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpAccountParametersIndex;
                if (!_cursor.isNull(_cursorIndexOfAccountParametersIndex)) {
                    _tmpAccountParametersIndex = _cursor.getString(_cursorIndexOfAccountParametersIndex);
                } else {
                    _tmpAccountParametersIndex = null;
                }
                final String _tmpSequenceCounter;
                if (!_cursor.isNull(_cursorIndexOfSequenceCounter)) {
                    _tmpSequenceCounter = _cursor.getString(_cursorIndexOfSequenceCounter);
                } else {
                    _tmpSequenceCounter = null;
                }
                final String _tmpTransactionVerificationLogs;
                // The check is written the other way round from the neighbouring columns but has
                // the same effect: NULL gives null.
                if (_cursor.isNull(_cursorIndexOfTransactionVerificationLogs)) {
                    _tmpTransactionVerificationLogs = null;
                } else {
                    _tmpTransactionVerificationLogs = _cursor.getString(_cursorIndexOfTransactionVerificationLogs);
                }
                // fromJsonValues receives the raw column string, which may be null.
                final List<ValueEntry> _tmpTransactionVerificationLogs_1 = this.tokenConverter.fromJsonValues(_tmpTransactionVerificationLogs);
                final String _tmpMac;
                if (!_cursor.isNull(_cursorIndexOfMac)) {
                    _tmpMac = _cursor.getString(_cursorIndexOfMac);
                } else {
                    _tmpMac = null;
                }
                final String _tmpDcId;
                if (!_cursor.isNull(_cursorIndexOfDcId)) {
                    _tmpDcId = _cursor.getString(_cursorIndexOfDcId);
                } else {
                    _tmpDcId = null;
                }
                // The constructor takes the five text-derived fields; the two timestamps are set
                // afterwards through setters.
                _result = new AccountParametersEntity(_tmpAccountParametersIndex, _tmpSequenceCounter, _tmpTransactionVerificationLogs_1, _tmpMac, _tmpDcId);
                _result.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _result.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
            }
            return _result;
        } finally {
            // The cursor is closed before the query object is released back to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<AccountParametersEntity> findAll() {
        // No query runs here; the call is delegated to DaoContract.defaults with this DAO as the
        // argument.
        return DaoContract.defaults.findAll(this);
    }

    /**
     * Returns an empty list: this DAO declares no required type converter classes.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }

    /**
     * Builds a method name from the name table and stores it in result[0].
     */
    private static void decodeKeyed(int count, byte base, short start, Object[] result) {
        // count is scaled by 4 to size the output: out has 1 - 4*count bytes and last is its final
        // index. For count 0, out holds one byte and the loop stops after the first write without
        // reading the table; for count -1, out holds five bytes and four table entries are read.
        int scaledCount = count * 4;
        int value = base + 97;
        int index = 4 - start * 4;
        byte[] table = methodNameBytes;
        byte[] out = new byte[1 - scaledCount];
        int last = 0 - scaledCount;
        int position = -1;
        // With no table, value is lowered by index and index is advanced before the loop starts.
        if (table == null) {
            value += -index;
            index++;
            position = -1;
        }
        while (true) {
            position++;
            // Each step writes the running value and then subtracts the next table byte from it,
            // so every output byte depends on all the earlier ones.
            out[position] = (byte) value;
            if (position == last) {
                // This String constructor with hibyte 0 turns each byte into a char whose high
                // byte is zero.
                result[0] = new String(out, 0);
                return;
            }
            value += -table[index];
            index++;
        }
    }

    /**
     * Called from the static initializer so that methodNameBytes is set before either decoder
     * runs.
     */
    static void initKeys() {
        methodNameBytes = new byte[]{};
    }

    /**
     * T is erased, so the cast does no check and any throwable, checked or not, is thrown
     * undeclared. The RuntimeException return type only lets callers write throw sneakyThrow(e);
     * the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
