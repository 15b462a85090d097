package com.cysafen.white_label_hce.utils.storage.source.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cysafen.white_label_hce.utils.storage.source.room.entities.WalletDataEntity

/**
 * DAO for Wallet operations
 *
 */
@Dao
interface WalletDao {

    /**
     * Adds a new *WalletData*, if a *WalletData* already exists it is replaced by the one added
     * @param obj   WalletData instance to add
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(obj: WalletDataEntity)

    /**
     * Gets the *WalletData* stored into the database
     * @return      WalletData instance or null if no WalletData exists into the DB
     */
    @Query("select * from WalletData_table")
    fun get(): WalletDataEntity?

    /**
     * Updates *WalletData* into the DB
     * @param walletData    WalletData instance to update in DB
     */
    @Update
    fun update(walletData: WalletDataEntity)

    /**
     * Deletes all *WalletData* in DB
     */
    @Query("delete from WalletData_table")
    fun delete()
}
