package unnamed

class TouchSelectionLambda(
    private val rawOffset: ClickCounter,
    private val manager: MouseSelectionHandler,
    private val selectionRegistrar: TouchSelectionHandler?,
) {
    /**
     * Waits for a down, updates the click count, then routes it to mouse or touch selection.
     */
    suspend fun PointerAwaitScope.selectTouch() {
        val event = SelectionGestureHelpers.awaitDown(this)
        // Only the first pointer change of the down event is tracked.
        val pointer = event.changes[0]
        with(rawOffset) {
            val previousPointer = prevClick
            if (previousPointer != null &&
                pointer.uptimeMillis - previousPointer.uptimeMillis < viewConfiguration.longPressTimeoutMillis &&
                SelectionGestureHelpers.distanceIsTolerable(viewConfiguration, previousPointer, pointer)
            ) {
                // Increment the click count if within a reasonable proximity in time and space of
                // the prior click.
                clicks++
            } else {
                // Exceeded window of time or space from the prior click, reset the click count to 1.
                clicks = 1
            }

            // Update the click tracking to this press.
            prevClick = pointer

            val isMouseInput = PointerTypeChecks.isMouseOrTouchPad(event)
            // Mouse or touchpad input counts only with the primary button pressed and no change
            // already consumed.
            val isTouchPadAndPrimaryButtonsPressed =
                isMouseInput &&
                    PointerButtonChecks.isPrimaryPressed_aHzCx_E(event.buttons) &&
                    event.changes.none { it.isConsumed }

            when {
                isTouchPadAndPrimaryButtonsPressed -> {
                    SelectionGestureHelpers.mouseSelection(this@selectTouch, manager, rawOffset, event)
                }
                isMouseInput -> Unit // other mouse input is not handled here
                else -> {
                    // The click count has already been updated even when there is no touch
                    // handler.
                    if (selectionRegistrar == null) return@with
                    // A single click starts a fresh selection. Later clicks pass their count on.
                    if (rawOffset.clicks == 1) {
                        SelectionGestureHelpers.touchSelectionFirstPress(
                            this@selectTouch,
                            selectionRegistrar,
                            event,
                        )
                    } else {
                        SelectionGestureHelpers.touchSelectionSubsequentPress(
                            this@selectTouch,
                            selectionRegistrar,
                            event,
                            rawOffset.clicks,
                        )
                    }
                }
            }
        }
    }
}

/** Yields the elements of this sequence, or those of [defaultValue] when this one has none. */
fun <T> Sequence<T>.orIfEmpty(defaultValue: () -> Sequence<T>): Sequence<T> = sequence {
    // The receiver is iterated once per traversal. defaultValue is called only when the receiver
    // is empty.
    val iterator = this@orIfEmpty.iterator()
    if (iterator.hasNext()) {
        // Reuses the iterator already probed by hasNext, so the first element is not lost.
        yieldAll(iterator)
    } else {
        yieldAll(defaultValue().iterator())
    }
}
