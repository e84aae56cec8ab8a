package unnamed

/**
 * The configuration is loaded and stored: the result that is not an error.
 */
object ConfigLoading : LoadResult<ConfigLoading>()
