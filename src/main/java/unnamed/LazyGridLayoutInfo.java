/*
 * Reports the grid state's latest measure result to lazy-layout code. Item counts and indexes come
 * from GridMeasureResult, and the span count comes from the item provider.
 */
package unnamed;

import java.util.Collection;

public final class LazyGridLayoutInfo implements LazyLayoutInfo {
    public final ScrollStopper stateHolder;

    public LazyGridLayoutInfo(ScrollStopper scrollStopper) {
        this.stateHolder = scrollStopper;
    }

    @Override
    public final int getLastVisibleItemIndex() {
        return ((LazyGridItemInfo) (GridIndex) ListUtilsKt.last(((GridMeasureResult) this.stateHolder.getLayoutInfo()).items)).index;
    }

    @Override
    public final boolean hasVisibleItems() {
        return !((Collection) ((GridMeasureResult) this.stateHolder.getLayoutInfo()).items).isEmpty();
    }

    @Override
    public final int getSpanCount() {
        return this.stateHolder.itemProvider.getSpanCount();
    }

    @Override
    public final int getTotalItemCount() {
        return ((GridMeasureResult) this.stateHolder.getLayoutInfo()).totalItemCount;
    }

    @Override
    public final int getVisibleLineCount() {
        ScrollStopper scrollStopper = this.stateHolder;
        if (((GridMeasureResult) scrollStopper.getLayoutInfo()).items.isEmpty()) {
            return 0;
        }
        // Fitting lines are the viewport size divided by the average line size, with a minimum of
        // 1. For example, 1000 / 300 gives 3, and 200 / 300 gives 0, which is raised to 1. An
        // average of 0 returns 1 before any division happens.
        int singleAxisViewportSize = GridLayoutUtils.getSingleAxisViewportSize(scrollStopper.getLayoutInfo());
        int visibleLinesAverageMainAxisSize = GridMeasureUtils.visibleLinesAverageMainAxisSize(scrollStopper.getLayoutInfo());
        return visibleLinesAverageMainAxisSize == 0 ? 1 : RangeUtil.coerceAtLeast(singleAxisViewportSize / visibleLinesAverageMainAxisSize, 1);
    }
}
