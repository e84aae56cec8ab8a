package unnamed

import kotlinx.coroutines.CoroutineScope

/** Builds a coroutine body that runs [canStart] on a [ScopedSource] bound to [source] and the running scope's context. */
fun <T> scopedFlow(
    source: ValueState<T>,
    canStart: suspend ScopedSource<T>.() -> Unit
): suspend CoroutineScope.() -> Unit = {
    val scope = ScopedSource(source, coroutineContext)
    scope.canStart()
}
