/*
 * Converts between a call description and an HTTP client's request and response types. toRequest
 * copies the URL, the method, every header value and an optional body, which writeRequestBody
 * first serializes into bytes through a buffer. toNetworkResponse copies the status, timestamps
 * and headers into a result, wraps the body source when there is one, and keeps the raw response
 * alongside.
 */
package unnamed

suspend fun writeRequestBody(payload: RequestPayload): ByteData {
    val buffer = DataBuffer()
    // The cast accepts only BytesPayload bodies; any other payload type throws ClassCastException.
    BytesPayload.writeTo_impl((payload as BytesPayload).bytes, buffer)
    // Reading buffer.size bytes takes everything that was just written.
    return buffer.readByteData(buffer.size)
}

fun toNetworkResponse(response: HttpResponse): NetworkResult {
    val code = response.code
    val sentAtMillis = response.sentAtMillis
    val receivedAtMillis = response.receivedAtMillis
    val headers = response.headers
    val builder = HeaderMap.Builder()
    val iterator: Iterator<ValuePair> = HeaderFunctions.commonIterator(headers)
    while (iterator.hasNext()) {
        val pair = iterator.next()
        // Header names and values are cast to String and added pair by pair in iteration order.
        builder.add(pair.first as String, pair.second as String)
    }
    val headerMap = builder.build()
    val body = response.body
    val source = body?.source()
    // A missing body or a null source leaves the content null.
    val content: ResponseContent? = if (source != null) ResponseContents.NetworkResponseBody(source) else null
    return NetworkResult(code, sentAtMillis, receivedAtMillis, headerMap, content, response)
}

suspend fun toRequest(call: NetworkCall): HttpRequest {
    val builder = HttpRequest.Builder()
    builder.url(call.url)
    val method = call.method
    val body = call.body
    var requestBody: HttpRequestBody? = null
    if (body != null) {
        val bytes: ByteData? = writeRequestBody(body)
        if (bytes != null) {
            requestBody = HttpRequestBody.Factory.`create$default`(HttpRequestBody.Companion, bytes, null, 1, null)
        }
    }
    builder.method(method, requestBody)
    val headerMap = call.headers
    val headersBuilder = HttpHeaders.Builder()
    for (entry in headerMap.data.entries) {
        val key = entry.key as String
        // A key with several values gets one add call per value, in list order.
        for (value in entry.value as List<String>) {
            headersBuilder.add(key, value)
        }
    }
    val headers = HeaderFunctions.commonBuild(headersBuilder)
    builder.headers = HeaderFunctions.commonNewBuilder(headers)
    return HttpRequest(builder)
}
