/*
 * Handles each result of a checkout request and turns it into checkout UI state. A successful
 * response is stored as the view model's checkout. Order status 90000 finishes the checkout
 * directly. Any other status records a pending purchase, queries Play product details for the
 * tier, and publishes a state carrying a callback that starts billing. Error and network results
 * clear loading and set a message. All state is shared through viewModel._uiStates and
 * viewModel.checkout, which PurchasesUpdatedAction later reads to match returned purchases.
 */
package com.torberio.scoop.presentation.checkout.viewModel

import com.android.billingclient.api.BillingClient
import com.torberio.scoop.data.manager.inAppPurchase.fetchQueryProductDetails
import com.torberio.scoop.data.remote.responses.payment.checkout.CheckoutPlatformResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterWithMetaSingleResponse
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.presentation.checkout.viewModel.CheckoutViewModel.CheckoutState
import com.torberio.scoop.presentation.uikit.extension.capitalizeEachLetter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import retrofit2.Response
import timber.log.Timber

class CheckoutBuyCollector<T>(
    private val viewModel: CheckoutViewModel
) : FlowCollector<ResultState<Response<WrapperOuterWithMetaSingleResponse<CheckoutPlatformResponse>>>> {

    /**
     * Loading and any other ResultState fall through to the empty else branch and leave the UI
     * state untouched.
     */
    override suspend fun emit(state: ResultState<Response<WrapperOuterWithMetaSingleResponse<CheckoutPlatformResponse>>>) {
        when (state) {
            is ResultState.Success<Response<WrapperOuterWithMetaSingleResponse<CheckoutPlatformResponse>>> -> {
                val response = state.data
                val body = response?.body()
                // A null response, a non-2xx HTTP status or a missing body ends here with loading
                // off and the HTTP status message as the error, which is null when the response
                // itself is null.
                if (response == null || !response.isSuccessful || body == null) {
                    viewModel._uiStates.update { it.copy(isLoading = false, errorMessage = state.data?.message()) }
                    return
                }

                // Stored before either branch, because the code below and PurchasesUpdatedAction
                // both read viewModel.checkout.
                viewModel.checkout = body.data!!

                // Order status 90000 finishes the checkout without Google Play billing
                if (viewModel.checkout.orderStatus.toInt() == 90000) {
                    viewModel._uiStates.update {
                        // With no display offer, error() throws IllegalStateException from inside
                        // update, so the state is not changed and the analytics calls below do not
                        // run.
                        when (val displayOffer = it.displayOffer) {
                            null -> error(viewModel.showErrorCheckoutOffer())
                            else -> {
                                // Offer type 1 shows the product name passed through
                                // capitalizeEachLetter, and every other type shows the offer's own
                                // name.
                                val offerName = when (displayOffer.offerTypeId) {
                                    1 -> it.displayProductDetail.name.capitalizeEachLetter()
                                    else -> displayOffer.offerName
                                }

                                it.copy(
                                    isLoading = false,
                                    checkoutState = CheckoutState.CheckoutSuccess(
                                        offerName = offerName,
                                        offerPrice = displayOffer.priceIdr.toString()
                                    )
                                )
                            }
                        }
                    }

                    viewModel.sendPaymentAnalyticsProduct(true)
                    viewModel.sendAnalyticsCheckout()
                    return
                }

                // Taken as strings here, so the billing lambda below keeps these values even if
                // viewModel.checkout is replaced before the UI invokes it.
                val obfuscatedAccountId = viewModel.checkout.orderId.toString()
                val obfuscatedProfileId = viewModel.userId.toString()

                // Called before the Play query, so it has already run when the query below throws
                // or returns a non-OK code.
                viewModel.checkoutRepository.createCheckoutPendingPurchase(
                    orderId = viewModel.checkout.orderId,
                    userId = viewModel.userId,
                    paymentId = viewModel.checkout.paymentId,
                    developerPayload = viewModel.checkout.developerPayload,
                    productSku = viewModel.checkout.productSku,
                    orderNumber = viewModel.checkout.orderNumber,
                    offerName = viewModel.checkout.offerName,
                    finalPrice = viewModel.checkout.finalPrice
                )

                // A case-sensitive substring test: a tier such as "gold_ars" counts as a
                // subscription, but "ARS" does not, and the same flag reaches both the query and
                // launchBuyFlow.
                val isArs = viewModel.checkout.tierCode.contains("ars")
                val (billingResultProduct, productDetails) = with(viewModel) { billingClient.use() }
                    .fetchQueryProductDetails(viewModel.checkout.tierCode, isArs)

                Timber.d(
                    "queryProductDetails:\n    billingResult: %s\n    productDetails: %s",
                    billingResultProduct.toString(),
                    productDetails.toString()
                )

                // A null or empty list throws out of emit, so no billing state is set and no
                // checkout analytics are sent.
                if (productDetails.isNullOrEmpty()) {
                    throw IllegalStateException("checkout must have productDetails")
                }

                // On a non-OK code the checkout state and loading flag are left unchanged, yet
                // sendAnalyticsCheckout below still runs.
                if (billingResultProduct.responseCode == BillingClient.BillingResponseCode.OK) {
                    viewModel._uiStates.update {
                        // The state holds a lambda rather than starting billing, because
                        // launchBuyFlow needs an Activity that only the UI can supply.
                        it.copy(
                            checkoutState = CheckoutState.CheckoutLaunchBilling { activity ->
                                launchBuyFlow(
                                    activity = activity,
                                    viewModel = viewModel,
                                    productDetails = productDetails,
                                    orderId = obfuscatedAccountId,
                                    userId = obfuscatedProfileId,
                                    isSubscriptions = isArs
                                )
                            }
                        )
                    }
                }

                viewModel.sendAnalyticsCheckout()
            }

            is ResultState.Error -> {
                viewModel._uiStates.update { it.copy(isLoading = false, errorMessage = state.error) }
            }

            is ResultState.NetworkError -> {
                viewModel._uiStates.update { it.copy(isLoading = false, errorMessage = "No Internet Connection") }
            }

            else -> {}
        }
    }
}
