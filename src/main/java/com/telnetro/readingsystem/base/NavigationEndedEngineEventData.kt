/*
 * Carries a navigation-ended event that records which NavigationAction caused it, writing it to
 * JSON after the base ReaderViewEngineEventData fields and rebuilding it from an ObjectNode, where
 * a missing type or navigationAction ends parsing with null.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

/**
 *  Engine event data for navigation ended events
 *
 *  @property navigationAction The navigation action which caused a navigation ended event
 */
class NavigationEndedEngineEventData(
    objectType: EngineEventDataObjectType = EngineEventDataObjectType.NAVIGATION_ENDED_ENGINE_EVENT,
    type: EngineEventDataType,
    val navigationAction: NavigationAction
) : ReaderViewEngineEventData(
    objectType = objectType,
    type = type
) {
    @Throws(IOException::class)
    override fun serialize(generator: JsonGenerator) {
        // The base fields go first, and no writeStartObject is issued here, so the caller must
        // already have opened the enclosing JSON object.
        super.serialize(generator)

        generator.writeFieldName("navigationAction")
        navigationAction.serialize(generator)
    }
    companion object {
        fun parse(node: ObjectNode): NavigationEndedEngineEventData? {
            // A missing objectType falls back to NAVIGATION_ENDED_ENGINE_EVENT instead of failing,
            // as does any value for which EngineEventDataObjectType.parse yields null.
            val objectType = node.get("objectType")?.let { typeData ->
                EngineEventDataObjectType.parse(typeData)
            } ?: EngineEventDataObjectType.NAVIGATION_ENDED_ENGINE_EVENT

            val type = node.get("type")?.let { typeData ->
                EngineEventDataType.parse(typeData)
            } ?: run {
                throwIOFailure("JsonParser: Property missing when parsing NavigationEndedEngineEventData: 'type'")
                return null
            }

            // For an unknown action string, NavigationAction.parse calls throwIOFailure and yields
            // null; if that call returns, the null also reaches the missing-property branch below.
            val navigationAction = node.get("navigationAction")?.let { typeData ->
                NavigationAction.parse(typeData)
            } ?: run {
                throwIOFailure("JsonParser: Property missing when parsing NavigationEndedEngineEventData: 'navigationAction'")
                return null
            }

            return NavigationEndedEngineEventData(
            
                objectType = objectType,
            
                type = type,
            

                navigationAction = navigationAction
            )
        }
    }
}
