/*
 * Sealed load result; Error wraps a Throwable and, typed Nothing, fits any LoadResult<T>.
 */
package unnamed

sealed class LoadResult<out T> {
    data class Error(val error: Throwable) : LoadResult<Nothing>()

}
