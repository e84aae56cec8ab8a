package com.torberio.scoop.presentation.telnetroReader

import android.view.View
import com.telnetro.core.base.IntegerRange
import com.telnetro.core.locator.SimpleLocatorData

/**
 * Applies one visible-range result to the reading position controls. It keeps the range it was
 * created for, so it can tell when that range is out of date.
 */
class VisibleRangeSliderUpdater(
    private val visibleRange: SimpleLocatorData,
    private val impl: TelnetroReaderActivity.OnVisibleContentChangedListenerImpl,
    private val activity: TelnetroReaderActivity
) : (IntegerRange) -> Unit {

    override fun invoke(sliderValue: IntegerRange) {
        // Ignore results for a visible range that is no longer the latest one
        if (visibleRange.selectors.firstOrNull() != impl.latestVisibleRange) {
            return
        }

        // Show reading position indicator
        activity.binding.readingPositionSlider.visibility = View.VISIBLE
        activity.binding.tvPage.visibility = View.VISIBLE
        activity.binding.ivNextPage.visibility = View.VISIBLE
        activity.binding.ivPreviousPage.visibility = View.VISIBLE

        // Update position of reading position slider
        if (sliderValue.start == 0) {
            // Jump to the beginning if we are already at the start of the publication
            activity.binding.readingPositionSlider.value = 0f
            return
        }

        // Both bounds are inclusive. For a range of 10..14, a slider at 10, 12 or 14 is left where
        // it is.
        if (sliderValue.start.toFloat() <= activity.binding.readingPositionSlider.value &&
            activity.binding.readingPositionSlider.value <= sliderValue.end.toFloat()) {
            // Do nothing if the slider handle is already within visible range
            return
        }

        // Set slider value to end of visible range
        activity.binding.readingPositionSlider.value = sliderValue.end.toFloat()
    }
}
