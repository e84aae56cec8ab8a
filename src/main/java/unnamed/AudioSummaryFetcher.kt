package unnamed

import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Fetches the first page of audio summary books.
 */
internal class AudioSummaryFetcher(private val repository: HomepageRepositoryImpl) {

    fun fetch(): Flow<ResultState<*>> = flow {
        val result: ResultState<*> = try {
            // Always asks for page 1 with a limit of 24 items.
            val savedParams = hashMapOf<String, String>().apply {
                set("page", 1.toString())
                set("limit", 24.toString())
            }
            val response = repository.service.getAudioSummaryBooks(savedParams)
            if (response.raw.isSuccessful) {
                ResultState.Success(response)
            } else {
                // An unsuccessful response body is parsed as ErrorMessageAndStatusResponse, and
                // its message is emitted together with the HTTP status code.
                val err = repository.gson.fromJson(
                    response.body?.string(),
                    ErrorMessageAndStatusResponse::class.java
                )
                ResultState.Error(err?.message.orEmpty(), response.raw.statusCode)
            }
        } catch (e: Throwable) {
            // Network IOExceptions emit CancelledResult. Any other throwable except cancellation
            // becomes an Error carrying its message, which is the text "null" when the message is absent.
            if (e is CancellationException) throw e
            if (e is IOException) {
                CancelledResult
            } else {
                ResultState.Error(e.message.toString())
            }
        }
        emit(result)
    }
}
