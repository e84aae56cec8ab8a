/*
 * Shows one row per catalog section, each with a title, an info icon, a show-all link and a
 * horizontal list of that section's items. ListAdapter diffs the sections by catalogType. Each
 * bind wires all clicks to AllContentListener and builds a new ItemContentAdapter for the child
 * list. The listener field is nullable, and removeListener clears it.
 */
package com.torberio.scoop.presentation.library.allcontent.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.ParentCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType
import com.torberio.scoop.presentation.databinding.ItemAllContentBinding
import com.torberio.scoop.presentation.uikit.extension.setAnimatedSafeOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone

class AllContentAdapter(
    private var listener: AllContentListener?,
) : ListAdapter<ParentCollectionUiModel, AllContentAdapter.AllContentViewHolder>(comparator) {

    companion object {
        /**
         * Sections are identified by catalogType alone, so two sections with the same type count
         * as the same item.
         */
        val comparator = object : DiffUtil.ItemCallback<ParentCollectionUiModel>() {
            override fun areItemsTheSame(oldItem: ParentCollectionUiModel, newItem: ParentCollectionUiModel): Boolean {
                return oldItem.catalogType == newItem.catalogType
            }

            override fun areContentsTheSame(oldItem: ParentCollectionUiModel, newItem: ParentCollectionUiModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllContentViewHolder {
        val binding = ItemAllContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder gets the listener value current at creation time.
        return AllContentViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: AllContentViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    interface AllContentListener {
        fun onInformationContentClicked(section: CatalogSectionType)

        fun onShowMoreContentClicked(section: CatalogSectionType)

        fun onProductItemClicked(item: ItemCollectionUiModel)

        fun onItemMoreClicked(item: ItemCollectionUiModel)
    }

    class AllContentViewHolder(
        private val binding: ItemAllContentBinding,
        private val listener: AllContentListener?,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ParentCollectionUiModel) {
            with(binding) {
                // If the section type has no title resource, its plain title is shown and the rest
                // of the row is still bound.
                val titleRes = item.catalogType.titleInt
                // When titleInt is set, that string resource takes precedence over the plain
                // title.
                if (titleRes != null) tvTitleSection.setText(titleRes) else tvTitleSection.text = item.catalogType.title
                tvShowAll.setAnimatedSafeOnClickListener {
                    listener?.onShowMoreContentClicked(item.catalogType)
                }
                // The info icon shows only for section types that have a description.
                ivInfo.setVisibleOrGone(item.catalogType.description != null)
                ivInfo.setOnClickListener {
                    listener?.onInformationContentClicked(item.catalogType)
                }
                tvTitleSection.setOnClickListener {
                    // performClick runs ivInfo's listener, so tapping the title reports the same
                    // information click as tapping the icon.
                    ivInfo.performClick()
                }

                // The layout manager and adapter are replaced on every bind, so a rebound row's
                // child list starts again from its first item.
                childRecyclerView.layoutManager = LinearLayoutManager(childRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)

                val contentAdapter = ItemContentAdapter().apply {
                    setOnItemContentClicked { listener?.onProductItemClicked(it) }
                    setOnItemMoreClicked { listener?.onItemMoreClicked(it) }
                }

                childRecyclerView.adapter = contentAdapter

                // Active items come first, then inactive ones; for example, 2 active and 3
                // inactive items give 5 entries, with the active ones at positions 0 and 1.
                contentAdapter.submitList(item.activeCollectionItems + item.inactiveCollectionItems)
            }
        }
    }

    /**
     * View holders created after this call receive a null listener, and their clicks are ignored.
     */
    fun removeListener() {
        listener = null
    }
}
