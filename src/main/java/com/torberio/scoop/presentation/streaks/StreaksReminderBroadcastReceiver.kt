/*
 * Posts a high-priority streak reminder notification and then schedules the next one a day after
 * this alarm's trigger time. Each broadcast first ensures the channel exists, then builds a
 * notification whose tap opens the main activity in a fresh task. The notification is posted under
 * a fixed id, so a new reminder replaces an unread old one. The follow-up alarm is worked out from
 * the intent's triggerTime extra, which keeps the reminder at the same wall-clock time each day.
 */
package com.torberio.scoop.presentation.streaks

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import com.torberio.scoop.R
import java.util.Calendar
import unnamed.ReminderAlarms

class StreaksReminderBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        // PENDING INTENT
        val mainActivityIntent = Intent().apply {
            setClassName(context.packageName ?: "com.torberio.scoop", "com.torberio.scoop.presentation.main.MainActivity")
            // These flags together clear any existing activity stack and start the main activity
            // as a new task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        val pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across broadcasts, and
        // FLAG_IMMUTABLE states mutability, which Android 12 and later require.
        val mainActivityPendingIntent = PendingIntent.getActivity(context, 0, mainActivityIntent, pendingFlags)

        // CHANNEL
        val channelName = "Streaks Reminder Notification"
        val channelImportance = NotificationManager.IMPORTANCE_HIGH

        // Creating a channel whose id already exists does not add a duplicate, so running this on
        // every broadcast is harmless.
        val channel = NotificationChannel("streaks_channel", channelName, channelImportance)
        notificationManager?.createNotificationChannel(channel)

        val notification = NotificationCompat.Builder(context, "streaks_channel")
            .setSmallIcon(R.drawable.ic_gramedia_icon_24)
            .setContentTitle(context.getString(com.torberio.scoop.presentation.uikit.R.string.streaks_reminder_title))
            .setContentText(context.getString(com.torberio.scoop.presentation.uikit.R.string.streaks_reminder_desc))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(mainActivityPendingIntent)
            .setAutoCancel(true)
            .build()

        notificationManager?.notify(STREAK_NOTIFICATION_ID, notification)
        try {
            val now = Calendar.getInstance().timeInMillis
            // A missing extra or a null intent falls back to the current time.
            val triggerTime = intent?.getLongExtra("triggerTime", now) ?: now
            // A trigger time of 0 or less skips scheduling, which ends the daily chain.
            if (triggerTime > 0L) {
                val nextTriggerTime = Calendar.getInstance().apply {
                    timeInMillis = triggerTime
                    // Adding a calendar day keeps the wall-clock time: a reminder fired at 20:00
                    // on one day is next set for 20:00 the following day, even across a
                    // daylight-saving change.
                    add(Calendar.DATE, 1)
                }.timeInMillis
                ReminderAlarms.scheduleReminder(context, nextTriggerTime)
            }
        } catch (e: Exception) {
            // A failure is only logged, so no further reminder is set from this broadcast.
            Log.w("StreaksReminder", "Could not schedule the next streaks reminder", e)
        }
    }
    companion object {
        const val STREAK_NOTIFICATION_ID = 999
    }
}
