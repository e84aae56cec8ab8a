/*
 * Dispatches a suspending action chosen by kind, casting target to the type that kind expects and
 * passing value along; any kind other than 0 to 3 runs a ConnectionState mutation.
 */
package unnamed

import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel

@Suppress("UNCHECKED_CAST")
internal suspend fun runSuspendAction(kind: Int, target: Any, value: Float) {
    when (kind) {
        0 -> (target as AnchoredDragState<Any>).animateToClosestAnchor(value)
        1 -> (target as AnchoredDraggableState<Any>).animateTo(value)
        2 -> (target as AudioSummaryViewModel).userPreferences.setAudioSummaryPlaybackSpeed(value)
        3 -> (target as ProductCallback).draggableState.animateTo(value)
        else -> (target as ConnectionState).let { t -> t.mutator.mutate(block = PositionAnimation(t, value)) }
    }
}
