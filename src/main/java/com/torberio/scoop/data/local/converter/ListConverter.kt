/*
 * Room converter that stores a List<Int> column as Gson JSON text and parses it back.
 */
package com.torberio.scoop.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ListConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromIntList(list: List<Int>): String {
        return gson.toJson(list)
    }

    @TypeConverter
    fun toIntList(string: String): List<Int> {
        // TypeToken keeps the List<Int> generic type, which erasure would otherwise drop.
        val type = object : TypeToken<List<Int>>() {}.type
        return gson.fromJson(string, type)
    }
}
