package unnamed;

import java.util.List;

/**
 * Compares items by position in two fixed lists.
 */
public final class ListDiffCallback extends DiffCallbackBase {
    public final List<Object> oldList;
    public final List<Object> newList;
    public static final int $stable = 8;

    public ListDiffCallback(List<Object> oldList, List<Object> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        return Intrinsics.areEqual(this.oldList.get(i), this.newList.get(i2));
    }

    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        return Intrinsics.areEqual(this.oldList.get(i), this.newList.get(i2));
    }
}
