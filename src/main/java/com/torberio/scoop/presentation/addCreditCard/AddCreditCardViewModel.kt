/*
 * Holds a credit-card and contact form as LiveData fields bound to the view, and requests a
 * payment token from the card details. onCreate registers every input as a source of
 * isFormComplete, so each edit re-runs the whole form check. purchase builds a CardTokenRequest,
 * logs an analytics event and passes the request to the repository with this view model as the
 * listener. One of three callbacks then publishes the outcome: the token and redirect URL, a
 * server message, or a network-error string resource.
 */
package com.torberio.scoop.presentation.addCreditCard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import com.torberio.scoop.R
import com.torberio.scoop.application.default
import com.torberio.scoop.data.remote.model.payment.VeritransResponse
import com.torberio.scoop.data.repository.CreditCardRepository
import com.torberio.scoop.manager.FirebaseAnalyticsManager
import com.midtrans.sdk.corekit.models.CardTokenRequest
import com.midtrans.sdk.corekit.models.TokenDetailsResponse

import javax.inject.Inject

/**
 * The class is itself the TokenListener given to the repository, so the token callbacks write
 * straight into its LiveData.
 */
class AddCreditCardViewModel @Inject constructor(
    private val creditCardRepository: CreditCardRepository,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager
) : ViewModel(),
    LifecycleObserver,
    CreditCardRepository.TokenListener {

    val cardNumber = MutableLiveData<String>()
    val cardExpiryMonth = MutableLiveData<String>()
    val cardExpiryYear = MutableLiveData<String>()
    val cardCVV = MutableLiveData<String>()
    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val countryCode = MutableLiveData<String>()
    val phoneNumber = MutableLiveData<String>()
    val isAgree = MutableLiveData<Boolean>().default(false)
    val isShowForm = MutableLiveData<Boolean>().default(true)
    val redirectUrl = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val errorMessageRes = MutableLiveData<Int>()
    val cvvErrorMessage = MutableLiveData<Int?>()
    /**
     * Has no value until onCreate has registered its sources and one of them emits.
     */
    val isFormComplete = MediatorLiveData<Boolean>()
    /**
     * A single shared instance whose token fields are filled by onRequestTokenSuccess.
     */
    val veritransResponse = VeritransResponse()
    /**
     * True once the phone number has at least PHONE_LENGTH characters: "1234567" (7) gives true
     * and "123456" gives false. Null counts as length 0. validateForm does not use this value.
     */
    val isValidPhoneNumber: LiveData<Boolean> = phoneNumber.map {
        (it?.length ?: 0) >= PHONE_LENGTH
    }
    val ccErrorMessage = MutableLiveData<Int?>()

    /**
     * Must run once, through lifecycle observation, before isFormComplete reports anything. If
     * MediatorLiveData gets a source it already has, paired with a new lambda, it throws.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        isFormComplete.addSource(cardNumber) { isFormComplete.value = validateForm() }
        isFormComplete.addSource(cardExpiryMonth) { isFormComplete.value = validateForm() }
        isFormComplete.addSource(cardExpiryYear) { isFormComplete.value = validateForm() }
        isFormComplete.addSource(cardCVV) { isFormComplete.value = validateForm() }
        isFormComplete.addSource(firstName) { isFormComplete.value = validateForm() }
        isFormComplete.addSource(lastName) { isFormComplete.value = validateForm() }
        isFormComplete.addSource(email) { isFormComplete.value = validateForm() }
        isFormComplete.addSource(countryCode) { isFormComplete.value = validateForm() }
        isFormComplete.addSource(phoneNumber) { isFormComplete.value = validateForm() }
        isFormComplete.addSource(isAgree) { isFormComplete.value = validateForm() }
    }


    /**
     * Spaces are removed from the card number, so "4811 1111 1111 1114" is sent as
     * 4811111111111114. The other fields are sent unchanged and may be null if never entered. The
     * result arrives later through the listener callbacks.
     */
    fun purchase(amount: Double) {
        val cardTokenRequest = CardTokenRequest(
            cardNumber.value?.replace(" ", ""),
            cardCVV.value,
            cardExpiryMonth.value,
            cardExpiryYear.value,
            "YOUR_MIDTRANS_CLIENT_KEY"
        )

        cardTokenRequest.setIsSaved(true)
        cardTokenRequest.isSecure = true
        cardTokenRequest.bank = "cimb"
        cardTokenRequest.grossAmount = amount
        firebaseAnalyticsManager.sendPaymentMethod()
        creditCardRepository.requestPaymentToken(cardTokenRequest, this)
    }

    /**
     * Copies the token ID into both token fields. It hides the form before publishing the redirect
     * URL, so the view can switch to it.
     */
    override fun onRequestTokenSuccess(tokenDetailsResponse: TokenDetailsResponse) {
        veritransResponse.token = tokenDetailsResponse.tokenId
        veritransResponse.tokenId = tokenDetailsResponse.tokenId
        isShowForm.value = false
        redirectUrl.value = tokenDetailsResponse.redirectUrl
    }

    /**
     * Shows the server's own text, whereas onRequestTokenError posts a string resource.
     */
    override fun onRequestTokenFailed(message: String) {
        errorMessage.value = message
    }

    override fun onRequestTokenError() {
        errorMessageRes.value = R.string.scoop_dialog_network_error_title_text
    }

    /**
     * True only when every text field is non-blank and the agreement is checked. Whitespace-only
     * input counts as blank, and a null isAgree counts as unchecked.
     */
    private fun validateForm(): Boolean =
        !cardNumber.value.isNullOrBlank() &&
                !cardExpiryMonth.value.isNullOrBlank() &&
                !cardExpiryYear.value.isNullOrBlank() &&
                !cardCVV.value.isNullOrBlank() &&
                !firstName.value.isNullOrBlank() &&
                !lastName.value.isNullOrBlank() &&
                !email.value.isNullOrBlank() &&
                !countryCode.value.isNullOrBlank() &&
                !phoneNumber.value.isNullOrBlank() &&
                isAgree.value == true

    /**
     * Uses the text-watcher signature, but only s.length matters. "12" sets the error resource and
     * "123" clears it to null.
     */
    fun onCvvNumberChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        cvvErrorMessage.value = if (s.length < 3) {
            R.string.cvv_error_message
        } else {
            null
        }
    }

    /**
     * Follows the same pattern with a 13-character minimum. The length includes spaces, so "4811
     * 1111" (9 characters) still shows the error.
     */
    fun onCreditCardNumberChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        ccErrorMessage.value = if (s.length < 13) {
            R.string.cc_number_error_message
        } else {
            null
        }
    }

    companion object {
        private const val PHONE_LENGTH = 7
    }
}
