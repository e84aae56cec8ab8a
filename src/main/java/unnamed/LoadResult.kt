package unnamed

/**
 * Only the Error case exists here; it wraps the failing Throwable.
 */
sealed class LoadResult {
    data class Error(val error: Throwable) : LoadResult()

}
