/*
 * Stores and reads `LoyaltyBrand` rows in one Room table through a single shared `RoomDatabase`
 * handle. Writes go through an insert-or-replace adapter and a shared delete statement, each
 * wrapped in its own transaction. Reads come in three forms: a `Flow` that re-runs a full-table
 * query whenever the table changes, a blocking lookup by id that maps the row to an entity, and a
 * blocking lookup that hands back the raw `Cursor`. The INSERT column list, the bind indexes, the
 * column names read back and the entity constructor's argument order all describe the same 21
 * columns, so a schema change must touch every one of them in step.
 */
package com.cysafen.white_label_hce.utils.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysafen.white_label_hce.utils.entities.LoyaltyBrand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoyaltyBrandDao_Impl implements LoyaltyBrandDao {
  // Database handle that every method here uses for transactions and queries; the insertion
  // adapter and the delete statement are tied to it in the constructor.
  private final RoomDatabase __db;

  // Built once per DAO so the compiled INSERT can be reused across calls to `add`.
  private final EntityInsertionAdapter<LoyaltyBrand> __insertionAdapterOfLoyaltyBrand;

  // Hands out one compiled DELETE at a time, so each `acquire()` must be paired with a `release()`
  // or later callers cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteObsoleteLoyaltyBrand;

  // Only builds the helper objects and runs no SQL; their query text is supplied through the
  // `createQuery` overrides below.
  public LoyaltyBrandDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoyaltyBrand = new EntityInsertionAdapter<LoyaltyBrand>(__db) {
      @Override
      protected String createQuery() {
        // `OR REPLACE` means a row that clashes with an existing one on a uniqueness constraint is
        // deleted and rewritten instead of the insert failing. The 21 placeholders are filled by
        // position, so placeholder N takes the Nth column named here, which is why `bind` uses
        // indexes 1 to 21 in this same order.
        return "INSERT OR REPLACE INTO `LoyaltyBrand` (`created`,`updated`,`name`,`image_path`,`category_id`,`id`,`barcode_type`,`digit_number`,`subscription_available`,`credit_available`,`gmaps_keywords`,`credit_need_auth_fields`,`proxy_class_identifier`,`sniffer_mode`,`visibility`,`remote_id`,`barcode_prefix`,`barcode_suffix`,`cgu`,`help_solde_password`,`help_solde_login`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LoyaltyBrand value) {
        if (value.getCreated() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCreated());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUpdated());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImage_path() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage_path());
        }
        // `category_id` is written with `bindLong`, widening the Integer; the query methods read
        // it back with `getInt`, so both sides keep it in int range.
        if (value.getCategory_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCategory_id());
        }
        // `id` is bound with no null check, matching the primitive `int` that the query methods
        // read back; an id of 0 is stored as 0, not as NULL.
        stmt.bindLong(6, value.getId());
        if (value.getBarcode_type() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBarcode_type());
        }
        if (value.getDigit_number() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDigit_number());
        }
        if (value.getSubscription_available() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubscription_available());
        }
        if (value.getCredit_available() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCredit_available());
        }
        if (value.getGmaps_keywords() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGmaps_keywords());
        }
        if (value.getCredit_need_auth_fields() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCredit_need_auth_fields());
        }
        if (value.getProxy_class_identifier() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProxy_class_identifier());
        }
        if (value.getSniffer_mode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSniffer_mode());
        }
        if (value.getVisibility() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVisibility());
        }
        // `remote_id` is numeric like `category_id`: bound with `bindLong` here and read with
        // `getInt`.
        if (value.getRemote_id() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getRemote_id());
        }
        if (value.getBarcode_prefix() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBarcode_prefix());
        }
        // Unlike `barcode_prefix`, which is text, `barcode_suffix` is bound as an integer and read
        // back with `getInt`.
        if (value.getBarcode_suffix() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getBarcode_suffix());
        }
        if (value.getCgu() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCgu());
        }
        // `help_solde_password` and `help_solde_login` are bound as plain strings, exactly like
        // the other text columns.
        if (value.getHelp_solde_password() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getHelp_solde_password());
        }
        if (value.getHelp_solde_login() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHelp_solde_login());
        }
      }
    };
    this.__preparedStmtOfDeleteObsoleteLoyaltyBrand = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose `subscription_available` holds any value and keeps those where
        // it is NULL. For example, three rows holding "a", NULL and "b" leave only the NULL row.
        final String _query = "DELETE FROM LoyaltyBrand WHERE subscription_available is not null";
        return _query;
      }
    };
  }

  @Override
  public long add(LoyaltyBrand obj) {
    // Throws if this blocking call is made from inside a suspending Room transaction, where
    // running it on the current thread would not join that transaction.
    __db.assertNotSuspendingTransaction();
    // The explicit transaction makes the insert and any replace-delete it causes commit together.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLoyaltyBrand.insertAndReturnId(obj);
      // Marks the transaction for commit. If `insertAndReturnId` throws, this line is skipped and
      // `endTransaction` in the `finally` block rolls the change back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteObsoleteLoyaltyBrand() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens, and the outer `finally` releases it
    // even when the delete or the commit fails, so it can be reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteObsoleteLoyaltyBrand.acquire();
    try {
      __db.beginTransaction();
      try {
        // `executeUpdateDelete` returns the number of rows removed, but that count is dropped and
        // callers cannot see it.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteObsoleteLoyaltyBrand.release(_stmt);
    }
  }

  @Override
  public Flow<List<LoyaltyBrand>> getAll() {
    final String _sql = "SELECT * FROM LoyaltyBrand";
    // Acquired once per `getAll()` call and reused by every re-run of the Callable below; it has
    // zero bind arguments, so nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the Callable whenever its invalidation tracker reports a change to the
    // `LoyaltyBrand` table, so writes made through `add` or `deleteObsoleteLoyaltyBrand` trigger
    // new emissions. The `false` argument means the query is not run inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"LoyaltyBrand"}, new Callable<List<LoyaltyBrand>>() {
      @Override
      public List<LoyaltyBrand> call() throws Exception {
        // The `false` argument asks for the cursor without copying it into memory first, and
        // `null` means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on every run, and `getColumnIndexOrThrow` throws
          // if the table lacks any of these names. Renaming a column in the schema therefore
          // breaks this read until the string here is changed too.
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_type");
          final int _cursorIndexOfDigitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "digit_number");
          final int _cursorIndexOfSubscriptionAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_available");
          final int _cursorIndexOfCreditAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_available");
          final int _cursorIndexOfGmapsKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "gmaps_keywords");
          final int _cursorIndexOfCreditNeedAuthFields = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_need_auth_fields");
          final int _cursorIndexOfProxyClassIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "proxy_class_identifier");
          final int _cursorIndexOfSnifferMode = CursorUtil.getColumnIndexOrThrow(_cursor, "sniffer_mode");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfBarcodePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_prefix");
          final int _cursorIndexOfBarcodeSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_suffix");
          final int _cursorIndexOfCgu = CursorUtil.getColumnIndexOrThrow(_cursor, "cgu");
          final int _cursorIndexOfHelpSoldePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "help_solde_password");
          final int _cursorIndexOfHelpSoldeLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "help_solde_login");
          // Sized from the row count, so an empty table yields an empty list rather than null, and
          // the flow still emits it.
          final List<LoyaltyBrand> _result = new ArrayList<LoyaltyBrand>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LoyaltyBrand _item;
            final String _tmpCreated;
            // Every nullable column follows the same pattern: an `isNull` check maps SQL NULL to a
            // Java null, and otherwise the typed getter reads the value.
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmpCreated = null;
            } else {
              _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            }
            final String _tmpUpdated;
            if (_cursor.isNull(_cursorIndexOfUpdated)) {
              _tmpUpdated = null;
            } else {
              _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImage_path;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImage_path = null;
            } else {
              _tmpImage_path = _cursor.getString(_cursorIndexOfImagePath);
            }
            final Integer _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            // `id` is read without an `isNull` check, mirroring how `bind` always writes it as a
            // number.
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBarcode_type;
            if (_cursor.isNull(_cursorIndexOfBarcodeType)) {
              _tmpBarcode_type = null;
            } else {
              _tmpBarcode_type = _cursor.getString(_cursorIndexOfBarcodeType);
            }
            final String _tmpDigit_number;
            if (_cursor.isNull(_cursorIndexOfDigitNumber)) {
              _tmpDigit_number = null;
            } else {
              _tmpDigit_number = _cursor.getString(_cursorIndexOfDigitNumber);
            }
            final String _tmpSubscription_available;
            if (_cursor.isNull(_cursorIndexOfSubscriptionAvailable)) {
              _tmpSubscription_available = null;
            } else {
              _tmpSubscription_available = _cursor.getString(_cursorIndexOfSubscriptionAvailable);
            }
            final String _tmpCredit_available;
            if (_cursor.isNull(_cursorIndexOfCreditAvailable)) {
              _tmpCredit_available = null;
            } else {
              _tmpCredit_available = _cursor.getString(_cursorIndexOfCreditAvailable);
            }
            final String _tmpGmaps_keywords;
            if (_cursor.isNull(_cursorIndexOfGmapsKeywords)) {
              _tmpGmaps_keywords = null;
            } else {
              _tmpGmaps_keywords = _cursor.getString(_cursorIndexOfGmapsKeywords);
            }
            final String _tmpCredit_need_auth_fields;
            if (_cursor.isNull(_cursorIndexOfCreditNeedAuthFields)) {
              _tmpCredit_need_auth_fields = null;
            } else {
              _tmpCredit_need_auth_fields = _cursor.getString(_cursorIndexOfCreditNeedAuthFields);
            }
            final String _tmpProxy_class_identifier;
            if (_cursor.isNull(_cursorIndexOfProxyClassIdentifier)) {
              _tmpProxy_class_identifier = null;
            } else {
              _tmpProxy_class_identifier = _cursor.getString(_cursorIndexOfProxyClassIdentifier);
            }
            final String _tmpSniffer_mode;
            if (_cursor.isNull(_cursorIndexOfSnifferMode)) {
              _tmpSniffer_mode = null;
            } else {
              _tmpSniffer_mode = _cursor.getString(_cursorIndexOfSnifferMode);
            }
            final String _tmpVisibility;
            if (_cursor.isNull(_cursorIndexOfVisibility)) {
              _tmpVisibility = null;
            } else {
              _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
            }
            final Integer _tmpRemote_id;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemote_id = null;
            } else {
              _tmpRemote_id = _cursor.getInt(_cursorIndexOfRemoteId);
            }
            final String _tmpBarcode_prefix;
            if (_cursor.isNull(_cursorIndexOfBarcodePrefix)) {
              _tmpBarcode_prefix = null;
            } else {
              _tmpBarcode_prefix = _cursor.getString(_cursorIndexOfBarcodePrefix);
            }
            // Held as `Integer` so a NULL `barcode_suffix` stays null instead of becoming 0.
            final Integer _tmpBarcode_suffix;
            if (_cursor.isNull(_cursorIndexOfBarcodeSuffix)) {
              _tmpBarcode_suffix = null;
            } else {
              _tmpBarcode_suffix = _cursor.getInt(_cursorIndexOfBarcodeSuffix);
            }
            final String _tmpCgu;
            if (_cursor.isNull(_cursorIndexOfCgu)) {
              _tmpCgu = null;
            } else {
              _tmpCgu = _cursor.getString(_cursorIndexOfCgu);
            }
            final String _tmpHelp_solde_password;
            if (_cursor.isNull(_cursorIndexOfHelpSoldePassword)) {
              _tmpHelp_solde_password = null;
            } else {
              _tmpHelp_solde_password = _cursor.getString(_cursorIndexOfHelpSoldePassword);
            }
            final String _tmpHelp_solde_login;
            if (_cursor.isNull(_cursorIndexOfHelpSoldeLogin)) {
              _tmpHelp_solde_login = null;
            } else {
              _tmpHelp_solde_login = _cursor.getString(_cursorIndexOfHelpSoldeLogin);
            }
            // Arguments are passed by position, so their order must match the `LoyaltyBrand`
            // constructor parameter for parameter.
            _item = new LoyaltyBrand(_tmpCreated,_tmpUpdated,_tmpName,_tmpImage_path,_tmpCategory_id,_tmpId,_tmpBarcode_type,_tmpDigit_number,_tmpSubscription_available,_tmpCredit_available,_tmpGmaps_keywords,_tmpCredit_need_auth_fields,_tmpProxy_class_identifier,_tmpSniffer_mode,_tmpVisibility,_tmpRemote_id,_tmpBarcode_prefix,_tmpBarcode_suffix,_tmpCgu,_tmpHelp_solde_password,_tmpHelp_solde_login);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed after each run, even when mapping throws, so re-running the query does not leak
          // cursors.
          _cursor.close();
        }
      }

      // The query object is returned to Room's pool only when this Callable is garbage-collected,
      // because the `Flow` may re-run it any number of times and has no fixed end point.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LoyaltyBrand getById(int id) {
    // `LIMIT 1` returns at most one row even if several rows share the id value.
    final String _sql = "SELECT * FROM LoyaltyBrand WHERE id == ? LIMIT 1";
    // The second argument reserves one bind slot, which `bindLong` fills at index 1 with the
    // requested id widened to long.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Like `add`, this refuses to run from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_type");
      final int _cursorIndexOfDigitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "digit_number");
      final int _cursorIndexOfSubscriptionAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_available");
      final int _cursorIndexOfCreditAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_available");
      final int _cursorIndexOfGmapsKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "gmaps_keywords");
      final int _cursorIndexOfCreditNeedAuthFields = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_need_auth_fields");
      final int _cursorIndexOfProxyClassIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "proxy_class_identifier");
      final int _cursorIndexOfSnifferMode = CursorUtil.getColumnIndexOrThrow(_cursor, "sniffer_mode");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfBarcodePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_prefix");
      final int _cursorIndexOfBarcodeSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode_suffix");
      final int _cursorIndexOfCgu = CursorUtil.getColumnIndexOrThrow(_cursor, "cgu");
      final int _cursorIndexOfHelpSoldePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "help_solde_password");
      final int _cursorIndexOfHelpSoldeLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "help_solde_login");
      final LoyaltyBrand _result;
      // `moveToFirst` returns false on an empty result, which leads to the `null` returned below.
      // For example, a call with id 7 when no row has id 7 returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        }
        final String _tmpUpdated;
        if (_cursor.isNull(_cursorIndexOfUpdated)) {
          _tmpUpdated = null;
        } else {
          _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImage_path;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImage_path = null;
        } else {
          _tmpImage_path = _cursor.getString(_cursorIndexOfImagePath);
        }
        final Integer _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        final int _tmpId;
        // As in `getAll`, `id` is read as a primitive with no `isNull` check.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpBarcode_type;
        if (_cursor.isNull(_cursorIndexOfBarcodeType)) {
          _tmpBarcode_type = null;
        } else {
          _tmpBarcode_type = _cursor.getString(_cursorIndexOfBarcodeType);
        }
        final String _tmpDigit_number;
        if (_cursor.isNull(_cursorIndexOfDigitNumber)) {
          _tmpDigit_number = null;
        } else {
          _tmpDigit_number = _cursor.getString(_cursorIndexOfDigitNumber);
        }
        final String _tmpSubscription_available;
        if (_cursor.isNull(_cursorIndexOfSubscriptionAvailable)) {
          _tmpSubscription_available = null;
        } else {
          _tmpSubscription_available = _cursor.getString(_cursorIndexOfSubscriptionAvailable);
        }
        final String _tmpCredit_available;
        if (_cursor.isNull(_cursorIndexOfCreditAvailable)) {
          _tmpCredit_available = null;
        } else {
          _tmpCredit_available = _cursor.getString(_cursorIndexOfCreditAvailable);
        }
        final String _tmpGmaps_keywords;
        if (_cursor.isNull(_cursorIndexOfGmapsKeywords)) {
          _tmpGmaps_keywords = null;
        } else {
          _tmpGmaps_keywords = _cursor.getString(_cursorIndexOfGmapsKeywords);
        }
        final String _tmpCredit_need_auth_fields;
        if (_cursor.isNull(_cursorIndexOfCreditNeedAuthFields)) {
          _tmpCredit_need_auth_fields = null;
        } else {
          _tmpCredit_need_auth_fields = _cursor.getString(_cursorIndexOfCreditNeedAuthFields);
        }
        final String _tmpProxy_class_identifier;
        if (_cursor.isNull(_cursorIndexOfProxyClassIdentifier)) {
          _tmpProxy_class_identifier = null;
        } else {
          _tmpProxy_class_identifier = _cursor.getString(_cursorIndexOfProxyClassIdentifier);
        }
        final String _tmpSniffer_mode;
        if (_cursor.isNull(_cursorIndexOfSnifferMode)) {
          _tmpSniffer_mode = null;
        } else {
          _tmpSniffer_mode = _cursor.getString(_cursorIndexOfSnifferMode);
        }
        final String _tmpVisibility;
        if (_cursor.isNull(_cursorIndexOfVisibility)) {
          _tmpVisibility = null;
        } else {
          _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
        }
        final Integer _tmpRemote_id;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemote_id = null;
        } else {
          _tmpRemote_id = _cursor.getInt(_cursorIndexOfRemoteId);
        }
        final String _tmpBarcode_prefix;
        if (_cursor.isNull(_cursorIndexOfBarcodePrefix)) {
          _tmpBarcode_prefix = null;
        } else {
          _tmpBarcode_prefix = _cursor.getString(_cursorIndexOfBarcodePrefix);
        }
        final Integer _tmpBarcode_suffix;
        if (_cursor.isNull(_cursorIndexOfBarcodeSuffix)) {
          _tmpBarcode_suffix = null;
        } else {
          _tmpBarcode_suffix = _cursor.getInt(_cursorIndexOfBarcodeSuffix);
        }
        final String _tmpCgu;
        if (_cursor.isNull(_cursorIndexOfCgu)) {
          _tmpCgu = null;
        } else {
          _tmpCgu = _cursor.getString(_cursorIndexOfCgu);
        }
        final String _tmpHelp_solde_password;
        if (_cursor.isNull(_cursorIndexOfHelpSoldePassword)) {
          _tmpHelp_solde_password = null;
        } else {
          _tmpHelp_solde_password = _cursor.getString(_cursorIndexOfHelpSoldePassword);
        }
        final String _tmpHelp_solde_login;
        if (_cursor.isNull(_cursorIndexOfHelpSoldeLogin)) {
          _tmpHelp_solde_login = null;
        } else {
          _tmpHelp_solde_login = _cursor.getString(_cursorIndexOfHelpSoldeLogin);
        }
        // Uses the same positional constructor call as `getAll`, so both must change together if
        // the entity's fields change.
        _result = new LoyaltyBrand(_tmpCreated,_tmpUpdated,_tmpName,_tmpImage_path,_tmpCategory_id,_tmpId,_tmpBarcode_type,_tmpDigit_number,_tmpSubscription_available,_tmpCredit_available,_tmpGmaps_keywords,_tmpCredit_need_auth_fields,_tmpProxy_class_identifier,_tmpSniffer_mode,_tmpVisibility,_tmpRemote_id,_tmpBarcode_prefix,_tmpBarcode_suffix,_tmpCgu,_tmpHelp_solde_password,_tmpHelp_solde_login);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to Room's pool, and both happen even
      // if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor getByIdSync(int id) {
    final String _sql = "SELECT * FROM LoyaltyBrand WHERE id == ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Column lookup and type conversion are left to the caller, who must read the columns by the
    // same names used in the mapping code above.
    return __db.query(_statement);
  }

  // Returns an empty list because every column maps directly to a string or an integer, so no Room
  // type converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
