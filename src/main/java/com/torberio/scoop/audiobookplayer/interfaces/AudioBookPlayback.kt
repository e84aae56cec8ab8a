/*
 * Declares the operations an audiobook player must offer: loading a file path and a queued next
 * one, transport control, position and volume queries, and relative seeks.
 */
package com.torberio.scoop.audiobookplayer.interfaces

/***
 * Audiobook playback interface
 */
interface AudioBookPlayback {
    val audioSessionId: Int
    fun setDataSource(filePath: String?): Boolean
    fun isInitialized(): Boolean
    fun start()
    fun stop()
    fun release()
    fun pause()
    fun duration(): Int
    fun position(): Int
    fun seek(whereto: Int): Int
    fun setVolume(volume: Float): Boolean
    fun setAudiobookItemId(itemId: Long)
    fun setAudiobookChapter(chapter: Int)
    fun setNextDataSource(filePath: String?)
    fun setPlaybackCallbacks(playbackCallbacks: PlaybackCallbacks?)
    fun isPlaying(): Boolean
    fun seekForward(): Int
    fun seekBackward(): Int
    /**
     * Events the player reports back through the object given to setPlaybackCallbacks.
     */
    interface PlaybackCallbacks {
        fun onTrackWentToNext()
        fun onTrackEnded()
    }
}
