/*
 * An immutable response record. With all defaults it describes an empty 200 response with no body.
 * Its toString prints under the name NetworkResponse.
 */
package unnamed

import java.net.HttpURLConnection

data class NetworkResponse2(
    val code: Int = HttpURLConnection.HTTP_OK,
    val requestMillis: Long = 0L,
    val responseMillis: Long = 0L,
    val headers: ResponseHeaders = ResponseHeaders.EMPTY,
    val body: ResponseBody? = null,
    val delegate: Any? = null,
) {
    override fun toString(): String {
        return "NetworkResponse(code=$code, requestMillis=$requestMillis, responseMillis=$responseMillis, headers=$headers, body=$body, delegate=$delegate)"
    }
}
