/*
 * A three-wheel picker for day, month name and year. Each wheel is a RecyclerView with
 * CenterZoomLayoutManager, centre snapping and a scroll listener. Adapter callbacks go through
 * handleSelection, which uses the view id to update selectedDay, selectedMonth or selectedYear. A
 * month or year change rebuilds the day list to that month's length and clamps the day. Init
 * selects today and posts a scroll to it; the getters turn the selected fields into readable text,
 * a Calendar or a "dd-MM-yyyy" string.
 */
package com.torberio.scoop.presentation.uikit.wheeldate

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.torberio.scoop.databinding.ViewWheelDatePickerBinding
import unnamed.ScrollToDateRunnable
import unnamed.WheelAdapter
import unnamed.WheelScrollListener
import java.util.Calendar
import java.util.Locale

class WheelDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewWheelDatePickerBinding.inflate(LayoutInflater.from(context), this, true)
    val monthsIndo: List<String> = listOf(
        "Januari", "Februari", "Maret", "April", "Mei", "Juni",
        "Juli", "Agustus", "September", "Oktober", "November", "Desember"
    )
    /**
     * Replaced by updateDays, which also hands each new list to dayAdapter.
     */
    private var days = (1..31).map { it.toString() }.toList()
    private val years = mutableListOf<String>().apply {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // Years run from 1950 up to the current year.
        for (i in 1950..currentYear) add(i.toString())
    }
    private val dayAdapter =
        WheelAdapter(days, isInfinite = true) { pos, value -> handleSelection(binding.rvDay.id, pos, value) }
    private val monthAdapter = WheelAdapter(monthsIndo, isInfinite = true) { pos, value ->
        handleSelection(binding.rvMonth.id, pos, value)
    }

    var selectedDay = 1
    var selectedMonth = 1
    /**
     * These defaults are overwritten with today's date in init, which runs after the property
     * initializers.
     */
    var selectedYear = 2024

    init {
        // Created locally and finite, unlike the endless day and month wheels.
        val yearAdapter =
            WheelAdapter(years, isInfinite = false) { pos, value -> handleSelection(binding.rvYear.id, pos, value) }

        setupWheel(binding.rvDay, dayAdapter)
        setupWheel(binding.rvMonth, monthAdapter)
        setupWheel(binding.rvYear, yearAdapter)

        val today = Calendar.getInstance()
        val d = today.get(Calendar.DAY_OF_MONTH)
        val m = today.get(Calendar.MONTH) + 1
        val y = today.get(Calendar.YEAR)
        selectedDay = d; selectedMonth = m; selectedYear = y
        post(ScrollToDateRunnable(this, d, m, y))
    }

    fun getReadableDate(): String {
        // Day 5 with month 8 gives "5 Agustus" followed by the year; a month outside 1..12 leaves
        // the name empty.
        val month = monthsIndo.getOrElse(selectedMonth - 1) { "" }
        return "$selectedDay $month $selectedYear"
    }

    fun getSelectedDate(): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, selectedYear)
            set(Calendar.MONTH, selectedMonth - 1)
            set(Calendar.DAY_OF_MONTH, selectedDay)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
    }

    fun getSelectedDateString(): String {
        val calendar = getSelectedDate()
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        return sdf.format(calendar.time)
    }

    private fun setupWheel(recyclerView: RecyclerView, adapter: WheelAdapter) {
        recyclerView.layoutManager = CenterZoomLayoutManager(context)
        recyclerView.adapter = adapter

        // With 96dp of top and bottom padding and clipping off, the first and last items can
        // scroll to the middle and still draw inside the padding.
        val padding = (96 * context.resources.displayMetrics.density).toInt()
        recyclerView.setPadding(0, padding, 0, padding)
        recyclerView.clipToPadding = false

        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)

        recyclerView.addOnScrollListener(WheelScrollListener(snapHelper, recyclerView, adapter, this))
    }

    private fun handleSelection(viewId: Int, position: Int, value: String) {
        when (viewId) {
            binding.rvDay.id -> selectedDay = value.toIntOrNull() ?: 1
            binding.rvMonth.id -> {
                // The month comes from the position, while the day and year are parsed from the
                // text, falling back to 1 and 2026.
                selectedMonth = position + 1
                updateDays()
            }
            binding.rvYear.id -> {
                selectedYear = value.toIntOrNull() ?: 2026
                updateDays()
            }
        }
    }

    private fun updateDays() {
        // The day is set to 1 first so setting the month cannot roll over; otherwise, on a 31st,
        // choosing February would move into March.
        val cal = Calendar.getInstance(); cal.set(Calendar.DAY_OF_MONTH, 1); cal.set(Calendar.YEAR, selectedYear); cal.set(Calendar.MONTH, selectedMonth - 1); val m = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        // The list is rebuilt only when the length changes, so going from April to June keeps the
        // 30-day list.
        if (days.size != m) {
            days = (1..m).map { it.toString() }.toList()
            dayAdapter.items = days; dayAdapter.notifyDataSetChanged()
            // For example, 31 becomes 29 for a leap-year February.
            if (selectedDay > m) selectedDay = m
            scrollToItem(binding.rvDay, days, selectedDay.toString(), true)
        }
    }

    companion object {
        fun scrollToItem(rv: RecyclerView, items: List<String>, value: String, isInfinite: Boolean) {
            if (items.isEmpty()) return
            // Values not found in the list are ignored.
            val baseIndex = items.indexOf(value); if (baseIndex==-1) return
            // The infinite target adds a multiple of the list size to the base index, so target
            // modulo size is still that index: for 12 months, Int.MAX_VALUE / 2 = 1073741823
            // rounds down to 1073741820, and index 3 becomes 1073741823.
            if (!isInfinite) (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(baseIndex,0)
            // Infinite wheels start around the middle of the range so they can scroll both ways
            else { val middle = Int.MAX_VALUE/2; val target = baseIndex + ((middle/items.size)*items.size); (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(target,0) }
        }
    }

}
