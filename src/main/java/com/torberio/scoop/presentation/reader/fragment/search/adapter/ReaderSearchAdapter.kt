/*
 * Shows search hits in a list, with each row showing the match in bold between its surrounding
 * text and, loaded asynchronously, the table-of-contents title that contains the hit. setData
 * diffs the old and new lists before swapping them in. The ViewHolder's bind fills the text and
 * starts the TOC lookup through getActiveToc, which asks the publication for navigation references
 * at the hit's locator. The TOC view's tag holds the locator it was last bound to, so a late
 * callback can tell whether the row has since been recycled. Row taps go to the listener set by
 * setOnContentClickListener.
 */
package com.torberio.scoop.presentation.reader.fragment.search.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.databinding.ItemTextSearchReaderBinding
import com.torberio.scoop.presentation.reader.utils.getActiveTableOfContent
import com.torberio.scoop.presentation.utils.appextensions.emptyString
import com.torberio.scoop.presentation.utils.recyclerView.DiffUtilAdapter
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.readingsystem.base.FetchNavigationItemReferencesOptions
import com.telnetro.readingsystem.base.NavigationCollectionType
import com.telnetro.readingsystem.base.ReaderPublication
import com.telnetro.readingsystem.base.ReaderPublicationNavigationData
import com.telnetro.core.io.TelnetroResult
import com.telnetro.readingsystem.base.SearchResultItem

class ReaderSearchAdapter(
    private val publication: ReaderPublication,
    private val readerPublicationNavigationData: ReaderPublicationNavigationData?,
) :
    RecyclerView.Adapter<ReaderSearchAdapter.ViewHolder>() {
    /**
     * Replaced as a whole by setData and never changed in place.
     */
    private var items: MutableList<SearchResultItem> = mutableListOf()
    /**
     * Stays null until setOnContentClickListener is called, so taps before then do nothing.
     */
    private var onContentClickListener: ((SearchResultItem) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemTextSearchReaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun setData(newItems: List<SearchResultItem>) {
        // The diff is computed against the current list before items is reassigned; swapping first
        // would make the old and new lists the same and no update would be dispatched.
        val diffCallback = DiffUtilAdapter(old = items, new = newItems)
        val diffResults = DiffUtil.calculateDiff(diffCallback)
        // The list is copied, so later changes to the caller's list do not reach the adapter
        // without a new setData.
        items = newItems.toMutableList()
        diffResults.dispatchUpdatesTo(this)
    }

    inner class ViewHolder(
        private val binding: ItemTextSearchReaderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SearchResultItem) {
            with(binding) {
                getActiveToc(
                    data.locator,
                    binding.tvTocPosition)


                // Each part is HTML-escaped before being wrapped, so only the added <b> tag is
                // interpreted; a hit text like "a<b" shows literally.
                this.tvSearch.text = HtmlCompat.fromHtml(
                    "\"${TextUtils.htmlEncode(data.textBefore)} <b>${TextUtils.htmlEncode(data.matchingText)}</b> ${TextUtils.htmlEncode(data.textAfter)}\"",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                // Odd positions get the gray stripe and even ones white, for example rows 0, 1, 2
                // are white, gray, white.
                if (bindingAdapterPosition % 2 == 1) {
                    root.background =
                        ContextCompat.getDrawable(root.context, R.color.transparent_gray_background)
                } else {
                    root.background = ContextCompat.getDrawable(root.context, R.color.white)
                }
                // The listener is read when the tap happens, so one set after binding still takes
                // effect.
                root.setOnClickListener {
                    this@ReaderSearchAdapter.onContentClickListener?.invoke(
                        data
                    )
                }


            }
        }

    }

    fun setOnContentClickListener(listener: (SearchResultItem) -> Unit) {
        this.onContentClickListener = listener
    }

    /**
     * Hides and clears the TOC view, then fills it from the first TOC reference at the locator, as
     * resolved by getActiveTableOfContent.
     */
    private fun getActiveToc(simpleLocatorData: SimpleLocatorData, tvTocView: TextView) {
        val options =
            FetchNavigationItemReferencesOptions(
                collectionTypes = listOf(NavigationCollectionType.TOC),
                greedy = true
            )
        // The view is cleared before the lookup, so a failed lookup leaves it hidden.
        tvTocView.tag = simpleLocatorData
        tvTocView.visibility = View.GONE
        tvTocView.text = emptyString()
        publication.getContentLocation(simpleLocatorData)
            .fetchNavigationItemReferences(options, onSuccess = { result ->
                if (tvTocView.tag != simpleLocatorData) return@fetchNavigationItemReferences
                val references = (result as? TelnetroResult.Success)?.data ?: return@fetchNavigationItemReferences
                var activeTOC: String? =
                    if (references.itemsInRange.isNotEmpty()) {
                        // Only the first reference in range is used.
                        val item = references.itemsInRange.firstOrNull() ?: return@fetchNavigationItemReferences
                        // Null when no navigation data was given to the adapter, which keeps the
                        // view hidden.
                        readerPublicationNavigationData?.getActiveTableOfContent(
                            item.navigationItem.id)
                    } else {
                        emptyString()
                    }
                tvTocView.apply {
                    // Null, empty or blank titles keep the view hidden; any other title shows it.
                    visibility =
                        if (activeTOC.isNullOrBlank()) View.GONE
                        else View.VISIBLE
                    text = activeTOC
                }
            }, onError = {})
    }
}
