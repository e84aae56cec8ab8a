package unnamed

/**
 * Passes null as the only argument to fetchResourceData.
 */
suspend fun NativeEpubReaderPublication.resumeFetchResourceData() = fetchResourceData(null)
