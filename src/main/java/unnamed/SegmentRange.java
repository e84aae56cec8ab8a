/*
 * Read-only view of an item list with an inclusive start-to-end index range inside it, a scale and
 * a segment count. Construction also counts the items in that range whose value is zero.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SegmentRange {
    public int blankCount;
    public final int endIndex;
    public final List<Item> itemsByWeight;
    public final float scale;
    public final int segmentCount;
    public final int startIndex;

    public SegmentRange(float scale, ArrayList arrayList, int startIndex, int endIndex, int segmentCount) {
        this.scale = scale;
        // Wraps the caller's list without copying it, so later changes to that list show through.
        this.itemsByWeight = Collections.unmodifiableList(arrayList);
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        // Counts the items in the range whose value is zero
        for (int index = startIndex; index <= endIndex; index++) {
            if (((Item) arrayList.get(index)).value == 0.0f) {
                this.blankCount++;
            }
        }
        this.segmentCount = segmentCount;
    }

    public final Item getEndItem() {
        return (Item) this.itemsByWeight.get(this.endIndex);
    }

    public final Item getSecondItem() {
        return (Item) ListAccess.elementAt(1, this.itemsByWeight);
    }

    public final Item getFirstItem() {
        return (Item) this.itemsByWeight.get(0);
    }

    public final Item getStartItem() {
        return (Item) this.itemsByWeight.get(this.startIndex);
    }
}
