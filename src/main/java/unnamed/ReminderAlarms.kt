package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.torberio.scoop.presentation.streaks.StreaksReminderBroadcastReceiver

/**
 * The daily reading-streak reminder: one alarm that fires StreaksReminderBroadcastReceiver at the
 * given time, with the time in the "triggerTime" extra so the receiver can schedule the next day.
 * Scheduling again replaces the pending alarm.
 */
object ReminderAlarms {
    private const val REQUEST_CODE = 999

    private fun pendingIntent(context: Context, triggerTime: Long): PendingIntent {
        val intent = Intent(context, StreaksReminderBroadcastReceiver::class.java)
            .putExtra("triggerTime", triggerTime)
        return PendingIntent.getBroadcast(
            context, REQUEST_CODE, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    fun scheduleReminder(context: Context, triggerTime: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent(context, triggerTime))
    }

    fun setAlarm(context: Context, triggerTime: Long) = scheduleReminder(context, triggerTime)

    fun cancelReminder(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        alarmManager.cancel(pendingIntent(context, 0L))
    }
}
