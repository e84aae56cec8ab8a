/*
 * Sends a reading-analytics request and reports the outcome as a ResultState in the flow: the
 * response on success, the server's user message and status code on an unsuccessful reply, or a
 * mapped error when the call throws.
 */
package unnamed

import com.torberio.scoop.data.remote.requestBody.internalAnalytics.AnalyticsReadingBody
import com.torberio.scoop.data.remote.responses.wrapper.ErrorDeveloperMessage
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.google.gson.Gson
import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.flow

internal fun sendAnalyticsFlow(
    analyticsRemoteSource: AnalyticsRemoteSource,
    request: AnalyticsReadingBody
) = flow<ResultState> {
    // Any Throwable other than cancellation, including one from reading or parsing the error body, becomes a single
    // emitted result rather than a thrown exception.
    try {
        val response = analyticsRemoteSource.service.sendInternalAnalyticsReading(request)
        if (response.meta.isSuccessful) emit(ResultState.Success(response))
        else {
            // A null or empty body parses to null, which leaves an empty message beside the status
            // code.
            val body = Gson().fromJson(
                response.body?.string(),
                ErrorDeveloperMessage::class.java
            )
            emit(ResultState.Error(body?.userMessage.orEmpty(), response.meta.statusCode))
        }
    } catch (e: Throwable) {
        when (e) {
            is CancellationException -> throw e

            is NoInternetException -> {
                // No connection is reported as CancelledResult, not as an Error.
                emit(CancelledResult)
            }

            is SocketTimeoutException -> {
                emit(ResultState.Error("Request Timeout"))
            }

            else -> {
                // A throwable without a message gives the text "null" here.
                emit(ResultState.Error(e.message.toString()))
            }
        }
    }
}
