/*
 * Shows highlight and note entries in a RecyclerView and lets the user narrow them with a text
 * search. setData loads the full list into both completeList and the shown currentList, and
 * DiffUtil turns each change into item animations. The Filter narrows currentList, and
 * removeHighlight drops an entry from both lists. Click callbacks are stored on the adapter and
 * handed to each ViewHolder when it is created. Each bound row styles itself from the entry's
 * color, its note and its position.
 */
package com.torberio.scoop.presentation.reader.fragment.highlightAndNote.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity
import com.torberio.scoop.databinding.ItemHighlightBinding
import com.torberio.scoop.presentation.utils.appextensions.getTimeAgo
import com.torberio.scoop.presentation.utils.recyclerView.DiffUtilAdapter

/**
 * colorTheme must be a string that Color.parseColor accepts, because every bind tints the row with
 * it. isDarkColorTheme switches the row text to a light neutral color.
 */
class HighlightAndNoteAdapter(
    private var listener: ViewStateHighlightListener?,
    private var colorTheme: String,
    private val isDarkColorTheme: Boolean,
) :
    RecyclerView.Adapter<HighlightAndNoteAdapter.ViewHolder>(), Filterable {
    private var onButtonClickListener: ((HighlightAndNoteEntity) -> Unit)? = null
    private var onContentClickListener: ((HighlightAndNoteEntity) -> Unit)? = null
    /**
     * completeList keeps every entry from the last setData, minus any removed ones. currentList is
     * what the rows show: either that whole list or a filter result.
     */
    private var completeList = listOf<HighlightAndNoteEntity>()
    private var currentList = listOf<HighlightAndNoteEntity>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val view =
            ItemHighlightBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        // The holder captures the click callbacks as they are at this moment, so
        // setOnButtonClickListener and setOnContentClickListener must run before rows are created
        // if those rows are to use them.
        return ViewHolder(view, onContentClickListener, onButtonClickListener)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        holder.bind(currentList[position])
    }

    override fun getItemCount() = currentList.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newHighlightAndNotes: List<HighlightAndNoteEntity>) {
        // The diff is taken against the rows now shown, so a filtered view animates into the full
        // new list and any active filter is dropped.
        val result = DiffUtil.calculateDiff(DiffUtilAdapter(currentList, newHighlightAndNotes))
        completeList = newHighlightAndNotes.toMutableList()
        currentList = completeList
        result.dispatchUpdatesTo(this)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Copies completeList when getFilter is called, so this filter keeps searching that
             * snapshot even after later setData or removeHighlight calls.
             */
            private val originalData = completeList.toList()

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filteredList =
                    if (constraint.isNullOrBlank()) {
                        originalData
                    } else {
                        // Android's Filter runs this on a worker thread. Matching ignores case and
                        // surrounding blanks, so " Cat " matches "The cat sat", and an entry whose
                        // selectedText is null never matches.
                        originalData.filter {
                            it.selectedText?.contains(constraint.trim(), true) == true
                        }
                    }

                return FilterResults().apply {
                    values = filteredList
                    count = filteredList.size
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(
                constraint: CharSequence?,
                filterResults: FilterResults,
            ) {
                val filteredList = filterResults.values as List<HighlightAndNoteEntity>
                // This runs on the main thread, and the listener hears true when no entry matched.
                listener?.onViewChanged(filteredList.isEmpty())

                val result = DiffUtil.calculateDiff(DiffUtilAdapter(currentList, filteredList))
                currentList = filteredList
                result.dispatchUpdatesTo(this@HighlightAndNoteAdapter)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeHighlight(
        position: Int,
        onActionRemove: (item: HighlightAndNoteEntity) -> Unit,
    ) {
        // position indexes the shown currentList, so it must be a current adapter position. The
        // callback runs first, and then the entry is removed by equality from both lists.
        currentList[position].let {
            onActionRemove(it)
            completeList = completeList - it
            currentList = currentList - it
            notifyItemRemoved(position)
        }
    }

    fun removeListener() {
        listener = null
    }

    fun setOnButtonClickListener(listener: (HighlightAndNoteEntity) -> Unit) {
        this.onButtonClickListener = listener
    }

    fun setOnContentClickListener(listener: (HighlightAndNoteEntity) -> Unit) {
        this.onContentClickListener = listener
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @RequiresApi(Build.VERSION_CODES.M)
    inner class ViewHolder(
        private val binding: ItemHighlightBinding,
        private val onContentClickListener: ((HighlightAndNoteEntity) -> Unit)? = null,
        private val onButtonClickListener: ((HighlightAndNoteEntity) -> Unit)? = null,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(highlightAndNote: HighlightAndNoteEntity) {
            with(binding) {
                val headContent = root.context.getString(R.string.text_reader_highlight)
                val dateContent = getTimeAgo(root.context, highlightAndNote.date)
                tvContentHeader.text = "$headContent | $dateContent"
                // dividerColor matches the exact hex string, so any color outside the ten known
                // values gets the neutral divider.
                dividerVertical.setDividerColorResource(dividerColor(highlightAndNote.highlightColor.generateHex(false)))
                tvContentHighlight.text = highlightAndNote.selectedText
                tvContentBottom.text = highlightAndNote.note
                tvContentBottom.isVisible = !highlightAndNote.note.isNullOrEmpty()
                btnAddNote.isVisible = highlightAndNote.note.isNullOrEmpty()
                // Odd positions get the gray background and even ones get white, which stripes the
                // rows. The MULTIPLY tint then multiplies each background by colorTheme, so a
                // white row shows exactly the theme color.
                if (bindingAdapterPosition % 2 == 1) {
                    root.setBackgroundColor(
                        ContextCompat.getColor(root.context, R.color.transparent_gray_background),
                    )
                } else {
                    root.setBackgroundColor(ContextCompat.getColor(root.context, R.color.white))
                }

                root.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorTheme))
                root.backgroundTintMode = PorterDuff.Mode.MULTIPLY

                val color = ContextCompat.getColor(
                    itemView.context,
                    com.torberio.scoop.presentation.R.color.neutral_150,
                )
                // Text color is only set for dark themes; light themes keep the layout's colors.
                if (isDarkColorTheme) {
                    tvContentHeader.setTextColor(color)
                    tvContentBottom.setTextColor(color)
                    tvContentHighlight.setTextColor(color)
                }
            }
            bindClick(highlightAndNote)
        }

        /**
         * Compares strings exactly, so "#89e9ff" gives highlight_blue while "#89E9FF" falls
         * through to new_neutral_200.
         */
        private fun dividerColor(selectedColorHex: String): Int {
            return when (selectedColorHex) {
                BLUE -> R.color.highlight_blue

                GREEN -> R.color.highlight_green

                ORANGE -> R.color.highlight_orange

                PURPLE -> R.color.highlight_purple

                RED -> R.color.highlight_red

                BLUE_DARK -> R.color.highlight_blue_dark

                GREEN_DARK -> R.color.highlight_green_dark

                ORANGE_DARK -> R.color.highlight_orange_dark

                PURPLE_DARK -> R.color.highlight_purple_dark

                RED_DARK -> R.color.highlight_red_dark

                else -> R.color.new_neutral_200
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        private fun bindClick(highlightAndNote: HighlightAndNoteEntity) {
            // Listeners are reattached on every bind, so a recycled row reports the entry it now
            // shows.
            binding.root.setOnClickListener {
                onContentClickListener?.invoke(highlightAndNote)
            }
            binding.btnAddNote.setOnClickListener {
                onButtonClickListener?.invoke(highlightAndNote)
            }
        }
    }

    /**
     * onViewChanged receives true when a filter result is empty and false otherwise, and only
     * publishResults calls it.
     */
    interface ViewStateHighlightListener {
        fun onViewChanged(isEmpty: Boolean)
    }

    /**
     * Hex strings of the highlight colors, which dividerColor compares against the output of
     * generateHex(false).
     */
    private companion object {
        @Deprecated("")
        const val BLUE = "#89e9ff"

        @Deprecated("")
        const val GREEN = "#95ee7f"

        @Deprecated("")
        const val ORANGE = "#ffd18a"

        @Deprecated("")
        const val PURPLE = "#ffc6ff"

        @Deprecated("")
        const val RED = "#ffcadd"

        @Deprecated("")
        const val BLUE_DARK = "#0060ae"

        @Deprecated("")
        const val GREEN_DARK = "#0e6708"

        @Deprecated("")
        const val ORANGE_DARK = "#914106"

        @Deprecated("")
        const val PURPLE_DARK = "#873591"

        @Deprecated("")
        const val RED_DARK = "#933c4f"
    }
}
