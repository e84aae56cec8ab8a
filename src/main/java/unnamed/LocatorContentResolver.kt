/*
 * Adapts a publication bridge to the reading system's content-resolver interface for one location,
 * fixed by an index and a locator. Each of the three fetches passes both values to the bridge and
 * wraps its outcome in TelnetroResult. Cancellation is rethrown rather than wrapped, so coroutine
 * cancellation still propagates.
 */
package unnamed

import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.readingsystem.base.ContentLocationContentResolver
import com.telnetro.readingsystem.exception.toTelnetroException
import kotlinx.coroutines.CancellationException

class LocatorContentResolver(
    val index: Int,
    val locator: SimpleLocatorData,
    val source: ReaderPublicationBridge
) : ContentLocationContentResolver {

    /**
     * Any Throwable from the bridge but a cancellation becomes TelnetroResult.Error, so no other
     * exception reaches the caller.
     */
    override suspend fun fetchTextContent(): TelnetroResult<String?> = try {
        TelnetroResult.Success(source.fetchLocationTextContent(index, locator))
    } catch (tr: CancellationException) {
        throw tr
    } catch (tr: Throwable) {
        TelnetroResult.Error(tr.toTelnetroException())
    }

    /**
     * The error handling matches fetchTextContent. The limit goes to the bridge unchanged, so any
     * range check on it happens there.
     */
    override suspend fun fetchTextContentAfter(limit: Int): TelnetroResult<String?> = try {
        TelnetroResult.Success(source.fetchLocationTextContentAfter(index, locator, limit))
    } catch (tr: CancellationException) {
        throw tr
    } catch (tr: Throwable) {
        TelnetroResult.Error(tr.toTelnetroException())
    }

    override suspend fun fetchTextContentBefore(limit: Int): TelnetroResult<String?> = try {
        TelnetroResult.Success(source.fetchLocationTextContentBefore(index, locator, limit))
    } catch (tr: CancellationException) {
        throw tr
    } catch (tr: Throwable) {
        TelnetroResult.Error(tr.toTelnetroException())
    }
}
