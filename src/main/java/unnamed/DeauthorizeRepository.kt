/*
 * Sends a deauthorize request through the network service and turns the outcome into a UI state. A
 * successful response is returned whole inside a success state. An error response has its body
 * parsed from JSON into an OTP deauthorize response, whose message and day count, together with
 * the HTTP code, fill an error state. Thrown failures are mapped in the catch block.
 */
package unnamed

import com.torberio.scoop.data.dao.ItemLibraryDao
import com.torberio.scoop.data.local.dao.AccountDao
import com.torberio.scoop.data.remote.requestBody.login.DeauthorizeRequest
import com.torberio.scoop.data.remote.responses.auth.login.otp.OtpDeauthorizeResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.google.gson.Gson
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class DeauthorizeRepository @Inject constructor(
    private val networkService: NetworkService,
    private val dispatcherProvider: DispatcherProvider,
    private val accountDao:AccountDao,
    private val itemLibraryDao: ItemLibraryDao,

) : LoginRepository {

    suspend fun deauthorize(body:DeauthorizeRequest): UiState<ApiResponse<Any>> {

            try {
                val response = networkService.requestDeauthorize(body)
                if (response.isSuccessful) {
                    val responseBody  = response
                    return UiState.SuccessState(responseBody)
                }
                else{
                    val userObj  = Gson().fromJson(response.errorBody()?.string(), OtpDeauthorizeResponse::class.java)
                    val errorMessage = userObj.meta?.message ?: ""
                    // A missing message becomes an empty string and a missing day count becomes 1.
                    val days = userObj.data?.days ?: 1
                    val code = response.code()
                    return UiState.ErrorState<ApiResponse<Any>>(errorMessage,days,code)                }
            } catch (e: Throwable) {
                // Cancellation is rethrown before anything else, so the coroutine stops instead of
                // being reported as an error state.
                if (e is CancellationException) throw e
                // Only NoInternetException maps to NoInternet. Every other failure except cancellation, including
                // parsing errors, becomes an ErrorState built from the exception message.
                if (e is NoInternetException) return UiState.NoInternet
                else
                    return UiState.ErrorState<ApiResponse<Any>>(e.message.toString())
            }

    }
}
