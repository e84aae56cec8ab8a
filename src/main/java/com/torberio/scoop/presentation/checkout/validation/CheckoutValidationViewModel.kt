/*
 * Runs a payment validation request off the main thread and publishes the response code, a loading
 * or idle state and a message as LiveData.
 */
package com.torberio.scoop.presentation.checkout.validation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.data.remote.requestBody.payment.validate.ValidatePaymentBody
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CheckoutValidationViewModel @Inject constructor(
    private val repository: BillingDataSource,
    private val userRepository: UserRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val mutableMessage = MutableLiveData<String>()
    private val mutableState = MutableLiveData<ViewState>()
    private val mutableResult = MutableLiveData<Int?>()

    val message = mutableMessage
    val state = mutableState
    val result = mutableResult

    fun validatePayment(
        body: ValidatePaymentBody?
    ) {
        body?.also {
            // Set synchronously, so validatePayment must be called on the main thread.
            mutableState.value = LoadingState
            viewModelScope.launch(ioDispatcher) {
                // async followed at once by await runs the call as a child coroutine and waits for
                // it, so the steps stay in order.
                val source = async { repository.validatePayment(body) }
                val result = source.await().run {
                    val code = code()
                    // sendPurchaseToRemote finishes before the code is posted, so on success
                    // observers see the result only after that call returns; other codes are
                    // posted without it.
                    if (code == Constants.CODE_SUCCESS_VALIDATE_PAYMENT) {
                        userRepository.sendPurchaseToRemote()
                    }

                    code
                }
                // postValue is used because this runs on ioDispatcher, not the main thread.
                mutableResult.postValue(result)
                mutableState.postValue(IdleState)
            }
        } ?: kotlin.run {
            // A null body sends no request: the state goes straight to idle and the message is
            // emptied.
            state.value = IdleState
            message.value = ""
        }
    }
}
