/*
 * Runs a media browser service that owns a MediaSessionCompat, gives its token to connecting
 * browsers and serves an empty tree under one root. onCreate builds the session first, then a
 * notification builder handed a callback that promotes the service to the foreground, then a
 * session controller handed stopAndClear. onDestroy releases the controller before the session.
 * isForegroundStarted is shared between that callback and stopAndClear.
 */
package com.telnetro.readingsystem.audio.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat
import unnamed.MediaNotificationBuilder
import unnamed.MediaSessionController
import unnamed.PlatformCompat

internal class TelnetroMediaBrowserService : MediaBrowserServiceCompat() {

    private var isForegroundStarted = false

    private lateinit var mediaSession: MediaSessionCompat

    private var playbackController: MediaSessionController? = null

    private lateinit var foregroundController: MediaNotificationBuilder

    /**
     * Leaves the foreground and removes its notification only if promotion happened, then always
     * stops the service; it runs when the task is removed and is passed to MediaSessionController
     * as a function reference.
     */
    private fun stopAndClear() {
        if (isForegroundStarted) {
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
            isForegroundStarted = false
        }

        stopSelf()
    }

    override fun onCreate() {
        super.onCreate()

        // Setting sessionToken in onCreate lets MediaBrowserServiceCompat pass the token to
        // clients as they connect; the session is activated at once.
        mediaSession = MediaSessionCompat(baseContext, "TELNETRO_MEDIA_SESSION").also {
            sessionToken = it.sessionToken
            it.isActive = true
        }

        val notificationManager = TelnetroNotificationManager(this)
        val token = mediaSession.sessionToken
        // Promotes the service at most once; the flag is cleared again by stopAndClear. The id 1
        // matches the id that TelnetroNotificationManager.cancelNotification cancels.
        val startForegroundFunction: (Notification) -> Unit = {
            if (!isForegroundStarted) {
                // Starting the service first keeps it running after browser clients unbind, and
                // the platform then expects startForeground to follow.
                ContextCompat.startForegroundService(
                    applicationContext,
                    Intent(applicationContext, this@TelnetroMediaBrowserService::class.java)
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    PlatformCompat.startForegroundCompat(this@TelnetroMediaBrowserService, it)
                } else {
                    startForeground(1, it)
                }
                isForegroundStarted = true
            }
        }
        foregroundController = MediaNotificationBuilder(this, token, notificationManager, startForegroundFunction)

        playbackController =
            MediaSessionController(this, mediaSession, foregroundController, ::stopAndClear)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The controller was built on mediaSession, so it is released before the session is
        // deactivated and released.
        playbackController?.release()
        playbackController = null

        mediaSession.isActive = false
        mediaSession.release()
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot =
        BrowserRoot("ROOT_ITEM_ID", null)

    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        // Every parent id, ROOT_ITEM_ID included, gets an empty list, sent synchronously.
        val mediaItems = ArrayList<MediaBrowserCompat.MediaItem>()
        result.sendResult(mediaItems)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        stopAndClear()
    }
}
