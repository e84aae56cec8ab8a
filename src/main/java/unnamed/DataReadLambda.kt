/*
 * Wraps reads from a CollectorCounter and attaches a version number to each result. When the
 * caller passes true, the version comes from the store's session gateway; otherwise it is the
 * version given to the constructor.
 */
package unnamed

class DataReadLambda(
    private val store: CollectorCounter,
    private val version: Int
) {
    /**
     * Reads the current state; a failed read becomes a failure state carrying the version.
     */
    suspend fun invokeQuickCountAdd(corrupted: Boolean): Pair<DataStoreState, Boolean> {
        return runCatching {
            store.readDataOrHandleCorruption(corrupted)
        }.fold(
            onSuccess = {
                it
            },
            onFailure = {
                DataStoreFailure(
                    it,
                    if (corrupted) store.sessionGateway().awaitReady() else version
                )
            }
        ) to corrupted
    }

    suspend fun invoke(handshake: Boolean): DataStoreValue<Set<String?>?> {
        val data = store.readDataFromFileOrDefault()
        return DataStoreValue(
            data = data,
            hashCode = data?.hashCode() ?: 0,
            version = if (handshake) store.sessionGateway()
                .awaitReady() else version
        )
    }
}
