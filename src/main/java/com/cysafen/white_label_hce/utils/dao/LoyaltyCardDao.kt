/*
 * Room DAO for LoyaltyCard rows, with reactive and blocking reads, insert, update, delete, lookups
 * by code and brand or by remote id, and a query for synced cards older than the newest
 * local_update_date. The Flow methods emit again whenever the table changes, while the other
 * methods block the calling thread until the query finishes.
 */
package com.cysafen.white_label_hce.utils.dao

import android.database.Cursor

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.TypeConverters
import androidx.room.Update

import com.cysafen.white_label_hce.utils.entities.LoyaltyCard
import com.cysafen.white_label_hce.utils.entities.LoyaltyCardWithBrand

import kotlinx.coroutines.flow.Flow

/**
 * This interface is used by Room to create LoyaltyCardDao_Impl
 */
@Dao
@TypeConverters(DateTypeConverter::class, ListTypeConverter::class)
interface LoyaltyCardDao {

    @Query("SELECT * FROM LoyaltyCard WHERE id = :id")
    fun getById(id: Int): LoyaltyCard?

    @Query("SELECT * FROM LoyaltyCard")
    fun getAll(): Flow<List<LoyaltyCard>>

    @Query("SELECT * FROM LoyaltyCard")
    fun getAllSync(): List<LoyaltyCard>

    /**
     * With IGNORE, a clash on the primary key keeps the existing row and returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun add(obj: LoyaltyCard): Long

    @Update
    fun update(obj: LoyaltyCard)

    @Delete
    fun delete(obj: LoyaltyCard)

    @Query("SELECT COUNT(*) FROM LoyaltyCard")
    fun getLoyaltyCardsCount(): Int

    /**
     * Matches on both code and brand, so the same code under another brand is a different card.
     */
    @Query("SELECT * FROM LoyaltyCard WHERE code = :code and brand = :brand_id")
    fun getByCodeAndCardId(code: String, brand_id: Int): LoyaltyCard?

    @Query("SELECT * FROM LoyaltyCard WHERE remote_id = :remoteId")
    fun getByRemoteId(remoteId: String): LoyaltyCard?

    // Synced cards not refreshed by the latest update are obsolete
    @Query("SELECT * FROM LoyaltyCard where remote_id IS NOT null AND local_update_date < (SELECT MAX(local_update_date) FROM LoyaltyCard)")
    fun getObsoleteLoyaltyCard(): List<LoyaltyCard>

    @Transaction
    @Query("SELECT * FROM LoyaltyCard")
    fun getAllWithBrand(): Flow<List<LoyaltyCardWithBrand>>

    @Transaction
    @Query("SELECT * FROM LoyaltyCard")
    fun getAllWithBrandSync(): Cursor?

}
