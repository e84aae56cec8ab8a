/*
 * Draws the backdrop behind a reader's top app bar, which fades between opaque and invisible as
 * the mode switches between Visible and Hidden. One transition drives three alpha animations, so
 * the two drop shadows and the background colour move in step. The box keeps its size in both
 * modes; only its paint changes.
 */
package unnamed

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReaderTopAppBarBackground(
    mode: ReaderMode,
    defaultBackgroundColor: Color,
    modifier: Modifier = Modifier
) {
    // updateTransition remembers the current state and animates every child value toward the new
    // mode whenever mode changes on recomposition.
    val transition = updateTransition(mode)
    // Shadows and background fade in together with the mode
    val outerShadowAlpha = transition.animateFloat { state ->
        when (state) {
            // The outer, wider shadow peaks at 8% black.
            ReaderMode.Visible -> 0.08f
            ReaderMode.Hidden -> 0.0f
        }
    }
    val innerShadowAlpha = transition.animateFloat { state ->
        when (state) {
            // The inner, tighter shadow stays at half the outer alpha, 0.04 against 0.08.
            ReaderMode.Visible -> 0.04f
            ReaderMode.Hidden -> 0.0f
        }
    }
    val backgroundAlpha = transition.animateFloat { state ->
        when (state) {
            ReaderMode.Visible -> 1.0f
            // At zero the background is fully transparent, so whatever lies beneath shows through.
            ReaderMode.Hidden -> 0.0f
        }
    }
    // Modifier order matters: the bottom padding comes before the shadows and background, so its
    // 8.dp lies outside the painted area. The insets padding follows the background, so the colour
    // also spans the status bar, and the 56.dp height sits below it.
    Box(
        modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .dropShadow(
                RectangleShape,
                Shadow(8.dp, Color.Black.copy(alpha = outerShadowAlpha.value), 0.dp, DpOffset(0.dp, 2.dp))
            )
            .dropShadow(
                RectangleShape,
                Shadow(4.dp, Color.Black.copy(alpha = innerShadowAlpha.value), 2.dp, DpOffset(0.dp, 1.dp))
            )
            .background(defaultBackgroundColor.copy(alpha = backgroundAlpha.value))
            .windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
            .height(56.dp)
    )
}
