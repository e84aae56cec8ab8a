/*
 * Binds paged transaction history rows into a RecyclerView. Paging delivers NewTransaction items,
 * and TransactionComparator decides which rows changed. onCreateViewHolder inflates the shared
 * pending transaction row, and ViewHolder.bind fills it with the order number, the reformatted
 * date, the first order line, the amount, the gateway and a status badge. The badge color comes
 * from matching the status text against fixed strings. The formatters and status strings live in
 * the companion and are shared by every holder. A callback registered through setOnCopyListener
 * receives the row's transaction when its copy icon is tapped.
 */
package com.torberio.scoop.presentation.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.data.remote.model.payment.newPayment.NewTransaction
import com.torberio.scoop.databinding.ItemPendingTransactionBinding
import com.torberio.scoop.util.data.Formatter
import com.bumptech.glide.Glide
import java.text.ParseException
import java.text.SimpleDateFormat

class HistoryTransactionPagerAdapter : PagingDataAdapter<NewTransaction, HistoryTransactionPagerAdapter.ViewHolder>(TransactionComparator) {
    /**
     * Null until setOnCopyListener is called, so taps before then do nothing. It is read at tap
     * time, so rows bound earlier still pick up a listener set later.
     */
    private var onCopyClickListener: ((NewTransaction) -> Unit)? = null

    inner class ViewHolder(val binding : ItemPendingTransactionBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind (transaction: NewTransaction){
            binding.apply {
                // The row shares the pending transaction layout; its check button has no job here.
                btnCheck.visibility = View.GONE
                tvOrderNumber.text = transaction.orderNumber
                try {
                    // Turns a yyyy-MM-dd HH:mm:ss timestamp into dd MMM yyyy | HH:mm. Seconds are
                    // dropped, and the month becomes a short name in the default locale. If
                    // parsing fails, the date text is left as it was.
                    tvPurchaseDate.text = toFormat.format(from.parse(transaction.created)!!)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // The title and the cover image both come from the first order line, so each
                // transaction is expected to carry at least one.
                tvBookTitle.text = transaction.orderLines[0].offer.name
                // The currency code is uppercased before formatting, and the amount is passed in
                // its string form.
                tvTotalPayment.text = Formatter.currencyFromString(transaction.currency.uppercase(), transaction.finalAmount.toString())
                tvStatusOrder.text = transaction.orderStatus
                tvPaymentType.text = transaction.payment.paymentGatewayName
                Glide.with(root.context)
                    .load(transaction.orderLines[0].image)
                    .thumbnail(0.5F)
                    .into(ivBook)
                // The status text must match one of these exactly, including case. Complete is
                // green; error, cancelled and expired are red; waiting, in process and any
                // unrecognized status are yellow. Every branch sets both colors, so a recycled row
                // never keeps the previous item's badge.
                when(transaction.orderStatus){
                    PAYMENT_SUCCESS -> {
                        cardStatus.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.status_green_bg))
                        tvStatusOrder.setTextColor(ContextCompat.getColor(root.context, R.color.status_green_txt))
                    }
                    PAYMENT_ERROR -> {
                        cardStatus.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.status_red_bg))
                        tvStatusOrder.setTextColor(ContextCompat.getColor(root.context, R.color.status_red_txt))
                    }
                    PAYMENT_WAITING -> {
                        cardStatus.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.status_yellow_bg))
                        tvStatusOrder.setTextColor(ContextCompat.getColor(root.context, R.color.status_yellow_txt))
                    }
                    PAYMENT_CANCELLED -> {
                        cardStatus.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.status_red_bg))
                        tvStatusOrder.setTextColor(ContextCompat.getColor(root.context, R.color.status_red_txt))
                    }
                    PAYMENT_PROCESS -> {
                        cardStatus.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.status_yellow_bg))
                        tvStatusOrder.setTextColor(ContextCompat.getColor(root.context, R.color.status_yellow_txt))
                    }
                    PAYMENT_EXPIRED -> {
                        cardStatus.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.status_red_bg))
                        tvStatusOrder.setTextColor(ContextCompat.getColor(root.context, R.color.status_red_txt))
                    }
                    else -> {
                        cardStatus.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.status_yellow_bg))
                        tvStatusOrder.setTextColor(ContextCompat.getColor(root.context, R.color.status_yellow_txt))
                    }
                }
                // The listener is set again on every bind, so a click reports the transaction this
                // recycled row currently shows.
                ivCopy.setOnClickListener {
                    onCopyClickListener?.invoke(transaction)
                }
            }
        }
    }

    /**
     * Rows count as the same item when orderId matches. Contents are compared with equals, so a
     * change to any compared field redraws the row.
     */
    object TransactionComparator : DiffUtil.ItemCallback<NewTransaction>(){
        override fun areItemsTheSame(oldItem: NewTransaction, newItem: NewTransaction): Boolean {
            return oldItem.orderId == newItem.orderId
        }

        override fun areContentsTheSame(oldItem: NewTransaction, newItem: NewTransaction): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder position, and in that case the holder is not
        // rebound.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ItemPendingTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
    fun setOnCopyListener(listener: (NewTransaction) -> Unit){
        onCopyClickListener = listener}

    /**
     * One pair of formatters and the status strings that drive the badge colors, shared by all
     * holders. orderStatus values must equal these strings for their colors to apply.
     */
    @Deprecated("It is hardcoded but will need as the string value")
    private companion object {
        @Deprecated("It is hardcoded")
        val from = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        @Deprecated("It is hardcoded")
        val toFormat = SimpleDateFormat("dd MMM yyyy | HH:mm")
        @Deprecated("It is hardcoded")
        const val PAYMENT_ERROR = "Payment Error"
        @Deprecated("It is hardcoded")
        const val PAYMENT_SUCCESS = "Order Complete"
        @Deprecated("It is hardcoded")
        const val PAYMENT_WAITING = "Waiting For Payment"
        @Deprecated("It is hardcoded")
        const val PAYMENT_CANCELLED = "Order Cancelled"
        @Deprecated("It is hardcoded")
        const val PAYMENT_PROCESS = "Payment In Process"
        @Deprecated("It is hardcoded")
        const val PAYMENT_EXPIRED = "Expired Order"
    }
}
