/*
 * RecyclerView adapter that shows FakeNote items, with one inflated item binding per view holder.
 * setData diffs the old list against the new one with DiffUtilAdapter, swaps the backing list,
 * then dispatches the changes, so getItemCount and onBindViewHolder read from the list that the
 * updates describe.
 */
package com.torberio.scoop.presentation.telnetroReader.noteAndHighlight

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.databinding.ItemNotesAndHighlightBinding
import com.torberio.scoop.presentation.utils.recyclerView.DiffUtilAdapter

class NoteAndHighlightAdapter : RecyclerView.Adapter<NoteAndHighlightAdapter.NoteAndHighlightViewHolder>() {
    /**
     * Starts empty, so the item count is zero until setData is called.
     */
    private var fakeNotes:List<FakeNote> = listOf()

    inner class NoteAndHighlightViewHolder(val binding: ItemNotesAndHighlightBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind (data:FakeNote){
            binding.tvNumberOfNotes.text = data.number
            binding.tvNotesTitle.text = data.title
            binding.tvNotesSubtitle.text = data.subtitle
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteAndHighlightViewHolder {
        val binding =
            ItemNotesAndHighlightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NoteAndHighlightViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NoteAndHighlightViewHolder, position: Int) {
        holder.bind(fakeNotes[position])
    }

    override fun getItemCount(): Int = fakeNotes.size


    fun setData(newChapter:List<FakeNote>){
        val diffCallback = DiffUtilAdapter(fakeNotes, newChapter)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The list must be replaced before dispatching, since the dispatched notifications trigger
        // binding against fakeNotes.
        fakeNotes = newChapter
        diffResult.dispatchUpdatesTo(this)
    }
}
