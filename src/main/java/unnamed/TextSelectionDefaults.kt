/*
 * Selection handles use one opaque color, and the selection background uses the same color at 40%
 * alpha.
 */
package unnamed
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.graphics.Color

private val LightColors = Color(0xFF4286F4)

val defaultTextSelectionColors = TextSelectionColors(
    handleColor = LightColors,
    backgroundColor = LightColors.copy(alpha = 0.4f)
)
