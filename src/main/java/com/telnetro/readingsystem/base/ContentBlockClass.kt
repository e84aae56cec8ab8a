/*
 * Converts the three content block classes to and from their JSON string form: parse looks the
 * node's text up in a value table that is built lazily, and serialize writes the constant's value
 * string back.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import java.util.HashMap
import unnamed.ErrorReporter

enum class ContentBlockClass(val value: String) {
    CONTAINER("CONTAINER"),
    MEDIA("MEDIA"),
    TEXT("TEXT");

    companion object {
        /**
         * Built once on first use from every constant's value; each value equals its constant's
         * name, so parse accepts exactly "CONTAINER", "MEDIA" and "TEXT".
         */
        private val valueMapper: HashMap<String, ContentBlockClass> by lazy {
            val map = HashMap<String, ContentBlockClass>()
            values().forEach {
                map.set(it.value, it)
            }
            map
        }

        fun parse(node: JsonNode): ContentBlockClass? {
            val d = valueMapper.get(node.asText())
            if (d != null) {
                return d
            } else {
                // No return statement follows this call, so it cannot return normally, and parse
                // never actually yields null for an unmatched value.
                ErrorReporter.throwIOFailure("JsonParser: Unexpected enum value for ContentBlockClass: '$node'")
            }
        }
    }

    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeString(this.value)
    }
}
