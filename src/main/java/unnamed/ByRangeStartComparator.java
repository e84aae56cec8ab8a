/*
 * Orders ChunkCacheItem objects by the start of their range using Kotlin's compareValues;
 * arguments of another type fail the cast.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class ByRangeStartComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(
                ((ChunkCacheItem) left).range.getStart(),
                ((ChunkCacheItem) right).range.getStart()
        );
    }
}
