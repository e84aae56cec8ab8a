/*
 * Carries one progress update of a swipe navigation gesture from the reader view engine and
 * converts it to and from Jackson JSON. serialize lets the superclass write the base event fields,
 * then writes the animation progress, the raw deltas, the pending navigation action and four
 * relative deltas into an object the caller already has open. parse reads the same keys from an
 * ObjectNode by name, so key order in the input does not matter. Apart from objectType, which
 * falls back to the swipe-progress constant, every key is required, and none of the payload fields
 * may be null.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * Only objectType has a default; all eight payload values are non-null, so serialize never writes
 * a null field for them.
 */
class SwipeNavigationGestureProgressEngineEventData(objectType: com.telnetro.readingsystem.base.EngineEventDataObjectType = EngineEventDataObjectType.SWIPE_NAVIGATION_GESTURE_PROGRESS_ENGINE_EVENT, type: com.telnetro.readingsystem.base.EngineEventDataType, val animationProgress: Double, val deltaX: Double, val deltaY: Double, val pendingNavigationAction: com.telnetro.readingsystem.base.NavigationAction, val relativeDeltaClientX: Double, val relativeDeltaClientY: Double, val relativeDeltaScreenX: Double, val relativeDeltaScreenY: Double) : ReaderViewEngineEventData(objectType, type) {

    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
        generator.writeFieldName("animationProgress")
        generator.writeNumber(this.animationProgress)
        generator.writeFieldName("deltaX")
        generator.writeNumber(this.deltaX)
        generator.writeFieldName("deltaY")
        generator.writeNumber(this.deltaY)
        generator.writeFieldName("pendingNavigationAction")
        // The navigation action is handed the generator directly, with no start or end object
        // written here, unlike the locator in the selection event; NavigationAction.serialize
        // alone decides the shape of this value.
        this.pendingNavigationAction.serialize(generator)
        generator.writeFieldName("relativeDeltaClientX")
        generator.writeNumber(this.relativeDeltaClientX)
        generator.writeFieldName("relativeDeltaClientY")
        generator.writeNumber(this.relativeDeltaClientY)
        generator.writeFieldName("relativeDeltaScreenX")
        generator.writeNumber(this.relativeDeltaScreenX)
        generator.writeFieldName("relativeDeltaScreenY")
        generator.writeNumber(this.relativeDeltaScreenY)
    }

    companion object {

        fun parse(node: ObjectNode): SwipeNavigationGestureProgressEngineEventData? {
            // A missing objectType falls back to the swipe-progress constant instead of failing.
            val objectTypeNode = node.get("objectType")
            val objectType = if (objectTypeNode == null) {
                EngineEventDataObjectType.SWIPE_NAVIGATION_GESTURE_PROGRESS_ENGINE_EVENT
            }
            else {
                EngineEventDataObjectType.parse(objectTypeNode)
            }
            val typeNode = node.get("type")
            if (typeNode == null) {
                // When a required key is absent, throwIOFailure is called and, if it returns,
                // parsing stops with null.
                throwIOFailure("JsonParser: Property missing when parsing SwipeNavigationGestureProgressEngineEventData: 'type'")
                return null
            }
            val type = EngineEventDataType.parse(typeNode)
            val animationProgressNode = node.get("animationProgress")
            if (animationProgressNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing SwipeNavigationGestureProgressEngineEventData: 'animationProgress'")
                return null
            }
            // asDouble accepts any numeric node and numeric text, so 5 or '0.5' both parse, while
            // non-numeric text gives 0.0; the other five doubles below are coerced the same way.
            val animationProgress = animationProgressNode.asDouble()
            val deltaXNode = node.get("deltaX")
            if (deltaXNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing SwipeNavigationGestureProgressEngineEventData: 'deltaX'")
                return null
            }
            val deltaX = deltaXNode.asDouble()
            val deltaYNode = node.get("deltaY")
            if (deltaYNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing SwipeNavigationGestureProgressEngineEventData: 'deltaY'")
                return null
            }
            val deltaY = deltaYNode.asDouble()
            val pendingNavigationActionNode = node.get("pendingNavigationAction")
            if (pendingNavigationActionNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing SwipeNavigationGestureProgressEngineEventData: 'pendingNavigationAction'")
                return null
            }
            // No ObjectNode check is made here, unlike for the locator in the selection event; the
            // raw node goes straight to NavigationAction.parse.
            val pendingNavigationAction = NavigationAction.parse(pendingNavigationActionNode)
            val relativeDeltaClientXNode = node.get("relativeDeltaClientX")
            if (relativeDeltaClientXNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing SwipeNavigationGestureProgressEngineEventData: 'relativeDeltaClientX'")
                return null
            }
            val relativeDeltaClientX = relativeDeltaClientXNode.asDouble()
            val relativeDeltaClientYNode = node.get("relativeDeltaClientY")
            if (relativeDeltaClientYNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing SwipeNavigationGestureProgressEngineEventData: 'relativeDeltaClientY'")
                return null
            }
            val relativeDeltaClientY = relativeDeltaClientYNode.asDouble()
            val relativeDeltaScreenXNode = node.get("relativeDeltaScreenX")
            if (relativeDeltaScreenXNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing SwipeNavigationGestureProgressEngineEventData: 'relativeDeltaScreenX'")
                return null
            }
            val relativeDeltaScreenX = relativeDeltaScreenXNode.asDouble()
            val relativeDeltaScreenYNode = node.get("relativeDeltaScreenY")
            if (relativeDeltaScreenYNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing SwipeNavigationGestureProgressEngineEventData: 'relativeDeltaScreenY'")
                return null
            }
            val relativeDeltaScreenY = relativeDeltaScreenYNode.asDouble()
            // objectType!! and pendingNavigationAction!! each throw NullPointerException if their
            // parse call returned null, so such input fails here rather than yielding null.
            return SwipeNavigationGestureProgressEngineEventData(objectType=objectType!!, type=type, animationProgress=animationProgress, deltaX=deltaX, deltaY=deltaY, pendingNavigationAction=pendingNavigationAction!!, relativeDeltaClientX=relativeDeltaClientX, relativeDeltaClientY=relativeDeltaClientY, relativeDeltaScreenX=relativeDeltaScreenX, relativeDeltaScreenY=relativeDeltaScreenY)
        }
    }
}
