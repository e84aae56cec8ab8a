/*
 * Implements ContentLocation by sending each query about its locator, together with the
 * publication id, to the publication bridge and wrapping the answer. Each suspend method runs its
 * bridge call inside result. That helper turns a thrown error into TelnetroResult.Error but
 * rethrows cancellation. Collapse and range calls return new WebContentLocation instances that
 * share this bridge and publication. Navigation items are accepted only from this publication's
 * navigation. Each callback overload runs its suspend twin through deliver and reports to
 * onSuccess or onError.
 */
package unnamed

import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.nativebridge.message.common.WebClientLocation
import com.telnetro.readingsystem.base.ContentBlockTarget
import com.telnetro.readingsystem.base.ContentBlockTargetFetchMode
import com.telnetro.readingsystem.base.ContentLocation
import com.telnetro.readingsystem.base.ContentLocationContentResolver
import com.telnetro.readingsystem.base.FetchNavigationItemReferencesOptions
import com.telnetro.readingsystem.base.FetchNavigationItemReferencesResult
import com.telnetro.readingsystem.base.ReaderDocument
import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem
import com.telnetro.readingsystem.base.ReaderPublicationNavigationItemReference
import com.telnetro.readingsystem.base.WebClientReaderPublicationNavigationItemReferenceData
import com.telnetro.readingsystem.exception.IncorrectNavigationItemPublication
import com.telnetro.readingsystem.exception.InvalidReaderPublicationNavigationItem
import com.telnetro.readingsystem.exception.toTelnetroException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * A content location of a reader publication, held as a locator. Every comparison and range
 * operation is answered by the web client over [bridge]; failures come back as TelnetroResult.Error.
 */
internal class WebContentLocation(
    override val locator: SimpleLocatorData,
    private val bridge: ReaderPublicationBridge,
    private val publication: ReaderPublicationBase,
) : ContentLocation {

    /**
     * Built once, when the location is created, from the publication id and this locator, so every
     * read returns the same resolver.
     */
    override val contentResolver: ContentLocationContentResolver =
        LocatorContentResolver(publication.publicationId, locator, bridge)

    /**
     * Read from the publication on each access instead of being copied into a field.
     */
    private val publicationId: Int
        get() = publication.publicationId

    /**
     * The function is inline so that block can call the suspend bridge methods inside the calling
     * suspend function.
     */
    private inline fun <T> result(block: () -> T): TelnetroResult<T> = try {
        TelnetroResult.Success(block())
    } catch (t: CancellationException) {
        // Cancellation is rethrown, not wrapped, so a cancelled coroutine stops instead of
        // returning an Error result.
        throw t
    } catch (t: Throwable) {
        // Every other failure becomes an Error, converted by toTelnetroException. This includes
        // the clientLocation checks, checkNotNull, and lookups that fail inside the blocks below.
        TelnetroResult.Error(t.toTelnetroException())
    }

    /** Only items of this publication's navigation can be sent to the web client. */
    private fun clientLocation(item: ReaderPublicationNavigationItem): WebClientLocation {
        // Only this implementation exposes the publicationId and navigationItemId that are read
        // here, so any other implementation is refused.
        if (item !is ReaderNavigationItemImpl) throw InvalidReaderPublicationNavigationItem()
        // An item from another publication is refused even if its id exists here, because it would
        // be sent under this publication's id.
        if (item.publicationId != publicationId) throw IncorrectNavigationItemPublication()
        return WebClientLocation.NavigationItem(publicationId, item.navigationItemId)
    }

    /**
     * A null locator from the bridge becomes an IllegalStateException, which result turns into an
     * Error.
     */
    private fun located(locator: SimpleLocatorData?): ContentLocation =
        WebContentLocation(checkNotNull(locator) { "No locator for this location" }, bridge, publication)

    override suspend fun collapseToStart(): TelnetroResult<ContentLocation> =
        result { located(bridge.locationCollapseToStart(publicationId, locator)) }

    override suspend fun collapseToEnd(): TelnetroResult<ContentLocation> =
        result { located(bridge.locationCollapseToEnd(publicationId, locator)) }

    /**
     * The range runs from this locator to endLocation. This overload sends the end as a Locator,
     * and the navigation item overload below sends it as a NavigationItem.
     */
    override suspend fun createRangeTo(endLocation: SimpleLocatorData): TelnetroResult<ContentLocation> =
        result { located(bridge.createLocationRange(publicationId, locator, WebClientLocation.Locator(endLocation))) }

    override suspend fun createRangeTo(endLocation: ReaderPublicationNavigationItem): TelnetroResult<ContentLocation> =
        result { located(bridge.createLocationRange(publicationId, locator, clientLocation(endLocation))) }

    override suspend fun fetchContentBlockTargets(fetchMode: ContentBlockTargetFetchMode): TelnetroResult<List<ContentBlockTarget>> =
        result {
            // Each target names a spine index and a content block id. The block is looked up in
            // that document's content block tree, which is fetched again for every target.
            bridge.fetchLocationContentBlockTargets(publicationId, WebClientLocation.Locator(locator), fetchMode).map { data ->
                val tree = publication.spine[data.readerDocumentIndexInSpine].fetchContentBlockTree()
                // A failed tree fetch rethrows its exception, and a missing block id fails
                // checkNotNull. So one bad target, or a spine index out of range, turns the whole
                // list into an Error.
                val contentBlock = when (tree) {
                    is TelnetroResult.Success -> checkNotNull(tree.data.getContentBlockById(data.contentBlockId)) {
                        "No content block ${data.contentBlockId}"
                    }
                    is TelnetroResult.Error -> throw tree.exception
                }
                ContentBlockTargetImpl(data.anchorPoint, data.charLength, data.charOffset, contentBlock, data.readerDocumentIndexInSpine)
            }
        }

    override suspend fun fetchNavigationItemReferences(
        options: FetchNavigationItemReferencesOptions,
    ): TelnetroResult<FetchNavigationItemReferencesResult> {
        // The navigation is fetched first, outside result. If that fetch fails, its Error is
        // returned unchanged and the bridge is never asked for references.
        val navigation = when (val fetched = publication.fetchPublicationNavigation()) {
            is TelnetroResult.Success -> fetched.data
            is TelnetroResult.Error -> return fetched
        }
        return result {
            val data = bridge.fetchNavigationItemReferences(publicationId, locator, options)
            // A local helper applied to all three reference lists. Each item id must exist in the
            // navigation. first throws when no collection matches both the index and the type.
            // Either failure makes the whole result an Error.
            fun List<WebClientReaderPublicationNavigationItemReferenceData>.references() = map { ref ->
                ReaderPublicationNavigationItemReference(
                    ref.readerDocumentIndexInSpine,
                    checkNotNull(navigation.getNavigationItemById(ref.navigationItemId)) { "No navigation item ${ref.navigationItemId}" },
                    navigation.navigationCollections.first { it.index == ref.collectionIndex && it.type == ref.collectionType },
                )
            }
            FetchNavigationItemReferencesResult(data.itemsAfter.references(), data.itemsBefore.references(), data.itemsInRange.references())
        }
    }

    /**
     * Each index from the bridge is looked up in the spine, so the documents come back in the
     * bridge's order. An index outside the spine makes the result an Error.
     */
    override suspend fun fetchReaderDocuments(): TelnetroResult<List<ReaderDocument>> =
        result { bridge.fetchReaderDocumentIndexes(publicationId, locator).map { publication.spine[it] } }

    /**
     * In this overload and the other locator overloads, the other location is wrapped as a
     * Locator. The navigation item overloads pass it through clientLocation, so a foreign item
     * gives an Error without a bridge call.
     */
    override suspend fun contains(otherLocation: SimpleLocatorData): TelnetroResult<Boolean> =
        result { bridge.locationContains(publicationId, locator, WebClientLocation.Locator(otherLocation)) }

    override suspend fun contains(otherLocation: ReaderPublicationNavigationItem): TelnetroResult<Boolean> =
        result { bridge.locationContains(publicationId, locator, clientLocation(otherLocation)) }

    override suspend fun intersects(otherLocation: SimpleLocatorData): TelnetroResult<Boolean> =
        result { bridge.locationIntersects(publicationId, locator, WebClientLocation.Locator(otherLocation)) }

    override suspend fun intersects(otherLocation: ReaderPublicationNavigationItem): TelnetroResult<Boolean> =
        result { bridge.locationIntersects(publicationId, locator, clientLocation(otherLocation)) }

    override suspend fun equalsLocator(otherLocation: SimpleLocatorData): TelnetroResult<Boolean> =
        result { bridge.locationEquals(publicationId, locator, WebClientLocation.Locator(otherLocation)) }

    override suspend fun equalsLocator(otherLocation: ReaderPublicationNavigationItem): TelnetroResult<Boolean> =
        result { bridge.locationEquals(publicationId, locator, clientLocation(otherLocation)) }

    /**
     * In every comparison, this locator is sent first and the other location second, so the answer
     * is about this location relative to the other one.
     */
    override suspend fun isAfter(otherLocation: SimpleLocatorData): TelnetroResult<Boolean> =
        result { bridge.locationIsAfter(publicationId, locator, WebClientLocation.Locator(otherLocation)) }

    override suspend fun isAfter(otherLocation: ReaderPublicationNavigationItem): TelnetroResult<Boolean> =
        result { bridge.locationIsAfter(publicationId, locator, clientLocation(otherLocation)) }

    override suspend fun isBefore(otherLocation: SimpleLocatorData): TelnetroResult<Boolean> =
        result { bridge.locationIsBefore(publicationId, locator, WebClientLocation.Locator(otherLocation)) }

    override suspend fun isBefore(otherLocation: ReaderPublicationNavigationItem): TelnetroResult<Boolean> =
        result { bridge.locationIsBefore(publicationId, locator, clientLocation(otherLocation)) }

    /** The callback forms run on the publication's scope (the main thread). */
    private fun <T> deliver(
        block: suspend () -> TelnetroResult<T>,
        onSuccess: (TelnetroResult<T>) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // Launched on the publication's coroutine scope, so the call returns at once and the
        // callbacks run later.
        publication.launch {
            // The suspend methods already wrap their failures, so onSuccess can still receive an
            // Error result. onError gets only what escapes block, such as a CancellationException.
            val outcome = try {
                block()
            } catch (t: Throwable) {
                onError(t)
                // Returning here skips onSuccess, so each call reports to exactly one of the two
                // callbacks.
                return@launch
            }
            onSuccess(outcome)
        }
    }

    /**
     * Each callback overload from here on passes its arguments to the suspend overload of the same
     * name through deliver.
     */
    override fun collapseToStart(onSuccess: (TelnetroResult<ContentLocation>) -> Unit, onError: (Throwable) -> Unit) =
        deliver({ collapseToStart() }, onSuccess, onError)

    override fun collapseToEnd(onSuccess: (TelnetroResult<ContentLocation>) -> Unit, onError: (Throwable) -> Unit) =
        deliver({ collapseToEnd() }, onSuccess, onError)

    override fun createRangeTo(endLocation: SimpleLocatorData, onSuccess: (TelnetroResult<ContentLocation>) -> Unit, onError: (Throwable) -> Unit) =
        deliver({ createRangeTo(endLocation) }, onSuccess, onError)

    override fun createRangeTo(endLocation: ReaderPublicationNavigationItem, onSuccess: (TelnetroResult<ContentLocation>) -> Unit, onError: (Throwable) -> Unit) =
        deliver({ createRangeTo(endLocation) }, onSuccess, onError)

    override fun fetchNavigationItemReferences(
        options: FetchNavigationItemReferencesOptions,
        onSuccess: (TelnetroResult<FetchNavigationItemReferencesResult>) -> Unit,
        onError: (Throwable) -> Unit,
    ) = deliver({ fetchNavigationItemReferences(options) }, onSuccess, onError)

    override fun fetchReaderDocuments(onSuccess: (TelnetroResult<List<ReaderDocument>>) -> Unit, onError: (Throwable) -> Unit) =
        deliver({ fetchReaderDocuments() }, onSuccess, onError)

    override fun contains(otherLocation: SimpleLocatorData, onSuccess: (TelnetroResult<Boolean>) -> Unit, onError: (Throwable) -> Unit) =
        deliver({ contains(otherLocation) }, onSuccess, onError)

    override fun contains(otherLocation: ReaderPublicationNavigationItem, onSuccess: (TelnetroResult<Boolean>) -> Unit, onError: (Throwable) -> Unit) =
        deliver({ contains(otherLocation) }, onSuccess, onError)

    override fun intersects(otherLocation: SimpleLocatorData, onSuccess: (TelnetroResult<Boolean>) -> Unit, onError: (Throwable) -> Unit) =
        deliver({ intersects(otherLocation) }, onSuccess, onError)

    override fun intersects(otherLocation: ReaderPublicationNavigationItem, onSuccess: (TelnetroResult<Boolean>) -> Unit, onError: (Throwable) -> Unit) =
        deliver({ intersects(otherLocation) }, onSuccess, onError)

    override fun equalsLocator(otherLocation: SimpleLocatorData, onSuccess: (TelnetroResult<Boolean>) -> Unit, onError: (Throwable) -> Unit) =
        deliver({ equalsLocator(otherLocation) }, onSuccess, onError)

    override fun equalsLocator(otherLocation: ReaderPublicationNavigationItem, onSuccess: (TelnetroResult<Boolean>) -> Unit, onError: (Throwable) -> Unit) =
        deliver({ equalsLocator(otherLocation) }, onSuccess, onError)

    override fun isAfter(otherLocation: SimpleLocatorData, onSuccess: (TelnetroResult<Boolean>) -> Unit, onError: (Throwable) -> Unit) =
        deliver({ isAfter(otherLocation) }, onSuccess, onError)

    override fun isAfter(otherLocation: ReaderPublicationNavigationItem, onSuccess: (TelnetroResult<Boolean>) -> Unit, onError: (Throwable) -> Unit) =
        deliver({ isAfter(otherLocation) }, onSuccess, onError)

    override fun isBefore(otherLocation: SimpleLocatorData, onSuccess: (TelnetroResult<Boolean>) -> Unit, onError: (Throwable) -> Unit) =
        deliver({ isBefore(otherLocation) }, onSuccess, onError)

    override fun isBefore(otherLocation: ReaderPublicationNavigationItem, onSuccess: (TelnetroResult<Boolean>) -> Unit, onError: (Throwable) -> Unit) =
        deliver({ isBefore(otherLocation) }, onSuccess, onError)
}
