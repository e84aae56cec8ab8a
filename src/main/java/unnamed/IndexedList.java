package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * A List marked for fast random access that adds atIndex lookup.
 */
public interface IndexedList extends List, RandomAccess {
    IndexedList atIndex(int index);
}
