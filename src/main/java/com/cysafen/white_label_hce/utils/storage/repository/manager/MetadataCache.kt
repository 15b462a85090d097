package com.cysafen.white_label_hce.utils.storage.repository.manager

import android.content.Context

import com.cysafen.white_label_hce.utils.LoyaltyRoomDatabase
import com.cysafen.white_label_hce.utils.storage.repository.interfaces.MetadataCacheRepositoryInterface
import com.cysafen.white_label_hce.utils.storage.source.internal_storage.getCardMetadataInternalStorage
import com.cysafen.white_label_hce.utils.storage.source.internal_storage.removeCardMetadataInternalStorage
import com.cysafen.white_label_hce.utils.storage.source.internal_storage.saveCardMetadataInternalStorage
import com.cysafen.white_label_hce.utils.storage.source.room.dao.CardMetadataDao
import com.cysafen.white_label_hce.utils.storage.source.room.entities.CardMetadata

import kotlinx.coroutines.CoroutineScope

class MetadataCache(context: Context,
                    scope: CoroutineScope): MetadataCacheRepositoryInterface {
    private val metadataImageDao: CardMetadataDao

    /**
     * The DAO is looked up once, at construction.
     */
    init {
        metadataImageDao = LoyaltyRoomDatabase.getDatabase(context, scope).metadataImageDao()
    }

    /*** Card Metadata Cache ***/

    /**
     * Add a base64 card art image to the database and save the image to the internal storage
     *
     * @param dcId : String - Id of the card, used as primaryKey
     * @param metadataImageView : String - Base64 card art image
     * @param context : Context
     */
    override fun addCardMetadata(dcId: String, metadataImageView: String, context: Context) {
        // A row is added only when the file write returned a filename. A failed write adds no row,
        // so no row points to a file that was never written.
        saveCardMetadataInternalStorage(
            dcId,
            metadataImageView,
            context
        )?.let { filename ->
            metadataImageDao.add(CardMetadata(dcId, filename))
        }
    }

    /**
     * Get base64 card art image linked to the given card id
     *
     * @param dcId : String - MPA card id
     * @param context : Context
     * @return String? - returns image in base64 or null
     */
    override fun getCardMetadataString(dcId: String, context: Context): String? {
        // Gives null both when no row exists for dcId and when the row's file is missing or
        // unreadable.
        val cardMetadata = metadataImageDao.getCardMetadata(dcId)
        return if (cardMetadata != null) {
            getCardMetadataInternalStorage(cardMetadata.filename, context)
        } else {
            null
        }
    }

    /**
     * Get all cards art image in base64
     *
     * @param context: Context
     * @return : List<String?> - returns list of all cards art image
     */
    override fun getAllMetadataCardArt(context: Context): List<String?> {
        // Gives one entry per row. An unreadable file yields a null entry rather than being
        // dropped, so the list size equals the row count.
        val metadataList = metadataImageDao.getAllCardMetadata()
        val list = mutableListOf<String?>()
        for (metadata in metadataList) {
            list.add(getCardMetadataInternalStorage(metadata.filename, context))
        }
        return list
    }

    /**
     * Delete card metadata
     *
     * @param dcId : String - MPA card id
     * @param context: Context
     * @param deleteAll: Boolean - set to true to delete all metadata
     */
    override fun delete(dcId: String?, context: Context, deleteAll: Boolean) {
        // dcId is ignored when deleteAll is true. With deleteAll false and dcId null, or with no
        // row for dcId, the list holds a single null and nothing is deleted.
        val cardMetadataList =
            if (deleteAll) metadataImageDao.getAllCardMetadata() else listOf(
                if (dcId != null) metadataImageDao.getCardMetadata(
                    dcId
                ) else null
            )

        for (cardMetadata in cardMetadataList) {
            if (cardMetadata != null) {
                // The file is removed before its row, because the filename is only known from the
                // row.
                removeCardMetadataInternalStorage(cardMetadata.filename, context)
                metadataImageDao.delete(cardMetadata.dcId)
            }
        }
    }

    /**
     * Delete all card metadata
     *
     * @param context: Context
     */
    override fun deleteAll(context: Context) {
        return delete(null, context, true)
    }
}
