/*
 * Wraps one of two store screen actions as a no-argument function: launching the smart pin scanner
 * screen or starting the store view model's task on its IO dispatcher.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.presentation.smartpin.scanner.SmartPinScannerActivity
import com.torberio.scoop.presentation.store.StoreFragment
import kotlinx.coroutines.launch

class StoreFragmentAction(private val fragment: StoreFragment, private val kind: Int) :
    () -> Unit {
    // kind 0 opens the smart pin scanner, any other value starts the store view model's task
    override fun invoke() {
        when (kind) {
            // Goes through the fragment's second result launcher, so the scanner's result reaches
            // the callback registered with it; requireContext throws if the fragment is detached.
            0 -> fragment.secondActivityResultLauncher.launch(
                Intent(
                    fragment.requireContext(),
                    SmartPinScannerActivity::class.java
                )
            )

            else -> {
                val model = fragment.storeViewModel
                // Runs on the view model's ioDispatcher and is cancelled along with
                // viewModelScope.
                model.viewModelScope.launch(
                    context = model.ioDispatcher,
                    block = StoreViewModelTask(model, null)
                )
            }
        }
    }
}
