/*
 * Turns the current row of a loyalty-brand cursor into a LoyaltyBrand, tolerating missing columns
 * and SQL NULLs in every field but id.
 */
package com.cysafen.white_label_hce.common.mappers

import android.database.Cursor

import com.cysafen.white_label_hce.utils.entities.LoyaltyBrand

class LoyaltyBrandMapper {

    /**
     * Reads the cursor's current row of the LoyaltyBrand table by column name. Gives null when the
     * cursor is not on a row (an unknown brand id), so the card is shown without its brand.
     */
    fun toLoyaltyBrand(cursor: Cursor): LoyaltyBrand? {
        if (cursor.isBeforeFirst || cursor.isAfterLast) return null

        // A column the cursor lacks (index -1) or a NULL in it gives null instead of throwing, so
        // each optional field may end up null.
        fun string(column: String): String? =
            cursor.getColumnIndex(column).takeIf { it >= 0 && !cursor.isNull(it) }?.let { cursor.getString(it) }

        // Same rule for integers; the isNull check is what lets a NULL column come back as null
        // rather than as a number.
        fun int(column: String): Int? =
            cursor.getColumnIndex(column).takeIf { it >= 0 && !cursor.isNull(it) }?.let { cursor.getInt(it) }

        // Only id is required: getColumnIndexOrThrow throws IllegalArgumentException when the
        // cursor has no id column.
        return LoyaltyBrand(
            created = string("created"),
            updated = string("updated"),
            name = string("name"),
            image_path = string("image_path"),
            category_id = int("category_id"),
            id = cursor.getInt(cursor.getColumnIndexOrThrow("id")),
            barcode_type = string("barcode_type"),
            digit_number = string("digit_number"),
            subscription_available = string("subscription_available"),
            credit_available = string("credit_available"),
            gmaps_keywords = string("gmaps_keywords"),
            credit_need_auth_fields = string("credit_need_auth_fields"),
            proxy_class_identifier = string("proxy_class_identifier"),
            sniffer_mode = string("sniffer_mode"),
            visibility = string("visibility"),
            remote_id = int("remote_id"),
            barcode_prefix = string("barcode_prefix"),
            barcode_suffix = int("barcode_suffix"),
            cgu = string("cgu"),
            help_solde_password = string("help_solde_password"),
            help_solde_login = string("help_solde_login")
        )
    }
}
