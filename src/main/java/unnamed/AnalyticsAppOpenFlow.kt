/*
 * Sends one app-open analytics request through the repository's service and reports the outcome to
 * the given flow collector as a ResultState. A success status emits the whole response as Success
 * and stops. Any other status has its error body parsed with Gson, and the result is emitted as
 * Error with the status code. Thrown failures become results instead of propagating.
 */
package unnamed

import com.torberio.scoop.data.remote.requestBody.internalAnalytics.AnalyticsAppOpenBody
import com.torberio.scoop.data.remote.responses.wrapper.ErrorDeveloperMessage
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.google.gson.Gson

import java.net.SocketTimeoutException

import kotlinx.coroutines.flow.FlowCollector

class AnalyticsAppOpenFlow(
    private val repository: ReadingDataSource,
    private val body: AnalyticsAppOpenBody,
) {
    suspend operator fun invoke(collector: FlowCollector<ResultState<ResponseBody?>>) {
        try {
            val response = repository.service.sendInternalAnalyticsAppOpen(body)
            if (response.status.isSuccess) {
                collector.emit(ResultState.Success(response))
                return
            }

            // A null body or a missing userMessage gives empty error text. A malformed body makes
            // Gson throw, and the catch turns that into an Error carrying the exception message.
            val developerErrorMessage = Gson().fromJson(response.body?.string(), ErrorDeveloperMessage::class.java)
            collector.emit(ResultState.Error(developerErrorMessage?.userMessage.orEmpty(), response.status.statusCode))
        } catch (throwable: Throwable) {
            // Lost connectivity emits CancelledResult rather than an error, and a timeout gets a
            // fixed message.
            when (throwable) {
                is NoInternetException -> collector.emit(CancelledResult)
                is SocketTimeoutException -> collector.emit(ResultState.Error("Request Timeout"))
                else -> collector.emit(ResultState.Error(throwable.message.toString()))
            }
        }
    }
}
