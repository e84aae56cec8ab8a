/*
 * Carries a renderer scroll event across a JSON boundary: how far it scrolled, the top position,
 * and whether the user caused it. serialize adds three fields after the parent's fields. parse
 * reads them back from a tree node, falling back to the scroll-event object type when objectType
 * is absent.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

class RendererScrollEngineEventData(
    objectType: EngineEventDataObjectType = EngineEventDataObjectType.RENDERER_SCROLL_ENGINE_EVENT,
    type: EngineEventDataType,
    val scrollDistance: Double,
    val scrollTop: Double,
    val userGenerated: Boolean
) : ReaderViewEngineEventData(objectType, type) {
    @Throws(IOException::class)
    override fun serialize(generator: JsonGenerator) {
        // Parent fields come first. This method writes no start or end markers, so the caller must
        // already have an object open.
        super.serialize(generator)
        generator.writeFieldName("scrollDistance")
        generator.writeNumber(scrollDistance)
        generator.writeFieldName("scrollTop")
        generator.writeNumber(scrollTop)
        generator.writeFieldName("userGenerated")
        generator.writeBoolean(userGenerated)
    }

    companion object {
        fun parse(node: ObjectNode): RendererScrollEngineEventData {
            // objectType is the only optional input. Every other field throws IOException when
            // missing.
            val objectType =
                node.get("objectType")?.let { EngineEventDataObjectType.parse(it) }
                    ?: EngineEventDataObjectType.RENDERER_SCROLL_ENGINE_EVENT

            val type = EngineEventDataType.parse(
                node.get("type") ?: throw IOException(
                    "JsonParser: Property missing when parsing RendererScrollEngineEventData: 'type'",
                ),
            )

            // asDouble gives 0.0 for a value it cannot read as a number, so only a missing field
            // is rejected.
            val scrollDistance = (node.get("scrollDistance") ?: throw IOException(
                "JsonParser: Property missing when parsing RendererScrollEngineEventData: 'scrollDistance'",
            )).asDouble()

            val scrollTop = (node.get("scrollTop") ?: throw IOException(
                "JsonParser: Property missing when parsing RendererScrollEngineEventData: 'scrollTop'",
            )).asDouble()

            // A present value that Jackson cannot read as true, such as a non-boolean string,
            // becomes false.
            val userGenerated = (node.get("userGenerated") ?: throw IOException(
                "JsonParser: Property missing when parsing RendererScrollEngineEventData: 'userGenerated'",
            )).asBoolean()

            return RendererScrollEngineEventData(
                objectType = objectType,
                type = type,
                scrollDistance = scrollDistance,
                scrollTop = scrollTop,
                userGenerated = userGenerated,
            )
        }
    }
}
