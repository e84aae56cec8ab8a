/*
 * Declares two ways to fetch an item's download metadata: the full wrapped Retrofit response, or
 * just its key string, each delivered as a Flow of ResultState.
 */
package com.torberio.scoop.data.repository.download

import com.torberio.scoop.data.remote.responses.download.DownloadMetaResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperResponse
import com.torberio.scoop.data.utils.state.common.ResultState
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface DownloadRepository {
    suspend fun getDownloadMeta(itemId: Int) : Flow<ResultState<Response<WrapperResponse<DownloadMetaResponse>>>>
    fun getMetaKey(itemId: Int): Flow<ResultState<String>>
}
