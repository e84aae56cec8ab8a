/*
 * Shows homepage banner images in a RecyclerView. Each image URL is the banner's media base URL
 * followed by its high-resolution image path, and taps pass the banner to a caller-supplied
 * listener. setData diffs the old list against the new one before swapping it in. Bound holders
 * read the shared listener field only on tap, so the listener can be set before or after data
 * arrives.
 */
package com.torberio.scoop.presentation.store.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.data.remote.responses.home.banners.HomepageBannersResponse
import com.torberio.scoop.databinding.ItemCarouselImageBinding
import com.torberio.scoop.presentation.utils.recyclerView.DiffUtilAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class BannersAdapter: RecyclerView.Adapter<BannersAdapter.BannersViewHolder>() {

    /**
     * Backing list, replaced only by setData and read by getItemCount and onBindViewHolder.
     */
    private var images = listOf<HomepageBannersResponse>()

    private var onContentClickListener : ((HomepageBannersResponse) -> Unit)? = null

    inner class BannersViewHolder (private val binding: ItemCarouselImageBinding) :  RecyclerView.ViewHolder(binding.root){

        @SuppressLint("CheckResult")
        fun bind(data : HomepageBannersResponse) {
            // A gray placeholder shows until the image loads, and disk caching of all forms avoids
            // a refetch when a recycled row rebinds the same banner.
            Glide.with(binding.root)
                .load(data.mediaBaseUrl + data.imageHighRes)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.gray_background)
                .into(binding.imageView)

            binding.root.setOnClickListener {
                onContentClickListener?.invoke(data)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannersViewHolder {
        val binding = ItemCarouselImageBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return BannersViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: BannersViewHolder, position: Int) {
        holder.bind(images[position])
    }

    fun setData(newImages: List<HomepageBannersResponse>) {
        // The diff is computed while images still holds the old list. The list is swapped before
        // dispatching because the dispatched notifications make RecyclerView read the new count
        // and items.
        val diffUtil = DiffUtil.calculateDiff(DiffUtilAdapter(images, newImages))
        images = newImages
        diffUtil.dispatchUpdatesTo(this)
    }

    fun setOnContentClickListener(listener: (HomepageBannersResponse) -> Unit) {
        onContentClickListener = listener
    }

}
