/*
 * Counts the user's reading streak for the current day through the streaks repository and DAO, and
 * reports the achievement once the count reaches five. The count is saved before the server is
 * called, and the value saved afterwards depends on the server's reply. If the fetch succeeds, the
 * view model posts the achievement event, then may post a reading reminder after a pause.
 */
package unnamed

import com.torberio.scoop.core.ClientErrorException
import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import com.torberio.scoop.presentation.uikit.extension.Event
import kotlinx.coroutines.delay
import timber.log.Timber

internal class StreakAchieveContinuation(private val viewModel: ReaderCoreViewModel) {
    /**
     * Updates the stored reading streak for the day; once it reaches 5 the achievement
     * is reported and a reading reminder may follow.
     */
    suspend fun run() {
        // When offline the method returns before reading or saving anything, so the count does not
        // change.
        if (viewModel.connectionNetworkUtils.isNotConnected()) return

        val streaksRepository = viewModel.streaksRepository

        val (streaksAchieved, lastUpdated) = streaksRepository.initStreaksOnStartOfNewDay(
            { streaksRepository.streaksDao.getAchievedStreaks() },
            Pair(0, "")
        )
        val currentDate = getCurrentDate()

        if (lastUpdated.isEmpty() || currentDate != lastUpdated) {
            // no streak stored for today yet, so the count starts again at 1
            streaksRepository.streaksDao.saveAchievedStreaksForDate(streaksRepository.getUserId(), 1, currentDate)
            return
        }
        // A stored count of 6 or more skips everything below, including the server call.
        if (streaksAchieved > 5) {
            Timber.tag("Streaks").a("streaks has been achieved today")
            return
        }
        // For example, a stored 4 for today becomes 5, which is saved and then goes on to the
        // status fetch.
        val newStreak = streaksAchieved + 1
        streaksRepository.streaksDao.saveAchievedStreaksForDate(streaksRepository.getUserId(), newStreak, lastUpdated)
        if (newStreak < 5) {
            return
        }
        val res = viewModel.userRepository.fetchStatusMessage()
        if (res is DomainResource.Error && (res.exception as? ClientErrorException)?.code == 400) {
            // Saving 6 puts the count above 5, so later calls that day stop at the early return
            // above.
            streaksRepository.streaksDao.saveAchievedStreaksForDate(streaksRepository.getUserId(), 6, lastUpdated)
            return
        }

        if (res !is DomainResource.Success) {
            Timber.tag("Streaks").a("failed to achieve streaks")
            // Any other failure leaves 5 saved for today.
            streaksRepository.streaksDao.saveAchievedStreaksForDate(streaksRepository.getUserId(), 5, lastUpdated)
            return
        }
        viewModel.streaksAchievedEvent.postValue(
            Event(R.string.streaks_achieved)
        )

        // The count is read before the reminder check, and the one-second delay comes before the
        // reminder event is posted.
        val streakReminderCount = streaksRepository.streaksDao.getReminderCount(streaksRepository.getUserId())
        if (!streaksRepository.shouldShowReadingReminder()) return

        delay(1000)

        viewModel.streakReminderEvent.postValue(
            Event(streakReminderCount)
        )
    }

}
