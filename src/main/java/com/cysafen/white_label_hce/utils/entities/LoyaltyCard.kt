/*
 * Models a loyalty card that can be written with Gson (the SerializedName keys), kotlinx
 * serialization or Java serialization, and carries its sync and deletion state. The helpers pick
 * the add or edit note title, resolve the stored image path to a URL, and turn a nullable
 * orientation flag into a plain Boolean. A DiffUtil callback matches list items by id, and
 * compareTo checks a fixed set of fields for equality.
 */
package com.cysafen.white_label_hce.utils.entities

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.SyncStatus
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyCard(
    @SerializedName("brand")
    var brand: Int,
    @SerializedName("code")
    val code: String,
    @SerializedName("createdAt")
    val createdAt: Long = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()),
    @SerializedName("note")
    var note: String? = null,
    @SerializedName("is_custom")
    var isCustom: Boolean = false,
    @SerializedName("order_value")
    var orderValue: Int = 0,
    @SerializedName("remote_id")
    var remoteId: String? = null,
    @SerializedName("image_b64")
    var imageB64: String? = null,
    @SerializedName("sync_status")
    var syncStatus: SyncStatus = SyncStatus.NOT_REMOTELY_SAVED,
    @SerializedName("is_deleted")
    var isDeleted: Boolean = false,
    @SerializedName("image_path")
    var imagePath: String? = null,
    @SerializedName("horizontalBarcode")
    private var horizontalBarcode: Boolean? = false
) : java.io.Serializable, Comparable<LoyaltyCard?> {

    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; a copy() starts with
     * id 0.
     */
    var id: Int = 0

    /**
     * Returns the raw value, so null stays distinct from false here.
     */
    fun getHorizontalBarcode(): Boolean? {
        return this.horizontalBarcode
    }

    /**
     * Null and false both give false.
     */
    fun isHorizontalBarcode(): Boolean {
        return this.horizontalBarcode == java.lang.Boolean.TRUE
    }

    fun setHorizontalBarcode(horizontalVertical: Boolean) {
        this.horizontalBarcode = horizontalVertical
    }

    fun getTitleAddOrEditNote(context: Context): String {
        // A null note and an empty note both select the add-note string.
        val isEmpty = note.isNullOrEmpty()
        return getStringFromContext(
            context = context,
            idRes = if (isEmpty) R.string.loyalty_add_note else R.string.loyalty_edit_note
        )
    }

    class DiffCallback : DiffUtil.ItemCallback<LoyaltyCard>() {

        override fun areItemsTheSame(oldItem: LoyaltyCard, newItem: LoyaltyCard): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Like areItemsTheSame, this checks only id, so other fields play no part here.
         */
        override fun areContentsTheSame(oldItem: LoyaltyCard, newItem: LoyaltyCard): Boolean {
            return oldItem.id == newItem.id
        }
    }

    override fun compareTo(other: LoyaltyCard?): Int {
        // Gives 0 only when every listed field matches, else 1, also for null; it is never
        // negative. imagePath, imageB64 and id are not compared, and a null orientation counts as
        // false.
        return if (other != null &&
            this.brand == other.brand &&
            this.createdAt == other.createdAt &&
            this.note == other.note &&
            this.isCustom == other.isCustom &&
            this.remoteId == other.remoteId &&
            this.syncStatus == other.syncStatus &&
            this.isDeleted == other.isDeleted &&
            this.isHorizontalBarcode() == other.isHorizontalBarcode() &&
            this.code == other.code &&
            this.orderValue == other.orderValue
        ) 0 else 1
    }

    // Paths containing "card" are served remotely; others point to the app's files directory.
    fun getImagePath(context: Context): String? {
        var newImagePath: String? = null;
        // A null or empty imagePath returns null.
        if (!imagePath.isNullOrEmpty()) {
            newImagePath = if (imagePath!!.contains("card")) {
                "https://api.loyalty-images.example${imagePath}"
            } else {
                "file://" + context.filesDir.canonicalPath + "/" + imagePath
            }
        }
        return newImagePath
    }
}
