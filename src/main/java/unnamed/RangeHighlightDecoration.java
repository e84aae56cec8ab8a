package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Draws the highlight band for each selected date range behind a grid of years. For every range
 * whose two ends are both set, it turns the start and end years into adapter positions, counted
 * from the first year in the calendar constraints. It then paints one band per grid row between
 * those positions. The band runs from the centre of the start cell to the centre of the end cell.
 */
public final class RangeHighlightDecoration extends RecyclerView.ItemDecoration {
    public final MaterialCalendar calendar;
    /**
     * Both calendars are reused for every range on every draw and are overwritten before each use.
     */
    public final Calendar rangeStart = CalendarUtils.getUtcCalendar(null);
    public final Calendar rangeEnd = CalendarUtils.getUtcCalendar(null);

    public RangeHighlightDecoration(MaterialCalendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent) {
        // Draws nothing unless the adapter and layout manager are the expected types, because both
        // are cast below.
        if (!(parent.getAdapter() instanceof CalendarAdapter) || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        CalendarAdapter calendarAdapter = (CalendarAdapter) parent.getAdapter();
        GridLayoutManager grid = (GridLayoutManager) parent.getLayoutManager();
        for (Pair pair : (ArrayList<Pair>) this.calendar.dateSelector.getSelectedRanges()) {
            Object first = pair.first;
            Object second = pair.second;
            if (first != null && second != null) {
                this.rangeStart.setTimeInMillis((Long) first);
                this.rangeEnd.setTimeInMillis((Long) second);
                // Field 1 is Calendar.YEAR, so the position is the year offset: a year 5 after the
                // first year is position 5, and with span count 3 it falls in row 5 / 3 = 1.
                int yearDiff = this.rangeStart.get(1) - calendarAdapter.constraints.startMonth.calendar.year;
                int yearDiff2 = this.rangeEnd.get(1) - calendarAdapter.constraints.startMonth.calendar.year;
                // Either view is null when its cell is not laid out; the band then starts at the
                // left edge or runs to the parent's width.
                View view = grid.findViewByPosition(yearDiff);
                View firstView = grid.findViewByPosition(yearDiff2);
                int firstPosition = grid.getSpanCount();
                int firstRow = yearDiff / firstPosition;
                int lastRow = yearDiff2 / firstPosition;
                for (int row = firstRow; row <= lastRow; row++) {
                    // Rows whose first cell is not laid out are skipped, so rows scrolled out of
                    // view get no band.
                    View rowFirstItem = grid.findViewByPosition(grid.getSpanCount() * row);
                    if (rowFirstItem != null) {
                        // The year insets shrink the band vertically inside the row.
                        int top = rowFirstItem.getTop() + calendar.calendarStyle.year.insets.top;
                        int bottom = rowFirstItem.getBottom() - calendar.calendarStyle.year.insets.bottom;
                        // Only the first row starts mid-cell and only the last row stops mid-cell;
                        // the rows between span the full width from 0.
                        int width = row == firstRow && view != null ? view.getLeft() + (view.getWidth() / 2) : 0;
                        int i = row == lastRow && firstView != null ? firstView.getLeft() + (firstView.getWidth() / 2) : parent.getWidth();
                        canvas.drawRect(width, top, i, bottom, this.calendar.calendarStyle.rangeFill);
                    }
                }
            }
        }
    }
}
