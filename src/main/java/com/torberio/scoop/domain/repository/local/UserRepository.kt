/*
 * Declares access to session values and reading progress. Email, login state, the
 * first-library-open flag and the bearer token are plain getters, while user id, reading sync and
 * last-read lookups suspend.
 */
package com.torberio.scoop.domain.repository.local

import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.domain.model.SyncReadingData
import com.torberio.scoop.domain.request.SyncItemsRequestParam

interface UserRepository {
    fun getEmail(): String
    fun getIsLogin(): Boolean
    fun getIsFirstOpenLibrary(): Boolean
    fun getBearerAccessToken(): String
    suspend fun saveAlreadyOpenLibrary()
    suspend fun getUserId(): Int
    /**
     * Sends a whole batch of entries, whereas syncItemReadingData sends one.
     */
    suspend fun syncReadingData(param: List<SyncItemsRequestParam>): DomainResource<SyncReadingData>
    suspend fun syncItemReadingData(param: SyncItemsRequestParam): DomainResource<String>
    suspend fun getLastReadingBook(): Pair<String,String>?
    suspend fun getLatestPageSelectorByItemId(itemId: Int): String?
}
