/*
 * Wraps an OTP verification call in a cold flow that emits one message string. It emits the
 * server's meta message from the success or error body, "internet" when there is no connection, or
 * an empty string on any other failure.
 */
package unnamed

import com.torberio.scoop.data.remote.requestBody.login.VerifyOtpRequest
import com.torberio.scoop.data.remote.responses.auth.login.otp.VerifyOtpResponse
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.google.gson.Gson

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerifyOtpFlow(
    private val repository: DeauthorizeRepository,
    private val request: VerifyOtpRequest
) {
    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    fun verifyOtp(): Flow<String> = flow {
        val message = try {
            val response = repository.networkService.verifyOtpDeauthorize(request)
            if (response.raw().isSuccessful) {
                ((response.body() as VerifyOtpResponse?)?.meta?.message) ?: ""
            } else {
                // An empty or missing error body makes fromJson yield null, and the meta access on
                // null then fails, so it ends in the catch with an empty message.
                Gson().fromJson(
                    response.errorBody()?.string(),
                    VerifyOtpResponse::class.java
                ).meta?.message ?: ""
            }
        } catch (e: Throwable) {
            when (e) {
                is CancellationException -> {
                    // Rethrown so that flow cancellation still propagates instead of being turned
                    // into an empty message.
                    throw e
                }

                is NoInternetException -> {
                    "internet"
                }

                else -> {
                    ""
                }
            }
        }
        emit(message)
    }
}
