/*
 * Shows a list of saved search-history entries, each row with a history icon, the entry text and a
 * visible end icon. The list lives in histories and is replaced only through setData, which diffs
 * the old list against the new one before swapping them. The two callbacks are stored on the
 * adapter and read by each row at click time, so they take effect whether they are set before or
 * after rows are bound.
 */
package com.torberio.scoop.presentation.search.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.data.local.entity.search.SearchHistoryEntity
import com.torberio.scoop.databinding.ItemTextSearchBinding
import com.torberio.scoop.presentation.utils.recyclerView.DiffUtilAdapter

class SearchHistoryAdapter :
    RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder>() {

    /**
     * Starts empty, so the adapter reports zero rows until setData is called.
     */
    private var histories: List<SearchHistoryEntity> = emptyList()
    private var onContentClickListener: ((String) -> Unit)? = null
    private var onDeleteListener: ((SearchHistoryEntity) -> Unit)? = null

    inner class ViewHolder(private val binding: ItemTextSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SearchHistoryEntity) {
            binding.apply {
                tvTitleSearch.text = data.text
                ivDrawableStart.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_history))
                ivDrawableStart.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.gray_secondary), PorterDuff.Mode.MULTIPLY)
                ivDrawableEnd.visibility = View.VISIBLE
                // The end icon is the delete action and hands back the whole entity, while a tap
                // on the row passes only its text.
                ivDrawableEnd.setOnClickListener {
                    onDeleteListener?.invoke(data)
                }

                root.setOnClickListener {
                    onContentClickListener?.invoke(data.text)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemTextSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = histories.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(histories[position])
    }

    fun setData(newHistories: List<SearchHistoryEntity>) {
        // The diff is computed while histories still holds the old list. histories is swapped
        // before dispatching so that the row count and items RecyclerView reads during the updates
        // come from the new list.
        val diffResult = DiffUtil.calculateDiff(DiffUtilAdapter(histories, newHistories))
        histories = newHistories
        diffResult.dispatchUpdatesTo(this)
    }

    fun setOnContentClickListener(listener: (String) -> Unit) {
        onContentClickListener = listener
    }

    fun setOnDeleteListener(listener: (SearchHistoryEntity) -> Unit) {
        onDeleteListener = listener
    }
}
