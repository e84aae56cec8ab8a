package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterator over map entries that yields either keys or values, fixed once by kind.
 */
public final class MapEntryIterator2 extends TransformingIterator {
    public final int kind;

    public MapEntryIterator2(Iterator it, int kind) {
        super(it);
        this.kind = kind;
    }

    // kind 0 yields the entry keys, any other kind the entry values
    @Override
    public final Object transform(Object entry) {
        switch (this.kind) {
            case 0:
                return ((Map.Entry) entry).getKey();
            default:
                return ((Map.Entry) entry).getValue();
        }
    }
}
