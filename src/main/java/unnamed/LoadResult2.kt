package unnamed

/**
 * Result of a load: either the loaded data or the error that stopped it.
 */
sealed class LoadResult2 {
    /**
     * data is nullable, so a load that succeeds can still carry null.
     */
    data class Success(val data: Any?) : LoadResult2()

    data class Error(val error: Throwable) : LoadResult2()
}
