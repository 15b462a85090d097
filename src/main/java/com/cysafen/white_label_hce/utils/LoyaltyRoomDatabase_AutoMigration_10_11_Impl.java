/*
 * Moves the Room loyalty database from schema version 10 to 11 by adding two columns to
 * WalletDataEntity.
 */
package com.cysafen.white_label_hce.utils;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class LoyaltyRoomDatabase_AutoMigration_10_11_Impl extends Migration {
  public LoyaltyRoomDatabase_AutoMigration_10_11_Impl() {
    super(10, 11);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `WalletDataEntity` ADD COLUMN `walletStatus` TEXT DEFAULT NULL");
    // A NOT NULL column needs a default for rows already present, so every existing wallet row
    // gets '{}'.
    db.execSQL("ALTER TABLE `WalletDataEntity` ADD COLUMN `cardsStatus` TEXT NOT NULL DEFAULT '{}'");
  }
}
