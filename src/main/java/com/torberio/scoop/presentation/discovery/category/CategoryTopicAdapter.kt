/*
 * Shows a list of category topics, each row displaying the topic name and reporting taps through
 * one callback. ListAdapter diffs each submitted list with Comparator, matching rows by id and
 * redrawing a row when the topic's equals result changes. The callback is handed to each holder
 * when the holder is created, so setOnTopicClicked has to be called before the list first creates
 * its rows.
 */
package com.torberio.scoop.presentation.discovery.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.domain.model.category.CategoryTopic
import com.torberio.scoop.presentation.databinding.ItemCategoryTopicBinding
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener

class CategoryTopicAdapter: ListAdapter<CategoryTopic, RecyclerView.ViewHolder>(Comparator) {

    /**
     * Stays null until setOnTopicClicked runs, and holders created while it is null keep that null
     * and never report taps.
     */
    private var onTopicClicked: ((CategoryTopic) -> Unit)? = null

    companion object {

        val Comparator = object : DiffUtil.ItemCallback<CategoryTopic>() {
            // Topics with the same id count as the same row, so a topic renamed under an unchanged
            // id is updated in place rather than removed and inserted again.
            override fun areItemsTheSame(oldItem: CategoryTopic, newItem: CategoryTopic): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CategoryTopic, newItem: CategoryTopic): Boolean {
                return oldItem == newItem
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryViewHolder(
            binding = ItemCategoryTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onTopicClicked = onTopicClicked
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CategoryViewHolder
        viewHolder.bind(getItem(position))
    }

    fun setOnTopicClicked(topic: (categoryTopic: CategoryTopic) -> Unit) {
        this.onTopicClicked = topic
    }

    class CategoryViewHolder(
        private val binding: ItemCategoryTopicBinding,
        private val onTopicClicked: ((CategoryTopic) -> Unit)?
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CategoryTopic) {
            binding.tvValue.text = item.name

            binding.root.setAnimatedOnClickListener { onTopicClicked?.invoke(item) }
        }
    }
}
