/*
 * Lets Room persist SDK status types: the card status map as Gson JSON, and MpaStatus by its enum
 * name.
 */
package com.cysafen.white_label_hce.utils.storage.source.room.converter

import androidx.room.TypeConverter
import com.cysafen.cbp.wallet.common.model.CardStatus
import com.cysafen.cbp.wallet.common.model.MpaStatus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * SDK specific converters
 *
 */
class SDKConverter {

    @TypeConverter
    fun cardStatusMapToString(map: Map<String, CardStatus>): String =
        Gson().toJson(map)

    @TypeConverter
    fun stringToMapCardStatus(value: String): Map<String, CardStatus> {
        // The TypeToken keeps the generic map type, so Gson yields CardStatus values.
        val mapType = object : TypeToken<Map<String?, CardStatus?>?>() {}.type
        return Gson().fromJson(value, mapType)
    }

    @TypeConverter
    fun mpaStatusToString(value: MpaStatus?): String? =
        value?.name


    /**
     * valueOf throws on a stored name that matches no MpaStatus constant.
     */
    @TypeConverter
    fun stringToMpaStatus(value: String?): MpaStatus? =
        value?.let{ MpaStatus.valueOf(it) }
}
