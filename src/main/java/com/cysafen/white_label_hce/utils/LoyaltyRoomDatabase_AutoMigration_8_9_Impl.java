/*
 * Registers the step from loyalty database version 8 to 9; migrate runs no SQL, so only the
 * version number advances.
 */
package com.cysafen.white_label_hce.utils;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class LoyaltyRoomDatabase_AutoMigration_8_9_Impl extends Migration {
  public LoyaltyRoomDatabase_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
  }
}
