/*
 * Holds an engine event's objectType and type and converts them to and from Jackson JSON.
 * serialize writes both as field-name and value pairs into an object the caller has already
 * opened, and parse reads them back from an ObjectNode.
 */
package com.telnetro.readingsystem.base

import unnamed.ErrorReporter

public open class EngineEventData public constructor(
    public val objectType: EngineEventDataObjectType = EngineEventDataObjectType.ENGINE_EVENT,
    public val type: EngineEventDataType,
) {
    public open fun serialize(generator: com.fasterxml.jackson.core.JsonGenerator) {
        generator.writeFieldName("objectType")
        objectType.serialize(generator)
        generator.writeFieldName("type")
        type.serialize(generator)
    }

    public companion object {
        public fun parse(node: com.fasterxml.jackson.databind.node.ObjectNode): EngineEventData? {
            // A missing objectType field falls back to ENGINE_EVENT, the same default the
            // constructor uses. A present but unknown value goes through the !! instead.
            val objectType =
                node.get("objectType")?.let { jsonNode -> EngineEventDataObjectType.parse(jsonNode)!! }
                    ?: EngineEventDataObjectType.ENGINE_EVENT

            val typeNode = node.get("type")
            if (typeNode != null) {
                val type = EngineEventDataType.parse(typeNode)!!
                return EngineEventData(objectType, type)
            }
            // type has no default, so its absence is reported and null is returned.
            ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing EngineEventData: 'type'")
            return null
        }
    }
}
