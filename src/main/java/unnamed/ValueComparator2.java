/*
 * Orders SortableItem objects by their value field, using Comparisons.compareValues.
 */
package unnamed;

import java.util.Comparator;

public final class ValueComparator2 implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments must be SortableItem, or the cast throws ClassCastException.
        return Comparisons.compareValues(((SortableItem) a).value, ((SortableItem) b).value);
    }
}
