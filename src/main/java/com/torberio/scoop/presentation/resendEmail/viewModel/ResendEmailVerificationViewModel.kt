/*
 * Sends a resend-verification request through RegisterRepository and maps each result to
 * observable LiveData: loader state, error message, network-failure flag and the successful
 * response. setEmail separately feeds a StateFlow whose validity drives isSubmitButtonEnabled.
 * reSendEmailVerification uses only the body it is given, not that stored email.
 */
package com.torberio.scoop.presentation.resendEmail.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torberio.scoop.data.remote.requestBody.resendEmail.ResendEmailBody
import com.torberio.scoop.data.remote.responses.wrapper.EmptyDataResponse
import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.torberio.scoop.data.repository.auth.register.RegisterRepository
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.presentation.utils.appextensions.emptyString
import com.torberio.scoop.presentation.utils.appextensions.isValidEmail
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ResendEmailVerificationViewModel @Inject constructor(
    private val registerRepository: RegisterRepository,
    private val scope: CoroutineScope,
    val gson: Gson
) :
    ViewModel() {
    private val _loadState = MutableLiveData<LoaderState>()
    private val _error = MutableLiveData<String>()
    private val _networkError = MutableLiveData<Boolean>()
    private val _resendData = MutableLiveData<EmptyDataResponse>()

    val loadState: LiveData<LoaderState> get() = _loadState
    val error: LiveData<String> get() = _error
    val networkError: LiveData<Boolean> get() = _networkError
    val resendData: LiveData<EmptyDataResponse> get() = _resendData

    private val _email = MutableStateFlow(emptyString())

    // Submit is enabled only while the entered email is valid
    val isSubmitButtonEnabled: Flow<Boolean> = combine(_email) {
        // combine over a single flow hands the lambda an array with one element, so first() is the
        // current email.
        it.first().isValidEmail()
    }

    /**
     * Loading is shown before the launch, and each result branch below ends by hiding it.
     */
    fun reSendEmailVerification(emailBody: ResendEmailBody) {
        _loadState.value = LoaderState.ShowLoading
        // Runs on the main dispatcher because the branches assign LiveData.value, which must
        // happen on the main thread.
        scope.launch(Dispatchers.Main) {
            val resendResponse = registerRepository.resendEmailVerification(emailBody)
            resendResponse.collect { resData ->
                when (resData) {
                    is ResultState.Success -> {
                        val apiResponse = resData.data
                        // Counts as success only when a body was parsed and its statusCode is 200.
                        // A missing body, as on an HTTP error, or any other code falls to the
                        // error-body path.
                        if (apiResponse?.body() != null && apiResponse.body()?.statusCode == 200) {
                            _resendData.postValue(apiResponse.body())
                            _loadState.value = LoaderState.HideLoading

                        } else {
                            val errorResponse =
                                apiResponse?.errorBody()?.string()
                            // Gson returns null for a null or empty string, so a missing error
                            // body leaves error unchanged and only hides the loader.
                            val message = gson.fromJson(
                                errorResponse,
                                ErrorMessageAndStatusResponse::class.java,
                            )

                            if (message != null) _error.value = message.message
                            _loadState.value = LoaderState.HideLoading

                        }

                    }


                    is ResultState.Error -> {
                        _error.value = resData.error
                        _loadState.value = LoaderState.HideLoading

                    }

                    is ResultState.NetworkError -> {
                        _networkError.value = true
                        _loadState.value = LoaderState.HideLoading


                    }
                }
            }
        }
    }


    /**
     * StateFlow ignores a value equal to the current one, so re-entering the same text does not
     * re-emit isSubmitButtonEnabled.
     */
    fun setEmail(email: String) {
        _email.value = email
    }


}
