/*
 * Binds each banner of the held BannerItem into a card inflated from item_banner, loads its image
 * through GlideImageLoader and forwards taps to the registered listener with the position, the
 * banner and the image view. setItems swaps the whole item and redraws every row. getItemCount and
 * onBindViewHolder read the same bannerList, so binding stays within the counted rows.
 */
package com.torberio.scoop.presentation.store

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.data.remote.model.banner.BannerItem
import com.torberio.scoop.data.remote.model.content.Banner
import com.torberio.scoop.presentation.viewholder.BannerViewHolder
import com.torberio.scoop.util.image.GlideImageLoader

/**
 * Banner row of the store: one card per banner of bannerItem, reporting taps with the position.
 */
open class BannerAdapter(
        private var bannerItem: BannerItem? = null) : RecyclerView.Adapter<BannerViewHolder>() {

    /**
     * Null until setOnItemClickListener runs, so taps before that do nothing.
     */
    private var clickListener: OnItemClickListener? = null

    fun setItems(bannerItem: BannerItem?) {
        this.bannerItem = bannerItem
        // Whole-set refresh with no diff: every visible row is bound again.
        this.notifyDataSetChanged()
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.clickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Positions come from getItemCount, so this index lies inside the list last set.
        val banner = this.bannerItem?.bannerList?.get(position)
        // A missing banner or image URL passes an empty string to the loader.
        GlideImageLoader().load(AppDelegate.getCurrentActivity(), holder.imgBanner, banner?.imgUrl ?: "")
        holder.cardBanner.setOnClickListener {
            // The position is captured at bind time, so a tap reports the index the row had when
            // it was last bound.
            clickListener?.onItemClicked(position, banner, holder.imgBanner)
        }
    }

    override fun getItemCount(): Int {
        // A missing item or a missing list both count as zero rows.
        return this.bannerItem?.bannerList?.size ?: 0
    }

    interface OnItemClickListener {
        fun onItemClicked(index: Int, banner: Banner?, imageView: ImageView?)
    }
}
