/*
 * Two suspending predicates that pass a streak id to the manager's streaksDao: whether the end
 * dialog was shown, and whether reminders are enabled.
 */
package unnamed

class StreaksCheckLambda(
    private val holder: StreaksReminderManager,
) : suspend (Int) -> Boolean {
    override suspend operator fun invoke(streakId: Int) = holder.streaksDao.hasStreaksEndDialogBeenShown(streakId)
}

class StreaksCheckLambda1(
    private val holder: StreaksReminderManager,
) : suspend (Int) -> Boolean {
    override suspend operator fun invoke(streakId: Int) = holder.streaksDao.isReminderEnabled(streakId)
}
