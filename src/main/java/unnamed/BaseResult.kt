package unnamed

/**
 * Outcome of a use case: the data on success, or the server's error code and message.
 */
sealed class BaseResult<out T> {
    data class Success<out T>(val data: T) : BaseResult<T>()
    data class Error(val error: ErrorEntity) : BaseResult<Nothing>()

    /** errorCode is the HTTP status, or 0 when no answer arrived. */
    class ErrorEntity(val errorCode: Int, override val message: String?) : Exception(message)
}
