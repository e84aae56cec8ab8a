package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessListView extends PartitionedList implements RandomAccess {
    public RandomAccessListView(List list, int i) {
        super(list, i);
    }
}
