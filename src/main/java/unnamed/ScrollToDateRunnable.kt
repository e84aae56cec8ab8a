package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.presentation.uikit.wheeldate.WheelDatePicker

/**
 * Turns the day, month and year wheels of a WheelDatePicker to the given date (month 1 to 12).
 * Posted to the picker, so it runs once the wheels have their adapters and a size.
 */
class ScrollToDateRunnable(
    private val picker: WheelDatePicker,
    private val day: Int,
    private val month: Int,
    private val year: Int,
) : Runnable {

    override fun run() {
        scroll(ViewIds.rv_day, day.toString())
        scroll(ViewIds.rv_month, picker.monthsIndo.getOrElse(month - 1) { "" })
        scroll(ViewIds.rv_year, year.toString())
    }

    private fun scroll(wheelId: Int, value: String) {
        val rv = picker.findViewById<RecyclerView>(wheelId) ?: return
        val adapter = rv.adapter as? WheelAdapter ?: return
        WheelDatePicker.scrollToItem(rv, adapter.items, value, adapter.isInfinite)
    }
}
