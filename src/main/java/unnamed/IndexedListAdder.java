package unnamed;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;

/**
 * A BiConsumer that adds the value mapped from a record to a collection, together with the int
 * mapped from the same record. In mode 0 a null mapped value is rejected.
 */
public final class IndexedListAdder implements BiConsumer {
    public final int mode;
    public final ToIntFunction indexMapper;
    public final Function valueMapper;

    /**
     * Any mode other than 0 passes a null mapped value through to add.
     */
    public IndexedListAdder(Function valueMapper, ToIntFunction indexMapper, int mode) {
        this.mode = mode;
        this.valueMapper = valueMapper;
        this.indexMapper = indexMapper;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object builder, Object record) {
        int mode = this.mode;
        ElementCollectionWrapper elementCollectionWrapper = (ElementCollectionWrapper) builder;
        switch (mode) {
            case 0:
                {
                    // In both modes the value is mapped before the index. A null value throws here
                    // before anything is added.
                    Object apply = Preconditions4.checkNotNull(valueMapper.apply(record));
                    elementCollectionWrapper.add(indexMapper.applyAsInt(record), apply);
                    return;
                }
            default:
                {
                    Object apply = valueMapper.apply(record);
                    elementCollectionWrapper.add(indexMapper.applyAsInt(record), apply);
                    return;
                }
        }
    }
}
