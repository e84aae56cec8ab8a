/*
 * Calls the analytics download endpoint and emits the outcome into the collector. A successful
 * HTTP response is emitted whole. A failed one becomes an error with a message and status code.
 * Thrown failures become a cancellation or an error.
 */
package unnamed

import com.torberio.scoop.data.remote.requestBody.internalAnalytics.AnalyticsDownloadBody
import com.torberio.scoop.data.remote.responses.wrapper.ErrorDeveloperMessage
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.google.gson.Gson
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResultState<AnalyticsDownloadResponse?>>.analyticsDownload(
    source: ReadingDataSource,
    downloadBody: AnalyticsDownloadBody
) {
    try {
        val response = source.service.sendInternalAnalyticsDownload(downloadBody)
        if (response.raw().isSuccessful) {
            emit(ResultState.Success(response))
        } else {
            val errorMessage =
                Gson().fromJson(response.errorBody()?.string(), ErrorDeveloperMessage::class.java)
            emit(ResultState.Error(errorMessage?.userMessage ?: response.message(), response.raw().code))
        }
    } catch (e: Throwable) {
        when (e) {
            is NoInternetException -> {
                // A missing connection emits CancelledResult rather than an error.
                emit(CancelledResult)
            }

            is SocketTimeoutException -> {
                emit(ResultState.Error("Request Timeout"))
            }

            else -> {
                emit(ResultState.Error(e.message.toString()))
            }
        }
    }
}
