/*
 * Validates a pending purchase as soon as the view model is created, reading the payment body from
 * saved state. The init block calls postValidatePayment, which shows the loader, gets the user id
 * and has the checkout repository validate the order id and purchase token. Success publishes the
 * response through validatePaymentData. An error result, a network error or a thrown exception
 * each hide the loader and publish a message to error instead.
 */
package com.torberio.scoop.presentation.checkout.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torberio.scoop.data.remote.requestBody.payment.validate.ValidatePaymentBody
import com.torberio.scoop.data.remote.responses.payment.google.ValidatePaymentResponse
import com.torberio.scoop.data.repository.checkout.CheckoutRepository
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.domain.repository.local.UserRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class CheckoutValidationViewModel @Inject constructor(
    private val repository: CheckoutRepository,
    private val userRepository: UserRepository,
    state: SavedStateHandle
) : ViewModel() {

    /**
     * Construction throws IllegalStateException if this saved-state entry is missing, so the
     * screen must supply the key.
     */
    var validateBody = state.get<ValidatePaymentBody>("key_intent_checkout_validation_purchase")
        ?: throw IllegalStateException("Validation body cannot null")

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    private val _loadingState = MutableLiveData<LoaderState>()
    val loadingState: LiveData<LoaderState> = _loadingState

    private val _validatePaymentData = MutableLiveData<ValidatePaymentResponse>()
    val validatePaymentData: LiveData<ValidatePaymentResponse> = _validatePaymentData

    /**
     * This block must stay below the LiveData fields, because properties and init blocks run in
     * declaration order and the fields would still be null.
     */
    init {
        postValidatePayment(validateBody)
    }

    fun postValidatePayment(
        body: ValidatePaymentBody
    ) {
        // This is set before the launch, so observers see the loader at once. The hide steps
        // inside can also assign value because viewModelScope runs on the main dispatcher.
        _loadingState.value = LoaderState.ShowLoading
        viewModelScope.launch {
            try {
                val orderId = body.orderId
                val purchaseToken = body.purchaseToken
                val userId = userRepository.getUserId()
                when (val state =
                    repository.validatePendingPurchase(orderId, purchaseToken, userId = userId)) {
                    is ResultState.Success -> {
                        _loadingState.value = LoaderState.HideLoading
                        // The !! turns a Success with null data into a NullPointerException, which
                        // the catch below reports as an error.
                        _validatePaymentData.postValue(state.data!!)
                    }

                    is ResultState.Error -> {
                        _loadingState.value = LoaderState.HideLoading
                        _error.postValue(state.error)
                        Timber.e("onValidationFailed: ${state.error}")
                    }

                    is ResultState.NetworkError -> {
                        _loadingState.value = LoaderState.HideLoading
                        _error.postValue("No Internet Connection")
                        Timber.e("onValidationFailed: Network error")
                    }
                }
            } catch (e: Exception) {
                _loadingState.value = LoaderState.HideLoading
                _error.postValue(e.localizedMessage)
                Timber.e("onValidationFailed: ${e.message}")

            }
        }

    }
}
