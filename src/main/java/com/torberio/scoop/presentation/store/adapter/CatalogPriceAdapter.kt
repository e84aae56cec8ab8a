/*
 * Renders product catalog cards with the cover image, author, capitalized title, formatted release
 * date and price. A struck-through price and a discount percentage appear only when hasDiscount
 * reports a discount. Both prices go through orZero once, and those same two values feed the price
 * text, the discount check and the discount labels. Taps report only the product slug to the
 * listener set through setOnContentClickListener, not the whole item. setData diffs against the
 * current list before replacing it.
 */
package com.torberio.scoop.presentation.store.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.core.extensions.hasDiscount
import com.torberio.scoop.core.extensions.mapCatalogDiscountPrice
import com.torberio.scoop.core.extensions.mapCatalogPrice
import com.torberio.scoop.core.extensions.mapDiscountPercentage
import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.presentation.databinding.ItemCatalogVerticalCardBinding
import com.torberio.scoop.presentation.uikit.extension.capitalizeEachLetter
import com.torberio.scoop.presentation.uikit.extension.loadImageProduct
import com.torberio.scoop.presentation.uikit.extension.setInvisible
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.utils.appextensions.getDateWithServerTimeStamp
import com.torberio.scoop.presentation.utils.appextensions.getStringTimeStampWithDate
import com.torberio.scoop.presentation.utils.recyclerView.DiffUtilAdapter

class CatalogPriceAdapter: RecyclerView.Adapter<CatalogPriceAdapter.HomeItemLayoutViewHolder>() {

    private var data = listOf<DetailProductResponse>()

    private var onContentClickListener: ((String) -> Unit)? = null

    inner class HomeItemLayoutViewHolder(private val binding: ItemCatalogVerticalCardBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(data: DetailProductResponse) {
            with(binding) {
                // The premium badge shows only when buffets is non-null and has at least one
                // entry. isVisible uses GONE when false, so a hidden badge takes no space.
                ivPremium.isVisible = data.buffets.isNullOrEmpty().not()

                ivCatalog.loadImageProduct(data.imageNormal)

                tvAuthor.text = data.author
                tvCatalogName.text = data.name.capitalizeEachLetter()
                // Setting both maxLines and setLines(1) fixes the title at exactly one line tall
                // whatever the name length, so every card reserves the same title height.
                tvCatalogName.maxLines = 1
                tvCatalogName.setLines(1)
                // Made visible on every bind, whether or not the date parses.
                tvReleaseDate.setVisible()

                // Parses publishDate with the server's UTC timestamp pattern. If parsing yields
                // null, the safe call passes null through and the TextView shows empty text.
                tvReleaseDate.text = data.publishDate.getDateWithServerTimeStamp("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.getStringTimeStampWithDate()

                val priceIDR = data.priceIdr.orZero()
                val discountPriceIDR = data.discountPriceIdr.orZero()

                tvPrice.text = mapCatalogPrice(
                    priceIdr = priceIDR,
                    discountPriceIdr = discountPriceIDR
                )

                // Both branches set the visibility of the two discount views explicitly because a
                // recycled holder may still show the previous product's discount.
                val hasDiscount = hasDiscount(priceIDR, discountPriceIDR)
                if (hasDiscount) {
                    tvPriceDiscount.text = mapCatalogDiscountPrice(priceIDR, discountPriceIDR)
                    tvPercentageDiscount.text = mapDiscountPercentage(priceIDR, discountPriceIDR)
                    // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the existing paint flags while
                    // crossing out the price.
                    tvPriceDiscount.paintFlags = tvPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvPriceDiscount.setVisible()
                    tvPercentageDiscount.setVisible()
                } else {
                    tvPriceDiscount.setInvisible()
                    tvPercentageDiscount.setInvisible()
                }

                // The listener is read at click time, so with none set the tap does nothing.
                root.setOnClickListener {
                    onContentClickListener?.invoke(data.slug)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeItemLayoutViewHolder {
        return HomeItemLayoutViewHolder(
            ItemCatalogVerticalCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: HomeItemLayoutViewHolder, position: Int) {
        return holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(newData: List<DetailProductResponse>) {
        // The diff is taken against the old list first, then the list is swapped and updates are
        // dispatched, so the notifications see the new data.
        val diffUtil = DiffUtil.calculateDiff(DiffUtilAdapter(data, newData))
        data = newData
        diffUtil.dispatchUpdatesTo(this)
    }

    fun setOnContentClickListener(listener: (String) -> Unit) {
        onContentClickListener = listener
    }
}
