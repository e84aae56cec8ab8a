/*
 * Shows subscriptions in a RecyclerView and passes the tapped row's subscription to the listener
 * given at construction. addItems and clearItems change the backing list and rebind every row, and
 * each bind wires the row's click handler and hands the item to the row's data-binding layout.
 */
package com.torberio.scoop.presentation.activeSubscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.data.remote.model.subscription.Subscription
import com.torberio.scoop.databinding.ItemActiveSubscriptionBinding

class ActiveSubscriptionAdapter(val listener: (Subscription) -> Unit) : RecyclerView.Adapter<ActiveSubscriptionAdapter.ActiveSubscriptionViewHolder>() {

    private val subscriptions = arrayListOf<Subscription>()

    /**
     * Appends to the items already held instead of replacing them, so a caller wanting a fresh
     * list calls clearItems first.
     */
    fun addItems(subscriptions: List<Subscription>) {
        this.subscriptions.addAll(subscriptions)
        notifyDataSetChanged()
    }

    fun clearItems() {
        subscriptions.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveSubscriptionViewHolder {
        val binding = ItemActiveSubscriptionBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return ActiveSubscriptionViewHolder(binding)
    }


    override fun getItemCount() = subscriptions.size

    override fun onBindViewHolder(holder: ActiveSubscriptionViewHolder, position: Int) {
        val subscription = subscriptions[position]
        // Set again on every bind so a recycled row reports its current item; if the layout lacks
        // that id, the row gets no click handler.
        holder.layoutActiveSubscription?.setOnClickListener { listener.invoke(subscription) }
        holder.bind(subscription)
    }

    class ActiveSubscriptionViewHolder(val binding: ItemActiveSubscriptionBinding) : RecyclerView.ViewHolder(binding.root) {

        val layoutActiveSubscription = binding.root.findViewById<ConstraintLayout?>(R.id.layout_active_subscription)

        fun bind(subscription: Subscription) {
            binding.subscription = subscription
            binding.executePendingBindings()
        }
    }
}
