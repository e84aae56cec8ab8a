/*
 * Builds and posts the audiobook player's media notification. update reads the playing state, the
 * library item and the current audiobook item from the service, then asks Glide on the UI thread
 * for the item's thumbnail. The success and the failure callbacks both lead into one local
 * builder, which falls back to a bundled icon when no image arrived. The result is posted through
 * the base class, and the shared stopped flag lets a stop() that lands during the image load
 * cancel the post.
 */
package com.torberio.scoop.audiobookplayer.notification

import android.app.Notification
import android.app.PendingIntent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spanned

import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat
import androidx.media.app.NotificationCompat.MediaStyle

import com.torberio.scoop.R
import com.torberio.scoop.data.local.model.AudioBookItem
import com.torberio.scoop.data.local.model.LibraryItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Notification for Audio
 */
class AudioNotification : BaseNotification() {
    /**
     * Resetting stopped here makes posting possible again after an earlier stop; the lock covers
     * only this scheduling, because the building runs later in the Glide callback.
     */
    @Synchronized
    override fun update() {
        stopped = false
        // State is read once here, so the icon and the ongoing flag reflect the moment update was
        // called, even if playback changes before the image loads.
        val isPlaying: Boolean = service.isPlaying
        val libraryItem = service.libraryItem
        val audioBookItem: AudioBookItem? = service.currentAudioBookItem
        val playButtonResId =
            if (isPlaying) R.drawable.ic_notification_on_play else R.drawable.ic_notification_on_pause
        // Built once because it serves both the close button and the delete intent, which fires
        // when the user swipes the notification away.
        val actionQuit: PendingIntent = buildPendingIntent("com.torberio.scoop.QUIT")
        service.runOnUiThread(Runnable {
            Glide.with(service)
                .asBitmap().load(libraryItem?.getMediaBaseUrl() + libraryItem?.getThumbImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(
                    object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            update(resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            update(null)
                        }

                        // Shared tail of both Glide outcomes; a null bitmap is replaced with the
                        // ic_notification drawable, so a failed load still shows a large icon.
                        fun update(albumArt: Bitmap?) {
                            var albumArtBitmap: Bitmap? = albumArt
                            if (albumArtBitmap == null) {
                                albumArtBitmap = BitmapFactory.decodeResource(
                                    service.getResources(),
                                    R.drawable.ic_notification
                                )
                            }
                            val action: NotificationCompat.Action = NotificationCompat.Action(
                                playButtonResId, "playPause",
                                buildPendingIntent("com.torberio.scoop.TOGGLE_PAUSE")
                            )
                            val dismissAction: NotificationCompat.Action = NotificationCompat.Action(
                                R.drawable.ic_close, "close",
                                actionQuit
                            )
                            // Actions are added as backward, play/pause and forward, at indices 0,
                            // 1 and 2; the close action is appended as 3 only below Android O.
                            val backwardAction: NotificationCompat.Action =
                                NotificationCompat.Action(
                                    R.drawable.ic_backward_seek, "backwardSeek",
                                    buildPendingIntent("com.torberio.scoop.FAST_BACKWARD")
                                )
                            val forwardAction: NotificationCompat.Action = NotificationCompat.Action(
                                R.drawable.ic_forward_seek, "forwardSeek",
                                buildPendingIntent("com.torberio.scoop.FAST_FORWARD")
                            )
                            val trackNameStyled: Spanned =
                                HtmlCompat.fromHtml("<b>" + libraryItem?.name + "</b>", 0)
                            val subtitleStyled: Spanned = trackNameStyled
                            // The content text is the bold subtitle, a dash, then the title; for
                            // example, subtitle "Part 1" and title "Intro" give a bold Part 1
                            // followed by " - Intro".
                            val artistStyled: Spanned = HtmlCompat.fromHtml(
                                "<b>" + audioBookItem?.subtitle + "</b>" + " - " +
                                        audioBookItem?.title, 0
                            )
                            // Ongoing follows the playing snapshot, so only a paused notification
                            // can be swiped away, which fires actionQuit.
                            val builder = NotificationCompat.Builder(
                                service,
                                NOTIFICATION_CHANNEL_ID
                            )
                                .setSmallIcon(R.drawable.ic_notification)
                                .setLargeIcon(albumArtBitmap)
                                .setContentIntent(actionClicked())
                                .setDeleteIntent(actionQuit)
                                .setContentText(artistStyled)
                                .setOngoing(isPlaying)
                                .setShowWhen(false)
                                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                                .addAction(backwardAction)
                                .addAction(action)
                                .addAction(forwardAction)
                                .setStyle(
                                    MediaStyle()
                                        .setMediaSession(service.mediaSessionToken())
                                        .setShowActionsInCompactView(
                                            0,
                                            1,
                                            2,
                                            3,
                                            4
                                        )
                                )
                            // Before O the notification shows the name as its title, a close
                            // button and the app name as sub text; from O on, only the library
                            // item name is set as sub text.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                builder.setContentTitle(subtitleStyled)
                                builder.addAction(dismissAction)
                                builder.setSubText(
                                    service.getString(R.string.app_name)
                                )
                            } else {
                                builder.setSubText(libraryItem?.name)
                            }
                            // stop() may run while Glide is still loading; returning here keeps a
                            // cancelled notification from being posted again.
                            if (stopped) {
                                return  // notification has been stopped before loading was finished
                            }
                            val notification: Notification = builder.build()
                            updateNotifyModeAndPostNotification(notification)
                        }
                    })
        })
    }
}
