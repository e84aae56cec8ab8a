/*
 * Renders paged wishlist products as catalog cards. Each card shows a premium badge, cover image,
 * author, title, formatted publish date and price. The comparator identifies rows by itemId and
 * detects changed content with equals. A tap reports the product's slug to the listener registered
 * through setOnContentClickListener. Each click reads the listener at that moment, so it can be
 * set after the items are bound.
 */
package com.torberio.scoop.presentation.profile.wishlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.databinding.ItemCatalogPriceDynamicBinding
import com.torberio.scoop.presentation.uikit.extension.capitalizeEachLetter
import com.torberio.scoop.presentation.utils.appextensions.currencyFromString
import com.torberio.scoop.presentation.utils.appextensions.getDateWithServerTimeStamp
import com.torberio.scoop.presentation.utils.appextensions.getStringTimeStampWithDate
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class WishlistPagerAdapter :
    PagingDataAdapter<DetailProductResponse, WishlistPagerAdapter.ViewHolder>(WishlistComparator) {
    /**
     * This stays null until setOnContentClickListener is called, and taps before then do nothing.
     */
    private var onContentClickListener: ((String) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Paging returns null for placeholder positions, and those rows are left unbound.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCatalogPriceDynamicBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun setOnContentClickListener(listener: (String) -> Unit) {
        onContentClickListener = listener
    }

    /**
     * The holder is inner so its click lambda can reach the adapter's current listener.
     */
    inner class ViewHolder(private val binding: ItemCatalogPriceDynamicBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: DetailProductResponse) {
            binding.apply {
                // The badge shows only when buffets is neither null nor empty.
                ivPremium.isVisible = data.buffets.isNullOrEmpty().not()
                Glide.with(binding.root)
                    .load(data.imageNormal)
                    .placeholder(R.drawable.placeholder_product)
                    .error(R.drawable.placeholder_product)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivCatalog)
                binding.tvCatalogAuthor.text = data.author
                binding.tvCatalogTitle.text = data.name.capitalizeEachLetter()
                // publishDate is parsed with a millisecond UTC pattern, and when that call yields
                // null the text is set to null.
                binding.tvCatalogReleaseDate.text = data.publishDate.getDateWithServerTimeStamp(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )?.getStringTimeStampWithDate()

                // Show the discounted price when there is one, otherwise the regular price
                binding.tvCatalogPrice.text = currencyFromString(
                    value = if (data.discountPriceIdr.toInt() != 0) data.discountPriceIdr.toString()
                    else data.priceIdr.toString()
                )

                // The slug is captured per bind, so a recycled view reports the product it
                // currently shows.
                root.setOnClickListener {
                    onContentClickListener?.invoke(data.slug)
                }
            }
        }
    }

    /**
     * Matching on itemId lets an entry whose fields changed update in place instead of being
     * removed and inserted; content equality relies on DetailProductResponse's equals.
     */
    private object WishlistComparator : DiffUtil.ItemCallback<DetailProductResponse>() {
        override fun areItemsTheSame(
            oldItem: DetailProductResponse,
            newItem: DetailProductResponse
        ): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: DetailProductResponse,
            newItem: DetailProductResponse
        ): Boolean {
            return oldItem == newItem
        }
    }
}
