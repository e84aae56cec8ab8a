/*
 * DiffUtil callback that compares two lists by position using equals.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

public final class ListDiffCallback extends DiffUtil.Callback {
    public final List<?> oldList;
    public final List<?> newList;
    public static final int $stable = 8;

    public ListDiffCallback(List<?> oldList, List<?> newList) {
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

    /**
     * Identity and content checks both use equals, with nulls handled by Objects.equals. An item
     * that compares equal is never reported as changed. An unequal pair is treated as a removal
     * plus an insertion, not as an update.
     */
    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }
}
