/*
 * Displays paged catalog items with a cover image, author, title and release date, fed by the
 * Paging library through PagingDataAdapter. PremiumComparator lets the library tell which items
 * moved or changed between loads. A content click reports the item's slug to whatever callback the
 * screen registered.
 */
package com.torberio.scoop.presentation.premium.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.data.remote.responses.category.premium.catalog.ItemCatalogResponse
import com.torberio.scoop.databinding.ItemCatalogPriceDynamicBinding
import com.torberio.scoop.presentation.uikit.extension.capitalizeEachLetter
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.utils.appextensions.getDateWithServerTimeStamp
import com.torberio.scoop.presentation.utils.appextensions.getStringTimeStampWithDate
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class PremiumPagerAdapter :
    PagingDataAdapter<ItemCatalogResponse, PremiumPagerAdapter.ViewHolder>(PremiumComparator) {

    private var onContentClickListener: ((String) -> Unit)? = null

    inner class ViewHolder(private val binding: ItemCatalogPriceDynamicBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ItemCatalogResponse) {
            // The premium marker appears only for items whose buffets list is not empty.
            binding.ivPremium.visibility = when (data.buffets.isEmpty()) {
                true -> View.GONE
                false -> View.VISIBLE
            }

            // The same placeholder covers both loading and failure, and DiskCacheStrategy.ALL
            // keeps both the original and the resized image in the disk cache.
            Glide.with(binding.root)
                .load(data.imageNormal)
                .placeholder(R.drawable.placeholder_product)
                .error(R.drawable.placeholder_product)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivCatalog)

            binding.tvCatalogAuthor.text = data.author
            binding.tvCatalogTitle.text = data.name.capitalizeEachLetter()
            // Parses the server timestamp with this fixed pattern and reformats it for display; a
            // null parse result sets the text to null, which leaves the field empty.
            binding.tvCatalogReleaseDate.text =
                data.publishDate.getDateWithServerTimeStamp("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.let {
                    it.getStringTimeStampWithDate()
                }
            // The price is always hidden in this list.
            binding.tvCatalogPrice.setGone()

            binding.root.setOnClickListener {
                onContentClickListener?.invoke(data.slug)
            }
        }
    }

    /**
     * Items count as the same when their itemId matches; their contents are compared with the
     * equals of ItemCatalogResponse.
     */
    private object PremiumComparator : DiffUtil.ItemCallback<ItemCatalogResponse>() {
        override fun areItemsTheSame(
            oldItem: ItemCatalogResponse,
            newItem: ItemCatalogResponse
        ): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: ItemCatalogResponse,
            newItem: ItemCatalogResponse
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can return null for a placeholder position, and in that case binding is skipped.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCatalogPriceDynamicBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    fun setOnContentClickListener(listener: (String) -> Unit) {
        onContentClickListener = listener
    }
}
