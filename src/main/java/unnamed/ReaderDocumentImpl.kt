/*
 * Adapts one spine document to ReaderDocument: most properties read straight from documentData,
 * while content-tree and locator requests go to dataSource, keyed by readingOrderIndex and the
 * spine index. The content block tree is fetched once under a mutex and cached. Failures other
 * than cancellation come back as TelnetroResult.Error instead of being thrown.
 */
package unnamed

import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.core.publication.base.ContentDocumentData
import com.telnetro.readingsystem.base.ReaderDocument
import com.telnetro.readingsystem.base.ReaderDocumentData
import com.telnetro.readingsystem.base.ReaderPublication
import com.telnetro.readingsystem.exception.toTelnetroException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex

internal class ReaderDocumentImpl(
    private val publication: ReaderPublicationBase,
    @JvmField internal val documentData: ReaderDocumentData,
    override val sourceContentDocument: ContentDocumentData,
    private val dataSource: ReaderPublicationBridge,
) : ReaderDocument {
    override val availableSyncMediaFormats = documentData.availableSyncMediaFormats
    override val indexInSpine: Int
        get() = documentData.indexInSpine
    override val locator: SimpleLocatorData
        get() = documentData.locator
    override val readerPublication: ReaderPublication
        get() = publication
    override val reflowable: Boolean
        get() = documentData.reflowable
    override val renderable: Boolean
        get() = documentData.renderable

    /**
     * Taken from the publication's publicationId and passed as the first key of every dataSource
     * call.
     */
    @JvmField internal val readingOrderIndex: Int = publication.publicationId

    private val fetchMutex = Mutex()
    /**
     * Stays null until a fetch succeeds, so a failed fetch is tried again on the next call.
     */
    private var contentBlockTree: ContentBlockTreeImpl? = null

    override suspend fun fetchContentBlockTree(): TelnetroResult<ContentBlockTreeImpl> {
        // The lock covers both the cache check and the fetch, so concurrent callers wait and then
        // reuse the first caller's tree instead of fetching it again.
        fetchMutex.lock()
        try {
            val tree = contentBlockTree ?: run {
                val blocks = dataSource.fetchContentBlockTree(readingOrderIndex, documentData.indexInSpine)

                return@run ContentBlockTreeImpl(blocks, readingOrderIndex, documentData.indexInSpine, dataSource).also {
                    contentBlockTree = it
                }
            }

            return TelnetroResult.Success(tree)
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            return TelnetroResult.Error(t.toTelnetroException())
        } finally {
            fetchMutex.unlock()
        }
    }

    override suspend fun fetchLocatorForEntireDocument(): TelnetroResult<SimpleLocatorData> {
        try {
            // A null locator fails the !! check, and the resulting exception is caught below and
            // returned as an Error.
            return TelnetroResult.Success(dataSource.fetchLocatorForEntireDocument(readingOrderIndex, documentData.indexInSpine)!!)
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            return TelnetroResult.Error(t.toTelnetroException())
        }
    }
}
