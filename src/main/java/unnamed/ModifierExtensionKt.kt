/*
 * Makes a composable clickable while scaling it with a remembered Animatable that starts at 1f.
 * Taps go to a BounceClickAction built from the composition's coroutine scope, that Animatable and
 * onClick.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

@Suppress("UNCHECKED_CAST")
@Composable
fun Modifier.bounceClickable(
    onClick: () -> Unit
): Modifier {
    val scale = remember { Animatable(1f) }
    val scope = rememberCoroutineScope()

    return this.then(
        Modifier.scale(scale.value)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = remember(scope, scale, onClick) {
                    BounceClickAction(scope, scale, onClick, 16) as () -> Unit
                }
            )
    )
}
