/*
 * Draws clickable surface content. First the modifier is given a minimum interactive size. The
 * background color is resolved for the tonal elevation with the current elevation overlay, then
 * combined with the shape, border and shadow into a surface modifier. That modifier becomes
 * clickable with a ripple, the shared interaction source and no click label or role. The content
 * sits centered in a box.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class SurfaceContentLambda constructor(
    private val modifier: Modifier,
    private val shape: Shape,
    private val backgroundColor: Color,
    private val tonalElevation: Dp,
    private val border: BorderStroke?,
    private val shadowElevation: Dp,
    private val interactionSource: MutableInteractionSource,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val content: @Composable () -> Unit
) {
  @Composable
  operator fun invoke() {
    val minTouchSize = modifier.minimumInteractiveComponentSize()
    val elevation = tonalElevation
    val color = surfaceColorAtElevation(backgroundColor, LocalElevationOverlay.current, elevation)
    val resolvedModifier = surfaceModifier(minTouchSize, shape, color,
      border, shadowElevation)
    val indication = ripple()
    val clickEnabled = enabled
    val clickAction = onClick
    val clickable = resolvedModifier.clickable(interactionSource = interactionSource, indication = indication,
      enabled = clickEnabled, onClickLabel = null, role = null, onClick = clickAction)
    // propagateMinConstraints measures the content with the box's minimum size, so it fills at
    // least the enlarged touch area.
    Box(modifier = clickable, contentAlignment = Alignment.Center, propagateMinConstraints = true) {
      content()
    }
  }
}
