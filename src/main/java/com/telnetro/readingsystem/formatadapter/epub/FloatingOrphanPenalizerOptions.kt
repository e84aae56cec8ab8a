/*
 * Holds one integer penalty and converts it to and from JSON; serialize writes only the field, so
 * the caller must open and close the surrounding object.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

/**
 * Options for "floating orphan" penalties
 */
data class FloatingOrphanPenalizerOptions(
    /**
     * Indicates how much weight to add for penalties from "floating" orphans.
     */
    val penalty: Int,
) {
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("penalty")
        generator.writeNumber(penalty)
    }

    companion object {
        fun parse(node: ObjectNode): FloatingOrphanPenalizerOptions {
            // Unlike the word timeline weights, penalty has no default: a missing field throws
            // IOException, while a present value that can't be read as an int becomes 0.
            val penalty = node["penalty"]?.asInt() ?: throw IOException("JsonParser: Property missing when parsing FloatingOrphanPenalizerOptions: 'penalty'")

            return FloatingOrphanPenalizerOptions(
                penalty = penalty,
            )
        }
    }
}
