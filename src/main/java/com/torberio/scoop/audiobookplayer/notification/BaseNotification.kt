/*
 * Shared plumbing for player notifications: channel setup, pending intents, and posting or
 * cancelling. init must run first, because it sets the service and manager that every other method
 * uses. Subclasses build a notification in update and pass it to
 * updateNotifyModeAndPostNotification, which tracks foreground state.
 */
package com.torberio.scoop.audiobookplayer.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.annotation.RequiresApi

import com.torberio.scoop.audiobookplayer.AudioBookPlayerService
import com.torberio.scoop.presentation.mycollection.MyCollectionActivity

/**
 * Base notification
 */
abstract class BaseNotification {
    /**
     * Set by stop and cleared by update; it is checked before posting, so late asynchronous work
     * does nothing after a stop.
     */
    protected var stopped: Boolean = false
    private var notifyMode: Int = NOTIFY_MODE_BACKGROUND
    protected lateinit var service: AudioBookPlayerService
    private var notificationManager: NotificationManager? = null
    @Synchronized
    fun init(service: AudioBookPlayerService) {
        this.service = service
        notificationManager = service.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        val notificationChannel =
            notificationManager?.getNotificationChannel(NOTIFICATION_CHANNEL_ID)
        // The channel is created only when none exists with this id, so an existing channel is
        // left as it is.
        if (notificationChannel == null) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID, "AudioBook Player",
                NotificationManager.IMPORTANCE_LOW
            )
            channel.description = "Play Audiobook"
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setShowBadge(false) // no badge
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC // show on lockscreen
            notificationManager?.createNotificationChannel(channel)
        }
    }

    /**
     * Example: while playing, each post goes through startForeground; on the first post after
     * pausing, stopForeground(false) drops foreground status but keeps the notification, and
     * notify replaces it under the same id; while still paused, only notify runs.
     */
    internal fun updateNotifyModeAndPostNotification(notification: Notification) {
        val isPlaying: Boolean = service.isPlaying
        val newNotifyMode = if (isPlaying) NOTIFY_MODE_FOREGROUND else NOTIFY_MODE_BACKGROUND
        if (notifyMode != newNotifyMode && newNotifyMode == NOTIFY_MODE_BACKGROUND) {
            service.stopForeground(false)
        }
        if (newNotifyMode == NOTIFY_MODE_FOREGROUND) {
            service.startForeground(NOTIFICATION_ID, notification)
        } else if (newNotifyMode == NOTIFY_MODE_BACKGROUND) {
            notificationManager?.notify(NOTIFICATION_ID, notification)
        }
        notifyMode = newNotifyMode
    }

    abstract fun update()

    /**
     * Sets the flag before removing anything, so a pending subclass callback sees it and skips
     * posting.
     */
    @Synchronized
    fun stop() {
        stopped = true
        service.stopForeground(true)
        notificationManager?.cancel(NOTIFICATION_ID)
    }

    /**
     * Every call uses request code 0; the intents stay distinct because their actions differ, and
     * FLAG_UPDATE_CURRENT refreshes an existing match.
     */
    fun buildPendingIntent(action: String): PendingIntent {
        val componentName = ComponentName(service, AudioBookPlayerService::class.java)
        val intent = Intent(action)
        intent.component = componentName
        return PendingIntent.getService(
            service, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Opens MyCollectionActivity with playerExpanded set to true; CLEAR_TOP clears activities
     * above an existing instance.
     */
    fun actionClicked(): PendingIntent {
        val intent = Intent(service, MyCollectionActivity::class.java)
        intent.putExtra("playerExpanded", true)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return PendingIntent.getActivity(
            service,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        /**
         * Shared by startForeground, notify and cancel, so all three address the same
         * notification.
         */
        private const val NOTIFICATION_ID = 1
        private const val NOTIFY_MODE_BACKGROUND = 0
        private const val NOTIFY_MODE_FOREGROUND = 1
        const val NOTIFICATION_CHANNEL_ID: String = "audiobook_player_notification"
    }
}
