package com.torberio.scoop.presentation.profile.newsletter.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torberio.scoop.data.repository.auth.profile.newsletter.NewsletterRepository
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.presentation.profile.newsletter.ScoopSubscribeNewsLetterRequest
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class NewsLetterViewModel @Inject constructor(
    private val repository: NewsletterRepository,
    private val application: Application
) : AndroidViewModel(application), NewsLetterViewModelContract {

    /**
     * The mutable holders stay private and only the read-only LiveData views below are exposed, so
     * observers cannot push values themselves.
     */
    private val _status = MutableLiveData<Boolean>()
    private val _error = MutableLiveData<Boolean>()
    private val _success = MutableLiveData<Boolean>()
    /**
     * Unlike the flags, message may hold null.
     */
    private val _message = MutableLiveData<String?>()

    val status: LiveData<Boolean> = _status

    val error: LiveData<Boolean> = _error

    val success: LiveData<Boolean> = _success

    val message: LiveData<String?> = _message

    /**
     * Sends the request as JSON in the view model's scope, so it outlives a closed screen.
     */
    fun subscribe(request: ScoopSubscribeNewsLetterRequest) {
        val body = Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaType())
        viewModelScope.launch { subscribeNewsletter(body) }
    }

    /**
     * Status is true while the call runs. A "success" answer posts its message; any other answer
     * or failure sets error.
     */
    override suspend fun subscribeNewsletter(body: RequestBody) {
        _status.value = true
        repository.subscribeNewsletter(body).collect { result ->
            when (result) {
                is ResultState.Success -> {
                    val response = result.data?.body()
                    if (response?.status == "success") {
                        _success.value = true
                        _message.value = response.status
                    } else {
                        _error.value = true
                    }
                }
                is ResultState.Error, is ResultState.NetworkError -> _error.value = true
            }
            _status.value = false
        }
    }

    private companion object {
        const val EMAIL = "email"
    }
}
