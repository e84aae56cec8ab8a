/*
 * Starts an AsyncLoadAction in the given scope on the owner's lazily created context. It passes
 * that Deferred with the key to ImageRequestUtils.getDisposable, then suspends on the deferred it
 * returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class DisposableAwaitAction internal constructor(
    private val owner: RequestExecutor,
    private val disposableKey: ContextHost
) {
    suspend operator fun invoke(scope: CoroutineScope): Any {
        return (ImageRequestUtils.getDisposable(
            disposableKey, scope.async(
                owner.defaults.contextLazy.value,
                block = AsyncLoadAction(owner, disposableKey, 1, null)
            )
        )).toDeferred().await()
    }
}
