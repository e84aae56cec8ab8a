package unnamed

/**
 * Fetches the app's mobile configuration and keeps its values encrypted on the device.
 */
interface ConfigRepository {
    /**
     * Refetches when [forceFetch] is set or the stored values are missing or unreadable.
     */
    suspend fun saveEncryptedValueAll(forceFetch: Boolean): LoadResult<ConfigLoading>
}
