/*
 * Runs block each time owner reaches STARTED and cancels it when owner drops below STARTED. The
 * scope argument is ignored.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class RepeatOnLifecycleBlock2(
    private val owner: LifecycleOwner,
    private val block: suspend CoroutineScope.() -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the lifecycle is destroyed.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
