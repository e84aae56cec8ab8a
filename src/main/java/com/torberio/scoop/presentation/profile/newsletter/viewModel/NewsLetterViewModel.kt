package com.torberio.scoop.presentation.profile.newsletter.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import unnamed.NewsLetterRepository

class NewsLetterViewModel @Inject constructor(
    private val repository: NewsLetterRepository,
    private val application: Application
) : AndroidViewModel(application) {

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

    private companion object {
        const val EMAIL = "email"
    }
}
