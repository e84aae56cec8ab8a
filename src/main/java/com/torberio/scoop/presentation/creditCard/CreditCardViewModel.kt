/*
 * Loads the user's saved card tokens, requests a payment token for a saved card, and deletes saved
 * cards, publishing results through LiveData for the screen. onCreate runs on the ON_CREATE event
 * once this is registered as a lifecycle observer, and it fills tokens, from which isEmptyToken is
 * derived. purchase passes a CardTokenRequest to the repository with this view model as the
 * listener, so results arrive through the three TokenListener callbacks. Failures go to the
 * errorMessage or errorMessageRes fields from BaseViewModel.
 */
package com.torberio.scoop.presentation.creditCard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.map
import com.torberio.scoop.R
import com.torberio.scoop.application.default
import com.torberio.scoop.data.remote.model.payment.PaymentToken
import com.torberio.scoop.data.remote.model.payment.Token
import com.torberio.scoop.data.remote.model.payment.VeritransResponse
import com.torberio.scoop.data.remote.network.ResponseApi
import com.torberio.scoop.data.repository.CreditCardRepository
import com.torberio.scoop.manager.TokenManager
import com.torberio.scoop.presentation.base.BaseViewModel
import com.midtrans.sdk.corekit.models.CardTokenRequest
import com.midtrans.sdk.corekit.models.TokenDetailsResponse
import javax.inject.Inject
import kotlinx.coroutines.launch

class CreditCardViewModel @Inject constructor(
    private val tokenManager: TokenManager,
    private val creditCardRepository: CreditCardRepository
) : BaseViewModel(), LifecycleObserver, CreditCardRepository.TokenListener {

    val tokens = MutableLiveData<List<Token>>()
    val isOpenForPurchase = MutableLiveData<Boolean>()
    val redirectUrl = MutableLiveData<String>()
    val isShowCardList = MutableLiveData<Boolean>().default(true)
    /**
     * This recomputes only when tokens changes, and isOpenForPurchase is read at that moment
     * rather than observed. The result is true only when isOpenForPurchase is exactly false and
     * the list is null or empty: false with an empty list gives true, while a null
     * isOpenForPurchase gives false.
     */
    val isEmptyToken: LiveData<Boolean> = tokens.map { isOpenForPurchase.value == false && (it?.isEmpty() ?: true) }
    /**
     * One shared instance that onRequestTokenSuccess changes in place; it is not LiveData, so
     * nothing is notified when it changes.
     */
    val veritransResponse = VeritransResponse()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        scope.launch {
            when(val response = creditCardRepository.requestSavedToken(tokenManager.userId)) {
                is ResponseApi.Success -> {
                    // A null body or null token list becomes an empty list, so isEmptyToken still
                    // gets a value.
                    val data = response.data.body() as PaymentToken?
                    tokens.value = data?.tokens ?: emptyList()
                }
                is ResponseApi.Error -> {
                    errorMessage.value = response.apiFailureMessage.userMessage
                }
                is ResponseApi.Exceptions -> {
                    // Exceptions map to the no-connection string, and API errors map to the
                    // server's user message.
                    errorMessageRes.value = R.string.scoop_dialog_no_connection
                }
            }
        }
    }

    /**
     * Builds a request for a saved, two-click, secure card token and returns nothing; the outcome
     * arrives later through the callbacks below.
     */
    fun purchase(cvv: String, token: String, amount: Double) {
        val request = CardTokenRequest()
        request.isSaved = true
        request.cardCVV = cvv
        request.savedTokenId = token
        request.twoClick = true
        request.secure = true
        request.bank = "cimb"
        request.grossAmount = amount
        request.clientKey = "YOUR_MIDTRANS_CLIENT_KEY"
        creditCardRepository.requestPaymentToken(
            cardTokenRequest = request,
            listener = this
        )
    }

    override fun onRequestTokenSuccess(tokenDetailsResponse: TokenDetailsResponse) {
        veritransResponse.token = tokenDetailsResponse.tokenId
        veritransResponse.tokenId = tokenDetailsResponse.tokenId
        // The card list stays visible only when there is no redirect URL; for example, "" gives
        // true. It is set before redirectUrl, so observers of redirectUrl see the updated
        // visibility.
        isShowCardList.value = tokenDetailsResponse.redirectUrl.isNullOrBlank()
        redirectUrl.value = tokenDetailsResponse.redirectUrl
    }

    override fun onRequestTokenFailed(message: String) {
        this.errorMessage.value = message
    }

    override fun onRequestTokenError() {
        errorMessageRes.value = R.string.scoop_dialog_network_error_title_text
    }

    /**
     * Uses the same error mapping as onCreate.
     */
    fun deleteCreditCard(maskedCardNumber: String) {
        scope.launch {
            when(val response = creditCardRepository.requestDeleteToken(maskedCardNumber)){
                is ResponseApi.Success -> {
                    errorMessage.value = ""
                }
                is ResponseApi.Error -> {
                    errorMessage.value = response.apiFailureMessage.userMessage
                }
                is ResponseApi.Exceptions -> {
                    errorMessageRes.value = R.string.scoop_dialog_no_connection
                }
            }
        }
    }
}
