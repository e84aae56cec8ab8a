package unnamed

/** Outcome of a load: the data on success, or the error that stopped it. */
sealed class DataResult<out T> {
    data class Success<out T>(val data: T) : DataResult<T>()
    data class Error(val error: Throwable) : DataResult<Nothing>()
}
