package com.torberio.scoop.presentation.login.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelteno.insider.Insider
import com.pelteno.insider.InsiderIdentifiers
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import unnamed.AnalyticsManager
import unnamed.AuthRepository
import unnamed.InternalAnalyticsManager
import unnamed.LoginRepository
import unnamed.SharedDataStore
import unnamed.StreaksRepository
import unnamed.emptyString

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val authRepository: AuthRepository,
    private val firebaseAnalyticsManager: AnalyticsManager,
    private val internalAnalyticsManager: InternalAnalyticsManager,
    private val streaksRepository: StreaksRepository,
    private val userPreferences: SharedDataStore,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    private val _loginResult = MutableLiveData<Any>()
    private val _registerResult = MutableLiveData<Any>()
    /**
     * Both credentials start empty, so isLoginEnabled starts false. Whitespace-only input counts
     * as empty.
     */
    private val email = MutableStateFlow(emptyString())
    private val password = MutableStateFlow(emptyString())
    val loginResult: MutableLiveData<Any> = _loginResult
    val registerResult: MutableLiveData<Any> = _registerResult
    val messageEvent = MutableLiveData<Any>()
    val loadingEvent = MutableLiveData<Any>()

    // Emits whether both credentials have been filled in
    val isLoginEnabled: Flow<Boolean> = combine(email, password) { emailValue, passwordValue ->
        emailValue.isNotBlank() && passwordValue.isNotBlank()
    }
    val navigationEvent = MutableLiveData<Any>()
    val loginMethod = MutableLiveData(2)

    /**
     * Returns the Job so callers can wait for or cancel the save.
     */
    private fun saveUserLogin(
        email: String,
        firstName: String,
        lastName: String,
        userId: Int,
        accessToken: String,
        refreshToken: String,
        isSocialLogin: Boolean,
        onSaved: () -> Unit,
    ): Job = viewModelScope.launch(ioDispatcher) {
        // onSaved runs after the save on ioDispatcher, not on the main thread. If the save throws,
        // onSaved is skipped.
        loginRepository.saveUserLogin(email, firstName, lastName, userId, accessToken, refreshToken, isSocialLogin)
        onSaved()
    }

    private fun sendInsiderAnalytics(email: String, userId: Int, firstName: String, lastName: String) {
        // The name is always "first last". For example, "Ana" with an empty last name gives "Ana
        // ". Locale is the country code only, and every opt-in is set to true. The user id is sent
        // as text.
        Insider.Instance.currentUser
            .setName("$firstName $lastName")
            .setLocale(Locale.getDefault().country)
            .setEmailOptin(true)
            .setPushOptin(true)
            .setSMSOptin(true)
            .setWhatsappOptin(true)
            .login(InsiderIdentifiers().addEmail(email).addUserID(userId.toString()))
    }
}
