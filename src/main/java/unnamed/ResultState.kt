/*
 * Result of a request: either its data, or an error message with a status code that defaults to
 * 400.
 */
package unnamed

sealed class ResultState {
    data class Success(val data: Any?) : ResultState()
    data class Error(val error: String, val statusCode: Int = 400) : ResultState()
}
