/*
 * Backs two separate profile flows, chosen by which constructor built the instance. The injected
 * constructor stores repositories, preferences and a dispatcher, which checkAnyPreviewFiles uses
 * to post a result to previewEvents. The TokenManager constructor serves the phone-number form:
 * onCreate makes isEnabled follow phoneNumber and countryCode, updatePhoneNumber sends the joined
 * number, and phoneNumberCallback reports through isLoading, successMessage and the two error
 * LiveData. Neither constructor sets the other's fields, so each flow works only on its own kind
 * of instance.
 */
package com.torberio.scoop.presentation.profile

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.R
import com.torberio.scoop.manager.TokenManager
import com.torberio.scoop.manager.TokenManagerCallback
import com.torberio.scoop.model.util.ApiFailureMessage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import retrofit2.Call
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AnalyticsManager
import unnamed.BillingSourceRef
import unnamed.ErrorEvent
import com.torberio.scoop.presentation.uikit.extension.Event
import unnamed.LoadingState
import com.torberio.scoop.data.repository.auth.login.LoginRepository
import com.torberio.scoop.data.utils.state.LogoutState
import unnamed.LoadResult2
import unnamed.ProfileUiState
import com.torberio.scoop.data.repository.auth.profile.updateProfile.UpdateProfileRepository
import com.torberio.scoop.data.utils.preferences.UserPreferences
import unnamed.UserProfileMapper

/**
 * onCreate runs on ON_CREATE only for a lifecycle owner that adds this view model as an observer.
 */
class ProfileViewModel : ViewModel, LifecycleObserver {
    private lateinit var userProfileUseCase: UserProfileMapper
    lateinit var userRepository: BillingSourceRef
    private lateinit var loginRepository: LoginRepository
    private lateinit var updateProfileRepository: UpdateProfileRepository
    lateinit var firebaseAnalyticsManager: AnalyticsManager
    lateinit var userPreferences: UserPreferences
    private lateinit var application: Application
    /**
     * Defaults to Dispatchers.IO; only the injected constructor replaces it.
     */
    private var ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Stays null with the injected constructor, which makes updatePhoneNumber return at once.
     */
    private var tokenManager: TokenManager? = null

    @Inject constructor(
        userProfileUseCase: UserProfileMapper,
        userRepository: BillingSourceRef,
        loginRepository: LoginRepository,
        updateProfileRepository: UpdateProfileRepository,
        firebaseAnalyticsManager: AnalyticsManager,
        userPreferences: UserPreferences,
        application: Application,
        ioDispatcher: CoroutineDispatcher
    ) : super() {
        this.userProfileUseCase = userProfileUseCase
        this.userRepository = userRepository
        this.loginRepository = loginRepository
        this.updateProfileRepository = updateProfileRepository
        this.firebaseAnalyticsManager = firebaseAnalyticsManager
        this.userPreferences = userPreferences
        this.application = application
        this.ioDispatcher = ioDispatcher
    }

    /** The phone-number screen's graph (ViewModelModule, ProfileViewModel_Factory) hands in only the TokenManager. */
    constructor(tokenManager: TokenManager) : super() {
        this.tokenManager = tokenManager
    }

    /** Phone-number screen: bound two-way in activity_phone_number; countryCode is the picker's "+NN" prefix. */
    val phoneNumber = MutableLiveData<String>()
    val countryCode = MutableLiveData<String>()
    val isEnabled = MediatorLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val successMessage = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()
    val errorMessageRes = MutableLiveData<Int>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // addSource rejects a source already added with a different observer, and each call here
        // makes new lambdas, so this must run once per instance. isEnabled is only recomputed
        // while it has an active observer.
        isEnabled.addSource(phoneNumber) { isEnabled.value = isPhoneNumberValid() }
        isEnabled.addSource(countryCode) { isEnabled.value = isPhoneNumberValid() }
    }

    /**
     * Both parts need a non-whitespace character: phoneNumber "  " or a null countryCode gives
     * false.
     */
    private fun isPhoneNumberValid(): Boolean =
        !phoneNumber.value.isNullOrBlank() && !countryCode.value.isNullOrBlank()

    /** Saves the profile with the new number, keeping the other fields as the TokenManager holds them. */
    fun updatePhoneNumber() {
        val manager = tokenManager ?: return
        // Joins the country code with the trimmed number minus one leading zero, treating nulls as
        // empty. Example: "+12" and " 00812 " give "+120812". It does not check isPhoneNumberValid
        // itself, so it sends whatever is present.
        val number = "${countryCode.value.orEmpty()}${phoneNumber.value.orEmpty().trim().removePrefix("0")}"
        manager.updateProfile(manager.firstName, manager.lastName, manager.gender.toString(), number,
                manager.birthdate, phoneNumberCallback)
    }

    /**
     * Every branch posts isLoading false. postValue lets callbacks arrive on any thread, and
     * values posted in quick succession may reach observers only as the last one.
     */
    private val phoneNumberCallback = object : TokenManagerCallback {
        override fun onPreExecute() {
            isLoading.postValue(true)
        }

        override fun onResponseSuccess(statusCode: Int, requestType: String) {
            isLoading.postValue(false)
            successMessage.postValue(R.string.scoop_update_profile_success)
        }

        override fun onResponseFailure(statusCode: Int, requestType: String, errorBody: ApiFailureMessage?) {
            isLoading.postValue(false)
            // Server-side failures post text on errorMessage, while transport failures below post
            // a resource id on errorMessageRes, so observers need both to see every error.
            errorMessage.postValue(errorBody?.userMessage.orEmpty())
        }

        override fun onFailure(requestType: String, call: Call<*>, error: Throwable) {
            isLoading.postValue(false)
            errorMessageRes.postValue(R.string.scoop_dialog_no_connection)
        }
    }

    val loadingState = MutableLiveData<LoadingState>()
    private val uiStateFlow = MutableStateFlow(ProfileUiState)
    val uiState: StateFlow<ProfileUiState> = uiStateFlow.asStateFlow()
    val errorEvents = MutableLiveData<ErrorEvent>()
    val logoutEvents = MutableLiveData<Event<LogoutState>>()
    val navigationEvents = MutableLiveData<LoadResult2>()
    val previewEvents = MutableLiveData<Event<Pair<Boolean, Boolean>>>()

    /**
     * Runs on ioDispatcher, so the result is posted with postValue. The returned Job ends when
     * viewModelScope is cancelled, or earlier if a caller cancels it.
     */
    fun checkAnyPreviewFiles(isJustChecking: Boolean = false): Job {
        // Reads loginRepository and userRepository, which are lateinit and set only by the
        // injected constructor, so this needs an instance built that way.
        return viewModelScope.launch(ioDispatcher) {
            // getLastVersion() is the signed-in user's id; the pair is (any preview file, isJustChecking).
            previewEvents.postValue(Event(Pair(loginRepository.getAnyPreviewFile(userRepository.getLastVersion()), isJustChecking)))
        }
    }
}
