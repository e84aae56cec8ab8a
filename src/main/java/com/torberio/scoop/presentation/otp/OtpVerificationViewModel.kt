package com.torberio.scoop.presentation.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.LoginRepository

class OtpVerificationViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val ioDispatcher: CoroutineDispatcher
) :
    ViewModel() {

    /**
     * Starts false so the progress bar is hidden on the first observation.
     */
    val loading = MutableLiveData(false)

    val errorMessage = MutableLiveData<String>()

    /**
     * Nullable; null means no verification result yet.
     */
    val verificationSuccess = MutableLiveData<Boolean?>()

}
