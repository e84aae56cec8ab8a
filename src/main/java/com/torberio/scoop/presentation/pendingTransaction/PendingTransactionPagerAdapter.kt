/*
 * Shows pending transactions from a paged source as list rows, one row per NewTransaction. The
 * PagingDataAdapter takes each page, TransactionComparator decides which rows moved or changed,
 * and onBindViewHolder hands each loaded item to ViewHolder.bind to fill its views. The two click
 * listeners are nullable fields that the host sets through the setter methods. Each row's buttons
 * read those fields only when tapped, so a listener set after rows are bound still takes effect.
 */
package com.torberio.scoop.presentation.pendingTransaction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.data.remote.model.payment.newPayment.NewTransaction
import com.torberio.scoop.databinding.ItemPendingTransactionBinding
import com.torberio.scoop.util.data.Formatter
import com.bumptech.glide.Glide
import java.text.ParseException
import java.text.SimpleDateFormat

class PendingTransactionPagerAdapter : PagingDataAdapter<NewTransaction, PendingTransactionPagerAdapter.ViewHolder>(TransactionComparator) {

    /**
     * Stays null until setOnContentsClickListener is called, and a tap before then does nothing.
     */
    private var onContentsClickListener : ((NewTransaction) -> Unit)? = null
    private var onCopyClickListener : ((NewTransaction) -> Unit)? = null

    private companion object {
        /**
         * Reads the created timestamp as year-month-day with 24-hour time; toFormat writes it back
         * as day, short month name, year and hour:minute.
         */
        private val from = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        private val toFormat = SimpleDateFormat("dd MMM yyyy | HH:mm")
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for placeholders that have not loaded yet, and such rows are left
        // unbound.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPendingTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding : ItemPendingTransactionBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(transaction: NewTransaction) {
            binding.apply {
                tvOrderNumber.text = transaction.orderNumber
                try {
                    // If parsing fails, the date view keeps whatever text it already held.
                    tvPurchaseDate.text = toFormat.format(from.parse(transaction.created)!!)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // Only the first order line supplies the title here and the cover image below.
                tvBookTitle.text = transaction.orderLines[0].offer.name
                tvTotalPayment.text = Formatter.currencyFromString("Rp","${transaction.finalAmount}")
                tvStatusOrder.text = transaction.orderStatus
                tvPaymentType.text = transaction.payment.paymentGatewayName

                Glide.with(root.context).load(transaction.orderLines[0].image).thumbnail(0.5f).into(ivBook)

                // The check button is shown only when the gateway id is 15. Both branches set
                // visibility because recycled holders keep the state of the row they showed
                // before.
                if (transaction.payment.paymentGatewayId == 15){
                    btnCheck.visibility = View.VISIBLE
                } else{
                    btnCheck.visibility = View.GONE
                }

                btnCheck.setOnClickListener {
                    onContentsClickListener?.invoke(transaction)
                }

                ivCopy.setOnClickListener {
                    onCopyClickListener?.invoke(transaction)
                }

            }
        }

    }

    /**
     * Rows are matched by orderId, and contents are compared with equals, so a change in any
     * compared property rebinds the row.
     */
    object TransactionComparator : DiffUtil.ItemCallback<NewTransaction>() {
        override fun areItemsTheSame(oldItem: NewTransaction, newItem: NewTransaction): Boolean {
            return oldItem.orderId == newItem.orderId
        }

        override fun areContentsTheSame(oldItem: NewTransaction, newItem: NewTransaction): Boolean {
            return oldItem == newItem
        }
    }

    fun setOnContentsClickListener(listener: (NewTransaction) -> Unit) {
        onContentsClickListener = listener
    }
    fun setOnCopyListener(listener: (NewTransaction)-> Unit) {
        onCopyClickListener = listener
    }

}
