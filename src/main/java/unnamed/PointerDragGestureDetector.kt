/*
 * Provides pointer helpers that run inside an AwaitPointerEventScope. awaitDragOrUp waits for one
 * pointer to pass touch slop. If it does not, it reports whether the pointer was lifted or
 * cancelled. awaitNextDown waits for a later press that comes no sooner than the double-tap
 * minimum time after a first release.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed

@Suppress("UNCHECKED_CAST")
suspend fun AwaitPointerEventScope.awaitDragOrUp(
    pointerId: PointerId,
    overSlop: qm9
): DragOutcome {
    val change = awaitTouchSlopOrCancellation(
        pointerId,
        TouchSlopHandler(overSlop, 1) as (PointerInputChange, Offset) -> Unit
    )
    // The packed offset equals the unspecified marker until a slop has been reported
    if (change != null && (overSlop.a and 0x7fffffff7fffffffL) != 9205357640488583168L) {
        return DragOutcome.Drag
    }
    // When no drag was seen, the first change of the current event decides the result. A lift
    // counts as Up even if it was already consumed, and anything else counts as Cancel.
    val up = currentEvent.changes.first()
    return if (up.changedToUpIgnoreConsumed()) {
        // Consuming the release keeps other handlers from treating the same up event as unhandled.
        up.consume()
        DragOutcome.Up
    } else {
        DragOutcome.Cancel
    }
}

suspend fun AwaitPointerEventScope.awaitNextDown(firstUp: PointerInputChange): PointerInputChange {
    val minUptime = firstUp.uptimeMillis + viewConfiguration.doubleTapMinTimeMillis
    var change: PointerInputChange
    do {
        // Earlier downs are skipped. For example, with firstUp at 1000 ms and a 40 ms minimum, a
        // down at 1030 ms is discarded and one at 1045 ms is returned.
        change = awaitFirstDown()
    } while (change.uptimeMillis < minUptime)
    return change
}
