/*
 * Animates the given float back to 0, suspending until the animation finishes or is cancelled.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
private suspend fun resetAnimation(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(0f)
}
