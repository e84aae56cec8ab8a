package unnamed

/**
 * The user's daily reading reminder as stored locally: whether it is on and its time of day in
 * epoch milliseconds (null when no time was picked). repeatWeekly is 1 for a weekly reminder; the
 * local store keeps daily reminders only, so it stays null there. isFirstLoad marks the screen's
 * first load, which only shows the reminder; a later load also sets or cancels its alarm.
 */
data class StreakReminder(
    val isEnabled: Boolean?,
    val time: Long?,
    val repeatWeekly: Int? = null,
    val isFirstLoad: Boolean = false
)
