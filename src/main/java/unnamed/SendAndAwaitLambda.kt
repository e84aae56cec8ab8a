/*
 * Packs the block, a new deferred and the current state into a request and offers it to the
 * worker's channel without suspending. The first pending request launches the worker, and the
 * caller then awaits the deferred.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.launch

private class SendAndAwaitLambda(
    private val owner: ChannelHost,
    private val block: SuspendBlock,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val deferred = CompletableDeferred<Any?>()
        val source = owner.stateHolder.currentState()
        // A ResultLogging state goes in as a BufferedFlow over its payload, and other states go in
        // unchanged.
        val request =
            SendRequest(
                block,
                deferred,
                if (source is ResultLogging) BufferedFlow(source.payload) else source,
                scope.coroutineContext,
            )
        val worker = owner.worker
        val result = worker.channel.trySend(request)
        if (result.isClosed) {
            // A closed channel rethrows its close cause when one exists.
            throw result.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
        }
        if (result.isSuccess) {
            // Only the first pending request starts the worker
            if (worker.pendingCount.value.getAndIncrement() == 0) {
                worker.scope.launch(
                    block = MultiCaseSuspendLambda2(29, worker, null)
                )
            }
            return deferred.await()
        }
        // Reached when the channel is open but full, because trySend then neither succeeds nor
        // reports closed.
        error("Check failed.")
    }
}
