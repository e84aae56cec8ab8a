package com.telnetro.readingsystem.renderer

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

/// Used for options for the `FlipBookRenderer`.
/// See `ReadingSystemRenderingOptions.FlipBook`.
data class FlipBookRendererOptions(
        /// When true, a workaround will be applied as the flipbook renderer may fail to render characters that span multiple characters
        /// when the text lang property is not set in the source EPUB.
        val fixDisappearingCharactersInChromeForAndroid: Boolean = false,
        /// Defaults to `true`. If `true`, FlipBookRendererSpread objects will be skipped in cases they only contain empty or
        /// hidden spread slots. The `spreadSlotsIndices` for FlipBookRendererSpread will shift accordingly.
        /// If `false`, the empty spread slots are always kept.
        val hideEmptySpreadSlots : Boolean = true,
        /// Color of the page backgrounds. Needs to match a solid background color in the layout to allow the reader view
        /// to hide scrollbars if showScrollbars is false. This value will not change the actual background color
        /// of the pages, that must be controlled in the layout. That is, EPUB files sets the background color in CSS.
        val pageBackgroundColor: String = "#ffffff",
        /// The opacity of shadow when turning a page
        val pageFoldShadowOpacity: Double = 0.5,
        /// The maximum opacity for the shadow when turning a page
        val pageTurnShadowMaxOpacity: Double = 0.2,
        /// Defaults to `2`. Has effect only for `FlipBookRenderer`. Increase to lessen the effect
        /// of the 3d-enhancing perspective and decrease to show a more dramatic effect.
        /// Known values are between 1 and 9. Setting a value below 1 will invert the corner curling effect when changing pages,
        /// while setting it to 0 will flatten the pages.
        val perspectiveFactor: Double = 2.0,
        /// The opacity for the background shadow of the flip book (which appears underneath the book)
        val rendererBackgroundShadowOpacity: Double = 0.2,
        /// Defaults to `0.65`. Has effect only for `FlipBookRenderer`. Adjust to match the rubber-band effect speed on the iPhone.
        val rubberBandElasticity: Double = 0.65,
        /// If set to true, a shadow will be displayed on top of the currently turned page.
        /// Note: This will cause the page turn to use 2d transforms instead of the default 3d transforms.
        val showPageFoldShadow: Boolean = false,
        /// If set to true, a shadow will be displayed beneath the currently turned page.
        val showPageTurnShadow: Boolean = true,
        /// If set to true, a shadow will be displayed underneath the book view.
        val showRendererBackgroundShadow: Boolean = true,
        /// Defaults to `null`: Decides the animation duration for both the page turn and go to animations, in milliseconds. The actual animation time used may be lower than the specified duration, based on drag and tap interaction.
        /// See `disableAnimations` for more information on disabling animations.
        val animationDurationMs : Double? = null,
        /// Defaults to `false`: By default, the flip book renderer will animate page turn animations both for flip, drags and programmatic navigation.
        /// If this property is set to `true`, the renderer will jump directly to the target page when flipping or navigating.
        /// Note: If the flip book is used in combination with a mobile screen reader, programmatic page navigation will still be animated even
        /// though this property is set to true. If a user disables text-to-speech, the option set override by this property will be applied.
        val disableAnimations : Boolean = false,
        /// Specifies the duration of the go to animation which is used in situations where the target page requested to go to
        /// occurs in a spread before the first page turn or after the last page turn. It is also used when jumping to a target very far
        /// away from the current position.
        val goToAnimationDurationMs : Int? = null,
        /// Defaults to `false`: The renderer expects rendered EPUB files to be 3/2 wide/high (i.e. `width = 1.5 * height`).
        /// This option can be used to disable this check.
        /// Only set to `true` to experiment with other aspect ratios than 3 / 2.
        /// You can control the viewport aspect ratio by using corresponding meta viewport attributes `width` and `height`:
        ///
        ///```
        ///<meta name="viewport" content="width=0.5, height=1.0, ..."/>
        ///```
        val ignoreAspectRatio : Boolean = false
) {

    companion object {
        /**
         * Builds options from a JSON object. Any absent key falls back to the same default the
         * constructor declares, so an empty object gives the default options.
         */
        fun parse(node: ObjectNode): FlipBookRendererOptions {

            // The elvis defaults cover only absent keys. An explicit JSON null arrives as a
            // NullNode, not Kotlin null, so asBoolean gives false, asDouble gives 0.0 and asText
            // gives "null". The two duration fields instead test isNull() != false, which holds
            // both for an absent key (the safe call yields null) and for JSON null, so both become
            // null. goToAnimationDurationMs is read with asInt, so 300.9 becomes 300.
            return FlipBookRendererOptions(fixDisappearingCharactersInChromeForAndroid = node.get("fixDisappearingCharactersInChromeForAndroid")?.asBoolean() ?: false,
hideEmptySpreadSlots = node.get("hideEmptySpreadSlots")?.asBoolean() ?: true,
pageBackgroundColor = node.get("pageBackgroundColor")?.asText() ?: "#ffffff",
pageFoldShadowOpacity = node.get("pageFoldShadowOpacity")?.asDouble() ?: 0.5,
pageTurnShadowMaxOpacity = node.get("pageTurnShadowMaxOpacity")?.asDouble() ?: 0.2,
perspectiveFactor = node.get("perspectiveFactor")?.asDouble() ?: 2.0,
rendererBackgroundShadowOpacity = node.get("rendererBackgroundShadowOpacity")?.asDouble() ?: 0.2,
rubberBandElasticity = node.get("rubberBandElasticity")?.asDouble() ?: 0.65,
showPageFoldShadow = node.get("showPageFoldShadow")?.asBoolean() ?: false,
showPageTurnShadow = node.get("showPageTurnShadow")?.asBoolean() ?: true,
showRendererBackgroundShadow = node.get("showRendererBackgroundShadow")?.asBoolean() ?: true,
animationDurationMs = if (node.get("animationDurationMs")?.isNull() != false) { null } else { node.get("animationDurationMs")?.asDouble() },
disableAnimations = node.get("disableAnimations")?.asBoolean() ?: false,
goToAnimationDurationMs = if (node.get("goToAnimationDurationMs")?.isNull() != false) { null } else { node.get("goToAnimationDurationMs")?.asInt() },
ignoreAspectRatio = node.get("ignoreAspectRatio")?.asBoolean() ?: false
)
        }
    }

    /**
     * Writes only the name/value pairs. The caller must already have started a JSON object and
     * must close it afterwards. Keys match the names parse looks up.
     */
    fun serialize(generator: JsonGenerator) {

        // Fields follow the constructor's declaration order. parse reads by name, so the order
        // does not affect reading the object back.
        generator.writeFieldName("fixDisappearingCharactersInChromeForAndroid")
        generator.writeBoolean(fixDisappearingCharactersInChromeForAndroid)
        generator.writeFieldName("hideEmptySpreadSlots")
        generator.writeBoolean(hideEmptySpreadSlots)
        generator.writeFieldName("pageBackgroundColor")
        generator.writeString(pageBackgroundColor)
        generator.writeFieldName("pageFoldShadowOpacity")
        generator.writeNumber(pageFoldShadowOpacity)
        generator.writeFieldName("pageTurnShadowMaxOpacity")
        generator.writeNumber(pageTurnShadowMaxOpacity)
        generator.writeFieldName("perspectiveFactor")
        generator.writeNumber(perspectiveFactor)
        generator.writeFieldName("rendererBackgroundShadowOpacity")
        generator.writeNumber(rendererBackgroundShadowOpacity)
        generator.writeFieldName("rubberBandElasticity")
        generator.writeNumber(rubberBandElasticity)
        generator.writeFieldName("showPageFoldShadow")
        generator.writeBoolean(showPageFoldShadow)
        generator.writeFieldName("showPageTurnShadow")
        generator.writeBoolean(showPageTurnShadow)
        generator.writeFieldName("showRendererBackgroundShadow")
        generator.writeBoolean(showRendererBackgroundShadow)
        // A null duration is written as an explicit JSON null rather than omitted. parse maps that
        // back to null, so a null value survives a round trip.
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
}
