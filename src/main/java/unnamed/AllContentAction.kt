/*
 * Runs one action on an AllContentFragment, chosen by kind. Kind 0 refreshes the content, and kind
 * 1 launches a load task on the main dispatcher. Kind 2 reloads the configuration only when the
 * user repository reports reachable, and any other kind refreshes and then shows a toast.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.torberio.scoop.presentation.library.allcontent.AllContentFragment
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AllContentAction(private val fragment: AllContentFragment, private val kind: Int): Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> fragment.contentViewModel.refresh()
            1 -> {
                val model = fragment.contentViewModel
                // The task runs in the view model's scope, so it is cancelled when the view model
                // is cleared.
                model.viewModelScope.launch(Dispatchers.Main, block = AllContentLoadTask(model, false, null, 1))
            }
            2 -> if (fragment.contentViewModel.userRepository.isReachable()) {
                    fragment.configViewModel.loadConfiguration()
                }
            else -> {
                fragment.contentViewModel.refresh()
                fragment.showCustomToast("Unduhan berhasil dihapus.")
            }
        }
    }
}
