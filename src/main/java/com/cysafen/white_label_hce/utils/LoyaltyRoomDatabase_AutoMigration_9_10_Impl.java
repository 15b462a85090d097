/*
 * Lets the loyalty database move from version 9 to 10 without touching any table, since migrate
 * issues no statements.
 */
package com.cysafen.white_label_hce.utils;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class LoyaltyRoomDatabase_AutoMigration_9_10_Impl extends Migration {
  public LoyaltyRoomDatabase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
  }
}
