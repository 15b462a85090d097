/*
 * Stores and reads rows of the KeyBundleEntity table through Room: an id, four nullable string key
 * columns and two long timestamps. The constructor builds an INSERT OR REPLACE adapter, an UPDATE
 * OR ABORT adapter keyed on id, and a reusable DELETE statement, and each write runs inside its
 * own transaction. getFirst reads at most one row, and the names of its four key columns are
 * produced at run time by resolveColumnName. resolveColumnName runs a 16-round Feistel structure
 * over pairs of ints, with subkeys taken from encodedNames and with helper methods found by
 * reflection and cached in ReflectionCache.methods. Static counters are shared by every instance
 * and method and are updated on each call.
 */
package payment;

import app.payment.BaseEntity;
import app.payment.EncodedListEntity;
import app.payment.ReflectionCache;
import app.payment.CipherState;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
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
 * Implements KeyBundleDao over one RoomDatabase. It holds one prepared helper per write operation,
 * built in the constructor, while all the static fields below are shared across instances.
 */
public final class KeyBundleDao_Impl implements KeyBundleDao {
    /**
     * Byte source that unscramble reads from when it rebuilds reflective method names; initKeys
     * fills it.
     */
    private static byte[] keyBytes;
    private static int keySalt;
    /**
     * counterC and counterD are updated in turn inside resolveColumnName, each set to a sum
     * reduced modulo 128, so from the start values of 0 and 1 they stay within 0..127.
     */
    private static int counterC;
    private static int counterD;
    /**
     * stateA and stateB play the same role for the DAO methods: each method reads one, adds a
     * constant and stores the result modulo 128 in the other.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Source of the key schedule for resolveColumnName; every entry is passed through a
     * reflectively found int-to-int method before it is used.
     */
    private static int[] encodedNames;

    static {
        // Runs first so that keyBytes is set before anything in this class can call unscramble.
        initKeys();
        counterC = 0;
        counterD = 1;
        stateB = 0;
        stateA = 1;
        encodedNames = new int[]{};
    }

    // Decodes a packed string into output[0].
    private static void resolveColumnName(int textLength, int[] encoded, Object[] output) {
        // The textLength argument sets how many decoded chars are returned; encoded carries two
        // 16-bit chars per int, and blocks take two ints at a time.
        try {
            int zero = 2 % 2;
            CipherState keyCode = new CipherState();
            char[] outChars = new char[4];
            // Two chars per encoded int: for example, 4 ints yield 8 chars, and textLength then
            // cuts off any trailing padding.
            char[] resultChars = new char[encoded.length * 2];
            int[] table = encodedNames;
            Throwable error;
            // Any reflective failure inside this block breaks out to the handling after it, which
            // rethrows the underlying cause.
            decode: {
                if (table != null) {
                    int next = counterD + 15;
                    counterC = next % 128;
                    int parity = next % 2;
                    int length = table.length;
                    int[] decodedTable = new int[length];
                    int index = 0;
                    // Both branches, chosen by the parity of step, decode table[index] through the
                    // same cached method and store the result at the same index.
                    while (index < length) {
                        int step = counterD + 113;
                        counterC = step % 128;
                        if (step % 2 != 0) {
                            int entry = table[index];
                            int decoded;
                            try {
                                Object[] args = {entry};
                                // The Method is looked up on the first use and stored under this
                                // integer key, so later calls, including those from the other
                                // branches, reuse it without another lookup.
                                Object method = ReflectionCache.methods.get(1629655756);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarFadeDuration()
                                            >> 16), Color.argb(0, 0, 0, 0) + 1507,
                                            10 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                    byte seed = (byte) 0;
                                    byte seedNext = (byte) (seed + 1);
                                    Object[] methodName = new Object[1];
                                    // The method's name is rebuilt from keyBytes by unscramble
                                    // into methodName[0].
                                    unscramble(seed, seedNext, (byte) (seedNext - 1), methodName);
                                    method = owner.getMethod((String) methodName[0], int.class);
                                    ReflectionCache.methods.put(1629655756, method);
                                }
                                // This is a static invocation with a null receiver; the boxed
                                // Integer result is unboxed as the decoded entry.
                                decoded = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decodedTable[index] = decoded;
                            index <<= 1;
                            continue;
                        }
                        int entry = table[index];
                        int decoded;
                        try {
                            Object[] args = {entry};
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (android.os.Process.myPid()
                                        >> 22), ExpandableListView.getPackedPositionType(0L) + 1507,
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10);
                                byte seed = (byte) 0;
                                byte seedNext = (byte) (seed + 1);
                                Object[] methodName = new Object[1];
                                unscramble(seed, seedNext, (byte) (seedNext - 1), methodName);
                                method = owner.getMethod((String) methodName[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        decodedTable[index] = decoded;
                        index++;
                    }
                    // Only the length of the decoded table is read after this point, where it
                    // sizes the names array.
                    table = decodedTable;
                }
                int length = table.length;
                int[] names = new int[length];
                // The subkeys are decoded from encodedNames a second time, through the same cached
                // method.
                int[] keys = encodedNames;
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int entry = keys[k];
                        int decoded;
                        try {
                            Object[] args = {entry};
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                char classSeed = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                                int classOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1507;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class owner = (Class) ReflectionCache.loadClass(classSeed, classOffset,
                                        11 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                byte seed = (byte) 0;
                                byte seedNext = (byte) (seed + 1);
                                Object[] methodName = new Object[1];
                                unscramble(seed, seedNext, (byte) (seedNext - 1), methodName);
                                method = owner.getMethod((String) methodName[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        decodedKeys[k] = decoded;
                    }
                    keys = decodedKeys;
                }
                // names receives the first length decoded subkeys; the rounds below read indexes 0
                // to 17, so at least 18 entries are needed.
                System.arraycopy(keys, 0, names, 0, length);
                // The current block starts at this index into encoded. Nothing in this method
                // advances it after this line, so the loop depends on the reflective call on
                // keyCode near its end to make progress.
                keyCode.position = 0;
                rounds: while (true) {
                    // Once every block is processed, only the first textLength chars are kept.
                    if (keyCode.position >= encoded.length) {
                        output[0] = new String(resultChars, 0, textLength);
                        return;
                    }
                    int next = counterC + 125;
                    counterD = next % 128;
                    int parity = next % 2;
                    // Each int is split into its high and low 16 bits and rebuilt into a 32-bit
                    // half. For example, 0x00410042 gives the chars 0x0041 and 0x0042, and left
                    // becomes (0x41 << 16) + 0x42 = 0x00410042.
                    outChars[0] = (char) (encoded[keyCode.position] >> 16);
                    outChars[1] = (char) encoded[keyCode.position];
                    outChars[2] = (char) (encoded[keyCode.position + 1] >> 16);
                    outChars[3] = (char) encoded[keyCode.position + 1];
                    keyCode.left = (outChars[0] << 16) + outChars[1];
                    keyCode.right = (outChars[2] << 16) + outChars[3];
                    // The subkeys are reordered before each block and again after it, so each
                    // block sees the order that shuffleKeys leaves behind.
                    CipherState.shuffleKeys(names);
                    // In each round, left is XORed with a subkey and passed through roundFunction,
                    // and the reflective call combines that value with keyCode to give the new
                    // right half while the old right half becomes left.
                    for (int tag = 0; tag < 16; tag++) {
                        keyCode.left ^= names[tag];
                        int mixed = CipherState.roundFunction(keyCode.left);
                        int swapped;
                        try {
                            Object[] args = new Object[4];
                            args[3] = keyCode;
                            args[2] = keyCode;
                            args[1] = mixed;
                            args[0] = keyCode;
                            // The combining method is cached under its own key, separate from the
                            // entry decoder.
                            Object method = ReflectionCache.methods.get(-1216112817);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (23951
                                        - View.MeasureSpec.getSize(0)), (android.os.Process.myTid() >> 22) + 155,
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(-1216112817, method);
                            }
                            swapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break rounds;
                        }
                        keyCode.left = keyCode.right;
                        keyCode.right = swapped;
                    }
                    // Undoes the swap made by the final round, then whitens both halves with the
                    // last two subkeys: right with names[16] and left with names[17].
                    int held = keyCode.left;
                    keyCode.left = keyCode.right;
                    keyCode.right = held;
                    keyCode.right ^= names[16];
                    keyCode.left ^= names[17];
                    int leftCopy = keyCode.left;
                    int rightCopy = keyCode.right;
                    // Each 32-bit half is split back into two 16-bit chars, high half first.
                    outChars[0] = (char) (keyCode.left >>> 16);
                    outChars[1] = (char) keyCode.left;
                    outChars[2] = (char) (keyCode.right >>> 16);
                    outChars[3] = (char) keyCode.right;
                    CipherState.shuffleKeys(names);
                    // A block read from encoded[position] and encoded[position + 1] fills chars
                    // position*2 to position*2 + 3; for example, position 2 fills chars 4 to 7.
                    resultChars[keyCode.position * 2] = outChars[0];
                    resultChars[keyCode.position * 2 + 1] = outChars[1];
                    resultChars[keyCode.position * 2 + 2] = outChars[2];
                    resultChars[keyCode.position * 2 + 3] = outChars[3];
                    // This call gets keyCode in both argument slots, and it is the only step after
                    // the setup that can change keyCode.position.
                    try {
                        Object[] args = new Object[2];
                        args[1] = keyCode;
                        args[0] = keyCode;
                        Object method = ReflectionCache.methods.get(1602895181);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (37545
                                    - (byte) KeyEvent.getModifierMetaStateMask()), View.MeasureSpec.getMode(0) + 263,
                                    9 - TextUtils.indexOf("", '0', 0, 0));
                            byte seed = (byte) 0;
                            byte seedCopy = (byte) seed;
                            Object[] methodName = new Object[1];
                            unscramble(seed, seedCopy, (byte) seedCopy, methodName);
                            method = owner.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1602895181, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    int tail = counterC + 103;
                    counterD = tail % 128;
                    int tailParity = tail % 2;
                }
            }
            // Reflection wraps exceptions thrown by the invoked method, so the wrapped cause is
            // rethrown when it exists and the caught throwable otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable e) {
            // Rethrows any throwable, checked or not, without a throws clause on this method.
            throw sneakyThrow(e);
        }
    }

    /**
     * Casts the entity to EncodedListEntity and delegates to the typed insert; any other
     * BaseEntity subtype fails with ClassCastException.
     */
    @Override // payment.KeyBundleDao
    public void insert(BaseEntity entity) {
        int zero = 2 % 2;
        int next = stateB + 17;
        stateA = next % 128;
        int parity = next % 2;
        insert((EncodedListEntity) entity);
        int after = stateB + 99;
        stateA = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Casts the entity in the same way and delegates to the typed update.
     */
    @Override // payment.KeyBundleDao
    public void update(BaseEntity entity) {
        int zero = 2 % 2;
        int next = stateA + 81;
        stateB = next % 128;
        int parity = next % 2;
        update((EncodedListEntity) entity);
        int after = stateA + 23;
        stateB = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Creates the three statement helpers once, so every later call reuses the same compiled SQL.
     */
    public KeyBundleDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The insert binds seven parameters in column order, with each null key string bound as
        // SQL NULL.
        this.__insertionAdapterOfEncodedListEntity = new EntityInsertionAdapter<EncodedListEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, EncodedListEntity value) {
                statement.bindLong(1, value.getPosition());
                if (value.getEncKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getEncKey());
                }
                if (value.getMacKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getMacKey());
                }
                if (value.getPinKey() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPinKey());
                }
                if (value.getPin3DesKey() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPin3DesKey());
                }
                statement.bindLong(6, value.getCreatedAt());
                statement.bindLong(7, value.getUpdatedAt());
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes an insert with an existing id replace that row instead of
                // failing on the key conflict.
                return "INSERT OR REPLACE INTO `KeyBundleEntity` (`id`,`encKey`,`macKey`,`pinKey`,`pin3DesKey`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        // The update binds eight parameters: the same seven as the insert, plus the id again for
        // the WHERE clause.
        this.__updateAdapterOfEncodedListEntity = new EntityDeletionOrUpdateAdapter<EncodedListEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT stops the statement on a constraint conflict, and the transaction
                // around it is then not marked successful.
                return "UPDATE OR ABORT `KeyBundleEntity` SET `id` = ?,`encKey` = ?,`macKey` = ?,`pinKey` = ?,`pin3DesKey` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EncodedListEntity value) {
                statement.bindLong(1, value.getPosition());
                if (value.getEncKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getEncKey());
                }
                if (value.getMacKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getMacKey());
                }
                if (value.getPinKey() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPinKey());
                }
                if (value.getPin3DesKey() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPin3DesKey());
                }
                statement.bindLong(6, value.getCreatedAt());
                statement.bindLong(7, value.getUpdatedAt());
                // The WHERE id takes the same position value as SET id, so an update never changes
                // a row's id.
                statement.bindLong(8, value.getPosition());
            }
        };
        // A SharedSQLiteStatement is compiled once and handed out by acquire; every acquire must
        // be matched by a release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM KeyBundleEntity";
            }
        };
    }

    /**
     * Performs the insert in a transaction that commits only if the adapter returns normally; an
     * exception skips setTransactionSuccessful, and endTransaction in finally then rolls back.
     */
    public void insert(EncodedListEntity encodedListEntity) {
        int zero = 2 % 2;
        int next = stateB + 17;
        stateA = next % 128;
        int parity = next % 2;
        // Rejects blocking use while a suspending Room transaction is active, before any work
        // starts.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfEncodedListEntity.insert(encodedListEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        int after = stateB + 93;
        stateA = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Both parity branches run the same transactional update through the adapter's handle method.
     */
    public void update(EncodedListEntity encodedListEntity) {
        int zero = 2 % 2;
        int next = stateA + 93;
        stateB = next % 128;
        if (next % 2 == 0) {
            this.__db.assertNotSuspendingTransaction();
            this.__db.beginTransaction();
            try {
                this.__updateAdapterOfEncodedListEntity.handle(encodedListEntity);
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
            int after = stateA + 11;
            stateB = after % 128;
            if (after % 2 != 0) {
                int crash = 27 / 0;
            }
            return;
        }
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfEncodedListEntity.handle(encodedListEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Removes every row. The statement is released in finally after the transaction ends, so it is
     * returned to the pool even if the delete fails.
     */
    @Override // payment.KeyBundleDao
    public void deleteAll() {
        int zero = 2 % 2;
        int next = stateB + 119;
        stateA = next % 128;
        int parity = next % 2;
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(stmt);
        }
        int after = stateA + 77;
        stateB = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns one row, or null when the table is empty; without an ORDER BY, SQLite does not
     * promise which row comes back when there are several.
     */
    @Override // payment.KeyBundleDao
    public EncodedListEntity getFirst() {
        int zero = 2 % 2;
        int next = stateB + 115;
        stateA = next % 128;
        int parity = next % 2;
        String _sql = "SELECT * FROM KeyBundleEntity LIMIT 1";
        // The query has no bind arguments; it is released in the finally block together with the
        // cursor.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        EncodedListEntity _result = null;
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "");
            Object[] encKeyName = new Object[1];
            // Each of the four key column names is produced at run time, with the first argument
            // setting its length in chars.
            resolveColumnName(KeyEvent.keyCodeFromString("") + 6, new int[]{}, encKeyName);
            int _cursorIndexOfEncKey = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) encKeyName[0]).intern());
            Object[] macKeyName = new Object[1];
            resolveColumnName(6 - (ViewConfiguration.getEdgeSlop() >> 16), new int[]{}, macKeyName);
            int _cursorIndexOfMacKey = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) macKeyName[0]).intern());
            Object[] pinKeyName = new Object[1];
            resolveColumnName((ViewConfiguration.getKeyRepeatDelay() >> 16) + 6, new int[]{}, pinKeyName);
            int _cursorIndexOfPinKey = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) pinKeyName[0]).intern());
            Object[] pin3DesKeyName = new Object[1];
            resolveColumnName(10 - Drawable.resolveOpacity(0, 0), new int[]{}, pin3DesKeyName);
            int _cursorIndexOfPin3DesKey = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) pin3DesKeyName[0]).intern());
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            // An empty result leaves _result null, and that null is what the method returns.
            if (_cursor.moveToFirst()) {
                EncodedListEntity _tmpEncodedListEntity = new EncodedListEntity();
                // The id is bound as a long but read back as an int.
                _tmpEncodedListEntity.setPosition(_cursor.getInt(_cursorIndexOfId));
                String _tmpEncKey;
                // NULL columns are mapped to null fields, so a missing key comes back as null
                // rather than as an empty string.
                if (!_cursor.isNull(_cursorIndexOfEncKey)) {
                    _tmpEncKey = _cursor.getString(_cursorIndexOfEncKey);
                } else {
                    int step = stateB + 35;
                    stateA = step % 128;
                    int stepParity = step % 2;
                    _tmpEncKey = null;
                }
                _tmpEncodedListEntity.setEncKey(_tmpEncKey);
                _tmpEncodedListEntity.setMacKey(_cursor.isNull(_cursorIndexOfMacKey) ? null : _cursor.getString(_cursorIndexOfMacKey));
                _tmpEncodedListEntity.setPinKey(!_cursor.isNull(_cursorIndexOfPinKey) ? _cursor.getString(_cursorIndexOfPinKey) : null);
                String _tmpPin3DesKey = null;
                if (!_cursor.isNull(_cursorIndexOfPin3DesKey)) {
                    _tmpPin3DesKey = _cursor.getString(_cursorIndexOfPin3DesKey);
                } else {
                    int step = stateB + 79;
                    stateA = step % 128;
                    int stepParity = step % 2;
                    if (stepParity == 0) {
                        int crash = 84 / 0;
                    }
                }
                _tmpEncodedListEntity.setPin3DesKey(_tmpPin3DesKey);
                // The timestamps are read as long values with no null check.
                _tmpEncodedListEntity.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _tmpEncodedListEntity.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
                _result = _tmpEncodedListEntity;
            }
        } finally {
            // The cursor is closed and the query released even when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
        int after = stateA + 43;
        stateB = after % 128;
        int afterParity = after % 2;
        return _result;
    }

    /**
     * This DAO needs no Room type converters, so it returns an empty immutable list.
     */
    public static List<Class<?>> getRequiredConverters() {
        int zero = 2 % 2;
        int next = stateB + 91;
        stateA = next % 128;
        int parity = next % 2;
        List<Class<?>> list = Collections.emptyList();
        int after = stateA + 87;
        stateB = after % 128;
        int afterParity = after % 2;
        return list;
    }

    // Rebuilds a string from keyBytes into result[0].
    private static void unscramble(byte keyLength, int keyPos, short subLen, Object[] result) {
        // The output length is 1 - 4*subLen, so subLen must be zero or negative. For example,
        // subLen -1 gives 5 bytes, and last is 4.
        int offset = 3 - keyLength * 3;
        byte[] keyBytes2 = keyBytes;
        int scaled = subLen * 4;
        // The running value starts at 113 - keyPos, and each later byte subtracts the next
        // keyBytes entry from it.
        int value = 113 - keyPos;
        byte[] subBytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (keyBytes2 == null) {
            index = 0;
            value = -offset + last;
        } else {
            index = 0;
        }
        while (true) {
            // The loop writes the current value before it checks for the end, so the byte at index
            // last is written before it returns.
            subBytes[index] = (byte) value;
            if (index == last) {
                // The deprecated hibyte constructor turns each byte into a char whose high byte is
                // 0.
                result[0] = new String(subBytes, 0);
                return;
            }
            offset++;
            // Entries are read from keyBytes starting just past offset, where offset begins at 3 -
            // 3*keyLength.
            byte current = keyBytes2[offset];
            index++;
            value = -current + value;
        }
    }

    /**
     * Sets the static key material; the static initializer calls this before it sets any other
     * field.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keySalt = 180;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so any throwable passes through unchecked, and the
        // declared return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Database that every operation runs against and takes its transactions from.
     */
    private final RoomDatabase __db;
    /**
     * Used by insert for INSERT OR REPLACE.
     */
    private final EntityInsertionAdapter<EncodedListEntity> __insertionAdapterOfEncodedListEntity;
    /**
     * Used by update; its handle method runs the UPDATE OR ABORT bound to one entity.
     */
    private final EntityDeletionOrUpdateAdapter<EncodedListEntity> __updateAdapterOfEncodedListEntity;
    /**
     * Compiled once for deleteAll and acquired and released around each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
}
