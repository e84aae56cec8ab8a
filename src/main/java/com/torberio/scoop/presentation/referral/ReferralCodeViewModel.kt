/*
 * Checks a referral code through the injected ProcessingTask and publishes the result as LiveData
 * for the dialog to observe.
 */
package com.torberio.scoop.presentation.referral

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import unnamed.ProcessingTask
import unnamed.ValidationResult

@HiltViewModel
class ReferralCodeViewModel @Inject constructor(
    private val useCase: ProcessingTask,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Holds the last result, so an observer that attaches later gets it again.
     */
    val resultLiveData = MutableLiveData<ValidationResult>()

    // Runs the validation on the injected dispatcher and publishes the outcome
    fun validateReferralCode(code: String) {
        // The work runs off the main thread, so the result is handed over with postValue instead
        // of setValue.
        viewModelScope.launch(ioDispatcher) {
            resultLiveData.postValue(useCase(code))
        }
    }

}
