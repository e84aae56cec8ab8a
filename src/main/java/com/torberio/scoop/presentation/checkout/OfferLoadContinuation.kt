/*
 * Loads the checkout offer kept in saved state, shows it with the product detail, fetches the
 * duration for offers whose type id isn't 1 and connects billing; any failure goes to
 * showErrorCheckoutOffer.
 */
package com.torberio.scoop.presentation.checkout

import com.torberio.scoop.data.remote.responses.common.offer.OffersPackage
import kotlinx.coroutines.flow.update

suspend fun loadOffer(vm: CheckoutViewModel) {
    try {
        // A missing offer throws, so no UI state is set and billing isn't connected.
        val possibleOffer = vm.savedStateHandle.get<OffersPackage>("CheckoutActivity.KEY_INTENT_CHECKOUT_OFFER")
            ?: throw Exception("offer can't be null")
        vm.offerArg = possibleOffer
        check(vm.offerArg != null)
        vm.mutableUiState.update {
            CheckoutViewModel.UiState(displayOffer = vm.offerArg, displayProductDetail = vm.detailProduct)
        }
        if (vm.offerArg.offerTypeId != 1) {
            vm.getOfferDuration(vm.offerArg.offerId)
        }
        vm.establishBillingClientConnection()
    } catch (e: Exception) {
        vm.showErrorCheckoutOffer(e)
    }
}
