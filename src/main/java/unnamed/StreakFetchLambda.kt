/*
 * Serves two jobs through two constructors. The manager constructor backs fetch, which reads the
 * achieved count and the last achieve date for a streak id from the streaks DAO. The model
 * constructor backs apply, which passes firstArg and streakId to setMaxPreview.
 */
package unnamed

import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel

class StreakFetchLambda private constructor(
    private val streaksReminderManager: StreaksReminderManager?,
    private val model: ReaderCoreViewModel?,
    private val firstArg: Int,
    private val streakId: Int
) {

    constructor(firstArg: Int, streakId: Int, model: ReaderCoreViewModel) :
        this(null, model, firstArg, streakId)

    constructor(streaksReminderManager: StreaksReminderManager) :
        this(streaksReminderManager, null, 0, 0)

    public suspend fun fetch(streakId: Int): StringPair {
        // Needs the manager constructor, because the other leaves the manager null and makes this
        // throw. fetch uses its parameter, not the streakId field.
        val dao = streaksReminderManager!!.streaksDao
        val currentStreak = dao.getAchievedStreakCount(streakId)
        val streakDate = dao.getLastAchieveDate(streakId)

        return StringPair(first = currentStreak,
            second = streakDate)
    }

    public suspend fun apply() {
        model!!.userPref.setMaxPreview(firstArg, streakId)
    }
}
