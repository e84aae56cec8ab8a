/*
 * Sends the stored id, the view model's item id and its text scale index to the reader controller,
 * as an animation style or a reading mode update.
 */
package unnamed

import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel

class ReaderStyleUpdateCoroutine(val id: Int, val kind: Int, val viewModel: ReaderCoreViewModel) {
    // Kind 0 publishes the animation style, any other kind publishes the reading mode.
    public final suspend fun run(): Unit {
        when (this.kind) {
            // The cast throws if the configuration repository is not a ReaderController, so no
            // update is sent.
            0 -> (viewModel.bookConfigurationRepository as ReaderController).controller.updateAnimationStyle(id, viewModel.itemId, viewModel.userPref.textScaleIndex())
            else -> (viewModel.bookConfigurationRepository as ReaderController).controller.updateReadingMode(id, viewModel.itemId, viewModel.userPref.textScaleIndex())
        }
    }
}
