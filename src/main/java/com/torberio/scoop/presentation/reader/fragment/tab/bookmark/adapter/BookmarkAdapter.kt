/*
 * Lists bookmarks in striped rows, with optional dark text tint, a theme background tint, and
 * callbacks for opening or deleting a bookmark. The theme values isDarkColor and colorTheme are
 * copied into each ViewHolder when it is created, so they must be set before the list is laid out.
 * Changing them later affects only holders created afterwards. Stripe colours come from the view
 * type, which depends on position parity. setData diffs the old and new lists and dispatches the
 * changes.
 */
package com.torberio.scoop.presentation.reader.fragment.tab.bookmark.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.data.local.entity.bookmark.BookmarkEntity
import com.torberio.scoop.databinding.ItemBookmarkBinding
import com.torberio.scoop.presentation.utils.appextensions.emptyString
import com.torberio.scoop.presentation.utils.recyclerView.DiffUtilAdapter

/**
 * The content callback receives the bookmark's selectors string, and the delete callback receives
 * the whole entity.
 */
class BookmarkAdapter(
    private var onContentClickListener: ((String) -> Unit)? = null,
    private var onDeleteClickListener: ((BookmarkEntity) -> Unit)? = null,
) :
    RecyclerView.Adapter<BookmarkAdapter.ViewHolder>() {

    /**
     * Replaced only by setData.
     */
    private var bookmarks: List<BookmarkEntity> = emptyList()
    /**
     * Read only in onCreateViewHolder.
     */
    var isDarkColor: Boolean = false
    /**
     * Passed to Color.parseColor in bind, so it must be a colour string that parseColor accepts,
     * such as "#FFFFFF"; otherwise binding throws IllegalArgumentException.
     */
    var colorTheme: String = "#FFFFFF"

    companion object {
        /**
         * Distinct view types keep gray and white holders from being recycled into each other, so
         * each holder's fixed viewType always matches its stripe.
         */
        private const val VIEW_TYPE_GREY = 1
        private const val VIEW_TYPE_WHITE = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemBookmarkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Snapshots the current theme settings into the new holder.
        return ViewHolder(
            binding,
            viewType,
            onContentClickListener,
            onDeleteClickListener,
            colorTheme,
            isDarkColor
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(bookmarks[position])
    }

    override fun getItemCount(): Int = bookmarks.size

    fun setData(newBookmark: List<BookmarkEntity>) {
        // The diff is computed before the swap; the new list is stored as given, not copied.
        val diffCallback = DiffUtilAdapter(old = bookmarks, new = newBookmark)
        val diffResults = DiffUtil.calculateDiff(diffCallback)
        bookmarks = newBookmark
        diffResults.dispatchUpdatesTo(this)
    }


    /**
     * Position 0 gives WHITE, 1 gives GREY, 2 gives WHITE, and so on.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position % 2 == 1) {
            VIEW_TYPE_GREY
        } else {
            VIEW_TYPE_WHITE
        }
    }


    class ViewHolder(
        private val binding: ItemBookmarkBinding,
        private val viewType: Int,
        private val onContentClickListener: ((String) -> Unit)? = null,
        private val onDeleteClickListener: ((BookmarkEntity) -> Unit)? = null,
        private val colorTheme: String,
        private val isDarkColor: Boolean,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: BookmarkEntity) {
            with(binding) {
                this.tvBookmarkTitle.isVisible = true
                // The title is always shown, and the description only when its content is not
                // blank.
                this.tvBookmarkDescription.isVisible = data.content.isNotBlank()
                binding.tvBookmarkTitle.text =
                    data.tocPosition.ifBlank { itemView.context.getString(R.string.text_no_title) }
                binding.tvBookmarkDescription.text = data.content
                // "\D" matches any non-digit. A page with none, such as "12", is formatted through
                // text_page, while "Halaman 12" becomes "Page 12" and "iv" is shown unchanged.
                if (!"\\D".toRegex().containsMatchIn(data.page)) {
                    binding.tvBookmarkPosition.text =
                        itemView.context.getString(R.string.text_page, data.page)
                } else {
                    if (data.page.startsWith("Halaman")) {
                        // replace changes every occurrence of "Halaman", not only the leading one.
                        binding.tvBookmarkPosition.text = data.page.replace("Halaman", "Page")
                    } else {
                        binding.tvBookmarkPosition.text = data.page
                    }
                }
                when (viewType) {
                    VIEW_TYPE_GREY -> {
                        binding.root.background = ContextCompat.getDrawable(
                            itemView.context,
                            R.color.transparent_gray_background
                        )
                    }

                    VIEW_TYPE_WHITE -> {
                        binding.root.background =
                            ContextCompat.getDrawable(itemView.context, R.color.white)
                    }
                }
                // Dark mode tints the delete icon and all three texts with neutral_150; otherwise
                // they keep the colours from the layout.
                if (isDarkColor) {
                    val tintColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            itemView.context,
                            com.torberio.scoop.presentation.R.color.neutral_150
                        )
                    )
                    binding.btnDeleteBookmark.iconTint = tintColor
                    binding.tvBookmarkTitle.setTextColor(tintColor)
                    binding.tvBookmarkDescription.setTextColor(tintColor)
                    binding.tvBookmarkPosition.setTextColor(tintColor)
                }

                // Applied after the stripe background is set, so the theme colour tints that
                // background.
                binding.root.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(colorTheme))

                binding.root.setOnClickListener {
                    // A null selectors value is passed on as emptyString().
                    this@ViewHolder.onContentClickListener?.invoke(data.selectors ?: emptyString())

                }
                binding.btnDeleteBookmark.setOnClickListener {
                    // The whole entity is passed, so the caller has everything it needs to remove
                    // the bookmark.
                    this@ViewHolder.onDeleteClickListener?.invoke(
                        data
                    )
                }
            }
        }
    }
}
