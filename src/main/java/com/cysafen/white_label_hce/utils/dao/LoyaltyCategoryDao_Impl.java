/*
 * Stores LoyaltyCategory rows through Room. Each write opens a transaction on the shared
 * RoomDatabase, runs one adapter or shared statement, marks the transaction successful and ends it
 * in a finally, so an exception rolls the write back. Insert and update share one binder for the
 * seven columns, and both reads share one cursor mapper, so the column order in the SQL strings,
 * the binder and the mapper must stay in step. getAll returns a Flow that Room runs again whenever
 * the LoyaltyCategory table is invalidated, while getById queries once on the calling thread.
 */
package com.cysafen.white_label_hce.utils.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysafen.white_label_hce.utils.entities.LoyaltyCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Written by hand in the form Room 2.6 generates for LoyaltyCategoryDao, against the
 * LoyaltyCategory table that LoyaltyRoomDatabase_Impl creates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoyaltyCategoryDao_Impl implements LoyaltyCategoryDao {
  // Database that every adapter and shared statement is built on; all transactions in this class
  // begin and end on it.
  private final RoomDatabase __db;

  // With INSERT OR IGNORE, a row whose id already exists is left as it was rather than replaced.
  private final EntityInsertionAdapter<LoyaltyCategory> __insertionAdapterOfLoyaltyCategory;

  // Deletes by primary key only: the other fields of the passed entity are not bound, so they need
  // not match the stored row.
  private final EntityDeletionOrUpdateAdapter<LoyaltyCategory> __deletionAdapterOfLoyaltyCategory;

  // Binds all seven columns and then the id again as the WHERE key.
  private final EntityDeletionOrUpdateAdapter<LoyaltyCategory> __updateAdapterOfLoyaltyCategory;

  // One compiled statement reused across calls; every acquire must be paired with a release so it
  // can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteObsoleteLoyaltyCategory;

  public LoyaltyCategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoyaltyCategory = new EntityInsertionAdapter<LoyaltyCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the placeholder indexes 1 to 7 that __bindLoyaltyCategory
        // fills, so a new column must be added in both places.
        return "INSERT OR IGNORE INTO `LoyaltyCategory` (`id`,`created`,`updated`,`name`,`country_id`,`remote_id`,`visibility`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LoyaltyCategory entity) {
        __bindLoyaltyCategory(statement, entity);
      }
    };
    this.__deletionAdapterOfLoyaltyCategory = new EntityDeletionOrUpdateAdapter<LoyaltyCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `LoyaltyCategory` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LoyaltyCategory entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfLoyaltyCategory = new EntityDeletionOrUpdateAdapter<LoyaltyCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation abort this statement; the eighth placeholder is
        // the WHERE key.
        return "UPDATE OR ABORT `LoyaltyCategory` SET `id` = ?,`created` = ?,`updated` = ?,`name` = ?,`country_id` = ?,`remote_id` = ?,`visibility` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LoyaltyCategory entity) {
        __bindLoyaltyCategory(statement, entity);
        // Index 8 is the WHERE key, and index 1 binds the same getId(), so an update can never
        // move a row to a new id; an id with no row updates nothing.
        statement.bindLong(8, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteObsoleteLoyaltyCategory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keeps only the rows that share the newest local_update_date: rows stamped 5, 5 and 3
        // leave the two stamped 5. On an empty table MAX is NULL and the comparison is never true,
        // so nothing is deleted.
        return "DELETE FROM LoyaltyCategory WHERE local_update_date < (SELECT MAX(local_update_date) FROM LoyaltyCategory)";
      }
    };
  }

  // Binds the 7 columns in the order of the INSERT and UPDATE statements above.
  private void __bindLoyaltyCategory(@NonNull final SupportSQLiteStatement statement, final LoyaltyCategory entity) {
    statement.bindLong(1, entity.getId());
    // Each nullable field binds SQL NULL when absent, so the column stores NULL rather than an
    // empty value.
    if (entity.getCreated() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getCreated());
    }
    if (entity.getUpdated() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getUpdated());
    }
    if (entity.getName() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getName());
    }
    if (entity.getCountry_id() == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, entity.getCountry_id());
    }
    if (entity.getRemote_id() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getRemote_id());
    }
    // Read once into a local so the null check and the unboxing see the same value; true is stored
    // as 1 and false as 0.
    final Boolean _tmpVisibility = entity.getVisibility();
    if (_tmpVisibility == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, _tmpVisibility ? 1 : 0);
    }
  }

  @Override
  public long add(final LoyaltyCategory obj) {
    // Throws if called from inside a suspending Room transaction, where this blocking call could
    // deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // -1 when a row with the same id already exists.
      final long _result = __insertionAdapterOfLoyaltyCategory.insertAndReturnId(obj);
      // Without this mark, endTransaction in the finally rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LoyaltyCategory obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id has no row deletes nothing and raises no error.
      __deletionAdapterOfLoyaltyCategory.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LoyaltyCategory obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLoyaltyCategory.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteObsoleteLoyaltyCategory() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to Room even when the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteObsoleteLoyaltyCategory.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteObsoleteLoyaltyCategory.release(_stmt);
    }
  }

  @Override
  public Flow<List<LoyaltyCategory>> getAll() {
    final String _sql = "SELECT * FROM LoyaltyCategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query does not run in a transaction; the table-name array tells Room which
    // invalidations make the Flow query again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"LoyaltyCategory"}, new Callable<List<LoyaltyCategory>>() {
      @Override
      @NonNull
      public List<LoyaltyCategory> call() throws Exception {
        // The same _statement is run on every re-query, so it must not be released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readLoyaltyCategories(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The Flow may query again at any time, so the statement is released only when the
        // callable itself is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LoyaltyCategory getById(final int id) {
    final String _sql = "SELECT * FROM LoyaltyCategory WHERE id = ? ";
    // One argument slot for the id bound on the next line.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LoyaltyCategory> _rows = __readLoyaltyCategories(_cursor);
      // id is the primary key, so there is at most one row; no row gives null.
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<LoyaltyCategory> __readLoyaltyCategories(@NonNull final Cursor _cursor) {
    // Column indexes are looked up by name once per cursor, so the column order of SELECT * does
    // not matter; a missing column throws IllegalArgumentException.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
    final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
    final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
    final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
    // Sized to the row count so the list does not grow while filling.
    final List<LoyaltyCategory> _result = new ArrayList<LoyaltyCategory>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // id is read as a primitive; a NULL id would read as 0.
      final int _tmpId = _cursor.getInt(_cursorIndexOfId);
      final String _tmpCreated = _cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getString(_cursorIndexOfCreated);
      final String _tmpUpdated = _cursor.isNull(_cursorIndexOfUpdated) ? null : _cursor.getString(_cursorIndexOfUpdated);
      final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
      final Integer _tmpCountry_id = _cursor.isNull(_cursorIndexOfCountryId) ? null : _cursor.getInt(_cursorIndexOfCountryId);
      final String _tmpRemote_id = _cursor.isNull(_cursorIndexOfRemoteId) ? null : _cursor.getString(_cursorIndexOfRemoteId);
      final Boolean _tmpVisibility;
      if (_cursor.isNull(_cursorIndexOfVisibility)) {
        _tmpVisibility = null;
      } else {
        // Any nonzero stored integer reads as true; for example 2 becomes true and 0 becomes
        // false.
        _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility) != 0;
      }
      _result.add(new LoyaltyCategory(_tmpId, _tmpCreated, _tmpUpdated, _tmpName, _tmpCountry_id, _tmpRemote_id, _tmpVisibility));
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every field maps to a plain SQLite type.
    return Collections.emptyList();
  }
}
