package unnamed

/**
 * Passes the resource URL as the only argument to fetchResourceData.
 */
internal suspend fun NativeEpubReaderPublication.resumeFetchResourceData(resourceUrl: String) = fetchResourceData(resourceUrl)
