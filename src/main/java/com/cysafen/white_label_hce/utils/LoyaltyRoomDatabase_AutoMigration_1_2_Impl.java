/*
 * Moves the loyalty database from schema version 1 to 2 by adding order_value to LoyaltyCard.
 */
package com.cysafen.white_label_hce.utils;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class LoyaltyRoomDatabase_AutoMigration_1_2_Impl extends Migration {
  public LoyaltyRoomDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing cards receive -1, because a NOT NULL column added to a filled table must have a
    // default.
    db.execSQL("ALTER TABLE `LoyaltyCard` ADD COLUMN `order_value` INTEGER NOT NULL DEFAULT -1");
  }
}
