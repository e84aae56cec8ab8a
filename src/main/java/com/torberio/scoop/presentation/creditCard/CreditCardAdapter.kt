/*
 * Shows card tokens as data-bound rows and passes taps on a row's card view to the listener given
 * by the owner, which decides whether to buy or delete. The whole list is replaced at once through
 * setCreditCardList.
 */
package com.torberio.scoop.presentation.creditCard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.data.remote.model.payment.Token
import com.torberio.scoop.databinding.ItemCreditCardBinding

class CreditCardAdapter(val listener: (token: Token) -> Unit) :
    RecyclerView.Adapter<CreditCardAdapter.ViewHolder>() {

    private var tokens: List<Token> = listOf()

    fun setCreditCardList(tokens: List<Token>) {
        this.tokens = tokens
        // Redraws every row. There is no diffing, so any replacement list, even an identical one,
        // rebinds all items.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCreditCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return tokens.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = tokens[position]
        holder.bind(item)
        // The click listener is reattached on every bind so it captures the item now at this
        // position, not one from a recycled row.
        holder.cvCreditCard?.setOnClickListener { listener(item) }
    }

    class ViewHolder(val binding: ItemCreditCardBinding) : RecyclerView.ViewHolder(binding.root) {
        val cvCreditCard: CardView =
            binding.cvCreditCard

        fun bind(token: Token) {
            binding.token = token
            // Applies the binding at once so a recycled row doesn't briefly show the previous
            // card.
            binding.executePendingBindings()
        }
    }
}
