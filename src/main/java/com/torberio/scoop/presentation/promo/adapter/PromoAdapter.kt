/*
 * Lists promo banners in a plain RecyclerView adapter that owns its list. setData diffs the
 * current list against the new one with DiffUtilAdapter and dispatches only the changed positions.
 * Each row loads the image from mediaBaseUrl joined to imageNormal and shows the name and a
 * formatted expiry from validTo. Tapping a row passes the whole banner object to the listener.
 */
package com.torberio.scoop.presentation.promo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.data.remote.responses.home.banners.HomepageBannersResponse
import com.torberio.scoop.databinding.ItemPromoBinding
import com.torberio.scoop.presentation.utils.appextensions.getDateWithServerTimeStamp
import com.torberio.scoop.presentation.utils.appextensions.getStringTimeStampWithDate
import com.torberio.scoop.presentation.utils.recyclerView.DiffUtilAdapter
import com.bumptech.glide.Glide

class PromoAdapter : RecyclerView.Adapter<PromoAdapter.BannersViewHolder>() {
    private var onContentClickListener: ((HomepageBannersResponse) -> Unit)? = null

    /**
     * The list starts empty, so the item count is zero until setData is called.
     */
    private var promo: List<HomepageBannersResponse> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannersViewHolder {
        return BannersViewHolder(
            ItemPromoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = promo.size
    override fun onBindViewHolder(holder: BannersViewHolder, position: Int) {
        holder.bind(promo[position])
    }

    fun setData(newImages: List<HomepageBannersResponse>) {
        // The diff is calculated on the calling thread while promo still holds the old list.
        val diffResult =
            DiffUtil.calculateDiff(DiffUtilAdapter(promo, newImages))
        // promo must be swapped before dispatching, because binds triggered by the dispatch read
        // promo for the new positions.
        promo = newImages
        diffResult.dispatchUpdatesTo(this)
    }

    fun setOnContentClickListener(listener: (HomepageBannersResponse) -> Unit) {
        onContentClickListener = listener
    }

    inner class BannersViewHolder(private val binding: ItemPromoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: HomepageBannersResponse) {
            // The base URL and image path are joined directly with no separator inserted.
            Glide.with(binding.root)
                .load(data.mediaBaseUrl + data.imageNormal)
                .centerCrop()
                .into(binding.ivBannerPromo)
            binding.tvTitlePromo.text = data.name
            // validTo uses a pattern without milliseconds, and a failed parse passes null into the
            // due-date format string.
            binding.tvTitleDueDate.text = binding.root.context.getString(
                R.string.text_promo_due_date,
                data.validTo.getDateWithServerTimeStamp(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'"
                )?.getStringTimeStampWithDate()
            )
            binding.root.setOnClickListener {
                onContentClickListener?.invoke(data)
            }
        }
    }
}
