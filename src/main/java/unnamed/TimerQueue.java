/*
 * Keeps timer entries in an array-based binary min-heap ordered by deadline, using slots 1 to size
 * and leaving slot 0 empty. Each entry records its own slot in heapIndex, where -1 means it is not
 * in the heap. Comparisons use deadline differences rather than raw values.
 */
package unnamed;

public final class TimerQueue {
    public TimerEntry[] heap = new TimerEntry[8];
    public int size;

    public final void siftUp(TimerEntry timer, int index) {
        while (true) {
            // A parent sits at index / 2. Index 1 has parent 0, which ends the climb at the root.
            int i = index >> 1;
            if (i == 0) {
                break;
            }
            TimerEntry parent = this.heap[i];
            if (Intrinsics2.compare(0L, timer.deadline - parent.deadline) <= 0) {
                break;
            }
            parent.heapIndex = index;
            this.heap[index] = parent;
            index = i;
        }
        this.heap[index] = timer;
        timer.heapIndex = index;
    }

    public final void remove(TimerEntry timer) {
        int i = timer.heapIndex;
        if (i == -1) {
            Requirements.fail("Failed requirement.");
            return;
        }
        // heap[size] is the last entry because slots start at 1. It fills the vacated slot and
        // then moves up or down as its deadline requires.
        TimerEntry lastEntry = this.heap[this.size];
        timer.heapIndex = -1;
        this.heap[this.size] = null;
        this.size--;
        if (timer == lastEntry) {
            return;
        }
        int compare = Intrinsics2.compare(0L, lastEntry.deadline - timer.deadline);
        if (compare == 0) {
            this.heap[i] = lastEntry;
            lastEntry.heapIndex = i;
            return;
        }
        if (compare < 0) {
            // The moved entry is later than the removed one: sift it down.
            while (true) {
                // The children of slot i are 2i and 2i+1, and only slots up to the reduced size
                // count. For example, with size now 4 and i = 2, only the left child at 4 is
                // checked. On a tie the right child is chosen.
                int i2 = i << 1;
                int i3 = i2 + 1;
                int i4 = this.size;
                TimerEntry child;
                if (i3 <= i4) {
                    child = this.heap[i2];
                    TimerEntry right = this.heap[i3];
                    if (Intrinsics2.compare(0L, right.deadline - child.deadline) >= 0) {
                        child = right;
                    }
                } else {
                    if (i2 > i4) {
                        break;
                    }
                    child = this.heap[i2];
                }
                if (Intrinsics2.compare(0L, child.deadline - lastEntry.deadline) <= 0) {
                    break;
                }
                int childIndex = child.heapIndex;
                child.heapIndex = i;
                this.heap[i] = child;
                i = childIndex;
            }
            this.heap[i] = lastEntry;
            lastEntry.heapIndex = i;
            return;
        }
        siftUp(lastEntry, i);
    }
}
