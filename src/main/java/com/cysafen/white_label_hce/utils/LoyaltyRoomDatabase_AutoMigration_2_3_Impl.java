/*
 * Moves the loyalty database from version 2 to 3. LoyaltyCard gains a nullable horizontalBarcode
 * integer defaulting to 0, and a MetadataImage table keyed by dcId is created.
 */
package com.cysafen.white_label_hce.utils;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class LoyaltyRoomDatabase_AutoMigration_2_3_Impl extends Migration {
  public LoyaltyRoomDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `LoyaltyCard` ADD COLUMN `horizontalBarcode` INTEGER DEFAULT 0");
    // IF NOT EXISTS keeps this step from failing when the table is already there.
    db.execSQL("CREATE TABLE IF NOT EXISTS `MetadataImage` (`dcId` TEXT NOT NULL, `cardArt` TEXT NOT NULL, PRIMARY KEY(`dcId`))");
  }
}
