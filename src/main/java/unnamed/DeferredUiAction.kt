/*
 * Packs one of several deferred UI callbacks into a single function object that holds a kind, a
 * target, an argument and a flag. invoke casts target and argument to the types that kind expects.
 * Kind 0 syncs a toggle binding, and kind 1 finishes a product download flow. Kinds 2 to 4 remove
 * a provider key or close a drawer or sheet, and any other kind is handed to b.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.torberio.scoop.R
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.detailProduct.DownloadDismissed
import com.liulishuo.filedownloader.BaseDownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Deferred UI callbacks; [kind] selects the one that [invoke] runs. */
class DeferredUiAction : () -> Any? {
    /**
     * Selects the branch of invoke. Values 0 to 4 return Unit.
     */
    val kind: Int
    /**
     * Cast in invoke to the receiver that kind expects. A mismatched pairing throws
     * ClassCastException.
     */
    val target: Any?
    val flag: Boolean
    /**
     * Callback, download task, provider key, coroutine scope or back stack entry, depending on
     * kind.
     */
    val argument: Any?

    constructor(binding: ToggleBinding, enabled: Boolean, callback: () -> Unit) {
        kind = 0
        target = binding
        flag = enabled
        argument = callback
    }

    /**
     * This constructor and the next differ only in parameter order. Both set all four fields.
     */
    constructor(target: Any?, argument: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.target = target
        this.argument = argument
        this.flag = flag
    }

    constructor(flag: Boolean, target: Any?, argument: Any?, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.target = target
        this.argument = argument
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val binding = target as ToggleBinding
                val toggleEnabled = flag
                val callback = argument as () -> Unit
                // The same flag drives both the enabled state and the checked state.
                binding.toggleView.setEnabled(toggleEnabled)
                binding.switchState.setChecked(toggleEnabled)
                binding.callback = callback
                return Unit
            }
            1 -> {
                val activity = target as DetailProductActivity
                val task = argument as BaseDownloadTask
                val value = flag
                activity.viewModel.downloadCompleted.value = true
                val model = activity.viewModel
                // Passes the task's small-file byte counts and the success text to the progress
                // coroutine.
                val soFarBytes = task.smallFileSoFarBytes
                val totalBytes = task.smallFileTotalBytes
                val message = activity.getString(R.string.text_btn_download_success)
                model.viewModelScope.launch(
                    block = DownloadProgressLambda(model, soFarBytes, totalBytes, message, null, 2)
                )
                val model1 = activity.viewModel
                model1.viewModelScope.launch(model1.ioDispatcher, block = ProductTaskLambda(model1, null, 0))
                // The tracker task runs only in a smart pin session that also has a non-null
                // initialLocation.
                if (activity.isSmartPinSession()) {
                    val location = activity.initialLocation
                    if (location != null) {
                        val sessionModel = activity.viewModel
                        val session = location.toSession()
                        val tracker = sessionModel.smartPinTracker
                        val index = sessionModel.smartPinIndex
                        tracker.launchTask(SmartPinTrackerLambda(tracker, session, index, null, 0))
                    }
                }
                activity.viewModel.dispatch(DownloadDismissed)
                // Exactly one follow-up runs. A smart pin session picks task variant 2 even when
                // flag is true. Otherwise flag picks variant 1, and false emits
                // DownloadSuccessEvent.
                if (activity.isSmartPinSession()) {
                    val model2 = activity.viewModel
                    model2.viewModelScope.launch(model2.ioDispatcher, block = ProductTaskLambda(model2, null, 2))
                } else if (value) {
                    val model2 = activity.viewModel
                    model2.viewModelScope.launch(model2.ioDispatcher, block = ProductTaskLambda(model2, null, 1))
                } else {
                    val model2 = activity.viewModel
                    model2.viewModelScope.launch(
                        block = ViewModelActionLambda(model2, DownloadSuccessEvent, null, 5)
                    )
                }
                return Unit
            }
            2 -> {
                val readState = flag
                val registry = target as ProviderRegistry
                val key = argument as String
                // With flag false the registry is left unchanged.
                if (readState) {
                    val impl = registry.impl
                    // Removal happens under the registry impl's own lock.
                    synchronized(impl.lock) {
                        impl.keyToProviders.remove(key)
                    }
                }
                return Unit
            }
            3 -> {
                val readState = flag
                val stateTracker = target as NavigationDrawerState
                val scope = argument as CoroutineScope
                // Because of the && short-circuit, confirmValueChange is asked only when flag is
                // true, and the close coroutine starts only if it accepts Closed.
                if (readState && stateTracker.anchoredState.confirmValueChange(DrawerPosition.Closed) as Boolean) {
                    scope.launch(block = CloseDrawerLambda(stateTracker, null, 0))
                }
                return Unit
            }
            4 -> {
                val readState = flag
                val stateTracker = target as SheetDrawerState
                val scope = argument as CoroutineScope
                if (readState) {
                    val position = SheetDrawerPosition.Closed
                    if (stateTracker.anchoredState.confirmValueChange(position) as Boolean) {
                        scope.launch(block = CloseSheetLambda(stateTracker, null, 0))
                    }
                }
                return Unit
            }
            else -> return NavController.NavControllerNavigatorState.b(
                target as NavController.NavControllerNavigatorState,
                argument as NavBackStackEntry,
                flag
            )
        }
    }
}
