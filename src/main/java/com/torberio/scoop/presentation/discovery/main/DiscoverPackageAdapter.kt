/*
 * Shows discovery packages as a list of image items and reports a tapped item through one
 * callback. DiffUtil matches items by slug and compares their contents with equals. Each view
 * holder copies the callback when it is created, so setOnClickItemPackage must run before the list
 * creates holders.
 */
package com.torberio.scoop.presentation.discovery.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.domain.model.discovery.DiscoverPackage
import com.torberio.scoop.presentation.databinding.ItemDiscoverPackageBinding
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener

class DiscoverPackageAdapter :
    ListAdapter<DiscoverPackage,RecyclerView.ViewHolder>(Comparator) {

    /**
     * Read only in onCreateViewHolder; while it is null, taps on items do nothing.
     */
    private var onClickItemPackage : ((package_: DiscoverPackage)-> Unit) ?= null



    companion object{
        /**
         * Packages with the same slug count as one item, so a package whose contents changed under
         * the same slug is redrawn in place.
         */
        val Comparator: DiffUtil.ItemCallback<DiscoverPackage> = object : DiffUtil.ItemCallback<DiscoverPackage>(){
            override fun areItemsTheSame(
                oldItem: DiscoverPackage,
                newItem: DiscoverPackage
            ): Boolean {
                return oldItem.slug == newItem.slug
            }

            override fun areContentsTheSame(
                oldItem: DiscoverPackage,
                newItem: DiscoverPackage
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDiscoverPackageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Passes the callback's current value, so a later setter call does not reach this holder.
        return PackageViewHolder(binding,onClickItemPackage)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates PackageViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PackageViewHolder).bind(getItem(position))
    }


    fun setOnClickItemPackage(item : ((package_: DiscoverPackage)-> Unit)){
        onClickItemPackage = item
    }

    class PackageViewHolder(
        private val binding : ItemDiscoverPackageBinding,
        private val onClickItemPackage : ((package_: DiscoverPackage)-> Unit)?
        ):RecyclerView.ViewHolder(binding.root){
        fun bind(item : DiscoverPackage){
            // imageThumbnail is used as a drawable resource id.
            binding.ivPackage.setImageDrawable(
                ContextCompat.getDrawable(binding.ivPackage.context,item.imageThumbnail)
            )

               // The listener is set again on every bind, so a recycled holder reports its current
               // item rather than the one it showed before.
               binding.ivPackage.setAnimatedOnClickListener {
                   onClickItemPackage?.invoke(item)
               }

        }
    }
}
