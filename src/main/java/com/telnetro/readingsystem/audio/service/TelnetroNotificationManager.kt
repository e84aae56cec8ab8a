/*
 * Wraps NotificationManagerCompat for the media service: creating and looking up the channel on
 * Android O and later, posting by id, and cancelling the untagged notification with id 1.
 */
package com.telnetro.readingsystem.audio.service

import android.app.Notification
import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat

internal class TelnetroNotificationManager(context: Context) {

    private val notificationManagerCompat = NotificationManagerCompat.from(context)

    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotificationChannel(channel: NotificationChannel) {
        notificationManagerCompat.createNotificationChannel(channel)
    }

    /**
     * Below O channels do not exist, so null is returned; on O and later null also comes back
     * while no channel with id TELNETRO_CHANNEL_ID has been created.
     */
    fun getChannel(): NotificationChannel? {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->
                notificationManagerCompat.getNotificationChannel(
                    "TELNETRO_CHANNEL_ID"
                )
            else -> null
        }
    }

    fun notify(notificationId: Int, notification: Notification) {
        notificationManagerCompat.notify(notificationId, notification)
    }

    fun cancelNotification() {
        notificationManagerCompat.cancel(null, 1)
    }
}
