package unnamed

import android.icu.util.Calendar
import com.torberio.scoop.data.local.dao.StreaksDao
import com.torberio.scoop.data.local.entity.streaks.StreaksEntity
import com.torberio.scoop.domain.config.EnvConfig
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Manager for handling streak reminder logic and "remind me later" functionality
 */
class StreaksReminderManager @Inject constructor(
    private val streaksDao: StreaksDao,
    private val streaksConfig: UserPreferencesStore
) : StreaksReminderRepository {
    
    /**
     * Increment the reminder count and set the next reminder time
     * Adds 5 minutes delay on staging or 7 days otherwise
     */
    override suspend fun incrementReminderCount() {
        val n = Calendar.getInstance()
        // The next reminder is 5 minutes from now on staging, otherwise 7 days from now.
        if (EnvConfig.isStaging()) n.add(Calendar.MINUTE, 5) else n.add(Calendar.DAY_OF_YEAR, 7)
        val t = n.getTimeInMillis()

        streaksDao.setRemindMeLaterTimeInMillis(getUserId(), t)
        val ac = streaksDao.getReminderCount(getUserId())

        // The count is read after the new time is stored and written back as previous + 1.
        streaksDao.setReminderCount(getUserId(), ac + 1)
    }

    /**
     * Determine if the reading reminder should be displayed to the user
     * @return true if the reminder should be shown
     */
    override suspend fun shouldShowReadingReminder(): Boolean {
        val userId = getUserId()

        val rmlt = streaksDao.getRemindMeLaterTimeInMillis(userId)

        var sr = streaksDao.shouldShowReadingReminder(userId)

        // The result shows the reminder only when the stored flag is true and either no
        // remind-later time is set or that time has passed. With a time 7 days ahead, now < rmlt,
        // so it returns false.
        val sss = if (rmlt.isNullOrZero()) !sr
        else if (sr && !rmlt.isNullOrZero()) {
            val n = Calendar.getInstance()
            val t = n.getTimeInMillis()
            t < rmlt.orZero()
        } else sr.not()

        return (sss.not())
    }

    /**
     * Get the current user ID
     * @return The user ID
     */
    fun getUserId(): Int {
        // Blocks the calling thread until the ID is read, even when called from the suspend
        // methods here.
        return runBlocking { streaksConfig.getUserId() }
    }
    
    /**
     * Run a block with the current user ID if a streaks entry exists for the user,
     * otherwise write a new entry and return the default value
     * @param block The block to execute if streaks are initialized
     * @return The result of the block or default value if streaks were not initialized
     */
    suspend fun withInitializedStreaks(block: suspend (userId: Int) -> Any, default: Any?): Any? {
        val userId = getUserId()
        val streaks = streaksDao.getStreaksByUserId(userId)

        // On first access for a user, an entry with default values is created and block does not
        // run; it runs from the next call on.
        if (streaks == null) {
            streaksDao.writeStreaks(StreaksEntity(userId = userId))

            return default
        }
        return block(userId)
    }
}
