package com.torberio.scoop.presentation.profile.reminder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import unnamed.ReminderRepository
import unnamed.StreakReminder

class StreakReminderViewModel @Inject constructor(
    private val streaksRepository: ReminderRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    val reminderState = MutableLiveData<StreakReminder?>()

    fun loadStreakReminder(isInitialLoad: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            // postValue is used because this runs on ioDispatcher rather than the main thread.
            // Several posts before the main thread runs deliver only the last one.
            reminderState.postValue(streaksRepository.getStreakReminder(isInitialLoad))
        }
    }
}
