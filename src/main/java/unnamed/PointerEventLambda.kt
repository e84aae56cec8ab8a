/*
 * Follows a Compose pointer gesture and walks an Android view tree. trackPointer writes the
 * followed pointer's id and position into the tracker on each event. collectViews visits a view,
 * then each of its descendants.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.core.view.descendants

// Follows the tracked pointer until every pointer has been released.
suspend fun AwaitPointerEventScope.trackPointer(tracker: PointerTracker) {
    // With requireUnconsumed = false, a press already consumed elsewhere still starts tracking.
    val down = awaitFirstDown(requireUnconsumed = false)
    tracker.pointerId = down.id
    tracker.position = down.position

    var event = awaitPointerEvent()
    while (true) {
        val pressedChanges = event.changes.filter { it.pressed }
        // The tracked pointer is kept while it stays pressed. If it lifts, the first other pressed
        // pointer takes over.
        val target = pressedChanges.firstOrNull { it.id == tracker.pointerId } ?: pressedChanges.firstOrNull()
        if (target != null) {
            tracker.pointerId = target.id
            tracker.position = target.position
        }

        if (pressedChanges.isEmpty()) {
            break
        }

        event = awaitPointerEvent()
    }

    // The id -1 is written once no pointer stays pressed, and the last position is left in place.
    tracker.pointerId = PointerId(-1L)
}

suspend fun Collector.collectViews(view: View) {
    visit(view)
    if (view is ViewGroup) {
        visitAll(view.descendants.iterator())
    }
}
