package unnamed

import com.torberio.scoop.data.local.dao.StreaksDao
import com.torberio.scoop.data.local.entity.streaks.StreaksEntity
import com.torberio.scoop.data.service.UserService
import com.torberio.scoop.domain.repository.local.UserRepository
import com.torberio.scoop.domain.model.streaks.ReadingStreaks
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads the signed-in user's reading streak. Emits it once when the server answers with one, and
 * nothing otherwise. The daily reading reminder is kept locally in the streaks table.
 */
class ReminderRepository @Inject constructor(
    private val userService: UserService,
    private val streaksDao: StreaksDao,
    private val userRepository: UserRepository
) {

    /**
     * The stored reminder, or null while the user has no streaks row yet. The initial load
     * writes that row with its defaults, so a later load finds it.
     */
    suspend fun getStreakReminder(isInitialLoad: Boolean): StreakReminder? {
        val userId = userRepository.getUserId()
        val streaks = streaksDao.getStreaksByUserId(userId)
        if (streaks == null) {
            if (isInitialLoad) streaksDao.writeStreaks(StreaksEntity(userId = userId))
            return null
        }
        return StreakReminder(streaks.isReminderEnabled, streaks.dailyReminderTimeMillis, isFirstLoad = isInitialLoad)
    }

    suspend fun setReminderInMillis(timeInMillis: Long) =
        streaksDao.setReminderTimeInMillis(userRepository.getUserId(), timeInMillis)

    suspend fun setShouldShowReadingReminderOnce(show: Boolean) =
        streaksDao.setShouldShowReadingReminder(userRepository.getUserId(), show)

    suspend fun setReminderEnabled(enabled: Boolean) =
        streaksDao.setReminderEnabled(userRepository.getUserId(), enabled)

    fun getReadingStreaks(): Flow<ReadingStreaks> = flow {
        val dto = userService.getUserReadingStreaks().body()?.data ?: return@flow
        emit(
            ReadingStreaks(
                dto.currentStreak ?: 0,
                dto.dates.orEmpty(),
                dto.isActive ?: false,
                dto.recordStreak ?: 0,
                dto.streakSaver ?: 0
            )
        )
    }
}
