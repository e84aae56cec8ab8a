/*
 * Runs drag blocks one at a time through a shared mutex at the given priority, and sets a dragging
 * flag in observable state while a block runs.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class DragGestureHandler(
    val onDrag: (Float) -> Unit,
) : c93 {

    private val dragging = mutableStateOf(false)

    private val dragScope = po2(this, 1)
    val dragMutex = vn7()

    override suspend fun a(
        priority: on7,
        block: suspend m83.() -> Unit,
    ) = coroutineScope {
        dragging.value = true
        dragMutex.mutateWith(dragScope, priority, block)
        dragging.value = false
    }
}
