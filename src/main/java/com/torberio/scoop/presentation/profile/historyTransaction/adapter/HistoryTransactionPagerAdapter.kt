/*
 * Binds paged order-history responses to list rows, using TransactionComparator to decide which
 * rows move or rebind when new paging data arrives. For each row, ViewHolder.bind fills the text
 * fields, reformats the creation date, and calls setupStatusOrder to colour the status label. It
 * also shows the verify label only for qualifying orders. The two click callbacks live in
 * adapter-level nullable fields set through the setters. Rows read these fields when a click
 * happens, so the setters can be called before or after rows are bound.
 */
package com.torberio.scoop.presentation.profile.historyTransaction.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.torberio.scoop.R
import com.torberio.scoop.core.extensions.toFormattedCurrency
import com.torberio.scoop.data.remote.responses.transaction.HistoryTransactionResponse
import com.torberio.scoop.databinding.ItemHistoryTransactionBinding
import com.torberio.scoop.presentation.utils.appextensions.DATE_AFTER_FORMATTED
import com.torberio.scoop.presentation.utils.appextensions.DATE_FROM_SERVER_FORMAT

import java.text.ParseException

class HistoryTransactionPagerAdapter :
    PagingDataAdapter<HistoryTransactionResponse, HistoryTransactionPagerAdapter.ViewHolder>(
        TransactionComparator
    ) {

    /**
     * Declared inner so bind can reach the adapter's listener fields and setupStatusOrder.
     */
    inner class ViewHolder(val binding: ItemHistoryTransactionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(data: HistoryTransactionResponse) = with(binding) {
            // The name comes from the first order line's offer only. An empty orderLines or a null
            // offer leaves the text empty.
            tvItemName.text = data.orderLines.firstOrNull()?.offer?.name
            // The creation date is parsed with the server pattern and re-formatted. If parsing
            // throws ParseException, the raw created string is shown unchanged.
            tvDateTime.text = try {
                DATE_FROM_SERVER_FORMAT.parse(data.created)?.let {
                    DATE_AFTER_FORMATTED.format(it)
                }
            } catch (e: ParseException) {
                data.created
            }

            tvOrderNumber.text = data.orderNumber

            tvStatus.text = data.orderStatus

            // "IDR", matched ignoring case, shows as "Rp"; any other code is shown as it is.
            tvTotalValue.text = data.finalAmount.toFormattedCurrency(data.currency)

            tvSourcePayment.text = data.payment.paymentGatewayName

            // This must run on every bind because holders are recycled, so the previous row's tint
            // and text colour would otherwise remain.
            setupStatusOrder(data.orderStatus, binding)

            // The divider is hidden exactly when the verify label is, so the two stay in step.
            tvValidatePayment.isVisible = showVerifyTransactionButton(data)

            divider.isGone = !showVerifyTransactionButton(data)

            // The listener is looked up at click time, not bind time. With no listener set, a tap
            // does nothing. Each bind replaces the click handler, so a recycled row reports its
            // current item.
            root.setOnClickListener {
                onHistoryTransactionClick?.let { click ->
                    click(data)
                }
            }

            // This label is visible only when showVerifyTransactionButton is true, so this
            // callback can fire only for qualifying orders.
            tvValidatePayment.setOnClickListener {
                onVerifyTransaction?.let { click ->
                    click(data)
                }
            }
        }

        // Verification is offered only for pending payments made through gateway 15
        private fun showVerifyTransactionButton(data: HistoryTransactionResponse): Boolean {
            // The status match is exact and case-sensitive. For example, "waiting for payment"
            // with gateway 15 returns false. bind calls this twice per row.
            return setOf("Waiting For Payment", "Payment In Process").contains(data.orderStatus) &&
                    data.payment.paymentGatewayId == 15
        }
    }

    /**
     * Rows keep their identity by orderId. For example, an order whose status changes stays in
     * place and is rebound rather than removed and reinserted.
     */
    object TransactionComparator : DiffUtil.ItemCallback<HistoryTransactionResponse>() {
        override fun areItemsTheSame(
            oldItem: HistoryTransactionResponse,
            newItem: HistoryTransactionResponse
        ): Boolean {
            return oldItem.orderId == newItem.orderId
        }

        override fun areContentsTheSame(
            oldItem: HistoryTransactionResponse,
            newItem: HistoryTransactionResponse
        ): Boolean {
            // Contents are compared with equals, so any difference equals detects triggers a
            // rebind of that row.
            return oldItem == newItem
        }
    }

    /**
     * This stays null until the matching setter is called. Each setter call replaces the previous
     * listener, because only one listener is held.
     */
    private var onHistoryTransactionClick: ((HistoryTransactionResponse) -> Unit)? = null

    private var onVerifyTransaction: ((HistoryTransactionResponse) -> Unit)? = null

    fun setOnHistoryTransactionListener(listener: (HistoryTransactionResponse) -> Unit) {
        onHistoryTransactionClick = listener
    }

    fun setOnVerifyTransactionListener(listener: (HistoryTransactionResponse) -> Unit) {
        onVerifyTransaction = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can return null for a paging placeholder, in which case the holder is left
        // showing whatever it last displayed.
        val item = getItem(position)
        item?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is inflated with attachToParent set to false because RecyclerView attaches item
        // views itself.
        val binding =
            ItemHistoryTransactionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    private fun setupStatusOrder(
        orderStatus: String,
        binding: ItemHistoryTransactionBinding
    ) {
        // Statuses are matched by exact string. Refunded and pending orders share the yellow
        // style, and any unlisted status also falls to yellow in the else branch. For example,
        // "Order Complete" gets green, while "order complete" gets yellow.
        when (orderStatus) {
            "Waiting For Payment", "Payment In Process", "Order Refunded" -> {
                binding.tvStatus.backgroundTintList = ContextCompat.getColorStateList(
                    binding.root.context, R.color.status_yellow_bg
                    )
                binding.tvStatus.setTextColor(ContextCompat.getColor(
                    binding.root.context, R.color.status_yellow_txt
                ))
            }
            "New Order" -> {
                // New orders use a white background with blue text, unlike the paired background
                // and text colours of the other states.
                binding.tvStatus.backgroundTintList = ContextCompat.getColorStateList(
                    binding.root.context, R.color.white
                    )
                binding.tvStatus.setTextColor(ContextCompat.getColor(
                    binding.root.context, R.color.blue_primary
                ))
            }
            "Expired Order", "Order Cancelled", "Order Delivery Offer Error",
            "Order Payment Error", "Payment Error" -> {
                binding.tvStatus.backgroundTintList = ContextCompat.getColorStateList(
                    binding.root.context, R.color.status_red_bg
                    )
                binding.tvStatus.setTextColor(ContextCompat.getColor(
                    binding.root.context, R.color.status_red_txt
                ))
            }
            "Order Complete" -> {
                binding.tvStatus.backgroundTintList = ContextCompat.getColorStateList(
                    binding.root.context, R.color.status_green_bg
                    )
                binding.tvStatus.setTextColor(ContextCompat.getColor(
                    binding.root.context, R.color.status_green_txt
                ))
            }
            else -> {
                binding.tvStatus.backgroundTintList = ContextCompat.getColorStateList(
                    binding.root.context, R.color.status_yellow_bg
                    )
                binding.tvStatus.setTextColor(ContextCompat.getColor(
                    binding.root.context, R.color.status_yellow_txt
                ))
            }
        }
    }


}
