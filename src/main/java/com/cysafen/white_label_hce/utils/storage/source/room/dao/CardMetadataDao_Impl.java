/*
 * Stores and reads rows of the CardMetadata table, each pairing a dcId with a filename, through a
 * RoomDatabase passed to the constructor. The constructor builds one insertion adapter and two
 * shared delete statements, and each write method reuses them inside its own transaction,
 * releasing the statement afterwards so it can be acquired again. The two read methods compile a
 * fresh query, map each cursor row to a new CardMetadata, and close the cursor and release the
 * query in finally blocks, so nothing stays open even if a column lookup throws. Every method
 * first asserts that the calling thread is not inside a suspending transaction.
 */
package com.cysafen.white_label_hce.utils.storage.source.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysafen.white_label_hce.utils.storage.source.room.entities.CardMetadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CardMetadataDao_Impl implements CardMetadataDao {
  private final RoomDatabase __db;

  /**
   * Built once with the database; its insert statement is reused by every add call.
   */
  private final EntityInsertionAdapter<CardMetadata> __insertionAdapterOfCardMetadata;

  /**
   * Holds one compiled delete-by-dcId statement; each acquire must be matched by a release so the
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CardMetadataDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCardMetadata = new EntityInsertionAdapter<CardMetadata>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means an insert that collides with an existing key replaces the stored row,
        // so add works as an upsert rather than failing.
        return "INSERT OR REPLACE INTO `CardMetadata` (`dcId`,`filename`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CardMetadata value) {
        // Placeholders are 1-based: dcId fills the first ? and filename the second, matching the
        // column list above.
        stmt.bindString(1, value.getDcId());
        stmt.bindString(2, value.getFilename());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CardMetadata where dcId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CardMetadata";
        return _query;
      }
    };
  }

  @Override
  public void add(final CardMetadata card) {
    // The insert runs in its own transaction; endTransaction in finally commits only if
    // setTransactionSuccessful was reached, so an exception during the insert rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCardMetadata.insert(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String dcId) {
    __db.assertNotSuspendingTransaction();
    // The dcId is bound before the transaction starts; release in the outer finally returns the
    // statement even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, dcId);
    try {
      __db.beginTransaction();
      try {
        // Deleting a dcId that has no row affects zero rows and is not an error; the returned row
        // count is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // No WHERE clause, so this removes every row in CardMetadata.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CardMetadata> getAllCardMetadata() {
    final String _sql = "SELECT * FROM CardMetadata";
    // The second argument is the number of bind arguments, zero here because the query has no
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDcId = CursorUtil.getColumnIndexOrThrow(_cursor, "dcId");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<CardMetadata> _result = new ArrayList<CardMetadata>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CardMetadata _item;
        final String _tmpDcId;
        _tmpDcId = _cursor.getString(_cursorIndexOfDcId);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        _item = new CardMetadata(_tmpDcId,_tmpFilename);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CardMetadata getCardMetadata(final String dcId) {
    final String _sql = "SELECT * FROM CardMetadata where dcId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, dcId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDcId = CursorUtil.getColumnIndexOrThrow(_cursor, "dcId");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final CardMetadata _result;
      // Only the first row is read; if no row matches the dcId, the method returns null rather
      // than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpDcId;
        _tmpDcId = _cursor.getString(_cursorIndexOfDcId);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        _result = new CardMetadata(_tmpDcId,_tmpFilename);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because both columns are plain strings and need no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
