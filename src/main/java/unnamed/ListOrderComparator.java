/*
 * Each compare scans the order list once for each argument, so one comparison can take two full
 * linear passes. An id listed more than once uses its first index.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * Orders items by the position of their id in the given list; ids missing from the list come
 * first.
 */
public final class ListOrderComparator<T extends ListItem> implements Comparator<T> {

    public final List<OrderEntry> order;

    public ListOrderComparator(List<OrderEntry> order) {
        this.order = order;
    }

    @Override
    public int compare(T o1, T o2) {
        // Example: for order ids 7 and 3, comparing id 3 with id 9 gives 1 against -1, so 9 sorts
        // first.
        Integer firstComparatorValue = -1;
        int index = 0;
        for (OrderEntry entry : order) {
            if (entry.id == o1.getId()) {
                firstComparatorValue = index;
                break;
            }
            index++;
        }
        Integer secondComparatorValue = -1;
        index = 0;
        for (OrderEntry entry : order) {
            if (entry.id == o2.getId()) {
                secondComparatorValue = index;
                break;
            }
            index++;
        }
        return ComparisonsKt.compareValues(firstComparatorValue, secondComparatorValue);
    }

}
