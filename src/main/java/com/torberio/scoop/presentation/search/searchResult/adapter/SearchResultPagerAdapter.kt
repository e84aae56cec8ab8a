/*
 * Pages search products into a RecyclerView and draws each one as a grid card or a list row,
 * chosen from the span count of the supplied GridLayoutManager. The paging library hands items in,
 * and SearchResultComparator lets it tell moved items from changed ones. getItemViewType picks the
 * type per position, onCreateViewHolder builds the matching holder, and onBindViewHolder fills it.
 * A tap on either kind of row passes the product slug to the click callback. The callback is
 * copied into each holder when it is created, so setOnContentClickListener has to be called before
 * any rows are created.
 */
package com.torberio.scoop.presentation.search.searchResult.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.databinding.ItemCatalogPriceGridBinding
import com.torberio.scoop.databinding.ItemCatalogPriceListBinding
import com.torberio.scoop.domain.model.collection.uimodel.type.LayoutViewType
import com.torberio.scoop.domain.model.search.SearchProduct
import com.torberio.scoop.presentation.uikit.extension.capitalizeEachLetter
import com.torberio.scoop.presentation.uikit.extension.loadImageProduct
import com.torberio.scoop.presentation.uikit.extension.setInvisible
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class SearchResultPagerAdapter(
    private val layoutManager: GridLayoutManager?
) : PagingDataAdapter<SearchProduct, RecyclerView.ViewHolder>(SearchResultComparator) {

    private var onContentClickListener: ((String) -> Unit)? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // getItem returns null for placeholder positions, and those are left unbound.
        data?.let {
            when (holder) {
                is GridViewHolder -> {
                    holder.bind(data)
                }
                is ListViewHolder -> {
                    holder.bind(data)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            LayoutViewType.GRID.type -> {
                GridViewHolder(ItemCatalogPriceGridBinding.inflate(LayoutInflater.from(parent.context), parent, false), onContentClickListener)
            }
            LayoutViewType.LIST.type -> {
                ListViewHolder(ItemCatalogPriceListBinding.inflate(LayoutInflater.from(parent.context), parent, false), onContentClickListener)
            }
            else -> {
                // Unknown view types fall back to the list layout, though getItemViewType only
                // returns the list or grid type.
                ListViewHolder(ItemCatalogPriceListBinding.inflate(LayoutInflater.from(parent.context), parent, false), onContentClickListener)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: spanCount 1 gives the list type, while spanCount 2 or a null manager gives
        // grid.
        return if (layoutManager != null && layoutManager.spanCount == 1) {
            LayoutViewType.LIST.type
        } else {
            LayoutViewType.GRID.type
        }
    }

    fun setOnContentClickListener(listener: (String) -> Unit) {
        // Only reaches holders created after this call, since each holder keeps the value it was
        // given at construction.
        onContentClickListener = listener
    }

    class GridViewHolder(
        private val binding: ItemCatalogPriceGridBinding,
        val onContentClickListener: ((String) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SearchProduct) {
            binding.apply {
                ivPremium.visibility = if (data.isPremiumCollection) View.VISIBLE else View.GONE
                ivCatalog.loadImageProduct(data.imageNormal)
                tvCatalogAuthor.text = data.author
                tvCatalogTitle.text = data.name.capitalizeEachLetter()
                tvPrice.text = data.priceIdr

                // The discount views are filled and shown only when hasDiscount is true, and the
                // discounted price text gets a strike-through paint flag.
                if (data.hasDiscount) {
                    tvPercentageDiscount.text = data.discountPercentage
                    tvPriceDiscount.text = data.discountPrice

                    tvPercentageDiscount.setVisible()

                    tvPriceDiscount.setVisible()
                    tvPriceDiscount.paintFlags = tvPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    tvPercentageDiscount.setInvisible()
                    tvPriceDiscount.setInvisible()
                }

                root.setOnClickListener {
                    onContentClickListener?.invoke(data.slug)
                }
            }
        }
    }

    class ListViewHolder(
        private val binding: ItemCatalogPriceListBinding,
        private val onContentClickListener: ((String) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SearchProduct) {
            binding.apply {
                ivPremium.visibility = if (data.isPremiumCollection) View.VISIBLE else View.GONE
                // Loads the image with Glide directly instead of loadImageProduct.
                // placeholder_product is shown while loading and on failure, and both source and
                // transformed images are cached on disk.
                Glide.with(root)
                    .load(data.imageNormal)
                    .placeholder(R.drawable.placeholder_product)
                    .error(R.drawable.placeholder_product)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivCatalog)
                tvAuthor.text = data.author
                // Unlike the grid card, the name is shown as given, without capitalizeEachLetter.
                tvCatalogName.text = data.name
                tvPrice.text = data.priceIdr

                if (data.hasDiscount) {
                    tvPercentageDiscount.text = data.discountPercentage
                    tvPriceDiscount.text = data.discountPrice

                    tvPercentageDiscount.setVisible()

                    tvPriceDiscount.setVisible()
                    tvPriceDiscount.paintFlags = tvPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    tvPercentageDiscount.setInvisible()
                    tvPriceDiscount.setInvisible()
                }

                root.setOnClickListener {
                    onContentClickListener?.invoke(data.slug)
                }
            }
        }

    }

    private object SearchResultComparator : DiffUtil.ItemCallback<SearchProduct>() {
        override fun areItemsTheSame(oldItem: SearchProduct, newItem: SearchProduct): Boolean {
            // Items count as the same product when itemId matches. Contents are compared with
            // SearchProduct's equals, so a changed field rebinds the row in place instead of
            // treating it as a new item.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(oldItem: SearchProduct, newItem: SearchProduct): Boolean {
            return oldItem == newItem
        }

    }
}
