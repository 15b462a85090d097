/*
 * Room data access for the TransportMobileKeyEntity table, which has an id, a key blob that may be
 * null, and created and updated times. Insert and update go through adapters that bind entity
 * fields to statement parameters inside a transaction. deleteAll reuses one shared statement, and
 * getFirst reads at most one row back into an entity. The BaseEntity overloads cast their argument
 * and delegate to the typed methods.
 */
package payment;

import app.payment.BaseEntity;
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

public final class TransportMobileKeyDao_Impl implements TransportMobileKeyDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<TransportMobileKeyEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<TransportMobileKeyEntity> updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public TransportMobileKeyDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<TransportMobileKeyEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose id is already stored is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `TransportMobileKeyEntity` (`id`,`securedSecretKey`,`createdAt`,`updatedAt`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransportMobileKeyEntity value) {
        // Parameter indexes start at 1 and follow the column order in the statement above.
        stmt.bindLong(1, value.getId());
        // A null key is stored as SQL NULL, and getFirst maps it back to null.
        if (value.getSecuredSecretKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.getSecuredSecretKey());
        }
        stmt.bindLong(3, value.getCreatedAt());
        stmt.bindLong(4, value.getUpdatedAt());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<TransportMobileKeyEntity>(__db) {
      @Override
      public String createQuery() {
        // The fifth parameter is the WHERE id. A constraint conflict aborts the statement.
        return "UPDATE OR ABORT `TransportMobileKeyEntity` SET `id` = ?,`securedSecretKey` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransportMobileKeyEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getSecuredSecretKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.getSecuredSecretKey());
        }
        stmt.bindLong(3, value.getCreatedAt());
        stmt.bindLong(4, value.getUpdatedAt());
        // The WHERE id is taken from the same entity as the new id, so the row is found by the id
        // it already has.
        stmt.bindLong(5, value.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TransportMobileKeyEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BaseEntity transportMobileKeyEntity) {
    insertKey((TransportMobileKeyEntity) transportMobileKeyEntity);
  }

  public void insertKey(final TransportMobileKeyEntity transportMobileKeyEntity) {
    this.database.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the write did not throw. endTransaction in the
    // finally block then commits, or rolls back if it was not marked successful.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(transportMobileKeyEntity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void update(final BaseEntity transportMobileKeyEntity) {
    updateKey((TransportMobileKeyEntity) transportMobileKeyEntity);
  }

  public void updateKey(final TransportMobileKeyEntity transportMobileKeyEntity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handle(transportMobileKeyEntity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // after it ends, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public TransportMobileKeyEntity getFirst() {
    // LIMIT 1 without ORDER BY returns whichever single row the database yields first.
    final String _sql = "SELECT * FROM TransportMobileKeyEntity LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // Passes false so the cursor is not copied, and null so there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Throws if a column is missing from the result set.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSecuredSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "securedSecretKey");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final TransportMobileKeyEntity _result;
      // An empty table leaves the cursor without a first row, so the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new TransportMobileKeyEntity();
        final int _tmpId;
        // The id is read as an int, although the adapters bind it as a long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final byte[] _tmpSecuredSecretKey;
        if (_cursor.isNull(_cursorIndexOfSecuredSecretKey)) {
          _tmpSecuredSecretKey = null;
        } else {
          _tmpSecuredSecretKey = _cursor.getBlob(_cursorIndexOfSecuredSecretKey);
        }
        _result.setSecuredSecretKey(_tmpSecuredSecretKey);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(_tmpCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in the finally block happens on both return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The entity uses no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
