/*
 * Implements the user repository by combining locally stored preferences with remote sync calls.
 * Local getters take the first value emitted by each preference flow and apply a default when it
 * is null. Some getters wrap this in runBlocking so non-suspending code can call them. Remote
 * methods map domain request params to data models, call the remote source, and turn ApiResponse
 * results into domain values or errors.
 */
package com.torberio.scoop.data.repository.local

import com.torberio.scoop.core.extensions.mapApiResponseToDomain
import com.torberio.scoop.core.extensions.orFalse
import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.core.models.ApiResponse
import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.data.mapper.SyncBulkItemsRequestMapper
import com.torberio.scoop.data.mapper.SyncItemRequestMapper
import com.torberio.scoop.data.mapper.SyncReadingDataMapper
import com.torberio.scoop.data.source.LocalUserPreferenceDataSource
import com.torberio.scoop.data.source.UserRemoteDataSource
import com.torberio.scoop.domain.model.SyncReadingData
import com.torberio.scoop.domain.repository.local.UserRepository
import com.torberio.scoop.domain.request.SyncItemsRequestParam
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class UserRepositoryImpl @Inject constructor(
    private val localDataSource : LocalUserPreferenceDataSource,
    private val remoteDataSource: UserRemoteDataSource
) : UserRepository {

    /**
     * The stored token gets a "Bearer " prefix, e.g. "abc" becomes "Bearer abc"; a null token
     * yields "Bearer " with nothing after it.
     */
    override fun getBearerAccessToken(): String = runBlocking {
        "Bearer ${localDataSource.getBearerAccessToken().first().orEmpty()}"
    }

    /**
     * runBlocking holds the calling thread until the flow emits its first value.
     */
    override fun getIsLogin()= runBlocking {
        localDataSource.getIsLogin().first().orFalse()
    }

    override suspend fun getUserId(): Int = localDataSource.getUserId().first().orZero()

    override fun getEmail(): String = runBlocking {
        localDataSource.getEmail().first().orEmpty()
    }

    override suspend fun syncReadingData(param: List<SyncItemsRequestParam>): DomainResource<SyncReadingData> {
        val requestModel =SyncBulkItemsRequestMapper().mapToDataModel(param)
        val resultData = remoteDataSource.syncUserReadingData(requestModel)
        return resultData.mapApiResponseToDomain(
            SyncReadingDataMapper()
        )
    }

    override suspend fun syncItemReadingData(param : SyncItemsRequestParam) : DomainResource<String> {
        return with(remoteDataSource.syncItemReadingData(SyncItemRequestMapper().mapToDataModel(param))){
            if (this is ApiResponse.Success){
                // A missing meta or message gives an empty string. Any non-success response
                // becomes one generic error, so the response's details are dropped.
                DomainResource.Success(data = this.data.meta?.message.orEmpty())
            }else{
                DomainResource.Error(Exception("failed to sync item"))
            }
        }
    }

    override suspend fun getLatestPageSelectorByItemId(itemId : Int): String {
        return with(remoteDataSource.getReadingDataByItemId(itemId)){
            if (this is ApiResponse.Success){
                // A failed call and a missing selector both return "", so callers cannot tell the
                // two apart.
                this.data.selector.orEmpty()
            }else{
                ""
            }
        }
    }

    override suspend fun getLastReadingBook(): Pair<String,String>? {
        // The value must hold exactly two parts joined by ";;", e.g. "12;;ch3" gives
        // Pair("12","ch3"). Null gives [""] and three parts give size 3, so both return null.
        val split = localDataSource.getLastReadingBook().firstOrNull().orEmpty().split(";;")
        return if (split.size==2){
            Pair(split[0],split[1])
        }else{
            null
        }
    }

    override suspend fun saveAlreadyOpenLibrary() {
        localDataSource.saveAlreadyOpenLibrary()
    }

    override fun getIsFirstOpenLibrary(): Boolean {
        return runBlocking {
            // A null value counts as a first open.
            localDataSource.getIsFirstOpenLibrary().first()?:true
        }
    }
}
