package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Base of the list diff rules (OrderLineDiffCallback, StreakDatesComparator, ...): each subclass
 * casts the two items to its own model in areItemsTheSame/areContentsTheSame.
 */
public abstract class DiffComparator extends DiffUtil.ItemCallback<Object> {
}
