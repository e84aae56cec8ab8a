/*
 * Shows a list of partners in a RecyclerView and passes taps on each row's connect text to the
 * caller's OnConnectClicked. The owner calls clearPartners and then setPartners to replace the
 * list, and each row is filled through its data binding.
 */
package com.torberio.scoop.presentation.linkedAccount

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.data.remote.model.partner.Partner
import com.torberio.scoop.databinding.ItemLinkedAccountBinding

class LinkedAccountAdapter(
    private val onConnectClicked: OnConnectClicked
) : RecyclerView.Adapter<LinkedAccountAdapter.LinkedAccountViewHolder>() {

    private val partners = mutableListOf<Partner>()

    /**
     * The list is emptied without a notify call, so the rows on screen only change when the next
     * setPartners call runs notifyDataSetChanged.
     */
    fun clearPartners() {
        partners.clear()
    }

    fun setPartners(partnerList: List<Partner>) {
        // New partners are appended, so the old entries stay unless clearPartners ran first.
        partners.addAll(partnerList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): LinkedAccountViewHolder {
        val binding = DataBindingUtil.inflate<ItemLinkedAccountBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_linked_account,
            parent,
            false
        )
        return LinkedAccountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LinkedAccountViewHolder, position: Int) {
        val partner = partners[position]
        holder.bindData(partner)

        // Holders are reused, so the listener is set again on every bind and sends the partner at
        // this position. If the layout has no such view, the safe call skips it.
        holder.tvConnect?.setOnClickListener {
            onConnectClicked.onClick(partner)
        }
    }

    override fun getItemCount(): Int = partners.size

    class LinkedAccountViewHolder(
        private val binding: ItemLinkedAccountBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(partner: Partner) {
            // 12 is the generated binding variable id for the partner
            binding.setVariable(12, partner)
            // The binding is applied at once, so a reused row does not show the previous partner
            // for a frame.
            binding.executePendingBindings()
        }

        /**
         * The value is null when the inflated layout has no view with this id.
         */
        val tvConnect: TextView? = binding.root.findViewById(R.id.tv_connect_account)
    }

    interface OnConnectClicked {
        fun onClick(partner: Partner)
    }
}
