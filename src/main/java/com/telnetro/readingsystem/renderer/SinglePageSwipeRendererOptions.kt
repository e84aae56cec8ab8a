/*
 * Holds the swipe renderer's settings and converts them to and from JSON. parse fills each
 * constructor argument from a key of a Jackson ObjectNode and uses the same default as the
 * constructor when the key is absent. serialize writes every key back as a bare field inside an
 * object the caller has already opened. The two optional durations are the only values written as
 * explicit JSON null, and parse maps that null back to Kotlin null, so an unset duration stays
 * unset across a round trip.
 */
package com.telnetro.readingsystem.renderer

import com.telnetro.core.base.Axis
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * Options for the single page swipe renderer.
 *
 * @property direction Axis in which the user swipes to go to the next or previous page.
 * @property animationDurationMs Duration of the swipe animation, in milliseconds.
 * @property disableAnimations When set to true, no animations will occur.
 */
data class SinglePageSwipeRendererOptions(
    val direction: Axis = Axis.X,
    val minMarginBetweenPages: Int = 24,
    val pageBackgroundColor: String = "transparent",
    val rubberBandElasticity: Double = 0.65,
    val showPageBackgroundShadow: Boolean = false,
    val useWindowDimensionsForPageContainers: Boolean = true,
    val animationDurationMs: Double? = null,
    val disableAnimations: Boolean = false,
    val goToAnimationDurationMs: Int? = null,
    val ignoreAspectRatio: Boolean = false
) {

    companion object {
        fun parse(json: ObjectNode): SinglePageSwipeRendererOptions {
            // Missing keys take the defaults shown. The two duration keys also accept an explicit
            // null: takeIf turns it into Kotlin null, whereas asDouble or asInt on a null node
            // would give 0. For example, {"animationDurationMs": null, "goToAnimationDurationMs":
            // 300} gives animationDurationMs null and goToAnimationDurationMs 300, with every
            // other value at its default.
            return SinglePageSwipeRendererOptions(
                direction = json["direction"]?.let { Axis.parse(it) } ?: Axis.X,
                minMarginBetweenPages = json["minMarginBetweenPages"]?.asInt() ?: 24,
                pageBackgroundColor = json["pageBackgroundColor"]?.asText() ?: "transparent",
                rubberBandElasticity = json["rubberBandElasticity"]?.asDouble() ?: 0.65,
                showPageBackgroundShadow = json["showPageBackgroundShadow"]?.asBoolean() ?: false,
                useWindowDimensionsForPageContainers = json["useWindowDimensionsForPageContainers"]?.asBoolean() ?: true,
                animationDurationMs = json["animationDurationMs"]?.takeIf { !it.isNull }?.asDouble(),
                disableAnimations = json["disableAnimations"]?.asBoolean() ?: false,
                goToAnimationDurationMs = json["goToAnimationDurationMs"]?.takeIf { !it.isNull }?.asInt(),
                ignoreAspectRatio = json["ignoreAspectRatio"]?.asBoolean() ?: false
            )
        }
    }

    /**
     * Writes fields only, with no enclosing braces, so it must be called between the caller's
     * writeStartObject and writeEndObject. The key order matches parse, but parse looks keys up by
     * name and does not depend on that order.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("direction")
        direction.serialize(generator)

        generator.writeFieldName("minMarginBetweenPages")
        generator.writeNumber(minMarginBetweenPages)

        generator.writeFieldName("pageBackgroundColor")
        generator.writeString(pageBackgroundColor)

        generator.writeFieldName("rubberBandElasticity")
        generator.writeNumber(rubberBandElasticity)

        generator.writeFieldName("showPageBackgroundShadow")
        generator.writeBoolean(showPageBackgroundShadow)

        generator.writeFieldName("useWindowDimensionsForPageContainers")
        generator.writeBoolean(useWindowDimensionsForPageContainers)

        // An unset duration is written as "animationDurationMs": null instead of being omitted.
        // parse reads both an explicit null and a missing key back as null.
        if (animationDurationMs != null) {
            generator.writeFieldName("animationDurationMs")
            generator.writeNumber(animationDurationMs)
        } else {
            generator.writeNullField("animationDurationMs")
        }

        generator.writeFieldName("disableAnimations")
        generator.writeBoolean(disableAnimations)

        // Follows the same rule as animationDurationMs, but the value is an Int, so 300 is written
        // as the integer 300.
        if (goToAnimationDurationMs != null) {
            generator.writeFieldName("goToAnimationDurationMs")
            generator.writeNumber(goToAnimationDurationMs)
        } else {
            generator.writeNullField("goToAnimationDurationMs")
        }

        generator.writeFieldName("ignoreAspectRatio")
        generator.writeBoolean(ignoreAspectRatio)
    }
}
