/*
 * Runs audio-summary playback in a media session service and lets the app pause it later with a
 * sleep timer. onCreate builds a speech-tuned ExoPlayer with 10 second seek steps and wraps it in
 * a session that has rewind and forward buttons. setSleepTimer schedules a pause and shares the
 * timer's end time with connected controllers through the session extras. Coroutines run in the
 * service's lifecycleScope and end when the service is destroyed.
 */
package com.torberio.scoop.presentation.reader.service

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSessionService
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.media3.common.AudioAttributes
import unnamed.AudioSummarySessionCallback
import unnamed.CoroutineBitmapLoader
import androidx.media3.common.ForwardingPlayer
import androidx.media3.session.MediaSession
import androidx.media3.exoplayer.ExoPlayer

class AudioSummaryPlaybackService : MediaSessionService(), LifecycleOwner {

    // Gives the service the lifecycle that lifecycleScope needs; its work ends in onDestroy.
    private val lifecycleDispatcher = ServiceLifecycleDispatcher(this)
    override val lifecycle: Lifecycle get() = lifecycleDispatcher.lifecycle

    private var session: MediaSession? = null
    private var sleepTimerJob: Job? = null
    /**
     * End time on the elapsedRealtime clock; 0 means no timer is running.
     */
    var sleepTimerEndTime: Long = 0

    /**
     * Every controller gets the same session; this is null before onCreate and after onDestroy.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = session

    fun setSleepTimer(durationMs: Long) {
        // Cancelling first keeps only one timer pending, so a new call replaces the earlier timer.
        sleepTimerJob?.cancel()
        if (durationMs > 0L) {
            // For example, elapsedRealtime 1,000,000 plus 300,000 gives an end time of 1,300,000.
            sleepTimerEndTime = SystemClock.elapsedRealtime() + durationMs
            sleepTimerJob = lifecycleScope.launch {
                delay(durationMs)
                // Pausing rather than stopping keeps the playback position.
                session?.player?.pause()
                sleepTimerEndTime = 0L
                updateSleepTimerExtras()
            }
        } else {
            sleepTimerEndTime = 0L
        }
        // Runs for both setting and clearing, so a cleared timer publishes 0.
        updateSleepTimerExtras()
    }

    override fun onCreate() {
        // The dispatcher requires this call before super.onCreate.
        lifecycleDispatcher.onServicePreSuperOnCreate()
        super.onCreate()

        // Build the player with 10 second seek increments
        val player = ExoPlayer.Builder(this)
            .setSeekBackIncrementMs(10_000L)
            .setSeekForwardIncrementMs(10_000L)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                    .setUsage(C.USAGE_MEDIA)
                    .setAllowedCapturePolicy(C.ALLOW_CAPTURE_BY_NONE)
                    .build(),
                true
            )
            .setWakeMode(C.WAKE_MODE_LOCAL)
            .build()

        val forwardingPlayer = ForwardingPlayer(player)

        val controller = AudioSummarySessionCallback(this)

        // Custom buttons layout: Rew and FF
        val customLayout = listOf(
            CommandButton.Builder(CommandButton.ICON_SKIP_BACK_10)
                .setDisplayName("Rewind 10s")
                .setPlayerCommand(Player.COMMAND_SEEK_BACK)
                .build(),
            CommandButton.Builder(CommandButton.ICON_SKIP_FORWARD_10)
                .setDisplayName("Forward 10s")
                .setPlayerCommand(Player.COMMAND_SEEK_FORWARD)
                .build()
        )

        // The session wraps forwardingPlayer, so session.player is the wrapper and not the
        // ExoPlayer itself.
        session = MediaSession.Builder(this, forwardingPlayer)
            .setCallback(controller)
            .setCustomLayout(customLayout)
            .setBitmapLoader(CoroutineBitmapLoader(this, lifecycleScope))
            .build()
    }

    // Publishes the sleep timer end time to controllers through the session extras
    private fun updateSleepTimerExtras() {
        // The new Bundle holds only this key and replaces the previous session extras.
        val extras = Bundle().apply {
            putLong("extra_end_time_ms", sleepTimerEndTime)
        }
        session?.setSessionExtras(extras)
    }

    override fun onDestroy() {
        session?.let {
            // Releasing the session does not release its player, so the player is released here
            // first.
            it.player.release()
            it.release()
            session = null
        }
        // Called before super.onDestroy so that lifecycleScope cancels a pending sleep timer and
        // any bitmap loads.
        lifecycleDispatcher.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        val player = session?.player
        if (player != null && player.isPlaying) {
            player.pause()
        }
        // The service stops whether or not audio was playing.
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }
}
