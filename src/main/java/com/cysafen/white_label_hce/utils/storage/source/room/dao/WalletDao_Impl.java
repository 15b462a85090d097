/*
 * Persists wallet records in the WalletDataEntity table through a RoomDatabase passed to the
 * constructor. Writes go through an insert adapter, an update adapter and a shared delete
 * statement built once in the constructor, and each write runs inside its own transaction. The
 * walletStatus and cardsStatus fields are turned into strings by one SDKConverter instance on the
 * way in and turned back by the same instance in get, so both directions must agree on the string
 * format. get reads only the first row, and delete clears the whole table.
 */
package com.cysafen.white_label_hce.utils.storage.source.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysafen.white_label_hce.utils.storage.source.room.converter.SDKConverter;
import com.cysafen.white_label_hce.utils.storage.source.room.entities.WalletDataEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class WalletDao_Impl implements WalletDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WalletDataEntity> __insertionAdapterOfWalletDataEntity;

  private final EntityDeletionOrUpdateAdapter<WalletDataEntity> __updateAdapterOfWalletDataEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * One converter instance is shared by both adapters and by get; it is created here rather than
   * supplied by the database.
   */
  private final SDKConverter __SDKConverter = new SDKConverter();

  public WalletDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWalletDataEntity = new EntityInsertionAdapter<WalletDataEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE turns a key collision into replacing the stored row, so add can overwrite an
        // existing wallet.
        return "INSERT OR REPLACE INTO `WalletDataEntity` (`hceTechnicalId`,`id`,`walletStatus`,`cardsStatus`,`biometricRetryCounter`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WalletDataEntity value) {
        stmt.bindString(1, value.getHceTechnicalId());
        stmt.bindLong(2, value.getId());
        final String _tmp;
        // The status may convert to null, in which case SQL NULL is bound; get mirrors this with
        // an isNull check before converting back.
        _tmp = __SDKConverter.mpaStatusToString(value.getWalletStatus());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Unlike walletStatus, cardsStatus is bound with no null branch, so the converter's result
        // goes straight to bindString.
        stmt.bindString(4, __SDKConverter.cardStatusMapToString(value.getCardsStatus()));
        stmt.bindLong(5, value.getBiometricRetryCounter());
      }
    };
    this.__updateAdapterOfWalletDataEntity = new EntityDeletionOrUpdateAdapter<WalletDataEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception instead of
        // skipping the row.
        return "UPDATE OR ABORT `WalletDataEntity` SET `hceTechnicalId` = ?,`id` = ?,`walletStatus` = ?,`cardsStatus` = ?,`biometricRetryCounter` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WalletDataEntity value) {
        stmt.bindString(1, value.getHceTechnicalId());
        stmt.bindLong(2, value.getId());
        final String _tmp;
        _tmp = __SDKConverter.mpaStatusToString(value.getWalletStatus());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindString(4, __SDKConverter.cardStatusMapToString(value.getCardsStatus()));
        stmt.bindLong(5, value.getBiometricRetryCounter());
        // The id is bound twice: at 2 to rewrite it unchanged and at 6 to pick the row, so an
        // entity with id 3 updates WHERE id = 3; if no row has that id, nothing changes.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from WalletDataEntity";
        return _query;
      }
    };
  }

  @Override
  public void add(WalletDataEntity walletData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWalletDataEntity.insert(walletData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(WalletDataEntity walletData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is ignored here, so updating a missing
      // row passes silently.
      __updateAdapterOfWalletDataEntity.handle(walletData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        // The statement has no WHERE clause, so every wallet row is removed.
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
  public WalletDataEntity get() {
    // LIMIT 1 with no ORDER BY returns a single row; if several exist, the query does not fix
    // which one SQLite yields.
    final String _sql = "SELECT * FROM WalletDataEntity LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHceTechnicalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hceTechnicalId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWalletStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "walletStatus");
      final int _cursorIndexOfCardsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardsStatus");
      final int _cursorIndexOfBiometricRetryCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "biometricRetryCounter");
      final WalletDataEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpHceTechnicalId;
        _tmpHceTechnicalId = _cursor.getString(_cursorIndexOfHceTechnicalId);
        // hceTechnicalId goes through the constructor, while id, both statuses and the retry
        // counter are set afterwards through setters.
        _result = new WalletDataEntity(_tmpHceTechnicalId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmp;
        // A NULL column stays null and is handed to the converter, mirroring the bindNull in the
        // adapters.
        if (_cursor.isNull(_cursorIndexOfWalletStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWalletStatus);
        }
        _result.setWalletStatus(__SDKConverter.stringToMpaStatus(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCardsStatus);
        _result.setCardsStatus(__SDKConverter.stringToMapCardStatus(_tmp_1));
        final int _tmpBiometricRetryCounter;
        _tmpBiometricRetryCounter = _cursor.getInt(_cursorIndexOfBiometricRetryCounter);
        _result.setBiometricRetryCounter(_tmpBiometricRetryCounter);
      } else {
        // An empty table gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because the converter is instantiated directly in the field above rather than provided
   * by the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
