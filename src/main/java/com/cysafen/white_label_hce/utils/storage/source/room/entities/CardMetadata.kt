/*
 * Room entity that links a dcId, the primary key, to a filename, with a DiffUtil callback for list
 * display.
 */
package com.cysafen.white_label_hce.utils.storage.source.room.entities

import androidx.recyclerview.widget.DiffUtil
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "CardMetadata_table")
data class CardMetadata(
    @PrimaryKey
    var dcId: String,
    var filename: String): Serializable{

    class DiffCallback: DiffUtil.ItemCallback<CardMetadata>() {
        override fun areItemsTheSame(
            oldItem: CardMetadata,
            newItem: CardMetadata
        ): Boolean {
            return (oldItem.dcId == newItem.dcId)
        }

        override fun areContentsTheSame(
            oldItem: CardMetadata,
            newItem: CardMetadata
        ): Boolean {
            // Only dcId is compared, so a changed filename counts as unchanged content and
            // DiffUtil will not rebind that item.
            return (oldItem.dcId == newItem.dcId)
        }
    }
}
