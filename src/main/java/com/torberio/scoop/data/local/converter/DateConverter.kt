/*
 * Lets Room store Date values as epoch-millisecond Long columns and read them back.
 */
package com.torberio.scoop.data.local.converter

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
    @TypeConverter
    fun fromTimeMillisToDate(timestamp: Long) = Date(timestamp)

    @TypeConverter
    fun fromDateToTimeMillis(date: Date) = date.time
}
