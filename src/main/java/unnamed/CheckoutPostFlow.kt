/*
 * Posts a checkout body through the repository's network service and emits the outcome as a
 * result. A successful response is wrapped as success. An HTTP error has its body parsed as a
 * message-and-status object and is emitted with the response code. A thrown no-internet exception
 * becomes a cancelled result, and any other thrown exception becomes an error carrying its
 * message.
 */
package unnamed

import com.torberio.scoop.data.remote.requestBody.payment.checkout.CheckoutPlatformBody
import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.checkoutPostFlow(repository: CheckoutRepository, it: CheckoutPlatformBody) {
    try {
        val response = repository.networkService.postCheckoutPlatform(it)
        if (response.isSuccessful) {
            emit(ResultState.Success(response))
        } else {
            val error = response.errorBody()
            val errorResponse = repository.gson.fromJson(
                error?.charStream(),
                ErrorMessageAndStatusResponse::class.java
            )
            emit(
                ResultState.Error(
                    errorResponse.message, response.code()
                )
            )
        }
    } catch (e: Throwable) {
        if (e is NoInternetException) {
            emit(CancelledResult)
        } else {
            // A null exception message becomes the literal text "null" through the string
            // template.
            emit(ResultState.Error("${e.message}"))
        }
    }
}
