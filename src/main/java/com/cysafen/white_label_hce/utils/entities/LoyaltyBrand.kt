/*
 * Models a loyalty brand record as a serializable data class whose fields are all nullable except
 * id. It turns the stored image path into a loadable URL and supplies a DiffUtil callback that
 * matches brands in a RecyclerView list by id.
 */
package com.cysafen.white_label_hce.utils.entities

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable

data class LoyaltyBrand(
    val created: String? = null,
    val updated: String? = null,
    val name: String? = null,
    var image_path: String? = null,
    val category_id: Int? = null,
    var id: Int,
    var barcode_type: String? = null,
    val digit_number: String? = null,
    val subscription_available: String? = null,
    val credit_available: String? = null,
    val gmaps_keywords: String? = null,
    val credit_need_auth_fields: String? = null,
    val proxy_class_identifier: String? = null,
    val sniffer_mode: String? = null,
    val visibility: String? = null,
    val remote_id: Int? = null,
    val barcode_prefix: String? = null,
    val barcode_suffix: Int? = null,
    val cgu: String? = null,
    val help_solde_password: String? = null,
    val help_solde_login: String? = null
): Serializable {

    // Remote card images are served by the API, anything else is a file stored locally
    fun getImagePath(context: Context): String?{
        // A null or empty path yields null, so callers get no URL rather than a bare host or
        // directory.
        return when(image_path.isNullOrEmpty()){
            true -> null
            false -> {
                // This is a substring test anywhere in the path, and the path is appended as is:
                // "/card/1.png" becomes the API host plus "/card/1.png".
                when(image_path?.contains("card")){
                    true -> "https://api.loyalty-host.example$image_path"
                    else -> "file://${context.filesDir.canonicalPath}/$image_path"
                }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<LoyaltyBrand>() {
        override fun areItemsTheSame(oldItem: LoyaltyBrand, newItem: LoyaltyBrand): Boolean {
            return oldItem.id == newItem.id
        }
        /**
         * Contents are compared by id too, so a brand whose other fields change under the same id
         * counts as unchanged and is not rebound.
         */
        override fun areContentsTheSame(oldItem: LoyaltyBrand, newItem: LoyaltyBrand): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
