/*
 * Runs a coroutine block whenever the fragment is at least CREATED and cancels it below that,
 * suspending until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torberio.scoop.presentation.premiums.ItemPremiumPackageFragment
import kotlinx.coroutines.CoroutineScope

class PremiumFragmentLifecycleJob(val fragment: ItemPremiumPackageFragment) {

	suspend fun run() {
		fragment.repeatOnLifecycle(
			Lifecycle.State.CREATED,
			CoroutineStateMachine(26, fragment, null) as suspend CoroutineScope.() -> Unit
		)
	}
}
