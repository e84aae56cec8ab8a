/*
 * Computes snapping distances for a scrollable layout, reading a grid layout when kind is 0 and a
 * list layout for any other kind. calculateSnapOffset scans the visible items for the nearest snap
 * position on each side and lets the fling velocity and density choose between them.
 * calculateApproachOffset subtracts one average visible item size from the fling's magnitude. Both
 * methods read the layout info anew on each call, and the source must be of the layout type that
 * kind selects, or the casts fail.
 */
package unnamed;

import java.util.List;

public final class SnapDistanceCalculator implements SnapOffsetProvider {
    /**
     * A value of 0 selects the grid branch; every other value selects the list branch.
     */
    public final int kind;
    public final ScrollableLayoutState source;
    public final SnapPositionSpec snapSpec;

    public SnapDistanceCalculator(ScrollableLayoutState source, SnapPositionSpec snapSpec, int kind) {
        this.kind = kind;
        this.source = source;
        this.snapSpec = snapSpec;
    }

    @Override
    public final float calculateSnapOffset(float flingVelocity) {
        int kind = this.kind;
        ScrollableLayoutState source = this.source;
        int i = 0;
        // bestPositive tracks the smallest non-negative distance and bestNegative the largest
        // non-positive one. With no visible items they stay at the infinities.
        float bestPositive = Float.POSITIVE_INFINITY;
        float bestNegative = Float.NEGATIVE_INFINITY;
        switch (kind) {
            case 0:
                ScrollStopper scroller = (ScrollStopper) source;
                List visibleItems = ((GridMeasureResult) scroller.getLayoutInfo()).visibleItemsInfo;
                for (int size = visibleItems.size(); i < size; i++) {
                    GridIndex item = (GridIndex) visibleItems.get(i);
                    // Viewport size, offsets, padding and orientation are read from
                    // getLayoutInfo() on every iteration, while density at the end comes from
                    // layoutInfoState.getValue().
                    int viewportSize = GridSnapLayout.getSingleAxisViewportSize(scroller.getLayoutInfo());
                    int viewportStartOffset = -((GridMeasureResult) scroller.getLayoutInfo()).viewportStartOffset;
                    int viewportEndOffset = ((GridMeasureResult) scroller.getLayoutInfo()).viewportEndOffset;
                    int itemSize = GridSnapLayout.sizeOnMainAxis(item, ((GridMeasureResult) scroller.getLayoutInfo()).orientation);
                    int itemOffset = GridSnapLayout.offsetOnMainAxis(item, ((GridMeasureResult) scroller.getLayoutInfo()).orientation);
                    int itemIndex = ((MeasuredGridItem) item).index;
                    int beforeContentPadding = ((GridMeasureResult) scroller.getLayoutInfo()).beforeContentPadding;
                    float distance = SnapDistances.calculateDistanceToDesiredSnapPosition(viewportSize, viewportStartOffset, viewportEndOffset, itemSize, itemOffset, itemIndex, snapSpec, beforeContentPadding);
                    // A distance of exactly 0 updates both bounds. For distances -40, -5, 12 and
                    // 30, the result is bestNegative -5 and bestPositive 12.
                    if (distance <= 0.0f && distance > bestNegative) bestNegative = distance;
                    if (distance >= 0.0f && distance < bestPositive) bestPositive = distance;
                }
                // Through calculateFinalSnappingItem, the density and fling velocity decide how
                // calculateFinalOffset_Fhqu1e0 chooses between the two bounds.
                return SnapOffsets.calculateFinalOffset_Fhqu1e0(ListSnapLayout.calculateFinalSnappingItem(((GridMeasureResult) scroller.layoutInfoState.getValue()).density, flingVelocity), bestNegative, bestPositive);
            default:
                LazyListScroller scroller1 = (LazyListScroller) source;
                List visibleItems1 = ((ListMeasureResult) scroller1.getLayoutInfo()).visibleItemsInfo;
                for (int size = visibleItems1.size(); i < size; i++) {
                    ListItemInfo item = (ListItemInfo) visibleItems1.get(i);
                    MeasuredListItem lazyItem = item instanceof MeasuredListItem ? (MeasuredListItem) item : null;
                    // Items flagged excludedFromSnapping are skipped, so they never become a snap
                    // target.
                    if (lazyItem != null && lazyItem.excludedFromSnapping) continue;
                    int viewportSize = ListSnapLayout.getSingleAxisViewportSize(scroller1.getLayoutInfo());
                    int viewportStartOffset = -((ListMeasureResult) scroller1.getLayoutInfo()).viewportStartOffset;
                    int viewportEndOffset = ((ListMeasureResult) scroller1.getLayoutInfo()).viewportEndOffset;
                    int itemSize = ((MeasuredListItem) item).size;
                    int itemOffset = ((MeasuredListItem) item).offset;
                    int itemIndex = ((MeasuredListItem) item).index;
                    int beforeContentPadding = ((ListMeasureResult) scroller1.getLayoutInfo()).beforeContentPadding;
                    float distance = SnapDistances.calculateDistanceToDesiredSnapPosition(viewportSize, viewportStartOffset, viewportEndOffset, itemSize, itemOffset, itemIndex, snapSpec, beforeContentPadding);
                    if (distance <= 0.0f && distance > bestNegative) bestNegative = distance;
                    if (distance >= 0.0f && distance < bestPositive) bestPositive = distance;
                }
                return SnapOffsets.calculateFinalOffset_Fhqu1e0(ListSnapLayout.calculateFinalSnappingItem(((ListMeasureResult) scroller1.layoutInfoState.getValue()).density, flingVelocity), bestNegative, bestPositive);
        }
    }

    @Override
    public final float calculateApproachOffset(float flingVelocity) {
        int kind = this.kind;
        ScrollableLayoutState source = this.source;
        int i = 0;
        float magnitude = Math.abs(flingVelocity);
        if (kind == 0) {
            ScrollStopper scroller = (ScrollStopper) source;
            GridLayoutInfo state = scroller.getLayoutInfo();
            if (!((GridMeasureResult) state).visibleItemsInfo.isEmpty()) {
                List visibleItems = ((GridMeasureResult) state).visibleItemsInfo;
                int size = visibleItems.size();
                int totalMainAxisSize = 0;
                for (int j = 0; j < size; j++) {
                    totalMainAxisSize += GridSnapLayout.sizeOnMainAxis((GridIndex) visibleItems.get(j), ((GridMeasureResult) state).orientation);
                }
                // Integer division truncates, so sizes 100, 120 and 130 average to 116. With no
                // visible items, i stays 0 and the full velocity is returned.
                i = totalMainAxisSize / size;
            }
        } else {
            LazyListScroller scroller = (LazyListScroller) source;
            ListLayoutInfo state = scroller.getLayoutInfo();
            if (!((ListMeasureResult) state).visibleItemsInfo.isEmpty()) {
                List visibleItems = ((ListMeasureResult) state).visibleItemsInfo;
                int size = visibleItems.size();
                int totalSize = 0;
                for (int j = 0; j < size; j++) {
                    totalSize += ((MeasuredListItem) (ListItemInfo) visibleItems.get(j)).size;
                }
                i = totalSize / size;
            }
        }
        // Subtracts the average size from the magnitude, floors the result at 0 and restores the
        // sign. A velocity of -1000 with average 116 gives -884, while a velocity of 50 gives 0.
        return RangeUtils.coerceAtLeast(magnitude - i, 0.0f) * Math.signum(flingVelocity);
    }
}
