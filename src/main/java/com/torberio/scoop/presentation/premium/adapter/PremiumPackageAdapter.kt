/*
 * Renders purchasable premium packages as cards with a title, a description, a price with its
 * duration, an optional struck-through price and a buy button. Each bind asks the shared
 * PremiumViewModel which package IDs the user already owns, so ownership is read at bind time and
 * not stored in the list. Packages are recognised by comparing their name with string resources,
 * and that choice sets the popular badge, the description text and the readable duration. setData
 * replaces the list through a DiffUtil diff, and the screen supplies buy and detail callbacks
 * through the two setters.
 */
package com.torberio.scoop.presentation.premium.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.core.extensions.hasDiscount
import com.torberio.scoop.core.extensions.mapCatalogDiscountPrice
import com.torberio.scoop.core.extensions.mapCatalogPrice
import com.torberio.scoop.data.remote.responses.category.premium.banner.PremiumPackageResponse
import com.torberio.scoop.databinding.ItemPremiumPackageDynamicBinding
import com.torberio.scoop.presentation.premium.viewModel.PremiumViewModel
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.utils.recyclerView.DiffUtilAdapter

class PremiumPackageAdapter(private val viewModel: PremiumViewModel) :
    RecyclerView.Adapter<PremiumPackageAdapter.ViewHolder>() {

    private var premiums: List<PremiumPackageResponse> = emptyList()

    inner class ViewHolder(private val binding: ItemPremiumPackageDynamicBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PremiumPackageResponse) {
            val context = binding.root.context
            // The ID is converted to Int to match the owned-ID list; a package found there gets a
            // disabled button below.
            val isPackageOwned = viewModel.listOwnedPremiumId.contains(data.id.toInt())
            // Only the full-premium package name gets the popular badge; the one-year full-premium
            // package does not.
            binding.tvPremiumPopular.visibility =
                if (data.name == context.getString(R.string.text_package_full_premium))
                    View.VISIBLE else View.GONE
            setupDescription(data, binding)
            // Durations matching the 30-day or 365-day strings are shown as one month or one year;
            // any other value is shown exactly as received.
            val duration = when (data.duration) {
                context.getString(R.string.text_package_30_days) -> context.getString(R.string.text_one_month)
                context.getString(R.string.text_package_365_days) -> context.getString(R.string.text_one_year)
                else -> data.duration
            }
            val packagePrice = data.priceIdr
            val packageDiscountPrice = data.discountPriceIdr
            // The string from mapCatalogPrice is joined directly to the duration text, with no
            // separator added here.
            val price =
                mapCatalogPrice(packagePrice, packageDiscountPrice).plus(duration)
            binding.tvPremiumPrice.text = price

            if (hasDiscount(packagePrice, packageDiscountPrice)) {
                binding.tvPremiumPriceDiscount.text =
                    mapCatalogDiscountPrice(packagePrice, packageDiscountPrice)
                // The OR keeps the view's existing paint flags and only adds the strike-through.
                binding.tvPremiumPriceDiscount.paintFlags = binding.tvPremiumPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvPremiumPriceDiscount.setVisible()
            } else {
                // Hiding the view in this branch matters because holders are recycled and could
                // still show the previous package's price.
                binding.tvPremiumPriceDiscount.setGone()
            }
            with(binding.btnBuyNow) {
                text = context.getString(
                    if (isPackageOwned) R.string.text_package_already_active
                    else R.string.text_buy_now
                )
                isEnabled = !isPackageOwned
                // The listener field is read when the click happens, so a callback set after
                // binding still applies; while no callback is set, clicks do nothing.
                setOnClickListener {
                    onBuyClickListener?.invoke(data)
                }
            }
            binding.tvOpenDetail.setOnClickListener {
                onBenefitClickListener?.invoke(data.name)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPremiumPackageDynamicBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return premiums.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = premiums[position]
        holder.bind(data)
    }

    fun setData(newPremiums: List<PremiumPackageResponse>) {
        val result = DiffUtil.calculateDiff(DiffUtilAdapter(premiums, newPremiums))
        this.premiums = newPremiums
        result.dispatchUpdatesTo(this)
    }

    /**
     * Matches the name against each package string in turn. The full and one-year full packages
     * share one description, and an unknown name falls back to showing the raw name.
     */
    private fun setupDescription(
        data: PremiumPackageResponse,
        binding: ItemPremiumPackageDynamicBinding
    ) {
        val context: Context = binding.root.context
        binding.tvPremiumTitle.text = data.longName
        if (data.name == context.getString(R.string.text_package_full_premium) ||
            data.name == context.getString(R.string.text_package_full_premium_1_year)
        ) {
            binding.tvPremiumDescription.text =
                context.getString(R.string.text_package_full_premium_description)
        } else if (data.name == context.getString(R.string.text_package_non_fiction_premium)) {
            binding.tvPremiumDescription.text =
                context.getString(R.string.text_package_non_fiction_premium_description)
        } else if (data.name == context.getString(R.string.text_package_fiction_premium)) {
            binding.tvPremiumDescription.text =
                context.getString(R.string.text_package_fiction_premium_description)
        } else if (data.name == context.getString(R.string.text_package_kids_premium)) {
            binding.tvPremiumDescription.text =
                context.getString(R.string.text_package_kids_premium_description)
        } else {
            binding.tvPremiumDescription.text = data.name
        }
    }

    private var onBuyClickListener: ((PremiumPackageResponse) -> Unit)? = null
    private var onBenefitClickListener: ((String) -> Unit)? = null

    fun setOnBenefitClickListener(listener: (String) -> Unit) {
        onBenefitClickListener = listener
    }

    fun setOnBuyClickListener(listener: (PremiumPackageResponse) -> Unit) {
        onBuyClickListener = listener
    }

}
