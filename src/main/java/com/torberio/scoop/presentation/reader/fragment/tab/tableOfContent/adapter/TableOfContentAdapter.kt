/*
 * Shows a reader's table of contents in a RecyclerView, either as text entries indented by nesting
 * level or, for PDFs, as page previews with page numbers. The constructor flag isPdfContents gives
 * every row the same view type, and onCreateViewHolder and onBindViewHolder branch on that type to
 * pick the holder. setData diffs the old and new lists, replaces the backing array and then
 * dispatches the changes. Both holders read the shared click listener, and the PDF holder also
 * reads the active position.
 */
package com.torberio.scoop.presentation.reader.fragment.tab.tableOfContent.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.databinding.ItemTableOfContentBinding
import com.torberio.scoop.databinding.ItemTableOfContentPdfBinding
import com.torberio.scoop.presentation.reader.core.model.NavigationItem
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import com.torberio.scoop.presentation.utils.recyclerView.DiffUtilAdapter

class TableOfContentAdapter(
    private val isPdfContents: Boolean = false,
    private val isDarkColor: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        val Comparator = object : DiffUtil.ItemCallback<NavigationItem>() {
            // Rows count as the same item when their page numbers match, so two entries on one
            // page are treated as one item.
            override fun areItemsTheSame(
                oldItem: NavigationItem, newItem: NavigationItem
            ): Boolean {
                return oldItem.pageNumber == newItem.pageNumber
            }

            override fun areContentsTheSame(
                oldItem: NavigationItem, newItem: NavigationItem
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    private var onContentClickListener: ((NavigationItem) -> Unit)? = null

    private var navItems: Array<NavigationItem> = arrayOf()

    /**
     * The layout resource id doubles as the view type id, and it depends only on the constructor
     * flag, never on the position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isPdfContents) R.layout.item_table_of_content_pdf else R.layout.item_table_of_content
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.item_table_of_content_pdf) {
            PdfViewHolder(
                ItemTableOfContentPdfBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else if (viewType == R.layout.item_table_of_content) {
            ViewHolder(
                ItemTableOfContentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            ViewHolder(
                ItemTableOfContentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // The cast matches the holder, because the type returned here is the same one used when
        // the holder was created.
        if (viewType == R.layout.item_table_of_content_pdf) {
            (holder as PdfViewHolder).bind(navItems[position], onContentClickListener)
        } else if (viewType == R.layout.item_table_of_content) {
            (holder as ViewHolder).bind(navItems[position], position)
        }
    }

    override fun getItemCount(): Int {
        return navItems.size
    }

    fun setData(newNavITem: List<NavigationItem>) {
        // The old contents are copied to a list before the array is replaced, so the diff compares
        // the old rows with the new ones.
        val diffCallback = DiffUtilAdapter(navItems.toList(), newNavITem)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        navItems = newNavITem.toTypedArray()
        // Updates are dispatched after the swap, so the rebinds they trigger read the new array
        // and size.
        diffResult.dispatchUpdatesTo(this)
    }

    fun setOnContentClickListener(listener: (NavigationItem) -> Unit) {
        onContentClickListener = listener
    }

    private var activePosition = -1

    /** Marks the page being read; -1 marks none. */
    fun setActivePosition(position: Int) {
        val previous = activePosition
        activePosition = position
        // Both the old and the new row are rebound; for example, moving from 2 to 5 refreshes rows
        // 2 and 5, while -1 or any index beyond the list is skipped.
        if (previous in navItems.indices) notifyItemChanged(previous)
        if (position in navItems.indices) notifyItemChanged(position)
    }

    inner class ViewHolder(private val binding: ItemTableOfContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * This is the indent step, in pixels, added for each nesting level.
         */
        private val padding = itemView.context.resources.getDimensionPixelSize(R.dimen.dimen_16dp)

        fun bind(
            navigationItem: NavigationItem,
            position: Int,
        ) {
            with(binding) {
                tvTocTitle.text = navigationItem.title

                if (navigationItem.level == 0)
                    tvTocTitle.setTextAppearance(com.torberio.scoop.presentation.R.style.Text_ExtraBold_Small)
                else {
                    tvTocTitle.setTextAppearance(com.torberio.scoop.presentation.R.style.Text_ExtraBold_Medium)
                }
                val layoutParams = tvTocTitle.layoutParams as ViewGroup.MarginLayoutParams
                // The indent is one step more than the level: level 0 gets 1 × padding and level 2
                // gets 3 × padding.
                layoutParams.marginStart = (navigationItem.level + 1) * padding
                tvTocTitle.layoutParams = layoutParams

                tvTocTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        if (isDarkColor) com.torberio.scoop.presentation.R.color.neutral_150 else com.torberio.scoop.presentation.R.color.neutral_700
                    )
                )
                //if page number is not zero set visibility to visible else gone
                tvPageNumber.setVisibleOrGone(navigationItem.pageNumber != 0)
                // The number is shown with a percent sign, and it is hidden when it is 0.
                tvPageNumber.text = "${navigationItem.pageNumber}%"
                // The top divider shows only on top-level entries other than the first row, for
                // example on a level-0 entry at position 3.
                dividerTop.setVisibleOrGone(!(position == 0 || navigationItem.level != 0))
                // The bottom divider shows only on the row that is last when this row is bound.
                dividerBottom.setVisibleOrGone(position == itemCount - 1)

                root.setOnClickListener {
                    // The listener is read when the click happens, so one set after binding still
                    // takes effect.
                    onContentClickListener?.invoke(navigationItem)
                }
            }
        }
    }

    // View holder for Pdf Book ToC
    inner class PdfViewHolder(private val binding: ItemTableOfContentPdfBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: NavigationItem,
            onContentClickListener: ((NavigationItem) -> Unit)?
        ) {
            binding.run {
                if (isDarkColor){
                    tvPageNumber.setTextColor(ColorStateList.valueOf(
                        ContextCompat.getColor(itemView.context,com.torberio.scoop.presentation.R.color.neutral_150)))
                }
                ivPreviewPage.setImageBitmap(item.bitmap)
                tvPageNumber.text = item.pageNumber.toString()
                // Only the row at activePosition is drawn as activated; setActivePosition rebinds
                // rows so that this flag stays current.
                root.isActivated = bindingAdapterPosition == activePosition
                root.setOnClickListener {
                    // This uses the listener passed in at bind time, so a listener set later
                    // reaches only rows bound after that.
                    onContentClickListener?.invoke(item)
                }
            }
        }
    }
}
