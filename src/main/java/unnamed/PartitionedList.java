/*
 * Read-only view of a source list split into consecutive chunks of partitionSize, where each chunk
 * is the source's subList.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;
import java.math.RoundingMode;
import java.util.AbstractList;
import java.util.List;

public class PartitionedList extends AbstractList {
    public final int partitionSize;
    public final List source;

    public PartitionedList(List source, int partitionSize) {
        this.source = source;
        this.partitionSize = partitionSize;
    }

    @Override
    public final Object get(int index) {
        // Chunk i spans from i*size up to the end of the source at most; e.g. 10 items in chunks
        // of 3 give 4 chunks, and chunk 3 holds only item 9.
        Preconditions.checkElementIndex(index, size());
        int start = index * this.partitionSize;
        return this.source.subList(start, Math.min(this.partitionSize + start, this.source.size()));
    }

    @Override
    public final boolean isEmpty() {
        return this.source.isEmpty();
    }

    @Override
    public final int size() {
        // The count rounds up, so a partial last chunk counts as a chunk.
        return IntMath.divide(this.source.size(), this.partitionSize, RoundingMode.CEILING);
    }
}
