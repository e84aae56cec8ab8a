package unnamed

/**
 * The result of a [request] that failed with [throwable].
 */
data class ErrorResult(
    override val image: CacheResource?,
    override val request: DisposableKey,
    val throwable: Throwable
) : PainterResult
