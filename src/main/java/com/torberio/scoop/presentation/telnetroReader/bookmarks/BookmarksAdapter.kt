/*
 * Renders bookmarks as a numbered list and reports each tap as (sourceUrl, selectors) to one
 * optional listener, which the activity registers. setData replaces the whole list and lets
 * DiffUtil work out the row changes. Callers therefore pass a new list each time rather than
 * changing the one already held.
 */
package com.torberio.scoop.presentation.telnetroReader.bookmarks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.databinding.ItemBookmarksBinding
import com.torberio.scoop.presentation.utils.recyclerView.DiffUtilAdapter

class BookmarksAdapter : RecyclerView.Adapter<BookmarksAdapter.BookmarksViewHolder>() {

    private var bookmarks: List<BookmarkTelnetro> = emptyList()
    private var onContentsClickListener: ((String, String) -> Unit)? = null

    inner class BookmarksViewHolder(private val binding: ItemBookmarksBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(data: BookmarkTelnetro) {

            // The row number is one-based from the adapter position, read at bind time: position 0
            // shows 1.
            binding.tvNumberOfChapter.text = itemView.context.getString(
                    R.string.text_number_chapter,
                    adapterPosition + 1
            )

            // The stored page is zero-based, so page 4 is shown as 5.
            binding.tvChapter.text = itemView.context.getString(
                    R.string.text_page_bookmark,
                    data.page + 1
            )

            binding.root.setOnClickListener {
                // With no listener set, the tap does nothing.
                onContentsClickListener?.invoke(
                        data.sourceUrl,
                        data.selectors
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarksViewHolder {
        val itemBinding =
            ItemBookmarksBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
        return BookmarksViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: BookmarksViewHolder, position: Int) {
        holder.bind(bookmarks[position])
    }

    override fun getItemCount(): Int = bookmarks.size

    fun setData(newChapter: List<BookmarkTelnetro>) {
        // The diff is computed while bookmarks still holds the old list. The field is swapped
        // before dispatch, so getItemCount matches the notifications being sent.
        val diffUtil =
            DiffUtil.calculateDiff(
                    DiffUtilAdapter(
                            old = bookmarks,
                            new = newChapter
                    )
            )

        bookmarks = newChapter
        diffUtil.dispatchUpdatesTo(this)
    }

    fun setOnContentsClickListener(listener: (String, String) -> Unit) {
        onContentsClickListener = listener
    }
}
