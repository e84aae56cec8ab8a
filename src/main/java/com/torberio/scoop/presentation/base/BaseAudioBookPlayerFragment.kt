/*
 * Registers the fragment as a listener with the host AudioBookPlayerActivity when its view is
 * created and removes it when the view is destroyed. Under any other host the as? cast gives null
 * and nothing is registered. Every event callback defaults to a no-op.
 */
package com.torberio.scoop.presentation.base

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.torberio.scoop.audiobookplayer.interfaces.PlayerServiceEventListener
import com.torberio.scoop.presentation.audioBookPlayer.AudioBookPlayerActivity

/**
 * Fragment of an AudioBookPlayerActivity that receives the player service events while its view
 * exists. Subclasses override the events they show.
 */
abstract class BaseAudioBookPlayerFragment : Fragment(), PlayerServiceEventListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AudioBookPlayerActivity)?.addPlayerServiceEventListener(this)
    }

    /**
     * Removal runs before super.onDestroyView, mirroring registration after super.onViewCreated.
     */
    override fun onDestroyView() {
        (activity as? AudioBookPlayerActivity)?.removePlayerEventListener(this)
        super.onDestroyView()
    }

    /**
     * Empty defaults let subclasses override only the events they handle.
     */
    override fun onServiceConnected() {}

    override fun onServiceDisconnected() {}

    override fun onItemIdChanged() {}

    override fun onPlayingMetaChanged() {}

    override fun onPlayStateChanged() {}

    override fun onPlayerStateQuit() {}
}
