/*
 * Persists one AllCardsDcIdEntity row through Room. insert and update bind the two string lists as
 * JSON text, plus the id and timestamps; deleteAll clears the table, and getFirst reads back at
 * most one row. Both adapters share bindColumns, so placeholders 1 to 5 mean the same columns in
 * both statements, and update adds a sixth for its WHERE clause. Each write runs in its own Room
 * transaction, and each call first asserts it is not inside a suspending transaction.
 */
package payment;

import app.payment.AllCardsDcIdEntity;
import app.payment.BaseEntity;
import app.payment.TypeConverters;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/** Room DAO of the single-row `AllCardsDcIdEntity` table; its two id lists are stored as JSON arrays. */
public final class AllCardsDcIdDao_Impl implements AllCardsDcIdDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<AllCardsDcIdEntity> insertionAdapter;
    /**
     * Converts each List<String> to and from the JSON text in the two list columns; this one
     * instance serves the writes and getFirst alike.
     */
    private final TypeConverters typeConverters = new TypeConverters();
    private final EntityDeletionOrUpdateAdapter<AllCardsDcIdEntity> updateAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public AllCardsDcIdDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<AllCardsDcIdEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row whose id already exists overwrite the old one instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `AllCardsDcIdEntity` (`allCardsDcId`,`alreadyInitializedDcIds`,`id`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AllCardsDcIdEntity value) {
                bindColumns(statement, value);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<AllCardsDcIdEntity>(database) {
            @Override
            public String createQuery() {
                // OR ABORT aborts the statement on a constraint conflict; an id that matches no
                // row makes the update change nothing.
                return "UPDATE OR ABORT `AllCardsDcIdEntity` SET `allCardsDcId` = ?,`alreadyInitializedDcIds` = ?,`id` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AllCardsDcIdEntity value) {
                bindColumns(statement, value);
                // The sixth placeholder is the WHERE id and gets the same position value as column
                // 3, so the row is found by its current id.
                statement.bindLong(6, value.getPosition());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM AllCardsDcIdEntity";
            }
        };
    }

    /**
     * Binds placeholders 1 to 5 in the column order both statements share; a new column has to be
     * added here and in both createQuery strings together.
     */
    private void bindColumns(SupportSQLiteStatement statement, AllCardsDcIdEntity value) {
        statement.bindString(1, typeConverters.toJsonStrings(value.getDcIds()));
        statement.bindString(2, typeConverters.toJsonStrings(value.getAlreadyInitializedDcIds()));
        statement.bindLong(3, value.getPosition());
        statement.bindLong(4, value.getCreatedAt());
        statement.bindLong(5, value.getUpdatedAt());
    }

    @Override
    public void insert(BaseEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Another BaseEntity subtype makes this cast throw ClassCastException. The finally
            // then ends the transaction without setTransactionSuccessful, so nothing is committed.
            insertionAdapter.insert((AllCardsDcIdEntity) entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(BaseEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs the UPDATE for this one entity; the same cast rule as insert applies.
            updateAdapter.handle((AllCardsDcIdEntity) entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, so it
        // is handed back even when the delete throws.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }

    @Override
    public AllCardsDcIdEntity getFirst() {
        // LIMIT 1 with moveToFirst reads only the first row SQLite returns; without ORDER BY,
        // which row that is is not fixed if more than one exists.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AllCardsDcIdEntity LIMIT 1", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Columns are looked up by name before the row check, so a schema missing any of the
            // five throws even when the table is empty.
            int dcIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allCardsDcId");
            int initializedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alreadyInitializedDcIds");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            // An empty table yields null, as the interface states; the finally still closes the
            // cursor and releases the query.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // A SQL NULL reaches the converter as a null string; any null list it returns is
            // replaced with an empty list below, so the entity built here holds no null list.
            List<String> dcIds = typeConverters.fromJsonStrings(cursor.isNull(dcIdsIndex) ? null : cursor.getString(dcIdsIndex));
            List<String> initialized = typeConverters.fromJsonStrings(
                    cursor.isNull(initializedIndex) ? null : cursor.getString(initializedIndex));
            AllCardsDcIdEntity entity = new AllCardsDcIdEntity(
                    dcIds != null ? dcIds : Collections.<String>emptyList(),
                    initialized != null ? initialized : Collections.<String>emptyList());
            // The id column is read with getInt into position, the same value bindColumns writes
            // as id.
            entity.setPosition(cursor.getInt(idIndex));
            entity.setCreatedAt(cursor.getLong(createdAtIndex));
            entity.setUpdatedAt(cursor.getLong(updatedAtIndex));
            return entity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns no converter classes; the converter this DAO uses is created directly in its own
     * field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
