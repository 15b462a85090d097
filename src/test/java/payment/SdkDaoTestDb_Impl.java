/*
 * Gives Room a hand-written database for SdkDaoTest. createOpenHelper creates the two tables at
 * version 1, createInvalidationTracker names the same two tables so Room can track their changes,
 * and clearAllTables empties both. The abstract SdkDaoTestDb is the type handed to Room's builder,
 * which loads the class of that name with the _Impl suffix.
 */
package payment;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/** A Room database holding two of the SDK's tables, as RoomDb_Impl creates them. */
abstract class SdkDaoTestDb extends RoomDatabase {
}

public class SdkDaoTestDb_Impl extends SdkDaoTestDb {
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The name comes from the configuration. The in-memory builder leaves it null, so SQLite
        // keeps the tables in memory.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // Column names, types and the primary key on id must match what
                        // TransportMobileKeyDao_Impl reads and writes. createdAt and updatedAt are
                        // NOT NULL with no default, so every insert has to supply them.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `TransportMobileKeyEntity` (`id` INTEGER NOT NULL, `securedSecretKey` BLOB, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        // Both list columns default to '[]', the text of an empty JSON array.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `AllCardsDcIdEntity` (`allCardsDcId` TEXT NOT NULL DEFAULT '[]', `alreadyInitializedDcIds` TEXT NOT NULL DEFAULT '[]', `id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps declare no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "TransportMobileKeyEntity", "AllCardsDcIdEntity");
    }

    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `TransportMobileKeyEntity`");
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `AllCardsDcIdEntity`");
    }
}
