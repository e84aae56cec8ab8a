package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.telnetro.core.io.ResourceRequestOptions
import com.telnetro.core.io.base.ByteRangeRequest
import com.telnetro.core.io.base.ResourceMetadata

internal class ResourceRequestHandler(
    private val resourceProviders: ResourceRegistry,
) {
    companion object {
        /**
         * Parse the X-Telnetro-Range header from the request
         *
         * @param request WebViewResourceRequest
         * @return ByteRangeRequest or null. Will be null if no range request header was attached to the request.
         */
        private fun parseRangeRequest(request: WebResourceRequest): ByteRangeRequest? {
            // Expected form is "bytes=start-end" with an inclusive end, stored as an exclusive
            // end. For example "bytes=0-99" gives start 0 and end 100.
            val rangeRequestHeader = request.requestHeaders["X-Telnetro-Range"]
            if (rangeRequestHeader != null) {
                if (!rangeRequestHeader.startsWith("bytes")) {
                    throw BadRequestException("The request does not contain the correct data")
                }

                // A missing start makes toLong throw. A missing end, as in "bytes=100-", leaves the range open.
                val rangeData = rangeRequestHeader.removePrefix("bytes=").split("-")
                val start = rangeData.first().toLong()
                val end = if (rangeData.last().isEmpty()) null else rangeData.last().toLong() + 1

                return ByteRangeRequest(start, end)
            }

            return null
        }

        private fun parseAcceptHeader(request: WebResourceRequest): ArrayList<String>? {
            val acceptHeader = request.requestHeaders["Accept"] ?: return null

            // Entries are split on commas and trimmed. Parameters such as q values stay in each
            // entry.
            return acceptHeader.split(",").map { item -> item.trim() } as ArrayList<String>
        }

        /**
         * Build response headers from resource metadata and request options.
         *
         * @param metadata ResourceMetadata from the resource
         * @param pathname href path to the resource
         * @param rangeRequest range parsed from the `X-Telnetro-Range` request header.
         * @param options ResourceRequestOptions
         */
        private fun buildHeaders(
            metadata: ResourceMetadata,
            pathname: String,
            rangeRequest: ByteRangeRequest?,
            options: ResourceRequestOptions
        ): MutableMap<String, String?> {
            val contentLength: Long?

            val headers = mutableMapOf<String, String?>(
                "Cache-Control" to "no-store",
            )
            // A null acceptsRanges is reported as "none".
            headers["Accept-Ranges"] = if (metadata.acceptsRanges == true) "bytes" else "none"

            // Fallback lookup of content-type using lookup table and the extesion of the path name
            val contentType = metadata.mediaType ?: MIME_TYPES_BY_EXTENSION[pathname.split(".").last()]
            if (contentType != null) {
                headers["Content-Type"] = contentType
            }

            val rangeEnd = rangeRequest?.end
            if (rangeRequest != null && rangeEnd != null) {
                // Length of the requested slice. For example start 0 and end 100 give 100.
                contentLength = rangeEnd - rangeRequest.start
            } else {
                contentLength = metadata.size
            }

            if (contentLength != null) {
                headers["Content-Length"] = contentLength.toString()
            }

            val optionsRange = options.range
            val range: String? = if (optionsRange != null) {
                // An open-ended range falls back to the resource size. If both are unknown, no
                // range text is built.
                val end = optionsRange.end ?: metadata.size

                if (end == null) null else {
                    "bytes ${optionsRange.start}-${end - 1}/${metadata.size?.toString() ?: "*"}"
                }
            } else null

            // When no range applies, the header holds the text "null" rather than being left out.
            headers["X-Telnetro-Content-Range"] = range.toString()

            return headers
        }
    }

    /**
     * Handle request from shouldInterceptRequest.
     *
     * 1. Parse the type of request
     * 2. Parse metadata about the request like the resource href path, accept header, headers, etc.
     * 3. Pass on request to ResourceProvider via ResourceRegistry
     * 4. Handle response and map it to WebResourceResponse that will be returned to the WebView
     */
    fun handleRequest(request: WebResourceRequest): WebResourceResponse {
        // Only GET and HEAD are served. Any other method throws MethodNotAllowedException.
        return when (request.method) {
            "GET" -> {
                // A URL the router cannot parse throws BadRequestException.
                val route = Router.parse(request.url) ?: throw BadRequestException("Invalid URL ${request.url}")
                val providerId = route.providerId
                val pathName = route.path

                // Parse additional request details like byte ranges and accept header
                val rangeRequest = parseRangeRequest(request)
                val acceptHeader = parseAcceptHeader(request)
                // The parsed range goes to the provider and also drives X-Telnetro-Content-Range.
                val requestOptions = ResourceRequestOptions(acceptHeader, rangeRequest)

                // Find the provider for the URL or throw an error
                val provider = resourceProviders.providers[ResourceId.ResourceProviderId(providerId)]
                    ?: throw NullBaseUrlException()

                // Pass on the fetch to the provider
                val resourceResponse = provider.fetch(pathName, requestOptions)

                // Map metadata to response headers
                val headers: MutableMap<String, String?> =
                    buildHeaders(resourceResponse.metadata, pathName, rangeRequest, requestOptions)
                // The status is always 200 "OK", even for range requests. The served slice is
                // described through the X-Telnetro headers.
                val stream = resourceResponse.asInputStream()

                // Return response to the WebView
                WebResourceResponse(null, null, 200, "OK", headers, stream)
            }
            "HEAD" -> {
                // Copy of above logic, with only the metadata fetched from the provider.

                val route = Router.parse(request.url) ?: throw BadRequestException("Invalid URL ${request.url}")
                val providerId = route.providerId
                val pathName = route.path

                val rangeRequest = parseRangeRequest(request)
                val acceptHeader = parseAcceptHeader(request)
                val requestOptions = ResourceRequestOptions(acceptHeader, rangeRequest)

                val provider = resourceProviders.providers[ResourceId.ResourceProviderId(providerId)]
                    ?: throw NullBaseUrlException()
                // HEAD fetches metadata only and returns no body stream.
                val metaData =
                    provider.fetchMetadata(pathName, ResourceRequestOptions(acceptHeader, rangeRequest))

                val headers: MutableMap<String, String?> =
                    buildHeaders(metaData, pathName, rangeRequest, requestOptions)

                WebResourceResponse(null, null, 200, "OK", headers, null)
            }
            else -> {
                throw MethodNotAllowedException()
            }
        }
    }
}
