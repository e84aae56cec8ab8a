/*
 * A RecyclerView list adapter for order lines. Rows are inflated from ItemOrderHistoryBinding, and
 * each bound row shows the line's thumbnail and name. List updates are diffed with
 * OrderLineDiffCallback.INSTANCE.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.databinding.ItemOrderHistoryBinding
import com.torberio.scoop.domain.model.order.OrderLine
import com.torberio.scoop.presentation.uikit.extension.loadThumbnailTransaction

/**
 * The cast to an OrderLine callback is unchecked, so a type mismatch only shows up at runtime when
 * DiffUtil compares items.
 */
class OrderHistoryAdapter :
    ListAdapter<OrderLine, OrderHistoryAdapter.OrderHistoryViewHolder>(
        @Suppress("UNCHECKED_CAST")
        (OrderLineDiffCallback.INSTANCE as DiffUtil.ItemCallback<OrderLine>),
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OrderHistoryViewHolder {
        // Passing false keeps the inflated row detached from parent, because RecyclerView attaches
        // it itself.
        val binding =
            ItemOrderHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return OrderHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: OrderHistoryViewHolder,
        position: Int,
    ) {
        // getItem reads from the list most recently submitted to the adapter, so position must
        // index that list.
        val orderLine = getItem(position)
        holder.binding.apply {
            ivItem.loadThumbnailTransaction(orderLine)
            tvItem.text = orderLine.name
        }
    }

    class OrderHistoryViewHolder(
        val binding: ItemOrderHistoryBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
