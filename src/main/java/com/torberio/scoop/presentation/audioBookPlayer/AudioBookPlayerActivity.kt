/*
 * Base activity that hosts a sliding-up panel holding a mini player and a full player fragment,
 * binds to the audio book player service and relays its broadcasts. onCreate binds through
 * AudioBookPlayerRemote, wires the mini player tap and the panel listeners, and expands the panel
 * after the first layout when the launching intent asks for it. Panel slides cross-fade the mini
 * and full player views, and panel state changes toggle the full player fragment's menu visibility
 * and visibility hint. Once the service connects, a receiver is registered for four actions. Each
 * service event is forwarded to every listener added through addPlayerServiceEventListener, after
 * which the mini player is shown or hidden depending on whether a library item is loaded.
 */
package com.torberio.scoop.presentation.audioBookPlayer

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.torberio.scoop.R
import com.torberio.scoop.audiobookplayer.AudioBookPlayerRemote
import com.torberio.scoop.audiobookplayer.interfaces.PlayerServiceEventListener
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import java.lang.ref.WeakReference

abstract class AudioBookPlayerActivity : AppCompatActivity(), PanelSlideListener,
    PlayerServiceEventListener {

    /**
     * Set by bindToService in onCreate and handed back to unBindFromService in onDestroy.
     */
    private var serviceToken: AudioBookPlayerRemote.ServiceToken? = null
    /**
     * Guards registration so the receiver is registered at most once and unregistered only while
     * registered; reset by both onServiceDisconnected and onDestroy.
     */
    private var receiverRegistered = false
    /**
     * Subscribers to every service event this activity relays, called in insertion order;
     * duplicates are kept, and each copy is called.
     */
    private val listPlayerServiceListener = ArrayList<PlayerServiceEventListener>()

    /**
     * Created on the first service connection; the same instance must be passed to
     * unregisterReceiver.
     */
    private var audioPlayerReceiver: AudioPlayerReceiver? = null

    /**
     * Null when the layout has no slidingLayout view; looked up on every access, so it reflects
     * the panel's current state.
     */
    val panelState: PanelState?
        get() = findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)?.panelState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.sliding_audio_player_layout)
        // Both connection callbacks route to this activity's own onServiceConnected and
        // onServiceDisconnected, which register or unregister the receiver and notify the
        // listeners.
        serviceToken =
            AudioBookPlayerRemote.bindToService(this, object : ServiceConnection {
                override fun onServiceDisconnected(name: ComponentName?) {
                    this@AudioBookPlayerActivity.onServiceDisconnected()
                }

                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    this@AudioBookPlayerActivity.onServiceConnected()
                }
            })
        setUpMiniPlayer()
        setupSlidingPanel()
        // Hiding sets the panel height to 0 and collapses the panel, so nothing shows until a
        // library item exists.
        hideBottomMiniPlayer(AudioBookPlayerRemote.libraryItem == null)
        val intent = getIntent()
        // With playerExpanded=true, expansion waits for the first global layout so the panel has
        // been measured before its state is set; the listener removes itself, so it runs only
        // once.
        if (intent != null && intent.getBooleanExtra("playerExpanded", false)) {
            val slidingUpPanelLayout = findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)
            if (slidingUpPanelLayout != null) {
                val viewTreeObserver = slidingUpPanelLayout.getViewTreeObserver()
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            val slidingUpPanelLayout =
                                this@AudioBookPlayerActivity.findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)
                            if (slidingUpPanelLayout != null) {
                                val viewTreeObserver = slidingUpPanelLayout.getViewTreeObserver()
                                if (viewTreeObserver != null) {
                                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                                }
                            }
                            this@AudioBookPlayerActivity.setPanelExpanded()
                        }
                    })
                }
            }
        }
    }

    override fun onBackPressed() {
        // The player fragment and then the panel get the first chance to consume back before the
        // default handling finishes the activity.
        if (!handleOnBackPress()) {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on resume because the loaded item may have changed while the activity was in
        // the background.
        hideBottomMiniPlayer(AudioBookPlayerRemote.libraryItem == null)
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen collapses both the outer panel and the fragment's playlist panel, so
        // the activity comes back collapsed.
        setPanelCollapsed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A normal unbind does not call ServiceConnection.onServiceDisconnected, so the receiver
        // is released here as well.
        AudioBookPlayerRemote.unBindFromService(serviceToken)
        if (receiverRegistered) {
            unregisterReceiver(audioPlayerReceiver)
            receiverRegistered = false
        }
    }

    /**
     * Returns true when back was consumed, either by the player fragment or by collapsing an
     * expanded panel after re-checking the mini player; false lets default handling run. The hard
     * cast requires the container to hold an AudioBookPlayerFragment.
     */
    private fun handleOnBackPress(): Boolean {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.playerFragmentContainer) as AudioBookPlayerFragment
        if (fragment.onBackPress()) return true

        if (panelState == PanelState.EXPANDED) {
            hideBottomMiniPlayer(AudioBookPlayerRemote.libraryItem == null)
            setPanelCollapsed()
        } else {
            return false
        }
        return true
    }

    /**
     * After the first layout, callbacks are synced to the panel's restored state: EXPANDED replays
     * a full slide at offset 1.0 so the alphas match and then calls onPanelExpanded, COLLAPSED
     * calls onPanelCollapsed, and any other state sends a back press through the fragment's host
     * activity. The activity is then registered for later slide and state events.
     */
    private fun setupSlidingPanel() {
        val slidingUpPanelLayout = findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)
        if (slidingUpPanelLayout != null) {
            val viewTreeObserver = slidingUpPanelLayout.getViewTreeObserver()
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        this@AudioBookPlayerActivity.findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)
                            .getViewTreeObserver().removeOnGlobalLayoutListener(this)
                        when (this@AudioBookPlayerActivity.panelState) {
                            PanelState.EXPANDED -> {
                                this@AudioBookPlayerActivity.onPanelSlide(
                                    this@AudioBookPlayerActivity.findViewById<SlidingUpPanelLayout>(R.id.slidingLayout),
                                    1.0f
                                )
                                this@AudioBookPlayerActivity.onPanelExpanded()
                            }

                            PanelState.COLLAPSED -> this@AudioBookPlayerActivity.onPanelCollapsed()
                            else -> this@AudioBookPlayerActivity.supportFragmentManager.findFragmentById(
                                R.id.playerFragmentContainer
                            )!!
                                .getActivity()?.onBackPressed()
                        }
                    }
                })
            }
        }
        val slidingUpPanelLayout2 = findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)
        if (slidingUpPanelLayout2 != null) {
            slidingUpPanelLayout2.addPanelSlideListener(this)
        }
    }

    /**
     * When hidden, the height is 0 and the panel collapses. When shown, the height is the
     * mini-player height and, unless the panel is expanded, the full player view stays GONE until
     * the panel slides.
     */
    fun hideBottomMiniPlayer(hide: Boolean) {
        // Pixel height of the visible mini player, taken from the dimension resources.
        val heightMiniPlayer = getResources().getDimensionPixelSize(R.dimen.height_bottom_mini_player)
        if (hide) {
            val slidingUpPanelLayout = findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)
            if (slidingUpPanelLayout != null) {
                slidingUpPanelLayout.setPanelHeight(0)
            }
            // Hiding also collapses the outer and playlist panels, then returns before any height
            // is restored.
            setPanelCollapsed()
            return
        }
        val slidingUpPanelLayout2 = findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)
        if (slidingUpPanelLayout2 != null) {
            slidingUpPanelLayout2.setPanelHeight(heightMiniPlayer)
        }
        val fragment = getSupportFragmentManager().findFragmentById(R.id.playerFragmentContainer)
        val view: View? = if (fragment != null) fragment.getView() else null
        // The full player stays GONE unless the panel is expanded; setMiniPlayerAlpha makes it
        // VISIBLE again once the slide offset is nonzero.
        if (panelState != PanelState.EXPANDED) view?.setVisibility(View.GONE)
    }

    /**
     * Tapping the mini player fragment's root view expands the panel; nothing is wired if that
     * fragment has no view yet.
     */
    private fun setUpMiniPlayer() {
        val fragment = getSupportFragmentManager().findFragmentById(R.id.miniPlayerFragment)
        val view = if (fragment != null) fragment.getView() else null
        if (view != null) {
            view.setOnClickListener(View.OnClickListener {
                this@AudioBookPlayerActivity.setPanelExpanded()
            })
        }
    }


    /**
     * Collapses the outer panel and, through a safe cast, the player fragment's inner playlist
     * panel; each step is skipped if its view or fragment is missing.
     */
    fun setPanelCollapsed() {
        val slidingUpPanelLayout = findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)
        slidingUpPanelLayout?.setPanelState(PanelState.COLLAPSED)

        val playerFragment =
            supportFragmentManager.findFragmentById(R.id.playerFragmentContainer) as? AudioBookPlayerFragment
        playerFragment?.setPlaylistSlidingPanelCollapsed()
    }

    private fun setPanelExpanded() {
        val slidingUpPanelLayout = findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)
        if (slidingUpPanelLayout != null) {
            slidingUpPanelLayout.setPanelState(PanelState.EXPANDED)
        }
    }


    /**
     * Marks the full player fragment as visible to the user and shows its options menu; subclasses
     * may override this.
     */
    open fun onPanelExpanded() {
        val fragment = getSupportFragmentManager().findFragmentById(R.id.playerFragmentContainer)
        if (fragment != null) {
            fragment.setMenuVisibility(true)
            fragment.setUserVisibleHint(true)
        }
    }

    /**
     * Hides the full player fragment's options menu and marks it as not visible to the user.
     */
    open fun onPanelCollapsed() {
        val fragment = getSupportFragmentManager().findFragmentById(R.id.playerFragmentContainer)
        if (fragment != null) {
            fragment.setMenuVisibility(false)
            fragment.setUserVisibleHint(false)
        }
    }

    /**
     * slideOffset runs from 0 when collapsed to 1 when expanded.
     */
    override fun onPanelSlide(panel: View?, slideOffset: Float) {
        setMiniPlayerAlpha(slideOffset)
    }

    override fun onPanelStateChanged(
        panel: View?,
        previousState: PanelState?,
        newState: PanelState?
    ) {
        // ANCHORED is not kept as a resting state and is forced to COLLAPSED; other states, such
        // as DRAGGING, are ignored.
        when {
            newState === PanelState.COLLAPSED -> {
                this@AudioBookPlayerActivity.onPanelCollapsed()
            }

            newState === PanelState.EXPANDED -> {
                this@AudioBookPlayerActivity.onPanelExpanded()
            }

            newState === PanelState.ANCHORED -> {
                this@AudioBookPlayerActivity.setPanelCollapsed()
            }

            else -> {}
        }
    }

    /**
     * Cross-fades the two views: at progress 0.3 the mini player's alpha is 0.7 and the full
     * player's is 0.3. At 0 the full player is GONE, and at exactly 1 the mini player is GONE, so
     * the hidden view takes no touches.
     */
    private fun setMiniPlayerAlpha(progress: Float) {
        val fragment = getSupportFragmentManager().findFragmentById(R.id.miniPlayerFragment)
        if (fragment != null) {
            val view = fragment.getView()
            if (view != null) {
                val alpha = 1 - progress
                view.setAlpha(alpha)
                view.setVisibility(if (alpha == 0.0f) View.GONE else View.VISIBLE)
            }
        }

        val playerFragment = getSupportFragmentManager().findFragmentById(R.id.playerFragmentContainer)
        if (playerFragment != null) {
            val playerView = playerFragment.getView()
            if (playerView != null) {
                playerView.setAlpha(progress)
                playerView.setVisibility(if (progress != 0.0f) View.VISIBLE else View.GONE)
            }
        }
    }


    /**
     * The list holds a strong reference, so a listener stays reachable and notified until
     * removePlayerEventListener is called.
     */
    fun addPlayerServiceEventListener(listener: PlayerServiceEventListener) {
        listPlayerServiceListener.add(listener)
    }

    fun removePlayerEventListener(listener: PlayerServiceEventListener) {
        listPlayerServiceListener.remove(listener)
    }


    override fun onServiceConnected() {
        // Registers only once per connection; onServiceDisconnected clears the flag, so a later
        // reconnect registers a fresh receiver.
        if (!receiverRegistered) {
            audioPlayerReceiver = AudioPlayerReceiver(this)
            val filter = IntentFilter()
            filter.addAction("com.torberio.scoop.ITEM_ID_CHANGED")
            filter.addAction("com.torberio.scoop.META_CHANGED")
            filter.addAction("com.torberio.scoop.STATE_CHANGED")
            filter.addAction("com.torberio.scoop.STATE_QUIT")
            registerReceiver(audioPlayerReceiver, filter)
            receiverRegistered = true
        }
        // The list is iterated directly, so listeners must not add or remove listeners while they
        // are being notified.
        val it = listPlayerServiceListener.iterator()
        while (it.hasNext()) {
            it.next().onServiceConnected()
        }
        // With a non-empty queue, the mini player is shown only after the next layout pass, once
        // the panel can take its height.
        if (!AudioBookPlayerRemote.playingQueue()!!.isEmpty()) {
            findViewById<SlidingUpPanelLayout>(R.id.slidingLayout).getViewTreeObserver()
                .addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        this@AudioBookPlayerActivity.findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)
                            .getViewTreeObserver().removeOnGlobalLayoutListener(this)
                        this@AudioBookPlayerActivity.hideBottomMiniPlayer(false)
                    }
                })
        }
    }

    override fun onPlayStateChanged() {
        val it = listPlayerServiceListener.iterator()
        while (it.hasNext()) {
            it.next().onPlayStateChanged()
        }
    }

    override fun onPlayingMetaChanged() {
        val it = listPlayerServiceListener.iterator()
        while (it.hasNext()) {
            it.next().onPlayingMetaChanged()
        }
    }

    override fun onItemIdChanged() {
        val it = listPlayerServiceListener.iterator()
        while (it.hasNext()) {
            it.next().onItemIdChanged()
        }
        // After the listeners update, the mini player is shown only if a library item is now
        // loaded.
        hideBottomMiniPlayer(AudioBookPlayerRemote.libraryItem == null)
    }

    override fun onPlayerStateQuit() {
        val it = listPlayerServiceListener.iterator()
        while (it.hasNext()) {
            it.next().onPlayerStateQuit()
        }
        // Quitting always hides the mini player, which also collapses the panel.
        hideBottomMiniPlayer(true)
    }

    override fun onServiceDisconnected() {
        if (receiverRegistered) {
            unregisterReceiver(audioPlayerReceiver)
            receiverRegistered = false
        }
        val it = listPlayerServiceListener.iterator()
        while (it.hasNext()) {
            it.next().onServiceDisconnected()
        }
    }

    /**
     * Expands the panel right after asking the remote to switch to the given item.
     */
    fun openAudioBook(itemId: Long) {
        AudioBookPlayerRemote.changeAudioBookItemId(itemId)
        setPanelExpanded()
    }

    /**
     * Holds the activity weakly so a pending broadcast does not keep a destroyed activity alive;
     * events that arrive after it is collected are dropped. Each known action maps to one activity
     * callback, and unknown actions, null intents and null actions are ignored.
     */
    private class AudioPlayerReceiver(activity: AudioBookPlayerActivity) :
        BroadcastReceiver() {
        private val weakReference: WeakReference<AudioBookPlayerActivity> =
            WeakReference<AudioBookPlayerActivity>(activity)

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                val action = intent.action
                if (action != null) {
                    val audioBookPlayerActivity = this.weakReference.get()
                    if (audioBookPlayerActivity != null) {
                        when (action) {
                            "com.torberio.scoop.STATE_QUIT" -> {
                                audioBookPlayerActivity.onPlayerStateQuit()
                                return
                            }

                            "com.torberio.scoop.META_CHANGED" -> {
                                audioBookPlayerActivity.onPlayingMetaChanged()
                                return
                            }

                            "com.torberio.scoop.STATE_CHANGED" -> {
                                audioBookPlayerActivity.onPlayStateChanged()
                                return
                            }

                            "com.torberio.scoop.ITEM_ID_CHANGED" -> {
                                audioBookPlayerActivity.onItemIdChanged()
                                return
                            }

                            else -> return
                        }
                    }
                }
            }
        }
    }
}
