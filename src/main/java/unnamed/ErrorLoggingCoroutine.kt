/*
 * Sends any throwable it receives to Timber's error log, ignoring the collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun ErrorLoggingCoroutine(collector: FlowCollector<*>, e: Throwable) {
    Timber.e(e)
}
