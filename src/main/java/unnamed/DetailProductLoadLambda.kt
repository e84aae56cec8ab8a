/*
 * Loads a product's state for DetailProductViewModel inside a coroutine. The mode picks which
 * repository flow is collected, and the chosen collector receives the viewmodel. In mode 0,
 * failures are posted to the viewmodel's loading and error fields.
 */
package unnamed

import com.torberio.scoop.presentation.detailProduct.DetailProductViewModel
import com.torberio.scoop.presentation.uikit.extension.Event
import kotlinx.coroutines.CoroutineScope

internal class DetailProductLoadLambda(
    private val viewModel: DetailProductViewModel,
    private val productId: Int,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    // mode 0 needs a signed-in user; any other mode loads without that check
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                try {
                    // Without a session nothing is loaded, and the screen is only told that a
                    // login is needed.
                    if (viewModel.userSession.isLoggedIn()) {
                        viewModel.productRepository.loadUserProductState(productId)
                            .collect(ProductStateCollector(viewModel))
                    } else {
                        viewModel.loginRequired.postValue(true)
                    }
                } catch (e: Exception) {
                    // Loading is turned off before the message is posted, and a null message is
                    // posted as it is.
                    viewModel.loadingEvent.postValue(Event(false))
                    viewModel.errorMessage.postValue(e.message)
                }
            }
            else -> {
                viewModel.productRepository.loadProductState(productId)
                    .collect(ProductStateByIdCollector(viewModel, productId))
            }
        }
    }
}
