/*
 * Implements DownloadRepository by calling NetworkService.getDownloadMeta on Dispatchers.IO and
 * turning each outcome into a ResultState. Both methods map a successful response to Success,
 * parse a failed response's error body with Gson into ErrorMessageAndStatusResponse to build an
 * Error carrying the HTTP code, and map NoInternetException to NetworkError. getDownloadMeta hands
 * back the whole Response and reports any other exception at once, while getMetaKey extracts only
 * the key and rethrows other exceptions so the request is retried before a final Error.
 */
package com.torberio.scoop.data.repository.download

import com.torberio.scoop.data.remote.responses.download.DownloadMetaResponse
import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.data.utils.state.common.ResultState
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import retrofit2.Response

class DownloadRepositoryImpl @Inject constructor(
    private val networkService: NetworkService,
    private val gson: Gson
): DownloadRepository{
    /**
     * The flow is cold and has no retry, so each collector makes exactly one request.
     */
    override suspend fun getDownloadMeta(itemId: Int) = flow {
        try {
            val response = networkService.getDownloadMeta(itemId)
            if (response.isSuccessful){
                emit(ResultState.Success(response))
            }else{
                val gson = Gson()
                val error = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorMessageAndStatusResponse::class.java
                )
                // Gson returns null for a null or empty error body, so the HTTP status message is
                // used instead; for example, a 404 with no body gives Error(response.message(),
                // 404).
                emit(ResultState.Error(error?.message ?: response.message(), response.code()))
            }
        }catch (e: Throwable){
            // An exception with no message becomes the text "null", because toString is applied to
            // the nullable message.
            when(e){
                is NoInternetException -> emit(ResultState.NetworkError)
                else -> emit(ResultState.Error(e.message.toString()))
            }
        }
    }.flowOn(Dispatchers.IO)

    override fun getMetaKey(itemId: Int) = flow<ResultState<String>> {
        try {
            val response = networkService.getDownloadMeta(itemId)
            if (response.isSuccessful){
                // A missing body or data throws here; the request is retried, and then catch turns
                // the failure into an Error with that exception's message.
                emit(ResultState.Success(checkNotNull(response.body()).data!!.key))
            }else{
                val error = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorMessageAndStatusResponse::class.java
                )
                emit(ResultState.Error(error.message, response.code()))
            }
        }catch (e: Throwable){
            // Only NoInternetException is handled here, and it emits NetworkError without any
            // retry. Any other exception leaves the block, so retry(3) re-runs the request up to
            // three more times, four attempts in all, before catch emits an Error.
            when(e){
                is NoInternetException -> emit(ResultState.NetworkError)
                else -> throw e
            }
        }
    }.retry(3).catch { e -> emit(ResultState.Error(e.message.toString())) }.flowOn(Dispatchers.IO)
}
