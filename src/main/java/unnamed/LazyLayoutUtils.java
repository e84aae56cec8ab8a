/*
 * Static helpers over LazyMeasuredItem: reading a placeable's parent data, counting placeables,
 * computing a main-axis size, and merging the in-range items into a list sorted by
 * indexComparator.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public abstract class LazyLayoutUtils {
    public static final Laminar indexComparator = new Laminar(23);

    public static final Object getParentData(LazyMeasuredItem item, int index) {
        return ((Placeable) item.getItems().get(index)).getParentData();
    }

    public static final int getPlaceablesCount(LazyMeasuredItem item) {
        return item.getItems().size();
    }

    public static final int mainAxisSizeWithSpacings(LazyMeasuredItem item, boolean isVertical) {
        return isVertical ? item.getCapacity() + item.getPosition() : item.getHeight() + item.getLastIndex();
    }

    public static final <T extends LazyMeasuredItem> List<T> updatedVisibleItems(int min, int max, List<? extends T> items, List<? extends T> sorted) {
        // An empty items list returns an empty list even when sorted has entries.
        if (items.isEmpty()) {
            return CollectionsKt2.emptyList();
        }
        // Starts from a mutable list of sorted's elements; in-range items are appended after them.
        List mutableList2 = ListUtilsKt.toMutableList((Collection) sorted);
        int size = items.size();
        for (int i = 0; i < size; i++) {
            T item = items.get(i);
            int index = item.getIndex();
            // The range is inclusive at both ends: min 3 and max 5 keep indexes 3, 4 and 5. An
            // item found in both lists appears twice.
            if (min <= index && index <= max) {
                mutableList2.add(item);
            }
        }
        // The combined list is reordered by indexComparator before it is returned.
        ListSortUtils.sortWith(mutableList2, indexComparator);
        return mutableList2;
    }
}
