/*
 * Wraps a collection's iterator with a one-element lookahead and a modification check. next and
 * remove compare the collection's current modification count with the one last recorded and throw
 * on mismatch. remove deletes the last returned element through the collection itself. Null marks
 * the end, so a null element from the underlying iterator stops iteration early.
 */
package unnamed;

import java.util.Iterator;

public final class TrackedIterator implements Iterator, KotlinMarker {
    public static final int $stable = 8;
    public final ModifiableCollection collection;
    public Object current;
    public final Iterator iterator;
    public int modCount;
    public Object upcoming;

    public TrackedIterator(ModifiableCollection modifiableCollection, Iterator<Object> it) {
        int modification;
        this.collection = modifiableCollection;
        this.iterator = it;
        modification = ModificationTracker.getModification(modifiableCollection);
        this.modCount = modification;
        // upcoming is still unset here, so current starts null and a remove before any next fails.
        this.current = this.upcoming;
        // Prefetches the first element; hasNext only inspects this field.
        this.upcoming = it.hasNext() ? it.next() : null;
    }

    @Override
    public final boolean hasNext() {
        if (this.upcoming != null) {
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        int modification;
        modification = ModificationTracker.getModification(this.collection);
        if (modification == this.modCount) {
            this.current = this.upcoming;
            Iterator it = this.iterator;
            this.upcoming = it.hasNext() ? it.next() : null;
            Object obj = this.current;
            // Stepping past the end leaves current null, which is reported as an illegal state.
            if (obj == null) {
                DispatchAdapter.throwIllegalState();
            }
            return obj;
        }
        ActionFactory.throwConcurrentModification();
        return null;
    }

    @Override
    public final void remove() {
        int modification;
        ModifiableCollection modifiableCollection = this.collection;
        modification = ModificationTracker.getModification(modifiableCollection);
        if (modification == this.modCount) {
            Object obj = this.current;
            if (obj == null) {
                DispatchAdapter.throwIllegalState();
                return;
            }
            modifiableCollection.remove(obj);
            this.current = null;
            // Resyncs after this iterator's own removal so the next call does not treat it as a
            // concurrent change. current was cleared above, so a second remove in a row fails.
            this.modCount = ModificationTracker.getModification(modifiableCollection);
            return;
        }
        ActionFactory.throwConcurrentModification();
    }
}
