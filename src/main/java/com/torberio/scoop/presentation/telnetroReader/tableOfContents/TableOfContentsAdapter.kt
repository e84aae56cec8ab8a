/*
 * Renders table-of-contents rows from two parallel lists, display strings and NavigationItems,
 * read at the same position. Each row shows a number derived from its position and a chapter
 * label. Labels already containing "chapter" or "halaman", in any case, are shown as they are; the
 * rest are recapitalized and placed into a string resource. A tap passes the row's NavigationItem
 * to the registered listener, then finishes the hosting activity. setData diffs only the string
 * list.
 */
package com.torberio.scoop.presentation.telnetroReader.tableOfContents

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.databinding.ItemChapterContentBinding
import com.torberio.scoop.presentation.reader.core.model.NavigationItem
import com.torberio.scoop.presentation.utils.recyclerView.DiffUtilAdapter
import java.util.Locale

class TableOfContentsAdapter : RecyclerView.Adapter<TableOfContentsAdapter.TOCViewHolder>() {

    inner class TOCViewHolder(private val binding: ItemChapterContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(chapter: String, navigationItem: NavigationItem) {
            // Positions start at zero, so the first row is numbered 1.
            binding.tvNumberOfChapter.text = itemView.context.getString(
                R.string.text_number_chapter, (adapterPosition + 1)
            )
            // The match is a case-insensitive substring test, so "Halaman 5" or "CHAPTER ONE" skip
            // the resource wrapping.
            binding.tvChapter.text = if (
                chapter.contains("chapter", true) || chapter.contains(
                    "halaman",
                    true
                )
            ) {
                chapter
            } else {
                itemView.context.getString(R.string.text_item_chapter, checkCapitalize(chapter))
            }
            binding.root.setOnClickListener {
                // The listener runs before finish(), so it can start the next screen while this
                // one is still alive. The cast throws ClassCastException if the row's context is
                // not an Activity.
                onContentsClickListener?.invoke(navigationItem)
                (this@TOCViewHolder.itemView.context as Activity).finish()
            }
        }


    }

    private var onContentsClickListener: ((NavigationItem) -> Unit)? = null

    private var oldChapter = listOf<String>()
    private var oldNavigationItem = listOf<NavigationItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TOCViewHolder {
        val viewBinding =
            ItemChapterContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TOCViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: TOCViewHolder, position: Int) {
        // Both lists are indexed by the same position, so a NavigationItem list shorter than the
        // chapter list throws IndexOutOfBoundsException.
        holder.bind(oldChapter[position], oldNavigationItem[position])
    }

    override fun getItemCount(): Int {
        return oldChapter.size
    }

    fun setData(newChapter: List<String>, newNavigationItem: List<NavigationItem>) {
        // Only the strings are diffed; if items change while the titles stay equal, no row change
        // is announced.
        val diffUtil = DiffUtilAdapter(oldChapter, newChapter)
        val diff = DiffUtil.calculateDiff(diffUtil)
        oldChapter = newChapter
        oldNavigationItem = newNavigationItem
        diff.dispatchUpdatesTo(this)
    }

    // Capitalizes the first letter; if the text has any upper-case letter, the rest is lowercased
    private fun checkCapitalize(caseString: String): String {
        // Each pass recomputes result from caseString, so only the last character decides the
        // outcome. "hello WORLD" ends in an upper-case letter and becomes "Hello world", while
        // "ABC def" ends in a lower-case one and stays "ABC def". Text starting with a space, such
        // as an indented "  intro", keeps its lower-case letter because a space has no upper case.
        // Empty input skips the loop and returns "".
        val length = caseString.length
        var result = caseString
        for (i in 0 until length) {
            if (Character.isUpperCase(caseString[i])) {
                result = caseString.lowercase(Locale.ROOT)
                if (result.isNotEmpty()) {
                    val first = Character.toUpperCase(result[0])
                    val second = result.substring(1)
                    result = "$first$second"
                }
            } else if (caseString.isNotEmpty()) {
                val first = Character.toUpperCase(caseString[0])
                val second = caseString.substring(1)
                result = "$first$second"
            } else {
                result = caseString
            }
        }
        return result
    }


    fun setOnContentsClickListener(listener: (NavigationItem) -> Unit) {
        this.onContentsClickListener = listener
    }
}
