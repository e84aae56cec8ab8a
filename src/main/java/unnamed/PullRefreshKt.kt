package unnamed

import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Applies the pull refresh indicator's content drawing and layer transform,
 * which depend on [state] and [scale].
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
fun Modifier.pullRefreshIndicatorTransform(
    state: PullRefreshState,
    scale: Boolean = false
): Modifier = this.drawWithContent {
    drawContent()
}.graphicsLayer {
    // The layer is shifted down by a fixed 99 pixels every time.
    this.translationY = 99f
}
