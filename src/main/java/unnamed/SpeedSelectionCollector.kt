/*
 * Turns each emitted playback speed into the speed option list, marking as selected the options
 * whose key equals it. A speed that matches no option is treated as 1.0f.
 */
package unnamed

import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel
import kotlinx.coroutines.flow.FlowCollector

class SpeedSelectionCollector(private val delegate: FlowCollector<List<RadioBottomSheetItem<Float>>>) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        val norm = if (AudioSummaryViewModel.speedOptions.any { (it.key as Number).toFloat() == value }) value else 1.0f
        val updated = AudioSummaryViewModel.speedOptions.map { it.copy(selected = (it.key as Number).toFloat() == norm) }
        delegate.emit(updated)
    }
}
