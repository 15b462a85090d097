package com.cysafen.white_label_hce.utils.storage.repository.interfaces

import android.content.Context

/**
 * Card art lives in two places: a database row per card id holding a filename, and the base64 text
 * in that file in internal storage. The shown implementation removes the file together with its
 * row.
 */
interface MetadataCacheRepositoryInterface {
    /**
     * Add a base64 card art image to the database and save the image to the internal storage
     *
     * @param dcId : String - Id of the card, used as primaryKey
     * @param metadataImageView : String - Base64 card art image
     * @param context : Context
     */
    fun addCardMetadata(dcId: String, metadataImageView: String, context: Context)

    /**
     * Get base64 card art image linked to the given card id
     *
     * @param dcId : String - MPA card id
     * @param context : Context
     * @return String? - returns image in base64 or null
     */
    fun getCardMetadataString(dcId: String, context: Context): String?

    /**
     * Get all cards art image in base64
     *
     * @param context: Context
     * @return : List<String?> - returns list of all cards art image
     */
    fun getAllMetadataCardArt(context: Context): List<String?>

    /**
     * Delete card metadata
     *
     * @param dcId : String - MPA card id
     * @param context: Context
     * @param deleteAll: Boolean - set to true to delete all metadata
     */
    fun delete(dcId: String?, context: Context, deleteAll: Boolean = false)

    /**
     * Delete all card metadata
     *
     * @param context: Context
     */
    fun deleteAll(context: Context)
}
