/*
 * Wraps an Android MediaPlayer to play one audiobook chapter file, with an optional second
 * prepared player chained through setNextMediaPlayer for gapless hand-off. setDataSource must
 * succeed before playback calls report real values. setNextDataSource then prepares the successor,
 * and onCompletion swaps it in and notifies the PlaybackCallbacks. start, pause, stop, both seeks
 * and completion record positions in startTime and endTime and report each listened segment
 * through LogManager, tagged with itemId and chapter. onError replaces the current player with a
 * fresh one, after which a new source has to be loaded.
 */
package com.torberio.scoop.audiobookplayer

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.PowerManager
import android.util.Log
import com.torberio.scoop.audiobookplayer.interfaces.AudioBookPlayback
import com.torberio.scoop.manager.LogManager
import java.util.concurrent.TimeUnit

class AudioBookPlayer(val context: Context) :
    AudioBookPlayback,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener {
    /**
     * Replaced by a fresh instance in onError and by the chained successor in onCompletion, so
     * other code must not keep a reference to it.
     */
    private var mCurrentMediaPlayer: MediaPlayer = MediaPlayer()
    /**
     * Prepared player chained to the current one; null whenever no successor is set.
     */
    private var mNextMediaPlayer: MediaPlayer? = null
    private var callbacks: AudioBookPlayback.PlaybackCallbacks? = null
    /**
     * itemId and chapter are read only when reporting listening analytics.
     */
    var itemId = 0L
    var chapter = 0
    /**
     * Playback positions in milliseconds bounding the segment sendAnalyticsListening reports; they
     * can hold -1 because position() returns -1 when not initialized.
     */
    var startTime = 0L
    var endTime = 0L

    /**
     * True only while mCurrentMediaPlayer holds a prepared source; it guards isPlaying, duration
     * and position.
     */
    private var mIsInitialized = false


    init {
        // Keeps the CPU awake during playback; each next player gets the same mode when it is
        // created.
        mCurrentMediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK)
    }


    override fun setAudiobookItemId(itemId: Long) {
        this.itemId = itemId
    }

    override fun setAudiobookChapter(chapter: Int) {
        this.chapter = chapter
    }

    override fun setDataSource(filePath: String?): Boolean {
        // Cleared first so a failed load leaves the player reported as uninitialized.
        mIsInitialized = false
        mIsInitialized = setDataSourceImpl(mCurrentMediaPlayer, filePath)
        if (mIsInitialized) {
            // A new current source invalidates any chained successor, so it is dropped.
            setNextDataSource(null)
        }
        return mIsInitialized
    }

    override fun setNextDataSource(filePath: String?) {
        try {
            // Detaches the old successor before releasing it; IllegalStateException means the
            // current player is unusable, so nothing else is touched.
            mCurrentMediaPlayer.setNextMediaPlayer(null)
        } catch (e: IllegalArgumentException) {
            Log.i("AudioPlayer", "Next media player is current one, continuing")
        } catch (e: IllegalStateException) {
            Log.e("AudioPlayer", "Media player not initialized!")
            return
        }
        if (mNextMediaPlayer != null) {
            mNextMediaPlayer!!.release()
            mNextMediaPlayer = null
        }
        if (filePath == null) {
            return
        }
        mNextMediaPlayer = MediaPlayer()
        mNextMediaPlayer!!.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK)
        // Shares the current session so the hand-off stays on the same audio session.
        mNextMediaPlayer!!.setAudioSessionId(audioSessionId)
        // If preparing or chaining fails, the new player is released and the field reset to null,
        // leaving no successor.
        if (setDataSourceImpl(mNextMediaPlayer!!, filePath)) {
            try {
                mCurrentMediaPlayer.setNextMediaPlayer(mNextMediaPlayer)
            } catch (e: IllegalArgumentException) {
                mNextMediaPlayer!!.release()
                mNextMediaPlayer = null
            } catch (e: IllegalStateException) {
                mNextMediaPlayer!!.release()
                mNextMediaPlayer = null
            }
        } else {
            mNextMediaPlayer!!.release()
            mNextMediaPlayer = null
        }
    }


    override fun setPlaybackCallbacks(playbackCallbacks: AudioBookPlayback.PlaybackCallbacks?) {
        this.callbacks = playbackCallbacks
    }

    override fun isInitialized(): Boolean {
        return mIsInitialized
    }

    override fun start() {
        // Marks the start of a new listening segment, or -1 if no source is loaded.
        startTime = position().toLong()
        try {
            mCurrentMediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun stop() {
        endTime = position().toLong()
        // Logs the segment before reset discards the position; afterwards setDataSource must be
        // called again before playing.
        sendAnalyticsListening()
        startTime = 0L
        mCurrentMediaPlayer.reset()
        mIsInitialized = false
    }

    override fun release() {
        // Stops first only while playing, so the last segment is still logged; the chained player
        // is released too.
        if (isPlaying()) {
            stop()
        }
        mCurrentMediaPlayer.release()
        if (mNextMediaPlayer != null)
            mNextMediaPlayer!!.release()
    }

    override fun pause() {
        endTime = position().toLong()
        sendAnalyticsListening()
        // Starts the next segment at the pause point, though start() overwrites it again when
        // playback resumes.
        startTime = endTime
        try {
            mCurrentMediaPlayer.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun isPlaying(): Boolean {
        return if (mIsInitialized) {
            mCurrentMediaPlayer.isPlaying()
        } else false
    }

    override fun duration(): Int {
        // -1 signals either no prepared source or a player error.
        if (!mIsInitialized) return -1
        return try {
            mCurrentMediaPlayer.getDuration()
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }
    }

    override fun position(): Int {
        if (!mIsInitialized) return -1
        return try {
            mCurrentMediaPlayer.getCurrentPosition()
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }
    }

    override fun seek(whereto: Int): Int {
        return try {
            mCurrentMediaPlayer.seekTo(whereto)
            // Returns the requested position, not where the player settles; -1 if the player is in
            // the wrong state.
            whereto
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            -1
        }
    }


    override fun setVolume(volume: Float): Boolean {
        return try {
            mCurrentMediaPlayer.setVolume(volume, volume)
            true
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            false
        }
    }


    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        mIsInitialized = false
        // Discards the failed player and starts over with an unprepared one, so setDataSource is
        // needed again. Returning false tells MediaPlayer the error was not handled, which by its
        // contract leads to the completion listener being called.
        mCurrentMediaPlayer.release()
        mCurrentMediaPlayer = MediaPlayer()
        mCurrentMediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK)
        return false
    }

    override fun onCompletion(mp: MediaPlayer?) {
        endTime = position().toLong()
        sendAnalyticsListening()
        startTime = 0L
        // Identity check: only the current player finishing with a successor chained triggers the
        // swap; the successor is already prepared, so mIsInitialized goes back to true.
        if (mp === mCurrentMediaPlayer && mNextMediaPlayer != null) {
            mIsInitialized = false
            mCurrentMediaPlayer.release()
            mCurrentMediaPlayer = mNextMediaPlayer!!
            mIsInitialized = true
            mNextMediaPlayer = null
            if (callbacks != null) {
                callbacks!!.onTrackWentToNext()
            }
        } else {

            // No successor, or a completion from a player that is no longer current, ends the
            // track.
            if (callbacks != null) {
                callbacks!!.onTrackEnded()
            }
        }

    }


    override fun seekBackward(): Int {
        endTime = position().toLong()
        sendAnalyticsListening()
        // Goes back 10 seconds and clamps at 0 but returns the unclamped target: from 4000 ms it
        // seeks to 0 and returns -6000.
        val seekTo = mCurrentMediaPlayer.getCurrentPosition() - 10 * 1000
        if (seekTo <= 0) {
            seek(0)
        } else {
            seek(seekTo)
        }
        startTime = position().toLong()
        return seekTo
    }

    override fun seekForward(): Int {
        endTime = position().toLong()
        sendAnalyticsListening()
        val currentPosition = mCurrentMediaPlayer.getCurrentPosition()
        val duration = mCurrentMediaPlayer.getDuration()
        val seekTo = currentPosition + 10 * 1000
        // Clamps at the duration: at 55000 of 60000 ms the target 65000 becomes 60000. Unlike
        // seekBackward, it returns the position the player reports after the seek.
        if (seekTo >= duration) {
            seek(duration)
        } else {
            seek(seekTo)
        }
        startTime = position().toLong()
        return mCurrentMediaPlayer.getCurrentPosition()
    }

    override val audioSessionId: Int
        get() = mCurrentMediaPlayer.getAudioSessionId()

    private fun setDataSourceImpl(player: MediaPlayer, filePath: String?): Boolean {
        // reset returns the player to idle from any state so setDataSource is legal; prepare loads
        // synchronously, and any exception here reports false.
        try {
            val attributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            player.reset()
            player.setOnPreparedListener(null)
            player.setDataSource(filePath)
            player.setAudioAttributes(attributes)
            player.prepare()
        } catch (e: Exception) {
            return false
        }
        // Listeners are attached only after a successful prepare, so a failed player never calls
        // back into this class.
        player.setOnCompletionListener(this)
        player.setOnErrorListener(this)
        return true
    }

    private fun convertTime(millis: Long): String {
        // Splits millis into hours, leftover minutes and leftover seconds: 3,725,000 ms gives 1,
        // 62-60=2 and 3725-3720=5, printed as 01:02:05.
        return String.format(
            ANALYTICS_TIME_FORMAT,
            TimeUnit.MILLISECONDS.toHours(millis),
            TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(millis)
            ),
            TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    millis
                )
            )
        )
    }

    private fun sendAnalyticsListening() {
        // Segment length in milliseconds between the recorded start and end positions, sent along
        // with both positions as clock strings.
        val duration = endTime - startTime
        LogManager.getInstance()
            .logChapterListening(
                itemId,
                chapter.toString(),
                duration.toDouble(),
                convertTime(startTime),
                convertTime(endTime)
            )
    }

    private companion object {
        @Deprecated("")
        private const val SEEK_DURATION = 10 * 1000 // 10 seconds
        /**
         * Each field is zero-padded to two digits; hours of 100 or more print wider.
         */
        @Deprecated("")
        private const val ANALYTICS_TIME_FORMAT = "%02d:%02d:%02d"
    }
}
