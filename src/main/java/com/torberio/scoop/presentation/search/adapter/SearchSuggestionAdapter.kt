/*
 * Shows search suggestion texts in one of two row styles picked by the constructor value content.
 * SEARCH_POPULAR_CONTENT shows a search icon with no end icon, and SEARCH_RECOMMENDATION_CONTENT
 * adds a copy icon at the end. Data enters through setData, which diffs against the current list,
 * or through clear, which empties it. Rows read the stored click and copy callbacks when tapped,
 * so setting them late still takes effect. A tap on the row and a tap on the copy icon both pass
 * the suggestion text, each to its own callback.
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
import com.torberio.scoop.data.remote.responses.search.SearchSuggestionsResponse
import com.torberio.scoop.databinding.ItemTextSearchBinding
import com.torberio.scoop.presentation.utils.recyclerView.DiffUtilAdapter

class SearchSuggestionAdapter(
    private val content: Int
) : RecyclerView.Adapter<SearchSuggestionAdapter.ViewHolder>() {

    private var suggestions: List<SearchSuggestionsResponse> = emptyList()
    private var onContentClickListener: ((String) -> Unit)? = null
    private var onCopyListener: ((String) -> Unit)? = null

    companion object {
        const val SEARCH_POPULAR_CONTENT = 2
        const val SEARCH_RECOMMENDATION_CONTENT = 3
    }

    inner class ViewHolder(private val binding: ItemTextSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SearchSuggestionsResponse) {
            binding.apply {
                tvTitleSearch.text = data.suggestions
                // Example: an adapter built with 3 shows the copy icon and wires its click, while
                // one built with 2 hides the end icon.
                when (content) {
                    SEARCH_POPULAR_CONTENT -> {
                        ivDrawableStart.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_search_blue))
                        ivDrawableStart.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.gray_secondary), PorterDuff.Mode.MULTIPLY)
                        ivDrawableEnd.visibility = View.GONE
                    }
                    SEARCH_RECOMMENDATION_CONTENT -> {
                        ivDrawableEnd.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_search_copy))
                        ivDrawableStart.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_search_blue))
                        ivDrawableStart.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.gray_secondary), PorterDuff.Mode.MULTIPLY)
                        ivDrawableEnd.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.gray_secondary), PorterDuff.Mode.MULTIPLY)
                        ivDrawableEnd.visibility = View.VISIBLE
                        ivDrawableEnd.setOnClickListener {
                            onCopyListener?.invoke(data.suggestions)
                        }
                    }
                }

                root.setOnClickListener {
                    onContentClickListener?.invoke(data.suggestions)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemTextSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = suggestions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(suggestions[position])
    }

    fun setData(newSuggestions: List<SearchSuggestionsResponse>) {
        // Diffed against the old list first, then swapped before dispatch so RecyclerView reads
        // the new size and items during the updates.
        val diffResult = DiffUtil.calculateDiff(DiffUtilAdapter(suggestions, newSuggestions))
        suggestions = newSuggestions
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Empties the list without a diff, so every visible row is dropped at once rather than
     * animated out.
     */
    fun clear() {
        suggestions = emptyList()
        notifyDataSetChanged()
    }

    fun setOnContentClickListener(listener: (String) -> Unit) {
        onContentClickListener = listener
    }

    fun setOnCopyListener(listener: (String) -> Unit) {
        onCopyListener = listener
    }
}
