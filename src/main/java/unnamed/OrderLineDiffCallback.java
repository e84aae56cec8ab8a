/*
 * Diff callback for order lines. Two items are the same when the lines are equal by equals, and
 * their contents are the same when their names alone match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.torberio.scoop.domain.model.order.OrderLine;

public final class OrderLineDiffCallback extends DiffComparator {
    public static final OrderLineDiffCallback INSTANCE = new OrderLineDiffCallback();

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        OrderLine oldLine = (OrderLine) oldItem;
        OrderLine newLine = (OrderLine) newItem;

        // getClass throws NullPointerException on a null line, so null items fail here.
        oldLine.getClass();
        newLine.getClass();
        return Intrinsics.areEqual(oldLine, newLine);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        OrderLine oldLine = (OrderLine) oldItem;
        OrderLine newLine = (OrderLine) newItem;

        oldLine.getClass();
        newLine.getClass();

        String oldName = oldLine.getName();
        String newName = newLine.getName();
        // areEqual treats two null names as equal.
        return Intrinsics.areEqual(oldName, newName);
    }
}
