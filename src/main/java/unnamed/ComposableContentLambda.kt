/*
 * Wraps a composable body as a plain (Composer, Int) -> Unit so it can be passed where a compiled
 * composable lambda is expected. Index 0 shows the composable held in contentState inside a Box
 * whose semantics are not a traversal group. Any other index draws the ic_back icon tinted with
 * the Color held in contentState.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics

class ComposableContentLambda(
    private val index: Int,
    private val contentState: State<*>
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // A composable lambda is compiled to a function taking the composer and the change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    private val content: @Composable () -> Unit = {
        if (index == 0) {
            Box(modifier = Modifier.semantics {
                isTraversalGroup = false
            }) {
                @Suppress("UNCHECKED_CAST")
                (contentState.value as @Composable () -> Unit)()
            }
        } else {
            Icon(
                painter = painterResource(id = DrawableIds.ic_back),
                contentDescription = null,
                tint = contentState.value as Color,
            )
        }
    }
}
