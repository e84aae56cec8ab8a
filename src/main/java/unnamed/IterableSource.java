/*
 * Sequence whose iterator depends on kind: 0 copies the wrapped Sequence into a mutable list,
 * sorts it and iterates that copy; any other kind iterates the children of a wrapped ViewGroup.
 */
package unnamed;
import kotlin.sequences.Sequence;
import androidx.core.view.ViewGroupKt;

import android.view.ViewGroup;

import java.util.Iterator;
import java.util.List;

public final class IterableSource implements Sequence {
    public final int kind;
    public final Object source;

    public IterableSource(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                // Each iterator() call consumes the source sequence again and sorts a fresh copy
                // by natural order, so the elements must be Comparable.
                List list = kotlin.sequences.SequencesKt.toMutableList((Sequence) source);
                kotlin.collections.CollectionsKt.sort(list);
                return list.iterator();

            default:
                return ViewGroupKt.iterator((ViewGroup) source);
        }
    }
}
