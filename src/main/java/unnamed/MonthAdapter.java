/*
 * Serves one RecyclerView page per calendar month from the bounds' start month to their end month,
 * with positions counted in months from start. The constructor checks that the open month lies
 * within the bounds and fixes the page height, which onCreateViewHolder applies in fullscreen.
 * onBindViewHolder fills each page's title and day grid, keeping the grid's existing
 * DayGridAdapter when it already covers that month. currentMonth decides which page can take
 * focus, and pendingScroll is handed to that page once, on its next bind.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendarGridView;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

public final class MonthAdapter extends RecyclerView.Adapter {
    /**
     * Month treated as the one on screen; onBindViewHolder compares against it to pick the
     * focusable page and the page that receives pendingScroll.
     */
    public CalendarMonth currentMonth;
    public final int calendarHeight;

    public final CalendarBounds calendarConstraints;

    public final DatePickerStrategy dateSelector;

    public final AbstractParcelable dayDecorator;
    public final CalendarListener listener;
    public final ServiceClientRecord itemListener;
    /**
     * Scroll amount waiting for the current month's grid; onBindViewHolder posts it and resets it
     * to 0, so it is applied only once.
     */
    public int pendingScroll = 0;

    public MonthAdapter(ContextThemeWrapper contextThemeWrapper, DatePickerStrategy datePickerStrategy, CalendarBounds bounds, AbstractParcelable dayDecorator, CalendarListener listener, ServiceClientRecord itemListener) {
        int dimensionPixelSize;
        CalendarMonth start = bounds.start;
        CalendarMonth end = bounds.end;
        CalendarMonth openAt = bounds.openAt;
        // Rejects bounds where start comes after openAt or openAt comes after end, comparing each
        // month's first day, so openAt always maps to a valid position.
        if (start.firstDay.compareTo(openAt.firstDay) > 0) {
            throw new IllegalArgumentException("firstPage cannot be after currentPage");
        }
        if (openAt.firstDay.compareTo(end.firstDay) > 0) {
            throw new IllegalArgumentException("currentPage cannot be after lastPage");
        }
        int rows = DayGridAdapter.rowCount;
        // Page height is the day height times DayGridAdapter.rowCount, plus one more day height in
        // fullscreen; 48 px days and 6 rows give 288 px, or 336 px in fullscreen.
        int gridHeight = contextThemeWrapper.getResources().getDimensionPixelSize(DimensionResources.mtrl_calendar_day_height) * rows;
        if (MaterialDatePicker.isFullscreen(contextThemeWrapper)) {
            dimensionPixelSize = contextThemeWrapper.getResources().getDimensionPixelSize(DimensionResources.mtrl_calendar_day_height);
        } else {
            dimensionPixelSize = 0;
        }
        this.calendarHeight = dimensionPixelSize + gridHeight;
        this.calendarConstraints = bounds;
        this.dateSelector = datePickerStrategy;
        this.dayDecorator = dayDecorator;
        this.listener = listener;
        this.itemListener = itemListener;
        this.currentMonth = openAt;
        // Stable ids rely on getItemId giving each month a distinct value.
        setHasStableIds(true);
    }

    /**
     * Copies the start month's first day and adds i to Calendar.MONTH, so i = 14 gives the month
     * one year and two months after start.
     */
    public final CalendarMonth monthAt(int i) {
        Calendar calendar = UtcCalendars.copy(this.calendarConstraints.start.firstDay);
        calendar.add(2, i);
        return new CalendarMonth(calendar);
    }

    /**
     * Inverse of monthAt: the number of months from start to month, which is that month's adapter
     * position.
     */
    public final int positionOf(CalendarMonth month) {
        return this.calendarConstraints.start.monthsUntil(month);
    }

    @Override
    public final int getItemCount() {
        // One page per month in the bounds, so positions run from 0 to monthSpan - 1.
        return this.calendarConstraints.monthSpan;
    }

    @Override
    public final long getItemId(int i) {
        Calendar calendar = UtcCalendars.copy(this.calendarConstraints.start.firstDay);
        calendar.add(2, i);
        calendar.set(5, 1);
        Calendar firstOfMonth = UtcCalendars.copy(calendar);
        firstOfMonth.get(2);
        firstOfMonth.get(1);
        firstOfMonth.getMaximum(7);
        firstOfMonth.getActualMaximum(5);
        firstOfMonth.getTimeInMillis();
        return firstOfMonth.getTimeInMillis();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MonthViewHolder monthViewHolder = (MonthViewHolder) viewHolder;
        CalendarBounds bounds = this.calendarConstraints;
        Calendar calendar = UtcCalendars.copy(bounds.start.firstDay);
        calendar.add(2, i);
        CalendarMonth month = new CalendarMonth(calendar);
        monthViewHolder.monthTitle.setText(month.getLongName());
        MaterialCalendarGridView materialCalendarGridView = (MaterialCalendarGridView) monthViewHolder.monthGrid.findViewById(IdResources.month_grid);
        // When a() gives null or an object whose month differs, a new DayGridAdapter is built;
        // otherwise the existing adapter is kept and only its selection is refreshed.
        if (materialCalendarGridView.a() == null || !month.equals(materialCalendarGridView.a().month)) {
            DayGridAdapter dayGridAdapter = new DayGridAdapter(month, this.dateSelector, bounds, this.dayDecorator);
            // Columns equal the month's daysInWeek, so each grid row is one week.
            materialCalendarGridView.setNumColumns(month.daysInWeek);
            materialCalendarGridView.setAdapter(dayGridAdapter);
        } else {
            materialCalendarGridView.invalidate();
            DayGridAdapter dayGridAdapter = materialCalendarGridView.a();
            DatePickerStrategy datePickerStrategy = dayGridAdapter.dateSelector;
            // Redraws the days that were selected at the last bind, so cells deselected since then
            // lose their highlight.
            for (Long day : (Collection<Long>) dayGridAdapter.selectedDays) {
                dayGridAdapter.updateSelectedState(materialCalendarGridView, day);
            }
            if (datePickerStrategy != null) {
                // Then redraws the strategy's current selection and stores it as the snapshot for
                // the next bind.
                for (Long day : (ArrayList<Long>) datePickerStrategy.getSelectedDays()) {
                    dayGridAdapter.updateSelectedState(materialCalendarGridView, day);
                }
                dayGridAdapter.selectedDays = datePickerStrategy.getSelectedDays();
            }
        }
        materialCalendarGridView.setOnItemClickListener(new MonthItemClickListener(this, materialCalendarGridView));
        materialCalendarGridView.c = this.itemListener;
        boolean fullscreen = MaterialDatePicker.isFullscreen(monthViewHolder.itemView.getContext());
        // Outside fullscreen only the currentMonth page accepts focus: other pages use
        // FOCUS_BLOCK_DESCENDANTS, while the current page uses FOCUS_BEFORE_DESCENDANTS.
        if (!fullscreen && !month.equals(this.currentMonth)) {
            materialCalendarGridView.setFocusable(false);
            materialCalendarGridView.setDescendantFocusability(393216);
        } else {
            materialCalendarGridView.setFocusable(true);
            materialCalendarGridView.setDescendantFocusability(131072);
        }
        if (fullscreen || !month.equals(this.currentMonth)) {
            return;
        }
        // Only the currentMonth page outside fullscreen gets this far. The value is read and
        // cleared before posting, so the runnable runs later from the view's queue and later binds
        // do not repeat it.
        int scroll = this.pendingScroll;
        this.pendingScroll = 0;
        materialCalendarGridView.post(new PendingScrollRunnable(this, materialCalendarGridView, scroll));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.mtrl_calendar_month_labeled, viewGroup, false);
        if (MaterialDatePicker.isFullscreen(viewGroup.getContext())) {
            // In fullscreen each page fills the parent's width (-1 is MATCH_PARENT) and takes the
            // calendarHeight computed in the constructor.
            linearLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, this.calendarHeight));
            return new MonthViewHolder(linearLayout, true);
        }
        return new MonthViewHolder(linearLayout, false);
    }
}
