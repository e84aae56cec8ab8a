/*
 * Loads the partner accounts that can be linked and links one account through the repository.
 * Results are published to the screen as LiveData. getLinkedAccount runs on the lifecycle's
 * ON_CREATE once the ViewModel is registered as an observer. showLoginPage picks a partner and
 * decides whether a login dialog is needed, and linkAccount then sends the credentials. Link
 * failures go to their own message fields, so they stay apart from the list-loading errors in
 * BaseViewModel.
 */
package com.torberio.scoop.presentation.linkedAccount

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.torberio.scoop.R
import com.torberio.scoop.application.default
import com.torberio.scoop.data.remote.model.partner.Partner
import com.torberio.scoop.data.remote.model.partner.PartnerLogin
import com.torberio.scoop.data.remote.network.ResponseApi
import com.torberio.scoop.data.repository.LinkedAccountRepository
import com.torberio.scoop.manager.TokenManager
import com.torberio.scoop.presentation.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class LinkedAccountViewModel @Inject constructor(
    private val tokenManager: TokenManager,
    private val linkedAccountRepository: LinkedAccountRepository
) : BaseViewModel(), LifecycleObserver {


    val isLoading = MutableLiveData<Boolean>().default(false)

    val showLoginDialog = MutableLiveData<Boolean>()

    private val _partners = MutableLiveData<List<Partner>>()
    val partners: LiveData<List<Partner>> get() = _partners
    private val _partner = MutableLiveData<Partner>()
    val partner: LiveData<Partner> get() = _partner

    private val _requestLinkAccountStatus = MutableLiveData<RequestState>()
    val requestLinkAccountStatus: LiveData<RequestState> get() = _requestLinkAccountStatus

    private val _errorMessageLinkAccount = MutableLiveData<String>()
    val errorMessageLinkAccount: LiveData<String> get() = _errorMessageLinkAccount
    private val _errorMessageLinkAccountRes = MutableLiveData<Int>()
    val errorMessageLinkAccountRes: LiveData<Int> get() = _errorMessageLinkAccountRes


    /**
     * This runs only if the ViewModel has been added as an observer to a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun getLinkedAccount() {
        scope.launch {
            val response = linkedAccountRepository.requestLinkedAccountListAsync()

            when (response) {
                is ResponseApi.Success -> {
                    // Only partners whose isDisplayed is true are kept, and a null counts as
                    // hidden. For example, flags [true, null, false] leave one partner. A null
                    // body or a null list gives an empty list.
                    _partners.value = response.data?.partners?.filter { partner ->
                        partner.isDisplayed ?: false
                    } ?: emptyList()
                }
                is ResponseApi.Error -> {
                    errorMessage.value = response.apiFailureMessage.userMessage ?: ""
                }
                is ResponseApi.Exceptions -> {
                    errorMessageRes.value = R.string.scoop_dialog_no_connection
                }
            }
            // The loading flag is cleared whichever of the three outcomes occurred.
            isLoading.value = false
        }
    }

    fun showLoginPage(partner: Partner) {
        _partner.value = partner
        // The flag is reset to false first, so observers get a fresh value on every call. It turns
        // true only when webOAuthPage is null or blank. For example, "" shows the dialog and a
        // non-blank URL does not.
        showLoginDialog.value = false
        if (partner.webOAuthPage.isNullOrBlank()) {
            showLoginDialog.value = true
        }
    }

    fun linkAccount(partnerLogin: PartnerLogin) {
        // LOADING is set before the coroutine starts, so observers see it before the request runs.
        _requestLinkAccountStatus.value = RequestState.LOADING
        scope.launch {
            val response = linkedAccountRepository.requestLinkAccountAsync(partnerLogin)
            when (response) {
                is ResponseApi.Success -> {
                    _requestLinkAccountStatus.value = RequestState.COMPLETE
                }
                is ResponseApi.Error -> {
                    _requestLinkAccountStatus.value = RequestState.ERROR
                    // An API error carries a text message, while a connection failure below
                    // carries a string resource. The screen must watch both fields.
                    _errorMessageLinkAccount.value = response.apiFailureMessage.userMessage ?: ""
                }
                is ResponseApi.Exceptions -> {
                    _requestLinkAccountStatus.value = RequestState.ERROR
                    _errorMessageLinkAccountRes.value = R.string.scoop_dialog_no_connection
                }
            }
        }
    }
}
