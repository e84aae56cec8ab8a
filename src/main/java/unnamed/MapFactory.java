/*
 * Creates a new, empty map on each asMap call, presized for expectedSize entries; mode picks an
 * unordered HashMap or an insertion-ordered LinkedHashMap.
 */
package unnamed;

import com.google.common.collect.Maps;
import java.util.Map;

public final class MapFactory extends MapHolder2 {
    // 0 builds a HashMap, anything else a LinkedHashMap
    public final int mode;
    /**
     * Guava sizes the table so this many entries fit without rehashing.
     */
    public final int expectedSize;

    public MapFactory(int expectedSize, int mode) {
        super();
        this.mode = mode;
        this.expectedSize = expectedSize;
    }

    @Override // unnamed.MapHolder2
    public final Map asMap() {
        switch (this.mode) {
            case 0:
                return Maps.newHashMapWithExpectedSize(this.expectedSize);
            default:
                return Maps.newLinkedHashMapWithExpectedSize(this.expectedSize);
        }
    }
}
