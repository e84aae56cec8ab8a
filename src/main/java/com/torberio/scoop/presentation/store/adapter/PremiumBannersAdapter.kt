/*
 * Shows premium package banners in a RecyclerView and passes the tapped banner object to an
 * optional listener. Each image loads with Glide from the media base URL followed by the
 * normal-size image path. Data changes go through setData, which diffs the previous list against
 * the new one and dispatches only the resulting changes.
 */
package com.torberio.scoop.presentation.store.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.data.remote.responses.home.banners.PremiumBannersResponse
import com.torberio.scoop.databinding.ItemPremiumPackageBinding
import com.torberio.scoop.presentation.utils.recyclerView.DiffUtilAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy

class PremiumBannersAdapter: RecyclerView.Adapter<PremiumBannersAdapter.PremiumBannersViewHolder>() {

    private var images = listOf<PremiumBannersResponse>()

    private var onContentClickListener : ((PremiumBannersResponse) -> Unit)? = null

    inner class PremiumBannersViewHolder (private val binding: ItemPremiumPackageBinding) :  RecyclerView.ViewHolder(binding.root){

        fun bind(data : PremiumBannersResponse) {
            // The request runs at high priority and is center-cropped to fill the image view. A
            // product placeholder drawable shows while loading, and no crossfade runs. The request
            // is tied to the item view's context, so it follows that context's lifecycle.
            Glide.with(itemView.context)
                .load(data.mediaBaseUrl + data.imageNormal)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .dontAnimate()
                .placeholder(R.drawable.placeholder_product)
                .centerCrop()
                .into(binding.imageView)

            // With no listener set the tap is a no-op. The field is read at tap time, so a
            // listener set after binding still takes effect.
            binding.root.setOnClickListener {
                onContentClickListener?.invoke(data)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PremiumBannersViewHolder {
        val binding = ItemPremiumPackageBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return PremiumBannersViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: PremiumBannersViewHolder, position: Int) {
        holder.bind(images[position])
    }

    fun setData(newImages: List<PremiumBannersResponse>) {
        // The diff must be computed before images is replaced because DiffUtilAdapter needs both
        // the old and new lists, and dispatchUpdatesTo then triggers reads of the new list.
        val diffUtil = DiffUtil.calculateDiff(DiffUtilAdapter(images, newImages))
        images = newImages
        diffUtil.dispatchUpdatesTo(this)
    }

    fun setOnContentClickListener(listener: (PremiumBannersResponse) -> Unit) {
        onContentClickListener = listener
    }

}
