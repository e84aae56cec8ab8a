/*
 * Forwards pointer events to an interop view as motion events and tracks whether a dispatch is
 * under way. dispatchToView cancels as soon as any change is already consumed; otherwise it
 * converts the event using the layout origin mapped to root coordinates. After that, while
 * dispatching, it can consume all changes and sets the event's movement-suppression flag from
 * dispatchState. cancelDispatch sends a cancel only while dispatching and then resets the status.
 * Both paths throw an illegal-state error if layoutCoordinates is unset.
 */
package unnamed;

import java.util.List;

public final class PointerEventDispatcher extends PointerFilterBase {

    public final PointerInteropState dispatchState;

    /**
     * Starts as Unknown; cancelDispatch sets it to NotDispatching.
     */
    public DispatchState dispatchStatus = DispatchState.Unknown;
    public PointerEventData lastEvent;

    public PointerEventDispatcher(PointerInteropState state) {
        dispatchState = state;
    }

    public final void cancelDispatch(PointerEventData pointerEvent) {
        // Outside a dispatch nothing is sent and only the status is reset.
        if (dispatchStatus == DispatchState.Dispatching) {
            LayoutCoords coordinates = layoutCoordinates;

            if (coordinates != null) {
                OffsetValue.Companion.getClass();
                // The layout origin mapped to root coordinates is the offset used to place the
                // cancel event.
                MotionEventAdapter.toCancelMotionEventScope_d_4ec7I(pointerEvent, coordinates.localToRoot(OffsetValue.ZERO), new InteropStateLambda(dispatchState, 1));
            } else {
                ErrorHelper.throwIllegalState("layoutCoordinates not set");
                return;
            }
        }

        dispatchStatus = DispatchState.NotDispatching;
    }

    public final void dispatchToView(PointerEventData pointerEvent, boolean consumeChanges) {
        List<PointerChange> changes = pointerEvent.changes;
        int size = changes.size();
        // A single consumed change cancels the whole dispatch instead of forwarding a partial
        // event.
        for (int i = 0; i < size; i++) {
            if (changes.get(i).isConsumed()) {
                cancelDispatch(pointerEvent);
                return;
            }
        }
        LayoutCoords coordinates = layoutCoordinates;
        if (coordinates == null) {
            ErrorHelper.throwIllegalState("layoutCoordinates not set");
            return;
        }
        OffsetValue.Companion.getClass();
        PointerInteropState dispatchState = this.dispatchState;
        // The conversion callback receives both this dispatcher and dispatchState; dispatchStatus
        // is read only after this call.
        MotionEventAdapter.toMotionEventScope_d_4ec7I(pointerEvent, coordinates.localToRoot(OffsetValue.ZERO), new LambdaSwitch(20, this, dispatchState));

        if (dispatchStatus == DispatchState.Dispatching) {
            // consumeChanges marks every change consumed, not only some.
            if (consumeChanges) {
                int size2 = changes.size();
                for (int i = 0; i < size2; i++) {
                    changes.get(i).consume();
                }
            }
            InternalPointerEventData internalEvent = pointerEvent.internalEvent;
            if (internalEvent != null) {
                // Movement consumption is suppressed exactly when disallowIntercept is false.
                internalEvent.suppressMovementConsumption = !dispatchState.disallowIntercept;
            }
        }
    }
}
