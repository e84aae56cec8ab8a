/*
 * Settles an anchored drag at the anchor picked for a release velocity, either jumping straight
 * there or animating from the current offset.
 */
package unnamed

internal class DragSettleAnimation(
    private val anchoredDragState: AnchoredDragState<*>,
    private val velocityThreshold: Float
) {

    suspend operator fun invoke(
        dragScope: DragScope,
        anchors: DraggableAnchors<*>,
        velocity: Any?
    ) {
        val latestAnchors = anchors as DraggableAnchorsImpl<*>
        val targetAnchor = latestAnchors.offsetFor(velocity)
        // A NaN target means no anchor applies, so the drag is left where it is.
        if (targetAnchor.isNaN()) return

        // An unset NaN offset starts the animation from zero.
        var prev = if (anchoredDragState.offset.isNaN()) 0f else anchoredDragState.offset
        // When the drag block rejects the derived anchor value, the offset snaps to the target
        // with no animation.
        if (!anchoredDragState.dragBlock((anchoredDragState.anchorsDerived.value as Number).toFloat())) {
            dragScope.dragTo(targetAnchor)
        } else {
            animate(prev, targetAnchor, velocityThreshold, anchoredDragState.animationSpec) { value, speed ->
                dragScope.dragTo(value, speed)
                prev = value
            }
        }
    }
}
