/*
 * Diffing rules for streak date items. Two items are the same entry when their dates are equal,
 * and they have the same contents when the whole objects are equal by equals.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.torberio.scoop.domain.model.streaks.ReadingStreaksUiModel;

public final class StreakDatesComparator extends DiffComparator {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        ReadingStreaksUiModel.StreakDates oldDates = (ReadingStreaksUiModel.StreakDates) oldItem;
        ReadingStreaksUiModel.StreakDates newDates = (ReadingStreaksUiModel.StreakDates) newItem;
        // A null item throws NullPointerException here.
        oldDates.getClass();
        newDates.getClass();
        return Intrinsics.areEqual(oldDates, newDates);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        ReadingStreaksUiModel.StreakDates oldDates = (ReadingStreaksUiModel.StreakDates) oldItem;
        ReadingStreaksUiModel.StreakDates newDates = (ReadingStreaksUiModel.StreakDates) newItem;
        oldDates.getClass();
        newDates.getClass();
        // Two items with the same date but other differing fields count as one item whose contents
        // changed.
        return Intrinsics.areEqual(oldDates.getDate(), newDates.getDate());
    }
}
