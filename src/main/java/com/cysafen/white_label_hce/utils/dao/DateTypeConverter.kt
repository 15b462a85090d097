package com.cysafen.white_label_hce.utils.dao

import androidx.room.TypeConverter
import java.util.Date

/**
 * Room converter for the loyalty DAOs: a Date is stored as its milliseconds since the epoch.
 */
class DateTypeConverter {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
