/*
 * Builds a version-11 wallet database by hand with raw SQLite, then opens the same file through
 * LoyaltyRoomDatabase.getDatabase, so the upgrade to the current schema runs before any DAO query.
 * The test expects the one card and the one wallet row to survive, with the wallet row's new
 * biometricRetryCounter at 0. freshLoyaltyDatabase runs first so that getDatabase opens this file
 * and does not return an instance left open by an earlier test.
 */
package com.cysafen.white_label_hce.utils

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A wallet updated from the previous version (database version 11) keeps its data. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyRoomDatabaseTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun version11IsMigratedAndKeepsItsCardsAndWalletData() {
        freshLoyaltyDatabase()
        // The file name must match the one getDatabase opens, or the assertions would run against
        // a new, empty database. mkdirs creates the databases directory, which may not exist yet
        // in a fresh test application, and delete clears a file left by an earlier run so the
        // tables below are created on an empty file.
        val file = context.getDatabasePath("loyalty-database").apply { parentFile?.mkdirs(); delete() }
        // use closes this raw handle before Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            // Version 11's schema: version 12's without WalletDataEntity.biometricRetryCounter
            db.execSQL("CREATE TABLE `LoyaltyCard` (`brand` INTEGER NOT NULL, `code` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `note` TEXT, `is_custom` INTEGER NOT NULL DEFAULT false, `order_value` INTEGER NOT NULL DEFAULT -1, `remote_id` TEXT DEFAULT '-1', `image_b64` TEXT, `sync_status` TEXT NOT NULL DEFAULT 'NOT_REMOTELY_SAVED', `is_deleted` INTEGER NOT NULL DEFAULT false, `image_path` TEXT, `horizontalBarcode` INTEGER DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            db.execSQL("CREATE INDEX `index_LoyaltyCard_brand` ON `LoyaltyCard` (`brand`)")
            db.execSQL("CREATE TABLE `LoyaltyBrand` (`created` TEXT, `updated` TEXT, `name` TEXT, `image_path` TEXT, `category_id` INTEGER, `id` INTEGER NOT NULL, `barcode_type` TEXT, `digit_number` TEXT, `subscription_available` TEXT, `credit_available` TEXT, `gmaps_keywords` TEXT, `credit_need_auth_fields` TEXT, `proxy_class_identifier` TEXT, `sniffer_mode` TEXT, `visibility` TEXT, `remote_id` INTEGER, `barcode_prefix` TEXT, `barcode_suffix` INTEGER, `cgu` TEXT, `help_solde_password` TEXT, `help_solde_login` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE INDEX `index_LoyaltyBrand_name` ON `LoyaltyBrand` (`name`)")
            db.execSQL("CREATE TABLE `LoyaltyCategory` (`id` INTEGER NOT NULL, `created` TEXT, `updated` TEXT, `name` TEXT, `country_id` INTEGER, `remote_id` TEXT, `visibility` INTEGER, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `CardMetadata` (`dcId` TEXT NOT NULL, `filename` TEXT NOT NULL, PRIMARY KEY(`dcId`))")
            db.execSQL("CREATE TABLE `WalletDataEntity` (`hceTechnicalId` TEXT NOT NULL, `id` INTEGER NOT NULL, `walletStatus` TEXT, `cardsStatus` TEXT NOT NULL DEFAULT '{}', PRIMARY KEY(`id`))")
            // Only the NOT NULL columns without defaults are given; the rest take version 11's
            // defaults (for example sync_status 'NOT_REMOTELY_SAVED'), and id comes from
            // AUTOINCREMENT.
            db.execSQL("INSERT INTO `LoyaltyCard` (`brand`, `code`, `createdAt`) VALUES (?, ?, ?)", arrayOf<Any>(102, "4006381333931", 1700000000))
            // cardsStatus takes its default '{}' and walletStatus stays null.
            db.execSQL("INSERT INTO `WalletDataEntity` (`hceTechnicalId`, `id`) VALUES (?, ?)", arrayOf<Any>("hce-1", 1))
            // Room compares this user_version with its own version on open, so 11 is what sends it
            // down the migration path; left unset, the file would report 0.
            db.version = 11
        }

        val database = LoyaltyRoomDatabase.getDatabase(context, CoroutineScope(SupervisorJob()))
        assertEquals("4006381333931", database.loyaltyCardDao().getAllSync().single().code)
        val walletData = database.walletDao().get()!!
        assertEquals("hce-1", walletData.hceTechnicalId)
        // The version-11 row had no such column, so this 0 must be set by the upgrade.
        assertEquals(0, walletData.biometricRetryCounter)
    }
}
