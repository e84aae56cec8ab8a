package com.torberio.scoop.presentation.utils.recyclerView

import androidx.recyclerview.widget.DiffUtil

/** Diff of two lists for the adapters' setData: items that are equal count as the same item with the same content. */
class DiffUtilAdapter<T>(private val old: List<T>, private val new: List<T>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition] == new[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition] == new[newItemPosition]
}
