/*
 * An insertion-ordered set whose elements are keys of a persistent wj8 map, each mapped to a cb6
 * holding its previous and next element, with head and tail naming the two ends. Single adds and
 * removes relink neighbours through map lookups and return a new set built from the updated map,
 * so contains and size come straight from the map. Bulk operations copy the set into a kl8
 * builder, apply the change there and build one new set.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

// Ordered set: each element maps to links to its neighbours, mj3.INSTANCE marks the chain's ends.
public final class PersistentOrderedSet extends w5 implements ol8 {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    public static final PersistentOrderedSet EMPTY;
    public final Object head;
    public final Object tail;
    public final wj8 map;

    static {
        $stable = 8;
        mj3 sentinel = mj3.INSTANCE;
        wj8.Companion.getClass();
        EMPTY = new PersistentOrderedSet(sentinel, sentinel, wj8.a.a());
    }

    public PersistentOrderedSet(Object head, Object tail, wj8 map) {
        this.head = head;
        this.tail = tail;
        this.map = map;
    }

    @Override
    public final ol8 add_2(Object element) {
        wj8 map = this.map;
        // Adding an element that is already present returns this set unchanged, so the element
        // keeps the position it was first inserted at.
        if (map.containsKey(element)) {
            return this;
        }
        if (isEmpty()) {
            // The first element becomes both head and tail and gets a cb6 built with no arguments.
            wj8 updated = map.put_2(element, new cb6());
            return new PersistentOrderedSet(element, element, updated);
        }
        Object tail = this.tail;
        // Appending relinks the old tail, keeping its previous link and pointing its next link at
        // the new element, and the new element's cb6 holds the old tail as previous. Example:
        // adding c to [a, b] stores b as (a, c) and c as (b), and c becomes the tail.
        Object tailValue = map.get(tail);
        // getClass() throws NullPointerException if the tail has no entry in the map, so the chain
        // and the map must stay in step.
        tailValue.getClass();
        cb6 tailLinks = (cb6) tailValue;
        wj8 updated = map.put_2(tail, new cb6(tailLinks.a, element)).put_2(element, new cb6(tail));
        return new PersistentOrderedSet(head, element, updated);
    }

    @Override
    public final ol8 addAll_3(Collection elements) {
        // The whole collection is applied to a builder seeded with this set, and build() is called
        // once at the end.
        kl8 builder = new kl8(this);
        builder.addAll(elements);
        return builder.build();
    }

    @Override
    public final boolean contains(Object element) {
        return map.containsKey(element);
    }

    @Override
    public final int getSize() {
        return map.d();
    }

    @Override
    public final Iterator iterator() {
        return new ll8(head, map);
    }

    @Override
    public final ol8 remove_2(Object element) {
        wj8 map = this.map;
        cb6 links = (cb6) map.get(element);
        // Removing an element that is absent returns this set unchanged.
        if (links == null) {
            return this;
        }
        Object previous = links.a;
        Object next = links.b;
        wj8 updated = map.remove_2(element);
        mj3 sentinel = mj3.INSTANCE;
        // The neighbours are joined around the removed element: previous takes next as its next
        // link, and next takes previous as its previous link. A sentinel neighbour means the
        // element sat at that end, so there is nothing to relink on that side. Example: removing b
        // from [a, b, c] stores a with next c and c with previous a.
        if (previous != sentinel) {
            Object previousValue = updated.get(previous);
            previousValue.getClass();
            cb6 previousLinks = (cb6) previousValue;
            updated = updated.put_2(previous, new cb6(previousLinks.a, next));
        }
        if (next != sentinel) {
            Object nextValue = updated.get(next);
            nextValue.getClass();
            cb6 nextLinks = (cb6) nextValue;
            updated = updated.put_2(next, new cb6(previous, nextLinks.b));
        }
        // Removing the only element leaves both ends at the sentinel, the same shape as the empty
        // set EMPTY.
        Object newHead = previous != sentinel ? head : next;
        // The head moves to the successor only when the removed element was first, and the tail
        // moves to the predecessor only when it was last.
        Object newTail = next != sentinel ? this.tail : previous;
        return new PersistentOrderedSet(newHead, newTail, updated);
    }

    @Override
    public final ol8 removeAll_2(Collection elements) {
        kl8 builder = new kl8(this);
        builder.removeAll(elements);
        return builder.build();
    }

    @Override
    public final ol8 retainAll_2(Collection elements) {
        kl8 builder = new kl8(this);
        builder.retainAll(elements);
        return builder.build();
    }

    @Override
    public final nl8 builder() {
        return new kl8(this);
    }

    @Override
    public final sj8 addAll_2(Collection elements) {
        // Forwards to addAll_3 and returns its result as the wider sj8 type.
        return addAll_3(elements);
    }

    public static final class Companion {
        public Companion(eo2 marker) {}
    }
}
