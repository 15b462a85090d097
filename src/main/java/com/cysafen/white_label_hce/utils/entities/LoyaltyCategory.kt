package com.cysafen.white_label_hce.utils.entities

import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable

/**
 * Data class representing a [LoyaltyCategory] entity.
 *
 * @property id, key.
 * @property created, the creation date.
 * @property updated, the update date.
 * @property name, the loyalty category name.
 * @property country_id, the country id in which the category is available.
 * @property remote_id, the corresponding remote token id.
 * @property visibility, whether the category is visible.
 *
 */
data class LoyaltyCategory(
    val id: Int,
    var created: String? = null,
    var updated: String? = null,
    var name: String? = null,
    var country_id: Int? = null,
    var remote_id: String? = null,
    var visibility: Boolean? = null
) : Serializable {

    /**
     * Class used to compare loyalty categories in lists.
     */
    class DiffCallback : DiffUtil.ItemCallback<LoyaltyCategory>() {

        /**
         * Used to check if two loyalty categories represent the same element.
         */
        override fun areItemsTheSame(oldItem: LoyaltyCategory, newItem: LoyaltyCategory): Boolean {
            // Identity rests on id alone, so name, dates, remote_id or visibility can change while
            // DiffUtil still treats the row as the same item, updating it in place rather than
            // removing and re-inserting it.
            return oldItem.id == newItem.id
        }

        /**
         * Used to check if two loyalty categories have the same content.
         */
        override fun areContentsTheSame(oldItem: LoyaltyCategory, newItem: LoyaltyCategory): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
