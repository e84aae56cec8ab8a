/*
 * Shows a plain list of benefit titles, one text row each. The list starts empty and is replaced
 * through setData, which runs a DiffUtil diff between the old and new lists so only the changed
 * rows are notified.
 */
package com.torberio.scoop.presentation.premium.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.databinding.ItemTextPremiumBenefitBinding
import com.torberio.scoop.presentation.utils.recyclerView.DiffUtilAdapter

class PremiumBenefitAdapter : RecyclerView.Adapter<PremiumBenefitAdapter.ViewHolder>() {

    private var benefits: ArrayList<String> = arrayListOf()

    inner class ViewHolder(private val binding: ItemTextPremiumBenefitBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String) {
            binding.tvTitleBenefit.text = title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemTextPremiumBenefitBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return benefits.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = benefits[position]
        holder.bind(data)
    }

    /**
     * The diff is computed before the field is swapped because it has to read the old list.
     * Updates are dispatched afterwards so the rebinds they trigger read the new list. The given
     * list is stored as is.
     */
    fun setData(newBenefits: ArrayList<String>) {
        val result = DiffUtil.calculateDiff(DiffUtilAdapter(benefits, newBenefits))
        this.benefits = newBenefits
        result.dispatchUpdatesTo(this)
    }

}
