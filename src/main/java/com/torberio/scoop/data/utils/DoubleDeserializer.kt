/*
 * Gson deserializer for Double fields that reads the element as text and parses it, so 12.5 and
 * "12.5" both give 12.5; null or unparsable input goes through orZero.
 */
package com.torberio.scoop.data.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import com.torberio.scoop.core.extensions.orZero

class DoubleDeserializer : JsonDeserializer<Double> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?, context: JsonDeserializationContext?
    ): Double {

        return json?.asString?.toDoubleOrNull().orZero()
    }
}
