/*
 * Room type converter that stores a List<Int> as a Gson JSON string and reads it back.
 */
package unnamed

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class IntListConverter {
    private val gson = Gson()

    /**
     * The subclass keeps the generic List<Int> type at runtime, which lets Gson know the element
     * type when deserializing.
     */
    class IntListTypeToken : TypeToken<List<Int>>()

    @TypeConverter
    fun fromIntList(list: List<Int>): String {
        return gson.toJson(list)
    }

    @TypeConverter
    fun toIntList(json: String): List<Int> {
        val type = IntListTypeToken().type
        return gson.fromJson(json, type)
    }
}
