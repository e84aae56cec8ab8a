package com.telnetro.readingsystem.renderer

import com.telnetro.core.base.Axis
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * Options for configuring the SpreadSwipeRenderer.
 *
 * @property direction The axis for swipe gesture navigation.
 * @property enablePageSpreadCenterSupport When true, the renderer centers the page spread.
 * @property minMarginBetweenSpreads Minimum margin between spreads.
 * @property pageBackgroundColor Background color for the page, specified as a color string.
 * @property rubberBandElasticity Elasticity used when the view is dragged beyond its boundaries.
 * @property useWindowDimensionsForPageContainers When true, page containers are sized from the window dimensions.
 * @property animationDurationMs The animation duration, in milliseconds, to use for swipe animations.
 *   If set to null, the renderer will use default animation durations.
 * @property disableAnimations When true, the renderer disables animations.
 * @property goToAnimationDurationMs The animation duration, in milliseconds, to use for go-to animations.
 *   If set to null, the renderer will use default animation durations.
 * @property ignoreAspectRatio When true, the aspect ratio is ignored when sizing spreads.
 */
data class SpreadSwipeRendererOptions(
    val direction: Axis = Axis.X,
    val enablePageSpreadCenterSupport: Boolean = true,
    val minMarginBetweenSpreads: Int = 24,
    val pageBackgroundColor: String = "transparent",
    val rubberBandElasticity: Double = 0.65,
    val useWindowDimensionsForPageContainers: Boolean = true,
    val animationDurationMs: Double? = null,
    val disableAnimations: Boolean = false,
    val goToAnimationDurationMs: Int? = null,
    val ignoreAspectRatio: Boolean = false,
) {
    /**
     * Writes only the field entries, so the caller must open the JSON object before this call and
     * close it afterwards.
     */
    fun serialize(g: JsonGenerator) {
        g.writeFieldName("direction")
        // Axis writes its own value here, and parse reads it back with Axis.Companion.parse.
        direction.serialize(g)

        g.writeFieldName("enablePageSpreadCenterSupport")
        g.writeBoolean(enablePageSpreadCenterSupport)

        g.writeFieldName("minMarginBetweenSpreads")
        g.writeNumber(minMarginBetweenSpreads)

        g.writeFieldName("pageBackgroundColor")
        g.writeString(pageBackgroundColor)

        g.writeFieldName("rubberBandElasticity")
        g.writeNumber(rubberBandElasticity)

        g.writeFieldName("useWindowDimensionsForPageContainers")
        g.writeBoolean(useWindowDimensionsForPageContainers)

        // A null duration is written as an explicit JSON null, not left out, so this key is always
        // present. parse reads an explicit null and a missing key the same way.
        if (animationDurationMs != null) {
            g.writeFieldName("animationDurationMs")
            g.writeNumber(animationDurationMs)
        } else {
            g.writeNullField("animationDurationMs")
        }

        g.writeFieldName("disableAnimations")
        g.writeBoolean(disableAnimations)

        // This uses the same null handling as animationDurationMs, but the value is written as an
        // integer.
        if (goToAnimationDurationMs != null) {
            g.writeFieldName("goToAnimationDurationMs")
            g.writeNumber(goToAnimationDurationMs)
        } else {
            g.writeNullField("goToAnimationDurationMs")
        }

        g.writeFieldName("ignoreAspectRatio")
        g.writeBoolean(ignoreAspectRatio)
    }

    companion object {
        /**
         * A missing key falls back to the same default as the constructor. For the two durations,
         * node.get returns a NullNode for an explicit null. The isNull check keeps that as null,
         * so asDouble or asInt never turns it into 0.
         */
        fun parse(node: ObjectNode): SpreadSwipeRendererOptions {
            return SpreadSwipeRendererOptions(
                direction = node.get("direction")?.let { Axis.Companion.parse(it) } ?: Axis.X,
                enablePageSpreadCenterSupport = node.get("enablePageSpreadCenterSupport")?.asBoolean() ?: true,
                minMarginBetweenSpreads = node.get("minMarginBetweenSpreads")?.asInt() ?: 24,
                pageBackgroundColor = node.get("pageBackgroundColor")?.asText() ?: "transparent",
                rubberBandElasticity = node.get("rubberBandElasticity")?.asDouble() ?: 0.65,
                useWindowDimensionsForPageContainers = node.get("useWindowDimensionsForPageContainers")?.asBoolean() ?: true,
                animationDurationMs = node.get("animationDurationMs")?.takeIf { !it.isNull }?.asDouble(),
                disableAnimations = node.get("disableAnimations")?.asBoolean() ?: false,
                goToAnimationDurationMs = node.get("goToAnimationDurationMs")?.takeIf { !it.isNull }?.asInt(),
                ignoreAspectRatio = node.get("ignoreAspectRatio")?.asBoolean() ?: false,
            )
        }
    }
}
