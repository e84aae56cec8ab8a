package com.torberio.scoop.presentation.library.allcontent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.ConfigLoading
import unnamed.ConfigRepository
import unnamed.LoadResult

/**
 * Loads the mobile configuration that the readers need and reports a security violation to the
 * screens that watch for it.
 */
@HiltViewModel
class ConfigViewModel @Inject constructor(
    val configRepository: ConfigRepository,
) : ViewModel() {

    val configLiveData = MutableLiveData<LoadResult<ConfigLoading>>()

    private val _securityViolation = MutableStateFlow(false)
    val securityViolation: StateFlow<Boolean> = _securityViolation

    /**
     * Posts ConfigLoading once the configuration is stored, or the error that stopped it.
     */
    fun loadConfiguration(forceFetch: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            configLiveData.postValue(configRepository.saveEncryptedValueAll(forceFetch))
        }
    }

    fun setSecurityError(isViolated: Boolean) {
        _securityViolation.value = isViolated
    }
}
