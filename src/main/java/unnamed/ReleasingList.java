/*
 * An ArrayList of Node that notifies nodes as they leave it. Removal by index, by object or
 * through removeAll goes through removeAndRelease, and clear goes through releaseAll, so each of
 * these calls release() on the nodes taken out. set and replaceAll go through replaceItem, which
 * calls replacedBy() on the node overwritten. clone builds a new list from each node's copy().
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public class ReleasingList extends ArrayList {
    @SafeVarargs
    public ReleasingList(Node... els) {
        // Nodes are added in argument order; none is released or copied.
        super(Arrays.asList(els));
    }

    @Override // java.util.ArrayList
    public ReleasingList clone() {
        // The new list starts with a capacity equal to this list's size and receives the copy() of
        // each node in order, leaving this list unchanged.
        ReleasingList cloned = new ReleasingList(size());
        Iterator it = iterator();
        while (it.hasNext()) {
            Node node = (Node) it.next();
            cloned.add((Node) node.copy());
        }
        return cloned;
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public Object remove(int index) {
        return removeAndRelease(index);
    }

    public Node removeAndRelease(int index) {
        Node removed = (Node) super.remove(index);
        // The node is released only after it is out of the list.
        removed.release();
        return removed;
    }

    public void releaseAll() {
        Iterator it = iterator();
        while (it.hasNext()) {
            Node node = (Node) it.next();
            node.release();
        }
    }

    @Override // java.util.AbstractCollection, java.util.ArrayList, java.util.AbstractList, java.util.List, java.util.Collection
    public final void clear() {
        // Nodes are released while still in the list, then the list is emptied.
        releaseAll();
        super.clear();
    }

    public Node replaceItem(int index, Node replacement) {
        // A null replacement is rejected before the list changes.
        Validate.notNull(replacement);
        Node orig = (Node) super.set(index, replacement);
        orig.replacedBy(replacement);
        return orig;
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public Object set(int index, Object replacement) {
        return replaceItem(index, (Node) replacement);
    }

    @Override // java.util.AbstractCollection, java.util.ArrayList, java.util.AbstractList, java.util.List, java.util.Collection
    public final boolean remove(Object o) {
        // indexOf matches by equals, and only the first match is removed.
        int i = super.indexOf(o);
        if (i == -1) {
            return false;
        }
        removeAndRelease(i);
        return true;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean removeAll(Collection c) {
        boolean ret = false;
        // Each element of c removes at most one entry; the result is true if any removal happened.
        for (Object o : c) {
            ret |= remove(o);
        }
        return ret;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeIf(Predicate filter) {
        boolean ret = false;
        Iterator<Node> it = iterator();
        while (it.hasNext()) {
            Node node = it.next();
            if (filter.test(node)) {
                it.remove();
                ret = true;
            }
        }
        return ret;
    }

    @Override // java.util.ArrayList, java.util.List
    public final void replaceAll(UnaryOperator operator) {
        // Each operator result passes through replaceItem, so a null result fails there while
        // earlier slots stay replaced.
        for (int i = 0; i < size(); i++) {
            replaceItem(i, (Node) operator.apply(get(i)));
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean retainAll(Collection c) {
        boolean ret = false;
        Iterator it = iterator();
        while (it.hasNext()) {
            Node node = (Node) it.next();
            if (!c.contains(node)) {
                it.remove();
                ret = true;
            }
        }
        return ret;
    }

    @Override // java.util.AbstractCollection, java.lang.Object
    public final String toString() {
        return (String) stream().map(new MappingFunction(18)).collect(StringUtilities.joining("\n"));
    }

    public ReleasingList() {
    }

    public ReleasingList(int initialCapacity) {
        super(initialCapacity);
    }

    public ReleasingList(Collection<Node> nodes) {
        super(nodes);
    }

    public ReleasingList(List<Node> nodes) {
        super(nodes);
    }
}
