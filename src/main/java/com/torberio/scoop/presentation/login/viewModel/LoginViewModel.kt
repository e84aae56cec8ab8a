/*
 * Drives email-and-password sign-in and device deauthorization, and turns the repository flows
 * into LiveData events for the screen. setEmail and setPassword feed two state flows, and their
 * combination tells the screen whether login can be enabled. userLogin and deauthorize run on the
 * IO dispatcher and set loginError to true for the whole request. For each LoginState, they post
 * either a navigation event or an Event-wrapped failure to loginResult. Because the work runs off
 * the main thread, every LiveData update uses postValue.
 */
package com.torberio.scoop.presentation.login.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelteno.insider.Insider
import com.pelteno.insider.InsiderIdentifiers
import com.torberio.scoop.core.UserAuthException
import com.torberio.scoop.core.models.NoInternetConnection
import com.torberio.scoop.data.local.entity.account.AccountEntity
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import com.torberio.scoop.data.manager.analytics.InternalAnalyticsManager
import com.torberio.scoop.data.remote.requestBody.login.DeauthorizeRequest
import com.torberio.scoop.data.remote.requestBody.login.LoginRequestBody
import com.torberio.scoop.data.repository.auth.login.LoginRepository
import com.torberio.scoop.data.utils.state.LoginState
import com.torberio.scoop.presentation.uikit.extension.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import unnamed.UserAuthErrorType
import unnamed.getDeviceIds
import unnamed.emptyString

@HiltViewModel
class LoginViewModel @Inject constructor(
    val loginRepository: LoginRepository,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager,
    private val internalAnalyticsManager: InternalAnalyticsManager,
    private val app: Application,
) : ViewModel(), LoginViewModelContract {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * _loginResult and loginResult are the same object, and so are _registerResult and
     * registerResult; the public names expose them as mutable.
     */
    private val _loginResult = MutableLiveData<Event<Any>>()
    private val _registerResult = MutableLiveData<Any>()
    private val email = MutableStateFlow(emptyString())
    private val password = MutableStateFlow(emptyString())
    val loginResult: MutableLiveData<Event<Any>> = _loginResult
    val registerResult: MutableLiveData<Any> = _registerResult
    val messageEvent = MutableLiveData<Any>()
    val loadingEvent = MutableLiveData<Any>()

    // Emits whether both credentials have been filled in
    val isLoginEnabled: Flow<Boolean> = combine(email, password) { emailValue, passwordValue ->
        emailValue.isNotBlank() && passwordValue.isNotBlank()
    }
    val navigationEvent = MutableLiveData<Any>()
    val loginMethod = MutableLiveData(2)
    /** True while a sign-in request runs. */
    val loginError = MutableLiveData<Boolean>()
    val emailErrors = MutableLiveData<Boolean>()
    val passwordErrors = MutableLiveData<Boolean>()
    val customerServiceNumber = MutableLiveData(emptyString())
    /**
     * A second name for the same flow; each collector runs its own combine.
     */
    val loginEvents: Flow<Boolean> get() = isLoginEnabled

    override fun setEmail(email: String) {
        // StateFlow drops equal values, so setting the same text twice emits nothing new to
        // isLoginEnabled.
        this.email.value = email
    }

    override fun setPassword(password: String) {
        this.password.value = password
    }

    /**
     * Attaches the ids from getDeviceIds to the credentials before sending the request.
     */
    fun login(email: String, password: String) =
        userLogin(LoginRequestBody(email, password, getDeviceIds(app)))

    override fun userLogin(requestBody: LoginRequestBody) {
        viewModelScope.launch(dispatcher) {
            // Set before the first repository emission and reset only after the flow completes, so
            // any exception thrown inside collect skips the reset.
            loginError.postValue(true)
            loginRepository.userLogin(requestBody).collect { state ->
                when (state) {
                    is LoginState.Success -> {
                        // body() is the parsed response. A missing body and missing data both
                        // become an UNKNOWN failure instead of a crash.
                        val user = state.data.body()?.data
                        if (user == null) {
                            loginResult.postValue(Event(UserAuthException(UserAuthErrorType.UNKNOWN, null)))
                        } else {
                            // Tokens, profile fields and the account row are saved before the
                            // navigation event is posted.
                            loginRepository.saveUserLogin(true, user.accessToken, user.refreshToken,
                                user.email, user.id, user.firstName, user.lastName)
                            loginRepository.saveUserAccount(AccountEntity(user.id))
                            sendInsiderAnalytics(user.email, user.id, user.firstName, user.lastName)
                            navigationEvent.postValue(Event(user))
                        }
                    }
                    is LoginState.Error -> {
                        // paramsInt carries the server's device limit; a refusal for it is the
                        // only one that names that limit in its message.
                        val type = when {
                            // The checks run in order: status 429 comes first, then the message
                            // text, case-insensitive. For example, a 400 with "Device limit, wrong
                            // password" maps to MAX_LOGGED_IN_DEVICES, because the device check
                            // runs before the password check.
                            state.statusCode == 429 -> UserAuthErrorType.TOO_MANY_AUTH_ATTEMPTS
                            state.errorMessage.contains("device", true) -> UserAuthErrorType.MAX_LOGGED_IN_DEVICES
                            state.errorMessage.contains("password", true) -> UserAuthErrorType.INCORRECT_PASSWORD
                            else -> UserAuthErrorType.UNKNOWN
                        }
                        loginResult.postValue(Event(UserAuthException(type, state.errorMessage)))
                    }
                    // NetworkError carries no data, so it is matched by equality rather than with
                    // is.
                    LoginState.NetworkError -> loginResult.postValue(Event(NoInternetConnection(null)))
                }
            }
            loginError.postValue(false)
        }
    }

    fun deauthorize(request: DeauthorizeRequest) {
        viewModelScope.launch(dispatcher) {
            loginError.postValue(true)
            loginRepository.requestDeauthorize(request).collect { state ->
                when (state) {
                    is LoginState.Success -> navigationEvent.postValue(Event(request))
                    is LoginState.Error -> loginResult.postValue(Event(state.errorMessage))
                    LoginState.NetworkError -> loginResult.postValue(Event(NoInternetConnection(null)))
                }
            }
            loginError.postValue(false)
        }
    }

    override fun saveUserLogin(
        isLogin: Boolean,
        accessToken: String,
        refreshToken: String,
        email: String,
        userId: Int,
        firstName: String,
        lastName: String
    ) {
        // The write is launched without waiting, so the caller gets no signal when it finishes.
        viewModelScope.launch(dispatcher) {
            loginRepository.saveUserLogin(isLogin, accessToken, refreshToken, email, userId, firstName, lastName)
        }
    }

    private fun sendInsiderAnalytics(email: String, userId: Int, firstName: String, lastName: String) {
        // Opts the user in to every channel unconditionally and identifies them by email and by
        // their numeric id as a string. The locale sent is the device's country code, such as
        // "DE", not its language.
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
