/*
 * Lists the stores in a StoreItem's storeList as rows with a cover image and title, and passes
 * taps to an optional listener along with the tapped row's image view. A null item or list gives
 * zero rows, and setItems swaps the data and redraws every row.
 */
package com.torberio.scoop.presentation.offer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.data.remote.model.content.Store
import com.torberio.scoop.data.remote.model.item.StoreItem
import com.torberio.scoop.presentation.viewholder.OfferViewHolder
import com.torberio.scoop.util.image.GlideImageLoader

open class OfferAdapter(
        private var offerItem: StoreItem? = null) : RecyclerView.Adapter<OfferViewHolder>() {

    private var clickListener: OnItemClickListener? = null

    /**
     * Replaces the whole data set and refreshes every row, with no per-item diffing.
     */
    fun setItems(offerItem: StoreItem?) {
        this.offerItem = offerItem
        this.notifyDataSetChanged()
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.clickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_offer, parent, false)
        return OfferViewHolder(view)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        // Positions index storeList directly, because getItemCount reports that list's size.
        val offer = this.offerItem?.storeList?.get(position)
        // Loads through the current activity; a missing URL is passed as an empty string.
        GlideImageLoader().load(AppDelegate.getCurrentActivity(), holder.imgCover, offer?.imgUrl ?: "")
        holder.txtTitle.text = offer?.title ?: ""

        // The listener is read at click time, so one set after binding still gets the tap; a null
        // offer is passed as a default Store.
        holder.containerOffer.setOnClickListener {
            clickListener?.onItemClicked(
                    offer ?: Store(), holder.imgCover)
        }

    }

    override fun getItemCount(): Int {
        // Zero when either the item or its storeList is null.
        return this.offerItem?.storeList?.size ?: 0
    }

    interface OnItemClickListener {
        fun onItemClicked(offer: Store, imageView: ImageView)
    }
}
