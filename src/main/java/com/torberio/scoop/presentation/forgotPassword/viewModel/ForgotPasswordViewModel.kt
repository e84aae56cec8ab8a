/*
 * Runs the forgot-password call and turns each result from the repository's flow into LiveData for
 * the screen: the loader state, an error text, a network flag or the response body. The loader is
 * shown before collecting starts and is hidden again after every emitted result.
 */
package com.torberio.scoop.presentation.forgotPassword.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torberio.scoop.data.remote.responses.wrapper.EmptyDataResponse
import com.torberio.scoop.data.repository.auth.forgotPassword.ForgotPasswordRepository
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.data.utils.state.common.ResultState
import javax.inject.Inject
import okhttp3.RequestBody

/** Sends the forgot-password request of ForgotPasswordActivity and reports its outcome. */
class ForgotPasswordViewModel @Inject constructor(
    private val forgotPasswordRepository: ForgotPasswordRepository,
    app: Application,
) : AndroidViewModel(app) {

    private val _state = MutableLiveData<LoaderState>()
    private val _error = MutableLiveData<String?>()
    private val _networkError = MutableLiveData<Boolean>()
    private val _resultData = MutableLiveData<EmptyDataResponse?>()

    val state: LiveData<LoaderState> get() = _state
    val error: LiveData<String?> get() = _error
    val networkError: LiveData<Boolean> get() = _networkError
    val resultData: LiveData<EmptyDataResponse?> get() = _resultData

    /** Called from the main thread (lifecycleScope), so the values are set directly. */
    suspend fun forgotPassword(body: RequestBody) {
        _state.value = LoaderState.ShowLoading
        // A successful result with no body still yields a response. Its message is empty and its
        // code is the HTTP code, or 200 when result.data is null.
        forgotPasswordRepository.forgotPassword(body).collect { result ->
            when (result) {
                is ResultState.Success -> _resultData.value =
                    result.data?.body() ?: EmptyDataResponse("", result.data?.code() ?: 200)
                is ResultState.Error -> _error.value = result.error
                is ResultState.NetworkError -> _networkError.value = true
            }
            // This runs after every branch, so the loader hides on the first result of any kind.
            _state.value = LoaderState.HideLoading
        }
    }
}
