/*
 * Shows collection items as rows in a RecyclerView list, diffing submitted lists by itemId and by
 * full equality. When only an item's filePath changes, the diff hands a download-state payload to
 * the payload-aware bind, which updates just the cover dimming and the download icon. Any other
 * change rebinds the whole row through bind. Click handlers are stored on the adapter and passed
 * to each holder when it is created.
 */
package com.torberio.scoop.presentation.library.allcontent.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.presentation.R
import com.torberio.scoop.presentation.databinding.ItemContentBooksItemBinding
import com.torberio.scoop.presentation.uikit.extension.loadImageProduct
import com.torberio.scoop.presentation.uikit.extension.setAnimatedSafeOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone

class ItemContentAdapter :
    ListAdapter<ItemCollectionUiModel, ItemContentAdapter.ItemContentViewHolder>(Comparator) {

    companion object {
        /**
         * Two items count as the same row when their itemId matches. Their contents match only
         * when every property is equal, so a change to any field marks the row as changed.
         */
        private val Comparator = object : DiffUtil.ItemCallback<ItemCollectionUiModel>() {

            override fun areItemsTheSame(
                oldItem: ItemCollectionUiModel,
                newItem: ItemCollectionUiModel
            ): Boolean {
                return oldItem.itemId == newItem.itemId
            }

            override fun areContentsTheSame(
                oldItem: ItemCollectionUiModel,
                newItem: ItemCollectionUiModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(
                oldItem: ItemCollectionUiModel,
                newItem: ItemCollectionUiModel
            ): Any? {
                // A change of filePath alone returns a payload so the row refreshes only its
                // download state without a full rebind. Any other difference returns null, which
                // leads to a full bind.
                return if (newItem.filePath != oldItem.filePath &&
                    newItem == oldItem.copy(filePath = newItem.filePath)
                )
                    // The payload carries the new download flag rather than the path, and
                    // updateItemCollection applies only that flag.
                    ItemPayload.UpdateItemDownloaded(newItem.isFileAlreadyDownload)
                else null
            }
        }
    }

    /**
     * These stay null until the setters run, and holders read them only once, when they are
     * created.
     */
    private var onItemContentClicked: ((ItemCollectionUiModel) -> Unit)? = null
    private var onItemMoreClicked: ((ItemCollectionUiModel) -> Unit)? = null

    sealed class ItemPayload {

        data class UpdateItemDownloaded(val isFileAlreadyDownload: Boolean) : ItemPayload()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemContentViewHolder {
        val binding = ItemContentBooksItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder copies the current callbacks here, so setOnItemContentClicked and
        // setOnItemMoreClicked must run before rows are created for those rows to use them.
        return ItemContentViewHolder(
            binding,
            onItemContentClicked,
            onItemMoreClicked
        )
    }

    override fun onBindViewHolder(
        holder: ItemContentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind. Otherwise each UpdateItemDownloaded payload
        // is applied in turn, so when several are queued the last flag wins, and payloads of any
        // other type are ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach {
                if (it is ItemPayload.UpdateItemDownloaded) {
                    holder.updateItemCollection(it.isFileAlreadyDownload)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ItemContentViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    private fun setAnimation(view: View, position: Int) {
        val anim: Animation =
            AnimationUtils.loadAnimation(
                view.context,
                R.anim.item_animation_sequential
            )
        anim.startOffset = position * 5L
        view.startAnimation(anim)
    }

    fun setOnItemContentClicked(item: ((ItemCollectionUiModel) -> Unit)) {
        onItemContentClicked = item
    }

    fun setOnItemMoreClicked(item: ((ItemCollectionUiModel) -> Unit)) {
        onItemMoreClicked = item
    }


    class ItemContentViewHolder(
        private val binding: ItemContentBooksItemBinding,
        private val onItemClicked: ((ItemCollectionUiModel) -> Unit)?,
        private val onItemMoreClicked: ((ItemCollectionUiModel) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ItemCollectionUiModel) {
            binding.ivCatalog.loadImageProduct(item.image)
            updateItemCollection(item.isFileAlreadyDownload)
            binding.tvCatalogName.text = item.name
            binding.tvAuthor.text = item.author
            binding.ivPremium.setVisibleOrGone(item.isPremium)

            // max is set before progress because ProgressBar clamps progress to the current max.
            // With an old max of 100, setting progress to 150 first would store 100 even if the
            // new max is 200.
            binding.progressItem.max = item.maxPage
            binding.progressItem.progress = item.progressReading

            binding.progressItem.setVisibleOrGone(item.isShowProgressReading)

            // Listeners are set again on every bind so that a recycled holder reports the item it
            // now shows, not the one it was first bound to.
            binding.root.setAnimatedSafeOnClickListener {
                onItemClicked?.invoke(item)
            }
            binding.ivMore.setAnimatedSafeOnClickListener {
                onItemMoreClicked?.invoke(item)
            }
            // Tapping the wider viewMore area runs whatever listener ivMore has, so both report
            // the same item.
            binding.viewMore.setOnClickListener { binding.ivMore.performClick() }
        }

        fun updateItemCollection(isFileAlreadyDownload: Boolean) {
            // Downloaded items show the cover at full opacity with no download icon. Other items
            // dim the cover to 20% opacity and show the icon.
            if (isFileAlreadyDownload) {
                binding.ivCatalog.alpha = 1F
                binding.ivDownload.setGone()
            } else {
                binding.ivCatalog.alpha = 0.2F
                binding.ivDownload.setVisible()
            }
        }
    }

}
