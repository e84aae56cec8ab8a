/*
 * Runs once the product callback completes: it starts the audio summary view model's
 * playback-speed task with the chosen option's key, then shows a success toast naming the selected
 * speed.
 */
package unnamed

import android.app.Activity
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlaybackSpeedToastAction(
    private val productCallback: ProductCallback,
    private val model: AudioSummaryViewModel,
    private val option: RadioBottomSheetItem<Float>,
    private val activity: Activity?,
    private val resources: Resources,
    private val yOffset: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the callback finishes, so neither the task nor the toast happens before
        // that.
        productCallback.await()
        // Launched in the view model's own scope, not the scope passed in, so it follows the view
        // model's lifetime.
        model.viewModelScope.launch(
            block = AudioSummaryViewModelTask(model, option.key.toFloat(), null, 2)
        )
        // No toast is shown when there is no activity.
        activity?.let {
            it.showCustomToast(
                message = resources.getString(
                    StringResources.audio_summary_playback_speed_selected,
                    resources.getString(option.textResId)
                ),
                yOffset = yOffset.toInt(),
                isSuccess = true
            )
        }
    }
}
