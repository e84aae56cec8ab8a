/*
 * Builds an AudiobookPublication from a resource provider, using either a publication manifest or
 * an HTML entry page. load tries publication.json through fromManifest first and falls back to
 * index.html through fromEntryPage. Both builders resolve their start path against the provider's
 * base URL and decode fetched bytes as UTF-8. They then pass the manifest JSON, a manifest URL and
 * an optional parsed entry document into a PublicationConfig. The entry-page path sets
 * hasReflowableDocuments to false; the manifest path sets it to true.
 */
package unnamed

import android.net.Uri
import android.util.Log
import com.telnetro.core.io.ResourceProvider
import com.telnetro.readingsystem.base.TelnetroReaderFramework
import com.telnetro.readingsystem.base.WebViewLogLevel
import com.fasterxml.jackson.core.JsonProcessingException
import errors.ManifestException
import errors.PublicationException

object WpPublicationFactory {
    @Throws(
        JsonProcessingException::class,
        ManifestException::class,
        PublicationException::class,
        IllegalAccessException::class
    )
    /**
     * Finds the manifest through the entry page. A <link rel="publication"> href starting with '#'
     * selects an element in the same page, and any other href is fetched. With no such link, the
     * first ld+json script is used.
     */
    fun fromEntryPage(
        resourceProvider: ResourceProvider,
        startDocumentUrl: String,
        tag: String
    ): AudiobookPublication {
        val baseUrl = resourceProvider.getBaseUrl()
        val baseUrlUri = baseUrl?.let { UriUtils.resolve(it, null) }
        var primaryEntryPageUrlUri: Uri

        try {
            // Any failure while resolving or encoding is reported as INVALID_RESOURCE_URL, and the
            // caught exception is not attached.
            primaryEntryPageUrlUri = UriUtils.encodePath(UriUtils.resolve(startDocumentUrl, baseUrlUri))
        } catch (e: Exception) {
            throw ManifestException(ManifestErrorType.INVALID_RESOURCE_URL, "Invalid Primary Entry Page URL specified: " + startDocumentUrl)
        }

        val primaryEntryPageResponse = resourceProvider.fetch(primaryEntryPageUrlUri.toString())
        // The page is parsed with the URL taken from the response metadata rather than the
        // requested URL.
        val primaryEntryPage = HtmlFacade.parse(String(primaryEntryPageResponse.asBytes(), Charsets.UTF_8), primaryEntryPageResponse.getMetadata().getUrl())

        val baseElement = primaryEntryPage.select("base").firstOrNull()
        val baseElementAttribute = baseElement?.attr("href")

        // Stays the entry page URL when there is no <base> or its href cannot be resolved
        var manifestBaseUri = primaryEntryPageUrlUri
        // An unusable <base> href is only logged, and only when the reader framework's web view
        // log level has an ordinal at most that of ERROR. Loading then continues with the entry
        // page URL as the base.
        if (baseElementAttribute != null) {
            try {
                manifestBaseUri = UriUtils.encodePath(UriUtils.resolve(baseElementAttribute, primaryEntryPageUrlUri))
            } catch (e: Exception) {
                val errorMessage = ManifestException(
                    type = ManifestErrorType.PARSE_ERROR,
                    message = "<base> element in the primary entry page has an invalid href: $baseElementAttribute. Reason: $e"
                ).toString()

                if (TelnetroReaderFramework.webViewLogLevel.ordinal <= WebViewLogLevel.ERROR.ordinal) {
                    Log.e("TelnetroReaderFramework", errorMessage)
                }
            }
        }

        val manifestLinkElement = HtmlSelector.select("link[rel=\"publication\"]", primaryEntryPage).firstOrNull()
        val manifestLinkElementHref = manifestLinkElement?.attr("href")

        val manifestJson: String = if (manifestLinkElementHref != null) {
            // An href starting with '#' is used directly as a selector on the entry page; for
            // example, "#manifest" picks the element with that id. Its data is taken as the JSON
            // without any fetch.
            if (manifestLinkElementHref.startsWith('#')) {
                val manifestScriptElement = HtmlSelector.select(manifestLinkElementHref, primaryEntryPage).firstOrNull()
                    ?: throw ManifestException(ManifestErrorType.INVALID_RESOURCE_URL, "Failed to fetch the publication manifest from the <link rel=\"publication\"> element with href: $manifestLinkElementHref")
                manifestScriptElement.data()
            } else {
                try {
                    // manifestBaseUri is replaced by the manifest's own resolved URL, so for a
                    // fetched manifest, manifestUrl points at the manifest file. In the inline and
                    // script cases it stays the <base> or entry page URL.
                    manifestBaseUri = UriUtils.encodePath(UriUtils.resolve(manifestLinkElementHref, manifestBaseUri))
                    val response = resourceProvider.fetch(manifestBaseUri.toString())
                    String(response.asBytes(), Charsets.UTF_8)
                } catch (e: Exception) {
                    throw ManifestException(ManifestErrorType.INVALID_RESOURCE_URL, "Failed to fetch the publication manifest from the <link rel=\"publication\"> element with href: $manifestLinkElementHref. Reason: $e")
                }
            }
        } else {
            // With no publication link, the first application/ld+json script is the last resort.
            // Finding none raises MANIFEST_NOT_FOUND; every other error thrown in this method is
            // INVALID_RESOURCE_URL.
            val manifestScriptElement = HtmlSelector.select("script[type=\"application/ld+json\"]", primaryEntryPage).firstOrNull()
                ?: throw ManifestException(ManifestErrorType.MANIFEST_NOT_FOUND, "Unable to find <link rel=\"publication\" /> or <script type=\"application/ld+json\"> in primary entry page containing the Publication Manifest.")

            manifestScriptElement.data()
        }

        val manifestUrl = manifestBaseUri
        val documentSource = DocumentSource(
            documentUrl = primaryEntryPageUrlUri,
            document = primaryEntryPage
        )

        // The primaryEntryPageUrl slot gets a ManifestSource built from the manifest URL string,
        // which is the same URL passed as manifestUrl.
        val publicationConfig = PublicationConfig(
            resourceProvider = resourceProvider,
            hasReflowableDocuments = false,
            primaryEntryDocument = documentSource,
            tag = tag,
            primaryEntryPageUrl = ManifestSource(
                resourceProvider = resourceProvider,
                json = manifestUrl.toString(),
            ),
            manifestUrl = manifestUrl,
            json = manifestJson,
        )

        return AudiobookPublication(
            config = publicationConfig,
        )
    }

    @Throws(
        JsonProcessingException::class,
        ManifestException::class,
        PublicationException::class,
        IllegalAccessException::class
    )
    /**
     * When enableLegacyPublicationStructure is false, index.html is loaded as an optional entry
     * document, and any failure there leaves it null. Failures in resolving or fetching the
     * manifest itself propagate to the caller.
     */
    fun fromManifest(
        resourceProvider: ResourceProvider,
        manifestUrl: String,
        tag: String,
        enableLegacyPublicationStructure: Boolean
    ): AudiobookPublication {
        var manifestUrlResolved: Uri

        try {
            val baseUrl = resourceProvider.getBaseUrl()
            val baseUrlUri = baseUrl?.let { UriUtils.resolve(it, null) }
            manifestUrlResolved = UriUtils.encodePath(UriUtils.resolve(manifestUrl, baseUrlUri))
        } catch (e: Exception) {
            throw ManifestException(ManifestErrorType.INVALID_RESOURCE_URL, "Invalid manifest URL specified: " + manifestUrl)
        }

        // The bytes are decoded as UTF-8, and nothing here checks that they are valid JSON.
        val manifestJson = resourceProvider
            .fetch(manifestUrlResolved.toString())
            .asBytes()
            .toString(Charsets.UTF_8)

        val primaryEntryPageUrl = ManifestSource(
            resourceProvider = resourceProvider,
            json = manifestUrlResolved.toString(),
        )

        val primaryEntryPageDocument: DocumentSource? = if (!enableLegacyPublicationStructure) {
            try {
                // The result is ignored; only whether the call throws matters. If it throws, the
                // fetch is skipped and the catch yields null.
                resourceProvider.fetchMetadata("index.html")

                val baseUrl = resourceProvider.getBaseUrl()
                val baseUrlUri = baseUrl?.let { UriUtils.resolve(it, null) }
                val indexHtmlUrlUri = UriUtils.encodePath(UriUtils.resolve("index.html", baseUrlUri))
                val indexHtmlResponse = resourceProvider.fetch(indexHtmlUrlUri.toString())
                val indexHtml = HtmlFacade.parse(String(indexHtmlResponse.asBytes(), Charsets.UTF_8), indexHtmlResponse.getMetadata().getUrl())

                DocumentSource(
                    documentUrl = indexHtmlUrlUri,
                    document = indexHtml,
                )
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        val publicationConfig = PublicationConfig(
            resourceProvider = resourceProvider,
            hasReflowableDocuments = true,
            primaryEntryDocument = primaryEntryPageDocument,
            tag = tag,
            primaryEntryPageUrl = primaryEntryPageUrl,
            manifestUrl = manifestUrlResolved,
            json = manifestJson,
        )

        return AudiobookPublication(
            config = publicationConfig,
        )
    }

    /**
     * Each attempt first calls fetchMetadata, so a publication.json lookup that throws falls
     * through to index.html. Any exception from the manifest attempt triggers the fallback,
     * including one thrown inside fromManifest. If the fallback also fails, both error texts are
     * joined into one PARSE_ERROR ManifestException.
     */
    @Throws(ManifestException::class)
    fun load(
        resourceProvider: ResourceProvider,
        tag: String
    ): AudiobookPublication {
        try {
            resourceProvider.fetchMetadata("publication.json")
            return fromManifest(
                resourceProvider = resourceProvider,
                manifestUrl = "publication.json",
                tag = tag,
                enableLegacyPublicationStructure = false,
            )
        } catch (manifestError: Exception) {
            val manifestErrorLogString = manifestError.toString()

            try {
                resourceProvider.fetchMetadata("index.html")
                return fromEntryPage(
                    resourceProvider = resourceProvider,
                    startDocumentUrl = "index.html",
                    tag = tag,
                )
            } catch (entryPageError: Exception) {
                throw ManifestException(
                    type = ManifestErrorType.PARSE_ERROR,
                    message = "Failed to load WpPublication from publication.json or index.html." +
                            " \"publication.json\" error: $manifestErrorLogString, \"index.html\" error: $entryPageError",
                )
            }
        }
    }
}
