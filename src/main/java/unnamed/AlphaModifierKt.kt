/*
 * Wraps the modifier in a clipping graphics layer at the given opacity, and returns it unchanged
 * when alpha is exactly 1.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

fun Modifier.alpha(alpha: Float) =
    if (alpha == 1f) {
        this
    } else {
        this.graphicsLayer(alpha = alpha, clip = true)
    }
