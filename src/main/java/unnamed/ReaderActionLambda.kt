/*
 * Runs one ReaderActivity action, chosen by kind. Kind 0 triggers back navigation, kinds 1 and 3
 * launch the same ReaderViewModelTask, and kind 2 launches a ReaderActivityTask. Any other kind
 * turns reading mode off.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.torberio.scoop.presentation.reader.ReaderActivity
import kotlinx.coroutines.launch

internal class ReaderActionLambda(private val activity: ReaderActivity, private val kind: Int): Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> {
                val model = activity.coreViewModel
                // Launched in the view model's scope on its dispatcher, so the task is cancelled
                // along with the view model.
                model.viewModelScope.launch(model.dispatcher, block = ReaderViewModelTask(model, null, 8))
            }
            2 -> {
                val model = activity.coreViewModel
                model.viewModelScope.launch(model.dispatcher, block = ReaderActivityTask(model, activity, null))
            }

            3 -> {
                val model = activity.coreViewModel
                model.viewModelScope.launch(model.dispatcher, block = ReaderViewModelTask(model, null, 8))
            }
            else -> activity.coreViewModel.setReadingMode(false)
        }
    }
}
