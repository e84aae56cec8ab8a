/*
 * Launches a VelocityLaunchBlock in the given scope with the given float; kind selects the target
 * type and the mode flag.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopeLaunchLambda(private val kind: Int, private val target: Any) {

    suspend operator fun invoke(scope: CoroutineScope, value: Float) {
        // Kind 0 casts target to DragStopTarget with flag 0, and any other kind casts it to
        // SwipeStopTarget with flag 1, so a target of the wrong type throws ClassCastException.
        when (kind) {
            0 -> {
                scope.launch(block = VelocityLaunchBlock(target as DragStopTarget, value, null, 0))
            }
            else -> {
                scope.launch(block = VelocityLaunchBlock(target as SwipeStopTarget, value, null, 1))
            }
        }
    }
}
