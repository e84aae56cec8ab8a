/*
 * Set-typed view over a filtered multimap. get, getValuesFor and getAllValues cast the
 * superclass's collections to Set, and getBacking casts the backing map to SetBackingMap, so each
 * call works only when the backing map in use yields sets. createValuesView builds a
 * MultimapValuesView over this multimap with 0 as its second argument.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class SetMultimapImpl extends FilteredMultimap implements FilteredSetMultimap {
    @Override
    public final Set get(Object key) {
        return (Set) super.get(key);
    }

    @Override
    public final SetBackingMap getBacking() {
        return (SetBackingMap) backing;
    }

    @Override
    public final Set getValuesFor(Object key) {
        return (Set) super.getValuesFor(key);
    }

    @Override
    public final Set getAllValues() {
        return (Set) super.getAllValues();
    }

    public SetMultimapImpl(BackingMap backing, Predicate3 keyPredicate) {
        super(backing, keyPredicate);
    }

    @Override
    public final Collection createValuesView() {
        return new MultimapValuesView(this, 0);
    }
}
