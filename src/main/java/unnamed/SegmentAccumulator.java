/*
 * Collects SegmentData objects in an insertion-ordered map and merges them into one. add stores
 * each segment under its first keepOnDeleteTagIds value. merge concatenates each of the four
 * arrays across the stored segments, in the order their keys were first added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class SegmentAccumulator {
    public final LinkedHashMap entries = new LinkedHashMap();

    // Keyed by the first id of the segment; the first segment added for a key is kept.
    public final void add(SegmentData segment) {
        long[] segmentTagIds = segment.keepOnDeleteTagIds;
        // A segment with an empty keepOnDeleteTagIds has no key and is dropped.
        if (segmentTagIds.length > 0) {
            Long firstTagId = segmentTagIds[0];
            if (!entries.containsKey(firstTagId)) {
                LinkedHashMap entries2 = entries;
                long id = segment.keepOnDeleteTagIds[0];
                entries2.put(Long.valueOf(id), segment);
            }
        }
    }

    /**
     * Each of the four arrays is joined separately, following the map's insertion order. For
     * example, A with tagIds [1, 2] added before B with tagIds [3] gives tagIds [1, 2, 3]. The map
     * is not cleared, so a second merge repeats the same result plus any later additions.
     */
    public final SegmentData merge() {
        ArrayList tagPathsList = new ArrayList();
        ArrayList tagPathLengthsList = new ArrayList();
        ArrayList tagIdsList = new ArrayList();
        ArrayList keepFlagsList = new ArrayList();
        Iterator it = entries.values().iterator();
        while (it.hasNext()) {
            SegmentData s = (SegmentData) it.next();
            tagPathsList.add(s.tagPaths);
            tagPathLengthsList.add(s.tagPathLengths);
            tagIdsList.add(s.tagIds);
            keepFlagsList.add(s.keepOnDeleteTagIds);
        }
        List tagPaths = tagPathsList;
        int[][] array = (int[][]) tagPaths.toArray(new int[tagPaths.size()][]);
        int[] res = IntArrays.concat(array);
        List tagPathLengths = tagPathLengthsList;
        long[][] array2 = (long[][]) tagPathLengths.toArray(new long[tagPathLengths.size()][]);
        long[] res2 = LongArrays.concat(array2);
        List tagIds = tagIdsList;
        long[][] array3 = (long[][]) tagIds.toArray(new long[tagIds.size()][]);
        long[] res3 = LongArrays.concat(array3);
        List keepOnDeleteTagIds = keepFlagsList;
        long[][] array4 = (long[][]) keepOnDeleteTagIds.toArray(new long[keepOnDeleteTagIds.size()][]);
        return new SegmentData(res, res2, res3, LongArrays.concat(array4));
    }
}
