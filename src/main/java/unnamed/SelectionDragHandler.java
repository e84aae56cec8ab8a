/*
 * Tracks a drag over a selection identified by the id from selectionIdProvider, using layout
 * coordinates from layoutProvider. startPosition and lastPosition start unspecified and dragDelta
 * starts at zero. onDrag adds each delta into dragDelta, and onCancel and onStop put both
 * positions back to unspecified when the id has no selection.
 */
package unnamed;

public final class SelectionDragHandler implements DragListener {
    public final ValueSupplier selectionIdProvider;
    public final ValueSupplier layoutProvider;

    /**
     * Position the drag started from; onDrag combines it with dragDelta and the layout's origin
     * shift.
     */
    public long startPosition;

    public long dragDelta;
    /**
     * Reference position that onDrag compares with the layout's current origin to find how far the
     * layout has moved.
     */
    public long lastPosition;

    public SelectionDragHandler(ValueSupplier selectionIdProvider, ValueSupplier layoutProvider) {
        this.selectionIdProvider = selectionIdProvider;
        this.layoutProvider = layoutProvider;
        this.startPosition = PointOffset.UNSPECIFIED;
        this.lastPosition = PointOffset.UNSPECIFIED;
        this.dragDelta = PointOffset.ZERO;
    }

    @Override
    public final void onDragStart(DragStartInfo startInfo) {
        LayoutCoordinatesRef layoutCoordinates = (LayoutCoordinatesRef) this.layoutProvider.invoke();
        if (layoutCoordinates != null) {
            if (layoutCoordinates.isAttached()) {
                throw null;
            }
        } else if (SelectionKt.hasSelection(null, ((Number) this.selectionIdProvider.invoke()).longValue())) {
            // With no layout coordinates but an active selection, the drag restarts from zero
            // accumulated movement.
            this.dragDelta = PointOffset.ZERO;
            return;
        }
    }

    @Override
    public final void onDrag(long delta) {
        LayoutCoordinatesRef layoutCoordinates = (LayoutCoordinatesRef) this.layoutProvider.invoke();
        if (layoutCoordinates != null && layoutCoordinates.isAttached() && SelectionKt.hasSelection(null, ((Number) this.selectionIdProvider.invoke()).longValue())) {
            this.dragDelta = PointOffset.plus_MK_Hz9U(this.dragDelta, delta);
            // The origin shift is where toLocalPosition maps the zero offset, minus lastPosition;
            // it is then subtracted from start plus accumulated delta.
            long originShift = PointOffset.minus_MK_Hz9U(layoutCoordinates.toLocalPosition(PointOffset.ZERO), this.lastPosition);
            PointOffset.minus_MK_Hz9U(PointOffset.plus_MK_Hz9U(this.startPosition, this.dragDelta), originShift);
            throw null;
        }
    }

    @Override
    public final void onCancel() {
        if (SelectionKt.hasSelection(null, ((Number) this.selectionIdProvider.invoke()).longValue())) {
            throw null;
        }
        this.startPosition = PointOffset.UNSPECIFIED;
        this.lastPosition = PointOffset.UNSPECIFIED;
    }

    @Override
    public final void onStop() {
        if (SelectionKt.hasSelection(null, ((Number) this.selectionIdProvider.invoke()).longValue())) {
            throw null;
        }
        this.startPosition = PointOffset.UNSPECIFIED;
        this.lastPosition = PointOffset.UNSPECIFIED;
    }
}
