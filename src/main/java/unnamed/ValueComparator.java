/*
 * Orders sortable items by their sortKey field by passing both keys to compareValues.
 */
package unnamed;

import java.util.Comparator;

public final class ValueComparator implements Comparator {
    @Override
    public final int compare(Object sortableItem, Object sortableItem2) {
        return Comparisons.compareValues(((SortableItem) sortableItem).sortKey, ((SortableItem) sortableItem2).sortKey);
    }
}
