package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

/**
 * Options that affect what to fetch when fetching navigation item references from a [ReaderPublication]
 *
 * @property collectionTypes Collection types to reduce the number of returned navigation items. If no types are provided,
 *                           all navigation items types will be included.
 * @property greedy If `true`, the reading session will prefetch a larger number of navigation items before and after
 *                  the current top item.
 */
public data class FetchNavigationItemReferencesOptions(val collectionTypes: List<NavigationCollectionType>? = null, val greedy: Boolean = false) {

    /**
     * Writes field entries only, never the enclosing braces, so the caller must already have
     * opened a JSON object.
     */
    @Throws(IOException::class)
    fun serialize(gen: JsonGenerator) {
        // When the list is null the field is left out entirely, while an empty list writes [].
        // parse maps the two back to null and an empty list, so the difference survives a round
        // trip.
        if (collectionTypes != null) {
            gen.writeFieldName("collectionTypes")
            gen.writeStartArray()
            for (runner in collectionTypes) {
                runner.serialize(gen)
            }
            gen.writeEndArray()
        }
        // greedy is always written, even when false.
        gen.writeFieldName("greedy")
        gen.writeBoolean(greedy)
    }

    companion object {

        fun parse(node: ObjectNode): FetchNavigationItemReferencesOptions {

            val collectionTypes = node.get("collectionTypes")?.map { item: JsonNode -> NavigationCollectionType.parse(item)!! }

            // A missing field gives false, the same as the constructor default.
            val greedy = node.get("greedy")?.asBoolean() ?: false

            return FetchNavigationItemReferencesOptions(collectionTypes, greedy)
        }
    }
}
