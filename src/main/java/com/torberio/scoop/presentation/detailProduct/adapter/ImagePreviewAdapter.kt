/*
 * Shows product preview images in a RecyclerView, loading each URL with Glide and reporting taps
 * as an index. setData replaces the list through a diff. isAudioSummaryAvailable is read at bind
 * time, so a change shows only on items that are bound again.
 */
package com.torberio.scoop.presentation.detailProduct.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.torberio.scoop.R
import com.torberio.scoop.databinding.ItemDetailImagePreviewBinding
import com.torberio.scoop.presentation.utils.recyclerView.DiffUtilAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ImagePreviewAdapter :
    RecyclerView.Adapter<ImagePreviewAdapter.ViewHolder>() {

    private var images: List<String> = ArrayList()
    private var onContentClickListener: ((Int) -> Unit)? = null
    /** Audio summary covers take the audio placeholder while loading or on failure. */
    var isAudioSummaryAvailable: Boolean = false

    inner class ViewHolder(private val binding: ItemDetailImagePreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(image: String) {
            val placeholder = if (isAudioSummaryAvailable) R.drawable.img_product_placeholder_new else R.drawable.placeholder_product
            Glide.with(binding.ivPreview)
                .load(image)
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivPreview)

            binding.root.setOnClickListener {
                // The index comes from indexOf on the current list, so duplicate URLs report the
                // first match, and a URL no longer present gives -1.
                onContentClickListener?.invoke(images.indexOf(image))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
        val binding = ItemDetailImagePreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(images[position])
    }

    override fun getItemCount(): Int {
        return images.size
    }

    fun setData(newImages: List<String>) {
        // The old and new lists are diffed before the field is swapped, so updates are dispatched
        // against the previous contents.
        val diff = DiffUtilAdapter(images, newImages)
        val diffResult = DiffUtil.calculateDiff(diff)
        images = newImages
        diffResult.dispatchUpdatesTo(this)
    }

    fun setOnContentClickListener(listener: (Int) -> Unit) {
        onContentClickListener = listener
    }
}
