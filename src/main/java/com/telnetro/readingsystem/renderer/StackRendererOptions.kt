/*
 * Holds the settings for a stack-style page renderer and converts them to and from JSON with
 * Jackson. serialize writes each property as a named field into a generator that is already inside
 * an object, so the caller opens and closes that object. parse reads the same field names from an
 * ObjectNode and falls back to the constructor defaults for fields that are absent. The two
 * nullable durations are always written, as JSON null when unset, and parse reads both null and
 * absence back as null, so they stay unset across a round trip.
 */
package com.telnetro.readingsystem.renderer

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

/**
 * The defaults here are repeated as literal fallbacks in parse, so changing one means changing the
 * other or parsed and constructed defaults drift apart.
 */
data class StackRendererOptions(
    val disable3dPerspective: Boolean = false,
    val fixDisappearingCharactersInChromeForAndroid: Boolean = false,
    val pageBackgroundColor: String = "#ffffff",
    val pageTurnShadowMaxOpacity: Double = 0.5,
    val perspectiveFactor: Double = 2.0,
    val rendererBackgroundShadowOpacity: Double = 0.2,
    val rubberBandElasticity: Double = 0.65,
    val showPageTurnShadow: Boolean = true,
    val showRendererBackgroundShadow: Boolean = true,
    val animationDurationMs: Double? = null,
    val disableAnimations: Boolean = false,
    val goToAnimationDurationMs: Int? = null,
    val ignoreAspectRatio: Boolean = false,
) {

    /**
     * Writes only field name and value pairs, never start or end object markers, so it can only be
     * called while the generator is positioned inside an open object.
     */
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("disable3dPerspective")
        generator.writeBoolean(disable3dPerspective)
        generator.writeFieldName("fixDisappearingCharactersInChromeForAndroid")
        generator.writeBoolean(fixDisappearingCharactersInChromeForAndroid)
        generator.writeFieldName("pageBackgroundColor")
        generator.writeString(pageBackgroundColor)
        generator.writeFieldName("pageTurnShadowMaxOpacity")
        generator.writeNumber(pageTurnShadowMaxOpacity)
        generator.writeFieldName("perspectiveFactor")
        generator.writeNumber(perspectiveFactor)
        generator.writeFieldName("rendererBackgroundShadowOpacity")
        generator.writeNumber(rendererBackgroundShadowOpacity)
        generator.writeFieldName("rubberBandElasticity")
        generator.writeNumber(rubberBandElasticity)
        generator.writeFieldName("showPageTurnShadow")
        generator.writeBoolean(showPageTurnShadow)
        generator.writeFieldName("showRendererBackgroundShadow")
        generator.writeBoolean(showRendererBackgroundShadow)
        // Writing an explicit null rather than skipping the field keeps the set of emitted field
        // names the same whatever the values are.
        if (animationDurationMs != null) {
            generator.writeFieldName("animationDurationMs")
            generator.writeNumber(animationDurationMs)
        } else {
            generator.writeNullField("animationDurationMs")
        }
        generator.writeFieldName("disableAnimations")
        generator.writeBoolean(disableAnimations)
        if (goToAnimationDurationMs != null) {
            generator.writeFieldName("goToAnimationDurationMs")
            generator.writeNumber(goToAnimationDurationMs)
        } else {
            generator.writeNullField("goToAnimationDurationMs")
        }
        generator.writeFieldName("ignoreAspectRatio")
        generator.writeBoolean(ignoreAspectRatio)
    }

    companion object {
        /**
         * Fields not named here are ignored, and no range checks are made, so an opacity of 3.0 or
         * a negative elasticity is accepted as given.
         */
        fun parse(node: ObjectNode): StackRendererOptions {
            // Only a missing field takes the default: a field present as JSON null still goes
            // through asBoolean, asText or asDouble, which Jackson turns into false, "null" or
            // 0.0.
            val disable3dPerspective = node.get("disable3dPerspective")?.asBoolean() ?: false
            val fixDisappearingCharactersInChromeForAndroid = node.get("fixDisappearingCharactersInChromeForAndroid")?.asBoolean() ?: false
            // Any JSON value is accepted as text, so a number such as 255 becomes the string "255"
            // with no check for a colour format.
            val pageBackgroundColor = node.get("pageBackgroundColor")?.asText() ?: "#ffffff"
            val pageTurnShadowMaxOpacity = node.get("pageTurnShadowMaxOpacity")?.asDouble() ?: 0.5
            val perspectiveFactor = node.get("perspectiveFactor")?.asDouble() ?: 2.0
            val rendererBackgroundShadowOpacity = node.get("rendererBackgroundShadowOpacity")?.asDouble() ?: 0.2
            val rubberBandElasticity = node.get("rubberBandElasticity")?.asDouble() ?: 0.65
            val showPageTurnShadow = node.get("showPageTurnShadow")?.asBoolean() ?: true
            val showRendererBackgroundShadow = node.get("showRendererBackgroundShadow")?.asBoolean() ?: true
            // Explicit JSON null and a missing field both map to null
            val animationDurationMs = node.get("animationDurationMs")?.takeIf { !it.isNull }?.asDouble()
            val disableAnimations = node.get("disableAnimations")?.asBoolean() ?: false
            // asInt drops any fraction, so a stored 250.9 reads back as 250, and a non-numeric
            // string reads as 0 rather than null.
            val goToAnimationDurationMs = node.get("goToAnimationDurationMs")?.takeIf { !it.isNull }?.asInt()
            val ignoreAspectRatio = node.get("ignoreAspectRatio")?.asBoolean() ?: false
            return StackRendererOptions(
                disable3dPerspective = disable3dPerspective,
                fixDisappearingCharactersInChromeForAndroid = fixDisappearingCharactersInChromeForAndroid,
                pageBackgroundColor = pageBackgroundColor,
                pageTurnShadowMaxOpacity = pageTurnShadowMaxOpacity,
                perspectiveFactor = perspectiveFactor,
                rendererBackgroundShadowOpacity = rendererBackgroundShadowOpacity,
                rubberBandElasticity = rubberBandElasticity,
                showPageTurnShadow = showPageTurnShadow,
                showRendererBackgroundShadow = showRendererBackgroundShadow,
                animationDurationMs = animationDurationMs,
                disableAnimations = disableAnimations,
                goToAnimationDurationMs = goToAnimationDurationMs,
                ignoreAspectRatio = ignoreAspectRatio,
            )
        }
    }
}
