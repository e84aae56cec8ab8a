/*
 * Presents a multiset or a map as a Collection, and each call chooses which delegate method
 * answers according to kind. The Map constructor sets kind 2, while the multiset constructor takes
 * kind from its caller. Any kind other than 0 or 1 falls to the map branches, which cast delegate
 * to Map. Most methods forward directly, with count checks in the entry view and a
 * contains-then-remove pair for maps.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class WrappedCollection extends AbstractCollectionBase {
    public final Object delegate;
    // 0: element view of a multiset, 1: entry view of a multiset, 2: key view of a map
    public final int kind;
    public WrappedCollection(Map map) {
        // Only the map form checks its argument with checkNotNull; the multiset constructor stores
        // its argument as given.
        this.delegate = (Map) Preconditions4.checkNotNull(map);
        this.kind = 2;
    }

    public WrappedCollection(Multiset multiset, int kind) {
        this.delegate = multiset;
        this.kind = kind;
    }

    public Map asMap() {
        return (Map) this.delegate;
    }

    @Override
    public void clear() {
        switch (this.kind) {
            case 0:
                ((Multiset) this.delegate).clear();
                break;
            case 1:
                ((Multiset) this.delegate).clear();
                break;
            default:
                asMap().clear();
                break;
        }
    }

    @Override
    public final boolean contains(Object object) {
        Object obj;
        switch (this.kind) {
            case 0:
                obj = this.delegate;
                return ((Multiset) obj).contains(object);
            case 1:
                obj = this.delegate;
                if (object instanceof MultisetEntry) {
                    MultisetEntry entry = (MultisetEntry) object;
                    // An entry matches only when its count is positive and equals the multiset's
                    // count exactly: with a stored twice, (a, 2) is contained, but (a, 1) and (a,
                    // 0) are not.
                    if ((entry.getCount() > 0) && (((Multiset) obj).countOf(entry.getElement()) == entry.getCount())) {
                        return true;
                    }
                    return false;
                }
                return false;
            default:
                return asMap().containsKey(object);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Object multiset = this.delegate;
                return ((Multiset) multiset).containsAll(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return ((Multiset) this.delegate).isEmpty();
            case 2:
                return asMap().isEmpty();
        }
        // kind 1 falls through to the base class here, as containsAll does for every kind except
        // 0.
        return super.isEmpty();
    }

    @Override
    public Iterator iterator() {
        Object multiset;
        switch (this.kind) {
            case 0:
                multiset = this.delegate;
                return ((Multiset) multiset).elementIterator();
            case 1:
                multiset = this.delegate;
                return ((Multiset) multiset).entryIterator();
        }
        Iterator entryIterator = asMap().entrySet().iterator();
        // The map form walks entrySet, wrapped in MapEntryIterator2, rather than keySet.
        return new MapEntryIterator2(entryIterator, 0);
    }

    @Override
    public boolean remove(Object object) {
        boolean bool = false;
        switch (this.kind) {
            case 0:
                // Removing up to Integer.MAX_VALUE clears every occurrence in one call, and the
                // result is true when at least one was removed.
                int itemsRemoved = ((Multiset) this.delegate).removeUpTo(Integer.MAX_VALUE, object);

                if (itemsRemoved <= 0)
                    return false;

                bool = true;
                return bool;
            case 1:
                Object obj2 = this.delegate;
                // A non-entry object breaks out to return false, and a count of 0 also returns
                // false without touching the multiset.
                if (!(object instanceof MultisetEntry))
                    break;

                MultisetEntry entry = (MultisetEntry) object;
                Object obj = entry.getElement();
                int i = entry.getCount();
                if (i != 0)
                    bool = ((Multiset) obj2).removeExactly(i, obj);

                return bool;
            default:
                // Checking contains first lets a key mapped to null still report true, which the
                // return value of Map.remove alone could not show.
                if (contains(object)) {
                    asMap().remove(object);
                    return true;
                }
                return false;
        }

        return bool;
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0 :
                // kind 0 reports the entry set's size, while kind 1 uses distinctCount.
                return ((Multiset)this.delegate).entrySet().size();
            case 1 :
                return ((Multiset)this.delegate).distinctCount();
        }
        return asMap().size();
    }
}
