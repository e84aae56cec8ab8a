/*
 * Shows search results as a list of tappable rows. Each row joins the text before the match, the
 * match itself and the text after it into one line. setData diffs the old list against the new
 * one, stores the new list, then dispatches the changes. A tap hands that row's result to the
 * callback given to setOnContentsClickListener.
 */
package com.torberio.scoop.presentation.telnetroReader.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.databinding.ItemSearchReaderBinding
import com.torberio.scoop.presentation.utils.recyclerView.DiffUtilAdapter
import com.telnetro.readingsystem.base.SearchResultItem

class ReaderSearchAdapter : RecyclerView.Adapter<ReaderSearchAdapter.ViewHolder>(){
    inner class ViewHolder(private val binding: ItemSearchReaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(result: SearchResultItem){
            binding.tvSearchReader.apply {
                // Parts are joined with single spaces and "..." is always appended, so before
                // "the", match "cat" and after "sat" show as "the cat sat...".
                val copySearchResultItem = result.textBefore + " " + result.matchingText + " " + result.textAfter + "..."
                text = copySearchResultItem
                // Row colours alternate by zero-based adapter position at bind time: rows 0, 2, 4
                // get grayBackground and rows 1, 3, 5 get white.
                if (bindingAdapterPosition%2==0){
                    binding.containerLayout.background = ContextCompat.getDrawable(binding.root.context,R.color.grayBackground)
                }else{
                    binding.containerLayout.background = ContextCompat.getDrawable(binding.root.context,R.color.white)
                }
            }
            binding.root.setOnClickListener {
                // The listener is read when the tap happens, so a callback registered after
                // binding still applies; with none set the tap does nothing.
                onContentsClickListener?.invoke(result)
            }
        }
    }

    private var onContentsClickListener: ((SearchResultItem)->Unit)? = null

    private var resultQuery = listOf<SearchResultItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSearchReaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(resultQuery[position])
    }

    override fun getItemCount(): Int {
        return resultQuery.size
    }

    fun setData(newData: List<SearchResultItem>){
        // The diff needs the old list, so it is computed before resultQuery is replaced;
        // dispatching afterwards means getItemCount already reports the new size when RecyclerView
        // applies the changes.
        val diff = DiffUtil.calculateDiff(DiffUtilAdapter(resultQuery,newData))
        resultQuery = newData
        diff.dispatchUpdatesTo(this)
    }


    fun setOnContentsClickListener(listener: (SearchResultItem)-> Unit){
        this.onContentsClickListener = listener
    }
}
