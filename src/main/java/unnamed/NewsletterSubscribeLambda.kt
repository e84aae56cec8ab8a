/*
 * Wraps the newsletter subscription call in a cold flow that turns the outcome into a ResultState.
 * It gives Success with the response, Error with a parsed message and status, or CancelledResult
 * when there is no connection.
 */
package unnamed

import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun subscribeNewsletterFlow(
    service: NetworkService,
    newsletterRequest: NewsletterRequest,
): Flow<ResultState> {
    return flow {
        try {
            // The call is made again every time the flow is collected, because a flow body runs
            // once per collector.
            val response = service.subscribeNewsletter(newsletterRequest)
            if (response.a.q) {
                emit(ResultState.Success(response))
            } else {
                val gson = Gson()
                // Gson returns null for a null input string; the Error then has an empty message
                // and keeps the status code.
                val messageAndStatusResponse = gson.fromJson(
                    response.c?.C(),
                    ErrorMessageAndStatusResponse::class.java
                )
                emit(ResultState.Error(messageAndStatusResponse?.message.orEmpty(), response.a.d))
            }
        } catch (e: Throwable) {
            // A missing connection is reported as CancelledResult rather than as an Error.
            if (e is NoInternetException) {
                emit(CancelledResult)
            } else {
                // A null exception message becomes the text "null" through toString.
                emit(
                    ResultState.Error(
                        e.message.toString()
                    )
                )
            }
        }
    }
}
