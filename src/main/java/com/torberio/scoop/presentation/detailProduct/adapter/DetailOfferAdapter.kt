/*
 * Lists offer packages as selectable cards in a RecyclerView, keeping one checked position that
 * decides the card and text colors. setData swaps in a new list through a diff, and
 * setSelectedOffer moves the selection from outside. A tap moves the selection from inside and
 * reports the chosen offer to the listener set by setOnContentClickListener. Both paths repaint
 * the old and new positions through notifyItemChanged, so only one card stays highlighted.
 */
package com.torberio.scoop.presentation.detailProduct.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.torberio.scoop.R
import com.torberio.scoop.domain.model.detail.DetailProductUiModel.OfferPackageUiModel
import com.torberio.scoop.databinding.ItemDetailOfferBinding
import com.torberio.scoop.presentation.utils.recyclerView.DiffUtilAdapter

class DetailOfferAdapter :
    RecyclerView.Adapter<DetailOfferAdapter.ViewHolder>() {

    private var offersPackages: List<OfferPackageUiModel> = ArrayList()
    private var onContentClickListener: ((OfferPackageUiModel) -> Unit)? = null
    /**
     * Starts at 0, so the first offer shows as selected before any tap; NO_POSITION means no card
     * is highlighted.
     */
    private var checkedItemPosition: Int = 0

    inner class ViewHolder(private val binding: ItemDetailOfferBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(offer: OfferPackageUiModel) {
            if (checkedItemPosition == RecyclerView.NO_POSITION) {
                binding.cardView.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.white))
                binding.tvOfferName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.new_neutral_200))
            } else {
                binding.cardView.setCardBackgroundColor(if (checkedItemPosition == absoluteAdapterPosition) ContextCompat.getColor(binding.root.context, R.color.new_neutral_700) else ContextCompat.getColor(binding.root.context, R.color.white) )
                binding.tvOfferName.setTextColor(if (checkedItemPosition == absoluteAdapterPosition) ContextCompat.getColor(binding.root.context, R.color.white) else ContextCompat.getColor(binding.root.context, R.color.new_neutral_200))
            }

            binding.tvOfferName.text = offer.offerName

            // The tapped card is painted at once. The previous position is then rebound in
            // unselected colors before the index moves, so two cards never stay highlighted.
            binding.root.setOnClickListener {
                binding.cardView.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.new_neutral_700))
                binding.tvOfferName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))

                if (checkedItemPosition != absoluteAdapterPosition) {
                    notifyItemChanged(checkedItemPosition)
                    checkedItemPosition = absoluteAdapterPosition
                }

                onContentClickListener?.invoke(getSelectedOffer())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
        val binding = ItemDetailOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(offersPackages[position])
    }

    override fun getItemCount(): Int {
        return offersPackages.size
    }

    fun setData(newOffers: List<OfferPackageUiModel>) {
        // The diff compares the old list with the new one before the field is replaced, then
        // dispatches inserts, moves and removals to this adapter.
        val diff = DiffUtilAdapter(offersPackages, newOffers)
        val diffResult = DiffUtil.calculateDiff(diff)
        offersPackages = newOffers
        diffResult.dispatchUpdatesTo(this)
    }

    private fun getSelectedOffer() : OfferPackageUiModel {
        // With no checked position the first offer is returned; first() throws
        // NoSuchElementException on an empty list.
        return if (checkedItemPosition != RecyclerView.NO_POSITION) offersPackages[checkedItemPosition]
        else offersPackages.first()
    }

    fun setSelectedOffer(offer: OfferPackageUiModel) {
        val previousPosition = checkedItemPosition
        // indexOfFirst matches on offerId and gives -1, which equals NO_POSITION, when no offer
        // matches; that clears the highlight.
        checkedItemPosition = offersPackages.indexOfFirst { it.offerId == offer.offerId }
        if (previousPosition != RecyclerView.NO_POSITION && previousPosition != checkedItemPosition) {
            notifyItemChanged(previousPosition)
        }
        notifyItemChanged(checkedItemPosition)
    }

    fun setOnContentClickListener(listener: (OfferPackageUiModel) -> Unit) {
        onContentClickListener = listener
    }
}
