/*
 * Shows the mini player: book cover, chapter title and subtitle, a progress bar and a play/pause
 * button, all read from the shared AudioBookPlayerRemote state. The remote's service callbacks
 * drive refreshes: connection, metadata and item changes reload chapter data, and play state
 * changes swap the button icon. Progress works separately: a ProgressViewHelper gets this fragment
 * as its ProgressCallback, is started in onResume and stopped in onPause, and onUpdateProgressView
 * animates the bar.
 */
package com.torberio.scoop.presentation.miniPlayer

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.torberio.scoop.R
import com.torberio.scoop.audiobookplayer.AudioBookPlayerRemote
import com.torberio.scoop.audiobookplayer.ProgressViewHelper
import com.torberio.scoop.data.local.model.LibraryItem
import com.torberio.scoop.data.remote.model.realm.manager.AudioBookManager
import com.torberio.scoop.databinding.FragmentMiniPlayerBinding
import com.torberio.scoop.presentation.base.BaseAudioBookPlayerFragment
import com.torberio.scoop.util.image.GlideImageLoader

class MiniPlayerFragment : BaseAudioBookPlayerFragment(), ProgressViewHelper.ProgressCallback {

    /**
     * Lazy, so the helper is first built on the first onResume, when it is started.
     */
    private val progressViewHelper by lazy { ProgressViewHelper(this) }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return FragmentMiniPlayerBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click only issues the command; the icon is updated later, when onPlayStateChanged
        // arrives.
        view.findViewById<ImageView?>(R.id.ivPlayAndStop)?.setOnClickListener {
            if (AudioBookPlayerRemote.isPlaying())
                AudioBookPlayerRemote.pause()
            else
                AudioBookPlayerRemote.resumePlaying()
        }

    }

    private fun setChapterData() {
        // Returns early when no library item is loaded, leaving the views as they were; the
        // current chapter order picks the per-chapter record below.
        var itemId = AudioBookPlayerRemote.libraryItem?.id ?: return
        var chapterOrder = AudioBookPlayerRemote.currentChapter
        var libraryItem: LibraryItem? =
                AudioBookPlayerRemote.libraryItem ?: return
        // The cover URL is the item's media base URL followed by its thumbnail path, or by nothing
        // when there is no thumbnail.
        GlideImageLoader().load(activity, requireView().findViewById<ImageView>(R.id.bookCover), StringBuilder().append(libraryItem?.mediaBaseUrl).append(libraryItem?.thumbImgUrl ?: "").toString())

        // If no record matches the item and chapter, the title and subtitle keep their previous
        // text.
        var audioBookItem = AudioBookManager().audioBookItemById(itemId, chapterOrder)
        audioBookItem?.let {
            requireView().findViewById<TextView>(R.id.txtChapterTitle).text = it.title
            requireView().findViewById<TextView>(R.id.txtChapterNumberOf).text = it.subtitle
        }

    }

    /*ProgressViewHelper.ProgressCallback*/
    override fun onUpdateProgressView(progress: Int, total: Int) {

        // The max is set first, so the animated target is measured against the new total: for
        // progress 300 of total 600, the bar eases to the halfway mark over one second.
        requireView().findViewById<ProgressBar>(R.id.seekBar).max = total
        val animation: ObjectAnimator = ObjectAnimator.ofInt(
                requireView().findViewById<ProgressBar>(R.id.seekBar),
                "progress", progress
        )
        animation.duration = 1000

        animation.interpolator = DecelerateInterpolator()
        animation.start()

    }

    /*Fragment Life Cycle*/
    override fun onResume() {
        super.onResume()
        // Pairing start here with stop in onPause means progress updates arrive only while the
        // fragment is resumed.
        progressViewHelper.start()
    }


    override fun onPause() {
        super.onPause()
        progressViewHelper.stop()

    }

    /*Audio Book Player Remote Service Interface*/
    override fun onPlayerStateQuit() {

    }

    /**
     * On connect, both chapter data and the button are refreshed, since playback may already be
     * under way.
     */
    override fun onServiceConnected() {
        setChapterData()
        updateStateButtonPlay()
    }

    override fun onPlayingMetaChanged() {

        setChapterData()
    }

    override fun onPlayStateChanged() {

        updateStateButtonPlay()
    }

    override fun onServiceDisconnected() {

    }

    override fun onItemIdChanged() {
        setChapterData()
    }

    private fun updateStateButtonPlay() {
        // Shows ic_on_play while playing and ic_onstop otherwise; a layout without the button is
        // skipped.
        requireView().findViewById<ImageView?>(R.id.ivPlayAndStop)?.setImageResource(if (AudioBookPlayerRemote.isPlaying()) R.drawable.ic_on_play else R.drawable.ic_onstop)
    }



}
