package com.telnetro.nativebridge.message.view

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * Reads the property [name] of a [typeName] message. A missing property fails the parse unless
 * [nullable] is set; a nullable property that is missing or JSON null gives null.
 */
internal fun ObjectNode.getProperty(name: String, typeName: String, nullable: Boolean = false): JsonNode? {
    val value = get(name)
    if (value == null || (nullable && value.isNull)) {
        if (nullable) return null
        throwIOFailure("JsonParser: Property missing when parsing $typeName: '$name'")
    }
    return value
}

internal fun <T> ObjectNode.getProperty(
    name: String,
    typeName: String,
    nullable: Boolean = false,
    transform: (JsonNode) -> T
): T? = getProperty(name, typeName, nullable)?.let(transform)
