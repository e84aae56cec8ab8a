/*
 * Narrows the sleep-timer options to those that fit a maximum duration and marks which option is
 * selected, defaulting to key 0.
 */
package unnamed

import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel

class AudioDurationFilter {

    suspend operator fun invoke(
        maxDurationMs: Long,
        selectedItem: RadioBottomSheetItem?,
    ) =
        AudioSummaryViewModel.sleepTimerOptions.filter {
            // Drops an option only when the limit is nonzero and its key in minutes exceeds it;
            // for example, key 30 is 1,800,000 ms and is dropped under a 1,200,000 ms limit.
            !(
                maxDurationMs != 0L &&
                    it.key != 0 &&
                    it.key * 60 * 1000L > maxDurationMs
            )
        }.map {
            it.copy(
                selected = selectedItem?.let { selectedItem ->
                    it.key == selectedItem.key
                } ?: (it.key == 0),
            )
        }
}
