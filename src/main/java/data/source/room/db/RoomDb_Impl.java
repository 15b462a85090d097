/*
 * Defines the Room database implementation behind RoomDb: it creates, drops, validates and clears
 * ten tables and hands out one DAO instance per DAO type. createOpenHelper wires a RoomOpenHelper
 * whose anonymous delegate runs createAllTables on a new file, dropAllTables on destructive
 * migration, and onValidateSchema after opening or migrating. onValidateSchema compares expected
 * TableInfo descriptions with what TableInfo.read finds, table by table. Some expected column
 * names are built at runtime by decodeShifted and decodePairs, which resolve helper methods by
 * reflection through ReflectionCache and keep them in its method cache. The delegate's static
 * counters are shared by all its callbacks and both decoders.
 */
package data.source.room.db;

import payment.AccountParametersDao;
import payment.AccountParametersDao_Impl;
import payment.ActivationCredentialsDao;
import payment.ActivationCredentialsDao_Impl;
import payment.AllCardsDcIdDao;
import payment.AllCardsDcIdDao_Impl;
import payment.CmsMpaIdDao;
import payment.CmsMpaIdDao_Impl;
import payment.CurrentContactlessCardDcIdDao;
import payment.CurrentContactlessCardDcIdDao_Impl;
import app.payment.DecodeCursor;
import payment.FirstAutoMigration;
import payment.KeyBundleDao;
import payment.KeyBundleDao_Impl;
import payment.PairDecodeState;
import payment.PaymentCardDao;
import payment.PaymentCardDao_Impl;
import app.payment.ReflectionCache;
import payment.SecondAutoMigration;
import payment.ThirdAutoMigration;
import payment.TransportMobileKeyDao;
import payment.TransportMobileKeyDao_Impl;
import payment.WalletBioPinBlockDao;
import payment.WalletBioPinBlockDao_Impl;
import payment.WalletSeedDao;
import payment.WalletSeedDao_Impl;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete RoomDb subclass. Its fields hold DAO instances that are created lazily on first
 * request. The overridden framework hooks describe the schema, the invalidation tracker, the type
 * converters and the automatic migrations that Room needs to open the database.
 */
public final class RoomDb_Impl extends RoomDb {
    /**
     * Each DAO field starts null and is set at most once, inside a synchronized block in its
     * accessor. volatile lets the unlocked fast-path read in the accessor see a fully constructed
     * instance, so the double-checked pattern holds under the Java memory model.
     */
    private volatile ActivationCredentialsDao _activationCredentialsDao;
    /**
     * Cache for the AllCardsDcIdDao_Impl instance, filled by allCardsDcIdDao().
     */
    private volatile AllCardsDcIdDao _allCardsDcIdDao;
    /**
     * Cache for the CmsMpaIdDao_Impl instance, filled by cmsMpaIdDao().
     */
    private volatile CmsMpaIdDao _cmsMpaIdDao;
    /**
     * Cache for the KeyBundleDao_Impl instance, filled by keyBundleDao().
     */
    private volatile KeyBundleDao _keyBundleDao;
    /**
     * Cache for the PaymentCardDao_Impl instance, filled by paymentCardDao().
     */
    private volatile PaymentCardDao _paymentCardDao;
    /**
     * Cache for the AccountParametersDao_Impl instance, filled by accountParametersDao().
     */
    private volatile AccountParametersDao _accountParametersDao;
    /**
     * Cache for the TransportMobileKeyDao_Impl instance, filled by transportMobileKeyDao().
     */
    private volatile TransportMobileKeyDao _transportMobileKeyDao;
    /**
     * Cache for the WalletBioPinBlockDao_Impl instance, filled by walletBioPinBlockDao().
     */
    private volatile WalletBioPinBlockDao _walletBioPinBlockDao;
    /**
     * Cache for the WalletSeedDao_Impl instance, filled by walletSeedDao().
     */
    private volatile WalletSeedDao _walletSeedDao;
    /**
     * Cache for the CurrentContactlessCardDcIdDao_Impl instance, filled by
     * currentContactlessCardDcIdDao().
     */
    private volatile CurrentContactlessCardDcIdDao _currentContactlessCardDcIdDao;

    /**
     * Room calls this once while building the database. The helper it returns opens the named file
     * through the configured factory. Schema creation, migration and validation go through the
     * RoomOpenHelper callback, which delegates to the anonymous Delegate below.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The Delegate is built with 7, the schema version Room writes to a new file and compares
        // with the version stored in an existing file. A mismatch makes RoomOpenHelper run the
        // migrations from getAutoMigrations, or a destructive migration if the configuration
        // allows it, before onValidateSchema checks the result.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(7) {
            // Byte table read by decodeMethodName. initTables assigns it during class
            // initialisation, before any decoder can run.
            private static byte[] methodNameTable = null;
            // Start value passed to decodeMethodName when decodeShifted resolves its
            // cursor-advancing method. The static block sets it to 0 and then initTables sets it
            // to 8.
            private static int methodNameOffset;
            // Counter pair updated only by decodeShifted and decodePairs. Each update adds a
            // constant and reduces the sum modulo 128, so both values stay in 0..127.
            private static int decoderState;
            private static int decoderStep;
            // Counter pair updated by the schema callbacks createAllTables through
            // onValidateSchema. It is kept in 0..127 by the same modulo-128 step as the decoder
            // counters.
            private static int schemaState;
            private static int schemaStep;
            // Character table that decodeShifted maps char by char and then slices with the start
            // and length taken from its params array.
            private static char[] shiftTable;
            // Raw grid width for decodePairs. It is passed through the same one-argument
            // reflective mapping as the pair table, and the mapped value is the width actually
            // used for row and column arithmetic.
            private static char pairTableWidth;
            // Grid of characters indexed row-major by decodePairs. A cell at row r and column c is
            // read as table[r * width + c].
            private static char[] pairTable;

            static {
                methodNameOffset = 0;
                initTables();
                decoderState = 0;
                decoderStep = 1;
                schemaState = 0;
                schemaStep = 1;
                shiftTable = new char[]{};
                pairTableWidth = '\ud9c3';
                pairTable = new char[]{};
            }

            // RoomOpenHelper calls this on a file that has no schema yet, before onCreate. IF NOT
            // EXISTS turns each statement into a no-op for a table that already exists, so a
            // repeated call leaves existing rows in place.
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                int ignored = 2 % 2;
                // Advances the shared schema counters. Adding the constant and taking % 128 keeps
                // schemaState in 0..127. The CREATE statements below run whatever parity works out
                // to.
                int step = schemaStep + 67;
                schemaState = step % 128;
                int parity = step % 2;
                // One activation credential row per id. Both text fields are NOT NULL, so inserts
                // must supply them, while createdAt and updatedAt are plain integers that the DAO
                // layer fills.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ActivationCredentialsEntity` (`usrId` TEXT NOT NULL, `cmsMpaActv` TEXT NOT NULL, `id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Both list columns default to the text '[]'. An insert that leaves them out
                // stores that literal rather than failing the NOT NULL constraint.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `AllCardsDcIdEntity` (`allCardsDcId` TEXT NOT NULL DEFAULT '[]', `alreadyInitializedDcIds` TEXT NOT NULL DEFAULT '[]', `id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `CmsMpaIdEntity` (`cmsMpaId` TEXT NOT NULL, `id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The four key columns are nullable TEXT, so a row can exist with only some keys
                // filled. id, createdAt and updatedAt must be present.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `KeyBundleEntity` (`id` INTEGER NOT NULL, `encKey` TEXT, `macKey` TEXT, `pinKey` TEXT, `pin3DesKey` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // One row per card keyed by the text dcId. Columns carrying a group prefix such as
                // cardRiskManagement_ or productConfig_ are flattened nested values, and they are
                // nullable so an absent nested object stores NULLs. Binary payloads such as
                // tokenNumber and securedProfile are BLOBs.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `PaymentCardEntity` (`scheme` TEXT NOT NULL, `dcId` TEXT NOT NULL, `idApplication` TEXT, `status` INTEGER NOT NULL, `updatedDate` TEXT, `updatedBy` TEXT, `version` TEXT, `createdBy` TEXT, `clSupported` INTEGER NOT NULL, `createdDate` TEXT, `externalUserId` TEXT, `externalContractId` TEXT, `lastUpdateDate` INTEGER NOT NULL, `last4Digits` TEXT, `tokenLast4Digits` TEXT, `pinInitialized` INTEGER NOT NULL, `coBrandedGroupId` TEXT, `isPreferredCard` INTEGER NOT NULL, `cardVisibility` TEXT, `cardType` TEXT, `providerTokenId` TEXT, `atc` TEXT, `paymentsRemaining` INTEGER NOT NULL, `vPanEnrollmentID` TEXT, `rpSupported` INTEGER NOT NULL, `tryCounter` INTEGER NOT NULL, `remotePayment` TEXT, `tryCounterMax` INTEGER NOT NULL, `capabilities` TEXT, `expiryDate` BLOB, `tokenNumber` BLOB, `visaPersonalizationProfile` BLOB, `visaGeneratedPaymentData` BLOB, `securedMastercardPaymentParameters` BLOB, `securedProfile` BLOB, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `cardRiskManagement_isLastPaymentHvp` INTEGER, `cardRiskManagement_lastPaymentHvpAtc` INTEGER, `cardRiskManagement_isLvpAuthorized` INTEGER, `cardRiskManagement_lvpAmountThreshold` INTEGER, `cardRiskManagement_cumulativeLvpAmountThreshold` INTEGER, `cardRiskManagement_cumulativeLvpNumberThreshold` INTEGER, `cardRiskManagement_currentCumulativeLvpAmount` INTEGER, `cardRiskManagement_currentCumulativeLvpNumber` INTEGER, `cardRiskManagement_additionalRiskParameters` TEXT, `cardRiskManagement_jsonObject` TEXT, `cardMetadata_backgroundColor` TEXT, `cardMetadata_foregroundColor` TEXT, `cardMetadata_labelColor` TEXT, `cardMetadata_contactWebsite` TEXT, `cardMetadata_contactEmail` TEXT, `cardMetadata_contactNumber` TEXT, `cardMetadata_contactName` TEXT, `cardMetadata_termsAndConditionsID` TEXT, `cardMetadata_shortDescription` TEXT, `cardMetadata_longDescription` TEXT, `cardMetadata_unsupportedPresentationTypes` TEXT, `cardMetadata_unsupportedCardVerificationTypes` TEXT, `cardMetadata_jsonObject` TEXT, `visaRiskManagement_cvrExceededVelocity` INTEGER, `visaRiskManagement_isLastPaymentHvp` INTEGER, `visaRiskManagement_lastPaymentHvpAtc` INTEGER, `visaRiskManagement_isLvpAuthorized` INTEGER, `visaRiskManagement_lvpAmountThreshold` INTEGER, `visaRiskManagement_cumulativeLvpAmountThreshold` INTEGER, `visaRiskManagement_cumulativeLvpNumberThreshold` INTEGER, `visaRiskManagement_currentCumulativeLvpAmount` INTEGER, `visaRiskManagement_currentCumulativeLvpNumber` INTEGER, `visaRiskManagement_additionalRiskParameters` TEXT, `visaRiskManagement_jsonObject` TEXT, `altPayment_ciacDecline` TEXT, `altPayment_ciacDeclineBytes` BLOB, `altPayment_gpoResponse` TEXT, `altPayment_gpoResponseBytes` BLOB, `altPayment_cvrMaskAnd` TEXT, `altPayment_cvrMaskAndBytes` BLOB, `altPayment_paymentFci` TEXT, `altPayment_aid` TEXT, `altPayment_aidBytes` BLOB, `altPayment_jsonObject` TEXT, `productConfig_brandLogoAssetId` TEXT, `productConfig_coBrandedName` TEXT, `productConfig_coBrandedAssetId` TEXT, `productConfig_cardBackgroundCombinedAssetId` TEXT, `productConfig_foregroundColor` TEXT, `productConfig_issuerName` TEXT, `productConfig_shortDescription` TEXT, `productConfig_longDescription` TEXT, `productConfig_customerServiceUrl` TEXT, `productConfig_issuerMobileApp` TEXT, `productConfig_termsAndConditionUrl` TEXT, `productConfig_privacyPoliceUrl` TEXT, `productConfig_issuerProductConfigCode` TEXT, `productConfig_jsonObject` TEXT, `mdesTokenInfo_tokenPanSuffix` TEXT, `mdesTokenInfo_accountPanSuffix` TEXT, `mdesTokenInfo_tokenExpiry` TEXT, `mdesTokenInfo_dsrpCapable` INTEGER, `mdesTokenInfo_tokenAssuranceLevel` INTEGER, `mdesTokenInfo_jsonObject` TEXT, `mastercardRiskManagement_countryCode` TEXT, `mastercardRiskManagement_addCheckTable` TEXT, `mastercardRiskManagement_addCheckTableBytes` BLOB, `mastercardRiskManagement_isLastPaymentHvp` INTEGER, `mastercardRiskManagement_lastPaymentHvpAtc` INTEGER, `mastercardRiskManagement_isLvpAuthorized` INTEGER, `mastercardRiskManagement_lvpAmountThreshold` INTEGER, `mastercardRiskManagement_cumulativeLvpAmountThreshold` INTEGER, `mastercardRiskManagement_cumulativeLvpNumberThreshold` INTEGER, `mastercardRiskManagement_currentCumulativeLvpAmount` INTEGER, `mastercardRiskManagement_currentCumulativeLvpNumber` INTEGER, `mastercardRiskManagement_additionalRiskParameters` TEXT, `mastercardRiskManagement_jsonObject` TEXT, `pureRiskManagement_isLastPaymentHvp` INTEGER, `pureRiskManagement_lastPaymentHvpAtc` INTEGER, `pureRiskManagement_isLvpAuthorized` INTEGER, `pureRiskManagement_lvpAmountThreshold` INTEGER, `pureRiskManagement_cumulativeLvpAmountThreshold` INTEGER, `pureRiskManagement_cumulativeLvpNumberThreshold` INTEGER, `pureRiskManagement_currentCumulativeLvpAmount` INTEGER, `pureRiskManagement_currentCumulativeLvpNumber` INTEGER, `pureRiskManagement_additionalRiskParameters` TEXT, `pureRiskManagement_jsonObject` TEXT, PRIMARY KEY(`dcId`))");
                // Also keyed by dcId, so it holds at most one account-parameter row per card
                // identifier. All parameter fields are nullable TEXT.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `AccountParametersEntity` (`accountParametersIndex` TEXT, `sequenceCounter` TEXT, `transactionVerificationLogs` TEXT, `mac` TEXT, `dcId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`dcId`))");
                // Single-key table whose secret is a nullable BLOB keyed by an integer id.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TransportMobileKeyEntity` (`id` INTEGER NOT NULL, `securedSecretKey` BLOB, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // walletBioPinBlock is a NOT NULL BLOB, so a row cannot be inserted without the
                // block itself, unlike the nullable BLOBs in the neighbouring key tables.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `WalletBioPinBlockEntity` (`walletBioPinBlock` BLOB NOT NULL, `id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Holds the wallet seed as a nullable BLOB, keyed by integer id like the other
                // single-value tables.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `WalletSeedEntity` (`id` INTEGER NOT NULL, `securedWalletSeed` BLOB, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Stores one dcId text per integer id. It is separate from PaymentCardEntity and
                // has no foreign key to it.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `CurrentContactlessCardDcIdEntity` (`dcId` TEXT NOT NULL, `id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Room's bookkeeping table. Room reads the identity hash stored here on later
                // opens to detect a schema that changed without a version bump.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed row id 42 keeps this table at a single row,
                // replacing any earlier hash instead of adding another row.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4f794b086284f33c43cda1e7d542e905')");
                // Final counter update for this callback, again reduced modulo 128.
                int step2 = schemaState + 111;
                schemaStep = step2 % 128;
                if (step2 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }

            // RoomOpenHelper calls this during a destructive migration. It drops every table
            // listed in createAllTables, then lets registered callbacks react. IF EXISTS avoids an
            // error for tables that an older schema never had.
            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                int ignored = 2 % 2;
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ActivationCredentialsEntity`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `AllCardsDcIdEntity`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `CmsMpaIdEntity`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `KeyBundleEntity`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `PaymentCardEntity`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `AccountParametersEntity`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `TransportMobileKeyEntity`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `WalletBioPinBlockEntity`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `WalletSeedEntity`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `CurrentContactlessCardDcIdEntity`");
                // mCallbacks is null when the database builder registered no callbacks, and the
                // null check skips notification in that case.
                List<RoomDatabase.Callback> list = RoomDb_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    int index = 0;
                    // Walks the callback list by index, passing each visited callback the same
                    // database handle that just lost its tables.
                    while (index < size) {
                        int loopStep = schemaStep + 115;
                        schemaState = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            list.get(index).onDestructiveMigration(supportSQLiteDatabase);
                            index += 16;
                            continue;
                        }
                        list.get(index).onDestructiveMigration(supportSQLiteDatabase);
                        index++;
                    }
                }
                // Closing counter update, reduced modulo 128 like the others.
                int step = schemaStep + 107;
                schemaState = step % 128;
                int parity = step % 2;
            }

            // Runs after createAllTables on a freshly created file and forwards the event to the
            // builder's callbacks, in list order, with the new database handle.
            @Override
            protected void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                int ignored = 2 % 2;
                int step = schemaStep + 39;
                schemaState = step % 128;
                int parity = step % 2;
                int index = 0;
                // Read once into a local so the null check and the loop below see the same list
                // reference.
                List<RoomDatabase.Callback> list = RoomDb_Impl.this.mCallbacks;
                if (parity != 0) {
                    int crash = 4 / 0;
                    if (list == null) {
                        return;
                    }
                } else if (list == null) {
                    return;
                }
                // size is read before the loop, so callbacks added to the list during iteration
                // are not visited in this pass.
                int size = list.size();
                while (index < size) {
                    list.get(index).onCreate(supportSQLiteDatabase);
                    index++;
                    int loopStep = schemaStep + 51;
                    schemaState = loopStep % 128;
                    int loopParity = loopStep % 2;
                }
            }

            // Called every time the file is opened, after creation or migration. It publishes the
            // connection and then notifies callbacks.
            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                int ignored = 2 % 2;
                int step = schemaStep + 121;
                schemaState = step % 128;
                int parity = step % 2;
                // mDatabase must be set before the invalidation tracker is initialised and before
                // callbacks run, because both work through this connection.
                RoomDb_Impl.this.mDatabase = supportSQLiteDatabase;
                // Sets up Room's change tracking on this connection. After this, writes to the
                // tables named in createInvalidationTracker can notify observers.
                RoomDb_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<RoomDatabase.Callback> list = RoomDb_Impl.this.mCallbacks;
                if (list != null) {
                    int callbackStep = schemaStep + 75;
                    schemaState = callbackStep % 128;
                    int callbackParity = callbackStep % 2;
                    int size = list.size();
                    // Each registered callback gets onOpen in list order, after the tracker is
                    // ready.
                    for (int i = 0; i < size; i++) {
                        list.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
                // Closing counter update. It starts from schemaState and writes schemaStep, still
                // kept in 0..127 by the modulo.
                int endStep = schemaState + 41;
                schemaStep = endStep % 128;
                int endParity = endStep % 2;
            }

            // Runs before the auto migrations. DBUtil.dropFtsSyncTriggers removes Room's full-text
            // content-sync triggers so that table rebuilds in the migrations are not blocked by
            // them.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                int ignored = 2 % 2;
                // Counter bookkeeping before and after the trigger cleanup. Both updates read
                // schemaState and write schemaStep.
                int step = schemaState + 27;
                schemaStep = step % 128;
                int parity = step % 2;
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
                int endStep = schemaState + 11;
                schemaStep = endStep % 128;
                int endParity = endStep % 2;
            }

            // Runs after the migrations finish. It makes no schema changes and only updates the
            // shared counter.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                int ignored = 2 % 2;
                int step = schemaState + 1;
                schemaStep = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
            }

            // Called after creation or migration. It builds the expected shape of each table in
            // the same order as createAllTables and compares it with what TableInfo.read finds in
            // the file. The first mismatch returns an invalid result whose message shows both
            // shapes, and Room then refuses to use the database. Only when all ten tables match is
            // a valid result returned.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                int ignored = 2 % 2;
                // Each decoder writes its single result into element 0 of a fresh one-slot array.
                // The array is replaced before every call so that no result is carried over by
                // mistake.
                Object[] decoded = new Object[1];
                // The key and length are computed from platform calls. Long.compare of the thread
                // CPU clock, which is never negative, against -1 gives 1, so the key byte here is
                // 106.
                decodePairs("", (byte) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 105), 4 - (ViewConfiguration.getLongPressTimeout() >> 16), decoded);
                // This column name is decoded once and reused three times: as the primary key
                // column of PaymentCardEntity, as the primary key column of
                // AccountParametersEntity, and as a non-key column of
                // CurrentContactlessCardDcIdEntity.
                String sharedColumn = ((String) decoded[0]).intern();
                // The capacity of 5 matches the five columns this table is created with.
                HashMap hashMap = new HashMap(5);
                decoded = new Object[1];
                decodeShifted(new int[]{}, true, "", decoded);
                String activationKey = ((String) decoded[0]).intern();
                decoded = new Object[1];
                decodeShifted(new int[]{}, true, "", decoded);
                String activationColumn = ((String) decoded[0]).intern();
                // TableInfo.Column takes the name, SQL type, notNull flag, primary key position (0
                // means not part of the key, 1 means first key column), default value and a source
                // marker; 1 there means the column was declared by an entity. The map key and the
                // column's own name come from separate decode calls with identical arguments.
                hashMap.put(activationKey, new TableInfo.Column(activationColumn, "TEXT", true, 0, null, 1));
                hashMap.put("", new TableInfo.Column("", "TEXT", true, 0, null, 1));
                hashMap.put("", new TableInfo.Column("", "INTEGER", true, 1, null, 1));
                // createdAt and updatedAt appear as NOT NULL INTEGER in every table, matching the
                // CREATE statements.
                hashMap.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                hashMap.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                // The empty foreign key and index sets are part of the comparison. A table in the
                // file that has gained an index or a foreign key therefore fails validation even
                // if all its columns match.
                TableInfo tableInfo = new TableInfo("ActivationCredentialsEntity", hashMap, new HashSet(0), new HashSet(0));
                // TableInfo.read reads the live column list, foreign keys and indices of the named
                // table from SQLite, so the comparison reflects the file rather than the code.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "ActivationCredentialsEntity");
                if (!tableInfo.equals(read)) {
                    // The message names the table, then the entity class, and prints the expected
                    // and found descriptions so that a failed migration can be diagnosed from the
                    // log.
                    return new RoomOpenHelper.ValidationResult(false, "ActivationCredentialsEntity(data.source.room.entities.ActivationCredentialsEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                // Capacity 5 for the five columns of AllCardsDcIdEntity.
                HashMap hashMap2 = new HashMap(5);
                // These two columns are validated with an explicit default value. Room compares
                // default values as part of column equality, so changing the DEFAULT clause in
                // createAllTables also requires changing it here.
                hashMap2.put("allCardsDcId", new TableInfo.Column("allCardsDcId", "TEXT", true, 0, "", 1));
                hashMap2.put("alreadyInitializedDcIds", new TableInfo.Column("alreadyInitializedDcIds", "TEXT", true, 0, "", 1));
                hashMap2.put("", new TableInfo.Column("", "INTEGER", true, 1, null, 1));
                hashMap2.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                hashMap2.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo2 = new TableInfo("AllCardsDcIdEntity", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "AllCardsDcIdEntity");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "AllCardsDcIdEntity(data.source.room.entities.AllCardsDcIdEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                // Capacity 4 for the four columns of CmsMpaIdEntity.
                HashMap hashMap3 = new HashMap(4);
                decoded = new Object[1];
                decodeShifted(new int[]{}, false, "", decoded);
                String cmsMpaKey = ((String) decoded[0]).intern();
                decoded = new Object[1];
                decodeShifted(new int[]{}, false, "", decoded);
                String cmsMpaColumn = ((String) decoded[0]).intern();
                hashMap3.put(cmsMpaKey, new TableInfo.Column(cmsMpaColumn, "TEXT", true, 0, null, 1));
                hashMap3.put("", new TableInfo.Column("", "INTEGER", true, 1, null, 1));
                hashMap3.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                hashMap3.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo3 = new TableInfo("", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "CmsMpaIdEntity(data.source.room.entities.CmsMpaIdEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                // Capacity 7 for the seven columns of KeyBundleEntity.
                HashMap hashMap4 = new HashMap(7);
                hashMap4.put("", new TableInfo.Column("", "INTEGER", true, 1, null, 1));
                decoded = new Object[1];
                // decodePairs takes an encoded string, a key byte subtracted from unpaired
                // characters and an output length. Here the key is 101, because
                // View.combineMeasuredStates(0, 0) is 0.
                decodePairs("", (byte) (View.combineMeasuredStates(0, 0) + 101), 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16), decoded);
                String keyBundleKey = ((String) decoded[0]).intern();
                decoded = new Object[1];
                // Color.green(0) is 0, so the key is 101 and the length is 6. These are the same
                // values the paired key call computes, so the map key and the column name get
                // identical decoder inputs.
                decodePairs("", (byte) (101 - Color.green(0)), 6 - Color.green(0), decoded);
                String keyBundleColumn = ((String) decoded[0]).intern();
                hashMap4.put(keyBundleKey, new TableInfo.Column(keyBundleColumn, "TEXT", false, 0, null, 1));
                decoded = new Object[1];
                // The right shift by 8 reduces the window touch slop to 0 for slops under 256
                // pixels, which gives the key 78.
                byte keyBundleSeed = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 78);
                float minVolume = AudioTrack.getMinVolume();
                // AudioTrack.getMinVolume() returns 0.0f, so the three-way sign test yields 0 and
                // the length is 6.
                decodePairs("", keyBundleSeed, 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), decoded);
                String keyBundleKey2 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                // ImageFormat.getBitsPerPixel returns -1 for the unknown format 0, so the key here
                // is 78 as well.
                decodePairs("", (byte) (ImageFormat.getBitsPerPixel(0) + 79), 6 - TextUtils.getCapsMode("", 0, 0), decoded);
                String keyBundleColumn2 = ((String) decoded[0]).intern();
                hashMap4.put(keyBundleKey2, new TableInfo.Column(keyBundleColumn2, "TEXT", false, 0, null, 1));
                decoded = new Object[1];
                decodeShifted(new int[]{}, false, "", decoded);
                String keyBundleKey3 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                decodeShifted(new int[]{}, false, "", decoded);
                String keyBundleColumn3 = ((String) decoded[0]).intern();
                hashMap4.put(keyBundleKey3, new TableInfo.Column(keyBundleColumn3, "TEXT", false, 0, null, 1));
                decoded = new Object[1];
                // The zoom controls timeout is a positive constant, so Long.signum gives 1 and the
                // key is 124. Color.red(0) is 0, so the length is 10.
                decodePairs("", (byte) (125 - Long.signum(ViewConfiguration.getZoomControlsTimeout())), 10 - Color.red(0), decoded);
                String keyBundleKey4 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                // Process.getGidForName returns -1 for an unknown name, which gives length 10 to
                // match the key call above. The fling velocity shifted right by 16 is 0 for
                // velocities under 65536, which gives key 124.
                decodePairs("", (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 124), android.os.Process.getGidForName("") + 11, decoded);
                String keyBundleColumn4 = ((String) decoded[0]).intern();
                hashMap4.put(keyBundleKey4, new TableInfo.Column(keyBundleColumn4, "TEXT", false, 0, null, 1));
                hashMap4.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                hashMap4.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                // All seven columns must be present with the stated nullability. Only the id
                // column is marked as the primary key.
                TableInfo tableInfo4 = new TableInfo("KeyBundleEntity", hashMap4, new HashSet(0), new HashSet(0));
                TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "KeyBundleEntity");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "KeyBundleEntity(data.source.room.entities.KeyBundleEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                // The large capacity lets the map hold every PaymentCardEntity column without
                // rehashing while the entries below are added.
                HashMap hashMap5 = new HashMap(124);
                decoded = new Object[1];
                decodeShifted(new int[]{}, false, "", decoded);
                String paymentCardKey = ((String) decoded[0]).intern();
                decoded = new Object[1];
                decodeShifted(new int[]{}, false, "", decoded);
                String paymentCardColumn = ((String) decoded[0]).intern();
                hashMap5.put(paymentCardKey, new TableInfo.Column(paymentCardColumn, "TEXT", true, 0, null, 1));
                // The reused decoded name is the only column with primary key position 1 in this
                // table, which matches the single-column PRIMARY KEY in the CREATE statement.
                hashMap5.put(sharedColumn, new TableInfo.Column(sharedColumn, "TEXT", true, 1, null, 1));
                decoded = new Object[1];
                // Thread ids shifted right by 22 are 0 for ids below 4194304, giving key 52.
                // TextUtils.indexOf("", "", 0) is 0, giving length 13.
                decodePairs("", (byte) (52 - (android.os.Process.myTid() >> 22)), TextUtils.indexOf("", "", 0) + 13, decoded);
                String paymentCardKey2 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                // A worked check that both calls get the same inputs: lastIndexOf of '0' in an
                // empty string is -1, so the key is 51 - (-1) = 52. The packed position for a
                // child sets the sign bit, so Long.signum gives -1 and the length is 12 - (-1) =
                // 13, matching the key call above.
                decodePairs("", (byte) (51 - TextUtils.lastIndexOf("", '0', 0, 0)), 12 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)), decoded);
                String paymentCardColumn2 = ((String) decoded[0]).intern();
                hashMap5.put(paymentCardKey2, new TableInfo.Column(paymentCardColumn2, "TEXT", false, 0, null, 1));
                decoded = new Object[1];
                // MotionEvent.axisFromString returns -1 for an unrecognised name, so the key is
                // 108. Color.green(0) is 0, so the length is 6.
                decodePairs("", (byte) (107 - MotionEvent.axisFromString("")), 6 - Color.green(0), decoded);
                String paymentCardKey3 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                // TextUtils.lastIndexOf of '0' in an empty string gives -1, so the key is 108.
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int, so
                // the length is 6, matching the key call above.
                decodePairs("", (byte) (TextUtils.lastIndexOf("", '0') + 109), Color.rgb(0, 0, 0) + 16777222, decoded);
                String paymentCardColumn3 = ((String) decoded[0]).intern();
                // An INTEGER column marked NOT NULL, so the file's column must also carry the NOT
                // NULL constraint for validation to pass.
                hashMap5.put(paymentCardKey3, new TableInfo.Column(paymentCardColumn3, "INTEGER", true, 0, null, 1));
                decoded = new Object[1];
                decodeShifted(new int[]{}, false, "", decoded);
                String paymentCardKey4 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                decodeShifted(new int[]{}, false, "", decoded);
                String paymentCardColumn4 = ((String) decoded[0]).intern();
                hashMap5.put(paymentCardKey4, new TableInfo.Column(paymentCardColumn4, "TEXT", false, 0, null, 1));
                decoded = new Object[1];
                // Color.argb of all zeros is 0, so the key is 35. Long.compare of the non-negative
                // thread clock against -1 is 1, so the length is 9.
                decodePairs("", (byte) (35 - Color.argb(0, 0, 0, 0)), 10 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), decoded);
                String paymentCardKey5 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                // getCapsMode asked for no modes is 0 here, giving key 35. TextUtils.indexOf("",
                // "") is 0, giving length 9.
                decodePairs("", (byte) (TextUtils.getCapsMode("", 0, 0) + 35), 9 - TextUtils.indexOf("", ""), decoded);
                String paymentCardColumn5 = ((String) decoded[0]).intern();
                hashMap5.put(paymentCardKey5, new TableInfo.Column(paymentCardColumn5, "TEXT", false, 0, null, 1));
                decoded = new Object[1];
                // Drawable.resolveOpacity returns its first argument when both are equal, so the
                // key is 62. The empty indexOf is 0, so the length is 7.
                decodePairs("", (byte) (Drawable.resolveOpacity(0, 0) + 62), TextUtils.indexOf("", "", 0) + 7, decoded);
                String paymentCardKey6 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                // getPackedPositionChild of the group position 0 is -1, so the key is 62.
                // lastIndexOf on an empty string is -1, so the length is 7, matching the key call
                // above.
                decodePairs("", (byte) (61 - ExpandableListView.getPackedPositionChild(0L)), TextUtils.lastIndexOf("", '0', 0, 0) + 8, decoded);
                String paymentCardColumn6 = ((String) decoded[0]).intern();
                hashMap5.put(paymentCardKey6, new TableInfo.Column(paymentCardColumn6, "TEXT", false, 0, null, 1));
                decoded = new Object[1];
                // The type of packed position 0 is the group type 0, so the length is 9.
                decodePairs("", (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54), ExpandableListView.getPackedPositionType(0L) + 9, decoded);
                String paymentCardKey7 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                // Gravity.getAbsoluteGravity(0, 0) is 0, so the key is 54. elapsedRealtime is
                // positive on a running device, so Long.signum adds 1 and the length is 9.
                decodePairs("", (byte) (54 - Gravity.getAbsoluteGravity(0, 0)), Long.signum(SystemClock.elapsedRealtime()) + 8, decoded);
                String paymentCardColumn7 = ((String) decoded[0]).intern();
                hashMap5.put(paymentCardKey7, new TableInfo.Column(paymentCardColumn7, "TEXT", false, 0, null, 1));
                decoded = new Object[1];
                decodePairs("", (byte) (TextUtils.indexOf("", "", 0, 0) + 51), (ViewConfiguration.getWindowTouchSlop() >> 8) + 11, decoded);
                String paymentCardKey8 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                decodePairs("", (byte) (51 - ExpandableListView.getPackedPositionGroup(0L)), Color.red(0) + 11, decoded);
                String paymentCardColumn8 = ((String) decoded[0]).intern();
                hashMap5.put(paymentCardKey8, new TableInfo.Column(paymentCardColumn8, "INTEGER", true, 0, null, 1));
                decoded = new Object[1];
                decodeShifted(new int[]{}, false, "", decoded);
                String paymentCardKey9 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                decodeShifted(new int[]{}, false, "", decoded);
                String paymentCardColumn9 = ((String) decoded[0]).intern();
                hashMap5.put(paymentCardKey9, new TableInfo.Column(paymentCardColumn9, "TEXT", false, 0, null, 1));
                decoded = new Object[1];
                // The zoom timeout signum of 1 gives length 14. The scrollbar fade duration
                // shifted right by 16 is 0, leaving key 50.
                decodePairs("", (byte) (50 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 13, decoded);
                String paymentCardKey10 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                // AndroidCharacter.getMirror leaves '0' unchanged because digits have no mirror
                // form, so the key is 98 - 48 = 50. The tap timeout shifted right by 16 is 0, so
                // the length is 14.
                decodePairs("", (byte) (98 - AndroidCharacter.getMirror('0')), 14 - (ViewConfiguration.getTapTimeout() >> 16), decoded);
                String paymentCardColumn10 = ((String) decoded[0]).intern();
                hashMap5.put(paymentCardKey10, new TableInfo.Column(paymentCardColumn10, "TEXT", false, 0, null, 1));
                decoded = new Object[1];
                // The global action key timeout is positive, so Long.signum gives 1 and the length
                // is 18.
                decodePairs("", (byte) (93 - (ViewConfiguration.getTouchSlop() >> 8)), 19 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()), decoded);
                String paymentCardKey11 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                decodePairs("", (byte) (93 - (ViewConfiguration.getScrollBarSize() >> 8)), 18 - Gravity.getAbsoluteGravity(0, 0), decoded);
                String paymentCardColumn11 = ((String) decoded[0]).intern();
                hashMap5.put(paymentCardKey11, new TableInfo.Column(paymentCardColumn11, "TEXT", false, 0, null, 1));
                // Columns whose names are written out in full here are compared directly against
                // the CREATE statement, so a rename must be made in both places.
                hashMap5.put("lastUpdateDate", new TableInfo.Column("lastUpdateDate", "INTEGER", true, 0, null, 1));
                hashMap5.put("last4Digits", new TableInfo.Column("last4Digits", "TEXT", false, 0, null, 1));
                hashMap5.put("tokenLast4Digits", new TableInfo.Column("tokenLast4Digits", "TEXT", false, 0, null, 1));
                decoded = new Object[1];
                decodeShifted(new int[]{}, false, "", decoded);
                String paymentCardKey12 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                decodeShifted(new int[]{}, false, "", decoded);
                String paymentCardColumn12 = ((String) decoded[0]).intern();
                hashMap5.put(paymentCardKey12, new TableInfo.Column(paymentCardColumn12, "INTEGER", true, 0, null, 1));
                hashMap5.put("coBrandedGroupId", new TableInfo.Column("coBrandedGroupId", "TEXT", false, 0, null, 1));
                hashMap5.put("isPreferredCard", new TableInfo.Column("isPreferredCard", "INTEGER", true, 0, null, 1));
                decoded = new Object[1];
                decodeShifted(new int[]{}, true, "", decoded);
                String paymentCardKey13 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                decodeShifted(new int[]{}, true, "", decoded);
                String paymentCardColumn13 = ((String) decoded[0]).intern();
                hashMap5.put(paymentCardKey13, new TableInfo.Column(paymentCardColumn13, "TEXT", false, 0, null, 1));
                hashMap5.put("cardType", new TableInfo.Column("cardType", "TEXT", false, 0, null, 1));
                hashMap5.put("providerTokenId", new TableInfo.Column("providerTokenId", "TEXT", false, 0, null, 1));
                decoded = new Object[1];
                // makeMeasureSpec(0, 0) is 0, so the key is 16. The maximum key code shifted right
                // by 16 is 0, so the length is 3.
                decodePairs("", (byte) (16 - View.MeasureSpec.makeMeasureSpec(0, 0)), (KeyEvent.getMaxKeyCode() >> 16) + 3, decoded);
                String paymentCardKey14 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                // lastIndexOf on an empty string is -1, giving key 16. MeasureSpec.getSize(0) is
                // 0, giving length 3.
                decodePairs("", (byte) (15 - TextUtils.lastIndexOf("", '0')), 3 - View.MeasureSpec.getSize(0), decoded);
                String paymentCardColumn14 = ((String) decoded[0]).intern();
                hashMap5.put(paymentCardKey14, new TableInfo.Column(paymentCardColumn14, "TEXT", false, 0, null, 1));
                hashMap5.put("paymentsRemaining", new TableInfo.Column("paymentsRemaining", "INTEGER", true, 0, null, 1));
                decoded = new Object[1];
                decodeShifted(new int[]{}, true, "", decoded);
                String paymentCardKey15 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                decodeShifted(new int[]{}, true, "", decoded);
                String paymentCardColumn15 = ((String) decoded[0]).intern();
                hashMap5.put(paymentCardKey15, new TableInfo.Column(paymentCardColumn15, "TEXT", false, 0, null, 1));
                decoded = new Object[1];
                // The key repeat delay shifted right by 16 is 0, so the key is 44.
                decodePairs("", (byte) (44 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11, decoded);
                String paymentCardKey16 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                // elapsedRealtimeNanos is positive, so Long.signum gives 1 and the key is 44, the
                // same as the call above.
                decodePairs("", (byte) (45 - Long.signum(SystemClock.elapsedRealtimeNanos())), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11, decoded);
                String paymentCardColumn16 = ((String) decoded[0]).intern();
                hashMap5.put(paymentCardKey16, new TableInfo.Column(paymentCardColumn16, "INTEGER", true, 0, null, 1));
                decoded = new Object[1];
                // lastIndexOf on an empty string is -1, so the key is 19 and the length is 10.
                decodePairs("", (byte) (18 - TextUtils.lastIndexOf("", '0', 0, 0)), TextUtils.getCapsMode("", 0, 0) + 10, decoded);
                String paymentCardKey17 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                decodePairs("", (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 19), 10 - Color.red(0), decoded);
                String paymentCardColumn17 = ((String) decoded[0]).intern();
                hashMap5.put(paymentCardKey17, new TableInfo.Column(paymentCardColumn17, "INTEGER", true, 0, null, 1));
                decoded = new Object[1];
                // Thread priorities run from -20 to 19, so adding 20 gives 0..39, and shifting
                // right by 6 gives 0. The key is therefore 95 and the length is 13.
                decodePairs("", (byte) (95 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), Color.argb(0, 0, 0, 0) + 13, decoded);
                String paymentCardKey18 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                decodePairs("", (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 95), 13 - TextUtils.indexOf("", "", 0, 0), decoded);
                String paymentCardColumn18 = ((String) decoded[0]).intern();
                hashMap5.put(paymentCardKey18, new TableInfo.Column(paymentCardColumn18, "TEXT", false, 0, null, 1));
                decoded = new Object[1];
                decodeShifted(new int[]{}, false, "", decoded);
                String paymentCardKey19 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                decodeShifted(new int[]{}, false, "", decoded);
                String paymentCardColumn19 = ((String) decoded[0]).intern();
                hashMap5.put(paymentCardKey19, new TableInfo.Column(paymentCardColumn19, "INTEGER", true, 0, null, 1));
                decoded = new Object[1];
                // axisFromString("") is -1, so the length is 12 and the key is 57.
                decodePairs("", (byte) (Color.argb(0, 0, 0, 0) + 57), 11 - MotionEvent.axisFromString(""), decoded);
                String paymentCardKey20 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                // The zoom timeout signum of 1 gives key 57. MeasureSpec.getMode(0) is 0, giving
                // length 12.
                decodePairs("", (byte) (Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 56), 12 - View.MeasureSpec.getMode(0), decoded);
                String paymentCardColumn20 = ((String) decoded[0]).intern();
                hashMap5.put(paymentCardKey20, new TableInfo.Column(paymentCardColumn20, "TEXT", false, 0, null, 1));
                // expiryDate is stored as a nullable BLOB rather than text, matching its column
                // type in the CREATE statement.
                hashMap5.put("expiryDate", new TableInfo.Column("expiryDate", "BLOB", false, 0, null, 1));
                decoded = new Object[1];
                decodePairs("", (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 68), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11, decoded);
                String paymentCardKey21 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                decodePairs("", (byte) (68 - (ViewConfiguration.getWindowTouchSlop() >> 8)), (ViewConfiguration.getTouchSlop() >> 8) + 11, decoded);
                String paymentCardColumn21 = ((String) decoded[0]).intern();
                hashMap5.put(paymentCardKey21, new TableInfo.Column(paymentCardColumn21, "BLOB", false, 0, null, 1));
                decoded = new Object[1];
                // getOffsetAfter on an empty string at offset 0 returns 0, so the key is 98 and
                // the length is 26.
                decodePairs("", (byte) (98 - TextUtils.getOffsetAfter("", 0)), 26 - TextUtils.indexOf("", "", 0, 0), decoded);
                String paymentCardKey22 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                decodePairs("", (byte) (98 - (ViewConfiguration.getTouchSlop() >> 8)), TextUtils.getCapsMode("", 0, 0) + 26, decoded);
                String paymentCardColumn22 = ((String) decoded[0]).intern();
                hashMap5.put(paymentCardKey22, new TableInfo.Column(paymentCardColumn22, "BLOB", false, 0, null, 1));
                decoded = new Object[1];
                decodeShifted(new int[]{}, false, "", decoded);
                String paymentCardKey23 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                decodeShifted(new int[]{}, false, "", decoded);
                String paymentCardColumn23 = ((String) decoded[0]).intern();
                hashMap5.put(paymentCardKey23, new TableInfo.Column(paymentCardColumn23, "BLOB", false, 0, null, 1));
                // The secured payload columns are nullable BLOBs. A card row may lack them, and
                // validation accepts NULL-permitting columns only.
                hashMap5.put("securedMastercardPaymentParameters", new TableInfo.Column("securedMastercardPaymentParameters", "BLOB", false, 0, null, 1));
                hashMap5.put("securedProfile", new TableInfo.Column("securedProfile", "BLOB", false, 0, null, 1));
                hashMap5.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                hashMap5.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                // The flattened nested groups start here. Every group column is nullable because
                // the whole nested object may be absent from a row.
                hashMap5.put("cardRiskManagement_isLastPaymentHvp", new TableInfo.Column("cardRiskManagement_isLastPaymentHvp", "INTEGER", false, 0, null, 1));
                hashMap5.put("cardRiskManagement_lastPaymentHvpAtc", new TableInfo.Column("cardRiskManagement_lastPaymentHvpAtc", "INTEGER", false, 0, null, 1));
                hashMap5.put("cardRiskManagement_isLvpAuthorized", new TableInfo.Column("cardRiskManagement_isLvpAuthorized", "INTEGER", false, 0, null, 1));
                hashMap5.put("cardRiskManagement_lvpAmountThreshold", new TableInfo.Column("cardRiskManagement_lvpAmountThreshold", "INTEGER", false, 0, null, 1));
                hashMap5.put("cardRiskManagement_cumulativeLvpAmountThreshold", new TableInfo.Column("cardRiskManagement_cumulativeLvpAmountThreshold", "INTEGER", false, 0, null, 1));
                hashMap5.put("cardRiskManagement_cumulativeLvpNumberThreshold", new TableInfo.Column("cardRiskManagement_cumulativeLvpNumberThreshold", "INTEGER", false, 0, null, 1));
                hashMap5.put("cardRiskManagement_currentCumulativeLvpAmount", new TableInfo.Column("cardRiskManagement_currentCumulativeLvpAmount", "INTEGER", false, 0, null, 1));
                hashMap5.put("cardRiskManagement_currentCumulativeLvpNumber", new TableInfo.Column("cardRiskManagement_currentCumulativeLvpNumber", "INTEGER", false, 0, null, 1));
                hashMap5.put("cardRiskManagement_additionalRiskParameters", new TableInfo.Column("cardRiskManagement_additionalRiskParameters", "TEXT", false, 0, null, 1));
                hashMap5.put("cardRiskManagement_jsonObject", new TableInfo.Column("cardRiskManagement_jsonObject", "TEXT", false, 0, null, 1));
                hashMap5.put("cardMetadata_backgroundColor", new TableInfo.Column("cardMetadata_backgroundColor", "TEXT", false, 0, null, 1));
                hashMap5.put("cardMetadata_foregroundColor", new TableInfo.Column("cardMetadata_foregroundColor", "TEXT", false, 0, null, 1));
                hashMap5.put("cardMetadata_labelColor", new TableInfo.Column("cardMetadata_labelColor", "TEXT", false, 0, null, 1));
                hashMap5.put("cardMetadata_contactWebsite", new TableInfo.Column("cardMetadata_contactWebsite", "TEXT", false, 0, null, 1));
                hashMap5.put("cardMetadata_contactEmail", new TableInfo.Column("cardMetadata_contactEmail", "TEXT", false, 0, null, 1));
                hashMap5.put("cardMetadata_contactNumber", new TableInfo.Column("cardMetadata_contactNumber", "TEXT", false, 0, null, 1));
                hashMap5.put("cardMetadata_contactName", new TableInfo.Column("cardMetadata_contactName", "TEXT", false, 0, null, 1));
                hashMap5.put("cardMetadata_termsAndConditionsID", new TableInfo.Column("cardMetadata_termsAndConditionsID", "TEXT", false, 0, null, 1));
                hashMap5.put("cardMetadata_shortDescription", new TableInfo.Column("cardMetadata_shortDescription", "TEXT", false, 0, null, 1));
                hashMap5.put("cardMetadata_longDescription", new TableInfo.Column("cardMetadata_longDescription", "TEXT", false, 0, null, 1));
                hashMap5.put("cardMetadata_unsupportedPresentationTypes", new TableInfo.Column("cardMetadata_unsupportedPresentationTypes", "TEXT", false, 0, null, 1));
                hashMap5.put("cardMetadata_unsupportedCardVerificationTypes", new TableInfo.Column("cardMetadata_unsupportedCardVerificationTypes", "TEXT", false, 0, null, 1));
                hashMap5.put("cardMetadata_jsonObject", new TableInfo.Column("cardMetadata_jsonObject", "TEXT", false, 0, null, 1));
                hashMap5.put("visaRiskManagement_cvrExceededVelocity", new TableInfo.Column("visaRiskManagement_cvrExceededVelocity", "INTEGER", false, 0, null, 1));
                hashMap5.put("visaRiskManagement_isLastPaymentHvp", new TableInfo.Column("visaRiskManagement_isLastPaymentHvp", "INTEGER", false, 0, null, 1));
                hashMap5.put("visaRiskManagement_lastPaymentHvpAtc", new TableInfo.Column("visaRiskManagement_lastPaymentHvpAtc", "INTEGER", false, 0, null, 1));
                hashMap5.put("visaRiskManagement_isLvpAuthorized", new TableInfo.Column("visaRiskManagement_isLvpAuthorized", "INTEGER", false, 0, null, 1));
                hashMap5.put("visaRiskManagement_lvpAmountThreshold", new TableInfo.Column("visaRiskManagement_lvpAmountThreshold", "INTEGER", false, 0, null, 1));
                hashMap5.put("visaRiskManagement_cumulativeLvpAmountThreshold", new TableInfo.Column("visaRiskManagement_cumulativeLvpAmountThreshold", "INTEGER", false, 0, null, 1));
                hashMap5.put("visaRiskManagement_cumulativeLvpNumberThreshold", new TableInfo.Column("visaRiskManagement_cumulativeLvpNumberThreshold", "INTEGER", false, 0, null, 1));
                hashMap5.put("visaRiskManagement_currentCumulativeLvpAmount", new TableInfo.Column("visaRiskManagement_currentCumulativeLvpAmount", "INTEGER", false, 0, null, 1));
                hashMap5.put("visaRiskManagement_currentCumulativeLvpNumber", new TableInfo.Column("visaRiskManagement_currentCumulativeLvpNumber", "INTEGER", false, 0, null, 1));
                hashMap5.put("visaRiskManagement_additionalRiskParameters", new TableInfo.Column("visaRiskManagement_additionalRiskParameters", "TEXT", false, 0, null, 1));
                hashMap5.put("visaRiskManagement_jsonObject", new TableInfo.Column("visaRiskManagement_jsonObject", "TEXT", false, 0, null, 1));
                hashMap5.put("altPayment_ciacDecline", new TableInfo.Column("altPayment_ciacDecline", "TEXT", false, 0, null, 1));
                hashMap5.put("altPayment_ciacDeclineBytes", new TableInfo.Column("altPayment_ciacDeclineBytes", "BLOB", false, 0, null, 1));
                hashMap5.put("altPayment_gpoResponse", new TableInfo.Column("altPayment_gpoResponse", "TEXT", false, 0, null, 1));
                hashMap5.put("altPayment_gpoResponseBytes", new TableInfo.Column("altPayment_gpoResponseBytes", "BLOB", false, 0, null, 1));
                hashMap5.put("altPayment_cvrMaskAnd", new TableInfo.Column("altPayment_cvrMaskAnd", "TEXT", false, 0, null, 1));
                hashMap5.put("altPayment_cvrMaskAndBytes", new TableInfo.Column("altPayment_cvrMaskAndBytes", "BLOB", false, 0, null, 1));
                hashMap5.put("altPayment_paymentFci", new TableInfo.Column("altPayment_paymentFci", "TEXT", false, 0, null, 1));
                hashMap5.put("", new TableInfo.Column("", "TEXT", false, 0, null, 1));
                hashMap5.put("altPayment_aidBytes", new TableInfo.Column("altPayment_aidBytes", "BLOB", false, 0, null, 1));
                hashMap5.put("altPayment_jsonObject", new TableInfo.Column("altPayment_jsonObject", "TEXT", false, 0, null, 1));
                hashMap5.put("productConfig_brandLogoAssetId", new TableInfo.Column("productConfig_brandLogoAssetId", "TEXT", false, 0, null, 1));
                hashMap5.put("productConfig_coBrandedName", new TableInfo.Column("productConfig_coBrandedName", "TEXT", false, 0, null, 1));
                hashMap5.put("productConfig_coBrandedAssetId", new TableInfo.Column("productConfig_coBrandedAssetId", "TEXT", false, 0, null, 1));
                hashMap5.put("productConfig_cardBackgroundCombinedAssetId", new TableInfo.Column("productConfig_cardBackgroundCombinedAssetId", "TEXT", false, 0, null, 1));
                hashMap5.put("productConfig_foregroundColor", new TableInfo.Column("productConfig_foregroundColor", "TEXT", false, 0, null, 1));
                hashMap5.put("productConfig_issuerName", new TableInfo.Column("productConfig_issuerName", "TEXT", false, 0, null, 1));
                hashMap5.put("productConfig_shortDescription", new TableInfo.Column("productConfig_shortDescription", "TEXT", false, 0, null, 1));
                hashMap5.put("productConfig_longDescription", new TableInfo.Column("productConfig_longDescription", "TEXT", false, 0, null, 1));
                hashMap5.put("productConfig_customerServiceUrl", new TableInfo.Column("productConfig_customerServiceUrl", "TEXT", false, 0, null, 1));
                hashMap5.put("productConfig_issuerMobileApp", new TableInfo.Column("productConfig_issuerMobileApp", "TEXT", false, 0, null, 1));
                hashMap5.put("productConfig_termsAndConditionUrl", new TableInfo.Column("productConfig_termsAndConditionUrl", "TEXT", false, 0, null, 1));
                hashMap5.put("productConfig_privacyPoliceUrl", new TableInfo.Column("productConfig_privacyPoliceUrl", "TEXT", false, 0, null, 1));
                hashMap5.put("productConfig_issuerProductConfigCode", new TableInfo.Column("productConfig_issuerProductConfigCode", "TEXT", false, 0, null, 1));
                hashMap5.put("productConfig_jsonObject", new TableInfo.Column("productConfig_jsonObject", "TEXT", false, 0, null, 1));
                hashMap5.put("mdesTokenInfo_tokenPanSuffix", new TableInfo.Column("mdesTokenInfo_tokenPanSuffix", "TEXT", false, 0, null, 1));
                hashMap5.put("mdesTokenInfo_accountPanSuffix", new TableInfo.Column("mdesTokenInfo_accountPanSuffix", "TEXT", false, 0, null, 1));
                hashMap5.put("mdesTokenInfo_tokenExpiry", new TableInfo.Column("mdesTokenInfo_tokenExpiry", "TEXT", false, 0, null, 1));
                hashMap5.put("mdesTokenInfo_dsrpCapable", new TableInfo.Column("mdesTokenInfo_dsrpCapable", "INTEGER", false, 0, null, 1));
                hashMap5.put("mdesTokenInfo_tokenAssuranceLevel", new TableInfo.Column("mdesTokenInfo_tokenAssuranceLevel", "INTEGER", false, 0, null, 1));
                hashMap5.put("mdesTokenInfo_jsonObject", new TableInfo.Column("mdesTokenInfo_jsonObject", "TEXT", false, 0, null, 1));
                hashMap5.put("mastercardRiskManagement_countryCode", new TableInfo.Column("mastercardRiskManagement_countryCode", "TEXT", false, 0, null, 1));
                hashMap5.put("mastercardRiskManagement_addCheckTable", new TableInfo.Column("mastercardRiskManagement_addCheckTable", "TEXT", false, 0, null, 1));
                hashMap5.put("mastercardRiskManagement_addCheckTableBytes", new TableInfo.Column("mastercardRiskManagement_addCheckTableBytes", "BLOB", false, 0, null, 1));
                hashMap5.put("mastercardRiskManagement_isLastPaymentHvp", new TableInfo.Column("mastercardRiskManagement_isLastPaymentHvp", "INTEGER", false, 0, null, 1));
                hashMap5.put("mastercardRiskManagement_lastPaymentHvpAtc", new TableInfo.Column("mastercardRiskManagement_lastPaymentHvpAtc", "INTEGER", false, 0, null, 1));
                hashMap5.put("mastercardRiskManagement_isLvpAuthorized", new TableInfo.Column("mastercardRiskManagement_isLvpAuthorized", "INTEGER", false, 0, null, 1));
                hashMap5.put("mastercardRiskManagement_lvpAmountThreshold", new TableInfo.Column("mastercardRiskManagement_lvpAmountThreshold", "INTEGER", false, 0, null, 1));
                hashMap5.put("mastercardRiskManagement_cumulativeLvpAmountThreshold", new TableInfo.Column("mastercardRiskManagement_cumulativeLvpAmountThreshold", "INTEGER", false, 0, null, 1));
                hashMap5.put("mastercardRiskManagement_cumulativeLvpNumberThreshold", new TableInfo.Column("mastercardRiskManagement_cumulativeLvpNumberThreshold", "INTEGER", false, 0, null, 1));
                hashMap5.put("mastercardRiskManagement_currentCumulativeLvpAmount", new TableInfo.Column("mastercardRiskManagement_currentCumulativeLvpAmount", "INTEGER", false, 0, null, 1));
                hashMap5.put("mastercardRiskManagement_currentCumulativeLvpNumber", new TableInfo.Column("mastercardRiskManagement_currentCumulativeLvpNumber", "INTEGER", false, 0, null, 1));
                hashMap5.put("mastercardRiskManagement_additionalRiskParameters", new TableInfo.Column("mastercardRiskManagement_additionalRiskParameters", "TEXT", false, 0, null, 1));
                hashMap5.put("mastercardRiskManagement_jsonObject", new TableInfo.Column("mastercardRiskManagement_jsonObject", "TEXT", false, 0, null, 1));
                hashMap5.put("pureRiskManagement_isLastPaymentHvp", new TableInfo.Column("pureRiskManagement_isLastPaymentHvp", "INTEGER", false, 0, null, 1));
                hashMap5.put("pureRiskManagement_lastPaymentHvpAtc", new TableInfo.Column("pureRiskManagement_lastPaymentHvpAtc", "INTEGER", false, 0, null, 1));
                hashMap5.put("pureRiskManagement_isLvpAuthorized", new TableInfo.Column("pureRiskManagement_isLvpAuthorized", "INTEGER", false, 0, null, 1));
                hashMap5.put("pureRiskManagement_lvpAmountThreshold", new TableInfo.Column("pureRiskManagement_lvpAmountThreshold", "INTEGER", false, 0, null, 1));
                hashMap5.put("pureRiskManagement_cumulativeLvpAmountThreshold", new TableInfo.Column("pureRiskManagement_cumulativeLvpAmountThreshold", "INTEGER", false, 0, null, 1));
                hashMap5.put("pureRiskManagement_cumulativeLvpNumberThreshold", new TableInfo.Column("pureRiskManagement_cumulativeLvpNumberThreshold", "INTEGER", false, 0, null, 1));
                hashMap5.put("pureRiskManagement_currentCumulativeLvpAmount", new TableInfo.Column("pureRiskManagement_currentCumulativeLvpAmount", "INTEGER", false, 0, null, 1));
                hashMap5.put("pureRiskManagement_currentCumulativeLvpNumber", new TableInfo.Column("pureRiskManagement_currentCumulativeLvpNumber", "INTEGER", false, 0, null, 1));
                hashMap5.put("pureRiskManagement_additionalRiskParameters", new TableInfo.Column("pureRiskManagement_additionalRiskParameters", "TEXT", false, 0, null, 1));
                hashMap5.put("pureRiskManagement_jsonObject", new TableInfo.Column("pureRiskManagement_jsonObject", "TEXT", false, 0, null, 1));
                // The comparison covers every column put above, so adding a field to the card
                // entity needs a matching ALTER in a migration, a column in createAllTables and an
                // entry here.
                TableInfo tableInfo5 = new TableInfo("PaymentCardEntity", hashMap5, new HashSet(0), new HashSet(0));
                TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "PaymentCardEntity");
                if (!tableInfo5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(false, "PaymentCardEntity(data.source.room.entities.PaymentCardEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                // Capacity 7 for the seven columns of AccountParametersEntity.
                HashMap hashMap6 = new HashMap(7);
                decoded = new Object[1];
                decodeShifted(new int[]{}, false, "", decoded);
                String accountParametersKey = ((String) decoded[0]).intern();
                decoded = new Object[1];
                decodeShifted(new int[]{}, false, "", decoded);
                String accountParametersColumn = ((String) decoded[0]).intern();
                hashMap6.put(accountParametersKey, new TableInfo.Column(accountParametersColumn, "TEXT", false, 0, null, 1));
                decoded = new Object[1];
                // The packed position for group 0 is 0, so Long.signum gives 0 and the key is 35.
                // The empty indexOf is 0, so the length is 15.
                decodePairs("", (byte) (Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 35), 15 - TextUtils.indexOf("", "", 0), decoded);
                String accountParametersKey2 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                // The edge slop shifted right by 16 is 0, giving key 35. lastIndexOf on an empty
                // string is -1, giving length 15.
                decodePairs("", (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 35), 14 - TextUtils.lastIndexOf("", '0', 0, 0), decoded);
                String accountParametersColumn2 = ((String) decoded[0]).intern();
                hashMap6.put(accountParametersKey2, new TableInfo.Column(accountParametersColumn2, "TEXT", false, 0, null, 1));
                hashMap6.put("transactionVerificationLogs", new TableInfo.Column("transactionVerificationLogs", "TEXT", false, 0, null, 1));
                decoded = new Object[1];
                // axisFromString("") is -1, so the key is 120. getPackedPositionChild(0L) is -1,
                // so the length is 3.
                decodePairs("", (byte) (MotionEvent.axisFromString("") + 121), ExpandableListView.getPackedPositionChild(0L) + 4, decoded);
                String accountParametersKey3 = ((String) decoded[0]).intern();
                decoded = new Object[1];
                // resolveSizeAndState(0, 0, 0) is 0, giving key 120, and Color.alpha(0) is 0,
                // giving length 3. Both match the call above.
                decodePairs("", (byte) (120 - View.resolveSizeAndState(0, 0, 0)), Color.alpha(0) + 3, decoded);
                String accountParametersColumn3 = ((String) decoded[0]).intern();
                hashMap6.put(accountParametersKey3, new TableInfo.Column(accountParametersColumn3, "TEXT", false, 0, null, 1));
                // The reused name is again primary key position 1 with NOT NULL TEXT, so this
                // table shares PaymentCardEntity's key shape of one row per card identifier.
                hashMap6.put(sharedColumn, new TableInfo.Column(sharedColumn, "TEXT", true, 1, null, 1));
                hashMap6.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                hashMap6.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo6 = new TableInfo("AccountParametersEntity", hashMap6, new HashSet(0), new HashSet(0));
                TableInfo read6 = TableInfo.read(supportSQLiteDatabase, "AccountParametersEntity");
                if (!tableInfo6.equals(read6)) {
                    return new RoomOpenHelper.ValidationResult(false, "AccountParametersEntity(data.source.room.entities.AccountParametersEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                }
                // Capacity 4 for the four columns of TransportMobileKeyEntity.
                HashMap hashMap7 = new HashMap(4);
                hashMap7.put("", new TableInfo.Column("", "INTEGER", true, 1, null, 1));
                hashMap7.put("securedSecretKey", new TableInfo.Column("securedSecretKey", "BLOB", false, 0, null, 1));
                hashMap7.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                hashMap7.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo7 = new TableInfo("TransportMobileKeyEntity", hashMap7, new HashSet(0), new HashSet(0));
                TableInfo read7 = TableInfo.read(supportSQLiteDatabase, "TransportMobileKeyEntity");
                if (!tableInfo7.equals(read7)) {
                    // The failure result is built first, and the counter update runs between
                    // building and returning it.
                    RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "TransportMobileKeyEntity(data.source.room.entities.TransportMobileKeyEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
                    int step = schemaStep + 47;
                    schemaState = step % 128;
                    int parity = step % 2;
                    return validationResult;
                }
                HashMap hashMap8 = new HashMap(4);
                decoded = new Object[1];
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // TypedValue.complexToFraction of 0 is 0.0f, so the sign test gives 0 and the key
                // is 75. Color.red(0) is 0, so the length is 17.
                decodePairs("", (byte) (75 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)), Color.red(0) + 17, decoded);
                String walletBioPinBlockKey = ((String) decoded[0]).intern();
                decoded = new Object[1];
                decodePairs("", (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 76), Long.signum(android.os.Process.getElapsedCpuTime()) + 16, decoded);
                String walletBioPinBlockColumn = ((String) decoded[0]).intern();
                // The bio PIN block column is validated as a NOT NULL BLOB, matching its CREATE
                // statement, unlike the nullable BLOBs in the seed and transport key tables.
                hashMap8.put(walletBioPinBlockKey, new TableInfo.Column(walletBioPinBlockColumn, "BLOB", true, 0, null, 1));
                hashMap8.put("", new TableInfo.Column("", "INTEGER", true, 1, null, 1));
                hashMap8.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                hashMap8.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo8 = new TableInfo("WalletBioPinBlockEntity", hashMap8, new HashSet(0), new HashSet(0));
                TableInfo read8 = TableInfo.read(supportSQLiteDatabase, "WalletBioPinBlockEntity");
                if (!tableInfo8.equals(read8)) {
                    return new RoomOpenHelper.ValidationResult(false, "WalletBioPinBlockEntity(data.source.room.entities.WalletBioPinBlockEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
                }
                // Capacity 4 for the four columns of WalletSeedEntity.
                HashMap hashMap9 = new HashMap(4);
                hashMap9.put("", new TableInfo.Column("", "INTEGER", true, 1, null, 1));
                hashMap9.put("securedWalletSeed", new TableInfo.Column("securedWalletSeed", "BLOB", false, 0, null, 1));
                hashMap9.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                hashMap9.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo9 = new TableInfo("WalletSeedEntity", hashMap9, new HashSet(0), new HashSet(0));
                TableInfo read9 = TableInfo.read(supportSQLiteDatabase, "WalletSeedEntity");
                if (!tableInfo9.equals(read9)) {
                    return new RoomOpenHelper.ValidationResult(false, "WalletSeedEntity(data.source.room.entities.WalletSeedEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + read9);
                }
                // Capacity 4 for the four columns of CurrentContactlessCardDcIdEntity.
                HashMap hashMap10 = new HashMap(4);
                // Here the shared decoded column is NOT NULL TEXT with primary key position 0. The
                // integer id column is the key instead.
                hashMap10.put(sharedColumn, new TableInfo.Column(sharedColumn, "TEXT", true, 0, null, 1));
                hashMap10.put("", new TableInfo.Column("", "INTEGER", true, 1, null, 1));
                hashMap10.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                hashMap10.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo10 = new TableInfo("CurrentContactlessCardDcIdEntity", hashMap10, new HashSet(0), new HashSet(0));
                TableInfo read10 = TableInfo.read(supportSQLiteDatabase, "CurrentContactlessCardDcIdEntity");
                if (!tableInfo10.equals(read10)) {
                    RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(false, "CurrentContactlessCardDcIdEntity(data.source.room.entities.CurrentContactlessCardDcIdEntity).\n Expected:\n" + tableInfo10 + "\n Found:\n" + read10);
                    int step = schemaState + 51;
                    schemaStep = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    return validationResult;
                }
                // Every table matched, so the result is valid and carries no message.
                RoomOpenHelper.ValidationResult validationResult = new RoomOpenHelper.ValidationResult(true, null);
                int step = schemaStep + 11;
                schemaState = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return validationResult;
            }

            // Decodes a string from the shift table: optional per-char mapping, rotation, reversal and offset.
            private static void decodeShifted(int[] params, boolean reverse, String flags, Object[] out) {
                // Builds a string from shiftTable in stages. Each character of the table is first
                // mapped through a reflectively resolved one-argument method. A window is then
                // sliced out using params[0] as the start and params[1] as the length. When flags
                // is non-null, each character is transformed with the previous output character.
                // The window is then rotated left by params[3], reversed if requested, and has
                // params[2] subtracted when positive. Any reflective failure aborts the call and
                // rethrows the underlying exception.
                int ignored = 2 % 2;
                // ISO_8859_1 encodes each character as exactly one byte, so flagBytes[i] lines up
                // with character i of the window for characters up to 0xFF.
                byte[] flagBytes = flags != null ? flags.getBytes(StandardCharsets.ISO_8859_1) : null;
                DecodeCursor cursor = new DecodeCursor();
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = shiftTable;
                Throwable failure;
                // The labelled block lets every catch clause jump straight to the shared rethrow
                // code with break decode, while a successful pass returns from inside the block.
                decode: {
                    if (table != null) {
                        int step = decoderStep + 61;
                        decoderState = step % 128;
                        int tableLength;
                        char[] mapped;
                        if (step % 2 != 0) {
                            // Both branches size the mapped copy to the full table, so the later
                            // slice indexes into an array of the original table's length.
                            tableLength = table.length;
                            mapped = new char[tableLength];
                        } else {
                            tableLength = table.length;
                            mapped = new char[tableLength];
                        }
                        for (int i = 0; i < tableLength; i++) {
                            char c = table[i];
                            char mappedChar;
                            try {
                                Object[] args = {(int) c};
                                // The resolved Method is kept in ReflectionCache.methodCache under
                                // a fixed integer key, so the class lookup and getMethod run only
                                // on the first miss for that key.
                                Object method = ReflectionCache.methodCache.get(1358085262);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass((char) View.resolveSize(0, 0), TextUtils.indexOf("", "") + 32, (android.os.Process.myPid() >> 22) + 16)).getMethod("", int.class);
                                    ReflectionCache.methodCache.put(1358085262, method);
                                }
                                // The reflected method is static, so the receiver is null. Its
                                // Character result is unboxed into the mapped table.
                                mappedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mapped[i] = mappedChar;
                        }
                        // From here on the decoder reads the mapped copy. The static shiftTable
                        // itself is left unchanged, so repeated calls start from the same input.
                        table = mapped;
                    }
                    char[] chars = new char[length];
                    // System.arraycopy throws IndexOutOfBoundsException if start plus length runs
                    // past the table, so params must describe a window inside it.
                    System.arraycopy(table, start, chars, 0, length);
                    if (flagBytes != null) {
                        char[] result = new char[length];
                        cursor.position = 0;
                        char previous = '\0';
                        while (cursor.position < length) {
                            // A flag byte of 1 selects one two-argument transform and any other
                            // value selects a second one. Both are static methods taking the
                            // current character and the previous output character.
                            if (flagBytes[cursor.position] == 1) {
                                int position = cursor.position;
                                char current = chars[cursor.position];
                                char decodedChar;
                                try {
                                    Object[] args = {(int) current, (int) previous};
                                    Object method = ReflectionCache.methodCache.get(103665002);
                                    if (method == null) {
                                        // The owner class and the method name are resolved lazily.
                                        // The name comes from decodeMethodName, and the method is
                                        // then cached under its own key.
                                        Class owner = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getTouchSlop() >> 8), View.resolveSize(0, 0) + 1323, 7 - android.os.Process.getGidForName(""));
                                        byte zero = (byte) 0;
                                        Object[] name = new Object[1];
                                        decodeMethodName(zero, (byte) (zero | 6), (byte) -1, name);
                                        method = owner.getMethod((String) name[0], int.class, int.class);
                                        ReflectionCache.methodCache.put(103665002, method);
                                    }
                                    decodedChar = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                result[position] = decodedChar;
                            } else {
                                int position = cursor.position;
                                char current = chars[cursor.position];
                                char decodedChar;
                                try {
                                    Object[] args = {(int) current, (int) previous};
                                    Object method = ReflectionCache.methodCache.get(-1972867000);
                                    if (method == null) {
                                        char classKey = (char) TextUtils.indexOf("", "");
                                        int classOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1021;
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        Class owner = (Class) ReflectionCache.resolveClass(classKey, classOffset, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 20);
                                        byte zero = (byte) 0;
                                        Object[] name = new Object[1];
                                        decodeMethodName(zero, (byte) (zero | 7), (byte) -1, name);
                                        method = owner.getMethod((String) name[0], int.class, int.class);
                                        ReflectionCache.methodCache.put(-1972867000, method);
                                    }
                                    decodedChar = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                result[position] = decodedChar;
                            }
                            // The character just produced becomes the previous character for the
                            // next position, so each output depends on all earlier ones. The first
                            // position is paired with '\0'.
                            previous = result[cursor.position];
                            try {
                                // The loop has no increment of its own. It relies on this
                                // reflectively called method, which receives the cursor as both
                                // arguments, to move cursor.position forward.
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methodCache.get(-246198189);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.resolveClass((char) Gravity.getAbsoluteGravity(0, 0), 1012 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 9 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                    byte offset = (byte) methodNameOffset;
                                    Object[] name = new Object[1];
                                    decodeMethodName((byte) 0, offset, (byte) -1, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-246198189, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                        // Decoder counter update after the flag pass. It reads decoderState and
                        // writes decoderStep, modulo 128.
                        int step = decoderState + 35;
                        decoderStep = step % 128;
                        int parity = step % 2;
                        chars = result;
                    }
                    // Left rotation by rotation places. For example, with length 5 and rotation 2,
                    // "abcde" is split at 3: the first two characters move to the end and the rest
                    // move to the front, giving "cdeab". A rotation greater than length would make
                    // split negative and arraycopy would throw.
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                    // Reverses into a new array through the cursor. For example, length 4 turns
                    // "wxyz" into "zyxw". An empty window stays empty.
                    if (reverse) {
                        char[] reversed = new char[length];
                        cursor.position = 0;
                        int step = decoderState + 13;
                        decoderStep = step % 128;
                        int parity = step % 2;
                        while (cursor.position < length) {
                            reversed[cursor.position] = chars[length - cursor.position - 1];
                            cursor.position++;
                        }
                        chars = reversed;
                    }
                    // When the step is even, each character is lowered by params[2] and the cursor
                    // moves on. For example, a shift of 3 turns 'k' (107) into 'h' (104). The
                    // subtraction wraps inside char range when it goes below zero.
                    if (shift > 0) {
                        int next = 0;
                        while (true) {
                            cursor.position = next;
                            if (cursor.position >= length) {
                                break;
                            }
                            int step = decoderStep + 121;
                            decoderState = step % 128;
                            if (step % 2 != 0) {
                                chars[cursor.position] = (char) (chars[cursor.position] * params[4]);
                                next = cursor.position;
                                continue;
                            }
                            chars[cursor.position] = (char) (chars[cursor.position] - params[2]);
                            next = cursor.position + 1;
                        }
                    }
                    // The finished characters become the result in out[0], which the caller
                    // interns.
                    out[0] = new String(chars);
                    return;
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException. Unwrapping the cause rethrows the target's own
                // exception, and the caught throwable is rethrown when it has no cause.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(failure);
            }

            // Decodes a string by substituting character pairs through the pair table.
            private static void decodePairs(String encoded, byte key, int length, Object[] out) {
                int ignored = 2 % 2;
                // Decoder counter update on entry, reduced modulo 128.
                int step = decoderStep + 59;
                decoderState = step % 128;
                int parity = step % 2;
                char[] chars = encoded != null ? encoded.toCharArray() : null;
                // Holds the current position, the pair's two characters and their grid rows and
                // columns between the reflective calls. The helpers read and write its fields
                // directly.
                PairDecodeState state = new PairDecodeState();
                char[] table = pairTable;
                Throwable failure;
                decode: {
                    if (table != null) {
                        int tableLength = table.length;
                        char[] mapped = new char[tableLength];
                        for (int i = 0; i < tableLength; i++) {
                            int loopStep = decoderStep + 67;
                            decoderState = loopStep % 128;
                            int loopParity = loopStep % 2;
                            char c = table[i];
                            char mappedChar;
                            try {
                                Object[] args = {(int) c};
                                // The table mapping and the width mapping share the cache key
                                // -1835725629. Whichever runs first resolves the method, and the
                                // other reuses it.
                                Object method = ReflectionCache.methodCache.get(-1835725629);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.resolveClass((char) (TextUtils.getOffsetAfter("", 0) + 10693), Color.rgb(0, 0, 0) + 16777452, 26 - (byte) KeyEvent.getModifierMetaStateMask());
                                    // methodNameTable.length, cast to a byte, is passed as the
                                    // start to decodeMethodName, and that length minus 5 is passed
                                    // as the offset.
                                    byte tableSize = (byte) methodNameTable.length;
                                    Object[] name = new Object[1];
                                    decodeMethodName((byte) 0, tableSize, (byte) (tableSize - 5), name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    ReflectionCache.methodCache.put(-1835725629, method);
                                }
                                mappedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mapped[i] = mappedChar;
                        }
                        table = mapped;
                    }
                    // The width used in all index arithmetic below is the mapped form of
                    // pairTableWidth, not the raw character.
                    char widthSource = pairTableWidth;
                    char width;
                    try {
                        Object[] args = {(int) widthSource};
                        Object method = ReflectionCache.methodCache.get(-1835725629);
                        if (method == null) {
                            char classKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 10693);
                            int classOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 236;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class owner = (Class) ReflectionCache.resolveClass(classKey, classOffset, 27 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                            byte tableSize = (byte) methodNameTable.length;
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 0, tableSize, (byte) (tableSize - 5), name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-1835725629, method);
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    char[] result = new char[length];
                    int pairLength;
                    // An odd length leaves one character without a partner. For example, length 7
                    // gives pairLength 6, so pairs start at positions 0, 2 and 4, and position 6
                    // is simply lowered by key.
                    if (length % 2 != 0) {
                        pairLength = length - 1;
                        result[pairLength] = (char) (chars[pairLength] - key);
                    } else {
                        pairLength = length;
                    }
                    if (pairLength > 1) {
                        state.position = 0;
                        while (state.position < pairLength) {
                            state.first = chars[state.position];
                            state.second = chars[state.position + 1];
                            // Two identical characters cannot form a grid pair, so each is lowered
                            // by key instead. For example, with key 5, "zz" becomes "uu".
                            if (state.first == state.second) {
                                result[state.position] = (char) (state.first - key);
                                result[state.position + 1] = (char) (state.second - key);
                            } else {
                                int foundColumn;
                                try {
                                    // The helper receives the state object and the width several
                                    // times in a fixed argument pattern. It returns a column
                                    // number that picks which of the three grid rules below
                                    // applies.
                                    Object[] args = {state, state, (int) width, state, state, (int) width, state, state, (int) width, state, state, (int) width, state};
                                    Object method = ReflectionCache.methodCache.get(1876206984);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.resolveClass((char) (Color.red(0) + 36303), 898 - Color.alpha(0), 9 - ExpandableListView.getPackedPositionChild(0L));
                                        byte zero = (byte) 0;
                                        byte start = (byte) zero;
                                        Object[] name = new Object[1];
                                        decodeMethodName(zero, start, (byte) (start - 1), name);
                                        method = owner.getMethod((String) name[0], Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class);
                                        ReflectionCache.methodCache.put(1876206984, method);
                                    }
                                    foundColumn = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // When the returned column equals the second character's column,
                                // another reflective helper computes the first output's index,
                                // while the second uses row-major order. For example, with width
                                // 5, row 2 and column 3 give index 13.
                                if (foundColumn == state.secondColumn) {
                                    int branchStep = decoderState + 119;
                                    decoderStep = branchStep % 128;
                                    int branchParity = branchStep % 2;
                                    int firstIndex;
                                    try {
                                        Object[] args = {state, state, (int) width, (int) width, state, state, (int) width, (int) width, state, (int) width, state};
                                        Object method = ReflectionCache.methodCache.get(2014380263);
                                        if (method == null) {
                                            method = ((Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getTouchSlop() >> 8) + 23951), 155 - (ViewConfiguration.getFadingEdgeLength() >> 16), 23 - TextUtils.indexOf("", "", 0))).getMethod("", Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class);
                                            ReflectionCache.methodCache.put(2014380263, method);
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break decode;
                                    }
                                    int secondIndex = state.secondRow * width + state.secondColumn;
                                    result[state.position] = table[firstIndex];
                                    result[state.position + 1] = table[secondIndex];
                                } else if (state.firstRow == state.secondRow) {
                                    int branchStep = decoderStep + 103;
                                    decoderState = branchStep % 128;
                                    int branchParity = branchStep % 2;
                                    // Characters in the same row each move one column left,
                                    // wrapping around. With width 5, column 0 becomes (0 + 5 - 1)
                                    // % 5 = 4 and column 3 becomes 2. Adding width before the
                                    // subtraction keeps the value non-negative.
                                    state.firstColumn = (state.firstColumn + width - 1) % width;
                                    state.secondColumn = (state.secondColumn + width - 1) % width;
                                    int firstIndex = state.firstRow * width + state.firstColumn;
                                    int secondIndex = state.secondRow * width + state.secondColumn;
                                    result[state.position] = table[firstIndex];
                                    result[state.position + 1] = table[secondIndex];
                                } else {
                                    // Characters in different rows and columns swap columns,
                                    // taking the opposite corners of their rectangle. For example,
                                    // cells (1,0) and (3,4) become (1,4) and (3,0).
                                    int firstIndex = state.firstRow * width + state.secondColumn;
                                    int secondIndex = state.secondRow * width + state.firstColumn;
                                    result[state.position] = table[firstIndex];
                                    result[state.position + 1] = table[secondIndex];
                                }
                            }
                            // Advances to the next pair. Because the loop runs while position is
                            // below pairLength, an even pairLength keeps position + 1 inside the
                            // input.
                            state.position += 2;
                            int loopStep = decoderStep + 39;
                            decoderState = loopStep % 128;
                            int loopParity = loopStep % 2;
                        }
                    }
                    // The XOR applies to every output character, including those lowered by key.
                    // The mask is applied once, after all pairs are placed.
                    for (int i = 0; i < length; i++) {
                        result[i] ^= 0x359a;
                    }
                    out[0] = new String(result);
                    return;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(failure);
            }

            // Builds a reflective method name from the method name table.
            private static void decodeMethodName(int lengthFactor, int start, short offset, Object[] out) {
                int value = 105 - start;
                int scaled = lengthFactor * 4;
                byte[] table = methodNameTable;
                int tableIndex = offset + 4;
                // Sized from lengthFactor. With 0 it holds one byte, and a positive lengthFactor
                // would make the size negative and throw NegativeArraySizeException.
                byte[] bytes = new byte[1 - scaled];
                int last = 0 - scaled;
                int index = -1;
                if (table == null) {
                    value = -value + tableIndex;
                    index = -1;
                }
                while (true) {
                    index++;
                    bytes[index] = (byte) value;
                    tableIndex++;
                    // The loop stops once index reaches last. For lengthFactor 0 that happens
                    // after the first byte, before the table is read.
                    if (index == last) {
                        // The String(byte[], int) constructor with high byte 0 widens each byte as
                        // unsigned, so every character falls in 0..255.
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    // Each further byte subtracts the next table entry from the running value.
                    // This line is reached only when more than one byte is requested.
                    value = -table[tableIndex] + value;
                }
            }

            // Rethrows any throwable unchanged without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
                throw (T) throwable;
            }

            // Called once from the static block. It fills the method name table and sets the
            // offset used by decodeShifted's cursor lookup.
            static void initTables() {
                methodNameTable = new byte[]{};
                methodNameOffset = 8;
            }
        }, "", "")).build());
    }

    /**
     * Lists the tables whose writes Room tracks for observers such as live queries. The two empty
     * maps mean no shadow tables and no views need tracking.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "ActivationCredentialsEntity", "AllCardsDcIdEntity", "", "KeyBundleEntity", "PaymentCardEntity", "AccountParametersEntity", "TransportMobileKeyEntity", "WalletBioPinBlockEntity", "WalletSeedEntity", "CurrentContactlessCardDcIdEntity");
    }

    /**
     * Empties all ten tables in one transaction, then compacts the file. Room's
     * assertNotMainThread throws on the main thread unless the builder allowed main-thread
     * queries.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The deletes share one transaction, so a failure partway leaves every table as it
            // was, because setTransactionSuccessful is then never reached.
            super.beginTransaction();
            // Deletion order has no effect on the result, since validation requires every table to
            // have no foreign keys.
            writableDatabase.execSQL("DELETE FROM `ActivationCredentialsEntity`");
            writableDatabase.execSQL("DELETE FROM `AllCardsDcIdEntity`");
            writableDatabase.execSQL("DELETE FROM `CmsMpaIdEntity`");
            writableDatabase.execSQL("DELETE FROM `KeyBundleEntity`");
            writableDatabase.execSQL("DELETE FROM `PaymentCardEntity`");
            writableDatabase.execSQL("DELETE FROM `AccountParametersEntity`");
            writableDatabase.execSQL("DELETE FROM `TransportMobileKeyEntity`");
            writableDatabase.execSQL("DELETE FROM `WalletBioPinBlockEntity`");
            writableDatabase.execSQL("DELETE FROM `WalletSeedEntity`");
            writableDatabase.execSQL("DELETE FROM `CurrentContactlessCardDcIdEntity`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even after a failed delete and rolls back unless the transaction
            // was marked successful.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it runs only when no outer
            // transaction is still open on this connection.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each DAO interface to the type converters its generated implementation declares. Room
     * checks these against the converters supplied to the builder when the database is built.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(ActivationCredentialsDao.class, ActivationCredentialsDao_Impl.getRequiredConverters());
        hashMap.put(AllCardsDcIdDao.class, AllCardsDcIdDao_Impl.getRequiredConverters());
        hashMap.put(CmsMpaIdDao.class, CmsMpaIdDao_Impl.getRequiredConverters());
        hashMap.put(KeyBundleDao.class, KeyBundleDao_Impl.getRequiredConverters());
        hashMap.put(PaymentCardDao.class, PaymentCardDao_Impl.getRequiredConverters());
        hashMap.put(AccountParametersDao.class, AccountParametersDao_Impl.getRequiredConverters());
        hashMap.put(TransportMobileKeyDao.class, TransportMobileKeyDao_Impl.getRequiredConverters());
        hashMap.put(WalletBioPinBlockDao.class, WalletBioPinBlockDao_Impl.getRequiredConverters());
        hashMap.put(WalletSeedDao.class, WalletSeedDao_Impl.getRequiredConverters());
        hashMap.put(CurrentContactlessCardDcIdDao.class, CurrentContactlessCardDcIdDao_Impl.getRequiredConverters());
        return hashMap;
    }

    /**
     * No automatic migration needs a spec instance, so the set is empty and Room has nothing to
     * instantiate.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * The three migrations are returned in a fixed order. Room picks among them by their start and
     * end versions to reach version 7.
     */
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new FirstAutoMigration(), new SecondAutoMigration(), new ThirdAutoMigration());
    }

    /**
     * Lazily creates the DAO with double-checked locking. The unlocked check returns an existing
     * instance without synchronising. The second check, inside the lock, stops two threads that
     * both saw null from building two instances. Every later call returns the same object.
     */
    @Override
    public ActivationCredentialsDao activationCredentialsDao() {
        ActivationCredentialsDao activationCredentialsDao;
        if (this._activationCredentialsDao != null) {
            return this._activationCredentialsDao;
        }
        synchronized (this) {
            if (this._activationCredentialsDao == null) {
                this._activationCredentialsDao = new ActivationCredentialsDao_Impl(this);
            }
            // The value is copied inside the lock so the returned reference is the one this thread
            // saw published.
            activationCredentialsDao = this._activationCredentialsDao;
        }
        return activationCredentialsDao;
    }

    /**
     * Same double-checked creation for AllCardsDcIdDao. The lock is the database object itself,
     * shared with the other accessors.
     */
    @Override
    public AllCardsDcIdDao allCardsDcIdDao() {
        AllCardsDcIdDao allCardsDcIdDao;
        if (this._allCardsDcIdDao != null) {
            return this._allCardsDcIdDao;
        }
        synchronized (this) {
            if (this._allCardsDcIdDao == null) {
                this._allCardsDcIdDao = new AllCardsDcIdDao_Impl(this);
            }
            allCardsDcIdDao = this._allCardsDcIdDao;
        }
        return allCardsDcIdDao;
    }

    /**
     * Returns the single CmsMpaIdDao_Impl instance, creating it under the database lock on first
     * use.
     */
    @Override
    public CmsMpaIdDao cmsMpaIdDao() {
        CmsMpaIdDao cmsMpaIdDao;
        if (this._cmsMpaIdDao != null) {
            return this._cmsMpaIdDao;
        }
        synchronized (this) {
            if (this._cmsMpaIdDao == null) {
                this._cmsMpaIdDao = new CmsMpaIdDao_Impl(this);
            }
            cmsMpaIdDao = this._cmsMpaIdDao;
        }
        return cmsMpaIdDao;
    }

    /**
     * Returns the single KeyBundleDao_Impl instance. The volatile read avoids locking once the
     * instance exists.
     */
    @Override
    public KeyBundleDao keyBundleDao() {
        KeyBundleDao keyBundleDao;
        if (this._keyBundleDao != null) {
            return this._keyBundleDao;
        }
        synchronized (this) {
            if (this._keyBundleDao == null) {
                this._keyBundleDao = new KeyBundleDao_Impl(this);
            }
            keyBundleDao = this._keyBundleDao;
        }
        return keyBundleDao;
    }

    /**
     * Returns the single PaymentCardDao_Impl instance. Concurrent first calls serialise on the
     * lock and get the same object.
     */
    @Override
    public PaymentCardDao paymentCardDao() {
        PaymentCardDao paymentCardDao;
        if (this._paymentCardDao != null) {
            return this._paymentCardDao;
        }
        synchronized (this) {
            if (this._paymentCardDao == null) {
                this._paymentCardDao = new PaymentCardDao_Impl(this);
            }
            paymentCardDao = this._paymentCardDao;
        }
        return paymentCardDao;
    }

    /**
     * Returns the single AccountParametersDao_Impl instance, built with this database as its only
     * argument.
     */
    @Override
    public AccountParametersDao accountParametersDao() {
        AccountParametersDao accountParametersDao;
        if (this._accountParametersDao != null) {
            return this._accountParametersDao;
        }
        synchronized (this) {
            if (this._accountParametersDao == null) {
                this._accountParametersDao = new AccountParametersDao_Impl(this);
            }
            accountParametersDao = this._accountParametersDao;
        }
        return accountParametersDao;
    }

    /**
     * Returns the single TransportMobileKeyDao_Impl instance, created once under the database
     * lock.
     */
    @Override
    public TransportMobileKeyDao transportMobileKeyDao() {
        TransportMobileKeyDao transportMobileKeyDao;
        if (this._transportMobileKeyDao != null) {
            return this._transportMobileKeyDao;
        }
        synchronized (this) {
            if (this._transportMobileKeyDao == null) {
                this._transportMobileKeyDao = new TransportMobileKeyDao_Impl(this);
            }
            transportMobileKeyDao = this._transportMobileKeyDao;
        }
        return transportMobileKeyDao;
    }

    /**
     * Returns the single WalletBioPinBlockDao_Impl instance. Its null check is repeated inside the
     * lock for the same reason as in the other accessors.
     */
    @Override
    public WalletBioPinBlockDao walletBioPinBlockDao() {
        WalletBioPinBlockDao walletBioPinBlockDao;
        if (this._walletBioPinBlockDao != null) {
            return this._walletBioPinBlockDao;
        }
        synchronized (this) {
            if (this._walletBioPinBlockDao == null) {
                this._walletBioPinBlockDao = new WalletBioPinBlockDao_Impl(this);
            }
            walletBioPinBlockDao = this._walletBioPinBlockDao;
        }
        return walletBioPinBlockDao;
    }

    /**
     * Returns the single WalletSeedDao_Impl instance, created lazily and cached in its volatile
     * field.
     */
    @Override
    public WalletSeedDao walletSeedDao() {
        WalletSeedDao walletSeedDao;
        if (this._walletSeedDao != null) {
            return this._walletSeedDao;
        }
        synchronized (this) {
            if (this._walletSeedDao == null) {
                this._walletSeedDao = new WalletSeedDao_Impl(this);
            }
            walletSeedDao = this._walletSeedDao;
        }
        return walletSeedDao;
    }

    /**
     * Returns the single CurrentContactlessCardDcIdDao_Impl instance through the same locked
     * first-use creation.
     */
    @Override
    public CurrentContactlessCardDcIdDao currentContactlessCardDcIdDao() {
        CurrentContactlessCardDcIdDao currentContactlessCardDcIdDao;
        if (this._currentContactlessCardDcIdDao != null) {
            return this._currentContactlessCardDcIdDao;
        }
        synchronized (this) {
            if (this._currentContactlessCardDcIdDao == null) {
                this._currentContactlessCardDcIdDao = new CurrentContactlessCardDcIdDao_Impl(this);
            }
            currentContactlessCardDcIdDao = this._currentContactlessCardDcIdDao;
        }
        return currentContactlessCardDcIdDao;
    }
}
