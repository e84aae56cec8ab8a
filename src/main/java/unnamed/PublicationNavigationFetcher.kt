/*
 * Suspending lambda that always wraps the receiver's navigation in TelnetroResult.Success.
 */
package unnamed

import com.telnetro.core.io.TelnetroResult

internal class PublicationNavigationFetcher(private val receiver: NavigablePublication): suspend () -> TelnetroResult<*> {
    override suspend fun invoke(): TelnetroResult<*> {
        return TelnetroResult.Success(receiver.navigation)
    }
}
