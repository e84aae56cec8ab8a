/*
 * Exposes the player service to UI code as a process-wide singleton: bindToService starts and
 * binds AudioBookPlayerService, and each ServiceBinder stores the service reference once the
 * connection arrives. Every query and command then forwards to that one shared reference. Calls
 * made before a connection exists, or after it drops, return fallback values (-1, 0, null or an
 * empty list) or do nothing. Callers must keep the ServiceToken that bindToService returns and
 * pass it to unBindFromService, which drops that connection and clears the reference once no bound
 * context remains.
 */
package com.torberio.scoop.audiobookplayer

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import com.torberio.scoop.data.local.model.AudioBookItem
import com.torberio.scoop.data.local.model.LibraryItem
import java.util.WeakHashMap

object AudioBookPlayerRemote {
    /**
     * Keyed by the wrapper created in bindToService. Weak keys let an entry vanish once no
     * ServiceToken holds its wrapper, and an empty map is what decides when the service reference
     * is cleared.
     */
    private val mConnectionMap: WeakHashMap<Context, ServiceBinder> = WeakHashMap()
    /**
     * Shared by all bindings: it is set by whichever ServiceBinder connected last and read by
     * every forwarding method below.
     */
    private var audioBookPlayerService: AudioBookPlayerService? = null

    fun isPlaying(): Boolean {
        return audioBookPlayerService?.isPlaying ?: false
    }

    val currentChapter: Int get() {
        return audioBookPlayerService?.currentChapter ?: -1
    }

    fun getChapterProgressMillis(): Int {
        return audioBookPlayerService?.progressMillis ?: -1
    }

    fun getChapterDurationMillis(): Int {
        return audioBookPlayerService?.durationMillis ?: -1
    }

    fun getCurrentItemId(): Long {
        return audioBookPlayerService?.currentItemId ?: 0L
    }

    val libraryItem: LibraryItem? get() {
        return audioBookPlayerService?.libraryItem
    }

    fun getAudioBookItem(): AudioBookItem? {
        return audioBookPlayerService?.currentAudioBookItem
    }

    fun getMediaSessionToken(): MediaSessionCompat.Token? {
        return audioBookPlayerService?.mediaSessionToken()
    }

    fun playChapter(chapter: Int) {
        audioBookPlayerService?.setChapter(chapter)
    }

    fun totalChapterCount(): Int {
        return audioBookPlayerService?.chapterCount ?: 0
    }

    fun changeAudioBookItemId(itemId: Long) {
        audioBookPlayerService?.setAudioBookItemId(itemId)
    }

    fun listAllChapter(): List<AudioBookItem> {
        return audioBookPlayerService?.allChapter ?: emptyList()
    }

    fun playingQueue(): List<AudioBookItem> {
        return audioBookPlayerService?.chapterQueue ?: emptyList()
    }

    fun pause() {
        audioBookPlayerService?.pause()
    }

    fun quit() {
        audioBookPlayerService?.quit()
    }

    fun resumePlaying() {
        audioBookPlayerService?.play()
    }

    /**
     * Returns the service's seek result, or -1 when no service is bound, in which case no seek
     * happened.
     */
    fun seekTo(millis: Int): Int {
        return audioBookPlayerService?.seek(millis) ?: -1
    }

    fun seekForward(): Int {
        return audioBookPlayerService?.seekForward() ?: -1
    }

    fun seekBackward(): Int {
        return audioBookPlayerService?.seekBackward() ?: -1
    }

    fun bindToService(context: Context, callbacks: ServiceConnection): ServiceToken? {
        // The cast throws ClassCastException for any non-Activity context. A child activity is
        // replaced by its parent, so the binding belongs to the top-level activity.
        var realActivity: Activity? = (context as Activity).parent
        if (realActivity == null) realActivity = context

        val contextWrapper = ContextWrapper(realActivity)
        // Starting the service before binding keeps it running after the last unbind, instead of
        // living only as long as a bound client.
        contextWrapper.startService(Intent(contextWrapper, AudioBookPlayerService::class.java))
        val binder = ServiceBinder(callbacks)
        if (contextWrapper.bindService(
                Intent().setClass(contextWrapper, AudioBookPlayerService::class.java),
                binder,
                Context.BIND_AUTO_CREATE
            )
        ) {
            // Only successful binds are recorded, and a null return tells the caller the bind
            // failed.
            mConnectionMap[contextWrapper] = binder
            return ServiceToken(contextWrapper)
        }
        return null
    }

    fun unBindFromService(token: ServiceToken?) {
        if (token == null) return
        val mContextWrapper = token.nWrapContext

        // An unknown or already-released token returns here, so the same connection is never
        // unbound twice.
        val mBinder = mConnectionMap.remove(mContextWrapper) ?: return

        mContextWrapper.unbindService(mBinder)
        // The reference is kept while other contexts are still bound, since they all share the
        // same service.
        if (mConnectionMap.isEmpty()) audioBookPlayerService = null
    }

    class ServiceBinder(private val mCallback: ServiceConnection?) : ServiceConnection {
        /**
         * The callback runs first, while the stale reference is still set; after that every
         * forwarding method falls back to its default.
         */
        override fun onServiceDisconnected(name: ComponentName?) {
            mCallback?.onServiceDisconnected(name)
            audioBookPlayerService = null
        }

        /**
         * Stores the service before notifying the callback, so the callback can already use the
         * forwarding methods. The cast requires the binder to be a PlayerBinder.
         */
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            audioBookPlayerService = (service as AudioBookPlayerService.PlayerBinder).service
            mCallback?.onServiceConnected(name, service)
        }

    }

    /**
     * Holds the wrapper strongly, which keeps its weak map entry alive until unBindFromService.
     */
    class ServiceToken constructor(internal var nWrapContext: ContextWrapper)
}
