/*
 * Uploads a profile picture part through the network service and emits the outcome as a
 * ResultState. A 2xx response emits Success carrying the response. Any other status emits Error
 * with the server's message, or the HTTP message, plus the status code. A thrown
 * NoInternetException emits NetworkError, and any other throwable emits Error.
 */
package unnamed

import com.torberio.scoop.data.remote.responses.wrapper.ErrorDataAndMessageResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.data.utils.state.common.ResultState
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody

suspend fun FlowCollector<ResultState<*>>.updateProfilePictureFlow(
    networkService: NetworkService,
    request: MultipartBody.Part
) {
    try {
        val response = networkService.updateProfilePicture(request)
        if (response.raw().isSuccessful) {
            emit(ResultState.Success(response))
        } else {
            // The error body is parsed as ErrorDataAndMessageResponse; when there is no body, Gson
            // returns null, so the HTTP status message is used instead.
            val errorRes = Gson().fromJson(
                (response.errorBody())?.string(),
                ErrorDataAndMessageResponse::class.java
            )
            emit(ResultState.Error(errorRes?.message ?: response.message(), response.raw().code))
        }
    } catch (e: Throwable) {
        // A missing connection emits NetworkError; any other failure becomes an Error carrying only
        // the exception message.
        when (e) {
            is NoInternetException -> {
                emit(ResultState.NetworkError)
            }

            else -> emit(ResultState.Error(e.message.toString()))
        }
    }
}
