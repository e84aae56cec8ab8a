package unnamed

import com.torberio.scoop.domain.model.base.DomainResource

/**
 * The user's account data source: session values kept on the device and the user's calls to the
 * server. ScoopRemoteRepository implements it.
 */
interface BillingSourceRef {
    suspend fun fetchStatusMessage(): Any?
    suspend fun syncPages(params: ArrayList<SyncBulkReadingParam>): Any?
    suspend fun syncByKey(key: String): Any?
    suspend fun fetchPageRange(ownerId: Int, collectionId: Int): Any?
    fun isReachable(): Boolean
    suspend fun getSavedAuth(): StringPair<String, String>?
    suspend fun fetchPageSelector(position: Int): StringPair<Int, String>
    suspend fun getSyncState(): StringPair<Int, Boolean>
    /** The signed-in user's id, 0 when none. */
    suspend fun getLastVersion(): Int
    suspend fun fetchUserProfile(): Any?
    suspend fun fetchReadingStreaks(): Any?
    suspend fun isOnboardingComplete(): Boolean
    suspend fun syncReadingItem(params: SyncItemReadingParam): DomainResource<String>
    suspend fun logout(): Any?
    suspend fun updateCredentials(accessId: String, secretKey: String): DomainResource<String>
}
