/*
 * Gives paged access to search results held by engine, keyed by this iterator's handle. next, take
 * and takeRemaining each call engine fetchItem or fetchItems and wrap the outcome in a
 * TelnetroResult. Each of them rethrows cancellation unchanged. Other failures become Error
 * values. When the object is finalized, a destroy step is posted to the main thread. It sends a
 * DestroyIterator notification for the handle on the engine's channel.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.telnetro.core.io.TelnetroResult
import com.telnetro.nativebridge.message.search.SearchOutgoingNotification
import com.telnetro.readingsystem.base.SearchResultItem
import com.telnetro.readingsystem.exception.toTelnetroException
import com.telnetro.readingsystem.search.SearchResultItemIterator
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive

internal class NativeSearchResultIterator(
    val engine: AuthSession,
) : SearchResultItemIterator {

    // Each iterator takes the next id from the shared counter.
    @JvmField val iteratorHandle: Int = ValueHolder.next()

    companion object {
        // Sends the DestroyIterator notification under engine.sessionId, so it reaches the session
        // that owns the handle.
        fun destroy(iterator: NativeSearchResultIterator) {
            val iteratorHandle = iterator.iteratorHandle
            val engine = iterator.engine
            engine.channel().send(
                SearchOutgoingNotification.DestroyIterator(iteratorHandle),
                engine.sessionId,
            )
        }
    }

    override suspend fun next(): TelnetroResult<SearchResultItem> {
        // Failures come back as TelnetroResult.Error rather than being thrown.
        return try {
            val result = engine.fetchItem(iteratorHandle)
            TelnetroResult.Success(result)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            TelnetroResult.Error(throwable.toTelnetroException())
        }
    }

    override suspend fun take(amount: Int): TelnetroResult<List<SearchResultItem>> {
        return try {
            // amount goes to the engine unchanged.
            val result = engine.fetchItems(iteratorHandle, amount)
            TelnetroResult.Success(result)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            TelnetroResult.Error(throwable.toTelnetroException())
        }
    }

    override suspend fun takeRemaining(): TelnetroResult<List<SearchResultItem>> {
        return try {
            val allResults = mutableListOf<SearchResultItem>()
            // For example, with 1200 items the batches are 500, 500 and 200; the short batch ends
            // the loop. With exactly 1000 items, a third, empty batch triggers the break.
            val batchSize = 500
            // Fetches batches until one comes back empty or short.
            do {
                // A cancelled caller stops between batches, and the cancellation is passed on.
                coroutineContext.ensureActive()
                val batch = engine.fetchItems(iteratorHandle, batchSize)
                if (batch.isEmpty()) {
                    break
                }
                allResults.addAll(batch)
            } while (batch.size >= batchSize)
            TelnetroResult.Success(allResults)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            TelnetroResult.Error(throwable.toTelnetroException())
        }
    }

    protected fun finalize() {
        // Finalization runs off the main thread, so the destroy send is posted to the main looper.
        Handler(Looper.getMainLooper()).post {
            destroy(this)
        }
    }
}
