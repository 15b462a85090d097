/*
 * Room DAO for LoyaltyCategory rows, with a Flow of all categories, lookup by id, insert, update,
 * delete, and removal of rows older than the newest local_update_date.
 */
package com.cysafen.white_label_hce.utils.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.cysafen.white_label_hce.utils.entities.LoyaltyCategory

import kotlinx.coroutines.flow.Flow

/**
 * This interface is used by Room to create LoyaltyCategoryDao_Impl
 */
@Dao
interface LoyaltyCategoryDao {

    @Query("SELECT * FROM LoyaltyCategory")
    fun getAll(): Flow<List<LoyaltyCategory>>

    /**
     * Returns null when no category has that id.
     */
    @Query("SELECT * FROM LoyaltyCategory WHERE id = :id ")
    fun getById(id: Int): LoyaltyCategory?

    @Update
    fun update(obj: LoyaltyCategory)

    /**
     * With IGNORE, an existing row with the same key is kept and the call returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun add(obj: LoyaltyCategory): Long

    @Delete
    fun delete(obj: LoyaltyCategory)

    // Categories not refreshed by the latest update are obsolete
    @Query("DELETE FROM LoyaltyCategory WHERE local_update_date < (SELECT MAX(local_update_date) FROM LoyaltyCategory)")
    fun deleteObsoleteLoyaltyCategory()
}
