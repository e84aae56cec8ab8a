/*
 * Binds each SettingsItem's title and caption into an item_settings row and forwards row taps to
 * one optional listener, which SettingsActivity sets before showing the list.
 */
package com.torberio.scoop.presentation.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torberio.scoop.R
import com.torberio.scoop.data.remote.model.item.SettingsItem
import com.torberio.scoop.presentation.viewholder.SettingsViewHolder

/**
 * One row per settings item; a tap reports the row index.
 */
class SettingsAdapter(private val items: List<SettingsItem>) : RecyclerView.Adapter<SettingsViewHolder>() {

    /**
     * Null until set; taps before then do nothing.
     */
    private var clickListener: OnItemClickListener? = null

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.clickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_settings, parent, false)
        return SettingsViewHolder(view)
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val item = items[position]
        holder.txtSettingsTitle.text = item.title
        holder.txtSettingsCaption.text = item.caption
        // Reads the position at tap time, not the bound position, so a row that has moved reports
        // its current index; a row no longer in the adapter reports -1.
        holder.itemView.setOnClickListener { clickListener?.onItemClicked(holder.adapterPosition) }
    }

    override fun getItemCount(): Int = items.size

    interface OnItemClickListener {
        fun onItemClicked(index: Int)
    }
}
