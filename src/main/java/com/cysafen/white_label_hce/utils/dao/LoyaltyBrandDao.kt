/*
 * Room DAO for LoyaltyBrand rows, with lookup by id, a Flow of all brands, insert, and a cleanup
 * that drops rows older than the newest local_update_date. That cleanup removes nothing when every
 * row shares the newest date or the table is empty.
 */
package com.cysafen.white_label_hce.utils.dao

import android.database.Cursor

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters

import com.cysafen.white_label_hce.utils.entities.LoyaltyBrand

import kotlinx.coroutines.flow.Flow

/**
 * This interface is used by Room to create LoyaltyBrandDao_Impl
 */
@Dao
@TypeConverters(DateTypeConverter::class, ListTypeConverter::class)
interface LoyaltyBrandDao {

    @Query("SELECT * FROM LoyaltyBrand WHERE id = :id")
    fun getById(id: Int): LoyaltyBrand?

    @Query("SELECT * FROM LoyaltyBrand")
    fun getAll(): Flow<List<LoyaltyBrand>>

    /**
     * With IGNORE, inserting an id that already exists leaves the row untouched and returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun add(obj: LoyaltyBrand): Long

    // Brands not refreshed by the latest update are obsolete
    @Query("DELETE FROM LoyaltyBrand WHERE local_update_date < (SELECT MAX(local_update_date) FROM LoyaltyBrand)")
    fun deleteObsoleteLoyaltyBrand()

    /**
     * Returns a raw Cursor instead of an entity, and the caller must close it.
     */
    @Query("SELECT * FROM LoyaltyBrand WHERE id = :id")
    fun getByIdSync(id: Int): Cursor?
}
