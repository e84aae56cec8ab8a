/*
 * Runs the delete-account request as a flow body and emits one result to the collector. A
 * successful response is wrapped as a success. An unsuccessful one becomes an error carrying the
 * parsed message and the HTTP status code. A thrown NoInternetException becomes CancelledResult,
 * and any other exception becomes an error holding the exception message.
 */
package unnamed

import com.torberio.scoop.data.remote.requestBody.profile.DeleteAccountBody
import com.torberio.scoop.data.remote.responses.wrapper.ErrorDataAndMessageResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.google.gson.Gson

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteAccountFlow(
    private val networkService: UserBirthdateRepository,
    private val body: DeleteAccountBody,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Any?>
    ) {
        try {
            val service: NetworkService = this@DeleteAccountFlow.networkService.networkService
            val body = this@DeleteAccountFlow.body

            val response = service.deleteAccount(body)
            if (response.raw.isSuccessful) {
                val success = ResultState.Success(response)
                collector.emit(success)
            } else {
                // The error body is read as text and parsed with Gson into the error response
                // type; its message becomes the error text.
                val error = Gson().fromJson(
                    response.errorBody?.string(),
                    ErrorDataAndMessageResponse::class.java
                )
                val failure = ResultState.Error(error.message, response.raw.code)
                collector.emit(failure)
            }
        } catch (throwable: Throwable) {
            if (throwable !is NoInternetException) {
                val failure = ResultState.Error(throwable.message.toString())
                collector.emit(failure)
            } else {
                collector.emit(CancelledResult)
            }
        }
    }

}
