/*
 * Reads the user's stored reminder time and posts it to the view model as a StreakReminder. The
 * post carries the time formatted as 24-hour HH:mm, the reminder-enabled state and the given
 * streak flag.
 */
package unnamed

import android.icu.util.Calendar
import com.torberio.scoop.appdomain.model.StreakReminder
import com.torberio.scoop.presentation.profile.reminder.StreakReminderViewModel
import java.util.Locale

private suspend fun updateStreakReminderTime(viewModel: StreakReminderViewModel, isEnable: Boolean) {

    val repo = viewModel.streaksRepository as StreaksRepositoryImpl

    var savedTimestamp =
        repo.streaksDao.getReminderTimeInMillis(repo.getUserId())
    val calendar = Calendar.getInstance()


    calendar.timeInMillis = savedTimestamp
    val hour = calendar[Calendar.HOUR_OF_DAY]
    val minute = calendar[Calendar.MINUTE]

    // For example, 7:05 becomes "07:05". Locale.US keeps ASCII digits whatever the device locale.
    val timeStr = String.format(Locale.US, "%02d:%02d", hour, minute)

    // postValue lets this be called off the main thread. A null or zero timestamp is shown as "-".
    viewModel.reminderState.postValue(
        StreakReminder(
            timestamp = savedTimestamp,
            timeStr = if (savedTimestamp.isNullOrZero()) "-" else timeStr,
            reminderEnabled = repo.withInitializedStreaks({
                return@withInitializedStreaks repo.isReminderEnabled()
            }, false), streakEnabled = isEnable
        ))
}
