/*
 * Carries the data of an engine event raised by the reader view. It adds no fields to
 * EngineEventData, so serialize only delegates and parse only reads the two inherited values.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

public open class ReaderViewEngineEventData(
    objectType: EngineEventDataObjectType = EngineEventDataObjectType.READER_VIEW_ENGINE_EVENT,
    type: EngineEventDataType,
) : EngineEventData(objectType, type) {
    public override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
    }

    public companion object {
        public fun parse(node: ObjectNode): ReaderViewEngineEventData? {
            // When 'objectType' is absent, the same default as the constructor is used, while a
            // missing 'type' goes to throwIOFailure.
            val objectType = node["objectType"]?.let {
                EngineEventDataObjectType.parse(it)
            } ?: EngineEventDataObjectType.READER_VIEW_ENGINE_EVENT
            val type = node["type"]?.let {
                EngineEventDataType.parse(it)
            } ?: throwIOFailure("JsonParser: Property missing when parsing ReaderViewEngineEventData: 'type'")
            return ReaderViewEngineEventData(
                objectType = objectType,
                type = type,
            )
        }
    }
}
