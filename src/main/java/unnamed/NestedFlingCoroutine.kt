/*
 * Dispatches a fling through the view holder's dispatcher, with the velocity in one argument and
 * zero in the other.
 */
package unnamed

import androidx.compose.ui.viewinterop.AndroidViewHolder

class NestedFlingCoroutine(
    private val reverse: Boolean,
    private val holder: AndroidViewHolder,
    private val velocity: Velocity
) {
    suspend fun run() {
        // When reverse is false, zero goes first and the velocity second; when it is true, the
        // order is swapped.
        if (!reverse) {
            holder.dispatcher.fling(
                Velocity.Zero,
                velocity
            )
        } else {
            holder.dispatcher.fling(
                velocity,
                Velocity.Zero
            )
        }
    }
}
