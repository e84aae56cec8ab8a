/*
 * Shows one data-bound page per audiobook chapter in a RecyclerView. Assigning a new chapter list
 * redraws every page. Each page gets its chapter item and the total chapter count.
 * getItemChapterPosition turns a chapter number into the adapter position that holds it.
 */
package com.torberio.scoop.presentation.audioBookPlayer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.data.local.model.AudioBookItem
import com.torberio.scoop.databinding.ItemChapterPagerBinding

class ChapterPagerListAdapter : RecyclerView.Adapter<ChapterPagerListAdapter.ItemView>() {

    /**
     * Only assigning a new list triggers notifyDataSetChanged and a full rebind. Changing the
     * list's contents in place notifies nothing.
     */
    var listAudioBookChapter: List<AudioBookItem> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    class ItemView(val binding: ItemChapterPagerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(audioBookItem: AudioBookItem, chapterCount: Int) {
            binding.audioBookItem = audioBookItem
            binding.chapterCount = chapterCount
            binding.executePendingBindings()
        }
    }

    /**
     * Scans from the start and returns the first index whose chapter equals the argument, or null
     * if there is none. For chapters [1, 2, 3], chapter 3 gives 2 and chapter 5 gives null.
     */
    fun getItemChapterPosition(chapter: Int): Int? {
        listAudioBookChapter.forEachIndexed { index, item ->
            if (item.chapter == chapter) {
                return index
            }
        }
        return null
    }

    override fun getItemCount(): Int {
        return listAudioBookChapter.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemView {
        val binding = ItemChapterPagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemView(binding)
    }


    override fun onBindViewHolder(viewHolder: ItemView, position: Int) {
        // itemCount is the current list size, so every page receives the same total chapter count.
        viewHolder.bind(listAudioBookChapter[position], itemCount)
    }


}
