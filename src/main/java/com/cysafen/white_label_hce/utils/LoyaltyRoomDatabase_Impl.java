/*
 * Sets up the SQLite storage behind LoyaltyRoomDatabase with five tables (LoyaltyCard,
 * LoyaltyBrand, LoyaltyCategory, CardMetadata, WalletDataEntity) and five lazily built DAOs that
 * all share this database object. createOpenHelper wraps a RoomOpenHelper whose delegate, at
 * schema version 12, creates the tables on first open, drops them on destructive migration and
 * checks the on-disk layout against the expected one. onOpen stores the connection and starts the
 * invalidation tracker, whose table list must name the same tables so DAO observers hear about
 * writes. clearAllTables empties every table in one transaction.
 */
package com.cysafen.white_label_hce.utils;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cysafen.white_label_hce.utils.dao.LoyaltyBrandDao;
import com.cysafen.white_label_hce.utils.dao.LoyaltyBrandDao_Impl;
import com.cysafen.white_label_hce.utils.dao.LoyaltyCardDao;
import com.cysafen.white_label_hce.utils.dao.LoyaltyCardDao_Impl;
import com.cysafen.white_label_hce.utils.dao.LoyaltyCategoryDao;
import com.cysafen.white_label_hce.utils.dao.LoyaltyCategoryDao_Impl;
import com.cysafen.white_label_hce.utils.storage.source.room.dao.CardMetadataDao;
import com.cysafen.white_label_hce.utils.storage.source.room.dao.CardMetadataDao_Impl;
import com.cysafen.white_label_hce.utils.storage.source.room.dao.WalletDao;
import com.cysafen.white_label_hce.utils.storage.source.room.dao.WalletDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoyaltyRoomDatabase_Impl extends LoyaltyRoomDatabase {
  // Null until loyaltyCardDao is first called. It is volatile so that a thread taking the
  // unsynchronized fast path in the getter sees a fully built object; the four fields below follow
  // the same rule with their own getters.
  private volatile LoyaltyCardDao _loyaltyCardDao;

  private volatile LoyaltyBrandDao _loyaltyBrandDao;

  private volatile LoyaltyCategoryDao _loyaltyCategoryDao;

  private volatile CardMetadataDao _cardMetadataDao;

  private volatile WalletDao _walletDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares the hash stored in room_master_table with the first string passed
    // after the delegate and accepts the second as an older form. If the stored version is below
    // 12, it runs migrations and then onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback =
        new RoomOpenHelper(config, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The id column is AUTOINCREMENT, so a row inserted with id 0 or null gets a new key. The
        // defaults here must match the default text used in onValidateSchema, character for
        // character.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LoyaltyCard` (`brand` INTEGER NOT NULL, `code` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `note` TEXT, `is_custom` INTEGER NOT NULL DEFAULT false, `order_value` INTEGER NOT NULL DEFAULT -1, `remote_id` TEXT DEFAULT '-1', `image_b64` TEXT, `sync_status` TEXT NOT NULL DEFAULT 'NOT_REMOTELY_SAVED', `is_deleted` INTEGER NOT NULL DEFAULT false, `image_path` TEXT, `horizontalBarcode` INTEGER DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The validation step expects this exact index name on brand in ascending order. Renaming
        // or dropping it makes every open fail validation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_LoyaltyCard_brand` ON `LoyaltyCard` (`brand`)");
        // Unlike LoyaltyCard, the id here is a plain primary key with no AUTOINCREMENT, so callers
        // supply the id, for example the value copied from remote data.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LoyaltyBrand` (`created` TEXT, `updated` TEXT, `name` TEXT, `image_path` TEXT, `category_id` INTEGER, `id` INTEGER NOT NULL, `barcode_type` TEXT, `digit_number` TEXT, `subscription_available` TEXT, `credit_available` TEXT, `gmaps_keywords` TEXT, `credit_need_auth_fields` TEXT, `proxy_class_identifier` TEXT, `sniffer_mode` TEXT, `visibility` TEXT, `remote_id` INTEGER, `barcode_prefix` TEXT, `barcode_suffix` INTEGER, `cgu` TEXT, `help_solde_password` TEXT, `help_solde_login` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_LoyaltyBrand_name` ON `LoyaltyBrand` (`name`)");
        // The primary key id is NOT NULL and has no default, so an insert must carry an id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LoyaltyCategory` (`id` INTEGER NOT NULL, `created` TEXT, `updated` TEXT, `name` TEXT, `country_id` INTEGER, `remote_id` TEXT, `visibility` INTEGER, PRIMARY KEY(`id`))");
        // dcId is the text primary key, so saving a second row with the same dcId conflicts with
        // the first row unless the DAO's insert strategy says otherwise.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CardMetadata` (`dcId` TEXT NOT NULL, `filename` TEXT NOT NULL, PRIMARY KEY(`dcId`))");
        // cardsStatus falls back to '{}' when omitted. biometricRetryCounter is NOT NULL with no
        // default, so every insert has to set it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WalletDataEntity` (`hceTechnicalId` TEXT NOT NULL, `id` INTEGER NOT NULL, `walletStatus` TEXT, `cardsStatus` TEXT NOT NULL DEFAULT '{}', `biometricRetryCounter` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This bookkeeping table holds the schema hash that RoomOpenHelper reads on later opens.
        // It is not listed in the invalidation tracker or cleared by clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE at a fixed id keeps exactly one hash row even if this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a7e445b542301545d98d06abe876643')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The tables have no foreign keys, so the order of these drops does not matter.
        db.execSQL("DROP TABLE IF EXISTS `LoyaltyCard`");
        db.execSQL("DROP TABLE IF EXISTS `LoyaltyBrand`");
        db.execSQL("DROP TABLE IF EXISTS `LoyaltyCategory`");
        db.execSQL("DROP TABLE IF EXISTS `CardMetadata`");
        db.execSQL("DROP TABLE IF EXISTS `WalletDataEntity`");
        // The callbacks run only after every table is gone, so a callback can rebuild or seed data
        // on an empty schema.
        if (mCallbacks != null) {
          for (Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // RoomOpenHelper runs this after createAllTables on a brand-new file, so the callbacks see
        // the empty tables.
        if (mCallbacks != null) {
          for (Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open connection in the base class before anything else, so the tracker and
        // the callbacks below work against this database.
        mDatabase = db;
        // Must run before the callbacks, so that writes they make are already seen by observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes the library's full-text sync triggers before migration steps alter tables;
        // createAllTables defines no full-text tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing runs after migrations; the schema check happens separately in onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The capacity of 13 equals the number of LoyaltyCard columns put below. The Column
        // arguments are name, type, NOT NULL flag, position in the primary key (0 means not part
        // of it) and default text.
        final HashMap<String, TableInfo.Column> _columnsLoyaltyCard = new HashMap<String, TableInfo.Column>(13);
        _columnsLoyaltyCard.put("brand", new TableInfo.Column("brand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is kept as raw SQL text: "false" here, and quoted text such as "'-1'" for
        // remote_id, so it has to match the CREATE statement exactly.
        _columnsLoyaltyCard.put("is_custom", new TableInfo.Column("is_custom", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("order_value", new TableInfo.Column("order_value", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("remote_id", new TableInfo.Column("remote_id", "TEXT", false, 0, "'-1'", TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("image_b64", new TableInfo.Column("image_b64", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("sync_status", new TableInfo.Column("sync_status", "TEXT", true, 0, "'NOT_REMOTELY_SAVED'", TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("image_path", new TableInfo.Column("image_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("horizontalBarcode", new TableInfo.Column("horizontalBarcode", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks id as the only primary key column.
        _columnsLoyaltyCard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoyaltyCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoyaltyCard = new HashSet<TableInfo.Index>(1);
        _indicesLoyaltyCard.add(new TableInfo.Index("index_LoyaltyCard_brand", false, Arrays.asList("brand"), Arrays.asList("ASC")));
        final TableInfo _infoLoyaltyCard = new TableInfo("LoyaltyCard", _columnsLoyaltyCard, _foreignKeysLoyaltyCard, _indicesLoyaltyCard);
        // Reads the live table's columns, foreign keys and indices from SQLite for the comparison.
        final TableInfo _existingLoyaltyCard = TableInfo.read(db, "LoyaltyCard");
        // A mismatch yields an invalid result whose message holds both layouts. The open then
        // fails instead of running DAOs against a table of the wrong shape.
        if (!_infoLoyaltyCard.equals(_existingLoyaltyCard)) {
          return new RoomOpenHelper.ValidationResult(false, "LoyaltyCard(com.cysafen.white_label_hce.utils.entities.LoyaltyCard).\n"
                  + " Expected:\n" + _infoLoyaltyCard + "\n"
                  + " Found:\n" + _existingLoyaltyCard);
        }
        // The capacity of 21 matches the LoyaltyBrand columns. All of them may be null except id.
        final HashMap<String, TableInfo.Column> _columnsLoyaltyBrand = new HashMap<String, TableInfo.Column>(21);
        _columnsLoyaltyBrand.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyBrand.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyBrand.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyBrand.put("image_path", new TableInfo.Column("image_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyBrand.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyBrand.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyBrand.put("barcode_type", new TableInfo.Column("barcode_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyBrand.put("digit_number", new TableInfo.Column("digit_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyBrand.put("subscription_available", new TableInfo.Column("subscription_available", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyBrand.put("credit_available", new TableInfo.Column("credit_available", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyBrand.put("gmaps_keywords", new TableInfo.Column("gmaps_keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyBrand.put("credit_need_auth_fields", new TableInfo.Column("credit_need_auth_fields", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyBrand.put("proxy_class_identifier", new TableInfo.Column("proxy_class_identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyBrand.put("sniffer_mode", new TableInfo.Column("sniffer_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyBrand.put("visibility", new TableInfo.Column("visibility", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyBrand.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyBrand.put("barcode_prefix", new TableInfo.Column("barcode_prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyBrand.put("barcode_suffix", new TableInfo.Column("barcode_suffix", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyBrand.put("cgu", new TableInfo.Column("cgu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyBrand.put("help_solde_password", new TableInfo.Column("help_solde_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyBrand.put("help_solde_login", new TableInfo.Column("help_solde_login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoyaltyBrand = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoyaltyBrand = new HashSet<TableInfo.Index>(1);
        // The name index must exist, just as the brand index does on LoyaltyCard.
        _indicesLoyaltyBrand.add(new TableInfo.Index("index_LoyaltyBrand_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoLoyaltyBrand = new TableInfo("LoyaltyBrand", _columnsLoyaltyBrand, _foreignKeysLoyaltyBrand, _indicesLoyaltyBrand);
        final TableInfo _existingLoyaltyBrand = TableInfo.read(db, "LoyaltyBrand");
        if (!_infoLoyaltyBrand.equals(_existingLoyaltyBrand)) {
          return new RoomOpenHelper.ValidationResult(false, "LoyaltyBrand(com.cysafen.white_label_hce.utils.entities.LoyaltyBrand).\n"
                  + " Expected:\n" + _infoLoyaltyBrand + "\n"
                  + " Found:\n" + _existingLoyaltyBrand);
        }
        // Capacity 7 for LoyaltyCategory. Note that remote_id is TEXT here, while LoyaltyBrand
        // declares it as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsLoyaltyCategory = new HashMap<String, TableInfo.Column>(7);
        _columnsLoyaltyCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCategory.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCategory.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCategory.put("country_id", new TableInfo.Column("country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCategory.put("remote_id", new TableInfo.Column("remote_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCategory.put("visibility", new TableInfo.Column("visibility", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoyaltyCategory = new HashSet<TableInfo.ForeignKey>(0);
        // An empty index set means any index added to LoyaltyCategory by hand would fail this
        // check.
        final HashSet<TableInfo.Index> _indicesLoyaltyCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoyaltyCategory = new TableInfo("LoyaltyCategory", _columnsLoyaltyCategory, _foreignKeysLoyaltyCategory, _indicesLoyaltyCategory);
        final TableInfo _existingLoyaltyCategory = TableInfo.read(db, "LoyaltyCategory");
        if (!_infoLoyaltyCategory.equals(_existingLoyaltyCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "LoyaltyCategory(com.cysafen.white_label_hce.utils.entities.LoyaltyCategory).\n"
                  + " Expected:\n" + _infoLoyaltyCategory + "\n"
                  + " Found:\n" + _existingLoyaltyCategory);
        }
        // Both CardMetadata columns are NOT NULL, and dcId is the primary key.
        final HashMap<String, TableInfo.Column> _columnsCardMetadata = new HashMap<String, TableInfo.Column>(2);
        _columnsCardMetadata.put("dcId", new TableInfo.Column("dcId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardMetadata.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCardMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCardMetadata = new TableInfo("CardMetadata", _columnsCardMetadata, _foreignKeysCardMetadata, _indicesCardMetadata);
        final TableInfo _existingCardMetadata = TableInfo.read(db, "CardMetadata");
        if (!_infoCardMetadata.equals(_existingCardMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "CardMetadata(com.cysafen.white_label_hce.utils.storage.source.room.entities.CardMetadata).\n"
                  + " Expected:\n" + _infoCardMetadata + "\n"
                  + " Found:\n" + _existingCardMetadata);
        }
        // Five columns. The id is the primary key and hceTechnicalId is required.
        final HashMap<String, TableInfo.Column> _columnsWalletDataEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsWalletDataEntity.put("hceTechnicalId", new TableInfo.Column("hceTechnicalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletDataEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletDataEntity.put("walletStatus", new TableInfo.Column("walletStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the quoted text '{}', matching the CREATE statement.
        _columnsWalletDataEntity.put("cardsStatus", new TableInfo.Column("cardsStatus", "TEXT", true, 0, "'{}'", TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletDataEntity.put("biometricRetryCounter", new TableInfo.Column("biometricRetryCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletDataEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalletDataEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletDataEntity = new TableInfo("WalletDataEntity", _columnsWalletDataEntity, _foreignKeysWalletDataEntity, _indicesWalletDataEntity);
        final TableInfo _existingWalletDataEntity = TableInfo.read(db, "WalletDataEntity");
        if (!_infoWalletDataEntity.equals(_existingWalletDataEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WalletDataEntity(com.cysafen.white_label_hce.utils.storage.source.room.entities.WalletDataEntity).\n"
                  + " Expected:\n" + _infoWalletDataEntity + "\n"
                  + " Found:\n" + _existingWalletDataEntity);
        }
        // Reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1a7e445b542301545d98d06abe876643", "9be35af6e4f7edbc96b7595d40d973c6");
    // The helper gets the app context, the configured file name and the RoomOpenHelper callback,
    // so schema creation and migration happen when the helper opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the database configuration, so the builder decides which SQLite
    // implementation backs the database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the tables whose writes notify observers. A table added to createAllTables but not
    // here would change without telling observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LoyaltyCard","LoyaltyBrand","LoyaltyCategory","CardMetadata","WalletDataEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and the VACUUM below block.
    super.assertNotMainThread();
    // Opening the writable database may trigger creation or migration first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes share one transaction, so either every table is emptied or, on failure, none
      // is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LoyaltyCard`");
      _db.execSQL("DELETE FROM `LoyaltyBrand`");
      _db.execSQL("DELETE FROM `LoyaltyCategory`");
      _db.execSQL("DELETE FROM `CardMetadata`");
      _db.execSQL("DELETE FROM `WalletDataEntity`");
      // Without this mark, endTransaction rolls back all five deletes.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed before the cleanup
      // below.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file, so the deleted rows are
      // removed there before the space is reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already holds an outer transaction,
      // endTransaction leaves it open, so this check skips the VACUUM.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs. The base class
    // checks that the builder supplied them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LoyaltyCardDao.class, LoyaltyCardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoyaltyBrandDao.class, LoyaltyBrandDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoyaltyCategoryDao.class, LoyaltyCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CardMetadataDao.class, CardMetadataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WalletDao.class, WalletDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration needs a spec object, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Supplies automatic steps 1→2, 2→3, 8→9, 9→10 and 10→11. Room joins these with the migrations
    // given to the builder to find a path from the stored version to 12. The spec map is not
    // consulted because no step needs a spec.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new LoyaltyRoomDatabase_AutoMigration_1_2_Impl());
    _autoMigrations.add(new LoyaltyRoomDatabase_AutoMigration_2_3_Impl());
    _autoMigrations.add(new LoyaltyRoomDatabase_AutoMigration_8_9_Impl());
    _autoMigrations.add(new LoyaltyRoomDatabase_AutoMigration_9_10_Impl());
    _autoMigrations.add(new LoyaltyRoomDatabase_AutoMigration_10_11_Impl());
    return _autoMigrations;
  }

  @Override
  public LoyaltyCardDao loyaltyCardDao() {
    // Fast path: once the DAO exists it is returned without locking.
    if (_loyaltyCardDao != null) {
      return _loyaltyCardDao;
    } else {
      // Locks on the database object, so two threads that both saw null cannot each build a DAO.
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO between
        // the first check and taking the lock.
        if(_loyaltyCardDao == null) {
          _loyaltyCardDao = new LoyaltyCardDao_Impl(this);
        }
        return _loyaltyCardDao;
      }
    }
  }

  @Override
  public LoyaltyBrandDao loyaltyBrandDao() {
    // Same double-checked pattern as loyaltyCardDao, for the brand DAO.
    if (_loyaltyBrandDao != null) {
      return _loyaltyBrandDao;
    } else {
      synchronized(this) {
        if(_loyaltyBrandDao == null) {
          _loyaltyBrandDao = new LoyaltyBrandDao_Impl(this);
        }
        return _loyaltyBrandDao;
      }
    }
  }

  @Override
  public LoyaltyCategoryDao loyaltyCategoryDao() {
    // Same double-checked pattern, for the category DAO.
    if (_loyaltyCategoryDao != null) {
      return _loyaltyCategoryDao;
    } else {
      synchronized(this) {
        if(_loyaltyCategoryDao == null) {
          _loyaltyCategoryDao = new LoyaltyCategoryDao_Impl(this);
        }
        return _loyaltyCategoryDao;
      }
    }
  }

  @Override
  public CardMetadataDao metadataImageDao() {
    // This getter's name differs from its type but returns the single CardMetadataDao, built on
    // first use.
    if (_cardMetadataDao != null) {
      return _cardMetadataDao;
    } else {
      synchronized(this) {
        if(_cardMetadataDao == null) {
          _cardMetadataDao = new CardMetadataDao_Impl(this);
        }
        return _cardMetadataDao;
      }
    }
  }

  @Override
  public WalletDao walletDao() {
    // Same double-checked pattern, for the wallet DAO.
    if (_walletDao != null) {
      return _walletDao;
    } else {
      synchronized(this) {
        if(_walletDao == null) {
          _walletDao = new WalletDao_Impl(this);
        }
        return _walletDao;
      }
    }
  }
}
