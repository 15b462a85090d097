/*
 * Defines the Room database for loyalty brands, cards, categories, card metadata and wallet data,
 * built once through getDatabase with migrations for several version steps. A private callback
 * fills a newly created database from a raw SQL resource. On every open, the callback compares the
 * asset version recorded in LoyaltySharedPrefs with 12 and parses one loyalty_update_<n>.json
 * asset per missing version. It hands the arrays found in each file to the repository for
 * insertion, then writes the new version back.
 */
package com.cysafen.white_label_hce.utils

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.utils.dao.LoyaltyBrandDao
import com.cysafen.white_label_hce.utils.dao.LoyaltyCardDao
import com.cysafen.white_label_hce.utils.dao.LoyaltyCategoryDao
import com.cysafen.white_label_hce.utils.entities.LoyaltyBrand
import com.cysafen.white_label_hce.utils.entities.LoyaltyCard
import com.cysafen.white_label_hce.utils.entities.LoyaltyCategory
import com.cysafen.white_label_hce.utils.models.fidall.FidallCardsField
import com.cysafen.white_label_hce.utils.repositories.LoyaltyRepository
import com.cysafen.white_label_hce.utils.storage.source.room.dao.CardMetadataDao
import com.cysafen.white_label_hce.utils.storage.source.room.dao.WalletDao
import com.cysafen.white_label_hce.utils.storage.source.room.entities.CardMetadata
import com.cysafen.white_label_hce.utils.storage.source.room.entities.WalletDataEntity
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.InputStreamReader

/**
 * The schema version 12 is also the literal bound of the asset loop in onOpen, so the two must
 * change together for new update files to be read; exportSchema = false stops Room from writing
 * schema JSON files at build time.
 */
@Database(entities = [LoyaltyBrand::class, LoyaltyCard::class, LoyaltyCategory::class, CardMetadata::class, WalletDataEntity::class], version = 12, exportSchema = false)
abstract class LoyaltyRoomDatabase : RoomDatabase() {

    /**
     * Room generates these DAO implementations; metadataImageDao returns the CardMetadataDao that
     * works on the CardMetadata table created by MIGRATION_5_6.
     */
    abstract fun loyaltyBrandDao(): LoyaltyBrandDao
    abstract fun loyaltyCardDao(): LoyaltyCardDao
    abstract fun loyaltyCategoryDao(): LoyaltyCategoryDao
    abstract fun metadataImageDao(): CardMetadataDao
    abstract fun walletDao(): WalletDao

    /**
     * Room calls this with the raw SupportSQLiteDatabase; context supplies resources, assets and
     * shared preferences, and scope runs the prepopulation and is passed on to the repository.
     */
    private class LoyaltyDatabaseCallback(
            private val context: Context,
            private val scope: CoroutineScope
    ) : Callback() {
        /**
         * onCreate fires only when the database file is first created, not after a migration, and
         * prepopulate is launched in scope, so build() can return before the seed rows exist.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            scope.launch { prepopulate(db) }
        }

        override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)
            val loyaltySharedPrefs = LoyaltySharedPrefs(context)
            val fileVersionsNotFetchedFromAsset = mutableListOf<Int>()
            // Example: with nothing stored the default is 10, so the loop collects [10, 11] and
            // leaves loyaltyVersionStored at 12; a stored value of 12 or more gives an empty list
            // and the block below is skipped.
            var loyaltyVersionStored = loyaltySharedPrefs.getLoyaltyVersionStored()
            // Collect every asset version from the stored one up to the current database version (12)
            while (loyaltyVersionStored < 12) {
                fileVersionsNotFetchedFromAsset.add(loyaltyVersionStored)
                loyaltyVersionStored++
            }

            if (fileVersionsNotFetchedFromAsset.isNotEmpty()) {
                val repository = LoyaltyRepository(context, scope)
                update(repository, fileVersionsNotFetchedFromAsset) {
                    if (loyaltyVersionStored == DATABASE_VERSION_10) {
                        LoyaltyRepository(context, scope).deleteObsoleteLoyaltyDataLocally()
                    }
                }
                // The version is saved as soon as update returns, so later opens do not parse the
                // same asset files again.
                loyaltySharedPrefs.storeLoyaltyVersionInSharedPrefs(loyaltyVersionStored)
            }
        }

        /**
         * Splits the raw SQL text on ");" and re-adds that terminator before each execSQL; for
         * example "INSERT ... (1);INSERT ... (2);" gives "INSERT ... (1", "INSERT ... (2" and a
         * final empty piece that is skipped. A ");" inside a value would cut a statement in two,
         * and runCatching drops every failing statement silently.
         */
        private fun prepopulate(db: SupportSQLiteDatabase) {
            val inputStream = context.resources.openRawResource(R.raw.loyalty_sql)
            val inputString = inputStream.bufferedReader().readText()
            val sqlLines = inputString.trim().replace("\\s+", " ").split(");")
            for (sqlLine in sqlLines) {
                if (sqlLine.isNotEmpty()) {
                    runCatching { db.execSQL("$sqlLine);") }
                }
            }
        }

        /**
         * Goes through the versions in order and looks up, in each parsed file, the member named
         * by each kept field's value; a missing file, missing member or empty array is skipped,
         * while a member that is present but not an array makes asJsonArray throw. The callback is
         * handed to generateInsertionRequest rather than run here.
         */
        private fun update(repository: LoyaltyRepository, loyaltyVersions: MutableList<Int>, onDatabaseUpdated : () -> Unit) {
            for (fileVersion in loyaltyVersions)
            {
                val loyaltyJsonFile = parseLoyaltyJsonFile(fileVersion)
                for (fidallKeepedField in fidallKeepedFields)
                {
                    val fidallElement = loyaltyJsonFile?.get(fidallKeepedField.value)
                    if (fidallElement != null && fidallElement.asJsonArray.size() > 0 ) {
                        fidallKeepedField.generateInsertionRequest(fidallElement, repository, scope, onDatabaseUpdated)
                    }
                }
            }
        }

        /**
         * Opens assets/loyalty_update_<version>.json, e.g. loyalty_update_11.json, joining its
         * lines without separators before parsing; returns null when the file is absent, the text
         * is not valid JSON or the top level is not an object.
         */
        private fun parseLoyaltyJsonFile(fileVersion: Int): JsonObject? {

            try {
                val stringBuilder = StringBuilder()
                BufferedReader(InputStreamReader(context.assets.open("loyalty_update_$fileVersion.json"))).use { reader ->
                    reader.lineSequence().forEach {
                        stringBuilder.append(it)
                    }
                }
                val result: JsonElement? = try {
                    JsonParser.parseString(stringBuilder.toString())
                } catch (e: JsonSyntaxException) {
                    null
                }

                return if (result?.isJsonObject == true) {
                    result.asJsonObject
                } else {
                    null
                }

            } catch (e: FileNotFoundException) {
                return null
            }
        }
    }

    companion object {

        const val DATABASE_VERSION_10 = 10

        // Singleton prevents multiple instances of database opening at the same time.
        @Volatile private var INSTANCE: LoyaltyRoomDatabase? = null

        /**
         * Fields extracted from each update file, each giving its JSON key through value and
         * building its own insertion; FidallCardsField is the only entry.
         */
        private val fidallKeepedFields = listOf(FidallCardsField)
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `MetadataImage` (`dcId` TEXT NOT NULL, `cardArt` TEXT NOT NULL, PRIMARY KEY(`dcId`))")
            }
        }

        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `LoyaltyCard` ADD COLUMN `image_b64` TEXT DEFAULT null")
                db.execSQL("ALTER TABLE `LoyaltyCard` ADD COLUMN `is_deleted` INTEGER NOT NULL DEFAULT false")
                db.execSQL("ALTER TABLE `LoyaltyCard` ADD COLUMN `remote_id` TEXT DEFAULT '-1'")
                db.execSQL("ALTER TABLE `LoyaltyCard` ADD COLUMN `is_custom` INTEGER NOT NULL DEFAULT false")
                db.execSQL("ALTER TABLE `LoyaltyCard` ADD COLUMN `sync_status` TEXT NOT NULL DEFAULT 'NOT_REMOTELY_SAVED'")
                db.execSQL("ALTER TABLE `LoyaltyCard` ADD COLUMN `image_path` TEXT DEFAULT null")
                db.execSQL("UPDATE `LoyaltyCard` SET " + "is_custom = 1, image_path = " + "(SELECT image_path FROM `LoyaltyBrand` " + "WHERE `LoyaltyCard`.brand = `LoyaltyBrand`.id) " + "WHERE brand IN (SELECT id FROM `LoyaltyBrand` " + "WHERE image_path LIKE 'file://%')")
            }
        }

        /**
         * Moves each MetadataImage row into the new CardMetadata table, with cardArt becoming
         * cardMetadataList, then drops the old table.
         */
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `CardMetadata` (`dcId` TEXT NOT NULL, `cardMetadataList` TEXT NOT NULL, PRIMARY KEY(`dcId`))")
                db.execSQL("INSERT INTO `CardMetadata` (`dcId`, `cardMetadataList`) SELECT `dcId`, `cardArt` FROM `MetadataImage`")
                db.execSQL("DROP TABLE `MetadataImage`")
            }
        }

        /**
         * Rebuilds CardMetadata with its second column named filename instead of cardMetadataList,
         * copying rows through the temporary cache table so every dcId keeps its value.
         */
        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`dcId` TEXT NOT NULL, `cardMetadataList` TEXT NOT NULL, PRIMARY KEY(`dcId`))")
                db.execSQL("INSERT INTO `cache` (`dcId`, `cardMetadataList`) SELECT `dcId`, `cardMetadataList` FROM `CardMetadata`")
                db.execSQL("DROP TABLE `CardMetadata`")
                db.execSQL("CREATE TABLE IF NOT EXISTS `CardMetadata` (`dcId` TEXT NOT NULL, `filename` TEXT NOT NULL, PRIMARY KEY(`dcId`))")
                db.execSQL("INSERT INTO `CardMetadata` (`dcId`, `filename`) SELECT `dcId`, `cardMetadataList` FROM `cache`")
                db.execSQL("DROP TABLE `cache`")
            }
        }

        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `WalletDataEntity` (`hceTechnicalId` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        }

        /**
         * DEFAULT 0 fills the new NOT NULL column for rows already in WalletDataEntity.
         */
        private val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `WalletDataEntity` ADD COLUMN `biometricRetryCounter` INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Returns the stored instance when set, otherwise builds it under the companion's lock
         * from the application context so the database holds no activity, while the callback keeps
         * the context passed in; allowMainThreadQueries lets DAO calls run on the UI thread.
         */
        fun getDatabase(context: Context, scope: CoroutineScope): LoyaltyRoomDatabase {
            return INSTANCE ?: synchronized(this) {
                // Otherwise, build the database
                val instance = Room.databaseBuilder(
                        context.applicationContext,
                        LoyaltyRoomDatabase::class.java,
                        "loyalty-database"
                ).addCallback(LoyaltyDatabaseCallback(context, scope))
                        .allowMainThreadQueries()
                        .addMigrations(MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_11_12)
                        .build()

                // Save the instance and return it
                INSTANCE = instance
                return instance
            }
        }
    }
}
