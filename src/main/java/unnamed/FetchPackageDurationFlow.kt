/*
 * Turns the package-duration request for one package id into a cold flow of ResultState, so
 * nothing runs until it is collected. A successful response is emitted as is, a server error
 * becomes an Error with its message and HTTP code, and a thrown failure becomes either
 * CancelledResult or an Error.
 */
package unnamed

import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchPackageDurationFlow(
    private val repository: PaymentRepositoryImpl,
    private val packageId: Int,
) {
    suspend operator fun invoke(): Flow<ResultState> = flow {
        try {
            val response = repository.networkService.getPackageDuration(packageId)

            if (response.isSuccessful) {
                emit(ResultState.Success(response))
            } else {
                // The error body of a failed response is parsed with the repository's Gson into
                // ErrorMessageAndStatusResponse to get its message.
                val errorModel = repository.gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorMessageAndStatusResponse::class.java
                )

                emit(ResultState.Error(errorModel.message, response.code()))
            }

        } catch (exception: Throwable) {
            // Any throwable from the call, the parsing or the emit lands here, and only
            // NoInternetException is reported as cancellation.
            when (exception) {
                is NoInternetException -> emit(CancelledResult)

                else -> emit(ResultState.Error(exception.message.toString()))
            }

        }
    }
}
