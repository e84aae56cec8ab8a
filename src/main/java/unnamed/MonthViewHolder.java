/*
 * Holds one month of a Material date picker: a title TextView marked as an accessibility heading
 * and a MaterialCalendarGridView, both found by id in the given LinearLayout.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendarGridView;

public final class MonthViewHolder extends RecyclerView.ViewHolder {
    public final TextView monthTitle;
    public final MaterialCalendarGridView monthGrid;

    public MonthViewHolder(LinearLayout linearLayout, boolean z) {
        super(linearLayout);
        this.monthTitle = (TextView) linearLayout.findViewById(CalendarResourceIds.month_title);
        AccessibilityUtils.setAccessibilityHeading(this.monthTitle, true);
        this.monthGrid = (MaterialCalendarGridView) linearLayout.findViewById(CalendarResourceIds.month_grid);
        // When z is false the title is set to GONE (8), and the grid stays visible.
        if (z) {
            return;
        }
        this.monthTitle.setVisibility(8);
    }
}
