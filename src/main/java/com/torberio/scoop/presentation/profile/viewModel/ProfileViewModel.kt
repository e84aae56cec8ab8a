/*
 * Holds the profile screen's state. On each resume it reads the stored login flag, and while
 * signed in it fetches the profile, reporting loading, error, network-error and data through
 * LiveData and StateFlows. A successful fetch is written to preferences, mapped to the UI model,
 * and followed by a preview-file check. A 401 logs the device out, and a successful logout re-runs
 * the login check. Preview-file checks and deletion run on the IO dispatcher and report once each
 * through an Event.
 */
package com.torberio.scoop.presentation.profile.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torberio.scoop.data.remote.responses.auth.profile.UserProfileResponse
import com.torberio.scoop.data.repository.auth.login.LoginRepository
import com.torberio.scoop.data.repository.auth.profile.UserProfileRepository
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.data.utils.state.LogoutState
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.domain.model.profile.UserProfileUiModel
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.utils.appextensions.emptyString
import com.torberio.scoop.presentation.utils.utility.connection.InternetConnection

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.toFormattedDate

class ProfileViewModel @Inject constructor(
    private val userProfileRepository: UserProfileRepository,
    val userPreferences: UserPreferences,
    private val app: Application,
    private val loginRepository: LoginRepository
) : AndroidViewModel(app), ProfileViewModelContract, DefaultLifecycleObserver {
    /**
     * Each fetch sets ShowLoading first, and every exit branch below sets HideLoading before it
     * publishes an error or data.
     */
    private val _state = MutableLiveData<LoaderState>()
    private val _error = MutableLiveData<String>()
    private val _networkError = MutableLiveData<Boolean>()
    private val _profileData = MutableLiveData<UserProfileResponse>()
    /**
     * Stays false until checkUserLogin runs, so collectors see signed-out before the first resume.
     */
    private val _isUserLoggedIn: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val state: LiveData<LoaderState> = _state
    val error: LiveData<String> = _error
    val networkError: LiveData<Boolean> = _networkError
    val profileData: LiveData<UserProfileResponse> = _profileData
    val isUserStateLoggedIn: StateFlow<Boolean> = _isUserLoggedIn.asStateFlow()
    /**
     * The signed-in user's profile as the profile screen shows it, or null while signed out. This
     * response carries the active premium package but no streak or reading figures, so those stay empty.
     */
    private val _userProfile = MutableStateFlow<UserProfileUiModel?>(null)
    val userProfile: StateFlow<UserProfileUiModel?> = _userProfile.asStateFlow()

    /**
     * Re-checking on every resume picks up a login or logout that happened while the screen was
     * hidden, and refetches the profile when signed in.
     */
    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
        checkUserLogin()
    }

    /**
     * Sets LiveData values directly rather than posting them, so it must be called on the main
     * thread, as checkUserLogin and onResume are.
     */
    override fun getUserProfile() {
        _state.value = LoaderState.ShowLoading
        viewModelScope.launch {
            try {
                // Checking connectivity first means an offline device shows the network error
                // without the repository being called.
                val isConnected = InternetConnection.hasInternetConnection(app)

                if (!isConnected) {
                    _state.value = LoaderState.HideLoading
                    _networkError.value = true
                    return@launch
                }

                userProfileRepository.getUserProfile().collect { result ->
                    when (result) {
                        is ResultState.Success -> {
                            // The status code here is read from the response body, not the HTTP
                            // status. Any other value counts as a failure and shows the HTTP
                            // message.
                            if (result.data?.body()?.statusCode == 200) {
                                // saveUserProfile does nothing for a null body, and the
                                // preview-file check runs only when the data is non-null.
                                result.data?.body()?.data.apply {
                                    saveUserProfile(this)
                                    this?.let {
                                        checkAnyPreviewFiles(it.userId)
                                    }
                                }
                                _state.value = LoaderState.HideLoading
                                _profileData.value = result.data?.body()?.data
                                _userProfile.value = result.data?.body()?.data?.toUiModel()
                            } else {
                                _state.value = LoaderState.HideLoading
                                _error.value = result.data?.message()
                            }
                        }

                        is ResultState.Error -> {
                            _state.value = LoaderState.HideLoading
                            // An expired or unauthorised session is handled by logging out instead
                            // of showing an error text.
                            if (result.statusCode == 401) {
                                logoutDevice()
                            } else {
                                _error.value = result.error
                            }
                        }

                        is ResultState.NetworkError -> {
                            _state.value = LoaderState.HideLoading
                            _networkError.value = true
                        }
                    }
                }

            } catch (e: Throwable) {
                // Handle any unexpected exceptions
                when (e) {
                    is NoInternetException -> {
                        // A NoInternetException thrown while collecting gets the same
                        // network-error treatment as the offline check above.
                        _state.value = LoaderState.HideLoading
                        _networkError.value = true
                    }

                    else -> {
                        _state.value = LoaderState.HideLoading
                        _error.value = e.message
                    }
                }
            }
        }
    }

    /** Each logout result, for the screens that react to it (the profile sub-menu closes). */
    val logoutEvents = MutableLiveData<Event<LogoutState>>()

    /**
     * Each emitted state is wrapped in an Event so observers handle it once. Only Success re-runs
     * checkUserLogin, which clears userProfile if the stored login flag is then false.
     */
    fun logoutDevice() = viewModelScope.launch {
        loginRepository.userLogout().collect { logout ->
            logoutEvents.value = Event(logout)
            if (logout == LogoutState.Success) {
                checkUserLogin()
            }
        }
    }

    override fun saveUserProfile(user: UserProfileResponse?) {
        // Writes to preferences on the IO dispatcher. A null user writes nothing.
        viewModelScope.launch(Dispatchers.IO) {
            user?.let { user ->
                userPreferences.saveUserProfile(
                    userId = user.userId,
                    email = user.email,
                    firstName = user.firstName,
                    lastName = user.lastName,
                    myValuePoint = user.myValuePoint,
                    phoneNumber = user.phoneNumber,
                    birthDate = user.profile?.birthDate ?: emptyString(),
                    gender = user.profile?.gender ?: emptyString(),
                    profileImage = user.profilePicUrl,
                    username = user.username
                )
            }
        }
    }

    /**
     * When signed in, getUserProfile is called first, so ShowLoading is already set when the flag
     * turns true.
     */
    override fun checkUserLogin() {
        if (userPreferences.getIsLogin()) {
            getUserProfile()
            _isUserLoggedIn.value = true
        } else {
            _isUserLoggedIn.value = false
            _userProfile.value = null
        }
    }

    /**
     * The response has no favourites, streak or reading data, so those fields are fixed empty or
     * zero. hasActiveBuffet is true only for a non-empty buffet name, and a null formatted date
     * becomes an empty string.
     */
    private fun UserProfileResponse.toUiModel() = UserProfileUiModel(
        userId = userId,
        email = email,
        firstName = firstName,
        isActive = isActive,
        isVerified = isVerified,
        phoneNumber = phoneNumber,
        profileImageUrl = profilePicUrl,
        username = username,
        categoryFavorite = emptyList(),
        birthDate = profile?.birthDate ?: emptyString(),
        gender = profile?.gender ?: emptyString(),
        activeBuffetName = activeBuffet?.name.orEmpty(),
        activeBuffetValidTo = toFormattedDate(activeBuffet?.validTo.orEmpty()) ?: "",
        hasActiveBuffet = !activeBuffet?.name.isNullOrEmpty(),
        streakCount = 0,
        isStreakAchieved = false,
        readingCount = 0,
    )

    /**
     * The first value is the result of getAnyPreviewFile. The second is true only when the check
     * follows deletePreviewFiles. postValue is used because the check runs on the IO dispatcher.
     */
    private val _anyPreviewFiles = MutableLiveData<Event<Pair<Boolean, Boolean>>>()
    val anyPreviewFiles: LiveData<Event<Pair<Boolean, Boolean>>> = _anyPreviewFiles

    /**
     * The default userId is read from preferences at each call, not once at construction.
     */
    fun checkAnyPreviewFiles(userId: Int = userPreferences.getUserId(), isFromDeletion: Boolean = false) =
        viewModelScope.launch(Dispatchers.IO) {
            val result = loginRepository.getAnyPreviewFile(userId)
            _anyPreviewFiles.postValue(Event(Pair(result, isFromDeletion)))
        }

    fun deletePreviewFiles() = viewModelScope.launch(Dispatchers.IO) {
        val userId = userPreferences.getUserId()
        loginRepository.deletePreviewFiles(userId)
        // Waits 500 ms before re-checking. The re-check is launched as its own coroutine and is
        // not awaited here.
        delay(500)
        checkAnyPreviewFiles(userId, true)
    }
}
