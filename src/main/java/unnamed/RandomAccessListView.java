/*
 * PartitionedList of the source list in partitions of the given size, tagged RandomAccess.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessListView extends PartitionedList implements RandomAccess {
    public RandomAccessListView(List source, int partitionSize) {
        super(source, partitionSize);
    }
}
