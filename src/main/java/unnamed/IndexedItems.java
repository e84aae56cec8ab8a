/*
 * Pairs a u95 copy of the item list with the index array, which is stored as given without
 * copying.
 */
package unnamed;

import java.util.List;

public final class IndexedItems {
    public final int[] indices;
    public final u95 items;

    public IndexedItems(List<io7> items, int[] indices) {
        this.items = u95.copyOf(items);
        this.indices = indices;
    }
}
