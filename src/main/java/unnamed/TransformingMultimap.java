/*
 * A multimap view whose lists are made by mapping each value of the source multimap through a
 * KeyedValueTransform built from this view and the key. Both lookups and transformCollection use
 * the same mapping. Because the source results are cast to List, the source must return lists.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class TransformingMultimap extends BaseMultimap implements MultimapView {
    @Override
    public final List lookupTransformed(Object key) {
        return ListTransforms.transform((List) sourceMultimap.lookupTransformed(key), new KeyedValueTransform(this, key, 0));
    }

    @Override
    public final List get(Object key) {
        return ListTransforms.transform((List) sourceMultimap.get(key), new KeyedValueTransform(this, key, 0));
    }

    @Override
    public final Collection transformCollection(Collection collection, Object key) {
        return ListTransforms.transform((List) collection, new KeyedValueTransform(this, key, 0));
    }

    public TransformingMultimap(SourceMultimap sourceMultimap, BinaryOperation valueTransform) {
        super(sourceMultimap, valueTransform);
    }
}
