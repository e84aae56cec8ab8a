/*
 * Iterator over a BackingMap's entries: next advances the underlying iterator and wraps itself in
 * a new IteratorEntry, or calls ExceptionHelper.throwIllegalState when no current entry is set.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator extends MutableMapIterator implements Iterator, KotlinMarker {
    public MapEntryIterator(BackingMap map, Iterator<? extends Map.Entry<Object, Object>> iterator) {
        super(map, iterator);
    }

    @Override
    public final Object next() {
        advance();
        if (this.current != null) {
            return new IteratorEntry(this);
        }
        ExceptionHelper.throwIllegalState();
        return null;
    }
}
