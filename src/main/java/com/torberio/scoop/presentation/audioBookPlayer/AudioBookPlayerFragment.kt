/*
 * Binds the player layout to AudioBookPlayerRemote. Clicks and seek-bar drags call the remote,
 * while the base class's callbacks (service connected, playing meta, item id, play state) refresh
 * the title, cover, chapter list and play icon. ProgressViewHelper runs only between onResume and
 * onPause and pushes position and length in milliseconds into the seek bar and time labels. The
 * binding lives from onCreateView to onDestroyView, and each method that touches views returns
 * early when it is null, so a callback arriving after the view is gone does nothing.
 */
package com.torberio.scoop.presentation.audioBookPlayer

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.recyclerview.widget.LinearLayoutManager

import com.torberio.scoop.R
import com.torberio.scoop.audiobookplayer.AudioBookPlayerRemote
import com.torberio.scoop.audiobookplayer.ProgressViewHelper
import com.torberio.scoop.databinding.FragmentAudioBookPlayerBinding
import com.torberio.scoop.presentation.base.BaseAudioBookPlayerFragment
import com.torberio.scoop.util.image.GlideImageLoader
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState

/**
 * Full player shown in the expanded panel of AudioBookPlayerActivity: cover, chapter titles,
 * play/pause, seeking and the chapter playlist, all driven through AudioBookPlayerRemote.
 */
class AudioBookPlayerFragment : BaseAudioBookPlayerFragment(), ProgressViewHelper.ProgressCallback {
    /**
     * Nullable so the view tree is not held after onDestroyView; set again in onCreateView.
     */
    private var binding: FragmentAudioBookPlayerBinding? = null
    /**
     * First built in onResume; it calls back onUpdateProgressView with position and length.
     */
    private val progressViewHelper by lazy { ProgressViewHelper(this) }
    /**
     * A row click asks the remote to play that row's chapter.
     */
    private val chapterAdapter by lazy { ChapterAdapter { AudioBookPlayerRemote.playChapter(it.chapter) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentAudioBookPlayerBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.rvPlaylist.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPlaylist.adapter = chapterAdapter
        binding.playStop.setOnClickListener {
            // The choice follows the remote's state at click time; the icon is changed by
            // onPlayStateChanged, not here.
            if (AudioBookPlayerRemote.isPlaying()) AudioBookPlayerRemote.pause() else AudioBookPlayerRemote.resumePlaying()
        }
        binding.seekForward.setOnClickListener { AudioBookPlayerRemote.seekForward() }
        binding.seekBackward.setOnClickListener { AudioBookPlayerRemote.seekBackward() }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags seek; progress set in onUpdateProgressView arrives with fromUser
                // false, so it does not seek the player back.
                if (fromUser) AudioBookPlayerRemote.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // When another activity hosts this fragment, the cast yields null and the click does
        // nothing.
        binding.collapse.setOnClickListener { (activity as? AudioBookPlayerActivity)?.setPanelCollapsed() }
        binding.close.setOnClickListener { AudioBookPlayerRemote.quit() }
        // Fills the view from whatever the remote already holds; if it has no library item yet,
        // onServiceConnected fills it later.
        setChapterData()
        updateStateButtonPlay()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        progressViewHelper.start()
    }

    override fun onPause() {
        super.onPause()
        progressViewHelper.stop()
    }

    /**
     * Both values are milliseconds: 75500 becomes 75 seconds after the Long division, shown as
     * 01:15.
     */
    override fun onUpdateProgressView(progress: Int, total: Int) {
        val binding = binding ?: return
        // max is set before progress, since SeekBar clamps progress to the current max.
        binding.seekBar.max = total
        binding.seekBar.progress = progress
        binding.currentTime.text = DateUtils.formatElapsedTime(progress / 1000L)
        binding.totalTime.text = DateUtils.formatElapsedTime(total / 1000L)
    }

    /**
     * Collapses an expanded playlist and reports true; otherwise the activity handles back.
     */
    fun onBackPress(): Boolean {
        val panel = binding?.playListSlidingPanel ?: return false
        // A collapsed or hidden playlist leaves back handling to the activity.
        if (panel.panelState != PanelState.EXPANDED) return false
        panel.setPanelState(PanelState.COLLAPSED)
        return true
    }

    fun setPlaylistSlidingPanelCollapsed() {
        binding?.playListSlidingPanel?.setPanelState(PanelState.COLLAPSED)
    }

    override fun onServiceConnected() {
        setChapterData()
        updateStateButtonPlay()
    }

    override fun onPlayingMetaChanged() {
        setChapterData()
    }

    override fun onItemIdChanged() {
        setChapterData()
    }

    override fun onPlayStateChanged() {
        updateStateButtonPlay()
    }

    private fun setChapterData() {
        val binding = binding ?: return
        val libraryItem = AudioBookPlayerRemote.libraryItem ?: return
        binding.titleAudioBook.text = libraryItem.name
        // The cover URL is the media base plus the thumbnail path; a missing part counts as empty,
        // so a null thumbnail loads the bare base URL.
        GlideImageLoader().load(activity, binding.bookCover, (libraryItem.mediaBaseUrl ?: "") + (libraryItem.thumbImgUrl ?: ""))
        binding.title.text = AudioBookPlayerRemote.getAudioBookItem()?.title ?: ""
        // The adapter gets its own mutable copy of the remote's chapter list.
        chapterAdapter.listChapter = AudioBookPlayerRemote.listAllChapter().toMutableList()
        chapterAdapter.currentPlaying = AudioBookPlayerRemote.currentChapter
    }

    private fun updateStateButtonPlay() {
        binding?.playStop?.setImageResource(if (AudioBookPlayerRemote.isPlaying()) R.drawable.ic_on_play else R.drawable.ic_onstop)
    }
}
