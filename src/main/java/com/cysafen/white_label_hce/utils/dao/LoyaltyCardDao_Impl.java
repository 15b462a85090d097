/*
 * Implements LoyaltyCardDao on a RoomDatabase for the LoyaltyCard table, with brand rows from
 * LoyaltyBrand attached on request. The constructor builds an insert, a delete and an update
 * adapter that share one binder for the 13 card columns, and each write runs in its own
 * transaction. Blocking reads go through __querySingle or __queryList, which map rows with
 * __readLoyaltyCards and then close the cursor and release the pooled statement. getAll and
 * getAllWithBrand return Flows that rerun their query whenever the tables they observe change;
 * getAllWithBrand loads every brand it needs in one batched IN query. SyncStatus is stored as the
 * text of its constant name.
 */
package com.cysafen.white_label_hce.utils.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysafen.white_label_hce.common.enumeration.SyncStatus;
import com.cysafen.white_label_hce.utils.entities.LoyaltyBrand;
import com.cysafen.white_label_hce.utils.entities.LoyaltyCard;
import com.cysafen.white_label_hce.utils.entities.LoyaltyCardWithBrand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

/**
 * Written by hand in the form Room 2.6 generates for LoyaltyCardDao, against the LoyaltyCard table
 * that LoyaltyRoomDatabase_Impl creates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoyaltyCardDao_Impl implements LoyaltyCardDao {
  // The one database every adapter, query and Flow callable in this class runs on, including the
  // transactions opened inside getAllWithBrand.
  private final RoomDatabase __db;

  // Used only by add; because of OR IGNORE, a row that conflicts with an existing one is skipped
  // without an exception.
  private final EntityInsertionAdapter<LoyaltyCard> __insertionAdapterOfLoyaltyCard;

  // Matches on id alone, so the other fields of the entity passed in play no part in the delete.
  private final EntityDeletionOrUpdateAdapter<LoyaltyCard> __deletionAdapterOfLoyaltyCard;

  // Used only by update; it rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<LoyaltyCard> __updateAdapterOfLoyaltyCard;

  public LoyaltyCardDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapters are built once per DAO and reused for every write made through it.
    this.__insertionAdapterOfLoyaltyCard = new EntityInsertionAdapter<LoyaltyCard>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // id 0 becomes NULL, so SQLite assigns the next row id.
        return "INSERT OR IGNORE INTO `LoyaltyCard` (`brand`,`code`,`createdAt`,`note`,`is_custom`,`order_value`,`remote_id`,`image_b64`,`sync_status`,`is_deleted`,`image_path`,`horizontalBarcode`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LoyaltyCard entity) {
        // Fills parameters 1 to 13, the last being id; for a new card with id 0 the nullif in the
        // SQL turns it into NULL, so SQLite picks the id and insertAndReturnId hands that row id
        // back to add.
        __bindLoyaltyCard(statement, entity);
      }
    };
    this.__deletionAdapterOfLoyaltyCard = new EntityDeletionOrUpdateAdapter<LoyaltyCard>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A card with no matching row deletes nothing and raises no error.
        return "DELETE FROM `LoyaltyCard` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LoyaltyCard entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfLoyaltyCard = new EntityDeletionOrUpdateAdapter<LoyaltyCard>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // id appears both in SET and in WHERE and both take the entity's id, so the key itself
        // never changes; OR ABORT makes a constraint conflict throw, and update then leaves the
        // transaction unmarked so it rolls back.
        return "UPDATE OR ABORT `LoyaltyCard` SET `brand` = ?,`code` = ?,`createdAt` = ?,`note` = ?,`is_custom` = ?,`order_value` = ?,`remote_id` = ?,`image_b64` = ?,`sync_status` = ?,`is_deleted` = ?,`image_path` = ?,`horizontalBarcode` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LoyaltyCard entity) {
        __bindLoyaltyCard(statement, entity);
        // Parameter 14 is the WHERE id; the shared binder has already filled 1 to 13 in the SET
        // order.
        statement.bindLong(14, entity.getId());
      }
    };
  }

  // Binds the 13 columns in the order of the INSERT and UPDATE statements above.
  private void __bindLoyaltyCard(@NonNull final SupportSQLiteStatement statement, final LoyaltyCard entity) {
    // Indexes 1 to 13 must follow the column lists of both the INSERT and the UPDATE strings, and
    // __readLoyaltyCards must read the same columns, so adding a column means changing all four
    // places.
    statement.bindLong(1, entity.getBrand());
    statement.bindString(2, entity.getCode());
    statement.bindLong(3, entity.getCreatedAt());
    if (entity.getNote() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getNote());
    }
    // Booleans are stored as 1 or 0, and __readLoyaltyCards turns any non-zero value back into
    // true.
    statement.bindLong(5, entity.isCustom() ? 1 : 0);
    statement.bindLong(6, entity.getOrderValue());
    if (entity.getRemoteId() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getRemoteId());
    }
    if (entity.getImageB64() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getImageB64());
    }
    // The stored text must be one of the names __SyncStatus_stringToEnum accepts, or the row can
    // no longer be read.
    statement.bindString(9, __SyncStatus_enumToString(entity.getSyncStatus()));
    statement.bindLong(10, entity.isDeleted() ? 1 : 0);
    if (entity.getImagePath() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getImagePath());
    }
    // horizontalBarcode has three states: NULL when unset, otherwise 1 or 0.
    final Boolean _tmpHorizontalBarcode = entity.getHorizontalBarcode();
    if (_tmpHorizontalBarcode == null) {
      statement.bindNull(12);
    } else {
      statement.bindLong(12, _tmpHorizontalBarcode ? 1 : 0);
    }
    statement.bindLong(13, entity.getId());
  }

  // Returns the new row id or -1; the insert commits only once setTransactionSuccessful has run,
  // and an exception from the adapter skips that call so endTransaction rolls back.
  @Override
  public long add(final LoyaltyCard obj) {
    // Room throws here if the call is made while a suspending transaction is open, so these
    // blocking methods must not be called from one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // -1 when an existing row with the same id makes the insert be ignored.
      final long _result = __insertionAdapterOfLoyaltyCard.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LoyaltyCard obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded, so callers cannot tell
      // whether the card existed.
      __deletionAdapterOfLoyaltyCard.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LoyaltyCard obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of rows updated is discarded as well; an id with no row leaves the table
      // unchanged without any error.
      __updateAdapterOfLoyaltyCard.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns null when no card has this id.
  @Override
  public LoyaltyCard getById(final int id) {
    final String _sql = "SELECT * FROM LoyaltyCard WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return __querySingle(_statement);
  }

  // brand_id is matched against the brand column; there is no ORDER BY, so if several rows match,
  // which one __querySingle returns is not fixed.
  @Override
  public LoyaltyCard getByCodeAndCardId(final String code, final int brand_id) {
    final String _sql = "SELECT * FROM LoyaltyCard WHERE code = ? and brand = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, code);
    _statement.bindLong(2, brand_id);
    return __querySingle(_statement);
  }

  // remote_id = ? never matches a row whose remote_id is NULL, so cards without a remote id are
  // never found here.
  @Override
  public LoyaltyCard getByRemoteId(final String remoteId) {
    final String _sql = "SELECT * FROM LoyaltyCard WHERE remote_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, remoteId);
    return __querySingle(_statement);
  }

  // Blocking snapshot of every card, an empty list when the table is empty.
  @Override
  public List<LoyaltyCard> getAllSync() {
    final String _sql = "SELECT * FROM LoyaltyCard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryList(_statement);
  }

  @Override
  public List<LoyaltyCard> getObsoleteLoyaltyCard() {
    // Keeps cards that have a remote id and a local_update_date below the table's latest one; with
    // dates 10, 20 and 20, only the row dated 10 is returned. Rows with a NULL date never match,
    // and if every date is NULL the list is empty.
    final String _sql = "SELECT * FROM LoyaltyCard where remote_id IS NOT null AND local_update_date < (SELECT MAX(local_update_date) FROM LoyaltyCard)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryList(_statement);
  }

  @Override
  public Flow<List<LoyaltyCard>> getAll() {
    final String _sql = "SELECT * FROM LoyaltyCard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs each query outside a transaction; the callable runs again each time
    // the LoyaltyCard table is invalidated while the Flow is collected.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"LoyaltyCard"}, new Callable<List<LoyaltyCard>>() {
      @Override
      @NonNull
      public List<LoyaltyCard> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readLoyaltyCards(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused for every rerun of the Flow, so it can only go back to the pool
      // once the callable itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getLoyaltyCardsCount() {
    final String _sql = "SELECT COUNT(*) FROM LoyaltyCard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even on an empty table, so the 0 fallback is reached only if the
      // cursor has no row at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<LoyaltyCardWithBrand>> getAllWithBrand() {
    final String _sql = "SELECT * FROM LoyaltyCard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are observed: a change to a brand re-emits the cards that point at it.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"LoyaltyBrand", "LoyaltyCard"}, new Callable<List<LoyaltyCardWithBrand>>() {
      @Override
      @NonNull
      public List<LoyaltyCardWithBrand> call() throws Exception {
        // Reading cards and brands inside one transaction keeps the brand query from seeing rows
        // written after the card query.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<LoyaltyCard> _cards = __readLoyaltyCards(_cursor);
            // Keys are the distinct brand ids of the cards, with null values until the fetch fills
            // them; two cards of the same brand share one entry and one fetched LoyaltyBrand.
            final LongSparseArray<LoyaltyBrand> _collectionLoyaltyBrand = new LongSparseArray<LoyaltyBrand>();
            for (LoyaltyCard _card : _cards) {
              _collectionLoyaltyBrand.put(_card.getBrand(), null);
            }
            // Fills the map's values in place; ids with no brand row keep their null value.
            __fetchRelationshipLoyaltyBrandAscomCysafenWhiteLabelHceUtilsEntitiesLoyaltyBrand(_collectionLoyaltyBrand);
            // One result per card, in cursor order, so the emitted list has the same order and
            // length as the cards read.
            final List<LoyaltyCardWithBrand> _result = new ArrayList<LoyaltyCardWithBrand>(_cards.size());
            for (LoyaltyCard _card : _cards) {
              // A card whose brand row is missing comes with a null brand.
              _result.add(new LoyaltyCardWithBrand(_card, _collectionLoyaltyBrand.get(_card.getBrand())));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Cursor getAllWithBrandSync() {
    // The cursor holds only LoyaltyCard columns; no brand columns are joined in.
    final String _sql = "SELECT * FROM LoyaltyCard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The caller owns the returned cursor and must close it.
    return __db.query(_statement);
  }

  // Gives the first mapped row or null when there is none, and always closes the cursor and
  // releases the statement, so a caller must not reuse the statement afterwards.
  private LoyaltyCard __querySingle(@NonNull final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LoyaltyCard> _rows = __readLoyaltyCards(_cursor);
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same cleanup as __querySingle, but returns every row, an empty list when none match.
  private List<LoyaltyCard> __queryList(@NonNull final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readLoyaltyCards(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Column positions are looked up by name once, so the column order of SELECT * does not matter
  // and extra columns are ignored, but a missing column makes getColumnIndexOrThrow throw. The
  // cursor is read from its current position and left open for the caller to close.
  private List<LoyaltyCard> __readLoyaltyCards(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
    final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
    final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "order_value");
    final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
    final int _cursorIndexOfImageB64 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_b64");
    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
    final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
    final int _cursorIndexOfHorizontalBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalBarcode");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    // getCount only sizes the list; rows are still added one by one as the cursor moves.
    final List<LoyaltyCard> _result = new ArrayList<LoyaltyCard>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final int _tmpBrand = _cursor.getInt(_cursorIndexOfBrand);
      final String _tmpCode = _cursor.getString(_cursorIndexOfCode);
      final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
      final String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
      final boolean _tmpIsCustom = _cursor.getInt(_cursorIndexOfIsCustom) != 0;
      final int _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
      final String _tmpRemoteId = _cursor.isNull(_cursorIndexOfRemoteId) ? null : _cursor.getString(_cursorIndexOfRemoteId);
      final String _tmpImageB64 = _cursor.isNull(_cursorIndexOfImageB64) ? null : _cursor.getString(_cursorIndexOfImageB64);
      // sync_status is read without a NULL check, so the column must always hold one of the three
      // names or the conversion throws.
      final SyncStatus _tmpSyncStatus = __SyncStatus_stringToEnum(_cursor.getString(_cursorIndexOfSyncStatus));
      final boolean _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
      final String _tmpImagePath = _cursor.isNull(_cursorIndexOfImagePath) ? null : _cursor.getString(_cursorIndexOfImagePath);
      // Mirrors the binder: NULL stays null, any other value becomes true unless it is 0.
      final Boolean _tmpHorizontalBarcode;
      if (_cursor.isNull(_cursorIndexOfHorizontalBarcode)) {
        _tmpHorizontalBarcode = null;
      } else {
        _tmpHorizontalBarcode = _cursor.getInt(_cursorIndexOfHorizontalBarcode) != 0;
      }
      final LoyaltyCard _item = new LoyaltyCard(_tmpBrand, _tmpCode, _tmpCreatedAt, _tmpNote, _tmpIsCustom, _tmpOrderValue, _tmpRemoteId, _tmpImageB64, _tmpSyncStatus, _tmpIsDeleted, _tmpImagePath, _tmpHorizontalBarcode);
      // id is not a constructor parameter, so it is set after construction.
      _item.setId(_cursor.getInt(_cursorIndexOfId));
      _result.add(_item);
    }
    return _result;
  }

  // Fills the values of the map, keyed by brand id, with LoyaltyBrand rows; it changes no keys,
  // and a key with no matching row stays null.
  private void __fetchRelationshipLoyaltyBrandAscomCysafenWhiteLabelHceUtilsEntitiesLoyaltyBrand(
      @NonNull final LongSparseArray<LoyaltyBrand> _map) {
    // No cards means no ids, so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // More ids than SQLite's bind limit would not fit in one IN list, so RelationUtil splits the
    // map into chunks, calls this method on each and copies the results back; 2500 ids become
    // chunks of 999, 999 and 502.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipLoyaltyBrandAscomCysafenWhiteLabelHceUtilsEntitiesLoyaltyBrand(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The selected columns must cover every argument of the LoyaltyBrand constructor below, since
    // each is looked up by name.
    _stringBuilder.append("SELECT `created`,`updated`,`name`,`image_path`,`category_id`,`id`,`barcode_type`,`digit_number`,`subscription_available`,`credit_available`,`gmaps_keywords`,`credit_need_auth_fields`,`proxy_class_identifier`,`sniffer_mode`,`visibility`,`remote_id`,`barcode_prefix`,`barcode_suffix`,`cgu`,`help_solde_password`,`help_solde_login` FROM `LoyaltyBrand` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // Appends one question mark per id, comma separated, such as "?,?,?" for three brands.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    // Bind indexes start at 1 while the map's key positions start at 0.
    for (int i = 0; i < _inputSize; i++) {
      _stmt.bindLong(i + 1, _map.keyAt(i));
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // Without an id column no row can be matched to a key, so every brand is left null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOf_created = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOf_updated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOf_name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOf_image_path = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOf_category_id = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOf_barcode_type = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_type");
      final int _cursorIndexOf_digit_number = CursorUtil.getColumnIndexOrThrow(_cursor, "digit_number");
      final int _cursorIndexOf_subscription_available = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_available");
      final int _cursorIndexOf_credit_available = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_available");
      final int _cursorIndexOf_gmaps_keywords = CursorUtil.getColumnIndexOrThrow(_cursor, "gmaps_keywords");
      final int _cursorIndexOf_credit_need_auth_fields = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_need_auth_fields");
      final int _cursorIndexOf_proxy_class_identifier = CursorUtil.getColumnIndexOrThrow(_cursor, "proxy_class_identifier");
      final int _cursorIndexOf_sniffer_mode = CursorUtil.getColumnIndexOrThrow(_cursor, "sniffer_mode");
      final int _cursorIndexOf_visibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOf_remote_id = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOf_barcode_prefix = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_prefix");
      final int _cursorIndexOf_barcode_suffix = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_suffix");
      final int _cursorIndexOf_cgu = CursorUtil.getColumnIndexOrThrow(_cursor, "cgu");
      final int _cursorIndexOf_help_solde_password = CursorUtil.getColumnIndexOrThrow(_cursor, "help_solde_password");
      final int _cursorIndexOf_help_solde_login = CursorUtil.getColumnIndexOrThrow(_cursor, "help_solde_login");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Skips any returned row whose id was not requested, so only requested keys are ever given
        // a value.
        if (!_map.containsKey(_tmpKey)) {
          continue;
        }
        // Arguments follow the constructor's order: category_id, remote_id and barcode_suffix are
        // read as Integer, id as a plain int, and every other column as a nullable String.
        final LoyaltyBrand _item = new LoyaltyBrand(_cursor.isNull(_cursorIndexOf_created) ? null : _cursor.getString(_cursorIndexOf_created),
            _cursor.isNull(_cursorIndexOf_updated) ? null : _cursor.getString(_cursorIndexOf_updated),
            _cursor.isNull(_cursorIndexOf_name) ? null : _cursor.getString(_cursorIndexOf_name),
            _cursor.isNull(_cursorIndexOf_image_path) ? null : _cursor.getString(_cursorIndexOf_image_path),
            _cursor.isNull(_cursorIndexOf_category_id) ? null : _cursor.getInt(_cursorIndexOf_category_id),
            _cursor.getInt(_cursorIndexOf_id),
            _cursor.isNull(_cursorIndexOf_barcode_type) ? null : _cursor.getString(_cursorIndexOf_barcode_type),
            _cursor.isNull(_cursorIndexOf_digit_number) ? null : _cursor.getString(_cursorIndexOf_digit_number),
            _cursor.isNull(_cursorIndexOf_subscription_available) ? null : _cursor.getString(_cursorIndexOf_subscription_available),
            _cursor.isNull(_cursorIndexOf_credit_available) ? null : _cursor.getString(_cursorIndexOf_credit_available),
            _cursor.isNull(_cursorIndexOf_gmaps_keywords) ? null : _cursor.getString(_cursorIndexOf_gmaps_keywords),
            _cursor.isNull(_cursorIndexOf_credit_need_auth_fields) ? null : _cursor.getString(_cursorIndexOf_credit_need_auth_fields),
            _cursor.isNull(_cursorIndexOf_proxy_class_identifier) ? null : _cursor.getString(_cursorIndexOf_proxy_class_identifier),
            _cursor.isNull(_cursorIndexOf_sniffer_mode) ? null : _cursor.getString(_cursorIndexOf_sniffer_mode),
            _cursor.isNull(_cursorIndexOf_visibility) ? null : _cursor.getString(_cursorIndexOf_visibility),
            _cursor.isNull(_cursorIndexOf_remote_id) ? null : _cursor.getInt(_cursorIndexOf_remote_id),
            _cursor.isNull(_cursorIndexOf_barcode_prefix) ? null : _cursor.getString(_cursorIndexOf_barcode_prefix),
            _cursor.isNull(_cursorIndexOf_barcode_suffix) ? null : _cursor.getInt(_cursorIndexOf_barcode_suffix),
            _cursor.isNull(_cursorIndexOf_cgu) ? null : _cursor.getString(_cursorIndexOf_cgu),
            _cursor.isNull(_cursorIndexOf_help_solde_password) ? null : _cursor.getString(_cursorIndexOf_help_solde_password),
            _cursor.isNull(_cursorIndexOf_help_solde_login) ? null : _cursor.getString(_cursorIndexOf_help_solde_login));
        // Replaces the null placeholder for this brand id with the row just read.
        _map.put(_tmpKey, _item);
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // The stored text is the constant's name, so renaming a SyncStatus constant would leave rows
  // that __SyncStatus_stringToEnum can no longer read; any constant not listed here throws.
  @NonNull
  private static String __SyncStatus_enumToString(@NonNull final SyncStatus _value) {
    switch (_value) {
      case NOT_REMOTELY_SAVED: return "NOT_REMOTELY_SAVED";
      case PENDING: return "PENDING";
      case REMOTELY_SAVED: return "REMOTELY_SAVED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  @NonNull
  private static SyncStatus __SyncStatus_stringToEnum(@NonNull final String _value) {
    // Exact, case-sensitive match on the three names written by __SyncStatus_enumToString; any
    // other text throws IllegalArgumentException.
    switch (_value) {
      case "NOT_REMOTELY_SAVED": return SyncStatus.NOT_REMOTELY_SAVED;
      case "PENDING": return SyncStatus.PENDING;
      case "REMOTELY_SAVED": return SyncStatus.REMOTELY_SAVED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Empty because every column here is bound and read with plain cursor and statement calls, with
  // no Room type converter involved.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
