/*
 * Draws a horizontal line that fills the available width, as a Box with the given height and
 * background colour. A nonzero startIndent adds start padding after the caller's modifier. A
 * Dp.Hairline thickness is turned into one physical pixel.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A composable that displays a single line with a color and size, which can be offset via [startIndent]
 */
@Composable
fun Divider(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
    thickness: Dp = 1.dp,
    startIndent: Dp = 0.dp
) {
    // With zero indent the caller's modifier is used as is. With an indent the padding comes
    // before fillMaxWidth, so the line starts after the indent.
    val indentMod = if (startIndent.value == 0f) {
        modifier
    } else {
        val startIndentModifier = Modifier.padding(start = startIndent)
        modifier.then(startIndentModifier)
    }
    // At a density of 2.0, for example, this gives 0.5.dp, which is one pixel.
    val targetThickness = if (thickness == Dp.Hairline) {
        (1f / LocalDensity.current.density).dp
    } else {
        thickness
    }
    Box(
        indentMod
            .fillMaxWidth()
            .height(targetThickness)
            .background(color = color)
    )
}
