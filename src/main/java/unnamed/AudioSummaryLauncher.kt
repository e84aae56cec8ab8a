/*
 * Turns a picked bottom-sheet item into coroutine work. Each call launches a
 * PlaybackSpeedToastAction in the given scope, handing it the item with the captured callback,
 * view model, activity, resources and scale.
 */
package unnamed

import android.app.Activity
import android.content.res.Resources
import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AudioSummaryLauncher(
    private val scope: CoroutineScope,
    private val transitionState: ProductCallback,
    private val viewModel: AudioSummaryViewModel,
    private val activity: Activity,
    private val resources: Resources,
    private val scale: Float
) : (RadioBottomSheetItem) -> Unit {
    override fun invoke(item: RadioBottomSheetItem) {
        // launch returns at once, so invoke never waits for the action and never sees its
        // exceptions.
        scope.launch(
            block = PlaybackSpeedToastAction(transitionState, viewModel, item, activity, resources, scale)
        )
    }
}
