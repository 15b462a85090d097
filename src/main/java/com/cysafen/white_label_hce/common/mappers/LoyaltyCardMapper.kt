/*
 * Builds a LoyaltyCard from the row the cursor currently points at, looking each column up by
 * name; the caller must position the cursor first, since this mapper never moves it.
 */
package com.cysafen.white_label_hce.common.mappers

import android.database.Cursor

import com.cysafen.white_label_hce.utils.entities.LoyaltyCard

class LoyaltyCardMapper {

    fun toLoyaltyCard(cursor: Cursor): LoyaltyCard {
        val brandIndex = cursor.getColumnIndex("brand")
        val codeIndex = cursor.getColumnIndex("code")
        val createdAtIndex = cursor.getColumnIndex("createdAt")
        val noteIndex = cursor.getColumnIndex("note")
        val isCustomIndex = cursor.getColumnIndex("is_custom")
        val orderValueIndex = cursor.getColumnIndex("order_value")
        val remoteIdIndex = cursor.getColumnIndex("remote_id")
        val imageB64Index = cursor.getColumnIndex("image_b64")
        val imagePathIndex = cursor.getColumnIndex("image_path")
        val horizontalBarcodeIndex = cursor.getColumnIndex("horizontalBarcode")

        // Two flags are stored as integers, and only 1 becomes true, so 0 or any other value reads
        // as false. Text columns are read with getString, so a NULL cell there yields null.
        return LoyaltyCard(
            brand = cursor.getInt(brandIndex),
            code = cursor.getString(codeIndex),
            createdAt = cursor.getLong(createdAtIndex),
            note = cursor.getString(noteIndex),
            isCustom = cursor.getInt(isCustomIndex) == 1,
            orderValue = cursor.getInt(orderValueIndex),
            remoteId = cursor.getString(remoteIdIndex),
            imageB64 = cursor.getString(imageB64Index),
            imagePath = cursor.getString(imagePathIndex),
            horizontalBarcode = cursor.getInt(horizontalBarcodeIndex) == 1,
        )
    }

}
