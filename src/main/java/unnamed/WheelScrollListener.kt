package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.torberio.scoop.presentation.uikit.wheeldate.WheelDatePicker

/**
 * Watches one wheel of a WheelDatePicker: when the wheel comes to rest, the item its snap helper
 * snapped to is reported to the wheel's adapter as the selection.
 */
class WheelScrollListener(
    private val snapHelper: SnapHelper,
    private val recyclerView: RecyclerView,
    private val adapter: WheelAdapter,
    val picker: WheelDatePicker,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        super.onScrollStateChanged(rv, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != RecyclerView.NO_POSITION) adapter.select(position)
    }
}
