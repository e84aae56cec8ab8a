/*
 * Restarts block each time the owner reaches CREATED and cancels it when the lifecycle drops below
 * that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope

internal suspend fun LifecycleOwner.repeatOnLifecycleBlock(block: suspend CoroutineScope.() -> Unit) {
    repeatOnLifecycle(Lifecycle.State.CREATED, block)
}
