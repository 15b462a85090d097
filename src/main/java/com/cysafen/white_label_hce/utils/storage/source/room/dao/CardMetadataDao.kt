/*
 * Room DAO for CardMetadata rows, each keyed by dcId.
 */
package com.cysafen.white_label_hce.utils.storage.source.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cysafen.white_label_hce.utils.storage.source.room.entities.CardMetadata

@Dao
interface CardMetadataDao {
    /**
     * With REPLACE, adding an existing dcId overwrites its row rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(obj: CardMetadata)

    /**
     * Returns null when no row has this dcId.
     */
    @Query("select * from CardMetadata_table where dcId=:dcId")
    fun getCardMetadata(dcId: String): CardMetadata?

    @Query("select * from CardMetadata_table")
    fun getAllCardMetadata(): List<CardMetadata>

    /**
     * Deleting an unknown dcId changes nothing.
     */
    @Query("delete from CardMetadata_table where dcId = :dcId")
    fun delete(dcId: String)

    @Query("delete from CardMetadata_table")
    fun deleteAll()
}
