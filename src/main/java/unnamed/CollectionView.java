/*
 * Wraps a source object and changes behaviour by the kind given at construction. Kind 1 treats the
 * source as a plain Collection for G, M0_2, iterator and both toArray overloads. Kind 0 treats it
 * as an rz3 whose field e holds the entries and whose predicate f is applied to keys, both when
 * filtering in M0_2 and when removing. Other calls fall through to the superclass, except M0_2,
 * which casts the source to a Collection for every kind other than 0.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class CollectionView extends rb4 {
    public final int kind;
    public final Object source;

    public CollectionView(Object source, int kind) {
        super(13);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object G() {
        switch (kind) {
            case 1:
                return (Collection<?>) source;
            default:
                return super.G();
        }
    }

    @Override public final Collection<?> M0_2() {
        switch (kind) {
            case 0: {
                rz3 map = (rz3) source;
                tj7 container = map.e;

                return rq1.filter(container.b(), ws6.e(map.f));
            }
            default:
                return (Collection<?>) source;
        }
    }

    @Override public Iterator<?> iterator() {
        switch (kind) {
            case 1: {
                Collection<?> source = (Collection<?>) this.source;
                return new IteratorWrapper(source.iterator(), 2);
            }
            default:
                return super.iterator();
        }
    }

    @Override
    public boolean remove(Object o) {
        // For kind 0 only a Map.Entry can be removed, and only when its key is in the container
        // and passes map.f. Anything else returns false without touching the container. The
        // container's two-argument remove gets both key and value, so its result decides whether
        // an entry whose value differs is removed.
        switch (this.kind) {
            case 0: {
                rz3 map = (rz3) this.source;

                tj7 container = map.e;
                if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    if (
                        container.containsKey(entry.getKey())
                        && map.f.apply(entry.getKey())
                    ) {
                        return container.remove(entry.getKey(), entry.getValue());
                    }
                }
                return false;
            }
            default:
                return super.remove(o);
        }
    }

    @Override public Object[] toArray() {
        switch (kind) {
            case 1:
                // The array is sized from size() and handed to the typed overload, so both
                // overloads end in vz7.c for kind 1.
                return toArray(new Object[size()]);
            default:
                return super.toArray();
        }
    }

    @Override public Object[] toArray(Object[] array) {
        switch (kind) {
            case 1:
                return vz7.c(this, array);
            default:
                return super.toArray(array);
        }
    }
}
