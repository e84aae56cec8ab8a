package com.torberio.scoop.presentation.profile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AnalyticsManager
import unnamed.BillingSourceRef
import unnamed.ErrorEvent
import unnamed.Event
import unnamed.LoadingState
import unnamed.LoginRepository
import unnamed.LogoutState
import unnamed.NavigationEvent
import unnamed.PreviewState
import unnamed.ProfileUiState
import unnamed.UpdateProfileRepository
import unnamed.UserPreferences
import unnamed.UserProfileMapper

class ProfileViewModel @Inject constructor(
    private val userProfileUseCase: UserProfileMapper,
    val userRepository: BillingSourceRef,
    private val loginRepository: LoginRepository,
    private val updateProfileRepository: UpdateProfileRepository,
    val firebaseAnalyticsManager: AnalyticsManager,
    val userPreferences: UserPreferences,
    private val application: Application,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * These LiveData fields are public and mutable, so screens and the repository can write to
     * them directly.
     */
    val loadingState = MutableLiveData<LoadingState>()
    /**
     * The flow starts out holding ProfileUiState itself, so uiState always has a value.
     */
    private val uiStateFlow = MutableStateFlow(ProfileUiState)
    val uiState: StateFlow<ProfileUiState> = uiStateFlow.asStateFlow()
    val errorEvents = MutableLiveData<ErrorEvent>()
    val logoutEvents = MutableLiveData<Event<LogoutState>>()
    val navigationEvents = MutableLiveData<NavigationEvent>()
    val previewEvents = MutableLiveData<Event<PreviewState>>()

    /**
     * The repository is handed the LiveData objects themselves. If ioDispatcher is not the main
     * thread, it has to update them with postValue. The returned Job ends when viewModelScope is
     * cancelled, or earlier if a caller cancels it.
     */
    fun checkAnyPreviewFiles(isJustChecking: Boolean = false): Job {
        return viewModelScope.launch(ioDispatcher) { userRepository.checkAnyPreviewVideosDownloaded(isJustChecking, previewEvents, loadingState) }
    }
}
