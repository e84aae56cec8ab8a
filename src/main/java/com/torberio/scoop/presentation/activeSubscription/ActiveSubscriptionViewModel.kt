/*
 * Loads a page of active subscriptions and stops auto-renewal for one of them, publishing each
 * outcome through LiveData for the screen to observe. Both requests run in the base class scope
 * and sort the repository result into success, API error, or a remaining case reported as no
 * connection. requestState serves as both progress indicator and re-entry guard for the list load.
 */
package com.torberio.scoop.presentation.activeSubscription

import androidx.lifecycle.MutableLiveData
import com.torberio.scoop.R
import com.torberio.scoop.data.remote.model.subscription.Subscription
import com.torberio.scoop.data.remote.model.wrapper.Message
import com.torberio.scoop.data.remote.network.ResponseApi
import com.torberio.scoop.data.repository.ActiveSubscriptionRepository
import com.torberio.scoop.manager.BaseManager
import com.torberio.scoop.presentation.base.BaseViewModel
import com.torberio.scoop.data.remote.model.request.StopAutoRenewalRequest
import com.torberio.scoop.util.CryptoString
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActiveSubscriptionViewModel @Inject constructor(private val activeSubscriptionRepository: ActiveSubscriptionRepository) : BaseViewModel() {

    val requestState = MutableLiveData<RequestState>()

    val subscriptions = MutableLiveData<List<Subscription>>()

    val showLoadingDialog = MutableLiveData<Boolean>()

    val successCancelAutoRenewal = MutableLiveData<Message>()
    val errorCancelAutoRenewal = MutableLiveData<String>()
    val errorCancelAutoRenewalRes = MutableLiveData<Int>()

    fun requestActiveSubscription(offset: Int = 0, limit: Int = 10) = scope.launch {
        // Returns early while a load is in flight, so overlapping calls finish without touching
        // any field.
        if (requestState.value == RequestState.LOADING) return@launch
        requestState.value = RequestState.LOADING

        activeSubscriptionRepository.requestActiveSubscription(offset, limit).apply {
            if (this is ResponseApi.Success) {
                requestState.value = RequestState.COMPLETE
                // Posts only the page just fetched, not a running total; a null body still posts
                // an empty list so observers get a value.
                data.let { subscriptions.value = it?.subscriptions ?: emptyList() }
            } else if (this is ResponseApi.Error) {
                requestState.value = RequestState.ERROR
                errorMessage.value = apiFailureMessage.userMessage
            } else {
                requestState.value = RequestState.ERROR
                errorMessageRes.value = R.string.scoop_dialog_no_connection
            }
        }
    }

    fun requestStopAutoRenewal(id: Int, password: String) = scope.launch {
        // The password is hashed with SHA-1 and the salt from BaseManager before being placed in
        // the request, so the plain text never goes into the request object.
        val stopAutoRenewalRequest = StopAutoRenewalRequest(
                id = id,
                password = CryptoString.sha1(password, BaseManager.getPasswordSalt()))

        // Every branch below sets this back to false; nothing blocks a second call, so two quick
        // calls each post their own result.
        showLoadingDialog.value = true
        activeSubscriptionRepository.requestStopAutoRenewal(stopAutoRenewalRequest).apply {
            if (this is ResponseApi.Success) {
                showLoadingDialog.value = false
                successCancelAutoRenewal.value = data
            } else if (this is ResponseApi.Error) {
                showLoadingDialog.value = false
                errorCancelAutoRenewal.value = apiFailureMessage.userMessage
            } else {
                showLoadingDialog.value = false
                errorCancelAutoRenewalRes.value = R.string.scoop_dialog_no_connection
            }
        }
    }
}
