/*
 * Renders a paged list of owned premium subscriptions in a RecyclerView. Paging supplies the items
 * and SubscriptionComparator decides which rows changed. Each ViewHolder colors a status badge and
 * sets the title, end date and duration. Only rows whose status is the active constant get a click
 * handler. That handler passes the offer name to the listener set through
 * setOnContentClickListener, and the listener is read when a row is tapped, so it may be set after
 * binding.
 */
package com.torberio.scoop.presentation.profile.subscription.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.data.remote.responses.detailProduct.premium.OwnedPremiumActiveResponse
import com.torberio.scoop.databinding.ItemSubscriptionBinding
import com.torberio.scoop.presentation.utils.appextensions.emptyString
import com.torberio.scoop.presentation.utils.appextensions.getDateWithServerTimeStamp
import com.torberio.scoop.presentation.utils.appextensions.getStringTimeStampWithDate

class SubscriptionPagerAdapter : PagingDataAdapter<OwnedPremiumActiveResponse, SubscriptionPagerAdapter.ViewHolder>(
    SubscriptionComparator
) {

    /**
     * Null until setOnContentClickListener is called, so until then taps on active rows do
     * nothing.
     */
    private var onContentClickListener: ((String?) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subscriptionItem = getItem(position)
        // getItem returns null for placeholder positions, and such holders are not rebound, so
        // they keep whatever they last showed.
        if (subscriptionItem != null)
            holder.bind(subscriptionItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSubscriptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(private val binding: ItemSubscriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: OwnedPremiumActiveResponse) {
            binding.apply {
                // Holders are recycled, so the click handler and clickability left by an earlier
                // active row are cleared first; setting a listener again below makes the view
                // clickable.
                root.setOnClickListener(null)
                root.isClickable = false
                // This is an exact, case-sensitive string match; any status other than the two
                // constants falls to the red else branch.
                when (data.buffetStatus) {
                    ACTIVE -> {
                        containerOrderStatus.setCardBackgroundColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.status_green_bg
                            )
                        )
                        tvSubscriptionStatus.setTextColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.status_green_txt
                            )
                        )

                        tvSubscriptionStatus.text = root.context.getString(R.string.text_active)

                        root.setOnClickListener {
                            onContentClickListener?.invoke(data.offerBuffet.offers.name)
                        }
                    }
                    EXPIRED -> {
                        containerOrderStatus.setCardBackgroundColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.status_red_bg
                            )
                        )
                        tvSubscriptionStatus.setTextColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.status_red_txt
                            )
                        )

                        tvSubscriptionStatus.text = root.context.getString(R.string.text_expired)
                    }
                    else -> {
                        containerOrderStatus.setCardBackgroundColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.status_red_bg
                            )
                        )
                        tvSubscriptionStatus.setTextColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.status_red_txt
                            )
                        )

                        // Shows the raw status with its first character upper-cased, so "pending"
                        // becomes "Pending"; an empty status stays empty.
                        tvSubscriptionStatus.text = data.buffetStatus.replaceFirstChar {
                            it.uppercase()
                        }
                    }
                }

                tvSubscriptionTitle.text = data.offerBuffet.offers.name

                // The server value may come with or without milliseconds, so the pattern is chosen
                // by whether it contains a dot; a null result leaves the end date blank.
                val validTo = data.validTo.getDateWithServerTimeStamp(
                    if (data.validTo.contains("."))
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    else
                        "yyyy-MM-dd'T'HH:mm:ss'Z'"
                )

                tvUpTo.text = validTo?.getStringTimeStampWithDate()

                // A suffix is added only when the duration equals one of two string resources; any
                // other value gets an empty suffix.
                val duration = when (data.offerBuffet.buffetDuration) {
                    root.context.getString(R.string.text_package_30_days),
                    root.context.getString(R.string.text_package_365_days) -> root.context.getString(
                        R.string.text_day
                    )

                    else -> emptyString()
                }

                // Keeps the text before the first space, so "30 X" gives "30" plus the suffix. A
                // value without a space is kept whole, and with an empty suffix a trailing space
                // remains.
                tvDuration.text = "${data.offerBuffet.buffetDuration.substringBefore(" ")} $duration"
            }
        }
    }

    /**
     * These are the status values that bind compares against buffetStatus.
     */
    private companion object {
        @Deprecated(message = "")
        const val ACTIVE = "active"
        @Deprecated(message = "")
        const val EXPIRED = "expired"
    }

    /**
     * Rows count as the same item when their ids match, and they are redrawn only when equals
     * reports a difference.
     */
    private object SubscriptionComparator : DiffUtil.ItemCallback<OwnedPremiumActiveResponse>() {
        override fun areItemsTheSame(
            oldItem: OwnedPremiumActiveResponse,
            newItem: OwnedPremiumActiveResponse
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: OwnedPremiumActiveResponse,
            newItem: OwnedPremiumActiveResponse
        ): Boolean {
            return oldItem == newItem
        }
    }

    fun setOnContentClickListener(listener: (String?) -> Unit) {
        onContentClickListener = listener
    }
}
