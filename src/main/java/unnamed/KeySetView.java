/*
 * Presents the keys of a PersistentHashMap as a set. Membership and size are answered by the map
 * itself, and iteration walks from the map's root node.
 */
package unnamed;

import java.util.Iterator;

public final class KeySetView extends AbstractMutableSet implements SizedSet {
    public static final int $stable = 8;
    public final PersistentHashMap map;

    public KeySetView(PersistentHashMap map) {
        this.map = map;
    }

    @Override
    public final boolean contains(Object element) {
        return map.containsKey(element);
    }

    @Override
    public final int getSize() {
        return map.getSize();
    }

    @Override
    public final Iterator iterator() {
        return new PersistentHashMapIterator(map.root);
    }
}
