/*
 * Describes an HTTP request as immutable data: a url, a method that defaults to GET, headers, an
 * optional body and client extras.
 */
package unnamed

data class NetworkRequest(
    val url: String,
    val method: String = "GET",
    val headers: Headers = Headers.EMPTY,
    val body: RequestBody? = null,
    val extras: HttpClientConfig = HttpClientConfig.EMPTY
) {
    // Four-argument forms: extras take the default here and are carried over in copy.
    @LegacyApi
    constructor(
        url: String,
        method: String = "GET",
        headers: Headers = Headers.EMPTY,
        body: RequestBody? = null
    ) : this(url, method, headers, body, HttpClientConfig.EMPTY)

    /**
     * Rebuilds through the primary constructor, passing this.extras unchanged while any of the
     * other four values may be replaced.
     */
    fun copy(
        url: String = this.url,
        method: String = this.method,
        headers: Headers = this.headers,
        body: RequestBody? = this.body
    ): NetworkRequest = NetworkRequest(url, method, headers, body, extras)
}
