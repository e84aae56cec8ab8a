/*
 * Maps a newsletter request result onto the view model's LiveData. A success whose body status is
 * "success" posts that body as the message. Any other success, or an error, sets the error text.
 * Both paths then reset status to IdleState. A cancellation only sets the success flag.
 */
package unnamed

import com.torberio.scoop.data.remote.responses.wrapper.StatusOnlyResponse
import com.torberio.scoop.presentation.profile.newsletter.viewModel.NewsLetterViewModel

class NewsletterResultHandler(
    private val viewModel: NewsLetterViewModel,
) {
    fun handle(result: ResultState) {
        when (result) {
            is ResultState.Success -> {
                // The cast is unchecked, so a mismatched payload type fails only when fields are
                // read.
                @Suppress("UNCHECKED_CAST")
                val body = result.data as uu9<StatusOnlyResponse>?
                val data = body?.b

                if (data?.status == "success") {
                    // postValue delivers the message to observers later, on the main thread, while
                    // the status set just below takes effect at once.
                    viewModel.mutableMessage.postValue(body?.b)
                    viewModel.mutableStatus.value = IdleState
                } else {
                    // A null body or a missing error detail leaves the error as null.
                    viewModel.mutableError.value = body?.a?.c
                    viewModel.mutableStatus.value = IdleState
                }
            }

            is ResultState.Error -> {
                viewModel.mutableError.value = result.error
                viewModel.mutableStatus.value = IdleState
            }

            is CancelledResult -> {
                // Status is left unchanged on cancellation.
                viewModel.mutableSuccess.value = true
            }
        }
    }
}
