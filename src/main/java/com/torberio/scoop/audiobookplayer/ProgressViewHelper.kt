package com.torberio.scoop.audiobookplayer

import android.os.Handler
import android.os.Message

class ProgressViewHelper constructor(
    private val callback: ProgressCallback? = null,
    private val intervalPlaying: Int = UPDATE_INTERVAL_PLAYING,
    private var intervalPaused: Int = UPDATE_INTERVAL_PAUSE
) :
    Handler() {
    
    interface ProgressCallback {
        fun onUpdateProgressView(progress: Int, total: Int)
    }
    
    
    /**
     * Starts notifying the [ProgressCallback] when the current track's progress value has changed.
     */
    fun start() {
        // A 1 ms delay makes the first update almost immediate.
        queueNextRefresh(1)
    }
    
    /**
     * Stops notifying the [ProgressCallback] about the track's progress value changes.
     */
    fun stop() {
        removeMessages(REFRESH_PROGRESS_VIEWS)
    }
    
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        
        when (msg.what) {
            REFRESH_PROGRESS_VIEWS -> {
                val progress = refreshProgressViews()
                // The method returns a delay, not a progress value, and this refresh reschedules
                // itself until stop() is called.
                queueNextRefresh(progress.toLong())
            }
        }
    }
    
    private fun queueNextRefresh(delay: Long) {
        val message = obtainMessage(REFRESH_PROGRESS_VIEWS)
        // Removing before sending keeps at most one refresh pending, even if start() is called
        // repeatedly.
        removeMessages(REFRESH_PROGRESS_VIEWS)
        sendMessageDelayed(message, delay)
    }
    
    private fun refreshProgressViews() : Int {
        val progressMillis = AudioBookPlayerRemote.getChapterProgressMillis()
        val durationMillis = AudioBookPlayerRemote.getChapterDurationMillis()
        
        // While no service is bound, both values are -1.
        callback?.onUpdateProgressView(progress = progressMillis, total = durationMillis)
        
        if (!AudioBookPlayerRemote.isPlaying())
            return intervalPaused
        
        // calculate the number of milliseconds until the next full interval, so
        // the counter can be updated at just the right time
        val remaining =
            intervalPlaying - progressMillis % intervalPlaying
        
        // For example, at 2350 ms with a 1000 ms interval the next tick is 650 ms away, landing on
        // 3000. At 2995 ms the 5 ms gap is raised to 20 ms so ticks cannot follow in a tight loop.
        return Math.max(MIN_INTERVAL, remaining)
    }
    
    companion object {
        private const val REFRESH_PROGRESS_VIEWS = 1
        private const val UPDATE_INTERVAL_PLAYING = 1000
        private const val UPDATE_INTERVAL_PAUSE = 500
        private const val MIN_INTERVAL = 20
    }
}
