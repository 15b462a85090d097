package com.cysafen.white_label_hce.utils.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room converter for the loyalty DAOs: a list of strings is stored as one JSON array column.
 */
class ListTypeConverter {

    @TypeConverter
    fun fromString(value: String?): List<String>? =
        value?.let { Gson().fromJson(it, object : TypeToken<List<String>>() {}.type) }

    @TypeConverter
    fun fromList(list: List<String>?): String? = list?.let { Gson().toJson(it) }
}
