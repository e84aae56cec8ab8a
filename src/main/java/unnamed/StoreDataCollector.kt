/*
 * Turns each ResultState from a store request into a value on the view model's freeContents, and
 * sets pendingState to the store title when that title is non-empty. Every failure path ends as an
 * ErrorState3 carrying a message: a server meta failure, an error state, cancellation, and any
 * exception thrown while unpacking.
 */
package unnamed

import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterResponse
import com.torberio.scoop.presentation.store.viewModel.StoreViewModel
import java.util.Objects

class StoreDataCollector(
    private val viewModel: StoreViewModel
) : suspend (ResultState) -> Unit {
    override suspend fun invoke(value: ResultState) {
        try {
            when (value) {
                is ResultState.Success -> {
                    // A null data, body or results list throws here and is caught below, so it
                    // surfaces as an ErrorState3 carrying that exception's message.
                    val response = value.data ?: throw IllegalStateException("Required value was null.")

                    if (response.meta.isSuccess) {
                        val storeResponse = response.body as WrapperOuterResponse?
                        val data = storeResponse?.data
                            ?: throw IllegalStateException("response body is null")

                        if (!data.title.isNullOrEmpty()) {
                            viewModel.pendingState.value = data.title
                        }

                        val storeCollections = data.results
                            ?: throw IllegalStateException("response body is null")

                        viewModel.freeContents.value = SuccessResult(
                            storeCollections
                        )
                    } else {
                        // A null meta.message makes requireNonNull throw an exception with no
                        // message, so that case ends as ErrorState3("error").
                        viewModel.freeContents.value = ErrorState3(
                            Objects.requireNonNull(response.meta.message)
                        )
                    }
                }

                is ResultState.Error -> {
                    viewModel.freeContents.value = ErrorState3(value.message)
                }

                is CancelledResult -> {
                    viewModel.freeContents.value = ErrorState3("Network error")
                }
            }
        } catch (exception: Throwable) {
            viewModel.freeContents.value = ErrorState3(exception.message ?: "error")
        }
    }
}
