/*
 * Runs DetailProductStateCollector for the activity each time its lifecycle reaches CREATED,
 * through repeatOnLifecycle, which suspends until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.detailProduct.DetailProductStateCollector

class RepeatOnStartedCollector(
    private val activity: DetailProductActivity,
) {
    suspend fun invokeSuspend() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED, DetailProductStateCollector(activity, null))
    }
}
