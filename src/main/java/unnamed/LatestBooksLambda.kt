/*
 * Requests the latest BOOK items from the repository's service and emits exactly one ResultState
 * to the collector. A successful response is wrapped as Success, and an unsuccessful one becomes
 * Error with the message parsed from the error body and the HTTP code. A thrown exception is
 * mapped to a result instead.
 */
package unnamed

import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal class LatestBooksLambda(
    private val repository: HomepageRepositoryImpl,
) {
    suspend operator fun invoke(collector: FlowCollector<ResultState>) {
        val result: ResultState = try {
            val response = repository.service.getLatestItemsByItemType(ItemType.BOOK.getPathUrl())
            if (response.isSuccessful) {
                ResultState.Success(response)
            } else {
                val errorResponse =
                    repository.gson.fromJson(
                        response.errorBody()?.string(),
                        ErrorMessageAndStatusResponse::class.java,
                    )
                ResultState.Error(errorResponse.message, response.code())
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so that coroutine cancellation keeps propagating and is
            // never emitted as a result.
            if (e is CancellationException) throw e
            if (e is IOException) {
                // I/O failures map to Cancelled rather than Error.
                ResultState.Cancelled
            } else {
                ResultState.Error(e.message.toString())
            }
        }
        collector.emit(result)
    }
}
