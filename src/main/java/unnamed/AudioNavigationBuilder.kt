/*
 * Builds a publication's navigation in one of two ways. When a navigation resource URL exists, it
 * fetches that resource, parses it as HTML and lets TocParser build the table of contents.
 * Otherwise it makes a flat table of contents from the first name of each audio document. Both
 * successful results carry the publication's hash signature. Failures come back as Error results
 * rather than being thrown.
 */
package unnamed

import com.telnetro.core.io.TelnetroResult
import com.telnetro.readingsystem.base.NavigationCollectionType
import com.telnetro.readingsystem.formatadapter.wpaudiobook.AudioPublicationErrorType
import com.telnetro.readingsystem.formatadapter.wpaudiobook.AudioPublicationException
import com.telnetro.readingsystem.formatadapter.wpaudiobook.WpAudioDocument

object AudioNavigationBuilder {

    /**
     * Build the navigation structure of this publication
     */
    @JvmStatic
    fun buildNavigation(publication: AudiobookPublication, documents: List<WpAudioDocument>): TelnetroResult<PublicationNavigation> {
        val logger = AudioLogger
        val navigationResourceUrl = publication.navigationResourceUrl
        val hashSignature = publication.hashSignature
        // Any exception raised while fetching, decoding, parsing or building the table of contents
        // becomes the same INVALID_NAVIGATION_DOCUMENT error, and the original exception is not
        // kept.
        return if (navigationResourceUrl != null) {
            try {
                val response = publication.backingResourceProvider.fetch(navigationResourceUrl.toString())
                // The bytes are decoded as UTF-8, and the response's own metadata URL is passed to
                // the parser alongside the text.
                val document = HtmlFacade.parse(response.asBytes().toString(CharsetConstants.UTF_8), response.metadata.url)
                val parser = TocParser(document, navigationResourceUrl, documents, hashSignature)
                TelnetroResult.Success(PublicationNavigation(parser.buildToc(), hashSignature))
            } catch (e: Exception) {
                TelnetroResult.Error(
                    AudioPublicationException(
                        AudioPublicationErrorType.INVALID_NAVIGATION_DOCUMENT,
                        "The publication does not have a valid navigation document",
                    )
                )
            }
        } else {
            val items = mutableListOf<ReaderNavigationItem>()
            // A document whose name or first name value is null is skipped, but its position still
            // counts. With three documents where the second has no name, the items get index and
            // fragmentIndex 0 and 2.
            documents.forEachIndexed { fragmentIndex, item ->
                item.linkedResource.name?.get(0)?.value?.let {
                    // Every fallback entry sits at the top level, with depth 0, no children and no
                    // parent.
                    items.add(
                        ReaderNavigationItem(
                            index = fragmentIndex,
                            depth = 0,
                            children = listOf(),
                            parentIndex = null,
                            fragmentIndex = fragmentIndex,
                            title = it,
                            hashSignature = hashSignature,
                        )
                    )
                }
            }

            // When no document contributed a title, the result is an error whose message differs
            // from the one used when parsing fails.
            if (items.isNotEmpty()) {
                TelnetroResult.Success(
                    PublicationNavigation(
                        listOf(
                            NavigationCollection(
                                items = items,
                                identifier = null,
                                type = NavigationCollectionType.TOC,
                                hashSignature = hashSignature,
                            )
                        ),
                        hashSignature,
                    )
                )
            } else {
                TelnetroResult.Error(
                    AudioPublicationException(
                        AudioPublicationErrorType.INVALID_NAVIGATION_DOCUMENT,
                        "The publication does not have any navigation document",
                    )
                )
            }
        }
    }
}
