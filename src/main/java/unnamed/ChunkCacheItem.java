/*
 * Pairs a ByteRange with the bytes held for it, as a value object with equality, hashing and a
 * readable string.
 */
package unnamed;

import com.telnetro.core.io.base.ByteRange;
import kotlin.jvm.internal.Intrinsics;

public final class ChunkCacheItem {
    public final byte[] data;
    public final ByteRange range;

    /**
     * getClass() on each argument throws NullPointerException for null, so neither field is ever
     * null.
     */
    public ChunkCacheItem(ByteRange range, byte[] data) {
        range.getClass();
        data.getClass();
        this.range = range;
        this.data = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChunkCacheItem)) {
            return false;
        }
        ChunkCacheItem chunkCacheItem = (ChunkCacheItem) o;
        if (!Intrinsics.areEqual(range, chunkCacheItem.range)) {
            return false;
        }
        // Intrinsics.areEqual falls back to equals, which for arrays is identity. Two items with
        // equal ranges but separate arrays holding the same bytes are unequal, and hashCode
        // likewise uses the array's identity hash.
        if (!Intrinsics.areEqual(data, chunkCacheItem.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = range.hashCode() * 31;
        return data.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints the byte contents through Arrays.toString, even though equality does not compare
        // them.
        return "ChunkCacheItem(range=" + range + ", data=UByteArray(storage=" + java.util.Arrays.toString(data) + "))";
    }
}
