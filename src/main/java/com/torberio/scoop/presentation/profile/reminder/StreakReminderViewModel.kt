package com.torberio.scoop.presentation.profile.reminder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import unnamed.ReminderRepository
import unnamed.StreakReminder

class StreakReminderViewModel @Inject constructor(
    val streaksRepository: ReminderRepository,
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

    /**
     * Stores today's date at the picked time of day (to the minute), so the stored instant can
     * already be past, and reloads so the screen shows it and sets its alarm.
     */
    fun setReminderTime(hour: Int, minute: Int) {
        viewModelScope.launch(ioDispatcher) {
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            streaksRepository.setReminderInMillis(calendar.timeInMillis)
            streaksRepository.setShouldShowReadingReminderOnce(false)
            reminderState.postValue(streaksRepository.getStreakReminder(false))
        }
    }

    /** Switches the reminder on or off and reloads, so its alarm is set or cancelled. */
    fun setReminderEnabled(enabled: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            streaksRepository.setReminderEnabled(enabled)
            reminderState.postValue(streaksRepository.getStreakReminder(false))
        }
    }
}
