/*
 * Shows audio book chapters in a RecyclerView, binding each row through data-binding variables and
 * highlighting the chapters that are playing and downloading. Both markers hold chapter numbers
 * rather than list positions, with -1 meaning none, and any change to them or to the list redraws
 * every row. Tapping a row passes its item to the optional click callback.
 */
package com.torberio.scoop.presentation.audioBookPlayer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.BR
import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.constant.Status
import com.torberio.scoop.data.local.model.AudioBookItem
import com.torberio.scoop.databinding.ItemListChapterBinding

class ChapterAdapter(
    private val onItemClickListener: ((AudioBookItem) -> Unit)? = null
) : RecyclerView.Adapter<ChapterAdapter.ItemViewHolder>() {


    /**
     * Compared with each item's chapter field, not with its adapter position.
     */
    private var currentPlayingValue = -1
    var currentPlaying: Int
        get() = currentPlayingValue
        set(value) {
            currentPlayingValue = value
            notifyDataSetChanged()
        }

    private var currentDownloadedValue = -1
    var currentDownloaded: Int
        get() = currentDownloadedValue
        set(value) {
            currentDownloadedValue = value
            notifyDataSetChanged()
        }

    /**
     * Assigning a new list redraws every row; changing the current list in place sends no
     * notification.
     */
    var listChapter: MutableList<AudioBookItem> = ArrayList()
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemListChapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {

        // Example: a row whose chapter is 3, with currentPlaying 3 and currentDownloaded -1, is
        // bound with isDownloading false and isPlaying true.
        val book: AudioBookItem = listChapter[position]
        val chapter = book.chapter
        // The listener is set again on every bind, so a recycled view reports the item it
        // currently shows.
        viewHolder.itemView.setOnClickListener {
            onItemClickListener?.invoke(book)
        }
        viewHolder.bind(book, currentDownloadedValue == chapter, currentPlayingValue == chapter)

    }

    class ItemViewHolder(private val viewBinding: ItemListChapterBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * A completed download is fully opaque and uses the now-playing color while playing. Any
         * other item keeps the title color and is shown at 0.4 alpha unless it is currently
         * downloading.
         */
        fun bind(audioBookItem: AudioBookItem, isDownloading: Boolean, isPlaying: Boolean) {
            viewBinding.setVariable(BR.audioBookItem, audioBookItem)
            viewBinding.setVariable(BR.isDownloading, isDownloading)
            viewBinding.setVariable(BR.isPlaying, isPlaying)
            when {
                audioBookItem.downloadStatus == Status.DownloadStatus.COMPLETED.ordinal -> {
                    viewBinding.setVariable(
                        BR.titleTextColor,
                        ContextCompat.getColor(
                            AppDelegate.getCurrentActivity(),
                            if (isPlaying) R.color.now_playing_color else R.color.title_color
                        )
                    )
                    viewBinding.setVariable(BR.alpha, 1.0f)
                }

                else -> {
                    viewBinding.setVariable(
                        BR.titleTextColor,
                        ContextCompat.getColor(
                            AppDelegate.getCurrentActivity(),
                            R.color.title_color
                        )
                    )
                    viewBinding.setVariable(BR.alpha, if (isDownloading) 1.0f else 0.4f)
                }
            }

            // Applies the variables at once so a recycled row does not briefly show the previous
            // item's data.
            viewBinding.executePendingBindings()
        }

    }


    override fun getItemCount(): Int {
        return listChapter.size
    }
}
