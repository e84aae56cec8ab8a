package unnamed

import com.torberio.scoop.data.service.UserService
import com.torberio.scoop.domain.model.streaks.ReadingStreaks
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads the signed-in user's reading streak. Emits it once when the server answers with one, and
 * nothing otherwise.
 */
class ReminderRepository @Inject constructor(private val userService: UserService) {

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
